/*
 * Binds a row layout whose root is a LinearLayout holding an image view, a nested LinearLayout and
 * a text view. bind resolves the three children by id and wraps them with the root. The inflate
 * overloads are convenience paths that create the row and then call bind.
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

public final class ViewSingleChoiceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRadioBtn;

  @NonNull
  public final LinearLayout llMainContainer;

  @NonNull
  public final AppCompatTextView textView;

  private ViewSingleChoiceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRadioBtn, @NonNull LinearLayout llMainContainer,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.ivRadioBtn = ivRadioBtn;
    this.llMainContainer = llMainContainer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleChoiceListItemBinding bind(@NonNull View rootView) {
    int id;
    // Failures share one exit: id keeps the last attempted lookup, and that value is what the
    // thrown message reports.
    missingId: {
      id = R.id.ivRadioBtn;
      AppCompatImageView ivRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioBtn == null) {
        break missingId;
      }

      id = R.id.llMainContainer;
      // llMainContainer is resolved by id like the other children and is held separately from
      // rootView.
      LinearLayout llMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMainContainer == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a row whose root is not a LinearLayout throws
      // ClassCastException here.
      return new ViewSingleChoiceListItemBinding((LinearLayout) rootView, ivRadioBtn,
          llMainContainer, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSingleChoiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleChoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. Attaching happens afterwards with addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_single_choice_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
