/*
 * Exercises the Samasta branch screen on three paths: an employee's drop found by member id, a
 * customer's deposit token, and a centre's loans ticked one by one. @Before signs in afresh and
 * opens the screen for each test, and keeps cms so that a test can open the corporate again. Each
 * path ends in otpAndReceipt, which opens the OTP screen, types the OTP TestBackend logged for the
 * current Globals.fingpayTransactionId and returns the success screen's receipt text. Balances are
 * checked as 5000.00 less the amount paid.
 */
package com.selbetix.ubercms_bc_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;
import com.selbetix.ubercms_bc_sdk.utils.Globals;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Samasta (the customer-flag branch screen): an employee's drop, a customer's deposit token, a centre's ticked loans. */
@RunWith(RobolectricTestRunner.class)
public class CmsSamastaTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    private CmsScreen cms;
    private CmsSamastaBranchScreen s;

    @Before
    public void open() {
        cms = CmsSteps.signIn("AG1001");
        s = CmsSteps.openCorporate(cms, "Samasta Microfinance", CmsSamastaBranchScreen.class);
    }

    @Test
    public void employeeDropIsPaidWithTheOtp() {
        this.<RadioButton>view(s, R.id.rb_agent).setChecked(true);
        this.<EditText>view(s, R.id.et_member_id).setText("SM7001");
        s.findViewById(R.id.iv_go).performClick();
        // The member lookup after iv_go answers asynchronously. The employee's name showing marks
        // its answer, and the fields below are set only after it.
        ApiWait.until(() -> "Rekha Pillai".equals(this.<TextView>view(s, R.id.tv_employee_name).getText().toString()));
        this.<RadioButton>view(s, R.id.rb_agent_yes).setChecked(true);
        this.<EditText>view(s, R.id.et_amount).setText("800");
        this.<EditText>view(s, R.id.et_mobile).setText("9812345678");
        s.findViewById(R.id.btn_next).performClick();
        String receipt = otpAndReceipt(s);
        assertTrue(receipt, receipt.contains("Rs.800"));
        // 5000.00 less the 800 drop leaves 4200.00.
        assertEquals("4200.00", TestBackend.user("AG1001").get("Balance").getAsString());
    }

    @Test
    public void customerTokenIsDepositedOnce() {
        this.<RadioButton>view(s, R.id.rb_customer).setChecked(true);
        this.<RadioButton>view(s, R.id.rb_token).setChecked(true);
        this.<EditText>view(s, R.id.et_token_id).setText("ST3001");
        s.findViewById(R.id.iv_go_token).performClick();
        // The token lookup fills in the branch id, so NGP01 showing means the token was found.
        ApiWait.until(() -> "NGP01".equals(this.<TextView>view(s, R.id.tv_branch_id_token).getText().toString()));
        this.<EditText>view(s, R.id.et_mobile_customer).setText("9812345678");
        s.findViewById(R.id.btn_next).performClick();
        String receipt = otpAndReceipt(s);
        assertTrue(receipt, receipt.contains("Rs.1,250"));
        // The receipt groups thousands (Rs.1,250) while the balance has no separator: 5000.00 -
        // 1250 = 3750.00.
        assertEquals("3750.00", TestBackend.user("AG1001").get("Balance").getAsString());

        // The deposited token is not offered again.
        CmsSamastaBranchScreen again = CmsSteps.openCorporate(cms, "Samasta Microfinance", CmsSamastaBranchScreen.class);
        // A second screen from the same sign-in. The lookup of the spent token now ends in an
        // error dialog rather than a branch id.
        this.<RadioButton>view(again, R.id.rb_customer).setChecked(true);
        this.<RadioButton>view(again, R.id.rb_token).setChecked(true);
        this.<EditText>view(again, R.id.et_token_id).setText("ST3001");
        again.findViewById(R.id.iv_go_token).performClick();
        assertEquals("Token ST3001 is already deposited", CmsSteps.dialogMessage());
    }

    @Test
    public void tickedCentreLoansArePaidWithTheOtp() {
        this.<RadioButton>view(s, R.id.rb_customer).setChecked(true);
        this.<RadioButton>view(s, R.id.rb_center).setChecked(true);
        this.<EditText>view(s, R.id.et_branch_id).setText("NGP01");
        this.<EditText>view(s, R.id.et_center_number).setText("C501");
        // With the branch and the centre entered, Next opens the centre screen that lists that
        // centre's loans.
        s.findViewById(R.id.btn_next).performClick();
        CmsSamastaCenterScreen centre = CmsSteps.open(CmsSamastaCenterScreen.class, CmsSteps.nextStarted(s));
        ListView loans = centre.findViewById(R.id.lv_centers);
        assertEquals(2, loans.getAdapter().getCount());
        // getView(1, null, loans) builds the second row afresh from the adapter. Ticking its box
        // changes the screen's total, as the next check shows.
        View meera = loans.getAdapter().getView(1, null, loans);
        assertEquals("Meera Shinde", ((TextView) meera.findViewById(R.id.tv_customer_name)).getText().toString());
        ((CheckBox) meera.findViewById(R.id.cb_center)).setChecked(true);
        // Only the ticked loan counts. The total is Rs. 900.00, Meera Shinde's amount, and the
        // first loan is left out.
        assertEquals("Rs. 900.00", this.<TextView>view(centre, R.id.tv_total_amount).getText().toString());
        this.<EditText>view(centre, R.id.et_mobile).setText("9812345678");
        centre.findViewById(R.id.btn_next).performClick();
        String receipt = otpAndReceipt(centre);
        assertTrue(receipt, receipt.contains("Rs.900"));
        assertEquals("4100.00", TestBackend.user("AG1001").get("Balance").getAsString());
        JsonArray centreLoans = TestBackend.family("cmsPartners").getAsJsonArray("samastaCentres").get(0).getAsJsonObject().getAsJsonArray("loans");
        // After payment the unticked first loan keeps 700.00, and the paid second loan drops to
        // 0.00.
        assertEquals("700.00", centreLoans.get(0).getAsJsonObject().get("totalAmount").getAsString());
        assertEquals("0.00", centreLoans.get(1).getAsJsonObject().get("totalAmount").getAsString());
    }

    /**
     * Returns the view as whatever type the caller names. A wrong type fails with
     * ClassCastException at the call site, and a missing id gives null.
     */
    private <V extends View> V view(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Needs the flow's next start to be the generic OTP screen, and Globals.fingpayTransactionId
     * to hold the drop's id, because the OTP is fetched from the backend by that id.
     */
    private String otpAndReceipt(Activity from) {
        CmsOtpScreen otp = CmsSteps.open(CmsOtpScreen.class, CmsSteps.nextStarted(from));
        this.<EditText>view(otp, R.id.et_otp).setText(TestBackend.otp("CMS", Globals.fingpayTransactionId));
        otp.findViewById(R.id.btn_collect).performClick();
        CmsSuccessScreen done = CmsSteps.open(CmsSuccessScreen.class, CmsSteps.nextStarted(otp));
        return this.<TextView>view(done, R.id.tv_status_msg).getText().toString();
    }
}
