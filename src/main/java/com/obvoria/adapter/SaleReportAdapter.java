/*
 * Feeds an Android list widget with sales report rows. Callers fill the public items list through
 * add, addAll or clearAll, and each of these calls notifyDataSetChanged so the widget asks again
 * for getCount and getView. getView reuses a recycled row when one is passed in, reaching its
 * child views through the ViewHolder stored as the view tag. It then writes each SalesReportInfo
 * field into a labelled text view. Status picks one of three colours for both the status text and
 * its compound drawables. The Activity is kept so getView can read the Rs_Symbol string resource.
 */
package com.obvoria.adapter;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.obvoria.R;
import com.obvoria.databinding.ListItemSalesReportV2Binding;
import com.obvoria.gson.resp.SalesReportInfo;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class SaleReportAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Public and mutable, so code that changes it directly must call notifyDataSetChanged itself,
     * as the methods below do.
     */
    public ArrayList<SalesReportInfo> items = new ArrayList<>();
    /**
     * Used in getView for getString; the inflater above comes from the same Activity and is built
     * once.
     */
    public Activity activity;

    public SaleReportAdapter(Activity context) {
        inflater = LayoutInflater.from(context);
        this.activity = context;
    }

    public void add(SalesReportInfo data) {
        // A null row is dropped without a refresh. Any other row is appended, so duplicates are
        // kept.
        if (data == null) return;
        try {
            items.add(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<SalesReportInfo> data) {
        if (data == null) return;
        try {
            // Replaces rather than appends: an empty list empties the adapter, while the null
            // check above leaves current rows untouched.
            items.clear();
            items.addAll(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if the copy failed, so the widget always redraws from whatever items now
        // holds.
        notifyDataSetChanged();
    }

    public void clearAll() {
        try {
            items.clear();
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
    public SalesReportInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever rows are added or replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // No recycled row is available, so one is inflated without attaching it to parent, since
        // the list attaches it. Tagging it with its holder lets later reuse skip inflation.
        if (convertView == null) {
            ListItemSalesReportV2Binding binding = ListItemSalesReportV2Binding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            holder = new ViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Any exception while binding is printed and the row is still returned.
        try {
            // When Utils.isNotEmpty rejects OrderID, the text is set to empty but the view stays
            // visible. For example, OrderID "A12" shows "Order ID: A12".
            holder.binding.tvOrderId.setText((Utils.isNotEmpty(items.get(position).OrderID)) ? "Order ID: " + items.get(position).OrderID : "");
            // Not guarded, so string concatenation prints a null Kcode or Product as "null". For
            // example, Kcode "K1" with Product "Pen" gives "KCode: K1 Pen".
            holder.binding.tvKCode.setText("KCode: " + items.get(position).Kcode + " " + items.get(position).Product);

            // The symbol is read from resources on each bind. PublishedPrice "500" gives the
            // label, then the symbol, then "500".
            holder.binding.tvPPrice.setText((Utils.isNotEmpty(items.get(position).PublishedPrice) ? "Published Price: " + activity.getString(R.string.Rs_Symbol) + items.get(position).PublishedPrice : ""));
            holder.binding.tvOPrice.setText((Utils.isNotEmpty(items.get(position).OfferPrice) ? "Offer Price: " + activity.getString(R.string.Rs_Symbol) + items.get(position).OfferPrice : ""));

            holder.binding.tvPNR.setText((Utils.isNotEmpty(items.get(position).PNR) ? "PNR: " + items.get(position).PNR : ""));
            // Only the PNR view changes visibility, and it is set on every bind because a recycled
            // row may have hidden it.
            holder.binding.tvPNR.setVisibility((Utils.isNotEmpty(items.get(position).PNR) ? View.VISIBLE : View.GONE));

            holder.binding.tvDetail.setText((Utils.isNotEmpty(items.get(position).Details) ? items.get(position).Details : ""));

            if (Utils.isNotEmpty(items.get(position).Status)) {

                holder.binding.tvStatus.setText(items.get(position).Status);

                // Matching ignores case, so "success" and "SUCCESS" both choose green, "FAILED"
                // chooses red, and any other non-empty status chooses yellow.
                if (items.get(position).Status.equalsIgnoreCase("SUCCESS")) {
                    holder.binding.tvStatus.setTextColor(ContextCompat.getColor(holder.binding.tvStatus.getContext(), R.color.green));
                    // Each non-null compound drawable is tinted with SRC_IN, so the icon takes the
                    // same colour as the text.
                    for (Drawable drawable : holder.binding.tvStatus.getCompoundDrawables()) {
                        if (drawable != null) {
                            drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(holder.binding.tvStatus.getContext(), R.color.green), PorterDuff.Mode.SRC_IN));
                        }
                    }
                } else if (items.get(position).Status.equalsIgnoreCase("Failed")) {
                    holder.binding.tvStatus.setTextColor(ContextCompat.getColor(holder.binding.tvStatus.getContext(), R.color.red));
                    for (Drawable drawable : holder.binding.tvStatus.getCompoundDrawables()) {
                        if (drawable != null) {
                            drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(holder.binding.tvStatus.getContext(), R.color.red), PorterDuff.Mode.SRC_IN));
                        }
                    }
                } else {
                    holder.binding.tvStatus.setTextColor(ContextCompat.getColor(holder.binding.tvStatus.getContext(), R.color.yellow));
                    for (Drawable drawable : holder.binding.tvStatus.getCompoundDrawables()) {
                        if (drawable != null) {
                            drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(holder.binding.tvStatus.getContext(), R.color.yellow), PorterDuff.Mode.SRC_IN));
                        }
                    }
                }
            } else {
                // With no status, only the text is reset; the text colour and the drawable tint
                // stay as the recycled row left them.
                holder.binding.tvStatus.setText("-");
            }

            holder.binding.tvDateTime.setText((Utils.isNotEmpty(items.get(position).createddatetime) ? items.get(position).createddatetime : ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Kept in the row's tag so a reused row reaches its views through the generated binding
     * without a lookup.
     */
    public static class ViewHolder {
        public ListItemSalesReportV2Binding binding;

        public ViewHolder(ListItemSalesReportV2Binding binding) {
            this.binding = binding;
        }
    }

}
