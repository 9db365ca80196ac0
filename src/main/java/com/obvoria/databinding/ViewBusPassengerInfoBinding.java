/*
 * Binds a passenger-details form: a radio group with two choice buttons, three text fields each
 * paired with an input layout, and two text views. inflate loads the layout and passes the root to
 * bind, which resolves all eleven children by id in declaration order and builds an immutable
 * holder around them. Callers read and fill the form through the public fields, and getRoot is the
 * LinearLayout to place on screen. bind throws rather than return a partly filled holder.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

public final class ViewBusPassengerInfoBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so this must be the layout's top element.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The group is resolved separately from rbtnFemale and rbtnMale, which bind finds by their own
   * ids rather than through the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbtnFemale;

  @NonNull
  public final RadioButton rbtnMale;

  /**
   * The edit fields and their TextInputLayout counterparts are separate fields, and each one needs
   * its own id in the layout.
   */
  @NonNull
  public final TextInputEditText tvInEditPAge;

  @NonNull
  public final TextInputEditText tvInEditPName;

  @NonNull
  public final TextInputEditText tvInEditPTitle;

  @NonNull
  public final TextInputLayout tvInLayPAge;

  @NonNull
  public final TextInputLayout tvInLayPName;

  @NonNull
  public final TextInputLayout tvInLayPTitle;

  @NonNull
  public final AppCompatTextView tvPSeatNo;

  @NonNull
  public final AppCompatTextView tvPType;

  private ViewBusPassengerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbtnFemale,
      @NonNull RadioButton rbtnMale, @NonNull TextInputEditText tvInEditPAge,
      @NonNull TextInputEditText tvInEditPName, @NonNull TextInputEditText tvInEditPTitle,
      @NonNull TextInputLayout tvInLayPAge, @NonNull TextInputLayout tvInLayPName,
      @NonNull TextInputLayout tvInLayPTitle, @NonNull AppCompatTextView tvPSeatNo,
      @NonNull AppCompatTextView tvPType) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rbtnFemale = rbtnFemale;
    this.rbtnMale = rbtnMale;
    this.tvInEditPAge = tvInEditPAge;
    this.tvInEditPName = tvInEditPName;
    this.tvInEditPTitle = tvInEditPTitle;
    this.tvInLayPAge = tvInLayPAge;
    this.tvInLayPName = tvInLayPName;
    this.tvInLayPTitle = tvInLayPTitle;
    this.tvPSeatNo = tvPSeatNo;
    this.tvPType = tvPType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBusPassengerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBusPassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that adding can be skipped, while the parent still shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.view_bus_passenger_info, parent, false);
    // Callers passing true must pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBusPassengerInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // The eleven lookups run in order; if the radio views and tvInEditPAge are found but
    // tvInEditPName is not, id is R.id.tvInEditPName and the last six lookups never run.
    missingId: {
      id = R.id.radioGroup;
      // findChildViewById returns null when no descendant of the root carries the id, and that
      // null triggers the break.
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

      id = R.id.tvInEditPAge;
      TextInputEditText tvInEditPAge = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditPAge == null) {
        break missingId;
      }

      id = R.id.tvInEditPName;
      TextInputEditText tvInEditPName = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditPName == null) {
        break missingId;
      }

      id = R.id.tvInEditPTitle;
      TextInputEditText tvInEditPTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditPTitle == null) {
        break missingId;
      }

      id = R.id.tvInLayPAge;
      TextInputLayout tvInLayPAge = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayPAge == null) {
        break missingId;
      }

      id = R.id.tvInLayPName;
      TextInputLayout tvInLayPName = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayPName == null) {
        break missingId;
      }

      id = R.id.tvInLayPTitle;
      TextInputLayout tvInLayPTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayPTitle == null) {
        break missingId;
      }

      id = R.id.tvPSeatNo;
      AppCompatTextView tvPSeatNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPSeatNo == null) {
        break missingId;
      }

      id = R.id.tvPType;
      AppCompatTextView tvPType = ViewBindings.findChildViewById(rootView, id);
      if (tvPType == null) {
        break missingId;
      }

      return new ViewBusPassengerInfoBinding((LinearLayout) rootView, radioGroup, rbtnFemale,
          rbtnMale, tvInEditPAge, tvInEditPName, tvInEditPTitle, tvInLayPAge, tvInLayPName,
          tvInLayPTitle, tvPSeatNo, tvPType);
    }
    // The failing id is turned into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates through inflate, so a layout missing any of the eleven ids never
    // yields a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
