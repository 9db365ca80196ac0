/*
 * Backs the list of transactions related to one transaction, shown by
 * RelatedTransactionDMTISUActivity, which owns the adapter. The activity passes a list to addAll
 * or empties it with clearAll. Both change the single transactions list in place and then ask the
 * list view to redraw. getView binds each DMTISUTransHistoryInfo to a recycled row, writing " - "
 * for any empty field and tinting the status label by its status text.
 */
package com.obvoria.dmtiserveu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.obvoria.R;
import com.obvoria.databinding.ListItemDmtIsuRelatedTransBinding;
import com.obvoria.dmtiserveu.resp.DMTISUTransHistoryInfo;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class DMTISURelatedTransAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Supplies the currency symbol string and the status backgrounds used in getView.
     */
    public RelatedTransactionDMTISUActivity activity;

    /**
     * getCount, getItem and getView all read this list; addAll and clearAll change it in place and
     * never replace it.
     */
    public ArrayList<DMTISUTransHistoryInfo> transactions = new ArrayList<>();

    public DMTISURelatedTransAdapter(RelatedTransactionDMTISUActivity activity) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }


    /**
     * Clears first, so each call replaces the rows rather than appending to them. A null list
     * fails after the clear, which leaves the adapter empty, and the redraw still runs.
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
        // The id is only the position, so it does not follow a transaction when the list is
        // reloaded in another order.
        return position;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // A row is inflated only when no recycled view is given; a recycled row carries its
        // ViewHolder in the tag set here.
        if (view == null) {
            ListItemDmtIsuRelatedTransBinding binding = ListItemDmtIsuRelatedTransBinding.inflate(inflater,parent, false);
            view = binding.getRoot();
            holder = new ViewHolder(binding);
            view.setTag(holder);
        } else holder = (ViewHolder) view.getTag();
        try {
            holder.binding.tvTransStatus.setText(Utils.isNotEmpty(transactions.get(i).getBankTransactionStatus()) ? transactions.get(i).getBankTransactionStatus() : " - ");
            holder.binding.tvClientTransId.setText(Utils.isNotEmpty(transactions.get(i).getClientTransactionID()) ? transactions.get(i).getClientTransactionID() : " - ");
            holder.binding.tvDMTTransId.setText(Utils.isNotEmpty(transactions.get(i).getReceiptID()) ? transactions.get(i).getReceiptID() : " - ");
            holder.binding.tvRRN.setText(Utils.isNotEmpty(transactions.get(i).getRrn()) ? transactions.get(i).getRrn() : " - ");
            // The R.string.Rs_Symbol text is put in front of the raw amount, so "250" shows as
            // that symbol followed by 250.
            holder.binding.tvAmount.setText(Utils.isNotEmpty(transactions.get(i).getAmount()) ? activity.getString(R.string.Rs_Symbol) + transactions.get(i).getAmount() : " - ");

            // Matching ignores case, so "SUCCESS" also gives green; any other status leaves the
            // background unchanged.
            if (transactions.get(i).getBankTransactionStatus().equalsIgnoreCase("Success")) {
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_green));

            } else if (transactions.get(i).getBankTransactionStatus().equalsIgnoreCase("Failed")) {
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_red));

            } else if (transactions.get(i).getBankTransactionStatus().equalsIgnoreCase("Refunded")) {
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_gray));

            } else if (transactions.get(i).getBankTransactionStatus().equalsIgnoreCase("Pending")) {
                holder.binding.tvTransStatus.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_yellow));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return view;
    }

    public static class ViewHolder {
        public ListItemDmtIsuRelatedTransBinding binding;

        public ViewHolder(ListItemDmtIsuRelatedTransBinding binding) {
            this.binding = binding;

        }
    }
}
