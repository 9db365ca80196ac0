/*
 * Shows one notification's title, description and image, fetched from the server when the screen
 * opens. onCreate reads the isFromNotification extra, wires onApiListener into APIManager, sets up
 * the toolbar and then requests the notification. The success callback parses the JSON with Gson,
 * fills the views and saves the image URL through PreferenceManager as the last notification URL.
 */
package com.obvoria.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.obvoria.R;
import com.obvoria.apicall.APIManager;
import com.obvoria.databinding.ActivityNotificationBinding;
import com.obvoria.gson.resp.NotificationInfo;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Constant;
import com.obvoria.utils.Debug;
import com.obvoria.utils.LocaleHelper;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.Utils;
import com.squareup.picasso.Picasso;

public class NotificationActivity extends BaseActivity {

    public ActivityNotificationBinding binding;
    public AlertMessages alertMessages;
    public APIManager apiManager;
    /**
     * Set from the isFromNotification intent extra, defaulting to false. It has to be assigned
     * before initToolbar, which reads it.
     */
    public boolean fromNotification;

    private void initToolbar() {
        binding.includeViewToolbar.toolbar.setTitle(getString(R.string.notification));
        setSupportActionBar(binding.includeViewToolbar.toolbar);
        // The up arrow is hidden only when the screen came from a notification and no KCode is
        // stored. In every other case it is shown.
        if (fromNotification && Utils.isEmpty(PreferenceManager.getKCode())) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        binding.includeViewToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Only a successful GET_NOTIFICATION response is acted on. Failure and finish callbacks do
     * nothing, so the views keep their layout defaults when the request fails.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestType, int responseCode, String response) {
            if (requestType == Constant.GET_NOTIFICATION) {
                getNotificationResponseHandle(response);
            }
        }

        @Override
        public void onApiFailure(int requestType, int responseCode, String response) {
        }

        @Override
        public void onApiFinish(int requestType, int responseCode, String response) {
        }
    };

    private void initView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(NotificationActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // getMessage can return null. Appending an empty string turns that into the text null
            // instead of passing a null String.
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }

    }

    @Override
    public void attachBaseContext(Context context) {
        Context updatedContext = LocaleHelper.onAttach(context);
        super.attachBaseContext(updatedContext);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertMessages = new AlertMessages(NotificationActivity.this);
        try {
            binding = ActivityNotificationBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // Read before initToolbar runs, because the toolbar's up-arrow choice depends on it.
            fromNotification = getIntent().getBooleanExtra("isFromNotification", false);

            apiManager = new APIManager(this);
            apiManager.setListner(onApiListener);

            initToolbar();
            initView();

            // Sent last, after setListner, so the response is always delivered to onApiListener.
            apiManager.getNotification(Constant.GET_NOTIFICATION);

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage() + "");
        }
    }

    private void getNotificationResponseHandle(String response) {
        try {
            Gson gson = new Gson();
            // Gson returns null for an empty body, which the check below skips. A malformed body
            // throws and is reported through alertMessages.
            NotificationInfo notificationInfo = gson.fromJson(response, NotificationInfo.class);
            if (notificationInfo != null) {
                Debug.e("call", "Title:" + notificationInfo.Title);
                binding.tvTitle.setText(Utils.isNotEmpty(notificationInfo.Title) ? notificationInfo.Title : "");
                binding.tvDescription.setText(Utils.isNotEmpty(notificationInfo.Description) ? notificationInfo.Description : "");
                // Picasso loads the image into ivNotification asynchronously. The stored URL falls
                // back to an empty string when ImageURL is empty.
                Picasso.get().load(notificationInfo.ImageURL).into(binding.ivNotification);
                PreferenceManager.putLastNotificationURL(Utils.isNotEmpty(notificationInfo.ImageURL) ? notificationInfo.ImageURL : "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }
}
