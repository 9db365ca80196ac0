/*
 * Tests the DTH tab's check that a subscriber id has the number of digits the chosen operator
 * allows, and that a valid id then goes through. openDthTab signs in AG1001, opens
 * RechargeActivity on the DTH tab with rechType 1 and waits for the five operators. lengthError
 * rebuilds the expected error from two string resources with the digit count between them. Each
 * test first submits a short id and reads the layout error, then submits one of the right length
 * and waits for the server balance to fall by the amount.
 */
package com.obvoria.recharge;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.obvoria.R;
import com.obvoria.activity.RechargeActivity;
import com.obvoria.fragment.DTHRechargeFragment;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.StandInRule;
import com.obvoria.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DTH recharge: the subscriber id must have the digits the operator's name gives. */
@RunWith(RobolectricTestRunner.class)
public class DTHRechargeTest {

    @Rule
    public final StandInRule backend = new StandInRule();

    /**
     * Set by openDthTab so that lengthError can read string resources from it.
     */
    private RechargeActivity screen;

    private DTHRechargeFragment openDthTab() {
        TestBackend.signIn("AG1001");
        screen = RecSteps.open(RechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class).putExtra("rechType", 1));
        DTHRechargeFragment dth = RecSteps.fragment(screen, DTHRechargeFragment.class);
        ApiWait.until(() -> dth.operatorAdapter.getItemCount() == 5);
        return dth;
    }

    private String lengthError(String digits) {
        // For "11" this gives the first resource, a space, "11", a space and the second resource.
        return screen.getString(R.string.recharge_error_dth_number1) + " " + digits + " " + screen.getString(R.string.recharge_error_dth_number2);
    }

    @Test
    public void dthIdOfWrongLengthIsStoppedThenRechargeGoesThrough() {
        DTHRechargeFragment dth = openDthTab();
        RecSteps.tapOperator(dth.operatorAdapter, dth.binding.rvOperatorList, 1); // Dish TV (11 Digit ID)
        dth.binding.tvInEditDTHNo.setText("1234567890");
        dth.binding.tvInEditAmount.setText("350");
        dth.binding.btnRecharge.performClick();
        // String.valueOf turns the CharSequence error into a String; a ten-digit id is refused for
        // an operator that needs eleven digits.
        assertEquals(lengthError("11"), String.valueOf(dth.binding.tvInLayDTHNo.getError()));

        dth.binding.tvInEditDTHNo.setText("12345678901");
        dth.binding.btnRecharge.performClick();
        // 5000.00 minus the 350 recharge leaves 4650.00.
        ApiWait.until(() -> "4650.00".equals(RecSteps.balance("AG1001")));
        // the reply clears the form and ends the screen's 3 s guard against a second tap
        ApiWait.until(() -> dth.binding.tvInEditDTHNo.getText().length() == 0);
        // The first stored recharge carries the operator's full name, including its digit note.
        assertEquals("Dish TV (11 Digit ID)", TestBackend.family("recharge").getAsJsonArray("recharges")
                .get(0).getAsJsonObject().get("OperatorName").getAsString());
    }

    @Test
    public void eightOrNineDigitOperatorTakesNineDigits() {
        DTHRechargeFragment dth = openDthTab();
        RecSteps.tapOperator(dth.operatorAdapter, dth.binding.rvOperatorList, 3); // Videocon d2h (8 or 9 Digit ID)
        dth.binding.tvInEditDTHNo.setText("1234567");
        dth.binding.tvInEditAmount.setText("200");
        dth.binding.btnRecharge.performClick();
        // The message joins both allowed lengths as "8 or 9", and seven digits fail.
        assertEquals(lengthError("8 or 9"), String.valueOf(dth.binding.tvInLayDTHNo.getError()));

        dth.binding.tvInEditDTHNo.setText("123456789");
        dth.binding.btnRecharge.performClick();
        // Nine digits pass, and 5000.00 minus 200 leaves 4800.00.
        ApiWait.until(() -> "4800.00".equals(RecSteps.balance("AG1001")));
    }
}
