/*
 * Holds typed references to the card and two text views of one inflated conversation row, so
 * callers reach them without repeated id lookups. Both inflate methods build the row and pass its
 * root to bind, which finds each required child and constructs the holder. bind can also wrap a
 * row inflated elsewhere, and an absent child stops it with a NullPointerException naming that id.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ListItemComplainConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvQuery;

  private ListItemComplainConversationBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull TextView tvDateTime, @NonNull TextView tvQuery) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvDateTime = tvDateTime;
    this.tvQuery = tvQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemComplainConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemComplainConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when asked to attach, so the parent only supplies layout
    // params; the row is added by hand below, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.list_item_complain_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemComplainConversationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out; e.g. if tvDateTime is absent, id
    // still holds its value, so the message names tvDateTime.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvQuery;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ListItemComplainConversationBinding((LinearLayout) rootView, cardView, tvDateTime,
          tvQuery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
