/*
 * When Next is tapped, maps the checked radio button to one of three Tata Capital type strings and
 * starts CmsTataCapitalNewScreen with that string added to the extras this screen received. With
 * no button checked it only shows an alert and stays open.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioGroup;

import com.selbetix.ubercms_bc_sdk.utils.Utils;

/**
 * Tata Capital (1099): the agent picks the Tata Capital company (financial services, home finance,
 * micro finance) and goes on to the Tata Capital collection screen with that choice.
 */
public class CMSTataCapitalSelectionScreen extends BaseActivity {

    /**
     * Extra key that holds the chosen type's display string.
     */
    public static final String TATA_CAPITAL_TYPE = "TATA_CAPITAL_TYPE";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_tata_capital_selection);
        final RadioGroup typeRg = findViewById(R.id.rg_tata_finance_type);
        Button proceedBtn = findViewById(R.id.btn_next);
        proceedBtn.setOnClickListener(v -> {
            int checked = typeRg.getCheckedRadioButtonId();
            String type;
            if (checked == R.id.rb_tata_financial) {
                type = getString(R.string.tata_capitals_financial_services);
            } else if (checked == R.id.rb_tata_home) {
                type = getString(R.string.tata_capitals_home_finance);
            } else if (checked == R.id.rb_tata_micro) {
                type = getString(R.string.tata_capitals_micro_finance);
            } else {
                Utils.showSimpleAlert(CMSTataCapitalSelectionScreen.this, getString(R.string.valid_tata_type));
                return;
            }
            Intent next = new Intent(CMSTataCapitalSelectionScreen.this, CmsTataCapitalNewScreen.class);
            if (getIntent().getExtras() != null) next.putExtras(getIntent().getExtras());
            // This is added after the incoming extras are copied, so it replaces any
            // TATA_CAPITAL_TYPE passed in.
            next.putExtra(TATA_CAPITAL_TYPE, type);
            // The next screen's result goes to whoever started this one for a result, which is why
            // this screen can finish right away.
            next.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(next);
            finish();
        });
    }
}
