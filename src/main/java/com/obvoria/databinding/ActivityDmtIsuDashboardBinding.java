/*
 * Holds typed references to the views of the activity_dmt_isu_dashboard layout, whose top view is
 * a CoordinatorLayout. inflate builds the tree and passes it to bind. bind checks the required ids
 * in a fixed order, wraps the included print-information layout in its own binding, and calls the
 * private constructor. An instance exists only once every lookup has succeeded, and getRoot
 * returns the top view for the caller to display or attach.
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

public final class ActivityDmtIsuDashboardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ExtendedFloatingActionButton fabAdd;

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
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvToolbarName;

  @NonNull
  public final AppCompatTextView tvTransLimit;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup, and callers needing a
   * specific type must cast it. The same holds for viewToolbarVisible.
   */
  @NonNull
  public final View viewBackBtn;

  /**
   * Binding for the included print-information layout, built in bind from the view found under
   * this id.
   */
  @NonNull
  public final ViewRazorpayPrintDataInformationBinding viewRazorpayTransInfoForPrint;

  @NonNull
  public final View viewToolbarVisible;

  /**
   * Private, with bind as its only caller, so an instance exists only after all fourteen view
   * lookups have returned non-null.
   */
  private ActivityDmtIsuDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etSearch, @NonNull ExtendedFloatingActionButton fabAdd,
      @NonNull NonScrollListView lvBeneficiary, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmptyListError,
      @NonNull AppCompatTextView tvMobileNo, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvToolbarName, @NonNull AppCompatTextView tvTransLimit,
      @NonNull View viewBackBtn,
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
  public static ActivityDmtIsuDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtIsuDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches afterwards. That way root is the layout's own
    // CoordinatorLayout rather than the parent that inflate returns when attaching, and bind's
    // cast depends on it.
    View root = inflater.inflate(R.layout.activity_dmt_isu_dashboard, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmtIsuDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup. When a lookup returns null and breaks out, id still holds
    // the id that failed, and the first missing view in this order is the one reported.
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
      // Found as a plain View and then handed to the included layout's binding class. This method
      // only checks that the include itself is present.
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

      // The cast assumes the layout's top element is a CoordinatorLayout. Any other root type
      // throws ClassCastException at this point.
      return new ActivityDmtIsuDashboardBinding((CoordinatorLayout) rootView, etSearch, fabAdd,
          lvBeneficiary, scrollView, toolbar, tvEmptyListError, tvMobileNo, tvName, tvToolbarName,
          tvTransLimit, viewBackBtn, binding_viewRazorpayTransInfoForPrint, viewToolbarVisible);
    }
    // Converts the failed id to its resource name and reports it in a NullPointerException. For
    // example, a missing floating button yields a message ending with com.obvoria:id/fabAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
