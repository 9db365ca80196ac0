/*
 * Backs a list of plain strings, one text row each, and supports case-insensitive substring
 * search. addAll and filter both clear items, refill it from a caller-held source list and notify
 * the view. The caller therefore keeps the full list and passes it on every filter call.
 */
package com.obvoria.dmtsor;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.databinding.ListItemSearchCityDailogBinding;

import java.util.ArrayList;

public class TitleDMTYBSORAdapter extends BaseAdapter {
    public ArrayList<String> items = new ArrayList<>();

    private final LayoutInflater inflater;

    public Activity activity;

    public TitleDMTYBSORAdapter(Activity act) {

        inflater = LayoutInflater.from(act);
        activity = act;
    }

    /**
     * listClass must not be items itself, because items is cleared before copying and would end up
     * empty.
     */
    public void addAll(ArrayList<String> listClass) {
        try {
            items.clear();
            items.addAll(listClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    // Shows the entries of listClass that contain charText, ignoring case
    public void filter(String charText, ArrayList<String> listClass) {
        // charText must be non-null. Example: "del" keeps "Model Delta" because "model delta"
        // contains it, and an empty query restores the whole source list.
        charText = charText.toLowerCase();
        items.clear();
        if (charText.length() == 0) {

            items.addAll(listClass);

        } else {

            Log.e("adapter", "" + items.size());
            for (int i = 0; i < listClass.size(); i++) {
                // Null entries count as empty text, so they only show for an empty query, where
                // getView renders them as the text null.
                String str = listClass.get(i) == null ? "" : listClass.get(i).toLowerCase();

                if (str.contains(charText)) {
                    items.add(listClass.get(i));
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
        TitleDMTYBSORAdapter.ViewHolder holder;

        // Rows are inflated only when no recycled view is given; the holder kept in the tag saves
        // creating a new binding for reused rows.
        if (convertView == null) {

            ListItemSearchCityDailogBinding binding = ListItemSearchCityDailogBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            holder = new TitleDMTYBSORAdapter.ViewHolder(binding);
            convertView.setTag(holder);

        } else {
            holder = (TitleDMTYBSORAdapter.ViewHolder) convertView.getTag();
        }

        try {

            holder.binding.textView.setText(items.get(position) + "");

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
