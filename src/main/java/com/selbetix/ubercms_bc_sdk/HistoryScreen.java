/*
 * Logs a merchant in with credentials from the launching Intent, fetches that merchant's pending
 * requests, lists them, and lets the user accept or reject one, then finishes with a result
 * Intent. onCreate checks the IMEI and credentials and starts LoginTask; on success that calls
 * getPending, whose PendingTask fills Globals.historyResponse, which reloadData copies into
 * microAtmList for MyAdapter. Tapping a row fills the details popup and sets Globals.refid, and
 * accept or submit calls next, whose confirmationTask ends in close or closeError. Every task
 * clears Globals.lastErrMsg in onPreExecute and sets it on failure in the background. Each
 * onPostExecute reads it on the UI thread to decide whether to continue.
 */
package com.selbetix.ubercms_bc_sdk;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog;
import com.selbetix.ubercms_bc_sdk.custom.NonScrollableListView;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.data.HistoryResponse;
import com.selbetix.ubercms_bc_sdk.data.LoginRequestData;
import com.selbetix.ubercms_bc_sdk.data.LoginResponse;
import com.selbetix.ubercms_bc_sdk.data.MerchantLoginData;
import com.selbetix.ubercms_bc_sdk.data.UberCmsBcConfirmationRequestModel;
import com.selbetix.ubercms_bc_sdk.data.UberCmsBcPedingReqResponseModel;
import com.selbetix.ubercms_bc_sdk.data.UberCmsBcPendingRequestsModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class HistoryScreen extends BaseActivity {

	/**
	 * Read by getMicroAtmHistory to decide whether to hide the list; PendingTask.onPostExecute
	 * resets it to false.
	 */
	private boolean inProgress = false;

	private Context context;

	private Gson gson;

	private CustomDialog errDlg;

	private TextView versionTv;

	private DataSource dataSource;

	private TextView screenTv;

	private EditText remarksEt;

	private LinearLayout remarksly;

	private Button submitBtn;

	private LinearLayout buttonsLy;

	private Button acceptBtn;

	private Button rejectBtn;

	private Button callBtn;

	private Button okBtn;

	private TextView remarksTv;

	private TextView appointmentTv;

	/**
	 * Mobile number of the request last opened in the popup, dialed by the call button.
	 */
	private String number;

	private String merchantid;

	private String secretkey;

	private String superMerchId;

	private String password;

	private ImageView goIv;

	private RadioGroup dateRg;

	private RelativeLayout historyDetailsLayout;

	private TextView nameTv;

	private TextView amountTv;

	private View blurView;

	private TextView totalTv;

	private TextView transdIdTv;

	private NonScrollableListView listView;

	private LinearLayout historyLayout;

	private LinearLayout transTypeLayout;

	private TextView messageTv;

	private TextView mobileTv;

	private TextView reqTimeTv;

	private LinearLayout selectDateLayout;

	private String name;

	private String amount;

	private TextView fromTv;

	private TextView toTv;

	private TextView dateTimeTv;

	private TextView transTypeTv;

	private String imei;

	private TextView bankRrnTv;

	private TextView statusTv;

	private String txnId;

	private String merchId;

	private String mobileNumber;

	/**
	 * 0 means accept and 1 means reject; next sends this value as the request's confirmation flag.
	 */
	public int confirmationFlag;

	/**
	 * Taken from the ADDITIONAL_PARAMS extra and passed to the login request only when present.
	 */
	public Map<String, String> additionalParams;

	private String uniqueid;

	/**
	 * Orders requests by requested timestamp, parsed as day-month-year with a 24-hour time, so
	 * that a later timestamp returns -1 and sorts before an earlier one.
	 */
	public static final Comparator<UberCmsBcPedingReqResponseModel> requestTimeComparator = new Comparator<UberCmsBcPedingReqResponseModel>() {
		public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

		@Override
		public int compare(UberCmsBcPedingReqResponseModel request1, UberCmsBcPedingReqResponseModel request2) {
			Date date1 = null;
			Date date2 = null;
			try {
				date1 = dateFormat.parse(request1.getRequestedTimestamp());
				date2 = dateFormat.parse(request2.getRequestedTimestamp());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// The result is never 0, so two equal timestamps compare as 1 in either order.
			return date1.getTime() > date2.getTime() ? -1 : 1; // Descending order
		}
	};

	private MyAdapter adapter;
	/**
	 * Backing list handed to MyAdapter; reloadData clears and refills it in place, and the adapter
	 * shows the change after notifyDataSetChanged.
	 */
	private List<UberCmsBcPedingReqResponseModel> microAtmList = new ArrayList<UberCmsBcPedingReqResponseModel>();

	/**
	 * Set by showDatePickerDialog in day-month-year form without zero padding, so day 5 with month
	 * index 0 gives "5-1-" followed by the year.
	 */
	private String fromDate = "";

	private String toDate = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.history_screen);
		EdgeToEdge.enable(this);
		// Pads the root by the system bar insets, then swaps the bottom padding for the keyboard
		// height while it is open, so a 48 px navigation bar and an 800 px keyboard give a bottom
		// padding of 800.
		ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
			Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
			Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
			v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
			if (imeInsets.bottom > 0) {
				v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
			}
			return insets;
		});
		// Get WindowInsetsController from Window
		WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());

		if (windowInsetsController != null) {
			// Status bar icons
			windowInsetsController.setAppearanceLightStatusBars(true); // `true` for dark icons

			// Navigation bar icons
			windowInsetsController.setAppearanceLightNavigationBars(true); // `true` for dark icons
		}
		// Kept so the async tasks, dialogs and the call intent have an Activity context.
		context = this;

		gson = new Gson();

		dataSource = new DataSource(this);

		screenTv = findViewById(R.id.tv_screen_name);
		screenTv.setText("Pending Requests");
		versionTv = findViewById(R.id.tv_version);
		String version = Utils.getVersion(context);
		if (Utils.isValidString(version)) {
			versionTv.setText("Version : " + version);
		}

		// A missing mobile number or amount becomes an empty string; the other extras stay null
		// when absent and are checked further down.
		Intent in = getIntent();
		if (in != null) {
			superMerchId = in.getStringExtra("SUPER_MERCHANTID");
			merchantid = in.getStringExtra("MERCHANT_ID");
			Utils.logD("merchant id:" + merchantid);
			secretkey = in.getStringExtra("SECRET KEY");
			uniqueid = in.getStringExtra("UNIQUE_ID");
			name = in.getStringExtra("NAME");
			mobileNumber = in.getStringExtra("MOBILE_NUMBER");
			name = in.getStringExtra("NAME");
			// Unchecked cast of the serializable extra; null when the caller did not supply it.
			additionalParams = (Map<String, String>) in.getSerializableExtra("ADDITIONAL_PARAMS");
			if (!Utils.isValidString(mobileNumber)) {
				mobileNumber = "";
			}
			amount = in.getStringExtra("AMOUNT");
			if (!Utils.isValidString(amount)) {
				amount = "";
			}

			imei = in.getStringExtra("IMEI");
		}

		totalTv = findViewById(R.id.tv_total);
		remarksEt = findViewById(R.id.et_remarks);
		remarksly = findViewById(R.id.layout_remarks);
		buttonsLy = findViewById(R.id.layout_buttons);
		goIv = findViewById(R.id.iv_go);
		// Reloads the pending list directly with the existing session; login is not repeated.
		goIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getPending();
			}
		});
		historyLayout = findViewById(R.id.layout_history);
		listView = findViewById(R.id.lv_history);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// The local holds the single tapped row, not the list.
				UberCmsBcPedingReqResponseModel microAtmList = (UberCmsBcPedingReqResponseModel) adapterView.getAdapter().getItem(position);
				if (microAtmList != null) {
					itemClickListener(microAtmList);
				}
			}
		});

		historyDetailsLayout = findViewById(R.id.layout_history_popup);
		nameTv = findViewById(R.id.tv_name_details);
		appointmentTv = findViewById(R.id.tv_trans_time_details);
		transdIdTv = findViewById(R.id.tv_tr_id_details);
		messageTv = findViewById(R.id.tv_message_details);
		mobileTv = findViewById(R.id.tv_mobile_num_details);
		reqTimeTv = findViewById(R.id.tv_requested_time_details);
		amountTv = findViewById(R.id.tv_amount_details);
		transTypeLayout = findViewById(R.id.layout_trans_type);
		blurView = findViewById(R.id.view_blur);
		blurView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Consume touch event to block background interaction
				return true;
			}
		});

		acceptBtn = findViewById(R.id.btn_accept);
		acceptBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Accept sends at once, with whatever text is in the remarks field.
				confirmationFlag = 0;
				next(confirmationFlag);
			}
		});

		rejectBtn = findViewById(R.id.btn_reject);
		rejectBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reject only reveals the remarks field and hides the buttons; the request is sent
				// later by submit.
				confirmationFlag = 1;
				remarksly.setVisibility(View.VISIBLE);
				buttonsLy.setVisibility(View.GONE);
			}
		});

		submitBtn = findViewById(R.id.btn_submit);
		submitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Submit sends the rejection together with the typed remarks.
				confirmationFlag = 1;
				next(confirmationFlag);
			}
		});

		callBtn = findViewById(R.id.btn_call);
		callBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				call(number);
			}
		});

		// Clears the shared list so entries from an earlier launch are not shown before the new
		// fetch.
		if (Utils.isValidArrayList(Globals.historyResponse)) {
			Globals.historyResponse.clear();
		}

		// finish() does not stop onCreate, so return right after it to skip the credential check
		// and login below.
		if (!Utils.isValidString(imei)) {
			Utils.showToast(context, "Invalid IMEI");
			finish();
			return;
		}
		// finish is the last step on this branch, so nothing else in onCreate runs after it.
		if (!Utils.isValidString(superMerchId) || !Utils.isValidString(merchantid) || !Utils.isValidString(secretkey)) {
			Utils.showToast(context, "Invalid credentials");
			finish();
		} else {
			// Login type 2 is sent together with the super merchant id, merchant id and secret key
			// from the extras.
			LoginRequestData loginRequestData = new LoginRequestData();
			loginRequestData.setLoginType(2);
			loginRequestData.setSuperMerchantId(superMerchId);
			loginRequestData.setMerchantId(merchantid);
			loginRequestData.setSuperMerchantSkey(secretkey);
			if (additionalParams != null) {
				loginRequestData.setAdditionalParams(additionalParams);
			}
			// Starts the chain: LoginTask, then getPending, then reloadData.
			new LoginTask().execute(loginRequestData);
		}
	}

	/**
	 * Rebuilds the list from a fresh response, skipping null entries. A new adapter is made only
	 * when at least one entry remains, and the history layout becomes visible even when the list
	 * is empty.
	 */
	private void reloadData(List<UberCmsBcPedingReqResponseModel> pendingResponses) {
		clearList();
		if (Utils.isValidArrayList((ArrayList<UberCmsBcPedingReqResponseModel>) pendingResponses)) {
			for (UberCmsBcPedingReqResponseModel histResp : pendingResponses) {
				if (histResp != null) {
					double amount = histResp.getAmount();
					microAtmList.add(histResp);
				}
			}
		}

		if (Utils.isValidArrayList((ArrayList<UberCmsBcPedingReqResponseModel>) microAtmList)) {
			adapter = new MyAdapter(context, R.layout.history_child_new, microAtmList);
			listView.setAdapter(adapter);
			refresh();
		}

		historyLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Clears the shared response list and notifies the adapter; the list is hidden unless a load
	 * is marked in progress.
	 */
	private void getMicroAtmHistory() {
		if (Utils.isValidArrayList(Globals.historyResponse)) {
			Globals.historyResponse.clear();
		}

		refresh();

		if (!inProgress) {
			historyLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * superMerchId must be a decimal integer string, otherwise Integer.valueOf throws
	 * NumberFormatException here on the UI thread.
	 */
	private void getPending() {
		Integer superMerchantId = Integer.valueOf(superMerchId);
		UberCmsBcPendingRequestsModel req = new UberCmsBcPendingRequestsModel();
		req.setBcLoginId(merchantid);
		req.setBcSuperMerchantId(superMerchantId);
		new PendingTask().execute(req);
	}

	/**
	 * Copies the tapped request into the popup and picks which action buttons it offers.
	 */
	private void itemClickListener(UberCmsBcPedingReqResponseModel response) {
		if (response != null) {
			String name = response.getName();
			String referanceId = response.getReferenceId();
			String appTime = response.getAppointmentTime();
			String message = response.getMessage();
			String mobile = response.getMobileNumber();
			String reqTime = response.getRequestedTimestamp();
			// The amount is shown as a double, so 150 appears as 150.0.
			String amount = String.valueOf(response.getAmount().doubleValue());
			number = response.getMobileNumber();
			Globals.refid = referanceId; // accept/reject act on the request opened, not the last one listed
			int status = response.getActiveFlag();

			// Name, appointment time, message and request time are only set when valid, so an
			// empty value leaves the previous request's text; amount and mobile are cleared
			// instead.
			if (Utils.isValidString(name)) {
				nameTv.setText(name);
			}

			if (Utils.isValidString(amount)) {
				amountTv.setText(amount);
			} else {
				amountTv.setText("");
			}

			if (Utils.isValidString(appTime)) {
				appointmentTv.setText(appTime);
			}

			if (Utils.isValidString(message)) {
				messageTv.setText(message);
			}

			if (Utils.isValidString(mobile)) {
				mobileTv.setText(mobile);
			} else {
				mobileTv.setText("");
			}

			if (Utils.isValidString(reqTime)) {
				reqTimeTv.setText(reqTime);
			}

			// Status 3 offers only the call button, status 2 offers no action, and any other
			// status offers accept and reject. MyAdapter picks its icon from the same values.
			if (status == 3) {
				buttonsLy.setVisibility(View.GONE);
				callBtn.setVisibility(View.VISIBLE);
			} else if (status == 2) {
				buttonsLy.setVisibility(View.GONE);
				callBtn.setVisibility(View.GONE);
			} else {
				buttonsLy.setVisibility(View.VISIBLE);
				callBtn.setVisibility(View.GONE);
			}

			historyDetailsLayout.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * The reference id comes from Globals.refid: the request last opened in the details popup.
	 */
	private void next(int confirmationFlag) {

		// Remarks are read for both flags, so an accept also carries any text typed earlier.
		String remarks = remarksEt.getText().toString();
		String refID = Globals.refid;
		Utils.logD("ref id :" + refID);

		UberCmsBcConfirmationRequestModel req = new UberCmsBcConfirmationRequestModel();
		req.setConfirmationFlag(confirmationFlag);
		req.setReferenceId(refID);
		req.setConfirmationRemarks(remarks);

		new confirmationTask().execute(req);

	}

	/**
	 * Dials only if CALL_PHONE is already granted; otherwise it shows a toast and does not request
	 * the permission.
	 */
	private void call(String phoneNumber) {

		int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
		if (permission == PackageManager.PERMISSION_GRANTED) {
			Intent intent = new Intent(Intent.ACTION_CALL);
			intent.setData(Uri.parse("tel:" + phoneNumber));
			context.startActivity(intent);
		} else {
			Utils.showToast(context, "You don't assign permission.");
		}
	}

	/**
	 * Recreates the list if it is null, so later adds never fail, then notifies the adapter.
	 */
	private void clearList() {
		if (microAtmList != null) {
			microAtmList.clear();
		} else {
			microAtmList = new ArrayList<UberCmsBcPedingReqResponseModel>();
		}
		refresh();
	}

	/**
	 * No-op until reloadData has created an adapter.
	 */
	private void refresh() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Swallows the back key-down so that onKeyUp alone handles back.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// The first back closes the open details popup, and a back with no popup finishes
				// the screen. onKeyUp returns true for every key, so other keys never reach the
				// superclass.
				if (historyDetailsLayout.getVisibility() == View.VISIBLE) {
					historyDetailsLayout.setVisibility(View.GONE);

				} else {
					finish();
				}
				break;
		}
		return true;
	}

	/**
	 * Opens on today's date and blocks later dates; the chosen date goes to the from or to label
	 * and field, depending on the flag.
	 */
	private void showDatePickerDialog(final boolean isFromDate) {

		final Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH); // Calendar months are 0-based
		int day = calendar.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, selectedYear, selectedMonth, selectedDay) -> {

			// Format the selected date
			String selectedDate = selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear;
			if (isFromDate) {
				fromTv.setText(selectedDate);
				fromDate = selectedDate;
			} else {
				toTv.setText(selectedDate);
				toDate = selectedDate;
			}

		}, year, month, day);
		// The calendar holds the current time, so the maximum selectable date is today.
		datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
		datePickerDialog.getDatePicker().setCalendarViewShown(false);
		datePickerDialog.show();

	}

	/**
	 * Every getView call inflates a new row instead of reusing convertView, so the holder is built
	 * afresh each time.
	 */
	public class MyAdapter extends ArrayAdapter<UberCmsBcPedingReqResponseModel> {

		private int layoutId;
		private LayoutInflater inflater;

		public MyAdapter(Context context, int layoutId, List<UberCmsBcPedingReqResponseModel> responseList) {
			// Resource 0 is passed because getView inflates layoutId itself.
			super(context, 0, responseList);
			this.layoutId = layoutId;
			this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			convertView = inflater.inflate(layoutId, parent, false);

			ViewHolder holder = new ViewHolder();

			holder.date = convertView.findViewById(R.id.tv_date);
			holder.statusIv = convertView.findViewById(R.id.iv_status);
			holder.amount = (TextView) convertView.findViewById(R.id.tv_am);
			holder.typeIv = convertView.findViewById(R.id.iv_type);

			convertView.setTag(holder);

			UberCmsBcPedingReqResponseModel microAtm = getItem(position);

			// The first text of each row shows the requester's name.
			String dateTime = microAtm.getName();
			if (Utils.isValidString(dateTime)) {
				holder.date.setText(dateTime);
			}

			// Unboxes the amount and formats it through Utils.getFormattedPrice.
			double amount = microAtm.getAmount();
			String amountString = Utils.getFormattedPrice(amount);
			holder.amount.setText(amountString);

			int status = microAtm.getActiveFlag();

			// Status 3 shows the cancel icon, 2 the success icon, and anything else the pending
			// icon.
			if (status == 3) {
				holder.statusIv.setImageResource(R.drawable.cancle_icon);
			} else if (status == 2) {
				holder.statusIv.setImageResource(R.drawable.upi_success);
			} else {
				holder.statusIv.setImageResource(R.drawable.pending);
			}

			return convertView;
		}
	}

	/**
	 * Views of one list row, filled in MyAdapter.getView.
	 */
	public class ViewHolder {

		public TextView date;
		public TextView amount;
		public ImageView typeIv;
		public ImageView statusIv;

	}

	/**
	 * Fetches pending requests for the merchant into Globals.historyResponse on a worker thread;
	 * onPostExecute shows the list or an error.
	 */
	public class PendingTask extends AsyncTask<UberCmsBcPendingRequestsModel, Object, Object> {

		@Override
		public Object doInBackground(UberCmsBcPendingRequestsModel... params) {

			try {

				if (Utils.isValidArrayList(Globals.historyResponse)) {
					Globals.historyResponse.clear();
				}
				// A new list is assigned before the request, so reloadData gets an empty list
				// rather than stale data when the call fails.
				Globals.historyResponse = new ArrayList<UberCmsBcPedingReqResponseModel>();

				String url = FingPayUtils.getPendingUrl();

				UberCmsBcPendingRequestsModel params2 = params[0];
				if (Utils.isValidString(url) && params2 != null) {

					String requestBody = gson.toJson(params2);

					if (Utils.isValidString(requestBody)) {

						// The request is posted with the IMEI and super merchant id, the same as
						// the login and confirmation calls.
						InputStream is = HttpRequest.postDataLogin(url, requestBody, context, imei, superMerchId);
						if (is != null) {
							boolean gzip = Utils.isGzipEnabled(context);

							HistoryResponse res = (HistoryResponse) Utils.parseResponse(is, HistoryResponse.class, context);

							if (res != null) {
								if (res.isStatus()) {
									Utils.logD(res.toString());
									// The whole response is kept globally, besides the copied
									// list.
									Globals.pendingResponse = res;
									List<UberCmsBcPedingReqResponseModel> histRespList = res.getData();

									Utils.logD("1");
									if (Utils.isValidArrayList((ArrayList<UberCmsBcPedingReqResponseModel>) histRespList)) {
										Utils.logD("2");
										for (UberCmsBcPedingReqResponseModel response : histRespList) {
											Utils.logD("h" + response.toString());
											Globals.historyResponse.add(response);
											// Overwritten by every entry, so it ends as the last
											// entry's id; itemClickListener later sets it to the
											// row actually opened.
											Globals.refid = response.getReferenceId();
											Utils.logD("res :" + Globals.historyResponse.toString());
										}
									} else {
										// An empty list counts as an error, so onPostExecute shows
										// the no-history message instead of reloading.
										Globals.lastErrMsg = getString(R.string.no_history);
									}
								} else {
									Globals.lastErrMsg = res.getMessage();
								}
							} else {
								Globals.lastErrMsg = getString(R.string.response_null);
							}
						}
					}
				}
			} catch (Exception e) {
				// An exception only fills the message if none was set before it, so an earlier
				// server message is kept.
				if (!Utils.isValidString(Globals.lastErrMsg)) {
					Globals.lastErrMsg = e.toString();
				}
			}
			return null;
		}

		@Override
		public void onPreExecute() {
			// Cleared first so a message left by an earlier task is not taken as this task's
			// failure.
			Globals.lastErrMsg = "";
			try {
				Utils.dismissProgressDialog();
				// Any open progress dialog is dismissed before a new one is shown, so only one is
				// on screen.
				Utils.getProgressDialog(context);
			} catch (Exception e) {
				Utils.logE(e.toString());
			}
		}

		@Override
		public void onPostExecute(Object result) {
			// showErrorDialog returns true only when no message is pending, and only then is the
			// list rebuilt.
			if (showErrorDialog()) {
				reloadData(Globals.historyResponse);
			}
			inProgress = false;
			Utils.dismissProgressDialog();
			super.onPostExecute(result);
		}
	}

	/**
	 * Logs in with the request built in onCreate and stores the merchant data in
	 * Globals.merchantLoginData on success.
	 */
	public class LoginTask extends AsyncTask<LoginRequestData, Object, Object> {

		@Override
		public Object doInBackground(LoginRequestData... params) {

			try {
				String url = FingPayUtils.getLoginUrl();

				LoginRequestData params1 = params[0];
				if (Utils.isValidString(url) && params1 != null) {
					String requestBody = gson.toJson(params1);

					if (Utils.isValidString(requestBody)) {

						InputStream is = HttpRequest.postDataLogin(url, requestBody, context, imei, superMerchId);
						if (is != null) {
							boolean gzip = Utils.isGzipEnabled(context);

							LoginResponse res = (LoginResponse) Utils.parseResponseLogin(is, LoginResponse.class, gzip, context);

							if (res != null) {
								Utils.logD(res.toString());
								// A failed status or missing data stores the server message, so
								// onPostExecute shows it and skips loading the list.
								if (res.isStatus() && res.getData() != null) {

									MerchantLoginData merchantLoginData = res.getData();
									if (merchantLoginData != null) {

										Globals.merchantLoginData = merchantLoginData;
									}
								} else {
									Globals.lastErrMsg = res.getMessage();
								}
							} else {
								Globals.lastErrMsg = getString(R.string.response_null);
							}
						}
					}
				}
			} catch (Exception e) {
				if (!Utils.isValidString(Globals.lastErrMsg)) {
					Globals.lastErrMsg = e.toString();
				}
			}
			return null;
		}

		@Override
		public void onPreExecute() {
			Globals.lastErrMsg = "";
			try {
				Utils.dismissProgressDialog();
				Utils.getProgressDialog(context);
			} catch (Exception e) {
				Utils.logE(e.toString());
			}
		}

		@Override
		public void onPostExecute(Object result) {
			// With a message pending, showErrorDialog shows it and returns false, so the && skips
			// showErrorDialogLogin. With no message, both return true and the pending list is
			// fetched.
			if (showErrorDialog() && showErrorDialogLogin()) {
				getPending();
			}
			Utils.dismissProgressDialog();
			super.onPostExecute(result);
		}
	}

	/**
	 * Sends the accept or reject for Globals.refid, and afterwards always finishes the screen with
	 * a result.
	 */
	public class confirmationTask extends AsyncTask<UberCmsBcConfirmationRequestModel, Object, Object> {

		@Override
		public Object doInBackground(UberCmsBcConfirmationRequestModel... params) {
			try {
				String url = FingPayUtils.getConfirmUrl();

				UberCmsBcConfirmationRequestModel params1 = params[0];
				if (Utils.isValidString(url) && params1 != null) {

					String requestBody = gson.toJson(params1);

					if (Utils.isValidString(requestBody)) {

						InputStream is = HttpRequest.postDataLogin(url, requestBody, context, imei, superMerchId);
						if (is != null) {
							// The parsed response is kept in Globals.confirmresponse for both
							// outcomes, and close reads its message.
							GeneralResponse res = (GeneralResponse) Utils.parseResponse(is, GeneralResponse.class, getApplicationContext());
							Utils.logD(res.toString());
							if (res.isStatus()) {
								Utils.logD(res.toString());
								Globals.confirmresponse = res;

							} else {
								String message = res.getMessage();
								Globals.lastErrMsg = res.getMessage();
								Globals.confirmresponse = res;
								Utils.logD(message);
							}
						} else {
							// A null stream from the server is reported with the no-history
							// message.
							Globals.lastErrMsg = getString(R.string.no_history);
						}
					}
				}
			} catch (Exception e) {
				if (!Utils.isValidString(Globals.lastErrMsg)) {
					Globals.lastErrMsg = e.toString();
				}
			}
			return null;
		}

		@Override
		public void onPreExecute() {
			Globals.lastErrMsg = "";
			try {
				Utils.dismissProgressDialog();
				Utils.getProgressDialog(context);
			} catch (Exception e) {
				Utils.logE(e.toString());
			}
		}

		@Override
		public void onPostExecute(Object result) {
			// showErrorDialog is only called when lastErrMsg is empty, so a pending error is
			// still set for the check below.
			if (Utils.isValidString(Globals.lastErrMsg) || showErrorDialog()) {
				// The popup is hidden and the activity finishes, through closeError when a message
				// is pending and through close otherwise.
				historyDetailsLayout.setVisibility(View.GONE);
				if (Utils.isValidString(Globals.lastErrMsg)) {
					// This sends the message of the confirmation response.
					closeError(Globals.lastErrMsg);
				} else {
					close();
				}

			}
			Utils.dismissProgressDialog();
			super.onPostExecute(result);
		}
	}

	/**
	 * Returns TRANS_STATUS true with the confirmation message, as RESULT_OK when the message is
	 * non-empty and RESULT_CANCELED otherwise. It needs Globals.confirmresponse to have been set
	 * by confirmationTask.
	 */
	public void close() {
		Utils.logD("close");
		Intent intent = new Intent();
		intent.putExtra("TRANS_STATUS", true);
		Utils.logD("TRANS_STATUS : true");
		intent.putExtra("MESSAGE", Globals.confirmresponse.getMessage());
		Utils.logD("MESSAGE : " + Globals.confirmresponse.getMessage());
		if (Utils.isValidString(Globals.confirmresponse.getMessage())) {
			setResult(RESULT_OK, intent);
		} else {
			setResult(RESULT_CANCELED, intent);
		}
		finish();
	}

	/**
	 * Returns TRANS_STATUS false with the given message, as RESULT_OK when the message is
	 * non-empty and RESULT_CANCELED otherwise, then finishes.
	 */
	public void closeError(String msg) {
		Utils.logD("closeError");
		Intent intent = new Intent();
		intent.putExtra("TRANS_STATUS", false);
		Utils.logD("TRANS_STATUS : false");
		intent.putExtra("MESSAGE", msg);
		Utils.logD("MESSAGE : " + msg);
		if (Utils.isValidString(msg)) {
			setResult(RESULT_OK, intent);
		} else {
			setResult(RESULT_CANCELED, intent);
		}
		finish();
	}

	/**
	 * Returns true when no message is pending. Otherwise it shows the message in a non-cancelable
	 * dialog, clears it so a later task does not report it again, and returns false.
	 */
	private boolean showErrorDialog() {
		if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
			errDlg = new CustomDialog(HistoryScreen.this, Globals.lastErrMsg, false, false, true, false, false, false);
			errDlg.setTitle(getString(R.string.alert_dialog_title));
			errDlg.setCancelable(false);
			Globals.lastErrMsg = "";
			Utils.dismissProgressDialog();
			errDlg.show();
			return false;
		}
		return true;
	}

	/**
	 * Same as showErrorDialog except that the third CustomDialog argument is true.
	 */
	private boolean showErrorDialogLogin() {
		if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
			errDlg = new CustomDialog(HistoryScreen.this, Globals.lastErrMsg, true, false, true, false, false, false);
			errDlg.setTitle(getString(R.string.alert_dialog_title));
			errDlg.setCancelable(false);
			Globals.lastErrMsg = "";
			Utils.dismissProgressDialog();
			errDlg.show();
			return false;
		}
		return true;
	}

}
