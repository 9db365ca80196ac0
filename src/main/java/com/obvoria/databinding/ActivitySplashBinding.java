/*
 * Gives typed access to the views of the activity_splash layout, either through inflate, which
 * builds the layout and passes its root to bind, or through bind on an existing view. bind finds
 * the logo, the three star images and the header text by id, reuses the root as the main
 * container, and throws an exception naming the first id it cannot find.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as relMainContainer, because both come from the
   * view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRandomStar1;

  @NonNull
  public final ImageView ivRandomStar2;

  @NonNull
  public final ImageView ivRandomStar3;

  @NonNull
  public final ImageView ivSplashLogo;

  /**
   * Not looked up by id. bind assigns the root here.
   */
  @NonNull
  public final RelativeLayout relMainContainer;

  @NonNull
  public final AppCompatTextView tvHeaderAppName;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRandomStar1,
      @NonNull ImageView ivRandomStar2, @NonNull ImageView ivRandomStar3,
      @NonNull ImageView ivSplashLogo, @NonNull RelativeLayout relMainContainer,
      @NonNull AppCompatTextView tvHeaderAppName) {
    this.rootView = rootView;
    this.ivRandomStar1 = ivRandomStar1;
    this.ivRandomStar2 = ivRandomStar2;
    this.ivRandomStar3 = ivRandomStar3;
    this.ivSplashLogo = ivSplashLogo;
    this.relMainContainer = relMainContainer;
    this.tvHeaderAppName = tvHeaderAppName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false during inflation; when attachToParent is true, the view is added
   * with addView, so parent must then be non-null.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a RelativeLayout. The container cast runs before the header text
   * lookup, so a root of the wrong type fails with ClassCastException even when tvHeaderAppName is
   * also missing.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so the error path can name it.
    int id;
    missingId: {
      id = R.id.ivRandomStar1;
      ImageView ivRandomStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRandomStar1 == null) {
        break missingId;
      }

      id = R.id.ivRandomStar2;
      ImageView ivRandomStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRandomStar2 == null) {
        break missingId;
      }

      id = R.id.ivRandomStar3;
      ImageView ivRandomStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRandomStar3 == null) {
        break missingId;
      }

      id = R.id.ivSplashLogo;
      ImageView ivSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      // The root view itself is the main container
      RelativeLayout relMainContainer = (RelativeLayout) rootView;

      id = R.id.tvHeaderAppName;
      AppCompatTextView tvHeaderAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderAppName == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, ivRandomStar1, ivRandomStar2,
          ivRandomStar3, ivSplashLogo, relMainContainer, tvHeaderAppName);
    }
    // Reached only through a break. For example, if only the header text is absent, the four image
    // lookups pass and id still holds R.id.tvHeaderAppName here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
