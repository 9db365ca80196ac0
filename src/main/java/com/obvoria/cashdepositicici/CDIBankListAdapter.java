/*
 * Backs a list view of bank entries, with one line of text per row taken from getDataTextField.
 * addAll replaces the shown entries. filter rebuilds them from a full list that the caller keeps
 * separately. Both end with notifyDataSetChanged so the list view redraws, and getView reuses row
 * views through a holder stored in each view's tag.
 */
package com.obvoria.cashdepositicici;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.cashdepositicici.resp.CDIBankInfo;
import com.obvoria.databinding.ListItemSearchCityDailogBinding;

import java.util.ArrayList;
import java.util.List;

public class CDIBankListAdapter extends BaseAdapter {

    public Activity activity;
    /**
     * These are the entries currently shown; getCount, getItem and getView all read this list, so
     * after filtering a position refers to the filtered order.
     */
    public ArrayList<CDIBankInfo> bankList = new ArrayList<>();
    private final LayoutInflater inflater;

    public CDIBankListAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    public void addAll(List<CDIBankInfo> list) {
        try {
            bankList.clear();
            bankList.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Matches without regard to case by lowercasing both the query and each entry's text. For
     * example, "BAN" becomes "ban" and keeps any entry whose text contains it, while an empty
     * query restores the whole list. The list argument must not be bankList itself, because
     * bankList is cleared before the argument is read.
     */
    public void filter(String charText, ArrayList<CDIBankInfo> list) {
        charText = charText.toLowerCase();
        bankList.clear();
        if (charText.isEmpty()) {
            bankList.addAll(list);
        } else {
            Log.e("adapter", bankList.size() + "");
            for (int i = 0; i < list.size(); i++) {
                // A null entry becomes empty text, and a non-empty query never matches that, so
                // null entries are dropped while filtering but kept by an empty query.
                String name = list.get(i) == null ? "" : list.get(i).getDataTextField().toLowerCase();
                if (name.contains(charText)) bankList.add(list.get(i));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bankList.size();
    }

    @Override
    public CDIBankInfo getItem(int position) {
        return bankList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so the same entry gets a different id after filtering.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            ListItemSearchCityDailogBinding binding = ListItemSearchCityDailogBinding.inflate(inflater, viewGroup, false);
            view = binding.getRoot();
            holder = new ViewHolder(binding);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        try {
            holder.binding.textView.setText(bankList.get(i).getDataTextField());
        } catch (Exception e) {
            e.printStackTrace();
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
