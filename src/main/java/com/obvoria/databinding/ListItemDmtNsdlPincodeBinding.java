/*
 * Binds the single text view of the list_item_dmt_nsdl_pincode layout, under a LinearLayout root,
 * to a typed field; inflate builds the layout and bind finds the view or throws.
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

public final class ListItemDmtNsdlPincodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  private ListItemDmtNsdlPincodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDmtNsdlPincodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static ListItemDmtNsdlPincodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_dmt_nsdl_pincode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDmtNsdlPincodeBinding bind(@NonNull View rootView) {
    // With only one required view, a plain check is enough: no labeled block is needed to report
    // which id failed.
    int id = R.id.textView;
    AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      // The exception names the missing view by its resource name, not by its numeric id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the bound root to be a LinearLayout, else ClassCastException.
    return new ListItemDmtNsdlPincodeBinding((LinearLayout) rootView, textView);
  }
}
