/*
 * Maps the views of R.layout.activity_dmt2_nsdl_terms_and_conditions to typed fields. inflate
 * creates the layout and hands its root to bind. bind resolves the included toolbar, then
 * rootView, scrollView and tvTermsAndConditions, and throws NullPointerException naming the first
 * required id that is not found.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ActivityDmt2NsdlTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvTermsAndConditions;

  private ActivityDmt2NsdlTermsAndConditionsBinding(@NonNull LinearLayout rootView_,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView, @NonNull TextView tvTermsAndConditions) {
    this.rootView_ = rootView_;
    this.includeViewToolbar = includeViewToolbar;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityDmt2NsdlTermsAndConditionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmt2NsdlTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflating, so bind always sees the layout root. A null
    // parent with attachToParent set to true makes addView throw.
    View root = inflater.inflate(R.layout.activity_dmt2_nsdl_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmt2NsdlTermsAndConditionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup sets id first, so a null result breaks out with id pointing at the missing
    // view.
    missingId: {
      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // The toolbar include gets its own binding, whose bind can throw for its own missing
      // children before the later lookups here run.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.rootView;
      LinearLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      // Casting the root requires the layout's outer element to be a LinearLayout.
      return new ActivityDmt2NsdlTermsAndConditionsBinding((LinearLayout) rootView,
          binding_includeViewToolbar, rootViewLayout, scrollView, tvTermsAndConditions);
    }
    // getResourceName converts the id into its "package:type/name" string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
