/*
 * Binds the list_item_top10_transaction row: a LinearLayout root with one button, one nested
 * LinearLayout and nine text views. The inflate overloads inflate that layout and pass the root to
 * bind, or callers can pass their own inflated root to bind directly. bind looks up the eleven ids
 * one after another and creates the holder only if all of them resolve. At the first missing id it
 * throws a NullPointerException naming that id, so a holder never has a null field.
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

/**
 * Binding for the list_item_top10_transaction layout.
 */
public final class ListItemTop10TransactionBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind guarantees it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an AppCompatButton or a subclass in the layout, or bind fails on the assignment with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnRaiseComplain;

  /**
   * A nested LinearLayout rather than a text view. Its lookup in bind expects that type, so
   * changing this element to another container class breaks binding with ClassCastException.
   */
  @NonNull
  public final LinearLayout llComplainStatusContainer;

  /**
   * The text view fields are final and filled once in the constructor, so they always refer to
   * views inside this row.
   */
  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvComplainComment;

  @NonNull
  public final AppCompatTextView tvComplainResolvedComment;

  @NonNull
  public final AppCompatTextView tvComplainStatus;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvOrderId;

  @NonNull
  public final AppCompatTextView tvTransDate;

  @NonNull
  public final AppCompatTextView tvTransId;

  /**
   * Private; instances come only from bind after every lookup has returned a view.
   */
  private ListItemTop10TransactionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnRaiseComplain, @NonNull LinearLayout llComplainStatusContainer, @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvComplainComment, @NonNull AppCompatTextView tvComplainResolvedComment, @NonNull AppCompatTextView tvComplainStatus, @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvNumber, @NonNull AppCompatTextView tvOrderId, @NonNull AppCompatTextView tvTransDate, @NonNull AppCompatTextView tvTransId) {
    this.rootView = rootView;
    this.btnRaiseComplain = btnRaiseComplain;
    this.llComplainStatusContainer = llComplainStatusContainer;
    this.tvAmount = tvAmount;
    this.tvComplainComment = tvComplainComment;
    this.tvComplainResolvedComment = tvComplainResolvedComment;
    this.tvComplainStatus = tvComplainStatus;
    this.tvDescription = tvDescription;
    this.tvNumber = tvNumber;
    this.tvOrderId = tvOrderId;
    this.tvTransDate = tvTransDate;
    this.tvTransId = tvTransId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTop10TransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTop10TransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the row root, not the parent. The parent still
    // supplies layout params, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.list_item_top10_transaction, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTop10TransactionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the one that failed.
    int id;
    missingId: {
      // The order here sets which id is reported when several are missing. If btnRaiseComplain and
      // tvOrderId are both absent, only btnRaiseComplain appears in the message.
      id = R.id.btnRaiseComplain;
      AppCompatButton btnRaiseComplain = ViewBindings.findChildViewById(rootView, id);
      if (btnRaiseComplain == null) {
        break missingId;
      }

      id = R.id.llComplainStatusContainer;
      LinearLayout llComplainStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llComplainStatusContainer == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvComplainComment;
      AppCompatTextView tvComplainComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainComment == null) {
        break missingId;
      }

      id = R.id.tvComplainResolvedComment;
      AppCompatTextView tvComplainResolvedComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainResolvedComment == null) {
        break missingId;
      }

      id = R.id.tvComplainStatus;
      AppCompatTextView tvComplainStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainStatus == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      AppCompatTextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvTransDate;
      AppCompatTextView tvTransDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransDate == null) {
        break missingId;
      }

      id = R.id.tvTransId;
      AppCompatTextView tvTransId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransId == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ListItemTop10TransactionBinding((LinearLayout) rootView, btnRaiseComplain, llComplainStatusContainer, tvAmount, tvComplainComment, tvComplainResolvedComment, tvComplainStatus, tvDescription, tvNumber, tvOrderId, tvTransDate, tvTransId);
    }
    // Only reached through a break. getResourceName gives the package:type/name form of the failed
    // id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
