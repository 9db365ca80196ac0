/*
 * Drives the DMT 2 NSDL money transfer screens against the backend. The tests cover agent
 * registration, sender login, registration and biometric KYC with an OTP, and adding, verifying
 * and deleting beneficiaries. They also cover sending money, settling a pending transfer,
 * refunding a failed one and listing related transactions. Screens are opened through DmtSteps
 * with the same pattern of waiting for the started Intent and asserting its class. Results are
 * checked both on the screens and in the backend's stored data and agent balance. Balances start
 * from 5000.00 for AG1001.
 */
package com.obvoria.dmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obvoria.R;
import com.obvoria.activity.CommonBioMatrixTermsConditionsActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.dmt2nsdl.AddBeneDMT2NSDLActivity;
import com.obvoria.dmt2nsdl.AgentRegistrationDMT2NSDLActivity;
import com.obvoria.dmt2nsdl.DMT2NSDLSenderKYCActivity;
import com.obvoria.dmt2nsdl.DMT2NSDLTransVerifyOTPActivity;
import com.obvoria.dmt2nsdl.DashboardDMT2NSDLActivity;
import com.obvoria.dmt2nsdl.LoginDMT2NSDLActivity;
import com.obvoria.dmt2nsdl.OTPVerifyDMT2NSDLActivity;
import com.obvoria.dmt2nsdl.RegistrationDMT2NSDLActivity;
import com.obvoria.dmt2nsdl.RelatedTransactionDMT2NSDLActivity;
import com.obvoria.dmt2nsdl.TransHistoryDMT2NSDLActivity;
import com.obvoria.dmt2nsdl.resp.DMT2NSDLAgentStatusResp;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.RecordingListener;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;
import com.obvoria.utils.Constant;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DMT 2 NSDL: agent registration, sender login / registration / biometric KYC, beneficiaries, transfer, history. */
@RunWith(RobolectricTestRunner.class)
public class Dmt2NsdlTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    /**
     * Asks the backend for the registration status with a separate APIManager and listener, then
     * parses the reply body with Gson. The answer is for whichever agent TestBackend has signed
     * in.
     */
    private static boolean registered(String kCode) {
        RecordingListener listener = new RecordingListener();
        APIManager api = new APIManager(org.robolectric.RuntimeEnvironment.getApplication());
        api.setListner(listener);
        api.getDMT2NSDLAgentRegistrationStatus(Constant.GET_DMT2_NSDL_AGENT_REGISTRATION_STATUS);
        return new Gson().fromJson(listener.await(Constant.GET_DMT2_NSDL_AGENT_REGISTRATION_STATUS).body, DMT2NSDLAgentStatusResp.class)
                .getIsAgentRegistrationDone();
    }

    @Test
    public void agentRegistersFromTheAutofilledForm() {
        // AG1002 is used because it starts unregistered, as the assertFalse below confirms.
        TestBackend.signIn("AG1002");
        assertFalse(registered("AG1002"));
        AgentRegistrationDMT2NSDLActivity form = DmtSteps.start(AgentRegistrationDMT2NSDLActivity.class, null);
        // The form fills itself from a fetched profile, so the test waits for the PAN field before
        // entering the missing fields.
        ApiWait.until(() -> "BCDPS2345L".contentEquals(form.binding.tvInEditPanCardNo.getText()));
        assertEquals("Ravi", form.binding.tvInEditAadharFirstName.getText().toString());
        form.binding.tvInEditDOB.setText("10/02/1990");
        form.binding.cbSameShopAddress.setChecked(true);
        form.binding.btnSubmit.performClick();
        assertEquals("Agent registration successful", DmtSteps.dialogMessage());
        DmtSteps.ok();
        // Confirming the success dialog leads on to the sender login screen.
        DmtSteps.open(LoginDMT2NSDLActivity.class, DmtSteps.next(form));
        assertTrue(registered("AG1002"));
    }

    @Test
    public void newSenderRegistersThenIsSentToKyc() {
        TestBackend.signIn("AG1001");
        LoginDMT2NSDLActivity login = DmtSteps.start(LoginDMT2NSDLActivity.class, null);
        login.binding.tvInEditMobileNo.setText("9876500001");
        // Entering a mobile number the backend does not know sends the login on to registration,
        // with the number carried over.
        RegistrationDMT2NSDLActivity reg = DmtSteps.open(RegistrationDMT2NSDLActivity.class, DmtSteps.next(login));
        assertEquals("9876500001", reg.binding.tvInEditMobileNo.getText().toString());
        reg.binding.tvInEditName.setText("Kamal Verma");
        reg.binding.tvInEditAddress.setText("3 Lal Darwaja");
        reg.binding.tvInEditPinCode.setText("380001");
        reg.binding.tvInEditState.setText("Gujarat");
        reg.binding.tvInEditCity.setText("Ahmedabad");
        reg.binding.btnProceed.performClick();
        assertEquals("Customer registered. Complete the biometric KYC to send money.", DmtSteps.dialogMessage());
        DmtSteps.ok();

        // Logging in again: the new sender must pass the biometric KYC first.
        login.binding.btnLogin.performClick();
        // The sender now exists but has no KYC, so the login leads to the KYC screen and passes
        // the number as mobileNo.
        Intent kyc = DmtSteps.next(login);
        assertEquals("9876500001", DmtSteps.open(DMT2NSDLSenderKYCActivity.class, kyc).mobileNo);
    }

    @Test
    public void senderKycWithFingerprintAndMobileOtp() {
        TestBackend.signIn("AG1001");
        // The KYC screen is opened directly with the mobileNo extra it reads.
        DMT2NSDLSenderKYCActivity kyc = DmtSteps.start(DMT2NSDLSenderKYCActivity.class,
                new Intent().putExtra("mobileNo", "9812345679"));
        kyc.binding.tvInEditAadharCardNoAEPS.setText("999941057058");
        kyc.binding.btnScanFinger.performClick();
        // The scan click starts the capture, and fingerprint answers it with a good PID block.
        DmtSteps.fingerprint(kyc);
        kyc.binding.cbIAgree.setChecked(true);
        // With a capture answered and consent ticked, the submit button is expected to be enabled.
        assertTrue(kyc.binding.btnSubmit.isEnabled());
        kyc.binding.btnSubmit.performClick();
        // The OTP container becoming visible shows the KYC submit was accepted and an OTP was
        // issued.
        ApiWait.until(() -> kyc.binding.llOTPContainer.getVisibility() == View.VISIBLE);

        // The backend keeps issued OTPs by purpose and mobile, so the test reads the real code.
        String otp = TestBackend.otp("DMT2NSDL-KYC", "9812345679");
        // The wrong code must only show the OTP error and leave the KYC open for the correct code
        // below.
        kyc.binding.etOTP.setText(DmtSteps.wrong(otp));
        kyc.binding.btnSubmitOTP.performClick();
        ApiWait.until(() -> kyc.binding.tvErrOTP.getVisibility() == View.VISIBLE);

        kyc.binding.etOTP.setText(otp);
        kyc.binding.btnSubmitOTP.performClick();
        assertEquals("Customer onboarding completed", DmtSteps.dialogMessage());
        // The second stored sender is the one with this mobile, and its Kyc flag is now true.
        assertTrue(TestBackend.family("dmt2nsdl").getAsJsonArray("senders").get(1).getAsJsonObject().get("Kyc").getAsBoolean());
    }

    @Test
    public void kycTermsShowTheBiometricConsent() {
        // No sign-in happens here; the terms screen is reached from the KYC screen's link alone.
        DMT2NSDLSenderKYCActivity kyc = DmtSteps.start(DMT2NSDLSenderKYCActivity.class, new Intent().putExtra("mobileNo", "9812345679"));
        kyc.binding.tvTermsAndConditions.performClick();
        CommonBioMatrixTermsConditionsActivity terms = DmtSteps.open(CommonBioMatrixTermsConditionsActivity.class, DmtSteps.next(kyc));
        String text = terms.binding.tvTermsAndConditions.getText().toString();
        // The consent heading must appear while no raw "<h3>" tag does, so the HTML is rendered
        // and not shown as source.
        assertTrue(text, text.contains("Consent for biometric authentication") && !text.contains("<h3>"));
    }

    /**
     * Logs in with an existing sender's mobile and returns the dashboard once row(…, 0) has been
     * called for the first beneficiary; the tests then use that row without a further wait.
     */
    private static DashboardDMT2NSDLActivity dashboard(String mobile) {
        LoginDMT2NSDLActivity login = DmtSteps.start(LoginDMT2NSDLActivity.class, null);
        login.binding.tvInEditMobileNo.setText(mobile);
        DashboardDMT2NSDLActivity dash = DmtSteps.open(DashboardDMT2NSDLActivity.class, DmtSteps.next(login));
        DmtSteps.row(dash.binding.lvBeneficiary, 0);
        return dash;
    }

    @Test
    public void addBeneficiaryAndVerifyItWithTheBank() {
        TestBackend.signIn("AG1001");
        DashboardDMT2NSDLActivity dash = dashboard("9812345670");
        dash.binding.fabAdd.performClick();
        AddBeneDMT2NSDLActivity add = DmtSteps.open(AddBeneDMT2NSDLActivity.class, DmtSteps.next(dash));
        add.binding.tvInEditBeneName.setText("Priya Desai");
        add.binding.tvInEditBeneMobileNo.setText("9898000002");
        add.binding.tvInEditAccNo.setText("30012345678");
        add.binding.tvInEditBankName.setText("State Bank of India");
        add.binding.tvInEditIFSCCode.setText("SBIN0000001");
        // Ticking bank verification makes the backend check the account, which costs the agent
        // 3.00: 5000.00 becomes 4997.00 below.
        add.binding.cbVeryBank.setChecked(true);
        add.binding.btnRegister.performClick();
        // The add screen finishing marks the registration as done before the stored data is read.
        ApiWait.until(add::isFinishing);

        // Index 1 is the new beneficiary, after the one seeded entry that deleteBeneficiary's
        // emptied list shows there is.
        JsonObject bene = TestBackend.family("dmt2nsdl").getAsJsonArray("beneficiaries").get(1).getAsJsonObject();
        assertEquals("30012345678", bene.get("AccountNumber").getAsString());
        assertEquals("true", bene.get("IsVerifiedFromBank").getAsString());
        // The stored bank name is the holder name the verification returned, in upper case.
        assertEquals("PRIYA DESAI", bene.get("BeneficiaryBankName").getAsString());
        assertEquals("4997.00", DmtSteps.balance("AG1001"));
    }

    @Test
    public void deleteBeneficiary() {
        TestBackend.signIn("AG1001");
        DashboardDMT2NSDLActivity dash = dashboard("9812345670");
        // Row 0 is the only seeded beneficiary, so after the confirmed delete the stored list must
        // become empty.
        DmtSteps.row(dash.binding.lvBeneficiary, 0).findViewById(R.id.tvDelete).performClick();
        DmtSteps.ok();
        ApiWait.until(() -> TestBackend.family("dmt2nsdl").getAsJsonArray("beneficiaries").isEmpty());
    }

    @Test
    public void sendMoneyWithTheSendersOtp() {
        TestBackend.signIn("AG1001");
        DashboardDMT2NSDLActivity dash = dashboard("9812345670");
        // Clicking the row opens the beneficiary dialog, and each dialog step below reads the
        // latest shown dialog.
        dash.binding.lvBeneficiary.performItemClick(DmtSteps.row(dash.binding.lvBeneficiary, 0), 0, 0);
        ((AppCompatButton) DmtSteps.dialog().findViewById(R.id.btnSendMoney)).performClick();
        ((TextInputEditText) DmtSteps.dialog().findViewById(R.id.tvInEditAmount)).setText("3000");
        ((TextInputEditText) DmtSteps.dialog().findViewById(R.id.tvInEditConfirmAmount)).setText("3000");
        // Requesting the OTP starts the verify screen, which then fetches a transaction id.
        DmtSteps.tapInDialog(R.id.btnGetOTP);
        DMT2NSDLTransVerifyOTPActivity pay = DmtSteps.open(DMT2NSDLTransVerifyOTPActivity.class, DmtSteps.next(dash));
        // The OTP can only be read once the transfer has been created, so the test waits for both
        // the id and the issued code.
        ApiWait.until(() -> !pay.transactionId.isEmpty() && TestBackend.otp("DMT2NSDL-Transfer", "9812345670") != null);

        pay.binding.tvInEditOTP.setText(TestBackend.otp("DMT2NSDL-Transfer", "9812345670"));
        pay.binding.btnVerifyOTP.performClick();
        ApiWait.until(() -> pay.binding.tvSuccessMsgForAllTransCompleted.getVisibility() == View.VISIBLE
                && pay.binding.llVerifyOTPContainer.getVisibility() == View.GONE);
        // 5000.00 − 3000.00 − 30.00 charge = 1970.00.
        assertEquals("1970.00", DmtSteps.balance("AG1001"));   // 3000 + 30 charge

        TransHistoryDMT2NSDLActivity history = DmtSteps.start(TransHistoryDMT2NSDLActivity.class, null);
        history.binding.includeViewTransRadioHistory.rbtnMobileNo.setChecked(true);
        history.binding.includeViewTransRadioHistory.tvInEditMobileNo.setText("9812345670");
        history.binding.includeViewTransRadioHistory.ivSearch.performClick();
        // Three rows are expected for this sender: the new transfer plus NT501 and NT502, with the
        // new one first.
        ApiWait.until(() -> history.adapter.getCount() == 3);
        assertEquals("3000.00", history.adapter.getItem(0).getAmount());
        assertEquals("Success", history.adapter.getItem(0).getBankTransactionStatus());
    }

    /**
     * Searches the history by client transaction id and returns after row(…, 0) has been called
     * for the first result row.
     */
    private static TransHistoryDMT2NSDLActivity historyOf(String clientId) {
        TransHistoryDMT2NSDLActivity history = DmtSteps.start(TransHistoryDMT2NSDLActivity.class, null);
        history.binding.includeViewTransRadioHistory.rbtnTransId.setChecked(true);
        history.binding.includeViewTransRadioHistory.tvInEditTransID.setText(clientId);
        history.binding.includeViewTransRadioHistory.ivSearch.performClick();
        DmtSteps.row(history.binding.lvTransHistory, 0);
        return history;
    }

    @Test
    public void pendingTransferIsSettledByUpdateStatus() {
        TestBackend.signIn("AG1001");
        // NT501 is stored as Pending, and the status update below should settle it as Success.
        TransHistoryDMT2NSDLActivity history = historyOf("NT501");
        assertEquals("Pending", history.adapter.getItem(0).getBankTransactionStatus());
        DmtSteps.row(history.binding.lvTransHistory, 0).findViewById(R.id.btnUpdateStatus).performClick();
        DmtSteps.tapInDialog(R.id.btnYes);
        assertEquals("Transaction status: Success", DmtSteps.dialogMessage());
        // The dialog appears before the list refreshes, so the test waits for the row's status to
        // change.
        ApiWait.until(() -> "Success".equals(history.adapter.getItem(0).getBankTransactionStatus()));
    }

    @Test
    public void failedTransferIsRefundedWithTheSendersOtpOnly() {
        TestBackend.signIn("AG1001");
        // Updating NT502's status leads to a refund that needs the sender's OTP, entered on a
        // separate screen.
        TransHistoryDMT2NSDLActivity history = historyOf("NT502");
        DmtSteps.row(history.binding.lvTransHistory, 0).findViewById(R.id.btnUpdateStatus).performClick();
        DmtSteps.tapInDialog(R.id.btnYes);
        OTPVerifyDMT2NSDLActivity otpScreen = DmtSteps.open(OTPVerifyDMT2NSDLActivity.class, DmtSteps.next(history));
        ApiWait.until(() -> TestBackend.otp("DMT2NSDL-Refund", "9812345670") != null);
        String otp = TestBackend.otp("DMT2NSDL-Refund", "9812345670");

        // A wrong code is rejected and the balance stays at 5000.00, so nothing is refunded before
        // the right OTP.
        DmtSteps.typeOnPad(otpScreen.binding.pinLockView, DmtSteps.wrong(otp));
        assertEquals("Invalid OTP", DmtSteps.dialogMessage());
        DmtSteps.ok();
        assertEquals("5000.00", DmtSteps.balance("AG1001"));

        DmtSteps.typeOnPad(otpScreen.binding.pinLockView, otp);
        // The refund is checked in the stored transaction, since the screen gives no state to wait
        // on.
        ApiWait.until(() -> "Refunded".equals(DmtSteps.transaction("dmt2nsdl", "NT502").get("BankTransactionStatus").getAsString()));
        assertEquals("5810.00", DmtSteps.balance("AG1001"));   // 800 + 10 charge back
    }

    @Test
    public void relatedTransactionsListThePartsOfOnePayment() {
        TestBackend.signIn("AG1001");
        RelatedTransactionDMT2NSDLActivity related = DmtSteps.start(RelatedTransactionDMT2NSDLActivity.class,
                new Intent().putExtra("transactionId", "NT501"));
        // The adapter is set only when the reply arrives, so it is checked for null before its
        // count; NT501 has one related part.
        ApiWait.until(() -> related.binding.lvTransHistory.getAdapter() != null && related.binding.lvTransHistory.getAdapter().getCount() == 1);
    }
}
