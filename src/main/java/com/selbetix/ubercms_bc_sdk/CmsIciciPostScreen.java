package com.selbetix.ubercms_bc_sdk;

import android.os.Bundle;
import android.widget.TextView;

import com.selbetix.ubercms_bc_sdk.utils.Globals;

/**
 * Corporate 948 (ASIANET_SUPERMERCH_ID): the ICICI agent post flow of CmsIciciAgentScreen (the
 * scanned QR's details and notes, the depositor's mobile, photos), opened by the scan
 * (CmsConfidencePetroleumScanScreen) with its post model, titled with the selected corporate.
 */
public class CmsIciciPostScreen extends CmsIciciAgentScreen {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView screenTv = findViewById(R.id.tv_screen_name);
        // This replaces the title set by the parent screen. The parent's title stays when the view
        // or the selected corporate is missing.
        if (screenTv != null && Globals.selectedCorporateModel != null) {
            screenTv.setText(Globals.selectedCorporateModel.getSuperMerchantName());
        }
    }
}
