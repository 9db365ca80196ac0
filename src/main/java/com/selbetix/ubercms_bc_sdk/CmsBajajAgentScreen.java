package com.selbetix.ubercms_bc_sdk;

import android.os.Bundle;
import android.widget.TextView;

import com.selbetix.ubercms_bc_sdk.utils.Constants;

/**
 * Bajaj (442) agent collection: the agent request / payment / OTP flow of CmsMuthootScreen, run
 * for the Bajaj super merchant.
 */
public class CmsBajajAgentScreen extends CmsMuthootScreen {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("SUPER_MERCHANTID")) {
            getIntent().putExtra("SUPER_MERCHANTID", Constants.BAJAJ_SUPERMERCH_ID);
        }
        super.onCreate(savedInstanceState);
        TextView screenTv = findViewById(R.id.tv_screen_name);
        if (screenTv != null) screenTv.setText(getString(R.string.bajaj));
    }
}
