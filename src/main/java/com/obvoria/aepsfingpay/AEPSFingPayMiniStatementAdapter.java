/*
 * Backs a list view of mini-statement entries. A caller passes a list to addAll, which replaces
 * the adapter's own list and triggers a redraw; getView then binds each entry's date, amount and
 * narration into a row view. Row views are reused through a ViewHolder stored as the view's tag,
 * so a layout is inflated only when the list supplies no recycled view. The amount's colour
 * depends on the transaction type: "Cr" is shown green and every other type red.
 */
package com.obvoria.aepsfingpay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.obvoria.R;
import com.obvoria.aepsfingpay.gson.resp.AEPSMiniStatementInfo;
import com.obvoria.databinding.ListItemAepsFingpayMiniStatementBinding;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class AEPSFingPayMiniStatementAdapter extends BaseAdapter {

    /**
     * Used in getView for the currency-symbol string and the green and red colour lookups.
     */
    public Context context;

    /**
     * Owned by the adapter; addAll copies the caller's elements into it, so later changes to the
     * caller's list do not show until addAll is called again.
     */
    public ArrayList<AEPSMiniStatementInfo> items = new ArrayList<>();
    private final LayoutInflater inflater;

    public AEPSFingPayMiniStatementAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Replaces rather than appends: calling it twice with the same list shows the entries once. A
     * null argument makes ArrayList.addAll throw after the clear, so the list ends up empty, and
     * notifyDataSetChanged still runs.
     */
    public void addAll(ArrayList<AEPSMiniStatementInfo> arrayList) {
        try {
            this.items.clear();
            this.items.addAll(arrayList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public void clearAll() {
        try {
            this.items.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AEPSMiniStatementInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so ids follow list order and are not tied to an entry
        // across addAll calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so a new binding is inflated and
        // stored as the tag; otherwise the stored holder is reused and every field is written
        // again below.
        if (convertView == null) {
            ListItemAepsFingpayMiniStatementBinding binding = ListItemAepsFingpayMiniStatementBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            holder = new ViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            // A null or empty date shows " - " instead; a present date is trimmed.
            holder.binding.tvDate.setText(
                    Utils.isNotEmpty(items.get(position).getDate()) ?
                            items.get(position).getDate().trim() : " - ");

            // The type is trimmed and compared case-insensitively, so " cr " also counts as
            // credit, while "Dr" or any other value takes the red branch. If getTxnType returns
            // null, the exception is caught below and the amount and narration are not written for
            // this bind.
            if (items.get(position).getTxnType().trim().equalsIgnoreCase("Cr")) {
                // Example: amount " 500.00 " with type "Cr" gives the currency symbol, then
                // "500.00 (Cr)"; an empty amount shows " - " but still gets the colour.
                holder.binding.tvAmount.setText(
                        Utils.isNotEmpty(items.get(position).getAmount()) ?
                                context.getString(R.string.Rs_Symbol) + items.get(position).getAmount().trim() + " (" + items.get(position).getTxnType().trim() + ")" : " - ");
                holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.green));
            } else {
                holder.binding.tvAmount.setText(
                        Utils.isNotEmpty(items.get(position).getAmount()) ?
                                context.getString(R.string.Rs_Symbol) + items.get(position).getAmount().trim() + " (" + items.get(position).getTxnType().trim() + ")" : " - ");
                holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.red));
            }
            // Narration follows the same rule as the date: trimmed when present, " - " otherwise.
            holder.binding.tvNarration.setText(
                    Utils.isNotEmpty(items.get(position).getNarration()) ?
                            items.get(position).getNarration().trim() : " - ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public static class ViewHolder {

        public ListItemAepsFingpayMiniStatementBinding binding;

        public ViewHolder(ListItemAepsFingpayMiniStatementBinding binding) {
            this.binding = binding;
        }
    }
}
