/*
 * Holds typed references to the views of one registration screen layout, so activity code reaches
 * them as fields instead of looking each up by ID. Either inflate overload creates the view tree
 * and passes its root to bind, which is the only path that builds an instance; bind can also be
 * called directly on a tree inflated elsewhere. bind searches the tree for each required ID in a
 * fixed order and, only when all are present, hands them to the private constructor. An absent
 * view stops the search and raises an exception naming that ID, so a returned binding never holds
 * a null field.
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
 * Instances are immutable: every field is final and set once in the constructor, so a binding
 * stays tied to the one view tree it was built from. Binding a different tree needs a new call to
 * bind or inflate.
 */
public final class ActivityDmt2NsdlAgentRegistrationBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the return type to LinearLayout;
     * bind casts the root it is given to this type, so a tree whose root is another view class
     * fails with a ClassCastException and no instance is created.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is marked NonNull, a promise kept by bind, which returns only after each
     * lookup has found a view; callers can use these fields without null checks.
     */
    @NonNull
    public final AppCompatButton btnSubmit;

    /**
     * Checkbox found under the ID cbSameShopAddress; this class only exposes it, and any link
     * between its checked state and the Shop fields belongs to calling code.
     */
    @NonNull
    public final AppCompatCheckBox cbSameShopAddress;

    /**
     * Unlike the other fields, this one is a nested binding: bind finds the include's root view by
     * ID and wraps it with ViewToolbarBinding.bind, so the toolbar's own children are reached
     * through this object.
     */
    @NonNull
    public final ViewToolbarBinding includeViewToolbar;

    /**
     * Typed as NonScrollListView; the found view is assigned to this type with no check in this
     * file other than the cast Java applies, so the view under this ID must be a NonScrollListView
     * or a subclass.
     */
    @NonNull
    public final NonScrollListView lvPinCode;

    /**
     * bind looks up lvPinCode before this one, so if both lists are absent the error names
     * lvPinCode.
     */
    @NonNull
    public final NonScrollListView lvPinCodeShop;

    /**
     * Found as a descendant of the root, not as the root itself, because findChildViewById
     * searches the root's children; the root stays the LinearLayout held in rootView.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Each TextInputEditText field has a TextInputLayout field with the same suffix further down;
     * error and hint display are TextInputLayout features, so code that sets them works on the
     * layout fields, and code that reads typed text works on these.
     */
    @NonNull
    public final TextInputEditText tvInEditAadharFirstName;

    @NonNull
    public final TextInputEditText tvInEditAadharLastName;

    @NonNull
    public final TextInputEditText tvInEditAadharMiddleName;

    @NonNull
    public final TextInputEditText tvInEditAddress;

    /**
     * Names ending in Shop repeat the address, city, district, sub-district, state and pin code
     * fields under a second set of IDs; each needs its own lookup in bind, and code that copies
     * between the two sets must use matching pairs.
     */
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
     * bind looks up all 21 TextInputLayout fields only after all 21 TextInputEditText fields, so
     * when both the edit and layout view for one suffix are absent, the error names the edit
     * view's ID.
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
     * Private, so bind is the only way to obtain an instance; it takes the 49 references in the
     * same order as the field declarations and does no checks of its own, relying on bind having
     * rejected nulls.
     */
    private ActivityDmt2NsdlAgentRegistrationBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnSubmit, @NonNull AppCompatCheckBox cbSameShopAddress,
            @NonNull ViewToolbarBinding includeViewToolbar, @NonNull NonScrollListView lvPinCode,
            @NonNull NonScrollListView lvPinCodeShop, @NonNull ScrollView scrollView,
            @NonNull TextInputEditText tvInEditAadharFirstName,
            @NonNull TextInputEditText tvInEditAadharLastName,
            @NonNull TextInputEditText tvInEditAadharMiddleName,
            @NonNull TextInputEditText tvInEditAddress, @NonNull TextInputEditText tvInEditAddressShop,
            @NonNull TextInputEditText tvInEditAlternateMobileNo,
            @NonNull TextInputEditText tvInEditCityName, @NonNull TextInputEditText tvInEditCityNameShop,
            @NonNull TextInputEditText tvInEditCompanyName, @NonNull TextInputEditText tvInEditDOB,
            @NonNull TextInputEditText tvInEditDistrictName,
            @NonNull TextInputEditText tvInEditDistrictNameShop,
            @NonNull TextInputEditText tvInEditEmailID, @NonNull TextInputEditText tvInEditMobileNo,
            @NonNull TextInputEditText tvInEditPanCardNo, @NonNull TextInputEditText tvInEditPinCode,
            @NonNull TextInputEditText tvInEditPinCodeShop,
            @NonNull TextInputEditText tvInEditStateName,
            @NonNull TextInputEditText tvInEditStateNameShop,
            @NonNull TextInputEditText tvInEditSubDistrictName,
            @NonNull TextInputEditText tvInEditSubDistrictNameShop,
            @NonNull TextInputLayout tvInLayAadharFirstName,
            @NonNull TextInputLayout tvInLayAadharLastName,
            @NonNull TextInputLayout tvInLayAadharMiddleName, @NonNull TextInputLayout tvInLayAddress,
            @NonNull TextInputLayout tvInLayAddressShop, @NonNull TextInputLayout tvInLayAlternateMobileNo,
            @NonNull TextInputLayout tvInLayCityName, @NonNull TextInputLayout tvInLayCityNameShop,
            @NonNull TextInputLayout tvInLayCompanyName, @NonNull TextInputLayout tvInLayDOB,
            @NonNull TextInputLayout tvInLayDistrictName,
            @NonNull TextInputLayout tvInLayDistrictNameShop, @NonNull TextInputLayout tvInLayEmailID,
            @NonNull TextInputLayout tvInLayMobileNo, @NonNull TextInputLayout tvInLayPanCardNo,
            @NonNull TextInputLayout tvInLayPinCode, @NonNull TextInputLayout tvInLayPinCodeShop,
            @NonNull TextInputLayout tvInLayStateName, @NonNull TextInputLayout tvInLayStateNameShop,
            @NonNull TextInputLayout tvInLaySubDistrictName,
            @NonNull TextInputLayout tvInLaySubDistrictNameShop) {
        // Plain assignments whose order has no effect; adding a view means adding a field, a
        // parameter here, an assignment, and a lookup plus argument in bind, all four kept in
        // step.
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

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout given to the constructor, the top of the inflated tree, which
        // is the view to install as screen content.
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the layout_ attributes on the root have no
     * parent to build layout params from; suited to a caller that installs the root itself.
     */
    @NonNull
    public static ActivityDmt2NsdlAgentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach false and adds the root afterwards, so a given parent still
     * supplies layout params from the XML layout_ attributes while the value returned is built
     * from the new root. A true attachToParent needs a non-null parent, since addView is called on
     * it directly.
     */
    @NonNull
    public static ActivityDmt2NsdlAgentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here matters: with true, LayoutInflater.inflate returns the parent instead
        // of the new root, and bind would then search and cast the parent.
        View root = inflater.inflate(R.layout.activity_dmt2_nsdl_agent_registration, parent, false);
        if (attachToParent) {
            // addView with no index appends the root after the parent's existing children.
            parent.addView(root);
        }
        // bind runs after any attach, so if it throws for a missing view the root has already been
        // added to the parent and stays there.
        return bind(root);
    }

    /**
     * Works on any root view, whether inflated by the overloads above or elsewhere; the root's
     * descendants must include every ID looked up below, and the root must be a LinearLayout.
     */
    @NonNull
    public static ActivityDmt2NsdlAgentRegistrationBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block lets each failed lookup jump past the success path with break; on
        // success the block ends in a return, so the code after it runs only after a break. id is
        // declared outside the block so it still holds the failing ID after the jump.
        missingId: {
            // Each lookup sets id before searching, so at any break id names exactly the view that
            // was not found.
            id = R.id.btnSubmit;
            // findChildViewById is generic, so the cast to AppCompatButton happens on assignment;
            // a view of another class under this ID fails here with a ClassCastException rather
            // than the missing-view error.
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
            // Fetched as a plain View because only its presence is checked here; typed access to
            // the toolbar's children comes through the nested binding.
            View includeViewToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeViewToolbar == null) {
                break missingId;
            }
            // Bound right away, before the remaining lookups, so the nested binding exists by the
            // time the constructor is called; the binding, not the include's View, goes into the
            // field.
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

            // Worked example: with a layout that lacks only tvInEditDOB, the fifteen lookups
            // before it succeed, the sixteenth returns null, and the method throws naming that ID;
            // no later lookups run, so a second absent view is not reported in the same message.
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

            // The TextInputLayout lookups start here, in the same order as their fields.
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

            // Last lookup; getting past this check means all 48 public fields have been found.
            id = R.id.tvInLaySubDistrictNameShop;
            TextInputLayout tvInLaySubDistrictNameShop = ViewBindings.findChildViewById(rootView, id);
            if (tvInLaySubDistrictNameShop == null) {
                break missingId;
            }

            // The parameter type View accepts any root, so a root of another class fails this
            // LinearLayout cast with a ClassCastException even when every child was found.
            return new ActivityDmt2NsdlAgentRegistrationBinding((LinearLayout) rootView, btnSubmit,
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
                    tvInLayPanCardNo, tvInLayPinCode, tvInLayPinCodeShop, tvInLayStateName,
                    tvInLayStateNameShop, tvInLaySubDistrictName, tvInLaySubDistrictNameShop);
        }
        // Reached only after a break; getResourceName turns the numeric ID into its full
        // package:type/entry name, which in the example above ends in id/tvInEditDOB.
        String missingId = rootView.getResources().getResourceName(id);
        // concat appends the resource name to the fixed prefix, giving text such as "Missing
        // required view with ID: " followed by the package, then :id/btnSubmit when the button is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
