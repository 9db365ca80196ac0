/*
 * Tests Utils' field checks: blank detection, the shape of an email, the multiples-of-10 amount
 * rule, and how setErrorVisibility sets or clears a TextInputLayout error.
 */
package com.obvoria.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvoria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The field checks every form runs before it calls the backend. */
@RunWith(RobolectricTestRunner.class)
public class UtilsValidationTest {

    @Test
    public void emptyMeansNullBlankOrWhitespace() {
        assertTrue(Utils.isEmpty(null));
        assertTrue(Utils.isEmpty("   "));
        // Surrounding spaces do not make a filled value count as empty.
        assertTrue(Utils.isNotEmpty(" 9876543210 "));
    }

    @Test
    public void emailAndWithdrawalAmountRules() {
        assertTrue(Utils.isValidEmailAddress("agent.one@shop.example"));
        // A domain without a dot is refused, and so is a space in the local part.
        assertFalse(Utils.isValidEmailAddress("agent.one@shop"));
        assertFalse(Utils.isValidEmailAddress("agent one@shop.example"));
        // true = the amount breaks the multiples-of-10 rule
        assertTrue(Utils.checkAmountAllowOnlyMultipleOf10(1505));
        // 1505 % 10 is 5, so it breaks the rule; 1500 % 10 is 0, so it does not.
        assertFalse(Utils.checkAmountAllowOnlyMultipleOf10(1500));
    }

    @Test
    public void fieldErrorFollowsContentUnlessForced() {
        // TextInputLayout is a Material component that checks its theme, so it is built on a
        // context that carries the app theme.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        TextInputLayout layout = new TextInputLayout(context);
        TextInputEditText field = new TextInputEditText(context);
        layout.addView(field);

        // With the field empty, the message becomes the layout's error.
        Utils.setErrorVisibility(layout, field, "Enter mobile number");
        // getError returns a CharSequence, so String.valueOf turns it into text for the
        // comparison.
        assertEquals("Enter mobile number", String.valueOf(layout.getError()));

        field.setText("98765");
        Utils.setErrorVisibility(layout, field, "Enter mobile number");
        // Once the field has text, the call without the force flag clears the error, whatever the
        // length of the text.
        assertNull(layout.getError());

        // a wrong-length value is shown as an error when forced
        Utils.setErrorVisibility(layout, field, "Enter a valid 10 digit number", true);
        assertEquals("Enter a valid 10 digit number", String.valueOf(layout.getError()));
    }
}
