/*
 * Holds typed references to the views of the fragment_special_recharge_v2 layout, so callers do
 * not need to look them up again. Either inflate overload inflates the layout and hands its root
 * to bind, or a caller can call bind directly on a tree it inflated itself. bind looks up eleven
 * child views by ID in a fixed order and passes them to the private constructor, and it throws if
 * any of them is absent. Every field is final and set once, so an instance always reflects the
 * tree it was bound to.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

public final class FragmentSpecialRechargeV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatButton btnRecharge;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOperatorList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvHeaderTxt;

  @NonNull
  public final TextInputEditText tvInEditAmount;

  @NonNull
  public final TextInputEditText tvInEditMobileNo;

  @NonNull
  public final TextInputEditText tvInEditOperator;

  @NonNull
  public final TextInputLayout tvInLayAmount;

  @NonNull
  public final TextInputLayout tvInLayMobileNo;

  @NonNull
  public final TextInputLayout tvInLayOperator;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument here is ever
   * null.
   */
  private FragmentSpecialRechargeV2Binding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatButton btnRecharge, @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOperatorList, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvHeaderTxt, @NonNull TextInputEditText tvInEditAmount,
      @NonNull TextInputEditText tvInEditMobileNo, @NonNull TextInputEditText tvInEditOperator,
      @NonNull TextInputLayout tvInLayAmount, @NonNull TextInputLayout tvInLayMobileNo,
      @NonNull TextInputLayout tvInLayOperator) {
    this.rootView_ = rootView_;
    this.btnRecharge = btnRecharge;
    this.rootView = rootView;
    this.rvOperatorList = rvOperatorList;
    this.scrollView = scrollView;
    this.tvHeaderTxt = tvHeaderTxt;
    this.tvInEditAmount = tvInEditAmount;
    this.tvInEditMobileNo = tvInEditMobileNo;
    this.tvInEditOperator = tvInEditOperator;
    this.tvInLayAmount = tvInLayAmount;
    this.tvInLayMobileNo = tvInLayMobileNo;
    this.tvInLayOperator = tvInLayOperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentSpecialRechargeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialRechargeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while still returning the
    // layout's own root, which bind needs; attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_special_recharge_v2, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialRechargeV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    // The lookups stop at the first absent view, so only that view's ID is reported; for example,
    // if btnRecharge is found but nothing has R.id.rootView, id still holds R.id.rootView at the
    // break.
    missingId: {
      id = R.id.btnRecharge;
      AppCompatButton btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.rootView;
      LinearLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.rvOperatorList;
      RecyclerView rvOperatorList = ViewBindings.findChildViewById(rootView, id);
      if (rvOperatorList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvHeaderTxt;
      AppCompatTextView tvHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTxt == null) {
        break missingId;
      }

      id = R.id.tvInEditAmount;
      TextInputEditText tvInEditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAmount == null) {
        break missingId;
      }

      id = R.id.tvInEditMobileNo;
      TextInputEditText tvInEditMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditMobileNo == null) {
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

      id = R.id.tvInLayMobileNo;
      TextInputLayout tvInLayMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInLayOperator;
      TextInputLayout tvInLayOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayOperator == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other type fails here
      // with a ClassCastException even when every child was found.
      return new FragmentSpecialRechargeV2Binding((LinearLayout) rootView, btnRecharge, rootViewLayout,
          rvOperatorList, scrollView, tvHeaderTxt, tvInEditAmount, tvInEditMobileNo, tvInEditOperator,
          tvInLayAmount, tvInLayMobileNo, tvInLayOperator);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. This
    // local may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of bind or inflate get a runtime failure, not a
    // compile-time obligation, when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
