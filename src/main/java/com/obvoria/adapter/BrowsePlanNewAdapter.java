/*
 * Backs a list of recharge plans with an in-memory list of BPRechInfo entries, filled through add
 * or addAll and drawn row by row in getView. add appends one plan, while addAll replaces the whole
 * list. Both ignore null and then refresh the attached list view. Each row's binding is created
 * once and kept in the row view's tag, so a recycled row only has its texts rewritten.
 */
package com.obvoria.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.R;
import com.obvoria.databinding.ListItemBrowsePlanBinding;
import com.obvoria.gson.resp.BPRechInfo;

import java.util.ArrayList;

public class BrowsePlanNewAdapter extends BaseAdapter{

    private final LayoutInflater inflater;
    /**
     * The list is public and mutable, so code that changes it directly must call
     * notifyDataSetChanged itself, as add and addAll do.
     */
    public ArrayList<BPRechInfo> browsePlans = new ArrayList<>();
    public Activity activity;

    public BrowsePlanNewAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    public void add(BPRechInfo object) {
        if (object == null) {
            return;
        }
        try {
            browsePlans.add(object);
        } catch (Exception e)  {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<BPRechInfo> objectsArray) {
        if (objectsArray == null) {
            return;
        }
        try {
            // Clearing first makes addAll a replace: calling it with [A, B] after [C] leaves
            // exactly [A, B].
            browsePlans.clear();
            browsePlans.addAll(objectsArray);
        } catch (Exception e)  {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return browsePlans.size();
    }

    @Override
    public BPRechInfo getItem(int position) {
        return browsePlans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a plan when the list is replaced.
        return position;
    }

    public static class ViewHolder {
        public ListItemBrowsePlanBinding binding;
        public ViewHolder(ListItemBrowsePlanBinding binding){
            this.binding = binding;
        }
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            ListItemBrowsePlanBinding listItemBrowsePlanBinding = ListItemBrowsePlanBinding.inflate(inflater, parent, false);
            View view = listItemBrowsePlanBinding.getRoot();
            holder = new ViewHolder(listItemBrowsePlanBinding);
            // Storing the holder in the tag lets later calls with a recycled convertView skip
            // inflation and reuse the same binding.
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A missing desc is shown as empty text, so the recycled view's old text is not kept.
        try {
            holder.binding.tvRechargeDesc.setText(browsePlans.get(position).desc == null ? "" : ""+browsePlans.get(position).desc.trim());
            holder.binding.tvValidity.setText(""+browsePlans.get(position).validity);
            // The amount is shown as the Rs_Symbol string resource followed directly by rs, with
            // no separator added.
            holder.binding.tvAmount.setText(activity.getString(R.string.Rs_Symbol)+browsePlans.get(position).rs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

}
