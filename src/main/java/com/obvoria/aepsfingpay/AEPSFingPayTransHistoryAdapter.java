/*
 * Backs the transaction-history list. addAll replaces the list, and getView fills a recycled row
 * with each transaction's fields, using " - " for empty ones, and colours the status badge. Each
 * row's share and print buttons build the same multi-line receipt text from the row's displayed
 * text. Share passes that text to Utils.createPdfForReceipt, and print passes it to the owning
 * activity's startPrintProcessFromTransactionHistory. The adapter holds the concrete history
 * activity so that it can call that print method.
 */
package com.obvoria.aepsfingpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.obvoria.R;
import com.obvoria.aepsfingpay.gson.resp.AEPSTransHistoryInfo;
import com.obvoria.databinding.ListItemAepsFingpayTransHistoryBinding;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class AEPSFingPayTransHistoryAdapter extends BaseAdapter {

    public ArrayList<AEPSTransHistoryInfo> transactions = new ArrayList<>();

    private final LayoutInflater inflater;
    /**
     * Typed as the history activity rather than a plain Context because the print button calls its
     * startPrintProcessFromTransactionHistory.
     */
    public AEPSFingPayTransHistoryActivity activity;

    public AEPSFingPayTransHistoryAdapter(AEPSFingPayTransHistoryActivity activity) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    /**
     * Replaces the list rather than appending. A null argument makes ArrayList.addAll throw after
     * the clear, leaving the list empty, and the redraw still runs.
     */
    public void addAll(ArrayList<AEPSTransHistoryInfo> arrayList) {
        try {
            this.transactions.clear();
            this.transactions.addAll(arrayList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public void clearAll() {
        try {
            this.transactions.clear();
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
    public AEPSTransHistoryInfo getItem(int position) {
        return transactions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so ids follow list order rather than a particular
        // transaction.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a new row only when no recycled view is supplied; a reused view gets its holder
        // back from the tag.
        if (convertView == null) {
            ListItemAepsFingpayTransHistoryBinding binding = ListItemAepsFingpayTransHistoryBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            holder = new ViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            holder.binding.tvTransStatus.setText(Utils.isNotEmpty(transactions.get(position).Status) ?
                    transactions.get(position).Status : " - ");
            // The id is shown with a "#" prefix, for example "#12345"; this prefix is carried into
            // the receipt text.
            holder.binding.tvTransID.setText(Utils.isNotEmpty(transactions.get(position).ClientTransactionID) ?
                    "#" + transactions.get(position).ClientTransactionID : " - ");
            holder.binding.tvRRN.setText(Utils.isNotEmpty(transactions.get(position).RRN) ?
                    transactions.get(position).RRN : " - ");
            holder.binding.tvTransType.setText(Utils.isNotEmpty(transactions.get(position).Type) ?
                    transactions.get(position).Type : " - ");
            holder.binding.tvDescription.setText(Utils.isNotEmpty(transactions.get(position).ResponseDescription) ?
                    transactions.get(position).ResponseDescription : " - ");
            holder.binding.tvBankName.setText(Utils.isNotEmpty(transactions.get(position).Bank) ?
                    transactions.get(position).Bank : " - ");
            holder.binding.tvAadharNumber.setText(Utils.isNotEmpty(transactions.get(position).AadharNumber) ?
                    transactions.get(position).AadharNumber : " - ");
            holder.binding.tvMobileNo.setText(Utils.isNotEmpty(transactions.get(position).SenderMobileNumber) ?
                    transactions.get(position).SenderMobileNumber : " - ");
            holder.binding.tvTransDate.setText(Utils.isNotEmpty(transactions.get(position).CreatedDate) ?
                    transactions.get(position).CreatedDate : " - ");
            // The currency-symbol string is prepended to the raw amount, with no formatting at
            // this point.
            holder.binding.tvAmount.setText(Utils.isNotEmpty(transactions.get(position).Amount) ?
                    activity.getString(R.string.Rs_Symbol) +
                            transactions.get(position).Amount : " - ");

            // Status is compared case-insensitively: "Success" gets the green badge, "Fail" the
            // red badge and any other value the yellow one. A null Status throws here, and the
            // catch below skips the rest of this block, including attaching the button listeners.
            if (transactions.get(position).Status.equalsIgnoreCase("Success")) {
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_green));
            } else if (transactions.get(position).Status.equalsIgnoreCase("Fail")) {
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_red));
            } else {
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_yellow));
            }

            // holder is assigned in two branches, so it is not effectively final; this copy lets
            // the anonymous listeners capture it.
            ViewHolder finalHolder = holder;
            // Listeners are set again on every bind, so a recycled row's buttons act on the
            // position currently bound to it.
            holder.binding.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // Only a Type equal to "Balance Enquiry", ignoring case, is labelled
                        // "BALANCE ENQUIRY"; every other type is labelled "WITHDRAWAL".
                        String service = transactions.get(position).Type.equalsIgnoreCase("Balance Enquiry") ? "BALANCE ENQUIRY" : "WITHDRAWAL";

                        // Built from the displayed text, so " - " placeholders and the "#" prefix
                        // appear in the receipt. The amount text, currency symbol included, is
                        // passed through Utils.convert2DecimalPoint.
                        String transStatus = "Transaction ID: " + finalHolder.binding.tvTransID.getText().toString() + "\n" +
                                "Transaction Date: " + finalHolder.binding.tvTransDate.getText().toString() + "\n" +
                                "Bank Name: " + finalHolder.binding.tvBankName.getText().toString() + "\n" +
                                "RRN: " + finalHolder.binding.tvRRN.getText().toString() + "\n" +
                                "Amount : INR " + Utils.convert2DecimalPoint(activity, finalHolder.binding.tvAmount.getText().toString()) + "\n" +
                                "Mobile No: " + finalHolder.binding.tvMobileNo.getText().toString() + "\n" +
                                "Aadhaar Number: " + finalHolder.binding.tvAadharNumber.getText().toString() + "\n" +
                                "Description: " + finalHolder.binding.tvDescription.getText().toString() + "\n" +
                                "Status: " + finalHolder.binding.tvTransStatus.getText().toString();

                        Utils.createPdfForReceipt(activity, "Transaction Receipt - " + activity.getString(R.string.aeps_tbar_aeps_fingpay), service, transStatus);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            holder.binding.btnPrintReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Builds the same service label and receipt text as the share button; only
                        // the destination of the text differs.
                        String service = transactions.get(position).Type.equalsIgnoreCase("Balance Enquiry") ? "BALANCE ENQUIRY" : "WITHDRAWAL";

                        String transStatus = "Transaction ID: " + finalHolder.binding.tvTransID.getText().toString() + "\n" +
                                "Transaction Date: " + finalHolder.binding.tvTransDate.getText().toString() + "\n" +
                                "Bank Name: " + finalHolder.binding.tvBankName.getText().toString() + "\n" +
                                "RRN: " + finalHolder.binding.tvRRN.getText().toString() + "\n" +
                                "Amount : INR " + Utils.convert2DecimalPoint(activity, finalHolder.binding.tvAmount.getText().toString()) + "\n" +
                                "Mobile No: " + finalHolder.binding.tvMobileNo.getText().toString() + "\n" +
                                "Aadhaar Number: " + finalHolder.binding.tvAadharNumber.getText().toString() + "\n" +
                                "Description: " + finalHolder.binding.tvDescription.getText().toString() + "\n" +
                                "Status: " + finalHolder.binding.tvTransStatus.getText().toString();

                        // The activity runs the print flow with the service label and the receipt
                        // text.
                        activity.startPrintProcessFromTransactionHistory(service, transStatus);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public static class ViewHolder {

        public ListItemAepsFingpayTransHistoryBinding binding;

        public ViewHolder(ListItemAepsFingpayTransHistoryBinding binding) {
            this.binding = binding;
        }
    }
}
