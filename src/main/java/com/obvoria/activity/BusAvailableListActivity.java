/*
 * Lists the buses of one route and day, and narrows the list with the filter screen. onCreate
 * sends two requests, the trip search and the route's filter data. The search reply fills
 * allTrips, which holds every trip and is never filtered in place, and sets the price slider's
 * range. The filter-data reply keeps busFDResp. The filter screen returns busFDResp with its
 * isSelected flags and the chosen price bounds in Constant, and applyFilter rebuilds the shown
 * list from allTrips. A booking confirmed on the seat screen finishes this screen with RESULT_OK.
 */
package com.obvoria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.adapter.BusAvailableListAdapter;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityBusAvailableListV2Binding;
import com.obvoria.gson.resp.AvailableTripsInfo;
import com.obvoria.gson.resp.BusFDResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Buses of one route and day (started by BusBookingActivity with frmCityName, frmCityId,
 * toCityName, toCityId and journeyDate yyyy-MM-dd). The filter menu opens BusFilterActivity with
 * the route's filter data; a tapped trip opens the seat choice.
 */
public class BusAvailableListActivity extends BaseActivity {

    public ActivityBusAvailableListV2Binding binding;
    public AlertMessages alertMessages;
    public APIManager apiManager;
    public BusAvailableListAdapter adapter;

    public String frmCityName, frmCityId, toCityName, toCityId, journeyDate;
    /** Every trip of the reply (JSONObject rows, as the adapter reads them). */
    public ArrayList<Object> allTrips = new ArrayList<>();
    /**
     * Set only by a successful filter-data reply and then replaced by whatever the filter screen
     * returns, so selections persist between openings of the filter.
     */
    public BusFDResp busFDResp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityBusAvailableListV2Binding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            frmCityName = getIntent().getStringExtra("frmCityName");
            frmCityId = getIntent().getStringExtra("frmCityId");
            toCityName = getIntent().getStringExtra("toCityName");
            toCityId = getIntent().getStringExtra("toCityId");
            journeyDate = getIntent().getStringExtra("journeyDate");
            IssueReportHelper.screenName = "Bus available list";

            binding.includeViewToolbar.toolbar.setTitle(frmCityName + " to " + toCityName);
            setSupportActionBar(binding.includeViewToolbar.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            binding.includeViewToolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());

            adapter = new BusAvailableListAdapter(this);
            binding.lvBusAvailable.setAdapter(adapter);
            binding.lvBusAvailable.setEmptyView(binding.empty);
            binding.empty.setText("");
            binding.lvBusAvailable.setOnItemClickListener((parent, view, position, id) -> openSeatSelection(position));

            // A new search starts with no price filter.
            Constant.bMinPriceSelected = "";
            Constant.bMaxPriceSelected = "";
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);
            // Both requests start together and their replies may arrive in either order; the
            // filter menu stays inactive until both have filled their fields.
            apiManager.searchBus(Constant.BUS_SEARCH, frmCityId, toCityId, journeyDate);
            apiManager.getBusFilterData(Constant.BUS_FILTER_DATA, frmCityId, toCityId, journeyDate);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /** Opens the seat choice of the trip shown at position. */
    public void openSeatSelection(int position) {
        try {
            // Adapter rows are JSONObjects, so the row's JSON text is parsed into the Serializable
            // AvailableTripsInfo that the seat screen takes as an extra.
            AvailableTripsInfo trip = new Gson().fromJson(adapter.getItem(position).toString(), AvailableTripsInfo.class);
            Intent intent = new Intent(this, BusSeatSelectionActivity.class);
            intent.putExtra("availableTripsInfo", trip);
            intent.putExtra("frmCityName", frmCityName);
            intent.putExtra("frmCityId", frmCityId);
            intent.putExtra("toCityName", toCityName);
            intent.putExtra("toCityId", toCityId);
            intent.putExtra("journeyDate", journeyDate);
            // Request code 1 is matched in onActivityResult to close this screen after a booking.
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            // The filter needs the route's filter data and at least one trip.
            if (busFDResp != null && busFDResp.getData() != null && !allTrips.isEmpty()) {
                Intent intent = new Intent(this, BusFilterActivity.class);
                intent.putExtra("busFDResp", busFDResp);
                startActivityForResult(intent, 101);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Any result of the filter screen that carries busFDResp replaces the kept one, even
            // when neither result code below matches.
            if (requestCode == 101 && data != null && data.getSerializableExtra("busFDResp") != null) {
                busFDResp = (BusFDResp) data.getSerializableExtra("busFDResp");
                if (resultCode == RESULT_OK) {
                    // RESULT_OK applies the returned selections; RESULT_FIRST_USER shows every
                    // trip again without filtering.
                    applyFilter();
                } else if (resultCode == RESULT_FIRST_USER) {
                    adapter.addAll(allTrips);
                }
            } else if (requestCode == 1 && resultCode == RESULT_OK) {
                // The ticket was booked: back to the search form.
                setResult(RESULT_OK);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Shows the trips that pass every ticked group of the filter (bus type, operator, boarding
     * point, dropping point, departure time) and the chosen price range; an unticked group lets
     * every trip through.
     */
    private void applyFilter() throws Exception {
        // Selections within a group are OR-ed and groups are AND-ed. For example, ticking two
        // operators and one bus type shows trips of either operator that also have that bus type.
        Set<String> types = new HashSet<>(), travels = new HashSet<>(), boarding = new HashSet<>(), dropping = new HashSet<>();
        ArrayList<String> times = new ArrayList<>();
        BusFDResp.Data d = busFDResp.getData();
        if (d.getBusTypeDataList() != null) {
            for (BusFDResp.BusFTData t : d.getBusTypeDataList()) if (t.isSelected) types.add(t.getBusType());
        }
        if (d.getOperatorDataList() != null) {
            for (BusFDResp.BusFOperatorData o : d.getOperatorDataList()) if (o.isSelected) travels.add(o.getTravels());
        }
        if (d.getBoardingPointDataList() != null) {
            // Boarding and dropping entries hold trip ids, not place names, so they are matched
            // against each trip's "id".
            for (BusFDResp.BusFBoardDropPData p : d.getBoardingPointDataList()) if (p.isSelected) boarding.add(p.getAvailableTripsId());
        }
        if (d.getDroppingPointDataList() != null) {
            for (BusFDResp.BusFBoardDropPData p : d.getDroppingPointDataList()) if (p.isSelected) dropping.add(p.getAvailableTripsId());
        }
        if (d.getDepartureTimeDataList() != null) {
            for (BusFDResp.BusFDTData t : d.getDepartureTimeDataList()) if (t.isSelected) times.add(t.getValue());
        }
        // The price range applies only when both bounds are set.
        boolean priceSet = Utils.isNotEmpty(Constant.bMinPriceSelected) && Utils.isNotEmpty(Constant.bMaxPriceSelected);
        ArrayList<Object> shown = new ArrayList<>();
        for (Object o : allTrips) {
            JSONObject trip = (JSONObject) o;
            String id = trip.optString("id");
            if (!types.isEmpty() && !types.contains(trip.optString("busType"))) continue;
            if (!travels.isEmpty() && !travels.contains(trip.optString("travels"))) continue;
            if (!boarding.isEmpty() && !boarding.contains(id)) continue;
            if (!dropping.isEmpty() && !dropping.contains(id)) continue;
            // A trip with a missing or non-numeric departure time fails inTimeBuckets, so it is
            // hidden whenever any time range is ticked.
            if (!times.isEmpty() && !inTimeBuckets(trip.optString("departureTime"), times)) continue;
            if (priceSet) {
                double fare = minFare(trip);
                // Bounds are inclusive and compared with the trip's lowest fare: with bounds 400
                // and 800, a trip whose fares are 399 and 900 is hidden.
                if (fare < Double.parseDouble(Constant.bMinPriceSelected) || fare > Double.parseDouble(Constant.bMaxPriceSelected)) continue;
            }
            shown.add(trip);
        }
        adapter.addAll(shown);
        // An empty result shows the no-trips text in the empty view.
        binding.empty.setText(shown.isEmpty() ? getString(R.string.travel_no_trips) : "");
    }

    /** Whether the departure (minutes after midnight) falls in one of the "from-to" minute ranges. */
    private static boolean inTimeBuckets(String departure, ArrayList<String> buckets) {
        try {
            // The departure is taken modulo one day, so 1500 becomes 60. Ranges are half-open:
            // "360-720" holds 360 but not 720.
            int minute = Integer.parseInt(departure.trim()) % 1440;
            for (String b : buckets) {
                String[] r = b.split("-");
                if (minute >= Integer.parseInt(r[0].trim()) && minute < Integer.parseInt(r[1].trim())) {
                    return true;
                }
            }
        } catch (Exception e) {
            // A bad departure or range is logged and counts as no match.
            Debug.e("bus filter", "time bucket: " + e.getMessage());
        }
        return false;
    }

    /** The lowest fare of the trip ("fares" is one value or an array). */
    private static double minFare(JSONObject trip) {
        // A trip whose "fares" is a single number gives that number; if the key is missing or not
        // a number, the fare is 0.
        JSONArray fares = trip.optJSONArray("fares");
        if (fares == null) {
            return trip.optDouble("fares", 0);
        }
        double min = Double.MAX_VALUE;
        for (int i = 0; i < fares.length(); i++) {
            // Entries that are not numbers default to Double.MAX_VALUE and so never become the
            // minimum; for [450, 399.5, "x"] the result is 399.5.
            min = Math.min(min, fares.optDouble(i, Double.MAX_VALUE));
        }
        // An empty array counts as a fare of 0.
        return fares.length() == 0 ? 0 : min;
    }

    private void searchResponseHandle(String response) {
        try {
            JSONObject reply = new JSONObject(response);
            // A non-success status shows the reply's message in the empty view and leaves the
            // previous trips untouched.
            if (!reply.optString("status").equalsIgnoreCase(Constant.SUCCESS)) {
                binding.empty.setText(reply.optString("message"));
                return;
            }
            JSONArray trips = reply.optJSONArray("data");
            // Cleared only after a successful status, so a full reply replaces the earlier trips.
            allTrips.clear();
            double min = Double.MAX_VALUE, max = 0;
            for (int i = 0; trips != null && i < trips.length(); i++) {
                JSONObject trip = trips.getJSONObject(i);
                allTrips.add(trip);
                min = Math.min(min, minFare(trip));
                max = Math.max(max, minFare(trip));
            }
            // The slider runs from the floor of the lowest fare to the ceiling of the highest:
            // fares 399.5 and 1200 give 399 and 1200. When all fares round to one value, such as
            // 500 and 500, the range is left as it was.
            if (!allTrips.isEmpty() && Math.floor(min) < Math.ceil(max)) {
                // The filter's slider runs over the fares of this route.
                Constant.bMinPrice = "" + (int) Math.floor(min);
                Constant.bMaxPrice = "" + (int) Math.ceil(max);
            }
            adapter.addAll(allTrips);
            binding.empty.setText(allTrips.isEmpty() ? getString(R.string.travel_no_trips) : "");
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void filterDataResponseHandle(String response) {
        try {
            BusFDResp resp = new Gson().fromJson(response, BusFDResp.class);
            if (resp != null && Constant.SUCCESS.equalsIgnoreCase(resp.getStatus())) {
                busFDResp = resp;
            }
        } catch (Exception e) {
            // A bad filter-data reply is only logged, which leaves the filter menu inactive.
            e.printStackTrace();
        }
    }

    /**
     * Shadows BaseActivity's field of the same name. Field initializers run before onCreate, so
     * this listener already exists when it is handed to APIManager.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int statusCode, String response) {
            IssueReportHelper.screenName = "Bus available list";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if (requestCode == Constant.BUS_SEARCH) {
                searchResponseHandle(response);
            } else if (requestCode == Constant.BUS_FILTER_DATA) {
                filterDataResponseHandle(response);
            }
        }

        @Override
        public void onApiFailure(int requestCode, int statusCode, String message) {
            // Only a failed search is shown; a failed filter-data request stays silent.
            if (requestCode == Constant.BUS_SEARCH) {
                alertMessages.showCustomErrorMessage("" + message);
            }
        }

        @Override
        public void onApiFinish(int requestCode, int statusCode, String message) {
        }
    };
}
