/*
 * Gives typed, non-null access to the eighteen child views of the list_item_yb_trans_history
 * layout under a LinearLayout root: five LinearLayouts and thirteen TextViews. Both inflate
 * overloads create the tree and hand it to bind, which also works on a tree inflated elsewhere.
 * bind checks the children one by one in a fixed order and constructs the binding only after all
 * eighteen were found, throwing on the first missing id. Callers can therefore use any field
 * without a null check. The binding only stores references and leaves the views unchanged.
 */
package com.obvoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvoria.R;

/**
 * Maps {@code list_item_yb_trans_history.xml}.
 */
public final class ListItemYbTransHistoryBinding implements ViewBinding {

    /**
     * The layout root, returned by getRoot. bind casts the view it receives to LinearLayout, so a
     * root of another class cannot produce an instance.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView lblBeneDetails;
    @NonNull public final LinearLayout llBeneContainer;
    /**
     * The five ll fields are LinearLayout children found by their own ids. llRRN and tvRRN are
     * separate ids, each with its own lookup, so the layout must declare both.
     */
    @NonNull public final LinearLayout llMOSTransId;
    @NonNull public final LinearLayout llRRN;
    @NonNull public final LinearLayout llSender;
    @NonNull public final LinearLayout llYBTransId;
    @NonNull public final TextView tvAccName;
    @NonNull public final TextView tvAccNo;
    @NonNull public final TextView tvAmount;
    @NonNull public final TextView tvBeneMobileNo;
    @NonNull public final TextView tvBeneName;
    @NonNull public final TextView tvClientTransId;
    @NonNull public final TextView tvCreatedDate;
    @NonNull public final TextView tvRRN;
    @NonNull public final TextView tvSenderMobileNo;
    @NonNull public final TextView tvTransStatus;
    @NonNull public final TextView tvUpdateStatus;
    @NonNull public final TextView tvYBTransId;

    /**
     * Private, so only bind calls it, and only with arguments already checked for null. Most
     * parameters share the TextView type, so the argument order in bind's call must match this
     * list exactly; a swap would still compile but would bind the wrong views.
     */
    private ListItemYbTransHistoryBinding(@NonNull LinearLayout rootView,
                                          @NonNull TextView lblBeneDetails,
                                          @NonNull LinearLayout llBeneContainer,
                                          @NonNull LinearLayout llMOSTransId,
                                          @NonNull LinearLayout llRRN,
                                          @NonNull LinearLayout llSender,
                                          @NonNull LinearLayout llYBTransId,
                                          @NonNull TextView tvAccName,
                                          @NonNull TextView tvAccNo,
                                          @NonNull TextView tvAmount,
                                          @NonNull TextView tvBeneMobileNo,
                                          @NonNull TextView tvBeneName,
                                          @NonNull TextView tvClientTransId,
                                          @NonNull TextView tvCreatedDate,
                                          @NonNull TextView tvRRN,
                                          @NonNull TextView tvSenderMobileNo,
                                          @NonNull TextView tvTransStatus,
                                          @NonNull TextView tvUpdateStatus,
                                          @NonNull TextView tvYBTransId) {
        this.rootView = rootView;
        this.lblBeneDetails = lblBeneDetails;
        this.llBeneContainer = llBeneContainer;
        this.llMOSTransId = llMOSTransId;
        this.llRRN = llRRN;
        this.llSender = llSender;
        this.llYBTransId = llYBTransId;
        this.tvAccName = tvAccName;
        this.tvAccNo = tvAccNo;
        this.tvAmount = tvAmount;
        this.tvBeneMobileNo = tvBeneMobileNo;
        this.tvBeneName = tvBeneName;
        this.tvClientTransId = tvClientTransId;
        this.tvCreatedDate = tvCreatedDate;
        this.tvRRN = tvRRN;
        this.tvSenderMobileNo = tvSenderMobileNo;
        this.tvTransStatus = tvTransStatus;
        this.tvUpdateStatus = tvUpdateStatus;
        this.tvYBTransId = tvYBTransId;
    }

    /**
     * Returns the LinearLayout passed to bind, the top of the tree that callers add to a container
     * themselves when they inflated without attaching.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument overload with a null parent and false: the root gets no
     * LayoutParams from a container and stays detached.
     */
    @NonNull
    public static ListItemYbTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step. With attachToParent true, parent must be non-null, or
     * addView throws a NullPointerException.
     */
    @NonNull
    public static ListItemYbTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing false keeps LayoutInflater from attaching and makes it return the layout root,
        // which is the view bind needs. parent, when given, is used only to build the root's
        // LayoutParams.
        View root = inflater.inflate(R.layout.list_item_yb_trans_history, parent, false);
        // The attach runs before bind, so if a child is missing, the view is already in parent
        // when the exception is thrown.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Nested null checks stop at the first missing id. For example, if tvClientTransId is missing,
     * the first eleven lookups succeed and id becomes R.id.tvClientTransId. Its lookup returns
     * null, the remaining six lookups never run, and control drops to the throw with that id.
     */
    @NonNull
    public static ListItemYbTransHistoryBinding bind(@NonNull View rootView) {
        // Always holds the id being looked up, which the error message reads. Each step has to
        // assign it before its lookup, or a failure would name the previous view.
        int id;
        id = R.id.lblBeneDetails;
        // findChildViewById searches only below rootView, not rootView itself, and returns null
        // when nothing matches. The generic result is cast to the variable's type on assignment,
        // so a different view class under this id throws ClassCastException rather than the
        // missing-view error.
        TextView lblBeneDetails = ViewBindings.findChildViewById(rootView, id);
        if (lblBeneDetails != null) {
            id = R.id.llBeneContainer;
            LinearLayout llBeneContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBeneContainer != null) {
                id = R.id.llMOSTransId;
                LinearLayout llMOSTransId = ViewBindings.findChildViewById(rootView, id);
                if (llMOSTransId != null) {
                    id = R.id.llRRN;
                    LinearLayout llRRN = ViewBindings.findChildViewById(rootView, id);
                    if (llRRN != null) {
                        id = R.id.llSender;
                        LinearLayout llSender = ViewBindings.findChildViewById(rootView, id);
                        if (llSender != null) {
                            id = R.id.llYBTransId;
                            LinearLayout llYBTransId = ViewBindings.findChildViewById(rootView, id);
                            if (llYBTransId != null) {
                                id = R.id.tvAccName;
                                TextView tvAccName = ViewBindings.findChildViewById(rootView, id);
                                if (tvAccName != null) {
                                    id = R.id.tvAccNo;
                                    TextView tvAccNo = ViewBindings.findChildViewById(rootView, id);
                                    if (tvAccNo != null) {
                                        id = R.id.tvAmount;
                                        TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
                                        if (tvAmount != null) {
                                            id = R.id.tvBeneMobileNo;
                                            TextView tvBeneMobileNo = ViewBindings.findChildViewById(rootView, id);
                                            if (tvBeneMobileNo != null) {
                                                id = R.id.tvBeneName;
                                                TextView tvBeneName = ViewBindings.findChildViewById(rootView, id);
                                                if (tvBeneName != null) {
                                                    id = R.id.tvClientTransId;
                                                    TextView tvClientTransId = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvClientTransId != null) {
                                                        id = R.id.tvCreatedDate;
                                                        TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvCreatedDate != null) {
                                                            id = R.id.tvRRN;
                                                            TextView tvRRN = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvRRN != null) {
                                                                id = R.id.tvSenderMobileNo;
                                                                TextView tvSenderMobileNo = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvSenderMobileNo != null) {
                                                                    id = R.id.tvTransStatus;
                                                                    TextView tvTransStatus = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvTransStatus != null) {
                                                                        id = R.id.tvUpdateStatus;
                                                                        TextView tvUpdateStatus = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvUpdateStatus != null) {
                                                                            id = R.id.tvYBTransId;
                                                                            TextView tvYBTransId = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvYBTransId != null) {
                                                                                // Reached only after all eighteen lookups succeeded.
                                                                                // The root cast happens here, so a root that is not
                                                                                // a LinearLayout is detected only after every child
                                                                                // was found.
                                                                                return new ListItemYbTransHistoryBinding(
                                                                                        (LinearLayout) rootView, lblBeneDetails,
                                                                                        llBeneContainer, llMOSTransId, llRRN, llSender,
                                                                                        llYBTransId, tvAccName, tvAccNo, tvAmount,
                                                                                        tvBeneMobileNo, tvBeneName, tvClientTransId,
                                                                                        tvCreatedDate, tvRRN, tvSenderMobileNo,
                                                                                        tvTransStatus, tvUpdateStatus, tvYBTransId);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message ends with, for example, id/tvClientTransId. The exception is unchecked, so
        // nothing forces callers to handle it.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
