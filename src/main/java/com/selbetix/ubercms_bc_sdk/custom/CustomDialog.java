/*
 * Shows a titleless message dialog whose OK button dismisses it and, when close is set, hands the
 * message back to the activity that hosts it. The first true flag among uber, history, denom and
 * ref decides which screen class the activity is cast to and whose closeError receives msg, with
 * isTata choosing between the two denomination screens. If none of those is true, home finishes
 * the activity, alert does nothing further, and otherwise the activity is cast to LoginScreen and
 * finished. Each constructor sets a different subset of flags, and the rest stay false.
 */
package com.selbetix.ubercms_bc_sdk.custom;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.selbetix.ubercms_bc_sdk.CmsIciciDenominationsScreen;
import com.selbetix.ubercms_bc_sdk.CmsTataDenominationsScreen;
import com.selbetix.ubercms_bc_sdk.ConfirmationScreen;
import com.selbetix.ubercms_bc_sdk.HistoryScreen;
import com.selbetix.ubercms_bc_sdk.LoginScreen;
import com.selbetix.ubercms_bc_sdk.R;
import com.selbetix.ubercms_bc_sdk.ReferenceScreen;

public class CustomDialog extends Dialog {

    /**
     * Public and must be the concrete screen type that the chosen flag expects, because onClick
     * casts it.
     */
    public Activity activity;
    private String msg;
    private TextView messageTv;
    private Button okBtn;
    private boolean close;
    private boolean uber;
    private boolean history;
    private boolean denom;
    private boolean ref;
    /**
     * All default to false; the four-argument constructor sets neither alert nor isTata.
     */
    private boolean home,alert,isTata;

    /**
     * Flags are tested in the order uber, history, denom, ref, so if several are true only the
     * first of them takes effect.
     */
    public CustomDialog(Activity activity, String msg, boolean close, boolean uber, boolean history, boolean denom, boolean ref,boolean isTata) {
        super(activity, R.style.CustomAlertDialog);
        this.activity = activity;
        this.msg = msg;
        this.close = close;
        this.uber = uber;
        this.history = history;
        this.denom = denom;
        this.ref = ref;
        this.isTata = isTata;
    }

    /**
     * Leaves uber, history, denom, ref and alert false, so with close true only the
     * home-or-LoginScreen path can run.
     */
    public CustomDialog(Activity activity, String msg, boolean close,boolean home) {
        super(activity, R.style.CustomAlertDialog);
        this.activity = activity;
        this.msg = msg;
        this.close = close;
        this.home = home;
    }

    public CustomDialog(Activity activity, String msg, boolean close,boolean home,boolean alert) {
        super(activity, R.style.CustomAlertDialog);
        this.activity = activity;
        this.msg = msg;
        this.close = close;
        this.home = home;
        this.alert = alert;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.fingpay_custom_dialog);
        messageTv =  findViewById(R.id.tv_message_fingpay);
        messageTv.setText(msg);
        okBtn =  findViewById(R.id.btn_ok_fingpay);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before any activity callback or finish runs.
                dismiss();
                if (close) {

                    if (uber) {

                        // The null check guards only a null activity; an activity of another type
                        // throws ClassCastException at the cast.
                        ConfirmationScreen confirmationFragment = (ConfirmationScreen) activity;
                        if (confirmationFragment != null)
                            confirmationFragment.closeError(msg);

                    } else if (history) {

                        HistoryScreen historyFragment = (HistoryScreen) activity;
                        if (historyFragment != null) {
                            // The activity is finished before closeError is called with the
                            // message.
                            activity.finish();
                            historyFragment.closeError(msg);
                        }

                    } else if (denom) {

                        // isTata is consulted only in this branch and has no effect on any other
                        // path.
                        if(isTata){
                            CmsTataDenominationsScreen tatadenoninationsFragment = (CmsTataDenominationsScreen) activity;
                            if (tatadenoninationsFragment != null)
                                tatadenoninationsFragment.closeError(msg);
                        }else{
                            CmsIciciDenominationsScreen iciciDenominationsFragment = (CmsIciciDenominationsScreen) activity;
                            if (iciciDenominationsFragment != null)
                                iciciDenominationsFragment.closeError(msg);
                        }


                    } else if (ref) {
                        ReferenceScreen referenceFragment = (ReferenceScreen) activity;
                        if (referenceFragment != null)
                            referenceFragment.closeError(msg);
                    } else {
                        // home is checked before alert, so when both are true the activity is
                        // finished.
                        if (home)
                            activity.finish();
                        else if(alert){

                        }
                        else {
                            // Casting here throws ClassCastException unless the activity is a
                            // LoginScreen; if the cast succeeds, the activity is finished.
                            LoginScreen loginFragment = (LoginScreen) activity;
                            if (loginFragment != null)
                                activity.finish();
                        }
                    }

                } else {
                    // When close is false, the OK button only closes the dialog and the activity
                    // is left untouched.
                    CustomDialog.this.dismiss();
                }
            }
        });
    }
}
