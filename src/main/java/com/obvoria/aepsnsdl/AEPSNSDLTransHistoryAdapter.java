/*
 * Turns a list of transaction-history records into list rows, and lets any row be turned into a
 * receipt document or sent to the host activity's print flow. The activity calls addAll with
 * fetched records, which replaces the contents of transactions and triggers a redraw. getView then
 * binds one record per row, shows a placeholder for each empty field and tints the status by its
 * value. Both row buttons build the same receipt text from the row's bound views rather than from
 * the record, so the receipt matches what is on screen. The record list, the host activity and the
 * inflater are shared by all rows.
 */
package com.obvoria.aepsnsdl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.obvoria.R;
import com.obvoria.aepsnsdl.resp.AEPSNSDLTransHistoryInfo;
import com.obvoria.databinding.ListItemAepsNsdlTransHistoryBinding;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class AEPSNSDLTransHistoryAdapter extends BaseAdapter {
    /**
     * Backing list for every row; it is public and mutable, so any outside change needs a
     * notifyDataSetChanged call before the list shows it.
     */
    public ArrayList<AEPSNSDLTransHistoryInfo> transactions = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * Host screen, used for string and drawable lookups, as the context for receipt creation and
     * as the target of the print button.
     */
    public AEPSNSDLTransHistoryActivity activity;

    /**
     * Holds the row binding and is stored as the row view's tag, so a recycled row reuses its
     * inflated child views instead of inflating them again.
     */
    public static class ViewHolder {
        public ListItemAepsNsdlTransHistoryBinding binding;

        public ViewHolder(ListItemAepsNsdlTransHistoryBinding binding) {
            this.binding = binding;
        }
    }

    public AEPSNSDLTransHistoryAdapter(AEPSNSDLTransHistoryActivity activity) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    /**
     * Replaces all rows with the given records; if list is null, addAll throws inside the try, the
     * exception is printed and the adapter is left empty, and notifyDataSetChanged still runs
     * after the catch so the view redraws either way.
     */
    public void addAll(ArrayList<AEPSNSDLTransHistoryInfo> list) {
        try {
            transactions.clear();
            transactions.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the list and redraws, leaving zero rows.
     */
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
    public AEPSNSDLTransHistoryInfo getItem(int position) {
        return transactions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // No row to recycle, so a new one is inflated against parent for layout params but not
        // attached, since the list attaches returned rows itself.
        if (convertView == null) {
            ListItemAepsNsdlTransHistoryBinding binding = ListItemAepsNsdlTransHistoryBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            holder = new ViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            // Each field shows the record's value when Utils.isNotEmpty accepts it and " - "
            // otherwise; a transaction id of 12345 shows as #12345, while an empty one shows only
            // " - " with no #.
            holder.binding.tvTransStatus.setText(Utils.isNotEmpty(transactions.get(position).getStatus()) ? transactions.get(position).getStatus() : " - ");
            holder.binding.tvTransID.setText(Utils.isNotEmpty(transactions.get(position).getTransactionID()) ? "#" + transactions.get(position).getTransactionID() : " - ");
            holder.binding.tvRRN.setText(Utils.isNotEmpty(transactions.get(position).getRrn()) ? transactions.get(position).getRrn() : " - ");
            holder.binding.tvTransType.setText(Utils.isNotEmpty(transactions.get(position).getType()) ? transactions.get(position).getType() : " - ");
            holder.binding.tvBankName.setText(Utils.isNotEmpty(transactions.get(position).getBank()) ? transactions.get(position).getBank() : " - ");
            holder.binding.tvAadharNumber.setText(Utils.isNotEmpty(transactions.get(position).getAadharNumber()) ? transactions.get(position).getAadharNumber() : " - ");
            holder.binding.tvMobileNo.setText(Utils.isNotEmpty(transactions.get(position).getSenderMobileNumber()) ? transactions.get(position).getSenderMobileNumber() : " - ");
            holder.binding.tvTransDate.setText(Utils.isNotEmpty(transactions.get(position).getCreatedDate()) ? transactions.get(position).getCreatedDate() : " - ");
            // Amount and balance get the currency symbol from resources prepended, so an amount of
            // 500 shows as that symbol followed by 500; the receipt code below reads this prefixed
            // text back.
            holder.binding.tvAmount.setText(Utils.isNotEmpty(transactions.get(position).getAmount()) ? activity.getString(R.string.Rs_Symbol) + transactions.get(position).getAmount() : " - ");
            holder.binding.tvAccountBalance.setText(Utils.isNotEmpty(transactions.get(position).getBalanceAmount()) ? activity.getString(R.string.Rs_Symbol) + transactions.get(position).getBalanceAmount() : " - ");

            // Success gets green and Fail gets red, both matched ignoring case; any other value,
            // including null or empty, gets yellow, and calling equalsIgnoreCase on the literal
            // keeps a null status from throwing.
            if ("Success".equalsIgnoreCase(transactions.get(position).getStatus())) {
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_green));
            } else if ("Fail".equalsIgnoreCase(transactions.get(position).getStatus())) {
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_red));
            } else {
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_yellow));
            }

            final ViewHolder finalHolder = holder;
            // Listeners are set again on every bind, so on a recycled row they use this call's
            // position and holder, not those of the record the row showed before.
            holder.binding.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String type = transactions.get(position).getType();
                        // Receipt lines come from the displayed text, so placeholders, the #
                        // prefix and the currency prefix all carry over; the amount and balance
                        // text, prefix included, goes to Utils.convert2DecimalPoint as shown.
                        String text = "Transaction ID: " + finalHolder.binding.tvTransID.getText().toString() + "\nTransaction Date: " + finalHolder.binding.tvTransDate.getText().toString() + "\nBank Name: " +
                                finalHolder.binding.tvBankName.getText().toString() + "\nRRN: " + finalHolder.binding.tvRRN.getText().toString() +
                                "\nAmount : INR " + Utils.convert2DecimalPoint(activity, finalHolder.binding.tvAmount.getText().toString()) + "\nACC Balance : INR " + Utils.convert2DecimalPoint(activity, finalHolder.binding.tvAccountBalance.getText().toString()) +
                                "\nMobile No: " + finalHolder.binding.tvMobileNo.getText().toString() + "\nAadhaar Number: " + finalHolder.binding.tvAadharNumber.getText().toString() +
                                "\nStatus: " + finalHolder.binding.tvTransStatus.getText().toString();
                        // Creates a receipt document titled Transaction Receipt from the text,
                        // passing the record's raw type, not the displayed one, which may be the
                        // placeholder.
                        Utils.createPdfForReceipt(activity, "Transaction Receipt", type, text);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            holder.binding.btnPrintReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String type = transactions.get(position).getType();
                        String text = "Transaction ID: " + finalHolder.binding.tvTransID.getText().toString() + "\nTransaction Date: " + finalHolder.binding.tvTransDate.getText().toString() + "\nBank Name: " +
                                finalHolder.binding.tvBankName.getText().toString() + "\nRRN: " + finalHolder.binding.tvRRN.getText().toString() +
                                "\nAmount : INR " + Utils.convert2DecimalPoint(activity, finalHolder.binding.tvAmount.getText().toString()) + "\nACC Balance : INR " + Utils.convert2DecimalPoint(activity, finalHolder.binding.tvAccountBalance.getText().toString()) +
                                "\nMobile No: " + finalHolder.binding.tvMobileNo.getText().toString() + "\nAadhaar Number: " + finalHolder.binding.tvAadharNumber.getText().toString() +
                                "\nStatus: " + finalHolder.binding.tvTransStatus.getText().toString();
                        // Hands the same receipt text and raw type to the host activity to print.
                        activity.startPrintProcessFromTransactionHistory(type, text);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // A failure while binding is printed and the row is still returned, with any fields
            // not yet set keeping the text from the row's previous record.
            e.printStackTrace();
        }
        return convertView;
    }
}
