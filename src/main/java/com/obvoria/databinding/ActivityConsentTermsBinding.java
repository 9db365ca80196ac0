/*
 * Holds the views of the consent terms screen: an included toolbar wrapped in its own binding, an
 * inner layout, a scroll view and a text view for the terms. Both inflate overloads end in bind,
 * which looks the views up in a fixed order and throws, naming the first one absent. Its fields
 * and lookups match ActivityCommonBioMatrixTermsAndConditionsBinding, differing only in the layout
 * resource.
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

public final class ActivityConsentTermsBinding implements ViewBinding {
  /**
   * This private field is the whole inflated layout. The public rootView field is a separate
   * descendant with the ID rootView.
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

  private ActivityConsentTermsBinding(@NonNull LinearLayout root,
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
  public static ActivityConsentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the inflated layout
    // as the view bound below.
    View root = inflater.inflate(R.layout.activity_consent_terms, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsentTermsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Lookups follow constructor order: toolbar, rootView, scrollView, then the terms text. With
    // both rootView and tvTermsAndConditions missing, the error names rootView.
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

      return new ActivityConsentTermsBinding((LinearLayout) rootView, binding_includeViewToolbar,
          rootView_, scrollView, tvTermsAndConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
