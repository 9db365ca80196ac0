/*
 * Binds a list of MATM transaction records to ListView rows and routes row buttons back to the
 * owning activity. The activity pushes data through addAll or clearAll, and each of these replaces
 * the adapter's list and triggers a redraw. getView reuses recycled rows through a ViewHolder,
 * fills each field with the record's value or " - ", and colours the status. Share and print build
 * the same receipt text from the row's displayed values and send it to a PDF helper or to the
 * activity's print routine.
 */
package com.obvoria.matmfingpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.R;
import com.obvoria.databinding.ListItemIciciMatmTransHistoryBinding;
import com.obvoria.matmfingpay.resp.MATMICICITransHistoryInfo;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class MATMICICITransHistoryAdapter extends BaseAdapter {

    /**
     * Kept as the concrete activity type because the click handlers call its print and status
     * update methods.
     */
    public MATMICICITransHistoryActivity activity;

    /**
     * Owned by the adapter; addAll copies records into it instead of keeping the caller's list.
     */
    public ArrayList<MATMICICITransHistoryInfo> transactions = new ArrayList<>();
    private final LayoutInflater inflater;

    public MATMICICITransHistoryAdapter(MATMICICITransHistoryActivity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    /**
     * Clears first and then copies, so only the new records remain; a null argument throws inside
     * the try and leaves the list empty.
     */
    public void addAll(ArrayList<MATMICICITransHistoryInfo> refreshHistory) {
        try {
            this.transactions.clear();
            this.transactions.addAll(refreshHistory);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the view redraws even when the copy failed.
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
    public MATMICICITransHistoryInfo getItem(int i) {
        return transactions.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the ID, so IDs follow list order and change when addAll replaces
        // the records.
        return i;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        final ViewHolder viewHolder;

        final View rowView;
        // A fresh row inflates its binding once and stores the holder in its tag; a recycled row
        // fetches that holder back, so the views are not looked up again.
        if (convertView == null) {
            final ListItemIciciMatmTransHistoryBinding binding = ListItemIciciMatmTransHistoryBinding.inflate(inflater, parent, false);
            rowView = binding.getRoot();
            viewHolder = new ViewHolder(binding);
            rowView.setTag(viewHolder);
        } else {
            rowView = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }

        try {

            // Reset first because a recycled row may have shown the button for an earlier pending
            // record; only the pending branch below turns it on again.
            viewHolder.binding.btnUpdateStatus.setVisibility(View.GONE);

            // Each field falls back to " - " whenever Utils.isNotEmpty rejects the value.
            viewHolder.binding.tvTransStatus.setText(Utils.isNotEmpty(transactions.get(position).getStatus()) ? transactions.get(position).getStatus() : " - ");
            // The ID gets a "#" prefix, so ID 10234 shows as "#10234"; the receipts later read
            // that prefixed text.
            viewHolder.binding.tvTransID.setText(Utils.isNotEmpty(transactions.get(position).getClientTransactionID()) ? "#" + transactions.get(position).getClientTransactionID() : " - ");
            viewHolder.binding.tvRRN.setText(Utils.isNotEmpty(transactions.get(position).getRRN()) ? transactions.get(position).getRRN() : " - ");
            viewHolder.binding.tvTransType.setText(Utils.isNotEmpty(transactions.get(position).getType()) ? transactions.get(position).getType() : " - ");
            viewHolder.binding.tvDescription.setText(Utils.isNotEmpty(transactions.get(position).getResponseDescription()) ? transactions.get(position).getResponseDescription() : " - ");
            viewHolder.binding.tvBankName.setText(Utils.isNotEmpty(transactions.get(position).getBank()) ? transactions.get(position).getBank() : " - ");
            viewHolder.binding.tvMobileNo.setText(Utils.isNotEmpty(transactions.get(position).getSenderMobileNumber()) ? transactions.get(position).getSenderMobileNumber() : " - ");
            viewHolder.binding.tvTransDate.setText(Utils.isNotEmpty(transactions.get(position).getCreatedDate()) ? transactions.get(position).getCreatedDate() : " - ");
            viewHolder.binding.tvCardNumber.setText(Utils.isNotEmpty(transactions.get(position).getCardNumber()) ? transactions.get(position).getCardNumber() : " - ");

            // The type comparison ignores case, so "WITHDRAW" also matches. Withdrawals show the
            // amount and every other type shows the account balance, each prefixed with the
            // Rs_Symbol string.
            if ("Withdraw".equalsIgnoreCase(transactions.get(position).getType()))
                viewHolder.binding.tvAmount.setText(Utils.isNotEmpty(transactions.get(position).getAmount()) ? activity.getString(R.string.Rs_Symbol) + transactions.get(position).getAmount() : " - ");
            else
                viewHolder.binding.tvAmount.setText(Utils.isNotEmpty(transactions.get(position).getAccountBalance()) ? activity.getString(R.string.Rs_Symbol) + transactions.get(position).getAccountBalance() : " - ");


            // Success is green and Fail is red; any other status, null included, is yellow and
            // treated as pending.
            if ("Success".equalsIgnoreCase(transactions.get(position).getStatus()))
                viewHolder.binding.tvTransStatus.setBackgroundResource(R.drawable.bg_rounded_green);
            else if ("Fail".equalsIgnoreCase(transactions.get(position).getStatus()))
                viewHolder.binding.tvTransStatus.setBackgroundResource(R.drawable.bg_rounded_red);
            else {
                viewHolder.binding.tvTransStatus.setBackgroundResource(R.drawable.bg_rounded_yellow);
                // The update button appears only when there is a client transaction ID to send
                // with the request.
                viewHolder.binding.btnUpdateStatus.setVisibility(Utils.isNotEmpty(transactions.get(position).getClientTransactionID()) ? View.VISIBLE : View.GONE);
            }


            // Listeners are set again on every bind, so a recycled row acts on its current
            // position rather than the one it was first built for.
            viewHolder.binding.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Any type other than Withdraw, null included, is labelled as a balance
                        // enquiry.
                        String serviceName = "Withdraw".equalsIgnoreCase(transactions.get(position).getType()) ? "WITHDRAWAL" : "BALANCE ENQUIRY";
                        // Built from the displayed text, so the receipt carries the "#" prefix,
                        // any " - " placeholders, and the currency symbol shown in tvAmount, which
                        // is passed to Utils.convert2DecimalPoint.
                        String strReceiptContent = "Transaction ID: " + viewHolder.binding.tvTransID.getText().toString()
                                + "\nTransaction Date: " + viewHolder.binding.tvTransDate.getText().toString()
                                + "\nBank Name: " + viewHolder.binding.tvBankName.getText().toString()
                                + "\nRRN: " + viewHolder.binding.tvRRN.getText().toString()
                                + "\nCard Number: " + viewHolder.binding.tvCardNumber.getText().toString()
                                + "\nAmount : INR " + Utils.convert2DecimalPoint(activity, viewHolder.binding.tvAmount.getText().toString())
                                + "\nMobile No: " + viewHolder.binding.tvMobileNo.getText().toString()
                                + "\nDescription: " + viewHolder.binding.tvDescription.getText().toString()
                                + "\nStatus: " + viewHolder.binding.tvTransStatus.getText().toString();
                        Utils.createPdfForReceipt(activity, "Transaction Receipt - " + activity.getString(R.string.dash_matm_fingpay), serviceName, strReceiptContent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            viewHolder.binding.btnPrintReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The receipt text is the same as for Share; only the destination differs.
                        String serviceName = "Withdraw".equalsIgnoreCase(transactions.get(position).getType()) ? "WITHDRAWAL" : "BALANCE ENQUIRY";
                        String strReceiptContent = "Transaction ID: " + viewHolder.binding.tvTransID.getText().toString()
                                + "\nTransaction Date: " + viewHolder.binding.tvTransDate.getText().toString()
                                + "\nBank Name: " + viewHolder.binding.tvBankName.getText().toString()
                                + "\nRRN: " + viewHolder.binding.tvRRN.getText().toString()
                                + "\nCard Number: " + viewHolder.binding.tvCardNumber.getText().toString()
                                + "\nAmount : INR " + Utils.convert2DecimalPoint(activity, viewHolder.binding.tvAmount.getText().toString())
                                + "\nMobile No: " + viewHolder.binding.tvMobileNo.getText().toString()
                                + "\nDescription: " + viewHolder.binding.tvDescription.getText().toString()
                                + "\nStatus: " + viewHolder.binding.tvTransStatus.getText().toString();
                        activity.startPrintProcessFromTransactionHistory(serviceName, strReceiptContent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            viewHolder.binding.btnUpdateStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks the ID again because the click reads the list at click time, which
                    // may hold different records than it did at bind time after an addAll.
                    if (Utils.isNotEmpty(transactions.get(position).getClientTransactionID()))
                        activity.updateTransStatus(transactions.get(position).getClientTransactionID());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rowView;
    }

    /**
     * Holds the row's binding so that recycled rows reuse its views without inflating again.
     */
    public static class ViewHolder {
        public ListItemIciciMatmTransHistoryBinding binding;

        public ViewHolder(ListItemIciciMatmTransHistoryBinding listItem) {
            this.binding = listItem;
        }
    }
}
