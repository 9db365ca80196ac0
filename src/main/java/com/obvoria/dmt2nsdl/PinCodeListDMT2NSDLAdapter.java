/*
 * Lists PIN-code entries for a list view and keeps only the entries currently shown. Callers hold
 * the full list and either load it through addAll or pass it to filter. filter rebuilds the shown
 * list each time from that source, matching the text against each entry's Pincode. Rows display
 * the entry's Combination instead. Row views are reused through a ViewHolder stored in the view
 * tag.
 */
package com.obvoria.dmt2nsdl;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.databinding.ListItemDmt2NsdlPincodeBinding;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLPinCodeListResp;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class PinCodeListDMT2NSDLAdapter extends BaseAdapter {

    public Activity activity;
    /**
     * Shown entries only. addAll, clearAll and filter replace its contents, and getView reads from
     * it.
     */
    public ArrayList<DMT2NSDLPinCodeListResp.PinCodeInfo> pinCodeList = new ArrayList<DMT2NSDLPinCodeListResp.PinCodeInfo>();

    private final LayoutInflater inflater;

    public PinCodeListDMT2NSDLAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    /**
     * Replaces the shown list with a copy of the given list's entries. A null argument throws
     * inside the try, leaving the list empty, and the view is still refreshed.
     */
    public void addAll(ArrayList<DMT2NSDLPinCodeListResp.PinCodeInfo> beneficiaryList) {
        try {
            this.pinCodeList.clear();
            this.pinCodeList.addAll(beneficiaryList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public void clearAll() {
        try {
            this.pinCodeList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Matching is lower-cased and substring-based. For example, "56" keeps "560001" and "400056"
     * but drops "110001". Null entries become "" and never match non-empty text. A non-null entry
     * with a null Pincode throws, since nothing here catches it.
     */
    public void filter(String text, ArrayList<DMT2NSDLPinCodeListResp.PinCodeInfo> beneficiaryList) {
        text = text.toLowerCase();
        pinCodeList.clear();
        // Empty text restores every source entry, null entries included.
        if (text.isEmpty()) {
            this.pinCodeList.addAll(beneficiaryList);
        } else {
            Log.e("adapter", "" + pinCodeList.size());
            for (int i = 0; i < beneficiaryList.size(); i++) {
                String name = beneficiaryList.get(i) == null ? "" : beneficiaryList.get(i).Pincode.toLowerCase();
                if (name.contains(text)) {
                    this.pinCodeList.add(beneficiaryList.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pinCodeList.size();
    }

    @Override
    public DMT2NSDLPinCodeListResp.PinCodeInfo getItem(int position) {
        return pinCodeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever filtering changes the shown list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            ListItemDmt2NsdlPincodeBinding binding = ListItemDmt2NsdlPincodeBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            holder = new ViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            // Displays Combination, falling back to "-" when it is empty, while filter matches on
            // Pincode.
            holder.binding.textView.setText(Utils.isNotEmpty(pinCodeList.get(position).Combination) ? pinCodeList.get(position).Combination : "-");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Holds the row binding so reused rows skip inflating again.
     */
    public static class ViewHolder {
        public ListItemDmt2NsdlPincodeBinding binding;

        public ViewHolder(ListItemDmt2NsdlPincodeBinding binding) {
            this.binding = binding;
        }
    }
}
