/*
 * Holds direct references to the twenty-four child views of the fragment_yb_with_ifsc layout: nine
 * TextInputEditText inputs, a TextView error label for each, a radio group with two radio buttons,
 * a LinearLayout container, a ScrollView and a title. Callers can use either inflate overload,
 * both of which end in bind, or pass an already inflated root straight to bind. bind looks up
 * every view in a fixed order and then either builds the binding or throws, naming the first
 * missing ID. getRoot returns the top LinearLayout to display.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.obvoria.R;

/**
 * Every view reference is final and set once in the private constructor, so a binding stays tied
 * to the one view tree it was built from.
 */
public final class FragmentYbWithIfscBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the root it receives to LinearLayout, so the layout's
   * outermost element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Input fields run from here through etState, and each has a tvErr label with the same suffix
   * further down; the pairing exists only in the names, since nothing in this class links an input
   * to its label.
   */
  @NonNull
  public final TextInputEditText etAccNo;

  @NonNull
  public final TextInputEditText etBankName;

  @NonNull
  public final TextInputEditText etBeneMobileNo;

  @NonNull
  public final TextInputEditText etBeneName;

  @NonNull
  public final TextInputEditText etBranch;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etConfirmAccNo;

  @NonNull
  public final TextInputEditText etIFSCCode;

  @NonNull
  public final TextInputEditText etState;

  /**
   * The name matches, spelling included, the layout ID R.id.llBankConatiner that bind looks up.
   */
  @NonNull
  public final LinearLayout llBankConatiner;

  /**
   * Bound alongside rbtnNo and rbtnYes, each of which is also exposed on its own so callers can
   * read or set a single button without searching the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbtnNo;

  @NonNull
  public final RadioButton rbtnYes;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Error labels run from here through tvErrState, one per input above and in the same order as
   * the inputs.
   */
  @NonNull
  public final TextView tvErrAccNo;

  @NonNull
  public final TextView tvErrBankName;

  @NonNull
  public final TextView tvErrBeneMobileNo;

  @NonNull
  public final TextView tvErrBeneName;

  @NonNull
  public final TextView tvErrBranch;

  @NonNull
  public final TextView tvErrCity;

  @NonNull
  public final TextView tvErrConfirmAccNo;

  @NonNull
  public final TextView tvErrIFSCCode;

  @NonNull
  public final TextView tvErrState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance can only come from bind, which passes each view only after confirming
   * it is non-null.
   */
  private FragmentYbWithIfscBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etAccNo, @NonNull TextInputEditText etBankName,
      @NonNull TextInputEditText etBeneMobileNo, @NonNull TextInputEditText etBeneName,
      @NonNull TextInputEditText etBranch, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etConfirmAccNo, @NonNull TextInputEditText etIFSCCode,
      @NonNull TextInputEditText etState, @NonNull LinearLayout llBankConatiner,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbtnNo, @NonNull RadioButton rbtnYes,
      @NonNull ScrollView scrollView, @NonNull TextView tvErrAccNo,
      @NonNull TextView tvErrBankName, @NonNull TextView tvErrBeneMobileNo,
      @NonNull TextView tvErrBeneName, @NonNull TextView tvErrBranch, @NonNull TextView tvErrCity,
      @NonNull TextView tvErrConfirmAccNo, @NonNull TextView tvErrIFSCCode,
      @NonNull TextView tvErrState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAccNo = etAccNo;
    this.etBankName = etBankName;
    this.etBeneMobileNo = etBeneMobileNo;
    this.etBeneName = etBeneName;
    this.etBranch = etBranch;
    this.etCity = etCity;
    this.etConfirmAccNo = etConfirmAccNo;
    this.etIFSCCode = etIFSCCode;
    this.etState = etState;
    this.llBankConatiner = llBankConatiner;
    this.radioGroup = radioGroup;
    this.rbtnNo = rbtnNo;
    this.rbtnYes = rbtnYes;
    this.scrollView = scrollView;
    this.tvErrAccNo = tvErrAccNo;
    this.tvErrBankName = tvErrBankName;
    this.tvErrBeneMobileNo = tvErrBeneMobileNo;
    this.tvErrBeneName = tvErrBeneName;
    this.tvErrBranch = tvErrBranch;
    this.tvErrCity = tvErrCity;
    this.tvErrConfirmAccNo = tvErrConfirmAccNo;
    this.tvErrIFSCCode = tvErrIFSCCode;
    this.tvErrState = tvErrState;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to resolve against
   * and the result is not attached anywhere.
   */
  @NonNull
  public static FragmentYbWithIfscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYbWithIfscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent, when given, only supplies layout params and
    // the returned view stays the layout's own root. Attaching through LayoutInflater would return
    // parent instead, and bind would then treat parent as the root.
    View root = inflater.inflate(R.layout.fragment_yb_with_ifsc, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these IDs, not only one inflated by this class, and searches
   * beneath rootView for each ID.
   */
  @NonNull
  public static FragmentYbWithIfscBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that failed.
    int id;
    // The labeled block works as an early exit: a null lookup jumps to the throw after the block,
    // and only a complete set of views reaches the return inside it.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this
      // sequence is reported; with both etBranch and tvTitle absent, the message names etBranch's
      // ID.
      id = R.id.etAccNo;
      TextInputEditText etAccNo = ViewBindings.findChildViewById(rootView, id);
      if (etAccNo == null) {
        break missingId;
      }

      id = R.id.etBankName;
      TextInputEditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etBeneMobileNo;
      TextInputEditText etBeneMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etBeneMobileNo == null) {
        break missingId;
      }

      id = R.id.etBeneName;
      TextInputEditText etBeneName = ViewBindings.findChildViewById(rootView, id);
      if (etBeneName == null) {
        break missingId;
      }

      id = R.id.etBranch;
      TextInputEditText etBranch = ViewBindings.findChildViewById(rootView, id);
      if (etBranch == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etConfirmAccNo;
      TextInputEditText etConfirmAccNo = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmAccNo == null) {
        break missingId;
      }

      id = R.id.etIFSCCode;
      TextInputEditText etIFSCCode = ViewBindings.findChildViewById(rootView, id);
      if (etIFSCCode == null) {
        break missingId;
      }

      id = R.id.etState;
      TextInputEditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.llBankConatiner;
      LinearLayout llBankConatiner = ViewBindings.findChildViewById(rootView, id);
      if (llBankConatiner == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbtnNo;
      RadioButton rbtnNo = ViewBindings.findChildViewById(rootView, id);
      if (rbtnNo == null) {
        break missingId;
      }

      id = R.id.rbtnYes;
      RadioButton rbtnYes = ViewBindings.findChildViewById(rootView, id);
      if (rbtnYes == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvErrAccNo;
      TextView tvErrAccNo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrAccNo == null) {
        break missingId;
      }

      id = R.id.tvErrBankName;
      TextView tvErrBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrBankName == null) {
        break missingId;
      }

      id = R.id.tvErrBeneMobileNo;
      TextView tvErrBeneMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrBeneMobileNo == null) {
        break missingId;
      }

      id = R.id.tvErrBeneName;
      TextView tvErrBeneName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrBeneName == null) {
        break missingId;
      }

      id = R.id.tvErrBranch;
      TextView tvErrBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvErrBranch == null) {
        break missingId;
      }

      id = R.id.tvErrCity;
      TextView tvErrCity = ViewBindings.findChildViewById(rootView, id);
      if (tvErrCity == null) {
        break missingId;
      }

      id = R.id.tvErrConfirmAccNo;
      TextView tvErrConfirmAccNo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrConfirmAccNo == null) {
        break missingId;
      }

      id = R.id.tvErrIFSCCode;
      TextView tvErrIFSCCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrIFSCCode == null) {
        break missingId;
      }

      id = R.id.tvErrState;
      TextView tvErrState = ViewBindings.findChildViewById(rootView, id);
      if (tvErrState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes rootView is a LinearLayout; any other root type fails here with a
      // ClassCastException, even though all lookups succeeded.
      return new FragmentYbWithIfscBinding((LinearLayout) rootView, etAccNo, etBankName,
          etBeneMobileNo, etBeneName, etBranch, etCity, etConfirmAccNo, etIFSCCode, etState,
          llBankConatiner, radioGroup, rbtnNo, rbtnYes, scrollView, tvErrAccNo, tvErrBankName,
          tvErrBeneMobileNo, tvErrBeneName, tvErrBranch, tvErrCity, tvErrConfirmAccNo, tvErrIFSCCode,
          tvErrState, tvTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as a NullPointerException, so code that binds a tree which
    // may lack these IDs has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same LinearLayout on every call; this is the view a caller places on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
