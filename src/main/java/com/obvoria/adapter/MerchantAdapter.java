/*
 * Shows merchant product entries as single text rows for selection. addAll replaces the rows, and
 * filter narrows them from a caller-held master list by ProductName. Both end with
 * notifyDataSetChanged. getView reuses rows through a ViewHolder tag and shows only the product
 * name.
 */
package com.obvoria.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.databinding.ListItemSearchCityDailogBinding;
import com.obvoria.gson.resp.MerchantListResp;

import java.util.ArrayList;

public class MerchantAdapter extends BaseAdapter {

    /**
     * Held as a plain Context taken from the activity passed to the constructor.
     */
    public Context context;
    public ArrayList<MerchantListResp.MerchantListInfo> items = new ArrayList<>();
    private final LayoutInflater inflater;

    public MerchantAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.context = activity;
    }

    /**
     * With null data, the list is cleared before addAll throws. The exception is caught, so the
     * adapter ends up empty but still redraws.
     */
    public void addAll(ArrayList<MerchantListResp.MerchantListInfo> data) {
        try {
            items.clear();
            items.addAll(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * The query is matched case-insensitively as a substring of ProductName. Null entries are
     * skipped, as are entries with a null ProductName.
     */
    public void filter(String charText, ArrayList<MerchantListResp.MerchantListInfo> infos) {
        // infos must be a separate list from items, since items is emptied here before infos is
        // walked.
        charText = charText.toLowerCase();
        items.clear();
        if (charText.isEmpty()) {
            items.addAll(infos);
        } else {
            Log.e("adapter", items.size() + "");
            for (int i = 0; i < infos.size(); i++) {
                String hName = (infos.get(i) == null || infos.get(i).ProductName == null) ? "" : infos.get(i).ProductName.toLowerCase();
                if (hName.contains(charText)) {
                    items.add(infos.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MerchantListResp.MerchantListInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        MerchantAdapter.ViewHolder holder;
        if (view == null) {
            ListItemSearchCityDailogBinding binding = ListItemSearchCityDailogBinding.inflate(inflater, parent, false);
            view = binding.getRoot();
            holder = new MerchantAdapter.ViewHolder(binding);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        try {
            // Only ProductName is shown; the rest of the entry is available through getItem.
            holder.binding.textView.setText(items.get(position).ProductName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return view;
    }

    public static class ViewHolder {
        public ListItemSearchCityDailogBinding binding;

        public ViewHolder(ListItemSearchCityDailogBinding binding) {
            this.binding = binding;
        }
    }
}
