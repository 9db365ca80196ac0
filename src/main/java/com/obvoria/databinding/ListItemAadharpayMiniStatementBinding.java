/*
 * Binds list_item_aadharpay_mini_statement, whose LinearLayout root contains three
 * AppCompatTextView children exposed as tvAmount, tvDate and tvNarration. A caller can inflate
 * through either overload or, for a view it already has, call bind directly. bind checks the three
 * IDs in that order and either builds the binding or throws, naming the first missing one.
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

public final class ListItemAadharpayMiniStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvNarration;

  private ListItemAadharpayMiniStatementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvNarration) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvNarration = tvNarration;
  }

  @NonNull
  public static ListItemAadharpayMiniStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAadharpayMiniStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root takes its layout params from it while attachToRoot stays
    // false, so the returned view is always this layout's root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_aadharpay_mini_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAadharpayMiniStatementBinding bind(@NonNull View rootView) {
    int id;
    // When the block is left early, id holds the ID of whichever lookup failed; with tvDate and
    // tvNarration both absent, only tvDate is reported.
    missingId: {
      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNarration;
      AppCompatTextView tvNarration = ViewBindings.findChildViewById(rootView, id);
      if (tvNarration == null) {
        break missingId;
      }

      return new ListItemAadharpayMiniStatementBinding((LinearLayout) rootView, tvAmount, tvDate,
          tvNarration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same LinearLayout on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
