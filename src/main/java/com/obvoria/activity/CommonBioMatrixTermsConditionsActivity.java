/*
 * Shows a fixed consent text from string resources, rendered as HTML in a text view, with a
 * toolbar back arrow. onCreate does all the work: it inflates the layout, sets up the toolbar,
 * converts R.string.bio_matrix_consent_html in legacy HTML mode and, on Android O or later,
 * justifies it word by word.
 */
package com.obvoria.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;

import com.obvoria.R;
import com.obvoria.databinding.ActivityCommonBioMatrixTermsAndConditionsBinding;
import com.obvoria.utils.AlertMessages;

/**
 * Consent text for a fingerprint capture, opened from the biometric KYC screens (DMT sender KYC,
 * AEPS / Aadhar Pay e-KYC); back arrow returns to the capture screen.
 */
public class CommonBioMatrixTermsConditionsActivity extends BaseActivity {
    public ActivityCommonBioMatrixTermsAndConditionsBinding binding;
    public AlertMessages alertMessages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityCommonBioMatrixTermsAndConditionsBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            binding.includeViewToolbar.toolbar.setTitle(getString(R.string.bio_matrix_terms_and_conditions));
            setSupportActionBar(binding.includeViewToolbar.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            binding.includeViewToolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());

            binding.tvTermsAndConditions.setText(
                    Html.fromHtml(getString(R.string.bio_matrix_consent_html), Html.FROM_HTML_MODE_LEGACY));
            // Inter-word justification exists only from API 26, so older devices keep the default
            // alignment.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.tvTermsAndConditions.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
        } catch (Exception e) {
            // A failure is shown in an error dialog and the screen stays open.
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }
}
