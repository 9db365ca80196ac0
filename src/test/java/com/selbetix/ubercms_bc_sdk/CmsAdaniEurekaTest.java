/*
 * Runs three cash deposit flows end to end on real activities and checks each receipt and the
 * agent's balance. Each test starts with the agent that CmsSteps signs in beforehand, opens a
 * corporate screen, and moves on by opening the intent the previous screen started. The two drop
 * flows end on EurekaForbesOTPScreen, whose OTP comes from TestBackend keyed by the transaction id
 * the flow left in Globals. The bill flow first seeds Globals with the bill, then reads its OTP by
 * the payment id.
 */
package com.selbetix.ubercms_bc_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;
import com.selbetix.ubercms_bc_sdk.data.AdaniGasBillDetailsResponse;
import com.selbetix.ubercms_bc_sdk.utils.Globals;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The counted cash drops of agents that share the generic initiate and post addresses: an Adani
 * agent (looked up by code, amount and notes) and a Eureka Forbes employee (his due demands
 * ticked, notes counted); both end on the OTP sent to the employee. Also an Adani gas bill paid in
 * cash on the depositor's OTP.
 */
@RunWith(RobolectricTestRunner.class)
public class CmsAdaniEurekaTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    /**
     * The signed-in CMS screen from signIn; each test opens its partner screen from it.
     */
    private CmsScreen cms;

    @Before
    public void signIn() {
        cms = CmsSteps.signIn("AG1001");
    }

    @Test
    public void adaniAgentDepositsCountedNotes() {
        AdaniIcIcIAgentNewFlow agent = CmsSteps.openCorporate(cms, "Adani Total Gas", AdaniIcIcIAgentNewFlow.class);
        text(agent, R.id.et_employee_id).setText("AD7001");
        agent.findViewById(R.id.iv_go).performClick();
        // The name is filled in when the lookup reply arrives, so the test waits for it before
        // confirming.
        ApiWait.until(() -> "Nikhil Verma".equals(text(agent, R.id.tv_employee_name).getText().toString()));
        agent.findViewById(R.id.rb_yes).performClick();
        text(agent, R.id.et_mobile).setText("9812345678");
        agent.findViewById(R.id.btn_next).performClick();

        AdaniDenominationsScreen notes = CmsSteps.open(AdaniDenominationsScreen.class, CmsSteps.nextStarted(agent));
        // The declared total of 1500 equals the counted notes, 3 × 500.
        text(notes, R.id.total_amount_tv).setText("1500");
        text(notes, R.id.et_fivehundred).setText("3");
        notes.findViewById(R.id.btn_proceed_denomination).performClick();
        String receipt = otp(CmsSteps.open(EurekaForbesOTPScreen.class, CmsSteps.nextStarted(notes)));
        // Receipt amounts carry a thousands separator, so 1500 shows as Rs.1,500. The text after
        // "on" varies, so only the start is compared.
        assertTrue(receipt, receipt.startsWith("Dear Customer, Rs.1,500 has been deposited on "));
        assertTrue(receipt, receipt.contains("for Stop ID AD7001, with Deposit Slip Number DSCMS"));
        // 3500.00 is the 5000.00 starting balance less the 1500 deposited.
        assertEquals("3500.00", TestBackend.user("AG1001").get("Balance").getAsString());
    }

    @Test
    public void eurekaForbesDemandsArePaidWithCountedNotes() {
        CmsEurekaForbesAgentScreen agent = CmsSteps.openCorporate(cms, "Eureka Forbes", CmsEurekaForbesAgentScreen.class);
        text(agent, R.id.et_employee_id).setText("EF9001");
        agent.findViewById(R.id.iv_go).performClick();
        ApiWait.until(() -> "Rahul Sinha".equals(text(agent, R.id.tv_employee_name).getText().toString()));
        agent.findViewById(R.id.rb_yes).performClick();
        agent.findViewById(R.id.btn_next).performClick();

        EurekaForbesMerchantDetailsScreen demands = CmsSteps.open(EurekaForbesMerchantDetailsScreen.class, CmsSteps.nextStarted(agent));
        RecyclerView list = demands.findViewById(R.id.details);
        // Two demands are listed; both get ticked, and their total of 2000 is checked below.
        assertEquals(2, list.getAdapter().getItemCount());
        tick(list, 0);
        tick(list, 1);
        assertEquals("2000", text(demands, R.id.all_amount_tv).getText().toString());
        demands.findViewById(R.id.btn_next).performClick();

        EurekaForbesDenominationScreen notes = CmsSteps.open(EurekaForbesDenominationScreen.class, CmsSteps.nextStarted(demands));
        // 4 notes of 500 cover the 2000 of ticked demands.
        text(notes, R.id.et_fivehundred).setText("4");
        notes.findViewById(R.id.btn_proceed_denomination).performClick();
        String receipt = otp(CmsSteps.open(EurekaForbesOTPScreen.class, CmsSteps.nextStarted(notes)));
        assertTrue(receipt, receipt.startsWith("Dear Customer, Rs.2,000 has been deposited on "));
        assertTrue(receipt, receipt.contains("for Stop ID EF9001, with Deposit Slip Number DSCMS"));
        // 5000.00 less the 2000 paid.
        assertEquals("3000.00", TestBackend.user("AG1001").get("Balance").getAsString());
    }

    @Test
    public void adaniGasBillIsPaidWithTheDepositorsOtp() {
        // The stand-in's bill 9451, as the (absent) bill search would have kept it for the details screen.
        Globals.adaniGasBillDetailsResponse = new Gson().fromJson("{\"fpPkId\":9451,\"customerId\":\"AGL1002003\",\"name\":\"Kavita Desai\","
                + "\"bill_No\":\"BL-2026-11-0451\",\"amount\":\"640.00\",\"current_Outstanding_Amount\":\"640.00\"}", AdaniGasBillDetailsResponse.class);
        // Globals must hold the bill before the screen is built, because the amount field is
        // filled from it during setup and reads 640.00.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AdaniDetailsScreen.class)
                .putExtra("LATITUDE", 23.0225).putExtra("LONGITUDE", 72.5714);
        AdaniDetailsScreen details = Robolectric.buildActivity(AdaniDetailsScreen.class, open).setup().get();
        assertEquals("640.00", text(details, R.id.et_amount).getText().toString());
        text(details, R.id.et_name).setText("Kavita Desai");
        text(details, R.id.et_num).setText("9812345678");
        details.findViewById(R.id.btn_pay).performClick();
        // The pay button opens a confirmation dialog; after its yes button is pressed, the OTP
        // screen is started.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();

        AdaniOtpScreen otp = CmsSteps.open(AdaniOtpScreen.class, CmsSteps.nextStarted(details));
        // The OTP is keyed by CMS plus the fpPkId from the payment reply that Globals now holds.
        text(otp, R.id.et_otp).setText(TestBackend.otp("CMS", "CMS" + Globals.adaniPaymentOtpResponse.getData().getFpPkId()));
        otp.findViewById(R.id.btn_collect).performClick();
        CmsIciciTestScreen done = CmsSteps.open(CmsIciciTestScreen.class, CmsSteps.nextStarted(otp));
        String receipt = text(done, R.id.tv_status_msg).getText().toString();
        assertTrue(receipt, receipt.startsWith("You have successfully deposited Rs: 640.00 to Northwind Energy with Customer ID -AGL1002003 at Acme Pay BC (AG1001)"));
        // 5000.00 less the 640.00 bill.
        assertEquals("4360.00", TestBackend.user("AG1001").get("Balance").getAsString());
    }

    /** Binds the demand row as the list does and ticks its box. */
    @SuppressWarnings("unchecked")
    private static void tick(RecyclerView list, int position) {
        // The unchecked cast lets bindViewHolder take the adapter's own holder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // The holder is created with view type 0 and bound to the position, so the checkbox gets
        // that row's listener without waiting for a layout pass.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, position);
        row.itemView.findViewById(R.id.check_box).performClick();
    }

    private static TextView text(Activity a, int id) {
        // The generic findViewById returns the view typed as TextView; EditText fields fit too,
        // since EditText extends TextView.
        return a.findViewById(id);
    }

    /** Enters the OTP written to the log for the drop and returns the receipt text. */
    private static String otp(EurekaForbesOTPScreen otp) {
        ((EditText) otp.findViewById(R.id.et_otp)).setText(TestBackend.otp("CMS", Globals.fingpayTransactionId));
        // Proceeding posts the drop, and the success screen is the next one started.
        otp.findViewById(R.id.btn_proceed).performClick();
        CmsSuccessScreen done = CmsSteps.open(CmsSuccessScreen.class, CmsSteps.nextStarted(otp));
        return text(done, R.id.tv_status_msg).getText().toString();
    }
}
