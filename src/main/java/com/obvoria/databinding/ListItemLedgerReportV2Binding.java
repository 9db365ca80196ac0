/*
 * Holds typed references to the six child views of the list_item_ledger_report_v2 row, whose root
 * is a LinearLayout. Callers either inflate the layout through one of the inflate overloads or
 * pass an already inflated view to bind. Both paths end in bind, which looks up each child by id
 * and builds the holder only when every lookup succeeds. Otherwise it throws, naming the first
 * missing id.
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
 * Binding for the list_item_ledger_report_v2 layout.
 */
public final class ListItemLedgerReportV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCreditDebit;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvPNR;

  @NonNull
  public final AppCompatTextView tvRunningBal;

  @NonNull
  public final AppCompatTextView tvUID;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ListItemLedgerReportV2Binding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvCreditDebit, @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvPNR, @NonNull AppCompatTextView tvRunningBal, @NonNull AppCompatTextView tvUID) {
    this.rootView = rootView;
    this.tvCreditDebit = tvCreditDebit;
    this.tvDateTime = tvDateTime;
    this.tvDetail = tvDetail;
    this.tvPNR = tvPNR;
    this.tvRunningBal = tvRunningBal;
    this.tvUID = tvUID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLedgerReportV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLedgerReportV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent only supplies layout params for
    // the root, and the addView below does the attaching. Inflating with attach set to true would
    // return the parent instead of the row's root, so bind would search the wrong view.
    View root = inflater.inflate(R.layout.list_item_ledger_report_v2, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLedgerReportV2Binding bind(@NonNull View rootView) {
    // Shared by every lookup so that after a break it still holds the id that failed. For example,
    // if tvPNR is absent, id equals R.id.tvPNR and the message ends in "id/tvPNR".
    int id;
    missingId: {
      id = R.id.tvCreditDebit;
      AppCompatTextView tvCreditDebit = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditDebit == null) {
        break missingId;
      }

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

      id = R.id.tvPNR;
      AppCompatTextView tvPNR = ViewBindings.findChildViewById(rootView, id);
      if (tvPNR == null) {
        break missingId;
      }

      id = R.id.tvRunningBal;
      AppCompatTextView tvRunningBal = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningBal == null) {
        break missingId;
      }

      id = R.id.tvUID;
      AppCompatTextView tvUID = ViewBindings.findChildViewById(rootView, id);
      if (tvUID == null) {
        break missingId;
      }

      // The cast needs the given view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ListItemLedgerReportV2Binding((LinearLayout) rootView, tvCreditDebit, tvDateTime, tvDetail, tvPNR, tvRunningBal, tvUID);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
