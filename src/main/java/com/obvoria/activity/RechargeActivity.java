/*
 * Builds a tabbed recharge screen with four recharge fragments in a ViewPager, and opens the tab
 * given by the "rechType" intent extra. onCreate inflates the binding, reads that extra, sets up
 * the toolbar and pager, and then creates a TextToSpeech engine. The engine is set up
 * asynchronously: onInit later picks US English, speakNow reads text aloud once the engine exists,
 * and onDestroy stops and releases it. Any exception during setup is printed and shown through
 * alertMessages, so the screen stays open.
 */
package com.obvoria.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obvoria.R;
import com.obvoria.databinding.ActivityRechargeBinding;
import com.obvoria.fragment.DTHRechargeFragment;
import com.obvoria.fragment.DataCardRechargeFragment;
import com.obvoria.fragment.MobileRechargeFragment;
import com.obvoria.fragment.SpecialRechargeFragment;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Debug;
import com.obvoria.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RechargeActivity extends BaseActivity implements TextToSpeech.OnInitListener {

    public ActivityRechargeBinding binding;
    public AlertMessages alertMessages;
    /**
     * Tab index to open first, matching the order tabs are added in initView: 0 is mobile (the
     * default when the extra is absent), 1 DTH, 2 data card, 3 special.
     */
    public int rechType;

    /**
     * Stays null if onCreate throws before the engine is created, which is why speakNow and
     * onDestroy check for null.
     */
    public TextToSpeech textToSpeech = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created outside the try so the catch block below can always report errors through it.
        alertMessages = new AlertMessages(RechargeActivity.this);
        try {
            binding = ActivityRechargeBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            rechType = getIntent().getIntExtra("rechType", 0);

            initToolbar();
            initView();

            // Passing this as the listener means onInit is called later with the engine's status;
            // speaking before that may produce nothing.
            textToSpeech = new TextToSpeech(RechargeActivity.this, RechargeActivity.this);

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (textToSpeech != null) {
                textToSpeech.stop();
                // stop() drops any queued or playing speech before shutdown() releases the engine,
                // and both run before super.onDestroy().
                textToSpeech.shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        try {
            Debug.e("TextToSpeech", "onInit [" + status + "]");
            if (status == TextToSpeech.SUCCESS) {
                // A missing or unsupported language is only logged; the engine stays in use with
                // whatever language it had.
                int result = textToSpeech.setLanguage(Locale.US); //US or UK
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Debug.e("TextToSpeech error", "This Language is not supported");
                }
            } else {
                Debug.e("TextToSpeech error", "Failed to Initialize");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void speakNow(String str) {
        try {
            if (textToSpeech != null) {
                // 0.40 is well below the normal rate of 1.0, so text is read more slowly than the
                // default.
                textToSpeech.setSpeechRate(0.40f);
                // QUEUE_FLUSH discards any speech still queued or playing, so only the most recent
                // string is heard.
                textToSpeech.speak(str, TextToSpeech.QUEUE_FLUSH, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.recharge_tbar_recharge));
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
            // The autofill framework exists only from Android O onward, so older versions skip
            // this call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(RechargeActivity.this);
            }

            // The tabs take their labels from the adapter's getPageTitle once the adapter is
            // attached below.
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(new MobileRechargeFragment(), getString(R.string.tabbar_mobile));
            adapter.addFragment(new DTHRechargeFragment(), getString(R.string.tabbar_dth));
            adapter.addFragment(new DataCardRechargeFragment(), getString(R.string.tabbar_datacard));
            adapter.addFragment(new SpecialRechargeFragment(), getString(R.string.tabbar_special_recharge));
            binding.viewPager.setAdapter(adapter);
            // With four pages, a limit of 3 keeps every other page alive, so fragments are not
            // rebuilt when the user switches tabs.
            binding.viewPager.setOffscreenPageLimit(3);
            binding.viewPager.setCurrentItem(rechType);

            binding.tvTransactionHistory.setOnClickListener(view -> {
                try {
                    Intent Intent = new Intent(RechargeActivity.this, Top10TransactionsActivity.class);
                    startActivity(Intent);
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
     * Keeps two parallel lists where index i of each describes the same page; all pages must be
     * added before setAdapter, because addFragment does not notify the pager.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends to both lists together so that positions in getItem and getPageTitle stay
         * aligned.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
