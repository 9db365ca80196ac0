/*
 * Drives the ISU money-transfer screens under Robolectric against the test backend, end to end.
 * Each test signs an agent in and fills views through the screens' bindings. It then waits with
 * ApiWait for the asynchronous server replies before checking both what the screen shows and the
 * backend's JSON books (agents, beneficiaries, transactions, balances). Screens are chained by
 * taking the Intent each one starts with DmtSteps.next and opening it with DmtSteps.open.
 * loginWithOtp, dashboard and historyOf are helpers the tests reuse as starting points.
 */
package com.obvoria.dmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.obvoria.R;
import com.obvoria.dmtiserveu.AddBeneDMTISUActivity;
import com.obvoria.dmtiserveu.AgentRegistrationDMTISUActivity;
import com.obvoria.dmtiserveu.CustomerRegisterDMTISUActivity;
import com.obvoria.dmtiserveu.DashboardDMTISUActivity;
import com.obvoria.dmtiserveu.LoginDMTISUActivity;
import com.obvoria.dmtiserveu.OTPVerifyDMTISUActivity;
import com.obvoria.dmtiserveu.RelatedTransactionDMTISUActivity;
import com.obvoria.dmtiserveu.TransHistoryDMTISUActivity;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;
import com.obvoria.utils.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

/** DMT ISU: agent registration, sender OTP login and registration, beneficiaries, transfer, history. */
@RunWith(RobolectricTestRunner.class)
public class DmtIsuTest {

    /**
     * The backend rule is a field so JUnit applies it around every test method.
     */
    @Rule
    public final StandInRule backend = new StandInRule();

    @Test
    public void agentRegistersFromTheAutofilledForm() {
        TestBackend.signIn("AG1002");
        AgentRegistrationDMTISUActivity form = DmtSteps.start(AgentRegistrationDMTISUActivity.class, null);
        // The form asks the server for the agent's details on start; the PAN field filling in
        // shows that reply has arrived, so the rest of the form can be completed.
        ApiWait.until(() -> "BCDPS2345L".contentEquals(form.binding.tvInEditPanCardNo.getText()));
        form.binding.tvInEditDOB.setText("10/02/1990");
        // Ticking this copies the shop address into the address fields, so no address is typed
        // here.
        form.binding.cbSameShopAddress.setChecked(true);
        form.binding.btnSubmit.performClick();
        assertEquals("Agent registration successful", DmtSteps.dialogMessage());
        DmtSteps.ok();
        // After the success dialog the form moves on to the sender login, which proves
        // registration leads straight into the normal flow.
        DmtSteps.open(LoginDMTISUActivity.class, DmtSteps.next(form));
        // The newly registered agent code is expected as the second entry of the provider's agents
        // list on the server.
        assertEquals("AG1002", TestBackend.family("dmtisu").getAsJsonArray("agents").get(1).getAsString());
    }

    /** Types the mobile, asks for the OTP the login needs and enters what the server sent. */
    private static LoginDMTISUActivity loginWithOtp(String mobile) {
        LoginDMTISUActivity login = DmtSteps.start(LoginDMTISUActivity.class, null);
        login.binding.tvInEditMobileNo.setText(mobile);   // the tenth digit starts the login
        DmtSteps.ok();   // "not registered / verify" dialog: yes, send the OTP
        ApiWait.until(() -> login.binding.llVerifyOTPContainer.getVisibility() == View.VISIBLE);
        String otp = TestBackend.otp("DMTISU-Login", mobile);

        // wrong() bumps only the last digit modulo 10, for example 4821 becomes 4822 and 9 becomes
        // 0, so the code keeps its length and is rejected only for its value.
        login.binding.tvInEditEnterOTP.setText(DmtSteps.wrong(otp));
        login.binding.btnVerifyOTP.performClick();
        assertEquals("Invalid OTP", DmtSteps.dialogMessage());
        DmtSteps.ok();

        // After the rejected attempt the same field takes the real code, showing one wrong entry
        // does not block a retry.
        login.binding.tvInEditEnterOTP.setText(otp);
        login.binding.btnVerifyOTP.performClick();
        // Returns right after the verify click; callers use DmtSteps.next to wait for the screen
        // the login opens.
        return login;
    }

    @Test
    public void newSenderVerifiesTheMobileRegistersAndLogsIn() {
        TestBackend.signIn("AG1001");
        LoginDMTISUActivity login = loginWithOtp("9876500002");
        // The Intent is kept because the login started registration for a result and must get it
        // back through this same Intent.
        Intent toRegister = DmtSteps.next(login);
        CustomerRegisterDMTISUActivity reg = DmtSteps.open(CustomerRegisterDMTISUActivity.class, toRegister);
        reg.binding.tvInEditName.setText("Farhan Ali");
        reg.binding.tvInEditMobileNo.setText("9876500002");
        reg.binding.tvInEditAddress.setText("9 Fort Street");
        reg.binding.tvInEditPinCode.setText("400001");
        reg.binding.tvInEditState.setText("Maharashtra");
        reg.binding.tvInEditCity.setText("Mumbai");
        reg.binding.btnProceed.performClick();
        assertEquals("Customer registered successfully", DmtSteps.dialogMessage());
        DmtSteps.ok();
        // A successful registration closes its own screen once the dialog is acknowledged.
        assertTrue(reg.isFinishing());

        // Robolectric does not deliver the finished screen's result by itself, so RESULT_OK is
        // handed to the login, which then opens the dashboard.
        shadowOf(login).receiveResult(toRegister, Activity.RESULT_OK, null);
        DashboardDMTISUActivity dash = DmtSteps.open(DashboardDMTISUActivity.class, DmtSteps.next(login));
        // A non-null adapter means the beneficiary list request has been answered.
        ApiWait.until(() -> dash.binding.lvBeneficiary.getAdapter() != null);
    }

    private static DashboardDMTISUActivity dashboard() {
        // This sender mobile is expected to exist on the server with at least one beneficiary and
        // earlier transfers.
        LoginDMTISUActivity login = loginWithOtp("9812345671");
        DashboardDMTISUActivity dash = DmtSteps.open(DashboardDMTISUActivity.class, DmtSteps.next(login));
        // Blocks until the beneficiary list has at least one row, so callers can tap row 0 at
        // once.
        DmtSteps.row(dash.binding.lvBeneficiary, 0);
        return dash;
    }

    @Test
    public void addBeneficiaryAndVerifyItWithTheBank() {
        TestBackend.signIn("AG1001");
        DashboardDMTISUActivity dash = dashboard();
        dash.binding.fabAdd.performClick();
        AddBeneDMTISUActivity add = DmtSteps.open(AddBeneDMTISUActivity.class, DmtSteps.next(dash));
        add.binding.tvInEditBeneName.setText("Rahul Sharma");
        add.binding.tvInEditBeneMobileNo.setText("9898000001");
        add.binding.tvInEditAccNo.setText("50100012345678");
        add.binding.tvInEditBankName.setText("HDFC Bank");
        add.binding.tvInEditIFSCCode.setText("HDFC0000001");
        // With bank verification ticked, registration also runs a bank check, whose account-holder
        // name replaces the typed one and whose charge is taken from the agent.
        add.binding.cbVeryBank.setChecked(true);
        add.binding.btnRegister.performClick();
        // The screen finishes only after the server has saved the beneficiary, so the server
        // checks below see the new entry.
        ApiWait.until(add::isFinishing);

        // The new beneficiary is expected after the one the sender already had, at index 1.
        JsonObject bene = TestBackend.family("dmtisu").getAsJsonArray("beneficiaries").get(1).getAsJsonObject();
        assertEquals("true", bene.get("IsVerifiedFromBank").getAsString());
        assertEquals("RAHUL SHARMA", bene.get("BeneficiaryBankName").getAsString());
        // The refund test reads 5000.00 before any change, so this balance is that start less a
        // 3.00 verification charge.
        assertEquals("4997.00", DmtSteps.balance("AG1001"));
    }

    @Test
    public void sendMoneyShowsTheReceiptAndLandsInHistory() {
        TestBackend.signIn("AG1001");
        DashboardDMTISUActivity dash = dashboard();
        // The row view drawn by the adapter is passed as the clicked view; the click opens the
        // beneficiary dialog with its send-money button.
        dash.binding.lvBeneficiary.performItemClick(DmtSteps.row(dash.binding.lvBeneficiary, 0), 0, 0);
        DmtSteps.tapInDialog(R.id.btnSendMoney);
        ((TextInputEditText) DmtSteps.dialog().findViewById(R.id.tvInEditAmount)).setText("2000");
        ((TextInputEditText) DmtSteps.dialog().findViewById(R.id.tvInEditConfirmAmount)).setText("2000");
        // Amount and confirmation must match for the payment to be sent.
        DmtSteps.tapInDialog(R.id.btnPayNow);
        assertEquals("Transaction pending", DmtSteps.dialogMessage());   // the bank settles this account later
        assertEquals("2980.00", DmtSteps.balance("AG1001"));   // 2000 + 20 charge

        TransHistoryDMTISUActivity history = DmtSteps.start(TransHistoryDMTISUActivity.class, null);
        history.binding.includeViewTransRadioHistory.rbtnMobileNo.setChecked(true);
        history.binding.includeViewTransRadioHistory.tvInEditMobileNo.setText("9812345671");
        history.binding.includeViewTransRadioHistory.ivSearch.performClick();
        // The sender's search returns three transfers, the one just made among them.
        ApiWait.until(() -> history.adapter.getCount() == 3);
        // Row 0 holds the transfer just made, so the list shows the newest first.
        assertEquals("2000.00", history.adapter.getItem(0).getAmount());
        assertEquals("Pending", history.adapter.getItem(0).getBankTransactionStatus());
    }

    private static TransHistoryDMTISUActivity historyOf(String clientId) {
        TransHistoryDMTISUActivity history = DmtSteps.start(TransHistoryDMTISUActivity.class, null);
        history.binding.includeViewTransRadioHistory.rbtnTransId.setChecked(true);
        history.binding.includeViewTransRadioHistory.tvInEditTransID.setText(clientId);
        history.binding.includeViewTransRadioHistory.ivSearch.performClick();
        // Waits until the search has answered with at least one row.
        DmtSteps.row(history.binding.lvTransHistory, 0);
        return history;
    }

    @Test
    public void pendingTransferIsSettledByUpdateStatus() {
        TestBackend.signIn("AG1001");
        TransHistoryDMTISUActivity history = historyOf("IT601");
        // Update status on a pending transfer asks for confirmation in a custom dialog before the
        // server is queried.
        DmtSteps.row(history.binding.lvTransHistory, 0).findViewById(R.id.btnUpdateStatus).performClick();
        DmtSteps.tapInDialog(R.id.btnYes);
        assertEquals("Transaction status: Success", DmtSteps.dialogMessage());
        // The list is reloaded after the status check, so row 0 picks up the settled status.
        ApiWait.until(() -> "Success".equals(history.adapter.getItem(0).getBankTransactionStatus()));
    }

    @Test
    public void failedTransferIsRefundedWithTheSendersOtpOnly() {
        TestBackend.signIn("AG1001");
        TransHistoryDMTISUActivity history = historyOf("IT602");
        DmtSteps.row(history.binding.lvTransHistory, 0).findViewById(R.id.btnUpdateStatus).performClick();
        DmtSteps.tapInDialog(R.id.btnYes);
        // A failed transfer is not refunded at once; the status check opens the OTP screen, and
        // the refund waits on that code.
        OTPVerifyDMTISUActivity otpScreen = DmtSteps.open(OTPVerifyDMTISUActivity.class, DmtSteps.next(history));
        // The refund OTP goes to the sender's mobile, not the agent's, and is issued after the OTP
        // screen opens, hence the wait.
        ApiWait.until(() -> TestBackend.otp("DMTISU-Refund", "9812345671") != null);
        String otp = TestBackend.otp("DMTISU-Refund", "9812345671");

        // The PIN pad submits by itself once the code is complete, so no verify button is pressed.
        DmtSteps.typeOnPad(otpScreen.binding.pinLockView, DmtSteps.wrong(otp));
        assertEquals("Invalid OTP", DmtSteps.dialogMessage());
        DmtSteps.ok();
        // A wrong code must leave the agent's balance untouched.
        assertEquals("5000.00", DmtSteps.balance("AG1001"));

        DmtSteps.typeOnPad(otpScreen.binding.pinLockView, otp);
        ApiWait.until(() -> "Refunded".equals(DmtSteps.transaction("dmtisu", "IT602").get("BankTransactionStatus").getAsString()));
        // 5810.00 less the 5000.00 read before shows 810.00 credited back once the refund is
        // booked.
        assertEquals("5810.00", DmtSteps.balance("AG1001"));
    }

    @Test
    public void historyReceiptPrintsOnTheChosenBluetoothPrinter() throws Exception {
        // Without BLUETOOTH_CONNECT the app may not list the bonded devices, so the printer would
        // never be found.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("RPP02N");
        // BluetoothClass has no public constructor, so it is built from a Parcel that holds the
        // class value.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(0x680); // imaging / printer
        // The Parcel must be rewound before it is read back.
        parcel.setDataPosition(0);
        shadowOf(printer).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(parcel));
        // The printer is the only bonded device the app will see.
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // Bytes the app writes to the printer's RFCOMM socket can be read back from this stream.
        InputStream printed = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
        // The app picks the printer by this stored name, which matches the name given to the
        // device above.
        PreferenceManager.putSelectedPTRName("RPP02N");

        TestBackend.signIn("AG1001");
        TransHistoryDMTISUActivity history = historyOf("IT601");
        DmtSteps.row(history.binding.lvTransHistory, 0).findViewById(R.id.btnPrintReceipt).performClick();
        StringBuilder text = new StringBuilder();
        // The receipt may arrive in several writes, so each round drains what is available and
        // appends it until the customer-copy marker is seen.
        ApiWait.until(() -> {
            try {
                byte[] chunk = new byte[printed.available()];
                printed.read(chunk);
                // ISO-8859-1 maps each byte to exactly one char, so a chunk boundary can never
                // split or garble a character.
                text.append(new String(chunk, StandardCharsets.ISO_8859_1));
            } catch (java.io.IOException e) {
                // The lambda may not throw a checked exception, so a read failure is turned into a
                // test failure.
                throw new AssertionError(e);
            }
            return text.toString().contains("****Customer Copy****");
        });
        assertTrue(text.toString(), text.toString().contains("MOS Transaction ID: IT601"));
        // Status and amount must be consecutive receipt lines, joined by a newline.
        assertTrue(text.toString(), text.toString().contains("Status: Pending\nAmount: INR 1500"));
    }

    @Test
    public void relatedTransactionsListThePartsOfOnePayment() {
        TestBackend.signIn("AG1001");
        // The related-transactions screen takes the payment's client transaction id as its
        // transactionId extra.
        RelatedTransactionDMTISUActivity related = DmtSteps.start(RelatedTransactionDMTISUActivity.class,
                new Intent().putExtra("transactionId", "IT602"));
        // IT602 is expected to have exactly one related part.
        ApiWait.until(() -> related.binding.lvTransHistory.getAdapter() != null && related.binding.lvTransHistory.getAdapter().getCount() == 1);
    }
}
