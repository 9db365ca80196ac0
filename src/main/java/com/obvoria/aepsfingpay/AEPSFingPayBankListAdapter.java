/*
 * Backs a searchable list of banks. addAll loads the full list, and filter rebuilds bankList from
 * a separate full list each time the search text changes. filter keeps only the entries whose
 * DataTextField contains the text, ignoring case. Each row shows one bank name in a reused view
 * binding.
 */
package com.obvoria.aepsfingpay;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.aepsfingpay.gson.resp.AEPSBankListResp.ResponseInfo.BankInfo;
import com.obvoria.databinding.ListItemSearchCityDailogBinding;

import java.util.ArrayList;

public class AEPSFingPayBankListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    public ArrayList<BankInfo> bankList = new ArrayList<>();
    public Activity activity;

    public AEPSFingPayBankListAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    /**
     * The list is cleared before the copy. A null argument makes ArrayList.addAll throw, and that
     * exception is caught here, so the list is left empty and then refreshed.
     */
    public void addAll(ArrayList<BankInfo> data) {
        try {
            bankList.clear();
            bankList.addAll(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    notifyDataSetChanged();
}

    // Shows only the banks whose name contains the given text
    public void filter(String charText, ArrayList<BankInfo> bankListLive) {
        // bankListLive must be a different list from bankList, because bankList is cleared before
        // bankListLive is read. Empty text restores every entry.
        charText = charText.toLowerCase();
        bankList.clear();
        if (charText.isEmpty()) {
            bankList.addAll(bankListLive);
        } else {
            Log.e("adapter", "" + bankList.size());
            for (int i = 0; i < bankListLive.size(); i++) {
                // A null entry is matched as an empty name, so it is left out whenever the text is
                // not empty. Both sides are lowercased, so typing BaN keeps a bank named Alpha
                // Bank.
                if ((bankListLive.get(i) == null ? "" : (bankListLive.get(i).DataTextField)).toLowerCase().contains(charText)) {
                    bankList.add(bankListLive.get(i));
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
    public BankInfo getItem(int position) {
        return bankList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {

        AEPSFingPayBankListAdapter.ViewHolder holder = null;

        if (view == null) {
            ListItemSearchCityDailogBinding binding = ListItemSearchCityDailogBinding.inflate(inflater, parent, false);
            view = binding.getRoot();
            holder = new AEPSFingPayBankListAdapter.ViewHolder(binding);
            view.setTag(holder);
        } else {
            holder = (AEPSFingPayBankListAdapter.ViewHolder) view.getTag();
        }

        try {
            // Each row shows only the bank's display name.
            holder.binding.textView.setText(bankList.get(pos).DataTextField);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    public static class ViewHolder {

        public ListItemSearchCityDailogBinding binding;

        public ViewHolder(ListItemSearchCityDailogBinding binding) {
            this.binding = binding;
        }
    }
}
