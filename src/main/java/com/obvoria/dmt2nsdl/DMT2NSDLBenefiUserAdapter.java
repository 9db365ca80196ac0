/*
 * Backs a ListView of beneficiary rows for its activity from one internal list, which addAll,
 * clearAll and filter each refill in place before calling notifyDataSetChanged so the list
 * redraws. getView inflates a row binding once per recycled view, keeps it in a ViewHolder stored
 * as the view's tag, and rewrites every field from the item at that position. The delete link in
 * each row hands its item back to the activity through OnClickDeleteBeneficiary.
 */
package com.obvoria.dmt2nsdl;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.databinding.ListItemDmt2NsdlBeneUserBinding;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLBenefiInfo;
import com.obvoria.textdrawable.ColorGenerator;
import com.obvoria.textdrawable.TextDrawable;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class DMT2NSDLBenefiUserAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    public DashboardDMT2NSDLActivity activity;
    public TextDrawable.IBuilder textDrawableBuilder;
    public ArrayList<DMT2NSDLBenefiInfo> beneficiaries = new ArrayList<>();
    public ColorGenerator colorGenerator = ColorGenerator.MATERIAL;

    public DMT2NSDLBenefiUserAdapter(DashboardDMT2NSDLActivity activity) {
        super();
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.textDrawableBuilder = TextDrawable.builder().round();
    }


    /**
     * Replaces the contents with the given list's elements. The argument must not be
     * this.beneficiaries itself, since clear would empty it first. A null argument throws inside
     * the try, which leaves the list cleared, and the redraw still runs.
     */
    public void addAll(ArrayList<DMT2NSDLBenefiInfo> beneficiaries) {

        try {
            this.beneficiaries.clear();
            this.beneficiaries.addAll(beneficiaries);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public void clearAll() {

        try {
            this.beneficiaries.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the shown list from the full list numbers, keeping entries whose name contains the
     * query ignoring case, while an empty query keeps everything. For example "Ra" becomes "ra"
     * and matches "Rahul" and "Tara". numbers must be a different list from beneficiaries, because
     * beneficiaries is cleared before numbers is read.
     */
    public void filter(String charText, ArrayList<DMT2NSDLBenefiInfo> numbers) {
        charText = charText.toLowerCase();
        beneficiaries.clear();
        String name;
        if (charText.length() == 0) {
            beneficiaries.addAll(numbers);
        } else {
            Log.e("adapter", "" + beneficiaries.size());
            for (int i = 0; i < numbers.size(); i++) {
                // A null entry gets the name "", which contains no non-empty query, so null
                // entries survive only an empty query.
                name = numbers.get(i) == null ? "" : numbers.get(i).getBeneficiaryName().toLowerCase();
                if (name.contains(charText)) {
                    beneficiaries.add(numbers.get(i));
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
    public DMT2NSDLBenefiInfo getItem(int position) {
        return beneficiaries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow the current order and change after a refill
        // or filter.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A null view means there is no row to recycle. Otherwise the holder saved as its tag is
        // reused, and every field below is overwritten.
        if (view == null) {
            ListItemDmt2NsdlBeneUserBinding binding = ListItemDmt2NsdlBeneUserBinding.inflate(inflater, parent, false);
            view = binding.getRoot();
            holder = new ViewHolder(binding);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        try {

            // The round avatar shows the first character of the beneficiary name, or no text when
            // the name is empty, on a color colorGenerator picks for the item object.
            holder.binding.ivBeneProfile.setImageDrawable(Utils.isNotEmpty(beneficiaries.get(position).getBeneficiaryName()) ?
                    textDrawableBuilder.build(String.valueOf(beneficiaries.get(position).getBeneficiaryName().charAt(0)), colorGenerator.getColor(beneficiaries.get(position))) :
                    textDrawableBuilder.build("", colorGenerator.getColor(beneficiaries.get(position))));

            // A case-insensitive "true" from getIsVerifiedFromBank shows getBeneficiaryBankName,
            // and any other value shows getBeneficiaryName. The same flag hides the alert icon
            // below.
            holder.binding.tvBeneName.setText(beneficiaries.get(position).getIsVerifiedFromBank().equalsIgnoreCase("true") ?
                    (Utils.isNotEmpty(beneficiaries.get(position).getBeneficiaryBankName()) ? beneficiaries.get(position).getBeneficiaryBankName() : "") :
                    (Utils.isNotEmpty(beneficiaries.get(position).getBeneficiaryName()) ? beneficiaries.get(position).getBeneficiaryName() : ""));

            holder.binding.tvBankName.setText(Utils.isNotEmpty(beneficiaries.get(position).getBankName()) ?
                    beneficiaries.get(position).getBankName() : "");

            holder.binding.tvAccNo.setText(Utils.isNotEmpty(beneficiaries.get(position).getAccountNumber()) ?
                    "A/c : " + beneficiaries.get(position).getAccountNumber() : "A/c : -");

            holder.binding.tvIFSCCode.setText(Utils.isNotEmpty(beneficiaries.get(position).getIFSCCode()) ? beneficiaries.get(position).getIFSCCode() : "-");

            holder.binding.ivAlert.setVisibility(beneficiaries.get(position).getIsVerifiedFromBank().equalsIgnoreCase("true") ? View.GONE : View.VISIBLE);

            // A new listener is set on each bind, so a recycled row deletes the item at its
            // current position, read from the list at click time.
            holder.binding.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.OnClickDeleteBeneficiary(beneficiaries.get(position));
                }
            });

        } catch (Exception e) {
            // Any exception while binding is printed, and the row is returned with only the fields
            // set before it.
            e.printStackTrace();
        }
        return view;
    }

    public static class ViewHolder {
        public ListItemDmt2NsdlBeneUserBinding binding;

        public ViewHolder(ListItemDmt2NsdlBeneUserBinding binding) {
            this.binding = binding;
        }
    }
}
