package com.obvoria.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.ListView;

import com.obvoria.R;
import com.obvoria.activity.LedgerReportActivity;
import com.obvoria.activity.SalesReportActivity;
import com.obvoria.gson.resp.LedgerReportInfo;
import com.obvoria.gson.resp.SalesReportInfo;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Ledger report for a date range and sales report of the recharges. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    private static String daysAgo(int days) {
        // Subtracts whole days in milliseconds from now; the long literal keeps days times
        // 86,400,000 from overflowing int, so 2 gives 172,800,000 ms back. Locale.US keeps the
        // digits and the dd/MM/yyyy order the form reads.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(System.currentTimeMillis() - days * 86_400_000L));
    }

    @Test
    public void ledgerForARangeListsTheMovements() {
        // Agents read their ledger in the portal; this screen is the distributor's and MD's.
        TestBackend.signIn("DS2001");
        LedgerReportActivity ledger = RecSteps.open(LedgerReportActivity.class, null);
        ledger.binding.tvInEditFromDate.setText("01/01/2000");
        ledger.binding.ivSearch.performClick();
        ApiWait.until(() -> ledger.adapter.getCount() > 0);
        // The final adapter row must be a credit whose running balance equals it, 25000.00 each.
        LedgerReportInfo last = ledger.adapter.getItem(ledger.adapter.getCount() - 1);
        assertEquals("25000.00", last.Credit);
        assertEquals("25000.00", last.RunningBalance);

        // A range after the seeded transfer of 01/12/2026 holds none of it.
        ledger.binding.tvInEditFromDate.setText(daysAgo(2));
        ledger.binding.tvInEditToDate.setText(daysAgo(1));
        ledger.binding.ivSearch.performClick();
        // Requiring the empty-state text as well as an empty adapter ties the pass to the reply of
        // this second search.
        ApiWait.until(() -> ledger.adapter.getCount() == 0 && ledger.binding.empty.getText().toString().startsWith("No ledger entries"));
    }

    @Test
    public void ledgerRefusesToDateBeforeFromDate() {
        TestBackend.signIn("DS2001");
        LedgerReportActivity ledger = RecSteps.open(LedgerReportActivity.class, null);
        ledger.binding.tvInEditFromDate.setText(daysAgo(0));
        // The to-date lies three days before a from-date of today, an order the screen must
        // refuse.
        ledger.binding.tvInEditToDate.setText(daysAgo(3));
        ledger.binding.ivSearch.performClick();
        assertEquals(ledger.getString(R.string.bus_top_10_trans_to_date_must_be_greater), RecSteps.dialogMessage());
        // The server log must hold no GetLedger line, so the date check runs before any request is
        // sent.
        assertFalse(TestBackend.log().toString().contains("GetLedger"));
    }

    @Test
    public void salesReportListsTheRechargesOfTheAgents() {
        TestBackend.signIn("AG1001");
        RecSteps.recharge("0", "199", "GJ", "AT", "9876543210");
        TestBackend.signIn("DS2001");
        SalesReportActivity sales = RecSteps.open(SalesReportActivity.class, null);
        // The merchant picker is opened only once the merchant list has arrived.
        ApiWait.until(() -> sales.merchantListResp != null);
        sales.binding.tvInEditMerchant.performClick();
        Dialog picker = RecSteps.dialog();
        ((ListView) picker.findViewById(R.id.listView)).performItemClick(null, 0, 0); // Recharge
        assertEquals("Recharge", sales.binding.tvInEditMerchant.getText().toString());
        sales.binding.tvInEditFromDate.setText("01/01/2000");
        sales.binding.ivSearch.performClick();

        // The reset seed plus the single recharge made above gives exactly one row.
        ApiWait.until(() -> sales.saleReportAdapter.getCount() == 1);
        SalesReportInfo row = sales.saleReportAdapter.getItem(0);
        assertEquals("AG1001", row.Kcode);
        assertEquals("199.00", row.PublishedPrice);
        assertEquals("9876543210 Airtel", row.Details);
    }
}
