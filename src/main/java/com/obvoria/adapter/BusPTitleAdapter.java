/*
 * Lists plain strings in a searchable dialog row and filters them as the user types. titles holds
 * what is shown. filter rebuilds it from a full list kept by the caller, keeping strings whose
 * lowercase form contains the lowercase query, and an empty query shows them all. addAll replaces
 * the shown strings.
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

public class BusPTitleAdapter extends BaseAdapter{

    private final LayoutInflater inflater;
    public ArrayList<String> titles = new ArrayList<>();
    public Activity activity;

    public BusPTitleAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    public void addAll(ArrayList<String> objectsArray) {
        try {
            titles.clear();
            // addAll(null) throws after the clear, leaving titles empty when the catch falls
            // through to the refresh.
            titles.addAll(objectsArray);
        } catch (Exception e)  {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Neither argument may be null, and arrayList must not be titles itself, since titles is
     * emptied before arrayList is read.
     */
    public void filter(String charText, ArrayList<String> arrayList) {
        charText = charText.toLowerCase();
        String text;

        titles.clear();
        if (charText.isEmpty()) {
            titles.addAll(arrayList);
        } else {
            Log.e("adapter",""+titles.size());
            for (int i = 0; i < arrayList.size(); i++) {
                // Matching uses the lowercased text, so the query "Mr" matches both "MR" and
                // "mrs"; null entries become "" and are dropped for any non-empty query.
                text = (arrayList.get(i) == null) ? "" : arrayList.get(i).toLowerCase();
                if (text.contains(charText)) {
                    titles.add(arrayList.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public String getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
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
            // Reuses the city search row layout; only its textView is filled.
            ListItemSearchCityDailogBinding listItemSearchCityDailogBinding = ListItemSearchCityDailogBinding.inflate(inflater, parent, false);
            View view = listItemSearchCityDailogBinding.getRoot();
            holder = new ViewHolder(listItemSearchCityDailogBinding);
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            holder.binding.textView.setText(titles.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

}
