/*
 * Builds one shared Retrofit ApiService in a static initializer and hands it out through get().
 * The service uses an OkHttp client with 2-minute timeouts, followed by string and Gson
 * converters. It is created when the class is loaded, so it exists before any instance method can
 * run. The Context passed to the constructor only replaces the static mContext.
 */
package com.obvoria.webservice;

import android.content.Context;

import com.obvoria.utils.URLs;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

    private static final RestClient restClient = new RestClient(RestClient.mContext);
    private static ApiService api;
    private static Context mContext;

    public ApiService get() {
        return api;
    }

    public RestClient getInstance() {
        return restClient;
    }

    public RestClient(Context context) {
        mContext = context;
    }

    private static void initRestClient() {

        // Create an HttpLoggingInterceptor
        HttpLoggingInterceptor mHttpLoggingInterceptor = new HttpLoggingInterceptor();

        // Set the logging level
        mHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Create an OkHttpClient and add the logging interceptor to it
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        okHttpClient.addInterceptor(mHttpLoggingInterceptor);
        okHttpClient.readTimeout(2, TimeUnit.MINUTES);
        okHttpClient.connectTimeout(2, TimeUnit.MINUTES);
        // Lets OkHttp silently retry a request when the connection fails.
        okHttpClient.retryOnConnectionFailure(true);
        OkHttpClient mOkHttpClient = okHttpClient.build();

        // Converter factories are consulted in the order added, so the string factory is offered
        // each type first and Gson handles the rest.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URLs.BASE_URL_RECHARGE_MY_WEB)
                .client(mOkHttpClient)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        api = retrofit.create(ApiService.class);
    }

    static {
        initRestClient();
    }

}
