/*
 * Binds the views of the activity_aeps_nsdl_mini_statement layout to typed final fields, so
 * callers can reach them without their own findViewById calls. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required child by id and wraps the
 * included toolbar in its own binding. Only then does it call the private constructor. A missing
 * child stops bind with a NullPointerException naming that id, so a binding that is returned has
 * every field set, and no field changes after construction.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;
import com.obvoria.view.NonScrollListView;

public final class ActivityAepsNsdlMiniStatementBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is a different view from the public
   * rootView field, which is a child LinearLayout found under R.id.rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Found under the framework id android.R.id.empty, not an id from the app's own R class.
   */
  @NonNull
  public final TextView empty;

  /**
   * Nested binding built from the view found under R.id.includeViewToolbar.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout llMiniStatementContainer;

  @NonNull
  public final NonScrollListView lvTransHistory;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvAadharNo;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvBalAmount;

  @NonNull
  public final AppCompatTextView tvClientTransID;

  @NonNull
  public final AppCompatTextView tvMobileNo;

  @NonNull
  public final AppCompatTextView tvTransDate;

  @NonNull
  public final AppCompatTextView tvTransRefNo;

  private ActivityAepsNsdlMiniStatementBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView empty, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull LinearLayout llMiniStatementContainer, @NonNull NonScrollListView lvTransHistory,
      @NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvAadharNo, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvBalAmount, @NonNull AppCompatTextView tvClientTransID,
      @NonNull AppCompatTextView tvMobileNo, @NonNull AppCompatTextView tvTransDate,
      @NonNull AppCompatTextView tvTransRefNo) {
    this.rootView_ = rootView_;
    this.empty = empty;
    this.includeViewToolbar = includeViewToolbar;
    this.llMiniStatementContainer = llMiniStatementContainer;
    this.lvTransHistory = lvTransHistory;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvAadharNo = tvAadharNo;
    this.tvAmount = tvAmount;
    this.tvBalAmount = tvBalAmount;
    this.tvClientTransID = tvClientTransID;
    this.tvMobileNo = tvMobileNo;
    this.tvTransDate = tvTransDate;
    this.tvTransRefNo = tvTransRefNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAepsNsdlMiniStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAepsNsdlMiniStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the inflater uses parent only for layout params, and attaching is
    // done separately below. If attachToParent is true, parent must be non-null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_aeps_nsdl_mini_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAepsNsdlMiniStatementBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that was not
    // found. For example, if tvAmount is absent, id holds R.id.tvAmount and the later lookups
    // never run. Only the first missing view, in this order, is reported.
    missingId: {
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // The included layout is bound through its own binding class, which uses the found view as
      // its root.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.llMiniStatementContainer;
      LinearLayout llMiniStatementContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMiniStatementContainer == null) {
        break missingId;
      }

      id = R.id.lvTransHistory;
      NonScrollListView lvTransHistory = ViewBindings.findChildViewById(rootView, id);
      if (lvTransHistory == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootViewChild because the parameter rootView already refers to the layout root.
      LinearLayout rootViewChild = ViewBindings.findChildViewById(rootView, id);
      if (rootViewChild == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAadharNo;
      AppCompatTextView tvAadharNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAadharNo == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBalAmount;
      AppCompatTextView tvBalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalAmount == null) {
        break missingId;
      }

      id = R.id.tvClientTransID;
      AppCompatTextView tvClientTransID = ViewBindings.findChildViewById(rootView, id);
      if (tvClientTransID == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      AppCompatTextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvTransDate;
      AppCompatTextView tvTransDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransDate == null) {
        break missingId;
      }

      id = R.id.tvTransRefNo;
      AppCompatTextView tvTransRefNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransRefNo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast expects the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityAepsNsdlMiniStatementBinding((LinearLayout) rootView, empty,
          binding_includeViewToolbar, llMiniStatementContainer, lvTransHistory, rootViewChild,
          scrollView, tvAadharNo, tvAmount, tvBalAmount, tvClientTransID, tvMobileNo, tvTransDate,
          tvTransRefNo);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
