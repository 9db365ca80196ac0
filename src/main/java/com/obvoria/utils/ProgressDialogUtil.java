/*
 * Shows a "please wait" dialog over an activity. Each instance holds at most one dialog:
 * showProgress closes any earlier one, then builds and shows a new one, and dismiss closes and
 * forgets it.
 */
package com.obvoria.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small "please wait" dialog: a spinner and an optional message, shown over an activity while a
 * page or request loads.
 */
public class ProgressDialogUtil {

    private Dialog dialog;

    public void showProgress(Activity activity, String message, boolean cancelable) {
        // Returns before dismissing, so an earlier dialog stays up when the activity is null or
        // finishing.
        if (activity == null || activity.isFinishing()) return;
        dismiss();
        // 24 dp turned into pixels; at density 2.0 this gives 48 px.
        int pad = (int) (24 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        content.setBackgroundColor(Color.WHITE);
        content.addView(new ProgressBar(activity));
        if (Utils.isNotEmpty(message)) {
            TextView text = new TextView(activity);
            text.setText(message);
            text.setPadding(pad, 0, 0, 0);
            content.addView(text);
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        // Touches outside never close the dialog; the back key does only when cancelable is true.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // With a transparent window background, only the white content box shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public void dismiss() {
        try {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // the window's activity is already gone
            Debug.e("ProgressDialogUtil", "dismiss: " + e.getMessage());
        }
        // Cleared even when dismissing throws, so the next call starts without a stale dialog.
        dialog = null;
    }
}
