/*
 * Exposes the views of the R.layout.view_trans_radio_history_v2 layout as typed fields, so callers
 * reach them without repeated lookups. The inflate overloads build the view tree from that layout,
 * optionally attach it to a parent, and pass its root to bind. bind can also be called directly on
 * a root that is already inflated. bind looks up twenty-one child views by id and hands them, with
 * the root, to the private constructor. Either path yields a fully populated instance or throws
 * before any instance exists.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Instances are immutable: every field is final and fixed at construction, so a binding stays tied
 * to one inflated tree, and inflating again yields a new instance.
 */
public final class ViewTransRadioHistoryV2Binding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout. bind casts the incoming View to this type only after
   * all twenty-one lookups succeed, so a root of another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields, the constructor parameters and the lookups in bind all follow the same
   * alphabetical order. Keep the three in step: the constructor takes its arguments by position,
   * and several share a type, such as the five RadioButtons or the four TextInputLayouts, so a
   * swapped argument would still compile.
   */
  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final LinearLayout llMobileNoContainer;

  @NonNull
  public final LinearLayout llMobileWebFilterContainer;

  @NonNull
  public final LinearLayout llTransIdContainer;

  @NonNull
  public final RadioButton rbtnDate;

  @NonNull
  public final RadioButton rbtnMobile;

  @NonNull
  public final RadioButton rbtnMobileNo;

  @NonNull
  public final RadioButton rbtnTransId;

  @NonNull
  public final RadioButton rbtnWeb;

  @NonNull
  public final SegmentedGroup segmentGroup;

  @NonNull
  public final SegmentedGroup segmentGroupFilter;

  @NonNull
  public final TextView tvErrDate;

  @NonNull
  public final TextInputEditText tvInEditFromDate;

  @NonNull
  public final TextInputEditText tvInEditMobileNo;

  @NonNull
  public final TextInputEditText tvInEditToDate;

  @NonNull
  public final TextInputEditText tvInEditTransID;

  @NonNull
  public final TextInputLayout tvInLayFromDate;

  @NonNull
  public final TextInputLayout tvInLayMobileNo;

  @NonNull
  public final TextInputLayout tvInLayToDate;

  @NonNull
  public final TextInputLayout tvInLayTransID;

  /**
   * Private, so bind is the only way to create an instance. It stores the references without
   * checking them and relies on bind to have rejected any null first.
   */
  private ViewTransRadioHistoryV2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayout llDateContainer,
      @NonNull LinearLayout llMobileNoContainer, @NonNull LinearLayout llMobileWebFilterContainer,
      @NonNull LinearLayout llTransIdContainer, @NonNull RadioButton rbtnDate,
      @NonNull RadioButton rbtnMobile, @NonNull RadioButton rbtnMobileNo,
      @NonNull RadioButton rbtnTransId, @NonNull RadioButton rbtnWeb,
      @NonNull SegmentedGroup segmentGroup, @NonNull SegmentedGroup segmentGroupFilter,
      @NonNull TextView tvErrDate, @NonNull TextInputEditText tvInEditFromDate,
      @NonNull TextInputEditText tvInEditMobileNo, @NonNull TextInputEditText tvInEditToDate,
      @NonNull TextInputEditText tvInEditTransID, @NonNull TextInputLayout tvInLayFromDate,
      @NonNull TextInputLayout tvInLayMobileNo, @NonNull TextInputLayout tvInLayToDate,
      @NonNull TextInputLayout tvInLayTransID) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llDateContainer = llDateContainer;
    this.llMobileNoContainer = llMobileNoContainer;
    this.llMobileWebFilterContainer = llMobileWebFilterContainer;
    this.llTransIdContainer = llTransIdContainer;
    this.rbtnDate = rbtnDate;
    this.rbtnMobile = rbtnMobile;
    this.rbtnMobileNo = rbtnMobileNo;
    this.rbtnTransId = rbtnTransId;
    this.rbtnWeb = rbtnWeb;
    this.segmentGroup = segmentGroup;
    this.segmentGroupFilter = segmentGroupFilter;
    this.tvErrDate = tvErrDate;
    this.tvInEditFromDate = tvInEditFromDate;
    this.tvInEditMobileNo = tvInEditMobileNo;
    this.tvInEditToDate = tvInEditToDate;
    this.tvInEditTransID = tvInEditTransID;
    this.tvInLayFromDate = tvInLayFromDate;
    this.tvInLayMobileNo = tvInLayMobileNo;
    this.tvInLayToDate = tvInLayToDate;
    this.tvInLayTransID = tvInLayTransID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind was called on, not one of the looked-up children.
    return rootView;
  }

  @NonNull
  public static ViewTransRadioHistoryV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run top to bottom and stop at the first miss. If both llDateContainer and rbtnDate
    // are absent, only llDateContainer is reported. findChildViewById searches beneath rootView,
    // not rootView itself.
    missingId: {
      id = R.id.ivSearch;
      // Assigning the generic result to a typed local inserts a cast. A view that has this id but
      // is of another class throws ClassCastException here rather than taking the missing-view
      // path.
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llDateContainer;
      LinearLayout llDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.llMobileNoContainer;
      LinearLayout llMobileNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMobileNoContainer == null) {
        break missingId;
      }

      id = R.id.llMobileWebFilterContainer;
      LinearLayout llMobileWebFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMobileWebFilterContainer == null) {
        break missingId;
      }

      id = R.id.llTransIdContainer;
      LinearLayout llTransIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTransIdContainer == null) {
        break missingId;
      }

      id = R.id.rbtnDate;
      RadioButton rbtnDate = ViewBindings.findChildViewById(rootView, id);
      if (rbtnDate == null) {
        break missingId;
      }

      id = R.id.rbtnMobile;
      RadioButton rbtnMobile = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMobile == null) {
        break missingId;
      }

      id = R.id.rbtnMobileNo;
      RadioButton rbtnMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMobileNo == null) {
        break missingId;
      }

      id = R.id.rbtnTransId;
      RadioButton rbtnTransId = ViewBindings.findChildViewById(rootView, id);
      if (rbtnTransId == null) {
        break missingId;
      }

      id = R.id.rbtnWeb;
      RadioButton rbtnWeb = ViewBindings.findChildViewById(rootView, id);
      if (rbtnWeb == null) {
        break missingId;
      }

      id = R.id.segmentGroup;
      SegmentedGroup segmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentGroup == null) {
        break missingId;
      }

      id = R.id.segmentGroupFilter;
      SegmentedGroup segmentGroupFilter = ViewBindings.findChildViewById(rootView, id);
      if (segmentGroupFilter == null) {
        break missingId;
      }

      id = R.id.tvErrDate;
      TextView tvErrDate = ViewBindings.findChildViewById(rootView, id);
      if (tvErrDate == null) {
        break missingId;
      }

      id = R.id.tvInEditFromDate;
      TextInputEditText tvInEditFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditFromDate == null) {
        break missingId;
      }

      id = R.id.tvInEditMobileNo;
      TextInputEditText tvInEditMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInEditToDate;
      TextInputEditText tvInEditToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditToDate == null) {
        break missingId;
      }

      id = R.id.tvInEditTransID;
      TextInputEditText tvInEditTransID = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditTransID == null) {
        break missingId;
      }

      id = R.id.tvInLayFromDate;
      TextInputLayout tvInLayFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayFromDate == null) {
        break missingId;
      }

      id = R.id.tvInLayMobileNo;
      TextInputLayout tvInLayMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInLayToDate;
      TextInputLayout tvInLayToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayToDate == null) {
        break missingId;
      }

      id = R.id.tvInLayTransID;
      TextInputLayout tvInLayTransID = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayTransID == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The argument order must match the
      // constructor's parameter order exactly.
      return new ViewTransRadioHistoryV2Binding((LinearLayout) rootView, ivSearch, llDateContainer,
          llMobileNoContainer, llMobileWebFilterContainer, llTransIdContainer, rbtnDate, rbtnMobile,
          rbtnMobileNo, rbtnTransId, rbtnWeb, segmentGroup, segmentGroupFilter, tvErrDate,
          tvInEditFromDate, tvInEditMobileNo, tvInEditToDate, tvInEditTransID, tvInLayFromDate,
          tvInLayMobileNo, tvInLayToDate, tvInLayTransID);
    }
    // Reached only through a break, with id still holding the id that was not found.
    // getResourceName turns it into the package:type/entry form, so a missing tvErrDate yields a
    // name ending in id/tvErrDate.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves before the constructor runs, so no partly filled binding can escape.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewTransRadioHistoryV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent to build layout
    // params from, and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransRadioHistoryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. With true, LayoutInflater returns
    // parent rather than the new root, and bind needs the layout's own root. parent is still used
    // to build the root's layout params.
    View root = inflater.inflate(R.layout.view_trans_radio_history_v2, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. The view is added
    // before bind runs, so if bind throws the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
