/*
 * Inflates or binds the activity_dmt2_nsdl_registration layout and holds typed references to its
 * views, so callers reach them without repeated lookups. Both inflate overloads end in bind, which
 * looks up every required child by ID in a fixed order. It then either builds an instance through
 * the private constructor or throws, naming the first ID it could not find. The toolbar include is
 * wrapped in its own ViewToolbarBinding rather than stored as a raw view. All fields are final and
 * set once, so an instance always reflects the single view tree it was bound to.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;
import com.obvoria.view.NonScrollListView;

public final class ActivityDmt2NsdlRegistrationBinding implements ViewBinding {
  /**
   * The view handed to bind and returned by getRoot; it is kept apart from the public rootView
   * field, which is a child found under the R.id.rootView ID.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatButton btnProceed;

  /**
   * Holds a nested binding instead of a raw view, so the toolbar's own children are reached
   * through this object.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout ll7;

  @NonNull
  public final NonScrollListView lvPinCode;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Each edit field pairs by name with a TextInputLayout field further down, but bind looks up
   * both independently by their own IDs.
   */
  @NonNull
  public final TextInputEditText tvInEditAddress;

  @NonNull
  public final TextInputEditText tvInEditCity;

  @NonNull
  public final TextInputEditText tvInEditMobileNo;

  @NonNull
  public final TextInputEditText tvInEditName;

  @NonNull
  public final TextInputEditText tvInEditPinCode;

  @NonNull
  public final TextInputEditText tvInEditState;

  @NonNull
  public final TextInputLayout tvInLayAddress;

  @NonNull
  public final TextInputLayout tvInLayCity;

  @NonNull
  public final TextInputLayout tvInLayMobileNo;

  @NonNull
  public final TextInputLayout tvInLayName;

  @NonNull
  public final TextInputLayout tvInLayPinCode;

  @NonNull
  public final TextInputLayout tvInLayState;

  /**
   * Private, so the only way to get an instance is through bind, which passes only views it
   * actually found; the argument order here must match the single call at the end of bind.
   */
  private ActivityDmt2NsdlRegistrationBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatButton btnProceed, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull LinearLayout ll5, @NonNull LinearLayout ll6, @NonNull LinearLayout ll7,
      @NonNull NonScrollListView lvPinCode, @NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView, @NonNull TextInputEditText tvInEditAddress,
      @NonNull TextInputEditText tvInEditCity, @NonNull TextInputEditText tvInEditMobileNo,
      @NonNull TextInputEditText tvInEditName, @NonNull TextInputEditText tvInEditPinCode,
      @NonNull TextInputEditText tvInEditState, @NonNull TextInputLayout tvInLayAddress,
      @NonNull TextInputLayout tvInLayCity, @NonNull TextInputLayout tvInLayMobileNo,
      @NonNull TextInputLayout tvInLayName, @NonNull TextInputLayout tvInLayPinCode,
      @NonNull TextInputLayout tvInLayState) {
    this.rootView_ = rootView_;
    this.btnProceed = btnProceed;
    this.includeViewToolbar = includeViewToolbar;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.lvPinCode = lvPinCode;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvInEditAddress = tvInEditAddress;
    this.tvInEditCity = tvInEditCity;
    this.tvInEditMobileNo = tvInEditMobileNo;
    this.tvInEditName = tvInEditName;
    this.tvInEditPinCode = tvInEditPinCode;
    this.tvInEditState = tvInEditState;
    this.tvInLayAddress = tvInLayAddress;
    this.tvInLayCity = tvInLayCity;
    this.tvInLayMobileNo = tvInLayMobileNo;
    this.tvInLayName = tvInLayName;
    this.tvInLayPinCode = tvInLayPinCode;
    this.tvInLayState = tvInLayState;
  }

  /**
   * Returns rootView_, the top of the bound tree, not the inner rootView field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and no attachment, so layout params declared on the XML root are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityDmt2NsdlRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params from it even when it is not
   * attached; attachToParent may only be true with a non-null parent, because addView is called on
   * parent directly.
   */
  @NonNull
  public static ActivityDmt2NsdlRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below because, when the inflater attaches, it returns the parent
    // rather than the inflated layout, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.activity_dmt2_nsdl_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets any failed lookup jump straight to the error path while id still holds
   * the ID that failed.
   */
  @NonNull
  public static ActivityDmt2NsdlRegistrationBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break and can be turned into a
    // resource name.
    int id;
    missingId: {
      // Every lookup assigns id before searching, so if btnProceed is absent the message names
      // btnProceed; only the first missing ID is reported, because later ones are never checked.
      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      // The include is found as a plain View and then wrapped by ViewToolbarBinding.bind, which
      // runs only after this null check passes.
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll6;
      LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.ll7;
      LinearLayout ll7 = ViewBindings.findChildViewById(rootView, id);
      if (ll7 == null) {
        break missingId;
      }

      id = R.id.lvPinCode;
      NonScrollListView lvPinCode = ViewBindings.findChildViewById(rootView, id);
      if (lvPinCode == null) {
        break missingId;
      }

      // Named rootView2 because rootView is already the method parameter; this inner LinearLayout
      // is what ends up in the public rootView field.
      id = R.id.rootView;
      LinearLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvInEditAddress;
      TextInputEditText tvInEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAddress == null) {
        break missingId;
      }

      id = R.id.tvInEditCity;
      TextInputEditText tvInEditCity = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditCity == null) {
        break missingId;
      }

      id = R.id.tvInEditMobileNo;
      TextInputEditText tvInEditMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInEditName;
      TextInputEditText tvInEditName = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditName == null) {
        break missingId;
      }

      id = R.id.tvInEditPinCode;
      TextInputEditText tvInEditPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditPinCode == null) {
        break missingId;
      }

      id = R.id.tvInEditState;
      TextInputEditText tvInEditState = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditState == null) {
        break missingId;
      }

      id = R.id.tvInLayAddress;
      TextInputLayout tvInLayAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAddress == null) {
        break missingId;
      }

      id = R.id.tvInLayCity;
      TextInputLayout tvInLayCity = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayCity == null) {
        break missingId;
      }

      id = R.id.tvInLayMobileNo;
      TextInputLayout tvInLayMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInLayName;
      TextInputLayout tvInLayName = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayName == null) {
        break missingId;
      }

      id = R.id.tvInLayPinCode;
      TextInputLayout tvInLayPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayPinCode == null) {
        break missingId;
      }

      id = R.id.tvInLayState;
      TextInputLayout tvInLayState = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayState == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the cast requires the bound root to be a
      // LinearLayout, otherwise a ClassCastException is thrown here instead of the missing-ID
      // error.
      return new ActivityDmt2NsdlRegistrationBinding((LinearLayout) rootView, btnProceed,
          binding_includeViewToolbar, ll2, ll3, ll4, ll5, ll6, ll7, lvPinCode, rootView2,
          scrollView, tvInEditAddress, tvInEditCity, tvInEditMobileNo, tvInEditName, tvInEditPinCode,
          tvInEditState, tvInLayAddress, tvInLayCity, tvInLayMobileNo, tvInLayName, tvInLayPinCode,
          tvInLayState);
    }
    // getResourceName converts the numeric ID into its package:type/entry string, so the message
    // carries a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so a caller can never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
