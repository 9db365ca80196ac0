/*
 * Binds the activity_raise_ticket_list layout: a LinearLayout root with the platform empty
 * TextView, an included toolbar kept as a ViewToolbarBinding, and the lvComplain ListView. bind
 * checks the children in that order inside a labeled block, returning the binding only after the
 * last lookup succeeds and otherwise falling through to a NullPointerException naming the ID that
 * failed.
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

public final class ActivityRaiseTicketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final ListView lvComplain;

  private ActivityRaiseTicketListBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull ListView lvComplain) {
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
  public static ActivityRaiseTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRaiseTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the root is added to parent at most once, by the
    // addView below.
    View root = inflater.inflate(R.layout.activity_raise_ticket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRaiseTicketListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = android.R.id.empty;
      // findChildViewById is generic, so the cast to TextView happens on this assignment; a view
      // with this ID but another type throws ClassCastException rather than breaking out.
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.lvComplain;
      ListView lvComplain = ViewBindings.findChildViewById(rootView, id);
      if (lvComplain == null) {
        break missingId;
      }

      return new ActivityRaiseTicketListBinding((LinearLayout) rootView, empty,
          binding_includeViewToolbar, lvComplain);
    }
    // Reached only by a break, so id still holds the ID whose lookup failed; getResourceName turns
    // it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
