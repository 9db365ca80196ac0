/*
 * Binds the activity_notification layout: a toolbar include, an image view, title and description
 * text views, and an inner LinearLayout whose ID is rootView. inflate creates the tree and
 * delegates to bind. bind checks each ID in order and either returns an instance with every field
 * set or throws a NullPointerException naming the first missing ID.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * Outer layout handed back by getRoot. The public rootView field is a different view: the child
   * whose ID is rootView.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that every instance comes from bind after all lookups have succeeded.
   */
  private ActivityNotificationBinding(@NonNull LinearLayout root,
      @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull AppCompatImageView ivNotification, @NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.root = root;
    this.includeViewToolbar = includeViewToolbar;
    this.ivNotification = ivNotification;
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the view is added with
   * parent.addView after inflation. parent is otherwise used only for layout params.
   */
  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is resolved first, so a layout missing it reports that ID even if later views
      // are also absent.
      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.ivNotification;
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The suffixed name avoids clashing with the bind parameter rootView, which becomes the root
      // field through the cast in the return.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, or it throws
      // ClassCastException.
      return new ActivityNotificationBinding((LinearLayout) rootView, binding_includeViewToolbar,
          ivNotification, rootView_, tvDescription, tvTitle);
    }
    // Converts the last assigned id, the one whose lookup broke out, into a resource name such as
    // com.obvoria:id/tvTitle for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
