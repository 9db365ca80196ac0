/*
 * Binds the views of the activity_kyc_sor layout to typed final fields so callers can reach the
 * form's text inputs, radio buttons, OTP controls and included toolbar without repeated lookups.
 * Both inflate overloads inflate that layout and pass its root to bind. bind looks up each
 * required id in a fixed order, stops at the first one that is absent, and then either builds the
 * binding or throws with that id's resource name. All fields are set once in the private
 * constructor, so a binding never changes after bind returns. getRoot returns the inflated root
 * itself, not the descendant whose id is rootView.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;
import com.obvoria.view.OtpEditTextLen6;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every public field therefore holds a view that bind found.
 */
public final class ActivityKycSorBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, cast to LinearLayout; getRoot returns it. Despite the similar
   * name, it is a different object from the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatButton btnSendOTP;

  @NonNull
  public final AppCompatButton btnSubmitOTP;

  @NonNull
  public final OtpEditTextLen6 etOTP;

  /**
   * A nested binding rather than a View: bind finds the included layout's root and wraps it with
   * ViewToolbarBinding.bind, so toolbar children are reached through this object.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout ll1;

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
  public final LinearLayout llOTPContainer;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbtnFemale;

  @NonNull
  public final RadioButton rbtnMale;

  /**
   * The descendant LinearLayout whose id is rootView, found by bind's lookup; it is not the layout
   * root that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvErrOTP;

  @NonNull
  public final TextInputEditText tvInEditAgentID;

  @NonNull
  public final TextInputEditText tvInEditBirthDate;

  @NonNull
  public final TextInputEditText tvInEditEmailID;

  @NonNull
  public final TextInputEditText tvInEditMobileNo;

  @NonNull
  public final TextInputEditText tvInEditName;

  @NonNull
  public final TextInputEditText tvInEditPanCardNo;

  @NonNull
  public final TextInputEditText tvInEditShopName;

  @NonNull
  public final TextInputLayout tvInLayAgentID;

  @NonNull
  public final TextInputLayout tvInLayBirthDate;

  @NonNull
  public final TextInputLayout tvInLayEmailID;

  @NonNull
  public final TextInputLayout tvInLayMobileNo;

  @NonNull
  public final TextInputLayout tvInLayName;

  @NonNull
  public final TextInputLayout tvInLayPanCardNo;

  @NonNull
  public final TextInputLayout tvInLayShopName;

  @NonNull
  public final AppCompatTextView tvResendOTP;

  @NonNull
  public final View viewSep;

  private ActivityKycSorBinding(@NonNull LinearLayout rootView_, @NonNull AppCompatButton btnSendOTP,
      @NonNull AppCompatButton btnSubmitOTP, @NonNull OtpEditTextLen6 etOTP,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull LinearLayout ll5, @NonNull LinearLayout ll6, @NonNull LinearLayout ll7,
      @NonNull LinearLayout llOTPContainer, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbtnFemale, @NonNull RadioButton rbtnMale, @NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvErrOTP,
      @NonNull TextInputEditText tvInEditAgentID, @NonNull TextInputEditText tvInEditBirthDate,
      @NonNull TextInputEditText tvInEditEmailID, @NonNull TextInputEditText tvInEditMobileNo,
      @NonNull TextInputEditText tvInEditName, @NonNull TextInputEditText tvInEditPanCardNo,
      @NonNull TextInputEditText tvInEditShopName, @NonNull TextInputLayout tvInLayAgentID,
      @NonNull TextInputLayout tvInLayBirthDate, @NonNull TextInputLayout tvInLayEmailID,
      @NonNull TextInputLayout tvInLayMobileNo, @NonNull TextInputLayout tvInLayName,
      @NonNull TextInputLayout tvInLayPanCardNo, @NonNull TextInputLayout tvInLayShopName,
      @NonNull AppCompatTextView tvResendOTP, @NonNull View viewSep) {
    this.rootView_ = rootView_;
    this.btnSendOTP = btnSendOTP;
    this.btnSubmitOTP = btnSubmitOTP;
    this.etOTP = etOTP;
    this.includeViewToolbar = includeViewToolbar;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.llOTPContainer = llOTPContainer;
    this.radioGroup = radioGroup;
    this.rbtnFemale = rbtnFemale;
    this.rbtnMale = rbtnMale;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvErrOTP = tvErrOTP;
    this.tvInEditAgentID = tvInEditAgentID;
    this.tvInEditBirthDate = tvInEditBirthDate;
    this.tvInEditEmailID = tvInEditEmailID;
    this.tvInEditMobileNo = tvInEditMobileNo;
    this.tvInEditName = tvInEditName;
    this.tvInEditPanCardNo = tvInEditPanCardNo;
    this.tvInEditShopName = tvInEditShopName;
    this.tvInLayAgentID = tvInLayAgentID;
    this.tvInLayBirthDate = tvInLayBirthDate;
    this.tvInLayEmailID = tvInLayEmailID;
    this.tvInLayMobileNo = tvInLayMobileNo;
    this.tvInLayName = tvInLayName;
    this.tvInLayPanCardNo = tvInLayPanCardNo;
    this.tvInLayShopName = tvInLayShopName;
    this.tvResendOTP = tvResendOTP;
    this.viewSep = viewSep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityKycSorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no parent to build LayoutParams from, and the
    // layout root's own layout_ attributes are not applied until a caller adds the view to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycSorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot set to false, so parent still supplies LayoutParams for the
    // root while the attach decision stays with the check below.
    View root = inflater.inflate(R.layout.activity_kyc_sor, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView is invoked
    // on null and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after any attach, so a missing view is reported only after the root is already
    // in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityKycSorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id it was searching
    // for, and the code after the block reports it. The return inside the block is the only way to
    // skip the throw.
    missingId: {
      id = R.id.btnSendOTP;
      // The generic return type is inferred from the local's declared type, so a view with this id
      // but another class fails with ClassCastException here rather than returning null.
      AppCompatButton btnSendOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOTP == null) {
        break missingId;
      }

      id = R.id.btnSubmitOTP;
      AppCompatButton btnSubmitOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOTP == null) {
        break missingId;
      }

      id = R.id.etOTP;
      OtpEditTextLen6 etOTP = ViewBindings.findChildViewById(rootView, id);
      if (etOTP == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // Runs as soon as the toolbar view is found, before the remaining lookups. If a later id is
      // missing, this nested binding is discarded along with everything else.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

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

      id = R.id.llOTPContainer;
      LinearLayout llOTPContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOTPContainer == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbtnFemale;
      RadioButton rbtnFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbtnFemale == null) {
        break missingId;
      }

      id = R.id.rbtnMale;
      RadioButton rbtnMale = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMale == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The local is named rootView_ but holds the child with id rootView. It is passed in the
      // constructor's rootView slot, while the method parameter rootView fills the rootView_ slot.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvErrOTP;
      AppCompatTextView tvErrOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvErrOTP == null) {
        break missingId;
      }

      id = R.id.tvInEditAgentID;
      TextInputEditText tvInEditAgentID = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAgentID == null) {
        break missingId;
      }

      id = R.id.tvInEditBirthDate;
      TextInputEditText tvInEditBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditBirthDate == null) {
        break missingId;
      }

      id = R.id.tvInEditEmailID;
      TextInputEditText tvInEditEmailID = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditEmailID == null) {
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

      id = R.id.tvInEditPanCardNo;
      TextInputEditText tvInEditPanCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditPanCardNo == null) {
        break missingId;
      }

      id = R.id.tvInEditShopName;
      TextInputEditText tvInEditShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditShopName == null) {
        break missingId;
      }

      id = R.id.tvInLayAgentID;
      TextInputLayout tvInLayAgentID = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAgentID == null) {
        break missingId;
      }

      id = R.id.tvInLayBirthDate;
      TextInputLayout tvInLayBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayBirthDate == null) {
        break missingId;
      }

      id = R.id.tvInLayEmailID;
      TextInputLayout tvInLayEmailID = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayEmailID == null) {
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

      id = R.id.tvInLayPanCardNo;
      TextInputLayout tvInLayPanCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayPanCardNo == null) {
        break missingId;
      }

      id = R.id.tvInLayShopName;
      TextInputLayout tvInLayShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayShopName == null) {
        break missingId;
      }

      id = R.id.tvResendOTP;
      AppCompatTextView tvResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOTP == null) {
        break missingId;
      }

      id = R.id.viewSep;
      // Last required lookup: reaching the return below means all of the lookups above succeeded.
      View viewSep = ViewBindings.findChildViewById(rootView, id);
      if (viewSep == null) {
        break missingId;
      }

      // The cast needs the inflated layout root to be a LinearLayout; otherwise it throws
      // ClassCastException. The arguments are positional and many share a type, so swapping, for
      // example, ll3 and ll4 would still compile but bind the wrong views.
      return new ActivityKycSorBinding((LinearLayout) rootView, btnSendOTP, btnSubmitOTP, etOTP,
          binding_includeViewToolbar, ll1, ll2, ll3, ll4, ll5, ll6, ll7, llOTPContainer, radioGroup,
          rbtnFemale, rbtnMale, rootView_, scrollView, tvErrOTP, tvInEditAgentID, tvInEditBirthDate,
          tvInEditEmailID, tvInEditMobileNo, tvInEditName, tvInEditPanCardNo, tvInEditShopName,
          tvInLayAgentID, tvInLayBirthDate, tvInLayEmailID, tvInLayMobileNo, tvInLayName,
          tvInLayPanCardNo, tvInLayShopName, tvResendOTP, viewSep);
    }
    // For example, if etOTP is absent, id is R.id.etOTP when the block exits and getResourceName
    // yields a name of the form package:id/etOTP. The local missingId does not clash with the
    // label, because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException with the resource name in the message
    // rather than as a checked exception, so callers need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
