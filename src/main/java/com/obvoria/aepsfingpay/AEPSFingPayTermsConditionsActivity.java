/*
 * Shows the AEPS FingPay terms-and-conditions screen by inflating its view binding, setting up a
 * toolbar with a back arrow, and rendering the HTML in Constant.AEPSTermsAndConditions as
 * justified text. onCreate runs the toolbar setup, then the text setup, and both rely on the
 * binding assigned just before them.
 */
package com.obvoria.aepsfingpay;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;

import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.databinding.ActivityAepsFingpayTermsAndConditionsBinding;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Utils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class AEPSFingPayTermsConditionsActivity extends BaseActivity {

    public ActivityAepsFingpayTermsAndConditionsBinding binding;
    public AlertMessages alertMessages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned outside the try so the error dialog in the catch is available even if inflation
        // fails.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityAepsFingpayTermsAndConditionsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            initToolbar();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.aeps_tbar_terms_conditions));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        // This call only returns the action bar once setSupportActionBar has installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Tapping the navigation icon behaves exactly like the system back key.
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(
                v -> {
                    onBackPressed();
                });
    }

    private void initView() {
        try {
            // Autofill APIs appeared in API 26, so this call is skipped on earlier versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            // The same HTML constant is rendered on the AadharPay terms screen; Html.fromHtml
            // converts its tags into styled spans.
            binding.tvTermsAndConditions.setText(Html.fromHtml(Constant.AEPSTermsAndConditions));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Word justification needs API 26; older versions display the text unjustified.
                binding.tvTermsAndConditions.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The message is concatenated onto "", so a null message is shown as "null".
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the context routes this activity's view inflation through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
