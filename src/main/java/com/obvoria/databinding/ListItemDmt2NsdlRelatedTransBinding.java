/*
 * Binds one row of a related transaction list, holding six AppCompat text views for its fields.
 * The inflate methods create the row from its layout and pass the root to bind, which resolves the
 * six children in declaration order and builds the binding only once all are present. A row whose
 * root is not a LinearLayout, or that lacks any of these children, cannot be bound and throws.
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

public final class ListItemDmt2NsdlRelatedTransBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six fields are final public references filled once by the private constructor, so callers
   * can read them but not replace them.
   */
  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvClientTransId;

  @NonNull
  public final AppCompatTextView tvDMTTransId;

  @NonNull
  public final AppCompatTextView tvLabelMobile;

  @NonNull
  public final AppCompatTextView tvRRN;

  @NonNull
  public final AppCompatTextView tvTransStatus;

  private ListItemDmt2NsdlRelatedTransBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvClientTransId,
      @NonNull AppCompatTextView tvDMTTransId, @NonNull AppCompatTextView tvLabelMobile,
      @NonNull AppCompatTextView tvRRN, @NonNull AppCompatTextView tvTransStatus) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvClientTransId = tvClientTransId;
    this.tvDMTTransId = tvDMTTransId;
    this.tvLabelMobile = tvLabelMobile;
    this.tvRRN = tvRRN;
    this.tvTransStatus = tvTransStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDmt2NsdlRelatedTransBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the row comes back detached for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDmt2NsdlRelatedTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it, and fails if attachToParent is
    // true with a null parent.
    View root = inflater.inflate(R.layout.list_item_dmt2_nsdl_related_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDmt2NsdlRelatedTransBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Order of lookups decides what is reported: if both tvRRN and tvTransStatus are absent, the
    // break after tvRRN leaves id at tvRRN, so only that name appears.
    missingId: {
      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvClientTransId;
      AppCompatTextView tvClientTransId = ViewBindings.findChildViewById(rootView, id);
      if (tvClientTransId == null) {
        break missingId;
      }

      id = R.id.tvDMTTransId;
      AppCompatTextView tvDMTTransId = ViewBindings.findChildViewById(rootView, id);
      if (tvDMTTransId == null) {
        break missingId;
      }

      id = R.id.tvLabelMobile;
      AppCompatTextView tvLabelMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMobile == null) {
        break missingId;
      }

      id = R.id.tvRRN;
      AppCompatTextView tvRRN = ViewBindings.findChildViewById(rootView, id);
      if (tvRRN == null) {
        break missingId;
      }

      id = R.id.tvTransStatus;
      AppCompatTextView tvTransStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTransStatus == null) {
        break missingId;
      }

      return new ListItemDmt2NsdlRelatedTransBinding((LinearLayout) rootView, tvAmount,
          tvClientTransId, tvDMTTransId, tvLabelMobile, tvRRN, tvTransStatus);
    }
    // getResourceName turns the numeric id into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
