/*
 * Shows one hotel's details and its bookable room rates, then passes the chosen rooms on to
 * HotelGuestInfoActivity. onCreate reads the search values from the intent, builds the view and
 * starts two requests through APIManager: the hotel details and a commission markup. The
 * commission handler's success path then asks for the room list. The shared fields commissionResp
 * and roomResultResp feed the pricing and the room lookup used while the rate rows are built, so
 * the rows rely on the commission response having been parsed first. Rooms are laid out either as
 * one fixed package per combination or as one pick-one list per room, and each Book Now sends a
 * comma-joined room index string with request code 1, whose OK result is passed back up and closes
 * this screen.
 */
package com.obvoria.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.adapter.HImagesViewPagerAdapter;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityHotelDetailV2Binding;
import com.obvoria.gson.resp.CommonResp;
import com.obvoria.gson.resp.HRoomDetailInfo;
import com.obvoria.gson.resp.HRoomDetailResp;
import com.obvoria.gson.resp.HRoomResultResp;
import com.obvoria.gson.resp.HotelCommissionResp;
import com.obvoria.gson.resp.HotelDetailResp;
import com.obvoria.gson.resp.HotelInfoResultResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class HotelDetailActivity extends BaseActivity {
    public ActivityHotelDetailV2Binding binding;
    public AlertMessages alertMessages;
    public APIManager apiManager;
    /**
     * Search values copied from the launching intent in onCreate. Each is null when its extra is
     * absent, and most are shown or forwarded with "" prepended, so a missing one appears as the
     * text null.
     */
    public String hotelTokenId, hotelCode, hotelResultIndex, traceId, publishPrice, offerPrice, nights, rooms;
    public String checkInDate, checkOutDate;
    public int totalAdults, totalChild;
    /**
     * Parsed from the commission markup response and stays null until that response parses. Only
     * the first entry of its list is read when pricing rooms.
     */
    public HotelCommissionResp commissionResp;

    /**
     * Last parsed room response. getRoomDetailFromRoomIndex and resetSelectedRoomRow read its room
     * list, so it must be set before any rate row is built or clicked.
     */
    public HRoomResultResp roomResultResp;
    /**
     * Read from the intent and sent on by the fixed-combination Book Now. The open-combination
     * Book Now sends the first room's own flag instead.
     */
    public boolean requireAllPaxDetails;

    public HImagesViewPagerAdapter imagesAdapter;

    /**
     * Open state of each collapsible section, flipped by its header listener.
     * setContainerVisibility clears the flags of the sections it closes.
     */
    public boolean isAttractionsOpen = false, isDescriptionOpen = false, isPolicyOpen = false, isInclusionOpen = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handle result from HotelGuestInfoActivity
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK); // Forward result to parent activity
            finish(); // Close DetailActivity
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityHotelDetailV2Binding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // A string extra is null when the caller leaves it out, while the two guest counts
            // fall back to 0 and the pax flag to false.
            hotelTokenId = getIntent().getStringExtra("hotelTokenId");
            hotelCode = getIntent().getStringExtra("hotelCode");
            hotelResultIndex = getIntent().getStringExtra("hotelResultIndex");
            traceId = getIntent().getStringExtra("traceId");
            publishPrice = getIntent().getStringExtra("publishPrice");
            offerPrice = getIntent().getStringExtra("offerPrice");
            nights = getIntent().getStringExtra("night");
            rooms = getIntent().getStringExtra("rooms");
            checkInDate = getIntent().getStringExtra("checkInDate");
            checkOutDate = getIntent().getStringExtra("checkOutDate");
            totalAdults = getIntent().getIntExtra("totalAdults", 0);
            totalChild = getIntent().getIntExtra("totalChild", 0);
            requireAllPaxDetails = getIntent().getBooleanExtra("requireAllPaxDetails", false);

            Debug.e("call HotelDetailActivity onCreate", "hotelTokenId:" + hotelTokenId + " hotelCode:" + hotelCode + " hotelResultIndex:" + hotelResultIndex +
                    " publishPrice:" + publishPrice + " offerPrice:" + offerPrice + " night:" + nights + " rooms:" + rooms);

            alertMessages = new AlertMessages(this);
            // The listener is attached before the requests below, whose responses come back
            // through onApiListener.
            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);

            // Tags later issue reports with this screen; onApiSuccess sets it again with each
            // response.
            IssueReportHelper.screenName = "Hotel detail";

            // initView has to run before any response arrives, since setHotelDetail adds images to
            // the adapter created there.
            initToolbar();
            initView();
            // The room response is priced using commissionResp, so the rooms are asked for once the
            // commission response has arrived.
            apiManager.getHotelCommissionMarkup(Constant.GET_HOTEL_COMMISSION);
            // Runs alongside the commission request. The hotel detail does not use commission
            // values, so its response may arrive before or after the commission one.
            apiManager.hotelDetails(Constant.HOTEL_DETAIL, hotelTokenId, hotelCode, hotelResultIndex, traceId, true);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure anywhere in setup is shown as a message and the screen stays open.
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.hotel_tbar_hotel_details));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        // The navigation icon calls onBackPressed, which leaves without setting RESULT_OK, so the
        // caller does not treat it as a booking.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        try {
            // Autofill is only turned off on API 26 (O) and newer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }

            binding.tvCheckIn.setText("" + checkInDate);
            binding.tvCheckOut.setText("" + checkOutDate);

            // For 2 adults and 1 child this gives "2 adults,\n1 child". With no children only the
            // adult part shows.
            String guestMsg = totalAdults + " adults";
            if (totalChild != 0) {
                guestMsg = guestMsg + ",\n" + totalChild + " child";
            }
            binding.tvGuest.setText("" + guestMsg);
            binding.tvNights.setText("" + nights);
            binding.tvRooms.setText("" + rooms);

            imagesAdapter = new HImagesViewPagerAdapter(this);
            binding.viewPager.setAdapter(imagesAdapter);

            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // position is zero-based and the int addition binds before the string join, so
                    // on the second of five images the text reads "2 / 5".
                    binding.tvNoOfImages.setText(position + 1 + " / " + imagesAdapter.getCount());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // Each header toggles its own flag and then calls setContainerVisibility with its
            // section number, 1 to 3.
            binding.tvAttractions.setOnClickListener(attractionsClickListener);
            binding.tvDescription.setOnClickListener(descriptionClickListener);
            binding.tvPolicy.setOnClickListener(policyClickListener);

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    public View.OnClickListener attractionsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Toggling before the call means a second tap on an open header closes it.
            isAttractionsOpen = !isAttractionsOpen;
            Debug.e("call", "isAttractions:" + isAttractionsOpen);
            setContainerVisibility(binding.llAttractionsContainer, isAttractionsOpen, 1, binding.tvAttractions);
        }
    };

    public View.OnClickListener descriptionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isDescriptionOpen = !isDescriptionOpen;
            Debug.e("call", "isDescription:" + isDescriptionOpen);
            setContainerVisibility(binding.llDescriptionContainer, isDescriptionOpen, 2, binding.tvDescription);
        }
    };

    public View.OnClickListener policyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isPolicyOpen = !isPolicyOpen;
            Debug.e("call", "isPolicy:" + isPolicyOpen);
            setContainerVisibility(binding.llPolicyContainer, isPolicyOpen, 3, binding.tvPolicy);
        }
    };

    /**
     * Keeps the sections as an accordion. Every section is first collapsed with its arrow pointing
     * down, then only the clicked one is reopened when isOpen is true. The flags of the other
     * sections are cleared so their next tap opens rather than closes them. For example, with
     * attractions open, tapping description shows description, hides attractions and sets
     * isAttractionsOpen to false.
     */
    private void setContainerVisibility(LinearLayout container, boolean isOpen, int no, TextView tv) {
        try {
            // Hide all containers
            binding.llAttractionsContainer.setVisibility(View.GONE);
            binding.llDescriptionContainer.setVisibility(View.GONE);
            binding.llPolicyContainer.setVisibility(View.GONE);

            // Reset all TextView arrow icons to "down"
            binding.tvAttractions.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_hotel, 0);
            binding.tvDescription.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_hotel, 0);
            binding.tvPolicy.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_hotel, 0);

            // Toggle the selected container
            container.setVisibility(isOpen ? View.VISIBLE : View.GONE);

            // Update the arrow drawable of the clicked TextView
            if (container.getVisibility() == View.VISIBLE) {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_hotel, 0);
            } else {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_hotel, 0);
            }

            if (no == 1) {
                isInclusionOpen = false;
                isPolicyOpen = false;
                isDescriptionOpen = false;
            } else if (no == 2) {
                isInclusionOpen = false;
                isPolicyOpen = false;
                isAttractionsOpen = false;
            } else if (no == 3) {
                isInclusionOpen = false;
                isDescriptionOpen = false;
                isAttractionsOpen = false;
            } else if (no == 4) {
                isPolicyOpen = false;
                isDescriptionOpen = false;
                isAttractionsOpen = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Fills the header, gallery and the three text sections from a successful detail response. A
     * StarRating that does not parse as a float throws, which skips every step after it and shows
     * the message instead.
     */
    private void setHotelDetail(HotelDetailResp resp) {
        try {

            // Blank image URLs are dropped before reaching the adapter, so the counter counts only
            // real images.
            List<String> l = new ArrayList<>();
            for (int i = 0; i < resp.hotelDetailsInfo.listImages.size(); i++) {
                if (Utils.isNotEmpty(resp.hotelDetailsInfo.listImages.get(i))) {
                    l.add(resp.hotelDetailsInfo.listImages.get(i));
                }
            }

            // addAll adds to the adapter built in initView; onPageSelected reads the same count.
            // The counter starts at "1 / n", or is hidden when no image is left.
            imagesAdapter.addAll(l);
            if (imagesAdapter.getCount() > 0) {
                binding.tvNoOfImages.setText("1 / " + imagesAdapter.getCount());
                binding.tvNoOfImages.setVisibility(View.VISIBLE);
            } else {
                binding.tvNoOfImages.setVisibility(View.GONE);
            }

            binding.tvHotelName.setText("" + resp.hotelDetailsInfo.HotelName);
            binding.tvHotelAddress.setText("" + resp.hotelDetailsInfo.Address);
            binding.ratingBar.setRating(Float.parseFloat(resp.hotelDetailsInfo.StarRating));

            // The facilities section shows only for a non-empty list. Its text puts each facility
            // on its own line behind a check mark, so two facilities give two lines.
            binding.llMainAttractions.setVisibility((resp.hotelDetailsInfo.listHotelFacilities != null && resp.hotelDetailsInfo.listHotelFacilities.size() > 0) ? View.VISIBLE : View.GONE);
            if (resp.hotelDetailsInfo.listHotelFacilities != null && resp.hotelDetailsInfo.listHotelFacilities.size() > 0) {
                String att = "";
                for (int i = 0; i < resp.hotelDetailsInfo.listHotelFacilities.size(); i++) {
                    if (i == 0) {
                        att = "\u2714 " + resp.hotelDetailsInfo.listHotelFacilities.get(i);
                    } else {
                        att = att + "\n" + "\u2714 " + resp.hotelDetailsInfo.listHotelFacilities.get(i);
                    }
                }
                binding.tvAttDetails.setText("" + att);
            }

            // Description and policy are rendered as HTML, and each section is hidden when its
            // text is empty rather than showing a blank block.
            binding.llMainDescription.setVisibility((Utils.isNotEmpty(resp.hotelDetailsInfo.Description)) ? View.VISIBLE : View.GONE);
            binding.tvDescDetails.setText(Utils.isNotEmpty(resp.hotelDetailsInfo.Description) ? Html.fromHtml(resp.hotelDetailsInfo.Description) : "");

            binding.llMainPolicy.setVisibility((Utils.isNotEmpty(resp.hotelDetailsInfo.HotelPolicy)) ? View.VISIBLE : View.GONE);
            binding.tvPolicyDetails.setText(Utils.isNotEmpty(resp.hotelDetailsInfo.HotelPolicy) ? Html.fromHtml(resp.hotelDetailsInfo.HotelPolicy) : "");

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Builds one block per entry in the combination list. The i-th entry is matched to the i-th
     * guest entry in Constant.lastHGuestInfo for its adult count. Each block lists that room's
     * candidate rates as radio rows, with the first one preselected. The choice is kept in the
     * isSelected flag of the shared HRoomDetailInfo objects rather than in the views. Only the
     * last block gets a Book Now button, which gathers the flagged rooms from every block.
     */
    private void setRoomsDetailOpenCombination(HRoomDetailResp roomDetailResp) {
        try {
            for (int i = 0; i < roomDetailResp.hRoomCombinationsInfo.listRoomCombination.size(); i++) {
                LayoutInflater inflater = getLayoutInflater();
                View v = inflater.inflate(R.layout.view_open_combination_room, null);
                TextView tvRoomNoAdult = v.findViewById(R.id.tvRoomNoAdult);
                LinearLayout llRow = v.findViewById(R.id.llOpenCombinationRow);
                AppCompatButton btnBookNow = v.findViewById(R.id.btnBookNow);

                // Only the last block's button is made visible, so one press books the picks of
                // all blocks.
                if (i == (roomDetailResp.hRoomCombinationsInfo.listRoomCombination.size() - 1)) {
                    btnBookNow.setVisibility(View.VISIBLE);
                }
                int no = i + 1;
                // When there are more combinations than stored guest entries, get(i) throws and
                // the outer catch stops building further blocks.
                tvRoomNoAdult.setText("Room " + no + " : " + Constant.lastHGuestInfo.get(i).Adult + " Adult");

                btnBookNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Walks the whole room list in list order, not block order, and joins
                        // every flagged RoomIndex with commas; for example, rooms 3 and 7 flagged
                        // give "3,7". With nothing flagged it sends an empty string.
                        String roomIndex = "";
                        for (int j = 0; j < roomDetailResp.listHRoomDetailsInfo.size(); j++) {
                            Debug.e("Book Now call pos:" + j, "SNo:" + roomDetailResp.listHRoomDetailsInfo.get(j).SequenceNo + " isSelect:" +
                                    roomDetailResp.listHRoomDetailsInfo.get(j).isSelected + " RoomIndex:" + roomDetailResp.listHRoomDetailsInfo.get(j).RoomIndex);
                            if (roomDetailResp.listHRoomDetailsInfo.get(j).isSelected) {
                                if (Utils.isEmpty(roomIndex)) {
                                    roomIndex = roomDetailResp.listHRoomDetailsInfo.get(j).RoomIndex;
                                } else {
                                    roomIndex = roomIndex + "," + roomDetailResp.listHRoomDetailsInfo.get(j).RoomIndex;
                                }
                            }
                        }

                        Debug.e("call", "send RoomIndex:" + roomIndex);
                        Intent intent = new Intent(HotelDetailActivity.this, HotelGuestInfoActivity.class);
                        intent.putExtra("hotelTokenId", "" + hotelTokenId);
                        intent.putExtra("hotelCode", "" + hotelCode);
                        intent.putExtra("hotelResultIndex", "" + hotelResultIndex);
                        intent.putExtra("traceId", "" + traceId);
                        intent.putExtra("roomIndex", "" + roomIndex);
                        // Takes the pax flag from the first room of the response, not from the
                        // intent value that the fixed layout sends.
                        intent.putExtra("requireAllPaxDetails", roomDetailResp.listHRoomDetailsInfo.get(0).RequireAllPaxDetails);
                        startActivityForResult(intent, 1);
                    }
                });

                for (int j = 0; j < roomDetailResp.hRoomCombinationsInfo.listRoomCombination.get(i).listRoomIndex.size(); j++) {
                    LayoutInflater inflaterChild = getLayoutInflater();
                    final View vChild = inflaterChild.inflate(R.layout.view_open_combination_room_row, null);
                    TextView tvRoomTypeName = vChild.findViewById(R.id.tvRoomTypeName);
                    TextView tvRoomRate = vChild.findViewById(R.id.tvRoomRate);
                    TextView tvOfferPrice = vChild.findViewById(R.id.tvOfferPrice);
                    TextView tvMoreDetail = vChild.findViewById(R.id.tvMoreDetail);
                    AppCompatImageView ivSelected = vChild.findViewById(R.id.ivSelected);

                    // Looks up the shared room object by index. A missing index gives null, and
                    // the first field access on it throws into the outer catch, ending the build.
                    HRoomDetailInfo hRoomDetailInfo = getRoomDetailFromRoomIndex(roomDetailResp.hRoomCombinationsInfo.listRoomCombination.get(i).listRoomIndex.get(j));
                    // The first rate of each block starts selected, matching its checked radio, so
                    // Book Now has a pick per room even with no taps.
                    if (j == 0) {
                        hRoomDetailInfo.isSelected = true;
                        ivSelected.setImageResource(R.drawable.ic_radio_checked);
                    }

                    // Sets the cal* price strings on the shared object before they are shown. It
                    // needs commissionResp already parsed.
                    calculateRoomOfferAdditionalChargePrice(hRoomDetailInfo);

                    tvRoomTypeName.setText(Utils.isNotEmpty(hRoomDetailInfo.RoomTypeName) ? hRoomDetailInfo.RoomTypeName : "");
                    tvRoomRate.setText(getString(R.string.Rs_Symbol) + hRoomDetailInfo.calRoomPrice);
                    tvOfferPrice.setText(getString(R.string.Rs_Symbol) + hRoomDetailInfo.calOfferPrice);

                    vChild.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clears every room sharing this row's SequenceNo and unchecks every
                            // radio in this block before marking this one, so each block keeps a
                            // single pick.
                            resetSelectedRoomRow(hRoomDetailInfo.SequenceNo, llRow);
                            hRoomDetailInfo.isSelected = true;
                            ivSelected.setImageResource(R.drawable.ic_radio_checked);
                        }
                    });

                    tvMoreDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // showRoomDetailAlertDialog catches and shows its own errors, so
                                // this catch only prints what escapes it.
                                showRoomDetailAlertDialog(hRoomDetailInfo);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    llRow.addView(vChild);
                }

                binding.llRoomsRatesContainer.addView(v);
                // A 10 dp spacer follows each block. At density 2.75 this is 27.5 px, cut to 27 by
                // the int cast.
                View weightView = new View(this);
                int heightInDp = 10; // Height in dp
                float scale = getResources().getDisplayMetrics().density;
                int heightInPixels = (int) (heightInDp * scale);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        heightInPixels // Convert 10dp to pixels
                );
                weightView.setLayoutParams(params); // Use MATCH_PARENT for width
                binding.llRoomsRatesContainer.addView(weightView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Builds one block per offered combination, each a fixed package of rooms booked as a whole.
     * The rows have no selection, and every block gets its own Book Now and a summed offer total.
     */
    private void setRoomsDetailFixCombination(HRoomDetailResp roomDetailResp) {
        try {
            for (int i = 0; i < roomDetailResp.hRoomCombinationsInfo.listRoomCombination.size(); i++) {
                LayoutInflater inflater = getLayoutInflater();
                View v = inflater.inflate(R.layout.view_fix_combination_room, null);
                TextView tvRoomNoAdult = v.findViewById(R.id.tvRoomNoAdult);
                LinearLayout llRow = v.findViewById(R.id.llOpenCombinationRow);
                AppCompatButton btnBookNow = v.findViewById(R.id.btnBookNow);
                TextView tvTotalOfferPrice = v.findViewById(R.id.tvTotalOfferPrice);

                btnBookNow.setVisibility(View.VISIBLE);
                tvTotalOfferPrice.setVisibility(View.VISIBLE);

                tvRoomNoAdult.setText("Room Type: " + (i + 1));

                // Copied into an effectively final local because the anonymous listener cannot
                // capture the changing loop counter.
                int finalI = i;
                btnBookNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends every RoomIndex of this combination in list order, such as "3,7",
                        // together with the pax flag that came in the intent.
                        String roomIndex = "";
                        for (int j = 0; j < roomDetailResp.hRoomCombinationsInfo.listRoomCombination.get(finalI).listRoomIndex.size(); j++) {
                            if (Utils.isEmpty(roomIndex)) {
                                roomIndex = roomDetailResp.hRoomCombinationsInfo.listRoomCombination.get(finalI).listRoomIndex.get(j);
                            } else {
                                roomIndex = roomIndex + "," + roomDetailResp.hRoomCombinationsInfo.listRoomCombination.get(finalI).listRoomIndex.get(j);
                            }
                        }
                        Debug.e("call", "send RoomIndex:" + roomIndex);
                        Intent intent = new Intent(HotelDetailActivity.this, HotelGuestInfoActivity.class);
                        intent.putExtra("hotelTokenId", "" + hotelTokenId);
                        intent.putExtra("hotelCode", "" + hotelCode);
                        intent.putExtra("hotelResultIndex", "" + hotelResultIndex);
                        intent.putExtra("traceId", "" + traceId);
                        intent.putExtra("roomIndex", "" + roomIndex);
                        intent.putExtra("requireAllPaxDetails", requireAllPaxDetails);
                        startActivityForResult(intent, 1);
                    }
                });

                double totalPrice = 0;
                for (int j = 0; j < roomDetailResp.hRoomCombinationsInfo.listRoomCombination.get(i).listRoomIndex.size(); j++) {
                    LayoutInflater inflaterChild = getLayoutInflater();
                    final View vChild = inflaterChild.inflate(R.layout.view_fix_combination_room_row, null);
                    TextView tvRoomTypeName = vChild.findViewById(R.id.tvRoomTypeName);
                    TextView tvRoomRate = vChild.findViewById(R.id.tvRoomRate);
                    TextView tvOfferPrice = vChild.findViewById(R.id.tvOfferPrice);
                    TextView tvMoreDetail = vChild.findViewById(R.id.tvMoreDetail);

                    HRoomDetailInfo hRoomDetailInfo = getRoomDetailFromRoomIndex(roomDetailResp.hRoomCombinationsInfo.listRoomCombination.get(i).listRoomIndex.get(j));
                    calculateRoomOfferAdditionalChargePrice(hRoomDetailInfo);
                    // Adds the already rounded offer strings, so rows of 1051 and 2073 total 3124.
                    // Math.round below only drops the ".0" from the double. A row whose
                    // calOfferPrice was never set makes parseDouble throw, and the outer catch
                    // stops the build.
                    totalPrice = totalPrice + Double.parseDouble(hRoomDetailInfo.calOfferPrice);

                    tvRoomTypeName.setText(Utils.isNotEmpty(hRoomDetailInfo.RoomTypeName) ? hRoomDetailInfo.RoomTypeName : "");
                    tvRoomRate.setText(getString(R.string.Rs_Symbol) + hRoomDetailInfo.calRoomPrice);
                    tvOfferPrice.setText(getString(R.string.Rs_Symbol) + hRoomDetailInfo.calOfferPrice);

                    tvMoreDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                showRoomDetailAlertDialog(hRoomDetailInfo);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    llRow.addView(vChild);
                }

                tvTotalOfferPrice.setText(getString(R.string.Rs_Symbol) + Math.round(totalPrice));

                binding.llRoomsRatesContainer.addView(v);
                View weightView = new View(this);
                int heightInDp = 10; // Height in dp
                float scale = getResources().getDisplayMetrics().density;
                int heightInPixels = (int) (heightInDp * scale);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        heightInPixels // Convert 10dp to pixels
                );
                weightView.setLayoutParams(params); // Use MATCH_PARENT for width
                binding.llRoomsRatesContainer.addView(weightView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Shows a breakdown dialog for one room. It uses the cal* strings set by
     * calculateRoomOfferAdditionalChargePrice together with the raw tax, service tax, extra guest
     * charge and discount, each parsed and rounded. A value that does not parse as a double throws
     * before show(), so no dialog appears and the message is shown instead.
     */
    private void showRoomDetailAlertDialog(HRoomDetailInfo hRoomDetailInfo) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View v = inflater.inflate(R.layout.view_hotel_rooms, null);
            TextView tvRoomTypeName = v.findViewById(R.id.tvRoomTypeName);
            TextView tvAmenities = v.findViewById(R.id.tvAmenities);
            TextView tvPrice = v.findViewById(R.id.tvPrice);
            TextView tvRoomRate = v.findViewById(R.id.tvRoomRate);
            TextView tvTax = v.findViewById(R.id.tvTax);
            TextView tvSTax = v.findViewById(R.id.tvSTax);
            TextView tvEGCharge = v.findViewById(R.id.tvEGCharge);
            TextView tvACharge = v.findViewById(R.id.tvACharge);
            TextView tvDiscount = v.findViewById(R.id.tvDiscount);
            TextView tvTRooms = v.findViewById(R.id.tvTRooms);
            TextView tvOfferPrice = v.findViewById(R.id.tvOfferPrice);
            TextView tvCancellationPolicyTxt = v.findViewById(R.id.tvCancellationPolicyTxt);
            LinearLayout llInclusionContainer = v.findViewById(R.id.llInclusionContainer);
            LinearLayout llInclusionInfo = v.findViewById(R.id.llInclusionInfo);
            LinearLayout llCancellationPolicyContainer = v.findViewById(R.id.llCancellationPolicyContainer);

            tvRoomTypeName.setText("" + hRoomDetailInfo.RoomTypeName);
            tvPrice.setText(getString(R.string.Rs_Symbol) + hRoomDetailInfo.calOfferPrice);

            // Amenities are joined with ", ", so WiFi and TV give "WiFi, TV". A null or empty list
            // leaves the text empty.
            String amt = "";
            if (hRoomDetailInfo.listAmenities != null && !hRoomDetailInfo.listAmenities.isEmpty()) {
                for (int j = 0; j < hRoomDetailInfo.listAmenities.size(); j++) {
                    if (j == 0) {
                        amt = hRoomDetailInfo.listAmenities.get(j);
                    } else {
                        amt = amt + ", " + hRoomDetailInfo.listAmenities.get(j);
                    }
                }
            }
            tvAmenities.setText(Utils.isNotEmpty(amt) ? "" + amt : "");
            // The cancellation block is hidden when the policy is empty, though its text is still
            // set.
            llCancellationPolicyContainer.setVisibility(Utils.isNotEmpty(hRoomDetailInfo.CancellationPolicy) ? View.VISIBLE : View.GONE);
            tvCancellationPolicyTxt.setText("" + hRoomDetailInfo.CancellationPolicy);

            llInclusionContainer.setVisibility((hRoomDetailInfo.listInclusion != null && !hRoomDetailInfo.listInclusion.isEmpty()) ? View.VISIBLE : View.GONE);
            llInclusionInfo.removeAllViews();
            if (hRoomDetailInfo.listInclusion != null && !hRoomDetailInfo.listInclusion.isEmpty()) {
                for (int j = 0; j < hRoomDetailInfo.listInclusion.size(); j++) {
                    LayoutInflater inflaterChild = getLayoutInflater();
                    final View vChild = inflaterChild.inflate(R.layout.view_hotel_incusion_text, null);
                    TextView tvInclusionNo = vChild.findViewById(R.id.tvInclusionNo);
                    TextView tvInclusionTxt = vChild.findViewById(R.id.tvInclusionTxt);

                    // Inclusions are numbered from 1, so the third reads "3. ".
                    tvInclusionNo.setText((j + 1) + ". ");
                    tvInclusionTxt.setText("" + hRoomDetailInfo.listInclusion.get(j));
                    llInclusionInfo.addView(vChild);
                }
            }

            tvRoomRate.setText(getString(R.string.Rs_Symbol) + hRoomDetailInfo.calRoomPrice);
            tvTax.setText(getString(R.string.Rs_Symbol) + Math.round(Double.parseDouble(hRoomDetailInfo.hPriceInfo.Tax)));
            tvSTax.setText(getString(R.string.Rs_Symbol) + Math.round(Double.parseDouble(hRoomDetailInfo.hPriceInfo.ServiceTax)));
            tvEGCharge.setText(getString(R.string.Rs_Symbol) + Math.round(Double.parseDouble(hRoomDetailInfo.hPriceInfo.ExtraGuestCharge)));
            tvACharge.setText(getString(R.string.Rs_Symbol) + hRoomDetailInfo.calAdditionalCharge);
            tvDiscount.setText(getString(R.string.Rs_Symbol) + Math.round(Double.parseDouble(hRoomDetailInfo.hPriceInfo.Discount)));

            // Shows the room count from the search intent, not from this room's data.
            tvTRooms.setText("" + rooms);
            tvOfferPrice.setText(getString(R.string.Rs_Symbol) + hRoomDetailInfo.calOfferPrice);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setView(v);
            dialogBuilder.setCancelable(true);

            AlertDialog b = dialogBuilder.create();
            b.show();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Unselects by SequenceNo across the whole response list, not only this block, so rooms in
     * other blocks sharing that number are cleared too. It then sets the unchecked icon on every
     * row of llRow. It expects each child of llRow to hold an ivSelected view, as the
     * open-combination rows that call it do.
     */
    private void resetSelectedRoomRow(String sequenceNo, LinearLayout llRow) {
        try {
            for (int i = 0; i < roomResultResp.hRoomDetailResp.listHRoomDetailsInfo.size(); i++) {
                HRoomDetailInfo hRoomDetailInfo = roomResultResp.hRoomDetailResp.listHRoomDetailsInfo.get(i);
                if (sequenceNo.equalsIgnoreCase(hRoomDetailInfo.SequenceNo)) {
                    hRoomDetailInfo.isSelected = false;
                    Debug.e("call", "------------------");
                }
            }
            for (int i = 0; i < llRow.getChildCount(); i++) {
                final View vChild = llRow.getChildAt(i);
                ImageView ivSelected = vChild.findViewById(R.id.ivSelected);
                ivSelected.setImageResource(R.drawable.ic_radio_unchecked);
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Routes successful responses by request code. Every response body is first stored for issue
     * reports.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int responseCode, String response) {
            IssueReportHelper.screenName = "Hotel detail";
            IssueReportHelper.responseBody = response;
            IssueReportHelper.responseTimeStamp = Utils.getCurrentTimeStampForReportIssue();

            if (requestCode == Constant.HOTEL_DETAIL) {
                hotelDetailsResponseHandle(response);
            } else if (requestCode == Constant.HOTEL_ROOM_DETAIL) {
                hotelRoomDetailsResponseHandle(response);
            } else if (requestCode == Constant.GET_HOTEL_COMMISSION) {
                hotelCommissionMarkupResponseHandle(response);
                // The room request is issued only here, after the commission handler has run, even
                // when its parsing failed.
                apiManager.hotelDetails(Constant.HOTEL_ROOM_DETAIL, hotelTokenId, hotelCode, hotelResultIndex, traceId, false);
            }
        }

        @Override
        public void onApiFailure(int requestCode, int responseCode, String response) {

        }

        @Override
        public void onApiFinish(int requestCode, int responseCode, String response) {

        }
    };

    /**
     * The result field holds JSON text of an array, so it is parsed twice: first the outer object,
     * then that text as an array, whose first element becomes commissionResp. An empty array
     * throws at get(0) and leaves commissionResp as it was.
     */
    private void hotelCommissionMarkupResponseHandle(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response.toString());
            String s = jsonObject.getString("Hotel_Commission_MarkupResult");
            Debug.e("onSuccess hotel commission resp:", "-" + s.toString());
            JSONArray jsonArray = new JSONArray(s.toString());
            Gson gson = new Gson();
            commissionResp = gson.fromJson(jsonArray.get(0).toString(), HotelCommissionResp.class);

            if (commissionResp == null || commissionResp.listHotelCommissionInfo == null) {
                alertMessages.showCustomMessage("" + commissionResp.StatusMsg);
            }

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void hotelDetailsResponseHandle(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String s = jsonObject.getString("Get_Hotel_Info_ResultResult");
            Debug.e("onSuccess hotel details resp:", "-" + s);

            // The result is either a detail object or an array holding a status entry
            Object json = new JSONTokener(s).nextValue();
            if (json instanceof JSONObject) {
                Gson gson = new Gson();
                HotelInfoResultResp resp = gson.fromJson(s.toString(), HotelInfoResultResp.class);

                // Success requires ResponseStatus equal to "1", ignoring case.
                if (resp != null && resp.hotelDetailResp != null && resp.hotelDetailResp.ResponseStatus.equalsIgnoreCase("1")) {
                    setHotelDetail(resp.hotelDetailResp);
                } else {
                    alertMessages.showCustomMessage("(" + resp.hotelDetailResp.errorInfo.ErrorMessage + ") " + resp.hotelDetailResp.errorInfo.ErrorMessage);
                }

            } else if (json instanceof JSONArray) {
                JSONArray jsonArray = new JSONArray(s);
                Gson gson = new Gson();
                CommonResp apiResp = gson.fromJson(jsonArray.get(0).toString(), CommonResp.class);

                // An array result carries only a status, so a SUCCESS status shows nothing and
                // builds nothing.
                if (!apiResp.Status.equalsIgnoreCase(Constant.SUCCESS)) {
                    alertMessages.showCustomErrorMessage(apiResp.StatusMsg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Handles the room list response and picks the layout for the rate rows.
     */
    private void hotelRoomDetailsResponseHandle(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response.toString());
            String s = jsonObject.getString("Get_Hotel_Room_ResultResult");
            Debug.e("onSuccess hotel room details resp:", "-" + s.toString());

            // The result is either a room object or an array holding a status entry
            Object json = new JSONTokener(s).nextValue();
            if (json instanceof JSONObject) {
                Gson gson = new Gson();
                // Stored in the field before building, because the row builders look rooms up in
                // roomResultResp rather than in the argument.
                roomResultResp = gson.fromJson(s.toString(), HRoomResultResp.class);

                if (roomResultResp != null && roomResultResp.hRoomDetailResp != null && roomResultResp.hRoomDetailResp.ResponseStatus.equalsIgnoreCase("1")) {
                    // An empty room list on a success response leaves any old rows in place and
                    // shows no message.
                    if (roomResultResp.hRoomDetailResp.listHRoomDetailsInfo != null && !roomResultResp.hRoomDetailResp.listHRoomDetailsInfo.isEmpty()) {
                        // Cleared so that a repeated response replaces the rows instead of adding
                        // to them.
                        binding.llRoomsRatesContainer.removeAllViews();
                        // InfoSource "FixedCombination", in any case, picks the package layout.
                        // Any other value gets the per-room selection layout.
                        if (roomResultResp.hRoomDetailResp.hRoomCombinationsInfo.InfoSource.equalsIgnoreCase("FixedCombination")) {
                            setRoomsDetailFixCombination(roomResultResp.hRoomDetailResp);
                        } else {
                            setRoomsDetailOpenCombination(roomResultResp.hRoomDetailResp);
                        }
                    }
                } else {
                    binding.llRoomsRatesContainer.removeAllViews();
                    alertMessages.showCustomMessage("(" + roomResultResp.hRoomDetailResp.errorInfo.ErrorMessage + ") " + roomResultResp.hRoomDetailResp.errorInfo.ErrorMessage);
                }

            } else if (json instanceof JSONArray) {
                JSONArray jsonArray = new JSONArray(s);
                Gson gson = new Gson();
                CommonResp apiResp = gson.fromJson(jsonArray.get(0).toString(), CommonResp.class);

                if (!apiResp.Status.equalsIgnoreCase(Constant.SUCCESS)) {
                    alertMessages.showCustomErrorMessage(apiResp.StatusMsg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Derives three display prices as rounded strings. calRoomPrice is RoomPrice plus Discount.
     * calOfferPrice is the offered price with markup added, commission taken off and TDS on that
     * commission added back. calAdditionalCharge is how far calOfferPrice moved from the offered
     * price. Only the first commission entry is used. A parse failure leaves the object's earlier
     * cal* values untouched and shows the message.
     */
    private void calculateRoomOfferAdditionalChargePrice(HRoomDetailInfo hRoomDetailInfo1) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            double actual_roomPrice = 0;
            double actual_offerPrice = 0;
            double actual_additionalCharge = 0;

            // For RoomPrice 900 and Discount 100, calRoomPrice becomes "1000".
            actual_roomPrice = Double.parseDouble(hRoomDetailInfo1.hPriceInfo.RoomPrice) + Double.parseDouble(hRoomDetailInfo1.hPriceInfo.Discount);
            actual_offerPrice = Double.parseDouble(hRoomDetailInfo1.hPriceInfo.OfferedPriceRoundedOff);

            // MarkUp is parsed as a decimal, so a markup such as "2.5" is accepted. If the
            // commission response has not arrived yet, commissionResp is still null, so this
            // throws, no cal* field is set and the row shows "null" prices.
            double cal_Price = (actual_offerPrice * Double.parseDouble(commissionResp.listHotelCommissionInfo.get(0).MarkUp)) / 100;

            // With an offer of 1000 and MarkUp 10 the markup is 100, giving 1100.
            actual_offerPrice = (actual_offerPrice + cal_Price);

            // Type "per", in any case, makes Commission a percentage of the marked-up price, so 5
            // on 1100 is 55, giving 1045. Any other type subtracts Commission as a flat amount, so
            // 30 gives 1070.
            if (commissionResp.listHotelCommissionInfo.get(0).CommissionType.equalsIgnoreCase("per")) {
                cal_Price = (actual_offerPrice * Double.parseDouble(commissionResp.listHotelCommissionInfo.get(0).Commission)) / 100;
            } else {
                cal_Price = Double.parseDouble(commissionResp.listHotelCommissionInfo.get(0).Commission);
            }

            actual_offerPrice = (actual_offerPrice - cal_Price);

            // TDS is a percentage of the commission, not of the price. TDSPer 10 on a commission
            // of 55 adds 5.5, so 1045 becomes 1050.5.
            double cal_TDSPrice = (cal_Price * Double.parseDouble(commissionResp.listHotelCommissionInfo.get(0).TDSPer)) / 100;
            actual_offerPrice = (actual_offerPrice + cal_TDSPrice);

            // Measured against the raw offered price, 1050.5 - 1000 = 50.5.
            actual_additionalCharge = (actual_offerPrice - Double.parseDouble(hRoomDetailInfo1.hPriceInfo.OfferedPriceRoundedOff));

            // Math.round rounds halves up, so 1050.5 shows as 1051 and 50.5 as 51.
            hRoomDetailInfo1.calRoomPrice = "" + Math.round(actual_roomPrice);
            hRoomDetailInfo1.calOfferPrice = "" + Math.round(actual_offerPrice);
            hRoomDetailInfo1.calAdditionalCharge = "" + Math.round(actual_additionalCharge);

            Debug.e("call", "calculate RoomIndex:" + hRoomDetailInfo1.RoomIndex + " calRoomPrice:" + hRoomDetailInfo1.calRoomPrice +
                    " calOfferPrice:" + hRoomDetailInfo1.calOfferPrice + " calAdditionalCharge:" + hRoomDetailInfo1.calAdditionalCharge);

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    /**
     * Returns the first room whose RoomIndex matches, ignoring case. It searches roomResultResp,
     * not the response a caller holds. It returns null when nothing matches, and also after
     * showing the error when roomResultResp or its list is unset.
     */
    private HRoomDetailInfo getRoomDetailFromRoomIndex(String RoomIndex) {
        try {
            for (HRoomDetailInfo r : roomResultResp.hRoomDetailResp.listHRoomDetailsInfo) {
                if (RoomIndex.equalsIgnoreCase(r.RoomIndex)) {
                    return r;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
        return null;
    }
}
