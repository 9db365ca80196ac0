/*
 * Lists a user's complaints, showing each ticket's id, problem, comments and creation time. add
 * appends one entry, addAll replaces all of them and clearAll empties the list. Each then
 * refreshes the attached list view, and null input to add or addAll is ignored. Rows reuse a
 * binding stored in the view's tag.
 */
package com.obvoria.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.databinding.ListItemComplainV2Binding;
import com.obvoria.gson.resp.ComplainListInfo;

import java.util.ArrayList;

public class ComplainListAdapter extends BaseAdapter{

    private final LayoutInflater inflater;
    public ArrayList<ComplainListInfo> complaints = new ArrayList<>();
    public Activity activity;

    public ComplainListAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    public void add(ComplainListInfo object) {
        if (object == null) {
            return;
        }
        try {
            complaints.add(object);
        } catch (Exception e)  {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<ComplainListInfo> objectsArray) {
        if (objectsArray == null) {
            return;
        }
        try {
            // Clearing first means addAll shows exactly the given complaints, not the old ones
            // plus the new.
            complaints.clear();
            complaints.addAll(objectsArray);
        } catch (Exception e)  {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * This reaches the same end state as addAll with an empty list: getCount drops to 0 and the
     * view redraws with no rows.
     */
    public void clearAll() {
        try {
            complaints.clear();
        } catch (Exception e)  {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return complaints.size();
    }

    @Override
    public ComplainListInfo getItem(int position) {
        return complaints.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay with a ticket across a reload.
        return position;
    }

    public static class ViewHolder {
        public ListItemComplainV2Binding binding;
        public ViewHolder(ListItemComplainV2Binding binding){
            this.binding = binding;
        }
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            ListItemComplainV2Binding listItemComplainV2Binding = ListItemComplainV2Binding.inflate(inflater, parent, false);
            View view = listItemComplainV2Binding.getRoot();
            holder = new ViewHolder(listItemComplainV2Binding);
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Any exception while binding is printed, and the row keeps whatever texts were set before
        // it, which may come from a recycled row.
        try {
            // The id is prefixed with a label, so a TicketId of 1042 shows as "Ticket ID: 1042".
            holder.binding.tvTicketId.setText("Ticket ID: "+complaints.get(position).TicketId);
            holder.binding.tvProblem.setText(""+complaints.get(position).Problem);
            holder.binding.tvComments.setText(""+complaints.get(position).Comments);
            holder.binding.tvDateTime.setText(""+complaints.get(position).Createddatetime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

}
