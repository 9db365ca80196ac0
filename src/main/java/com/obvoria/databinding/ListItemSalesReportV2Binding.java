/*
 * Binds the list_item_sales_report_v2 layout, a LinearLayout row of eight text views, to typed
 * fields. Both inflate overloads end in bind: the one-argument overload inflates with no parent,
 * and the three-argument one may add the root to a parent. bind looks up the eight ids in order,
 * and either returns a binding holding all of them or throws naming the first one missing. Nothing
 * is shared between instances. Each binding refers only to the views of its own inflated row.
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

public final class ListItemSalesReportV2Binding implements ViewBinding {
  /**
   * Returned by getRoot for placing the row in a list or container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight text fields are all final and non-null once constructed, because bind rejects the
   * row before construction if any lookup returns null.
   */
  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvKCode;

  @NonNull
  public final AppCompatTextView tvOPrice;

  @NonNull
  public final AppCompatTextView tvOrderId;

  @NonNull
  public final AppCompatTextView tvPNR;

  @NonNull
  public final AppCompatTextView tvPPrice;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Private, and called from bind only after all eight lookups succeed.
   */
  private ListItemSalesReportV2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvDetail,
      @NonNull AppCompatTextView tvKCode, @NonNull AppCompatTextView tvOPrice,
      @NonNull AppCompatTextView tvOrderId, @NonNull AppCompatTextView tvPNR,
      @NonNull AppCompatTextView tvPPrice, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.tvDateTime = tvDateTime;
    this.tvDetail = tvDetail;
    this.tvKCode = tvKCode;
    this.tvOPrice = tvOPrice;
    this.tvOrderId = tvOrderId;
    this.tvPNR = tvPNR;
    this.tvPPrice = tvPPrice;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSalesReportV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSalesReportV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the value returned is the row root and not the parent.
    // Attaching is done below so that bind always receives the row.
    View root = inflater.inflate(R.layout.list_item_sales_report_v2, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from tvDateTime to tvStatus in this order. If tvOPrice and tvStatus are both
   * absent, only tvOPrice is reported, because the block is left at the first null.
   */
  @NonNull
  public static ListItemSalesReportV2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvKCode;
      AppCompatTextView tvKCode = ViewBindings.findChildViewById(rootView, id);
      if (tvKCode == null) {
        break missingId;
      }

      id = R.id.tvOPrice;
      AppCompatTextView tvOPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      AppCompatTextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvPNR;
      AppCompatTextView tvPNR = ViewBindings.findChildViewById(rootView, id);
      if (tvPNR == null) {
        break missingId;
      }

      id = R.id.tvPPrice;
      AppCompatTextView tvPPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPPrice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, or ClassCastException is thrown here.
      return new ListItemSalesReportV2Binding((LinearLayout) rootView, tvDateTime, tvDetail, tvKCode,
          tvOPrice, tvOrderId, tvPNR, tvPPrice, tvStatus);
    }
    // id keeps the failing lookup's value, which getResourceName turns into a name of the form
    // package:id/tvOPrice for that example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
