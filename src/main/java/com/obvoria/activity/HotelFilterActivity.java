/*
 * Lets the user narrow hotel results by price range, sort order, star rating and location,
 * starting from choices kept in Constant's static fields. onCreate reads the available star
 * ratings and location names from the intent. initView then builds the price slider and one
 * checkbox per option, preselecting whatever was last applied. Checkbox listeners keep
 * selectedStarRatings and selectedLocationNames in step with the screen, while the slider writes
 * the chosen range straight into Constant. The Apply menu item copies the selections back into
 * Constant and returns them to the caller, or returns result code 1 when no filter is set.
 */
package com.obvoria.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obvoria.R;
import com.obvoria.databinding.ActivityHotelFilterV2Binding;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.SimpleRatingBar;
import com.obvoria.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HotelFilterActivity extends BaseActivity {

    public ActivityHotelFilterV2Binding binding;
    public AlertMessages alertMessages;
    public ArrayList<String> starRatings = new ArrayList<>();
    public ArrayList<String> locationNames = new ArrayList<>();
    /**
     * Tags of the currently checked star rows. initView fills it from the saved selection, and
     * after that the checkbox listeners maintain it.
     */
    public ArrayList<String> selectedStarRatings = new ArrayList<>();
    /**
     * Tags of the currently checked location boxes, maintained the same way as
     * selectedStarRatings.
     */
    public ArrayList<String> selectedLocationNames = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityHotelFilterV2Binding.inflate(getLayoutInflater());
            View v = binding.getRoot();
            setContentView(v);

            // Both lists come from the launching intent and may be null; the star-rating loop
            // below needs starRatings, while the location loop and the container visibility check
            // both allow a null locationNames.
            starRatings = getIntent().getStringArrayListExtra("starRating");
            locationNames = getIntent().getStringArrayListExtra("locationName");

            initToolbar();
            initView();

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initToolbar() {
        try {
            binding.includeViewToolbar.toolbar.setTitle(getString(R.string.hotel_tbar_filter));
            setSupportActionBar(binding.includeViewToolbar.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }
            // The sort radio buttons reflect the static flag, and Apply writes the checked state
            // back to it.
            if (Constant.isHPriceLowToHigh) {
                binding.rbtnLowToHigh.setChecked(true);
            } else {
                binding.rbtnHighToLow.setChecked(true);
            }

            binding.tvMinPrice.setText(getString(R.string.Rs_Symbol) + (int) Math.ceil(Float.parseFloat(Constant.hMinPrice)));
            binding.tvMaxPrice.setText(getString(R.string.Rs_Symbol) + (int) Math.ceil(Float.parseFloat(Constant.hMaxPrice)));

            // The slider's bounds come from hMinPrice and hMaxPrice; a saved selection only
            // positions the thumbs inside them.
            float minPrice, maxPrice;
            if (Utils.isNotEmpty(Constant.hMinPriceSelected) && Utils.isNotEmpty(Constant.hMaxPriceSelected)) {
                minPrice = Float.parseFloat(Constant.hMinPrice);
                maxPrice = Float.parseFloat(Constant.hMaxPrice);
                binding.rangeSlider.setValueFrom(minPrice);
                binding.rangeSlider.setValueTo(maxPrice);
            } else {
                minPrice = Float.parseFloat(Constant.hMinPrice);
                maxPrice = Float.parseFloat(Constant.hMaxPrice);
                binding.rangeSlider.setValueFrom(minPrice);
                binding.rangeSlider.setValueTo(maxPrice);
            }

            // With no saved selection the thumbs default to the full range.
            float selectedMinPrice = minPrice;
            float selectedMaxPrice = maxPrice;

            if (Utils.isNotEmpty(Constant.hMinPriceSelected)) {
                selectedMinPrice = Float.parseFloat(Constant.hMinPriceSelected);
            }
            if (Utils.isNotEmpty(Constant.hMaxPriceSelected)) {
                selectedMaxPrice = Float.parseFloat(Constant.hMaxPriceSelected);
            }

            // Each saved value is clamped into the bounds so the thumbs start inside them. With
            // bounds 500..3000, a saved min of 200 becomes 500, a saved min of 4000 becomes 3000,
            // and a saved max of 5000 becomes 3000.
            if (selectedMinPrice < minPrice) {
                selectedMinPrice = minPrice;
            } else if (selectedMinPrice > maxPrice) {
                selectedMinPrice = maxPrice;
            }
            if (selectedMaxPrice > maxPrice) {
                selectedMaxPrice = maxPrice;
            } else if (selectedMaxPrice < minPrice) {
                selectedMaxPrice = minPrice;
            }

            // Setting initial values
            binding.rangeSlider.setValues(selectedMinPrice, selectedMaxPrice);
            // Stored back as float text such as "1500.0", so Constant holds the clamped values
            // even if the user never moves the slider.
            Constant.hMinPriceSelected = String.valueOf(selectedMinPrice);
            Constant.hMaxPriceSelected = String.valueOf(selectedMaxPrice);
            binding.tvMinPrice.setText(getString(R.string.Rs_Symbol) + selectedMinPrice);
            binding.tvMaxPrice.setText(getString(R.string.Rs_Symbol) + selectedMaxPrice);

            // Add listener for value changes
            binding.rangeSlider.addOnChangeListener((slider, value, fromUser) -> {
                // Get current start and end values
                List<Float> values = slider.getValues();
                // Every change, whether from the user or from code, overwrites the shared
                // selection in Constant at once, before Apply is pressed.
                Constant.hMinPriceSelected = String.valueOf(values.get(0));
                Constant.hMaxPriceSelected = String.valueOf(values.get(1));
                binding.tvMinPrice.setText(getString(R.string.Rs_Symbol) + Constant.hMinPriceSelected);
                binding.tvMaxPrice.setText(getString(R.string.Rs_Symbol) + Constant.hMaxPriceSelected);
            });

            if (locationNames != null && !locationNames.isEmpty()) {
                binding.llLocationContainer.setVisibility(View.VISIBLE);
            } else {
                binding.llLocationContainer.setVisibility(View.GONE);
            }

            // One row per star option: a checkbox tagged with the option's string, followed by a
            // read-only five-star bar.
            for (int i = 0; i < starRatings.size(); i++) {
                LinearLayout layout = new LinearLayout(this);
                layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layout.setGravity(Gravity.CENTER_VERTICAL);
                layout.setOrientation(LinearLayout.HORIZONTAL);

                CheckBox checkBox = new CheckBox(this);
                checkBox.setTag(starRatings.get(i));
                checkBox.setText("");
                checkBox.setGravity(Gravity.CENTER);
                checkBox.setButtonDrawable(R.drawable.selector_checkbox);
                checkBox.setPadding(35, 35, 0, 35);

                // Preselects from the last applied filter. The checked state is set before the
                // listener is attached, so this setChecked does not fire it and the tag is added
                // only once.
                if (Constant.lastSelectedHotelStarRating.contains(starRatings.get(i))) {
                    checkBox.setChecked(true);
                    selectedStarRatings.add(checkBox.getTag().toString());
                } else {
                    checkBox.setChecked(false);
                    selectedStarRatings.remove(checkBox.getTag().toString());
                }

                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(@NonNull CompoundButton compoundButton, boolean b) {
                        if (b) {
                            selectedStarRatings.add(checkBox.getTag().toString());
                        } else {
                            selectedStarRatings.remove(checkBox.getTag().toString());
                        }
                    }
                });

                SimpleRatingBar rating = new SimpleRatingBar(this);
                rating.setStarSize(80);
                rating.setNumberOfStars(5);
                rating.setIndicator(true);
                rating.setStepSize(1);
                rating.setFillColor(ContextCompat.getColor(this, R.color.star_gray));
                rating.setStarBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                // Filled stars follow the row index i, not the tag text. The first row shows 0
                // stars and the second shows 1, so the order of the starRating extra decides what
                // each row displays.
                rating.setRating(i);

                layout.addView(checkBox);
                layout.addView(rating);
                // Tapping anywhere on the row clicks the checkbox, which toggles it and fires its
                // change listener.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkBox.performClick();
                    }
                });
                binding.llStarRating.addView(layout);
            }

            Debug.e("call total", "childCount:" + binding.llStarRating.getChildCount());

            // The null check in the loop condition means a missing location list simply produces
            // no rows.
            for (int i = 0; locationNames != null && i < locationNames.size(); i++) {
                CheckBox checkBox = new CheckBox(this);
                checkBox.setTag(locationNames.get(i));
                checkBox.setText(locationNames.get(i) + "");
                checkBox.setButtonDrawable(R.drawable.selector_checkbox);
                checkBox.setPadding(35, 35, 35, 35);

                // Preselection works as for star rows; the state is set before the listener, so
                // nothing is added twice.
                if (Constant.lastSelectedHotelLocationName.contains(locationNames.get(i))) {
                    checkBox.setChecked(true);
                    selectedLocationNames.add(checkBox.getTag().toString());
                } else {
                    checkBox.setChecked(false);
                    selectedLocationNames.remove(checkBox.getTag().toString());
                }

                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(@NonNull CompoundButton compoundButton, boolean b) {
                        if (b) {
                            selectedLocationNames.add(checkBox.getTag().toString());
                        } else {
                            selectedLocationNames.remove(checkBox.getTag().toString());
                        }
                    }
                });
                binding.llLocationName.addView(checkBox);
            }

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_filter_apply, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_apply) {
            Constant.isHPriceLowToHigh = binding.rbtnLowToHigh.isChecked();
            for (int i = 0; i < selectedStarRatings.size(); i++) {
                Debug.e("listStops:", "FilterActivity-" + selectedStarRatings.get(i));
            }
            for (int i = 0; i < selectedLocationNames.size(); i++) {
                Debug.e("listAirlineName:", "FilterActivity-" + selectedLocationNames.get(i));
            }
            // Saved selections are cleared first, so applying with nothing checked also removes
            // the previous filter.
            Constant.lastSelectedHotelStarRating.clear();
            Constant.lastSelectedHotelLocationName.clear();
            // The price check compares text: selected values are float strings like "1200.0", so
            // they match only when hMinPrice and hMaxPrice hold the same text. If nothing is
            // narrowed, the caller gets result code 1 with no data; otherwise it gets RESULT_OK
            // with both lists.
            if (selectedStarRatings.isEmpty() && selectedLocationNames.isEmpty()
                    && Constant.hMinPrice.equalsIgnoreCase(Constant.hMinPriceSelected)
                    && Constant.hMaxPrice.equalsIgnoreCase(Constant.hMaxPriceSelected)) {
                setResult(1);
                finish();
            } else {
                // Saved for the next visit to this screen, where initView preselects them.
                Constant.lastSelectedHotelStarRating.addAll(selectedStarRatings);
                Constant.lastSelectedHotelLocationName.addAll(selectedLocationNames);
                Intent intent = new Intent();
                intent.putStringArrayListExtra("selectedStarRating", selectedStarRatings);
                intent.putStringArrayListExtra("selectedLocationName", selectedLocationNames);
                setResult(RESULT_OK, intent);
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
