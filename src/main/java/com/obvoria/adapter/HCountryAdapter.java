/*
 * Holds the countries for a search list and shows each country's Name in a one-line row that
 * reuses the city search layout. addAll replaces the shown list, while filter rebuilds it from a
 * full list supplied by the caller, keeping only the countries whose name contains the query,
 * ignoring case.
 */
package com.obvoria.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.databinding.ListItemSearchCityDailogBinding;
import com.obvoria.gson.resp.HCountryInfo;

import java.util.ArrayList;

/**
 * Generic HCountry list adapter
 */
public class HCountryAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    public Activity activity;
    public ArrayList<HCountryInfo> countries = new ArrayList<>();

    public HCountryAdapter(final Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    /**
     * If the argument is null, addAll throws inside the try. The exception is printed and the list
     * is left cleared.
     */
    public void addAll(final ArrayList<HCountryInfo> countries) {
        try {
            this.countries.clear();
            this.countries.addAll(countries);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * The caller keeps the unfiltered list and passes it in each time. It must not be this
     * adapter's countries list, because that list is cleared before the copy. An empty query
     * restores every entry, null ones included. Any other query skips null entries, because their
     * empty name contains no non-empty text. Example: "Ind" becomes "ind" and keeps "India".
     */
    public void filter(String charText, ArrayList<HCountryInfo> list) {
        charText = charText.toLowerCase();
        countries.clear();
        if (charText.isEmpty()) {
            countries.addAll(list);
        } else {
            Log.e("adapter", "" + countries.size());
            for (int i = 0; i < list.size(); i++) {
                String wp;
                if (list.get(i) == null) {
                    wp = "";
                } else
                    wp = list.get(i).Name.toLowerCase();
                if (wp.contains(charText)) {
                    countries.add(list.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public HCountryInfo getItem(int i) {
        return countries.get(i);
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
            // Reuses the city search row layout and fills its single text view with the country
            // name.
            ListItemSearchCityDailogBinding binding = ListItemSearchCityDailogBinding.inflate(inflater, parent, false);
            v = binding.getRoot();
            holder = new ViewHolder(binding);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        try {
            holder.binding.textView.setText(countries.get(position).Name);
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
