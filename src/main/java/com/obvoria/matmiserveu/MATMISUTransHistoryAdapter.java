/*
 * Binds a list of transaction history records to list rows and connects each row's share, print
 * and status-update buttons back to the owning history activity. The activity fills the adapter
 * with addAll or empties it with clearAll, and each call changes the shared transactions list and
 * then asks the list view to redraw. getView recycles row views through a ViewHolder kept in the
 * view tag, writes every field with " - " for empty values, colours the status badge and binds the
 * three click listeners to the current position. Share and print build the same receipt text from
 * the row's displayed TextViews and differ only in where they send it.
 */
package com.obvoria.matmiserveu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvoria.R;
import com.obvoria.databinding.ListItemMatmIsuTransHistoryBinding;
import com.obvoria.matmiserveu.resp.MATMISUTransHistoryInfo;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class MATMISUTransHistoryAdapter extends BaseAdapter {

    /**
     * Backing list read by getCount, getItem and getView. addAll and clearAll change its contents
     * but never replace the list object.
     */
    public ArrayList<MATMISUTransHistoryInfo> transactions = new ArrayList<>();
    /**
     * Receives the receipt for printing and the client reference ID for status updates, and serves
     * as the Context for receipt PDFs and string lookup.
     */
    public MATMISUTransHistoryActivity activity;
    private final LayoutInflater inflater;

    public MATMISUTransHistoryAdapter(MATMISUTransHistoryActivity activity) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    /**
     * Replaces rather than appends: the list is cleared first, so passing a list of two items
     * leaves exactly two rows. If the argument is null, addAll throws after the clear, the
     * exception is only logged and the adapter ends up empty. A redraw is requested either way.
     */
    public void addAll(ArrayList<MATMISUTransHistoryInfo> transactions) {
        try {
            this.transactions.clear();
            this.transactions.addAll(transactions);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.notifyDataSetChanged();
    }

    /**
     * Still notifies after clearing, so the list view drops any rows it was showing.
     */
    public void clearAll() {
        try {
            this.transactions.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return transactions.size();
    }

    @Override
    public MATMISUTransHistoryInfo getItem(int i) {
        return transactions.get(i);
    }

    /**
     * The position itself is the ID, so an ID names a slot rather than a transaction once addAll
     * replaces the data.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null view means there is no row to recycle, so a new row is inflated and its binding
        // is stored in the tag. Otherwise the binding stored there is reused and the views are not
        // looked up again.
        if (v == null) {
            ListItemMatmIsuTransHistoryBinding listBinding = ListItemMatmIsuTransHistoryBinding.inflate(inflater, parent, false);
            v = listBinding.getRoot();
            viewHolder = new ViewHolder(listBinding);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }
        try {
            // Reset first because a recycled row may still show the button from its previous
            // record. Only the pending branch below turns it back on.
            viewHolder.binding.btnUpdateStatus.setVisibility(View.GONE);
            // Concatenating with an empty string turns a null status into the text "null" instead
            // of failing here.
            viewHolder.binding.tvTransStatus.setText(transactions.get(position).getStatus() + "");
            // Each field falls back to " - " when Utils.isNotEmpty rejects the value. The
            // transaction ID alone gets a "#" prefix, so ID 1234 shows as "#1234".
            viewHolder.binding.tvTransID.setText(Utils.isNotEmpty(transactions.get(position).getTransactionID()) ? "#" + transactions.get(position).getTransactionID() : " - ");
            viewHolder.binding.tvClientTransId.setText(Utils.isNotEmpty(transactions.get(position).getClientReferenceTransactionID()) ? transactions.get(position).getClientReferenceTransactionID() : " - ");
            viewHolder.binding.tvRRN.setText(Utils.isNotEmpty(transactions.get(position).getRrn()) ? transactions.get(position).getRrn() : " - ");
            viewHolder.binding.tvTransType.setText(Utils.isNotEmpty(transactions.get(position).getType()) ? transactions.get(position).getType() : " - ");
            viewHolder.binding.tvDescription.setText(Utils.isNotEmpty(transactions.get(position).getResponseDescription()) ? transactions.get(position).getResponseDescription() : " - ");
            viewHolder.binding.tvMobileNo.setText(Utils.isNotEmpty(transactions.get(position).getSenderMobileNumber()) ? transactions.get(position).getSenderMobileNumber() : " - ");
            viewHolder.binding.tvTransDate.setText(Utils.isNotEmpty(transactions.get(position).getCreatedDate()) ? transactions.get(position).getCreatedDate() : " - ");
            viewHolder.binding.tvCardHolderName.setText(Utils.isNotEmpty(transactions.get(position).getCardHolder()) ? transactions.get(position).getCardHolder() : " - ");
            viewHolder.binding.tvCardNumber.setText(Utils.isNotEmpty(transactions.get(position).getCardNumber()) ? transactions.get(position).getCardNumber() : " - ");
            // Withdrawals show the amount, and every other type shows the account balance. A null
            // type shows the account balance.
            if ("Withdraw".equalsIgnoreCase(transactions.get(position).getType()))
                viewHolder.binding.tvAmount.setText(Utils.isNotEmpty(transactions.get(position).getAmount()) ? transactions.get(position).getAmount() : " - ");
            else
                viewHolder.binding.tvAmount.setText(Utils.isNotEmpty(transactions.get(position).getAccountBalance()) ? transactions.get(position).getAccountBalance() : " - ");
            // Success gives a green badge and Fail gives a red one, both matched
            // case-insensitively. Any other status is treated as pending.
            if (transactions.get(position).getStatus().equalsIgnoreCase("Success"))
                viewHolder.binding.tvTransStatus.setBackgroundResource(R.drawable.bg_rounded_green);
            else if (transactions.get(position).getStatus().equalsIgnoreCase("Fail"))
                viewHolder.binding.tvTransStatus.setBackgroundResource(R.drawable.bg_rounded_red);
            else {
                viewHolder.binding.tvTransStatus.setBackgroundResource(R.drawable.bg_rounded_yellow);
                // Pending rows offer a status update only when a client reference ID exists,
                // because that ID is what updateTransStatus is given.
                viewHolder.binding.btnUpdateStatus.setVisibility(Utils.isNotEmpty(transactions.get(position).getClientReferenceTransactionID()) ? View.VISIBLE : View.GONE);
            }
            // Both receipt listeners read the row's TextViews through this holder, so the receipt
            // reflects the text that was bound, placeholders included.
            ViewHolder rowHolder = viewHolder;
            // Listeners are set on every bind and replace any listeners left from the row's
            // previous record, so a recycled row acts on its current position.
            viewHolder.binding.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String title = "";
                        // The title uses the same Withdraw test as the amount field. For example,
                        // type "withdraw" gives WITHDRAWAL, while "Deposit" or a null type gives
                        // BALANCE ENQUIRY.
                        if ("Withdraw".equalsIgnoreCase(transactions.get(position).getType()))
                            title = "WITHDRAWAL";
                        else
                            title = "BALANCE ENQUIRY";
                        // Built from the displayed texts rather than the model, so the ID keeps
                        // its "#" prefix and empty fields appear as " - ". The amount is passed
                        // through Utils.convert2DecimalPoint first.
                        String transDetails = "Transaction ID: " + rowHolder.binding.tvTransID.getText().toString() + "\n" +
                                "Transaction Date: " + rowHolder.binding.tvTransDate.getText().toString() + "\n" +
                                "ClientRef ID: " + rowHolder.binding.tvClientTransId.getText().toString() + "\n" +
                                "RRN: " + rowHolder.binding.tvRRN.getText().toString() + "\n" +
                                "Cardholder Name: " + rowHolder.binding.tvCardHolderName.getText().toString() + "\n" +
                                "Card Number: " + rowHolder.binding.tvCardNumber.getText().toString() + "\n" +
                                "Amount : INR " + Utils.convert2DecimalPoint(activity, rowHolder.binding.tvAmount.getText().toString()) + "\n" +
                                "Mobile No: " + rowHolder.binding.tvMobileNo.getText().toString() + "\n" +
                                "Description: " + rowHolder.binding.tvDescription.getText().toString() + "\n" +
                                "Status: " + rowHolder.binding.tvTransStatus.getText().toString();
                        // Share hands the receipt text and a title naming this service to
                        // Utils.createPdfForReceipt. Any failure is only logged.
                        Utils.createPdfForReceipt(activity, "Transaction Receipt - " + activity.getString(R.string.matm_iserveu), title, transDetails);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            viewHolder.binding.btnPrintReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String title = "";
                        if ("Withdraw".equalsIgnoreCase(transactions.get(position).getType()))
                            title = "WITHDRAWAL";
                        else
                            title = "BALANCE ENQUIRY";
                        String transDetails = "Transaction ID: " + rowHolder.binding.tvTransID.getText().toString() + "\n" +
                                "Transaction Date: " + rowHolder.binding.tvTransDate.getText().toString() + "\n" +
                                "ClientRef ID: " + rowHolder.binding.tvClientTransId.getText().toString() + "\n" +
                                "RRN: " + rowHolder.binding.tvRRN.getText().toString() + "\n" +
                                "Cardholder Name: " + rowHolder.binding.tvCardHolderName.getText().toString() + "\n" +
                                "Card Number: " + rowHolder.binding.tvCardNumber.getText().toString() + "\n" +
                                "Amount : INR " + Utils.convert2DecimalPoint(activity, rowHolder.binding.tvAmount.getText().toString()) + "\n" +
                                "Mobile No: " + rowHolder.binding.tvMobileNo.getText().toString() + "\n" +
                                "Description: " + rowHolder.binding.tvDescription.getText().toString() + "\n" +
                                "Status: " + rowHolder.binding.tvTransStatus.getText().toString();
                        // Print sends the same title and text to the activity instead of making a
                        // PDF.
                        activity.startPrintProcessFromTransactionHistory(title, transDetails);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            viewHolder.binding.btnUpdateStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The record is read from the list again when the button is tapped, and its
                    // client reference ID is checked before the activity is called.
                    if (Utils.isNotEmpty(transactions.get(position).getClientReferenceTransactionID())) {
                        activity.updateTransStatus(transactions.get(position).getClientReferenceTransactionID());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Holds the row's generated binding so getView can reach its views through the tag.
     */
    public static class ViewHolder {
        public ListItemMatmIsuTransHistoryBinding binding;

        public ViewHolder(ListItemMatmIsuTransHistoryBinding b) {
            binding = b;
        }
    }
}
