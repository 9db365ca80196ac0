/*
 * Gives typed access to the eight child views of fragment_datacard_recharge_v2: a button, a
 * RecyclerView, and three input layouts each paired with an edit field. Inflation goes through
 * inflate, which calls bind. bind checks each child in turn and builds the object only when all
 * are found; otherwise it throws, naming the first missing id. The root must be a LinearLayout.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

/**
 * Binding for the fragment_datacard_recharge_v2 layout.
 */
public final class FragmentDatacardRechargeV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The TextInputLayout fields and the TextInputEditText fields are looked up separately by their
   * own ids, so bind does not check that an edit field sits inside its layout. Each view must
   * simply exist somewhere under the root.
   */
  @NonNull
  public final AppCompatButton btnRecharge;

  @NonNull
  public final RecyclerView rvOperatorList;

  @NonNull
  public final TextInputEditText tvInEditAmount;

  @NonNull
  public final TextInputEditText tvInEditDataCardNo;

  @NonNull
  public final TextInputEditText tvInEditOperator;

  @NonNull
  public final TextInputLayout tvInLayAmount;

  @NonNull
  public final TextInputLayout tvInLayDataCardNo;

  @NonNull
  public final TextInputLayout tvInLayOperator;

  /**
   * Called only from bind, after every lookup has returned a non-null view of the declared type.
   */
  private FragmentDatacardRechargeV2Binding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnRecharge, @NonNull RecyclerView rvOperatorList, @NonNull TextInputEditText tvInEditAmount, @NonNull TextInputEditText tvInEditDataCardNo, @NonNull TextInputEditText tvInEditOperator, @NonNull TextInputLayout tvInLayAmount, @NonNull TextInputLayout tvInLayDataCardNo, @NonNull TextInputLayout tvInLayOperator) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.rvOperatorList = rvOperatorList;
    this.tvInEditAmount = tvInEditAmount;
    this.tvInEditDataCardNo = tvInEditDataCardNo;
    this.tvInEditOperator = tvInEditOperator;
    this.tvInLayAmount = tvInLayAmount;
    this.tvInLayDataCardNo = tvInLayDataCardNo;
    this.tvInLayOperator = tvInLayOperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatacardRechargeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatacardRechargeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The view is attached, if at all, by the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_datacard_recharge_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the fresh root whether or not it was attached, so a missing id throws after
    // any attach has already happened.
    return bind(root);
  }

  @NonNull
  public static FragmentDatacardRechargeV2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, starting with btnRecharge. The first null ends the block with id
    // still set to that view's id; for example, id holds the RecyclerView's id when only
    // rvOperatorList is absent.
    missingId: {
      id = R.id.btnRecharge;
      AppCompatButton btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.rvOperatorList;
      RecyclerView rvOperatorList = ViewBindings.findChildViewById(rootView, id);
      if (rvOperatorList == null) {
        break missingId;
      }

      id = R.id.tvInEditAmount;
      TextInputEditText tvInEditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAmount == null) {
        break missingId;
      }

      id = R.id.tvInEditDataCardNo;
      TextInputEditText tvInEditDataCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditDataCardNo == null) {
        break missingId;
      }

      id = R.id.tvInEditOperator;
      TextInputEditText tvInEditOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditOperator == null) {
        break missingId;
      }

      id = R.id.tvInLayAmount;
      TextInputLayout tvInLayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAmount == null) {
        break missingId;
      }

      id = R.id.tvInLayDataCardNo;
      TextInputLayout tvInLayDataCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayDataCardNo == null) {
        break missingId;
      }

      id = R.id.tvInLayOperator;
      TextInputLayout tvInLayOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayOperator == null) {
        break missingId;
      }

      // The root is cast only here, after all eight children were found, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-id exception.
      return new FragmentDatacardRechargeV2Binding((LinearLayout) rootView, btnRecharge, rvOperatorList, tvInEditAmount, tvInEditDataCardNo, tvInEditOperator, tvInLayAmount, tvInLayDataCardNo, tvInLayOperator);
    }
    // The id left over from the failed step becomes a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
