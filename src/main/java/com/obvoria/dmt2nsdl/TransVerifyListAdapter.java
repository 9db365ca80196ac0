/*
 * Backs a ListView of transaction models, showing each one's number, amount and status in one row.
 * addAll replaces the whole list and notifies the view. getView reuses rows through a ViewHolder
 * stored in each row's tag and maps the numeric status to a label and a text color.
 */
package com.obvoria.dmt2nsdl;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.obvoria.R;
import com.obvoria.databinding.ListItemDmt2NsdlTransVerifyOtpBinding;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLTransVerifyModel;

import java.util.ArrayList;

public class TransVerifyListAdapter extends BaseAdapter {

    public Activity activity;
    /**
     * Owned by the adapter: addAll copies the caller's elements in, so later changes to the
     * caller's list do not show here.
     */
    public ArrayList<DMT2NSDLTransVerifyModel> items = new ArrayList<>();
    private final LayoutInflater inflater;

    public TransVerifyListAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    /**
     * Replaces rather than appends, because the list is cleared first. A null argument throws
     * after the clear and leaves the list empty, and notifyDataSetChanged still runs because it
     * sits outside the try.
     */
    public void addAll(ArrayList<DMT2NSDLTransVerifyModel> items) {
        try {

            this.items.clear();
            this.items.addAll(items);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DMT2NSDLTransVerifyModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the ID, so IDs change whenever addAll reorders or replaces
        // items.
        return position;
    }

    public static class ViewHolder {

        public ListItemDmt2NsdlTransVerifyOtpBinding binding;

        public ViewHolder(ListItemDmt2NsdlTransVerifyOtpBinding binding) {
            this.binding = binding;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A recycled row already holds its ViewHolder in its tag, so a row is inflated and bound
        // only when none is available to reuse.
        if (convertView == null) {

            ListItemDmt2NsdlTransVerifyOtpBinding rowBinding = ListItemDmt2NsdlTransVerifyOtpBinding.inflate(inflater, parent, false);
            convertView = rowBinding.getRoot();
            viewHolder = new ViewHolder(rowBinding);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        try {

            // Concatenating with "" turns no and amount into their string form before they are set
            // on the text view.
            viewHolder.binding.tvTransNo.setText("" + items.get(position).no);

            viewHolder.binding.tvTransAmount.setText("" + items.get(position).amount);

            // Status codes: -1 Not Initiated, 0 OTP Triggered, 1 Completed, 2 Refunded, 3 Pending.
            // Any other value, for example 4 or -2, shows Failed in red. Each branch sets both
            // text and color, so a recycled row never keeps the previous row's color.
            if (items.get(position).status == -1) {
                viewHolder.binding.tvTransStatus.setText("Not Initiated");
                viewHolder.binding.tvTransStatus.setTextColor(ContextCompat.getColor(activity, R.color.txt_dark_gray));
            } else if (items.get(position).status == 0) {
                viewHolder.binding.tvTransStatus.setText("OTP Triggered");
                viewHolder.binding.tvTransStatus.setTextColor(ContextCompat.getColor(activity, R.color.blue));
            } else if (items.get(position).status == 1) {
                viewHolder.binding.tvTransStatus.setText("Completed");
                viewHolder.binding.tvTransStatus.setTextColor(ContextCompat.getColor(activity, R.color.green));
            } else if (items.get(position).status == 2) {
                viewHolder.binding.tvTransStatus.setText("Refunded");
                viewHolder.binding.tvTransStatus.setTextColor(ContextCompat.getColor(activity, R.color.txt_gray1));
            } else if (items.get(position).status == 3) {
                viewHolder.binding.tvTransStatus.setText("Pending");
                viewHolder.binding.tvTransStatus.setTextColor(ContextCompat.getColor(activity, R.color.yellow));
            } else {
                viewHolder.binding.tvTransStatus.setText("Failed");
                viewHolder.binding.tvTransStatus.setTextColor(ContextCompat.getColor(activity, R.color.red));
            }

        } catch (Exception ex) {
            // A failure while binding is only logged, and the row is still returned showing
            // whatever it held before.
            ex.printStackTrace();
        }


        return convertView;
    }
}
