/*
 * Wraps the app_bar_main_v2 tree, a LinearLayout holding a frame container and the toolbar
 * include, in typed fields. inflate builds the tree and bind checks both children, returning a
 * binding or throwing on the first missing id.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

/**
 * Binding for the app_bar_main_v2 layout.
 */
public final class AppBarMainV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  private AppBarMainV2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer, @NonNull ViewToolbarBinding includeViewToolbar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.includeViewToolbar = includeViewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to the constructor, typed more narrowly than View.
    return rootView;
  }

  @NonNull
  public static AppBarMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is always this layout's own LinearLayout; when
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.app_bar_main_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The frame container is checked before the toolbar, so if both are absent the message names
      // flContainer.
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      // A root that is not a LinearLayout throws ClassCastException at this cast, after both
      // children were already found.
      return new AppBarMainV2Binding((LinearLayout) rootView, flContainer, binding_includeViewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
