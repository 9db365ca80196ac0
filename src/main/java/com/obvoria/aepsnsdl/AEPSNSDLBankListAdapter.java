/*
 * Adapter for a searchable list of bank names, showing each BankInfo's DataTextField in a dialog
 * row. items holds only the rows currently shown. The caller keeps the full bank list and passes
 * it to filter on every search change, and filter rebuilds items from it, so that full list must
 * be a different object from items. addAll replaces the shown rows wholesale, and both methods
 * call notifyDataSetChanged so the list redraws.
 */
package com.obvoria.aepsnsdl;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.aepsnsdl.resp.AEPSNSDLBankListResp;
import com.obvoria.databinding.ListItemSearchCityDailogBinding;

import java.util.ArrayList;

public class AEPSNSDLBankListAdapter extends BaseAdapter {
    /**
     * The displayed subset; getCount, getItem and getView all read from this list.
     */
    public ArrayList<AEPSNSDLBankListResp.ResponseInfo.BankInfo> items = new ArrayList<AEPSNSDLBankListResp.ResponseInfo.BankInfo>();
    private final LayoutInflater inflater;
    public Activity baseAct;


    public AEPSNSDLBankListAdapter(Activity baseAct) {
        this.inflater = LayoutInflater.from(baseAct);
        this.baseAct = baseAct;

    }

    public void addAll(ArrayList<AEPSNSDLBankListResp.ResponseInfo.BankInfo> items1) {
        try {
            // Clearing first makes this a replace rather than an append.
            items.clear();
            items.addAll(items1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called outside the try block so the list still refreshes even if copying the rows
        // throws.
        notifyDataSetChanged();
    }

    public void filter(String searchText, ArrayList<AEPSNSDLBankListResp.ResponseInfo.BankInfo> items1) {
        // The search text and each name are both lowercased, so matching ignores case: "sta"
        // matches "State Bank".
        String charText = searchText.toLowerCase();
        items.clear();
        // An empty search shows the full list again.
        if (charText.isEmpty()) {

            items.addAll(items1);
        } else {
            Log.e("adapter", items.size() + "");
            for (int a = 0; a < items1.size(); a++) {
                String name = "";
                // A null entry gets the name "", which cannot contain the non-empty search text on
                // this branch, so null entries are dropped from the results.
                if (items1.get(a) != null)
                    name = items1.get(a).DataTextField.toLowerCase();
                if (name.contains(charText))
                    items.add(items1.get(a));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AEPSNSDLBankListResp.ResponseInfo.BankInfo getItem(int position) {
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

        // A row view is inflated only when there is none to recycle; its ViewHolder is stored in
        // the tag so that reused rows skip building a new binding.
        if (convertView == null) {
            ListItemSearchCityDailogBinding binding = ListItemSearchCityDailogBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();

            holder = new ViewHolder(binding);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        try {

            holder.binding.textView.setText(items.get(position).DataTextField);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return convertView;
    }

    public static class ViewHolder {


        public ListItemSearchCityDailogBinding binding;

        public ViewHolder(ListItemSearchCityDailogBinding binding) {
            this.binding = binding;
        }
    }


}
