/*
 * Shows a menu screen with two buttons. One opens CMSUberDashActivity, which runs the location and
 * SDK cash-in flow, and the other opens CMSUberTransHistoryActivity. onCreate binds the layout,
 * then sets up the toolbar, autofill handling and button listeners in that order. An exception
 * thrown out of that sequence is shown through alertMessages. Neither button passes extras or
 * waits for a result.
 */
package com.obvoria.cmsuber;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obvoria.R;
import com.obvoria.activity.BaseActivity;
import com.obvoria.databinding.ActivityCmsCashinSelectBinding;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Debug;
import com.obvoria.utils.Utils;

public class CMSUberSelectActivity extends BaseActivity {

    public ActivityCmsCashinSelectBinding selectBinding;

    public AlertMessages alertMessages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(CMSUberSelectActivity.this);
        try {
            selectBinding = ActivityCmsCashinSelectBinding.inflate(getLayoutInflater());
            View view = selectBinding.getRoot();
            setContentView(view);

            initToolbar();
            initView();
            initListeners();
        } catch (Exception exception) {
            exception.printStackTrace();
            alertMessages.showCustomErrorMessage("" + exception.getMessage());
        }
    }


    private void initToolbar() {
        try {
            // Uses the same title string as the dashboard screen.
            selectBinding.includeViewToolbar.toolbar.setTitle(getString(R.string.dash_cms_uber));
            setSupportActionBar(selectBinding.includeViewToolbar.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The toolbar's back arrow acts like the system back button and closes this screen.
            selectBinding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initView() {
        try {
            // Autofill handling applies from Android O (API 26) up; older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(CMSUberSelectActivity.this);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            alertMessages.showCustomErrorMessage("" + exception.getMessage());
        }
    }


    /**
     * Must run after setContentView, because the button views come from the inflated binding.
     */
    private void initListeners() {
        try {
            selectBinding.btnInitiateTransaction.setOnClickListener(view -> onClickInitiateTransaction());
            selectBinding.btnTransHistory.setOnClickListener(view -> onClickTransactionHistory());
        } catch (Exception ex) {
            // Listener setup failures are logged and sent to Crashlytics instead of being shown to
            // the user, unlike failures caught in onCreate.
            Debug.e("call Exception", "Exception Msg:" + ex.getMessage());
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }


    /**
     * Starts the location and SDK flow. This screen stays underneath it on the back stack, so the
     * user lands here when the dashboard finishes.
     */
    private void onClickInitiateTransaction() {
        try {
            Intent intentInitiate = new Intent(CMSUberSelectActivity.this, CMSUberDashActivity.class);
            startActivity(intentInitiate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Opens the history screen with no extras.
     */
    private void onClickTransactionHistory() {
        try {
            Intent intentTransactionHistory = new Intent(CMSUberSelectActivity.this, CMSUberTransHistoryActivity.class);
            startActivity(intentTransactionHistory);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
