/*
 * Backs the beneficiary list of DashboardDMTISUActivity. Each row shows a round letter avatar, a
 * display name, the bank, account number and IFSC, plus a delete action that calls back into that
 * activity. addAll and clearAll replace the contents and refresh the list. filter rebuilds the
 * shown list from a full list the caller passes in. Rows reuse inflated views through a ViewHolder
 * kept in the view's tag.
 */
package com.obvoria.dmtiserveu;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.databinding.ListItemDmtIsuBeneUserBinding;
import com.obvoria.dmtiserveu.resp.DMTISUBenefiInfo;
import com.obvoria.textdrawable.ColorGenerator;
import com.obvoria.textdrawable.TextDrawable;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class DMTISUBenefiUserAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * The list currently shown. filter and addAll clear it first, so the caller must keep the full
     * list elsewhere and pass it to filter.
     */
    public ArrayList<DMTISUBenefiInfo> beneficiaries = new ArrayList<>();
    public ColorGenerator colorGenerator = ColorGenerator.MATERIAL;
    public TextDrawable.IBuilder drawableBuilder;
    public DashboardDMTISUActivity dashboardActivity;

    public DMTISUBenefiUserAdapter (DashboardDMTISUActivity act) {
        inflater = LayoutInflater.from(act);
        dashboardActivity = act;
        drawableBuilder = TextDrawable.builder().round();
    }

    public void addAll(ArrayList<DMTISUBenefiInfo> listBankLocation) {

        try {
            // Replaces rather than appends: five rows followed by addAll of three leaves three.
            beneficiaries.clear();
            beneficiaries.addAll(listBankLocation);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        notifyDataSetChanged();
    }

    public void clearAll() {
        try {
            beneficiaries.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return beneficiaries.size();
    }

    @Override
    public DMTISUBenefiInfo getItem(int i) {
        return beneficiaries.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids change when the list is filtered.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row is inflated only when there is no view to recycle; otherwise the holder comes
        // back from the tag.
        if (convertView == null) {
            final ListItemDmtIsuBeneUserBinding binding = ListItemDmtIsuBeneUserBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            holder = new ViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            TextDrawable drawable;
            // The avatar letter is the first character of the name, and an empty name gives a
            // blank avatar. The colour comes from the generator for this item.
            if (Utils.isNotEmpty(beneficiaries.get(position).getBeneficiaryName()))
                drawable = drawableBuilder.build(String.valueOf(beneficiaries.get(position).getBeneficiaryName().charAt(0)), colorGenerator.getColor(beneficiaries.get(position)));
            else
                drawable = drawableBuilder.build("", colorGenerator.getColor(beneficiaries.get(position)));


            holder.binding.ivBeneProfile.setImageDrawable(drawable);

            String custName = "";

            // "true" is matched without regard to case. A verified row hides the alert icon and
            // shows the BeneficiaryBankName value; any other value shows the icon and the entered
            // name.
            if (beneficiaries.get(position).getIsVerifiedFromBank().equalsIgnoreCase("true")) {
                holder.binding.ivAlert.setVisibility(View.GONE);
                custName = Utils.isNotEmpty(beneficiaries.get(position).getBeneficiaryBankName()) ? beneficiaries.get(position).getBeneficiaryBankName() : "";
            } else {
                holder.binding.ivAlert.setVisibility(View.VISIBLE);
                custName = Utils.isNotEmpty(beneficiaries.get(position).getBeneficiaryName()) ? beneficiaries.get(position).getBeneficiaryName() : "";
            }

            holder.binding.tvBeneName.setText(custName);
            holder.binding.tvBankName.setText(Utils.isNotEmpty(beneficiaries.get(position).getBankName()) ? beneficiaries.get(position).getBankName() : "");
            // A missing account number shows "A/c : -" and a missing IFSC shows "-".
            holder.binding.tvAccNo.setText(Utils.isNotEmpty(beneficiaries.get(position).getAccountNumber()) ? "A/c : " + beneficiaries.get(position).getAccountNumber() : "A/c : -");
            holder.binding.tvIFSCCode.setText(Utils.isNotEmpty(beneficiaries.get(position).getIFSCCode()) ? beneficiaries.get(position).getIFSCCode() : "-");

            // The listener is set again on every bind so that a recycled row deletes the item at
            // its current position.
            holder.binding.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dashboardActivity.OnClickDeleteBeneficiary(beneficiaries.get(position));
                }
            });


        } catch (Exception ex) {
            // An exception here leaves the row partly bound, keeping values from the view it
            // recycled.
            ex.printStackTrace();
        }
        return convertView;
    }

    public static class ViewHolder {
        public ListItemDmtIsuBeneUserBinding binding;

        public ViewHolder(ListItemDmtIsuBeneUserBinding binding) {
            this.binding = binding;
        }
    }


    /**
     * Despite the parameter name, the query is matched as a lowercase substring of the beneficiary
     * name. "ra" keeps both "Ravi" and "Kiran", an empty query restores the whole list, and null
     * entries count as "" and are skipped.
     */
    public void filter(String mobileNo, ArrayList<DMTISUBenefiInfo> originalBeneficiaries) {
        String charText = mobileNo.toLowerCase();
        beneficiaries.clear();
        if (charText.length() == 0) {
            beneficiaries.addAll(originalBeneficiaries);
        } else {
            Log.e("adapter", "" + beneficiaries.size());
            for (int i = 0; i < originalBeneficiaries.size(); i++) {
                String custName = originalBeneficiaries.get(i) == null ? "" : originalBeneficiaries.get(i).getBeneficiaryName().toLowerCase();
                if (custName.contains(charText)) {
                    beneficiaries.add(originalBeneficiaries.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

}
