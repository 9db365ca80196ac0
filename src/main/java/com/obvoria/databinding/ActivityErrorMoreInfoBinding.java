/*
 * Collects the views of the activity_error_more_info layout (a button, a toolbar include, an inner
 * LinearLayout and an error text view) under its LinearLayout root. bind looks them up in a fixed
 * order and throws naming the first id it cannot find, while inflate only creates the layout and
 * defers to bind.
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

public final class ActivityErrorMoreInfoBinding implements ViewBinding {
  /**
   * The outer root returned by getRoot, distinct from the public rootView field, which is a view
   * with that id below it.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton btnReportIssue;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvErrorMessage;

  private ActivityErrorMoreInfoBinding(@NonNull LinearLayout root,
      @NonNull AppCompatButton btnReportIssue, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull LinearLayout rootView, @NonNull AppCompatTextView tvErrorMessage) {
    this.root = root;
    this.btnReportIssue = btnReportIssue;
    this.includeViewToolbar = includeViewToolbar;
    this.rootView = rootView;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityErrorMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; with attachToParent true it
    // is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_error_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorMoreInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.btnReportIssue;
      AppCompatButton btnReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (btnReportIssue == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      // Because only the root's descendants are searched, this id matches an inner layout, never
      // the root passed in.
      id = R.id.rootView;
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      AppCompatTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout layout root and throws ClassCastException otherwise.
      return new ActivityErrorMoreInfoBinding((LinearLayout) rootView, btnReportIssue,
          binding_includeViewToolbar, rootView_, tvErrorMessage);
    }
    // With btnReportIssue present but includeViewToolbar absent, id still holds
    // includeViewToolbar's id, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
