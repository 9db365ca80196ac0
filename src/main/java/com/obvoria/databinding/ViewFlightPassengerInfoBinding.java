/*
 * Looks up the thirty child views of the view_flight_passenger_info layout once and keeps them as
 * final fields, so callers reach every input, row, radio control, separator and label without
 * searching the tree again. Control runs from either inflate overload into bind, and from bind
 * into the private constructor. bind checks each id in a fixed order, stops at the first one that
 * is absent, and reports it by resource name. The root must be a LinearLayout, because bind casts
 * it to that type and getRoot returns it as one.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ViewFlightPassengerInfoBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as the root; it is cast rather than looked up by id, so no id
   * check covers it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nine EditText fields below, like every public field here, are set once by the constructor
   * from views bind has already checked, so a built binding never holds a null view.
   */
  @NonNull
  public final EditText etDOB;

  @NonNull
  public final EditText etFName;

  @NonNull
  public final EditText etFrequentFlyerNo;

  @NonNull
  public final EditText etLName;

  @NonNull
  public final EditText etNationalityCountry;

  @NonNull
  public final EditText etPassportExpDate;

  @NonNull
  public final EditText etPassportIssuingCountry;

  @NonNull
  public final EditText etPassportNo;

  @NonNull
  public final EditText etTitle;

  /**
   * The six LinearLayout fields are found by id like the rest and are separate from rootView,
   * which bind never searches for.
   */
  @NonNull
  public final LinearLayout llDOB;

  @NonNull
  public final LinearLayout llFrequentFlyerNo;

  @NonNull
  public final LinearLayout llNationalityCountry;

  @NonNull
  public final LinearLayout llPassportExpDate;

  @NonNull
  public final LinearLayout llPassportIssuingCountry;

  @NonNull
  public final LinearLayout llPassportNo;

  /**
   * radioGroup and the two RadioButtons are each found by their own id anywhere under the root, so
   * bind does not check that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbtnFemale;

  @NonNull
  public final RadioButton rbtnMale;

  /**
   * The four separators are typed as plain View, so any view class under those ids passes bind.
   */
  @NonNull
  public final View sepDOB;

  @NonNull
  public final View sepPassportExpDate;

  @NonNull
  public final View sepPassportNo;

  @NonNull
  public final View sepTitle;

  /**
   * The tvErr TextViews are found and held like the other fields; nothing in this class sets their
   * text or visibility.
   */
  @NonNull
  public final TextView tvErrDOB;

  @NonNull
  public final TextView tvErrFrequentFlyerNo;

  @NonNull
  public final TextView tvErrNationalityCountry;

  @NonNull
  public final TextView tvErrPName;

  @NonNull
  public final TextView tvErrPassportExpDate;

  @NonNull
  public final TextView tvErrPassportIssuingCountry;

  @NonNull
  public final TextView tvErrPassportNo;

  /**
   * Last field and last lookup in bind, so it is reported as missing only when every earlier id
   * was found.
   */
  @NonNull
  public final TextView tvPType;

  /**
   * Private, so the only way to get an instance is through bind, which passes in views it has
   * already null-checked.
   */
  private ViewFlightPassengerInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etDOB,
      @NonNull EditText etFName, @NonNull EditText etFrequentFlyerNo, @NonNull EditText etLName,
      @NonNull EditText etNationalityCountry, @NonNull EditText etPassportExpDate,
      @NonNull EditText etPassportIssuingCountry, @NonNull EditText etPassportNo,
      @NonNull EditText etTitle, @NonNull LinearLayout llDOB,
      @NonNull LinearLayout llFrequentFlyerNo, @NonNull LinearLayout llNationalityCountry,
      @NonNull LinearLayout llPassportExpDate, @NonNull LinearLayout llPassportIssuingCountry,
      @NonNull LinearLayout llPassportNo, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbtnFemale, @NonNull RadioButton rbtnMale, @NonNull View sepDOB,
      @NonNull View sepPassportExpDate, @NonNull View sepPassportNo, @NonNull View sepTitle,
      @NonNull TextView tvErrDOB, @NonNull TextView tvErrFrequentFlyerNo,
      @NonNull TextView tvErrNationalityCountry, @NonNull TextView tvErrPName,
      @NonNull TextView tvErrPassportExpDate, @NonNull TextView tvErrPassportIssuingCountry,
      @NonNull TextView tvErrPassportNo, @NonNull TextView tvPType) {
    this.rootView = rootView;
    this.etDOB = etDOB;
    this.etFName = etFName;
    this.etFrequentFlyerNo = etFrequentFlyerNo;
    this.etLName = etLName;
    this.etNationalityCountry = etNationalityCountry;
    this.etPassportExpDate = etPassportExpDate;
    this.etPassportIssuingCountry = etPassportIssuingCountry;
    this.etPassportNo = etPassportNo;
    this.etTitle = etTitle;
    this.llDOB = llDOB;
    this.llFrequentFlyerNo = llFrequentFlyerNo;
    this.llNationalityCountry = llNationalityCountry;
    this.llPassportExpDate = llPassportExpDate;
    this.llPassportIssuingCountry = llPassportIssuingCountry;
    this.llPassportNo = llPassportNo;
    this.radioGroup = radioGroup;
    this.rbtnFemale = rbtnFemale;
    this.rbtnMale = rbtnMale;
    this.sepDOB = sepDOB;
    this.sepPassportExpDate = sepPassportExpDate;
    this.sepPassportNo = sepPassportNo;
    this.sepTitle = sepTitle;
    this.tvErrDOB = tvErrDOB;
    this.tvErrFrequentFlyerNo = tvErrFrequentFlyerNo;
    this.tvErrNationalityCountry = tvErrNationalityCountry;
    this.tvErrPName = tvErrPName;
    this.tvErrPassportExpDate = tvErrPassportExpDate;
    this.tvErrPassportIssuingCountry = tvErrPassportIssuingCountry;
    this.tvErrPassportNo = tvErrPassportNo;
    this.tvPType = tvPType;
  }

  /**
   * Returns the root already typed as LinearLayout; the cast in bind is what makes this type hold.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ViewFlightPassengerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params for that container, while
   * attachToRoot false keeps the inflater from adding it and makes inflate return the layout root
   * instead of the parent.
   */
  @NonNull
  public static ViewFlightPassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_flight_passenger_info, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the add means the root is already in the parent when the lookups run; a failed
    // lookup then throws with the root still attached.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, as long as every id below exists somewhere under it.
   */
  @NonNull
  public static ViewFlightPassengerInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return, with id still
    // holding the failed id. For example, if etDOB and etFName are found but etFrequentFlyerNo is
    // not, id equals R.id.etFrequentFlyerNo when control reaches the throw.
    missingId: {
      id = R.id.etDOB;
      EditText etDOB = ViewBindings.findChildViewById(rootView, id);
      if (etDOB == null) {
        break missingId;
      }

      id = R.id.etFName;
      EditText etFName = ViewBindings.findChildViewById(rootView, id);
      if (etFName == null) {
        break missingId;
      }

      id = R.id.etFrequentFlyerNo;
      EditText etFrequentFlyerNo = ViewBindings.findChildViewById(rootView, id);
      if (etFrequentFlyerNo == null) {
        break missingId;
      }

      id = R.id.etLName;
      EditText etLName = ViewBindings.findChildViewById(rootView, id);
      if (etLName == null) {
        break missingId;
      }

      id = R.id.etNationalityCountry;
      EditText etNationalityCountry = ViewBindings.findChildViewById(rootView, id);
      if (etNationalityCountry == null) {
        break missingId;
      }

      id = R.id.etPassportExpDate;
      EditText etPassportExpDate = ViewBindings.findChildViewById(rootView, id);
      if (etPassportExpDate == null) {
        break missingId;
      }

      id = R.id.etPassportIssuingCountry;
      EditText etPassportIssuingCountry = ViewBindings.findChildViewById(rootView, id);
      if (etPassportIssuingCountry == null) {
        break missingId;
      }

      id = R.id.etPassportNo;
      EditText etPassportNo = ViewBindings.findChildViewById(rootView, id);
      if (etPassportNo == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      // The lookups follow the constructor's parameter order; when several views are absent, that
      // order alone decides which id appears in the error.
      id = R.id.llDOB;
      LinearLayout llDOB = ViewBindings.findChildViewById(rootView, id);
      if (llDOB == null) {
        break missingId;
      }

      id = R.id.llFrequentFlyerNo;
      LinearLayout llFrequentFlyerNo = ViewBindings.findChildViewById(rootView, id);
      if (llFrequentFlyerNo == null) {
        break missingId;
      }

      id = R.id.llNationalityCountry;
      LinearLayout llNationalityCountry = ViewBindings.findChildViewById(rootView, id);
      if (llNationalityCountry == null) {
        break missingId;
      }

      id = R.id.llPassportExpDate;
      LinearLayout llPassportExpDate = ViewBindings.findChildViewById(rootView, id);
      if (llPassportExpDate == null) {
        break missingId;
      }

      id = R.id.llPassportIssuingCountry;
      LinearLayout llPassportIssuingCountry = ViewBindings.findChildViewById(rootView, id);
      if (llPassportIssuingCountry == null) {
        break missingId;
      }

      id = R.id.llPassportNo;
      LinearLayout llPassportNo = ViewBindings.findChildViewById(rootView, id);
      if (llPassportNo == null) {
        break missingId;
      }

      // From here on the checks cover the radio controls, then the separators, then the TextViews,
      // still stopping at the first miss.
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

      id = R.id.sepDOB;
      View sepDOB = ViewBindings.findChildViewById(rootView, id);
      if (sepDOB == null) {
        break missingId;
      }

      id = R.id.sepPassportExpDate;
      View sepPassportExpDate = ViewBindings.findChildViewById(rootView, id);
      if (sepPassportExpDate == null) {
        break missingId;
      }

      id = R.id.sepPassportNo;
      View sepPassportNo = ViewBindings.findChildViewById(rootView, id);
      if (sepPassportNo == null) {
        break missingId;
      }

      id = R.id.sepTitle;
      View sepTitle = ViewBindings.findChildViewById(rootView, id);
      if (sepTitle == null) {
        break missingId;
      }

      id = R.id.tvErrDOB;
      TextView tvErrDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvErrDOB == null) {
        break missingId;
      }

      id = R.id.tvErrFrequentFlyerNo;
      TextView tvErrFrequentFlyerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrFrequentFlyerNo == null) {
        break missingId;
      }

      id = R.id.tvErrNationalityCountry;
      TextView tvErrNationalityCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvErrNationalityCountry == null) {
        break missingId;
      }

      id = R.id.tvErrPName;
      TextView tvErrPName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrPName == null) {
        break missingId;
      }

      id = R.id.tvErrPassportExpDate;
      TextView tvErrPassportExpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvErrPassportExpDate == null) {
        break missingId;
      }

      id = R.id.tvErrPassportIssuingCountry;
      TextView tvErrPassportIssuingCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvErrPassportIssuingCountry == null) {
        break missingId;
      }

      id = R.id.tvErrPassportNo;
      TextView tvErrPassportNo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrPassportNo == null) {
        break missingId;
      }

      id = R.id.tvPType;
      TextView tvPType = ViewBindings.findChildViewById(rootView, id);
      if (tvPType == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout, after all the lookups have already run.
      return new ViewFlightPassengerInfoBinding((LinearLayout) rootView, etDOB, etFName,
          etFrequentFlyerNo, etLName, etNationalityCountry, etPassportExpDate,
          etPassportIssuingCountry, etPassportNo, etTitle, llDOB, llFrequentFlyerNo,
          llNationalityCountry, llPassportExpDate, llPassportIssuingCountry, llPassportNo,
          radioGroup, rbtnFemale, rbtnMale, sepDOB, sepPassportExpDate, sepPassportNo, sepTitle,
          tvErrDOB, tvErrFrequentFlyerNo, tvErrNationalityCountry, tvErrPName, tvErrPassportExpDate,
          tvErrPassportIssuingCountry, tvErrPassportNo, tvPType);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers that catch that type also
    // catch this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
