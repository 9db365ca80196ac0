/*
 * Shows a filter screen for a bus search result passed in as the serialized "busFDResp" extra,
 * with a price range slider and five checkbox groups built from its bus type, operator, boarding
 * point, dropping point and departure time lists. The price limits and the chosen range are kept
 * as strings in static fields of Constant, so the chosen range outlives this screen and is read
 * again the next time it opens. Each checkbox writes its state back into the matching item's
 * isSelected flag and adds or removes its label in one of two selection lists. The apply menu item
 * returns the edited busFDResp to the caller with a result that depends on those lists and on the
 * saved prices.
 */
package com.obvoria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.obvoria.R;
import com.obvoria.databinding.ActivityBusFilterV2Binding;
import com.obvoria.gson.resp.BusFDResp;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BusFilterActivity extends BaseActivity {

    public ActivityBusFilterV2Binding binding;
    public AlertMessages alertMessages;
    /**
     * Labels of ticked checkboxes. Bus types go in the first list. Operators, boarding points,
     * dropping points and departure times all share the second list. The apply step only tests the
     * two lists for emptiness.
     */
    public ArrayList<String> selectedBusTypes = new ArrayList<>(), selectedOtherFilters = new ArrayList<>();
    /**
     * Search data received from the caller. Its items' isSelected flags are edited in place, and
     * the same object is sent back on apply.
     */
    public BusFDResp busFDResp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built before the try so that the catch can show the failure message even when inflating
        // the layout fails.
        alertMessages = new AlertMessages(this);
        try {
            binding = ActivityBusFilterV2Binding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // initView reads this object's lists, so it must be loaded before initView runs. If
            // the extra is missing it stays null, and initView then fails on the first list access
            // and shows the error.
            busFDResp = (BusFDResp) getIntent().getSerializableExtra("busFDResp");

            initToolbar();

            initView();
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.bus_filter));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Sends the toolbar's up arrow through onBackPressed, the same path as the system back
        // key, so it leaves without calling setResult here.
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        try {
            // The autofill APIs exist only from API level 26 (O), hence the version check.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                Utils.disableAutoFill(this);
            }

            // A null or non-numeric price limit makes parseFloat throw. The catch at the end then
            // shows the message, and no checkbox groups are built. The label is rounded up for
            // display, so 499.5 shows as 500.
            binding.tvMinPrice.setText(getString(R.string.Rs_Symbol) + (int) Math.ceil(Float.parseFloat(Constant.bMinPrice)));
            binding.tvMaxPrice.setText(getString(R.string.Rs_Symbol) + (int) Math.ceil(Float.parseFloat(Constant.bMaxPrice)));

            // These API limits are used both as the slider's range and as the bounds for clamping
            // the saved values below.
            float minAPI = Float.parseFloat(Constant.bMinPrice);
            float maxAPI = Float.parseFloat(Constant.bMaxPrice);

            // Set base range from the API price limits
            if (Utils.isNotEmpty(Constant.bMinPriceSelected) && Utils.isNotEmpty(Constant.bMaxPriceSelected)) {
                float min = Float.parseFloat(Constant.bMinPrice);
                float max = Float.parseFloat(Constant.bMaxPrice);

                binding.rangeSlider.setValueFrom(min);
                binding.rangeSlider.setValueTo(max);

            } else {
                float min = Float.parseFloat(Constant.bMinPrice);
                float max = Float.parseFloat(Constant.bMaxPrice);

                binding.rangeSlider.setValueFrom(min);
                binding.rangeSlider.setValueTo(max);
            }

// Set saved or default values
            float finalMin = Utils.isNotEmpty(Constant.bMinPriceSelected)
                    ? Float.parseFloat(Constant.bMinPriceSelected)
                    : Float.parseFloat(Constant.bMinPrice);

            // A saved value is used only when it is non-empty. Otherwise the thumb starts at the
            // API limit, so a first visit shows the full range.
            float finalMax = Utils.isNotEmpty(Constant.bMaxPriceSelected)
                    ? Float.parseFloat(Constant.bMaxPriceSelected)
                    : Float.parseFloat(Constant.bMaxPrice);

// Clamp within current range
            if (finalMin < minAPI) {
                finalMin = minAPI;
            }
            // Together with the check above, the four checks pull both thumbs into [minAPI,
            // maxAPI]. With limits 300 to 1200, saved values 250 and 1500 become 300 and 1200, and
            // a saved min of 1400 becomes 1200.
            if (finalMax > maxAPI) {
                finalMax = maxAPI;
            }
            if (finalMin > maxAPI) {
                finalMin = maxAPI;
            }
            if (finalMax < minAPI) {
                finalMax = minAPI;
            }

            binding.rangeSlider.setValues(finalMin, finalMax);

            // These replace the rounded labels set earlier with the clamped float values, so a
            // value of 500 now reads "500.0" after the symbol.
            binding.tvMinPrice.setText(getString(R.string.Rs_Symbol) + finalMin);
            binding.tvMaxPrice.setText(getString(R.string.Rs_Symbol) + finalMax);

            // Attached after setValues, so placing the initial thumbs does not write to Constant.
            // From then on, every thumb change stores both values as strings, and the apply step
            // and the next visit read them back.
            binding.rangeSlider.addOnChangeListener((slider, value, fromUser) -> {
                List<Float> startValue = slider.getValues();

                Constant.bMinPriceSelected = String.valueOf(startValue.get(0));
                Constant.bMaxPriceSelected = String.valueOf(startValue.get(1));

                binding.tvMinPrice.setText(getString(R.string.Rs_Symbol) + Constant.bMinPriceSelected);
                binding.tvMaxPrice.setText(getString(R.string.Rs_Symbol) + Constant.bMaxPriceSelected);
            });

            // Each pass builds one checkbox whose tag and text are the item's bus type, ticked
            // from the item's isSelected flag. Pre-ticked labels are seeded into selectedBusTypes
            // so that the list matches the screen before any tap.
            for (int i = 0; i < busFDResp.getData().getBusTypeDataList().size(); i++) {
                CheckBox checkBox = new CheckBox(this);
                checkBox.setTag(busFDResp.getData().getBusTypeDataList().get(i).getBusType());
                checkBox.setText("" + busFDResp.getData().getBusTypeDataList().get(i).getBusType());
                checkBox.setButtonDrawable(R.drawable.selector_checkbox);
                checkBox.setPadding(35, 35, 35, 35);
                checkBox.setSingleLine(true);
                checkBox.setEllipsize(TextUtils.TruncateAt.END);
                // setChecked runs before the listener is attached, so restoring the saved state
                // does not fire the listener and add the label a second time.
                checkBox.setChecked(busFDResp.getData().getBusTypeDataList().get(i).isSelected);
                if (busFDResp.getData().getBusTypeDataList().get(i).isSelected) {
                    selectedBusTypes.add(checkBox.getTag().toString());
                }

                // The anonymous listener can only capture an effectively final local, so the index
                // is copied. It ties each listener to its own item in the list.
                int finalI = i;
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            selectedBusTypes.add(checkBox.getTag().toString());
                            busFDResp.getData().getBusTypeDataList().get(finalI).isSelected = true;
                        } else {
                            // remove(Object) drops the first equal string, so a label added twice
                            // needs two untick events to disappear.
                            selectedBusTypes.remove(checkBox.getTag().toString());
                            busFDResp.getData().getBusTypeDataList().get(finalI).isSelected = false;
                        }

                    }
                });

                binding.llBusType.addView(checkBox);
            }

            // Same pattern as the bus type loop, using the operator's travels label, but
            // selections go into the shared selectedOtherFilters list.
            for (int i = 0; i < busFDResp.getData().getOperatorDataList().size(); i++) {
                CheckBox checkBox = new CheckBox(this);
                checkBox.setTag(busFDResp.getData().getOperatorDataList().get(i).getTravels());
                checkBox.setText("" + busFDResp.getData().getOperatorDataList().get(i).getTravels());
                checkBox.setButtonDrawable(R.drawable.selector_checkbox);
                checkBox.setPadding(35, 35, 35, 35);
                checkBox.setSingleLine(true);
                checkBox.setEllipsize(TextUtils.TruncateAt.END);
                checkBox.setChecked(busFDResp.getData().getOperatorDataList().get(i).isSelected);
                if (busFDResp.getData().getOperatorDataList().get(i).isSelected) {
                    selectedOtherFilters.add(checkBox.getTag().toString());
                }

                int finalI = i;
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            selectedOtherFilters.add(checkBox.getTag().toString());
                            busFDResp.getData().getOperatorDataList().get(finalI).isSelected = true;
                        } else {
                            selectedOtherFilters.remove(checkBox.getTag().toString());
                            busFDResp.getData().getOperatorDataList().get(finalI).isSelected = false;
                        }

                    }
                });

                binding.llTravels.addView(checkBox);
            }

            // Boarding points use the same pattern with getBpName as the label, also feeding
            // selectedOtherFilters.
            for (int i = 0; i < busFDResp.getData().getBoardingPointDataList().size(); i++) {
                CheckBox checkBox = new CheckBox(this);
                checkBox.setTag(busFDResp.getData().getBoardingPointDataList().get(i).getBpName());
                checkBox.setText("" + busFDResp.getData().getBoardingPointDataList().get(i).getBpName());
                checkBox.setButtonDrawable(R.drawable.selector_checkbox);
                checkBox.setPadding(35, 35, 35, 35);
                checkBox.setSingleLine(true);
                checkBox.setEllipsize(TextUtils.TruncateAt.END);
                checkBox.setChecked(busFDResp.getData().getBoardingPointDataList().get(i).isSelected);
                if (busFDResp.getData().getBoardingPointDataList().get(i).isSelected) {
                    selectedOtherFilters.add(checkBox.getTag().toString());
                }

                int finalI = i;
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            selectedOtherFilters.add(checkBox.getTag().toString());
                            busFDResp.getData().getBoardingPointDataList().get(finalI).isSelected = true;
                        } else {
                            selectedOtherFilters.remove(checkBox.getTag().toString());
                            busFDResp.getData().getBoardingPointDataList().get(finalI).isSelected = false;
                        }

                    }
                });

                binding.llBoardingPoint.addView(checkBox);
            }

            // Dropping points also use getBpName. If a dropping point has the same name as a
            // boarding point, both add the same string to the shared list.
            for (int i = 0; i < busFDResp.getData().getDroppingPointDataList().size(); i++) {
                CheckBox checkBox = new CheckBox(this);
                checkBox.setTag(busFDResp.getData().getDroppingPointDataList().get(i).getBpName());
                checkBox.setText("" + busFDResp.getData().getDroppingPointDataList().get(i).getBpName());
                checkBox.setButtonDrawable(R.drawable.selector_checkbox);
                checkBox.setPadding(35, 35, 35, 35);
                checkBox.setSingleLine(true);
                checkBox.setEllipsize(TextUtils.TruncateAt.END);
                checkBox.setChecked(busFDResp.getData().getDroppingPointDataList().get(i).isSelected);
                if (busFDResp.getData().getDroppingPointDataList().get(i).isSelected) {
                    selectedOtherFilters.add(checkBox.getTag().toString());
                }

                int finalI = i;
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            selectedOtherFilters.add(checkBox.getTag().toString());
                            busFDResp.getData().getDroppingPointDataList().get(finalI).isSelected = true;
                        } else {
                            selectedOtherFilters.remove(checkBox.getTag().toString());
                            busFDResp.getData().getDroppingPointDataList().get(finalI).isSelected = false;
                        }

                    }
                });

                binding.llDroppingPoint.addView(checkBox);
            }

            // Departure times are the fifth group, again feeding selectedOtherFilters.
            for (int i = 0; i < busFDResp.getData().getDepartureTimeDataList().size(); i++) {
                CheckBox checkBox = new CheckBox(this);
                checkBox.setTag(busFDResp.getData().getDepartureTimeDataList().get(i).getDepartureTime());
                checkBox.setText("" + busFDResp.getData().getDepartureTimeDataList().get(i).getDepartureTime());
                checkBox.setButtonDrawable(R.drawable.selector_checkbox);
                checkBox.setPadding(35, 35, 35, 35);
                checkBox.setSingleLine(true);
                checkBox.setEllipsize(TextUtils.TruncateAt.END);
                checkBox.setChecked(busFDResp.getData().getDepartureTimeDataList().get(i).isSelected);
                if (busFDResp.getData().getDepartureTimeDataList().get(i).isSelected) {
                    selectedOtherFilters.add(checkBox.getTag().toString());
                }

                int finalI = i;
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            selectedOtherFilters.add(checkBox.getTag().toString());
                            busFDResp.getData().getDepartureTimeDataList().get(finalI).isSelected = true;
                        } else {
                            selectedOtherFilters.remove(checkBox.getTag().toString());
                            busFDResp.getData().getDepartureTimeDataList().get(finalI).isSelected = false;
                        }

                    }
                });

                binding.llDepartureTime.addView(checkBox);
            }
        } catch (Exception e) {
            // A failure part way through stops the remaining groups from being built. Groups
            // already added stay on screen, and their listeners stay active.
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the action_apply item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_filter_apply, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every apply path returns busFDResp under "busFDResp". The result is code 1 when nothing
        // is ticked and the saved prices are unset or equal the API limits. It is RESULT_OK with
        // isCheckInOnlyPriceRange=true when only the price was set. Otherwise it is plain
        // RESULT_OK.
        if (item.getItemId() == R.id.action_apply) {
            try {
                // Only the emptiness of the two lists matters here, not which labels they hold.
                if (selectedBusTypes.isEmpty() && selectedOtherFilters.isEmpty()) {
                    // If a saved price or API limit is not numeric, parsing throws, and the catch
                    // shows the message instead of finishing.
                    if ((!Utils.isNotEmpty(Constant.bMinPriceSelected) || Float.parseFloat(Constant.bMinPriceSelected) == Float.parseFloat(Constant.bMinPrice))
                            && (!Utils.isNotEmpty(Constant.bMaxPriceSelected) || Float.parseFloat(Constant.bMaxPriceSelected) == Float.parseFloat(Constant.bMaxPrice))) {
                        // Example: with limits 300 and 1200, nothing ticked, and saved values
                        // "300.0" and "1200.0", both comparisons are equal, so code 1 is returned.
                        Intent intent = new Intent();
                        intent.putExtra("busFDResp", busFDResp);
                        setResult(1, intent);
                        finish();
                    } else {
                        // Example: same limits, but the upper thumb is moved to 900.0. The max
                        // comparison fails, so this branch reports a price-only filter.
                        Intent intent = new Intent();
                        intent.putExtra("busFDResp", busFDResp);
                        intent.putExtra("isCheckInOnlyPriceRange", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    // At least one checkbox is ticked, so the saved prices are not examined.
                    Intent intent = new Intent();
                    intent.putExtra("busFDResp", busFDResp);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                alertMessages.showCustomErrorMessage("" + e.getMessage());
            }
        }
        // Reached for any other item, such as home, and also when the apply path threw before
        // finishing.
        return super.onOptionsItemSelected(item);
    }
}
