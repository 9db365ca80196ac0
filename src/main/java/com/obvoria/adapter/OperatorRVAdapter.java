/*
 * Shows recharge operators in a RecyclerView, with the chosen one drawn with an orange border and
 * the rest with a gray one. fragmentType decides which of four recharge fragments owns the list
 * and receives the selection. A tap moves the isSelected flag to one operator, reports it to that
 * fragment, and redraws every row. Selection state lives on the OperatorInfo objects themselves,
 * so it persists across rebinds for as long as the caller keeps those objects.
 */
package com.obvoria.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obvoria.R;
import com.obvoria.fragment.DTHRechargeFragment;
import com.obvoria.fragment.DataCardRechargeFragment;
import com.obvoria.fragment.MobileRechargeFragment;
import com.obvoria.fragment.SpecialRechargeFragment;
import com.obvoria.gson.resp.OperatorInfo;
import com.obvoria.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class OperatorRVAdapter extends RecyclerView.Adapter<OperatorRVAdapter.ItemViewHolder>{

    public Context context;
    public MobileRechargeFragment mobileFragment;
    public DTHRechargeFragment dthFragment;
    public DataCardRechargeFragment dataCardFragment;
    public SpecialRechargeFragment specialFragment;
    /**
     * 1 is mobile, 2 DTH, 3 data card and 4 special; the same value is checked in the constructor
     * and in the click handler.
     */
    public int fragmentType;
    public ArrayList<OperatorInfo> operators = new ArrayList<>();

    /**
     * Only the fragment that matches fragmentType is stored, and the other fragment fields stay
     * null. The click handler reads only the field that matches, so the two checks have to agree.
     */
    public OperatorRVAdapter(Context context, MobileRechargeFragment mobileFragment, DTHRechargeFragment dthFragment, DataCardRechargeFragment dataCardFragment, SpecialRechargeFragment specialFragment, int fragmentType) {
        this.context = context;
        this.fragmentType = fragmentType;
        if (fragmentType == 1) {
            this.mobileFragment = mobileFragment;
        } else if (fragmentType == 2) {
            this.dthFragment = dthFragment;
        } else if (fragmentType == 3) {
            this.dataCardFragment = dataCardFragment;
        } else if (fragmentType == 4) {
            this.specialFragment = specialFragment;
        }
    }

    /**
     * notifyDataSetChanged is inside the try block, so if copying fails (for example, with null
     * data after the clear) no redraw is requested.
     */
    public void addAllData(List<OperatorInfo> data) {
        try {
            operators.clear();
            operators.addAll(data);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return operators.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            // The image is loaded only for a non-empty URL; otherwise the image view keeps
            // whatever it showed before.
            if (Utils.isNotEmpty(operators.get(position).OperatorImage)) {
                Picasso.get().load(operators.get(position).OperatorImage).into(holder.getIvOperator());
            }
            holder.getTvOperatorName().setText(operators.get(position).OperatorName);

            // The border reflects the stored flag, so a recycled holder redraws correctly after
            // the full refresh that follows a tap.
            holder.getLlMainContainer().setBackgroundResource(operators.get(position).isSelected ? R.drawable.border_orange_v2 : R.drawable.border_gray_v2_rechrage);

            // The @SuppressLint on position allows this listener to keep the bind-time position;
            // it stays valid because any change to operators ends with a full
            // notifyDataSetChanged.
            holder.getLlMainContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Clearing every flag first keeps at most one operator selected.
                        for (OperatorInfo info : operators) {
                            info.isSelected = false;
                        }
                        operators.get(position).isSelected = true;
                        // Any fragmentType outside 1 to 4 still moves the highlight but notifies
                        // no fragment.
                        if (fragmentType == 1) {
                            mobileFragment.setSelectedOperatorData(operators.get(position));
                        } else if (fragmentType == 2) {
                            dthFragment.setSelectedOperatorDataForDTH(operators.get(position));
                        } else if (fragmentType == 3) {
                            dataCardFragment.setSelectedOperatorDataForDataCard(operators.get(position));
                        } else if (fragmentType == 4) {
                            specialFragment.setSelectedOperatorDataForSpecial(operators.get(position));
                        }
                        // A full refresh is needed because the previously selected row, wherever
                        // it is, must lose its orange border.
                        notifyDataSetChanged();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recharge_operator, parent, false);
        return new ItemViewHolder(itemView);
    }

    /**
     * Looks up the three views once per inflated row so binding does not repeat findViewById.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tvOperatorName;
        private final AppCompatImageView ivOperator;
        private final LinearLayout llMainContainer ;

        public ItemViewHolder(View itemView) {
            super(itemView);
            llMainContainer = itemView.findViewById(R.id.llMainContainer);
            ivOperator = itemView.findViewById(R.id.ivOperator);
            tvOperatorName = itemView.findViewById(R.id.tvOperatorName);
        }
        private AppCompatImageView getIvOperator(){
            return ivOperator;
        }
        private AppCompatTextView getTvOperatorName(){
            return tvOperatorName;
        }
        private LinearLayout getLlMainContainer(){
            return llMainContainer;
        }
    }

}
