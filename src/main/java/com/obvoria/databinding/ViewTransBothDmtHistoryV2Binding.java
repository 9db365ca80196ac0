/*
 * Wraps an inflated history filter layout whose root is a LinearLayout. It exposes the search
 * icon, the row containers, five radio buttons, two segmented groups, a date error label and four
 * text inputs with their enclosing layouts as final fields. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated view to bind, and both paths
 * end in bind. bind looks up every child by its resource ID and fails fast if any one is absent.
 * The constructor is private, so bind is the only place an instance is built, and every field is
 * set once.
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
 * Holds no state beyond the view references; an instance belongs to the view tree it was bound
 * from.
 */
public final class ViewTransBothDmtHistoryV2Binding implements ViewBinding {

    /**
     * Kept private and reached only through getRoot; typed as LinearLayout because bind casts the
     * view it receives to that type before constructing.
     */
    @NonNull
    private final LinearLayout rootView;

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

    /**
     * Two separate SegmentedGroup widgets are held. Nothing here ties any radio button field to
     * either group, so which buttons sit in which group is decided by the layout alone.
     */
    @NonNull
    public final SegmentedGroup segmentGroup;

    @NonNull
    public final SegmentedGroup segmentGroupFilter;

    /**
     * The only error label in this binding; there is no matching label for the mobile number or
     * transaction ID rows.
     */
    @NonNull
    public final TextView tvErrDate;

    /**
     * Each TextInputEditText field has a matching TextInputLayout field further down (FromDate,
     * MobileNo, ToDate, TransID). A caller can read the text from the edit field and set hints or
     * errors on its layout.
     */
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
     * Receives views that bind has already found and checked, and only stores them. A new view
     * needs a field, a parameter here, an assignment below and an argument in the final call in
     * bind.
     */
    private ViewTransBothDmtHistoryV2Binding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivSearch, @NonNull LinearLayout llDateContainer,
            @NonNull LinearLayout llMobileNoContainer,
            @NonNull LinearLayout llMobileWebFilterContainer,
            @NonNull LinearLayout llTransIdContainer, @NonNull RadioButton rbtnDate,
            @NonNull RadioButton rbtnMobile, @NonNull RadioButton rbtnMobileNo,
            @NonNull RadioButton rbtnTransId, @NonNull RadioButton rbtnWeb,
            @NonNull SegmentedGroup segmentGroup, @NonNull SegmentedGroup segmentGroupFilter,
            @NonNull TextView tvErrDate, @NonNull TextInputEditText tvInEditFromDate,
            @NonNull TextInputEditText tvInEditMobileNo, @NonNull TextInputEditText tvInEditToDate,
            @NonNull TextInputEditText tvInEditTransID,
            @NonNull TextInputLayout tvInLayFromDate, @NonNull TextInputLayout tvInLayMobileNo,
            @NonNull TextInputLayout tvInLayToDate, @NonNull TextInputLayout tvInLayTransID) {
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

    /**
     * Satisfies ViewBinding.getRoot by returning the same LinearLayout on every call; this is the
     * view a caller attaches to a window or parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload for a detached view. With a null parent and attachToParent false, the
     * root gets no layout params from a parent and is not added anywhere.
     */
    @NonNull
    public static ViewTransBothDmtHistoryV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTransBothDmtHistoryV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching is requested. The parent,
        // if given, only supplies layout params here, and inflate returns the layout root itself
        // rather than the parent; attaching is done explicitly below.
        View root = inflater.inflate(R.layout.view_trans_both_dmt_history_v2, parent, false);
        // When attachToParent is true, addView appends the root as the parent's last child, before
        // any view is looked up.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attachment, so a missing child ID throws only after the root has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Resolves twenty-one child views in a fixed order and throws NullPointerException at the
     * first one not found, naming its resource entry. If all are found, it casts rootView to
     * LinearLayout, so a root of any other type throws ClassCastException only after every lookup
     * has passed.
     */
    @NonNull
    public static ViewTransBothDmtHistoryV2Binding bind(@NonNull View rootView) {
        // One id variable is reused for every lookup, so each error message is built from the ID
        // that was just searched for. findChildViewById searches the views under rootView and
        // returns null when none has that ID.
        int id = R.id.ivSearch;
        AppCompatImageView ivSearch =
                ViewBindings.findChildViewById(rootView, id);
        // Example: if the layout lacks ivSearch, getResourceName turns R.id.ivSearch into a full
        // name of the form package:id/ivSearch. The message then reads "Missing required view with
        // ID: " followed by that name, and no later lookup runs.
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

        id = R.id.llMobileWebFilterContainer;
        LinearLayout llMobileWebFilterContainer =
                ViewBindings.findChildViewById(rootView, id);
        if (llMobileWebFilterContainer == null) {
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

        id = R.id.rbtnDate;
        RadioButton rbtnDate =
                ViewBindings.findChildViewById(rootView, id);
        if (rbtnDate == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        id = R.id.rbtnMobile;
        RadioButton rbtnMobile =
                ViewBindings.findChildViewById(rootView, id);
        if (rbtnMobile == null) {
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

        id = R.id.rbtnWeb;
        RadioButton rbtnWeb =
                ViewBindings.findChildViewById(rootView, id);
        if (rbtnWeb == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        // The generic result of findChildViewById is cast to the declared type at this assignment.
        // A view that has this ID but a different class therefore fails here with
        // ClassCastException instead of yielding null.
        id = R.id.segmentGroup;
        SegmentedGroup segmentGroup =
                ViewBindings.findChildViewById(rootView, id);
        if (segmentGroup == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        id = R.id.segmentGroupFilter;
        SegmentedGroup segmentGroupFilter =
                ViewBindings.findChildViewById(rootView, id);
        if (segmentGroupFilter == null) {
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

        id = R.id.tvInEditFromDate;
        TextInputEditText tvInEditFromDate =
                ViewBindings.findChildViewById(rootView, id);
        if (tvInEditFromDate == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvInEditMobileNo;
        TextInputEditText tvInEditMobileNo =
                ViewBindings.findChildViewById(rootView, id);
        if (tvInEditMobileNo == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvInEditToDate;
        TextInputEditText tvInEditToDate =
                ViewBindings.findChildViewById(rootView, id);
        if (tvInEditToDate == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvInEditTransID;
        TextInputEditText tvInEditTransID =
                ViewBindings.findChildViewById(rootView, id);
        if (tvInEditTransID == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        // These four TextInputLayout lookups mirror the four TextInputEditText lookups above; both
        // members of each pair must exist for bind to succeed.
        id = R.id.tvInLayFromDate;
        TextInputLayout tvInLayFromDate =
                ViewBindings.findChildViewById(rootView, id);
        if (tvInLayFromDate == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvInLayMobileNo;
        TextInputLayout tvInLayMobileNo =
                ViewBindings.findChildViewById(rootView, id);
        if (tvInLayMobileNo == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvInLayToDate;
        TextInputLayout tvInLayToDate =
                ViewBindings.findChildViewById(rootView, id);
        if (tvInLayToDate == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        id = R.id.tvInLayTransID;
        TextInputLayout tvInLayTransID =
                ViewBindings.findChildViewById(rootView, id);
        if (tvInLayTransID == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + rootView.getResources().getResourceName(id));
        }

        // The root is cast only here, after every child has been found. The arguments must follow
        // the constructor's parameter order exactly: several share a type (five LinearLayouts
        // counting the root, five RadioButtons, four edit fields, four layouts), so swapping two
        // of them would still compile.
        return new ViewTransBothDmtHistoryV2Binding((LinearLayout) rootView, ivSearch,
                llDateContainer, llMobileNoContainer, llMobileWebFilterContainer, llTransIdContainer,
                rbtnDate, rbtnMobile, rbtnMobileNo, rbtnTransId, rbtnWeb, segmentGroup,
                segmentGroupFilter, tvErrDate, tvInEditFromDate, tvInEditMobileNo, tvInEditToDate,
                tvInEditTransID, tvInLayFromDate, tvInLayMobileNo, tvInLayToDate, tvInLayTransID);
    }
}
