/*
 * Holds typed references to the views of a list-item layout rooted in a LinearLayout: four
 * container layouts, twelve numbered amount text views, a description and a plan name. Both
 * inflate overloads end in bind, which also accepts a view inflated elsewhere. bind finds each of
 * the eighteen child views by id and builds the binding only when all of them exist, so returned
 * instances never hold a null field. Callers reach the root through getRoot and the child views
 * through the public final fields.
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

import com.obvoria.R;

public final class ListItemDthBrowsePlanBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and returned by getRoot as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAmount1Container;

  @NonNull
  public final LinearLayout llAmount2Container;

  @NonNull
  public final LinearLayout llAmount3Container;

  @NonNull
  public final LinearLayout llAmount4Container;

  /**
   * The amount fields follow string order, tvAmount1, tvAmount10, tvAmount11, tvAmount12,
   * tvAmount2 and so on, which is also the order of the constructor parameters and of the lookups
   * in bind.
   */
  @NonNull
  public final TextView tvAmount1;

  @NonNull
  public final TextView tvAmount10;

  @NonNull
  public final TextView tvAmount11;

  @NonNull
  public final TextView tvAmount12;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final TextView tvAmount3;

  @NonNull
  public final TextView tvAmount4;

  @NonNull
  public final TextView tvAmount5;

  @NonNull
  public final TextView tvAmount6;

  @NonNull
  public final TextView tvAmount7;

  @NonNull
  public final TextView tvAmount8;

  @NonNull
  public final TextView tvAmount9;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPlanName;

  /**
   * Private so that only bind, after every lookup succeeds, can create an instance; arguments are
   * matched by position, so any reorder here must be mirrored in bind's constructor call.
   */
  private ListItemDthBrowsePlanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAmount1Container, @NonNull LinearLayout llAmount2Container,
      @NonNull LinearLayout llAmount3Container, @NonNull LinearLayout llAmount4Container,
      @NonNull TextView tvAmount1, @NonNull TextView tvAmount10, @NonNull TextView tvAmount11,
      @NonNull TextView tvAmount12, @NonNull TextView tvAmount2, @NonNull TextView tvAmount3,
      @NonNull TextView tvAmount4, @NonNull TextView tvAmount5, @NonNull TextView tvAmount6,
      @NonNull TextView tvAmount7, @NonNull TextView tvAmount8, @NonNull TextView tvAmount9,
      @NonNull TextView tvDesc, @NonNull TextView tvPlanName) {
    this.rootView = rootView;
    this.llAmount1Container = llAmount1Container;
    this.llAmount2Container = llAmount2Container;
    this.llAmount3Container = llAmount3Container;
    this.llAmount4Container = llAmount4Container;
    this.tvAmount1 = tvAmount1;
    this.tvAmount10 = tvAmount10;
    this.tvAmount11 = tvAmount11;
    this.tvAmount12 = tvAmount12;
    this.tvAmount2 = tvAmount2;
    this.tvAmount3 = tvAmount3;
    this.tvAmount4 = tvAmount4;
    this.tvAmount5 = tvAmount5;
    this.tvAmount6 = tvAmount6;
    this.tvAmount7 = tvAmount7;
    this.tvAmount8 = tvAmount8;
    this.tvAmount9 = tvAmount9;
    this.tvDesc = tvDesc;
    this.tvPlanName = tvPlanName;
  }

  /**
   * Returns the LinearLayout given to bind, typed narrower than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, so the root gets no layout params from
   * a container.
   */
  @NonNull
  public static ListItemDthBrowsePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ListItemDthBrowsePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the new root rather than the parent, yet a
    // non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.list_item_dth_browse_plan, parent, false);
    // Adding the root by hand gives the same attached result while keeping the reference that bind
    // needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast in the constructor call fails with
   * ClassCastException otherwise, but only after all eighteen lookups succeed.
   */
  @NonNull
  public static ListItemDthBrowsePlanBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Control leaves this block either through the return at its end or through a break, which
    // leaves id holding the view that was not found.
    missingId: {
      id = R.id.llAmount1Container;
      LinearLayout llAmount1Container = ViewBindings.findChildViewById(rootView, id);
      if (llAmount1Container == null) {
        break missingId;
      }

      id = R.id.llAmount2Container;
      LinearLayout llAmount2Container = ViewBindings.findChildViewById(rootView, id);
      if (llAmount2Container == null) {
        break missingId;
      }

      id = R.id.llAmount3Container;
      LinearLayout llAmount3Container = ViewBindings.findChildViewById(rootView, id);
      if (llAmount3Container == null) {
        break missingId;
      }

      id = R.id.llAmount4Container;
      LinearLayout llAmount4Container = ViewBindings.findChildViewById(rootView, id);
      if (llAmount4Container == null) {
        break missingId;
      }

      // Because lookups follow string order, if both tvAmount2 and tvAmount10 are absent the error
      // names tvAmount10, the one checked first.
      id = R.id.tvAmount1;
      TextView tvAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount1 == null) {
        break missingId;
      }

      id = R.id.tvAmount10;
      TextView tvAmount10 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount10 == null) {
        break missingId;
      }

      id = R.id.tvAmount11;
      TextView tvAmount11 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount11 == null) {
        break missingId;
      }

      id = R.id.tvAmount12;
      TextView tvAmount12 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount12 == null) {
        break missingId;
      }

      id = R.id.tvAmount2;
      TextView tvAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount2 == null) {
        break missingId;
      }

      id = R.id.tvAmount3;
      TextView tvAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount3 == null) {
        break missingId;
      }

      id = R.id.tvAmount4;
      TextView tvAmount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount4 == null) {
        break missingId;
      }

      id = R.id.tvAmount5;
      TextView tvAmount5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount5 == null) {
        break missingId;
      }

      id = R.id.tvAmount6;
      TextView tvAmount6 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount6 == null) {
        break missingId;
      }

      id = R.id.tvAmount7;
      TextView tvAmount7 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount7 == null) {
        break missingId;
      }

      id = R.id.tvAmount8;
      TextView tvAmount8 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount8 == null) {
        break missingId;
      }

      id = R.id.tvAmount9;
      TextView tvAmount9 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount9 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      // Every lookup above returned a non-null view, so each constructor argument meets its
      // @NonNull annotation.
      return new ListItemDthBrowsePlanBinding((LinearLayout) rootView, llAmount1Container,
          llAmount2Container, llAmount3Container, llAmount4Container, tvAmount1, tvAmount10,
          tvAmount11, tvAmount12, tvAmount2, tvAmount3, tvAmount4, tvAmount5, tvAmount6, tvAmount7,
          tvAmount8, tvAmount9, tvDesc, tvPlanName);
    }
    // getResourceName turns the integer id into a full package:type/entry name, so when tvDesc is
    // absent the message ends with a name ending in id/tvDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
