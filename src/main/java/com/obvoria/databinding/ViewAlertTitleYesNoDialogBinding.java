/*
 * Binds the view_alert_title_yes_no_dialog layout, exposing two AppCompatButtons and an
 * AppCompatTextView under a LinearLayout root as non-null fields. The inflate overloads build the
 * tree and pass it to bind. bind looks the three children up by id in the order btnNo, btnYes,
 * tvTitle and constructs the binding only when all are present.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

/**
 * Maps {@code view_alert_title_yes_no_dialog.xml}.
 */
public final class ViewAlertTitleYesNoDialogBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;
    @NonNull public final AppCompatButton btnNo;
    @NonNull public final AppCompatButton btnYes;
    @NonNull public final AppCompatTextView tvTitle;

    private ViewAlertTitleYesNoDialogBinding(@NonNull LinearLayout rootView,
                                             @NonNull AppCompatButton btnNo,
                                             @NonNull AppCompatButton btnYes,
                                             @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAlertTitleYesNoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAlertTitleYesNoDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root, and parent only supplies
        // LayoutParams. The attach on the next line needs parent to be non-null.
        View root = inflater.inflate(R.layout.view_alert_title_yes_no_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The nested checks stop at the first missing child. If btnYes is absent, btnNo is found and
     * id becomes R.id.btnYes. That lookup returns null, tvTitle is never searched, and the
     * exception names btnYes.
     */
    @NonNull
    public static ViewAlertTitleYesNoDialogBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.btnNo;
        AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
        if (btnNo != null) {
            id = R.id.btnYes;
            AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
            if (btnYes != null) {
                id = R.id.tvTitle;
                AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    return new ViewAlertTitleYesNoDialogBinding(
                            (LinearLayout) rootView, btnNo, btnYes, tvTitle);
                }
            }
        }
        // Reached from any failed lookup, with the message naming id by its full resource name. A
        // root that is not a LinearLayout instead fails at the cast above with ClassCastException,
        // after all three children were found.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
