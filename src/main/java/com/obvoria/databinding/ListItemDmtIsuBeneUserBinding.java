/*
 * Binds one beneficiary row, exposing two required image views and five required text views on a
 * LinearLayout root. inflate creates the view from the layout and passes it on, and bind checks
 * the children one id at a time in declaration order. Only when all seven are present does bind
 * call the private constructor, so a binding never exists with a null child. A missing child ends
 * bind with a NullPointerException naming the first id that failed, and each field is set once and
 * never changes.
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

/**
 * Binding for the list_item_dmt_isu_bene_user layout.
 */
public final class ListItemDmtIsuBeneUserBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; bind casts the view it receives to LinearLayout, so this always
   * holds that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both image views are found by id like the text views; neither is optional, and a layout
   * without either one makes bind throw.
   */
  @NonNull
  public final AppCompatImageView ivAlert;

  @NonNull
  public final AppCompatImageView ivBeneProfile;

  @NonNull
  public final AppCompatTextView tvAccNo;

  @NonNull
  public final AppCompatTextView tvBankName;

  @NonNull
  public final AppCompatTextView tvBeneName;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvIFSCCode;

  /**
   * Private, so bind is the only path that can supply these seven views; it does so only after
   * each has been found.
   */
  private ListItemDmtIsuBeneUserBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivAlert, @NonNull AppCompatImageView ivBeneProfile, @NonNull AppCompatTextView tvAccNo, @NonNull AppCompatTextView tvBankName, @NonNull AppCompatTextView tvBeneName, @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvIFSCCode) {
    this.rootView = rootView;
    this.ivAlert = ivAlert;
    this.ivBeneProfile = ivBeneProfile;
    this.tvAccNo = tvAccNo;
    this.tvBankName = tvBankName;
    this.tvBeneName = tvBeneName;
    this.tvDelete = tvDelete;
    this.tvIFSCCode = tvIFSCCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against; the
   * three-argument form takes a container for that.
   */
  @NonNull
  public static ListItemDmtIsuBeneUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static ListItemDmtIsuBeneUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the returned view is this layout's root; parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.list_item_dmt_isu_bene_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivAlert first and tvIFSCCode last, reporting only the earliest id that is missing.
   */
  @NonNull
  public static ListItemDmtIsuBeneUserBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step skips the return and reaches the throw, with id still set to the view
    // that was not found.
    missingId: {
      id = R.id.ivAlert;
      AppCompatImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.ivBeneProfile;
      AppCompatImageView ivBeneProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivBeneProfile == null) {
        break missingId;
      }

      id = R.id.tvAccNo;
      AppCompatTextView tvAccNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccNo == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      AppCompatTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBeneName;
      AppCompatTextView tvBeneName = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneName == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvIFSCCode;
      AppCompatTextView tvIFSCCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIFSCCode == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass, so a non-LinearLayout root gives
      // ClassCastException rather than the missing-view message.
      return new ListItemDmtIsuBeneUserBinding((LinearLayout) rootView, ivAlert, ivBeneProfile, tvAccNo, tvBankName, tvBeneName, tvDelete, tvIFSCCode);
    }
    // getResourceName turns the failed id into its package:type/entry form, such as one ending in
    // id/tvDelete when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
