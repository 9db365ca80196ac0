/*
 * Binds the activity_top_10_transactions_v2 layout, whose root must be a LinearLayout, exposing
 * its toolbar, search icon, list and a single search field as typed fields. inflate inflates the
 * layout, attaches it to the parent only on request and hands the root to bind. bind checks the
 * five required children in order and throws a NullPointerException naming the first one missing,
 * so a returned binding always has every field set.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

public final class ActivityTop10TransactionsV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a ViewToolbarBinding so the include's own children are reached through that binding.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ListView lvTop10Trans;

  /**
   * The search text is read from this edit field; tvInLaySearch is its wrapping layout.
   */
  @NonNull
  public final TextInputEditText tvInEditSearch;

  @NonNull
  public final TextInputLayout tvInLaySearch;

  private ActivityTop10TransactionsV2Binding(@NonNull LinearLayout rootView,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull AppCompatImageView ivSearch,
      @NonNull ListView lvTop10Trans, @NonNull TextInputEditText tvInEditSearch,
      @NonNull TextInputLayout tvInLaySearch) {
    this.rootView = rootView;
    this.includeViewToolbar = includeViewToolbar;
    this.ivSearch = ivSearch;
    this.lvTop10Trans = lvTop10Trans;
    this.tvInEditSearch = tvInEditSearch;
    this.tvInLaySearch = tvInLaySearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTop10TransactionsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTop10TransactionsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the addView call below is the only place the root
    // is attached.
    View root = inflater.inflate(R.layout.activity_top_10_transactions_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTop10TransactionsV2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break from this label skips the return and reaches the exception, with id holding the ID
    // whose lookup failed.
    missingId: {
      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // Bound as soon as the include is found, before the remaining lookups run.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lvTop10Trans;
      ListView lvTop10Trans = ViewBindings.findChildViewById(rootView, id);
      if (lvTop10Trans == null) {
        break missingId;
      }

      id = R.id.tvInEditSearch;
      TextInputEditText tvInEditSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditSearch == null) {
        break missingId;
      }

      id = R.id.tvInLaySearch;
      TextInputLayout tvInLaySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvInLaySearch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another view type fails here
      // with ClassCastException.
      return new ActivityTop10TransactionsV2Binding((LinearLayout) rootView,
          binding_includeViewToolbar, ivSearch, lvTop10Trans, tvInEditSearch, tvInLaySearch);
    }
    // getResourceName turns the failing numeric ID into its readable resource name; if
    // tvInEditSearch were absent, the message would name that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
