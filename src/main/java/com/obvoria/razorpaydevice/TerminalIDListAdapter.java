/*
 * Backs a searchable list of terminal entries. addAll loads the full set, filter narrows the shown
 * set by a case-insensitive substring match on AccountLabel, and getView renders each entry as
 * "label / mapping". The caller keeps the unfiltered list and passes it to filter on every query,
 * because filter rebuilds terminalIds from that list and not from its own contents. Rows reuse
 * their inflated bindings through a ViewHolder tag.
 */
package com.obvoria.razorpaydevice;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.databinding.ListItemSearchCityDailogBinding;
import com.obvoria.razorpaydevice.resp.TerminalIDsResp;
import com.obvoria.utils.Debug;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class TerminalIDListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * The list currently shown; after filter it holds only the matches, so getItem(position)
     * refers to the filtered order.
     */
    public ArrayList<TerminalIDsResp.ResponseInfo.TerminalIdInfo> terminalIds = new ArrayList<TerminalIDsResp.ResponseInfo.TerminalIdInfo>();
    public Activity activity;

    public TerminalIDListAdapter(Activity activity) {

        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }


    //for add all data
    public void addAll(ArrayList<TerminalIDsResp.ResponseInfo.TerminalIdInfo> terminalIds) {
        // Clears and then copies, so the argument must not be terminalIds itself. A null argument
        // is logged and leaves the list empty, and the notify still runs.
        try {
            this.terminalIds.clear();
            this.terminalIds.addAll(terminalIds);
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }
        notifyDataSetChanged();
    }

    // filter data based of search
    public void filter(String text, ArrayList<TerminalIDsResp.ResponseInfo.TerminalIdInfo> listFilter) {
        // text must be non-null; it is lowercased once and compared with lowercased labels, so
        // "SHOP" matches "Main shop".
        String charText = text.toLowerCase();
        // The list is cleared before listFilter is read, so listFilter must be a separate list or
        // nothing would remain to filter.
        terminalIds.clear();
        // An empty query restores the whole source list in its original order.
        if (charText.isEmpty()) {
            terminalIds.addAll(listFilter);

        } else {
            Log.e("adapter", terminalIds.size() + "");
            for (int i = 0; i < listFilter.size(); i++) {
                // A null entry or null label becomes "", which contains no non-empty query, so
                // such entries are dropped whenever something has been typed.
                String postTitle = listFilter.get(i) == null || listFilter.get(i).AccountLabel == null ? "" : listFilter.get(i).AccountLabel;
                if (postTitle.toLowerCase().contains(charText)) {
                    terminalIds.add(listFilter.get(i));
                }
            }

        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return terminalIds.size();
    }

    @Override
    public TerminalIDsResp.ResponseInfo.TerminalIdInfo getItem(int position) {
        return terminalIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so the same entry gets a different id after filtering.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View view;

        if (convertView == null) {
            ListItemSearchCityDailogBinding binding = ListItemSearchCityDailogBinding.inflate(inflater, parent, false);
            view = binding.getRoot();
            holder = new ViewHolder(binding);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        try {

            String utilityMapping = "";

            // Null or empty becomes "". Matching ignores case: "U" becomes "Utility" and "NU"
            // becomes "Non-Utility", and any other code is shown unchanged.
            utilityMapping = Utils.isNotEmpty(terminalIds.get(position).UtilityMapping) ? terminalIds.get(position).UtilityMapping : "";
            if (utilityMapping.equalsIgnoreCase("U")){
                utilityMapping = "Utility";
            }else  if (utilityMapping.equalsIgnoreCase("NU")){
                utilityMapping = "Non-Utility";
            }
            // For example, the label "Main Branch" with mapping "nu" shows "Main Branch /
            // Non-Utility". An empty label gives a blank row even when a mapping exists, and an
            // empty mapping gives "Main Branch / ".
            holder.binding.textView.setText(Utils.isNotEmpty(terminalIds.get(position).AccountLabel) ? terminalIds.get(position).AccountLabel+ " / " +utilityMapping : "");
        } catch (Exception e) {
            Debug.e("call Exception", "Exception Msg:" + e.getMessage());
        }

        return view;
    }

    /**
     * Holds the row binding so that recycled rows skip inflation.
     */
    public static class ViewHolder {
        public ListItemSearchCityDailogBinding binding;

        public ViewHolder(ListItemSearchCityDailogBinding rowItem) {
            this.binding = rowItem;
        }
    }
}
