/*
 * Binds the fragment_yb_bene_details layout's tab strip, text view and view pager to final fields
 * of one object. Either inflate overload inflates the layout and forwards the root to bind, and
 * bind can also be called on a tree inflated elsewhere. bind finds each child by ID and throws,
 * naming the first one missing, when any is absent.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obvoria.R;

public final class FragmentYbBeneDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final ViewPager viewpager;

  private FragmentYbBeneDetailsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
      @NonNull TextView tvRegister, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.tvRegister = tvRegister;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYbBeneDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root carries no parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYbBeneDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false applies the parent's layout params but returns the
    // layout root, which is what bind casts and searches.
    View root = inflater.inflate(R.layout.fragment_yb_bene_details, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYbBeneDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    // The order is tabs, then tvRegister, then viewpager; if only viewpager is missing, id is left
    // at R.id.viewpager and that name appears in the exception.
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentYbBeneDetailsBinding((LinearLayout) rootView, tabs, tvRegister, viewpager);
    }
    // The message uses the resource entry name rather than the bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
