/*
 * Presents DepartmentListInfo rows as a single-choice list backed by each item's isSelected flag.
 * addAll swaps in a new list and refreshes. getView writes the department name and picks the
 * checked or unchecked radio drawable. A tap on the row container resets all flags, marks the
 * tapped row and calls notifyDataSetChanged so every row's icon follows the new state.
 */
package com.obvoria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.R;
import com.obvoria.databinding.ViewSingleChoiceListItemBinding;
import com.obvoria.gson.resp.DepartmentListInfo;

import java.util.ArrayList;

public class SingleChoiceRaiseDepartmentAdapter extends BaseAdapter {

    public ArrayList<DepartmentListInfo> items = new ArrayList<>();
    public Context context;
    private final LayoutInflater inflater;

    public SingleChoiceRaiseDepartmentAdapter(Context ctx) {
        inflater = LayoutInflater.from(ctx);
        this.context = ctx;
    }

    /**
     * With null data the clear still happens and ArrayList.addAll throws inside the try, so the
     * adapter becomes empty and redraws.
     */
    public void addAll(ArrayList<DepartmentListInfo> data) {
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
    public DepartmentListInfo getItem(int position) {
        return items.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever the list is replaced.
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
            // A null DepartmentName is shown as the text "null" because of the "" prefix.
            holder.binding.textView.setText("" + items.get(position).DepartmentName);
            holder.binding.ivRadioBtn.setImageResource(items.get(position).isSelected ? R.drawable.ic_radio_checked : R.drawable.ic_radio_unchecked);
            // Set again on every bind so a reused container captures the current position, not the
            // one it was first inflated for.
            holder.binding.llMainContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag before setting one keeps the selection exclusive; the
                    // refresh then redraws all icons.
                    for (DepartmentListInfo objectItem : items) {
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
