/*
 * Feeds a ListView with bus booking rows. The owning activity changes the busTransactions list
 * through add, addAll or clearAll, and each of these ends with notifyDataSetChanged so the list
 * redraws. getCount, getItem and getView then read that same list by position. Each row is
 * inflated once from a view binding and reused later through a ViewHolder kept in the view's tag.
 */
package com.obvoria.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.activity.Top10TransactionsBusActivity;
import com.obvoria.databinding.ListItemTop10TransactionBusV2Binding;
import com.obvoria.gson.resp.Top10TransBusInfo;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class Top10TransactionsBusAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * This backing list is read by every adapter method. It is public, so code that edits it
     * directly has to call notifyDataSetChanged itself before the list shows the change.
     */
    public ArrayList<Top10TransBusInfo> busTransactions = new ArrayList<>();
    public Top10TransactionsBusActivity activity;

    public Top10TransactionsBusAdapter(Top10TransactionsBusActivity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    public void add(Top10TransBusInfo item) {

        // A null item is dropped with no refresh.
        if (item == null) return;

        try {
            busTransactions.add(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * This replaces the rows instead of appending to them. The list is cleared and then refilled,
     * so passing three records while ten are shown leaves exactly three rows. A null argument is
     * ignored and keeps the old rows.
     */
    public void addAll(ArrayList<Top10TransBusInfo> data) {

        if (data == null) return;

        try {
            busTransactions.clear();
            busTransactions.addAll(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the list and refreshes, so the ListView then shows no rows.
     */
    public void clearAll() {
        try {
            busTransactions.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return busTransactions.size();
    }

    @Override
    public Top10TransBusInfo getItem(int position) {
        return busTransactions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a record's id changes whenever rows are added or
        // removed before it.
        return position;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {

        Top10TransactionsBusAdapter.ViewHolder holder = null;

        // A null view means there is no row to reuse, so a new binding is inflated and its holder
        // is stored in the tag. A reused row gets its holder back from that tag and skips
        // inflation.
        if (view == null) {
            ListItemTop10TransactionBusV2Binding binding = ListItemTop10TransactionBusV2Binding.inflate(inflater, parent, false);
            view = binding.getRoot();
            holder = new Top10TransactionsBusAdapter.ViewHolder(binding);
            view.setTag(holder);
        } else {
            holder = (Top10TransactionsBusAdapter.ViewHolder) view.getTag();
        }

        try {

            // Each text view falls back to an empty string when Utils.isNotEmpty rejects the
            // value. All eight views are rewritten on every call, so a reused row never keeps text
            // from the record it showed before.
            holder.binding.tvPNR.setText(Utils.isNotEmpty(busTransactions.get(pos).getPnr()) ? busTransactions.get(pos).getPnr() : "");
            holder.binding.tvCreatedDate.setText(Utils.isNotEmpty(busTransactions.get(pos).getCreatedDateTime()) ? busTransactions.get(pos).getCreatedDateTime() : "");
            holder.binding.tvName.setText(Utils.isNotEmpty(busTransactions.get(pos).getPassengerName()) ? busTransactions.get(pos).getPassengerName() : "");
            holder.binding.tvDateOfJourney.setText(Utils.isNotEmpty(busTransactions.get(pos).getDateOfJourney()) ? busTransactions.get(pos).getDateOfJourney() : "");
            holder.binding.tvRoute.setText(Utils.isNotEmpty(busTransactions.get(pos).getRoute()) ? busTransactions.get(pos).getRoute() : "");
            holder.binding.tvBusName.setText(Utils.isNotEmpty(busTransactions.get(pos).getTravels()) ? busTransactions.get(pos).getTravels() : "");
            holder.binding.tvSeats.setText(Utils.isNotEmpty(busTransactions.get(pos).getSeats()) ? busTransactions.get(pos).getSeats() : "");
            holder.binding.tvStatus.setText(Utils.isNotEmpty(busTransactions.get(pos).getStatus()) ? busTransactions.get(pos).getStatus() : "");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    public static class ViewHolder {

        public ListItemTop10TransactionBusV2Binding binding;

        public ViewHolder(ListItemTop10TransactionBusV2Binding binding) {
            this.binding = binding;
        }
    }
}
