/*
 * Shows a flat list of dashboard entries as sectioned grids, where each model's viewType decides
 * whether it binds as a section title or as a service cell. For a cell, the adapter scans the
 * neighbouring models to find the cell's index within its section and the section's size. From
 * these it works out a four-column row and column, which decide which divider lines to hide. Taps
 * on cells go to the click listener together with the bound model.
 */
package com.obvoria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvoria.R;
import com.obvoria.gson.resp.DashboardServiceModel;
import com.obvoria.utils.Debug;

import java.util.List;

public class DashboardServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_ITEM = 1;

    public Context context;
    public List<DashboardServiceModel> models;

    public OnDashboardItemClickListener itemClickListener;

    public DashboardServiceAdapter(Context context, List<DashboardServiceModel> models, OnDashboardItemClickListener itemClickListener) {
        this.context = context;
        this.models = models;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The model's own viewType becomes the view type, and onCreateViewHolder inflates any
        // value other than VIEW_TYPE_HEADER as a service cell.
        return models.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        DashboardServiceModel model = models.get(position);

        if (holder instanceof HeaderVH) {

            HeaderVH headerHolder = (HeaderVH) holder;

            headerHolder.titleView.setText(model.title);

            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) headerHolder.itemView.getLayoutParams();

            // The first row gets no top margin, and every later title gets 20dp to separate it
            // from the grid above.
            params.topMargin = (position == 0 ? 0 : dp(20));

            headerHolder.itemView.setLayoutParams(params);

            // Clears any listener left from an earlier bind so that title rows do nothing on tap.
            headerHolder.itemView.setOnClickListener(null);

        } else if (holder instanceof ItemVH) {

            ItemVH itemHolder = (ItemVH) holder;

            itemHolder.iconView.setImageResource(model.icon);
            itemHolder.nameView.setText(model.name);

            int itemIndex = getItemIndexInSection(position);
            int sectionTotalItems = getSectionItemCount(position);
            // The divider logic assumes four cells per row.
            int columns = 4;

            // Example: in a section of 6 cells lastRow is 5 / 4 = 1. Cell 3 sits at column 3, row
            // 0, so it hides its vertical line and keeps the horizontal one. Cell 5 sits at column
            // 1, row 1, so it keeps the vertical line and hides the horizontal one.
            int col = itemIndex % columns;
            int row = itemIndex / columns;
            int lastRow = (sectionTotalItems - 1) / columns;

            itemHolder.verticalLineView.setVisibility((col == columns - 1) ? View.GONE : View.VISIBLE);
            itemHolder.horizontalLineView.setVisibility((row == lastRow) ? View.GONE : View.VISIBLE);

            // Disabled services are drawn at half opacity, but the click below still reaches the
            // listener for them.
            itemHolder.containerView.setAlpha(model.isServiceEnabled ? 1f : 0.5f);

            // The lambda captures the values computed at bind time. The listener field is read at
            // tap time, and if it is null the tap does nothing.
            itemHolder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    Debug.e("call","itemIndex: "+ itemIndex + " position: " + position + " sectionTotalItems: " + sectionTotalItems);
                    itemClickListener.onItemClick(model);
                }
            });
        }
    }

    /**
     * Counts entries backwards from the one before position until the nearest header. For example,
     * a header at 0 and position 3 give index 2.
     */
    private int getItemIndexInSection(int position) {
        int index = 0;
        for (int i = position - 1; i >= 0; i--) {
            if (models.get(i).viewType != VIEW_TYPE_HEADER) {
                index++;
            } else break;
        }
        return index;
    }

    /**
     * Counts the VIEW_TYPE_ITEM entries from the section start up to the next header or the end of
     * the list.
     */
    private int getSectionItemCount(int position) {
        int count = 0;

        int start = position;

        // Section starts right after the nearest header at or before this position
        for (int i = position; i >= 0; i--) {
            if (models.get(i).viewType == VIEW_TYPE_HEADER) {
                start = i + 1;
                break;
            }
        }

        for (int i = start; i < models.size(); i++) {
            if (models.get(i).viewType == VIEW_TYPE_HEADER) break;
            if (models.get(i).viewType == VIEW_TYPE_ITEM) count++;
        }

        return count;
    }

    private int dp(int value) {
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels, truncating the fraction. For example, 20 at density 2.75 gives
        // 55.
        return (int) (value * density);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Headers get the title layout, and every other view type gets the service cell layout.
        if (viewType == VIEW_TYPE_HEADER) {
            View v = LayoutInflater.from(context).inflate(R.layout.list_item_dashboard_service_title, parent, false);
            return new HeaderVH(v);
        }
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_dashboard_service, parent, false);
        return new ItemVH(v);
    }

    // ================= Interface =================
    public interface OnDashboardItemClickListener {
        /**
         * Called with the tapped cell's model.
         */
        void onItemClick(DashboardServiceModel model);
    }

    // ================= Header ViewHolder =================
    public static class HeaderVH extends RecyclerView.ViewHolder {
        public TextView titleView;

        public HeaderVH(View v) {
            super(v);
            titleView = v.findViewById(R.id.tvSectionTitle);
        }
    }

    // ================= Item ViewHolder =================
    public static class ItemVH extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public View verticalLineView;
        public View horizontalLineView;
        public LinearLayout containerView;

        /**
         * Looks up the cell's views once at creation so that binding needs no further lookups.
         */
        public ItemVH(View v) {
            super(v);
            iconView = v.findViewById(R.id.ivServiceIcon);
            nameView = v.findViewById(R.id.tvServiceName);
            verticalLineView = v.findViewById(R.id.verticalLine);
            horizontalLineView = v.findViewById(R.id.horizontalLine);
            containerView = v.findViewById(R.id.llServiceContainer);
        }
    }
}
