/*
 * Shows CircleInfo rows with a radio icon, keeping the choice in each item's isSelected flag.
 * addAll replaces the list and refreshes. getView binds the name and icon. A click on a row's
 * container clears every flag, sets the clicked one and refreshes, so every visible row redraws
 * its icon. Callers read the choice back by scanning items.
 */
package com.obvoria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.R;
import com.obvoria.databinding.ViewSingleChoiceListItemBinding;
import com.obvoria.gson.resp.CircleInfo;

import java.util.ArrayList;

public class SingleChoiceCircleAdapter extends BaseAdapter {

    public ArrayList<CircleInfo> items = new ArrayList<>();
    public Context context;
    private final LayoutInflater inflater;

    public SingleChoiceCircleAdapter(Context ctx) {
        inflater = LayoutInflater.from(ctx);
        this.context = ctx;
    }

    /**
     * No null check here: a null data is cleared first and then makes ArrayList.addAll throw
     * inside the try, so the list ends up empty and is still refreshed.
     */
    public void addAll(ArrayList<CircleInfo> data) {
        try {
            items.clear();
            items.addAll(data);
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
    public CircleInfo getItem(int position) {
        return items.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change after addAll.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            ViewSingleChoiceListItemBinding binding = ViewSingleChoiceListItemBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            holder = new ViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            // The "" prefix turns a null CircleName into the text "null".
            holder.binding.textView.setText("" + items.get(position).CircleName);
            holder.binding.ivRadioBtn.setImageResource(items.get(position).isSelected ? R.drawable.ic_radio_checked : R.drawable.ic_radio_unchecked);
            // A new listener is set on each bind, so a recycled container reports the position it
            // now shows, which the final parameter captures.
            holder.binding.llMainContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every flag is cleared before the clicked one is set, so exactly one row is
                    // selected after a click.
                    for (CircleInfo objectItem : items) {
                        objectItem.isSelected = false;
                    }
                    items.get(position).isSelected = true;
                    notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    public static class ViewHolder {
        public ViewSingleChoiceListItemBinding binding;
        public ViewHolder(ViewSingleChoiceListItemBinding binding) {
            this.binding = binding;
        }
    }

}
