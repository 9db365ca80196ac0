/*
 * Binds fetched demand records to checkable rows and keeps a running total of the amounts of the
 * checked entries. Amounts and checkbox states live in Globals.totalAmountList and
 * Globals.checkBoxList, indexed as Globals.click * 10 + position. Selections therefore survive
 * rebinding and are shared across every set of data the adapter shows. Each checkbox tap
 * recomputes Globals.totalAmount over all entries and asks the screen to refresh.
 */
package com.selbetix.ubercms_bc_sdk;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaDemandFetchResponseData;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class EurekaForbesMerchantDetailsAdapter extends RecyclerView.Adapter<EurekaForbesMerchantDetailsAdapter.ViewHolder> {

    private List<EurekaDemandFetchResponseData> data;
    public ArrayList<Boolean> checkStates;
    public EurekaForbesMerchantDetailsScreen screen;
    public ArrayList<Integer> amountList;
    public TextView totalText;


    /**
     * The total label is written on every bind from Globals.totalAmount rather than computed here.
     */
    public EurekaForbesMerchantDetailsAdapter(EurekaForbesMerchantDetailsScreen screen,List<EurekaDemandFetchResponseData> data,TextView totalText) {
        this.data = data;
        this.checkStates = new ArrayList<>();
        this.amountList = new ArrayList<>();
        this.screen = screen;
        this.totalText = totalText;
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int position ) {
        EurekaDemandFetchResponseData ed = data.get(position);
        Utils.logD("adapter"+data);
        viewHolder.josOrderText.setText(ed.getJosOrder()+"-"+ ed.getCollectionID());
        viewHolder.amountText.setText(ed.getCollectionAmount());
        Utils.logD("pos"+position+"click"+Globals.click);
        // Example: with Globals.click 2 and position 3, the amount is stored at index 23. Both
        // global lists must already hold that index, because set() does not grow them. The
        // collection amount must be integer text, since it is parsed with Integer.parseInt.
        Globals.totalAmountList.set((Globals.click * 10 + position), Integer.parseInt("" + viewHolder.amountText.getText()));
        viewHolder.baCodeText.setText(ed.getEmpSalesOffice());
        viewHolder.customerCodeText.setText(ed.getSapCustomerID());
        viewHolder.checkBox.setChecked(Globals.checkBoxList.get(Globals.click * 10 + position));
        totalText.setText(Globals.totalAmount + "");
        Utils.logD("tA"+Globals.totalAmountList);
        // The listener keeps the position from bind time to find its slot in the global lists.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The total is rebuilt from scratch over every stored amount rather than adjusted
                // by the tapped one. For example, amounts 100, 250, 50 with checks true, false,
                // true give 150. checkBoxList must be at least as long as totalAmountList.
                Globals.totalAmount = 0;
                Globals.checkBoxList.set(position +(Globals.click * 10) ,viewHolder.checkBox.isChecked());
                Utils.logD("checklist" +Globals.checkBoxList);
                for (int i=0;i < Globals.totalAmountList.size();i++){
                    if (Globals.checkBoxList.get(i)) {
                    Globals.totalAmount += Globals.totalAmountList.get(i);
                    }
                }
                Utils.logD("checkboxPos"+Globals.checkBoxList);
                 Utils.logD("tA1"+Globals.totalAmount);
                 screen.refresh();

            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.eureka_forbes_members_detail_list_checked,viewGroup,false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView josOrderText;
        public TextView amountText;
        public CheckBox checkBox;
        public TextView baCodeText;
        public TextView customerCodeText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            josOrderText = itemView.findViewById(R.id.jos_no_et);
            amountText = itemView.findViewById(R.id.amount_et);
            baCodeText = itemView.findViewById(R.id.BA_Code_et);
            customerCodeText = itemView.findViewById(R.id.Customer_Code);
            checkBox = itemView.findViewById(R.id.check_box);
        }
    }

}
