/*
 * Shows the AadharPay terms-and-conditions screen: onCreate inflates the view binding, sets up the
 * toolbar, then renders the HTML text held in Constant.AEPSTermsAndConditions into a justified
 * TextView. The toolbar must be set up before the text, and both steps depend on the binding being
 * assigned first.
 */
package com.obvoria.aadharpay;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;

import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.databinding.ActivityAadharpayTermsAndConditionsBinding;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Utils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class AadharPayTermsConditionsActivity extends BaseActivity {
    public ActivityAadharpayTermsAndConditionsBinding binding;
    public AlertMessages alertMessages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the try block so the catch below can still show a dialog when inflating
        // or setting up the views throws.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityAadharpayTermsAndConditionsBinding.inflate(getLayoutInflater());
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
        // getSupportActionBar() only returns the toolbar-backed bar once setSupportActionBar has
        // run on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow is routed to onBackPressed, so it acts the same as the system
        // back key.
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(
                v -> {
                    onBackPressed();
                });
    }

    private void initView() {
        try {
            // The autofill framework only exists from API 26, so older devices skip this call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            // Html.fromHtml turns the markup in the shared constant into styled text; the FingPay
            // terms screen shows this same constant.
            binding.tvTermsAndConditions.setText(Html.fromHtml(Constant.AEPSTermsAndConditions));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Inter-word justification is only available from API 26; on older devices the
                // text is left unjustified.
                binding.tvTermsAndConditions.setJustificationMode(
                        Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Prefixing "" makes a null exception message show as the text "null" rather than
            // failing inside the dialog call.
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets views inflated by this activity pass through ViewPump's
        // inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

}
