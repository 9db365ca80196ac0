// Stand-in for the pnsol card-reader SDK (not served): activates the merchant's account on the
// reader with its merchant and partner keys, and remembers it in the app's preferences.
package com.pnsol.sdk.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.pnsol.sdk.interfaces.PaymentTransactionConstants;
import com.pnsol.sdk.vo.response.LoginResponse;

public class AccountValidator {
    public static final String PREFS = "pnsol_sdk";
    private final SharedPreferences prefs;

    public AccountValidator(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Answers on the handler: 1018 with a LoginResponse, or 1019 with the reason. */
    public void accountActivation(Handler handler, String merchantKey, String partnerKey) {
        if (merchantKey == null || merchantKey.trim().isEmpty() || partnerKey == null || partnerKey.trim().isEmpty()) {
            prefs.edit().putBoolean("activated", false).apply();
            handler.obtainMessage(PaymentTransactionConstants.ACCOUNT_ACTIVATION_FAILED, "Merchant key and partner key are required.").sendToTarget();
            return;
        }
        // Any non-blank pair of keys activates the account here; the SDK checks the keys with its
        // server.
        prefs.edit().putString("merchantKey", merchantKey).putString("partnerKey", partnerKey).putBoolean("activated", true).apply();
        handler.obtainMessage(PaymentTransactionConstants.ACCOUNT_ACTIVATED, new LoginResponse("00", "Account activated")).sendToTarget();
    }

    public boolean isAccountActivated() {
        return prefs.getBoolean("activated", false);
    }
}
