/*
 * Wraps an inflated transaction history layout whose root is a LinearLayout and exposes fifteen
 * child views. These are four text inputs, a search icon, three row containers, a RadioGroup,
 * three radio buttons and three error labels. The inflate overloads create the view and hand it to
 * bind, and bind can also be called directly on an existing view. bind looks up each child by
 * resource ID, throws on the first one missing, and passes all of them to the private constructor,
 * which stores them in final fields.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.obvoria.R;

public final class ViewTransRadioHistoryBinding implements ViewBinding {

    /**
     * Private and reached through getRoot; typed LinearLayout because bind casts the bound view to
     * that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputEditText etFromDate;

    @NonNull
    public final TextInputEditText etMobileNo;

    @NonNull
    public final TextInputEditText etToDate;

    @NonNull
    public final TextInputEditText etTransID;

    /**
     * Declared as a plain ImageView, so any ImageView subclass placed in the layout under this ID
     * satisfies the lookup.
     */
    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout llDateContainer;

    @NonNull
    public final LinearLayout llMobileNoContainer;

    @NonNull
    public final LinearLayout llTransIdContainer;

    /**
     * The three radio buttons are held as separate fields. This class does not link them to
     * radioGroup and attaches no listeners.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton rbtnDate;

    @NonNull
    public final RadioButton rbtnMobileNo;

    @NonNull
    public final RadioButton rbtnTransId;

    /**
     * There is one error label per input row: date, mobile number and transaction ID. Field names
     * match the layout IDs, so tvErrTrandID is looked up under exactly that spelling.
     */
    @NonNull
    public final TextView tvErrDate;

    @NonNull
    public final TextView tvErrMobileNo;

    @NonNull
    public final TextView tvErrTrandID;

    /**
     * Only stores the references. Adding a view means a new field, a parameter, an assignment and
     * an argument in the final call in bind.
     */
    private ViewTransRadioHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputEditText etFromDate, @NonNull TextInputEditText etMobileNo,
            @NonNull TextInputEditText etToDate, @NonNull TextInputEditText etTransID,
            @NonNull ImageView ivSearch, @NonNull LinearLayout llDateContainer,
            @NonNull LinearLayout llMobileNoContainer,
            @NonNull LinearLayout llTransIdContainer, @NonNull RadioGroup radioGroup,
            @NonNull RadioButton rbtnDate, @NonNull RadioButton rbtnMobileNo,
            @NonNull RadioButton rbtnTransId, @NonNull TextView tvErrDate,
            @NonNull TextView tvErrMobileNo, @NonNull TextView tvErrTrandID) {
        this.rootView = rootView;
        this.etFromDate = etFromDate;
        this.etMobileNo = etMobileNo;
        this.etToDate = etToDate;
        this.etTransID = etTransID;
        this.ivSearch = ivSearch;
        this.llDateContainer = llDateContainer;
        this.llMobileNoContainer = llMobileNoContainer;
        this.llTransIdContainer = llTransIdContainer;
        this.radioGroup = radioGroup;
        this.rbtnDate = rbtnDate;
        this.rbtnMobileNo = rbtnMobileNo;
        this.rbtnTransId = rbtnTransId;
        this.tvErrDate = tvErrDate;
        this.tvErrMobileNo = tvErrMobileNo;
        this.tvErrTrandID = tvErrTrandID;
    }

    /**
     * Returns the LinearLayout that bind received, the same object on every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent-derived layout params and stays
     * detached.
     */
    @NonNull
    public static ViewTransRadioHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTransRadioHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root rather than the parent,
        // while a non-null parent still supplies layout params. Attachment, when requested, is a
        // separate addView call after this.
        View root = inflater.inflate(R.layout.view_trans_radio_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a failed lookup leaves the root already added to the
        // parent.
        return bind(root);
    }

    /**
     * Checks fifteen IDs in declaration order. The first one that findChildViewById cannot find
     * under rootView raises a NullPointerException whose message ends with that ID's resource
     * name, and no later ID is checked. For example, a layout without etFromDate fails on the
     * first lookup.
     */
    @NonNull
    public static ViewTransRadioHistoryBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and read again only to build the error message,
        // which keeps the message tied to the current lookup.
        int id = R.id.etFromDate;
        TextInputEditText etFromDate =
                ViewBindings.findChildViewById(rootView, id);
        if (etFromDate == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        id = R.id.etMobileNo;
        TextInputEditText etMobileNo =
                ViewBindings.findChildViewById(rootView, id);
        if (etMobileNo == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        id = R.id.etToDate;
        TextInputEditText etToDate =
                ViewBindings.findChildViewById(rootView, id);
        if (etToDate == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        id = R.id.etTransID;
        TextInputEditText etTransID =
                ViewBindings.findChildViewById(rootView, id);
        if (etTransID == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        id = R.id.ivSearch;
        ImageView ivSearch =
                ViewBindings.findChildViewById(rootView, id);
        if (ivSearch == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        id = R.id.llDateContainer;
        LinearLayout llDateContainer =
                ViewBindings.findChildViewById(rootView, id);
        if (llDateContainer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        id = R.id.llMobileNoContainer;
        LinearLayout llMobileNoContainer =
                ViewBindings.findChildViewById(rootView, id);
        if (llMobileNoContainer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        id = R.id.llTransIdContainer;
        LinearLayout llTransIdContainer =
                ViewBindings.findChildViewById(rootView, id);
        if (llTransIdContainer == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        // A view under this ID that is not a RadioGroup fails at this assignment with
        // ClassCastException, because the generic return of findChildViewById is cast to the
        // declared type here.
        id = R.id.radioGroup;
        RadioGroup radioGroup =
                ViewBindings.findChildViewById(rootView, id);
        if (radioGroup == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        id = R.id.rbtnDate;
        RadioButton rbtnDate =
                ViewBindings.findChildViewById(rootView, id);
        if (rbtnDate == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        id = R.id.rbtnMobileNo;
        RadioButton rbtnMobileNo =
                ViewBindings.findChildViewById(rootView, id);
        if (rbtnMobileNo == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        id = R.id.rbtnTransId;
        RadioButton rbtnTransId =
                ViewBindings.findChildViewById(rootView, id);
        if (rbtnTransId == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvErrDate;
        TextView tvErrDate =
                ViewBindings.findChildViewById(rootView, id);
        if (tvErrDate == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvErrMobileNo;
        TextView tvErrMobileNo =
                ViewBindings.findChildViewById(rootView, id);
        if (tvErrMobileNo == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        // This is the last check; reaching the return below means all fifteen children were
        // present and of their declared types.
        id = R.id.tvErrTrandID;
        TextView tvErrTrandID =
                ViewBindings.findChildViewById(rootView, id);
        if (tvErrTrandID == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        // rootView is cast to LinearLayout only here, so a root of another type passes every
        // lookup and then throws ClassCastException. The argument order must match the
        // constructor, because many arguments share a type and a swap would still compile.
        return new ViewTransRadioHistoryBinding((LinearLayout) rootView, etFromDate, etMobileNo,
                etToDate, etTransID, ivSearch, llDateContainer, llMobileNoContainer,
                llTransIdContainer, radioGroup, rbtnDate, rbtnMobileNo, rbtnTransId, tvErrDate,
                tvErrMobileNo, tvErrTrandID);
    }
}
