/*
 * Holds the views of a terms-and-conditions screen: an included toolbar wrapped in its own
 * binding, an inner layout, a scroll view and the text view for the terms. Both inflate overloads
 * end in bind, which finds each view in a fixed order and throws, naming the first missing one.
 * Its fields and lookup order match ActivityConsentTermsBinding; only the layout resource it
 * inflates differs.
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

public final class ActivityCommonBioMatrixTermsAndConditionsBinding implements ViewBinding {
  /**
   * This private field holds the whole inflated layout. The public rootView field below is a
   * descendant with the ID rootView, a different view.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvTermsAndConditions;

  private ActivityCommonBioMatrixTermsAndConditionsBinding(@NonNull LinearLayout root,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView, @NonNull TextView tvTermsAndConditions) {
    this.root = root;
    this.includeViewToolbar = includeViewToolbar;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCommonBioMatrixTermsAndConditionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonBioMatrixTermsAndConditionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards makes bind receive the
    // layout itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_common_bio_matrix_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonBioMatrixTermsAndConditionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Views are checked in constructor order. If both scrollView and tvTermsAndConditions are
    // missing, the error names scrollView, because the search stops at the first failure.
    missingId: {
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, R.id.includeViewToolbar);
      if (includeViewToolbar == null) {
        id = R.id.includeViewToolbar;
        break missingId;
      }
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, R.id.rootView);
      if (rootView_ == null) {
        id = R.id.rootView;
        break missingId;
      }

      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        id = R.id.scrollView;
        break missingId;
      }

      TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, R.id.tvTermsAndConditions);
      if (tvTermsAndConditions == null) {
        id = R.id.tvTermsAndConditions;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCommonBioMatrixTermsAndConditionsBinding((LinearLayout) rootView,
          binding_includeViewToolbar, rootView_, scrollView, tvTermsAndConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
