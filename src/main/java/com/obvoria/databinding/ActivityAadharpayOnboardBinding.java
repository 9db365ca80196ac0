/*
 * Wraps the inflated activity_aadharpay_onboard layout and exposes its views as final fields.
 * Callers either inflate, which creates the hierarchy and then hands it to bind, or call bind on
 * an existing hierarchy. bind resolves each required view in a fixed order and either returns a
 * fully populated binding or throws, naming the first id it could not find. Fields never change
 * after construction.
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

public final class ActivityAadharpayOnboardBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; kept private because the public name rootView
   * already refers to a different, nested view.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  /**
   * Nested view carrying the id rootView; findChildViewById searches only below the top view, so
   * this is never the same object as root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText tvInEditAadharCardNoAEPS;

  @NonNull
  public final TextInputLayout tvInLayAadharCardNoAEPS;

  private ActivityAadharpayOnboardBinding(@NonNull LinearLayout root,
      @NonNull AppCompatButton btnSubmit, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull LinearLayout rootView, @NonNull TextInputEditText tvInEditAadharCardNoAEPS,
      @NonNull TextInputLayout tvInLayAadharCardNoAEPS) {
    this.root = root;
    this.btnSubmit = btnSubmit;
    this.includeViewToolbar = includeViewToolbar;
    this.rootView = rootView;
    this.tvInEditAadharCardNoAEPS = tvInEditAadharCardNoAEPS;
    this.tvInLayAadharCardNoAEPS = tvInLayAadharCardNoAEPS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAadharpayOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAadharpayOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the new root, but attaching is deferred:
    // with true the inflater would return the parent and bind would run on the wrong view. The
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_aadharpay_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAadharpayOnboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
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
      // The include's top view becomes its own binding straight after its lookup succeeds, so the
      // nested binding exists before the remaining lookups run.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.rootView;
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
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

      // The cast assumes the layout's top element is a LinearLayout; any other type fails here
      // with ClassCastException.
      return new ActivityAadharpayOnboardBinding((LinearLayout) rootView, btnSubmit,
          binding_includeViewToolbar, rootView_, tvInEditAadharCardNoAEPS, tvInLayAadharCardNoAEPS);
    }
    // Reached only through a break, so id still holds the failed lookup; getResourceName turns it
    // into the package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
