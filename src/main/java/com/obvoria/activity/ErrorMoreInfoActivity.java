/*
 * Shows a support report built from the static IssueReportHelper fields that other screens fill
 * with module, API URL, request and response bodies, screen name, error and timestamp. The report
 * button sends the same text in an email through a chooser.
 */
package com.obvoria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obvoria.R;
import com.obvoria.databinding.ActivityErrorMoreInfoBinding;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.IssueReportHelper;

public class ErrorMoreInfoActivity extends BaseActivity {
    public ActivityErrorMoreInfoBinding binding;
    public AlertMessages alertMessages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityErrorMoreInfoBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            initToolbar();
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.report_issue));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        try {
            // For example, a moduleName of "DMT" gives "Distributor - DMT Support Request"; a null
            // moduleName shows up as "null".
            String subject = "Distributor - " + IssueReportHelper.moduleName + " Support Request";
            // The report is built once when the screen opens. Later changes to IssueReportHelper
            // are not shown, and the same text is both displayed and emailed.
            String body = IssueReportHelper.getFormattedReport(this, IssueReportHelper.moduleName, IssueReportHelper.apiUrl, IssueReportHelper.requestBody, IssueReportHelper.responseBody, IssueReportHelper.screenName, IssueReportHelper.errorMessage, IssueReportHelper.responseTimeStamp);
            binding.tvErrorMessage.setText(body);

            binding.btnReportIssue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    // The message/rfc822 type limits the choices to apps that accept email
                    // messages.
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, body);
                    // The chooser lets the user pick the mail app each time instead of using a
                    // default.
                    startActivity(Intent.createChooser(emailIntent, "Send Email"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
