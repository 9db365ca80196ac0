/*
 * Shows a titleless message dialog with one OK button. A press always dismisses the dialog, then
 * finishes the hosting activity if either logout or close is true; otherwise the activity keeps
 * running.
 */
package com.selbetix.ubercms_bc_sdk.custom;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.selbetix.ubercms_bc_sdk.R;

public class CustomDialogRnfi extends Dialog {

    public Activity activity;
    private String msg;
    private TextView messageTv;
    private Button okBtn;
    /**
     * Both flags lead to the same result, finishing the activity, so setting either one is enough.
     */
    private boolean close, logout;

    public CustomDialogRnfi(Activity activity, String msg, boolean close, boolean logout) {
        super(activity, R.style.CustomAlertDialog);
        this.activity = activity;
        this.msg = msg;
        this.close = close;
        this.logout = logout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Uses a different layout and view ids from CustomDialog, so the two dialogs cannot share
        // layouts without renaming those ids.
        setContentView(R.layout.custom_dialog_new);
        messageTv =  findViewById(R.id.tv_message);
        messageTv.setText(msg);
        okBtn =  findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the activity may be finished.
                dismiss();
                if (logout) {
                    activity.finish();
                } else if (close) {
                    activity.finish();
                }
            }
        });
    }


}
