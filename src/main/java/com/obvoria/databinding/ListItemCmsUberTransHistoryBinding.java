/*
 * Binds a list-row layout with a LinearLayout root, one button and nine text views, exposing each
 * as a final non-null field. The path is fixed: inflate creates the row view, then bind searches
 * beneath that root for each id in turn and passes the results to the private constructor. If any
 * id has no matching view, bind throws instead of returning a partly filled binding.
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

public final class ListItemCmsUberTransHistoryBinding implements ViewBinding {
  /**
   * The exact view given to bind. getRoot returns it unchanged, so it is the view to add to a list
   * or a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null because bind returns a binding only after this and every other lookup found a view.
   */
  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvBillerID;

  @NonNull
  public final AppCompatTextView tvBillerName;

  @NonNull
  public final AppCompatTextView tvCreatedDate;

  @NonNull
  public final AppCompatTextView tvLabelMobile;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvTransID;

  @NonNull
  public final AppCompatTextView tvTransStatus;

  @NonNull
  public final AppCompatTextView tvTransType;

  /**
   * Private constructor that only stores references. All validation happens in bind before it is
   * called.
   */
  private ListItemCmsUberTransHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnShare, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvBillerID, @NonNull AppCompatTextView tvBillerName,
      @NonNull AppCompatTextView tvCreatedDate, @NonNull AppCompatTextView tvLabelMobile,
      @NonNull AppCompatTextView tvRemark, @NonNull AppCompatTextView tvTransID,
      @NonNull AppCompatTextView tvTransStatus, @NonNull AppCompatTextView tvTransType) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.tvAmount = tvAmount;
    this.tvBillerID = tvBillerID;
    this.tvBillerName = tvBillerName;
    this.tvCreatedDate = tvCreatedDate;
    this.tvLabelMobile = tvLabelMobile;
    this.tvRemark = tvRemark;
    this.tvTransID = tvTransID;
    this.tvTransStatus = tvTransStatus;
    this.tvTransType = tvTransType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCmsUberTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent: the row is neither attached nor given layout params
    // from the XML root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCmsUberTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout params for the root; attaching
    // stays a separate step so that root is the inflated row itself.
    View root = inflater.inflate(R.layout.list_item_cms_uber_trans_history, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCmsUberTransHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step records its id before searching, so a break leaves id pointing at the missing
      // view. With ten checks in this order, the earliest missing one is the one reported.
      id = R.id.btnShare;
      // Because the result is assigned to AppCompatButton, a matching view of an unrelated class
      // throws ClassCastException rather than being treated as missing.
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBillerID;
      AppCompatTextView tvBillerID = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerID == null) {
        break missingId;
      }

      id = R.id.tvBillerName;
      AppCompatTextView tvBillerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerName == null) {
        break missingId;
      }

      id = R.id.tvCreatedDate;
      AppCompatTextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvLabelMobile;
      AppCompatTextView tvLabelMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMobile == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTransID;
      AppCompatTextView tvTransID = ViewBindings.findChildViewById(rootView, id);
      if (tvTransID == null) {
        break missingId;
      }

      id = R.id.tvTransStatus;
      AppCompatTextView tvTransStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTransStatus == null) {
        break missingId;
      }

      id = R.id.tvTransType;
      AppCompatTextView tvTransType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransType == null) {
        break missingId;
      }

      // Reached only when all ten lookups found views; the cast requires the layout root to be a
      // LinearLayout.
      return new ListItemCmsUberTransHistoryBinding((LinearLayout) rootView, btnShare, tvAmount,
          tvBillerID, tvBillerName, tvCreatedDate, tvLabelMobile, tvRemark, tvTransID, tvTransStatus,
          tvTransType);
    }
    // Gives the error a readable name instead of a number. For example, a layout without tvRemark
    // fails at the seventh check and reports a name ending in id/tvRemark.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws before construction, so a binding never holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
