/*
 * Runs the hotel search form: it gets an authentication token, then a country list, then a city
 * list, and collects dates and guest counts for each room before opening the results screen.
 * Network replies arrive through onApiListener, which dispatches on the request flag. The token
 * and country handlers each start the next request, so the order is token, countries, then cities
 * for the preselected "IN" country or for any country the user picks. Selection state lives in
 * public fields shared by the click listeners and dialogs, while each room's guests are read back
 * from the room rows in llAdultsContainer. A search builds a pax string, refills
 * Constant.lastHGuestInfo, sends the token, codes and dates in an Intent, and closes this screen
 * when that screen returns RESULT_OK.
 */
package com.obvoria.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.adapter.HCityAdapter;
import com.obvoria.adapter.HCountryAdapter;
import com.obvoria.adapter.HotelCommonSelectionAdapter;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityHotelBookingV2Binding;
import com.obvoria.gson.resp.HCityResp;
import com.obvoria.gson.resp.HCountryResp;
import com.obvoria.gson.resp.HotelTokenResp;
import com.obvoria.model.HotelGuestInfo;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.obvoria.utils.Constant.GET_HOTEL_CITY_LIST;
import static com.obvoria.utils.Constant.GET_HOTEL_COUNTRY_LIST;
import static com.obvoria.utils.Constant.GET_HOTEL_TOKEN;
import static com.obvoria.utils.Constant.SUCCESS;
import static com.obvoria.utils.Utils.isEmpty;
import static com.obvoria.utils.Utils.isNotEmpty;

public class HotelBookingActivity extends BaseActivity {

    public AlertMessages alertMessages;
    public ActivityHotelBookingV2Binding binding;
    public APIManager apiManager;

    /**
     * Created once in initView and shared by every opening of the country or city dialog and by
     * the response handlers that fill them.
     */
    public HCityAdapter cityAdapter;
    public HCountryAdapter countryAdapter;
    /**
     * Last parsed city reply; it stays null until a city list reply arrives, and until then the
     * city field opens no dialog.
     */
    public HCityResp cityResp;
    /**
     * Last parsed country reply; it stays null until a country list reply arrives, and until then
     * the country field opens no dialog.
     */
    public HCountryResp countryResp;
    /**
     * Set only by a successful token reply; a country request is sent right after it is set, and
     * city requests are sent only while it is non-empty.
     */
    public String hotelTokenId;

    /**
     * Order matters: the binding must exist before initToolbar and initView touch its views, and
     * the listener is attached before getHotelToken so the token reply is dispatched here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityHotelBookingV2Binding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);
            // Recorded for IssueReportHelper so issue reports name this screen; onApiSuccess sets
            // it again before storing each response.
            IssueReportHelper.screenName = "Hotel booking";
            initToolbar();
            initView();

            setCurrentDate();
            apiManager.getHotelToken(GET_HOTEL_TOKEN);
            // roomsValue still holds its initial "1" here, so the form opens with one room row;
            // the rooms dialog rebuilds the rows later.
            for (int i = 0; i < Integer.parseInt(roomsValue); i++) {
                createAdultView(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Uses the included toolbar as the action bar; the up arrow simply runs onBackPressed.
     */
    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.hotel_tbar_search_hotel));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        // setSupportActionBar must run first, or getSupportActionBar would have no bar to return
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Wires every form field to its listener; the listeners are instance fields, initialised when
     * the activity is constructed, so they are already non-null when this runs from onCreate.
     */
    private void initView() {
        try {
            // Autofill is turned off through Utils only on API 26 and up, the level where the
            // autofill framework exists.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                Utils.disableAutoFill(this);
            }
            countryAdapter = new HCountryAdapter(this);
            cityAdapter = new HCityAdapter(this);
            binding.tvInEditCountry.setOnClickListener(countryClickListener);
            binding.tvInEditCity.setOnClickListener(cityClickListener);
            binding.tvInEditCheckInDate.setOnClickListener(checkInClickListener);
            binding.tvInEditCheckOutDate.setOnClickListener(checkOutClickListener);
            binding.tvInEditRooms.setOnClickListener(roomsClickListener);
            binding.btnSearch.setOnClickListener(searchClickListener);
            // Opens the transaction list screen; a failure to start it is shown as an error
            // message instead of being thrown.
            binding.tvTransactionHistory.setOnClickListener(v -> {
                try {
                    startActivity(new Intent(this, Top10TransactionsHotelActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    alertMessages.showCustomErrorMessage("" + e.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }

    }

    /**
     * The city dialog opens only after a city reply has been parsed with at least one entry;
     * before that a tap does nothing.
     */
    public View.OnClickListener cityClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (cityResp != null && cityResp.listCityInfo != null) {
                if (!cityResp.listCityInfo.isEmpty()) {
                    showCitySelectionDialog(2, getString(R.string.hotel_alert_city_name), binding.tvInEditCity);
                }
            }
        }
    };

    /**
     * Opens the country dialog (type 1) once a country reply has been parsed with a non-empty
     * list.
     */
    public View.OnClickListener countryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (countryResp != null) {
                if (!countryResp.listHCountryInfo.isEmpty()) {
                    showCitySelectionDialog(1, getString(R.string.hotel_alert_country_name), binding.tvInEditCountry);
                }
            }
        }
    };

    public View.OnClickListener checkInClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showCheckInPickerDialog();
        }
    };

    /**
     * Fills the check-in field with today's date in the dd-MM-yyyy form that both pickers and the
     * search parse back.
     */
    private void setCurrentDate() {
        Calendar currentCal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        String date = sdf.format(currentCal.getTime());
        binding.tvInEditCheckInDate.setText("" + date);
    }

    /**
     * Opens a date picker on the date already in the check-in field, parsed with the same
     * dd-MM-yyyy pattern. An empty or malformed field makes parse throw, and then only an error
     * message is shown.
     */
    private void showCheckInPickerDialog() {
        try {
            Calendar minCal = Calendar.getInstance();
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            Date date;
            date = sdf.parse(binding.tvInEditCheckInDate.getText().toString());
            calendar.setTime(date);
            DatePickerDialog dp = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                    Calendar myCalendar = Calendar.getInstance();
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    String date1 = sdf.format(myCalendar.getTime());
                    binding.tvInEditCheckInDate.setText("" + date1);
                    // Copying the new check-in into check-out keeps check-out from sitting before
                    // a newly chosen check-in, so the nights count is 0 until check-out is picked
                    // again.
                    binding.tvInEditCheckOutDate.setText("" + date1);
                }
            },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            // minCal is the current moment, so only today or later can be picked.
            dp.getDatePicker().setMinDate(minCal.getTimeInMillis());
            dp.show();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    public View.OnClickListener checkOutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showCheckOutPickerDialog();
        }
    };

    /**
     * Unlike the check-in picker, this accepts an empty field, and the picker then opens on today.
     */
    private void showCheckOutPickerDialog() {
        try {
            Calendar minCal = Calendar.getInstance();
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            Date date;
            if (isNotEmpty(binding.tvInEditCheckOutDate.getText().toString().trim())) {
                date = sdf.parse(binding.tvInEditCheckOutDate.getText().toString());
                calendar.setTime(date);
            }
            DatePickerDialog dp = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                    Calendar myCalendar = Calendar.getInstance();
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    String date1 = sdf.format(myCalendar.getTime());
                    binding.tvInEditCheckOutDate.setText("" + date1);
                }
            },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            // The lower bound is today, not the check-in date; the search step turns away a
            // check-out that is not after check-in.
            dp.getDatePicker().setMinDate(minCal.getTimeInMillis());
            dp.show();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Type 1 with no containers: the rooms list, whose pick rebuilds the room rows.
     */
    public View.OnClickListener roomsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showSelectionDialog(getString(R.string.hotel_alert_rooms), binding.tvInEditRooms, 1, null, null, null);
        }
    };

    /**
     * Checks the form in a fixed order (country, city, check-in, check-out) and stops at the first
     * failure with a toast. Country and city are checked through countryCode and cityId, which
     * only the selection dialog and the country auto-select set, not through the visible text.
     */
    public View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                if (isEmpty(countryCode)) {
                    Toast.makeText(HotelBookingActivity.this, getString(R.string.hotel_alert_country_name), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isEmpty(cityId)) {
                    Toast.makeText(HotelBookingActivity.this, getString(R.string.hotel_alert_city_name), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isEmpty(binding.tvInEditCheckInDate.getText().toString())) {
                    Toast.makeText(HotelBookingActivity.this, getString(R.string.hotel_error_checkin_date), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A check-out on or before check-in, as left by picking only a check-in date, is no
                // stay of one night or more and is refused like an empty one.
                if (isEmpty(binding.tvInEditCheckOutDate.getText().toString())
                        || Utils.getDaysBetweenDates(binding.tvInEditCheckInDate.getText().toString(), binding.tvInEditCheckOutDate.getText().toString()) < 1) {
                    Toast.makeText(HotelBookingActivity.this, getString(R.string.hotel_error_checkout_date), Toast.LENGTH_SHORT).show();
                    return;
                }
                // This is the same day count that passed the check above, so it is at least 1;
                // dates three days apart give "3".
                String night = "" + Utils.getDaysBetweenDates(binding.tvInEditCheckInDate.getText().toString(), binding.tvInEditCheckOutDate.getText().toString());
                String rooms = "" + 0;
                if(isNotEmpty(binding.tvInEditRooms.getText().toString())){
                    rooms = "" + Integer.parseInt(binding.tvInEditRooms.getText().toString());
                }
                // pax encodes each room as roomNo-adults-children, then |caN=age for a visible
                // first child row and *caN=age for a visible second one, with rooms joined by
                // commas. Two rooms, the first with 2 adults and one child aged 5 and the second
                // with 1 adult and no children, give "1-2-1|ca1=5,2-1-0".
                String pax = "";
                int totalAdults = 0;
                int totalChild = 0;
                // The shared list is emptied first so that a completed loop leaves exactly one
                // HotelGuestInfo per room row, in room order.
                Constant.lastHGuestInfo.clear();
                // Rows are read in container order, which is the order createAdultView added them,
                // so child i is room i + 1.
                for (int i = 0; i < binding.llAdultsContainer.getChildCount(); i++) {
                    int roomNo = i + 1;
                    View singleView = binding.llAdultsContainer.getChildAt(i);
                    TextInputLayout tvInLayAdults = singleView.findViewById(R.id.tvInLayAdults);
                    TextInputEditText tvInEditAdults = singleView.findViewById(R.id.tvInEditAdults);
                    TextInputLayout tvInLayNoOfChild = singleView.findViewById(R.id.tvInLayNoOfChild);
                    TextInputEditText tvInEditNoOfChild = singleView.findViewById(R.id.tvInEditNoOfChild);
                    TextInputLayout tvInLayChild1 = singleView.findViewById(R.id.tvInLayChild1);
                    TextInputEditText tvInEditChild1 = singleView.findViewById(R.id.tvInEditChild1);
                    TextInputLayout tvInLayChild2 = singleView.findViewById(R.id.tvInLayChild2);
                    TextInputEditText tvInEditChild2 = singleView.findViewById(R.id.tvInEditChild2);
                    LinearLayout llChildMainContainer = singleView.findViewById(R.id.llChildMainContainer);
                    LinearLayout llChild1Container = singleView.findViewById(R.id.llChild1Container);
                    LinearLayout llChild2Container = singleView.findViewById(R.id.llChild2Container);

                    Debug.e("---------", "--------Pos:" + i);
                    String rNo = "" + roomNo;
                    String adult = "-" + tvInEditAdults.getText().toString();
                    String childs = "-" + tvInEditNoOfChild.getText().toString();

                    HotelGuestInfo hotelGuestInfo = new HotelGuestInfo();
                    hotelGuestInfo.RoomNo = roomNo;
                    // parseInt throws on an empty or non-numeric field; the outer catch then shows
                    // the message, no search starts, and lastHGuestInfo is left holding only the
                    // rooms read so far.
                    hotelGuestInfo.Adult = Integer.parseInt(tvInEditAdults.getText().toString());
                    hotelGuestInfo.Child = Integer.parseInt(tvInEditNoOfChild.getText().toString());

                    Debug.e("call", "Adults:" + tvInEditAdults.getText().toString());
                    Debug.e("call", "NoOfChild:" + tvInEditNoOfChild.getText().toString());
                    totalAdults = totalAdults + Integer.parseInt(tvInEditAdults.getText().toString());
                    totalChild = totalChild + Integer.parseInt(tvInEditNoOfChild.getText().toString());
                    String child1 = "";
                    // getVisibility reports the row's own flag, not its parent's, which is why the
                    // child-count dialog marks unused child rows INVISIBLE even when it hides
                    // their container with GONE.
                    if (llChild1Container.getVisibility() == View.VISIBLE) {
                        Debug.e("call", "Child 1:" + tvInEditChild1.getText().toString());
                        child1 = "|ca" + roomNo + "=" + tvInEditChild1.getText().toString();
                        hotelGuestInfo.Child1Age = tvInEditChild1.getText().toString();
                    }
                    String child2 = "";
                    if (llChild2Container.getVisibility() == View.VISIBLE) {
                        Debug.e("call", "Child 2:" + tvInEditChild2.getText().toString());
                        child2 = "*ca" + roomNo + "=" + tvInEditChild2.getText().toString();
                        hotelGuestInfo.Child2Age = tvInEditChild2.getText().toString();
                    }

                    // Only the first room goes in without a leading comma.
                    if (roomNo == 1) {
                        pax = pax + rNo + adult + childs + child1 + child2;
                    } else {
                        pax = pax + "," + rNo + adult + childs + child1 + child2;
                    }
                    Constant.lastHGuestInfo.add(hotelGuestInfo);
                }
                Debug.e("call", "night:" + night + " rooms:" + rooms + " pax:" + pax + " totalAdults:" + totalAdults + " totalChild:" + totalChild);

                // This loop only logs the collected guests, one line per adult and child.
                for (int i = 0; i < Constant.lastHGuestInfo.size(); i++) {
                    Debug.e("call", "RoomNo:" + Constant.lastHGuestInfo.get(i).RoomNo);
                    for (int j = 0; j < Constant.lastHGuestInfo.get(i).Adult; j++) {
                        Debug.e("call RoomNo:" + Constant.lastHGuestInfo.get(i).RoomNo, "Adult:Pos:" + j);
                    }
                    for (int j = 0; j < Constant.lastHGuestInfo.get(i).Child; j++) {
                        Debug.e("call RoomNo:" + Constant.lastHGuestInfo.get(i).RoomNo, "Child:Pos:" + j);
                        if (j == 0) {
                            Debug.e("child 1", "Age:" + Constant.lastHGuestInfo.get(i).Child1Age);
                        } else if (j == 1) {
                            Debug.e("child 2", "Age:" + Constant.lastHGuestInfo.get(i).Child2Age);
                        }
                    }
                }

                Intent intent = new Intent(HotelBookingActivity.this, HotelAvailableListActivity.class);
                intent.putExtra("hotelTokenId", "" + hotelTokenId);
                intent.putExtra("countryCode", "" + countryCode);
                // Any country code other than exactly "IN" (the match is case-sensitive) sends
                // requireAllPaxDetails as true.
                intent.putExtra("requireAllPaxDetails", !countryCode.equals("IN"));
                intent.putExtra("cityId", "" + cityId);
                // The on-screen dd-MM-yyyy dates are converted by Utils.getFlightSendDateFormat
                // before they are sent.
                intent.putExtra("checkInDate", "" + Utils.getFlightSendDateFormat(binding.tvInEditCheckInDate.getText().toString()));
                intent.putExtra("checkOutDate", "" + Utils.getFlightSendDateFormat(binding.tvInEditCheckOutDate.getText().toString()));
                intent.putExtra("night", "" + night);
                // Sends roomsValue, the last rooms pick or its initial "1"; it matches the number
                // of room rows, since each pick rebuilds the rows.
                intent.putExtra("rooms", "" + roomsValue);
                intent.putExtra("pax", "" + pax);
                intent.putExtra("totalAdults", totalAdults);
                intent.putExtra("totalChild", totalChild);
                // Request code 1 is what onActivityResult checks before closing this screen.
                startActivityForResult(intent, 1);
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }
        }
    };

    /**
     * Clears the chosen city and its text so a city from an earlier country cannot be searched
     * with a new one; cityResp and the city adapter are left for the next city reply.
     */
    private void resetCity() {
        cityIndex = -1;
        cityName = "";
        cityId = "";
        binding.tvInEditCity.setText("");
    }

    /**
     * Shows one searchable list dialog for countries (type 1) or cities (type 2), and writes the
     * pick into etInLayEditText and into the matching index, name and code fields.
     */
    private void showCitySelectionDialog(int type, String title, EditText etInLayEditText) {
        try {
            View dialogView = getLayoutInflater().inflate(R.layout.view_search_city_dialog, null);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

            dialogBuilder.setView(dialogView);
            // show() both creates and displays the dialog; the returned instance is kept so the
            // item click can dismiss it.
            final AlertDialog alertDialog = dialogBuilder.show();

            TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
            EditText etSearch = dialogView.findViewById(R.id.etSearch);
            ListView listView = dialogView.findViewById(R.id.listView);
            tvTitle.setText(title);

            if (type == 1) {
                listView.setAdapter(countryAdapter);
            } else if (type == 2) {
                listView.setAdapter(cityAdapter);
            }

            // Each keystroke filters the shared adapter against the full list from the last parsed
            // reply, so the adapter narrows while the reply lists stay whole.
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (type == 1) {
                        countryAdapter.filter(charSequence.toString(), (ArrayList) countryResp.listHCountryInfo);
                    } else if (type == 2) {
                        cityAdapter.filter(charSequence.toString(), (ArrayList) cityResp.listCityInfo);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    if (type == 1) {
                        // Picking a country while a city is chosen clears the city, since that
                        // city came from the earlier country's list.
                        if (cityIndex != -1) {
                            resetCity();
                        }
                        countryIndex = pos;
                        countryName = countryAdapter.getItem(pos).Name;
                        countryCode = countryAdapter.getItem(pos).Code;
                        setSelectedItem(etInLayEditText, countryName);
                        // The new country's cities are requested only when a token exists; until a
                        // new city reply arrives, cityResp still holds the earlier list, if any.
                        if (Utils.isNotEmpty(countryCode) && Utils.isNotEmpty(hotelTokenId)) {
                            apiManager.getHotelCityList(GET_HOTEL_CITY_LIST, hotelTokenId, countryCode);
                        }
                    } else if (type == 2) {
                        cityIndex = pos;
                        cityId = cityAdapter.getItem(pos).CityId;
                        cityName = cityAdapter.getItem(pos).CityName;
                        setSelectedItem(etInLayEditText, cityName);
                    }
                    alertDialog.dismiss();
                    // Clearing the search text after dismissing fires onTextChanged with an empty
                    // query, so the adapter is filtered once more with "" before the next opening.
                    etSearch.setText("");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Each of these is replaced by a new adapter every time its dialog opens.
     */
    public HotelCommonSelectionAdapter roomsAdapter;
    public HotelCommonSelectionAdapter adultsAdapter;
    public HotelCommonSelectionAdapter childCountAdapter;
    public HotelCommonSelectionAdapter child1AgeAdapter;
    public HotelCommonSelectionAdapter child2AgeAdapter;

    /**
     * Shows a fixed numeric list in the same dialog layout with its search box hidden. type picks
     * the list: 1 rooms 1 to 4, 2 adults 1 to 6, 3 children 0 to 2, and 4 and 5 child ages 0 to
     * 11. The three containers are used only by type 3; the other callers pass null.
     */
    private void showSelectionDialog(String title, TextInputEditText etInLayEditText, int type, LinearLayout llChildMainContainer, LinearLayout llChild1Container, LinearLayout llChild2Container) {
        try {
            View dialogView = getLayoutInflater().inflate(R.layout.view_search_city_dialog, null);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setView(dialogView);
            final AlertDialog alertDialog = dialogBuilder.show();
            TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
            EditText etSearch = dialogView.findViewById(R.id.etSearch);
            ListView listView = dialogView.findViewById(R.id.listView);
            View viewSep = dialogView.findViewById(R.id.viewSep);
            etSearch.setVisibility(View.GONE);
            viewSep.setVisibility(View.GONE);
            tvTitle.setText(title);

            // throws when the field holds no number
            Integer.parseInt(etInLayEditText.getText().toString());

            List<String> spinArray = null;

            if (type == 1) {
                spinArray = new ArrayList<String>();
                for (int i = 1; i <= 4; i++) {
                    spinArray.add("" + i);
                }

                roomsAdapter = new HotelCommonSelectionAdapter(this);
                roomsAdapter.addAll((ArrayList) spinArray);
                listView.setAdapter(roomsAdapter);
            } else if (type == 2) {
                spinArray = new ArrayList<String>();
                for (int i = 1; i <= 6; i++) {
                    spinArray.add("" + i);
                }

                adultsAdapter = new HotelCommonSelectionAdapter(this);
                adultsAdapter.addAll((ArrayList) spinArray);
                listView.setAdapter(adultsAdapter);
            } else if (type == 3) {
                spinArray = new ArrayList<String>();
                for (int i = 0; i <= 2; i++) {
                    spinArray.add("" + i);
                }

                childCountAdapter = new HotelCommonSelectionAdapter(this);
                childCountAdapter.addAll((ArrayList) spinArray);
                listView.setAdapter(childCountAdapter);
            } else if (type == 4) {
                spinArray = new ArrayList<String>();
                for (int i = 0; i <= 11; i++) {
                    spinArray.add("" + i);
                }

                child1AgeAdapter = new HotelCommonSelectionAdapter(this);
                child1AgeAdapter.addAll((ArrayList) spinArray);
                listView.setAdapter(child1AgeAdapter);
            } else if (type == 5) {
                spinArray = new ArrayList<String>();
                for (int i = 0; i <= 11; i++) {
                    spinArray.add("" + i);
                }

                child2AgeAdapter = new HotelCommonSelectionAdapter(this);
                child2AgeAdapter.addAll((ArrayList) spinArray);
                listView.setAdapter(child2AgeAdapter);
            }

            // A local copy is needed because the anonymous listener can capture only an
            // effectively final variable.
            List<String> finalSpinArray = spinArray;
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    // The rooms and adults lists start at 1, so pos 0 gives "1"; the child-count
                    // list starts at 0, so there pos equals the count.
                    String value = finalSpinArray.get(pos);
                    Debug.e("selected", "-" + value);
                    if (type == 1) {
                        roomsIndex = pos;
                        roomsValue = value;
                        // Rebuilding the rows discards every adult count, child count and age
                        // already entered; the new rows start from the layout's own values.
                        binding.llAdultsContainer.removeAllViews();
                        for (int i = 0; i < Integer.parseInt(roomsValue); i++) {
                            createAdultView(i);
                        }
                    } else if (type == 2) {
                        // adultsValue and the child fields below hold only the last pick made in
                        // any room; the search reads each room's own text fields instead.
                        adultsIndex = pos;
                        adultsValue = value;
                    } else if (type == 3) {
                        childCountIndex = pos;
                        childCountValue = value;
                        // Unused child rows become INVISIBLE, which keeps their space inside the
                        // container; their own visibility flag is what the search checks before
                        // sending an age.
                        if (pos == 0) {
                            // 0 children Visibility
                            llChildMainContainer.setVisibility(View.GONE);
                            llChild1Container.setVisibility(View.INVISIBLE);
                            llChild2Container.setVisibility(View.INVISIBLE);
                        } else if (pos == 1) {
                            llChildMainContainer.setVisibility(View.VISIBLE);
                            llChild1Container.setVisibility(View.VISIBLE);
                            llChild2Container.setVisibility(View.INVISIBLE);
                        } else if (pos == 2) {
                            llChildMainContainer.setVisibility(View.VISIBLE);
                            llChild1Container.setVisibility(View.VISIBLE);
                            llChild2Container.setVisibility(View.VISIBLE);
                        }
                    } else if (type == 4) {
                        child1AgeIndex = pos;
                        child1AgeValue = value;
                    } else if (type == 5) {
                        child2AgeIndex = pos;
                        child2AgeValue = value;
                    }
                    // The chosen text is written back to the tapped field, which the search later
                    // parses.
                    setSelectedItem(etInLayEditText, value);
                    alertDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void setSelectedItem(EditText etInLayEditText, String value) {
        etInLayEditText.setText("" + value);
    }

    /**
     * Current rooms choice; its initial "1" sets how many room rows onCreate builds.
     */
    public String roomsValue = "1";
    public int roomsIndex = 0;

    public String adultsValue = "1";
    public int adultsIndex = 0;

    public String childCountValue = "0";
    public int childCountIndex = 0;

    public String child1AgeValue = "0";
    public int child1AgeIndex = 0;

    public String child2AgeValue = "0";
    public int child2AgeIndex = 0;

    /**
     * -1 and empty strings mean no country is chosen; the search refuses an empty countryCode.
     */
    public int countryIndex = -1;
    public String countryName = "";
    public String countryCode = "";

    /**
     * cityIndex stays -1 until a city is picked; the country dialog tests it to decide whether to
     * clear the city.
     */
    public int cityIndex = -1;
    public String cityName = "";
    public String cityId = "";

    /**
     * Inflates one room row and appends it to llAdultsContainer; pos is zero-based and shown as
     * room pos + 1. Each listener captures this row's own fields and containers, so a pick lands
     * in the room that was tapped.
     */
    private void createAdultView(int pos) {
        try {
            // Inflated without a parent; addView attaches it at the end.
            View singleView = getLayoutInflater().inflate(R.layout.view_hotel_adults_v2, null, false);
            TextView tvRoomNo = singleView.findViewById(R.id.tvRoomNo);
            TextInputLayout tvInLayAdults = singleView.findViewById(R.id.tvInLayAdults);
            TextInputEditText tvInEditAdults = singleView.findViewById(R.id.tvInEditAdults);
            TextInputLayout tvInLayNoOfChild = singleView.findViewById(R.id.tvInLayNoOfChild);
            TextInputEditText tvInEditNoOfChild = singleView.findViewById(R.id.tvInEditNoOfChild);
            TextInputLayout tvInLayChild1 = singleView.findViewById(R.id.tvInLayChild1);
            TextInputEditText tvInEditChild1 = singleView.findViewById(R.id.tvInEditChild1);
            TextInputLayout tvInLayChild2 = singleView.findViewById(R.id.tvInLayChild2);
            TextInputEditText tvInEditChild2 = singleView.findViewById(R.id.tvInEditChild2);
            LinearLayout llChildMainContainer = singleView.findViewById(R.id.llChildMainContainer);
            LinearLayout llChild1Container = singleView.findViewById(R.id.llChild1Container);
            LinearLayout llChild2Container = singleView.findViewById(R.id.llChild2Container);

            tvRoomNo.setText("Room No: " + (pos + 1));
            tvInEditAdults.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectionDialog(getString(R.string.hotel_alert_adults), tvInEditAdults, 2, null, null, null);
                }
            });
            tvInEditNoOfChild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the child-count dialog gets this row's containers, because it alone
                    // shows or hides the child age rows.
                    showSelectionDialog(getString(R.string.hotel_alert_noofchild), tvInEditNoOfChild, 3, llChildMainContainer, llChild1Container, llChild2Container);
                }
            });
            tvInEditChild1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectionDialog(getString(R.string.hotel_alert_child1_age), tvInEditChild1, 4, null, null, null);
                }
            });
            tvInEditChild2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectionDialog(getString(R.string.hotel_alert_child2_age), tvInEditChild2, 5, null, null, null);
                }
            });
            binding.llAdultsContainer.addView(singleView);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Only successful replies are acted on, by request flag. A failed token, country or city
     * request leaves hotelTokenId, countryResp or cityResp as it was, so the fields that depend on
     * it stay inactive.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int flag, int respCode, String response) {
            IssueReportHelper.screenName = "Hotel booking";
            // The raw reply and its time are stored for issue reports before any parsing, so a
            // reply that fails to parse is still recorded.
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if (flag == GET_HOTEL_TOKEN) {
                getHotelTokenResponseHandle(response);
            } else if (flag == GET_HOTEL_COUNTRY_LIST) {
                getHotelCountryListResponseHandle(response);
            } else if (flag == GET_HOTEL_CITY_LIST) {
                getHotelCityListResponseHandle(response);
            }
        }

        @Override
        public void onApiFailure(int flag, int respcode, String errorResponse) {

        }

        @Override
        public void onApiFinish(int flag, int responseCode, String resultStr) {

        }
    };

    /**
     * Each reply holds its data as a string under a result key; that string is itself a JSON array
     * whose first element Gson maps to the response class. A missing key, a string that is not an
     * array, or an empty array throws and ends in the catch.
     */
    private void getHotelCityListResponseHandle(String response) {
        try {
            JSONObject js = new JSONObject(response.toString());
            String resp = js.getString("Get_Destination_ListResult");
            Debug.e("onSuccess city list resp:", "-" + resp.toString());
            JSONArray jsonArray = new JSONArray(resp.toString());
            Gson gson = new Gson();
            cityResp = gson.fromJson(jsonArray.get(0).toString(), HCityResp.class);
            // When Status is not SUCCESS only StatusMsg is shown; cityResp is still kept, and the
            // click listener opens the city dialog only if that reply's list has entries.
            if (cityResp != null && cityResp.Status.equalsIgnoreCase(SUCCESS)) {
                if (cityResp.listCityInfo != null && cityResp.listCityInfo.size() > 0) {
                    cityAdapter.addAll((ArrayList) cityResp.listCityInfo);
                }
            } else {
                alertMessages.showCustomMessage(cityResp.StatusMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Besides filling the country adapter, this picks the first entry whose code is "IN", ignoring
     * case, shows it and requests its cities, so the form starts with that country chosen; if none
     * matches, no country is chosen.
     */
    private void getHotelCountryListResponseHandle(String response) {
        try {
            JSONObject js = new JSONObject(response.toString());
            String resp = js.getString("Get_CountryResult");
            Debug.e("onSuccess country list resp:", "-" + resp.toString());
            JSONArray jsonArray = new JSONArray(resp.toString());
            Gson gson = new Gson();
            countryResp = gson.fromJson(jsonArray.get(0).toString(), HCountryResp.class);
            if (countryResp != null) {
                if (countryResp.Status.equalsIgnoreCase(SUCCESS)) {
                    if (countryResp.listHCountryInfo != null && !countryResp.listHCountryInfo.isEmpty()) {
                        countryAdapter.addAll((ArrayList) countryResp.listHCountryInfo);
                        for (int i = 0; i < countryResp.listHCountryInfo.size(); i++) {
                            if (countryResp.listHCountryInfo.get(i).Code.equalsIgnoreCase("IN")) {
                                countryIndex = i;
                                countryName = countryResp.listHCountryInfo.get(i).Name;
                                countryCode = countryResp.listHCountryInfo.get(i).Code;
                                binding.tvInEditCountry.setText("" + countryName);
                                if (isNotEmpty(countryCode) && isNotEmpty(hotelTokenId)) {
                                    apiManager.getHotelCityList(GET_HOTEL_CITY_LIST, hotelTokenId, countryCode);
                                }
                                // Returning at the first match means only one city request is sent
                                // from here.
                                return;
                            }
                        }

                    }
                } else {
                    alertMessages.showCustomMessage(countryResp.StatusMsg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Takes the token from the first hotelTokenInfo entry; an empty list makes get(0) throw into
     * the catch. A token at once triggers the country list request, and this handler is the only
     * place that request is made.
     */
    private void getHotelTokenResponseHandle(String response) {
        try {
            JSONObject js = new JSONObject(response.toString());
            String resp = js.getString("Generate_Authentication_TokenResult");
            Debug.e("onSuccess hotel token resp:", "-" + resp.toString());
            JSONArray jsonArray = new JSONArray(resp.toString());
            Gson gson = new Gson();
            HotelTokenResp hotelTokenResp = gson.fromJson(jsonArray.get(0).toString(), HotelTokenResp.class);
            if (hotelTokenResp != null) {
                if (hotelTokenResp.Status.equalsIgnoreCase(SUCCESS)) {
                    if (hotelTokenResp.hotelTokenInfo != null && isNotEmpty(hotelTokenResp.hotelTokenInfo.get(0).HotelTokenId)) {
                        hotelTokenId = hotelTokenResp.hotelTokenInfo.get(0).HotelTokenId;
                        Debug.e("hotel", "hotelTokenId:" + hotelTokenId);
                        apiManager.getHotelCountryList(GET_HOTEL_COUNTRY_LIST, hotelTokenId);
                    }
                } else {
                    alertMessages.showCustomMessage(hotelTokenResp.StatusMsg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * When the screen started with request code 1 returns RESULT_OK, this screen passes RESULT_OK
     * on to its own caller and closes; any other result leaves it open for a new search.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }
}
