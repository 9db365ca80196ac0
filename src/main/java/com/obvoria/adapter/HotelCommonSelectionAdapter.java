/*
 * Shows a plain list of strings, one text row each, for picking a value from a dialog-style list.
 * addAll replaces the strings, and filter rebuilds them from a master list by case-insensitive
 * substring match. Both end with notifyDataSetChanged, and getView reuses rows through a
 * ViewHolder tag.
 */
package com.obvoria.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.databinding.ListItemSearchCityDailogBinding;

import java.util.ArrayList;

public class HotelCommonSelectionAdapter extends BaseAdapter {

    public Activity activity;
    public ArrayList<String> items = new ArrayList<>();
    private final LayoutInflater inflater;

    public HotelCommonSelectionAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    /**
     * There is no null check. With null data, items is cleared before addAll throws, the exception
     * is caught, and the adapter ends up empty and redrawn.
     */
    public void addAll(ArrayList<String> data) {
        try {
            items.clear();
            items.addAll(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * infos must not be the items list itself, because items is cleared before infos is read. An
     * empty query copies every entry back. Otherwise null strings are skipped and the rest match
     * case-insensitively, so "DEL" keeps "New Delhi".
     */
    public void filter(String charText, ArrayList<String> infos) {
        charText = charText.toLowerCase();
        items.clear();
        if (charText.isEmpty()) {
            items.addAll(infos);
        } else {
            Log.e("adapter", items.size() + "");
            for (int i = 0; i < infos.size(); i++) {
                String hName = (infos.get(i) == null) ? "" : infos.get(i).toLowerCase();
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
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            ListItemSearchCityDailogBinding binding = ListItemSearchCityDailogBinding.inflate(inflater, parent, false);
            view = binding.getRoot();
            holder = new ViewHolder(binding);
            view.setTag(holder);
        } else {
            holder = (HotelCommonSelectionAdapter.ViewHolder) view.getTag();
        }
        try {
            // Concatenating with an empty string turns the value into text, so a null entry
            // appears as the word null.
            holder.binding.textView.setText("" + items.get(position));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return view;
    }

    /**
     * Holds the row binding so a recycled view can be rebound without inflating it again.
     */
    public static class ViewHolder {
        public ListItemSearchCityDailogBinding binding;

        public ViewHolder(ListItemSearchCityDailogBinding binding) {
            this.binding = binding;
        }
    }
}
