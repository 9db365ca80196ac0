/*
 * Holds typed references to the seven child views of a beneficiary list row: two AppCompat image
 * views, four text views and a plain image view named tvDelete. The inflate methods create the row
 * from its layout and delegate to bind, which resolves the children one by one and constructs the
 * binding only when all seven exist. The first child not found ends the lookup with a
 * NullPointerException carrying its resource name.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ListItemDmt2NsdlBeneUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAlert;

  @NonNull
  public final AppCompatImageView ivBeneProfile;

  @NonNull
  public final TextView tvAccNo;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBeneName;

  /**
   * Declared as ImageView despite its prefix, so bind looks it up as an ImageView and callers get
   * image view methods, not text ones.
   */
  @NonNull
  public final ImageView tvDelete;

  @NonNull
  public final TextView tvIFSCCode;

  private ListItemDmt2NsdlBeneUserBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAlert, @NonNull AppCompatImageView ivBeneProfile,
      @NonNull TextView tvAccNo, @NonNull TextView tvBankName, @NonNull TextView tvBeneName,
      @NonNull ImageView tvDelete, @NonNull TextView tvIFSCCode) {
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

  @NonNull
  public static ListItemDmt2NsdlBeneUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDmt2NsdlBeneUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added with addView when requested, so a parent is needed for
    // attachToParent true.
    View root = inflater.inflate(R.layout.list_item_dmt2_nsdl_bene_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDmt2NsdlBeneUserBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // findChildViewById is generic, so a view of the wrong class under an id fails with
    // ClassCastException at the assignment rather than returning null.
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
      TextView tvAccNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccNo == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBeneName;
      TextView tvBeneName = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneName == null) {
        break missingId;
      }

      // Reaching here means the five lookups above succeeded; a null now reports tvDelete, not any
      // earlier id.
      id = R.id.tvDelete;
      ImageView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvIFSCCode;
      TextView tvIFSCCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIFSCCode == null) {
        break missingId;
      }

      // All seven views are non-null here; the root cast throws ClassCastException unless the row
      // is a LinearLayout.
      return new ListItemDmt2NsdlBeneUserBinding((LinearLayout) rootView, ivAlert, ivBeneProfile,
          tvAccNo, tvBankName, tvBeneName, tvDelete, tvIFSCCode);
    }
    // Runs only after a break, with id still holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
