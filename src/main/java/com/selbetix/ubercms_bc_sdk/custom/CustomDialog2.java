/*
 * A two-button dialog that shows the given message. Yes dismisses the dialog and calls
 * removeImage() on the hosting screen if it is one of four known screen classes. No only dismisses
 * it.
 */
package com.selbetix.ubercms_bc_sdk.custom;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.selbetix.ubercms_bc_sdk.CmsConfidencePetroleumAgentScreen;
import com.selbetix.ubercms_bc_sdk.CmsIciciAgentScreen;
import com.selbetix.ubercms_bc_sdk.CmsIciciDenominationsScreen;
import com.selbetix.ubercms_bc_sdk.CmsTataCapitalScreen;
import com.selbetix.ubercms_bc_sdk.R;

/**
 * Yes/No confirmation for deleting the long-pressed photo: Yes calls the screen's removeImage(),
 * No only closes the dialog.
 */
public class CustomDialog2 extends Dialog {

    private final Activity activity;
    private final String msg;

    public CustomDialog2(Activity activity, String msg) {
        super(activity, R.style.CustomAlertDialog);
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android throws when a window feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_popup);
        TextView messageTv = findViewById(R.id.tv_message);
        messageTv.setText(msg);
        Button yesBtn = findViewById(R.id.btn_yes);
        Button noBtn = findViewById(R.id.btn_no);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first and the callback runs after it, so the dialog is closed
                // even if removeImage throws.
                dismiss();
                // The screen is picked by its runtime class. For any activity not listed, no
                // branch matches, so Yes just closes the dialog and nothing is removed.
                if (activity instanceof CmsTataCapitalScreen) {
                    ((CmsTataCapitalScreen) activity).removeImage();
                } else if (activity instanceof CmsIciciAgentScreen) {
                    ((CmsIciciAgentScreen) activity).removeImage();
                } else if (activity instanceof CmsIciciDenominationsScreen) {
                    ((CmsIciciDenominationsScreen) activity).removeImage();
                } else if (activity instanceof CmsConfidencePetroleumAgentScreen) {
                    ((CmsConfidencePetroleumAgentScreen) activity).removeImage();
                }
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
