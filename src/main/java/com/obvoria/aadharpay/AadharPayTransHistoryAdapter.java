/*
 * Shows transaction history rows and lets each row be shared as a PDF receipt or printed through
 * the owning history activity. The activity fills the adapter with addAll or empties it with
 * clearAll. getView shows " - " for any empty field, prefixes the ID with "#" and the amount with
 * the rupee symbol string, and colours the status badge. The share and print handlers build their
 * text from what the row's views show, so the receipt carries the same placeholders and prefixes.
 */
package com.obvoria.aadharpay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.obvoria.R;
import com.obvoria.aadharpay.gson.resp.AadharPayTransHistoryInfo;
import com.obvoria.databinding.ListItemAadharpayTransHistoryBinding;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class AadharPayTransHistoryAdapter extends BaseAdapter {
    // instance variables
    public Context context;
    /**
     * Owned by the adapter; addAll copies entries into it rather than keeping the caller's list.
     */
    public ArrayList<AadharPayTransHistoryInfo> transactions;
    /**
     * Receives print requests; the print button calls startPrintProcessFromTransactionHistory on
     * it.
     */
    public AadharPayTransHistoryActivity historyActivity;
    private final LayoutInflater inflater;

    /**
     * context supplies strings and drawables. historyActivity is kept separately because printing
     * is a method of that activity.
     */
    public AadharPayTransHistoryAdapter(Context context, AadharPayTransHistoryActivity historyActivity) {
        transactions = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.historyActivity = historyActivity;
    }

    /**
     * HOLDER CLASS
     */
    public static class ViewHolder {
        public ListItemAadharpayTransHistoryBinding binding;

        public ViewHolder(ListItemAadharpayTransHistoryBinding binding) {
            this.binding = binding;
        }
    }

    @Override
    public int getCount() {
        return transactions.size();
    }

    @Override
    public AadharPayTransHistoryInfo getItem(int position) {
        return transactions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever addAll loads a different list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and tagged only when no recycled view is offered; otherwise the
        // holder from the tag is reused.
        if (convertView == null) {
            ListItemAadharpayTransHistoryBinding binding = ListItemAadharpayTransHistoryBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            viewHolder = new ViewHolder(binding);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        try {
            // Each field falls back to " - " when Utils.isNotEmpty is false. For example, an empty
            // RRN shows " - ", and that text is what share and print later read.
            viewHolder.binding.tvTransStatus.setText(Utils.isNotEmpty(transactions.get(position).Status) ? transactions.get(position).Status : " - ");

            // The ID gets a "#" prefix, so "T100" shows as "#T100", and the shared or printed
            // receipt also contains "#T100".
            viewHolder.binding.tvTransID.setText(
                    Utils.isNotEmpty(transactions.get(position).ClientTransactionID) ? "#" + transactions.get(position).ClientTransactionID : " - ");

            viewHolder.binding.tvRRN.setText(Utils.isNotEmpty(transactions.get(position).RRN) ? transactions.get(position).RRN : " - ");

            viewHolder.binding.tvTransType.setText(Utils.isNotEmpty(transactions.get(position).Type) ? transactions.get(position).Type : " - ");

            viewHolder.binding.tvDescription.setText(Utils.isNotEmpty(transactions.get(position).ResponseDescription) ? transactions.get(position).ResponseDescription : " - ");

            viewHolder.binding.tvBankName.setText(Utils.isNotEmpty(transactions.get(position).Bank) ? transactions.get(position).Bank : " - ");

            viewHolder.binding.tvAadharNumber.setText(Utils.isNotEmpty(transactions.get(position).AadharNumber) ? transactions.get(position).AadharNumber : " - ");

            viewHolder.binding.tvMobileNo.setText(Utils.isNotEmpty(transactions.get(position).SenderMobileNumber) ? transactions.get(position).SenderMobileNumber : " - ");

            viewHolder.binding.tvTransDate.setText(Utils.isNotEmpty(transactions.get(position).CreatedDate) ? transactions.get(position).CreatedDate : " - ");

            // The amount text is the Rs_Symbol string followed by the raw Amount. Share and print
            // pass this whole text to convert2DecimalPoint.
            viewHolder.binding.tvAmount.setText(
                    Utils.isNotEmpty(transactions.get(position).Amount) ?
                            context.getString(R.string.Rs_Symbol) + transactions.get(position).Amount : " - ");

            // set transaction status
            if (transactions.get(position).Status.equalsIgnoreCase("Success")) {
                // "Success" in any case gets green, "Fail" gets red, and every other value gets
                // yellow. The background is set on every bind because a recycled row would
                // otherwise keep the previous row's colour.
                viewHolder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_rounded_green));
            } else if (transactions.get(position).Status.equalsIgnoreCase("Fail")) {
                viewHolder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_rounded_red));
            } else {
                viewHolder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_rounded_yellow));
            }

            // share icon on click
            viewHolder.binding.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new listener is set on every bind and reads the row's views when clicked,
                    // so the receipt matches what this row shows at that moment.
                    try {
                        // configure the content of the receipt
                        String appName = context.getString(R.string.dash_aadhar_pay);
                        // The title combines a fixed prefix with the dash_aadhar_pay string. The
                        // receipt is always labelled "WITHDRAWAL", whatever the Type field says.
                        String title = "Transaction Receipt - " + appName;
                        String body = "Transaction ID: " + viewHolder.binding.tvTransID.getText().toString() + "\n" +
                                "Transaction Date: " + viewHolder.binding.tvTransDate.getText().toString() + "\n" +
                                "Bank Name: " + viewHolder.binding.tvBankName.getText().toString() + "\n" +
                                "RRN: " + viewHolder.binding.tvRRN.getText().toString() + "\n" +
                                "Amount : INR " + Utils.convert2DecimalPoint(context, viewHolder.binding.tvAmount.getText().toString()) + "\n" +
                                "Mobile No: " + viewHolder.binding.tvMobileNo.getText().toString() + "\n" +
                                "Aadhaar Number: " + viewHolder.binding.tvAadharNumber.getText().toString() + "\n" +
                                "Description: " + viewHolder.binding.tvDescription.getText().toString() + "\n" +
                                "Status: " + viewHolder.binding.tvTransStatus.getText().toString();

                        // call method to create pdf
                        Utils.createPdfForReceipt(context, title, "WITHDRAWAL", body);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // print icon on click
            viewHolder.binding.btnPrintReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same body as the share receipt but without a title. Printing is handed to
                    // the history activity with the same "WITHDRAWAL" label.
                    try {
                        // configure the content to print
                        String body = "Transaction ID: " + viewHolder.binding.tvTransID.getText().toString() + "\n" +
                                "Transaction Date: " + viewHolder.binding.tvTransDate.getText().toString() + "\n" +
                                "Bank Name: " + viewHolder.binding.tvBankName.getText().toString() + "\n" +
                                "RRN: " + viewHolder.binding.tvRRN.getText().toString() + "\n" +
                                "Amount : INR " + Utils.convert2DecimalPoint(context, viewHolder.binding.tvAmount.getText().toString()) + "\n" +
                                "Mobile No: " + viewHolder.binding.tvMobileNo.getText().toString() + "\n" +
                                "Aadhaar Number: " + viewHolder.binding.tvAadharNumber.getText().toString() + "\n" +
                                "Description: " + viewHolder.binding.tvDescription.getText().toString() + "\n" +
                                "Status: " + viewHolder.binding.tvTransStatus.getText().toString();

                        // method to start print process
                        historyActivity.startPrintProcessFromTransactionHistory("WITHDRAWAL", body);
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

    /**
     * Method to add all the transactions to adapter
     */
    public void addAll(ArrayList<AadharPayTransHistoryInfo> dataList) {
        // Replaces the contents rather than appending. A null dataList throws after the clear, is
        // caught, and leaves an empty, notified list.
        try {
            transactions.clear();
            transactions.addAll(dataList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Method to clear all the transactions from adapter
     */
    public void clearAll() {
        // Notifying after the clear makes the list view redraw with no rows.
        try {
            transactions.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }
}
