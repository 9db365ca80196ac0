package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaCenterData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaCenterResponse;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Samasta centre collection: lists the loans of the centre fetched by CmsSamastaBranchScreen
 * (Globals.samastaCenterResponse); the BC ticks the loans being paid and the total is shown.
 */
public class CmsSamastaCenterScreen extends BaseActivity {

    private final List<SamastaCenterData> centers = new ArrayList<>();
    private TextView totalTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_samasta_center_screen);
        TextView screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText(getString(R.string.samasta));
        totalTv = findViewById(R.id.tv_total_amount);
        SamastaCenterResponse response = Globals.samastaCenterResponse;
        if (response != null && response.getData() != null) centers.addAll(response.getData());
        ListView centersLv = findViewById(R.id.lv_centers);
        centersLv.setAdapter(new CenterAdapter(this, centers));
        if (centers.isEmpty()) Utils.showSimpleAlert(this, getString(R.string.no_data));
        updateTotal();
    }

    void updateTotal() {
        double total = 0;
        for (SamastaCenterData c : centers) {
            if (c.isChecked()) total += parse(c.getTotalAmount());
        }
        totalTv.setText(getString(R.string.Rs) + " " + Utils.getFormattedPrice(total));
    }

    private static double parse(String amount) {
        try {
            return amount == null ? 0 : Double.parseDouble(amount.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private class CenterAdapter extends ArrayAdapter<SamastaCenterData> {
        CenterAdapter(Context context, List<SamastaCenterData> list) {
            super(context, R.layout.samasta_center_child, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.samasta_center_child, parent, false);
            final SamastaCenterData data = getItem(position);
            ((TextView) row.findViewById(R.id.tv_customer_name)).setText(data.getName());
            ((TextView) row.findViewById(R.id.tv_amount)).setText(data.getTotalAmount());
            CheckBox cb = row.findViewById(R.id.cb_center);
            cb.setOnCheckedChangeListener(null);
            cb.setChecked(data.isChecked());
            cb.setOnCheckedChangeListener((b, checked) -> {
                data.setChecked(checked);
                updateTotal();
            });
            return row;
        }
    }
}
