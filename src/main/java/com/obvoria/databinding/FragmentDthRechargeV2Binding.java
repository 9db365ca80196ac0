/*
 * Binds the views of the fragment_dth_recharge_v2 layout to typed final fields, so callers never
 * look views up themselves. Both inflate overloads build the view tree and then pass it to bind,
 * and callers holding an existing tree can call bind directly. bind finds each of the eleven
 * required child views by ID and passes them to the private constructor. A binding exists only
 * after every lookup has succeeded, so each public field stays non-null for as long as the binding
 * lives.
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

public final class FragmentDthRechargeV2Binding implements ViewBinding {
  /**
   * Outermost view given to bind and returned by getRoot. It is a different view from the public
   * rootView field, which is a child inside it.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatButton btnRecharge;

  /**
   * Child LinearLayout found under the ID R.id.rootView inside the outer view; getRoot does not
   * return it.
   */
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
  public final TextInputEditText tvInEditDTHNo;

  @NonNull
  public final TextInputEditText tvInEditOperator;

  @NonNull
  public final TextInputLayout tvInLayAmount;

  @NonNull
  public final TextInputLayout tvInLayDTHNo;

  @NonNull
  public final TextInputLayout tvInLayOperator;

  /**
   * Reached only from bind, so every argument has already been found and checked for null.
   */
  private FragmentDthRechargeV2Binding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatButton btnRecharge, @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOperatorList, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvHeaderTxt, @NonNull TextInputEditText tvInEditAmount,
      @NonNull TextInputEditText tvInEditDTHNo, @NonNull TextInputEditText tvInEditOperator,
      @NonNull TextInputLayout tvInLayAmount, @NonNull TextInputLayout tvInLayDTHNo,
      @NonNull TextInputLayout tvInLayOperator) {
    this.rootView_ = rootView_;
    this.btnRecharge = btnRecharge;
    this.rootView = rootView;
    this.rvOperatorList = rvOperatorList;
    this.scrollView = scrollView;
    this.tvHeaderTxt = tvHeaderTxt;
    this.tvInEditAmount = tvInEditAmount;
    this.tvInEditDTHNo = tvInEditDTHNo;
    this.tvInEditOperator = tvInEditOperator;
    this.tvInLayAmount = tvInLayAmount;
    this.tvInLayDTHNo = tvInLayDTHNo;
    this.tvInLayOperator = tvInLayOperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, meaning the whole inflated tree rather than any
    // single child.
    return rootView_;
  }

  @NonNull
  public static FragmentDthRechargeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDthRechargeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout parameters for
    // the root, while attaching happens only on request below.
    View root = inflater.inflate(R.layout.fragment_dth_recharge_v2, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null; a null parent fails here with a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDthRechargeV2Binding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    // Lookups run in a fixed order. For example, if tvInEditAmount is absent, the block exits at
    // its check with id still equal to R.id.tvInEditAmount, and the later views are never
    // searched.
    missingId: {
      id = R.id.btnRecharge;
      // findChildViewById searches below the given view, so a match on the outer view itself would
      // not count.
      AppCompatButton btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.rootView;
      // This local rootView_ is the child with ID R.id.rootView, while the parameter rootView is
      // the outer view. The constructor call below passes each to its matching field.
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

      id = R.id.tvInEditDTHNo;
      TextInputEditText tvInEditDTHNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditDTHNo == null) {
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

      id = R.id.tvInLayDTHNo;
      TextInputLayout tvInLayDTHNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayDTHNo == null) {
        break missingId;
      }

      id = R.id.tvInLayOperator;
      TextInputLayout tvInLayOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayOperator == null) {
        break missingId;
      }

      // The cast requires the outer view to be a LinearLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view error.
      return new FragmentDthRechargeV2Binding((LinearLayout) rootView, btnRecharge,
          (LinearLayout) rootView_, rvOperatorList, scrollView, tvHeaderTxt, tvInEditAmount,
          tvInEditDTHNo, tvInEditOperator, tvInLayAmount, tvInLayDTHNo, tvInLayOperator);
    }
    // Converts the numeric ID into its resource name, so the exception message names the view that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
