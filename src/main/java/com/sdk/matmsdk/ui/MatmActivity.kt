/*
 * Hosts a Compose navigation flow driven by the intent's "data" string and receives the printer
 * library's scanner and Scrybe callbacks. onCreate reads the extras and passes them, with a
 * Koin-supplied PrinterViewModel, to AppNavHost. onResume and onPause register and remove a
 * Bluetooth connection receiver in step with the lifecycle. PrintScreen either defers to an
 * already connected printer or offers the paired printers, and the chosen one goes to
 * startPrinting. Packet and RFID callbacks post their parsing and printing to the UI thread,
 * sharing rawPacket and responseFields between those steps.
 */
package com.sdk.matmsdk.ui

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.isu.printer_library.vriddhi.AEMPrinter
import com.isu.printer_library.vriddhi.AEMScrybeDevice
import com.isu.printer_library.vriddhi.CardReader
import com.isu.printer_library.vriddhi.IAemCardScanner
import com.isu.printer_library.vriddhi.IAemScrybe
import com.sdk.matmsdk.AppState
import com.sdk.matmsdk.PrinterListDialog
import com.sdk.matmsdk.BluetoothStateReceiver
import com.sdk.matmsdk.PrinterViewModel
import com.sdk.matmsdk.AppNavHost

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Implementing both callback interfaces lets the library deliver scan, discovery and packet events
 * straight to this activity.
 */
class MatmActivity : ComponentActivity(), IAemCardScanner, IAemScrybe {

    private var intentData: String? = null
    private lateinit var navController: NavHostController
    private lateinit var viewModel: PrinterViewModel
    /**
     * Replaced on every PrintScreen composition; onDiscoveryComplete dereferences it with !!, so
     * it must be set before discovery results arrive.
     */
    private var scrybeDevice: AEMScrybeDevice? = null
    private var printer: AEMPrinter? = null
    private var cardReader: CardReader? = null
    /**
     * Latest packet text from onScanPacket, which the parse helpers split again when they run.
     */
    private var rawPacket: String? = null
    /**
     * Kept so onPause removes the same instance that onResume registered.
     */
    private var bluetoothReceiver: BluetoothStateReceiver? = null
    private var supportEncryption: Boolean = false
    /**
     * A single slot for the latest packet ID with carets stripped, overwritten on every packet.
     */
    private var responseFields: Array<String?> = arrayOfNulls(1)

    override fun onPause() {
        super.onPause()
        // A pause with no receiver yet does not call unregisterReceiver.
        if (bluetoothReceiver != null) {
            super.unregisterReceiver(bluetoothReceiver)
        }
    }

    override fun onResume() {
        super.onResume()
        @SuppressLint("UnspecifiedRegisterReceiverFlag")
        val filter = IntentFilter()
        // A fresh receiver is built on each resume; pairing with onPause keeps at most one
        // registered at a time.
        bluetoothReceiver = BluetoothStateReceiver(this)
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        registerReceiver(bluetoothReceiver, filter)
    }

    override fun onScanDLCard(dlData: String?) {
        val dlDetails: CardReader.DLCardData = cardReader!!.decodeDLData(dlData)
        """
            NAME:${dlDetails.NAME}
            
            """
            .trimIndent()
        """
            SWD Of: ${dlDetails.SWD_OF}
            
            """
            .trimIndent()
        """
            DOB: ${dlDetails.DOB}
            
            """
            .trimIndent()
        """
            DLNUM: ${dlDetails.DL_NUM}
            
            """
            .trimIndent()
        """
            ISS AUTH: ${dlDetails.ISS_AUTH}
            
            """
            .trimIndent()
        """
            DOI: ${dlDetails.DOI}
            
            """
            .trimIndent()
        """
            VALID TP: ${dlDetails.VALID_TP}
            
            """
            .trimIndent()
        """
            VALID NTP: ${dlDetails.VALID_NTP}
            
            """
            .trimIndent()
    }

    override fun onScanRCCard(rcData: String?) {
        val rcDetails: CardReader.RCCardData = cardReader!!.decodeRCData(rcData)
        """
            REG NUM: ${rcDetails.REG_NUM}
            
            """
            .trimIndent()
        """
            REG NAME: ${rcDetails.REG_NAME}
            
            """
            .trimIndent()
        """
            REG UPTO: ${rcDetails.REG_UPTO}
            
            """
            .trimIndent()
    }

    override fun onScanRFD(rfdData: String?) {
        // Appending a null rfdData puts the four characters "null" in the buffer.
        val printDataString = StringBuffer().append(rfdData)
        val data: String =
            try {
                // Removes index 8, the ninth character: "0123456789" becomes "012345679". Input
                // shorter than nine characters, including "null", throws, and an empty string is
                // printed instead.
                printDataString.deleteCharAt(8).toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        runOnUiThread { printData(data) }
    }

    @Composable
    fun PrintScreen(
        context: Context,
        viewModel: PrinterViewModel,
        printClicked: MutableState<Boolean>,
        onClick: () -> Unit
    ) {
        val deviceList: ArrayList<String> = ArrayList()
        // Runs on each recomposition, so every composition installs a new device object bound to
        // this activity.
        scrybeDevice = AEMScrybeDevice(this)
        // A non-empty paired list opens the selection dialog, an empty one raises the view model's
        // printer-list flag, and a null list shows nothing.
        if (AppState.connectedPrinter == null) {
            val pairedPrinters = scrybeDevice!!.pairedPrinters
            if (pairedPrinters != null) {
                if (pairedPrinters.isNotEmpty()) {
                    PrinterListDialog.showPrinterListDialog(viewModel, pairedPrinters, printClicked) {
                        // printClicked is handed on as the progress flag for printing.
                        startPrinting(it, context, viewModel, printClicked)
                    }
                } else viewModel.showPrinterList().value = true
            }
        } else onClick()
    }

    @SuppressLint("SuspiciousIndentation")
    @RequiresApi(Build.VERSION_CODES.S)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras are read inside composition, so navController and viewModel, both lateinit,
        // are only assigned once the content composes.
        setContent {
            if (intent != null) {
                if (intent.hasExtra("data")) {
                    intentData = intent.getStringExtra("data")
                    // Defaults to false when absent, and is copied into view-model state for the
                    // navigation screens.
                    supportEncryption = intent.getBooleanExtra("supportEncryption", false)
                    navController = rememberNavController()

                    viewModel = getViewModel()
                    viewModel.showSupportEncryption().value = supportEncryption
                    AppNavHost(navController, viewModel, intentData)
                } else {
                    // A missing "data" extra shows a toast and finishes; a null intent only shows
                    // the toast.
                    Toast.makeText(this, "Require Data is Missing", Toast.LENGTH_SHORT).show()
                    finish()
                }
            } else {
                Toast.makeText(this, "Require Data is Missing", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDiscoveryComplete(pairedPrinters: ArrayList<String>?) {
        // Each paired address goes to pairPrinter and the returned status is logged at error
        // level. A null list fails the !! assertion.
        for (i in pairedPrinters!!.indices) {
            Log.e("STATUS", scrybeDevice!!.pairPrinter(pairedPrinters[i]))
        }
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onScanMSR(track2Data: String?, error: CardReader.CARD_TRACK?) {
        runOnUiThread { doNothing() }
    }

    override fun onScanPacket(responsePacket: String?) {
        var packetID: String?

        var packetArr: Array<Array<String>>
        var records: Array<String>

        val strBuilder = StringBuffer()
        strBuilder.append(responsePacket)

        // A null responsePacket is appended as "null", so rawPacket is never null here.
        rawPacket =
            try {
                strBuilder.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

        // Pipes are folded into '&' so both act as one delimiter, and the limit of 3 keeps
        // everything after the second delimiter in the third record. For "A|B&C&D" the records are
        // "A", "B", "C&D". Fewer than two delimiters leaves no third record, so an empty string
        // is used in its place.
        records = Regex("&").split(rawPacket!!.replace("|", "&"), 3).toTypedArray()
        packetArr = arrayOf(records)

        packetID = records.getOrElse(2) { "" }

        // For "A&B&^12^" the third record is "^12^", stored as "12".
        responseFields[0] = packetID.replace("^", "")

        Log.e("Response Array", responseFields[0]!!)

        // parsePacketResponse reads rawPacket when it runs on the UI thread, not when it was
        // posted.
        runOnUiThread { parsePacketResponse(packetArr) }

        // This branch runs only when the packet is exactly "PRINTEROK", which holds no delimiters.
        // The split above then yields an empty third record for such a packet.
        if (responsePacket == "PRINTEROK") {
            // The buffer now holds the packet twice, so rawPacket becomes "PRINTEROKPRINTEROK",
            // still without a delimiter.
            strBuilder.append(responsePacket)
            rawPacket =
                try {
                    strBuilder.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If building the string fails, the earlier rawPacket is kept.
                    rawPacket
                }

            records = Regex("&").split(rawPacket!!.replace("|", "&"), 3).toTypedArray()
            packetArr = arrayOf(records)

            packetID = records.getOrElse(2) { "" }

            responseFields[0] = packetID.replace("^", "")

            Log.e("Response Array", responseFields[0]!!)
            runOnUiThread { parseFormattedPacket(packetArr) }
        }
    }

    /**
     * Only delegates to the platform; onPause calls super directly.
     */
    override fun unregisterReceiver(receiver: BroadcastReceiver?) {
        super.unregisterReceiver(receiver)
    }

    private fun startPrinting(
        printerMacId: String,
        context: Context,
        viewModel: PrinterViewModel,
        showProgressBar: MutableState<Boolean>
    ) {
        // A standalone scope on the main dispatcher, so printCoroutine starts on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            printCoroutine(printerMacId, context, viewModel, showProgressBar)
        }
    }

    /**
     * Replaces row 0 of the array posted by onScanPacket with a split of the current rawPacket.
     */
    private fun parsePacketResponse(formattedData: Array<Array<String>>) {
        var query: String?

        val packetParts: Array<String>
        packetParts = Regex("&").split(rawPacket!!.replace("|", "&"), 3).toTypedArray()
        // Overwrites the caller's first row with a fresh split of rawPacket; the query is null
        // when it holds fewer than two delimiters.
        formattedData[0] = packetParts

        query = formattedData[0].getOrNull(2)
    }

    private fun parseFormattedPacket(formattedPacket: Array<Array<String>>) {
        var query: String?
        val packetParts = Regex("&").split(
            rawPacket!!.replace("|", "&"),
            3
        ).toTypedArray()
        // For "PRINTEROKPRINTEROK" the row is a single record, so query comes out null.
        formattedPacket[0] = packetParts
        query = formattedPacket[0].getOrNull(2)
    }

    /**
     * Reached from onScanRFD on the UI thread with the trimmed RFID text.
     */
    private fun printData(printData: String) {
        try {
            // Skipped if no printer has been assigned. Only IOException is caught.
            printer?.print(printData)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    companion object {
        /**
         * Posted to the UI thread by onScanMSR; the body is empty.
         */
        private fun doNothing() {}
    }
}
