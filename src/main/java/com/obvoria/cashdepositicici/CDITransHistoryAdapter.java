/*
 * Shows cash deposit transaction history rows and turns any row into a receipt for sharing or
 * printing. addAll and clearAll replace the backing list and notify the list view. getView then
 * fills ten text fields per row, picks a status background and reattaches the share and print
 * listeners. Both listeners build the same nine-line receipt text from what the row's views
 * display, not from the data object. The share listener hands it to Utils.createPdfForReceipt and
 * the print listener to the owning activity's startPrintProcessFromTransactionHistory.
 */
package com.obvoria.cashdepositicici;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.obvoria.R;
import com.obvoria.cashdepositicici.resp.CDITransHistoryInfo;
import com.obvoria.databinding.ListItemCdiTransHistoryBinding;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class CDITransHistoryAdapter extends BaseAdapter {

    /**
     * The field is typed as the concrete activity because the print button calls its
     * startPrintProcessFromTransactionHistory; it also serves as the Context for strings and
     * drawables.
     */
    public CDITransHistoryActivity activity;
    public ArrayList<CDITransHistoryInfo> transHistoryList = new ArrayList<>();
    private final LayoutInflater inflater;

    public CDITransHistoryAdapter(CDITransHistoryActivity activity) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    public void addAll(ArrayList<CDITransHistoryInfo> list) {
        try {
            transHistoryList.clear();
            transHistoryList.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Leaves the adapter with zero rows; notifyDataSetChanged makes the list view drop the rows it
     * already shows.
     */
    public void clearAll() {
        try {
            transHistoryList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return transHistoryList.size();
    }

    @Override
    public CDITransHistoryInfo getItem(int position) {
        return transHistoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it does not identify a transaction once the list is replaced.
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Rows are recycled, so a binding is inflated only when no old view is supplied, and its
        // holder goes into the tag so later binds reach the views directly.
        if (view == null) {
            final ListItemCdiTransHistoryBinding binding = ListItemCdiTransHistoryBinding.inflate(inflater, viewGroup, false);
            view = binding.getRoot();
            holder = new ViewHolder(binding);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        try {
            // Each field shows " - " whenever Utils.isNotEmpty rejects its value. The ID gets a
            // "#" prefix and the amount gets the currency symbol string, so ID 123 shows "#123".
            holder.binding.tvTransStatus.setText(Utils.isNotEmpty(transHistoryList.get(i).getStatus()) ? transHistoryList.get(i).getStatus() : " - ");
            holder.binding.tvTransID.setText(Utils.isNotEmpty(transHistoryList.get(i).getClientTransactionID()) ? ("#" + transHistoryList.get(i).getClientTransactionID()) : " - ");
            holder.binding.tvRRN.setText(Utils.isNotEmpty(transHistoryList.get(i).getRrn()) ? transHistoryList.get(i).getRrn() : " - ");
            holder.binding.tvTransType.setText(Utils.isNotEmpty(transHistoryList.get(i).getType()) ? transHistoryList.get(i).getType() : " - ");
            holder.binding.tvDescription.setText(Utils.isNotEmpty(transHistoryList.get(i).getResponseDescription()) ? transHistoryList.get(i).getResponseDescription() : " - ");
            holder.binding.tvBankName.setText(Utils.isNotEmpty(transHistoryList.get(i).getBank()) ? transHistoryList.get(i).getBank() : " - ");
            holder.binding.tvAadharNumber.setText(Utils.isNotEmpty(transHistoryList.get(i).getAadharNumber()) ? transHistoryList.get(i).getAadharNumber() : " - ");
            holder.binding.tvMobileNo.setText(Utils.isNotEmpty(transHistoryList.get(i).getSenderMobileNumber()) ? transHistoryList.get(i).getSenderMobileNumber() : " - ");
            holder.binding.tvTransDate.setText(Utils.isNotEmpty(transHistoryList.get(i).getCreatedDate()) ? transHistoryList.get(i).getCreatedDate() : " - ");
            holder.binding.tvAmount.setText(Utils.isNotEmpty(transHistoryList.get(i).getAmount()) ? (activity.getString(R.string.Rs_Symbol) + transHistoryList.get(i).getAmount()) : " - ");

            // The colour follows the status without regard to case: "SUCCESS" or "success" gives
            // green and "Fail" gives red. Anything else gives yellow, including a null status,
            // because equalsIgnoreCase returns false for null.
            if ("Success".equalsIgnoreCase(transHistoryList.get(i).getStatus()))
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_green));
            else if ("Fail".equalsIgnoreCase(transHistoryList.get(i).getStatus()))
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_red));
            else
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_yellow));

            // Listeners are set again on every bind, so on a recycled view they replace the
            // previous row's listeners and, when clicked, read the fields as filled for this
            // position.
            final ViewHolder currentHolder = holder;
            holder.binding.btnShare.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            try {
                                // The receipt is built from the displayed text, so it carries the
                                // " - " placeholders and the "#" prefix, and it leaves out the
                                // transaction type.
                                StringBuilder data = new StringBuilder();

                                data.append("Transaction ID: ").append(currentHolder.binding.tvTransID.getText().toString()).append("\n");
                                data.append("Transaction Date: ").append(currentHolder.binding.tvTransDate.getText().toString()).append("\n");
                                data.append("Bank Name: ").append(currentHolder.binding.tvBankName.getText().toString()).append("\n");
                                data.append("RRN: ").append(currentHolder.binding.tvRRN.getText().toString()).append("\n");
                                // The text passed to convert2DecimalPoint still has the currency
                                // symbol prefixed during binding, or is " - " when the amount was
                                // empty.
                                data.append("Amount : INR ").append(Utils.convert2DecimalPoint(activity, currentHolder.binding.tvAmount.getText().toString())).append("\n");
                                data.append("Mobile No: ").append(currentHolder.binding.tvMobileNo.getText().toString()).append("\n");
                                data.append("Aadhaar Number: ").append(currentHolder.binding.tvAadharNumber.getText().toString()).append("\n");
                                data.append("Description: ").append(currentHolder.binding.tvDescription.getText().toString()).append("\n");
                                data.append("Status: ").append(currentHolder.binding.tvTransStatus.getText().toString());

                                // The title joins a fixed prefix with the cash deposit toolbar
                                // string, and the assembled text becomes the receipt body.
                                Utils.createPdfForReceipt(activity, ("Transaction Receipt - " + activity.getString(R.string.cdi_tbar_cash_deposit)), "CASH DEPOSIT", data.toString());
                            } catch (final Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            holder.binding.btnPrintReceipt.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            try {
                                // This builds the same text as the share button, so both blocks
                                // must change together to keep printed and shared receipts alike.
                                StringBuilder data = new StringBuilder();

                                data.append("Transaction ID: ").append(currentHolder.binding.tvTransID.getText().toString()).append("\n");
                                data.append("Transaction Date: ").append(currentHolder.binding.tvTransDate.getText().toString()).append("\n");
                                data.append("Bank Name: ").append(currentHolder.binding.tvBankName.getText().toString()).append("\n");
                                data.append("RRN: ").append(currentHolder.binding.tvRRN.getText().toString()).append("\n");
                                data.append("Amount : INR ").append(Utils.convert2DecimalPoint(activity, currentHolder.binding.tvAmount.getText().toString())).append("\n");
                                data.append("Mobile No: ").append(currentHolder.binding.tvMobileNo.getText().toString()).append("\n");
                                data.append("Aadhaar Number: ").append(currentHolder.binding.tvAadharNumber.getText().toString()).append("\n");
                                data.append("Description: ").append(currentHolder.binding.tvDescription.getText().toString()).append("\n");
                                data.append("Status: ").append(currentHolder.binding.tvTransStatus.getText().toString());

                                // The activity receives a fixed label and the receipt text and
                                // carries out the printing.
                                activity.startPrintProcessFromTransactionHistory("CASH DEPOSIT", data.toString());
                            } catch (final Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Holds the row's binding so a recycled view reaches its text fields and buttons without new
     * lookups.
     */
    public static class ViewHolder {
        public ListItemCdiTransHistoryBinding binding;

        public ViewHolder(ListItemCdiTransHistoryBinding binding) {
            this.binding = binding;
        }
    }
}
