/*
 * Backs the list of related transactions shown by its activity from an internal list that addAll
 * and clearAll refill before calling notifyDataSetChanged. getView inflates a row binding once per
 * recycled view and keeps it in a ViewHolder held as the view's tag. It then fills status, client
 * transaction id, receipt id, RRN and amount, using " - " for empty values, and picks the status
 * label's colored background from the status text.
 */
package com.obvoria.dmt2nsdl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.obvoria.R;
import com.obvoria.databinding.ListItemDmt2NsdlRelatedTransBinding;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLTransHistoryInfo;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class DMT2NSDLRelatedTransAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    public RelatedTransactionDMT2NSDLActivity activity;
    public ArrayList<DMT2NSDLTransHistoryInfo> transactions = new ArrayList<>();

    public DMT2NSDLRelatedTransAdapter(RelatedTransactionDMT2NSDLActivity activity) {
        super();
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }


    /**
     * Clears the list, then copies in the given list's elements. Passing the adapter's own list
     * would empty it first. A null argument throws inside the try, which leaves the list cleared
     * before the redraw.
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
        // Position doubles as the id, so ids change when the list is refilled.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // With no view to recycle, a new row is inflated and tagged with its holder. A recycled
        // view returns that holder, and all its fields are overwritten.
        if (view == null) {
            ListItemDmt2NsdlRelatedTransBinding binding = ListItemDmt2NsdlRelatedTransBinding.inflate(inflater, parent, false);
            view = binding.getRoot();
            holder = new ViewHolder(binding);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        try {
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
            // The amount is prefixed with the currency symbol string resource, so "500" shows as
            // that symbol followed by 500.
            holder.binding.tvAmount.setText(
                    Utils.isNotEmpty(transactions.get(position).getAmount()) ?
                            activity.getString(R.string.Rs_Symbol) + transactions.get(position).getAmount() :
                            " - ");

            // Status is matched ignoring case to one of four backgrounds: Success green, Failed
            // red, Refunded gray and Pending yellow. Any other status leaves the background as the
            // view last had it, and a null status throws into the catch below.
            if (transactions.get(position).getBankTransactionStatus().equalsIgnoreCase("Success")) {
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_green));
            } else if (transactions.get(position).getBankTransactionStatus().equalsIgnoreCase("Failed")) {
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_red));
            } else if (transactions.get(position).getBankTransactionStatus().equalsIgnoreCase("Refunded")) {
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_gray));
            } else if (transactions.get(position).getBankTransactionStatus().equalsIgnoreCase("Pending")) {
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_yellow));
            }

        } catch (Exception e) {
            // Exceptions during binding are printed, and the row is returned with whatever was set
            // before the failure.
            e.printStackTrace();
        }
        return view;
    }

    public static class ViewHolder {
        public ListItemDmt2NsdlRelatedTransBinding binding;

        public ViewHolder(ListItemDmt2NsdlRelatedTransBinding binding) {
            this.binding = binding;
        }
    }
}
