/*
 * Runs a QR deposit scan: a button starts the ZXing scanner, and the scanned text is parsed as
 * JSON into deposit details. If the declared total matches the note and coin breakdown, a post
 * model is built with the location, merchant id, stored login name and device id. That model is
 * posted on a background task. Errors pass through Globals.lastErrMsg, which the task clears
 * before posting and fills on failure. After the post, either an error dialog is shown or the
 * filled post model is forwarded to the next screen.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciQrInfo;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciQrInfoPostModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciQrPostModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciQrResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.MerchantLoginData;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

public class CmsConfidencePetroleumScanScreen extends BaseActivity {

	private Button scanBtn;
	private Context context;
	/**
	 * Set when a scan yields content and cleared on cancel; this class never reads it.
	 */
	private boolean goBack = false;
	private Gson gson = new Gson();
	private TextView screenTv;
	private TextView versionTv;
	private DataSource dataSource;
	private Double latitude;
	private Double longitude;
	/**
	 * Holds the model built from the last valid scan; the task writes the transaction id and
	 * status into it before it is serialized for the next screen.
	 */
	public IciciQrPostModel postModel;
	private CustomDialogRnfi errDlg;
	/**
	 * Set through setLogout when the server answers with a logout status code, and used up by the
	 * next error dialog.
	 */
	private boolean isLogout;

	/**
	 * Passes the post model as JSON and forwards the result to the next screen (the ICICI post
	 * screen for corporate 948), then closes this one so Back does not return to the scanner.
	 */
	private void goNext() {
		Intent in = new Intent(context, Globals.selectedCorporate == 948 ? CmsIciciPostScreen.class : CmsConfidencePetroleumAgentScreen.class);
		Gson ngson = new Gson();
		in.putExtra("postmodel", ngson.toJson(postModel));
		in.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		startActivity(in);
		finish();
	}

	/**
	 * Returns false when a pending error message was found and shown in a dialog, true when none
	 * was pending; the caller moves on only on true.
	 */
	private boolean showErrorDialog() {

		if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
			// The logout flag is reset here so only the dialog for the logout response gets true
			// as its last constructor argument.
			if (isLogout) {
				isLogout = false;
				errDlg = new CustomDialogRnfi(CmsConfidencePetroleumScanScreen.this,
						Globals.lastErrMsg, false, true);
			} else {
				errDlg = new CustomDialogRnfi(CmsConfidencePetroleumScanScreen.this,
						Globals.lastErrMsg, false, false);
			}
			errDlg.setTitle(getString(R.string.alert_dialog_title));
			errDlg.setCancelable(false);
			// Clearing the message stops the same error from being shown again on a later call.
			Globals.lastErrMsg = "";

			// The progress dialog is closed here because the caller skips its own dismiss when an
			// error is shown.
			Utils.dismissProgressDialog();
			errDlg.show();
			return false;
		}

		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.cms_icici_scan_screen);

		EdgeToEdge.enable(this);

		// Pads the root view by the system bar insets; while the keyboard is open, the bottom
		// padding is replaced by the keyboard height.
		ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
			Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
			Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
			v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

			if (ime.bottom > 0) {
				v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), ime.bottom);
			}
			return insets;
		});
		WindowInsetsControllerCompat windowInsetsController =
				WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
		if (windowInsetsController != null) {
			windowInsetsController.setAppearanceLightStatusBars(true);
			windowInsetsController.setAppearanceLightNavigationBars(true);
		}

		context = this;
		dataSource = new DataSource(CmsConfidencePetroleumScanScreen.this);
		Intent in = getIntent();
		// Missing extras give 0, but with no intent the coordinates stay null.
		if (in != null) {
			latitude = in.getDoubleExtra("LATITUDE", 0D);
			longitude = in.getDoubleExtra("LONGITUDE", 0D);
		}

		screenTv = findViewById(R.id.tv_screen_name);
		screenTv.setText(getString(R.string.confidence_petroleum));

		versionTv = findViewById(R.id.tv_version);
		String version = Utils.getVersion(context);
		if (Utils.isValidString(version)) {
			versionTv.setText("Version : " + version);
		}

		scanBtn = findViewById(R.id.btn_scan_qr);
		scanBtn.setOnClickListener(listener);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_CANCELED) {
			// handle cancel
			goBack = false;
		}

		// The scan outcome is parsed even after a cancel; only non-empty contents lead to a post.
		IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

		if (scanResult != null) {

			String qrContent = scanResult.getContents();

			if (Utils.isValidString(qrContent)) {
				goBack = true;

				Utils.logD("Scan Content : " + qrContent);
				// The QR payload must be JSON that fits IciciQrInfo; content that does not parse
				// is ignored and nothing is posted.
				IciciQrInfo info;
				try {
					info = gson.fromJson(qrContent, IciciQrInfo.class);
				} catch (JsonParseException e) {
					info = null;
				}
				if (info != null) {
					Utils.logD(info.toString());

					// The declared total must equal the note counts times their face values plus
					// the coin amount, which is added as a value, not a count. Example: two 500
					// notes, three 100 notes and 15 in coins give 1000 + 300 + 15 = 1315, so the
					// total must be 1315.
					if (info.getTotalAmount() == info.getDenominations10() * 10 + info.getDenominations20() * 20
							+ info.getDenominations50() * 50 + info.getDenominations100() * 100 + info.getDenominations200() * 200 + info.getDenominations500() * 500
							+ info.getDenominations2000() * 2000 + info.getDenominationsCoins()) {

						IciciQrPostModel ipm = new IciciQrPostModel();
						IciciQrInfoPostModel iipm = new IciciQrInfoPostModel();
						String bank = info.getBank();
						// Each text field is copied only when it is a valid string, so empty
						// values are left unset in the outgoing model.
						if (Utils.isValidString(bank)) {
							iipm.setBank(bank);
						}
						iipm.setDenominationsCoins(info.getDenominationsCoins());
						iipm.setDenominations2000(info.getDenominations2000());
						iipm.setDenominations500(info.getDenominations500());
						iipm.setDenominations200(info.getDenominations200());
						iipm.setDenominations100(info.getDenominations100());
						iipm.setDenominations50(info.getDenominations50());
						iipm.setDenominations20(info.getDenominations20());
						iipm.setDenominations10(info.getDenominations10());

						String stopid = info.getStopID();
						if (Utils.isValidString(stopid)) {
							iipm.setStopID(stopid);
						}

						String divisionCode = info.getDivisionCode();
						if (Utils.isValidString(divisionCode)) {
							iipm.setDivisionCode(divisionCode);
						}

						String subcustCode = info.getSubCustCode();
						if (Utils.isValidString(subcustCode)) {
							iipm.setSubCustCode(subcustCode);
						}

						String depositSlipNum = info.getDepositSlipNumber();
						if (Utils.isValidString(depositSlipNum)) {
							iipm.setDepositSlipNumber(depositSlipNum);
						}

						iipm.setTotalAmount(info.getTotalAmount());

						String custcode = info.getCustCode();
						if (Utils.isValidString(custcode)) {
							iipm.setCustCode(custcode);
						}

						String heirarchyCode = info.getHierarchyCode();
						if (Utils.isValidString(heirarchyCode)) {
							iipm.setHierarchyCode(heirarchyCode);
						}

						String acno = info.getAccountNumber();
						if (Utils.isValidString(acno)) {
							iipm.setAccountNumber(acno);
						}

						ipm.setQrInfo(iipm);
						ipm.setBcLatitude(latitude);
						ipm.setBcLongitude(longitude);

						MerchantLoginData loginData = Globals.merchantLoginData;
						if (loginData != null) {
							Integer bcId = loginData.getMerchantId();
							if (bcId != null) {
								ipm.setBcId(bcId);
							}
						}
						ipm.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
						ipm.setCorporateId(443);
						ipm.setImei(Utils.getImei(context));

						postModel = ipm;
						Utils.logD("fp postmodel icici:" + postModel.toString());

						// The task runs with this same object that postModel refers to.
						new QrPostTask().execute(ipm);
					} else {
						Utils.showSimpleAlert(CmsConfidencePetroleumScanScreen.this, getString(R.string.total_mismatch));
					}

				}

			}
		}

	}

	public class QrPostTask extends AsyncTask<IciciQrPostModel, Object, String> {

		@Override
		public void onPreExecute() {
			Utils.dismissProgressDialog();
			Globals.lastErrMsg = "";
			// Any leftover progress dialog is closed and the error message cleared, so the outcome
			// is judged only by messages this post sets.
			Utils.getProgressDialog(CmsConfidencePetroleumScanScreen.getContext(CmsConfidencePetroleumScanScreen.this));
		}

		@Override
		public String doInBackground(IciciQrPostModel... params) {

			try {
				String url = FingPayUtils.getIciciQrPostUrl();

				IciciQrPostModel postmodel = params[0];
				String postData = "";
				// With no valid URL or model, nothing is sent and no message is set.
				if (Utils.isValidString(url) && postmodel != null) {
					postData = getGson(CmsConfidencePetroleumScanScreen.this).toJson(postmodel);

				}
				if (Utils.isValidString(postData)) {
					Utils.logD(postData);
					InputStream is = HttpRequest.postData(url, postData, CmsConfidencePetroleumScanScreen.getContext(CmsConfidencePetroleumScanScreen.this));
					if (is != null) {
						Object responseObj = Utils.parseResponse(is, IciciQrResponse.class);
						if (responseObj != null) {

							IciciQrResponse response = (IciciQrResponse) responseObj;
							Utils.logD(response.toString());
							long lvalue = response.getStatusCode();
							// These two status codes mark the session for logout and surface the
							// server message instead of continuing.
							if (lvalue == 10006 || lvalue == 10018) {
								setLogout(CmsConfidencePetroleumScanScreen.this, true);
								Globals.lastErrMsg = response.getMessage();
							} else if (response.isStatus()) {
								Globals.qrResponse = response;
								// A successful response is read as carrying data; if it does not,
								// the exception below turns into the error message.
								String fpTransId = response.getData().getFingPayTransactionId();
								int statusId = response.getData().getStatusId();

								params[0].setStatusId(statusId);
								postModel.setStatusId(statusId);

								params[0].setFingPayTransactionId(fpTransId);
								postModel.setFingPayTransactionId(fpTransId);
								// The response and deposit details are stored globally for use
								// outside this class.
								Globals.qrInfo = params[0].getQrInfo();
							} else {
								Globals.lastErrMsg = response.getMessage();
							}
						} else {
							Globals.lastErrMsg = getString(R.string.response_null);
						}
					} else {
						Globals.lastErrMsg = getString(R.string.response_null);
					}

				}
			} catch (Exception e) {
				// An exception keeps a message already set, and its own text is used only when
				// none exists.
				if (!Utils.isValidString(Globals.lastErrMsg)) {
					Globals.lastErrMsg = e.toString();
				}
			}
			// The task always returns null; its outcome is carried by Globals.lastErrMsg and the
			// updated post model.
			return null;
		}

		@Override
		public void onPostExecute(String result) {
			// The next screen opens only when no error dialog was shown.
			if (isNoErrorShown(CmsConfidencePetroleumScanScreen.this)) {
				Utils.dismissProgressDialog();
				proceedToNext(CmsConfidencePetroleumScanScreen.this);
			}

			super.onPostExecute(result);
		}
	}

	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.btn_scan_qr) {
				try {
					IntentIntegrator integerator = new IntentIntegrator(CmsConfidencePetroleumScanScreen.this);
					// Asks the scanner not to keep a history of scanned codes.
					integerator.addExtra("SAVE_HISTORY", Boolean.valueOf(false));
					integerator.initiateScan();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}

		}
	};

	/**
	 * These static helpers read or change private state of the given activity instance, or call
	 * its private methods.
	 */
	public static Context getContext(CmsConfidencePetroleumScanScreen activity) {
		return activity.context;
	}

	public static Gson getGson(CmsConfidencePetroleumScanScreen activity) {
		return activity.gson;
	}

	public static void setLogout(
			CmsConfidencePetroleumScanScreen cmsIciciScanScreen, boolean b) {
		cmsIciciScanScreen.isLogout = b;
	}

	public static void proceedToNext(
			CmsConfidencePetroleumScanScreen cmsIciciScanScreen) {
		cmsIciciScanScreen.goNext();
	}

	public static boolean isNoErrorShown(
			CmsConfidencePetroleumScanScreen cmsIciciScanScreen) {

		return cmsIciciScanScreen.showErrorDialog();
	}

}
