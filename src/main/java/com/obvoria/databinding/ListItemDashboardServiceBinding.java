/*
 * Binds a dashboard service tile whose top view is a RelativeLayout, keeping typed references to
 * its icon, name text, container and two line views. Inflation and binding are split: the inflate
 * methods produce the view tree and bind resolves the five children by id, failing fast with a
 * NullPointerException that names the first one not found. Callers can use bind directly on a tile
 * inflated by other code, provided its root is a RelativeLayout.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ListItemDashboardServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * horizontalLine and verticalLine are typed only as View, so any view class under those ids is
   * accepted.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final ImageView ivServiceIcon;

  @NonNull
  public final LinearLayout llServiceContainer;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final View verticalLine;

  private ListItemDashboardServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull View horizontalLine, @NonNull ImageView ivServiceIcon,
      @NonNull LinearLayout llServiceContainer, @NonNull TextView tvServiceName,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.horizontalLine = horizontalLine;
    this.ivServiceIcon = ivServiceIcon;
    this.llServiceContainer = llServiceContainer;
    this.tvServiceName = tvServiceName;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDashboardServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDashboardServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand below, so the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.list_item_dashboard_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDashboardServiceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so on a null result the break leaves id at the absent child; with
    // tvServiceName absent, for example, the icon and container are found and the message names
    // tvServiceName.
    missingId: {
      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.ivServiceIcon;
      ImageView ivServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceIcon == null) {
        break missingId;
      }

      id = R.id.llServiceContainer;
      LinearLayout llServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llServiceContainer == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if bind receives a different
      // root type.
      return new ListItemDashboardServiceBinding((RelativeLayout) rootView, horizontalLine,
          ivServiceIcon, llServiceContainer, tvServiceName, verticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
