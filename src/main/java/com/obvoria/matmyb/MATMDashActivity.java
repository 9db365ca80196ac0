/*
 * Runs a MATM screen that first makes sure the card-reader SDK has partner and merchant keys, then
 * lets the user pick a reader and start a withdrawal or balance enquiry. On creation it reuses
 * cached keys when they were stored for the current KCode; otherwise it fetches them and hands
 * them to the SDK's AccountValidator, whose Handler messages save or clear the cache. The user
 * picks a Bluetooth reader (bonded devices filtered by name prefix) or a USB reader, and submit
 * validates the amount and requests a reference number. That reply launches
 * PaymentTransactionActivity, and its result fills the result views, builds receipt strings, posts
 * a history update and speaks the response message. Receipts go to a PDF, a Bluetooth ESC/POS
 * printer or razorPayDeviceHandler, with fields such as deviceCommMode, bluetoothListPending and
 * printReceiptText carrying state between these callbacks.
 */
package com.obvoria.matmyb;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.RazorPayDeviceHandler;
import com.obvoria.activity.BaseActivity;
import com.obvoria.activity.SettingsActivity;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityYbMatmDashV2Binding;
import com.obvoria.matmyb.resp.GetMappingKeysResp;
import com.obvoria.matmyb.resp.MATMYBGetRefNoResp;
import com.obvoria.matmyb.resp.MATMYBTransResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.PrintRazorpayUtils;
import com.obvoria.utils.Utils;
import com.obvoria.utils.thermalprinter.async.AsyncBluetoothEscPosPrint;
import com.obvoria.utils.thermalprinter.async.AsyncEscPosPrint;
import com.obvoria.utils.thermalprinter.async.AsyncEscPosPrinter;
import com.pnsol.sdk.auth.AccountValidator;
import com.pnsol.sdk.payment.PaymentInitialization;
import com.pnsol.sdk.vo.response.LoginResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Implements TextToSpeech.OnInitListener so the engine built at the end of onCreate reports
 * readiness to onInit here. All network replies, SDK handler messages, USB broadcasts and activity
 * results come back on this activity and update shared fields, so the order of those callbacks
 * decides which device and receipt are used.
 */
public class MATMDashActivity extends BaseActivity implements TextToSpeech.OnInitListener {

  /**
   * Created in onCreate with onApiListener attached, which sends each successful reply to a
   * response handler chosen by its request code.
   */
  public APIManager apiManager;
  public ActivityYbMatmDashV2Binding viewBinding;
  /**
   * Used only with startActivityForResult to ask the user to turn Bluetooth on. It shares the
   * value 1 with PERMISSION_BLUETOOTH without conflict, because activity results and permission
   * results arrive through different callbacks.
   */
  private static final int REQUEST_ENABLE_BT = 1;
  /**
   * The four permission request codes are shared by getBlueToothSpinnerList and
   * browseBluetoothDevice. onRequestPermissionsResult accepts any of them and uses
   * bluetoothListPending to decide which flow resumes.
   */
  public static final int PERMISSION_BLUETOOTH = 1;
  public static final int PERMISSION_BLUETOOTH_ADMIN = 2;
  public static final int PERMISSION_BLUETOOTH_CONNECT = 3;
  public static final int PERMISSION_BLUETOOTH_SCAN = 4;
  /**
   * Spinner contents. Index 0 is always the select_device placeholder, so the selection listener
   * ignores position 0 and onClickSubmit requires a position above 0.
   */
  private ArrayList<String> list;
  public AlertMessages alertMessages;
  public GetMappingKeysResp mappingKeysResp;
  /**
   * Filled by setWithdrawalInfo or setBalEnquiryInfo and cleared at every submit. receiptHeader
   * and receiptDetails feed the PDF download, and printReceiptText feeds the ESC/POS printer, so
   * each holds the last transaction result or an empty string.
   */
  public String receiptHeader = "", receiptDetails = "", printReceiptText = "";
  /**
   * The four keys below name the extras read by PaymentTransactionActivity, and both sides must
   * use the same key strings.
   */
  private static String DEVICE_NAME = "devicename";
  private static String DEVICE_TYPE = "devicetype";
  private static String MAC_ADDRESS = "macAddress";
  private static String DEVICE_COMMUNICATION_MODE = "transactionmode";
  /**
   * Spinner index of the current selection, where 0 means the placeholder.
   */
  private int devicePosition;
  /**
   * Holds the selected spinner label, which for Bluetooth is a device name. It is compared against
   * bonded device names to find the matching address.
   */
  private String device_MAC_Add;
  /**
   * Printer connection used by printBluetooth. It is set either from the selection dialog or from
   * Utils.findSelectedPrinterByDeviceName in startPrintingProcess.
   */
  private BluetoothConnection selectedDevice;
  /**
   * Snapshot of bonded devices taken when the Bluetooth list is built. The spinner listener walks
   * this set, so the list has to be built before any Bluetooth selection can resolve an address.
   */
  private Set<BluetoothDevice> pairedDevices;
  private String deviceMACAddress;
  private String deviceType;
  private String deviceName;
  /**
   * Set to 1 for a Bluetooth selection and 2 for a USB selection, and 0 until a non-placeholder
   * item is picked. GetReferenceNumberResponseHandle uses it to choose between deviceMACAddress
   * and selectedUSBDevice for the MAC_ADDRESS extra.
   */
  private int deviceCommMode;
  /**
   * Routes permission grants. It is true while the reader list is being built, so a grant rebuilds
   * that list, and false once receipt printing starts, so a grant opens printer selection.
   */
  public boolean bluetoothListPending = false;
  /**
   * Refreshed in every onStart and null on hardware without Bluetooth. getBlueToothSpinnerList
   * also fetches it on demand, because onCreate builds the list before onStart has run.
   */
  private BluetoothAdapter mBluetoothAdapter;
  private UsbManager mUsbManager;
  /**
   * Label of the chosen USB reader as returned by the SDK's device list. It is sent as the
   * MAC_ADDRESS extra when deviceCommMode is 2.
   */
  private String selectedUSBDevice;
  /**
   * Action of the broadcast that the USB permission PendingIntent fires, and the only action
   * mUsbReceiver acts on.
   */
  private static final String ACTION_USB_PERMISSION = "com.pnsol.sdkdemo.USB_PERMISSION";
  /**
   * Created in initUSBReceiver during initView, before any listener can call getUSBPermission,
   * which passes it to requestPermission.
   */
  private PendingIntent mPermissionIntent;
  /**
   * Read from the SDK in every onResume and written back to the SDK each time a reader is
   * selected.
   */
  private String ipandport;
  public RazorPayDeviceHandler razorPayDeviceHandler;

  /**
   * Receives the outcome of each USB permission request. When permission is granted and a device
   * is present, the reader's serial number becomes deviceName and the USB list is rebuilt. When it
   * is denied, the screen switches back to Bluetooth and rebuilds that list.
   */
  private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onReceive(Context context, Intent intent) {

      try {
        String action = intent.getAction();

        if (ACTION_USB_PERMISSION.equals(action)) {
          // Locks on the receiver object itself, so two permission broadcasts are never handled at
          // once.
          synchronized (this) {
            UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
              if (usbDevice != null) {
                deviceName = usbDevice.getSerialNumber();
                getUSBSpinnerList();
              }
            } else {
              // Unchecking USB and checking Bluetooth keeps the radio group consistent with the
              // Bluetooth list rebuilt on the next line.
              viewBinding.rbtnUSB.setChecked(false);
              viewBinding.rbtnBluetooth.setChecked(true);
              getBlueToothSpinnerList();
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };
  /**
   * Follows USB attach and detach. On detach with a device extra it falls back to Bluetooth, and
   * on attach it switches to USB and asks permission for every connected device.
   */
  public BroadcastReceiver usbStateReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      try {
        String action = intent.getAction();
        if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
          UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
          if (usbDevice != null) {
            viewBinding.rbtnUSB.setChecked(false);
            viewBinding.rbtnBluetooth.setChecked(true);
            // When Bluetooth is off the user is only asked to turn it on and the list is not
            // rebuilt here. The next onResume rebuilds it if the account is activated and the
            // Bluetooth radio is checked.
            if (!mBluetoothAdapter.isEnabled()) {
              Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
              startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
            } else
              getBlueToothSpinnerList();
          }
        } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
          // The radios are set before getUSBPermission so that the permission reply, which
          // rebuilds the USB list, matches the checked mode.
          viewBinding.rbtnUSB.setChecked(true);
          viewBinding.rbtnBluetooth.setChecked(false);
          getUSBPermission();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };
  /**
   * Each successful reply first writes the screen name, body and a timestamp into
   * IssueReportHelper's static fields, then goes to the handler for its request code. Failure and
   * finish callbacks take no action on this screen.
   */
  public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
    @Override
    public void onApiSuccess(int REQ_CODE, int responseCode, String responseBody) {

      IssueReportHelper.screenName = "Dashboard MATM - Yesbank";
      IssueReportHelper.responseBody = responseBody;
      IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

      if (REQ_CODE == Constant.GET_MATM_YB_MAPPING_KEYS) {
        getMappingKeysMATMYBResponseHandle(responseBody);
      } else if (REQ_CODE == Constant.GET_MATM_YB_GET_REF_NO) {
        GetReferenceNumberResponseHandle(responseBody);
      } else if (REQ_CODE == Constant.UPDATE_MATM_YB_TRANSACTION_DATA) {
        UpdateMATMYBTransactionResponseHandle(responseBody);
      }
    }

    @Override
    public void onApiFailure(int REQ_CODE, int responseCode, String message) {

    }

    @Override
    public void onApiFinish(int REQ_CODE, int responseCode, String message) {

    }
  };
  /**
   * Attached to the missing-keys message. Its positive button closes the screen, because no
   * transaction can run without partner and merchant keys.
   */
  public DialogInterface.OnClickListener finishDialogListener = new DialogInterface.OnClickListener() {
    public void onClick(DialogInterface dialog, int which) {
      switch (which) {
        case DialogInterface.BUTTON_POSITIVE:
          try {
            finish();
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case DialogInterface.BUTTON_NEGATIVE:
          break;
      }
    }
  };
  /**
   * Receives AccountValidator results. It is created as a field while the activity is built on the
   * main thread, so the no-argument Handler runs its messages on the main looper and can show
   * toasts and update views.
   */
  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler() {
    public void handleMessage(Message message) {

      try {
        // account activation succeeded
        if (message.what == 1018) {
          // This branch saves the keys from mappingKeysResp, so it depends on
          // getMappingKeysMATMYBResponseHandle having set that field before accountActivation was
          // called.
          LoginResponse loginResponse = (LoginResponse) message.obj;
          Toast.makeText(MATMDashActivity.this, "MATM (Yesbank) card reader configured successfully.", Toast.LENGTH_LONG).show();
          // The keys are stored together with the KCode they belong to. getMappingKeys compares
          // that KCode with the current one to skip the network call on later visits.
          PreferenceManager.putMATMYBLastUsedKCode(mappingKeysResp.getKcode());
          PreferenceManager.putMATMYBMerchantKey(mappingKeysResp.getMerchantKey());
          PreferenceManager.putMATMYBPartnerKey(mappingKeysResp.getPartnerKey());
          viewBinding.tvPartnerKey.setText("PK: " + PreferenceManager.getMATMYBPartnerKey() + " | MK: " + PreferenceManager.getMATMYBMerchantKey());
        }

        if (message.what == 1019) {
          Toast.makeText(MATMDashActivity.this, (String) message.obj, Toast.LENGTH_SHORT).show();
          Debug.e("call", "FAIL: " + (String) message.obj);
          // Blanking all three cached values makes the check in getMappingKeys fail, so the next
          // onCreate fetches the keys again.
          PreferenceManager.putMATMYBLastUsedKCode("");
          PreferenceManager.putMATMYBMerchantKey("");
          PreferenceManager.putMATMYBPartnerKey("");
        } else if (message.what == -1) {
          Toast.makeText(MATMDashActivity.this, (String) message.obj, Toast.LENGTH_LONG).show();
          Debug.e("call", "ERROR_MESSAGE: " + (String) message.obj);
          PreferenceManager.putMATMYBLastUsedKCode("");
          PreferenceManager.putMATMYBMerchantKey("");
          PreferenceManager.putMATMYBPartnerKey("");
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };
  /**
   * SettingsActivity is opened when no saved printer is found. A RESULT_OK return runs
   * startPrintingProcess again, which repeats the printer lookup and reopens Settings if there is
   * still no printer.
   */
  public ActivityResultLauncher<Intent> settingsResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
    @Override
    public void onActivityResult(ActivityResult result) {

      try {
        if (result.getResultCode() == Activity.RESULT_OK) {
          startPrintingProcess();
        }
      } catch (Exception e) {
        e.printStackTrace();
        alertMessages.showCustomErrorMessage(e.getMessage() + "");
      }
    }
  });
  /**
   * Stays null until onCreate finishes its other steps. speakNow checks for null, so any message
   * before that is skipped.
   */
  public TextToSpeech textToSpeech = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    alertMessages = new AlertMessages(this);
    try {
      // The binding must exist before every later step, since each one reads or writes views
      // through viewBinding.
      viewBinding = ActivityYbMatmDashV2Binding.inflate(getLayoutInflater());
      setContentView(viewBinding.getRoot());
      apiManager = new APIManager(this);
      // The listener is attached before getMappingKeys runs, so the mapping-key reply is handled.
      apiManager.setListner(onApiListener);

      razorPayDeviceHandler = PrintRazorpayUtils.getRazorpayHandler();

      IssueReportHelper.screenName = "Dashboard MATM - Yesbank";
      initToolbar();
      // initView registers the USB receivers and creates mPermissionIntent before initListeners
      // wires the USB radio that needs them.
      initView();
      initListeners();

      // Either shows the cached keys or starts the key fetch, which leads on to account activation
      // through the handler.
      getMappingKeys();
      getBlueToothSpinnerList();

      // The engine starts asynchronously and reports to onInit, where the language is set.
      textToSpeech = new TextToSpeech(this, this);
    } catch (Exception e) {
      e.printStackTrace();
      alertMessages.showCustomErrorMessage(e.getMessage() + "");

    }
  }

  // region INITIALIZATION
  // region 1. INIT TOOLBAR
  private void initToolbar() {

    try {
      // This toolbar title is reused in the printed receipt title and in the PDF's name.
      viewBinding.includeViewToolbar.toolbar.setTitle(getString(R.string.matm_yb_tbar_matm));
      setSupportActionBar(viewBinding.includeViewToolbar.toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      viewBinding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onBackPressed();
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // region 2. INIT VIEW/VIEW EVENTS
  private void initView() {

    try {
      // Utils.disableAutoFill is only called on Android O and later, the API level where the
      // autofill framework exists.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Utils.disableAutoFill(this);
      }

      // Both values start as "MPOS" until a reader is chosen. deviceName is overwritten while the
      // Bluetooth list is built and again on each selection.
      deviceType = "MPOS";
      deviceName = "MPOS";
      mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
      initUSBReceiver();

      viewBinding.tvInEditAmount.addTextChangedListener(new GenericTextWatcher(viewBinding.tvInEditAmount));

      viewBinding.pairedSpinnerSelectProvider.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> adapterView, View arg1, int position, long arg3) {

          // Position 0 is the placeholder, so choosing it leaves the device fields and SDK
          // settings as they were.
          devicePosition = position;
          if (devicePosition != 0) {
            if (viewBinding.segmentGroup1.getCheckedRadioButtonId() == R.id.rbtnBluetooth) {

              // Despite its name, this variable holds the spinner label, which is the Bluetooth
              // device name. The address comes from the bonded device with that name.
              device_MAC_Add = (String) viewBinding.pairedSpinnerSelectProvider.getItemAtPosition(devicePosition);
              // Every bonded device whose name matches case-insensitively overwrites the address
              // and name, so with duplicate names the last match wins. deviceCommMode is set on
              // each pass, so it ends at 1 whenever pairedDevices has any entry.
              for (BluetoothDevice bt : pairedDevices) {
                if (bt.getName().equalsIgnoreCase(device_MAC_Add)) {
                  //setting device mac add, device name
                  deviceMACAddress = bt.getAddress();
                  deviceName = bt.getName();
                }
                deviceCommMode = 1;
              }
            } else {
              // For USB the SDK's label itself identifies the reader and is later passed on as the
              // MAC_ADDRESS extra.
              selectedUSBDevice = (String) viewBinding.pairedSpinnerSelectProvider.getItemAtPosition(devicePosition);
              deviceCommMode = 2;
              Toast.makeText(MATMDashActivity.this, "" + selectedUSBDevice, Toast.LENGTH_LONG).show();

            }

            //initializing sdk
            PaymentInitialization.setIPandPort(getApplicationContext(), ipandport);
          }
        }

        public void onNothingSelected(AdapterView<?> parent) {

        }
      });

    } catch (Exception e) {
      e.printStackTrace();
      alertMessages.showCustomErrorMessage(e.getMessage() + "");
    }
  }

  // region 3. INIT LISTENERS
  private void initListeners() {

    try {
      // Each radio's click passes the radio itself, so the handler reads its checked state after
      // the click has applied.
      viewBinding.rbtnBluetooth.setOnClickListener(v -> onClickRadioBtnBluetoothUSB(viewBinding.rbtnBluetooth));
      viewBinding.rbtnUSB.setOnClickListener(v -> onClickRadioBtnBluetoothUSB(viewBinding.rbtnUSB));

      viewBinding.rbtnWithdrawal.setOnClickListener(v -> onClickRadioBtn(viewBinding.rbtnWithdrawal));
      viewBinding.rbtnBalEnquiry.setOnClickListener(v -> onClickRadioBtn(viewBinding.rbtnBalEnquiry));

      viewBinding.btnSubmit.setOnClickListener(v -> onClickSubmit());

      viewBinding.llTransReceiptDownload.setOnClickListener(v -> onClickTransReceiptDownload());
      viewBinding.llTransReceiptPrint.setOnClickListener(v -> onClickTransReceiptPrint());

      // Opens the history screen. A launch failure shows its message in an error dialog.
      viewBinding.tvTransactionHistory.setOnClickListener(v -> {
        try {
          startActivity(new Intent(this, MATMYBTransHistoryActivity.class));
        } catch (Exception e) {
          e.printStackTrace();
          alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
      });
    } catch (Exception e) {
      // Failures while wiring the listeners are logged and sent to Crashlytics instead of being
      // shown to the user.
      Debug.e("call Exception", "Exception Msg:" + e.getMessage());
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  // endregion

  // region ACTION PERFORMED
  // region USB PERMISSION
  private void getUSBPermission() {
    try {

      // getDeviceList returns a map of the USB devices connected right now. Only its values are
      // walked below.
      HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
      Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();

      // With nothing attached the user is warned, and the SDK list is still queried, which shows
      // no_device_found when it is also empty.
      if (deviceList.isEmpty()) {
        Toast.makeText(this, getString(R.string.usb_otg_not_detected), Toast.LENGTH_LONG).show();
        getUSBSpinnerList();
      } else {

        // Permission is requested for every attached device. Each request ends in its own
        // broadcast to mUsbReceiver, so several devices cause several list rebuilds.
        while (deviceIterator.hasNext()) {

          UsbDevice usbDevice = deviceIterator.next();
          mUsbManager.requestPermission(usbDevice, mPermissionIntent);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // endregion

  // region USB DEVICE LIST
  private void getUSBSpinnerList() {

    try {
      // The USB list comes from the SDK rather than UsbManager, with the placeholder put first.
      // When the SDK list is empty the spinner adapter is left as it was and only a toast is
      // shown.
      ArrayList<String> usbDeviceList = new PaymentInitialization(this).getUSBDeviceList();
      if (usbDeviceList != null && usbDeviceList.size() > 0) {
        list = new ArrayList<>();
        list.add(getString(R.string.select_device));
        list.addAll(usbDeviceList);
        // populating spinner
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, list);
        viewBinding.pairedSpinnerSelectProvider.setAdapter(adapter);
      } else {
        Toast.makeText(this, getString(R.string.no_device_found), Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // endregion

  // region USB RECEIVER
  private void initUSBReceiver() {

    try {
      // The same receiver is registered once per action, so it gets both attach and detach
      // broadcasts, and onDestroy unregisters it once.
      IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
      registerReceiver(usbStateReceiver, filter);

      filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED);
      registerReceiver(usbStateReceiver, filter);

      // The PendingIntent is mutable so the system can add the granted and device extras. The
      // request code 0 is shared by every permission request made from this screen.
      mPermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION).setPackage(getPackageName()), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
      IntentFilter filter1 = new IntentFilter(ACTION_USB_PERMISSION);
      // Handles only ACTION_USB_PERMISSION broadcasts, which arrive when requestPermission reports
      // through mPermissionIntent.
      registerReceiver(mUsbReceiver, filter1);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // endregion

  // region BLUETOOTH DEVICE LIST
  private void getBlueToothSpinnerList() {

    try {
      // Set before the checks so that a permission grant comes back into this method through
      // onRequestPermissionsResult.
      bluetoothListPending = true;
      // Permissions are asked one at a time, in order. Each grant calls this method again, which
      // moves on to the next missing permission until all are held and the list is built. A denial
      // ends the chain without building the list.
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH}, PERMISSION_BLUETOOTH);
      } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_ADMIN}, PERMISSION_BLUETOOTH_ADMIN);
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, PERMISSION_BLUETOOTH_CONNECT);
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_SCAN}, PERMISSION_BLUETOOTH_SCAN);
      } else {
        list = new ArrayList<>();
        list.add(getString(R.string.select_device));
        // onCreate calls this method before onStart has set the adapter, hence the fetch on
        // demand. On hardware without Bluetooth the adapter stays null, and the catch below
        // absorbs the failure of the next call.
        if (mBluetoothAdapter == null) mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        pairedDevices = mBluetoothAdapter.getBondedDevices();
        Debug.e("call", "pairedDevices:" + pairedDevices.size());
        for (BluetoothDevice device : pairedDevices) {
          Debug.e("call", "Name:" + device.getName());
          // deviceName takes each bonded name in turn, so until a selection is made it holds the
          // last bonded device's name, whether or not that device matched a prefix.
          deviceName = device.getName();
          // Only names starting with one of the three prefixes from string resources are offered.
          // With bonded devices A, which matches, and B, which does not, the spinner shows the
          // placeholder and then A.
          if (deviceName.startsWith(getString(R.string.paynear)) || deviceName.startsWith(getString(R.string.mpos)) || deviceName.startsWith(getString(R.string.c_me))) {
            list.add(deviceName);
            // A new adapter is set after each match, so the last one holds the whole filtered
            // list. When nothing matches, the spinner keeps whatever adapter it had before.
            ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.spinner_style, list);
            viewBinding.pairedSpinnerSelectProvider.setAdapter(adapter);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  // endregion

  // region API CALLS, RESPONSE HANDLE
  // 1. GET MAPPING KEYS
  private void getMappingKeys() {

    try {
      // A new random UUID for each call goes into both the hashed string and the request.
      String uuId = UUID.randomUUID().toString();

      // The checksum is the SHA-512 of "KCode|uuid|salt". The salt comes from a decrypted string
      // resource and is never sent itself, only the KCode, the UUID and the hash.
      String saltKey = Utils.GetDecryptStr(getString(R.string.login_checksum_saltkey));
      String originalStr = PreferenceManager.getKCode() + "|" + uuId + "|" + saltKey;

      // The log masks the salt with *** but writes out the resulting hash on the next line.
      Debug.e("call get Mapping Keys", "original Str:" + PreferenceManager.getKCode() + "|" + uuId + "|***");
      Debug.e("call SHA512", "getMappingKeys:" + Utils.getSHA512(originalStr));

      // Cached keys are reused only when they were stored for the current KCode (compared
      // case-insensitively) and neither key is empty. In that case AccountValidator is not called
      // again and mappingKeysResp stays null. A login with a different KCode clears the display
      // and fetches fresh keys.
      if (PreferenceManager.getKCode().equalsIgnoreCase(PreferenceManager.getMATMYBLastUseKCode()) && !Utils.isEmpty(PreferenceManager.getMATMYBPartnerKey()) && !Utils.isEmpty(PreferenceManager.getMATMYBMerchantKey())) {
        viewBinding.tvPartnerKey.setText("PK: " + PreferenceManager.getMATMYBPartnerKey() + " | MK: " + PreferenceManager.getMATMYBMerchantKey());
      } else {
        viewBinding.tvPartnerKey.setText("");
        apiManager.getMappingKeyMATMYBAPICall(Constant.GET_MATM_YB_MAPPING_KEYS, PreferenceManager.getKCode(), uuId, Utils.getSHA512(originalStr));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void getMappingKeysMATMYBResponseHandle(String responseBody) {

    try {
      Debug.e("call Mapping Keys MATMYB", " resp:" + responseBody);
      // Gson returns null for an empty body, and that skips all handling here without a message.
      mappingKeysResp = new Gson().fromJson(responseBody, GetMappingKeysResp.class);
      if (mappingKeysResp != null) {
        // Activation needs both keys. If either is empty, a message is shown whose positive button
        // closes the screen through finishDialogListener.
        if (Utils.isNotEmpty(mappingKeysResp.getMerchantKey()) && Utils.isNotEmpty(mappingKeysResp.getPartnerKey())) {
          AccountValidator accountValidator = new AccountValidator(getApplicationContext());
          // AccountValidator reports its outcome through handler, which caches or clears the keys.
          accountValidator.accountActivation(handler, mappingKeysResp.getMerchantKey(), mappingKeysResp.getPartnerKey());
        } else alertMessages.showCustomSuccessMessage(getString(R.string.matm_yb_partnerkey_merchantkey_error_msg), finishDialogListener);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // 2. GET REFERENCE NUMBER
  private void GetReferenceNumberResponseHandle(String responseBody) {

    try {
      Debug.e("onSuccess Get Ref No resp:", "-" + responseBody);
      MATMYBGetRefNoResp getRefNoResp = new Gson().fromJson(responseBody, MATMYBGetRefNoResp.class);
      // Only the first element of the response list is read. If the list itself is missing, the
      // call throws and the catch shows the exception message.
      if (getRefNoResp != null && !getRefNoResp.getResponse().isEmpty()) {
        // The response code is compared case-insensitively with Constant.RESPONSE_CODE. Any other
        // code shows the server's message with a more-info option.
        if (getRefNoResp.getResponse().get(0).getResponseCode().equalsIgnoreCase(Constant.RESPONSE_CODE)) {
          if (Utils.isNotEmpty(getRefNoResp.getResponse().get(0).getTransactionID())) {
            String transactionId = getRefNoResp.getResponse().get(0).getTransactionID();
            // moving on to initiate MATM Yesbank Transaction
            Intent intent = new Intent(this, PaymentTransactionActivity.class);
            // Bluetooth readers are identified by the address resolved from the bonded set, and
            // USB readers by the SDK label stored in selectedUSBDevice.
            if (deviceCommMode == 1)// bluetooth communication
              intent.putExtra(MAC_ADDRESS, deviceMACAddress);
            else
              intent.putExtra(MAC_ADDRESS, selectedUSBDevice);// USB Communication
            intent.putExtra(DEVICE_NAME, deviceName);
            intent.putExtra(DEVICE_COMMUNICATION_MODE, deviceCommMode);
            // The operation type and the request code both follow the withdrawal radio: withdrawal
            // uses 1002 and enquiry uses 1001. onActivityResult sends these to setWithdrawalInfo
            // and setBalEnquiryInfo.
            intent.putExtra("paymentType", viewBinding.rbtnWithdrawal.isChecked() ? "MICROATM" : "BalanceEnquiry");
            intent.putExtra("referanceno", transactionId);
            // The amount is formatted from the field as it is now. A balance enquiry's field holds
            // "0", which becomes "0.00".
            intent.putExtra("amount", getAmountFormat(viewBinding.tvInEditAmount.getText().toString().trim()));
            startActivityForResult(intent, viewBinding.rbtnWithdrawal.isChecked() ? 1002 : 1001);
          } else {
            alertMessages.showCustomMessage(getString(R.string.reference_number_not_found));
          }
        } else {
          alertMessages.sendErrorWithMoreInfoBtnFailureAlert(getRefNoResp.getResponse().get(0).getResponseMessage(), false);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      alertMessages.showCustomErrorMessage(e.getMessage() + "");
    }
  }

  /**
   * Appends ".00" without parsing, so "500" becomes "500.00". Callers pass whole numbers, because
   * onClickSubmit uses Integer.parseInt on withdrawal amounts and enquiries fix the field at "0".
   */
  private String getAmountFormat(String inString) {

    StringBuilder amtStr = new StringBuilder(inString);
    amtStr.append(".00");
    return amtStr.toString();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK results for 1001 and 1002 are read. A null data Intent makes the read throw,
    // and the catch then returns before the print branches below.
    if (resultCode == Activity.RESULT_OK) {
      try {
        if (requestCode == 1001) {// validate if data is null?
          String responseStr = data.getStringExtra("responseStr");
          Debug.e("call BAL_ENQ", "onActivityResult responseStr:" + responseStr);
          setBalEnquiryInfo(responseStr);
        } else if (requestCode == 1002) {// validate if data is null?
          String responseStr = data.getStringExtra("responseStr");
          Debug.e("call WITHDRAWAL", "onActivityResult responseStr:" + responseStr);
          setWithdrawalInfo(responseStr);
        }
      } catch (Exception e) {
        e.printStackTrace();
        return;
      }
    }

    //______________________for Razorpay SDK_______________________
    if (requestCode == 10013) {
      try {
        if (data != null && data.hasExtra("response")) {
          if (resultCode == Activity.RESULT_OK) {
            // The response must parse as JSON. If it does not, the catch shows the error and
            // nothing is printed.
            JSONObject response = new JSONObject(data.getStringExtra("response"));
            // response check and continue flow
            razorPayDeviceHandler.razorPayPrintReceipt(this, PrintRazorpayUtils.printReceiptFromStorageUsingRazorpaySDK(this,viewBinding.viewRazorpayTransInfoForPrint.getRoot()));
          } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancelled result is expected to carry an "error" object with "code" and "message",
            // shown as "code : message". If either is missing, the catch shows the JSON exception
            // text instead.
            JSONObject jsonObject = new JSONObject(data.getStringExtra("response"));
            JSONObject errorObject = jsonObject.getJSONObject("error");
            String errorCode = errorObject.getString("code");
            String errorMessage = errorObject.getString("message");
            alertMessages.showCustomErrorMessage(errorCode + " : " + errorMessage);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
        alertMessages.showCustomErrorMessage(e.getMessage() + "");
      }
    }
    //______________________Ends here_______________________
    else {
      try {
        // After a print-bitmap result the generated image is deleted, whatever the result code.
        if (requestCode == Constant.REQ_CODE_RAZORPAY_PRINT_BITMAP) {
          PrintRazorpayUtils.deleteGeneratedImageForPrint();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Fills the result panel for a withdrawal. A response code of "00" (case-insensitive) counts as
   * success and shows responseMessage as the status. Any other code shows transactionStatus as the
   * status and responseMessage as the failure reason. Empty fields show " - ". A null response
   * code throws, so the catch shows an error and no history update is sent.
   */
  private void setWithdrawalInfo(String responseStr) {

    try {
      // The withdrawal amount row is shown here and hidden by setBalEnquiryInfo, so the panel
      // matches the operation performed.
      viewBinding.llWithdrawalAmtContainer.setVisibility(View.VISIBLE);
      MATMYBTransResp transResp = new Gson().fromJson(responseStr, MATMYBTransResp.class);
      if (transResp != null) {
        if (transResp.getResponseCode().equalsIgnoreCase("00")) {

          viewBinding.llBalEnquiryContainer.setVisibility(View.VISIBLE);
          viewBinding.tvFailReason.setVisibility(View.GONE);

          // The title follows the radio's state when the result arrives, not the request code the
          // result came back under.
          viewBinding.tvRespTitle.setText(viewBinding.rbtnWithdrawal.isChecked() ? "WITHDRAWAL" : "BALANCE ENQUIRY");
          viewBinding.tvTransStatus.setText(Utils.isNotEmpty(transResp.getResponseMessage()) ? transResp.getResponseMessage() : " - ");
          viewBinding.tvWithdrawalAmount.setText(Utils.isNotEmpty(transResp.getAmount()) ? getString(R.string.Rs_Symbol) + transResp.getAmount() : " - ");
          viewBinding.tvCurrentAmount.setText(Utils.isNotEmpty(transResp.getCurrentBalance()) ? getString(R.string.Rs_Symbol) + transResp.getCurrentBalance() : " - ");
          // The balance uses a normal typeface here and bold in setBalEnquiryInfo, where it is the
          // main result.
          viewBinding.tvCurrentAmount.setTypeface(null, Typeface.NORMAL);
          viewBinding.tvCardHolderName.setText(Utils.isNotEmpty(transResp.getCardHolderName()) ? transResp.getCardHolderName() : " - ");
          viewBinding.tvCardNumber.setText(Utils.isNotEmpty(transResp.getCardNumber()) ? transResp.getCardNumber() : " - ");
          viewBinding.tvCardType.setText(Utils.isNotEmpty(transResp.getCardType()) ? transResp.getCardType() : " - ");
          viewBinding.tvClientTransID.setText(Utils.isNotEmpty(transResp.getMerchantRefNo()) ? transResp.getMerchantRefNo() : " - ");
          viewBinding.tvTransRefNo.setText(Utils.isNotEmpty(transResp.getRrn()) ? transResp.getRrn() : " - ");
          viewBinding.tvTransDate.setText(Utils.isNotEmpty(transResp.getTransactionDateNTime()) ? transResp.getTransactionDateNTime() : " - ");
        } else {
          viewBinding.llBalEnquiryContainer.setVisibility(View.VISIBLE);

          viewBinding.tvRespTitle.setText(viewBinding.rbtnWithdrawal.isChecked() ? "WITHDRAWAL" : "BALANCE ENQUIRY");
          viewBinding.tvTransStatus.setText(Utils.isNotEmpty(transResp.getTransactionStatus()) ? transResp.getTransactionStatus() : " - ");
          viewBinding.tvFailReason.setText(Utils.isNotEmpty(transResp.getResponseMessage()) ? transResp.getResponseMessage() : " - ");
          viewBinding.tvFailReason.setVisibility(View.VISIBLE);
          viewBinding.tvWithdrawalAmount.setText(Utils.isNotEmpty(transResp.getAmount()) ? getString(R.string.Rs_Symbol) + transResp.getAmount() : " - ");
          viewBinding.tvCurrentAmount.setText(Utils.isNotEmpty(transResp.getCurrentBalance()) ? getString(R.string.Rs_Symbol) + transResp.getCurrentBalance() : " - ");
          viewBinding.tvCurrentAmount.setTypeface(null, Typeface.NORMAL);
          viewBinding.tvCardHolderName.setText(Utils.isNotEmpty(transResp.getCardHolderName()) ? transResp.getCardHolderName() : " - ");
          viewBinding.tvCardNumber.setText(Utils.isNotEmpty(transResp.getCardNumber()) ? transResp.getCardNumber() : " - ");
          viewBinding.tvCardType.setText(Utils.isNotEmpty(transResp.getCardType()) ? transResp.getCardType() : " - ");
          viewBinding.tvClientTransID.setText(Utils.isNotEmpty(transResp.getMerchantRefNo()) ? transResp.getMerchantRefNo() : " - ");
          viewBinding.tvTransRefNo.setText(Utils.isNotEmpty(transResp.getRrn()) ? transResp.getRrn() : " - ");
          viewBinding.tvTransDate.setText(Utils.isNotEmpty(transResp.getTransactionDateNTime()) ? transResp.getTransactionDateNTime() : " - ");
        }

        // receipt
        String bcName = Utils.isNotEmpty(transResp.getBCName()) ? transResp.getBCName() : "-";
        String bankName = Utils.isNotEmpty(transResp.getBankName()) ? transResp.getBankName() : "-";
        String stan = Utils.isNotEmpty(transResp.getStan()) ? transResp.getStan() : "-";

        // [C], [L] and <b> are ESC/POS formatting tags read by AsyncEscPosPrinter.
        // Utils.removeExtraTagFromPrintReceipt strips them before the same text goes into the
        // on-screen receipt view.
        String printReceiptTitle = "[C]<b>Transaction Receipt</b>" + "\n" + "[C]<b>" + viewBinding.includeViewToolbar.toolbar.getTitle() + "</b>";
        receiptHeader = "\n" + "\n" + viewBinding.tvRespTitle.getText().toString();
        // receiptDetails is the plain-text body of the PDF. The customer mobile line is always
        // "-", and amounts pass through Utils.convert2DecimalPoint.
        receiptDetails = "\n" + "Transaction ID: " + viewBinding.tvClientTransID.getText().toString() + "\n" + "Transaction Date: " + viewBinding.tvTransDate.getText().toString() + "\n" + "BC Name: " + bcName + "\n" + "Bank Name: " + bankName + "\n" + "RRN: " + viewBinding.tvTransRefNo.getText().toString() + "\n" + "Account Balance: INR " + Utils.convert2DecimalPoint(this, viewBinding.tvCurrentAmount.getText().toString()) + "\n" + "Card Number: " + viewBinding.tvCardNumber.getText().toString() + "\n" + "STAN: " + stan + "\n" + "Withdrawal Amount : INR " + Utils.convert2DecimalPoint(this, viewBinding.tvWithdrawalAmount.getText().toString()) + "\n" + "Customer Mobile No: -" + "\n" + "Status: " + viewBinding.tvTransStatus.getText().toString();
        String printReceiptData = "[L]" + "\n" + "[C]<b>" + viewBinding.tvRespTitle.getText().toString() + "\n" + "[L]" + "\n" + "[L]TRN DATE: " + viewBinding.tvTransDate.getText().toString() + "\n" + "[L]BC Name: " + bcName + "\n" + "[L]Bank Name: " + bankName + "\n" + "[L]Card Number: " + viewBinding.tvCardNumber.getText().toString() + "\n" + "[L]CUST MOB NO.: -" + "\n" + "[C]--------------------------------" + "\n" + "[L]TRN ID: " + viewBinding.tvClientTransID.getText().toString() + "\n" + "[L]RRN: " + viewBinding.tvTransRefNo.getText().toString() + "\n" + "[L]ACC Balance: INR " + Utils.convert2DecimalPoint(this, viewBinding.tvCurrentAmount.getText().toString()) + "\n" + "[L]TRN Amount : INR " + Utils.convert2DecimalPoint(this, viewBinding.tvWithdrawalAmount.getText().toString()) + "\n" + "[L]STAN: " + stan + "\n" + "[L]Status: " + viewBinding.tvTransStatus.getText().toString() + "\n";
        // The full printer text is header rules, the title block, the transaction block and a
        // customer-copy footer. printBluetooth prints it as it stands.
        printReceiptText = "[L]" + "\n" + "[C]================================" + "\n" + "[L]" + "\n" + printReceiptTitle + "\n" + "[L]" + "\n" + "[C]================================" + "\n" + printReceiptData + "[L]" + "\n" + "[C]================================" + "\n" + "[C]****Customer Copy****" + "\n";
        //filling receipt to transaction receipt view for print receipt with razorpay SDK
        viewBinding.viewRazorpayTransInfoForPrint.tvRazorpayReceiptTitle.setText(Utils.removeExtraTagFromPrintReceipt(printReceiptTitle));
        viewBinding.viewRazorpayTransInfoForPrint.tvRazorpayTransInfo.setText(Utils.removeExtraTagFromPrintReceipt(printReceiptData));

        // update history
        apiManager.updateMATMYBTransactionData(Constant.UPDATE_MATM_YB_TRANSACTION_DATA, transResp.getMerchantRefNo(), transResp.getAmount(), transResp.getTransactionStatus(), transResp.getResponseCode(), transResp.getResponseMessage(), transResp.getCurrentBalance(), transResp.getCardHolderName(), transResp.getCardNumber(), transResp.getCardType(), transResp.getRrn(), transResp.getTransactionDateNTime());
        // Only a non-empty response message is spoken.
        if (Utils.isNotEmpty(transResp.getResponseMessage())) {
          // Speaking Now.
          speakNow(transResp.getResponseMessage());
        }
        //saving data to google analytics for getting details.
        Utils.saveGoogleAnalyticsData(this, "MATM Yesbank", viewBinding.tvRespTitle.getText().toString(), transResp.getAmount(), transResp.getResponseMessage());
      }

      // Posting the scroll defers it until after the views just made visible are laid out, so
      // fullScroll reaches the new bottom.
      viewBinding.scrollView.post(new Runnable() {
        @Override
        public void run() {
          viewBinding.scrollView.fullScroll(View.FOCUS_DOWN);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
      alertMessages.showCustomErrorMessage(e.getMessage() + "");
    }
  }

  /**
   * Follows the same steps as setWithdrawalInfo, except that the amount row is hidden, the balance
   * is bold, the receipt has no amount line and the history update sends "0" as the amount.
   */
  private void setBalEnquiryInfo(String responseStr) {

    try {
      viewBinding.llWithdrawalAmtContainer.setVisibility(View.GONE);
      MATMYBTransResp transResp = new Gson().fromJson(responseStr, MATMYBTransResp.class);
      if (transResp != null) {
        if (transResp.getResponseCode().equalsIgnoreCase("00")) {

          viewBinding.llBalEnquiryContainer.setVisibility(View.VISIBLE);
          viewBinding.tvFailReason.setVisibility(View.GONE);

          viewBinding.tvRespTitle.setText(viewBinding.rbtnWithdrawal.isChecked() ? "WITHDRAWAL" : "BALANCE ENQUIRY");
          viewBinding.tvTransStatus.setText(Utils.isNotEmpty(transResp.getResponseMessage()) ? transResp.getResponseMessage() : " - ");

          viewBinding.tvCurrentAmount.setText(Utils.isNotEmpty(transResp.getCurrentBalance()) ? getString(R.string.Rs_Symbol) + transResp.getCurrentBalance() : " - ");
          viewBinding.tvCurrentAmount.setTypeface(null, Typeface.BOLD);
          viewBinding.tvCardHolderName.setText(Utils.isNotEmpty(transResp.getCardHolderName()) ? transResp.getCardHolderName() : " - ");
          viewBinding.tvCardNumber.setText(Utils.isNotEmpty(transResp.getCardNumber()) ? transResp.getCardNumber() : " - ");
          viewBinding.tvCardType.setText(Utils.isNotEmpty(transResp.getCardType()) ? transResp.getCardType() : " - ");
          viewBinding.tvClientTransID.setText(Utils.isNotEmpty(transResp.getMerchantRefNo()) ? transResp.getMerchantRefNo() : " - ");
          viewBinding.tvTransRefNo.setText(Utils.isNotEmpty(transResp.getRrn()) ? transResp.getRrn() : " - ");
          viewBinding.tvTransDate.setText(Utils.isNotEmpty(transResp.getTransactionDateNTime()) ? transResp.getTransactionDateNTime() : " - ");
        } else {
          viewBinding.llBalEnquiryContainer.setVisibility(View.VISIBLE);

          viewBinding.tvRespTitle.setText(viewBinding.rbtnWithdrawal.isChecked() ? "WITHDRAWAL" : "BALANCE ENQUIRY");
          viewBinding.tvTransStatus.setText(Utils.isNotEmpty(transResp.getTransactionStatus()) ? transResp.getTransactionStatus() : " - ");
          viewBinding.tvFailReason.setText(Utils.isNotEmpty(transResp.getResponseMessage()) ? transResp.getResponseMessage() : " - ");
          viewBinding.tvFailReason.setVisibility(View.VISIBLE);

          viewBinding.tvCurrentAmount.setText(Utils.isNotEmpty(transResp.getCurrentBalance()) ? getString(R.string.Rs_Symbol) + transResp.getCurrentBalance() : " - ");
          viewBinding.tvCurrentAmount.setTypeface(null, Typeface.BOLD);
          viewBinding.tvCardHolderName.setText(Utils.isNotEmpty(transResp.getCardHolderName()) ? transResp.getCardHolderName() : " - ");
          viewBinding.tvCardNumber.setText(Utils.isNotEmpty(transResp.getCardNumber()) ? transResp.getCardNumber() : " - ");
          viewBinding.tvCardType.setText(Utils.isNotEmpty(transResp.getCardType()) ? transResp.getCardType() : " - ");
          viewBinding.tvClientTransID.setText(Utils.isNotEmpty(transResp.getMerchantRefNo()) ? transResp.getMerchantRefNo() : " - ");
          viewBinding.tvTransRefNo.setText(Utils.isNotEmpty(transResp.getRrn()) ? transResp.getRrn() : " - ");
          viewBinding.tvTransDate.setText(Utils.isNotEmpty(transResp.getTransactionDateNTime()) ? transResp.getTransactionDateNTime() : " - ");
        }

        // receipt
        String bcName = Utils.isNotEmpty(transResp.getBCName()) ? transResp.getBCName() : "-";
        String bankName = Utils.isNotEmpty(transResp.getBankName()) ? transResp.getBankName() : "-";
        String stan = Utils.isNotEmpty(transResp.getStan()) ? transResp.getStan() : "-";
        String printReceiptTitle = "[C]<b>Transaction Receipt</b>" + "\n" + "[C]<b>" + viewBinding.includeViewToolbar.toolbar.getTitle() + "</b>";

        receiptHeader = "\n" + "\n" + viewBinding.tvRespTitle.getText().toString();
        receiptDetails = "\n" + "Transaction ID: " + viewBinding.tvClientTransID.getText().toString() + "\n" + "Transaction Date: " + viewBinding.tvTransDate.getText().toString() + "\n" + "BC Name: " + bcName + "\n" + "Bank Name: " + bankName + "\n" + "RRN: " + viewBinding.tvTransRefNo.getText().toString() + "\n" + "Account Balance: INR " + Utils.convert2DecimalPoint(this, viewBinding.tvCurrentAmount.getText().toString()) + "\n" + "Card Number: " + viewBinding.tvCardNumber.getText().toString() + "\n" + "STAN: " + stan + "\n" + "Customer Mobile No: -" + "\n" + "Status: " + viewBinding.tvTransStatus.getText().toString();
        String printReceiptData = "[L]" + "\n" + "[C]<b>" + viewBinding.tvRespTitle.getText().toString() + "\n" + "[L]" + "\n" + "[L]TRN DATE: " + viewBinding.tvTransDate.getText().toString() + "\n" + "[L]BC Name: " + bcName + "\n" + "[L]Bank Name: " + bankName + "\n" + "[L]Card Number: " + viewBinding.tvCardNumber.getText().toString() + "\n" + "[L]CUST MOB NO.: -" + "\n" + "[C]--------------------------------" + "\n" + "[L]TRN ID: " + viewBinding.tvClientTransID.getText().toString() + "\n" + "[L]RRN: " + viewBinding.tvTransRefNo.getText().toString() + "\n" + "[L]ACC Balance: INR " + Utils.convert2DecimalPoint(this, viewBinding.tvCurrentAmount.getText().toString()) + "\n" + "[L]STAN: " + stan + "\n" + "[L]Status: " + viewBinding.tvTransStatus.getText().toString() + "\n";
        printReceiptText = "[L]" + "\n" + "[C]================================" + "\n" + "[L]" + "\n" + printReceiptTitle + "\n" + "[L]" + "\n" + "[C]================================" + "\n" + printReceiptData + "[L]" + "\n" + "[C]================================" + "\n" + "[C]****Customer Copy****" + "\n";

        //filling receipt to transaction receipt view for print receipt with razorpay SDK
        viewBinding.viewRazorpayTransInfoForPrint.tvRazorpayReceiptTitle.setText(Utils.removeExtraTagFromPrintReceipt(printReceiptTitle));
        viewBinding.viewRazorpayTransInfoForPrint.tvRazorpayTransInfo.setText(Utils.removeExtraTagFromPrintReceipt(printReceiptData));

        // update history
        apiManager.updateMATMYBTransactionData(Constant.UPDATE_MATM_YB_TRANSACTION_DATA, transResp.getMerchantRefNo(), "0", transResp.getTransactionStatus(), transResp.getResponseCode(), transResp.getResponseMessage(), transResp.getCurrentBalance(), transResp.getCardHolderName(), transResp.getCardNumber(), transResp.getCardType(), transResp.getRrn(), transResp.getTransactionDateNTime());
        if (Utils.isNotEmpty(transResp.getResponseMessage())) {
          // Speaking Now.
          speakNow(transResp.getResponseMessage());
        }
        //saving data to google analytics for getting details.
        Utils.saveGoogleAnalyticsData(this, "MATM Yesbank", viewBinding.tvRespTitle.getText().toString(), transResp.getCurrentBalance(), transResp.getResponseMessage());
      }

      viewBinding.scrollView.post(new Runnable() {
        @Override
        public void run() {
          viewBinding.scrollView.fullScroll(View.FOCUS_DOWN);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
      alertMessages.showCustomErrorMessage(e.getMessage() + "");
    }
  }

  private void speakNow(String message) {
    try {
      if (textToSpeech != null) {
        // A rate of 0.4 is slower than the normal 1.0. QUEUE_FLUSH drops anything still being
        // spoken, so only the latest result is heard.
        textToSpeech.setSpeechRate(0.4f);
        textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // 3. UPDATE TRANSACTION DATA
  private void UpdateMATMYBTransactionResponseHandle(String responseBody) {

    try {
      Debug.e("onSuccess update Trans Data resp:", "-" + responseBody);
    } catch (Exception e) {
      e.printStackTrace();
      alertMessages.showCustomErrorMessage(e.getMessage() + "");
    }
  }
  // endregion

  //region Common Operations for SDK initialization using USB and bluetooth
  public void browseBluetoothDevice() {
    try {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH}, PERMISSION_BLUETOOTH);
      } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_ADMIN}, PERMISSION_BLUETOOTH_ADMIN);
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, PERMISSION_BLUETOOTH_CONNECT);
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_SCAN}, PERMISSION_BLUETOOTH_SCAN);
      } else {
        selectPrinterBluetoothDevice();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    try {
      // Only the first grant result is checked, since each request asks for a single permission. A
      // grant for any of the four codes resumes the flow chosen by bluetoothListPending. A denial
      // ends the chain.
      if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (requestCode == PERMISSION_BLUETOOTH || requestCode == PERMISSION_BLUETOOTH_ADMIN || requestCode == PERMISSION_BLUETOOTH_CONNECT || requestCode == PERMISSION_BLUETOOTH_SCAN)) {
        if (bluetoothListPending) getBlueToothSpinnerList();
        else selectPrinterBluetoothDevice();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void selectPrinterBluetoothDevice() {

    try {
      // The list comes from the ESC/POS library's BluetoothPrintersConnections. A null list does
      // nothing, and an empty one shows a toast.
      final BluetoothConnection[] bluetoothDevicesList = (new BluetoothPrintersConnections()).getList();
      if (bluetoothDevicesList != null) {
        if (bluetoothDevicesList.length == 0) {
          Toast.makeText(MATMDashActivity.this, "Device not found.", Toast.LENGTH_SHORT).show();
          return;
        }
        final String[] items = new String[bluetoothDevicesList.length];
        // The index starts at -1 and is pre-incremented, so the first name lands at index 0 and
        // items lines up with bluetoothDevicesList.
        int i = -1;
        for (BluetoothConnection device : bluetoothDevicesList) {
          items[++i] = device.getDevice().getName();
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MATMDashActivity.this);
        alertDialog.setTitle("Bluetooth printer selection");
        alertDialog.setItems(items, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialogInterface, int i) {

            if (i == -1) selectedDevice = null;
            else if (items[i].contains("BPFS")) {
              Toast.makeText(MATMDashActivity.this, R.string.error_msg_printer, Toast.LENGTH_SHORT).show();
            } else {
              selectedDevice = bluetoothDevicesList[i];
            }

            if (selectedDevice != null) {
              printBluetooth();
            } else {
              Toast.makeText(MATMDashActivity.this, "selectedDevice: null", Toast.LENGTH_SHORT).show();
            }
          }
        });

        Dialog alert = alertDialog.create();
        // Touching outside does not close the dialog, so the user must pick a printer or use the
        // back key.
        alert.setCanceledOnTouchOutside(false);
        alert.show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @SuppressLint("SimpleDateFormat")
  public AsyncEscPosPrinter getAsyncEscPosPrinter(DeviceConnection printerConnection) {

    // The printer is set up for 203 dpi, a 48 mm printable width and 32 characters per line, which
    // sets how the tagged receipt text wraps.
    int printerDpi = 203;
    float widthPaper = 48f;
    int charactersPerLine = 32;
    // Prints whatever printReceiptText holds when called. That is an empty string before any
    // transaction result and right after a submit.
    return new AsyncEscPosPrinter(printerConnection, printerDpi, widthPaper, charactersPerLine).addTextToPrint(printReceiptText);
  }

  public void printBluetooth() {

    try {
      // AsyncBluetoothEscPosPrint prints off the main thread. Its callbacks only log, and an error
      // also shows its code in a toast.
      new AsyncBluetoothEscPosPrint(this, new AsyncEscPosPrint.OnPrintFinished() {
        @Override
        public void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException) {
          Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : An error occurred !");
          Toast.makeText(MATMDashActivity.this, "onError code:" + codeException, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter) {
          Debug.e("Async.OnPrintFinished", "AsyncEscPosPrint.OnPrintFinished : Print is finished !");
        }
      }).execute(this.getAsyncEscPosPrinter(selectedDevice));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  //endregion

  private void startPrintingProcess() {

    try {
      // check Razorpay device
      if (Utils.checkDeviceIsRazorpayOrNot()) {
        startProcessPrintOnRazorpayDevice();
        return;
      }
      // A printer saved earlier is looked up by name. If none is found, SettingsActivity is opened
      // through settingsResultLauncher, which tries again on return.
      selectedDevice = Utils.findSelectedPrinterByDeviceName(this);
      if (selectedDevice == null) {
        // Move to search bluetooth device and connection
        Intent intentSettingsActivity = new Intent(this, SettingsActivity.class);
        settingsResultLauncher.launch(intentSettingsActivity);
      } else {
        Debug.e("call", "DeviceName==>" + selectedDevice.getDevice().getName());
        Debug.e("call", "isConnected==>" + selectedDevice.isConnected());
        printBluetooth();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void startProcessPrintOnRazorpayDevice() {
    try {
      // Prepares the handler for printing. The print result comes back through onActivityResult.
      razorPayDeviceHandler.razorPayDeviceInitializeForPrintReceipt(this, PrintRazorpayUtils.initializeSDKForPrinting());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // endregion

  // region Check Different Click Calls
  // 1. On Click Transaction Receipt Download
  private void onClickTransReceiptDownload() {

    try {
      // The PDF uses the toolbar title and the current receipt strings, which are empty until a
      // transaction result has arrived.
      Utils.createPdfForReceipt(this, "Transaction Receipt - " + viewBinding.includeViewToolbar.toolbar.getTitle(), receiptHeader, receiptDetails);
    } catch (Exception e) {
      e.printStackTrace();
      alertMessages.showCustomErrorMessage(e.getMessage() + "");
    }
  }

  // 2. On Click Transaction Receipt Print
  private void onClickTransReceiptPrint() {

    try {
      // Cleared before printing starts, so a permission grant during printer selection goes to
      // selectPrinterBluetoothDevice and not to the reader list.
      bluetoothListPending = false;
      startPrintingProcess();
    } catch (Exception e) {
      e.printStackTrace();
      alertMessages.showCustomErrorMessage(e.getMessage() + "");
    }
  }

  // 3. ON CLICK - Radio Button: Bluetooth, USB
  private void onClickRadioBtnBluetoothUSB(RadioButton radioButton) {

    try {
      // The click handler runs after the radio has updated, so isChecked is its new state, and an
      // unchecked radio triggers nothing.
      boolean isChecked = radioButton.isChecked();
      switch (radioButton.getId()) {
        case R.id.rbtnBluetooth:
          if (isChecked)
            getBlueToothSpinnerList();
          break;
        case R.id.rbtnUSB:
          if (isChecked)
            getUSBPermission();
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
      alertMessages.showCustomErrorMessage(e.getMessage() + "");
    }
  }

  // 4. On Click Radio Button Of Bal Enquiry, Withdrawal Amount
  private void onClickRadioBtn(RadioButton radioButton) {

    try {
      boolean isChecked = radioButton.isChecked();
      switch (radioButton.getId()) {
        case R.id.rbtnBalEnquiry:
          if (isChecked) {
            viewBinding.llAmountContainer.setVisibility(View.GONE);
            // Setting "0" fixes an enquiry's amount and runs GenericTextWatcher. The field and its
            // container are hidden right after.
            viewBinding.tvInEditAmount.setText("0");
            viewBinding.tvInEditAmount.setEnabled(false);
            viewBinding.llBalEnquiryContainer.setVisibility(View.GONE);
          }
          break;
        case R.id.rbtnWithdrawal:
          if (isChecked) {
            viewBinding.llAmountContainer.setVisibility(View.VISIBLE);
            // Clearing the text makes the watcher flag an empty amount. The setError(null) that
            // follows removes that error, so the field opens clean.
            viewBinding.tvInEditAmount.setText("");
            viewBinding.tvInEditAmount.setEnabled(true);
            viewBinding.tvInLayAmount.setError(null);
            viewBinding.llBalEnquiryContainer.setVisibility(View.GONE);
          }
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
      alertMessages.showCustomErrorMessage(e.getMessage() + "");
    }
  }

  // 5. On Click Submit
  private void onClickSubmit() {

    try {
      // refresh data
      receiptHeader = "";
      receiptDetails = "";
      printReceiptText = "";

      String amount = viewBinding.tvInEditAmount.getText().toString().trim();
      // The checks run in order: a device must be selected, then for a withdrawal the amount must
      // be present, between 100 and 10000, and pass Utils.checkAmountAllowOnlyMultipleOf10, which
      // flags it when true. For example "50" and "20000" are rejected, and "500" reaches the
      // request if the multiple-of-10 check passes. A non-numeric withdrawal amount throws in
      // parseInt, and the catch shows it.
      if (viewBinding.pairedSpinnerSelectProvider.getSelectedItemPosition() <= 0)
        Toast.makeText(getApplicationContext(), "Select Device", Toast.LENGTH_SHORT).show();
      else if (!viewBinding.rbtnWithdrawal.isChecked() && Utils.isEmpty(amount)) {
        Utils.setErrorVisibility(viewBinding.tvInLayAmount, viewBinding.tvInEditAmount, getString(R.string.matm_enter_amount));
      } else if (viewBinding.rbtnWithdrawal.isChecked() && Utils.isEmpty(amount)) {
        Utils.setErrorVisibility(viewBinding.tvInLayAmount, viewBinding.tvInEditAmount, getString(R.string.matm_enter_amount1), true);
      } else if (viewBinding.rbtnWithdrawal.isChecked() && Integer.parseInt(amount) < 100) {
        Utils.setErrorVisibility(viewBinding.tvInLayAmount, viewBinding.tvInEditAmount, getString(R.string.matm_enter_amount1), true);
      } else if (viewBinding.rbtnWithdrawal.isChecked() && Integer.parseInt(amount) > 10000) {
        Utils.setErrorVisibility(viewBinding.tvInLayAmount, viewBinding.tvInEditAmount, getString(R.string.matm_enter_amount1), true);
      } else if (viewBinding.rbtnWithdrawal.isChecked() && Utils.checkAmountAllowOnlyMultipleOf10(Integer.parseInt(amount))) {
        Utils.setErrorVisibility(viewBinding.tvInLayAmount, viewBinding.tvInEditAmount, getString(R.string.enter_amounts_multiples_10_only), true);
      } else {
        // hit API (GET REF NO)
        apiManager.getMATMYBReferenceNumber(Constant.GET_MATM_YB_GET_REF_NO, viewBinding.rbtnWithdrawal.isChecked(), amount);
      }
    } catch (Exception e) {
      e.printStackTrace();
      alertMessages.showCustomErrorMessage(e.getMessage() + "");
    }
  }

  // endregion

  @Override
  public void onDestroy() {

    try {
      // The speech engine is stopped and released before super.onDestroy. Its failures are caught
      // separately, so the receivers below are still unregistered.
      if (textToSpeech != null) {
        textToSpeech.stop();
        textToSpeech.shutdown();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.onDestroy();

    try {
      // Both USB receivers are unregistered together. If initUSBReceiver failed, the exception is
      // caught here.
      unregisterReceiver(usbStateReceiver);
      unregisterReceiver(mUsbReceiver);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onStart() {

    super.onStart();
    try {
      // The adapter is refreshed on every start, and the user is asked to turn Bluetooth on if it
      // is off. When there is no adapter, only a toast is shown.
      mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
      if (mBluetoothAdapter == null) {
        Toast.makeText(this, getString(R.string.bluetooth_not_supported_device), Toast.LENGTH_LONG).show();
      } else {
        if (!mBluetoothAdapter.isEnabled()) {
          Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
          startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onResume() {

    try {
      // ipandport is read on each resume, before any spinner selection passes it back to the SDK.
      ipandport = PaymentInitialization.getIPandPort(getApplicationContext());
      // The reader list is rebuilt on resume only when the SDK reports an activated account and
      // the Bluetooth radio is checked.
      if(new AccountValidator(getApplicationContext()).isAccountActivated()){

        if (viewBinding.segmentGroup1.getCheckedRadioButtonId() == R.id.rbtnBluetooth)
          getBlueToothSpinnerList();

      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // super.onResume runs after the refresh, and any failure above is caught without stopping it.
    super.onResume();
  }

  @Override
  public void onInit(int status) {

    try {
      Debug.e("TextToSpeech", "onInit [" + status + "]");
      if (status == TextToSpeech.SUCCESS) {
        // US English is requested. A missing or unsupported language is only logged, and speakNow
        // still tries to speak.
        int result = textToSpeech.setLanguage(Locale.US);

        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
          Debug.e("TextToSpeech error", "This Language is not supported");
        }
      } else {
        Debug.e("TextToSpeech error", "Failed to Initialize");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // region inner class
  public class GenericTextWatcher implements TextWatcher {

    public View watchedView;

    /**
     * The constructor is private, but as an inner class the activity can still build it.
     */
    private GenericTextWatcher(View v) {
      watchedView = v;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

      try {
        String amount = editable.toString();
        switch (watchedView.getId()) {
          case R.id.tvInEditAmount:
            // An empty or below-100 amount shows an error while typing. Amounts above 10000 are
            // only rejected by onClickSubmit. Non-numeric text throws in parseInt, and the catch
            // shows its message.
            if (Utils.isEmpty(amount.trim()))
              Utils.setErrorVisibility(viewBinding.tvInLayAmount, viewBinding.tvInEditAmount, getString(R.string.aeps_error_amount));
            else if (Integer.parseInt(amount.trim()) < 100)
              Utils.setErrorVisibility(viewBinding.tvInLayAmount, viewBinding.tvInEditAmount, getString(R.string.aeps_error_amount1));
            break;
        }
      } catch (Exception e) {
        e.printStackTrace();
        alertMessages.showCustomErrorMessage(e.getMessage() + "");
      }
    }
  }
  //endregion
}
