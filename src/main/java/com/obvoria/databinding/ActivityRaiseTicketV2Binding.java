/*
 * Binds the activity_raise_ticket_v2 layout: the inflated LinearLayout root plus ten required
 * children, namely the btnSubmit button, an included toolbar, an inner LinearLayout, a ScrollView
 * and three TextInputLayout and TextInputEditText pairs. bind looks them up in the order the
 * fields are declared and constructs the binding only once all ten are found, so a partly built
 * binding never exists. getRoot returns the inflated root, while the public rootView field is a
 * different view found inside it by ID.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

public final class ActivityRaiseTicketV2Binding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; the underscore separates it from the public
   * rootView field, which refers to an inner view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText tvInEditComments;

  @NonNull
  public final TextInputEditText tvInEditDepartment;

  @NonNull
  public final TextInputEditText tvInEditProblem;

  @NonNull
  public final TextInputLayout tvInLayComments;

  @NonNull
  public final TextInputLayout tvInLayDepartment;

  @NonNull
  public final TextInputLayout tvInLayProblem;

  /**
   * Private, so the only way to obtain an instance is through bind after every lookup has
   * succeeded.
   */
  private ActivityRaiseTicketV2Binding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatButton btnSubmit, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull TextInputEditText tvInEditComments, @NonNull TextInputEditText tvInEditDepartment,
      @NonNull TextInputEditText tvInEditProblem, @NonNull TextInputLayout tvInLayComments,
      @NonNull TextInputLayout tvInLayDepartment, @NonNull TextInputLayout tvInLayProblem) {
    this.rootView_ = rootView_;
    this.btnSubmit = btnSubmit;
    this.includeViewToolbar = includeViewToolbar;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvInEditComments = tvInEditComments;
    this.tvInEditDepartment = tvInEditDepartment;
    this.tvInEditProblem = tvInEditProblem;
    this.tvInLayComments = tvInLayComments;
    this.tvInLayDepartment = tvInLayDepartment;
    this.tvInLayProblem = tvInLayProblem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityRaiseTicketV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRaiseTicketV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent only supplies layout parameters for
    // the root.
    View root = inflater.inflate(R.layout.activity_raise_ticket_v2, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRaiseTicketV2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several views are missing, since the first
      // absent one ends the search.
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
      // The toolbar binding is built as soon as the include is found, before any later lookup
      // runs.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.rootView;
      // Named rootViewLayout because the parameter rootView already names the view being searched.
      LinearLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvInEditComments;
      // The generic lookup casts to TextInputEditText at this assignment; a view with this ID of
      // another type throws ClassCastException instead of reaching the break.
      TextInputEditText tvInEditComments = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditComments == null) {
        break missingId;
      }

      id = R.id.tvInEditDepartment;
      TextInputEditText tvInEditDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditDepartment == null) {
        break missingId;
      }

      id = R.id.tvInEditProblem;
      TextInputEditText tvInEditProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditProblem == null) {
        break missingId;
      }

      id = R.id.tvInLayComments;
      TextInputLayout tvInLayComments = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayComments == null) {
        break missingId;
      }

      id = R.id.tvInLayDepartment;
      TextInputLayout tvInLayDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayDepartment == null) {
        break missingId;
      }

      id = R.id.tvInLayProblem;
      TextInputLayout tvInLayProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayProblem == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and rootViewLayout fills the public
      // rootView slot while the root itself becomes rootView_.
      return new ActivityRaiseTicketV2Binding((LinearLayout) rootView, btnSubmit,
          binding_includeViewToolbar, rootViewLayout, scrollView, tvInEditComments,
          tvInEditDepartment, tvInEditProblem, tvInLayComments, tvInLayDepartment,
          tvInLayProblem);
    }
    // Only a break reaches here, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
