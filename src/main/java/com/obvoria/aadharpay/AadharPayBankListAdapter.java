/*
 * Feeds a list view with bank entries and shows each entry's DataTextField in a one-text row. The
 * caller keeps the full list and passes it in: addAll shows all of it, and filter shows only the
 * entries that match typed text. Both replace bankList and then notify the view. getView reuses
 * recycled rows through a ViewHolder kept in the row's tag.
 */
package com.obvoria.aadharpay;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.aadharpay.gson.resp.AadharPayBankListResp;
import com.obvoria.databinding.ListItemSearchCityDailogBinding;

import java.util.ArrayList;

public class AadharPayBankListAdapter extends BaseAdapter {
    /**
     * Holds only the rows on screen now; filter and addAll clear it and refill it from the list
     * the caller passes.
     */
    public ArrayList<AadharPayBankListResp.ResponseInfo.BankInfo> bankList = new ArrayList<>();
    public Activity activity;
    private final LayoutInflater inflater;

    public AadharPayBankListAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    /**
     * Replaces the contents rather than appending. If list is null, addAll throws after the clear,
     * the exception is caught, and the view is still notified with an empty list.
     */
    public void addAll(ArrayList<AadharPayBankListResp.ResponseInfo.BankInfo> list) {
        try {
            bankList.clear();
            bankList.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Matching is a case-insensitive substring test of DataTextField against the full list passed
     * in. For example, "sb" keeps "SBI". Because bankList is cleared first, passing bankList
     * itself as list would leave nothing to match.
     */
    public void filter(String charText, ArrayList<AadharPayBankListResp.ResponseInfo.BankInfo> list) {
        charText = charText.toLowerCase();
        bankList.clear();
        if (charText.isEmpty()) {
            bankList.addAll(list);
        } else {
            Log.e("adapter", "" + bankList.size());
            for (int i = 0; i < list.size(); i++) {
                // A null entry counts as empty text, which never contains a non-empty query, so
                // null entries are dropped here.
                String cityTxt = list.get(i) == null ? "" : list.get(i).DataTextField;
                cityTxt = cityTxt.toLowerCase();

                if (cityTxt.contains(charText)) {
                    bankList.add(list.get(i));
                }
            }

        }
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public ListItemSearchCityDailogBinding binding;

        public ViewHolder(ListItemSearchCityDailogBinding binding) {
            this.binding = binding;
        }
    }

    @Override
    public int getCount() {
        return bankList.size();
    }

    @Override
    public AadharPayBankListResp.ResponseInfo.BankInfo getItem(int position) {
        return bankList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so the same bank gets a different id whenever filter changes
        // which rows are shown.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and tagged only when no recycled view is offered; otherwise the
        // holder stored in the tag is reused.
        if (convertView == null) {
            ListItemSearchCityDailogBinding binding = ListItemSearchCityDailogBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            viewHolder = new ViewHolder(binding);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();
        try {
            viewHolder.binding.textView.setText(bankList.get(position).DataTextField);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }
}
