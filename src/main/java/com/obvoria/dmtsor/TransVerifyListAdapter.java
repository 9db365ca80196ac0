/*
 * Renders a list of DMTYBSORTransVerifyModel entries, each row showing the number, the amount and
 * a status label coloured by the model's status code. addAll replaces the backing list and
 * notifies the view. getView reuses recycled rows through a ViewHolder stored in the view tag and
 * then fills the three text fields.
 */
package com.obvoria.dmtsor;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.obvoria.R;
import com.obvoria.databinding.ListItemDmtYbSorTransVerifyOtpBinding;
import com.obvoria.dmtsor.gson.resp.DMTYBSORTransVerifyModel;

import java.util.ArrayList;

public class TransVerifyListAdapter extends BaseAdapter {
    public ArrayList<DMTYBSORTransVerifyModel> transItems = new ArrayList<>();

    private final LayoutInflater inflater;

    public Activity activity;

    public TransVerifyListAdapter(Activity act) {

        inflater = LayoutInflater.from(act);
        activity = act;
    }

    /**
     * listClass must be a different list from transItems, since transItems is cleared before
     * copying.
     */
    public void addAll(ArrayList<DMTYBSORTransVerifyModel> listClass) {
        try {
            transItems.clear();
            transItems.addAll(listClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return transItems.size();
    }

    @Override
    public DMTYBSORTransVerifyModel getItem(int position) {
        return transItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes whenever addAll puts a different
        // entry at that index.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Inflate only for a new row; recycled rows carry their holder in the tag.
        if (convertView == null) {

            ListItemDmtYbSorTransVerifyOtpBinding binding = ListItemDmtYbSorTransVerifyOtpBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            holder = new ViewHolder(binding);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {

            // Appending an empty string turns the number and amount into text whatever their type,
            // so setText takes them as a CharSequence rather than as a resource id.
            holder.binding.tvTransNo.setText(transItems.get(position).no+"");
            holder.binding.tvTransAmount.setText(transItems.get(position).amount+"");

            // Status codes map to labels: -1 Not Initiated, 0 OTP Triggered, 1 Completed, 2
            // Refunded, 3 Pending; any other value, e.g. 4 or -2, shows Failed in red.
            if(transItems.get(position).status == -1) {
                holder.binding.tvTransStatus.setText("Not Initiated");
                holder.binding.tvTransStatus.setTextColor(ContextCompat.getColor(activity, R.color.txt_dark_gray));
            }
            else if(transItems.get(position).status == 0) {
                holder.binding.tvTransStatus.setText("OTP Triggered");
                holder.binding.tvTransStatus.setTextColor(ContextCompat.getColor(activity, R.color.blue));
            }
            else if(transItems.get(position).status == 1) {
                holder.binding.tvTransStatus.setText("Completed");
                holder.binding.tvTransStatus.setTextColor(ContextCompat.getColor(activity, R.color.green));
            }
            else if(transItems.get(position).status == 2) {
                holder.binding.tvTransStatus.setText("Refunded");
                holder.binding.tvTransStatus.setTextColor(ContextCompat.getColor(activity, R.color.txt_gray1));
            }
            else if(transItems.get(position).status == 3) {
                holder.binding.tvTransStatus.setText("Pending");
                holder.binding.tvTransStatus.setTextColor(ContextCompat.getColor(activity, R.color.yellow));
            }
            else {
                holder.binding.tvTransStatus.setText("Failed");
                holder.binding.tvTransStatus.setTextColor(ContextCompat.getColor(activity, R.color.red));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public static class ViewHolder {
        public ListItemDmtYbSorTransVerifyOtpBinding binding;
        public ViewHolder(ListItemDmtYbSorTransVerifyOtpBinding binding) {
            this.binding = binding;
        }
    }
}
