/*
 * Reads hotel search parameters from the launching intent, sends one hotel search through
 * APIManager, and shows the returned hotels in a list adapter ordered by rounded publish price.
 * The search response is a JSON string nested under one field. Element 0 of that array is mapped
 * by Gson, and the result seeds three things: the adapter, a copy list that the text search box
 * filters against, and the star and location options handed to the filter screen. Sort direction,
 * default price bounds and selected price bounds live in static fields on Constant; this screen
 * reads them when the filter screen returns and resets them on back press. Tapping a hotel opens a
 * detail screen with request code 2.
 */
package com.obvoria.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.adapter.HotelAvailableListAdapter;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityHotelSearchListV2Binding;
import com.obvoria.gson.resp.HotelAvailableInfo;
import com.obvoria.gson.resp.HotelAvailableResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelAvailableListActivity extends BaseActivity {
    public ActivityHotelSearchListV2Binding binding;
    public AlertMessages alertMessages;
    public APIManager apiManager;

    /**
     * Search parameters taken from intent extras; they are passed unchanged to the search call and
     * forwarded as string extras to the detail screen.
     */
    public String hotelTokenId;
    public String countryCode;
    public String cityId;
    public String checkInDate;
    public String checkOutDate;
    public String night;
    public String rooms;
    public String pax;
    public int totalAdults;
    public int totalChild;
    public boolean requireAllPaxDetails;

    /**
     * Null until the search response is parsed. Later sorting and filtering all work on its
     * listHotelAvailableInfo in place.
     */
    public HotelAvailableResp hotelAvailableResp;
    public HotelAvailableListAdapter listAdapter;

    /**
     * Option lists sent to the filter screen. getFilterValues appends to them, and the location
     * list is deduplicated there.
     */
    public ArrayList<String> starRatingOptions = new ArrayList<>();
    public ArrayList<String> locationOptions = new ArrayList<>();
    /**
     * The list that the search box filters against. It is replaced by a new list whenever results
     * are loaded or refiltered, and the text watcher reads the field on every keystroke, so it
     * always uses the latest list.
     */
    public ArrayList<HotelAvailableInfo> filteredInfos = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        alertMessages = new AlertMessages(this);
        // Order matters here: the listener is set before hotelSearch so the response reaches
        // onApiListener, and initView creates listAdapter before any response handler adds to it.
        try {
            binding = ActivityHotelSearchListV2Binding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            hotelTokenId = getIntent().getStringExtra("hotelTokenId");
            countryCode = getIntent().getStringExtra("countryCode");
            cityId = getIntent().getStringExtra("cityId");
            checkInDate = getIntent().getStringExtra("checkInDate");
            checkOutDate = getIntent().getStringExtra("checkOutDate");
            night = getIntent().getStringExtra("night");
            rooms = getIntent().getStringExtra("rooms");
            pax = getIntent().getStringExtra("pax");
            // Missing int extras fall back to 0 and the boolean to false; these values are
            // forwarded as they are to the detail screen.
            totalAdults = getIntent().getIntExtra("totalAdults", 0);
            totalChild = getIntent().getIntExtra("totalChild", 0);
            requireAllPaxDetails = getIntent().getBooleanExtra("requireAllPaxDetails", false);
            Debug.e("call " + "HotelAvailableListActivity", "countryCode:" + countryCode + " cityId:" + cityId + " night:" + night + " rooms:" + rooms + " checkInDate:" + checkInDate + " checkOutDate:" + checkOutDate);

            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);

            IssueReportHelper.screenName = "Hotel Available List";
            initToolbar();
            initView();
            // The reply comes back through onApiSuccess with requestId Constant.HOTEL_SEARCH,
            // which is the only id that listener handles.
            apiManager.hotelSearch(Constant.HOTEL_SEARCH, hotelTokenId, countryCode, cityId, checkInDate, night, rooms, pax);
        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage("" + ex.getMessage());
        }
    }

    /**
     * The navigation arrow calls onBackPressed, so the static filter reset in that method also
     * runs when leaving through the toolbar.
     */
    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.hotel_tbar_hotel_booking));
        setSupportActionBar(binding.includeViewToolbar.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        try {
            // The autofill framework exists from API 26 (O), so the helper is called only on those
            // versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            listAdapter = new HotelAvailableListAdapter(this);
            binding.lvHotelAvailable.setAdapter(listAdapter);
            binding.tvInEditSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Typed text is matched against filteredInfos, not the full response, so the
                    // text search narrows whatever the last filter produced.
                    listAdapter.filter((s.toString()), filteredInfos);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage("" + ex.getMessage());
        }
    }

    /**
     * Orders hotels by calPublishPrice parsed as doubles, ascending. For example, "950" against
     * "1200" returns -1. A null or unparseable price throws; the exception is caught and the pair
     * is treated as equal by returning 0.
     */
    public static class CustomComparatorLowToHigh implements Comparator<HotelAvailableInfo> {
        @Override
        public int compare(HotelAvailableInfo o1, HotelAvailableInfo o2) {
            try {
                Double f1 = Double.parseDouble(o1.calPublishPrice);
                Double f2 = Double.parseDouble(o2.calPublishPrice);
                if (f1.compareTo(f2) < 0) {
                    return -1;
                } else if (f1.compareTo(f2) > 0) {
                    return 1;
                } else {
                    return 0;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * Descending counterpart of the comparator above: "1200" against "950" returns -1. It is an
     * inner class because its catch block shows the error through the activity's alertMessages.
     */
    public class CustomComparatorHighToLow implements Comparator<HotelAvailableInfo> {
        @Override
        public int compare(HotelAvailableInfo o1, HotelAvailableInfo o2) {
            try {
                Double f1 = Double.parseDouble(o1.calPublishPrice);
                Double f2 = Double.parseDouble(o2.calPublishPrice);
                if (f1.compareTo(f2) > 0) {
                    return -1;
                } else if (f1.compareTo(f2) < 0) {
                    return 1;
                } else {
                    return 0;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                alertMessages.showCustomErrorMessage("" + ex.getMessage());
            }
            return 0;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            try {
                // The filter screen opens only once a successful search has returned at least one
                // hotel. Otherwise the tap is still consumed by returning true, and nothing
                // happens.
                if (hotelAvailableResp != null && hotelAvailableResp.listHotelAvailableInfo != null && hotelAvailableResp.listHotelAvailableInfo.isEmpty() == false) {
                    Intent intent = new Intent(this, HotelFilterActivity.class);
                    intent.putStringArrayListExtra("starRating", starRatingOptions);
                    intent.putStringArrayListExtra("locationName", locationOptions);
                    // Request code 101 is matched in onActivityResult to apply the chosen filter.
                    startActivityForResult(intent, 101);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                alertMessages.showCustomErrorMessage("" + ex.getMessage());
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaced by the lists the filter screen returns; setFilterableData reads them to decide
     * which criteria apply.
     */
    public ArrayList<String> selectedStarRatings = new ArrayList<>();
    public ArrayList<String> selectedLocations = new ArrayList<>();

    // Request 101 returns from the filter screen, request 2 from the hotel detail screen.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 101) {
                // The re-sort runs before resultCode is checked, so the order from
                // Constant.isHPriceLowToHigh is applied for every result from the filter screen.
                if (Constant.isHPriceLowToHigh == true) {
                    Collections.sort(hotelAvailableResp.listHotelAvailableInfo, new CustomComparatorLowToHigh());
                } else {
                    Collections.sort(hotelAvailableResp.listHotelAvailableInfo, new CustomComparatorHighToLow());
                }
                // Both extras are assumed non-null here; a missing extra
                // makes size() throw, which the outer catch reports as an error message.
                if (resultCode == RESULT_OK) {
                    selectedStarRatings = data.getStringArrayListExtra("selectedStarRating");
                    selectedLocations = data.getStringArrayListExtra("selectedLocationName");

                    for (int i = 0; i < selectedStarRatings.size(); i++) {
                        Debug.e("listStarRating:", "selected-" + selectedStarRatings.get(i));
                    }
                    for (int i = 0; i < selectedLocations.size(); i++) {
                        Debug.e("listLocationName:", "selected-" + selectedLocations.get(i));
                    }
                    // The list is rebuilt only if a star rating or location is selected, or if
                    // either selected price bound differs from the response's default bound.
                    // Bounds are compared as strings ignoring case, so "950" against "950" counts
                    // as unchanged while "950" against "950.0" counts as changed. When nothing
                    // differs, the adapter keeps its current content.
                    if (selectedStarRatings.isEmpty() == false || selectedLocations.isEmpty() == false ||
                            Constant.hMinPrice.equalsIgnoreCase(Constant.hMinPriceSelected) == false || Constant.hMaxPrice.equalsIgnoreCase(Constant.hMaxPriceSelected) == false) {
                        // setFilterableData only adds items, so the adapter is emptied first.
                        listAdapter.clearData();
                        Debug.e("onAtyResult", "default:" + "Min" + Constant.hMinPrice + " Max:" + Constant.hMaxPrice);
                        Debug.e("onAtyResult", "Selected:" + "Min" + Constant.hMinPriceSelected + " Max:" + Constant.hMaxPriceSelected);
                        setFilterableData();
                    }
                }
                // RESULT_FIRST_USER from the filter screen reloads the whole response list without
                // any filtering.
                if (resultCode == Activity.RESULT_FIRST_USER) {
                    Debug.e("call 1", "RESULT_FIRST_USER");
                    setWithoutFilterableData();
                }
            }

            // When the detail screen finishes with RESULT_OK, that result is passed on to this
            // screen's caller and this screen closes too.
            if (resultCode == RESULT_OK && requestCode == 2) {
                setResult(RESULT_OK);
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage("" + ex.getMessage());
        }
    }

    /**
     * Resets the shared static filter state so the next search starts ascending, with no
     * remembered star or location selections and empty selected price bounds.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Debug.e("call", "onBackPressed");
        Constant.lastSelectedHotelStarRating.clear();
        Constant.lastSelectedHotelLocationName.clear();
        Constant.isHPriceLowToHigh = true;
        Constant.hMinPriceSelected = "";
        Constant.hMaxPriceSelected = "";
    }

    /**
     * Stores the raw response and a timestamp for issue reports before dispatching. Only success
     * is handled; the failure and finish callbacks have empty bodies.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestId, int statusCode, String responseData) {
            IssueReportHelper.screenName = "Hotel Available List";
            IssueReportHelper.responseBody = responseData;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            if (requestId == Constant.HOTEL_SEARCH) {
                dispatchHotelSearchResponse(HotelAvailableListActivity.this, responseData);
            }


        }

        @Override
        public void onApiFailure(int requestId, int statusCode, String message) {

        }

        @Override
        public void onApiFinish(int requestId, int statusCode, String message) {

        }
    };

    /**
     * The value under Get_Hotel_Search_ResultResult is itself a JSON string holding an array, so
     * it is parsed a second time, and only element 0 is mapped to HotelAvailableResp.
     */
    private void hotelSearchResponseHandle(String responseData) {
        try {
            JSONObject jsonObject1 = new JSONObject(responseData.toString());
            String responseStringData = jsonObject1.getString("Get_Hotel_Search_ResultResult");
            Debug.e("onSuccess hotel available resp:", "-" + responseStringData.toString());

            JSONArray jsonArray = new JSONArray(responseStringData.toString());
            hotelAvailableResp = new Gson().fromJson(jsonArray.get(0).toString(), HotelAvailableResp.class);

            // Reset before the status check, so after an unsuccessful or empty response the search
            // box has nothing to match.
            filteredInfos = new ArrayList<>();

            // Status is compared to Constant.SUCCESS ignoring case; any other status shows
            // StatusMsg. A successful status with an empty list shows neither hotels nor a
            // message.
            if (hotelAvailableResp != null && hotelAvailableResp.Status.equalsIgnoreCase(Constant.SUCCESS)) {
                if (hotelAvailableResp.listHotelAvailableInfo.size() > 0) {
                    for (int i = 0; i < hotelAvailableResp.listHotelAvailableInfo.size(); i++) {
                        // calPublishPrice holds the rounded publish price as text. The comparators
                        // and the price filter parse this field, not PublishPrice.
                        hotelAvailableResp.listHotelAvailableInfo.get(i).calPublishPrice = hotelAvailableResp.listHotelAvailableInfo.get(i).PublishPriceRoundedOff + "";
                    }

                    if (Constant.isHPriceLowToHigh == true) {
                        Collections.sort(hotelAvailableResp.listHotelAvailableInfo, new CustomComparatorLowToHigh());
                    } else {
                        Collections.sort(hotelAvailableResp.listHotelAvailableInfo, new CustomComparatorHighToLow());
                    }
                    // Min and max always use the ascending comparator, whatever the display order.
                    // For example, rounded prices 1200, 950 and 800 make hMinPrice the string of
                    // 800 and hMaxPrice the string of 1200; these are the defaults that
                    // onActivityResult compares the selected bounds against.
                    HotelAvailableInfo hotelMinPriceInfo = Collections.min(hotelAvailableResp.listHotelAvailableInfo, new CustomComparatorLowToHigh());
                    HotelAvailableInfo hotelMaxPriceInfo = Collections.max(hotelAvailableResp.listHotelAvailableInfo, new CustomComparatorLowToHigh());
                    Constant.hMinPrice = hotelMinPriceInfo.calPublishPrice;
                    Constant.hMaxPrice = hotelMaxPriceInfo.calPublishPrice;
                    listAdapter.addAll((ArrayList<HotelAvailableInfo>) hotelAvailableResp.listHotelAvailableInfo);

                    filteredInfos.addAll(hotelAvailableResp.listHotelAvailableInfo);
                    getFilterValues(hotelAvailableResp);
                }
            } else {
                alertMessages.showCustomMessage("" + hotelAvailableResp.StatusMsg);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage("" + ex.getMessage());
        }
    }

    /**
     * Star options are always the strings "5" down to "1". Location options collect every
     * non-empty HotelLocation, and the LinkedHashSet pass drops repeats while keeping first-seen
     * order, so Airport, Downtown, Airport becomes Airport, Downtown.
     */
    private void getFilterValues(HotelAvailableResp hotelAvailableResp) {
        try {
            for (int i = 5; i > 0; i--) {
                starRatingOptions.add("" + i);
            }
            for (int i = 0; i < starRatingOptions.size(); i++) {
                Debug.e("listStarRating:", "-" + starRatingOptions.get(i));
            }
            for (int i = 0; i < hotelAvailableResp.listHotelAvailableInfo.size(); i++) {
                if (Utils.isNotEmpty(hotelAvailableResp.listHotelAvailableInfo.get(i).HotelLocation)) {
                    locationOptions.add(hotelAvailableResp.listHotelAvailableInfo.get(i).HotelLocation);
                }
            }
            locationOptions = new ArrayList<>(new LinkedHashSet<>(locationOptions));
            for (int i = 0; i < locationOptions.size(); i++) {
                Debug.e("listLocationName:", "-" + locationOptions.get(i));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage("" + ex.getMessage());
        }
    }

    /**
     * A static bridge that lets the listener reach the private response handler of the given
     * activity instance.
     */
    public static void dispatchHotelSearchResponse(HotelAvailableListActivity activity, String responseData) {
        activity.hotelSearchResponseHandle(responseData);
    }

    /**
     * Sorts first so that items are added to the adapter in the chosen order. Every kept hotel
     * must have a price within the selected bounds, inclusive. If both stars and locations are
     * selected it must match both; if only one is selected, just that one; if neither, price alone
     * decides. An empty or non-numeric selected bound throws NumberFormatException on the first
     * hotel, which the catch reports as an error message.
     */
    private void setFilterableData() {
        try {
            Debug.e("call", "method setFilterableData");
            if (Constant.isHPriceLowToHigh == true) {
                Collections.sort(hotelAvailableResp.listHotelAvailableInfo, new CustomComparatorLowToHigh());
            } else {
                Collections.sort(hotelAvailableResp.listHotelAvailableInfo, new CustomComparatorHighToLow());
            }
            if (hotelAvailableResp != null && hotelAvailableResp.Status.equalsIgnoreCase(Constant.SUCCESS)) {
                if (hotelAvailableResp.listHotelAvailableInfo.isEmpty() == false) {
                    // Rebuilt alongside the adapter so the search box then filters within the
                    // filtered set. For example, with stars "4" and "5" selected and bounds 900 to
                    // 1300, a 4-star hotel at 1200 is kept, a 3-star at 1000 is dropped, and a
                    // 5-star at 1500 is dropped.
                    filteredInfos = new ArrayList<>();
                    for (int i = 0; i < hotelAvailableResp.listHotelAvailableInfo.size(); i++) {
                        if (selectedStarRatings.isEmpty() == false && selectedLocations.isEmpty() == false) {
                            if (selectedStarRatings.contains(hotelAvailableResp.listHotelAvailableInfo.get(i).StarRating) && selectedLocations.contains(hotelAvailableResp.listHotelAvailableInfo.get(i).HotelLocation) && Double.parseDouble(hotelAvailableResp.listHotelAvailableInfo.get(i).calPublishPrice) >= Double.parseDouble(Constant.hMinPriceSelected) && Double.parseDouble(hotelAvailableResp.listHotelAvailableInfo.get(i).calPublishPrice) <= Double.parseDouble(Constant.hMaxPriceSelected)) {
                                listAdapter.add(hotelAvailableResp.listHotelAvailableInfo.get(i));
                                filteredInfos.add(hotelAvailableResp.listHotelAvailableInfo.get(i));
                            }
                        } else {
                            if (selectedStarRatings.isEmpty() == false) {
                                if (selectedStarRatings.contains(hotelAvailableResp.listHotelAvailableInfo.get(i).StarRating) && Double.parseDouble(hotelAvailableResp.listHotelAvailableInfo.get(i).calPublishPrice) >= Double.parseDouble(Constant.hMinPriceSelected) && Double.parseDouble(hotelAvailableResp.listHotelAvailableInfo.get(i).calPublishPrice) <= Double.parseDouble(Constant.hMaxPriceSelected)) {
                                    listAdapter.add(hotelAvailableResp.listHotelAvailableInfo.get(i));
                                    filteredInfos.add(hotelAvailableResp.listHotelAvailableInfo.get(i));
                                }
                            } else if (selectedLocations.isEmpty() == false) {
                                if (selectedLocations.contains(hotelAvailableResp.listHotelAvailableInfo.get(i).HotelLocation) && Double.parseDouble(hotelAvailableResp.listHotelAvailableInfo.get(i).calPublishPrice) >= Double.parseDouble(Constant.hMinPriceSelected) && Double.parseDouble(hotelAvailableResp.listHotelAvailableInfo.get(i).calPublishPrice) <= Double.parseDouble(Constant.hMaxPriceSelected)) {
                                    listAdapter.add(hotelAvailableResp.listHotelAvailableInfo.get(i));
                                    filteredInfos.add(hotelAvailableResp.listHotelAvailableInfo.get(i));
                                }
                            } else {
                                if (Double.parseDouble(hotelAvailableResp.listHotelAvailableInfo.get(i).calPublishPrice) >= Double.parseDouble(Constant.hMinPriceSelected) && Double.parseDouble(hotelAvailableResp.listHotelAvailableInfo.get(i).calPublishPrice) <= Double.parseDouble(Constant.hMaxPriceSelected)) {
                                    listAdapter.add(hotelAvailableResp.listHotelAvailableInfo.get(i));
                                    filteredInfos.add(hotelAvailableResp.listHotelAvailableInfo.get(i));
                                }
                            }
                        }
                    }
                }
            } else {
                alertMessages.showCustomMessage("" + hotelAvailableResp.StatusMsg);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage("" + ex.getMessage());
        }
    }

    /**
     * Shows the full response list again in its current order, which onActivityResult has just
     * re-sorted before calling this, and resets filteredInfos to that full list.
     */
    private void setWithoutFilterableData() {
        try {
            Debug.e("call", "method setWithoutFilterableData");
            if (hotelAvailableResp != null && hotelAvailableResp.Status.equalsIgnoreCase(Constant.SUCCESS)) {
                if (hotelAvailableResp.listHotelAvailableInfo.isEmpty() == false) {
                    filteredInfos = new ArrayList<>();
                    listAdapter.addAll((ArrayList<HotelAvailableInfo>) hotelAvailableResp.listHotelAvailableInfo);
                    filteredInfos.addAll(hotelAvailableResp.listHotelAvailableInfo);
                }
            } else {
                alertMessages.showCustomMessage("" + hotelAvailableResp.StatusMsg);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            alertMessages.showCustomErrorMessage("" + ex.getMessage());
        }
    }

    /**
     * i is an adapter position, not a response index, because the adapter may hold a filtered
     * subset. Concatenating with "" turns a null value into the text "null". Request code 2 lets
     * onActivityResult pass on the detail screen's RESULT_OK.
     */
    public void startHotelDetailActivity(int i) {

        try {
            Debug.e("call", "OnItemClick");

            Intent intent = new Intent(this, HotelDetailActivity.class);
            intent.putExtra("hotelTokenId", "" + hotelTokenId);
            intent.putExtra("hotelCode", "" + listAdapter.getItem(i).HotelCode);
            intent.putExtra("hotelResultIndex", "" + listAdapter.getItem(i).ResultIndex);
            intent.putExtra("traceId", "" + hotelAvailableResp.TraceId);
            intent.putExtra("publishPrice", "" + listAdapter.getItem(i).PublishPrice);
            intent.putExtra("offerPrice", "" + listAdapter.getItem(i).OfferedPrice);
            intent.putExtra("night", "" + night);
            intent.putExtra("rooms", "" + rooms);
            intent.putExtra("totalAdults", totalAdults);
            intent.putExtra("totalChild", totalChild);
            intent.putExtra("checkInDate", "" + checkInDate);
            intent.putExtra("checkOutDate", "" + checkOutDate);
            intent.putExtra("requireAllPaxDetails", requireAllPaxDetails);
            startActivityForResult(intent, 2);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
