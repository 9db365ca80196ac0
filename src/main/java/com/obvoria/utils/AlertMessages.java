/*
 * Builds and shows Material alert dialogs on the single Activity supplied at construction. It
 * covers errors, plain messages, yes/no questions and receipt choices. Every dialog is
 * non-cancelable, so it closes only through its buttons. The two More-info error methods first
 * store their message in the static IssueReportHelper.errorMessage, and they recolour their
 * buttons once shown; they let exceptions propagate. Every other method wraps building and showing
 * in a try block that prints any exception and returns.
 */
package com.obvoria.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obvoria.R;

public class AlertMessages {
    /**
     * Dialogs are built on this activity and string and colour resources are resolved from it. The
     * More-info error dialogs also call finish() on it.
     */
    public Activity activity;
    public LayoutInflater layoutInflater;
    /**
     * The constructor reads the inflater at once, so a null activity fails here rather than at the
     * first dialog.
     */
    public AlertMessages(Activity activity) {
        this.activity = activity;
        layoutInflater = activity.getLayoutInflater();
    }

    /**
     * Shows an Error dialog with OK and More info. OK dismisses the dialog and finishes the
     * activity only when finishActivity is true. More info opens the error-details screen through
     * Utils.goToErrorMoreInfoActivity and then dismisses.
     */
    public void sendErrorWithMoreInfoBtnFailureAlert(String message, boolean finishActivity) {
        if (Utils.isEmpty(message)) message = "Something went wrong!";
        // The shared field is set before the dialog is built, so it holds the text actually shown,
        // even if More info is never pressed.
        IssueReportHelper.errorMessage = message;
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(activity)
                .setTitle("Error")
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    if (finishActivity) activity.finish();
                })
                .setNegativeButton("More info", (dialog, which) -> {
                    Utils.goToErrorMoreInfoActivity(activity);
                    dialog.dismiss();
                })
                .create();
        // Button styling waits for the show listener because the dialog's button views are set up
        // when it is shown, not at create().
        alertDialog.setOnShowListener(dialog -> {
            TextView txt_positive_btn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            TextView txt_negative_btn = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            // The positive button takes the primary dark colour and the negative one the gray
            // colour. setAllCaps(false) keeps the labels' casing as written.
            txt_positive_btn.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
            txt_negative_btn.setTextColor(ContextCompat.getColor(activity, R.color.txt_gray_v2));
            txt_positive_btn.setAllCaps(false);
            txt_negative_btn.setAllCaps(false);
        });
        alertDialog.show();
    }

    /**
     * Same dialog and styling as sendErrorWithMoreInfoBtnFailureAlert, but OK always finishes the
     * activity and then ends the process.
     */
    public void sendErrorWithMoreInfoBtnFailureAlertForKCodeBlock(String message) {
        if (Utils.isEmpty(message)) message = "Something went wrong!";
        // The raw message is stored before any 404 replacement below. The shared field can
        // therefore keep the original code and text while the dialog shows a generic sentence.
        IssueReportHelper.errorMessage = message;
        // The split is at the first colon only: for "404: Not found", code is "404" and text is
        // "Not found". Both parts are only passed to Debug.d, and only code 404 changes what is
        // displayed. A message with no colon is shown unchanged.
        int colonIndex = message.indexOf(':');
        if (colonIndex != -1) {
            String code = message.substring(0, colonIndex).trim();
            String text = message.substring(colonIndex + 1).trim();
            Debug.d("SplitResult", "Code: " + code);
            Debug.d("SplitResult", "Message: " + text);
            if(code.equalsIgnoreCase("404")) message = "Something went wrong. Please try again.";
        }
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(activity)
                .setTitle("Error")
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> {
                            dialog.dismiss();
                            activity.finish();
                            // finish() only requests closing, and System.exit(0) then stops the
                            // whole process, so nothing after this click runs.
                            System.exit(0);
                })
                .setNegativeButton("More info", (dialog, which) -> {
                    Utils.goToErrorMoreInfoActivity(activity);
                    dialog.dismiss();
                })
                .create();
        alertDialog.setOnShowListener(dialog -> {
            TextView txt_positive_btn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            TextView txt_negative_btn = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            txt_positive_btn.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
            txt_negative_btn.setTextColor(ContextCompat.getColor(activity, R.color.txt_gray_v2));
            txt_positive_btn.setAllCaps(false);
            txt_negative_btn.setAllCaps(false);
        });
        alertDialog.show();
    }

    /**
     * Titled with the txt_error string, with a single OK that just closes the dialog.
     */
    public void showCustomErrorMessage(String message) {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setTitle(activity.getString(R.string.txt_error));
            builder.setMessage(message).setCancelable(false).setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // cancel() still closes the dialog, because setCancelable(false) only blocks
                    // back-press and outside-touch dismissal.
                    dialog.cancel();
                }
            });
            builder.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same single-OK dialog as showCustomErrorMessage, but titled with the message string.
     */
    public void showCustomMessage(String message) {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setTitle(activity.getString(R.string.message));
            builder.setMessage(message).setCancelable(false).setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * One listener serves both buttons, so it must tell them apart by its which argument:
     * BUTTON_POSITIVE for OK and BUTTON_NEGATIVE for Download receipt. Either button closes the
     * dialog after the listener runs.
     */
    public void showCustomMessageOkDownload(String m, DialogInterface.OnClickListener listener) {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setTitle(activity.getString(R.string.message));
            builder.setMessage(m).setCancelable(false)
                    .setPositiveButton(activity.getString(R.string.ok), listener)
                    .setNegativeButton(activity.getString(R.string.download_receipt), listener)
            ;
            builder.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This adds Print as the neutral button, so the same listener also receives BUTTON_NEUTRAL.
     */
    public void showCustomMessageOkDownloadPrint(String m, DialogInterface.OnClickListener listener) {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setTitle(activity.getString(R.string.message));
            builder.setMessage(m).setCancelable(false)
                    .setPositiveButton(activity.getString(R.string.ok), listener)
                    .setNegativeButton(activity.getString(R.string.download_receipt), listener)
                    .setNeutralButton(activity.getString(R.string.btn_print), listener)
            ;
            builder.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The caller supplies the title. Yes arrives in the listener as BUTTON_POSITIVE and No as
     * BUTTON_NEGATIVE.
     */
    public void showCustomMessageYesNo(String title, String m, DialogInterface.OnClickListener listener) {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setTitle(title);
            builder.setMessage(m).setCancelable(false)
                    .setPositiveButton(activity.getString(R.string.yes), listener)
                    .setNegativeButton(activity.getString(R.string.no), listener);
            builder.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * There is only an OK button, wired to the caller's listener. A null listener leaves OK to
     * simply close the dialog.
     */
    public void showCustomSuccessMessage(String message, DialogInterface.OnClickListener listener) {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setTitle(activity.getString(R.string.message));
            builder.setMessage(message)
                    .setCancelable(false).setPositiveButton(activity.getString(R.string.ok), listener);
            builder.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This dialog has no title; it shows the error_internet string with an OK that only closes it.
     */
    public void showErrorInConnection() {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setMessage(activity.getString(R.string.error_internet)).setCancelable(false)
                    .setPositiveButton(
                            activity.getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
            builder.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Like the one-argument showCustomErrorMessage, but OK runs the caller's listener instead of
     * only cancelling.
     */
    public void showCustomErrorMessage(String message, DialogInterface.OnClickListener listener) {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setTitle(activity.getString(R.string.txt_error));
            builder.setMessage(message).setCancelable(false).setPositiveButton(activity.getString(R.string.ok), listener);
            builder.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The caller's title replaces the message string; OK only cancels the dialog.
     */
    public void showCustomMessage(String title, String message) {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setTitle(title);
            builder.setMessage(message).setCancelable(false).setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The caller supplies the title, and OK calls the listener.
     */
    public void showCustomSuccessMessage(String title, String message, DialogInterface.OnClickListener listener) {

        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setTitle(title);
            builder.setMessage(message)
                    .setCancelable(false).setPositiveButton(activity.getString(R.string.ok), listener);
            builder.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Unlike the one- and two-argument showCustomMessage overloads, this one adds a Cancel
     * negative button. Both OK and Cancel go to the same listener.
     */
    public void showCustomMessage(String title, String message, DialogInterface.OnClickListener listener) {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setTitle(title);
            builder.setMessage(message).setCancelable(false)
                    .setPositiveButton(activity.getString(R.string.ok), listener)
                    .setNegativeButton(activity.getString(R.string.cancel), listener);
            builder.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
