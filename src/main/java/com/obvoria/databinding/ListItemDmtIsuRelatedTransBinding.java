/*
 * Binds the views of the list_item_dmt_isu_related_trans layout to typed fields, so callers can
 * reach its six text views without looking them up by id. Either inflate overload builds the
 * layout and passes the root to bind. bind finds each child by id and stops on the first one it
 * cannot find. getRoot then returns the same root view bind was given.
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

public final class ListItemDmtIsuRelatedTransBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Private, so instances come only from bind, which has already checked that every view passed
   * here was found under the root.
   */
  private ListItemDmtIsuRelatedTransBinding(@NonNull LinearLayout rootView,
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
  public static ListItemDmtIsuRelatedTransBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root gets no layout params from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDmtIsuRelatedTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root gets matching layout params; attaching
    // is left to the next step. Because addView is called on parent, attachToParent may be true
    // only when parent is non-null.
    View root = inflater.inflate(R.layout.list_item_dmt_isu_related_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDmtIsuRelatedTransBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. A break therefore leaves id holding the
    // first view not found. For example, if tvAmount exists but tvClientTransId does not, the
    // block exits with id equal to R.id.tvClientTransId and the later lookups never run.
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

      // Reached only when all six lookups succeed. The cast requires the bound root to be a
      // LinearLayout; any other type throws ClassCastException here.
      return new ListItemDmtIsuRelatedTransBinding((LinearLayout) rootView, tvAmount,
          tvClientTransId, tvDMTTransId, tvLabelMobile, tvRRN, tvTransStatus);
    }
    // Resolves the numeric id to its resource name, so the exception message names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
