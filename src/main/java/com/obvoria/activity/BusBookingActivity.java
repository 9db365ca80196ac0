/*
 * Drives a bus search screen where the user picks a source city, then a destination city loaded
 * for that source, then a journey date, and opens a results screen. onCreate requests the source
 * city list, and onApiListener routes each response by request id to a parser that sorts the
 * cities and fills the matching adapter. Picking a source city in the shared dialog clears the
 * destination and requests the destinations for that source. The from and to id and name fields
 * and the two stored responses are shared by the dialog, the swap button and the search button.
 * Search checks both ids and passes names, ids and the converted date as intent extras.
 */
package com.obvoria.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.adapter.BusCityAdapter;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityBusBookingV2Binding;
import com.obvoria.gson.resp.BusCityInfo;
import com.obvoria.gson.resp.BusCityResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.LocaleHelper;
import com.obvoria.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class BusBookingActivity extends BaseActivity
{
    public ActivityBusBookingV2Binding viewBinding;
    public APIManager apiManager;
    public AlertMessages alertMessages;

    /**
     * Last parsed source response; the from-city listener checks it before opening the dialog, and
     * the search filter uses its list as the full, unfiltered set.
     */
    public BusCityResp sourceCityResp;
    /**
     * Last parsed destination response, replaced whenever a new source city triggers a new
     * request; the destination search filter reads its list.
     */
    public BusCityResp destinationCityResp;

    @Override
    public void attachBaseContext(Context context) {
        // Wraps the context through LocaleHelper before the activity uses it, so resources resolve
        // in the locale it returns.
        super.attachBaseContext(LocaleHelper.onAttach(context));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Created outside the try so the catch block below can report any failure during setup.
        alertMessages = new AlertMessages(BusBookingActivity.this);
        try
        {
            viewBinding = ActivityBusBookingV2Binding.inflate(getLayoutInflater());
            setContentView(viewBinding.getRoot());
            apiManager = new APIManager(BusBookingActivity.this);
            // The listener is attached before the first request is sent, so the source city
            // response is routed to onApiListener.
            apiManager.setListner(onApiListener);

            // Tags issue reports with this screen; onApiSuccess sets it again together with the
            // response body.
            IssueReportHelper.screenName = "Bus booking";

            initToolbar();
            initView();
            // Must run before the date picker can open, because showJourneyDatePickerDialog parses
            // this field's text as its starting date.
            setCurrentDate();
            // Sent after initView so fromCityAdapter already exists when the response handler
            // fills it.
            apiManager.getSourceCityList(Constant.GET_SOURCE_CITY_LIST);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    /**
     * initialize tool bar
     */
    private void initToolbar()
    {
        viewBinding.includeViewToolbar.toolbar.setTitle(getString(R.string.bus_tbar_bus_booking));
        setSupportActionBar(viewBinding.includeViewToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        viewBinding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
    }

    //region Init View

    /**
     * Method for initialize view
     */
    private void initView()
    {
        try
        {
            // Autofill exists only from Android O (API 26), so the call is skipped on older
            // versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                Utils.disableAutoFill(BusBookingActivity.this);

            // Each adapter is created once and reused every time the selection dialog opens, so
            // its contents persist between openings.
            fromCityAdapter = new BusCityAdapter(BusBookingActivity.this);
            toCityAdapter = new BusCityAdapter(BusBookingActivity.this);


            viewBinding.tvInEditFromCity.setOnClickListener(fromCityClickListener);
            viewBinding.tvInEditToCity.setOnClickListener(toCityClickListener);
            viewBinding.ivSwipeCity.setOnClickListener(swapCitiesClickListener);
            viewBinding.tvInEditJourneyDate.setOnClickListener(journeyDateClickListener);
            viewBinding.btnSearch.setOnClickListener(searchClickListener);
            viewBinding.tvTransactionHistory.setOnClickListener((v) ->
            {
                try
                {
                    startActivity(new Intent(BusBookingActivity.this, Top10TransactionsBusActivity.class));
                } catch (Exception e)
                {
                    e.printStackTrace();
                    alertMessages.showCustomErrorMessage(e.getMessage() + "");
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }
    //endregion

    //region Search Source City Close

    public int fromCityPosition = -1;
    /**
     * Empty strings mean no source city is chosen; the search button checks fromCityId for this.
     */
    public String fromCityName = "";
    public String fromCityId = "";

    public View.OnClickListener fromCityClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // The dialog opens only once a source list has been parsed and holds at least one
            // city; before that, tapping does nothing.
            if (sourceCityResp != null && !sourceCityResp.getData().getCities().isEmpty())
                openCitySelectionDialog(BusBookingActivity.this, 1, getString(R.string.bus_alert_title_from_city), viewBinding.tvInEditFromCity);
        }
    };

    public BusCityAdapter fromCityAdapter;

    public int toCityPosition = -1;
    public String toCityName = "";
    public String toCityId = "";

    public View.OnClickListener toCityClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Passes 2 so the dialog binds toCityAdapter and stores the pick in the to-city
            // fields.
            openCitySelectionDialog(BusBookingActivity.this, 2, getString(R.string.bus_alert_title_to_city), viewBinding.tvInEditToCity);
        }
    };

    public BusCityAdapter toCityAdapter;

    /**
     * Swap to and from city
     */
    public View.OnClickListener swapCitiesClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            try
            {
                // Logs both selections before and after the exchange, under the tags "call 1" and
                // "call 2".
                Debug.e("call 1", "FCityId:" + fromCityId + " FCityName:" + fromCityName + " " + "TCityId:" + toCityId + " TCityName:" + toCityName);
                String tempId, tempName;

                // Ids and names move as pairs through the temporaries, so from A/1 and to B/2
                // become from B/2 and to A/1, and search sends matching pairs.
                tempId = fromCityId;
                tempName = fromCityName;

                fromCityId = toCityId;
                fromCityName = toCityName;

                toCityId = tempId;
                toCityName = tempName;

                viewBinding.tvInEditFromCity.setText("" + fromCityName);
                viewBinding.tvInEditToCity.setText("" + toCityName);

                Debug.e("call 2", "FCityId:" + fromCityId + " FCityName:" + fromCityName + " " + "TCityId:" + toCityId + " TCityName:" + toCityName);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage(e.getMessage() + "");
            }
        }
    };

    /**
     * Parses the source city list response and fills the source city adapter
     */
    private void getSourceCityListResponseHandle(String responseBody)
    {
        try
        {
            Debug.e("onSuccess GetCitySourceList resp:", "-" + responseBody);
            Gson gson = new Gson();
            // Gson maps the body onto BusCityResp; a malformed body or a missing status throws and
            // is shown by the catch below.
            sourceCityResp = gson.fromJson(responseBody, BusCityResp.class);
            // The status is compared to Constant.SUCCESS ignoring case; any other status shows the
            // server's message instead of filling the list.
            if (sourceCityResp.getStatus().equalsIgnoreCase(Constant.SUCCESS))
            {
                if (sourceCityResp.getData().getCities() != null && !sourceCityResp.getData().getCities().isEmpty())
                {
                    // The list is sorted in place, so both the adapter and the stored response,
                    // which the search filter reads, are in name order.
                    Collections.sort(sourceCityResp.getData().getCities(), new CustomComparator());
                    // The cast holds because Gson builds an ArrayList for a List field by default.
                    fromCityAdapter.addAll((ArrayList<BusCityInfo>) sourceCityResp.getData().getCities());
                }
            }
            else
            {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(sourceCityResp.getMessage(), false);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    // Sorts cities by name, ignoring case
    public class CustomComparator implements Comparator<BusCityInfo>
    {
        @Override
        public int compare(final BusCityInfo object1, final BusCityInfo object2)
        {
            // Both names are lowercased before comparing, so "agra" sorts before "Bhopal" even
            // though 'B' precedes 'a' in raw character order.
            return object1.getName().toLowerCase().compareTo(object2.getName().toLowerCase());
        }
    }

    /**
     * Opens the journey date picker.
     */
    public static void openJourneyDatePicker(BusBookingActivity activity)
    {
        // Static entry point that forwards to the instance method on the given activity.
        activity.showJourneyDatePickerDialog();
    }

    /**
     * Opens the city selection dialog.
     */
    public static void openCitySelectionDialog(BusBookingActivity activity, int cityPos, String selectedTitle, EditText editView)
    {
        // Static entry point; cityPos 1 selects the source list and 2 selects the destination
        // list.
        activity.showCitySelectionDialog(cityPos, selectedTitle, editView);
    }

    //endregion

    //region Handle Api Response of source and destination
    public static void handleSourceCityResponse(BusBookingActivity activity, String response)
    {
        // Called from onApiSuccess for Constant.GET_SOURCE_CITY_LIST.
        activity.getSourceCityListResponseHandle(response);
    }

    public static void handleDestinationCityResponse(BusBookingActivity activity, String response)
    {
        // Called from onApiSuccess for Constant.GET_DESTINATION_CITY_LIST.
        activity.getDestinationCityListResponseHandle(response);
    }
    //endregion

    public static void applySelectedCity(BusBookingActivity activity, EditText editView, String pos)
    {
        // Writes the chosen city name into the given field through setSelectedItem.
        activity.setSelectedItem(editView, pos);
    }

    private void setSelectedItem(EditText editView, String name)
    {
        editView.setText("" + name);
    }

    /**
     * Show city selection dialog
     */
    private void showCitySelectionDialog(final int cityPos, String title, EditText editText)
    {
        try
        {
            // A new dialog view is inflated on each call, but the adapter bound to it is the
            // shared one, so list contents carry over between openings.
            View promptsView = getLayoutInflater().inflate(R.layout.view_search_city_dialog, null);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setView(promptsView);
            final AlertDialog alertD = alertDialogBuilder.show();

            final TextView tvTitle = promptsView.findViewById(R.id.tvTitle);
            final EditText etSearch = promptsView.findViewById(R.id.etSearch);
            final ListView listView = promptsView.findViewById(R.id.listView);
            tvTitle.setText(title);

            // Any cityPos other than 1 or 2 leaves the list without an adapter.
            if (cityPos == 1)
            {
                listView.setAdapter(fromCityAdapter);
            }
            else if (cityPos == 2)
            {
                listView.setAdapter(toCityAdapter);
            }

            etSearch.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    try
                    {
                        if (cityPos == 1)
                        {
                            // Each keystroke passes the full list from the stored response, not
                            // the adapter's current narrowed contents. If destinationCityResp is
                            // still null, the NullPointerException is caught below and only
                            // printed.
                            fromCityAdapter.filter(s.toString(), (ArrayList<BusCityInfo>) sourceCityResp.getData().getCities());
                        }
                        else if (cityPos == 2)
                        {
                            toCityAdapter.filter(s.toString(), (ArrayList<BusCityInfo>) destinationCityResp.getData().getCities());
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s)
                {

                }
            });

            // Selecting a city writes the matching from or to fields, then dismisses the dialog.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    if (cityPos == 1)
                    {
                        // The position refers to the adapter's current, possibly filtered,
                        // contents, and the id and name are read from that adapter, so they match
                        // the tapped row.
                        fromCityPosition = position;
                        fromCityId = fromCityAdapter.getItem(position).getId();
                        fromCityName = fromCityAdapter.getItem(position).getName();
                        applySelectedCity(BusBookingActivity.this, editText, fromCityName);
                        // The old destination is cleared because destinations are fetched per
                        // source city.
                        resetToCityName();
                        if (Utils.isNotEmpty(fromCityId))
                        {
                            // Requested only when the chosen city has a non-empty id; the response
                            // later fills toCityAdapter through
                            // getDestinationCityListResponseHandle.
                            apiManager.getDestinationCityList(Constant.GET_DESTINATION_CITY_LIST, fromCityId);
                        }
                    }
                    else if (cityPos == 2)
                    {
                        toCityPosition = position;
                        toCityId = toCityAdapter.getItem(position).getId();
                        toCityName = toCityAdapter.getItem(position).getName();
                        applySelectedCity(BusBookingActivity.this, editText, toCityName);
                    }
                    alertD.dismiss();
                    // Clearing the search text fires onTextChanged with an empty string, so the
                    // shared adapter is filtered once more before the next opening.
                    etSearch.setText("");
                }
            });

        }
        catch (Exception e)
        {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    /**
     * Parses the destination city list response and fills the destination city adapter
     */

    private void getDestinationCityListResponseHandle(String response)
    {
        try
        {
            Debug.e("onSuccess GetCityDestination", "resp:" + response);
            Gson gson = new Gson();
            // Parsed the same way as the source list, including the case-insensitive status check
            // and the in-place name sort.
            destinationCityResp = gson.fromJson(response, BusCityResp.class);
            if (destinationCityResp.getStatus().equalsIgnoreCase(Constant.SUCCESS))
            {
                if (destinationCityResp.getData().getCities() != null && !destinationCityResp.getData().getCities().isEmpty())
                {
                    Collections.sort(destinationCityResp.getData().getCities(), new CustomComparator());
                    toCityAdapter.addAll((ArrayList<BusCityInfo>) destinationCityResp.getData().getCities());
                }
            }
            else
            {
                alertMessages.sendErrorWithMoreInfoBtnFailureAlert(destinationCityResp.getMessage(), false);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    /**
     * Clears the selected destination city
     */
    private void resetToCityName()
    {
        // -1 and empty strings are the same values the fields start with, so the search button
        // treats the destination as not chosen.
        toCityPosition = -1;
        toCityName = "";
        toCityId = "";
        viewBinding.tvInEditToCity.setText("");
    }

    //region Select Date Start

    public View.OnClickListener journeyDateClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            openJourneyDatePicker(BusBookingActivity.this);
        }
    };

    /**
     * Set the current date as a journey date
     */
    private void setCurrentDate()
    {
        Calendar c = Calendar.getInstance();
        // The pattern is month first, then day, then four-digit year. Locale.ENGLISH keeps the
        // digits ASCII so the text can be parsed back with the same pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        String formattedDate = sdf.format(c.getTime());
        viewBinding.tvInEditJourneyDate.setText("" + formattedDate);
    }

    /**
     * Shows the journey date picker, starting at the selected date and not allowing past dates
     */
    private void showJourneyDatePickerDialog()
    {
        try
        {
            Calendar today = Calendar.getInstance();
            Calendar dateOfBirth = Calendar.getInstance();
            final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            // Reads the date back from the field using the pattern setCurrentDate and onDateSet
            // write, so the picker opens at the last chosen date; unparsable text goes to the
            // catch.
            dateOfBirth.setTime(dateFormat.parse(viewBinding.tvInEditJourneyDate.getText().toString()));
            DatePickerDialog dialog = new DatePickerDialog(BusBookingActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener()
            {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
                {
                    Calendar calendar = Calendar.getInstance();
                    // DatePicker months are zero-based like Calendar's, so they are passed
                    // unchanged; the time of day stays at the current time.
                    calendar.set(year, monthOfYear, dayOfMonth);
                    String formattedDate = dateFormat.format(calendar.getTime());
                    viewBinding.tvInEditJourneyDate.setText("" + formattedDate);
                }
            }, dateOfBirth.get(Calendar.YEAR), dateOfBirth.get(Calendar.MONTH), dateOfBirth.get(Calendar.DAY_OF_MONTH));
            // The minimum is the current moment, so earlier days are disabled while the current
            // day stays selectable.
            dialog.getDatePicker().setMinDate(today.getTimeInMillis());
            dialog.show();

        }
        catch (Exception e)
        {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }

    }

    //endregion

    //region Search Button Click

    public View.OnClickListener searchClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            try
            {
                // The source city is checked first, so when neither city is chosen only the source
                // prompt appears; the dialog titles double as the toast messages.
                if (Utils.isEmpty(fromCityId))
                {
                    Toast.makeText(BusBookingActivity.this, getString(R.string.bus_alert_title_from_city), Toast.LENGTH_SHORT).show();
                    return;
                }
                else if (Utils.isEmpty(toCityId))
                {
                    Toast.makeText(BusBookingActivity.this, getString(R.string.bus_alert_title_to_city), Toast.LENGTH_SHORT).show();
                    return;
                }

                
                Intent intent = new Intent(BusBookingActivity.this, BusAvailableListActivity.class);
                intent.putExtra("frmCityName", fromCityName);
                intent.putExtra("frmCityId", fromCityId);
                intent.putExtra("toCityName", toCityName);
                intent.putExtra("toCityId", toCityId);
                // The displayed month-first text is converted by Utils.getSendDateFormat before it
                // goes to the results screen.
                intent.putExtra("journeyDate", Utils.getSendDateFormat(viewBinding.tvInEditJourneyDate.getText().toString()));
                startActivity(intent);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage(e.getMessage() + "");
            }
        }
    };

    //endregion

    //region onApiListener API Call
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener()
    {

        @Override
        public void onApiSuccess(int requestId, int statusCode, String responseBody)
        {
            // The latest body and its time are saved for issue reports before the response is
            // dispatched.
            IssueReportHelper.screenName = "Bus booking";
            IssueReportHelper.responseBody = responseBody;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            Debug.e("call", "=============>" + requestId);

            // Responses are routed by the request id used when the call was made; other ids are
            // ignored.
            if (requestId == Constant.GET_SOURCE_CITY_LIST)
            {
                handleSourceCityResponse(BusBookingActivity.this, responseBody);
            }
            else if (requestId == Constant.GET_DESTINATION_CITY_LIST)
            {
                handleDestinationCityResponse(BusBookingActivity.this, responseBody);
            }
        }

        @Override
        public void onApiFailure(int requestId, int statusCode, String message)
        {
        }

        @Override
        public void onApiFinish(int requestId, int statusCode, String message)
        {
        }

    };

    //endregion
}
