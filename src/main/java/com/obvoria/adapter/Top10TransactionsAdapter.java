/*
 * Binds Top10TransInfo rows to a transaction layout and sends complaint requests back to the
 * owning Top10TransactionsActivity. Rows arrive through add, which appends, or addAll, which
 * replaces, and each is followed by notifyDataSetChanged. getView reuses recycled rows through the
 * ViewHolder tag and fills the text fields, falling back to "-". Flags on each item decide whether
 * the complaint block, the raise-complaint button and both comment views are shown. A click on the
 * button passes the item at that row's position to activity.startRaiseTicketActivity.
 */
package com.obvoria.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.R;
import com.obvoria.activity.Top10TransactionsActivity;
import com.obvoria.databinding.ListItemTop10TransactionBinding;
import com.obvoria.gson.resp.Top10TransInfo;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class Top10TransactionsAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    public ArrayList<Top10TransInfo> items = new ArrayList<>();
    /**
     * Typed as the concrete activity rather than Activity because the button listener calls its
     * startRaiseTicketActivity.
     */
    public Top10TransactionsActivity activity;

    public Top10TransactionsAdapter(Top10TransactionsActivity context) {
        inflater = LayoutInflater.from(context);
        this.activity = context;
    }

    public void add(Top10TransInfo data) {
        // A null row is ignored with no refresh. Other rows are appended, duplicates included.
        if (data == null) return;
        try {
            items.add(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<Top10TransInfo> data) {
        // A null list keeps the current rows. Otherwise the rows are replaced, so an empty list
        // clears the adapter.
        if (data == null) return;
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
    public Top10TransInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when rows change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Inflated without attaching, since the list attaches it; the holder is stored in the
            // tag so later reuse skips inflation.
            ListItemTop10TransactionBinding binding = ListItemTop10TransactionBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            holder = new ViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            // When Utils.isNotEmpty rejects a value, "-" is shown instead of a blank.
            holder.binding.tvOrderId.setText((Utils.isNotEmpty(items.get(position).OrderId) ? items.get(position).OrderId : "-"));
            holder.binding.tvTransId.setText((Utils.isNotEmpty(items.get(position).TransId) ? items.get(position).TransId : "-"));
            // Unguarded concatenation: Number "98", OperatorName "X" and CircleId "5" give "98 (X,
            // 5)", and any null part prints as "null".
            holder.binding.tvNumber.setText(items.get(position).Number + " (" + items.get(position).OperatorName + ", " + items.get(position).CircleId + ")");
            // A missing Amount still shows the symbol followed by "0", so the amount field is
            // never blank.
            holder.binding.tvAmount.setText((Utils.isNotEmpty(items.get(position).Amount)) ? activity.getString(R.string.Rs_Symbol) + items.get(position).Amount : activity.getString(R.string.Rs_Symbol) + "0");
            holder.binding.tvTransDate.setText(Utils.isNotEmpty(items.get(position).CreatedDateTime) ? items.get(position).CreatedDateTime : "-");
            holder.binding.tvDescription.setText(Utils.isNotEmpty(items.get(position).ResponseMsg) ? items.get(position).ResponseMsg : "-");
            holder.binding.tvComplainStatus.setText(Utils.isNotEmpty(items.get(position).ComplainStatus) ? items.get(position).ComplainStatus : "-");
            // A null IsComplainRaised is treated like any other value that is not "0". Any value
            // other than "0" shows the complaint block.
            if ("0".equalsIgnoreCase(items.get(position).IsComplainRaised)) {
                holder.binding.llComplainStatusContainer.setVisibility(View.GONE);
            } else {
                holder.binding.llComplainStatusContainer.setVisibility(View.VISIBLE);
            }

            // The button is shown only when TransactionDone is "0". A value of "1", a null or
            // anything else hides it; calling equalsIgnoreCase on the literal keeps null from
            // throwing.
            if ("1".equalsIgnoreCase(items.get(position).TransactionDone)) {
                holder.binding.btnRaiseComplain.setVisibility(View.GONE);
            } else if ("0".equalsIgnoreCase(items.get(position).TransactionDone)) {
                holder.binding.btnRaiseComplain.setVisibility(View.VISIBLE);
            } else {
                holder.binding.btnRaiseComplain.setVisibility(View.GONE);
            }

            // Both branches set visibility, so a recycled row never keeps a previous row's comment
            // on screen.
            if (Utils.isNotEmpty(items.get(position).ComplainComment)) {
                holder.binding.tvComplainComment.setVisibility(View.VISIBLE);
                holder.binding.tvComplainComment.setText("" + items.get(position).ComplainComment);
            } else {
                holder.binding.tvComplainComment.setVisibility(View.GONE);
            }

            // The resolved comment follows the same rule on its own view, independent of the
            // comment above.
            if (Utils.isNotEmpty(items.get(position).ComplainResolvedComment)) {
                holder.binding.tvComplainResolvedComment.setVisibility(View.VISIBLE);
                holder.binding.tvComplainResolvedComment.setText("" + items.get(position).ComplainResolvedComment);
            } else {
                holder.binding.tvComplainResolvedComment.setVisibility(View.GONE);
            }

            // Replaced on every bind so the captured position matches the row now shown; the item
            // is read from items at click time.
            holder.binding.btnRaiseComplain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startRaiseTicketActivity(items.get(position));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Caches the row's generated binding in its tag.
     */
    public static class ViewHolder {
        public ListItemTop10TransactionBinding binding;

        public ViewHolder(ListItemTop10TransactionBinding binding) {
            this.binding = binding;
        }
    }

}
