/*
 * Shows ledger report entries as rows that give particulars, time, credit or debit amount, running
 * balance, PNR and UID. Callers fill it with add, addAll or clearAll, and each call ends with
 * notifyDataSetChanged. getView reuses rows through a ViewHolder tag and, inside one try block,
 * formats each field from the LedgerReportInfo at that position.
 */
package com.obvoria.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.obvoria.R;
import com.obvoria.databinding.ListItemLedgerReportV2Binding;
import com.obvoria.gson.resp.LedgerReportInfo;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class LedgerReportAdapter extends BaseAdapter {

    public Activity activity;
    public ArrayList<LedgerReportInfo> items = new ArrayList<>();
    private final LayoutInflater inflater;

    public LedgerReportAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    /**
     * Null entries are dropped without a redraw; others are appended at the end.
     */
    public void add(LedgerReportInfo mData) {
        if (mData == null) {
            return;
        }
        try {
            items.add(mData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces every row; null data keeps the current rows and skips the redraw.
     */
    public void addAll(ArrayList<LedgerReportInfo> data) {
        if (data == null) {
            return;
        }
        try {
            items.clear();
            items.addAll(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the list and redraws, leaving an empty list view.
     */
    public void clearAll() {
        try {
            items.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LedgerReportInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            ListItemLedgerReportV2Binding binding = ListItemLedgerReportV2Binding.inflate(inflater, parent, false);
            view = binding.getRoot();
            holder = new ViewHolder(binding);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        try {

            holder.binding.tvDetail.setText(Utils.isNotEmpty(items.get(position).Particulars) ? items.get(position).Particulars : "");
            holder.binding.tvDateTime.setText("" + items.get(position).createddatetime);
            // The credit branch is used only when Credit is non-empty and not the exact text
            // "0.0". For example, Credit "500" shows "Cr:" in green, while Credit "0.0" with Debit
            // "250" shows "De:" with 250 in red. The comparison is on text, so "0" is not equal to
            // "0.0" and still takes the credit branch.
            if (Utils.isNotEmpty(items.get(position).Credit) && !items.get(position).Credit.equalsIgnoreCase("0.0")) {
                holder.binding.tvCreditDebit.setText("Cr: " + activity.getString(R.string.Rs_Symbol) + items.get(position).Credit);
                holder.binding.tvCreditDebit.setTextColor(ContextCompat.getColor(activity, R.color.green));
            } else {
                holder.binding.tvCreditDebit.setText("De: " + activity.getString(R.string.Rs_Symbol) + items.get(position).Debit);
                holder.binding.tvCreditDebit.setTextColor(ContextCompat.getColor(activity, R.color.red));
            }
            // An empty running balance clears the text instead of showing a label with no value.
            holder.binding.tvRunningBal.setText(Utils.isNotEmpty(items.get(position).RunningBalance) ? "Balance : " + activity.getString(R.string.Rs_Symbol) + items.get(position).RunningBalance : "");
            holder.binding.tvPNR.setText(Utils.isNotEmpty(items.get(position).PNR) ? "PNR : " + items.get(position).PNR : "");
            // The PNR line is removed from the layout when empty, so a recycled row does not keep
            // the space.
            holder.binding.tvPNR.setVisibility(Utils.isNotEmpty(items.get(position).PNR)?View.VISIBLE:View.GONE);
            // UID always shows its label, with a dash in place of an empty value.
            holder.binding.tvUID.setText(Utils.isNotEmpty(items.get(position).UID) ? "UID : " + items.get(position).UID : "UID : -");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return view;
    }

    public static class ViewHolder {
        public ListItemLedgerReportV2Binding binding;

        public ViewHolder(ListItemLedgerReportV2Binding binding) {
            this.binding = binding;
        }
    }
}
