/*
 * Binds the activity_bus_available_list_v2 layout: inflate builds the tree, optionally adds it to
 * a parent, then bind looks up the empty text, the included toolbar and the list under the root
 * and keeps them as final fields. Lookups run in a fixed order, and the first absent one ends
 * binding with a NullPointerException naming that id.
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

public final class ActivityBusAvailableListV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the platform id android.R.id.empty rather than an app id.
   */
  @NonNull
  public final TextView empty;

  /**
   * Holds the toolbar include's own binding rather than its raw view.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final ListView lvBusAvailable;

  private ActivityBusAvailableListV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView empty, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull ListView lvBusAvailable) {
    this.rootView = rootView;
    this.empty = empty;
    this.includeViewToolbar = includeViewToolbar;
    this.lvBusAvailable = lvBusAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusAvailableListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusAvailableListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so parent only supplies layout params; the addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bus_available_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusAvailableListV2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      // Looked up as a plain View, then handed to ViewToolbarBinding.bind for its own fields.
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.lvBusAvailable;
      ListView lvBusAvailable = ViewBindings.findChildViewById(rootView, id);
      if (lvBusAvailable == null) {
        break missingId;
      }

      return new ActivityBusAvailableListV2Binding((LinearLayout) rootView, empty,
          binding_includeViewToolbar, lvBusAvailable);
    }
    // Turns the id left in id into its full resource name, e.g. a missing list reports the name of
    // R.id.lvBusAvailable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
