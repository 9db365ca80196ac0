/*
 * Binds the activity_bus_boarding_dropping_v2 layout: a next button, the included toolbar,
 * boarding and dropping containers and headers, their text views and two plain marker views.
 * inflate creates the tree, optionally adds it to a parent and passes it to bind, which looks up
 * each view by id under the root in a fixed order. The first absent id stops binding with a
 * NullPointerException naming it, so an instance exists only when all twelve views were found.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

public final class ActivityBusBoardingDroppingV2Binding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot and never looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * Holds the toolbar include's own binding, not its raw view.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final LinearLayout llBoardingPoint;

  @NonNull
  public final LinearLayout llDroppingPoint;

  @NonNull
  public final LinearLayout llHeaderBoardingContiner;

  @NonNull
  public final LinearLayout llHeaderDroppingContiner;

  @NonNull
  public final AppCompatTextView tvAddBLocation;

  @NonNull
  public final AppCompatTextView tvAddDLocation;

  @NonNull
  public final AppCompatTextView tvBoarding;

  @NonNull
  public final AppCompatTextView tvDropping;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewBSelected;

  @NonNull
  public final View viewDSelected;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is ever null.
   */
  private ActivityBusBoardingDroppingV2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull LinearLayout llBoardingPoint, @NonNull LinearLayout llDroppingPoint,
      @NonNull LinearLayout llHeaderBoardingContiner,
      @NonNull LinearLayout llHeaderDroppingContiner, @NonNull AppCompatTextView tvAddBLocation,
      @NonNull AppCompatTextView tvAddDLocation, @NonNull AppCompatTextView tvBoarding,
      @NonNull AppCompatTextView tvDropping, @NonNull View viewBSelected,
      @NonNull View viewDSelected) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.includeViewToolbar = includeViewToolbar;
    this.llBoardingPoint = llBoardingPoint;
    this.llDroppingPoint = llDroppingPoint;
    this.llHeaderBoardingContiner = llHeaderBoardingContiner;
    this.llHeaderDroppingContiner = llHeaderDroppingContiner;
    this.tvAddBLocation = tvAddBLocation;
    this.tvAddDLocation = tvAddDLocation;
    this.tvBoarding = tvBoarding;
    this.tvDropping = tvDropping;
    this.viewBSelected = viewBSelected;
    this.viewDSelected = viewDSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusBoardingDroppingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusBoardingDroppingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it supply layout params without adding the
    // view; addView below does that only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_bus_boarding_dropping_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusBoardingDroppingV2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step stores its id before the lookup, so a break leaves id pointing at the view that
    // was missing.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      // The include is found as a plain View and only then wrapped by ViewToolbarBinding.bind.
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.llBoardingPoint;
      // The LinearLayout type comes from the assignment; a view of another class under this id
      // fails with ClassCastException.
      LinearLayout llBoardingPoint = ViewBindings.findChildViewById(rootView, id);
      if (llBoardingPoint == null) {
        break missingId;
      }

      id = R.id.llDroppingPoint;
      LinearLayout llDroppingPoint = ViewBindings.findChildViewById(rootView, id);
      if (llDroppingPoint == null) {
        break missingId;
      }

      id = R.id.llHeaderBoardingContiner;
      LinearLayout llHeaderBoardingContiner = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderBoardingContiner == null) {
        break missingId;
      }

      id = R.id.llHeaderDroppingContiner;
      LinearLayout llHeaderDroppingContiner = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderDroppingContiner == null) {
        break missingId;
      }

      id = R.id.tvAddBLocation;
      AppCompatTextView tvAddBLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBLocation == null) {
        break missingId;
      }

      id = R.id.tvAddDLocation;
      AppCompatTextView tvAddDLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDLocation == null) {
        break missingId;
      }

      id = R.id.tvBoarding;
      AppCompatTextView tvBoarding = ViewBindings.findChildViewById(rootView, id);
      if (tvBoarding == null) {
        break missingId;
      }

      id = R.id.tvDropping;
      AppCompatTextView tvDropping = ViewBindings.findChildViewById(rootView, id);
      if (tvDropping == null) {
        break missingId;
      }

      id = R.id.viewBSelected;
      // Only presence is checked; these two views may be of any View subclass.
      View viewBSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewBSelected == null) {
        break missingId;
      }

      id = R.id.viewDSelected;
      View viewDSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewDSelected == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost view is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityBusBoardingDroppingV2Binding((LinearLayout) rootView, btnNext,
          binding_includeViewToolbar, llBoardingPoint, llDroppingPoint, llHeaderBoardingContiner,
          llHeaderDroppingContiner, tvAddBLocation, tvAddDLocation, tvBoarding, tvDropping,
          viewBSelected, viewDSelected);
    }
    // getResourceName turns the numeric id into its full name, e.g. a missing tvDropping reports
    // the R.id.tvDropping resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
