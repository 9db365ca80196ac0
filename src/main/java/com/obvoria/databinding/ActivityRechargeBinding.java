/*
 * Turns the activity_recharge layout into typed references to its toolbar include, tab strip,
 * history text and view pager. inflate creates the tree detached, may add it to a parent, then
 * passes it to bind. bind finds each child by id and either builds the binding or throws, naming
 * the first id it could not find. All references are final and are set once in the private
 * constructor.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obvoria.R;

/**
 * Binding for the activity_recharge layout.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTransactionHistory;

  @NonNull
  public final ViewPager viewPager;

  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull ViewToolbarBinding includeViewToolbar, @NonNull TabLayout tabLayout, @NonNull TextView tvTransactionHistory, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.includeViewToolbar = includeViewToolbar;
    this.tabLayout = tabLayout;
    this.tvTransactionHistory = tvTransactionHistory;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps root as the layout's own top view,
    // which bind and getRoot expect; with true the inflater would return the parent.
    // attachToParent true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id on the missing view; lookups run
    // in field order and only the first gap is reported.
    missingId: {
      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTransactionHistory;
      TextView tvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistory == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityRechargeBinding((LinearLayout) rootView, binding_includeViewToolbar, tabLayout, tvTransactionHistory, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
