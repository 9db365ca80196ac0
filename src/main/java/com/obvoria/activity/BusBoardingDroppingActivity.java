/*
 * Lets the user pick one boarding and one dropping point for a trip whose seats were already
 * chosen, then passes everything on to the passenger details screen. onCreate reads the intent
 * extras, builds one row per point into two containers and opens on the boarding tab. choose
 * records the tapped point in boardingInfo or droppingInfo, and after a boarding pick it switches
 * to the dropping tab. next will not continue until both points are set. A RESULT_OK from the
 * passenger screen is passed back up and closes this screen too.
 */
package com.obvoria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obvoria.R;
import com.obvoria.databinding.ActivityBusBoardingDroppingV2Binding;
import com.obvoria.databinding.ViewBusBoardingDroppingBinding;
import com.obvoria.gson.resp.AvailableTripsInfo;
import com.obvoria.gson.resp.BusBoardingDroppingInfo;
import com.obvoria.gson.resp.BusSeatsInfo;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import java.util.ArrayList;

/**
 * Boarding and dropping point of the trip (extras of the seat choice: availableTripsInfo,
 * mySelectedSeat, boardingPoints, droppingPoints, frmCityName, frmCityId, toCityName, toCityId, journeyDate). Two tabs;
 * picking a boarding point moves to the dropping tab. Next opens BusPassengerInfoActivity with
 * busBoardingInfo and busDroppingInfo (and the city names and ids).
 */
public class BusBoardingDroppingActivity extends BaseActivity {

    /**
     * View binding that every other method uses to reach the layout, so onCreate sets it before
     * showTab or addPoints run.
     */
    public ActivityBusBoardingDroppingV2Binding binding;
    public AlertMessages alertMessages;
    public AvailableTripsInfo availableTripsInfo;
    /**
     * Seats chosen on the previous screen; this screen never reads them and only carries them
     * through to the next one.
     */
    public ArrayList<BusSeatsInfo> selectedSeats;
    public ArrayList<BusBoardingDroppingInfo> boardingPoints, droppingPoints;
    /**
     * Both stay null until a row in the matching tab is tapped, and next treats null as not yet
     * chosen.
     */
    public BusBoardingDroppingInfo boardingInfo, droppingInfo;
    public String frmCityName, toCityName, journeyDate;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        // Any failure while reading extras or building rows is caught and shown as an error
        // dialog, which can leave the screen only partly set up.
        try {
            binding = ActivityBusBoardingDroppingV2Binding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            availableTripsInfo = (AvailableTripsInfo) getIntent().getSerializableExtra("availableTripsInfo");
            // Unchecked casts that expect ArrayLists of the stated element type; a missing extra
            // gives null, and addPoints handles that as an empty list.
            selectedSeats = (ArrayList<BusSeatsInfo>) getIntent().getSerializableExtra("mySelectedSeat");
            boardingPoints = (ArrayList<BusBoardingDroppingInfo>) getIntent().getSerializableExtra("boardingPoints");
            droppingPoints = (ArrayList<BusBoardingDroppingInfo>) getIntent().getSerializableExtra("droppingPoints");
            frmCityName = getIntent().getStringExtra("frmCityName");
            toCityName = getIntent().getStringExtra("toCityName");
            journeyDate = getIntent().getStringExtra("journeyDate");
            IssueReportHelper.screenName = "Bus boarding dropping";

            binding.includeViewToolbar.toolbar.setTitle(getString(R.string.travel_tbar_boarding_dropping));
            setSupportActionBar(binding.includeViewToolbar.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            binding.includeViewToolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());

            binding.tvBoarding.setText(getString(R.string.travel_boarding_point));
            binding.tvDropping.setText(getString(R.string.travel_dropping_point));
            // Both chosen-point labels start empty and are filled in by choose.
            binding.tvAddBLocation.setText("");
            binding.tvAddDLocation.setText("");
            // The header container and its label both switch tabs, so a tap on either one works.
            binding.llHeaderBoardingContiner.setOnClickListener(v -> showTab(true));
            binding.llHeaderDroppingContiner.setOnClickListener(v -> showTab(false));
            binding.tvBoarding.setOnClickListener(v -> showTab(true));
            binding.tvDropping.setOnClickListener(v -> showTab(false));
            binding.btnNext.setOnClickListener(v -> next());

            // Rows are built before the first showTab, so the boarding tab opens already filled; a
            // null list leaves its container empty.
            addPoints(binding.llBoardingPoint, boardingPoints, true);
            addPoints(binding.llDroppingPoint, droppingPoints, false);
            showTab(true);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Shows one list with its underline and hides the other; the inactive underline is INVISIBLE
     * rather than GONE, so it still takes up its space in the header.
     */
    private void showTab(boolean boarding) {
        binding.llBoardingPoint.setVisibility(boarding ? View.VISIBLE : View.GONE);
        binding.llDroppingPoint.setVisibility(boarding ? View.GONE : View.VISIBLE);
        binding.viewBSelected.setVisibility(boarding ? View.VISIBLE : View.INVISIBLE);
        binding.viewDSelected.setVisibility(boarding ? View.INVISIBLE : View.VISIBLE);
    }

    /** One row per point (tag = bpId); a tap marks it chosen. */
    private void addPoints(LinearLayout container, ArrayList<BusBoardingDroppingInfo> points, boolean boarding) {
        // Old rows are cleared first, so calling this again does not duplicate points.
        container.removeAllViews();
        if (points == null) {
            return;
        }
        for (BusBoardingDroppingInfo point : points) {
            ViewBusBoardingDroppingBinding row = ViewBusBoardingDroppingBinding.inflate(getLayoutInflater(), container, false);
            row.tvPointName.setText(point.bpName);
            row.tvTime.setText(Utils.getTimeString(point.time));
            row.ivRadioBtn.setImageResource(R.drawable.ic_radio_unchecked);
            // The tag holds the point id, but choose does not read it: it walks the rows by child
            // index instead.
            row.getRoot().setTag(point.bpId);
            // The lambda captures this row's binding and point, so a tap needs no lookup.
            row.getRoot().setOnClickListener(v -> choose(container, row, point, boarding));
            container.addView(row.getRoot());
        }
    }

    /**
     * Radio behaviour done by hand: every row in the same container is reset to unchecked and then
     * the tapped row is checked, so each tab has at most one checked row.
     */
    private void choose(LinearLayout container, ViewBusBoardingDroppingBinding row, BusBoardingDroppingInfo point, boolean boarding) {
        for (int i = 0; i < container.getChildCount(); i++) {
            // bind attaches a binding to an existing row view, which relies on every child having
            // been inflated from the same row layout by addPoints.
            ViewBusBoardingDroppingBinding.bind(container.getChildAt(i)).ivRadioBtn.setImageResource(R.drawable.ic_radio_unchecked);
        }
        row.ivRadioBtn.setImageResource(R.drawable.ic_radio_checked);
        // The header label is the point name, a space, then the time as formatted by
        // Utils.getTimeString.
        String label = point.bpName + " " + Utils.getTimeString(point.time);
        if (boarding) {
            boardingInfo = point;
            binding.tvAddBLocation.setText(label);
            // A boarding pick moves straight to the dropping tab, but a dropping pick leaves the
            // tab as it is.
            showTab(false);
        } else {
            droppingInfo = point;
            binding.tvAddDLocation.setText(label);
        }
    }

    /**
     * Boarding is checked before dropping, so with neither picked the user is sent to the boarding
     * tab first.
     */
    private void next() {
        if (boardingInfo == null) {
            showTab(true);
            Toast.makeText(this, getString(R.string.travel_select_boarding), Toast.LENGTH_SHORT).show();
            return;
        }
        if (droppingInfo == null) {
            showTab(false);
            Toast.makeText(this, getString(R.string.travel_select_dropping), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, BusPassengerInfoActivity.class);
        intent.putExtra("availableTripsInfo", availableTripsInfo);
        intent.putExtra("busBoardingInfo", boardingInfo);
        intent.putExtra("busDroppingInfo", droppingInfo);
        intent.putExtra("mySelectedSeat", selectedSeats);
        intent.putExtra("frmCityName", frmCityName);
        intent.putExtra("toCityName", toCityName);
        // The city ids were never stored in fields, so they are copied straight from this screen's
        // own intent.
        intent.putExtra("frmCityId", getIntent().getStringExtra("frmCityId"));
        intent.putExtra("toCityId", getIntent().getStringExtra("toCityId"));
        intent.putExtra("journeyDate", journeyDate);
        // Request code 1 is matched in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is forwarded, which lets the seat screen close in turn. Any other result
        // leaves this screen open with its picks intact.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
