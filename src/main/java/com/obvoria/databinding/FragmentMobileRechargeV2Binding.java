/*
 * Binds the views of the fragment_mobile_recharge_v2 layout to typed final fields for the mobile
 * recharge form. The two inflate overloads create the view tree and end in bind, which can also be
 * called on a tree that already exists. bind finds each of the sixteen required child views by ID
 * in a fixed order and passes them to the private constructor. The binding is built only when
 * every view has been found, so no public field is ever null, and getRoot returns the tree that
 * was bound.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FragmentMobileRechargeV2Binding implements ViewBinding {
  /**
   * Outer view passed to bind and returned by getRoot. It is not the same view as the public
   * rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatButton btnRecharge;

  /**
   * Found by ID in the same way as rbtnPrepaid. The binding only stores the two buttons and does
   * nothing to keep their checked states in line.
   */
  @NonNull
  public final RadioButton rbtnPostpaid;

  @NonNull
  public final RadioButton rbtnPrepaid;

  /**
   * Child LinearLayout carrying the ID R.id.rootView, nested inside the outer view held by
   * rootView_.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOperatorList;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Grouping widget looked up by its own ID. The binding does not connect it to the radio button
   * fields; any such wiring is left to callers.
   */
  @NonNull
  public final SegmentedGroup segmentGroup;

  @NonNull
  public final AppCompatTextView tvHeaderTxt;

  @NonNull
  public final TextInputEditText tvInEditAmount;

  @NonNull
  public final TextInputEditText tvInEditCircle;

  @NonNull
  public final TextInputEditText tvInEditMobileNo;

  @NonNull
  public final TextInputEditText tvInEditOperator;

  @NonNull
  public final TextInputLayout tvInLayAmount;

  @NonNull
  public final TextInputLayout tvInLayCircle;

  @NonNull
  public final TextInputLayout tvInLayMobileNo;

  @NonNull
  public final TextInputLayout tvInLayOperator;

  /**
   * Private, so bind is the only way to build a binding, and every argument it receives has
   * already passed the null checks.
   */
  private FragmentMobileRechargeV2Binding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatButton btnRecharge, @NonNull RadioButton rbtnPostpaid,
      @NonNull RadioButton rbtnPrepaid, @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOperatorList, @NonNull ScrollView scrollView,
      @NonNull SegmentedGroup segmentGroup, @NonNull AppCompatTextView tvHeaderTxt,
      @NonNull TextInputEditText tvInEditAmount, @NonNull TextInputEditText tvInEditCircle,
      @NonNull TextInputEditText tvInEditMobileNo, @NonNull TextInputEditText tvInEditOperator,
      @NonNull TextInputLayout tvInLayAmount, @NonNull TextInputLayout tvInLayCircle,
      @NonNull TextInputLayout tvInLayMobileNo, @NonNull TextInputLayout tvInLayOperator) {
    this.rootView_ = rootView_;
    this.btnRecharge = btnRecharge;
    this.rbtnPostpaid = rbtnPostpaid;
    this.rbtnPrepaid = rbtnPrepaid;
    this.rootView = rootView;
    this.rvOperatorList = rvOperatorList;
    this.scrollView = scrollView;
    this.segmentGroup = segmentGroup;
    this.tvHeaderTxt = tvHeaderTxt;
    this.tvInEditAmount = tvInEditAmount;
    this.tvInEditCircle = tvInEditCircle;
    this.tvInEditMobileNo = tvInEditMobileNo;
    this.tvInEditOperator = tvInEditOperator;
    this.tvInLayAmount = tvInLayAmount;
    this.tvInLayCircle = tvInLayCircle;
    this.tvInLayMobileNo = tvInLayMobileNo;
    this.tvInLayOperator = tvInLayOperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives callers the whole bound tree, for example to return as a fragment's content view.
    return rootView_;
  }

  @NonNull
  public static FragmentMobileRechargeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against a
    // container, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileRechargeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, when given, is used only to work out
    // layout parameters, and the addView call below performs any attaching.
    View root = inflater.inflate(R.layout.fragment_mobile_recharge_v2, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and it needs a non-null parent; a null parent
      // throws a NullPointerException here and bind is never reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileRechargeV2Binding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    // id is updated before each lookup, so it always holds the ID currently being searched. For
    // example, a layout lacking rbtnPrepaid leaves the block at its check with id equal to
    // R.id.rbtnPrepaid, and segmentGroup and the later views are never looked up.
    missingId: {
      id = R.id.btnRecharge;
      // findChildViewById searches beneath the given view. If the layout declares an incompatible
      // type for an ID, the assignment fails with a ClassCastException rather than going to the
      // missing-view path.
      AppCompatButton btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.rbtnPostpaid;
      RadioButton rbtnPostpaid = ViewBindings.findChildViewById(rootView, id);
      if (rbtnPostpaid == null) {
        break missingId;
      }

      id = R.id.rbtnPrepaid;
      RadioButton rbtnPrepaid = ViewBindings.findChildViewById(rootView, id);
      if (rbtnPrepaid == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The local named rootView_ is the child with ID R.id.rootView, not the outer view. The
      // constructor call below passes the outer view as the first argument and this child as the
      // rootView field.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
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

      id = R.id.segmentGroup;
      SegmentedGroup segmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentGroup == null) {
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

      id = R.id.tvInEditCircle;
      TextInputEditText tvInEditCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditCircle == null) {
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

      id = R.id.tvInLayCircle;
      TextInputLayout tvInLayCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayCircle == null) {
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

      // The cast requires the outer view to be a LinearLayout; any other root type throws a
      // ClassCastException at this point.
      return new FragmentMobileRechargeV2Binding((LinearLayout) rootView, btnRecharge, rbtnPostpaid,
          rbtnPrepaid, (LinearLayout) rootView_, rvOperatorList, scrollView, segmentGroup,
          tvHeaderTxt, tvInEditAmount, tvInEditCircle, tvInEditMobileNo, tvInEditOperator,
          tvInLayAmount, tvInLayCircle, tvInLayMobileNo, tvInLayOperator);
    }
    // Reached only through a break, when id names the first view not found; the resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
