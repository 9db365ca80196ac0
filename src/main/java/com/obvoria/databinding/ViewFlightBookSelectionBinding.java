/*
 * Gives typed access to two EditText fields, two ImageViews, four TextViews and two RelativeLayout
 * containers of the view_flight_book_selection layout. inflate builds the layout and passes its
 * root to bind, which looks up all ten children in declaration order, throws NullPointerException
 * naming the first absent id, and otherwise hands them to the private constructor. All references
 * are final and refer to the views of the one tree that was bound.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ViewFlightBookSelectionBinding implements ViewBinding {
  /**
   * Must be a LinearLayout: bind casts the view it is given, so a different top element fails with
   * ClassCastException after all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFromCity;

  @NonNull
  public final EditText etToCity;

  @NonNull
  public final ImageView ivRemoveReturnDate;

  @NonNull
  public final ImageView ivSwipeCity;

  @NonNull
  public final TextView lblDepDate;

  @NonNull
  public final TextView lblReturnDate;

  /**
   * The two RelativeLayout containers are required like every other field; removing one from the
   * layout makes bind throw rather than leave the field null.
   */
  @NonNull
  public final RelativeLayout relDepartureDateContainer;

  @NonNull
  public final RelativeLayout relReturnDateContainer;

  @NonNull
  public final TextView tvDepartureDate;

  @NonNull
  public final TextView tvReturnDate;

  private ViewFlightBookSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFromCity, @NonNull EditText etToCity,
      @NonNull ImageView ivRemoveReturnDate, @NonNull ImageView ivSwipeCity,
      @NonNull TextView lblDepDate, @NonNull TextView lblReturnDate,
      @NonNull RelativeLayout relDepartureDateContainer,
      @NonNull RelativeLayout relReturnDateContainer, @NonNull TextView tvDepartureDate,
      @NonNull TextView tvReturnDate) {
    this.rootView = rootView;
    this.etFromCity = etFromCity;
    this.etToCity = etToCity;
    this.ivRemoveReturnDate = ivRemoveReturnDate;
    this.ivSwipeCity = ivSwipeCity;
    this.lblDepDate = lblDepDate;
    this.lblReturnDate = lblReturnDate;
    this.relDepartureDateContainer = relDepartureDateContainer;
    this.relReturnDateContainer = relReturnDateContainer;
    this.tvDepartureDate = tvDepartureDate;
    this.tvReturnDate = tvReturnDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightBookSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; layout_ attributes on it are discarded because no parent is present
    // to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightBookSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_flight_book_selection, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightBookSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etFromCity;
      // findChildViewById is generic, so the cast to EditText happens at this assignment: a view
      // with this id of another class throws ClassCastException here, not NullPointerException.
      // The same holds for every lookup below.
      EditText etFromCity = ViewBindings.findChildViewById(rootView, id);
      if (etFromCity == null) {
        break missingId;
      }

      id = R.id.etToCity;
      EditText etToCity = ViewBindings.findChildViewById(rootView, id);
      if (etToCity == null) {
        break missingId;
      }

      id = R.id.ivRemoveReturnDate;
      ImageView ivRemoveReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveReturnDate == null) {
        break missingId;
      }

      id = R.id.ivSwipeCity;
      ImageView ivSwipeCity = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeCity == null) {
        break missingId;
      }

      id = R.id.lblDepDate;
      TextView lblDepDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDepDate == null) {
        break missingId;
      }

      id = R.id.lblReturnDate;
      TextView lblReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (lblReturnDate == null) {
        break missingId;
      }

      id = R.id.relDepartureDateContainer;
      RelativeLayout relDepartureDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (relDepartureDateContainer == null) {
        break missingId;
      }

      id = R.id.relReturnDateContainer;
      RelativeLayout relReturnDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (relReturnDateContainer == null) {
        break missingId;
      }

      id = R.id.tvDepartureDate;
      TextView tvDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureDate == null) {
        break missingId;
      }

      id = R.id.tvReturnDate;
      TextView tvReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnDate == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the field order; a new view needs
      // a lookup above, a parameter and a field.
      return new ViewFlightBookSelectionBinding((LinearLayout) rootView, etFromCity, etToCity,
          ivRemoveReturnDate, ivSwipeCity, lblDepDate, lblReturnDate, relDepartureDateContainer,
          relReturnDateContainer, tvDepartureDate, tvReturnDate);
    }
    // Only reachable by break, with id holding the first failed lookup, e.g. tvReturnDate when it
    // alone is absent, since all nine earlier checks passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
