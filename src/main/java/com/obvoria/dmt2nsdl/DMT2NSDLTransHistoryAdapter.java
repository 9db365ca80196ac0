/*
 * Backs a list of transaction rows for its activity from an internal list that addAll and clearAll
 * refill before calling notifyDataSetChanged. getView binds a recycled or newly inflated row
 * through a ViewHolder held in the view's tag and writes each field, using " - " for empty values.
 * It colors the status and shows an action button only for failed or pending transactions. Share
 * and print build the same receipt text from the row's displayed TextViews and pass it to
 * Utils.createPdfForReceipt or to the activity's print flow. The action button opens the
 * activity's update-status dialog, and tapping the row starts RelatedTransactionDMT2NSDLActivity
 * for the row's client transaction id.
 */
package com.obvoria.dmt2nsdl;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.obvoria.R;
import com.obvoria.databinding.ListItemDmt2NsdlTransHistoryBinding;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLTransHistoryInfo;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class DMT2NSDLTransHistoryAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    public TransHistoryDMT2NSDLActivity activity;
    public ArrayList<DMT2NSDLTransHistoryInfo> transactions = new ArrayList<>();

    public DMT2NSDLTransHistoryAdapter(TransHistoryDMT2NSDLActivity activity) {
        super();
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    /**
     * Clears the list, then copies in the given elements. Passing this adapter's own list would
     * empty it first. A null argument throws inside the try, which leaves the list empty before
     * the redraw.
     */
    public void addAll(ArrayList<DMT2NSDLTransHistoryInfo> transactions) {

        try {
            this.transactions.clear();
            this.transactions.addAll(transactions);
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
    public DMT2NSDLTransHistoryInfo getItem(int position) {
        return transactions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift when the list is refilled.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // With no view to recycle, a row is inflated and tagged with its holder. Otherwise the
        // tagged holder is reused, so each field below must be written on every bind.
        if (view == null) {
            ListItemDmt2NsdlTransHistoryBinding binding = ListItemDmt2NsdlTransHistoryBinding.inflate(inflater, parent, false);
            view = binding.getRoot();
            holder = new ViewHolder(binding);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        try {
            // Each field shows its value when Utils.isNotEmpty accepts it, else the placeholder "
            // - ", which share and print later copy as is.
            holder.binding.tvSenderMobileNo.setText(
                    Utils.isNotEmpty(transactions.get(position).getSenderMobileNumber()) ?
                            transactions.get(position).getSenderMobileNumber() : " - ");
            holder.binding.tvTransStatus.setText(
                    Utils.isNotEmpty(transactions.get(position).getBankTransactionStatus()) ?
                            transactions.get(position).getBankTransactionStatus() : " - ");
            holder.binding.tvClientTransId.setText(
                    Utils.isNotEmpty(transactions.get(position).getClientTransactionID()) ?
                            transactions.get(position).getClientTransactionID() : " - ");
            holder.binding.tvDMTTransId.setText(
                    Utils.isNotEmpty(transactions.get(position).getReceiptID()) ?
                            transactions.get(position).getReceiptID() :
                            " - ");
            holder.binding.tvRRN.setText(
                    Utils.isNotEmpty(transactions.get(position).getRrn()) ?
                            transactions.get(position).getRrn() :
                            " - ");
            holder.binding.tvDescription.setText(
                    Utils.isNotEmpty(transactions.get(position).getMessage()) ?
                            transactions.get(position).getMessage() :
                            " - ");
            holder.binding.tvBeneName.setText(
                    Utils.isNotEmpty(transactions.get(position).getBeneficiaryName()) ?
                            transactions.get(position).getBeneficiaryName() :
                            " - ");
            holder.binding.tvBankName.setText(
                    Utils.isNotEmpty(transactions.get(position).getBankName()) ?
                            transactions.get(position).getBankName() :
                            " - ");
            holder.binding.tvAccNo.setText(
                    Utils.isNotEmpty(transactions.get(position).getAccountNumber()) ?
                            transactions.get(position).getAccountNumber() :
                            " - ");
            holder.binding.tvBeneMobileNo.setText(
                    Utils.isNotEmpty(transactions.get(position).getBeneficiaryMobileNumber()) ?
                            transactions.get(position).getBeneficiaryMobileNumber() :
                            " - ");
            holder.binding.tvCreatedDate.setText(
                    Utils.isNotEmpty(transactions.get(position).getCreatedDate()) ?
                            transactions.get(position).getCreatedDate() :
                            " - ");
            holder.binding.tvAmount.setText(
                    Utils.isNotEmpty(transactions.get(position).getAmount()) ?
                            transactions.get(position).getAmount() :
                            " - ");

            holder.binding.tvAmount.setText(
                    Utils.isNotEmpty(transactions.get(position).getAmount()) ?
                            activity.getString(R.string.Rs_Symbol) + transactions.get(position).getAmount() :
                            " - ");
            // The button is hidden first because rows are recycled. Only Failed, with the refund
            // label, and Pending, with the update-status label, make it visible again. For
            // example, a recycled row that last showed a Pending item and now shows a Success one
            // keeps the button hidden.
            holder.binding.btnUpdateStatus.setVisibility(View.GONE);
            // Status matches ignore case. Any other value leaves the status background as the view
            // last had it, and a null status throws into the outer catch, skipping every listener
            // set below.
            if (transactions.get(position).getBankTransactionStatus().equalsIgnoreCase("Success")) {
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_green));
            } else if (transactions.get(position).getBankTransactionStatus().equalsIgnoreCase("Failed")) {
                holder.binding.btnUpdateStatus.setText(R.string.dmt_refund);
                holder.binding.btnUpdateStatus.setVisibility(View.VISIBLE);
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_red));
            } else if (transactions.get(position).getBankTransactionStatus().equalsIgnoreCase("Refunded")) {
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_gray));
            } else if (transactions.get(position).getBankTransactionStatus().equalsIgnoreCase("Pending")) {
                holder.binding.btnUpdateStatus.setText(R.string.dmt_update_status);
                holder.binding.btnUpdateStatus.setVisibility(View.VISIBLE);
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_yellow));
            }
            // Share builds a receipt from the TextViews as currently displayed, so empty fields
            // appear as " - ". The amount text, including its currency symbol, is what
            // Utils.convert2DecimalPoint receives. The result goes to Utils.createPdfForReceipt
            // with the PDF title string resource and an empty second argument.
            holder.binding.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Failures while building or writing the receipt are printed, and the tap does
                    // nothing further.
                    try {
                        String printMessage = "Transaction Date: " + holder.binding.tvCreatedDate.getText().toString() + "\n" +
                                "Account Number: " + holder.binding.tvAccNo.getText().toString() + "\n" +
                                "Bank Name: " + holder.binding.tvBankName.getText().toString() + "\n" +
                                "Beneficiary Name: " + holder.binding.tvBeneName.getText().toString() + "\n" +
                                "Beneficiary Mobile No: " + holder.binding.tvBeneMobileNo.getText().toString() + "\n" +
                                "Sender Mobile No: " + holder.binding.tvSenderMobileNo.getText().toString() + "\n" +
                                "MOS Transaction ID: " + holder.binding.tvClientTransId.getText().toString() + "\n" +
                                "Transaction ID: " + holder.binding.tvDMTTransId.getText().toString() + "\n" +
                                "RRN: " + holder.binding.tvRRN.getText().toString() + "\n" +
                                "Status: " + holder.binding.tvTransStatus.getText().toString() + "\n" +
                                "Amount: INR " + Utils.convert2DecimalPoint(activity, holder.binding.tvAmount.getText().toString());

                        Utils.createPdfForReceipt(activity, activity.getString(R.string.dmt_2_nsdl_pdf_title), "", printMessage);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Print composes the same text as share and hands it to the activity's
            // startPrintProcessFromTransactionHistory with an empty first argument.
            holder.binding.btnPrintReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String printMessage = "Transaction Date: " + holder.binding.tvCreatedDate.getText().toString() + "\n" +
                                "Account Number: " + holder.binding.tvAccNo.getText().toString() + "\n" +
                                "Bank Name: " + holder.binding.tvBankName.getText().toString() + "\n" +
                                "Beneficiary Name: " + holder.binding.tvBeneName.getText().toString() + "\n" +
                                "Beneficiary Mobile No: " + holder.binding.tvBeneMobileNo.getText().toString() + "\n" +
                                "Sender Mobile No: " + holder.binding.tvSenderMobileNo.getText().toString() + "\n" +
                                "MOS Transaction ID: " + holder.binding.tvClientTransId.getText().toString() + "\n" +
                                "Transaction ID: " + holder.binding.tvDMTTransId.getText().toString() + "\n" +
                                "RRN: " + holder.binding.tvRRN.getText().toString() + "\n" +
                                "Status: " + holder.binding.tvTransStatus.getText().toString() + "\n" +
                                "Amount: INR " + Utils.convert2DecimalPoint(activity, holder.binding.tvAmount.getText().toString());

                        activity.startPrintProcessFromTransactionHistory("", printMessage);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The click reads the list at click time, so it acts on whatever item sits at this
            // position then. The button is visible only for Failed or Pending rows.
            holder.binding.btnUpdateStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.showUpdateStatusAlertDialog(transactions.get(position));
                }
            });
            holder.binding.relMainContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row's client transaction id under the key "transactionId".
                    Intent intent = new Intent(activity, RelatedTransactionDMT2NSDLActivity.class);
                    intent.putExtra("transactionId", transactions.get(position).getClientTransactionID());
                    activity.startActivity(intent);
                }
            });

        } catch (Exception e) {
            // Exceptions during binding are printed, and the row is returned only partly bound.
            e.printStackTrace();
        }
        return view;
    }

    public static class ViewHolder {
        public ListItemDmt2NsdlTransHistoryBinding binding;

        public ViewHolder(ListItemDmt2NsdlTransHistoryBinding binding) {
            this.binding = binding;
        }
    }
}
