/*
 * Binds a minimal row whose LinearLayout root must hold one text view with the id textView;
 * inflate creates the view and passes it to bind, which either wraps both views or throws a
 * NullPointerException naming that id.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

/**
 * Binding for the list_item_dmt_isu_pincode layout.
 */
public final class ListItemDmtIsuPincodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  private ListItemDmtIsuPincodeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDmtIsuPincodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDmtIsuPincodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_dmt_isu_pincode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, any failure can only be textView, so the message always names that id.
   */
  @NonNull
  public static ListItemDmtIsuPincodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Cast to LinearLayout after the lookup; a different root type fails here with
      // ClassCastException.
      return new ListItemDmtIsuPincodeBinding((LinearLayout) rootView, textView);
    }
    // Builds the package:type/entry name for the missing id so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
