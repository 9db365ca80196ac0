/*
 * Backs the transaction history list shown by TransHistoryDMTISUActivity and turns each row into
 * actions on that activity. addAll or clearAll change the single transactions list in place and
 * then redraw. getView binds a DMTISUTransHistoryInfo into a recycled row, writes " - " for empty
 * fields, tints the status label and shows an action button only for failed or pending entries.
 * The share and print buttons build a text receipt from the row's displayed text and pass it to
 * Utils.createPdfForReceipt or to the activity's print flow. The update button passes the entry to
 * the activity's dialog, and tapping the row opens RelatedTransactionDMTISUActivity for its client
 * transaction id.
 */
package com.obvoria.dmtiserveu;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.obvoria.R;
import com.obvoria.databinding.ListItemDmtIsuTransHistoryBinding;
import com.obvoria.dmtiserveu.resp.DMTISUTransHistoryInfo;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class DMTISUTransHistoryAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Provides strings and drawables in getView. It also receives the print and update-status
     * callbacks and starts the related-transactions screen.
     */
    public TransHistoryDMTISUActivity activity;

    /**
     * getCount, getItem, getView and the click listeners read this list; the listeners look
     * entries up by position at the moment of the click.
     */
    public ArrayList<DMTISUTransHistoryInfo> transactions = new ArrayList<>();

    public DMTISUTransHistoryAdapter(TransHistoryDMTISUActivity activity) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }


    /**
     * Clears first, so each call replaces the list. A null list fails after the clear, which
     * leaves the adapter empty, and the redraw still runs.
     */
    public void addAll(ArrayList<DMTISUTransHistoryInfo> list) {
        try {
            transactions.clear();
            transactions.addAll(list);

        } catch (Exception e) {
            e.printStackTrace();
        }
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
    public DMTISUTransHistoryInfo getItem(int position) {
        return transactions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable across reloads.
        return position;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // A row is inflated only when no recycled view is given; otherwise the holder stored in
        // the tag at inflation is reused.
        if (view == null) {
            ListItemDmtIsuTransHistoryBinding binding = ListItemDmtIsuTransHistoryBinding.inflate(inflater,parent, false);
            view = binding.getRoot();
            holder = new ViewHolder(binding);
            view.setTag(holder);
        } else holder = (ViewHolder) view.getTag();
        try {
            holder.binding.tvSenderMobileNo.setText(Utils.isNotEmpty(transactions.get(i).getSenderMobileNumber()) ? transactions.get(i).getSenderMobileNumber() : " - ");
            holder.binding.tvTransStatus.setText(Utils.isNotEmpty(transactions.get(i).getBankTransactionStatus()) ? transactions.get(i).getBankTransactionStatus() : " - ");
            holder.binding.tvClientTransId.setText(Utils.isNotEmpty(transactions.get(i).getClientTransactionID()) ? transactions.get(i).getClientTransactionID() : " - ");
            holder.binding.tvDMTTransId.setText(Utils.isNotEmpty(transactions.get(i).getReceiptID()) ? transactions.get(i).getReceiptID() : " - ");
            holder.binding.tvRRN.setText(Utils.isNotEmpty(transactions.get(i).getRrn()) ? transactions.get(i).getRrn() : " - ");
            holder.binding.tvDescription.setText(Utils.isNotEmpty(transactions.get(i).getMessage()) ? transactions.get(i).getMessage() : " - ");
            holder.binding.tvBeneName.setText(Utils.isNotEmpty(transactions.get(i).getBeneficiaryName()) ? transactions.get(i).getBeneficiaryName() : " - ");
            holder.binding.tvBankName.setText(Utils.isNotEmpty(transactions.get(i).getBankName()) ? transactions.get(i).getBankName() : " - ");
            holder.binding.tvAccNo.setText(Utils.isNotEmpty(transactions.get(i).getAccountNumber()) ? transactions.get(i).getAccountNumber() : " - ");
            holder.binding.tvBeneMobileNo.setText(Utils.isNotEmpty(transactions.get(i).getBeneficiaryMobileNumber()) ? transactions.get(i).getBeneficiaryMobileNumber() : " - ");
            holder.binding.tvCreatedDate.setText(Utils.isNotEmpty(transactions.get(i).getCreatedDate()) ? transactions.get(i).getCreatedDate() : " - ");
            // The R.string.Rs_Symbol text is put in front of the amount, so the symbol becomes
            // part of the tvAmount text that the share and print receipts later read back.
            holder.binding.tvAmount.setText(Utils.isNotEmpty(transactions.get(i).getAmount()) ? activity.getString(R.string.Rs_Symbol) + transactions.get(i).getAmount() : " - ");
            // The button is hidden on every bind so a recycled row that last showed a failed or
            // pending entry does not keep it. Only the Failed and Pending branches show it again,
            // with refund or update-status text.
            holder.binding.btnUpdateStatus.setVisibility(View.GONE);

            // A null status matches none of the branches below, so the click listeners that follow
            // are still bound to this position.
            if ("Success".equalsIgnoreCase(transactions.get(i).getBankTransactionStatus())) {
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_green));

            } else if ("Failed".equalsIgnoreCase(transactions.get(i).getBankTransactionStatus())) {
                holder.binding.btnUpdateStatus.setText(R.string.dmt_refund);
                holder.binding.btnUpdateStatus.setVisibility(View.VISIBLE);
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_red));

            } else if ("Refunded".equalsIgnoreCase(transactions.get(i).getBankTransactionStatus())) {
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_gray));

            } else if ("Pending".equalsIgnoreCase(transactions.get(i).getBankTransactionStatus())) {
                holder.binding.btnUpdateStatus.setText(R.string.dmt_update_status);
                holder.binding.btnUpdateStatus.setVisibility(View.VISIBLE);
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_yellow));

            }

            // Listeners are set anew on every bind and replace those from the row's previous
            // position. Each one captures this holder and position i.
            holder.binding.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The receipt is built from the displayed text, not from the model. Empty
                        // fields therefore appear as " - ", and the amount passes through
                        // Utils.convert2DecimalPoint with the currency symbol still in front of
                        // it.
                        String details = "Transaction Date: " + holder.binding.tvCreatedDate.getText().toString() + "\n" + "Account Number: " + holder.binding.tvAccNo.getText().toString() + "\nBank Name: " + holder.binding.tvBankName.getText().toString() + "\nBeneficiary Name: " + holder.binding.tvBeneName.getText().toString() + "\nBeneficiary Mobile No: " + holder.binding.tvBeneMobileNo.getText().toString() + "\nSender Mobile No: " + holder.binding.tvSenderMobileNo.getText().toString() + "\nMOS Transaction ID: " + holder.binding.tvClientTransId.getText().toString() + "\nTransaction ID: " + holder.binding.tvDMTTransId.getText().toString() + "\nRRN: " + holder.binding.tvRRN.getText().toString() + "\nStatus: " + holder.binding.tvTransStatus.getText().toString() + "\nAmount: INR " + Utils.convert2DecimalPoint(activity, holder.binding.tvAmount.getText().toString());
                        // Passes the PDF title from resources and an empty string as the second
                        // text argument.
                        Utils.createPdfForReceipt(activity, activity.getString(R.string.dmt_isu_pdf_title), "", details);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            holder.binding.btnPrintReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String details = "Transaction Date: " + holder.binding.tvCreatedDate.getText().toString() + "\n" + "Account Number: " + holder.binding.tvAccNo.getText().toString() + "\nBank Name: " + holder.binding.tvBankName.getText().toString() + "\nBeneficiary Name: " + holder.binding.tvBeneName.getText().toString() + "\nBeneficiary Mobile No: " + holder.binding.tvBeneMobileNo.getText().toString() + "\nSender Mobile No: " + holder.binding.tvSenderMobileNo.getText().toString() + "\nMOS Transaction ID: " + holder.binding.tvClientTransId.getText().toString() + "\nTransaction ID: " + holder.binding.tvDMTTransId.getText().toString() + "\nRRN: " + holder.binding.tvRRN.getText().toString() + "\nStatus: " + holder.binding.tvTransStatus.getText().toString() + "\nAmount: INR " + Utils.convert2DecimalPoint(activity, holder.binding.tvAmount.getText().toString());
                        // Sends the same receipt text as the share button to the activity's print
                        // flow, with an empty first argument.
                        activity.startPrintProcessFromTransactionHistory("", details);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            holder.binding.btnUpdateStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the entry at the captured position when the button is clicked, so it
                    // gets whatever transactions holds at that index then.
                    activity.showUpdateStatusAlertDialog(transactions.get(i));
                }
            });

            holder.binding.relMainContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, RelatedTransactionDMTISUActivity.class);
                    // The client transaction id is passed under the "transactionId" extra as it
                    // is, without the " - " fallback used for display.
                    intent.putExtra("transactionId", transactions.get(i).getClientTransactionID());
                    activity.startActivity(intent);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


        return view;
    }

    public static class ViewHolder {
        public ListItemDmtIsuTransHistoryBinding binding;

        public ViewHolder(ListItemDmtIsuTransHistoryBinding binding) {
            this.binding = binding;

        }
    }
}
