/*
 * Runs the loan-repayment screens of several corporates against the test backend, each flow as one
 * session of agent AG1001. The pattern is to fetch the dues or agent details, enter an amount and
 * mobile, pass the OTP screen and read the success receipt. Shared helpers do the repeated steps
 * in a fixed order: fetchDues before pay, and pay or a direct button tap before otpAndReceipt.
 * otpAndReceipt expects the OTP screen to be the next activity started. Amount limits come from
 * each screen and are answered by dialogs, which the tests dismiss before going on.
 */
package com.selbetix.ubercms_bc_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterModel;
import com.selbetix.ubercms_bc_sdk.utils.Globals;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The loan partners: Bajaj Finance customers and Bajaj Auto Finance (the aggregator's dues path),
 * L&T Microfinance employees (no fetch), Bajaj Finance agents on the bill-payment biller
 * (the biller's fields fetched once a day), and Bajaj Finance's own agents and loans (corporate 442).
 */
@RunWith(RobolectricTestRunner.class)
public class CmsLoanPartnersTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    /**
     * Main screen after sign-in, reassigned before each test; every corporate screen is opened
     * from its list.
     */
    private CmsScreen cms;

    @Before
    public void signIn() {
        cms = CmsSteps.signIn("AG1001");
    }

    @Test
    public void bajajCustomerAndAutoFinanceDuesArePaidWithTheOtp() {
        BajajFinanceCustomerScreen customer = CmsSteps.openCorporate(cms, "Bajaj Finance (customer)", BajajFinanceCustomerScreen.class);
        fetchDues(customer, "BFL40010001");
        // 4000 is above the upper limit the screen reports for this loan, so the next tap must
        // stop at the range dialog.
        this.<EditText>view(customer, R.id.amount).setText("4000");
        customer.findViewById(R.id.btn_next_for_initiate_payment).performClick();
        assertEquals("Amount should be between 1.0 and 3200.0", CmsSteps.dialogMessage());
        // Dismissed so the flow can go on with a valid amount on the same screen.
        ShadowDialog.getLatestDialog().dismiss();
        // 1200 lies within 1.0–3200.0, so pay reaches the OTP and success screens.
        String receipt = pay(customer, "1200");
        assertTrue(receipt, receipt.startsWith("You have Successfully deposited Rs.1,200 for Bajaj Finance (customer) on "));

        BajajAutoFinanceScreen auto = CmsSteps.openCorporate(cms, "Bajaj Auto Finance", BajajAutoFinanceScreen.class);
        // Same fetch helper, since this screen uses the same view ids for the loan field, the
        // mobile and the pay button.
        fetchDues(auto, "BAF19000001");
        receipt = pay(auto, "2100");
        assertTrue(receipt, receipt.startsWith("You have Successfully deposited Rs.2,100 for Bajaj Auto Finance on "));
        // Both payments come off one balance: 1200 + 2100 = 3300, and 5000 − 3300 = 1700, the same
        // starting 5000.00 the other tests imply.
        assertEquals("1700.00", TestBackend.user("AG1001").get("Balance").getAsString());
    }

    @Test
    public void bajajCustomerAmountOfALoneDecimalPointIsRefused() {
        BajajFinanceCustomerScreen customer = CmsSteps.openCorporate(cms, "Bajaj Finance (customer)", BajajFinanceCustomerScreen.class);
        fetchDues(customer, "BFL40010001");
        // A bare point is text that holds no number; the screen must answer with its own
        // validation dialog.
        this.<EditText>view(customer, R.id.amount).setText(".");
        customer.findViewById(R.id.btn_next_for_initiate_payment).performClick();
        assertEquals("Enter a valid amount", CmsSteps.dialogMessage());
    }

    @Test
    public void bajajAutoFinancePayButtonHidesWhenTheMobileIsEdited() {
        BajajAutoFinanceScreen auto = CmsSteps.openCorporate(cms, "Bajaj Auto Finance", BajajAutoFinanceScreen.class);
        fetchDues(auto, "BAF19000001");
        // Differs in its last digit from the mobile that fetchDues entered; the edit alone, with
        // no tap, must set the pay button to GONE.
        this.<EditText>view(auto, R.id.mobile_number_for_otp).setText("9812345679");
        assertEquals(View.GONE, auto.findViewById(R.id.btn_next_for_initiate_payment).getVisibility());
    }

    @Test
    public void lntMicrofinanceEmployeeDepositsTheDaysCollection() {
        LntMicroFinanceScreen s = CmsSteps.openCorporate(cms, "L&T Microfinance", LntMicroFinanceScreen.class);
        ViewGroup form = s.findViewById(R.id.linearLayoutContainer);
        // The search field is added to the container only after the screen's own request, so the
        // test waits until an EditText is there.
        ApiWait.until(() -> field(form) != null);
        field(form).setText("LTM1001");
        this.<EditText>view(s, R.id.mobile_number_for_otp).setText("9812345678");
        String receipt = pay(s, "4000");
        assertTrue(receipt, receipt.startsWith("You have Successfully deposited Rs.4,000 for L&T Microfinance on "));
        // 5000 − 4000 = 1000.
        assertEquals("1000.00", TestBackend.user("AG1001").get("Balance").getAsString());
    }

    @Test
    public void bajajAvenueAgentPaysAfterTheDailyBillerFetch() {
        BajajAgentScreen s = CmsSteps.openCorporate(cms, "Bajaj Finance (Avenue agent)", BajajAgentScreen.class);
        ViewGroup form = s.findViewById(R.id.container);
        field(form).setText("BAV5001");
        this.<EditText>view(s, R.id.mobile_number).setText("9812345678");
        s.findViewById(R.id.next_step_btn).performClick();
        // The agency name appears only once the request from the next-step tap has answered, so
        // the test polls for it before choosing yes.
        ApiWait.until(() -> "Shree Ganesh Agency".equals(this.<TextView>view(s, R.id.tv_agency_name).getText().toString()));
        s.findViewById(R.id.rb_agent_yes).performClick();
        this.<EditText>view(s, R.id.et_amount).setText("2500");
        // This tap leads to the OTP screen, which otpAndReceipt takes as the next activity
        // started.
        s.findViewById(R.id.next_final_btn).performClick();
        String receipt = otpAndReceipt(s);
        assertTrue(receipt, receipt.startsWith("You have Successfully deposited Rs.2,500 for Bajaj Finance (Avenue agent) on "));
        // 5000 − 2500 = 2500.
        assertEquals("2500.00", TestBackend.user("AG1001").get("Balance").getAsString());

        // Fetched today already: the second tap opens the screen at once, without a request.
        ListView list = cms.findViewById(R.id.lv_corporates);
        // Clicks each row whose corporate name matches, reading the name from the row's model
        // rather than from its view.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("Bajaj Finance (Avenue agent)".equals(((CorporateMasterModel) list.getAdapter().getItem(i)).getSuperMerchantName())) {
                list.performItemClick(null, i, i);
            }
        }
        // openCorporate already took the first started intent, so this one comes from the second
        // tap and must name the agent screen class.
        Intent again = shadowOf(cms).getNextStartedActivity();
        assertEquals(BajajAgentScreen.class.getName(), again.getComponent().getClassName());
    }

    @Test
    public void bajajAgentAndLoanCustomerPayWithTheOtp() {
        CmsBajajAgentScreen s = CmsSteps.openCorporate(cms, "Bajaj Finance", CmsBajajAgentScreen.class);
        this.<EditText>view(s, R.id.et_agency_id).setText("BJA4201");
        s.findViewById(R.id.iv_go_agent).performClick();
        // The amount and mobile block stays hidden until the agency lookup answers.
        ApiWait.until(() -> s.findViewById(R.id.layout_amount_mobile).getVisibility() == View.VISIBLE);
        // The agency details come back as one line: the name, a dash and the agency id.
        assertEquals("Sai Collections - BJA4201", this.<TextView>view(s, R.id.tv_agency_name).getText().toString());
        this.<EditText>view(s, R.id.et_amount).setText("2000");
        this.<EditText>view(s, R.id.et_mobile).setText("9812345678");
        s.findViewById(R.id.btn_next).performClick();
        String receipt = otpAndReceipt(s);
        // This corporate's receipt has its own wording, with the amount printed as a decimal
        // rather than grouped as on the other screens.
        assertTrue(receipt, receipt.startsWith("Dear Customer, Rs. 2000.0 has been deposited on "));

        // A customer's loan: its overdue amount and registered mobile are offered, the OTP screen shows the agreement.
        CmsBajajAgentScreen c = CmsSteps.openCorporate(cms, "Bajaj Finance", CmsBajajAgentScreen.class);
        c.findViewById(R.id.rb_customer).performClick();
        this.<EditText>view(c, R.id.et_loan_id).setText("BFL44200001");
        c.findViewById(R.id.iv_go_loan).performClick();
        ApiWait.until(() -> c.findViewById(R.id.layout_amount_mobile).getVisibility() == View.VISIBLE);
        // The loan lookup fills the amount field with the amount due.
        assertEquals("1800", this.<EditText>view(c, R.id.et_amount).getText().toString());
        this.<EditText>view(c, R.id.et_amount).setText("2500");
        c.findViewById(R.id.btn_next).performClick();
        // 2500 is above the 1800 offered, so the range dialog appears.
        assertEquals("Amount must be between 1 and the amount due", CmsSteps.dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        this.<EditText>view(c, R.id.et_amount).setText("1000");
        c.findViewById(R.id.btn_next).performClick();
        // Opens only with an amount within the due amount: 1000 ≤ 1800.
        CmsOtpScreen otp = CmsSteps.open(CmsOtpScreen.class, CmsSteps.nextStarted(c));
        assertEquals("Kiran Desai", this.<TextView>view(otp, R.id.tv_cust_name).getText().toString());
        // Globals.fingpayTransactionId is read only after the OTP screen is open; TestBackend.otp
        // gives the OTP for "CMS" and that id.
        this.<EditText>view(otp, R.id.et_otp).setText(TestBackend.otp("CMS", Globals.fingpayTransactionId));
        otp.findViewById(R.id.btn_collect).performClick();
        CmsSteps.open(CmsSuccessScreen.class, CmsSteps.nextStarted(otp));
        // 5000 − 2000 − 1000 = 2000 for the two payments of this test.
        assertEquals("2000.00", TestBackend.user("AG1001").get("Balance").getAsString());
    }

    /**
     * Generic lookup: the caller picks the view type with a type witness, as in
     * this.<EditText>view(...), so a call can be chained without a cast.
     */
    private <V extends View> V view(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Enters the loan number and the mobile, fetches the dues and waits for the pay button. */
    private void fetchDues(Activity s, String loanNo) {
        ViewGroup form = s.findViewById(R.id.linearLayoutContainer);
        // The search field is built after the screen's corporate data arrives, so the test waits
        // for it before typing.
        ApiWait.until(() -> field(form) != null);
        field(form).setText(loanNo);
        this.<EditText>view(s, R.id.mobile_number_for_otp).setText("9812345678");
        // Sends the loan number and the mobile to fetch the dues.
        s.findViewById(R.id.btn_next).performClick();
        View pay = s.findViewById(R.id.btn_next_for_initiate_payment);
        // Both the pay button and the amount block must be showing; pay assumes both are there.
        ApiWait.until(() -> pay.getVisibility() == View.VISIBLE && s.findViewById(R.id.amount_layout).getVisibility() == View.VISIBLE);
    }

    /** Enters the amount, starts the payment and returns the receipt text. */
    private String pay(Activity s, String amount) {
        this.<EditText>view(s, R.id.amount).setText(amount);
        // The amount is set before the tap; the tap starts the OTP screen that otpAndReceipt then
        // opens.
        s.findViewById(R.id.btn_next_for_initiate_payment).performClick();
        return otpAndReceipt(s);
    }

    /** Enters the OTP written to the log on the OTP screen and returns the receipt text. */
    private String otpAndReceipt(Activity s) {
        // The OTP screen must be the next activity the given screen started; any other pending
        // intent would be opened instead.
        CmsOtpScreen otp = CmsSteps.open(CmsOtpScreen.class, CmsSteps.nextStarted(s));
        // Read after the OTP screen opens, so the transaction id belongs to this payment.
        this.<EditText>view(otp, R.id.et_otp).setText(TestBackend.otp("CMS", Globals.fingpayTransactionId));
        otp.findViewById(R.id.btn_collect).performClick();
        CmsSuccessScreen done = CmsSteps.open(CmsSuccessScreen.class, CmsSteps.nextStarted(otp));
        return this.<TextView>view(done, R.id.tv_status_msg).getText().toString();
    }

    private static EditText field(ViewGroup form) {
        // Only direct children count, and the first EditText found is returned.
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof EditText) return (EditText) form.getChildAt(i);
        }
        // null while the form is still empty, which is what the ApiWait callers poll on.
        return null;
    }
}
