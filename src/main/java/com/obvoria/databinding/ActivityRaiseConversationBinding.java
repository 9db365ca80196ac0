/*
 * Binds the activity_raise_conversation layout, a LinearLayout root holding the platform empty
 * TextView, an included toolbar wrapped in its own ViewToolbarBinding, and the lvComplain
 * ListView. Either inflate overload creates the view tree and hands it to bind, which resolves the
 * three children in a fixed order. A binding is returned only when all three are found; otherwise
 * the first missing ID is reported in a NullPointerException.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ActivityRaiseConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final ListView lvComplain;

  private ActivityRaiseConversationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView empty, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull ListView lvComplain) {
    this.rootView = rootView;
    this.empty = empty;
    this.includeViewToolbar = includeViewToolbar;
    this.lvComplain = lvComplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRaiseConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRaiseConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; a non-null parent here only lends its layout
    // parameters to the new root.
    View root = inflater.inflate(R.layout.activity_raise_conversation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRaiseConversationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      // This is the platform ID from android.R, not one declared in the app's R class.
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
      // The include is found as a plain View, then wrapped in its own binding before lvComplain is
      // looked up.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.lvComplain;
      ListView lvComplain = ViewBindings.findChildViewById(rootView, id);
      if (lvComplain == null) {
        break missingId;
      }

      return new ActivityRaiseConversationBinding((LinearLayout) rootView, empty,
          binding_includeViewToolbar, lvComplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
