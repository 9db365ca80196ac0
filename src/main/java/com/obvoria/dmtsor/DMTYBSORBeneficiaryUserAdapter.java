/*
 * Backs a list of beneficiary rows, holding only the rows currently shown in the beneficiaries
 * list. addAll replaces that list, and filter rebuilds it from a full copy that the caller
 * supplies. Each change ends with notifyDataSetChanged so the list redraws. getView binds each row
 * through a ViewHolder kept in the row's tag: a round initial-letter avatar, a status icon chosen
 * from the active and bank-verified flags, text fields, and a tvDelete click that hands the row's
 * item to the activity's OnClickDeleteBeneficiary.
 */
package com.obvoria.dmtsor;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.R;
import com.obvoria.databinding.ListItemDmtYbSorBeneUserBinding;
import com.obvoria.dmtsor.gson.resp.DMTYBSORBeneficiaryListInfo;
import com.obvoria.textdrawable.ColorGenerator;
import com.obvoria.textdrawable.TextDrawable;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class DMTYBSORBeneficiaryUserAdapter extends BaseAdapter {

    /**
     * filter clears and refills this list, so it never keeps the unfiltered data itself; callers
     * must keep their own full copy and pass it back on every filter call.
     */
    public ArrayList<DMTYBSORBeneficiaryListInfo> beneficiaries = new ArrayList<>();
    private final LayoutInflater inflater;
    public DashboardDMTYBSORActivity activity;

    public ColorGenerator colorGenerator = ColorGenerator.MATERIAL;
    public TextDrawable.IBuilder drawableBuilder;

    public DMTYBSORBeneficiaryUserAdapter(DashboardDMTYBSORActivity activityObj) {
        inflater = LayoutInflater.from(activityObj);
        activity = activityObj;
        // round() makes every avatar built from this single builder circular; the builder is
        // created once and reused for all rows.
        drawableBuilder = TextDrawable.builder().round();
    }

    /**
     * Replaces the contents rather than appending. notifyDataSetChanged sits outside the try, so
     * it runs even if the copy fails; a null arrBene leaves the list empty after the clear.
     */
    public void addAll(ArrayList<DMTYBSORBeneficiaryListInfo> arrBene) {
        try {
            beneficiaries.clear();
            beneficiaries.addAll(arrBene);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public void clearAll() {
        try {
            beneficiaries.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Case-insensitive substring match on the beneficiary name, with both sides lowercased. For
     * example, query "RA" becomes "ra": "Bharat" gives "bharat", which contains it and is kept,
     * while "Kumar" is dropped. A null entry is turned into "" and so never matches a non-empty
     * query.
     */
    public void filter(String strCode, ArrayList<DMTYBSORBeneficiaryListInfo> arrCopyVal) {
        String charText = strCode.toLowerCase();
        beneficiaries.clear();
        if (charText.isEmpty()) {
            // An empty query restores the whole copy, null entries included.
            beneficiaries.addAll(arrCopyVal);
        } else {
            Log.e("adapter", beneficiaries.size() + "");
            for (int i = 0; i < arrCopyVal.size(); i++) {
                String wp = arrCopyVal.get(i) != null ? arrCopyVal.get(i).getBeneficiaryName().toLowerCase() : "";
                if (wp.contains(charText)) {
                    beneficiaries.add(arrCopyVal.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return beneficiaries.size();
    }

    @Override
    public DMTYBSORBeneficiaryListInfo getItem(int position) {
        return beneficiaries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a different beneficiary after the list is
        // filtered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        TextDrawable drawable = null;
        // A new row binding is inflated only when no recycled view is offered; the holder is
        // stored in the tag so later reuse skips the inflation.
        if (convertView == null) {
            ListItemDmtYbSorBeneUserBinding itemBinding = ListItemDmtYbSorBeneUserBinding.inflate(inflater, parent, false);
            convertView = itemBinding.getRoot();
            holder = new ViewHolder(itemBinding);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            if (Utils.isNotEmpty(beneficiaries.get(position).getBeneficiaryName())) {
                // The avatar letter is the first character of the name as typed, with case kept;
                // the colour comes from the item object passed to the generator.
                drawable = drawableBuilder.build(String.valueOf(beneficiaries.get(position).getBeneficiaryName().charAt(0)), colorGenerator.getColor(beneficiaries.get(position)));
            } else {
                drawable = drawableBuilder.build("", colorGenerator.getColor(beneficiaries.get(position)));
            }
            holder.binding.ivBeneProfile.setImageDrawable(drawable);
            // The icon and label are reset on every bind because recycled rows keep the previous
            // item's state; otherwise an inactive row's alert could show on an active one.
            holder.binding.ivAlert.setVisibility(View.GONE);
            holder.binding.tvDelete.setText(R.string.dmt_disable);
            // "0" (inactive) shows the unavailable icon and the enable label. "1" with bank
            // verification "0" shows the yellow alert. Every other combination keeps the reset
            // defaults.
            if (beneficiaries.get(position).getIsBeneficiaryActive().equalsIgnoreCase("0")) {
                holder.binding.ivAlert.setVisibility(View.VISIBLE);
                holder.binding.ivAlert.setImageResource(R.drawable.ic_unavailable);
                holder.binding.tvDelete.setText(R.string.dmt_enable);
            } else if (beneficiaries.get(position).getIsBeneficiaryActive().equalsIgnoreCase("1")) {
                if (beneficiaries.get(position).getIsBeneficiaryVerifiedFromBank().equalsIgnoreCase("0")) {
                    holder.binding.ivAlert.setVisibility(View.VISIBLE);
                    holder.binding.ivAlert.setImageResource(R.drawable.ic_alert_yellow);
                } else if (beneficiaries.get(position).getIsBeneficiaryVerifiedFromBank().equalsIgnoreCase("1")) {

                }
            }
            holder.binding.tvBeneName.setText(Utils.isNotEmpty(beneficiaries.get(position).getBeneficiaryName()) ? beneficiaries.get(position).getBeneficiaryName() : "");
            holder.binding.tvBankName.setText(Utils.isNotEmpty(beneficiaries.get(position).getBankName()) ? beneficiaries.get(position).getBankName() : "");
            // A missing account number still shows the prefix, as "A/c : -".
            holder.binding.tvAccNo.setText(Utils.isNotEmpty(beneficiaries.get(position).getAccountNumber()) ? "A/c : " + beneficiaries.get(position).getAccountNumber() : "A/c : -");
            holder.binding.tvIFSCCode.setText(Utils.isNotEmpty(beneficiaries.get(position).getIFSCCode()) ? beneficiaries.get(position).getIFSCCode() : "-");
            // The listener is set again on every bind so a recycled row reports its current
            // position; the item is read from the list when the click happens.
            holder.binding.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.OnClickDeleteBeneficiary(beneficiaries.get(position));
                }
            });
        } catch (Exception e) {
            // Any failure while binding is only printed, and the row is returned with whatever
            // fields were already set.
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Holds the generated row binding so getView can reach its child views without lookups.
     */
    public static class ViewHolder {
        public ViewHolder(ListItemDmtYbSorBeneUserBinding itemBinding) {
            binding = itemBinding;
        }

        public ListItemDmtYbSorBeneUserBinding binding;
    }

}
