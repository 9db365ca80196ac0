/*
 * Binds the twelve views of the activity_yb_matm_payment layout, whose root is a RelativeLayout,
 * to typed final fields. inflate builds the view tree and passes its root to bind. bind finds each
 * child by id in a fixed order and constructs the binding only when all of them are present;
 * otherwise it throws a NullPointerException naming the first missing id. The binding holds
 * nothing beyond these references.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ActivityYbMatmPaymentBinding implements ViewBinding {
  /**
   * Layout root passed to bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from the id application_list; an id with underscores becomes a camelCase field name, as
   * response_txn does for responseTxn.
   */
  @NonNull
  public final ListView applicationList;

  @NonNull
  public final AppCompatButton btnAlertNo;

  @NonNull
  public final AppCompatButton btnAlertOk;

  @NonNull
  public final AppCompatButton btnAlertYes;

  @NonNull
  public final ImageView ivProcessing;

  @NonNull
  public final LinearLayout llAlertOkContainer;

  @NonNull
  public final LinearLayout llAlertYesNoContainer;

  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final TextView responseTxn;

  @NonNull
  public final AppCompatTextView tvAlertOkTitle;

  @NonNull
  public final AppCompatTextView tvAlertTitle;

  @NonNull
  public final AppCompatTextView tvDisplayStatus;

  /**
   * Stores references only; bind has already checked each one for null.
   */
  private ActivityYbMatmPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView applicationList, @NonNull AppCompatButton btnAlertNo,
      @NonNull AppCompatButton btnAlertOk, @NonNull AppCompatButton btnAlertYes,
      @NonNull ImageView ivProcessing, @NonNull LinearLayout llAlertOkContainer,
      @NonNull LinearLayout llAlertYesNoContainer, @NonNull LinearLayout mainlayout,
      @NonNull TextView responseTxn, @NonNull AppCompatTextView tvAlertOkTitle,
      @NonNull AppCompatTextView tvAlertTitle, @NonNull AppCompatTextView tvDisplayStatus) {
    this.rootView = rootView;
    this.applicationList = applicationList;
    this.btnAlertNo = btnAlertNo;
    this.btnAlertOk = btnAlertOk;
    this.btnAlertYes = btnAlertYes;
    this.ivProcessing = ivProcessing;
    this.llAlertOkContainer = llAlertOkContainer;
    this.llAlertYesNoContainer = llAlertYesNoContainer;
    this.mainlayout = mainlayout;
    this.responseTxn = responseTxn;
    this.tvAlertOkTitle = tvAlertOkTitle;
    this.tvAlertTitle = tvAlertTitle;
    this.tvDisplayStatus = tvDisplayStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYbMatmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYbMatmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root that bind needs;
    // attaching happens next, by hand.
    View root = inflater.inflate(R.layout.activity_yb_matm_payment, parent, false);
    // A null parent combined with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYbMatmPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first lookup that returns null, the break leaves id set to that view's id. For
    // example, with no btnAlertOk, id is R.id.btnAlertOk and the remaining lookups are skipped.
    missingId: {
      id = R.id.application_list;
      // A view with this id but of another class throws ClassCastException on this assignment
      // instead of taking the break path.
      ListView applicationList = ViewBindings.findChildViewById(rootView, id);
      if (applicationList == null) {
        break missingId;
      }

      id = R.id.btnAlertNo;
      AppCompatButton btnAlertNo = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertNo == null) {
        break missingId;
      }

      id = R.id.btnAlertOk;
      AppCompatButton btnAlertOk = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertOk == null) {
        break missingId;
      }

      id = R.id.btnAlertYes;
      AppCompatButton btnAlertYes = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertYes == null) {
        break missingId;
      }

      id = R.id.ivProcessing;
      ImageView ivProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessing == null) {
        break missingId;
      }

      id = R.id.llAlertOkContainer;
      LinearLayout llAlertOkContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAlertOkContainer == null) {
        break missingId;
      }

      id = R.id.llAlertYesNoContainer;
      LinearLayout llAlertYesNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAlertYesNoContainer == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      LinearLayout mainlayout = ViewBindings.findChildViewById(rootView, id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.response_txn;
      TextView responseTxn = ViewBindings.findChildViewById(rootView, id);
      if (responseTxn == null) {
        break missingId;
      }

      id = R.id.tvAlertOkTitle;
      AppCompatTextView tvAlertOkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertOkTitle == null) {
        break missingId;
      }

      id = R.id.tvAlertTitle;
      AppCompatTextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      id = R.id.tvDisplayStatus;
      AppCompatTextView tvDisplayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayStatus == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind received a view that is not a
      // RelativeLayout.
      return new ActivityYbMatmPaymentBinding((RelativeLayout) rootView, applicationList, btnAlertNo,
          btnAlertOk, btnAlertYes, ivProcessing, llAlertOkContainer, llAlertYesNoContainer,
          mainlayout, responseTxn, tvAlertOkTitle, tvAlertTitle, tvDisplayStatus);
    }
    // Converts the stored id to its resource name for the exception message; a binding with any of
    // these views missing is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
