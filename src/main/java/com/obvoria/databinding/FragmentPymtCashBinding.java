/*
 * Binds the views of the fragment_pymt_cash layout, a payment form built from text fields, error
 * labels, separators, an image and a submit label, to typed final fields. The two inflate
 * overloads inflate the layout and hand the tree to bind, and bind can also be called on a tree
 * that already exists. bind looks up all twenty-one required child views by ID in a fixed order,
 * stops at the first one missing, and otherwise passes them all to the private constructor. Once a
 * binding exists, every field refers to a live view in the tree that getRoot returns.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class FragmentPymtCashBinding implements ViewBinding {
  /**
   * Here the private rootView is the outer view given to bind. Unlike the recharge layouts, no
   * child view is bound under a rootView ID.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of seven EditText fields. Each has a TextView field whose name carries the same suffix
   * after tvErr; the binding stores them side by side but does not link them.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etBank;

  @NonNull
  public final EditText etBranchCode;

  @NonNull
  public final EditText etMakePymtTo;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etTransID;

  @NonNull
  public final EditText etUploadSlip;

  @NonNull
  public final ImageView ivUploadSlip;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Separator fields are typed as plain View, so any widget that has the matching ID satisfies the
   * lookup.
   */
  @NonNull
  public final View sepAmount;

  @NonNull
  public final View sepBank;

  @NonNull
  public final View sepBranchCode;

  @NonNull
  public final View sepTransID;

  @NonNull
  public final TextView tvErrAmount;

  @NonNull
  public final TextView tvErrBank;

  @NonNull
  public final TextView tvErrBranchCode;

  @NonNull
  public final TextView tvErrMakePymtTo;

  @NonNull
  public final TextView tvErrRemarks;

  @NonNull
  public final TextView tvErrTransID;

  @NonNull
  public final TextView tvErrUploadSlip;

  /**
   * Typed as TextView rather than a button, so any TextView or subclass with this ID in the layout
   * is accepted.
   */
  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so only bind can build a binding, and every argument has already been found and
   * checked for null.
   */
  private FragmentPymtCashBinding(@NonNull LinearLayout rootView, @NonNull EditText etAmount,
      @NonNull EditText etBank, @NonNull EditText etBranchCode, @NonNull EditText etMakePymtTo,
      @NonNull EditText etRemarks, @NonNull EditText etTransID, @NonNull EditText etUploadSlip,
      @NonNull ImageView ivUploadSlip, @NonNull ScrollView scrollView, @NonNull View sepAmount,
      @NonNull View sepBank, @NonNull View sepBranchCode, @NonNull View sepTransID,
      @NonNull TextView tvErrAmount, @NonNull TextView tvErrBank, @NonNull TextView tvErrBranchCode,
      @NonNull TextView tvErrMakePymtTo, @NonNull TextView tvErrRemarks,
      @NonNull TextView tvErrTransID, @NonNull TextView tvErrUploadSlip, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etBank = etBank;
    this.etBranchCode = etBranchCode;
    this.etMakePymtTo = etMakePymtTo;
    this.etRemarks = etRemarks;
    this.etTransID = etTransID;
    this.etUploadSlip = etUploadSlip;
    this.ivUploadSlip = ivUploadSlip;
    this.scrollView = scrollView;
    this.sepAmount = sepAmount;
    this.sepBank = sepBank;
    this.sepBranchCode = sepBranchCode;
    this.sepTransID = sepTransID;
    this.tvErrAmount = tvErrAmount;
    this.tvErrBank = tvErrBank;
    this.tvErrBranchCode = tvErrBranchCode;
    this.tvErrMakePymtTo = tvErrMakePymtTo;
    this.tvErrRemarks = tvErrRemarks;
    this.tvErrTransID = tvErrTransID;
    this.tvErrUploadSlip = tvErrUploadSlip;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer view that was passed to bind, which callers can use as the fragment's
    // content view.
    return rootView;
  }

  @NonNull
  public static FragmentPymtCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root's XML layout parameters unresolved and keeps
    // the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPymtCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout parameters, and
    // attaching happens in the branch below.
    View root = inflater.inflate(R.layout.fragment_pymt_cash, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent causes a NullPointerException here, before any
      // view lookup happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPymtCashBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    // Each step sets id before searching, so a break leaves id naming the missing view. For
    // example, if sepBank is absent, the block exits with id equal to R.id.sepBank, and none of
    // the tvErr views are searched.
    missingId: {
      id = R.id.etAmount;
      // findChildViewById searches beneath the given view. A view of an incompatible type under
      // this ID causes a ClassCastException on assignment, not the missing-view error.
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etBank;
      EditText etBank = ViewBindings.findChildViewById(rootView, id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.etBranchCode;
      EditText etBranchCode = ViewBindings.findChildViewById(rootView, id);
      if (etBranchCode == null) {
        break missingId;
      }

      id = R.id.etMakePymtTo;
      EditText etMakePymtTo = ViewBindings.findChildViewById(rootView, id);
      if (etMakePymtTo == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.etTransID;
      EditText etTransID = ViewBindings.findChildViewById(rootView, id);
      if (etTransID == null) {
        break missingId;
      }

      id = R.id.etUploadSlip;
      EditText etUploadSlip = ViewBindings.findChildViewById(rootView, id);
      if (etUploadSlip == null) {
        break missingId;
      }

      id = R.id.ivUploadSlip;
      ImageView ivUploadSlip = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadSlip == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sepAmount;
      // This lookup succeeds for any view type, because the local is declared as View.
      View sepAmount = ViewBindings.findChildViewById(rootView, id);
      if (sepAmount == null) {
        break missingId;
      }

      id = R.id.sepBank;
      View sepBank = ViewBindings.findChildViewById(rootView, id);
      if (sepBank == null) {
        break missingId;
      }

      id = R.id.sepBranchCode;
      View sepBranchCode = ViewBindings.findChildViewById(rootView, id);
      if (sepBranchCode == null) {
        break missingId;
      }

      id = R.id.sepTransID;
      View sepTransID = ViewBindings.findChildViewById(rootView, id);
      if (sepTransID == null) {
        break missingId;
      }

      id = R.id.tvErrAmount;
      TextView tvErrAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvErrAmount == null) {
        break missingId;
      }

      id = R.id.tvErrBank;
      TextView tvErrBank = ViewBindings.findChildViewById(rootView, id);
      if (tvErrBank == null) {
        break missingId;
      }

      id = R.id.tvErrBranchCode;
      TextView tvErrBranchCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrBranchCode == null) {
        break missingId;
      }

      id = R.id.tvErrMakePymtTo;
      TextView tvErrMakePymtTo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrMakePymtTo == null) {
        break missingId;
      }

      id = R.id.tvErrRemarks;
      TextView tvErrRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvErrRemarks == null) {
        break missingId;
      }

      id = R.id.tvErrTransID;
      TextView tvErrTransID = ViewBindings.findChildViewById(rootView, id);
      if (tvErrTransID == null) {
        break missingId;
      }

      id = R.id.tvErrUploadSlip;
      TextView tvErrUploadSlip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrUploadSlip == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The outer view is cast to LinearLayout; a layout whose root has another type fails here
      // with a ClassCastException, even though every child was found.
      return new FragmentPymtCashBinding((LinearLayout) rootView, etAmount, etBank, etBranchCode,
          etMakePymtTo, etRemarks, etTransID, etUploadSlip, ivUploadSlip, scrollView, sepAmount,
          sepBank, sepBranchCode, sepTransID, tvErrAmount, tvErrBank, tvErrBranchCode,
          tvErrMakePymtTo, tvErrRemarks, tvErrTransID, tvErrUploadSlip, tvSubmit);
    }
    // Converts the ID left in id into its resource name, so the exception names the first view
    // that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
