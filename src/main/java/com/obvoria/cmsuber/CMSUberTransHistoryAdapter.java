/*
 * Shows a list of transaction history rows and lets the user share any row as a PDF receipt. The
 * activity hands over a full list through addAll, which replaces the contents and asks the list to
 * redraw. getView then builds or reuses a row binding through ViewHolder, fills each text field
 * (or " - " when empty), and colours the status badge. The share button builds its receipt from
 * the text already shown in that row's views, not from the data item.
 */
package com.obvoria.cmsuber;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.R;
import com.obvoria.cmsuber.resp.CMSUberTransHistoryInfo;
import com.obvoria.databinding.ListItemCmsUberTransHistoryBinding;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class CMSUberTransHistoryAdapter extends BaseAdapter {
    /**
     * The adapter's only data source; getCount and getItem read it directly, so changing it from
     * outside without calling notifyDataSetChanged leaves the list out of step.
     */
    public ArrayList<CMSUberTransHistoryInfo> items = new ArrayList<CMSUberTransHistoryInfo>();
    public CMSUberTransHistoryActivity activity;
    private final LayoutInflater inflater;

    public CMSUberTransHistoryAdapter(CMSUberTransHistoryActivity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    /**
     * Replaces rather than appends. If list is null, ArrayList.addAll throws a
     * NullPointerException, which is caught after items was already cleared, so the list ends up
     * empty.
     */
    public void addAll(ArrayList<CMSUberTransHistoryInfo> list) {
        try {
            items.clear();
            this.items.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Kept outside the try so the list redraws even when the copy fails.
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
    public CMSUberTransHistoryInfo getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids do not follow items across an addAll.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        View v = view;
        // A null view means nothing can be recycled: inflate with attachToParent false, because
        // the list adds the row itself, and keep the holder in the tag for later reuse.
        if (view == null) {
            ListItemCmsUberTransHistoryBinding binding = ListItemCmsUberTransHistoryBinding.inflate(inflater, viewGroup, false);
            v = binding.getRoot();
            holder = new ViewHolder(binding);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        try {
            // Each field falls back to " - " when Utils.isNotEmpty rejects its value.
            holder.binding.tvTransStatus.setText(Utils.isNotEmpty(items.get(i).getStatus()) ? items.get(i).getStatus() : " - ");
            holder.binding.tvTransID.setText(Utils.isNotEmpty(items.get(i).getTransactionID()) ? items.get(i).getTransactionID() : " - ");
            holder.binding.tvTransType.setText(Utils.isNotEmpty(items.get(i).getType()) ? items.get(i).getType() : " - ");
            holder.binding.tvBillerID.setText(Utils.isNotEmpty(items.get(i).getBillerID()) ? items.get(i).getBillerID() : " - ");
            holder.binding.tvBillerName.setText(Utils.isNotEmpty(items.get(i).getBillerName()) ? items.get(i).getBillerName() : " - ");
            holder.binding.tvRemark.setText(Utils.isNotEmpty(items.get(i).getRemarks()) ? items.get(i).getRemarks() : " - ");
            holder.binding.tvCreatedDate.setText(Utils.isNotEmpty(items.get(i).getCreatedDateTime()) ? items.get(i).getCreatedDateTime() : " - ");
            // The currency symbol from resources goes in front of the raw amount. For example, an
            // amount of "250" shows as that symbol followed by 250.
            holder.binding.tvAmount.setText(Utils.isNotEmpty(items.get(i).getAmount()) ? activity.getString(R.string.Rs_Symbol) + items.get(i).getAmount() : " - ");

            // The comparisons are case-insensitive and called on the literal, so a null status
            // does not throw. "SUCCESS" turns green, and a null or "Pending" status falls through
            // to yellow.
            if ("Success".equalsIgnoreCase(items.get(i).getStatus())) {
                holder.binding.tvTransStatus.setBackgroundResource(R.drawable.bg_rounded_green);
            } else if ("Failed".equalsIgnoreCase(items.get(i).getStatus())) {
                holder.binding.tvTransStatus.setBackgroundResource(R.drawable.bg_rounded_red);
            } else if ("Refunded".equalsIgnoreCase(items.get(i).getStatus())) {
                holder.binding.tvTransStatus.setBackgroundResource(R.drawable.bg_rounded_gray);
            } else {
                holder.binding.tvTransStatus.setBackgroundResource(R.drawable.bg_rounded_yellow);
            }

            // A new listener is set on every bind, so a recycled row shares the item it now shows.
            // The receipt reads the displayed text, so empty fields appear as " - ", and the
            // amount text still carries the currency symbol when it goes to convert2DecimalPoint.
            holder.binding.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String receiptText = "Transaction Date: " + holder.binding.tvCreatedDate.getText().toString() + "\n"
                                + "Transaction ID: " + holder.binding.tvTransID.getText().toString() + "\n"
                                + "Type: " + holder.binding.tvTransType.getText().toString() + "\n"
                                + "Biller ID: " + holder.binding.tvBillerID.getText().toString() + "\n"
                                + "Biller Name: " + holder.binding.tvBillerName.getText().toString() + "\n"
                                + "Remark: " + holder.binding.tvRemark.getText().toString() + "\n"
                                + "Status: " + holder.binding.tvTransStatus.getText().toString() + "\n"
                                + "Amount: INR " +
                                Utils.convert2DecimalPoint(activity, holder.binding.tvAmount.getText().toString());
                        Utils.createPdfForReceiptWithLogo(activity, activity.getString(R.string.cms_uber_pdf_title), "", receiptText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // If a step fails, the row is still returned, with only some fields filled in.
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Caches the row binding in the view's tag so reused rows skip inflation and view lookups.
     */
    public static class ViewHolder {
        public ListItemCmsUberTransHistoryBinding binding;

        public ViewHolder(ListItemCmsUberTransHistoryBinding itemBinding) {
            this.binding = itemBinding;
        }
    }
}
