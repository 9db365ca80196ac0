/*
 * Binds the view_app_version_alter_dialog layout: under a LinearLayout root it exposes an
 * ImageView, a nested LinearLayout, two TextViews and one AppCompatTextView as non-null fields.
 * The inflate overloads create the tree and pass it to bind. bind looks up the five children by id
 * in a fixed order and returns a binding only when every one was found; otherwise it throws with
 * the missing id's name. The binding holds references and does not change the views.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

/**
 * Maps {@code view_app_version_alter_dialog.xml}.
 */
public final class ViewAppVersionAlterDialogBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;
    /**
     * The fields mix three view classes, and each is assigned from a generic lookup. A layout that
     * declares a different class under one of these ids therefore fails with ClassCastException in
     * bind, not with the missing-view error.
     */
    @NonNull public final ImageView ivAppLogo;
    @NonNull public final LinearLayout llUpdateAppContainer;
    @NonNull public final TextView tvPlayStore;
    @NonNull public final TextView tvUpdateAppMsg;
    @NonNull public final AppCompatTextView tvVersionName;

    private ViewAppVersionAlterDialogBinding(@NonNull LinearLayout rootView,
                                             @NonNull ImageView ivAppLogo,
                                             @NonNull LinearLayout llUpdateAppContainer,
                                             @NonNull TextView tvPlayStore,
                                             @NonNull TextView tvUpdateAppMsg,
                                             @NonNull AppCompatTextView tvVersionName) {
        this.rootView = rootView;
        this.ivAppLogo = ivAppLogo;
        this.llUpdateAppContainer = llUpdateAppContainer;
        this.tvPlayStore = tvPlayStore;
        this.tvUpdateAppMsg = tvUpdateAppMsg;
        this.tvVersionName = tvVersionName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAppVersionAlterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAppVersionAlterDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // attachToRoot is false, so the layout root is returned and parent only supplies
        // LayoutParams. The explicit attach below requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_app_version_alter_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * For example, if tvPlayStore is missing, ivAppLogo and llUpdateAppContainer are found and id
     * becomes R.id.tvPlayStore. Its lookup returns null, tvUpdateAppMsg and tvVersionName are
     * never searched, and the exception names tvPlayStore.
     */
    @NonNull
    public static ViewAppVersionAlterDialogBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.ivAppLogo;
        ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
        if (ivAppLogo != null) {
            id = R.id.llUpdateAppContainer;
            LinearLayout llUpdateAppContainer = ViewBindings.findChildViewById(rootView, id);
            if (llUpdateAppContainer != null) {
                id = R.id.tvPlayStore;
                TextView tvPlayStore = ViewBindings.findChildViewById(rootView, id);
                if (tvPlayStore != null) {
                    id = R.id.tvUpdateAppMsg;
                    TextView tvUpdateAppMsg = ViewBindings.findChildViewById(rootView, id);
                    if (tvUpdateAppMsg != null) {
                        id = R.id.tvVersionName;
                        AppCompatTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
                        if (tvVersionName != null) {
                            return new ViewAppVersionAlterDialogBinding(
                                    (LinearLayout) rootView, ivAppLogo, llUpdateAppContainer,
                                    tvPlayStore, tvUpdateAppMsg, tvVersionName);
                        }
                    }
                }
            }
        }
        // Unchecked, so callers are not made to handle it; getResourceName gives the failing id's
        // full package:type/entry name for the message.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
