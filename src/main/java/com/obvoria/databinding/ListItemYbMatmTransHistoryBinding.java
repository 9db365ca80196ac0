/*
 * Gives typed, non-null access to the thirteen child views of the list_item_yb_matm_trans_history
 * layout under its LinearLayout root: two AppCompatButtons, one nested LinearLayout and ten
 * AppCompatTextViews. Both inflate overloads create the view tree and pass it to bind, and bind
 * can also be called directly on a tree inflated elsewhere. bind looks each child up by id in a
 * fixed order and builds an instance only when all thirteen were found, so no field of a returned
 * binding is null. The instance only holds references and never changes the views.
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

/**
 * Maps {@code list_item_yb_matm_trans_history.xml}.
 */
public final class ListItemYbMatmTransHistoryBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;
    @NonNull public final AppCompatButton btnPrintReceipt;
    @NonNull public final AppCompatButton btnShare;
    @NonNull public final LinearLayout relMainContainer;
    @NonNull public final AppCompatTextView tvAmount;
    @NonNull public final AppCompatTextView tvBankName;
    @NonNull public final AppCompatTextView tvCardNumber;
    @NonNull public final AppCompatTextView tvDescription;
    @NonNull public final AppCompatTextView tvMobileNo;
    @NonNull public final AppCompatTextView tvRRN;
    @NonNull public final AppCompatTextView tvTransDate;
    @NonNull public final AppCompatTextView tvTransID;
    @NonNull public final AppCompatTextView tvTransStatus;
    @NonNull public final AppCompatTextView tvTransType;

    /**
     * Private, so instances come only from bind, after every argument has been null-checked; each
     * parameter is stored in the field of the same name.
     */
    private ListItemYbMatmTransHistoryBinding(@NonNull LinearLayout rootView,
                                              @NonNull AppCompatButton btnPrintReceipt,
                                              @NonNull AppCompatButton btnShare,
                                              @NonNull LinearLayout relMainContainer,
                                              @NonNull AppCompatTextView tvAmount,
                                              @NonNull AppCompatTextView tvBankName,
                                              @NonNull AppCompatTextView tvCardNumber,
                                              @NonNull AppCompatTextView tvDescription,
                                              @NonNull AppCompatTextView tvMobileNo,
                                              @NonNull AppCompatTextView tvRRN,
                                              @NonNull AppCompatTextView tvTransDate,
                                              @NonNull AppCompatTextView tvTransID,
                                              @NonNull AppCompatTextView tvTransStatus,
                                              @NonNull AppCompatTextView tvTransType) {
        this.rootView = rootView;
        this.btnPrintReceipt = btnPrintReceipt;
        this.btnShare = btnShare;
        this.relMainContainer = relMainContainer;
        this.tvAmount = tvAmount;
        this.tvBankName = tvBankName;
        this.tvCardNumber = tvCardNumber;
        this.tvDescription = tvDescription;
        this.tvMobileNo = tvMobileNo;
        this.tvRRN = tvRRN;
        this.tvTransDate = tvTransDate;
        this.tvTransID = tvTransID;
        this.tvTransStatus = tvTransStatus;
        this.tvTransType = tvTransType;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is attached nowhere and gets no LayoutParams
     * from a container.
     */
    @NonNull
    public static ListItemYbMatmTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because the attach step calls addView
     * on it and would throw a NullPointerException.
     */
    @NonNull
    public static ListItemYbMatmTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asks to attach. A non-null
        // parent then only lets LayoutInflater build LayoutParams for the root, and inflate
        // returns the layout root itself rather than the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.list_item_yb_matm_trans_history, parent, false);
        // Attaching happens before bind, so a layout missing a child is already in parent when
        // bind throws.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Each lookup is nested inside the null check of the one before, so the method falls through
     * to the throw at the first missing id. For example, if tvAmount is absent, the two buttons
     * and relMainContainer are found and id is set to R.id.tvAmount. That lookup returns null, no
     * later lookup runs, and the exception names tvAmount.
     */
    @NonNull
    public static ListItemYbMatmTransHistoryBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress for the error message. Every step assigns it before
        // searching; otherwise a failure would be reported under the previous view's name.
        int id;
        id = R.id.btnPrintReceipt;
        // findChildViewById searches the children of rootView and their descendants, not rootView
        // itself, and returns null when nothing matches. The result is cast to the variable's type
        // on assignment, so a view of another class under this id throws ClassCastException
        // instead of producing the missing-view message.
        AppCompatButton btnPrintReceipt = ViewBindings.findChildViewById(rootView, id);
        if (btnPrintReceipt != null) {
            id = R.id.btnShare;
            AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare != null) {
                id = R.id.relMainContainer;
                LinearLayout relMainContainer = ViewBindings.findChildViewById(rootView, id);
                if (relMainContainer != null) {
                    id = R.id.tvAmount;
                    AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
                    if (tvAmount != null) {
                        id = R.id.tvBankName;
                        AppCompatTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
                        if (tvBankName != null) {
                            id = R.id.tvCardNumber;
                            AppCompatTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
                            if (tvCardNumber != null) {
                                id = R.id.tvDescription;
                                AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
                                if (tvDescription != null) {
                                    id = R.id.tvMobileNo;
                                    AppCompatTextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
                                    if (tvMobileNo != null) {
                                        id = R.id.tvRRN;
                                        AppCompatTextView tvRRN = ViewBindings.findChildViewById(rootView, id);
                                        if (tvRRN != null) {
                                            id = R.id.tvTransDate;
                                            AppCompatTextView tvTransDate = ViewBindings.findChildViewById(rootView, id);
                                            if (tvTransDate != null) {
                                                id = R.id.tvTransID;
                                                AppCompatTextView tvTransID = ViewBindings.findChildViewById(rootView, id);
                                                if (tvTransID != null) {
                                                    id = R.id.tvTransStatus;
                                                    AppCompatTextView tvTransStatus = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvTransStatus != null) {
                                                        id = R.id.tvTransType;
                                                        AppCompatTextView tvTransType = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvTransType != null) {
                                                            // Reached only when all thirteen lookups succeeded.
                                                            // The root is cast here, so a root that is not a
                                                            // LinearLayout fails with ClassCastException only
                                                            // after every child was found.
                                                            return new ListItemYbMatmTransHistoryBinding(
                                                                    (LinearLayout) rootView,
                                                                    btnPrintReceipt, btnShare,
                                                                    relMainContainer, tvAmount,
                                                                    tvBankName, tvCardNumber,
                                                                    tvDescription, tvMobileNo,
                                                                    tvRRN, tvTransDate, tvTransID,
                                                                    tvTransStatus, tvTransType);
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
        // getResourceName turns the int id into its full package:type/entry name, so the message
        // ends with a name such as id/tvAmount. This is an unchecked NullPointerException, so
        // callers get no compile-time prompt to handle it.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
