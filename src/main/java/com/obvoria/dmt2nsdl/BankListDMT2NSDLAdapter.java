/*
 * Adapter for the bank picker: it keeps a working list that addAll replaces and filter rebuilds
 * from a full list supplied by the caller. Each row shows one bank name in an inflated row
 * binding, which is cached in a ViewHolder stored on the row's tag and reused when the list
 * recycles a view. getItem and getItemId use positions in the current working list.
 */
package com.obvoria.dmt2nsdl;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.databinding.ListItemSearchCityDailogBinding;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLBankListResp;

import java.util.ArrayList;

public class BankListDMT2NSDLAdapter extends BaseAdapter {
    
    private final LayoutInflater inflater;
    /**
     * Displayed list; filter clears it first, so the full list must live elsewhere and must not be
     * this same object.
     */
    public ArrayList<DMT2NSDLBankListResp.BankInfo> bankList = new ArrayList<>();
    public Activity activity;
    
    public BankListDMT2NSDLAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }
    
    /**
     * Clears before copying; if the copy throws, for example on a null argument, the list stays
     * empty and notifyDataSetChanged still runs.
     */
    public void addAll(ArrayList<DMT2NSDLBankListResp.BankInfo> bankList) {
        try {
            this.bankList.clear();
            this.bankList.addAll(bankList);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }
    
    
    public void filter(String charText, ArrayList<DMT2NSDLBankListResp.BankInfo> filteredListModelArrayList) {
        
        // Case-insensitive substring match on bank name using the default locale; e.g. "Sta"
        // becomes "sta" and matches "State Bank".
        charText = charText.toLowerCase();
        this.bankList.clear();
        
        if (charText.isEmpty()) {
            this.bankList.addAll(filteredListModelArrayList);
            
        } else {
            Log.e("adapter", "" + bankList.size());
            for (int i = 0; i < filteredListModelArrayList.size(); i++) {
                
                // Null entries become "", which no non-empty query contains, so they are dropped
                // when searching but kept by the empty-query branch.
                String text = filteredListModelArrayList.get(i) == null ? "" : filteredListModelArrayList.get(i).getBankName().toLowerCase();
                if (text.contains(charText)) {
                    
                    this.bankList.add(filteredListModelArrayList.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }
    
    
    @Override
    public int getCount() {
        return bankList.size();
    }
    
    @Override
    public DMT2NSDLBankListResp.BankInfo getItem(int i) {
        return bankList.get(i);
    }
    
    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes whenever the list is filtered.
        return i;
    }
    
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // Without a recycled view, a new row binding is inflated and its holder stored in the tag;
        // otherwise the cached binding is reused.
        if (convertView == null) {
            ListItemSearchCityDailogBinding binding = ListItemSearchCityDailogBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            holder = new ViewHolder(binding);
            convertView.setTag(holder);
            view = convertView;
            
        } else {
            view = convertView;
            //get view holder back...
            holder = (ViewHolder) view.getTag();
        }
        
        ListItemSearchCityDailogBinding binding = holder.binding;
        
        try {
            binding.textView.setText(bankList.get(position).getBankName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return view;
    }
    
    
    //our ViewHolder.
    //caches the row binding
    public static class ViewHolder {
        public ListItemSearchCityDailogBinding binding;
        
        public ViewHolder(ListItemSearchCityDailogBinding binding) {
            this.binding = binding;
        }
    }
}
