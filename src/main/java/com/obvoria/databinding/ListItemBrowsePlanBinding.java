/*
 * Gives typed access to the three text views of list_item_browse_plan under a LinearLayout root.
 * inflate builds the tree and hands it to bind. bind finds the three views by id in a fixed order
 * and constructs the object only when all are present; otherwise it throws with the first missing
 * id's resource name.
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

import com.obvoria.R;

/**
 * Binding for the list_item_browse_plan layout.
 */
public final class ListItemBrowsePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvRechargeDesc;

  @NonNull
  public final AppCompatTextView tvValidity;

  /**
   * Reached only through bind, so all three text views are non-null here.
   */
  private ListItemBrowsePlanBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvRechargeDesc, @NonNull AppCompatTextView tvValidity) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvRechargeDesc = tvRechargeDesc;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBrowsePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBrowsePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, parent must be
    // non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.list_item_browse_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBrowsePlanBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order tvAmount, tvRechargeDesc, tvValidity. For example, if tvRechargeDesc
    // is the first absent view, id keeps its value and the block is left before tvValidity is
    // checked.
    missingId: {
      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvRechargeDesc;
      AppCompatTextView tvRechargeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeDesc == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      AppCompatTextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new ListItemBrowsePlanBinding((LinearLayout) rootView, tvAmount, tvRechargeDesc, tvValidity);
    }
    // Converts the id of the first absent view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
