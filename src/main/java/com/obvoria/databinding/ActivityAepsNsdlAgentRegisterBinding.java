/*
 * Connects the agent registration screen layout to typed references for a submit button, an
 * included toolbar, an inner LinearLayout and a text input with its wrapper. It uses the same view
 * ids as the onboarding binding but inflates a different layout resource. inflate creates the
 * views and bind validates them in order, returning a complete instance or throwing on the first
 * missing id.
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

public final class ActivityAepsNsdlAgentRegisterBinding implements ViewBinding {
  /**
   * Holds the view bind received; this is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  /**
   * Inner child with id rootView; not the same view as rootView_.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText tvInEditAadharCardNoAEPS;

  @NonNull
  public final TextInputLayout tvInLayAadharCardNoAEPS;

  private ActivityAepsNsdlAgentRegisterBinding(@NonNull LinearLayout rootView_,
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
  public static ActivityAepsNsdlAgentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters without automatic attachment; addView is called only
   * when attachToParent is true, and a null parent is then invalid.
   */
  @NonNull
  public static ActivityAepsNsdlAgentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aeps_nsdl_agent_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAepsNsdlAgentRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // A null lookup breaks out here with id still set to that view's id, which the code after the
    // block reports.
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
      // The toolbar include is bound through its own binding, which may throw for a view missing
      // inside the include.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAepsNsdlAgentRegisterBinding((LinearLayout) rootView, btnSubmit,
          binding_includeViewToolbar, rootView1, tvInEditAadharCardNoAEPS, tvInLayAadharCardNoAEPS);
    }
    // Resolves the id to its resource name so the exception message names the missing view, for
    // example package:id/tvInLayAadharCardNoAEPS if only that wrapper were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
