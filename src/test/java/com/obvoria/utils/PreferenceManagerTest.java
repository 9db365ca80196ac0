package com.obvoria.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Session values survive in the one preferences file until log out clears them. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceManagerTest {

    @Test
    public void valuesRoundTripAndClearAllEmptiesThem() {
        // no init call: the running Application is found by itself
        PreferenceManager.putKCode("K1001");
        PreferenceManager.putCurLatitude("19.0760");
        PreferenceManager.putSelectedPTRName("BT-Printer-58");
        assertEquals("K1001", PreferenceManager.getKCode());
        assertEquals("19.0760", PreferenceManager.getCurLatitude());
        // Read straight from the obvoria_prefs file to check where the printer name is stored.
        assertEquals("BT-Printer-58", RuntimeEnvironment.getApplication()
                .getSharedPreferences("obvoria_prefs", 0).getString("selected_printer_name", null));

        // After clearing, the getters return "" rather than null.
        PreferenceManager.clearAll();
        assertEquals("", PreferenceManager.getKCode());
        assertEquals("", PreferenceManager.getSelectedPTRName());
    }
}
