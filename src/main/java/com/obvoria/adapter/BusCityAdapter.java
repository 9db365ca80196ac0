/*
 * Lists bus cities by name for a search dialog and narrows them as the user types. The adapter's
 * cities list is what is displayed. filter rebuilds it from a full list kept by the caller,
 * keeping cities whose name contains the query regardless of case, and an empty query restores
 * every city. addAll replaces the displayed list with a new set.
 */
package com.obvoria.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.databinding.ListItemSearchCityDailogBinding;
import com.obvoria.gson.resp.BusCityInfo;

import java.util.ArrayList;

public class BusCityAdapter extends BaseAdapter{

    private final LayoutInflater inflater;
    public ArrayList<BusCityInfo> cities = new ArrayList<>();
    public Activity activity;

    public BusCityAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    public void addAll(ArrayList<BusCityInfo> objectsArray) {
        try {
            cities.clear();
            // A null argument makes addAll throw here, after the clear, so the catch leaves the
            // list empty before the refresh.
            cities.addAll(objectsArray);
        } catch (Exception e)  {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * charText must not be null. arrayList must also be a separate list from cities, because
     * cities is cleared first and passing it would filter an empty list.
     */
    public void filter(String charText, ArrayList<BusCityInfo> arrayList) {
        charText = charText.toLowerCase();
        String text;

        cities.clear();
        if (charText.isEmpty()) {
            cities.addAll(arrayList);
        } else {
            Log.e("adapter",""+cities.size());
            for (int i = 0; i < arrayList.size(); i++) {
                // A null entry becomes "" and never contains a non-empty query, so null cities are
                // skipped. The query "pu" matches "Pune" through its lowercase form "pune".
                text = (arrayList.get(i) == null) ? "" : arrayList.get(i).getName().toLowerCase();
                if (text.contains(charText)) {
                    cities.add(arrayList.get(i));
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
    public BusCityInfo getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift whenever filter changes the shown list.
        return position;
    }

    public static class ViewHolder {
        public ListItemSearchCityDailogBinding binding;
        public ViewHolder(ListItemSearchCityDailogBinding binding){
            this.binding = binding;
        }
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            ListItemSearchCityDailogBinding listItemSearchCityDailogBinding = ListItemSearchCityDailogBinding.inflate(inflater, parent, false);
            View view = listItemSearchCityDailogBinding.getRoot();
            holder = new ViewHolder(listItemSearchCityDailogBinding);
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            holder.binding.textView.setText(cities.get(position).getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

}
