/*
 * Holds the cities for a search list and shows each city's name in a one-line row. addAll replaces
 * the shown list, while filter rebuilds it from a full list supplied by the caller, keeping only
 * the cities whose name contains the query, ignoring case.
 */
package com.obvoria.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.databinding.ListItemSearchCityDailogBinding;
import com.obvoria.gson.resp.HCityInfo;

import java.util.ArrayList;

/**
 * Generic HCity list adapter
 */
public class HCityAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    public Activity activity;
    public ArrayList<HCityInfo> cities = new ArrayList<>();

    public HCityAdapter(final Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    /**
     * If the argument is null, addAll throws inside the try. The exception is printed and the list
     * is left cleared.
     */
    public void addAll(final ArrayList<HCityInfo> cities) {
        try {
            this.cities.clear();
            this.cities.addAll(cities);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * The caller keeps the unfiltered list and passes it in each time. It must not be this
     * adapter's cities list, because that list is cleared before the copy. An empty query restores
     * every entry, null ones included. Any other query skips null entries, because their empty
     * name contains no non-empty text. Example: "Pun" becomes "pun" and keeps "Pune".
     */
    public void filter(String charText, ArrayList<HCityInfo> list) {
        charText = charText.toLowerCase();
        cities.clear();
        if (charText.isEmpty()) {
            cities.addAll(list);
        } else {
            Log.e("adapter", "" + cities.size());
            for (int i = 0; i < list.size(); i++) {
                String wp;
                if (list.get(i) == null) {
                    wp = "";
                } else
                    wp = list.get(i).CityName.toLowerCase();
                if (wp.contains(charText)) {
                    cities.add(list.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public HCityInfo getItem(int i) {
        return cities.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is the id, so ids shift whenever filtering changes the list.
        return i;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        final ViewHolder holder;

        if (v == null) {
            ListItemSearchCityDailogBinding binding = ListItemSearchCityDailogBinding.inflate(inflater, parent, false);
            v = binding.getRoot();
            holder = new ViewHolder(binding);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        try {
            // An exception here is printed and the row keeps whatever text it had from its last
            // bind.
            holder.binding.textView.setText(cities.get(position).CityName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return v;
    }

    public static class ViewHolder {
        public ListItemSearchCityDailogBinding binding;

        public ViewHolder(ListItemSearchCityDailogBinding binding) {
            this.binding = binding;
        }
    }
}
