/*
 * Shows a list of available hotels, one row per HotelAvailableInfo, in an AdapterView owned by
 * HotelAvailableListActivity. The activity fills the adapter through add, addAll or filter, and
 * each of these ends with notifyDataSetChanged so the list redraws from the hotels field. getView
 * reuses rows through a ViewHolder tag. Tapping a row or its book button calls back into the
 * activity with the row position.
 */
package com.obvoria.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.R;
import com.obvoria.activity.HotelAvailableListActivity;
import com.obvoria.databinding.ListItemHotelAvailableV2Binding;
import com.obvoria.gson.resp.HotelAvailableInfo;
import com.obvoria.utils.Utils;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class HotelAvailableListAdapter extends BaseAdapter {

    public HotelAvailableListActivity activity;
    public DecimalFormat priceFormat;
    /**
     * Rows shown on screen in this order; getCount, getItem and getView all read it by position.
     */
    public ArrayList<HotelAvailableInfo> hotels = new ArrayList<>();
    private final LayoutInflater inflater;

    public HotelAvailableListAdapter(HotelAvailableListActivity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.priceFormat = new DecimalFormat("#.##");
    }

    /**
     * A null entry is ignored and does not trigger a redraw; any other entry is appended as a new
     * last row.
     */
    public void add(HotelAvailableInfo mData) {
        if (mData == null) {
            return;
        }
        try {
            hotels.add(mData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows with the given list. A null list leaves the current rows and skips the
     * redraw.
     */
    public void addAll(ArrayList<HotelAvailableInfo> data) {
        if (data == null) {
            return;
        }
        try {
            hotels.clear();
            hotels.addAll(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        hotels.clear();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds hotels from infos, so infos has to be a separate master list: hotels is cleared
     * first, and if both were the same list nothing would remain. An empty query restores every
     * entry. Otherwise it keeps a case-insensitive substring match on HotelName; for example,
     * "pal" keeps "Grand Palace".
     */
    public void filter(String charText, ArrayList<HotelAvailableInfo> infos) {
        charText = charText.toLowerCase();
        hotels.clear();
        if (charText.length() == 0) {
            hotels.addAll(infos);
        } else {
            Log.e("adapter", hotels.size() + "");
            for (int i = 0; i < infos.size(); i++) {
                // A null entry maps to an empty name, which cannot contain a non-empty query, so
                // null entries are skipped.
                String hName = (infos.get(i) == null) ? "" : infos.get(i).HotelName.toLowerCase();
                if (hName.contains(charText)) {
                    hotels.add(infos.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return hotels.size();
    }

    @Override
    public HotelAvailableInfo getItem(int position) {
        return hotels.get(position);
    }

    /**
     * The id is just the position, so it changes whenever filter or addAll reorders the rows.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view. Its binding is stored as the
        // view's tag so later calls can reuse it without looking the views up again.
        if (view == null) {

            ListItemHotelAvailableV2Binding binding = ListItemHotelAvailableV2Binding.inflate(inflater, parent, false);
            view = binding.getRoot();
            holder = new ViewHolder(binding);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        try {

            Picasso.get().load(hotels.get(position).HotelPicture)
                    .into(holder.binding.ivHotel);
            holder.binding.tvHotelName.setText("" + hotels.get(position).HotelName);
            holder.binding.tvHotelLocation.setText("" + hotels.get(position).HotelLocation);
            // The location line is removed from the layout when empty, so the remaining text
            // closes the gap.
            holder.binding.tvHotelLocation.setVisibility(Utils.isEmpty(hotels.get(position).HotelLocation) ? View.GONE : View.VISIBLE);
            // StarRating is a text value parsed as a float, so "4" gives four stars; an empty
            // value gives zero stars.
            holder.binding.ratingBar.setRating(Utils.isNotEmpty(hotels.get(position).StarRating) ? Float.parseFloat(hotels.get(position).StarRating) : 0f);
            holder.binding.tvDescription.setText("" + hotels.get(position).HotelDescription);
            holder.binding.tvPrice.setText(activity.getString(R.string.Rs_Symbol) + hotels.get(position).calPublishPrice);

            // The listener keeps the position from this bind. The activity receives an index into
            // hotels, which reflects the current filter.
            holder.binding.llMainContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        activity.startHotelDetailActivity(position);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            // The book button reuses the row click, so both open the same detail screen for this
            // position.
            holder.binding.btnBookNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        holder.binding.llMainContainer.performClick();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return view;
    }

    public static class ViewHolder {
        public ListItemHotelAvailableV2Binding binding;

        public ViewHolder(ListItemHotelAvailableV2Binding binding) {
            this.binding = binding;
        }
    }
}
