/*
 * Binds the list_item_recharge_operator layout to three typed child views and its LinearLayout
 * root. inflate creates the view tree from the layout and hands the root to bind, which finds each
 * child by id and builds the binding only if all three exist. Each binding refers only to the tree
 * it was built from.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ListItemRechargeOperatorBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivOperator;

  @NonNull
  public final LinearLayout llMainContainer;

  @NonNull
  public final AppCompatTextView tvOperatorName;

  /**
   * Private, so instances only come from bind with all three children found.
   */
  private ListItemRechargeOperatorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivOperator, @NonNull LinearLayout llMainContainer,
      @NonNull AppCompatTextView tvOperatorName) {
    this.rootView = rootView;
    this.ivOperator = ivOperator;
    this.llMainContainer = llMainContainer;
    this.tvOperatorName = tvOperatorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRechargeOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRechargeOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the row root. Attaching, when asked for,
    // happens on the next lines, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_recharge_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ivOperator, then llMainContainer, then tvOperatorName, and stops at the first one
   * missing. The cast of rootView in the return needs a LinearLayout root.
   */
  @NonNull
  public static ListItemRechargeOperatorBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.ivOperator;
      AppCompatImageView ivOperator = ViewBindings.findChildViewById(rootView, id);
      if (ivOperator == null) {
        break missingId;
      }

      id = R.id.llMainContainer;
      LinearLayout llMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMainContainer == null) {
        break missingId;
      }

      id = R.id.tvOperatorName;
      AppCompatTextView tvOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorName == null) {
        break missingId;
      }

      return new ListItemRechargeOperatorBinding((LinearLayout) rootView, ivOperator,
          llMainContainer, tvOperatorName);
    }
    // Names the first missing id, in the form package:id/entry, for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
