package com.obvoria.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.obvoria.apicall.APIManager;
import com.obvoria.utils.Debug;
import com.obvoria.utils.LocaleHelper;
import com.obvoria.utils.PreferenceManager;
import com.squareup.picasso.PicassoProvider;

/**
 * Base of the app's screens: applies the chosen language to every screen, hands the application
 * context to PreferenceManager, Firebase and Picasso, and gives screens that make no API calls of
 * their own a listener to hand to their APIManager.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Default API listener: logs replies and shows a failure's message in a toast. Screens that read replies
     * declare their own field of this name.
     */
    public APIManager.onApiListener onApiListener = new APIManager.onApiListener() {
        @Override
        public void onApiSuccess(int requestCode, int statusCode, String response) {
            Debug.e(getClass().getSimpleName(), "onApiSuccess " + requestCode + ": " + response);
        }

        @Override
        public void onApiFailure(int requestCode, int statusCode, String message) {
            Debug.e(getClass().getSimpleName(), "onApiFailure " + requestCode + ": " + message);
            // No toast is shown once the screen is finishing.
            if (!isFinishing()) {
                Toast.makeText(BaseActivity.this, message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onApiFinish(int requestCode, int statusCode, String message) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored settings need the application context once; the first screen hands it over.
        PreferenceManager.init(getApplicationContext());
        // Firebase reads its values from the string resources, Picasso.get() the context its provider
        // keeps. The manifest's providers have done this already on a device; where providers are not
        // run (Robolectric), it is done here.
        FirebaseApp.initializeApp(getApplicationContext());
        new PicassoProvider().attachInfo(getApplicationContext(), null);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale wrapper has to be applied here, before any resource is read, so every string
        // comes out in the chosen language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
