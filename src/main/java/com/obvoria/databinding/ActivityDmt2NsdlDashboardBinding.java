/*
 * Builds and holds typed references to the views of the beneficiary dashboard layout, whose
 * top-level view is a CoordinatorLayout. The inflate overloads load the layout resource,
 * optionally add it to a parent, and then delegate to bind. bind finds each required child by id
 * in a fixed order, wraps the included print-information view in its own binding, and passes all
 * results to the private constructor. The first child that cannot be found makes bind throw with
 * that child's resource name.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.obvoria.R;
import com.obvoria.view.NonScrollListView;

/**
 * Objects exist only through bind, because the constructor is private, so every public field
 * refers to a view that was found.
 */
public final class ActivityDmt2NsdlDashboardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ExtendedFloatingActionButton fabAdd;

  /**
   * Typed as the project's own NonScrollListView, so the layout element with this id must be that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final NonScrollListView lvBeneficiary;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmptyListError;

  @NonNull
  public final AppCompatTextView tvMobileNo;

  @NonNull
  public final AppCompatTextView tvMonthlyLimit;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvToolbarName;

  @NonNull
  public final AppCompatTextView tvTransLimit;

  /**
   * Kept as a plain View because only the base View type is needed at this id.
   */
  @NonNull
  public final View viewBackBtn;

  /**
   * Nested binding built over the included print-information layout, not the included view itself.
   */
  @NonNull
  public final ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint;

  /**
   * Plain View found by id like the others, with no narrower type required.
   */
  @NonNull
  public final View viewToolbarVisible;

  /**
   * Only stores references; all lookups and null checks are done before this is called.
   */
  private ActivityDmt2NsdlDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etSearch, @NonNull ExtendedFloatingActionButton fabAdd,
      @NonNull NonScrollListView lvBeneficiary, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmptyListError,
      @NonNull AppCompatTextView tvMobileNo, @NonNull AppCompatTextView tvMonthlyLimit,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvToolbarName,
      @NonNull AppCompatTextView tvTransLimit, @NonNull View viewBackBtn,
      @NonNull ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint,
      @NonNull View viewToolbarVisible) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fabAdd = fabAdd;
    this.lvBeneficiary = lvBeneficiary;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvEmptyListError = tvEmptyListError;
    this.tvMobileNo = tvMobileNo;
    this.tvMonthlyLimit = tvMonthlyLimit;
    this.tvName = tvName;
    this.tvToolbarName = tvToolbarName;
    this.tvTransLimit = tvTransLimit;
    this.viewBackBtn = viewBackBtn;
    this.viewRazorpayTransInfoForPrint = viewRazorpayTransInfoForPrint;
    this.viewToolbarVisible = viewToolbarVisible;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDmt2NsdlDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmt2NsdlDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with the parent lets the parent's layout params apply
    // to the root while the addView below decides attachment; a true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_dmt2_nsdl_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after attaching, a missing required view throws after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDmt2NsdlDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup sets id before searching, so whichever search fails leaves its own id in place
    // when the break jumps past the constructor call.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      ExtendedFloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.lvBeneficiary;
      NonScrollListView lvBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (lvBeneficiary == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmptyListError;
      TextView tvEmptyListError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyListError == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      AppCompatTextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvMonthlyLimit;
      AppCompatTextView tvMonthlyLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyLimit == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvToolbarName;
      AppCompatTextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      id = R.id.tvTransLimit;
      AppCompatTextView tvTransLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTransLimit == null) {
        break missingId;
      }

      id = R.id.viewBackBtn;
      View viewBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBackBtn == null) {
        break missingId;
      }

      id = R.id.viewRazorpayTransInfoForPrint;
      // Looked up as a plain View first, then handed to the nested binding's bind, which needs the
      // included layout's root.
      View viewRazorpayTransInfoForPrint = ViewBindings.findChildViewById(rootView, id);
      if (viewRazorpayTransInfoForPrint == null) {
        break missingId;
      }
      ViewRazorpayPrintDataInformationBinding binding_viewRazorpayTransInfoForPrint = ViewRazorpayPrintDataInformationBinding.bind(viewRazorpayTransInfoForPrint);

      id = R.id.viewToolbarVisible;
      View viewToolbarVisible = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarVisible == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CoordinatorLayout; a different root
      // type throws ClassCastException here.
      return new ActivityDmt2NsdlDashboardBinding((CoordinatorLayout) rootView, etSearch, fabAdd,
          lvBeneficiary, scrollView, toolbar, tvEmptyListError, tvMobileNo, tvMonthlyLimit, tvName,
          tvToolbarName, tvTransLimit, viewBackBtn, binding_viewRazorpayTransInfoForPrint,
          viewToolbarVisible);
    }
    // Only reached after a break; if, say, tvMonthlyLimit is missing, the earlier views were
    // found, the later ones are never searched, and the message names tvMonthlyLimit's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
