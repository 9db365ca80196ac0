/*
 * Robolectric tests that drive the DMT YB SOR screens from sender login to refund, plus the agent
 * e-KYC reached from MainActivity's drawer. Each test signs an agent in through TestBackend,
 * starts a screen with DmtSteps, types into the screen's binding and taps its buttons, then
 * follows the Intent the screen started to the next one with DmtSteps.next and open. Replies come
 * later than the taps, so every check that depends on one goes through ApiWait.until. Results are
 * checked twice: on screen (dialog messages, adapter rows, visible containers) and in the
 * backend's own records and the agent's balance, which the refund test shows at 5000.00 before any
 * payment.
 */
package com.obvoria.dmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.obvoria.R;
import com.obvoria.activity.EKYCSORActivity;
import com.obvoria.activity.EKYCSORDetailActivity;
import com.obvoria.activity.MainActivity;
import com.obvoria.dmtsor.AddBeneDMTYBSORActivity;
import com.obvoria.dmtsor.DMTYBSORCustomerKYCActivity;
import com.obvoria.dmtsor.DMTYBSORTransVerifyOTPActivity;
import com.obvoria.dmtsor.DashboardDMTYBSORActivity;
import com.obvoria.dmtsor.LoginDMTYBSORActivity;
import com.obvoria.dmtsor.OTPVerifyDMTYBSORActivity;
import com.obvoria.dmtsor.TransHistoryDMTYBSORActivity;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;
import com.obvoria.utils.Constant;
import com.obvoria.utils.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** DMT YB SOR: sender OTP + biometric e-KYC, beneficiaries, transfer with OTP, history; agent e-KYC. */
@RunWith(RobolectricTestRunner.class)
public class DmtYbSorTest {

    /**
     * Each test runs under this rule, and the tests then read and check the backend's records
     * through TestBackend's static methods.
     */
    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void newSenderVerifiesTheMobileAndRegistersByBiometricEkyc() {
        // The agent is signed in through TestBackend rather than through the sign-in screens,
        // before the DMT login screen is started.
        TestBackend.signIn("AG1001");
        LoginDMTYBSORActivity login = DmtSteps.start(LoginDMTYBSORActivity.class, null);
        login.binding.tvInEditMobileNo.setText("9876500003");   // the tenth digit starts the login
        // The OTP row turning visible shows that the login reply has come back and an OTP has been
        // issued for this mobile, so reading the OTP before this wait could find none.
        ApiWait.until(() -> login.binding.llVerifyOTPContainer.getVisibility() == View.VISIBLE);
        // The OTP is read back from the backend under the DMTYBSOR-Login key and this mobile; a
        // wrong variant of it is tried first to check the refusal dialog.
        String otp = TestBackend.otp("DMTYBSOR-Login", "9876500003");
        login.binding.tvInEditEnterOTP.setText(DmtSteps.wrong(otp));
        login.binding.btnSubmitOTP.performClick();
        assertEquals("Invalid OTP", DmtSteps.dialogMessage());
        // The refusal is dismissed before the right OTP is typed into the same field on the same
        // screen.
        DmtSteps.ok();
        login.binding.tvInEditEnterOTP.setText(otp);
        login.binding.btnSubmitOTP.performClick();

        // For a sender not yet registered, the correct OTP leads to the customer KYC screen rather
        // than to the dashboard.
        DMTYBSORCustomerKYCActivity kyc = DmtSteps.open(DMTYBSORCustomerKYCActivity.class, DmtSteps.next(login));
        // The screen's wadh value has to be loaded by its own request before the finger scan is
        // started.
        ApiWait.until(() -> !kyc.wadh.isEmpty());
        kyc.binding.tvInEditAadharCardNoDMTYB.setText("999941057058");
        kyc.binding.btnScanFinger.performClick();
        DmtSteps.fingerprint(kyc);
        kyc.binding.cbIAgree.setChecked(true);
        kyc.binding.btnSubmit.performClick();
        // The success message names the sender the backend completed e-KYC for, after Aadhaar,
        // fingerprint and the agreement box.
        assertEquals("Customer e-KYC completed for Meena Kumari", DmtSteps.dialogMessage());
        DmtSteps.ok();

        // After the KYC the flow comes back to the login screen, and this time the same ten digits
        // lead straight to the dashboard with no OTP step.
        LoginDMTYBSORActivity again = DmtSteps.open(LoginDMTYBSORActivity.class, DmtSteps.next(kyc));
        again.binding.tvInEditMobileNo.setText("9876500003");
        DmtSteps.open(DashboardDMTYBSORActivity.class, DmtSteps.next(again));
    }

    /**
     * Logs in the seeded sender 9812345672 and returns the dashboard once its beneficiary list has
     * a first row; the caller signs the agent in first.
     */
    private static DashboardDMTYBSORActivity dashboard() {
        LoginDMTYBSORActivity login = DmtSteps.start(LoginDMTYBSORActivity.class, null);
        login.binding.tvInEditMobileNo.setText("9812345672");
        DashboardDMTYBSORActivity dash = DmtSteps.open(DashboardDMTYBSORActivity.class, DmtSteps.next(login));
        DmtSteps.row(dash.binding.lvBeneficiary, 0);
        return dash;
    }

    @Test
    public void rotatedDashboardStillListsTheSendersBeneficiaries() {
        TestBackend.signIn("AG1001");
        LoginDMTYBSORActivity login = DmtSteps.start(LoginDMTYBSORActivity.class, null);
        login.binding.tvInEditMobileNo.setText("9812345672");
        // setup() runs create through resume and visible in one call, and the controller is kept
        // so the same screen can later be put through a configuration change.
        ActivityController<DashboardDMTYBSORActivity> screen =
                Robolectric.buildActivity(DashboardDMTYBSORActivity.class, DmtSteps.next(login)).setup();
        DmtSteps.row(screen.get().binding.lvBeneficiary, 0);
        Configuration landscape = new Configuration(screen.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange recreates the activity, so rotated is a new instance whose
        // beneficiary list and mobile number have to be rebuilt to pass the checks below.
        DashboardDMTYBSORActivity rotated = screen.configurationChange(landscape).get();
        DmtSteps.row(rotated.binding.lvBeneficiary, 0);
        assertEquals("9812345672", rotated.binding.tvMobileNo.getText().toString());
    }

    /**
     * Reads the i-th beneficiary record of the backend's dmtybsor family: index 0 is the sender's
     * seeded one, and the one added in addBeneficiary is found at index 1.
     */
    private static JsonObject beneficiary(int i) {
        return TestBackend.family("dmtybsor").getAsJsonArray("beneficiaries").get(i).getAsJsonObject();
    }

    @Test
    public void addBeneficiary() {
        TestBackend.signIn("AG1001");
        DashboardDMTYBSORActivity dash = dashboard();
        // The add button starts the add-beneficiary screen from the dashboard.
        dash.binding.fabAdd.performClick();
        AddBeneDMTYBSORActivity add = DmtSteps.open(AddBeneDMTYBSORActivity.class, DmtSteps.next(dash));
        add.binding.tvInEditTitle.setText("Ms");
        add.binding.tvInEditBeneName.setText("Priya Desai");
        add.binding.tvInEditAccNo.setText("30012345678");
        add.binding.tvInEditBankName.setText("State Bank of India");
        add.binding.tvInEditIFSCCode.setText("SBIN0000001");
        add.binding.btnRegister.performClick();
        assertEquals("Beneficiary added successfully", DmtSteps.dialogMessage());
        DmtSteps.ok();
        // After OK the add screen finishes, and the backend holds the new record with its bank
        // name and the active flag 1.
        assertTrue(add.isFinishing());
        assertEquals("State Bank of India", beneficiary(1).get("BankName").getAsString());
        assertEquals("1", beneficiary(1).get("IsBeneficiaryActive").getAsString());
    }

    @Test
    public void deactivateActivateAndValidateABeneficiaryWithOtp() {
        TestBackend.signIn("AG1001");
        DashboardDMTYBSORActivity dash = dashboard();
        // The row's tvDelete toggles the beneficiary's active flag: the first tap and OK turn it
        // to 0, the second tap and OK turn it back to 1.
        DmtSteps.row(dash.binding.lvBeneficiary, 0).findViewById(R.id.tvDelete).performClick();
        DmtSteps.ok();
        // The backend record and the adapter's item are each waited on, so the change is seen both
        // in storage and in the list on screen.
        ApiWait.until(() -> "0".equals(beneficiary(0).get("IsBeneficiaryActive").getAsString()));
        ApiWait.until(() -> "0".equals(dash.beneficiaryAdapter.getItem(0).getIsBeneficiaryActive()));
        DmtSteps.row(dash.binding.lvBeneficiary, 0).findViewById(R.id.tvDelete).performClick();
        DmtSteps.ok();
        ApiWait.until(() -> "1".equals(dash.beneficiaryAdapter.getItem(0).getIsBeneficiaryActive()));

        // Tapping the row opens the beneficiary's dialog, from which account verification is
        // started.
        dash.binding.lvBeneficiary.performItemClick(DmtSteps.row(dash.binding.lvBeneficiary, 0), 0, 0);
        DmtSteps.tapInDialog(R.id.btnVerifyAcc);
        DmtSteps.ok();
        // Waits until the dialog on screen carries the OTP verify button, which appears only after
        // the validation OTP has been sent for the sender's mobile.
        ApiWait.until(() -> DmtSteps.dialog().findViewById(R.id.btnVerifyOTP) != null);
        ((TextInputEditText) DmtSteps.dialog().findViewById(R.id.tvInEditOTP)).setText(TestBackend.otp("DMTYBSOR-Validate", "9812345672"));
        DmtSteps.tapInDialog(R.id.btnVerifyOTP);
        assertEquals("Account verified: RAHUL SHARMA", DmtSteps.dialogMessage());
        assertEquals("true", beneficiary(0).get("IsVerifiedFromBank").getAsString());
        // 4997.00 is 5000.00 less a 3.00 charge taken for the bank verification.
        assertEquals("4997.00", DmtSteps.balance("AG1001"));
    }

    @Test
    public void sendMoneyWithTheSendersOtp() {
        TestBackend.signIn("AG1001");
        DashboardDMTYBSORActivity dash = dashboard();
        dash.binding.lvBeneficiary.performItemClick(DmtSteps.row(dash.binding.lvBeneficiary, 0), 0, 0);
        // Send Money in the beneficiary dialog shows the amount fields, where the amount and its
        // confirmation must match.
        DmtSteps.tapInDialog(R.id.btnSendMoney);
        ((TextInputEditText) DmtSteps.dialog().findViewById(R.id.tvInEditAmount)).setText("1500");
        ((TextInputEditText) DmtSteps.dialog().findViewById(R.id.tvInEditConfirmAmount)).setText("1500");
        DmtSteps.tapInDialog(R.id.btnGetOTP);
        // Get OTP makes the dashboard start the transfer's OTP screen.
        DMTYBSORTransVerifyOTPActivity pay = DmtSteps.open(DMTYBSORTransVerifyOTPActivity.class, DmtSteps.next(dash));
        // Waits for both the screen's transactionId and the OTP the backend issued for the
        // transfer, so the code typed next belongs to this transaction.
        ApiWait.until(() -> !pay.transactionId.isEmpty() && TestBackend.otp("DMTYBSOR-Transfer", "9812345672") != null);
        pay.binding.tvInEditOTP.setText(TestBackend.otp("DMTYBSOR-Transfer", "9812345672"));
        pay.binding.btnVerifyOTP.performClick();
        // Success is shown by the all-done message turning visible and the OTP row going away.
        ApiWait.until(() -> pay.binding.tvSuccessMsgForAllTransCompleted.getVisibility() == View.VISIBLE
                && pay.binding.llVerifyOTPContainer.getVisibility() == View.GONE);
        // 3485.00 = 5000.00 - 1500.00 - 15.00.
        assertEquals("3485.00", DmtSteps.balance("AG1001"));   // 1500 + 15 charge

        TransHistoryDMTYBSORActivity history = DmtSteps.start(TransHistoryDMTYBSORActivity.class, null);
        // History is searched by the sender's mobile; the new 1500.00 transfer is the first of the
        // three rows, with bank status Success.
        history.binding.includeViewTransHistoryV2.rbtnMobileNo.setChecked(true);
        history.binding.includeViewTransHistoryV2.tvInEditMobileNo.setText("9812345672");
        history.binding.includeViewTransHistoryV2.ivSearch.performClick();
        ApiWait.until(() -> history.transHistoryAdapter.getCount() == 3);
        assertEquals("1500.00", history.transHistoryAdapter.getItem(0).Amount);
        assertEquals("Success", history.transHistoryAdapter.getItem(0).BankTransactionStatus);
    }

    /**
     * Opens the history screen searched by one transaction id and returns it once the list has its
     * first row.
     */
    private static TransHistoryDMTYBSORActivity historyOf(String clientId) {
        TransHistoryDMTYBSORActivity history = DmtSteps.start(TransHistoryDMTYBSORActivity.class, null);
        history.binding.includeViewTransHistoryV2.rbtnTransId.setChecked(true);
        history.binding.includeViewTransHistoryV2.tvInEditTransID.setText(clientId);
        history.binding.includeViewTransHistoryV2.ivSearch.performClick();
        DmtSteps.row(history.binding.lvTransHistory, 0);
        return history;
    }

    @Test
    public void pendingTransferIsSettledByUpdateStatus() {
        TestBackend.signIn("AG1001");
        // YT701 is a pending transfer; Update Status followed by Yes settles it.
        TransHistoryDMTYBSORActivity history = historyOf("YT701");
        DmtSteps.row(history.binding.lvTransHistory, 0).findViewById(R.id.btnUpdateStatus).performClick();
        DmtSteps.tapInDialog(R.id.btnYes);
        // The settled status is checked in the backend first and then in the history list's
        // refreshed row.
        ApiWait.until(() -> "Success".equals(DmtSteps.transaction("dmtybsor", "YT701").get("BankTransactionStatus").getAsString()));
        ApiWait.until(() -> "Success".equals(history.transHistoryAdapter.getItem(0).BankTransactionStatus));
    }

    @Test
    public void failedTransferIsRefundedWithTheSendersOtpOnly() {
        TestBackend.signIn("AG1001");
        // YT702 is a failed transfer; Update Status followed by Yes leads to the refund OTP screen
        // instead of a status change.
        TransHistoryDMTYBSORActivity history = historyOf("YT702");
        DmtSteps.row(history.binding.lvTransHistory, 0).findViewById(R.id.btnUpdateStatus).performClick();
        DmtSteps.tapInDialog(R.id.btnYes);
        OTPVerifyDMTYBSORActivity otpScreen = DmtSteps.open(OTPVerifyDMTYBSORActivity.class, DmtSteps.next(history));
        // The refund OTP exists only once the backend has sent it, so it is waited on before being
        // read.
        ApiWait.until(() -> TestBackend.otp("DMTYBSOR-Refund", "9812345672") != null);
        String otp = TestBackend.otp("DMTYBSOR-Refund", "9812345672");

        // The code goes in through the pin pad; a wrong code is refused and the balance stays at
        // 5000.00.
        DmtSteps.typeOnPad(otpScreen.binding.pinLockView, DmtSteps.wrong(otp));
        assertEquals("Invalid OTP", DmtSteps.dialogMessage());
        DmtSteps.ok();
        assertEquals("5000.00", DmtSteps.balance("AG1001"));

        DmtSteps.typeOnPad(otpScreen.binding.pinLockView, otp);
        ApiWait.until(() -> "Refunded".equals(DmtSteps.transaction("dmtybsor", "YT702").get("BankTransactionStatus").getAsString()));
        // 5810.00 is 5000.00 with 810.00 credited back by the refund.
        assertEquals("5810.00", DmtSteps.balance("AG1001"));
    }

    @Test
    public void agentEkycFromTheDrawerWithOtpAndFingerprint() {
        // The drawer's EKYC item is the agent's: its own ID is locked, the autofill brings the rest.
        EKYCSORActivity form = ekycFromDrawer("AG1001");
        assertEquals("AG1001", form.binding.tvInEditAgentID.getText().toString());
        assertFalse(form.binding.tvInEditAgentID.isEnabled());
        // The PAN arrives through the autofill reply and is waited on, while the locked agent ID
        // is already set when the form opens.
        ApiWait.until(() -> "ABCPP1234K".contentEquals(form.binding.tvInEditPanCardNo.getText()));
        assertEquals("9000000001", form.binding.tvInEditMobileNo.getText().toString());
        form.binding.tvInEditBirthDate.setText("10/02/1988");
        // Send OTP needs the birth date filled; the OTP row shows once the backend has issued the
        // AgentEKYC OTP for the agent's mobile.
        form.binding.btnSendOTP.performClick();
        ApiWait.until(() -> form.binding.llOTPContainer.getVisibility() == View.VISIBLE);
        String otp = TestBackend.otp("AgentEKYC", "9000000001");
        form.binding.etOTP.setText(DmtSteps.wrong(otp));
        form.binding.btnSubmitOTP.performClick();
        assertEquals("Invalid OTP", DmtSteps.dialogMessage());
        DmtSteps.ok();
        form.binding.etOTP.setText(otp);
        form.binding.btnSubmitOTP.performClick();

        // The Intent is kept to check the birth date it carries: the form's dd/MM/yyyy 10/02/1988
        // goes out as yyyy-MM-dd 1988-02-10.
        Intent toDetail = DmtSteps.next(form);
        EKYCSORDetailActivity detail = DmtSteps.open(EKYCSORDetailActivity.class, toDetail);
        assertEquals("1988-02-10", toDetail.getStringExtra("AgentDOB"));
        detail.binding.tvInEditAadharCardNoDMTYB.setText("999922223333");
        detail.binding.btnScanFinger.performClick();
        // The fingerprint completes the agent e-KYC: a success dialog, then the screen finishes
        // with RESULT_OK for its caller.
        DmtSteps.fingerprint(detail);
        assertEquals("Agent e-KYC completed successfully", DmtSteps.dialogMessage());
        DmtSteps.ok();
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The backend's first agentKyc record belongs to AG1001.
        assertEquals("AG1001", TestBackend.family("dmtybsor").getAsJsonArray("agentKyc").get(0).getAsJsonObject().get("AgentId").getAsString());
    }

    @Test
    public void agentWithoutAPanOnFileTypesItAndGetsTheEkycOtp() {
        // AG1004 has no PAN on file, so the field stays editable; with PAN, birth date and shop
        // name typed, the OTP is still issued for the autofilled mobile.
        EKYCSORActivity form = ekycFromDrawer("AG1004");
        ApiWait.until(() -> "9000000006".contentEquals(form.binding.tvInEditMobileNo.getText()));
        assertTrue(form.binding.tvInEditPanCardNo.isEnabled());
        form.binding.tvInEditPanCardNo.setText("DEFPN4567Q");
        form.binding.tvInEditBirthDate.setText("21/07/1992");
        form.binding.tvInEditShopName.setText("Neha Mobile Point");
        form.binding.btnSendOTP.performClick();
        ApiWait.until(() -> form.binding.llOTPContainer.getVisibility() == View.VISIBLE);
        assertNotNull(TestBackend.otp("AgentEKYC", "9000000006"));
    }

    /** The agent signed in, MainActivity's drawer EKYC item tapped; the EKYC form it opens. */
    private static EKYCSORActivity ekycFromDrawer(String kCode) {
        TestBackend.signIn(kCode);
        // The user type is stored as agent before MainActivity starts, so the screen is created
        // with that type already in the preferences.
        PreferenceManager.putUserType(Constant.AGENT);
        MainActivity main = DmtSteps.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The drawer's EKYC item starts the e-KYC form from the main screen.
        main.binding.tvEKYC.performClick();
        return DmtSteps.open(EKYCSORActivity.class, DmtSteps.next(main));
    }
}
