/*
 * Wraps the views of the activity_sor_ekyc_detail layout in typed final fields, so callers reach
 * them without repeated lookups. Callers either use inflate, which builds the layout and passes
 * its root to bind, or call bind on a view they already hold. bind looks up each required child by
 * id in a fixed order and wraps the toolbar include in its own binding. It fails with an exception
 * naming the first id it cannot find, so a returned instance has every field set.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obvoria.R;

public final class ActivitySorEkycDetailBinding implements ViewBinding {
  /**
   * The view handed to bind, returned by getRoot; it is not the same as the public rootView field,
   * which is a child found by the id rootView.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final AppCompatButton btnScanFinger;

  /**
   * Binding for the included toolbar, built from the include's view rather than stored as a bare
   * View.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  @NonNull
  public final AppCompatImageView ivRespImg;

  @NonNull
  public final RoundedImageView ivUserPhoto;

  @NonNull
  public final LinearLayout llRespContainer;

  @NonNull
  public final LinearLayout llUserInfoContainer;

  /**
   * A descendant whose id is rootView, not the layout root; getRoot returns rootLayout instead.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText tvInEditAadharCardNoDMTYB;

  @NonNull
  public final TextInputLayout tvInLayAadharCardNoDMTYB;

  @NonNull
  public final AppCompatTextView tvRespMsg;

  @NonNull
  public final AppCompatTextView tvUserAadharNo;

  @NonNull
  public final AppCompatTextView tvUserAddress;

  @NonNull
  public final AppCompatTextView tvUserCityStatePinCode;

  @NonNull
  public final AppCompatTextView tvUserDOB;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check.
   */
  private ActivitySorEkycDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatButton btnScanFinger, @NonNull ViewToolbarBinding includeViewToolbar,
      @NonNull AppCompatImageView ivRespImg, @NonNull RoundedImageView ivUserPhoto,
      @NonNull LinearLayout llRespContainer, @NonNull LinearLayout llUserInfoContainer,
      @NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull TextInputEditText tvInEditAadharCardNoDMTYB,
      @NonNull TextInputLayout tvInLayAadharCardNoDMTYB, @NonNull AppCompatTextView tvRespMsg,
      @NonNull AppCompatTextView tvUserAadharNo, @NonNull AppCompatTextView tvUserAddress,
      @NonNull AppCompatTextView tvUserCityStatePinCode, @NonNull AppCompatTextView tvUserDOB,
      @NonNull AppCompatTextView tvUserName) {
    this.rootLayout = rootLayout;
    this.btnScanFinger = btnScanFinger;
    this.includeViewToolbar = includeViewToolbar;
    this.ivRespImg = ivRespImg;
    this.ivUserPhoto = ivUserPhoto;
    this.llRespContainer = llRespContainer;
    this.llUserInfoContainer = llUserInfoContainer;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvInEditAadharCardNoDMTYB = tvInEditAadharCardNoDMTYB;
    this.tvInLayAadharCardNoDMTYB = tvInLayAadharCardNoDMTYB;
    this.tvRespMsg = tvRespMsg;
    this.tvUserAadharNo = tvUserAadharNo;
    this.tvUserAddress = tvUserAddress;
    this.tvUserCityStatePinCode = tvUserCityStatePinCode;
    this.tvUserDOB = tvUserDOB;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivitySorEkycDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, so parent only supplies layout params; the view is
   * added afterwards with addView, and bind works on the inflated root, not on parent. With
   * attachToParent true, parent must be non-null.
   */
  @NonNull
  public static ActivitySorEkycDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sor_ekyc_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the root of activity_sor_ekyc_detail and is a LinearLayout,
   * otherwise the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivitySorEkycDetailBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so the code after the block can name the lookup that
    // failed.
    int id;
    // Labeled block: any failed lookup breaks to the error path, and reaching the return means all
    // 16 lookups found a view.
    missingId: {
      id = R.id.btnScanFinger;
      AppCompatButton btnScanFinger = ViewBindings.findChildViewById(rootView, id);
      if (btnScanFinger == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      // Looked up as a plain View because only the nested binding needs its type, and a missing
      // include is reported here by its own id.
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // Runs after the null check, so the nested binding is never handed null.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.ivRespImg;
      AppCompatImageView ivRespImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRespImg == null) {
        break missingId;
      }

      id = R.id.ivUserPhoto;
      RoundedImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.llRespContainer;
      LinearLayout llRespContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRespContainer == null) {
        break missingId;
      }

      id = R.id.llUserInfoContainer;
      LinearLayout llUserInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfoContainer == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView1 because the parameter already uses rootView; it is searched for under the
      // parameter.
      LinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvInEditAadharCardNoDMTYB;
      TextInputEditText tvInEditAadharCardNoDMTYB = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAadharCardNoDMTYB == null) {
        break missingId;
      }

      id = R.id.tvInLayAadharCardNoDMTYB;
      TextInputLayout tvInLayAadharCardNoDMTYB = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAadharCardNoDMTYB == null) {
        break missingId;
      }

      id = R.id.tvRespMsg;
      AppCompatTextView tvRespMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRespMsg == null) {
        break missingId;
      }

      id = R.id.tvUserAadharNo;
      AppCompatTextView tvUserAadharNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAadharNo == null) {
        break missingId;
      }

      id = R.id.tvUserAddress;
      AppCompatTextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddress == null) {
        break missingId;
      }

      id = R.id.tvUserCityStatePinCode;
      AppCompatTextView tvUserCityStatePinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCityStatePinCode == null) {
        break missingId;
      }

      id = R.id.tvUserDOB;
      AppCompatTextView tvUserDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDOB == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The parameter becomes rootLayout, which getRoot returns, while rootView1 fills the public
      // rootView field.
      return new ActivitySorEkycDetailBinding((LinearLayout) rootView, btnScanFinger,
          binding_includeViewToolbar, ivRespImg, ivUserPhoto, llRespContainer, llUserInfoContainer,
          rootView1, scrollView, tvInEditAadharCardNoDMTYB, tvInLayAadharCardNoDMTYB, tvRespMsg,
          tvUserAadharNo, tvUserAddress, tvUserCityStatePinCode, tvUserDOB, tvUserName);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name. For example, if the scan button is the only missing view, the first check fails and
    // the message names the btnScanFinger entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
