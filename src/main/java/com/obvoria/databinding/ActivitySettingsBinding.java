/*
 * Gives typed handles into activity_settings: the toolbar include, a printer settings input and a
 * location text. inflate builds the LinearLayout root and calls bind, which requires all three
 * children and throws on the first one that is absent. The handles are final public fields, set
 * once and never reassigned.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.obvoria.R;

/**
 * Binding for the activity_settings layout.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final TextInputEditText tvInEditPrinterSettings;

  @NonNull
  public final AppCompatTextView tvLocationLatLong;

  /**
   * Private, so the only route to an instance is bind, after all lookups have passed.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull ViewToolbarBinding includeViewToolbar, @NonNull TextInputEditText tvInEditPrinterSettings, @NonNull AppCompatTextView tvLocationLatLong) {
    this.rootView = rootView;
    this.includeViewToolbar = includeViewToolbar;
    this.tvInEditPrinterSettings = tvInEditPrinterSettings;
    this.tvLocationLatLong = tvLocationLatLong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes take effect only once it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      // The input is typed TextInputEditText; if the layout tag is a different view class, the
      // assignment from the generic lookup throws ClassCastException.
      id = R.id.tvInEditPrinterSettings;
      TextInputEditText tvInEditPrinterSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditPrinterSettings == null) {
        break missingId;
      }

      id = R.id.tvLocationLatLong;
      AppCompatTextView tvLocationLatLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationLatLong == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayout) rootView, binding_includeViewToolbar, tvInEditPrinterSettings, tvLocationLatLong);
    }
    // Builds the message from the id left by the failed step; for example, a missing location view
    // gives a name ending in id/tvLocationLatLong.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
