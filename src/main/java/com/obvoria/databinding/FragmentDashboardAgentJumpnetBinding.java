/*
 * Wraps a layout of eleven RelativeLayout views so callers get each one as a typed field. The
 * inflate methods create the layout, attach it to a parent on request and pass the root to bind.
 * bind finds every view by id in declaration order and builds the object only when all of them
 * exist; otherwise it throws, naming the first absent id.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

/**
 * Every field is a RelativeLayout, set once by the private constructor and never null after a
 * successful bind.
 */
public final class FragmentDashboardAgentJumpnetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout relAEPSFingPayTrans;

  @NonNull
  public final RelativeLayout relAEPSTrans;

  @NonNull
  public final RelativeLayout relBBPSTrans;

  @NonNull
  public final RelativeLayout relBusBooking;

  @NonNull
  public final RelativeLayout relDMT;

  @NonNull
  public final RelativeLayout relDMTYB;

  @NonNull
  public final RelativeLayout relFlightBooking;

  @NonNull
  public final RelativeLayout relHotel;

  @NonNull
  public final RelativeLayout relMATM;

  @NonNull
  public final RelativeLayout relRecharge;

  @NonNull
  public final RelativeLayout relYesBank;

  /**
   * Only bind calls this, after confirming all eleven views exist; no checks are repeated here.
   */
  private FragmentDashboardAgentJumpnetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout relAEPSFingPayTrans, @NonNull RelativeLayout relAEPSTrans,
      @NonNull RelativeLayout relBBPSTrans, @NonNull RelativeLayout relBusBooking,
      @NonNull RelativeLayout relDMT, @NonNull RelativeLayout relDMTYB,
      @NonNull RelativeLayout relFlightBooking, @NonNull RelativeLayout relHotel,
      @NonNull RelativeLayout relMATM, @NonNull RelativeLayout relRecharge,
      @NonNull RelativeLayout relYesBank) {
    this.rootView = rootView;
    this.relAEPSFingPayTrans = relAEPSFingPayTrans;
    this.relAEPSTrans = relAEPSTrans;
    this.relBBPSTrans = relBBPSTrans;
    this.relBusBooking = relBusBooking;
    this.relDMT = relDMT;
    this.relDMTYB = relDMTYB;
    this.relFlightBooking = relFlightBooking;
    this.relHotel = relHotel;
    this.relMATM = relMATM;
    this.relRecharge = relRecharge;
    this.relYesBank = relYesBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardAgentJumpnetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardAgentJumpnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only supplies layout params here, and
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_dashboard_agent_jumpnet, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardAgentJumpnetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id holding the id that failed; reaching the return means every lookup found
    // its view.
    missingId: {
      id = R.id.relAEPSFingPayTrans;
      // A view that has the right id but is not a RelativeLayout throws ClassCastException here
      // rather than being reported as missing.
      RelativeLayout relAEPSFingPayTrans = ViewBindings.findChildViewById(rootView, id);
      if (relAEPSFingPayTrans == null) {
        break missingId;
      }

      id = R.id.relAEPSTrans;
      RelativeLayout relAEPSTrans = ViewBindings.findChildViewById(rootView, id);
      if (relAEPSTrans == null) {
        break missingId;
      }

      id = R.id.relBBPSTrans;
      RelativeLayout relBBPSTrans = ViewBindings.findChildViewById(rootView, id);
      if (relBBPSTrans == null) {
        break missingId;
      }

      id = R.id.relBusBooking;
      RelativeLayout relBusBooking = ViewBindings.findChildViewById(rootView, id);
      if (relBusBooking == null) {
        break missingId;
      }

      id = R.id.relDMT;
      RelativeLayout relDMT = ViewBindings.findChildViewById(rootView, id);
      if (relDMT == null) {
        break missingId;
      }

      id = R.id.relDMTYB;
      RelativeLayout relDMTYB = ViewBindings.findChildViewById(rootView, id);
      if (relDMTYB == null) {
        break missingId;
      }

      id = R.id.relFlightBooking;
      RelativeLayout relFlightBooking = ViewBindings.findChildViewById(rootView, id);
      if (relFlightBooking == null) {
        break missingId;
      }

      id = R.id.relHotel;
      RelativeLayout relHotel = ViewBindings.findChildViewById(rootView, id);
      if (relHotel == null) {
        break missingId;
      }

      id = R.id.relMATM;
      RelativeLayout relMATM = ViewBindings.findChildViewById(rootView, id);
      if (relMATM == null) {
        break missingId;
      }

      id = R.id.relRecharge;
      RelativeLayout relRecharge = ViewBindings.findChildViewById(rootView, id);
      if (relRecharge == null) {
        break missingId;
      }

      id = R.id.relYesBank;
      RelativeLayout relYesBank = ViewBindings.findChildViewById(rootView, id);
      if (relYesBank == null) {
        break missingId;
      }

      // The unchecked cast fails with ClassCastException when the layout's top-level view is not a
      // LinearLayout.
      return new FragmentDashboardAgentJumpnetBinding((LinearLayout) rootView, relAEPSFingPayTrans,
          relAEPSTrans, relBBPSTrans, relBusBooking, relDMT, relDMTYB, relFlightBooking, relHotel,
          relMATM, relRecharge, relYesBank);
    }
    // Only the first absent view in lookup order is named; for example, if relHotel and relYesBank
    // are both missing, the message names relHotel alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
