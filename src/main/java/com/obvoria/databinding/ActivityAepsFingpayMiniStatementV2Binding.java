/*
 * Gives typed access to the views of the layout activity_aeps_fingpay_mini_statement_v2: input
 * fields and their layouts, a checkbox, a submit button, result text views, a ListView with a
 * separate empty text view, and the shared toolbar. Either inflate overload builds the tree and
 * passes its root to bind, which resolves all 22 required ids under that root and hands the
 * results to the private constructor. If any id is absent, bind throws a NullPointerException
 * naming the first one it missed, so a partly filled binding is never returned. getRoot hands back
 * the same LinearLayout that bind received.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

/**
 * Through the ViewBinding contract, getRoot is the one view a host attaches; every other field
 * refers to a view beneath it.
 */
public final class ActivityAepsFingpayMiniStatementV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final AppCompatCheckBox cbIAgree;

  @NonNull
  public final TextView empty;

  /**
   * Not a View but the binding of the included toolbar layout; the toolbar's children are reached
   * through this object's own fields.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout llMiniStatementContainer;

  @NonNull
  public final ListView lvTransHistory;

  /**
   * A descendant carrying the id rootView, not the view that getRoot returns; the two are separate
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvAadharNo;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvBalAmount;

  @NonNull
  public final AppCompatTextView tvClientTransID;

  @NonNull
  public final TextInputEditText tvInEditAadharCardNoAEPS;

  @NonNull
  public final TextInputEditText tvInEditBankName;

  @NonNull
  public final TextInputEditText tvInEditMobileNo;

  @NonNull
  public final TextInputLayout tvInLayAadharCardNoAEPS;

  @NonNull
  public final TextInputLayout tvInLayBankName;

  @NonNull
  public final TextInputLayout tvInLayMobileNo;

  @NonNull
  public final AppCompatTextView tvMobileNo;

  @NonNull
  public final AppCompatTextView tvTermsAndConditions;

  @NonNull
  public final AppCompatTextView tvTransDate;

  @NonNull
  public final AppCompatTextView tvTransRefNo;

  /**
   * Stores each argument unchanged; it is reachable only from bind, which has already rejected any
   * null lookup.
   */
  private ActivityAepsFingpayMiniStatementV2Binding(@NonNull LinearLayout root,
      @NonNull MaterialButton btnSubmit, @NonNull AppCompatCheckBox cbIAgree, @NonNull TextView empty,
      @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull LinearLayout llMiniStatementContainer, @NonNull ListView lvTransHistory,
      @NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvAadharNo, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvBalAmount, @NonNull AppCompatTextView tvClientTransID,
      @NonNull TextInputEditText tvInEditAadharCardNoAEPS,
      @NonNull TextInputEditText tvInEditBankName, @NonNull TextInputEditText tvInEditMobileNo,
      @NonNull TextInputLayout tvInLayAadharCardNoAEPS, @NonNull TextInputLayout tvInLayBankName,
      @NonNull TextInputLayout tvInLayMobileNo, @NonNull AppCompatTextView tvMobileNo,
      @NonNull AppCompatTextView tvTermsAndConditions, @NonNull AppCompatTextView tvTransDate,
      @NonNull AppCompatTextView tvTransRefNo) {
    this.root = root;
    this.btnSubmit = btnSubmit;
    this.cbIAgree = cbIAgree;
    this.empty = empty;
    this.includeViewToolbar = includeViewToolbar;
    this.llMiniStatementContainer = llMiniStatementContainer;
    this.lvTransHistory = lvTransHistory;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvAadharNo = tvAadharNo;
    this.tvAmount = tvAmount;
    this.tvBalAmount = tvBalAmount;
    this.tvClientTransID = tvClientTransID;
    this.tvInEditAadharCardNoAEPS = tvInEditAadharCardNoAEPS;
    this.tvInEditBankName = tvInEditBankName;
    this.tvInEditMobileNo = tvInEditMobileNo;
    this.tvInLayAadharCardNoAEPS = tvInLayAadharCardNoAEPS;
    this.tvInLayBankName = tvInLayBankName;
    this.tvInLayMobileNo = tvInLayMobileNo;
    this.tvMobileNo = tvMobileNo;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvTransDate = tvTransDate;
    this.tvTransRefNo = tvTransRefNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root's layout attributes have no container to produce layout
   * params from, and nothing is attached until the caller adds the view.
   */
  @NonNull
  public static ActivityAepsFingpayMiniStatementV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAepsFingpayMiniStatementV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; attaching, if wanted, is done by the
    // addView below, only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_aeps_fingpay_mini_statement_v2, parent, false);
    // A true flag with a null parent fails here with NullPointerException before any binding takes
    // place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout, provided the top view is a LinearLayout and
   * all 22 ids are present beneath it.
   */
  @NonNull
  public static ActivityAepsFingpayMiniStatementV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block is left either by return or by break, so the code after it runs only when a lookup
    // came back null and id names that missing view.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbIAgree;
      AppCompatCheckBox cbIAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbIAgree == null) {
        break missingId;
      }

      // Lookups go in the listed order and stop at the first null; for example, if both tvAmount
      // and tvTransDate are absent, the message names tvAmount only.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // The located include root is handed to ViewToolbarBinding.bind, and the constructor
      // receives that nested binding, not the raw view.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.llMiniStatementContainer;
      LinearLayout llMiniStatementContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMiniStatementContainer == null) {
        break missingId;
      }

      id = R.id.lvTransHistory;
      ListView lvTransHistory = ViewBindings.findChildViewById(rootView, id);
      if (lvTransHistory == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The underscore avoids a clash with the parameter rootView; this is the child with that id,
      // not the argument.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAadharNo;
      AppCompatTextView tvAadharNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAadharNo == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBalAmount;
      AppCompatTextView tvBalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalAmount == null) {
        break missingId;
      }

      id = R.id.tvClientTransID;
      AppCompatTextView tvClientTransID = ViewBindings.findChildViewById(rootView, id);
      if (tvClientTransID == null) {
        break missingId;
      }

      id = R.id.tvInEditAadharCardNoAEPS;
      TextInputEditText tvInEditAadharCardNoAEPS = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAadharCardNoAEPS == null) {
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

      id = R.id.tvMobileNo;
      AppCompatTextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      AppCompatTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.tvTransDate;
      AppCompatTextView tvTransDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransDate == null) {
        break missingId;
      }

      id = R.id.tvTransRefNo;
      AppCompatTextView tvTransRefNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransRefNo == null) {
        break missingId;
      }

      // The cast assumes the argument is a LinearLayout; any other root type fails here with
      // ClassCastException, after every lookup has succeeded.
      return new ActivityAepsFingpayMiniStatementV2Binding((LinearLayout) rootView, btnSubmit,
          cbIAgree, empty, binding_includeViewToolbar, llMiniStatementContainer, lvTransHistory,
          rootView_, scrollView, tvAadharNo, tvAmount, tvBalAmount, tvClientTransID,
          tvInEditAadharCardNoAEPS, tvInEditBankName, tvInEditMobileNo, tvInLayAadharCardNoAEPS,
          tvInLayBankName, tvInLayMobileNo, tvMobileNo, tvTermsAndConditions, tvTransDate,
          tvTransRefNo);
    }
    // Converts the failing numeric id to its full resource name, a string of the form
    // package:id/lvTransHistory when the list is the missing view, so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
