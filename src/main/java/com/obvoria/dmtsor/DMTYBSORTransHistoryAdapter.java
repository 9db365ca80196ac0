/*
 * Backs a list of transaction history records shown by TransHistoryDMTYBSORActivity. The activity
 * replaces the rows with addAll or empties them with clearAll, and getView binds each record's
 * fields into a row whose binding is cached in a ViewHolder and reused. Each row tints its status
 * badge by the status text and shows an action button only for Failed or Pending records. The
 * share and print buttons rebuild a plain-text receipt from the row's displayed text and send it
 * to Utils.createPdfForReceipt or to the activity's print method, while the action button hands
 * the record back to the activity's status dialog.
 */
package com.obvoria.dmtsor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.obvoria.R;
import com.obvoria.databinding.ListItemDmtYbSorTransHistoryBinding;
import com.obvoria.dmtsor.gson.resp.DMTYBSORTransHistoryInfo;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class DMTYBSORTransHistoryAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * The adapter's only data source, which getCount, getItem and getView all read; addAll and
     * clearAll change it in place, so this list instance is kept for the adapter's whole life.
     */
    public ArrayList<DMTYBSORTransHistoryInfo> transactions = new ArrayList<>();
    /**
     * Serves as the Context for inflating rows, loading strings and loading drawables, and as the
     * target of the print and status-dialog callbacks.
     */
    public TransHistoryDMTYBSORActivity activity;

    public DMTYBSORTransHistoryAdapter(TransHistoryDMTYBSORActivity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    /**
     * Replaces the contents rather than appending, by clearing first and then copying. A null
     * argument makes ArrayList.addAll throw after the clear, so the exception is caught and the
     * list is left empty.
     */
    public void addAll(ArrayList<DMTYBSORTransHistoryInfo> transactions) {
        try {
            this.transactions.clear();
            this.transactions.addAll(transactions);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // This call sits outside the try, so the list view refreshes even when the copy has
        // failed.
        notifyDataSetChanged();
    }

    public void clearAll() {
        try {
            this.transactions.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return transactions.size();
    }

    @Override
    public DMTYBSORTransHistoryInfo getItem(int i) {
        return transactions.get(i);
    }

    /**
     * The id is just the position, so ids are not stable across calls to addAll.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // A null view means no recycled row is available, so a row is inflated and its holder is
        // stored as the tag for later reuse.
        if (view == null) {
            ListItemDmtYbSorTransHistoryBinding binding = ListItemDmtYbSorTransHistoryBinding.inflate(inflater, viewGroup, false);
            view = binding.getRoot();
            holder = new ViewHolder(binding);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // If any binding step throws, the exception is logged and the row is returned partly bound
        // rather than breaking the list.
        try {

            // Each field falls back to " - " when Utils.isNotEmpty rejects the value. The share
            // and print buttons later read these displayed strings, placeholders included.
            holder.binding.tvSenderMobileNo.setText(Utils.isNotEmpty(transactions.get(i).SenderMobileNumber) ? transactions.get(i).SenderMobileNumber : " - ");
            holder.binding.tvTransStatus.setText(Utils.isNotEmpty(transactions.get(i).BankTransactionStatus) ? transactions.get(i).BankTransactionStatus : " - ");
            holder.binding.tvClientTransId.setText(Utils.isNotEmpty(transactions.get(i).ClientTransactionID) ? transactions.get(i).ClientTransactionID : " - ");
            holder.binding.tvDMTTransId.setText(Utils.isNotEmpty(transactions.get(i).ReceiptID) ? transactions.get(i).ReceiptID : " - ");
            holder.binding.tvRRN.setText(Utils.isNotEmpty(transactions.get(i).RRN) ? transactions.get(i).RRN : " - ");
            holder.binding.tvDescription.setText(Utils.isNotEmpty(transactions.get(i).Message) ? transactions.get(i).Message : " - ");
            holder.binding.tvBeneName.setText(Utils.isNotEmpty(transactions.get(i).BeneficiaryName) ? transactions.get(i).BeneficiaryName : " - ");
            holder.binding.tvBankName.setText(Utils.isNotEmpty(transactions.get(i).BankName) ? transactions.get(i).BankName : " - ");
            holder.binding.tvAccNo.setText(Utils.isNotEmpty(transactions.get(i).AccountNumber) ? transactions.get(i).AccountNumber : " - ");
            holder.binding.tvBeneMobileNo.setText(Utils.isNotEmpty(transactions.get(i).BeneficiaryMobileNumber) ? transactions.get(i).BeneficiaryMobileNumber : " - ");
            holder.binding.tvCreatedDate.setText(Utils.isNotEmpty(transactions.get(i).CreatedDate) ? transactions.get(i).CreatedDate : " - ");
            // The currency symbol string is put before the raw amount, so "500" shows as that
            // symbol followed by 500; the " - " placeholder gets no symbol.
            holder.binding.tvAmount.setText(Utils.isNotEmpty(transactions.get(i).Amount) ? activity.getString(R.string.Rs_Symbol) + transactions.get(i).Amount : " - ");

            // The button is reset to GONE on every bind because a recycled row may still show it
            // for an earlier record. Only the Failed and Pending branches below make it visible
            // again.
            holder.binding.btnUpdateStatus.setVisibility(View.GONE);

            // The comparison ignores case, so "SUCCESS" also matches. A status outside these four
            // leaves the badge background as it was.
            if (transactions.get(i).BankTransactionStatus.equalsIgnoreCase("Success")) {
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_green));
            } else if (transactions.get(i).BankTransactionStatus.equalsIgnoreCase("Failed")) {
                // Failed rows label the button as a refund and Pending rows as a status update.
                // Both labels lead to the same showUpdateStatusAlertDialog call.
                holder.binding.btnUpdateStatus.setText(R.string.dmt_refund);
                holder.binding.btnUpdateStatus.setVisibility(View.VISIBLE);
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_red));
            } else if (transactions.get(i).BankTransactionStatus.equalsIgnoreCase("Refunded")) {
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_gray));
            } else if (transactions.get(i).BankTransactionStatus.equalsIgnoreCase("Pending")) {
                holder.binding.btnUpdateStatus.setText(R.string.dmt_update_status);
                holder.binding.btnUpdateStatus.setVisibility(View.VISIBLE);
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_yellow));
            }
            // Listeners are set again on every bind so that a recycled row acts on its current
            // record. The text is read at click time, so the receipt holds exactly what the row
            // shows, including " - " placeholders; the description field is left out.
            holder.binding.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        String message = "Transaction Date: " + holder.binding.tvCreatedDate.getText().toString() +
                                "\nAccount Number: " + holder.binding.tvAccNo.getText().toString() +
                                "\nBank Name: " + holder.binding.tvBankName.getText().toString() +
                                "\nBeneficiary Name: " + holder.binding.tvBeneName.getText().toString() +
                                "\nBeneficiary Mobile No: " + holder.binding.tvBeneMobileNo.getText().toString() +
                                "\nSender Mobile No: " + holder.binding.tvSenderMobileNo.getText().toString() +
                                "\nMOS Transaction ID: " + holder.binding.tvClientTransId.getText().toString() +
                                "\nTransaction ID: " + holder.binding.tvDMTTransId.getText().toString() +
                                "\nRRN: " + holder.binding.tvRRN.getText().toString() +
                                "\nStatus: " + holder.binding.tvTransStatus.getText().toString() +
                                "\nAmount: INR " + Utils.convert2DecimalPoint(activity, holder.binding.tvAmount.getText().toString());

                        // The same receipt text is written into a PDF whose title comes from a
                        // string resource, with an empty string passed as the middle text
                        // argument.
                        Utils.createPdfForReceipt(activity,
                                activity.getString(R.string.dmt_yb_sor_pdf_title),
                                "",
                                message);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            });
            holder.binding.btnPrintReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String message = "Transaction Date: " + holder.binding.tvCreatedDate.getText().toString() +
                                "\nAccount Number: " + holder.binding.tvAccNo.getText().toString() +
                                "\nBank Name: " + holder.binding.tvBankName.getText().toString() +
                                "\nBeneficiary Name: " + holder.binding.tvBeneName.getText().toString() +
                                "\nBeneficiary Mobile No: " + holder.binding.tvBeneMobileNo.getText().toString() +
                                "\nSender Mobile No: " + holder.binding.tvSenderMobileNo.getText().toString() +
                                "\nMOS Transaction ID: " + holder.binding.tvClientTransId.getText().toString() +
                                "\nTransaction ID: " + holder.binding.tvDMTTransId.getText().toString() +
                                "\nRRN: " + holder.binding.tvRRN.getText().toString() +
                                "\nStatus: " + holder.binding.tvTransStatus.getText().toString() +
                                "\nAmount: INR " + Utils.convert2DecimalPoint(activity, holder.binding.tvAmount.getText().toString());

                        // The print path gets an identical message, built the same way as the
                        // share message, with an empty string as its first argument.
                        activity.startPrintProcessFromTransactionHistory("", message);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            holder.binding.btnUpdateStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position i is captured at bind time, but the list is read at click time, so
                    // the dialog receives whatever record sits at that index when the button is
                    // pressed.
                    activity.showUpdateStatusAlertDialog(transactions.get(i));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Holds the row's view binding in the view's tag, so a recycled row is bound again without
     * inflating it a second time.
     */
    public static class ViewHolder {
        public ListItemDmtYbSorTransHistoryBinding binding;

        public ViewHolder(ListItemDmtYbSorTransHistoryBinding binding) {
            this.binding = binding;
        }
    }
}
