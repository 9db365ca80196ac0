/*
 * Holds typed references to the views of the activity_dmt_isu_customer_register layout, so callers
 * can skip repeated findViewById calls. inflate builds the view tree and passes it to bind. bind
 * looks up every required view by id, wraps the included toolbar in its own binding class, and
 * hands everything to the private constructor, so bind is the only way an instance is created. All
 * references are final and set once, which ties each binding to the tree it was bound from.
 * getRoot returns the outermost LinearLayout.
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

public final class ActivityDmtIsuCustomerRegisterBinding implements ViewBinding {
  /**
   * Outermost view of the inflated tree, returned by getRoot. It is private, so callers reach it
   * only through the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final AppCompatButton btnProceed;

  /**
   * Holds a binding object for the included toolbar layout, not a View, so the toolbar's child
   * views are reached through this binding's own members.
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

  /**
   * Nested LinearLayout found under the id rootView. It is a different view from rootLayout, which
   * is the top view passed into bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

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
   * Private, so every instance comes from bind after each argument has been found. The arguments
   * follow the same order in which bind looks them up.
   */
  private ActivityDmtIsuCustomerRegisterBinding(@NonNull LinearLayout rootLayout,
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
    this.rootLayout = rootLayout;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityDmtIsuCustomerRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtIsuCustomerRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches below. That way root is the layout's
    // own top view rather than the parent that inflate returns when attaching, and bind's cast to
    // LinearLayout depends on it.
    View root = inflater.inflate(R.layout.activity_dmt_isu_customer_register, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required id is absent, so the caller gets either a complete binding or an
    // exception.
    return bind(root);
  }

  @NonNull
  public static ActivityDmtIsuCustomerRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup. When a lookup fails and breaks out of this block, id
    // still names the first view in this order that was not found. Success returns from inside the
    // block, so code after it runs only on a break.
    missingId: {
      id = R.id.btnProceed;
      // findChildViewById searches beneath the given root and returns null when nothing matches.
      // Its generic return type lets the result go straight into the declared widget type without
      // a cast.
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // Binds the included layout through its own binding class. This method only checks that the
      // include's view exists.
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

      // Named rootView_ because the parameter already uses rootView. This local is the nested
      // layout stored in the public rootView field.
      id = R.id.rootView;
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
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

      // The cast assumes the layout's top element is a LinearLayout. Binding any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new ActivityDmtIsuCustomerRegisterBinding((LinearLayout) rootView, btnProceed,
          binding_includeViewToolbar, ll2, ll3, ll4, ll5, ll6, ll7, lvPinCode, rootView_, scrollView,
          tvInEditAddress, tvInEditCity, tvInEditMobileNo, tvInEditName, tvInEditPinCode,
          tvInEditState, tvInLayAddress, tvInLayCity, tvInLayMobileNo, tvInLayName, tvInLayPinCode,
          tvInLayState);
    }
    // getResourceName turns the int id into a name of the form package:type/entry. For example, if
    // ll4 were missing, the exception message would end with com.obvoria:id/ll4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
