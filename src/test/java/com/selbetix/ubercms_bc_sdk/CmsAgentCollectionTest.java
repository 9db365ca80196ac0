/*
 * Walks the partner collection screens as a user would and checks the opening text of each receipt
 * and the agent's balance. lookUp, employeeCollection and chooseMember fill in the screen and wait
 * for the lookup reply. pay then sets the amount, submits, opens the OTP screen from the started
 * intent, enters the OTP that TestBackend holds for the transaction id in Globals, and returns the
 * success text. Tests that pay more than once use the same signed-in agent, so the final balance
 * reflects every payment made in that test.
 */
package com.selbetix.ubercms_bc_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;
import com.selbetix.ubercms_bc_sdk.utils.Globals;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The agent collection path (Muthoot, Amul, Mahindra, Hero; the employees of Satya and Midland): look the partner's agent up by code, confirm,
 * enter the amount, the agent's OTP, post the payment, the receipt. The members of Satya and Midland: looked up by member id, paid towards their dues.
 */
@RunWith(RobolectricTestRunner.class)
public class CmsAgentCollectionTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    /**
     * The signed-in CMS screen; every partner screen here is opened from it.
     */
    private CmsScreen cms;

    @Before
    public void signIn() {
        cms = CmsSteps.signIn("AG1001");
    }

    @Test
    public void muthootCollectionIsPaidWithTheAgentsOtp() {
        CmsMuthootScreen s = CmsSteps.openCorporate(cms, "Muthoot Finance", CmsMuthootScreen.class);
        // Waits for the looked-up name before the receipt fields are filled in.
        lookUp(s, R.id.et_employee_id, "MU1001", R.id.tv_employee_name, "Kiran Rao");
        this.<EditText>view(s, R.id.et_receipt).setText("R-77");
        // The receipt date field is read as a TextView, so setText works whether or not the field
        // is editable.
        this.<TextView>view(s, R.id.et_receipt_date).setText("14-12-2026");
        String receipt = pay(s, "1200", R.id.btn_next);
        // Everything from " on " onward is cut off before comparing. If " on " is missing, indexOf
        // gives -1 and substring throws.
        assertEquals("Successful deposit of Rs.1,200 to AG1001 for Muthoot Finance by MU1001", receipt.substring(0, receipt.indexOf(" on ")));
        // 5000.00 less the 1200 deposited.
        assertEquals("3800.00", TestBackend.user("AG1001").get("Balance").getAsString());
    }

    @Test
    public void amulMahindraAndHeroTakeTheSamePath() {
        CmsAmulScreen amul = CmsSteps.openCorporate(cms, "Amul", CmsAmulScreen.class);
        lookUp(amul, R.id.et_distributor_id, "AM3001", R.id.tv_distributor_name, "Meena Shah");
        // Below 1,000 the amount has no separator, as in Rs.700.
        assertTrue(pay(amul, "700", R.id.btn_next).startsWith("Successful deposit of Rs.700 to AG1001 for Amul by AM3001"));

        CmsMahindraAgentScreen mahindra = CmsSteps.openCorporate(cms, "Mahindra Finance", CmsMahindraAgentScreen.class);
        lookUp(mahindra, R.id.et_sap_code, "MF4001", R.id.tv_emp_name, "Vikram Joshi");
        assertTrue(pay(mahindra, "300", R.id.btn_submit).startsWith("Successful deposit of Rs.300 to AG1001 for Mahindra Finance by MF4001"));

        // Hero: the annexure's demand fills the amount and the mobile.
        CmsHeroScreen hero = CmsSteps.openCorporate(cms, "Hero FinCorp", CmsHeroScreen.class);
        lookUp(hero, R.id.et_annexure_no, "HF2001", R.id.tv_agency_name, "Sunil Mehta");
        // This lookup fills the amount field from the demand, so 1800 is already there before pay
        // types it again.
        assertEquals("1800", this.<EditText>view(hero, R.id.et_amount).getText().toString());
        assertTrue(pay(hero, "1800", R.id.btn_next).startsWith("Successful deposit of Rs.1,800 to AG1001 for Hero FinCorp by HF2001"));
        // 700 + 300 + 1800 = 2800, taken from 5000.00, leaves 2200.00.
        assertEquals("2200.00", TestBackend.user("AG1001").get("Balance").getAsString());
    }

    @Test
    public void satyaAndMidlandEmployeesTakeTheSamePath() {
        CmsSatyaScreen satya = CmsSteps.openCorporate(cms, "Satya MicroCapital", CmsSatyaScreen.class);
        assertTrue(employeeCollection(satya, "SA5001", "Pooja Nair", "450").startsWith("Successful deposit of Rs.450 to AG1001 for Satya MicroCapital by SA5001"));
        CmsMidlandScreen midland = CmsSteps.openCorporate(cms, "Midland Microfin", CmsMidlandScreen.class);
        assertTrue(employeeCollection(midland, "MD6001", "Arjun Das", "550").startsWith("Successful deposit of Rs.550 to AG1001 for Midland Microfin by MD6001"));
        // 450 + 550 = 1000, taken from 5000.00.
        assertEquals("4000.00", TestBackend.user("AG1001").get("Balance").getAsString());
    }

    /** The employee side of the member/employee screens: employee code, confirm, amount and depositor mobile. */
    private String employeeCollection(Activity s, String code, String name, String amount) {
        // The agent option is chosen before the id is entered, so the lookup is for an employee.
        this.<RadioButton>view(s, R.id.rb_agent).setChecked(true);
        this.<EditText>view(s, R.id.et_member_id).setText(code);
        s.findViewById(R.id.iv_go).performClick();
        // The employee's name appears in tv_employee_name, which is separate from the member-name
        // field that chooseMember reads.
        ApiWait.until(() -> name.equals(this.<TextView>view(s, R.id.tv_employee_name).getText().toString()));
        s.findViewById(R.id.rb_agent_yes).performClick();
        this.<EditText>view(s, R.id.et_mobile).setText("9898989898");
        return pay(s, amount, R.id.btn_next);
    }

    @Test
    public void satyaAndMidlandMembersPayTowardsTheirDues() {
        CmsSatyaScreen satya = CmsSteps.openCorporate(cms, "Satya MicroCapital", CmsSatyaScreen.class);
        chooseMember(satya, "SMC20001", "Lata Gohil");
        this.<EditText>view(satya, R.id.et_amount).setText("1600");
        satya.findViewById(R.id.btn_next).performClick();
        // 1600 is more than the member's dues of 1500.00, so the screen shows this message and
        // does not move on.
        assertEquals("Amount is more than the member's dues of Rs.1500.00", CmsSteps.dialogMessage());
        // The dialog is dismissed so that the next dialog read is a new one; the same screen then
        // takes 1000, which is within the dues.
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(pay(satya, "1000", R.id.btn_next).startsWith("Successful deposit of Rs.1,000 to AG1001 for Satya MicroCapital by Lata Gohil"));

        // Midland's member payment is posted on the customer cash-drop route.
        CmsMidlandScreen midland = CmsSteps.openCorporate(cms, "Midland Microfin", CmsMidlandScreen.class);
        chooseMember(midland, "MDL77101", "Jaya Patel");
        // The member's receipt names the member rather than the id.
        assertTrue(pay(midland, "900", R.id.btn_next).startsWith("Successful deposit of Rs.900 to AG1001 for Midland Microfin by Jaya Patel"));
        // 1000 + 900 = 1900, taken from 5000.00.
        assertEquals("3100.00", TestBackend.user("AG1001").get("Balance").getAsString());
        JsonObject members = TestBackend.family("cmsPartners").getAsJsonObject("members");
        // The first entry under each key records what was paid: 1000.00 and 900.00.
        assertEquals("1000.00", members.getAsJsonArray("20").get(0).getAsJsonObject().get("paid").getAsString());
        assertEquals("900.00", members.getAsJsonArray("771").get(0).getAsJsonObject().get("paid").getAsString());
    }

    /** The member side of the member/employee screens: the member looked up by id, an individual collection (Next shows), the depositor's mobile. */
    private void chooseMember(Activity s, String id, String name) {
        this.<RadioButton>view(s, R.id.rb_customer).setChecked(true);
        this.<EditText>view(s, R.id.et_member_id).setText(id);
        s.findViewById(R.id.iv_go).performClick();
        ApiWait.until(() -> name.equals(this.<TextView>view(s, R.id.tv_member_name).getText().toString()));
        this.<RadioButton>view(s, R.id.rb_individual).setChecked(true);
        // Choosing an individual collection must leave Next visible, or the test fails here.
        assertEquals(View.VISIBLE, s.findViewById(R.id.btn_next).getVisibility());
        this.<EditText>view(s, R.id.et_mobile).setText("9898989898");
    }

    @Test
    public void anEmptyAgentCodeIsRefusedBeforeAnyRequest() {
        CmsMuthootScreen s = CmsSteps.openCorporate(cms, "Muthoot Finance", CmsMuthootScreen.class);
        s.findViewById(R.id.iv_go).performClick();
        // An empty code field shows the valid_employee text as the dialog message.
        assertEquals(s.getString(R.string.valid_employee), CmsSteps.dialogMessage());
    }

    private <V extends View> V view(Activity a, int id) {
        // V is inferred from the call site, as in this.<EditText>view; a wrong type fails there
        // with ClassCastException.
        return a.findViewById(id);
    }

    /** Enters the code, waits for the agent's name and confirms it. */
    private void lookUp(Activity s, int codeField, String code, int nameField, String name) {
        this.<EditText>view(s, codeField).setText(code);
        s.findViewById(R.id.iv_go).performClick();
        ApiWait.until(() -> name.equals(this.<TextView>view(s, nameField).getText().toString()));
        // The yes option confirms the looked-up agent, and pay assumes this has been done.
        s.findViewById(R.id.rb_yes).performClick();
    }

    /** Enters the amount, submits, enters the OTP written to the log and returns the receipt text. */
    private String pay(Activity s, String amount, int submit) {
        this.<EditText>view(s, R.id.et_amount).setText(amount);
        s.findViewById(submit).performClick();
        // Submitting starts the OTP screen, which is built from that intent.
        CmsOtpScreen otp = CmsSteps.open(CmsOtpScreen.class, CmsSteps.nextStarted(s));
        // The OTP is fetched by the transaction id that the submit left in Globals.
        this.<EditText>view(otp, R.id.et_otp).setText(TestBackend.otp("CMS", Globals.fingpayTransactionId));
        otp.findViewById(R.id.btn_collect).performClick();
        // Collecting starts the success screen, whose status text is the receipt.
        CmsSuccessScreen done = CmsSteps.open(CmsSuccessScreen.class, CmsSteps.nextStarted(otp));
        return this.<TextView>view(done, R.id.tv_status_msg).getText().toString();
    }
}
