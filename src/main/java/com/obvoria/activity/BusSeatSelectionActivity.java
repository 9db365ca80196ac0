/*
 * Fetches the seat layout of one trip, draws it deck by deck, and lets the user tick up to
 * MAX_SEATS free seats while a fare summary updates. onCreate reads the extras, shows an empty
 * summary and requests the layout. The API listener hands the reply to seatLayoutResponseHandle,
 * which rebuilds the seat views, puts only free seats in the seats map and stores the boarding and
 * dropping points. Taps go through toggleSeat, which edits selectedSeats and refreshes the
 * summary. proceed needs at least one ticked seat, and a RESULT_OK from the next screen is passed
 * back up and closes this one.
 */
package com.obvoria.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvoria.R;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityBusSeatSelectionV2Binding;
import com.obvoria.gson.resp.AvailableTripsInfo;
import com.obvoria.gson.resp.BusBoardingDroppingInfo;
import com.obvoria.gson.resp.BusSeatsInfo;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Seat choice of one trip (extras availableTripsInfo, frmCityName, frmCityId, toCityName,
 * toCityId, journeyDate): the seat layout by deck and row, free seats can be ticked (at most 6),
 * with the fare summary. Proceed opens the boarding / dropping choice with the chosen seats
 * (mySelectedSeat) and the trip's points.
 */
public class BusSeatSelectionActivity extends BaseActivity {

    /**
     * Upper bound checked in toggleSeat: once this many seats are ticked, another tick is refused
     * with a toast.
     */
    public static final int MAX_SEATS = 6;

    public ActivityBusSeatSelectionV2Binding binding;
    public AlertMessages alertMessages;
    public APIManager apiManager;
    public AvailableTripsInfo availableTripsInfo;
    public String frmCityName, frmCityId, toCityName, toCityId, journeyDate;

    /** Free seats by name, in layout order, and the ticked ones. */
    public Map<String, BusSeatsInfo> seats = new LinkedHashMap<>();
    /**
     * Ticked seats in tap order; each entry is the same object held in seats, so contains and
     * remove find it again.
     */
    public ArrayList<BusSeatsInfo> selectedSeats = new ArrayList<>();
    /**
     * Empty until the layout reply arrives. Seats can only be ticked after that reply, so proceed
     * always sends the parsed lists.
     */
    public ArrayList<BusBoardingDroppingInfo> boardingPoints = new ArrayList<>(), droppingPoints = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityBusSeatSelectionV2Binding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            availableTripsInfo = (AvailableTripsInfo) getIntent().getSerializableExtra("availableTripsInfo");
            frmCityName = getIntent().getStringExtra("frmCityName");
            frmCityId = getIntent().getStringExtra("frmCityId");
            toCityName = getIntent().getStringExtra("toCityName");
            toCityId = getIntent().getStringExtra("toCityId");
            journeyDate = getIntent().getStringExtra("journeyDate");
            IssueReportHelper.screenName = "Bus seat selection";

            // availableTripsInfo must be present; a null extra throws here and ends in the catch
            // below.
            binding.includeViewToolbar.toolbar.setTitle(getString(R.string.travel_tbar_select_seats) + " - " + availableTripsInfo.travels);
            setSupportActionBar(binding.includeViewToolbar.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            binding.includeViewToolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
            binding.tvLower.setText(getString(R.string.travel_lower_deck));
            binding.tvUpper.setText(getString(R.string.travel_upper_deck));
            binding.btnProceed.setOnClickListener(v -> proceed());
            // Runs before any seat is ticked, so the summary starts hidden and shows zero totals.
            showSummary();

            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);
            // The reply comes back later through onApiListener, tagged with
            // Constant.BUS_SEAT_LAYOUT.
            apiManager.getBusSeatLayout(Constant.BUS_SEAT_LAYOUT, availableTripsInfo.id, journeyDate);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void proceed() {
        if (selectedSeats.isEmpty()) {
            Toast.makeText(this, getString(R.string.travel_select_seat), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, BusBoardingDroppingActivity.class);
        intent.putExtra("availableTripsInfo", availableTripsInfo);
        intent.putExtra("mySelectedSeat", new ArrayList<>(selectedSeats));
        intent.putExtra("boardingPoints", boardingPoints);
        intent.putExtra("droppingPoints", droppingPoints);
        intent.putExtra("frmCityName", frmCityName);
        intent.putExtra("frmCityId", frmCityId);
        intent.putExtra("toCityName", toCityName);
        intent.putExtra("toCityId", toCityId);
        intent.putExtra("journeyDate", journeyDate);
        // Request code 1 is checked in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the boarding / dropping screen is forwarded and this screen closes, so
        // the whole chain unwinds. Any other result keeps the current ticks.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /** Ticks or unticks a free seat (the seat view's tag is its name). */
    public void toggleSeat(TextView seatView) {
        // Only free seats are in the map, so a null lookup means the name has no free seat. Booked
        // seat views are also disabled when the layout is built.
        BusSeatsInfo seat = seats.get((String) seatView.getTag());
        if (seat == null) {
            Toast.makeText(this, getString(R.string.travel_seat_taken), Toast.LENGTH_SHORT).show();
            return;
        }
        // A second tap on a ticked seat unticks it. The limit is checked only when adding, so
        // unticking always works even at the cap.
        if (selectedSeats.contains(seat)) {
            selectedSeats.remove(seat);
            seatView.setBackgroundColor(Color.WHITE);
        } else if (selectedSeats.size() >= MAX_SEATS) {
            Toast.makeText(this, getString(R.string.travel_max_seats), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selectedSeats.add(seat);
            // Green marks a ticked seat; unticking restores white, the same colour free seats get
            // when the layout is built.
            seatView.setBackgroundColor(Color.rgb(0x8B, 0xC3, 0x4A));
        }
        showSummary();
    }

    /** Seat names, base fares, service tax and total of the ticked seats. */
    private void showSummary() {
        // BigDecimal keeps the decimal sums exact. Base and tax show only baseFare and
        // serviceTaxAbsolute, but total also adds operator service charge and markup. Example: two
        // seats, each with base 500, tax 25 and markup 10, give base 1000.00, tax 50.00 and total
        // 1070.00.
        BigDecimal base = BigDecimal.ZERO, tax = BigDecimal.ZERO, total = BigDecimal.ZERO;
        ArrayList<String> names = new ArrayList<>();
        for (BusSeatsInfo s : selectedSeats) {
            names.add(s.name);
            base = base.add(number(s.baseFare));
            tax = tax.add(number(s.serviceTaxAbsolute));
            total = total.add(number(s.baseFare)).add(number(s.serviceTaxAbsolute))
                    .add(number(s.operatorServiceChargeAbsolute)).add(number(s.markupFareAbsolute));
        }
        // With nothing ticked the block is hidden, yet the texts are still refreshed to an empty
        // name list and zero amounts.
        binding.llSummarySelectedSeat.setVisibility(selectedSeats.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvSelectedSeatNo.setText(android.text.TextUtils.join(", ", names));
        // Each amount is rounded half up to two places, so 12.345 shows as 12.35.
        binding.tvSelectedTicketCost.setText(getString(R.string.Rs_Symbol) + base.setScale(2, BigDecimal.ROUND_HALF_UP));
        binding.tvTotServiceTax.setText(getString(R.string.Rs_Symbol) + tax.setScale(2, BigDecimal.ROUND_HALF_UP));
        binding.tvTotalFare.setText(getString(R.string.Rs_Symbol) + total.setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    /**
     * Parses a fare string and returns zero for null, blank or non-numeric input, so one bad field
     * cannot stop the summary. For example, " 12.50 " gives 12.50 and "abc" gives 0.
     */
    private static BigDecimal number(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Maps a missing key or a JSON null to an empty string; any other value comes from optString.
     */
    private static String text(JSONObject o, String key) {
        return o.isNull(key) ? "" : o.optString(key);
    }

    /**
     * Lays the seats out: one line per deck (zIndex 0 lower, 1 upper) and row, seats by column;
     * a booked seat is greyed and cannot be ticked, a ladies' seat is marked "(L)".
     */
    private void seatLayoutResponseHandle(String response) {
        try {
            JSONObject reply = new JSONObject(response);
            // The status is compared ignoring case. A failed reply shows the server's message and
            // leaves the current layout as it was.
            if (!reply.optString("status").equalsIgnoreCase(Constant.SUCCESS)) {
                alertMessages.showCustomMessage("" + reply.optString("message"));
                return;
            }
            JSONObject data = reply.getJSONObject("data");
            // Points are parsed before the seats, so they are already stored if seat parsing
            // throws later.
            boardingPoints = points(data.optJSONArray("boardingPoints"));
            droppingPoints = points(data.optJSONArray("droppingPoints"));

            // Nested maps of deck, then row, then line view. The TreeMaps keep their keys sorted,
            // and the outer map shows afterwards whether key 1 (upper deck) occurred.
            TreeMap<Integer, TreeMap<Integer, LinearLayout>> rows = new TreeMap<>();
            JSONArray list = data.getJSONArray("seats");
            ArrayList<JSONObject> ordered = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                ordered.add(list.getJSONObject(i));
            }
            // Sorting by row, then by column, fills each line left to right and adds lines to a
            // deck top to bottom. Example: (row 1, col 2), (row 0, col 5), (row 1, col 0) are
            // placed as (0,5), (1,0), (1,2).
            ordered.sort((a, b) -> a.optInt("row") != b.optInt("row")
                    ? Integer.compare(a.optInt("row"), b.optInt("row"))
                    : Integer.compare(a.optInt("column"), b.optInt("column")));
            // Views and the map are cleared first, so a repeated reply replaces the layout instead
            // of adding to it.
            binding.llLowerSeatLayout.removeAllViews();
            binding.llUpperSeatLayout.removeAllViews();
            seats.clear();
            for (JSONObject s : ordered) {
                // zIndex 0 goes to the lower deck container, and any other value is drawn in the
                // upper one.
                int deck = s.optInt("zIndex");
                int row = s.optInt("row");
                TreeMap<Integer, LinearLayout> deckRows = rows.computeIfAbsent(deck, k -> new TreeMap<>());
                LinearLayout line = deckRows.get(row);
                // The first seat of a deck row creates that row's line; because seats arrive
                // sorted by row, lines are added in row order.
                if (line == null) {
                    line = new LinearLayout(this);
                    line.setOrientation(LinearLayout.HORIZONTAL);
                    deckRows.put(row, line);
                    (deck == 0 ? binding.llLowerSeatLayout : binding.llUpperSeatLayout).addView(line);
                }
                String name = text(s, "name");
                boolean free = s.optBoolean("available");
                boolean ladies = s.optBoolean("ladiesSeat");
                TextView seatView = new TextView(this);
                // The tag is the plain name without the " (L)" suffix, which is the key toggleSeat
                // looks up in seats.
                seatView.setTag(name);
                seatView.setGravity(Gravity.CENTER);
                seatView.setPadding(16, 16, 16, 16);
                seatView.setText(name + (ladies ? " (L)" : ""));
                seatView.setBackgroundColor(free ? Color.WHITE : Color.LTGRAY);
                // Booked seats are disabled, so their click listener never fires.
                seatView.setEnabled(free);
                seatView.setOnClickListener(v -> toggleSeat((TextView) v));
                line.addView(seatView);
                // Only free seats get an entry, and a repeated name replaces the earlier one.
                // Fares come through text, so missing fields are empty strings and count as zero
                // in showSummary.
                if (free) {
                    BusSeatsInfo seat = new BusSeatsInfo();
                    seat.name = name;
                    // Stored as the string "true" or "false".
                    seat.ladiesSeat = String.valueOf(ladies);
                    seat.baseFare = text(s, "baseFare");
                    seat.serviceTaxAbsolute = text(s, "serviceTaxAbsolute");
                    seat.operatorServiceChargeAbsolute = text(s, "operatorServiceChargeAbsolute");
                    seat.markupFareAbsolute = text(s, "markupFareAbsolute");
                    seats.put(name, seat);
                }
            }
            // The upper deck label and container are shown only when some seat had zIndex 1.
            boolean upper = rows.containsKey(1);
            binding.tvUpper.setVisibility(upper ? View.VISIBLE : View.GONE);
            binding.llUpperSeatLayout.setVisibility(upper ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * A null array yields an empty list rather than null, so the next screen always receives a
     * list.
     */
    private static ArrayList<BusBoardingDroppingInfo> points(JSONArray array) {
        ArrayList<BusBoardingDroppingInfo> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            BusBoardingDroppingInfo p = new BusBoardingDroppingInfo();
            p.bpId = text(o, "bpId");
            p.bpName = text(o, "bpName");
            p.time = text(o, "time");
            list.add(p);
        }
        return list;
    }

    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int statusCode, String response) {
            // Every successful reply is recorded in IssueReportHelper with a timestamp before
            // dispatch, whatever its request code.
            IssueReportHelper.screenName = "Bus seat selection";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();
            if (requestCode == Constant.BUS_SEAT_LAYOUT) {
                seatLayoutResponseHandle(response);
            }
        }

        @Override
        public void onApiFailure(int requestCode, int statusCode, String message) {
            // A failure only shows its message; the layout stays empty and the request is not
            // retried.
            alertMessages.showCustomErrorMessage("" + message);
        }

        @Override
        public void onApiFinish(int requestCode, int statusCode, String message) {
        }
    };
}
