/*
 * Feeds a ListView with hotel booking rows held in hotelTransactions. add appends one record,
 * addAll swaps in a whole list and clearAll empties it. Each of these ends with
 * notifyDataSetChanged, so the view reads getCount and getView again. Rows come from a view
 * binding that is inflated once per reusable view and found again through the ViewHolder stored in
 * the view's tag.
 */
package com.obvoria.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.activity.Top10TransactionsHotelActivity;
import com.obvoria.databinding.ListItemTop10TransactionHotelV2Binding;
import com.obvoria.gson.resp.Top10TransHotelInfo;

import java.util.ArrayList;

public class Top10TransactionsHotelAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * This is the list behind every row. It is public, so direct edits to it need a
     * notifyDataSetChanged call before they show.
     */
    public ArrayList<Top10TransHotelInfo> hotelTransactions = new ArrayList<>();
    public Top10TransactionsHotelActivity activity;

    public Top10TransactionsHotelAdapter(Top10TransactionsHotelActivity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    public void add(Top10TransHotelInfo item) {

        // A null item is ignored with no refresh.
        if (item == null) return;

        try {
            hotelTransactions.add(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<Top10TransHotelInfo> data) {

        // A null argument leaves the current rows alone. Otherwise the old rows are cleared before
        // the new ones are copied in, so the result holds only the given data.
        if (data == null) return;

        try {
            hotelTransactions.clear();
            hotelTransactions.addAll(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public void clearAll() {
        try {
            hotelTransactions.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return hotelTransactions.size();
    }

    @Override
    public Top10TransHotelInfo getItem(int position) {
        return hotelTransactions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {

        Top10TransactionsHotelAdapter.ViewHolder holder = null;

        // A view is inflated only when no reusable view is passed in. A reused view carries its
        // ViewHolder in its tag.
        if (view == null) {
            ListItemTop10TransactionHotelV2Binding binding = ListItemTop10TransactionHotelV2Binding.inflate(inflater, parent, false);
            view = binding.getRoot();
            holder = new Top10TransactionsHotelAdapter.ViewHolder(binding);
            view.setTag(holder);
        } else {
            holder = (Top10TransactionsHotelAdapter.ViewHolder) view.getTag();
        }

        try {

            // Concatenating each field with an empty string turns it into text whatever its type,
            // so string and non-string fields go through the same setText call. All eight views
            // are overwritten, so a reused row keeps no old values.
            holder.binding.tvConfirmationNo.setText("" + hotelTransactions.get(pos).ConfirmationNo);
            holder.binding.tvCreatedDate.setText("" + hotelTransactions.get(pos).CreatedDateTime);
            holder.binding.tvName.setText("" + hotelTransactions.get(pos).FirstName);
            holder.binding.tvCheckInDate.setText("" + hotelTransactions.get(pos).CheckIn);
            holder.binding.tvCheckOutDate.setText("" + hotelTransactions.get(pos).CheckOut);
            holder.binding.tvHotelName.setText("" + hotelTransactions.get(pos).HotelName);
            holder.binding.tvRooms.setText("" + hotelTransactions.get(pos).Rooms);
            holder.binding.tvStatus.setText("" + hotelTransactions.get(pos).BookingStatus);


        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    public static class ViewHolder {

        public ListItemTop10TransactionHotelV2Binding binding;

        public ViewHolder(ListItemTop10TransactionHotelV2Binding binding) {
            this.binding = binding;
        }
    }
}
