/*
 * Wraps the agent dashboard layout so callers get typed references to its fifteen required views
 * instead of searching the view tree themselves. The two inflate methods build the layout, attach
 * it to a parent on request, and then hand its root to bind. bind looks up each view by id in a
 * fixed order and builds the object only when every one is present. If any view is absent it
 * throws instead, naming the first missing id.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obvoria.R;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

/**
 * Each public field is set once in the constructor and can never be null once bind has returned,
 * so callers read these fields directly rather than calling findViewById.
 */
public final class FragmentDashboardAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewBannerContainer;

  @NonNull
  public final ImageCarousel carouselView;

  @NonNull
  public final RoundedImageView ivProfilePic;

  @NonNull
  public final LinearLayout llAddLimitContainer;

  @NonNull
  public final LinearLayout llPrimarySecondaryBalanceContainer;

  @NonNull
  public final LinearLayout llRefreshLimitContainer;

  @NonNull
  public final RelativeLayout relProfileContainer;

  @NonNull
  public final RecyclerView rvDashboard;

  @NonNull
  public final AppCompatTextView tvAgentName;

  @NonNull
  public final AppCompatTextView tvDashDistance;

  @NonNull
  public final AppCompatTextView tvDashUpdateKYC;

  @NonNull
  public final AppCompatTextView tvLastSyncTimeShow;

  @NonNull
  public final AppCompatTextView tvMsgBasedOnTime;

  @NonNull
  public final AppCompatTextView tvPrimaryBalance;

  @NonNull
  public final AppCompatTextView tvSecondaryBalance;

  /**
   * Private so that instances come only from bind, which has already checked every view; the
   * constructor itself checks nothing.
   */
  private FragmentDashboardAgentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewBannerContainer, @NonNull ImageCarousel carouselView,
      @NonNull RoundedImageView ivProfilePic, @NonNull LinearLayout llAddLimitContainer,
      @NonNull LinearLayout llPrimarySecondaryBalanceContainer,
      @NonNull LinearLayout llRefreshLimitContainer, @NonNull RelativeLayout relProfileContainer,
      @NonNull RecyclerView rvDashboard, @NonNull AppCompatTextView tvAgentName,
      @NonNull AppCompatTextView tvDashDistance, @NonNull AppCompatTextView tvDashUpdateKYC,
      @NonNull AppCompatTextView tvLastSyncTimeShow, @NonNull AppCompatTextView tvMsgBasedOnTime,
      @NonNull AppCompatTextView tvPrimaryBalance, @NonNull AppCompatTextView tvSecondaryBalance) {
    this.rootView = rootView;
    this.cardViewBannerContainer = cardViewBannerContainer;
    this.carouselView = carouselView;
    this.ivProfilePic = ivProfilePic;
    this.llAddLimitContainer = llAddLimitContainer;
    this.llPrimarySecondaryBalanceContainer = llPrimarySecondaryBalanceContainer;
    this.llRefreshLimitContainer = llRefreshLimitContainer;
    this.relProfileContainer = relProfileContainer;
    this.rvDashboard = rvDashboard;
    this.tvAgentName = tvAgentName;
    this.tvDashDistance = tvDashDistance;
    this.tvDashUpdateKYC = tvDashUpdateKYC;
    this.tvLastSyncTimeShow = tvLastSyncTimeShow;
    this.tvMsgBasedOnTime = tvMsgBasedOnTime;
    this.tvPrimaryBalance = tvPrimaryBalance;
    this.tvSecondaryBalance = tvSecondaryBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new tree gets no layout params from a container, and the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the parent is
    // passed only so the root gets layout params that fit that parent, and the next step does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_dashboard_agent, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after attachment, so if bind throws, the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardAgentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break carries the first missing id
    // out to the error below; falling through to the return means all fifteen views were found.
    missingId: {
      id = R.id.cardViewBannerContainer;
      // The result is cast to the variable's type, so a view with this id but a different class
      // throws ClassCastException rather than taking the missing-id path.
      CardView cardViewBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBannerContainer == null) {
        break missingId;
      }

      id = R.id.carouselView;
      ImageCarousel carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      RoundedImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.llAddLimitContainer;
      LinearLayout llAddLimitContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddLimitContainer == null) {
        break missingId;
      }

      id = R.id.llPrimarySecondaryBalanceContainer;
      LinearLayout llPrimarySecondaryBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPrimarySecondaryBalanceContainer == null) {
        break missingId;
      }

      id = R.id.llRefreshLimitContainer;
      LinearLayout llRefreshLimitContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshLimitContainer == null) {
        break missingId;
      }

      id = R.id.relProfileContainer;
      RelativeLayout relProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (relProfileContainer == null) {
        break missingId;
      }

      id = R.id.rvDashboard;
      RecyclerView rvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboard == null) {
        break missingId;
      }

      id = R.id.tvAgentName;
      AppCompatTextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tvDashDistance;
      AppCompatTextView tvDashDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDashDistance == null) {
        break missingId;
      }

      id = R.id.tvDashUpdateKYC;
      AppCompatTextView tvDashUpdateKYC = ViewBindings.findChildViewById(rootView, id);
      if (tvDashUpdateKYC == null) {
        break missingId;
      }

      id = R.id.tvLastSyncTimeShow;
      AppCompatTextView tvLastSyncTimeShow = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSyncTimeShow == null) {
        break missingId;
      }

      id = R.id.tvMsgBasedOnTime;
      AppCompatTextView tvMsgBasedOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgBasedOnTime == null) {
        break missingId;
      }

      id = R.id.tvPrimaryBalance;
      AppCompatTextView tvPrimaryBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryBalance == null) {
        break missingId;
      }

      id = R.id.tvSecondaryBalance;
      AppCompatTextView tvSecondaryBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryBalance == null) {
        break missingId;
      }

      // The root is cast without a check, so a top-level view that is not a LinearLayout throws
      // ClassCastException even after every lookup has succeeded.
      return new FragmentDashboardAgentBinding((LinearLayout) rootView, cardViewBannerContainer,
          carouselView, ivProfilePic, llAddLimitContainer, llPrimarySecondaryBalanceContainer,
          llRefreshLimitContainer, relProfileContainer, rvDashboard, tvAgentName, tvDashDistance,
          tvDashUpdateKYC, tvLastSyncTimeShow, tvMsgBasedOnTime, tvPrimaryBalance,
          tvSecondaryBalance);
    }
    // Reached only through a break. Checking stops at the first gap, so if both rvDashboard and
    // tvAgentName are missing, only rvDashboard is reported; getResourceName turns the integer id
    // into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
