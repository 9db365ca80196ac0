/*
 * Gives typed access to the hotel search list layout. inflate builds
 * R.layout.activity_hotel_search_list_v2 and passes its root to bind, which finds the toolbar
 * include, the ListView and the search input by id. The toolbar is wrapped in a nested
 * ViewToolbarBinding, and any missing id ends in a NullPointerException naming it rather than a
 * partly filled binding.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

public final class ActivityHotelSearchListV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final ListView lvHotelAvailable;

  @NonNull
  public final TextInputEditText tvInEditSearch;

  @NonNull
  public final TextInputLayout tvInLaySearch;

  private ActivityHotelSearchListV2Binding(@NonNull LinearLayout rootView,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull ListView lvHotelAvailable,
      @NonNull TextInputEditText tvInEditSearch, @NonNull TextInputLayout tvInLaySearch) {
    this.rootView = rootView;
    this.includeViewToolbar = includeViewToolbar;
    this.lvHotelAvailable = lvHotelAvailable;
    this.tvInEditSearch = tvInEditSearch;
    this.tvInLaySearch = tvInLaySearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelSearchListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelSearchListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root. The parent, if given,
    // only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.activity_hotel_search_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelSearchListV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the lookup in progress. The toolbar include is checked first, so a layout lacking
    // both it and lvHotelAvailable reports the toolbar id.
    missingId: {
      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested binding is always built from a view that is
      // present.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.lvHotelAvailable;
      ListView lvHotelAvailable = ViewBindings.findChildViewById(rootView, id);
      if (lvHotelAvailable == null) {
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

      // The root must be a LinearLayout; any other root type fails this cast even when all four
      // lookups succeeded.
      return new ActivityHotelSearchListV2Binding((LinearLayout) rootView,
          binding_includeViewToolbar, lvHotelAvailable, tvInEditSearch, tvInLaySearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
