/*
 * Shows available bus trips, holding each trip as a plain Object whose toString must be JSON that
 * Gson can read as an AvailableTripsInfo. The list is filled by add, replaced by addAll, or
 * emptied by clearData, and each of these then refreshes the attached view. getView parses the
 * row's object on every bind and fills each text field with an empty string where the value is
 * empty. It shows either the cheapest fare from a fare array or the single fare value as given.
 */
package com.obvoria.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.databinding.ListItemBusAvailableV2Binding;
import com.obvoria.gson.resp.AvailableTripsInfo;
import com.obvoria.utils.Debug;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONTokener;

public class BusAvailableListAdapter extends BaseAdapter{

    private final LayoutInflater inflater;
    /**
     * Elements are typed as Object, so nothing checks on insert that they parse; an element that
     * does not parse only fails later, inside getView's try block.
     */
    public ArrayList<Object> availableTrips = new ArrayList<>();
    public Activity activity;

    public BusAvailableListAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    public void add(Object object) {
        if (object == null) {
            return;
        }
        try {
            availableTrips.add(object);
        } catch (Exception e)  {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<Object> objectsArray) {
        if (objectsArray == null) {
            return;
        }
        try {
            availableTrips.clear();
            availableTrips.addAll(objectsArray);
        } catch (Exception e)  {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        availableTrips.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return availableTrips.size();
    }

    @Override
    public Object getItem(int position) {
        return availableTrips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder {
        public ListItemBusAvailableV2Binding binding;
        public ViewHolder(ListItemBusAvailableV2Binding binding){
            this.binding = binding;
        }
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            ListItemBusAvailableV2Binding listItemBusAvailableV2Binding = ListItemBusAvailableV2Binding.inflate(inflater, parent, false);
            View view = listItemBusAvailableV2Binding.getRoot();
            holder = new ViewHolder(listItemBusAvailableV2Binding);
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Any exception while binding is printed, and the row keeps whatever texts were set before
        // it.
        try {
            // The local name shadows the list field, so the list itself must be reached through
            // this.
            AvailableTripsInfo availableTrips = new Gson().fromJson(this.availableTrips.get(position).toString(), AvailableTripsInfo.class);
            holder.binding.tvTravelsName.setText(Utils.isNotEmpty(availableTrips.travels)? availableTrips.travels:"");
            holder.binding.tvDepartureTime.setText(Utils.isNotEmpty(availableTrips.departureTime)? ""+Utils.getTimeString(availableTrips.departureTime):"");
            holder.binding.tvArrivalTime.setText(Utils.isNotEmpty(availableTrips.arrivalTime)? ""+Utils.getTimeStringWithNextDayLabel(availableTrips.arrivalTime):"");
            holder.binding.tvBusType.setText(Utils.isNotEmpty(availableTrips.busType)? availableTrips.busType:"");
            // The seat count gets a " seats" suffix, so "12" becomes "12 seats".
            holder.binding.tvAvailableSeats.setText(Utils.isNotEmpty(availableTrips.availableSeats)? availableTrips.availableSeats+" seats":"");


            // The fares field is turned back into JSON text so that JSONTokener can tell whether
            // it holds an array of fares or a single value.
            String gsonFares = new Gson().toJson(availableTrips.fares);
            Object json = new JSONTokener(gsonFares).nextValue();
            if (json instanceof JSONArray) {
                // it's an array
                Debug.e("JSONArray:","-" + json.toString());
                int minFareIndex = 0;
                JSONArray faresArrayJson = (JSONArray)json;
                // A linear scan finds the lowest fare by comparing parsed doubles, and the strict
                // < keeps the first of equal fares. For ["850", "799.5", "920"] the index ends at
                // 1 and the row shows Rs_Symbol + 799.5. An empty array leaves the index at 0, so
                // get(0) throws and the catch leaves the fare text as it was.
                for (int i = 1; i < faresArrayJson.length(); i++) {
                    if (Double.parseDouble(faresArrayJson.get(i).toString()) <
                            Double.parseDouble(faresArrayJson.get(minFareIndex).toString()))
                        minFareIndex = i;
                }
                holder.binding.tvFares.setText(activity.getString(R.string.Rs_Symbol)+faresArrayJson.get(minFareIndex));
            } else if (json != null){
                Debug.e("JSONObject:","-" + json.toString());
                holder.binding.tvFares.setText(activity.getString(R.string.Rs_Symbol)+json.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

}
