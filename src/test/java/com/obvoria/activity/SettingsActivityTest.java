/*
 * Grants BLUETOOTH_CONNECT, enables the shadow adapter and bonds one named device with a printer
 * device class. It then opens SettingsActivity and picks that device from the printer dialog. All
 * of the Bluetooth setup happens before the activity is built. The chosen name must end up both in
 * PreferenceManager and in the settings field.
 */
package com.obvoria.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.os.Parcel;

import com.obvoria.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** Settings: the receipt printer is chosen from the paired Bluetooth printers and kept. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void pairedPrinterIsChosenAndKept() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("RPP02N");
        // BluetoothClass has no public constructor, so one is read back from a parcel holding its
        // int. The data position must be rewound to 0 before reading, or the read would start past
        // the written value.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(0x680); // imaging / printer
        parcel.setDataPosition(0);
        shadowOf(printer).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(parcel));
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.binding.tvInEditPrinterSettings.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The single bonded printer must be the only entry in the list.
        assertEquals(1, picker.getListView().getAdapter().getCount());
        // A click at position 0 with no view selects that printer.
        picker.getListView().performItemClick(null, 0, 0);
        assertEquals("RPP02N", PreferenceManager.getSelectedPTRName());
        assertEquals("RPP02N", settings.binding.tvInEditPrinterSettings.getText().toString());
    }
}
