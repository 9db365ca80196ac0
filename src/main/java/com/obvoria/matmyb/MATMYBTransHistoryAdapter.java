/*
 * Backs the transaction-history list. Each row shows one record's fields, with " - " for empty
 * values and a colored status badge, and has share and print buttons. The adapter owns the list:
 * addAll replaces its contents and clearAll empties it, and each then notifies the list so the
 * rows are rebuilt. getView reuses recycled row views through a ViewHolder tag. Both button
 * handlers build the same receipt text from what the row displays, then pass it either to a PDF
 * receipt builder or to the host activity's print routine.
 */
package com.obvoria.matmyb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.obvoria.R;
import com.obvoria.databinding.ListItemYbMatmTransHistoryBinding;
import com.obvoria.matmyb.resp.MATMYBTransHistoryInfo;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class MATMYBTransHistoryAdapter extends BaseAdapter {

    /**
     * getCount, getItem and getView all read rows from this list by position, in order.
     */
    public ArrayList<MATMYBTransHistoryInfo> transactions = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * Used in getView to look up strings and drawables, and as the target that the print button
     * calls.
     */
    public MATMYBTransHistoryActivity activity;

    public MATMYBTransHistoryAdapter(MATMYBTransHistoryActivity activity) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    /**
     * Replaces the contents rather than appending to them. A null argument throws inside the try
     * after the clear, so the list ends up empty. Passing this adapter's own list also leaves it
     * empty, because it is cleared before the copy.
     */
    public void addAll(ArrayList<MATMYBTransHistoryInfo> transactions) {
        try {
            this.transactions.clear();
            this.transactions.addAll(transactions);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try so the list view refreshes even when the copy failed.
        notifyDataSetChanged();
    }

    public void clearAll() {
        try {
            transactions.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return transactions.size();
    }

    @Override
    public MATMYBTransHistoryInfo getItem(int position) {
        return transactions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a row slot and not a transaction, and it
        // changes after addAll.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder currentHolder;
        // A new view is inflated only when there is nothing to recycle, and its holder is stored
        // as the tag. A recycled view must come from this adapter so that its tag casts to
        // ViewHolder.
        if (convertView == null) {
            ListItemYbMatmTransHistoryBinding binding = ListItemYbMatmTransHistoryBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            currentHolder = new ViewHolder(binding);
            convertView.setTag(currentHolder);
        } else {
            currentHolder = (ViewHolder) convertView.getTag();
        }
        try {
            // Each field shows the record's value when Utils.isNotEmpty accepts it, and " - "
            // otherwise. Only the transaction ID gets a prefix, so "12345" is shown as "#12345".
            currentHolder.binding.tvTransStatus.setText(Utils.isNotEmpty(transactions.get(position).getStatus()) ? transactions.get(position).getStatus() : " - ");
            currentHolder.binding.tvTransID.setText(Utils.isNotEmpty(transactions.get(position).getClientTransactionID()) ? "#" + transactions.get(position).getClientTransactionID() : " - ");
            currentHolder.binding.tvRRN.setText(Utils.isNotEmpty(transactions.get(position).getRRN()) ? transactions.get(position).getRRN() : " - ");
            currentHolder.binding.tvTransType.setText(Utils.isNotEmpty(transactions.get(position).getType()) ? transactions.get(position).getType() : " - ");
            currentHolder.binding.tvDescription.setText(Utils.isNotEmpty(transactions.get(position).getResponseDescription()) ? transactions.get(position).getResponseDescription() : " - ");
            currentHolder.binding.tvBankName.setText(Utils.isNotEmpty(transactions.get(position).getBank()) ? transactions.get(position).getBank() : " - ");
            currentHolder.binding.tvMobileNo.setText(Utils.isNotEmpty(transactions.get(position).getSenderMobileNumber()) ? transactions.get(position).getSenderMobileNumber() : " - ");
            currentHolder.binding.tvTransDate.setText(Utils.isNotEmpty(transactions.get(position).getCreatedDate()) ? transactions.get(position).getCreatedDate() : " - ");
            currentHolder.binding.tvCardNumber.setText(Utils.isNotEmpty(transactions.get(position).getCardNumber()) ? transactions.get(position).getCardNumber() : " - ");

            // A type of "Withdraw" shows the withdrawn amount, and any other type shows the
            // account balance. A null type is treated as any other type.
            if ("Withdraw".equalsIgnoreCase(transactions.get(position).getType()))
                currentHolder.binding.tvAmount.setText(Utils.isNotEmpty(transactions.get(position).getAmount()) ? activity.getString(R.string.Rs_Symbol) + transactions.get(position).getAmount() : " - ");
            else
                currentHolder.binding.tvAmount.setText(Utils.isNotEmpty(transactions.get(position).getAccountBalance()) ? activity.getString(R.string.Rs_Symbol) + transactions.get(position).getAccountBalance() : " - ");

            // Maps "Success" to a green badge, "Fail" to a red one, and anything else to yellow.
            // The comparison ignores case. A null status gets the yellow badge.
            if ("Success".equalsIgnoreCase(transactions.get(position).getStatus())) {
                currentHolder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_green));
            } else if ("Fail".equalsIgnoreCase(transactions.get(position).getStatus())) {
                currentHolder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_red));
            } else
                currentHolder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_yellow));

            // The listeners are set again on every bind. A recycled row therefore acts on the
            // position and holder captured here, not on the ones from its earlier use.
            currentHolder.binding.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Any type other than "Withdraw" (case ignored), including null, is
                        // labeled "BALANCE ENQUIRY".
                        String transactionType = "BALANCE ENQUIRY";

                        if ("Withdraw".equalsIgnoreCase(transactions.get(position).getType())) {
                            transactionType = "WITHDRAWAL";
                        }

                        // The receipt is read back from the row's TextViews, not from the record.
                        // It therefore carries the displayed forms: the "#" ID, the " - "
                        // placeholders and the amount with the rupee symbol in front, which is
                        // then passed through Utils.convert2DecimalPoint.
                        StringBuilder message = new StringBuilder();
                        message.append("Transaction ID: " + currentHolder.binding.tvTransID.getText().toString());
                        message.append("\nTransaction Date: " + currentHolder.binding.tvTransDate.getText().toString());
                        message.append("\nBank Name: " + currentHolder.binding.tvBankName.getText().toString());
                        message.append("\nRRN: " + currentHolder.binding.tvRRN.getText().toString());
                        message.append("\nCard Number: " + currentHolder.binding.tvCardNumber.getText().toString());
                        message.append("\nAmount : INR " + Utils.convert2DecimalPoint(activity, currentHolder.binding.tvAmount.getText().toString()));
                        message.append("\nMobile No: " + currentHolder.binding.tvMobileNo.getText().toString());
                        message.append("\nDescription: " + currentHolder.binding.tvDescription.getText().toString());
                        message.append("\nStatus: " + currentHolder.binding.tvTransStatus.getText().toString());

                        // The PDF title joins the fixed prefix with the toolbar string; the
                        // transaction type label is passed separately.
                        Utils.createPdfForReceipt(activity, "Transaction Receipt - " + activity.getString(R.string.matm_yb_tbar_matm), transactionType, message.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // This builds the same receipt text as the share button; only where it is sent
            // differs.
            currentHolder.binding.btnPrintReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String transactionType = "BALANCE ENQUIRY";
                        if ("Withdraw".equalsIgnoreCase(transactions.get(position).getType())) {
                            transactionType = "WITHDRAWAL";
                        }

                        StringBuilder message = new StringBuilder();
                        message.append("Transaction ID: " + currentHolder.binding.tvTransID.getText().toString());
                        message.append("\nTransaction Date: " + currentHolder.binding.tvTransDate.getText().toString());
                        message.append("\nBank Name: " + currentHolder.binding.tvBankName.getText().toString());
                        message.append("\nRRN: " + currentHolder.binding.tvRRN.getText().toString());
                        message.append("\nCard Number: " + currentHolder.binding.tvCardNumber.getText().toString());
                        message.append("\nAmount : INR " + Utils.convert2DecimalPoint(activity, currentHolder.binding.tvAmount.getText().toString()));
                        message.append("\nMobile No: " + currentHolder.binding.tvMobileNo.getText().toString());
                        message.append("\nDescription: " + currentHolder.binding.tvDescription.getText().toString());
                        message.append("\nStatus: " + currentHolder.binding.tvTransStatus.getText().toString());

                        // Printing is left to the activity, which receives the type label and the
                        // receipt text.
                        activity.startPrintProcessFromTransactionHistory(transactionType, message.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            // If binding fails, the error is logged and the row is still returned, possibly only
            // partly filled.
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Keeps the row's binding on the view so that a recycled row skips inflation and view lookup.
     */
    public static class ViewHolder {
        public ListItemYbMatmTransHistoryBinding binding;

        public ViewHolder(ListItemYbMatmTransHistoryBinding binding) {
            this.binding = binding;
        }
    }

}
