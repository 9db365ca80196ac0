/*
 * Backs a list of pincode entries, showing each entry's Combination text or "-" when it is empty.
 * pinCodes is the only list the view reads. addAll and clearAll replace its contents, and filter
 * rebuilds it from a full list the caller keeps. Each of these calls notifyDataSetChanged so the
 * list redraws.
 */
package com.obvoria.dmtiserveu;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.databinding.ListItemDmtIsuPincodeBinding;
import com.obvoria.dmtiserveu.resp.DMTISUPinCodeListResp;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class PinCodeListDMTISUAdapter extends BaseAdapter {
    public Activity activity;
    public  ArrayList<DMTISUPinCodeListResp.PinCodeInfo> pinCodes = new ArrayList<>();
    private final LayoutInflater inflater;


    public PinCodeListDMTISUAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    public void addAll(ArrayList<DMTISUPinCodeListResp.PinCodeInfo> pinCodes) {
        try {
            this.pinCodes.clear();
            this.pinCodes.addAll(pinCodes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public void clearAll() {
        try {
            this.pinCodes.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Lower-cases the query and keeps entries whose Pincode contains it, so "560" keeps "560001".
     * An empty query restores every entry. A null entry becomes "", which no non-empty query
     * matches. searchData must be a separate list, because pinCodes is cleared before it is read.
     */
    public void filter(String charText, ArrayList<DMTISUPinCodeListResp.PinCodeInfo> searchData) {
        charText = charText.toLowerCase();
        pinCodes.clear();

        if (charText.length() == 0) {
            pinCodes.addAll(searchData);
        } else {
            Log.e("adapter", "" + pinCodes.size());
            for (int i = 0; i < searchData.size(); i++) {

                String searchText = searchData.get(i) != null ? searchData.get(i).Pincode.toLowerCase() : "";

                if (searchText.contains(charText)) {
                    pinCodes.add(searchData.get(i));
                }
            }
        }

        notifyDataSetChanged();
    }
    public int getCount() {
        return pinCodes.size();
    }

    public DMTISUPinCodeListResp.PinCodeInfo getItem(int position) {
        return pinCodes.get(position);
    }

    /**
     * The row position doubles as the id.
     */
    public long getItemId(int id) {
        return id;
    }

    public static class ViewHolder {
        public ListItemDmtIsuPincodeBinding binding;

        public ViewHolder(ListItemDmtIsuPincodeBinding binding) {
            this.binding = binding;
        }
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;
        ViewHolder holder;
        // A new row is inflated with its holder stored in the tag. A recycled row reuses the
        // holder from its tag.
        if (convertView == null) {

            ListItemDmtIsuPincodeBinding binding = ListItemDmtIsuPincodeBinding.inflate(inflater, parent, false);
            view = binding.getRoot();
            holder = new ViewHolder(binding);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        try {
            holder.binding.textView.setText(Utils.isNotEmpty(pinCodes.get(position).Combination) ?
                    pinCodes.get(position).Combination : "-");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }
}
