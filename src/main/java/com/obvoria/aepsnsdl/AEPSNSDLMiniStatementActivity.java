/*
 * Shows the result of a mini-statement transaction. The header fields (balance, mobile, Aadhaar
 * number, transaction IDs, date) come from the first entry of an AEPSNSDLTransResp passed in the
 * Intent under "aepsNsdlTransResp". The statement lines are listed through
 * AEPSNSDLMiniStatementAdapter. Both the system Back action and the toolbar arrow call
 * navigateBack, which opens AEPSNSDLDashboardActivity and finishes this screen instead of just
 * returning to the previous one. attachBaseContext wraps the context with LocaleHelper so that
 * resources load through it.
 */
package com.obvoria.aepsnsdl;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.aepsnsdl.resp.AEPSNSDLMiniStatementInfo;
import com.obvoria.aepsnsdl.resp.AEPSNSDLTransResp;
import com.obvoria.databinding.ActivityAepsNsdlMiniStatementBinding;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.LocaleHelper;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

public class AEPSNSDLMiniStatementActivity extends BaseActivity {


    public ActivityAepsNsdlMiniStatementBinding binding;
    public AlertMessages alertMessages;
    public AEPSNSDLMiniStatementAdapter miniStatementAdapter;
    public AEPSNSDLTransResp transResp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityAepsNsdlMiniStatementBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            setContentView(view);
            // This must be read before initView, which uses it; if the extra is absent, transResp
            // is null and initView leaves the header and the list unfilled.
            transResp = (AEPSNSDLTransResp) getIntent().getSerializableExtra("aepsNsdlTransResp");
            IssueReportHelper.screenName ="AEPS NSDL Mini statement";
            initToolbar();
            initView();
            //back button pressed
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    navigateBack(AEPSNSDLMiniStatementActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }
    /**
     * Lets both anonymous callbacks reach the private gotoBackActivity through the activity they
     * are given.
     */
    public static  void navigateBack(AEPSNSDLMiniStatementActivity activity) {

        activity.gotoBackActivity();
    }
    private void gotoBackActivity() {
        try {

            // Opens the dashboard explicitly and then finishes, so Back from this screen always
            // lands on the dashboard.
            Intent intent = new Intent(this, AEPSNSDLDashboardActivity.class);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    private void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            miniStatementAdapter = new AEPSNSDLMiniStatementAdapter(this);
            binding.lvTransHistory.setAdapter(miniStatementAdapter);
            // The empty view shows whenever the adapter has no rows, for example when the reply is
            // not a mini statement or has no lines.
            binding.lvTransHistory.setEmptyView(binding.empty);
            if (transResp != null && transResp.getResponse()!=null && !transResp.getResponse().isEmpty()) {
                // Each header field shows " - " when its value is empty; the balance is prefixed
                // with the Rs_Symbol string, so "1500.00" is shown as that symbol followed by
                // 1500.00.
                binding.tvBalAmount.setText(Utils.isNotEmpty(transResp.getResponse().get(0).getAvailableBalance()) ? (getString(R.string.Rs_Symbol)+transResp.getResponse().get(0).getAvailableBalance()) : " - ");
                binding.tvMobileNo.setText(Utils.isNotEmpty(transResp.getResponse().get(0).getMobileNumber()) ? transResp.getResponse().get(0).getMobileNumber() : " - ");
                binding.tvAadharNo.setText(Utils.isNotEmpty(transResp.getResponse().get(0).getAadharnumber()) ? transResp.getResponse().get(0).getAadharnumber() : " - ");
                binding.tvClientTransID.setText(Utils.isNotEmpty(transResp.getResponse().get(0).getTransactionID()) ? transResp.getResponse().get(0).getTransactionID() : " - ");
                binding.tvTransRefNo.setText(Utils.isNotEmpty(transResp.getResponse().get(0).getRequestRefrenceNumber()) ? transResp.getResponse().get(0).getRequestRefrenceNumber() : " - ");
                binding.tvTransDate.setText(Utils.isNotEmpty(transResp.getResponse().get(0).getTransactionDateTime()) ? transResp.getResponse().get(0).getTransactionDateTime() : " - ");
                // Lines are loaded only when the entry is flagged as a mini statement and its line
                // list is non-null and non-empty.
                if(transResp.getResponse().get(0).getIsMiniStatement() && transResp.getResponse().get(0).getMiniStatementLines()!=null && !transResp.getResponse().get(0).getMiniStatementLines().isEmpty()){
                    // addAll replaces the adapter's rows and refreshes the list.
                    miniStatementAdapter.addAll((ArrayList<AEPSNSDLMiniStatementInfo>) transResp.getResponse().get(0).getMiniStatementLines());
                }
            }

        } catch (Exception e){
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }
    @Override
    public void attachBaseContext(Context base) {
        // Every resource this activity loads goes through the context returned by
        // LocaleHelper.onAttach.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    private void initToolbar() {
        // This method has no try block of its own, so an error here is caught by the catch in
        // onCreate.
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.aeps_tbar_mini_statement));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar arrow follows the same route as the system Back action.
                navigateBack(AEPSNSDLMiniStatementActivity.this);

            }
        });

    }
}
