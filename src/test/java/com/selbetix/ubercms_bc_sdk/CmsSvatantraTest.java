/*
 * Tests the Svatantra screen on three cases: an agent drop found by token, a group's customers
 * paid together, and a lone "." refused as one customer's amount. @Before signs in and opens the
 * screen for each test. openGroup, used by the last two tests, looks up the group by SFO code and
 * group id, waits for its name, confirms it and opens the customer screen. otpAndReceipt finishes
 * a payment with the OTP TestBackend logged for Globals.fingpayTransactionId and returns the
 * receipt.
 */
package com.selbetix.ubercms_bc_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;
import com.selbetix.ubercms_bc_sdk.utils.Globals;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Svatantra: an agent's drop by token, and a group's customers by SFO code and group id. */
@RunWith(RobolectricTestRunner.class)
public class CmsSvatantraTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    private CmsSvatantraNewScreen s;

    @Before
    public void open() {
        CmsScreen cms = CmsSteps.signIn("AG1001");
        s = CmsSteps.openCorporate(cms, "Svatantra Microfin", CmsSvatantraNewScreen.class);
    }

    @Test
    public void agentDropsTheTokensAmountWithTheOtp() {
        this.<RadioButton>view(s, R.id.rb_agent).setChecked(true);
        this.<EditText>view(s, R.id.et_token_id).setText("TK9001");
        s.findViewById(R.id.iv_go_agent).performClick();
        // The token lookup answers asynchronously. Once it does, the amount appears formatted with
        // a thousands separator.
        ApiWait.until(() -> "3,000".equals(this.<TextView>view(s, R.id.tv_amt_agent).getText().toString()));
        this.<RadioButton>view(s, R.id.rb_amt_yes).setChecked(true);
        this.<EditText>view(s, R.id.et_mobile).setText("9812345678");
        s.findViewById(R.id.btn_next_agent).performClick();
        String receipt = otpAndReceipt(s);
        assertTrue(receipt, receipt.contains("Rs.3,000"));
        // 5000.00 less the 3000 drop leaves 2000.00.
        assertEquals("2000.00", TestBackend.user("AG1001").get("Balance").getAsString());
    }

    @Test
    public void groupCustomersDuesArePaidTogether() {
        CmsSvatantraCustNewScreen group = openGroup();
        assertEquals(2, this.<ListView>view(group, R.id.lv_customers).getAdapter().getCount());
        // The amount field holds the group's total, 1500.00, for the two listed customers.
        assertEquals("1500.00", this.<EditText>view(group, R.id.et_amount).getText().toString());
        this.<EditText>view(group, R.id.et_mobile).setText("9812345678");
        group.findViewById(R.id.btn_collect).performClick();
        String receipt = otpAndReceipt(group);
        assertTrue(receipt, receipt.contains("Rs.1,500"));
        // 5000.00 less 1500 leaves 3500.00.
        assertEquals("3500.00", TestBackend.user("AG1001").get("Balance").getAsString());
    }

    /** Looks up group G2001 of SFO101, confirms it and opens its customers. */
    private CmsSvatantraCustNewScreen openGroup() {
        this.<RadioButton>view(s, R.id.rb_customer).setChecked(true);
        this.<EditText>view(s, R.id.et_sfo).setText("SFO101");
        this.<EditText>view(s, R.id.et_grp_id).setText("G2001");
        s.findViewById(R.id.btn_go).performClick();
        // Indore in the group-name field marks the lookup's answer, and the confirmation and Next
        // are set only after it.
        ApiWait.until(() -> "Indore".equals(this.<TextView>view(s, R.id.tv_grp_name).getText().toString()));
        this.<RadioButton>view(s, R.id.rb_grp_yes).setChecked(true);
        s.findViewById(R.id.btn_next).performClick();
        return CmsSteps.open(CmsSvatantraCustNewScreen.class, CmsSteps.nextStarted(s));
    }

    @Test
    public void aLoneDecimalPointInACustomersAmountIsRefused() {
        CmsSvatantraCustNewScreen group = openGroup();
        ListView customers = group.findViewById(R.id.lv_customers);
        // Tapping the first customer's amount opens the amount popup on the group screen.
        customers.getAdapter().getView(0, null, customers).findViewById(R.id.tv_amount_child).performClick();
        this.<EditText>view(group, R.id.et_deposit_amount).setText(".");
        group.findViewById(R.id.btn_save).performClick();
        assertEquals(group.getString(R.string.valid_amount), this.<TextView>view(group, R.id.tv_error).getText().toString());
        // After Save the error is shown and the popup stays open.
        assertEquals(View.VISIBLE, group.findViewById(R.id.layout_amount_svat_popup).getVisibility());
    }

    /**
     * Returns the view as the type the caller names. A wrong type fails with ClassCastException at
     * the call site.
     */
    private <V extends View> V view(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * The next start from the given screen must be the OTP screen. Globals.fingpayTransactionId
     * must hold the current drop's id, because the OTP is looked up by it.
     */
    private String otpAndReceipt(Activity from) {
        CmsOtpScreen otp = CmsSteps.open(CmsOtpScreen.class, CmsSteps.nextStarted(from));
        this.<EditText>view(otp, R.id.et_otp).setText(TestBackend.otp("CMS", Globals.fingpayTransactionId));
        otp.findViewById(R.id.btn_collect).performClick();
        CmsSuccessScreen done = CmsSteps.open(CmsSuccessScreen.class, CmsSteps.nextStarted(otp));
        return this.<TextView>view(done, R.id.tv_status_msg).getText().toString();
    }
}
