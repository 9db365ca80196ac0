/*
 * Binds the activity_main_v2 layout: a DrawerLayout root holding an included app-bar layout, logo
 * images, a navigation view, header and update containers, and many LinearLayout entries. Callers
 * either inflate the layout through one of the two inflate overloads, both of which end in bind,
 * or pass an existing view tree straight to bind. bind looks up each required view by id in a
 * fixed order. At the first one it cannot find, it stops and throws with that view's resource
 * name; otherwise it hands every found view to the private constructor. The resulting object only
 * holds references and keeps no other state.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.obvoria.R;

/**
 * Instances can only come from bind, because the constructor is private, so each stored view has
 * already passed bind's lookup and null check.
 */
public final class ActivityMainV2Binding implements ViewBinding {
  /**
   * Same object as drawerLayout: bind casts the given root to DrawerLayout for both, and getRoot
   * returns this one.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not looked up by id, because it is the root itself, so bind needs no null check for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Holds a binding built by AppBarMainV2Binding.bind from the view found under the
   * includeViewAppBarMainV2 id, rather than the raw view, so that layout's own views are reached
   * through this object.
   */
  @NonNull
  public final AppBarMainV2Binding includeViewAppBarMainV2;

  @NonNull
  public final AppCompatImageView ivAppLogo;

  @NonNull
  public final AppCompatImageView ivSideMenuAppLogo;

  @NonNull
  public final LinearLayout llSideMenuHeaderContainer;

  @NonNull
  public final LinearLayout llUpdateAppContainer;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final AppCompatTextView tvAppType;

  /**
   * The field types, not the tv prefix, tell what each view is. Most tv fields are LinearLayout;
   * tvPlayStore and tvUpdateAppMsg are TextView; tvAppType, tvEmail, tvSideMenuAppName and
   * tvVersionName are AppCompatTextView.
   */
  @NonNull
  public final LinearLayout tvAutoCall;

  @NonNull
  public final LinearLayout tvAvailableBalance;

  @NonNull
  public final LinearLayout tvBankDetails;

  @NonNull
  public final LinearLayout tvCollectPaymtList;

  @NonNull
  public final LinearLayout tvComplain;

  @NonNull
  public final LinearLayout tvComplainList;

  @NonNull
  public final LinearLayout tvCreateAgent;

  @NonNull
  public final LinearLayout tvDashboard;

  @NonNull
  public final LinearLayout tvEKYC;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final LinearLayout tvInternalWalletTransfer;

  @NonNull
  public final LinearLayout tvLanguage;

  @NonNull
  public final LinearLayout tvLedgerReport;

  @NonNull
  public final LinearLayout tvLogout;

  @NonNull
  public final LinearLayout tvMakePayment;

  @NonNull
  public final LinearLayout tvManagePin;

  @NonNull
  public final LinearLayout tvManualDebitCredit;

  @NonNull
  public final LinearLayout tvManualDebitCreditLedger;

  @NonNull
  public final LinearLayout tvMultipleBankAccount;

  @NonNull
  public final LinearLayout tvNotification;

  @NonNull
  public final LinearLayout tvPGPaynow;

  @NonNull
  public final LinearLayout tvPayOnlineReport;

  @NonNull
  public final LinearLayout tvPaymentQueue;

  @NonNull
  public final LinearLayout tvPaynowMTBReport;

  @NonNull
  public final TextView tvPlayStore;

  @NonNull
  public final LinearLayout tvSalesReport;

  @NonNull
  public final LinearLayout tvSettings;

  @NonNull
  public final AppCompatTextView tvSideMenuAppName;

  @NonNull
  public final TextView tvUpdateAppMsg;

  @NonNull
  public final LinearLayout tvUpdatePendingTransaction;

  @NonNull
  public final AppCompatTextView tvVersionName;

  /**
   * Only stores each argument and does no lookups or checks, which is why bind must finish all of
   * them first. The argument order must match bind's call exactly: many parameters share the
   * LinearLayout type, so a swap would still compile and silently store the wrong view in a field.
   */
  private ActivityMainV2Binding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull AppBarMainV2Binding includeViewAppBarMainV2,
      @NonNull AppCompatImageView ivAppLogo, @NonNull AppCompatImageView ivSideMenuAppLogo,
      @NonNull LinearLayout llSideMenuHeaderContainer,
      @NonNull LinearLayout llUpdateAppContainer, @NonNull NavigationView navigationView,
      @NonNull AppCompatTextView tvAppType, @NonNull LinearLayout tvAutoCall,
      @NonNull LinearLayout tvAvailableBalance, @NonNull LinearLayout tvBankDetails,
      @NonNull LinearLayout tvCollectPaymtList, @NonNull LinearLayout tvComplain,
      @NonNull LinearLayout tvComplainList, @NonNull LinearLayout tvCreateAgent,
      @NonNull LinearLayout tvDashboard, @NonNull LinearLayout tvEKYC,
      @NonNull AppCompatTextView tvEmail, @NonNull LinearLayout tvInternalWalletTransfer,
      @NonNull LinearLayout tvLanguage, @NonNull LinearLayout tvLedgerReport,
      @NonNull LinearLayout tvLogout, @NonNull LinearLayout tvMakePayment,
      @NonNull LinearLayout tvManagePin, @NonNull LinearLayout tvManualDebitCredit,
      @NonNull LinearLayout tvManualDebitCreditLedger,
      @NonNull LinearLayout tvMultipleBankAccount, @NonNull LinearLayout tvNotification,
      @NonNull LinearLayout tvPGPaynow, @NonNull LinearLayout tvPayOnlineReport,
      @NonNull LinearLayout tvPaymentQueue, @NonNull LinearLayout tvPaynowMTBReport,
      @NonNull TextView tvPlayStore, @NonNull LinearLayout tvSalesReport,
      @NonNull LinearLayout tvSettings, @NonNull AppCompatTextView tvSideMenuAppName,
      @NonNull TextView tvUpdateAppMsg, @NonNull LinearLayout tvUpdatePendingTransaction,
      @NonNull AppCompatTextView tvVersionName) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.includeViewAppBarMainV2 = includeViewAppBarMainV2;
    this.ivAppLogo = ivAppLogo;
    this.ivSideMenuAppLogo = ivSideMenuAppLogo;
    this.llSideMenuHeaderContainer = llSideMenuHeaderContainer;
    this.llUpdateAppContainer = llUpdateAppContainer;
    this.navigationView = navigationView;
    this.tvAppType = tvAppType;
    this.tvAutoCall = tvAutoCall;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvBankDetails = tvBankDetails;
    this.tvCollectPaymtList = tvCollectPaymtList;
    this.tvComplain = tvComplain;
    this.tvComplainList = tvComplainList;
    this.tvCreateAgent = tvCreateAgent;
    this.tvDashboard = tvDashboard;
    this.tvEKYC = tvEKYC;
    this.tvEmail = tvEmail;
    this.tvInternalWalletTransfer = tvInternalWalletTransfer;
    this.tvLanguage = tvLanguage;
    this.tvLedgerReport = tvLedgerReport;
    this.tvLogout = tvLogout;
    this.tvMakePayment = tvMakePayment;
    this.tvManagePin = tvManagePin;
    this.tvManualDebitCredit = tvManualDebitCredit;
    this.tvManualDebitCreditLedger = tvManualDebitCreditLedger;
    this.tvMultipleBankAccount = tvMultipleBankAccount;
    this.tvNotification = tvNotification;
    this.tvPGPaynow = tvPGPaynow;
    this.tvPayOnlineReport = tvPayOnlineReport;
    this.tvPaymentQueue = tvPaymentQueue;
    this.tvPaynowMTBReport = tvPaynowMTBReport;
    this.tvPlayStore = tvPlayStore;
    this.tvSalesReport = tvSalesReport;
    this.tvSettings = tvSettings;
    this.tvSideMenuAppName = tvSideMenuAppName;
    this.tvUpdateAppMsg = tvUpdateAppMsg;
    this.tvUpdatePendingTransaction = tvUpdatePendingTransaction;
    this.tvVersionName = tvVersionName;
  }

  /**
   * Narrowing the ViewBinding return type to DrawerLayout lets callers use drawer methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes get no parent to
    // produce layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; attaching is done by hand below. parent is still passed so the root's layout params
    // are generated for it.
    View root = inflater.inflate(R.layout.activity_main_v2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a DrawerLayout, whether inflated here or elsewhere; a
   * root of another class fails at the first cast with ClassCastException, before any lookup.
   */
  @NonNull
  public static ActivityMainV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Labeled block: each failed lookup breaks out to the throw that follows the block, and only a
    // full pass reaches the return inside. Example: if tvEmail and tvLogout are both absent, the
    // scan stops at tvEmail, so id still holds R.id.tvEmail and only that name appears in the
    // error.
    missingId: {
      // The root itself becomes the drawerLayout field, so it is neither searched for nor
      // null-checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.includeViewAppBarMainV2;
      View includeViewAppBarMainV2;
      // findChildViewById returns null when no view with this id is found under rootView. Here the
      // result stays a plain View because it is next passed to the included layout's own bind.
      includeViewAppBarMainV2 = ViewBindings.findChildViewById(rootView, id);
      if (includeViewAppBarMainV2 == null) {
        break missingId;
      }
      // The constructor gets this binding object, not the found view.
      AppBarMainV2Binding binding_includeViewAppBarMainV2 = AppBarMainV2Binding.bind(includeViewAppBarMainV2);

      // The order of these lookups has no effect on success; it only decides which id gets
      // reported when several are missing.
      id = R.id.ivAppLogo;
      // The generic result is cast to the declared local type on assignment. A view with this id
      // but of another class therefore throws ClassCastException instead of breaking to the
      // missing-view error.
      AppCompatImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.ivSideMenuAppLogo;
      AppCompatImageView ivSideMenuAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSideMenuAppLogo == null) {
        break missingId;
      }

      id = R.id.llSideMenuHeaderContainer;
      LinearLayout llSideMenuHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSideMenuHeaderContainer == null) {
        break missingId;
      }

      id = R.id.llUpdateAppContainer;
      LinearLayout llUpdateAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateAppContainer == null) {
        break missingId;
      }

      // NavigationView needs the Material components library on the classpath; the lookup itself
      // works like the others.
      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.tvAppType;
      AppCompatTextView tvAppType = ViewBindings.findChildViewById(rootView, id);
      if (tvAppType == null) {
        break missingId;
      }

      id = R.id.tvAutoCall;
      LinearLayout tvAutoCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoCall == null) {
        break missingId;
      }

      id = R.id.tvAvailableBalance;
      LinearLayout tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tvBankDetails;
      LinearLayout tvBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBankDetails == null) {
        break missingId;
      }

      id = R.id.tvCollectPaymtList;
      LinearLayout tvCollectPaymtList = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectPaymtList == null) {
        break missingId;
      }

      id = R.id.tvComplain;
      LinearLayout tvComplain = ViewBindings.findChildViewById(rootView, id);
      if (tvComplain == null) {
        break missingId;
      }

      id = R.id.tvComplainList;
      LinearLayout tvComplainList = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainList == null) {
        break missingId;
      }

      id = R.id.tvCreateAgent;
      LinearLayout tvCreateAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAgent == null) {
        break missingId;
      }

      id = R.id.tvDashboard;
      LinearLayout tvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboard == null) {
        break missingId;
      }

      id = R.id.tvEKYC;
      LinearLayout tvEKYC = ViewBindings.findChildViewById(rootView, id);
      if (tvEKYC == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvInternalWalletTransfer;
      LinearLayout tvInternalWalletTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalWalletTransfer == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      LinearLayout tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLedgerReport;
      LinearLayout tvLedgerReport = ViewBindings.findChildViewById(rootView, id);
      if (tvLedgerReport == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      LinearLayout tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvMakePayment;
      LinearLayout tvMakePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePayment == null) {
        break missingId;
      }

      id = R.id.tvManagePin;
      LinearLayout tvManagePin = ViewBindings.findChildViewById(rootView, id);
      if (tvManagePin == null) {
        break missingId;
      }

      id = R.id.tvManualDebitCredit;
      LinearLayout tvManualDebitCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvManualDebitCredit == null) {
        break missingId;
      }

      id = R.id.tvManualDebitCreditLedger;
      LinearLayout tvManualDebitCreditLedger = ViewBindings.findChildViewById(rootView, id);
      if (tvManualDebitCreditLedger == null) {
        break missingId;
      }

      id = R.id.tvMultipleBankAccount;
      LinearLayout tvMultipleBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleBankAccount == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      LinearLayout tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvPGPaynow;
      LinearLayout tvPGPaynow = ViewBindings.findChildViewById(rootView, id);
      if (tvPGPaynow == null) {
        break missingId;
      }

      id = R.id.tvPayOnlineReport;
      LinearLayout tvPayOnlineReport = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOnlineReport == null) {
        break missingId;
      }

      id = R.id.tvPaymentQueue;
      LinearLayout tvPaymentQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentQueue == null) {
        break missingId;
      }

      id = R.id.tvPaynowMTBReport;
      LinearLayout tvPaynowMTBReport = ViewBindings.findChildViewById(rootView, id);
      if (tvPaynowMTBReport == null) {
        break missingId;
      }

      // Declared as a plain TextView, as is tvUpdateAppMsg below, so any TextView subclass with
      // this id passes the cast.
      id = R.id.tvPlayStore;
      TextView tvPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayStore == null) {
        break missingId;
      }

      id = R.id.tvSalesReport;
      LinearLayout tvSalesReport = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesReport == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      LinearLayout tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvSideMenuAppName;
      AppCompatTextView tvSideMenuAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvSideMenuAppName == null) {
        break missingId;
      }

      id = R.id.tvUpdateAppMsg;
      TextView tvUpdateAppMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAppMsg == null) {
        break missingId;
      }

      id = R.id.tvUpdatePendingTransaction;
      LinearLayout tvUpdatePendingTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePendingTransaction == null) {
        break missingId;
      }

      // Last lookup; once it succeeds every required id has been found, and id is not read again.
      id = R.id.tvVersionName;
      AppCompatTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as drawerLayout, then the found views in
      // the constructor's parameter order.
      return new ActivityMainV2Binding((DrawerLayout) rootView, drawerLayout,
          binding_includeViewAppBarMainV2, ivAppLogo, ivSideMenuAppLogo, llSideMenuHeaderContainer,
          llUpdateAppContainer, navigationView, tvAppType, tvAutoCall, tvAvailableBalance,
          tvBankDetails, tvCollectPaymtList, tvComplain, tvComplainList, tvCreateAgent, tvDashboard,
          tvEKYC, tvEmail, tvInternalWalletTransfer, tvLanguage, tvLedgerReport, tvLogout,
          tvMakePayment, tvManagePin, tvManualDebitCredit, tvManualDebitCreditLedger,
          tvMultipleBankAccount, tvNotification, tvPGPaynow, tvPayOnlineReport, tvPaymentQueue,
          tvPaynowMTBReport, tvPlayStore, tvSalesReport, tvSettings, tvSideMenuAppName,
          tvUpdateAppMsg, tvUpdatePendingTransaction, tvVersionName);
    }
    // Reached only by a break, so id holds the first missing view's id; getResourceName turns it
    // into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required id therefore fails here, at bind time, rather than later
    // when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
