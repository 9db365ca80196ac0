/*
 * Declares the Retrofit HTTP calls the app makes. Every method takes its target as a @Url, which
 * Retrofit resolves against the client's base URL, and sends an App-Version header. The return
 * type decides how the response is converted by the factories set up in RestClient.
 * Call<ResponseBody> is left raw, for the caller to read and close. Headers come either as single
 * @Header values or as a @HeaderMap of arbitrary entries.
 */
package com.obvoria.webservice;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    @GET
    Call<String> callAPISWithHeaderGET(@Url String url, @Header("App-Version") String appVersion, @HeaderMap Map<String, String> object);

    @POST
    Call<String> callAPISWithHeaderMapParamsPOST(@Url String url, @Header("App-Version") String appVersion, @HeaderMap Map<String, String> header, @Body Map<String, String> body);

    @POST
    Call<String> getTokenAPIS(@Url String url, @Header("App-Version") String appVersion, @Body Map<String, String> body);

    @POST
    Call<String> callAPISWithHeaderMapParamsPOSTObject(@Url String url, @Header("App-Version") String appVersion, @HeaderMap Map<String, String> header, @Body Map<String, Object> body);

    @GET
    Call<JsonObject> callAPISWithBasicAuthGET(@Url String url, @Header("App-Version") String appVersion, @Header("Authorization") String authorization);

    @GET
    Call<JsonObject> callAPISWithParamsGET(@Url String url, @Header("App-Version") String appVersion, @QueryMap Map<String, String> map);

    /**
     * Two overloads share this name, and the declared type of the body argument, a JsonObject or a
     * Map, decides which one a call binds to.
     */
    @POST
    Call<JsonObject> callAPISWithParamsPOST(@Url String url, @Header("App-Version") String appVersion, @Body JsonObject body);

    @POST
    Call<JsonObject> callAPISWithParamsPOST(@Url String url, @Header("App-Version") String appVersion, @Body Map<String, String> body);

    @POST
    Call<JsonObject> callAPISWithAuthParamsPOST(@Url String url, @Header("App-Version") String appVersion, @Header("Authorization") String authorization, @Body Map<String, String> obj);

    /**
     * Sends the three values as form fields named Kcode, UID and Checksum in an
     * application/x-www-form-urlencoded body.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> callCheckKCodeAPISPOST(@Url String url, @Header("App-Version") String appVersion, @Field("Kcode") String kcode, @Field("UID") String uid, @Field("Checksum") String checksum);

    @GET
    Call<JsonObject> callAPISWithOnlyURLGET(@Url String url, @Header("App-Version") String appVersion);

    @GET
    Call<ResponseBody> callAPISWithHeaderGETMethod(@Url String url, @Header("App-Version") String appVersion, @HeaderMap Map<String, String> header);
    @POST
    Call<ResponseBody> callAPISWithHeaderJsonParamsPOST(@Url String url, @Header("App-Version") String appVersion, @HeaderMap Map<String, String> header, @Body JsonObject body);
}
