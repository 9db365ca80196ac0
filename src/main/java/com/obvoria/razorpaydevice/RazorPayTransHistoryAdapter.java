/*
 * Feeds an AdapterView with transaction history rows. The activity loads the list with addAll or
 * empties it with clearAll, and both refresh the view. getView binds each TransHistoryInfo to an
 * inflated row binding, which is cached on the row through a ViewHolder tag so the row can be
 * reused. Each row shows the record's values, puts " - " in place of empty ones, and colours the
 * status label by its text. The share and print buttons build a text receipt from the row's
 * displayed values and pass it to a PDF helper or to the activity's print method.
 */
package com.obvoria.razorpaydevice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.R;
import com.obvoria.databinding.ListItemRazorypayTransHistoryBinding;
import com.obvoria.razorpaydevice.resp.TransHistoryInfo;
import com.obvoria.utils.Debug;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class RazorPayTransHistoryAdapter extends BaseAdapter {

    /**
     * Built once from the activity, so every new row is inflated with the same inflater.
     */
    private final LayoutInflater inflater;
    /**
     * Used to look up string resources and as the target of the print call from each row's button.
     */
    public RazorPayTransHistoryActivity activity;
    /**
     * The adapter's own list, which backs getCount, getItem and getView; code that changes it
     * directly must also call notifyDataSetChanged or the widget keeps showing stale rows.
     */
    public ArrayList<TransHistoryInfo> transactions = new ArrayList<TransHistoryInfo>();


    public RazorPayTransHistoryAdapter(RazorPayTransHistoryActivity activity) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    //for add all data
    public void addAll(ArrayList<TransHistoryInfo> transactions) {
        // Replaces the contents rather than appending: the list is cleared and then the elements
        // are copied. The argument must not be this adapter's own transactions list, because the
        // clear would empty it before the copy. A null argument makes ArrayList.addAll throw,
        // which is logged, so the list stays cleared.
        try {
            this.transactions.clear();
            this.transactions.addAll(transactions);
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }
        // Runs outside the try, so the widget redraws even after a failed copy, and then shows the
        // cleared list.
        notifyDataSetChanged();
    }

    //for  clear data;
    public void clearAll() {

        try {
            // Removes every row; the notify below then makes getCount report zero.
            this.transactions.clear();
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The widget calls getView once per visible position in 0 to size-1, so the list must only
        // change on the main thread and be followed by a notify.
        return transactions.size();
    }

    @Override
    public TransHistoryInfo getItem(int position) {
        return transactions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever addAll reorders or replaces the
        // rows.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View view;
        // A new row is inflated with attachToRoot false because the AdapterView adds it itself;
        // the holder is stored as the view's tag so that a later reuse skips inflation.
        if (convertView == null) {
            ListItemRazorypayTransHistoryBinding binding = ListItemRazorypayTransHistoryBinding.inflate(inflater, parent, false);
            view = binding.getRoot();
            holder = new ViewHolder(binding);
            view.setTag(holder);
        } else {
            view = convertView;
            // A recycled view always came from this adapter's inflate branch, so its tag is a
            // ViewHolder; this relies on every row using the same layout.
            holder = (ViewHolder) view.getTag();
        }


        // If binding throws, the exception is logged and the view is still returned, with any
        // fields not yet set keeping text from the row it last showed.
        try {

            // Status is written as is, without the " - " placeholder that the other fields get.
            holder.binding.tvTransStatus.setText(transactions.get(position).getStatus());
            // Every field below follows the same rule: if Utils.isNotEmpty rejects the value, the
            // text becomes " - ". For example, a null client transaction ID shows as " - ".
            holder.binding.tvClientTransId.setText(Utils.isNotEmpty(transactions.get(position).getClientTransactionID()) ? transactions.get(position).getClientTransactionID() : " - ");
            holder.binding.tvRazorpayTransId.setText(Utils.isNotEmpty(transactions.get(position).getRazorTransactionID()) ? transactions.get(position).getRazorTransactionID() : " - ");
            holder.binding.tvRRN.setText(Utils.isNotEmpty(transactions.get(position).getRrn()) ? transactions.get(position).getRrn() : " - ");
            holder.binding.tvTransType.setText(Utils.isNotEmpty(transactions.get(position).getType()) ? transactions.get(position).getType() : " - ");
            holder.binding.tvDescription.setText(Utils.isNotEmpty(transactions.get(position).getResponseDescription()) ? transactions.get(position).getResponseDescription() : " - ");
            holder.binding.tvMobileNo.setText(Utils.isNotEmpty(transactions.get(position).getSenderMobileNumber()) ? transactions.get(position).getSenderMobileNumber() : " - ");
            holder.binding.tvTransDate.setText(Utils.isNotEmpty(transactions.get(position).getCreatedDate()) ? transactions.get(position).getCreatedDate() : " - ");
            holder.binding.tvCardNumber.setText(Utils.isNotEmpty(transactions.get(position).getCardNumber()) ? transactions.get(position).getCardNumber() : " - ");
            // The currency symbol is added only when an amount exists: "500" shows as the
            // Rs_Symbol string followed by "500", and an empty amount shows as " - " with no
            // symbol.
            holder.binding.tvAmount.setText(Utils.isNotEmpty(transactions.get(position).getAmount()) ? activity.getString(R.string.Rs_Symbol) + transactions.get(position).getAmount() : " - ");
            // Matching ignores case: "SUCCESS" gets green, "failed" gets red, and any other text,
            // such as "Pending", gets yellow. Each branch sets a background, so a recycled row
            // never keeps the previous row's colour.
            if (transactions.get(position).getStatus().equalsIgnoreCase("Success")) {
                holder.binding.tvTransStatus.setBackgroundResource(R.drawable.bg_rounded_green);
            } else if (transactions.get(position).getStatus().equalsIgnoreCase("Failed")) {
                holder.binding.tvTransStatus.setBackgroundResource(R.drawable.bg_rounded_red);
            } else {
                holder.binding.tvTransStatus.setBackgroundResource(R.drawable.bg_rounded_yellow);
            }

            // The listener is replaced on every bind. It reads the holder's TextViews at click
            // time, so the receipt uses the values as displayed, including " - " placeholders and
            // the symbol before the amount.
            holder.binding.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String printmessage = "";
                        // The amount text passed here still carries the currency symbol prefix set
                        // during binding; it goes through Utils.convert2DecimalPoint before the
                        // "INR " label is added.
                        printmessage = "Transaction ID: " + holder.binding.tvClientTransId.getText().toString() +
                                "\nTransaction Date: " + holder.binding.tvTransDate.getText().toString() +
                                "\nRRN: " + holder.binding.tvRRN.getText().toString()
                                + "\nCard Number: " + holder.binding.tvCardNumber.getText().toString()
                                + "\nAmount : INR " + Utils.convert2DecimalPoint(activity, holder.binding.tvAmount.getText().toString())
                                + "\nMobile No: " + holder.binding.tvMobileNo.getText().toString()
                                + "\nDescription: " + holder.binding.tvDescription.getText().toString()
                                + "\nStatus: " + holder.binding.tvTransStatus.getText().toString();


                        // The receipt is labelled "WITHDRAWAL" for every row, whatever the row's
                        // Type value.
                        Utils.createPdfForReceipt(activity, activity.getString(R.string.razorpay_pdf_title), "WITHDRAWAL", printmessage);

                    } catch (Exception e) {
                        Debug.e("call Exception", "Exception Msg:" + e.getMessage());
                    }
                }
            });


            // Builds the same message layout as the share button, so a field added to one receipt
            // has to be added to the other to keep them matching.
            holder.binding.btnPrintReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {


                        String printmessage = "Transaction ID: " + holder.binding.tvClientTransId.getText().toString() +
                                "\nTransaction Date: " + holder.binding.tvTransDate.getText().toString() +
                                "\nRRN: " + holder.binding.tvRRN.getText().toString()
                                + "\nCard Number: " + holder.binding.tvCardNumber.getText().toString()
                                + "\nAmount : INR " + Utils.convert2DecimalPoint(activity, holder.binding.tvAmount.getText().toString())
                                + "\nMobile No: " + holder.binding.tvMobileNo.getText().toString()
                                + "\nDescription: " + holder.binding.tvDescription.getText().toString()
                                + "\nStatus: " + holder.binding.tvTransStatus.getText().toString();

                        // Printing is handed to the activity; the adapter only builds the text.
                        activity.startPrintProcessFromTransactionHistory("WITHDRAWAL", printmessage);

                    } catch (Exception e) {
                        Debug.e("call Exception", "Exception Msg:" + e.getMessage());
                    }
                }
            });


        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }


        return view;
    }

    /**
     * Holds the row binding so that a recycled row can be rebound without inflating it again.
     */
    public static class ViewHolder {
        public ListItemRazorypayTransHistoryBinding binding;

        public ViewHolder(ListItemRazorypayTransHistoryBinding rowItem) {
            this.binding = rowItem;
        }
    }
}
