/*
 * Feeds the bank-picker ListView, showing one bank name per row. It keeps its own display list:
 * addAll replaces it with a complete list, and filter rebuilds it from a full list the caller
 * passes in. The caller therefore keeps the unfiltered list, and row positions always index the
 * currently displayed rows.
 */
package com.obvoria.dmtiserveu;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.databinding.ListItemSearchCityDailogBinding;
import com.obvoria.dmtiserveu.resp.DMTISUBankListResp;

import java.util.ArrayList;

public class BankListDMTISUAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    public Activity activity;
    /**
     * The rows being shown. getItem positions index this list, so after filtering they refer to
     * matches only.
     */
    public ArrayList<DMTISUBankListResp.BankInfo> bankInfos = new ArrayList<>();

    public BankListDMTISUAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    /**
     * Clears before adding, so repeated loads replace rows rather than append them. The list
     * change is reported even if copying throws.
     */
    public void addAll(ArrayList<DMTISUBankListResp.BankInfo> addfilters) {
        try {
            bankInfos.clear();
            bankInfos.addAll(addfilters);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bankInfos.size();
    }

    @Override
    public DMTISUBankListResp.BankInfo getItem(int position) {
        return bankInfos.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Reuses recycled rows, keeping each row's binding in its tag to avoid inflating again.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View rowView = convertView;
        final ViewHolder viewHolder;
        if (rowView == null) {
            ListItemSearchCityDailogBinding binding = ListItemSearchCityDailogBinding.inflate(inflater, viewGroup, false);
            rowView = binding.getRoot();
            viewHolder = new ViewHolder(binding);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        try {
            viewHolder.binding.textView.setText(bankInfos.get(position).getBankName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowView;
    }

    public static class ViewHolder {
        public ListItemSearchCityDailogBinding binding;

        public ViewHolder(ListItemSearchCityDailogBinding binding) {
            this.binding = binding;
        }
    }

    /**
     * Matches case-insensitively by substring on the bank name: "state" matches "State Bank of
     * India". An empty query restores every entry of bankDetail.
     */
    public void filter(String s, ArrayList<DMTISUBankListResp.BankInfo> bankDetail) {
        String string = s.toLowerCase();
        bankInfos.clear();
        if (string.isEmpty()) {
            bankInfos.addAll(bankDetail);
        } else {
            Log.e("adapter", "" + bankInfos.size());
            for (int i = 0; i < bankDetail.size(); i++) {
                // A null entry is given an empty name, which never contains a non-empty query, so
                // null entries are left out of filtered results.
                String name = bankDetail.get(i) == null ? "" : bankDetail.get(i).getBankName().toLowerCase();
                if (name.contains(string)) {
                    bankInfos.add(bankDetail.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }
}
