/*
 * Supplies proof type names to a searchable dialog list and filters them by typed text. proofTypes
 * is the shown list. filter refills it from a complete list held by the caller, keeping names that
 * contain the query ignoring case, or all of them when the query is empty. addAll swaps in a new
 * set of names.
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

public class BusProofTypeAdapter extends BaseAdapter{

    private final LayoutInflater inflater;
    public ArrayList<String> proofTypes = new ArrayList<>();
    public Activity activity;

    public BusProofTypeAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    public void addAll(ArrayList<String> objectsArray) {
        try {
            proofTypes.clear();
            // If objectsArray is null this throws after the clear, so the list is left empty and
            // the refresh still runs.
            proofTypes.addAll(objectsArray);
        } catch (Exception e)  {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * charText and arrayList must be non-null, and arrayList has to be a separate full copy:
     * proofTypes is cleared before the loop reads arrayList.
     */
    public void filter(String charText, ArrayList<String> arrayList) {
        charText = charText.toLowerCase();
        String text;

        proofTypes.clear();
        if (charText.isEmpty()) {
            proofTypes.addAll(arrayList);
        } else {
            Log.e("adapter",""+proofTypes.size());
            for (int i = 0; i < arrayList.size(); i++) {
                // Both sides are lowercased before contains, so "PAN" matches the query "pan". A
                // null entry becomes "" and matches only when the query is empty, a case handled
                // earlier by copying everything.
                text = (arrayList.get(i) == null) ? "" : arrayList.get(i).toLowerCase();
                if (text.contains(charText)) {
                    proofTypes.add(arrayList.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return proofTypes.size();
    }

    @Override
    public String getItem(int position) {
        return proofTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id refers to a different name after each filter.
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
            holder.binding.textView.setText(proofTypes.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

}
