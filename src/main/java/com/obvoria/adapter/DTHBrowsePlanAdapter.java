/*
 * Shows DTH plans in a list, each row with a name, a description and up to twelve tappable amount
 * cells split from the plan's comma-separated planDetail string. Callers fill the adapter with add
 * or addAll, and each of these notifies the list. getView then binds recycled rows through a
 * ViewHolder kept in the row's tag. Tapping an amount cell goes through onAmountClicked and
 * findAmountFromString, which take the number after "Rs" from the cell's current text and hand it
 * to the fragment's onClickPlanAmount.
 */
package com.obvoria.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvoria.databinding.ListItemDthBrowsePlanBinding;
import com.obvoria.fragment.RBPDTHFragment;
import com.obvoria.gson.resp.BrowsePlanDTHInfo;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

/**
 * DTH plan list item adapter
 */
public class DTHBrowsePlanAdapter extends BaseAdapter {

    /**
     * Built once from the activity and reused to inflate every new row.
     */
    private final LayoutInflater inflater;
    public Activity activity;
    /**
     * Receives the amount string when a cell is tapped, so it must be set before any click can
     * arrive.
     */
    public RBPDTHFragment fragment;
    /**
     * Backing data in display order. getCount, getItem and getView all index into it, and a row's
     * position doubles as its item id.
     */
    public ArrayList<BrowsePlanDTHInfo> items = new ArrayList<>();

    public DTHBrowsePlanAdapter(final Activity activity, RBPDTHFragment fragment) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Static entry point used by every amount cell's click listener; it only forwards to the given
     * adapter's instance method.
     */
    public static void onAmountClicked(DTHBrowsePlanAdapter adapter, TextView tv) {
        adapter.findAmountFromString(tv);
    }

    // Passes the amount following "Rs" in the label to the fragment
    private void findAmountFromString(TextView tv) {
        // The label is read at click time, so it reflects whatever getView last bound to this
        // recycled cell. Example: "Rs 299" gives indexOf 0, substring from 2 gives " 299", and
        // "299" is passed on after the trim.
        String price = tv.getText().toString().trim();
        price = price.substring(price.indexOf("Rs") + 2, price.length());
        fragment.onClickPlanAmount(price.trim());
    }

    public void add(final BrowsePlanDTHInfo item) {
        // A null item is dropped without notifying the list.
        if (item == null) return;

        try {
            items.add(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Notifies after every single add, so adding many items one at a time redraws once per
        // item.
        notifyDataSetChanged();
    }

    public void addAll(final ArrayList<BrowsePlanDTHInfo> items) {
        // A null list is ignored and the current items stay. Otherwise the old contents are
        // replaced, not appended to.
        if (items == null) return;

        try {
            this.items.clear();
            // Copies the element references into the adapter's own list, so later changes to the
            // caller's list do not show until addAll is called again.
            this.items.addAll(items);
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
    public BrowsePlanDTHInfo getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself is the id, so ids follow list order rather than the plan.
        return i;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        final ViewHolder holder;

        // A null convertView means a fresh row: the binding is inflated and kept in the view's tag
        // so that recycled rows skip inflating and view lookups.
        if (v == null) {
            ListItemDthBrowsePlanBinding binding = ListItemDthBrowsePlanBinding.inflate(inflater, parent, false);
            v = binding.getRoot();
            holder = new ViewHolder(binding);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        // Any exception while binding is printed and the row is returned as far as it got, so one
        // bad item does not stop the list from drawing.
        try {
            // A missing or blank name or description shows as empty text, and the trims drop
            // surrounding whitespace from the stored values.
            holder.binding.tvPlanName.setText(Utils.isNotEmpty(items.get(position).Plan_Name) ? (items.get(position).Plan_Name.trim()) : "");
            holder.binding.tvDesc.setText(Utils.isNotEmpty(items.get(position).Desc) ? (items.get(position).Desc.trim()) : "");

            // A null planDetail gives no amounts, so every amount cell of the row stays hidden.
            String planDetail = items.get(position).planDetail;

            // Each comma-separated piece becomes one cell label as is, because pieces are not
            // trimmed. An empty string still splits into one empty piece, so it shows one blank
            // cell, unlike null.
            String[] plans = planDetail != null ? planDetail.split(",") : new String[0];

            // A recycled row may still show cells from a longer plan, so every cell is hidden
            // first and each branch below turns back on only the cells it fills.
            holder.binding.tvAmount1.setVisibility(View.GONE);
            holder.binding.tvAmount2.setVisibility(View.GONE);
            holder.binding.tvAmount3.setVisibility(View.GONE);
            holder.binding.tvAmount4.setVisibility(View.GONE);
            holder.binding.tvAmount5.setVisibility(View.GONE);
            holder.binding.tvAmount6.setVisibility(View.GONE);
            holder.binding.tvAmount7.setVisibility(View.GONE);
            holder.binding.tvAmount8.setVisibility(View.GONE);
            holder.binding.tvAmount9.setVisibility(View.GONE);
            holder.binding.tvAmount10.setVisibility(View.GONE);
            holder.binding.tvAmount11.setVisibility(View.GONE);
            holder.binding.tvAmount12.setVisibility(View.GONE);

            // The branches show ceil(count / 3) containers: 1 to 3 pieces show one, 4 to 6 show
            // two, 7 to 9 show three and 10 to 12 show four. Example: 8 pieces take the second
            // branch, which shows three containers, fills cells 1 to 8 and leaves cell 9
            // invisible.
            if (plans.length > 9) {

                // Every branch sets all four containers, so none keeps a stale visibility from a
                // recycled row.
                holder.binding.llAmount1Container.setVisibility(View.VISIBLE);
                holder.binding.llAmount2Container.setVisibility(View.VISIBLE);
                holder.binding.llAmount3Container.setVisibility(View.VISIBLE);
                holder.binding.llAmount4Container.setVisibility(View.VISIBLE);

                holder.binding.tvAmount1.setVisibility(View.VISIBLE);
                holder.binding.tvAmount2.setVisibility(View.VISIBLE);
                holder.binding.tvAmount3.setVisibility(View.VISIBLE);
                holder.binding.tvAmount4.setVisibility(View.VISIBLE);
                holder.binding.tvAmount5.setVisibility(View.VISIBLE);
                holder.binding.tvAmount6.setVisibility(View.VISIBLE);
                holder.binding.tvAmount7.setVisibility(View.VISIBLE);
                holder.binding.tvAmount8.setVisibility(View.VISIBLE);
                holder.binding.tvAmount9.setVisibility(View.VISIBLE);

                // Cells 1 to 9 are filled unconditionally here because the count is at least ten.
                holder.binding.tvAmount1.setText(plans[0] + "");
                holder.binding.tvAmount2.setText(plans[1] + "");
                holder.binding.tvAmount3.setText(plans[2] + "");
                holder.binding.tvAmount4.setText(plans[3] + "");
                holder.binding.tvAmount5.setText(plans[4] + "");
                holder.binding.tvAmount6.setText(plans[5] + "");
                holder.binding.tvAmount7.setText(plans[6] + "");
                holder.binding.tvAmount8.setText(plans[7] + "");
                holder.binding.tvAmount9.setText(plans[8] + "");

                // Only counts of 10, 11 and 12 fill the fourth group. Unfilled cells of that group
                // are set INVISIBLE rather than GONE, so they still take up their space in the
                // layout.
                if (plans.length == 10) {
                    holder.binding.tvAmount10.setText(plans[9] + "");

                    holder.binding.tvAmount10.setVisibility(View.VISIBLE);

                    holder.binding.tvAmount11.setVisibility(View.INVISIBLE);
                    holder.binding.tvAmount12.setVisibility(View.INVISIBLE);
                } else if (plans.length == 11) {
                    holder.binding.tvAmount10.setText(plans[9] + "");
                    holder.binding.tvAmount11.setText(plans[10] + "");

                    holder.binding.tvAmount10.setVisibility(View.VISIBLE);
                    holder.binding.tvAmount11.setVisibility(View.VISIBLE);

                    holder.binding.tvAmount12.setVisibility(View.INVISIBLE);
                } else if (plans.length == 12) {
                    holder.binding.tvAmount10.setText(plans[9] + "");
                    holder.binding.tvAmount11.setText(plans[10] + "");
                    holder.binding.tvAmount12.setText(plans[11] + "");

                    holder.binding.tvAmount10.setVisibility(View.VISIBLE);
                    holder.binding.tvAmount11.setVisibility(View.VISIBLE);
                    holder.binding.tvAmount12.setVisibility(View.VISIBLE);
                }

            } else if (plans.length > 6) {

                holder.binding.llAmount1Container.setVisibility(View.VISIBLE);
                holder.binding.llAmount2Container.setVisibility(View.VISIBLE);
                holder.binding.llAmount3Container.setVisibility(View.VISIBLE);
                holder.binding.llAmount4Container.setVisibility(View.GONE);

                holder.binding.tvAmount1.setVisibility(View.VISIBLE);
                holder.binding.tvAmount2.setVisibility(View.VISIBLE);
                holder.binding.tvAmount3.setVisibility(View.VISIBLE);
                holder.binding.tvAmount4.setVisibility(View.VISIBLE);
                holder.binding.tvAmount5.setVisibility(View.VISIBLE);
                holder.binding.tvAmount6.setVisibility(View.VISIBLE);

                holder.binding.tvAmount1.setText(plans[0] + "");
                holder.binding.tvAmount2.setText(plans[1] + "");
                holder.binding.tvAmount3.setText(plans[2] + "");
                holder.binding.tvAmount4.setText(plans[3] + "");
                holder.binding.tvAmount5.setText(plans[4] + "");
                holder.binding.tvAmount6.setText(plans[5] + "");

                // Same pattern for the third group: cells 7 to 9 are filled up to the count, and
                // the rest are set INVISIBLE so they keep their space.
                if (plans.length == 7) {
                    holder.binding.tvAmount7.setText(plans[6] + "");

                    holder.binding.tvAmount7.setVisibility(View.VISIBLE);

                    holder.binding.tvAmount8.setVisibility(View.INVISIBLE);
                    holder.binding.tvAmount9.setVisibility(View.INVISIBLE);
                } else if (plans.length == 8) {
                    holder.binding.tvAmount7.setText(plans[6] + "");
                    holder.binding.tvAmount8.setText(plans[7] + "");

                    holder.binding.tvAmount7.setVisibility(View.VISIBLE);
                    holder.binding.tvAmount8.setVisibility(View.VISIBLE);

                    holder.binding.tvAmount9.setVisibility(View.INVISIBLE);
                } else if (plans.length == 9) {
                    holder.binding.tvAmount7.setText(plans[6] + "");
                    holder.binding.tvAmount8.setText(plans[7] + "");
                    holder.binding.tvAmount9.setText(plans[8] + "");

                    holder.binding.tvAmount7.setVisibility(View.VISIBLE);
                    holder.binding.tvAmount8.setVisibility(View.VISIBLE);
                    holder.binding.tvAmount9.setVisibility(View.VISIBLE);
                }

            } else if (plans.length > 3) {

                holder.binding.llAmount1Container.setVisibility(View.VISIBLE);
                holder.binding.llAmount2Container.setVisibility(View.VISIBLE);
                holder.binding.llAmount3Container.setVisibility(View.GONE);
                holder.binding.llAmount4Container.setVisibility(View.GONE);

                holder.binding.tvAmount1.setVisibility(View.VISIBLE);
                holder.binding.tvAmount2.setVisibility(View.VISIBLE);
                holder.binding.tvAmount3.setVisibility(View.VISIBLE);

                holder.binding.tvAmount1.setText(plans[0] + "");
                holder.binding.tvAmount2.setText(plans[1] + "");
                holder.binding.tvAmount3.setText(plans[2] + "");

                // Cells 4 to 6 are filled up to the count, and the rest of that group is set
                // INVISIBLE rather than GONE.
                if (plans.length == 4) {
                    holder.binding.tvAmount4.setText(plans[3] + "");

                    holder.binding.tvAmount4.setVisibility(View.VISIBLE);

                    holder.binding.tvAmount5.setVisibility(View.INVISIBLE);
                    holder.binding.tvAmount6.setVisibility(View.INVISIBLE);
                } else if (plans.length == 5) {
                    holder.binding.tvAmount4.setText(plans[3] + "");
                    holder.binding.tvAmount5.setText(plans[4] + "");

                    holder.binding.tvAmount4.setVisibility(View.VISIBLE);
                    holder.binding.tvAmount5.setVisibility(View.VISIBLE);

                    holder.binding.tvAmount6.setVisibility(View.INVISIBLE);
                } else if (plans.length == 6) {
                    holder.binding.tvAmount4.setText(plans[3] + "");
                    holder.binding.tvAmount5.setText(plans[4] + "");
                    holder.binding.tvAmount6.setText(plans[5] + "");

                    holder.binding.tvAmount4.setVisibility(View.VISIBLE);
                    holder.binding.tvAmount5.setVisibility(View.VISIBLE);
                    holder.binding.tvAmount6.setVisibility(View.VISIBLE);
                }

            } else {

                // One to three pieces, or none, show only the first container. With no pieces none
                // of the cases below match, so the container shows while all its cells stay GONE
                // from the reset above.
                holder.binding.llAmount1Container.setVisibility(View.VISIBLE);
                holder.binding.llAmount2Container.setVisibility(View.GONE);
                holder.binding.llAmount3Container.setVisibility(View.GONE);
                holder.binding.llAmount4Container.setVisibility(View.GONE);

                // A count of 1 or 2 leaves the remaining cells of the first group INVISIBLE so
                // that the filled cells keep their positions.
                if (plans.length == 1) {
                    holder.binding.tvAmount1.setText(plans[0] + "");
                    holder.binding.tvAmount1.setVisibility(View.VISIBLE);
                    holder.binding.tvAmount2.setVisibility(View.INVISIBLE);
                    holder.binding.tvAmount3.setVisibility(View.INVISIBLE);
                } else if (plans.length == 2) {
                    holder.binding.tvAmount1.setText(plans[0] + "");
                    holder.binding.tvAmount2.setText(plans[1] + "");

                    holder.binding.tvAmount1.setVisibility(View.VISIBLE);
                    holder.binding.tvAmount2.setVisibility(View.VISIBLE);
                    holder.binding.tvAmount3.setVisibility(View.INVISIBLE);
                } else if (plans.length == 3) {
                    holder.binding.tvAmount1.setText(plans[0] + "");
                    holder.binding.tvAmount2.setText(plans[1] + "");
                    holder.binding.tvAmount3.setText(plans[2] + "");

                    holder.binding.tvAmount1.setVisibility(View.VISIBLE);
                    holder.binding.tvAmount2.setVisibility(View.VISIBLE);
                    holder.binding.tvAmount3.setVisibility(View.VISIBLE);
                }
            }

            // Listeners are set again on every bind. Each one reads its cell's text only when
            // tapped, so a recycled row reports the amount it currently shows. Cells that are GONE
            // or INVISIBLE receive no taps.
            holder.binding.tvAmount1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAmountClicked(DTHBrowsePlanAdapter.this, holder.binding.tvAmount1);
                }
            });
            holder.binding.tvAmount2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAmountClicked(DTHBrowsePlanAdapter.this, holder.binding.tvAmount2);
                }
            });
            holder.binding.tvAmount3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAmountClicked(DTHBrowsePlanAdapter.this, holder.binding.tvAmount3);
                }
            });
            holder.binding.tvAmount4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAmountClicked(DTHBrowsePlanAdapter.this, holder.binding.tvAmount4);
                }
            });
            holder.binding.tvAmount5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAmountClicked(DTHBrowsePlanAdapter.this, holder.binding.tvAmount5);
                }
            });
            holder.binding.tvAmount6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAmountClicked(DTHBrowsePlanAdapter.this, holder.binding.tvAmount6);
                }
            });
            holder.binding.tvAmount7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAmountClicked(DTHBrowsePlanAdapter.this, holder.binding.tvAmount7);
                }
            });
            holder.binding.tvAmount8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAmountClicked(DTHBrowsePlanAdapter.this, holder.binding.tvAmount8);
                }
            });
            holder.binding.tvAmount9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAmountClicked(DTHBrowsePlanAdapter.this, holder.binding.tvAmount9);
                }
            });
            holder.binding.tvAmount10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAmountClicked(DTHBrowsePlanAdapter.this, holder.binding.tvAmount10);
                }
            });
            holder.binding.tvAmount11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAmountClicked(DTHBrowsePlanAdapter.this, holder.binding.tvAmount11);
                }
            });
            holder.binding.tvAmount12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAmountClicked(DTHBrowsePlanAdapter.this, holder.binding.tvAmount12);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The row view is returned even when binding failed part way.
        return v;
    }

    /**
     * Holds the row's binding so getView can reach every cell and container directly on recycled
     * rows.
     */
    public static class ViewHolder {
        public ListItemDthBrowsePlanBinding binding;

        public ViewHolder(ListItemDthBrowsePlanBinding binding) {
            this.binding = binding;
        }
    }
}
