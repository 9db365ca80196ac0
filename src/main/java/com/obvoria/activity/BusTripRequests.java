package com.obvoria.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.obvoria.apicall.APIManager;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.URLs;
import com.obvoria.webservice.RestClient;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The three bus requests of the trip list and seat screens (search, filter data, seat layout),
 * which APIManager does not have yet. Same transport and conventions as APIManager: POST JSON
 * {KCode, SessionId, ...PascalCase keys}, header App-Version, reply on the main thread to an
 * {@link APIManager.onApiListener} with the caller's request code (2xx -> onApiSuccess, other HTTP
 * or no connection -> onApiFailure; onApiFinish after either).
 */
public class BusTripRequests {

    /** Request codes of these calls (distinct from Constant's). */
    public static final int BUS_SEARCH = 401;
    public static final int BUS_FILTER_DATA = 402;
    public static final int BUS_SEAT_LAYOUT = 403;

    private final Context context;
    private final APIManager.onApiListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BusTripRequests(Context context, APIManager.onApiListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** POST URLs.BUS_SEARCH body {KCode, SessionId, SourceCityId, DestinationCityId, JourneyDate}. */
    public void searchBus(int requestCode, String sourceCityId, String destinationCityId, String journeyDate) {
        Map<String, Object> body = body();
        body.put("SourceCityId", sourceCityId);
        body.put("DestinationCityId", destinationCityId);
        body.put("JourneyDate", journeyDate);
        post(requestCode, URLs.BUS_SEARCH, body);
    }

    /** POST URLs.BUS_FILTER_DATA body {KCode, SessionId, SourceCityId, DestinationCityId, JourneyDate}. */
    public void getFilterData(int requestCode, String sourceCityId, String destinationCityId, String journeyDate) {
        Map<String, Object> body = body();
        body.put("SourceCityId", sourceCityId);
        body.put("DestinationCityId", destinationCityId);
        body.put("JourneyDate", journeyDate);
        post(requestCode, URLs.BUS_FILTER_DATA, body);
    }

    /** POST URLs.BUS_GET_SEAT_LAYOUT body {KCode, SessionId, TripId, JourneyDate}. */
    public void getSeatLayout(int requestCode, String tripId, String journeyDate) {
        Map<String, Object> body = body();
        body.put("TripId", tripId);
        body.put("JourneyDate", journeyDate);
        post(requestCode, URLs.BUS_GET_SEAT_LAYOUT, body);
    }

    private Map<String, Object> body() {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("KCode", orEmpty(PreferenceManager.getKCode()));
        body.put("SessionId", orEmpty(PreferenceManager.getSessionId()));
        return body;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    private String appVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    private void post(int requestCode, String url, Map<String, Object> body) {
        Call<String> call = new RestClient(context).get()
                .callAPISWithHeaderMapParamsPOSTObject(url, appVersion(), new LinkedHashMap<>(), body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> c, Response<String> response) {
                String text;
                if (response.isSuccessful()) {
                    text = response.body() == null ? "" : response.body();
                } else {
                    String error = "";
                    try {
                        error = response.errorBody() == null ? "" : response.errorBody().string();
                    } catch (Exception ignored) {
                        // message below
                    }
                    text = error.isEmpty() ? response.message() : error;
                }
                deliver(requestCode, response.isSuccessful(), response.code(), text);
            }

            @Override
            public void onFailure(Call<String> c, Throwable t) {
                deliver(requestCode, false, 0, String.valueOf(t.getMessage()));
            }
        });
    }

    private void deliver(int requestCode, boolean ok, int httpCode, String text) {
        mainHandler.post(() -> {
            if (ok) {
                listener.onApiSuccess(requestCode, httpCode, text);
            } else {
                listener.onApiFailure(requestCode, httpCode, text);
            }
            listener.onApiFinish(requestCode, httpCode, text);
        });
    }
}
