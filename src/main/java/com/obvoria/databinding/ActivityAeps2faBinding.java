/*
 * Gives typed access to every view in the activity_aeps_2fa layout, all of them plain views rather
 * than nested bindings. inflate builds the hierarchy and delegates to bind. bind looks up 27
 * descendants by id in a fixed sequence and stops at the first absent one, throwing with its
 * resource name. Otherwise it passes all of them to the private constructor. The resulting object
 * holds no logic beyond getRoot and never changes its fields.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActivityAeps2faBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; kept private because the public field
   * rootView names a different, nested view.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton btnScanFinger;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatCheckBox cbIAgree;

  /**
   * The three etAadharCard fields share one type and are bound independently; nothing here checks
   * or joins their contents.
   */
  @NonNull
  public final AppCompatEditText etAadharCard1to4;

  @NonNull
  public final AppCompatEditText etAadharCard5to8;

  @NonNull
  public final AppCompatEditText etAadharCard9to12;

  @NonNull
  public final LinearLayout llAadhaarCardContainer;

  @NonNull
  public final LinearLayout llAmountContainer;

  /**
   * Bound on its own: the code does not tie the four RadioButton fields below to this group or to
   * segmentGroup, so which group owns which button is set only by the layout.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbtnBalEnquiry;

  @NonNull
  public final RadioButton rbtnBluePrintDevice;

  @NonNull
  public final RadioButton rbtnMantraDevice;

  @NonNull
  public final RadioButton rbtnWithdrawal;

  /**
   * Nested view carrying the id rootView; because findChildViewById looks only below the top view,
   * it can never be the same object as root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as SegmentedGroup from the info.hoang8f segmented library, so the layout's element must
   * be of that class or the lookup's implicit cast fails.
   */
  @NonNull
  public final SegmentedGroup segmentGroup;

  @NonNull
  public final AppCompatTextView tvAadharCardError;

  /**
   * The suffixes AadharCardNoAEPS, Amount, BankName and MobileNo each appear once as a
   * TextInputEditText and once as a TextInputLayout; each is fetched by a separate lookup, and
   * this class makes no link between the two members of a pair.
   */
  @NonNull
  public final TextInputEditText tvInEditAadharCardNoAEPS;

  @NonNull
  public final TextInputEditText tvInEditAmount;

  @NonNull
  public final TextInputEditText tvInEditBankName;

  @NonNull
  public final TextInputEditText tvInEditMobileNo;

  @NonNull
  public final TextInputLayout tvInLayAadharCardNoAEPS;

  @NonNull
  public final TextInputLayout tvInLayAmount;

  @NonNull
  public final TextInputLayout tvInLayBankName;

  @NonNull
  public final TextInputLayout tvInLayMobileNo;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvTermsAndConditions;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup returned non-null; that is what makes the NonNull annotations hold.
   */
  private ActivityAeps2faBinding(@NonNull LinearLayout root, @NonNull AppCompatButton btnScanFinger,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatCheckBox cbIAgree,
      @NonNull AppCompatEditText etAadharCard1to4, @NonNull AppCompatEditText etAadharCard5to8,
      @NonNull AppCompatEditText etAadharCard9to12,
      @NonNull LinearLayout llAadhaarCardContainer, @NonNull LinearLayout llAmountContainer,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbtnBalEnquiry,
      @NonNull RadioButton rbtnBluePrintDevice, @NonNull RadioButton rbtnMantraDevice,
      @NonNull RadioButton rbtnWithdrawal, @NonNull LinearLayout rootView,
      @NonNull ScrollView scrollView, @NonNull SegmentedGroup segmentGroup,
      @NonNull AppCompatTextView tvAadharCardError,
      @NonNull TextInputEditText tvInEditAadharCardNoAEPS,
      @NonNull TextInputEditText tvInEditAmount, @NonNull TextInputEditText tvInEditBankName,
      @NonNull TextInputEditText tvInEditMobileNo,
      @NonNull TextInputLayout tvInLayAadharCardNoAEPS, @NonNull TextInputLayout tvInLayAmount,
      @NonNull TextInputLayout tvInLayBankName, @NonNull TextInputLayout tvInLayMobileNo,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvTermsAndConditions) {
    this.root = root;
    this.btnScanFinger = btnScanFinger;
    this.btnSubmit = btnSubmit;
    this.cbIAgree = cbIAgree;
    this.etAadharCard1to4 = etAadharCard1to4;
    this.etAadharCard5to8 = etAadharCard5to8;
    this.etAadharCard9to12 = etAadharCard9to12;
    this.llAadhaarCardContainer = llAadhaarCardContainer;
    this.llAmountContainer = llAmountContainer;
    this.radioGroup = radioGroup;
    this.rbtnBalEnquiry = rbtnBalEnquiry;
    this.rbtnBluePrintDevice = rbtnBluePrintDevice;
    this.rbtnMantraDevice = rbtnMantraDevice;
    this.rbtnWithdrawal = rbtnWithdrawal;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.segmentGroup = segmentGroup;
    this.tvAadharCardError = tvAadharCardError;
    this.tvInEditAadharCardNoAEPS = tvInEditAadharCardNoAEPS;
    this.tvInEditAmount = tvInEditAmount;
    this.tvInEditBankName = tvInEditBankName;
    this.tvInEditMobileNo = tvInEditMobileNo;
    this.tvInLayAadharCardNoAEPS = tvInLayAadharCardNoAEPS;
    this.tvInLayAmount = tvInLayAmount;
    this.tvInLayBankName = tvInLayBankName;
    this.tvInLayMobileNo = tvInLayMobileNo;
    this.tvInfo = tvInfo;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAeps2faBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAeps2faBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the parent supply layout params while still
    // returning the layout's own top view for bind; the manual addView then attaches it, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_aeps_2fa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAeps2faBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labelled block runs the lookups top to bottom, and any break jumps straight to the throw
    // below, so the first missing view in this order is the one reported: if both btnSubmit and
    // tvInfo were absent, the message names btnSubmit.
    missingId: {
      // Each findChildViewById call searches the hierarchy afresh, so bind performs 27 searches;
      // keep the returned binding rather than calling bind repeatedly.
      id = R.id.btnScanFinger;
      // findChildViewById is generic, so a view found under the right id but of another class
      // fails with ClassCastException at this assignment rather than with the missing-view
      // exception.
      AppCompatButton btnScanFinger = ViewBindings.findChildViewById(rootView, id);
      if (btnScanFinger == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbIAgree;
      AppCompatCheckBox cbIAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbIAgree == null) {
        break missingId;
      }

      id = R.id.etAadharCard1to4;
      AppCompatEditText etAadharCard1to4 = ViewBindings.findChildViewById(rootView, id);
      if (etAadharCard1to4 == null) {
        break missingId;
      }

      id = R.id.etAadharCard5to8;
      AppCompatEditText etAadharCard5to8 = ViewBindings.findChildViewById(rootView, id);
      if (etAadharCard5to8 == null) {
        break missingId;
      }

      id = R.id.etAadharCard9to12;
      AppCompatEditText etAadharCard9to12 = ViewBindings.findChildViewById(rootView, id);
      if (etAadharCard9to12 == null) {
        break missingId;
      }

      id = R.id.llAadhaarCardContainer;
      LinearLayout llAadhaarCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAadhaarCardContainer == null) {
        break missingId;
      }

      id = R.id.llAmountContainer;
      LinearLayout llAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAmountContainer == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbtnBalEnquiry;
      RadioButton rbtnBalEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (rbtnBalEnquiry == null) {
        break missingId;
      }

      id = R.id.rbtnBluePrintDevice;
      RadioButton rbtnBluePrintDevice = ViewBindings.findChildViewById(rootView, id);
      if (rbtnBluePrintDevice == null) {
        break missingId;
      }

      id = R.id.rbtnMantraDevice;
      RadioButton rbtnMantraDevice = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMantraDevice == null) {
        break missingId;
      }

      id = R.id.rbtnWithdrawal;
      RadioButton rbtnWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (rbtnWithdrawal == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The trailing underscore is needed because the method parameter already uses the name
      // rootView.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.segmentGroup;
      SegmentedGroup segmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentGroup == null) {
        break missingId;
      }

      id = R.id.tvAadharCardError;
      AppCompatTextView tvAadharCardError = ViewBindings.findChildViewById(rootView, id);
      if (tvAadharCardError == null) {
        break missingId;
      }

      id = R.id.tvInEditAadharCardNoAEPS;
      TextInputEditText tvInEditAadharCardNoAEPS = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAadharCardNoAEPS == null) {
        break missingId;
      }

      id = R.id.tvInEditAmount;
      TextInputEditText tvInEditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAmount == null) {
        break missingId;
      }

      id = R.id.tvInEditBankName;
      TextInputEditText tvInEditBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditBankName == null) {
        break missingId;
      }

      id = R.id.tvInEditMobileNo;
      TextInputEditText tvInEditMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInLayAadharCardNoAEPS;
      TextInputLayout tvInLayAadharCardNoAEPS = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAadharCardNoAEPS == null) {
        break missingId;
      }

      id = R.id.tvInLayAmount;
      TextInputLayout tvInLayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAmount == null) {
        break missingId;
      }

      id = R.id.tvInLayBankName;
      TextInputLayout tvInLayBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayBankName == null) {
        break missingId;
      }

      id = R.id.tvInLayMobileNo;
      TextInputLayout tvInLayMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      AppCompatTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      // Arguments are positional and several share a type (three AppCompatEditText, four
      // RadioButton, four TextInputEditText, four TextInputLayout), so swapping two of them still
      // compiles but binds the wrong view; the order must match the constructor exactly. The cast
      // assumes the top element is a LinearLayout.
      return new ActivityAeps2faBinding((LinearLayout) rootView, btnScanFinger, btnSubmit, cbIAgree,
          etAadharCard1to4, etAadharCard5to8, etAadharCard9to12, llAadhaarCardContainer,
          llAmountContainer, radioGroup, rbtnBalEnquiry, rbtnBluePrintDevice, rbtnMantraDevice,
          rbtnWithdrawal, rootView_, scrollView, segmentGroup, tvAadharCardError,
          tvInEditAadharCardNoAEPS, tvInEditAmount, tvInEditBankName, tvInEditMobileNo,
          tvInLayAadharCardNoAEPS, tvInLayAmount, tvInLayBankName, tvInLayMobileNo, tvInfo,
          tvTermsAndConditions);
    }
    // Only reached via a break, so id still holds the failed lookup; getResourceName gives the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
