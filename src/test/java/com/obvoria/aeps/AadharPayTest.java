/*
 * Runs the Aadhar Pay flows through the AepsSteps helpers and reads the final state back from the
 * backend's aadharpay data. AG1002 is sent from the dashboard to e-KYC and goes through an OTP and
 * then a fingerprint. AG1001 first authenticates with the agent's own Aadhaar, then makes a
 * withdrawal for a customer. Each step waits with ApiWait.until for the view or field that the
 * backend's reply changes.
 */
package com.obvoria.aeps;

import static com.obvoria.aeps.AepsSteps.AGENT_AADHAAR;
import static com.obvoria.aeps.AepsSteps.CUSTOMER_AADHAAR;
import static com.obvoria.aeps.AepsSteps.CUSTOMER_MOBILE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.obvoria.aadharpay.AadharPayDashboardActivity;
import com.obvoria.aadharpay.AadharPayEKYCActivity;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Aadhar Pay: the agent's e-KYC (OTP, then fingerprint) and the customer's withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class AadharPayTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void agentEkycWithOtpAndFingerprintOpensTheDashboard() {
        AepsSteps.signIn("AG1002");
        AadharPayDashboardActivity dash = AepsSteps.start(AadharPayDashboardActivity.class, null);
        // For AG1002 the dashboard starts the e-KYC screen straight away, and AepsSteps.next picks
        // up that intent.
        AadharPayEKYCActivity ekyc = AepsSteps.open(AadharPayEKYCActivity.class, AepsSteps.next(dash));
        ekyc.binding.tvInEditAadharCardNoAEPS.setText("555566667777");
        ekyc.binding.tvInEditMobileNo.setText("9000000004");
        ekyc.binding.tvInEditPanCardNo.setText("ABCDE1234F");
        ekyc.binding.btnSendOTP.performClick();
        // The OTP section appears only after the send call returns. Only then is the OTP read from
        // the backend, under the mobile number it was sent to.
        ApiWait.until(() -> ekyc.binding.llOTPContainer.getVisibility() == View.VISIBLE);
        ekyc.binding.etOTP.setText(TestBackend.otp("AadharPayEKYC", "9000000004"));
        ekyc.binding.btnSubmitOTP.performClick();
        // The fingerprint section appears once the OTP is accepted. The consent box is ticked
        // before the scan is requested.
        ApiWait.until(() -> ekyc.binding.llScanFingerContainer.getVisibility() == View.VISIBLE);
        ekyc.binding.cbIAgree.setChecked(true);
        ekyc.binding.btnScanFinger.performClick();
        AepsSteps.fingerprint(ekyc);
        assertEquals("e-KYC completed successfully", AepsSteps.dialogMessage());
        AepsSteps.ok();
        AepsSteps.open(AadharPayDashboardActivity.class, AepsSteps.next(ekyc));
        // The backend must now record Ekyc as true for AG1002.
        assertTrue(TestBackend.family("aadharpay").getAsJsonObject("agents").getAsJsonObject("AG1002").get("Ekyc").getAsBoolean());
    }

    @Test
    public void withdrawalCreditsTheAgentAndIsListed() {
        AepsSteps.signIn("AG1001");
        AadharPayDashboardActivity dash = AepsSteps.start(AadharPayDashboardActivity.class, null);
        // The dashboard first enters two-factor mode, so the agent's own Aadhaar goes in before
        // any customer transaction.
        ApiWait.until(() -> dash.transType == AadharPayDashboardActivity.TYPE_TWO_FACTOR);
        dash.binding.tvInEditAadharCardNoAEPS.setText(AGENT_AADHAAR);
        dash.binding.cbIAgree.setChecked(true);
        dash.binding.btnSubmit.performClick();
        AepsSteps.fingerprint(dash);
        // A non-empty bank list shows that authentication is done and the customer form is ready.
        ApiWait.until(() -> !dash.bankList.isEmpty());

        dash.binding.tvInEditAadharCardNoAEPS.setText(CUSTOMER_AADHAAR);
        dash.binding.tvInEditMobileNo.setText(CUSTOMER_MOBILE);
        dash.binding.tvInEditAmount.setText("1000");
        AepsSteps.pickBank(dash.binding.tvInEditBankName, 0);
        dash.binding.cbIAgree.setChecked(true);
        dash.binding.btnSubmit.performClick();
        AepsSteps.fingerprint(dash);
        ApiWait.until(() -> dash.binding.tvClientTransID.getVisibility() == View.VISIBLE);
        // The first line is the customer's balance from the reply. The second is the agent's
        // balance, credited with the 1000 that was withdrawn.
        assertEquals("Account balance: ₹11500.00", dash.binding.tvBalAmount.getText().toString());
        assertEquals("6000.00", AepsSteps.balance("AG1001"));
        JsonObject row = TestBackend.family("aadharpay").getAsJsonArray("history").get(0).getAsJsonObject();
        assertEquals("1000.00", row.get("Amount").getAsString());
    }
}
