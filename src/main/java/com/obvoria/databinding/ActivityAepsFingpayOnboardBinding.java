/*
 * Connects the onboarding screen layout to typed references for a submit button, an included
 * toolbar, an inner LinearLayout and a text input with its wrapper layout. The inflate methods
 * build the view tree and pass its root to bind. bind looks up each required child by id in a
 * fixed order and either returns an instance holding every view or throws naming the first id it
 * could not find.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

public final class ActivityAepsFingpayOnboardBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this one, not the public
   * rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  /**
   * A descendant whose layout id is rootView, separate from the top-level view held in rootView_.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText tvInEditAadharCardNoAEPS;

  @NonNull
  public final TextInputLayout tvInLayAadharCardNoAEPS;

  private ActivityAepsFingpayOnboardBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatButton btnSubmit, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull LinearLayout rootView, @NonNull TextInputEditText tvInEditAadharCardNoAEPS,
      @NonNull TextInputLayout tvInLayAadharCardNoAEPS) {
    this.rootView_ = rootView_;
    this.btnSubmit = btnSubmit;
    this.includeViewToolbar = includeViewToolbar;
    this.rootView = rootView;
    this.tvInEditAadharCardNoAEPS = tvInEditAadharCardNoAEPS;
    this.tvInLayAadharCardNoAEPS = tvInLayAadharCardNoAEPS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAepsFingpayOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater; attaching happens here through
   * addView when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityAepsFingpayOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aeps_fingpay_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAepsFingpayOnboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, so construction is skipped and the throw below runs.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // The included toolbar is first found as a plain View, then wrapped by its own binding,
      // which can itself throw if one of its children is absent.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.rootView;
      LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.tvInEditAadharCardNoAEPS;
      TextInputEditText tvInEditAadharCardNoAEPS = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAadharCardNoAEPS == null) {
        break missingId;
      }

      id = R.id.tvInLayAadharCardNoAEPS;
      TextInputLayout tvInLayAadharCardNoAEPS = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAadharCardNoAEPS == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout.
      return new ActivityAepsFingpayOnboardBinding((LinearLayout) rootView, btnSubmit,
          binding_includeViewToolbar, rootView1, tvInEditAadharCardNoAEPS, tvInLayAadharCardNoAEPS);
    }
    // Converts the numeric id into its resource name, in the form package:id/btnSubmit, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
