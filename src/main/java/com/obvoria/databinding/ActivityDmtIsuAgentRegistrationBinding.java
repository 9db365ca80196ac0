/*
 * Wraps an inflated agent registration form layout and holds typed references to its root
 * LinearLayout and the child views the form uses, so callers reach each field without repeated id
 * lookups. Instances come only from inflate, which inflates the layout resource and hands the root
 * to bind. bind looks up each child by id in a fixed order, stops at the first one that is missing
 * and throws a NullPointerException naming it, and otherwise passes every found view to the
 * private constructor. The included toolbar is wrapped in its own ViewToolbarBinding rather than
 * kept as a raw View. All fields are final and set once, so a binding reflects the view tree as it
 * was when bind ran.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;
import com.obvoria.view.NonScrollListView;

/**
 * Most form fields come in matched pairs sharing a suffix, a TextInputEditText named tvInEdit… and
 * a TextInputLayout named tvInLay… (for example tvInEditPinCode and tvInLayPinCode), and several
 * address-related fields have a second copy ending in Shop, so one logical input usually means
 * touching two or four fields.
 */
public final class ActivityDmtIsuAgentRegistrationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to LinearLayout, so
   * a layout whose root is another type fails with a ClassCastException, but only after every
   * child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatCheckBox cbSameShopAddress;

  /**
   * This is a nested binding, not a View, so the toolbar's own children are reached through its
   * fields; it is created by ViewToolbarBinding.bind during this class's bind.
   */
  @NonNull
  public final ViewToolbarBinding includeViewToolbar;

  /**
   * NonScrollListView is a project type; like every typed field here, its type is fixed by the
   * assignment from the generic lookup in bind, so an XML element of an incompatible class under
   * this id fails with a ClassCastException there rather than a null.
   */
  @NonNull
  public final NonScrollListView lvPinCode;

  @NonNull
  public final NonScrollListView lvPinCodeShop;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The TextInputEditText fields hold the editable text widgets; the matching tvInLay… field of
   * the same suffix is the material TextInputLayout type, which is where hint and error display
   * live.
   */
  @NonNull
  public final TextInputEditText tvInEditAadharFirstName;

  @NonNull
  public final TextInputEditText tvInEditAadharLastName;

  @NonNull
  public final TextInputEditText tvInEditAadharMiddleName;

  @NonNull
  public final TextInputEditText tvInEditAddress;

  @NonNull
  public final TextInputEditText tvInEditAddressShop;

  @NonNull
  public final TextInputEditText tvInEditAlternateMobileNo;

  @NonNull
  public final TextInputEditText tvInEditCityName;

  @NonNull
  public final TextInputEditText tvInEditCityNameShop;

  @NonNull
  public final TextInputEditText tvInEditCompanyName;

  @NonNull
  public final TextInputEditText tvInEditDOB;

  @NonNull
  public final TextInputEditText tvInEditDistrictName;

  @NonNull
  public final TextInputEditText tvInEditDistrictNameShop;

  @NonNull
  public final TextInputEditText tvInEditEmailID;

  @NonNull
  public final TextInputEditText tvInEditMobileNo;

  @NonNull
  public final TextInputEditText tvInEditPanCardNo;

  @NonNull
  public final TextInputEditText tvInEditPinCode;

  @NonNull
  public final TextInputEditText tvInEditPinCodeShop;

  @NonNull
  public final TextInputEditText tvInEditStateName;

  @NonNull
  public final TextInputEditText tvInEditStateNameShop;

  @NonNull
  public final TextInputEditText tvInEditSubDistrictName;

  @NonNull
  public final TextInputEditText tvInEditSubDistrictNameShop;

  /**
   * The TextInputLayout fields are looked up after all the TextInputEditText fields in bind, which
   * is why a form missing both halves of a pair reports the edit id, not the layout id.
   */
  @NonNull
  public final TextInputLayout tvInLayAadharFirstName;

  @NonNull
  public final TextInputLayout tvInLayAadharLastName;

  @NonNull
  public final TextInputLayout tvInLayAadharMiddleName;

  @NonNull
  public final TextInputLayout tvInLayAddress;

  @NonNull
  public final TextInputLayout tvInLayAddressShop;

  @NonNull
  public final TextInputLayout tvInLayAlternateMobileNo;

  @NonNull
  public final TextInputLayout tvInLayCityName;

  @NonNull
  public final TextInputLayout tvInLayCityNameShop;

  @NonNull
  public final TextInputLayout tvInLayCompanyName;

  @NonNull
  public final TextInputLayout tvInLayDOB;

  @NonNull
  public final TextInputLayout tvInLayDistrictName;

  @NonNull
  public final TextInputLayout tvInLayDistrictNameShop;

  @NonNull
  public final TextInputLayout tvInLayEmailID;

  @NonNull
  public final TextInputLayout tvInLayMobileNo;

  @NonNull
  public final TextInputLayout tvInLayPanCardNo;

  @NonNull
  public final TextInputLayout tvInLayPinCode;

  @NonNull
  public final TextInputLayout tvInLayPinCodeShop;

  @NonNull
  public final TextInputLayout tvInLayStateName;

  @NonNull
  public final TextInputLayout tvInLayStateNameShop;

  @NonNull
  public final TextInputLayout tvInLaySubDistrictName;

  @NonNull
  public final TextInputLayout tvInLaySubDistrictNameShop;

  /**
   * Private so that the only path to an instance is bind, which guarantees every argument is
   * non-null; the parameter order must match the argument order in bind's final return, so adding
   * a view means adding a field, a parameter, an assignment here, a lookup in bind and an argument
   * in that call.
   */
  private ActivityDmtIsuAgentRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatCheckBox cbSameShopAddress,
      @NonNull ViewToolbarBinding includeViewToolbar, @NonNull NonScrollListView lvPinCode,
      @NonNull NonScrollListView lvPinCodeShop, @NonNull ScrollView scrollView,
      @NonNull TextInputEditText tvInEditAadharFirstName,
      @NonNull TextInputEditText tvInEditAadharLastName,
      @NonNull TextInputEditText tvInEditAadharMiddleName, @NonNull TextInputEditText tvInEditAddress,
      @NonNull TextInputEditText tvInEditAddressShop,
      @NonNull TextInputEditText tvInEditAlternateMobileNo,
      @NonNull TextInputEditText tvInEditCityName, @NonNull TextInputEditText tvInEditCityNameShop,
      @NonNull TextInputEditText tvInEditCompanyName, @NonNull TextInputEditText tvInEditDOB,
      @NonNull TextInputEditText tvInEditDistrictName,
      @NonNull TextInputEditText tvInEditDistrictNameShop,
      @NonNull TextInputEditText tvInEditEmailID, @NonNull TextInputEditText tvInEditMobileNo,
      @NonNull TextInputEditText tvInEditPanCardNo, @NonNull TextInputEditText tvInEditPinCode,
      @NonNull TextInputEditText tvInEditPinCodeShop, @NonNull TextInputEditText tvInEditStateName,
      @NonNull TextInputEditText tvInEditStateNameShop,
      @NonNull TextInputEditText tvInEditSubDistrictName,
      @NonNull TextInputEditText tvInEditSubDistrictNameShop,
      @NonNull TextInputLayout tvInLayAadharFirstName,
      @NonNull TextInputLayout tvInLayAadharLastName,
      @NonNull TextInputLayout tvInLayAadharMiddleName, @NonNull TextInputLayout tvInLayAddress,
      @NonNull TextInputLayout tvInLayAddressShop,
      @NonNull TextInputLayout tvInLayAlternateMobileNo, @NonNull TextInputLayout tvInLayCityName,
      @NonNull TextInputLayout tvInLayCityNameShop, @NonNull TextInputLayout tvInLayCompanyName,
      @NonNull TextInputLayout tvInLayDOB, @NonNull TextInputLayout tvInLayDistrictName,
      @NonNull TextInputLayout tvInLayDistrictNameShop, @NonNull TextInputLayout tvInLayEmailID,
      @NonNull TextInputLayout tvInLayMobileNo, @NonNull TextInputLayout tvInLayPanCardNo,
      @NonNull TextInputLayout tvInLayPinCode, @NonNull TextInputLayout tvInLayPinCodeShop,
      @NonNull TextInputLayout tvInLayStateName, @NonNull TextInputLayout tvInLayStateNameShop,
      @NonNull TextInputLayout tvInLaySubDistrictName,
      @NonNull TextInputLayout tvInLaySubDistrictNameShop) {
    // Plain assignments with no checks: the non-null guarantee comes entirely from bind having
    // broken out on any null before reaching the constructor.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbSameShopAddress = cbSameShopAddress;
    this.includeViewToolbar = includeViewToolbar;
    this.lvPinCode = lvPinCode;
    this.lvPinCodeShop = lvPinCodeShop;
    this.scrollView = scrollView;
    this.tvInEditAadharFirstName = tvInEditAadharFirstName;
    this.tvInEditAadharLastName = tvInEditAadharLastName;
    this.tvInEditAadharMiddleName = tvInEditAadharMiddleName;
    this.tvInEditAddress = tvInEditAddress;
    this.tvInEditAddressShop = tvInEditAddressShop;
    this.tvInEditAlternateMobileNo = tvInEditAlternateMobileNo;
    this.tvInEditCityName = tvInEditCityName;
    this.tvInEditCityNameShop = tvInEditCityNameShop;
    this.tvInEditCompanyName = tvInEditCompanyName;
    this.tvInEditDOB = tvInEditDOB;
    this.tvInEditDistrictName = tvInEditDistrictName;
    this.tvInEditDistrictNameShop = tvInEditDistrictNameShop;
    this.tvInEditEmailID = tvInEditEmailID;
    this.tvInEditMobileNo = tvInEditMobileNo;
    this.tvInEditPanCardNo = tvInEditPanCardNo;
    this.tvInEditPinCode = tvInEditPinCode;
    this.tvInEditPinCodeShop = tvInEditPinCodeShop;
    this.tvInEditStateName = tvInEditStateName;
    this.tvInEditStateNameShop = tvInEditStateNameShop;
    this.tvInEditSubDistrictName = tvInEditSubDistrictName;
    this.tvInEditSubDistrictNameShop = tvInEditSubDistrictNameShop;
    this.tvInLayAadharFirstName = tvInLayAadharFirstName;
    this.tvInLayAadharLastName = tvInLayAadharLastName;
    this.tvInLayAadharMiddleName = tvInLayAadharMiddleName;
    this.tvInLayAddress = tvInLayAddress;
    this.tvInLayAddressShop = tvInLayAddressShop;
    this.tvInLayAlternateMobileNo = tvInLayAlternateMobileNo;
    this.tvInLayCityName = tvInLayCityName;
    this.tvInLayCityNameShop = tvInLayCityNameShop;
    this.tvInLayCompanyName = tvInLayCompanyName;
    this.tvInLayDOB = tvInLayDOB;
    this.tvInLayDistrictName = tvInLayDistrictName;
    this.tvInLayDistrictNameShop = tvInLayDistrictNameShop;
    this.tvInLayEmailID = tvInLayEmailID;
    this.tvInLayMobileNo = tvInLayMobileNo;
    this.tvInLayPanCardNo = tvInLayPanCardNo;
    this.tvInLayPinCode = tvInLayPinCode;
    this.tvInLayPinCodeShop = tvInLayPinCodeShop;
    this.tvInLayStateName = tvInLayStateName;
    this.tvInLayStateNameShop = tvInLayStateNameShop;
    this.tvInLaySubDistrictName = tvInLaySubDistrictName;
    this.tvInLaySubDistrictNameShop = tvInLaySubDistrictNameShop;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, not a copy, so layout changes made through it are
    // visible in the window that shows it.
    return rootView;
  }

  /**
   * Convenience form with no parent and no attach; with a null parent the LayoutInflater cannot
   * resolve the root element's layout parameters against a container, so those parameters are
   * dropped until the view is added somewhere.
   */
  @NonNull
  public static ActivityDmtIsuAgentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtIsuAgentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below; LayoutInflater.inflate
    // with attach true would return the parent instead of the inflated root, and bind needs the
    // root itself. Passing the parent still lets the inflater build layout parameters for it.
    View root = inflater.inflate(R.layout.activity_dmt_isu_agent_registration, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because the addView call below
    // dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when a required view is missing the exception is
    // thrown after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, whether it came from inflate or from a
   * layout already on screen; lookups run in a fixed order and the first missing id decides the
   * exception message.
   */
  @NonNull
  public static ActivityDmtIsuAgentRegistrationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    // The labeled block lets every failed lookup jump straight to the shared error path after the
    // block, while the success path returns from inside it and never reaches that code.
    missingId: {
      // Assigning the id before each lookup is what keeps `id` pointing at the view that failed;
      // if the order were reversed, the message would name the previously found view instead.
      id = R.id.btnSubmit;
      // findChildViewById searches the root's descendants by id; its generic return type lets the
      // declared local type choose the widget class.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbSameShopAddress;
      AppCompatCheckBox cbSameShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbSameShopAddress == null) {
        break missingId;
      }

      id = R.id.includeViewToolbar;
      // The included toolbar is fetched as a plain View because it is not stored directly; only
      // its binding is kept.
      View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeViewToolbar == null) {
        break missingId;
      }
      // ViewToolbarBinding.bind applies its own required-view checks to the toolbar subtree, so a
      // missing toolbar child surfaces as that class's error, not as one naming an id from this
      // form.
      ViewToolbarBinding binding_includeViewToolbar = ViewToolbarBinding.bind(includeViewToolbar);

      id = R.id.lvPinCode;
      NonScrollListView lvPinCode = ViewBindings.findChildViewById(rootView, id);
      if (lvPinCode == null) {
        break missingId;
      }

      id = R.id.lvPinCodeShop;
      NonScrollListView lvPinCodeShop = ViewBindings.findChildViewById(rootView, id);
      if (lvPinCodeShop == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The edit-field lookups run in alphabetical order of their ids; for example, if both
      // tvInEditDOB and tvInEditEmailID are missing, the message names tvInEditDOB, because it is
      // checked first.
      id = R.id.tvInEditAadharFirstName;
      TextInputEditText tvInEditAadharFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAadharFirstName == null) {
        break missingId;
      }

      id = R.id.tvInEditAadharLastName;
      TextInputEditText tvInEditAadharLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAadharLastName == null) {
        break missingId;
      }

      id = R.id.tvInEditAadharMiddleName;
      TextInputEditText tvInEditAadharMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAadharMiddleName == null) {
        break missingId;
      }

      id = R.id.tvInEditAddress;
      TextInputEditText tvInEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAddress == null) {
        break missingId;
      }

      id = R.id.tvInEditAddressShop;
      TextInputEditText tvInEditAddressShop = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAddressShop == null) {
        break missingId;
      }

      id = R.id.tvInEditAlternateMobileNo;
      TextInputEditText tvInEditAlternateMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditAlternateMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInEditCityName;
      TextInputEditText tvInEditCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditCityName == null) {
        break missingId;
      }

      id = R.id.tvInEditCityNameShop;
      TextInputEditText tvInEditCityNameShop = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditCityNameShop == null) {
        break missingId;
      }

      id = R.id.tvInEditCompanyName;
      TextInputEditText tvInEditCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditCompanyName == null) {
        break missingId;
      }

      id = R.id.tvInEditDOB;
      TextInputEditText tvInEditDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditDOB == null) {
        break missingId;
      }

      id = R.id.tvInEditDistrictName;
      TextInputEditText tvInEditDistrictName = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditDistrictName == null) {
        break missingId;
      }

      id = R.id.tvInEditDistrictNameShop;
      TextInputEditText tvInEditDistrictNameShop = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditDistrictNameShop == null) {
        break missingId;
      }

      id = R.id.tvInEditEmailID;
      TextInputEditText tvInEditEmailID = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditEmailID == null) {
        break missingId;
      }

      id = R.id.tvInEditMobileNo;
      TextInputEditText tvInEditMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInEditPanCardNo;
      TextInputEditText tvInEditPanCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditPanCardNo == null) {
        break missingId;
      }

      id = R.id.tvInEditPinCode;
      TextInputEditText tvInEditPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditPinCode == null) {
        break missingId;
      }

      id = R.id.tvInEditPinCodeShop;
      TextInputEditText tvInEditPinCodeShop = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditPinCodeShop == null) {
        break missingId;
      }

      id = R.id.tvInEditStateName;
      TextInputEditText tvInEditStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditStateName == null) {
        break missingId;
      }

      id = R.id.tvInEditStateNameShop;
      TextInputEditText tvInEditStateNameShop = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditStateNameShop == null) {
        break missingId;
      }

      id = R.id.tvInEditSubDistrictName;
      TextInputEditText tvInEditSubDistrictName = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditSubDistrictName == null) {
        break missingId;
      }

      id = R.id.tvInEditSubDistrictNameShop;
      TextInputEditText tvInEditSubDistrictNameShop = ViewBindings.findChildViewById(rootView, id);
      if (tvInEditSubDistrictNameShop == null) {
        break missingId;
      }

      // From here the TextInputLayout lookups repeat the same pattern; reaching this point means
      // all of the edit fields, the lists, the scroll view and the toolbar were found.
      id = R.id.tvInLayAadharFirstName;
      TextInputLayout tvInLayAadharFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAadharFirstName == null) {
        break missingId;
      }

      id = R.id.tvInLayAadharLastName;
      TextInputLayout tvInLayAadharLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAadharLastName == null) {
        break missingId;
      }

      id = R.id.tvInLayAadharMiddleName;
      TextInputLayout tvInLayAadharMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAadharMiddleName == null) {
        break missingId;
      }

      id = R.id.tvInLayAddress;
      TextInputLayout tvInLayAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAddress == null) {
        break missingId;
      }

      id = R.id.tvInLayAddressShop;
      TextInputLayout tvInLayAddressShop = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAddressShop == null) {
        break missingId;
      }

      id = R.id.tvInLayAlternateMobileNo;
      TextInputLayout tvInLayAlternateMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayAlternateMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInLayCityName;
      TextInputLayout tvInLayCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayCityName == null) {
        break missingId;
      }

      id = R.id.tvInLayCityNameShop;
      TextInputLayout tvInLayCityNameShop = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayCityNameShop == null) {
        break missingId;
      }

      id = R.id.tvInLayCompanyName;
      TextInputLayout tvInLayCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayCompanyName == null) {
        break missingId;
      }

      id = R.id.tvInLayDOB;
      TextInputLayout tvInLayDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayDOB == null) {
        break missingId;
      }

      id = R.id.tvInLayDistrictName;
      TextInputLayout tvInLayDistrictName = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayDistrictName == null) {
        break missingId;
      }

      id = R.id.tvInLayDistrictNameShop;
      TextInputLayout tvInLayDistrictNameShop = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayDistrictNameShop == null) {
        break missingId;
      }

      id = R.id.tvInLayEmailID;
      TextInputLayout tvInLayEmailID = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayEmailID == null) {
        break missingId;
      }

      id = R.id.tvInLayMobileNo;
      TextInputLayout tvInLayMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayMobileNo == null) {
        break missingId;
      }

      id = R.id.tvInLayPanCardNo;
      TextInputLayout tvInLayPanCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayPanCardNo == null) {
        break missingId;
      }

      id = R.id.tvInLayPinCode;
      TextInputLayout tvInLayPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayPinCode == null) {
        break missingId;
      }

      id = R.id.tvInLayPinCodeShop;
      TextInputLayout tvInLayPinCodeShop = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayPinCodeShop == null) {
        break missingId;
      }

      id = R.id.tvInLayStateName;
      TextInputLayout tvInLayStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayStateName == null) {
        break missingId;
      }

      id = R.id.tvInLayStateNameShop;
      TextInputLayout tvInLayStateNameShop = ViewBindings.findChildViewById(rootView, id);
      if (tvInLayStateNameShop == null) {
        break missingId;
      }

      id = R.id.tvInLaySubDistrictName;
      TextInputLayout tvInLaySubDistrictName = ViewBindings.findChildViewById(rootView, id);
      if (tvInLaySubDistrictName == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local is non-null and the constructor call below cannot
      // receive a null.
      id = R.id.tvInLaySubDistrictNameShop;
      TextInputLayout tvInLaySubDistrictNameShop = ViewBindings.findChildViewById(rootView, id);
      if (tvInLaySubDistrictNameShop == null) {
        break missingId;
      }

      // The cast of rootView happens only here, on the success path, so a root of the wrong type
      // is reported as a ClassCastException rather than as a missing view.
      return new ActivityDmtIsuAgentRegistrationBinding((LinearLayout) rootView, btnSubmit,
          cbSameShopAddress, binding_includeViewToolbar, lvPinCode, lvPinCodeShop, scrollView,
          tvInEditAadharFirstName, tvInEditAadharLastName, tvInEditAadharMiddleName,
          tvInEditAddress, tvInEditAddressShop, tvInEditAlternateMobileNo, tvInEditCityName,
          tvInEditCityNameShop, tvInEditCompanyName, tvInEditDOB, tvInEditDistrictName,
          tvInEditDistrictNameShop, tvInEditEmailID, tvInEditMobileNo, tvInEditPanCardNo,
          tvInEditPinCode, tvInEditPinCodeShop, tvInEditStateName, tvInEditStateNameShop,
          tvInEditSubDistrictName, tvInEditSubDistrictNameShop, tvInLayAadharFirstName,
          tvInLayAadharLastName, tvInLayAadharMiddleName, tvInLayAddress, tvInLayAddressShop,
          tvInLayAlternateMobileNo, tvInLayCityName, tvInLayCityNameShop, tvInLayCompanyName,
          tvInLayDOB, tvInLayDistrictName, tvInLayDistrictNameShop, tvInLayEmailID, tvInLayMobileNo,
          tvInLayPanCardNo, tvInLayPinCode, tvInLayPinCodeShop, tvInLayStateName, tvInLayStateNameShop,
          tvInLaySubDistrictName, tvInLaySubDistrictNameShop);
    }
    // `id` still holds the value assigned just before the failing lookup; getResourceName turns it
    // into the readable resource name (package, type and entry) so the message identifies which
    // view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing an unchecked NullPointerException here makes a layout mismatch fail at inflate or
    // bind time instead of at some later use of a null field; callers that bind optional layouts
    // must catch it themselves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
