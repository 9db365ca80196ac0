/*
 * Binds a LinearLayout-rooted layout that holds an edit text, a list view, a title and a separator
 * view. The inflate overloads create the tree and delegate to bind, which resolves each child by
 * id in a fixed order. bind either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ViewSearchCityDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ListView listView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewSep;

  private ViewSearchCityDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull AppCompatEditText etSearch,
      @NonNull ListView listView, @NonNull AppCompatTextView tvTitle, @NonNull View viewSep) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.etSearch = etSearch;
    this.listView = listView;
    this.tvTitle = tvTitle;
    this.viewSep = viewSep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchCityDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as activityMain, so that field and getRoot return the same object.
      // A root that is not a LinearLayout fails on this cast before any lookup runs.
      LinearLayout activityMain = (LinearLayout) rootView;
      id = R.id.etSearch;
      // Lookups run in the order etSearch, listView, tvTitle, viewSep. The first null result stops
      // the search, so only that id is reported even if later views are also absent.
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSep;
      View viewSep = ViewBindings.findChildViewById(rootView, id);
      if (viewSep == null) {
        break missingId;
      }

      return new ViewSearchCityDialogBinding((LinearLayout) rootView, activityMain, etSearch,
          listView, tvTitle, viewSep);
    }
    // getResourceName turns the saved numeric id into its resource name for the message. For
    // example, if listView is absent the message ends with the listView entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSearchCityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchCityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned tree can be bound first. With no parent, the root
    // gets no parent-derived layout params.
    View root = inflater.inflate(R.layout.view_search_city_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
