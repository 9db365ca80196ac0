/*
 * Adapter that draws mini-statement lines, each row showing a date, an amount marked with its
 * transaction type, and a narration. addAll replaces the rows and clearAll empties them, and each
 * then calls notifyDataSetChanged so the list redraws. getView reuses row views through a
 * ViewHolder kept in the view's tag.
 */
package com.obvoria.aepsnsdl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.obvoria.R;
import com.obvoria.aepsnsdl.resp.AEPSNSDLMiniStatementInfo;
import com.obvoria.databinding.ListItemAepsNsdlMiniStatementBinding;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class AEPSNSDLMiniStatementAdapter extends BaseAdapter {
    /**
     * The rows currently shown; every adapter method reads from or rewrites this list.
     */
    public ArrayList<AEPSNSDLMiniStatementInfo> items = new ArrayList<AEPSNSDLMiniStatementInfo>();
    private final LayoutInflater inflater;

    public Context context;

    public AEPSNSDLMiniStatementAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addAll(ArrayList<AEPSNSDLMiniStatementInfo> items1) {
        try {
            items.clear();
            items.addAll(items1);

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
    public AEPSNSDLMiniStatementInfo getItem(int position) {
        return (items.get(position));
    }

    @Override
    public long getItemId(int id) {
        // The row position doubles as the item id.
        return (id);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is no recycled view; the holder is stored in the tag
        // so that later calls reuse the same binding.
        if (convertView == null) {
            ListItemAepsNsdlMiniStatementBinding binding = ListItemAepsNsdlMiniStatementBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();

            holder = new ViewHolder(binding);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        try {
            // The date is trimmed, and " - " is shown when it is empty.
            holder.binding.tvDate.setText(Utils.isNotEmpty(items.get(position).getDate()) ? items.get(position).getDate().trim() : " - ");
            // A type of "C", ignoring case and surrounding spaces, selects green and any other
            // type selects red; amount "250.00" with type "C" shows the Rs_Symbol text, then
            // "250.00 (C)", in green, while type "D" gives the same text ending "(D)" in red.
            if (items.get(position).getTxnType().trim().equalsIgnoreCase("C")) {
                holder.binding.tvAmount.setText(Utils.isNotEmpty(items.get(position).getAmount()) ? (context.getString(R.string.Rs_Symbol) + items.get(position).getAmount().trim() + " (" + items.get(position).getTxnType().trim() + ")") : " - ");
                holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.green));
            } else {
                holder.binding.tvAmount.setText(Utils.isNotEmpty(items.get(position).getAmount()) ? (context.getString(R.string.Rs_Symbol) + items.get(position).getAmount().trim() + " (" + items.get(position).getTxnType().trim() + ")") : " - ");
                holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.red));
            }
            // The narration falls back to " - " when empty, like the other fields.
            holder.binding.tvNarration.setText(Utils.isNotEmpty(items.get(position).getNarration()) ? items.get(position).getNarration().trim() : " - ");

        } catch (Exception e) {
            e.printStackTrace();

        }
        return convertView;
    }


    /**
     * Empties the list and then refreshes it, so the adapter's empty view can appear.
     */
    public void clearAll() {
        try {
            items.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called outside the try block so the list redraws even if clearing throws.
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public ListItemAepsNsdlMiniStatementBinding binding;

        public ViewHolder(ListItemAepsNsdlMiniStatementBinding binding) {
            this.binding = binding;
        }
    }


}
