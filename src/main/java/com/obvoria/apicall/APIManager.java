package com.obvoria.apicall;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvoria.utils.Constant;
import com.obvoria.utils.IssueReportHelper;
import com.obvoria.utils.PreferenceManager;
import com.obvoria.utils.URLs;
import com.obvoria.webservice.ApiService;
import com.obvoria.webservice.RestClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the app's requests to the backend (addresses in {@link URLs}) through {@link RestClient}
 * and hands each reply body to the listener on the main thread with the caller's request code.
 *
 * <p>Request keys (chosen once, shared with the stand-in backend): every POST sends a JSON object
 * with "KCode" and "SessionId" of the signed-in user (PreferenceManager) plus the keys listed on
 * each method, in PascalCase; numbers and flags go as JSON numbers / booleans. The GETs of the
 * app-version host send "KCode" and "SessionId" as headers. Every request carries the
 * "App-Version" header (the app's versionName).
 *
 * <p>Micro-service families (AEPS, Aadhar Pay, DMT, MATM, Razorpay, cash deposit, CMS Uber) first
 * fetch a token from their *_TOKEN address (body {KCode, SessionId}; reply
 * {"Response":[{"ResponseCode":"00","ResponseMessage":"&lt;token&gt;"}]}), keep it for the process and
 * send it as "Authorization: Bearer &lt;token&gt;"; a 401 reply drops it and fetches a new one once.
 *
 * <p>A reply with HTTP 2xx goes to onApiSuccess(requestCode, httpCode, body); any other HTTP
 * code goes to onApiFailure(requestCode, httpCode, body or message), and an unreachable server to
 * onApiFailure(requestCode, 0, message). onApiFinish follows either of them. The answered call's
 * address and request body are kept in IssueReportHelper first, for the "Report issue" mail.
 */
public class APIManager {

    /**
     * Each answered request gets one of onApiSuccess or onApiFailure, then onApiFinish with the
     * same code and text, all in one main-thread step. A cancelled call or a destroyed manager
     * gets none.
     */
    public interface onApiListener {
        void onApiSuccess(int requestCode, int statusCode, String response);

        void onApiFailure(int requestCode, int statusCode, String message);

        void onApiFinish(int requestCode, int statusCode, String message);
    }

    /** Tokens of the micro-service families, by token address. */
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    private final Context context;
    /**
     * Every listener call is posted here, so listeners may touch views whatever thread a reply
     * arrives on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Calls in flight, guarded by synchronizing on the list itself. onDestroy cancels whatever is
     * still here.
     */
    private final List<Call<?>> calls = new ArrayList<>();
    private onApiListener listener;
    /**
     * Read when a reply is delivered, not when it arrives, so replies queued before onDestroy are
     * dropped too. Never reset: a destroyed manager stays silent.
     */
    private volatile boolean destroyed;

    public APIManager(Context context) {
        this.context = context;
    }

    /**
     * The listener is read at delivery, so a replacement also receives replies to requests sent
     * earlier.
     */
    public void setListner(onApiListener listener) {
        this.listener = listener;
    }

    /** Cancels the requests still running; their replies reach no listener. */
    public void onDestroy() {
        // Set first, so replies delivered while the cancel loop runs already find a dead manager.
        // Kept tokens are not touched.
        destroyed = true;
        listener = null;
        synchronized (calls) {
            for (Call<?> call : calls) {
                // A cancelled call's onFailure sees isCanceled() and reports nothing.
                call.cancel();
            }
            calls.clear();
        }
    }

    /** Drops the kept micro-service tokens (after a logout). */
    public static void clearTokens() {
        // Affects every instance. Requests already sent with an old token still complete.
        TOKENS.clear();
    }

    /**
     * POST CheckKCodeStatus as a form (Kcode, UID, Checksum); Checksum = SHA-512 of
     * kCode|uid|salt(login_checksum_saltkey).
     */
    public void checkKCodeStatus(int requestCode, String kCode, String uid, String checksum) {
        // Sent as a form through enqueueRaw: no JSON body, no Authorization header and no 401
        // retry.
        Call<ResponseBody> call = api().callCheckKCodeAPISPOST(URLs.CheckKCodeStatus, appVersion(), kCode, uid, checksum);
        enqueueRaw(requestCode, call);
    }

    // ---- Start path and account (mobileappapi, appversion, .aspx, validateLogin.svc) ----

    /** POST URLs.LOGIN_KYC_LOCATION body {KCode, SessionId, Email, Password, DeviceToken, Latitude, Longitude, IsResetLocation, Checksum}. */
    public void loginKYCLocation(int requestCode, String email, String password, String kCode, String deviceToken, double latitude, double longitude, boolean isResetLocation, String checksum) {
        Map<String, Object> body = body();
        body.put("Email", email);
        body.put("Password", password);
        // Replaces the stored KCode that body() put first. A LinkedHashMap keeps a key's first
        // position, so the order stays KCode, SessionId, Email and so on, with this argument as
        // the value.
        body.put("KCode", kCode);
        body.put("DeviceToken", deviceToken);
        // Doubles here, so these go as JSON numbers.
        body.put("Latitude", latitude);
        body.put("Longitude", longitude);
        body.put("IsResetLocation", isResetLocation);
        body.put("Checksum", checksum);
        post(requestCode, URLs.LOGIN_KYC_LOCATION, null, body);
    }

    /** POST URLs.OTPVerifyForDeviceNew body {KCode, SessionId, Data}. */
    public void OTPVerifyForDeviceNew(int requestCode, String data) {
        Map<String, Object> body = body();
        body.put("Data", data);
        post(requestCode, URLs.OTPVerifyForDeviceNew, null, body);
    }

    /** POST URLs.USER_LOCATION_SAVE body {KCode, SessionId, Latitude, Longitude, IsVerifyWithOTP, Otp}. */
    public void userLocationSave(int requestCode, String latitude, String longitude, boolean isVerifyWithOTP, String otp) {
        Map<String, Object> body = body();
        // Strings here, unlike loginKYCLocation, so these coordinates go as JSON strings.
        body.put("Latitude", latitude);
        body.put("Longitude", longitude);
        body.put("IsVerifyWithOTP", isVerifyWithOTP);
        body.put("Otp", otp);
        post(requestCode, URLs.USER_LOCATION_SAVE, null, body);
    }

    /** GET URLs.GetNotification with headers KCode, SessionId. */
    public void getNotification(int requestCode) {
        get(requestCode, URLs.GetNotification);
    }

    /** GET URLs.GetAppVersion with headers KCode, SessionId. */
    public void getAppVersion(int requestCode) {
        get(requestCode, URLs.GetAppVersion);
    }

    /** GET URLs.GetAgentServices with headers KCode, SessionId. */
    public void getAgentServices(int requestCode) {
        get(requestCode, URLs.GetAgentServices);
    }

    /** POST URLs.AVAILABLE_BAL body {KCode, SessionId}. */
    public void getAvailableBalance(int requestCode) {
        Map<String, Object> body = body();
        post(requestCode, URLs.AVAILABLE_BAL, null, body);
    }

    /** POST URLs.AVAILABLE_BAL_FOR_AGENT body {KCode, SessionId}. */
    public void getAgentAvailableBalance(int requestCode) {
        Map<String, Object> body = body();
        post(requestCode, URLs.AVAILABLE_BAL_FOR_AGENT, null, body);
    }

    /** POST URLs.LOGOUT body {KCode, SessionId}. */
    public void logout(int requestCode) {
        Map<String, Object> body = body();
        post(requestCode, URLs.LOGOUT, null, body);
    }


    // ---- Reports (mobileappapi, recharge.svc, busapi, hotel.svc) ----

    /** POST URLs.GET_LEDGER_REPORT_V2 body {KCode, SessionId, FromDate, ToDate, Checksum}. */
    public void getLedgerReportV2(int requestCode, String fromDate, String toDate, String checksum) {
        Map<String, Object> body = body();
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);
        body.put("Checksum", checksum);
        post(requestCode, URLs.GET_LEDGER_REPORT_V2, null, body);
    }

    /** POST URLs.GET_SALES_REPORT_V2 body {KCode, SessionId, MerchantId, FromDate, ToDate, Checksum}. */
    public void getSalesReportV2(int requestCode, String merchantId, String fromDate, String toDate, String checksum) {
        Map<String, Object> body = body();
        body.put("MerchantId", merchantId);
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);
        body.put("Checksum", checksum);
        post(requestCode, URLs.GET_SALES_REPORT_V2, null, body);
    }

    /** POST URLs.GET_MERCHANT_ID_LIST body {KCode, SessionId}. */
    public void getMerchantIdList(int requestCode) {
        Map<String, Object> body = body();
        post(requestCode, URLs.GET_MERCHANT_ID_LIST, null, body);
    }

    /** POST URLs.GET_TOP_10_TRANSACTIONS body {KCode, SessionId, RechargeType}. */
    public void getTop10Transactions(int requestCode, String rechargeType) {
        Map<String, Object> body = body();
        body.put("RechargeType", rechargeType);
        post(requestCode, URLs.GET_TOP_10_TRANSACTIONS, null, body);
    }

    /** POST URLs.BUS_TOP_10_TRANSACTIONS body {KCode, SessionId, FromDate, ToDate, Pnr}. */
    public void getTop10TransactionsBus(int requestCode, String fromDate, String toDate, String pnr) {
        Map<String, Object> body = body();
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);
        body.put("Pnr", pnr);
        post(requestCode, URLs.BUS_TOP_10_TRANSACTIONS, null, body);
    }

    /** POST URLs.GET_TOP_10_TRANSACTIONS_HOTEL body {KCode, SessionId, FromDate, ToDate, ConfirmationNo}. */
    public void getTop10TransactionsHotel(int requestCode, String fromDate, String toDate, String confirmationNo) {
        Map<String, Object> body = body();
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);
        body.put("ConfirmationNo", confirmationNo);
        post(requestCode, URLs.GET_TOP_10_TRANSACTIONS_HOTEL, null, body);
    }


    // ---- Recharge and complaints (recharge.svc) ----

    /** POST URLs.GET_OPERATOR_ALL body {KCode, SessionId, RechargeType}. */
    public void getAllOperator(int requestCode, String rechargeType) {
        Map<String, Object> body = body();
        body.put("RechargeType", rechargeType);
        post(requestCode, URLs.GET_OPERATOR_ALL, null, body);
    }

    /** POST URLs.GET_CIRCLE body {KCode, SessionId, CircleType}. */
    public void getCircle(int requestCode, String circleType) {
        Map<String, Object> body = body();
        body.put("CircleType", circleType);
        post(requestCode, URLs.GET_CIRCLE, null, body);
    }

    /** POST URLs.PROCESS_RECHARGE body {KCode, SessionId, RechargeType, Amount, Circle, Operator, Number}. */
    public void processToRecharge(int requestCode, String rechargeType, String amount, String circle, String operator, String number) {
        Map<String, Object> body = body();
        body.put("RechargeType", rechargeType);
        body.put("Amount", amount);
        body.put("Circle", circle);
        body.put("Operator", operator);
        body.put("Number", number);
        post(requestCode, URLs.PROCESS_RECHARGE, null, body);
    }

    /** POST URLs.GET_BROWSE_PLANS body {KCode, SessionId, Operator, Circle, MobileNo, CategoryCode, PlanType}. */
    public void getBrowsePlans(int requestCode, String operator, String circle, String mobileNo, String categoryCode, String planType) {
        Map<String, Object> body = body();
        body.put("Operator", operator);
        body.put("Circle", circle);
        body.put("MobileNo", mobileNo);
        body.put("CategoryCode", categoryCode);
        body.put("PlanType", planType);
        post(requestCode, URLs.GET_BROWSE_PLANS, null, body);
    }

    /** POST URLs.GET_DEPARTMENT_LIST body {KCode, SessionId}. */
    public void getDepartmentList(int requestCode) {
        Map<String, Object> body = body();
        post(requestCode, URLs.GET_DEPARTMENT_LIST, null, body);
    }

    /** POST URLs.GET_PROBLEM_LIST body {KCode, SessionId, DepartmentId}. */
    public void getProblemList(int requestCode, String departmentId) {
        Map<String, Object> body = body();
        body.put("DepartmentId", departmentId);
        post(requestCode, URLs.GET_PROBLEM_LIST, null, body);
    }

    /** POST URLs.RAISE_COMPLAIN body {KCode, SessionId, DepartmentId, ProblemId, Comment}. */
    public void sendComplain(int requestCode, String departmentId, String problemId, String comment) {
        Map<String, Object> body = body();
        body.put("DepartmentId", departmentId);
        body.put("ProblemId", problemId);
        body.put("Comment", comment);
        post(requestCode, URLs.RAISE_COMPLAIN, null, body);
    }

    /** POST URLs.GET_COMPLAIN_LIST body {KCode, SessionId}. */
    public void getComplainList(int requestCode) {
        Map<String, Object> body = body();
        post(requestCode, URLs.GET_COMPLAIN_LIST, null, body);
    }

    /** POST URLs.GET_COMPLAIN_CONVERSATION body {KCode, SessionId, TicketId}. */
    public void getComplainConversation(int requestCode, String ticketId) {
        Map<String, Object> body = body();
        body.put("TicketId", ticketId);
        post(requestCode, URLs.GET_COMPLAIN_CONVERSATION, null, body);
    }

    /** POST URLs.RAISE_COMP_BY_TOP_10_TRANS body {KCode, SessionId, RechargeDetailId, Comment}. */
    public void raiseComplainByTop10Transactions(int requestCode, String rechargeDetailId, String comment) {
        Map<String, Object> body = body();
        body.put("RechargeDetailId", rechargeDetailId);
        body.put("Comment", comment);
        post(requestCode, URLs.RAISE_COMP_BY_TOP_10_TRANS, null, body);
    }


    // ---- Bus (busapi) ----

    /** POST URLs.BUS_GET_CITY_SOURCE body {KCode, SessionId}. */
    public void getSourceCityList(int requestCode) {
        Map<String, Object> body = body();
        post(requestCode, URLs.BUS_GET_CITY_SOURCE, null, body);
    }

    /** POST URLs.BUS_SEARCH body {KCode, SessionId, SourceCityId, DestinationCityId, JourneyDate}. */
    public void searchBus(int requestCode, String sourceCityId, String destinationCityId, String journeyDate) {
        // Search and filter share busTripBody, so both send identical trip keys for the same trip.
        post(requestCode, URLs.BUS_SEARCH, null, busTripBody(sourceCityId, destinationCityId, journeyDate));
    }

    /** POST URLs.BUS_FILTER_DATA body {KCode, SessionId, SourceCityId, DestinationCityId, JourneyDate}. */
    public void getBusFilterData(int requestCode, String sourceCityId, String destinationCityId, String journeyDate) {
        post(requestCode, URLs.BUS_FILTER_DATA, null, busTripBody(sourceCityId, destinationCityId, journeyDate));
    }

    private Map<String, Object> busTripBody(String sourceCityId, String destinationCityId, String journeyDate) {
        Map<String, Object> body = body();
        body.put("SourceCityId", sourceCityId);
        body.put("DestinationCityId", destinationCityId);
        body.put("JourneyDate", journeyDate);
        return body;
    }

    /** POST URLs.BUS_GET_SEAT_LAYOUT body {KCode, SessionId, TripId, JourneyDate}. */
    public void getBusSeatLayout(int requestCode, String tripId, String journeyDate) {
        Map<String, Object> body = body();
        body.put("TripId", tripId);
        body.put("JourneyDate", journeyDate);
        post(requestCode, URLs.BUS_GET_SEAT_LAYOUT, null, body);
    }

    /** POST URLs.BUS_GET_CITY_DESTINATION body {KCode, SessionId, SourceCityId}. */
    public void getDestinationCityList(int requestCode, String sourceCityId) {
        Map<String, Object> body = body();
        body.put("SourceCityId", sourceCityId);
        post(requestCode, URLs.BUS_GET_CITY_DESTINATION, null, body);
    }

    /** POST URLs.BUS_BOOK_TICKET body {KCode, SessionId, TripId, SourceCityId, DestinationCityId, JourneyDate, BoardingPointId, BoardingTime, Travels, BusType, SourceCity, DestinationCity, DroppingPointId, DroppingTime, OperatorId, Email, MobileNo, Address, IdProofType, IdProofNo, Passengers}. */
    public void BookBusTicket(int requestCode, String tripId, String sourceCityId, String destinationCityId, String journeyDate, String boardingPointId, String boardingTime, String travels, String busType, String sourceCity, String destinationCity, String droppingPointId, String droppingTime, String operatorId, String email, String mobileNo, String address, String idProofType, String idProofNo, List<?> passengers) {
        Map<String, Object> body = body();
        body.put("TripId", tripId);
        body.put("SourceCityId", sourceCityId);
        body.put("DestinationCityId", destinationCityId);
        body.put("JourneyDate", journeyDate);
        body.put("BoardingPointId", boardingPointId);
        body.put("BoardingTime", boardingTime);
        body.put("Travels", travels);
        body.put("BusType", busType);
        body.put("SourceCity", sourceCity);
        body.put("DestinationCity", destinationCity);
        body.put("DroppingPointId", droppingPointId);
        body.put("DroppingTime", droppingTime);
        body.put("OperatorId", operatorId);
        body.put("Email", email);
        body.put("MobileNo", mobileNo);
        body.put("Address", address);
        body.put("IdProofType", idProofType);
        body.put("IdProofNo", idProofNo);
        body.put("Passengers", passengers);
        post(requestCode, URLs.BUS_BOOK_TICKET, null, body);
    }

    /** POST URLs.BUS_CANCELLATION_REQUEST_DATA body {KCode, SessionId, Pnr, Tin}. */
    public void getBusCancellationRequestData(int requestCode, String pnr, String tin) {
        Map<String, Object> body = body();
        body.put("Pnr", pnr);
        body.put("Tin", tin);
        post(requestCode, URLs.BUS_CANCELLATION_REQUEST_DATA, null, body);
    }

    /** POST URLs.BUS_PROCESS_CANCEL_TICKET body {KCode, SessionId, Pnr, Tin, Seats}. */
    public void processCancelTicketData(int requestCode, String pnr, String tin, String seats) {
        Map<String, Object> body = body();
        body.put("Pnr", pnr);
        body.put("Tin", tin);
        body.put("Seats", seats);
        post(requestCode, URLs.BUS_PROCESS_CANCEL_TICKET, null, body);
    }


    // ---- Hotel (hotel.svc) ----

    /** POST URLs.GET_HOTEL_TOKEN body {KCode, SessionId}. */
    public void getHotelToken(int requestCode) {
        Map<String, Object> body = body();
        // The hotel token is not kept in TOKENS. Callers pass it back as TokenId in later hotel
        // bodies, and hotel requests carry no Authorization header.
        post(requestCode, URLs.GET_HOTEL_TOKEN, null, body);
    }

    /** POST URLs.GET_COUNTRY_LIST body {KCode, SessionId, TokenId}. */
    public void getHotelCountryList(int requestCode, String tokenId) {
        Map<String, Object> body = body();
        body.put("TokenId", tokenId);
        post(requestCode, URLs.GET_COUNTRY_LIST, null, body);
    }

    /** POST URLs.GET_DESTINATION_CITY_LIST body {KCode, SessionId, TokenId, CountryCode}. */
    public void getHotelCityList(int requestCode, String tokenId, String countryCode) {
        Map<String, Object> body = body();
        body.put("TokenId", tokenId);
        body.put("CountryCode", countryCode);
        post(requestCode, URLs.GET_DESTINATION_CITY_LIST, null, body);
    }

    /** POST URLs.HOTEL_COMMISSION body {KCode, SessionId}. */
    public void getHotelCommissionMarkup(int requestCode) {
        Map<String, Object> body = body();
        post(requestCode, URLs.HOTEL_COMMISSION, null, body);
    }

    /** POST URLs.HOTEL_SEARCH body {KCode, SessionId, TokenId, CountryCode, CityId, CheckInDate, Nights, Rooms, Pax}. */
    public void hotelSearch(int requestCode, String tokenId, String countryCode, String cityId, String checkInDate, String nights, String rooms, String pax) {
        Map<String, Object> body = body();
        body.put("TokenId", tokenId);
        body.put("CountryCode", countryCode);
        body.put("CityId", cityId);
        body.put("CheckInDate", checkInDate);
        body.put("Nights", nights);
        body.put("Rooms", rooms);
        body.put("Pax", pax);
        post(requestCode, URLs.HOTEL_SEARCH, null, body);
    }

    /** POST (IsHotelInfo ? URLs.HOTEL_DETAILS : URLs.HOTEL_ROOM_DETAILS) body {KCode, SessionId, TokenId, HotelCode, ResultIndex, TraceId, IsHotelInfo}. */
    public void hotelDetails(int requestCode, String tokenId, String hotelCode, String resultIndex, String traceId, boolean isHotelInfo) {
        Map<String, Object> body = body();
        body.put("TokenId", tokenId);
        body.put("HotelCode", hotelCode);
        body.put("ResultIndex", resultIndex);
        body.put("TraceId", traceId);
        body.put("IsHotelInfo", isHotelInfo);
        // IsHotelInfo both picks the address and is sent in the body, so each address always
        // receives its matching flag.
        post(requestCode, (isHotelInfo ? URLs.HOTEL_DETAILS : URLs.HOTEL_ROOM_DETAILS), null, body);
    }

    /** POST URLs.HOTEL_BLOCK_ROOM body {KCode, SessionId, TokenId, HotelCode, ResultIndex, TraceId, RoomIndex}. */
    public void hotelBlockRoom(int requestCode, String tokenId, String hotelCode, String resultIndex, String traceId, String roomIndex) {
        Map<String, Object> body = body();
        body.put("TokenId", tokenId);
        body.put("HotelCode", hotelCode);
        body.put("ResultIndex", resultIndex);
        body.put("TraceId", traceId);
        body.put("RoomIndex", roomIndex);
        post(requestCode, URLs.HOTEL_BLOCK_ROOM, null, body);
    }

    /** POST URLs.HOTEL_BOOK_ROOM body {KCode, SessionId, TokenId, HotelCode, ResultIndex, TraceId, RoomIndex, Email, MobileNo, Address, City, PinCode, State, CountryCode, IPAddress, Guests}. */
    public void BookHotelRoom(int requestCode, String tokenId, String hotelCode, String resultIndex, String traceId, String roomIndex, String email, String mobileNo, String address, String city, String pinCode, String state, String countryCode, String ipAddress, List<?> guests) {
        Map<String, Object> body = body();
        body.put("TokenId", tokenId);
        body.put("HotelCode", hotelCode);
        body.put("ResultIndex", resultIndex);
        body.put("TraceId", traceId);
        body.put("RoomIndex", roomIndex);
        body.put("Email", email);
        body.put("MobileNo", mobileNo);
        body.put("Address", address);
        body.put("City", city);
        body.put("PinCode", pinCode);
        body.put("State", state);
        body.put("CountryCode", countryCode);
        body.put("IPAddress", ipAddress);
        body.put("Guests", guests);
        post(requestCode, URLs.HOTEL_BOOK_ROOM, null, body);
    }

    /** POST URLs.PROCESS_CANCEL_HOTEL body {KCode, SessionId, ConfirmationNo, BookingId, Remarks}. */
    public void processCancelHotelData(int requestCode, String confirmationNo, String bookingId, String remarks) {
        Map<String, Object> body = body();
        body.put("ConfirmationNo", confirmationNo);
        body.put("BookingId", bookingId);
        body.put("Remarks", remarks);
        post(requestCode, URLs.PROCESS_CANCEL_HOTEL, null, body);
    }


    // ---- AEPS FingPay; screens of com.obvoria.aadharpay reach the Aadhar Pay host instead ----

    /** POST (aadharPay() ? URLs.GET_AADHARPAY_SEND_AUTO_ONBOARD_DATA : URLs.GET_AEPS_FINGPAY_SEND_AUTO_ONBOARD_DATA) body {KCode, SessionId, AadharNo, Latitude, Longitude}. Token: AEPS FingPay (Aadhar Pay for com.obvoria.aadharpay screens). */
    public void GetAEPSFingPaySendOnBoardData(int requestCode, String aadharNo, double latitude, double longitude) {
        Map<String, Object> body = body();
        body.put("AadharNo", aadharNo);
        body.put("Latitude", latitude);
        body.put("Longitude", longitude);
        // aadharPay() is read for the address and again in aepsTokenUrl(). Both read the same
        // context, so address and token always belong to the same family.
        post(requestCode, (aadharPay() ? URLs.GET_AADHARPAY_SEND_AUTO_ONBOARD_DATA : URLs.GET_AEPS_FINGPAY_SEND_AUTO_ONBOARD_DATA), aepsTokenUrl(), body);
    }

    /** POST (aadharPay() ? URLs.GET_AADHARPAY_FOR_EKYC : URLs.GET_AEPS_FINGPAY_FOR_EKYC) body {KCode, SessionId, AadharNo, MobileNo, PanNo, Latitude, Longitude}. Token: AEPS FingPay (Aadhar Pay for com.obvoria.aadharpay screens). */
    public void getAEPSFingPayOTPForEKYC(int requestCode, String aadharNo, String mobileNo, String panNo, double latitude, double longitude) {
        Map<String, Object> body = body();
        body.put("AadharNo", aadharNo);
        body.put("MobileNo", mobileNo);
        body.put("PanNo", panNo);
        body.put("Latitude", latitude);
        body.put("Longitude", longitude);
        post(requestCode, (aadharPay() ? URLs.GET_AADHARPAY_FOR_EKYC : URLs.GET_AEPS_FINGPAY_FOR_EKYC), aepsTokenUrl(), body);
    }

    /** POST (aadharPay() ? URLs.GET_AADHARPAY_RESEND_OTP : URLs.GET_AEPS_FINGPAY_RESEND_OTP) body {KCode, SessionId, PrimaryKeyId, EncodeFPTxnId}. Token: AEPS FingPay (Aadhar Pay for com.obvoria.aadharpay screens). */
    public void getAEPSFingPayReSendOTP(int requestCode, String primaryKeyId, String encodeFPTxnId) {
        Map<String, Object> body = body();
        body.put("PrimaryKeyId", primaryKeyId);
        body.put("EncodeFPTxnId", encodeFPTxnId);
        post(requestCode, (aadharPay() ? URLs.GET_AADHARPAY_RESEND_OTP : URLs.GET_AEPS_FINGPAY_RESEND_OTP), aepsTokenUrl(), body);
    }

    /** POST (aadharPay() ? URLs.GET_AADHARPAY_VERIFY_OTP : URLs.GET_AEPS_FINGPAY_VERIFY_OTP) body {KCode, SessionId, PrimaryKeyId, EncodeFPTxnId, Otp}. Token: AEPS FingPay (Aadhar Pay for com.obvoria.aadharpay screens). */
    public void getAEPSFingPayVerifyOTP(int requestCode, String primaryKeyId, String encodeFPTxnId, String otp) {
        Map<String, Object> body = body();
        body.put("PrimaryKeyId", primaryKeyId);
        body.put("EncodeFPTxnId", encodeFPTxnId);
        body.put("Otp", otp);
        post(requestCode, (aadharPay() ? URLs.GET_AADHARPAY_VERIFY_OTP : URLs.GET_AEPS_FINGPAY_VERIFY_OTP), aepsTokenUrl(), body);
    }

    /** POST (aadharPay() ? URLs.SEND_AADHARPAY_EKYC_DATA : URLs.SEND_AEPS_FINGPAY_EKYC_DATA) body {KCode, SessionId, AadharNo, PrimaryKeyId, EncodeFPTxnId, PidData}. Token: AEPS FingPay (Aadhar Pay for com.obvoria.aadharpay screens). */
    public void sendAEPSFingPayEKYCData(int requestCode, String aadharNo, String primaryKeyId, String encodeFPTxnId, String pidData) {
        Map<String, Object> body = body();
        body.put("AadharNo", aadharNo);
        body.put("PrimaryKeyId", primaryKeyId);
        body.put("EncodeFPTxnId", encodeFPTxnId);
        body.put("PidData", pidData);
        post(requestCode, (aadharPay() ? URLs.SEND_AADHARPAY_EKYC_DATA : URLs.SEND_AEPS_FINGPAY_EKYC_DATA), aepsTokenUrl(), body);
    }

    /** POST (aadharPay() ? URLs.GET_AADHARPAY_TRANS_HISTORY : URLs.GET_AEPS_FINGPAY_TRANS_HISTORY) body {KCode, SessionId, TransactionId, MobileNo, FromDate, ToDate, SearchType, IsMobileSearch}. Token: AEPS FingPay (Aadhar Pay for com.obvoria.aadharpay screens). */
    public void getAEPSFingPayTransHistory(int requestCode, String transactionId, String mobileNo, String fromDate, String toDate, String searchType, boolean isMobileSearch) {
        Map<String, Object> body = body();
        body.put("TransactionId", transactionId);
        body.put("MobileNo", mobileNo);
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);
        body.put("SearchType", searchType);
        body.put("IsMobileSearch", isMobileSearch);
        post(requestCode, (aadharPay() ? URLs.GET_AADHARPAY_TRANS_HISTORY : URLs.GET_AEPS_FINGPAY_TRANS_HISTORY), aepsTokenUrl(), body);
    }

    /** POST (aadharPay() ? URLs.GET_AADHARPAY_EKYC_STATUS : URLs.GET_AEPS_FINGPAY_EKYC_STATUS) body {KCode, SessionId} -> AEPSEKYCStatusResp. Token: AEPS FingPay (Aadhar Pay for com.obvoria.aadharpay screens). */
    public void getAEPSFingPayEKYCStatus(int requestCode) {
        post(requestCode, (aadharPay() ? URLs.GET_AADHARPAY_EKYC_STATUS : URLs.GET_AEPS_FINGPAY_EKYC_STATUS), aepsTokenUrl(), body());
    }

    /** POST (aadharPay() ? URLs.GET_AADHARPAY_2FA_STATUS : URLs.GET_AEPS_FINGPAY_2FA_STATUS) body {KCode, SessionId} -> {"Response":[{ResponseCode, ResponseMessage, IsTwoFactorDone}]}. Token: AEPS FingPay (Aadhar Pay for com.obvoria.aadharpay screens). */
    public void getAEPSFingPay2FAStatus(int requestCode) {
        post(requestCode, (aadharPay() ? URLs.GET_AADHARPAY_2FA_STATUS : URLs.GET_AEPS_FINGPAY_2FA_STATUS), aepsTokenUrl(), body());
    }

    /** POST (aadharPay() ? URLs.GET_AADHARPAY_SEND_2FA_DATA : URLs.GET_AEPS_FINGPAY_SEND_2FA_DATA) body {KCode, SessionId, AadharNo, PidData}. Token: AEPS FingPay (Aadhar Pay for com.obvoria.aadharpay screens). */
    public void sendAEPSFingPay2FAData(int requestCode, String aadharNo, String pidData) {
        Map<String, Object> body = body();
        body.put("AadharNo", aadharNo);
        body.put("PidData", pidData);
        post(requestCode, (aadharPay() ? URLs.GET_AADHARPAY_SEND_2FA_DATA : URLs.GET_AEPS_FINGPAY_SEND_2FA_DATA), aepsTokenUrl(), body);
    }

    /** POST (aadharPay() ? URLs.GET_AADHARPAY_BANK_LIST : URLs.GET_AEPS_FINGPAY_BANK_LIST) body {KCode, SessionId} -> AEPSBankListResp. Token: AEPS FingPay (Aadhar Pay for com.obvoria.aadharpay screens). */
    public void getAEPSFingPayBankList(int requestCode) {
        post(requestCode, (aadharPay() ? URLs.GET_AADHARPAY_BANK_LIST : URLs.GET_AEPS_FINGPAY_BANK_LIST), aepsTokenUrl(), body());
    }

    /** POST URLs.GET_AEPS_FINGPAY_BAL_ENQUIRY body {KCode, SessionId, AadharNo, MobileNo, BankId, PidData} -> AEPSBalEnqWithdrawalResp. Token: AEPS FingPay. */
    public void getAEPSFingPayBalanceEnquiry(int requestCode, String aadharNo, String mobileNo, String bankId, String pidData) {
        // Fixed to URLs.GET_AEPS_FINGPAY_BAL_ENQUIRY and its token even when aadharPay() is true.
        post(requestCode, URLs.GET_AEPS_FINGPAY_BAL_ENQUIRY, URLs.GET_AEPS_FINGPAY_TOKEN, aepsTransBody(aadharNo, mobileNo, bankId, null, pidData));
    }

    /** POST (aadharPay() ? URLs.GET_AADHARPAY_WITHDRAWAL : URLs.GET_AEPS_FINGPAY_WITHDRAWAL) body {KCode, SessionId, AadharNo, MobileNo, BankId, Amount, PidData} -> AEPSBalEnqWithdrawalResp. Token: AEPS FingPay (Aadhar Pay for com.obvoria.aadharpay screens). */
    public void getAEPSFingPayWithdrawal(int requestCode, String aadharNo, String mobileNo, String bankId, String amount, String pidData) {
        post(requestCode, (aadharPay() ? URLs.GET_AADHARPAY_WITHDRAWAL : URLs.GET_AEPS_FINGPAY_WITHDRAWAL), aepsTokenUrl(), aepsTransBody(aadharNo, mobileNo, bankId, amount, pidData));
    }

    /** POST URLs.GET_AEPS_FINGPAY_MINI_STATEMENT body {KCode, SessionId, AadharNo, MobileNo, BankId, PidData} -> AEPSBalEnqWithdrawalResp + "MiniStatement":[AEPSMiniStatementInfo]. Token: AEPS FingPay. */
    public void getAEPSFingPayMiniStatement(int requestCode, String aadharNo, String mobileNo, String bankId, String pidData) {
        // Like the balance enquiry, this takes no aadharPay() switch.
        post(requestCode, URLs.GET_AEPS_FINGPAY_MINI_STATEMENT, URLs.GET_AEPS_FINGPAY_TOKEN, aepsTransBody(aadharNo, mobileNo, bankId, null, pidData));
    }

    /** The body of an AEPS customer transaction (FingPay, Aadhar Pay, NSDL); Amount only when given. */
    private Map<String, Object> aepsTransBody(String aadharNo, String mobileNo, String bankId, String amount, String pidData) {
        // Key order is KCode, SessionId, AadharNo, MobileNo, BankId, Amount, PidData. A null
        // amount leaves the key out rather than sending null.
        Map<String, Object> body = body();
        body.put("AadharNo", aadharNo);
        body.put("MobileNo", mobileNo);
        body.put("BankId", bankId);
        if (amount != null) {
            body.put("Amount", amount);
        }
        body.put("PidData", pidData);
        return body;
    }


    // ---- AEPS NSDL ----

    /** POST URLs.GET_AEPS_NSDL_2FA_STATUS body {KCode, SessionId} -> AEPSNSDL2FAStatusResp. Token: URLs.GET_AEPS_NSDL_TOKEN. */
    public void getAEPSNSDL2FAStatus(int requestCode) {
        // Every call in this section uses URLs.GET_AEPS_NSDL_TOKEN whatever the context.
        post(requestCode, URLs.GET_AEPS_NSDL_2FA_STATUS, URLs.GET_AEPS_NSDL_TOKEN, body());
    }

    /** POST URLs.GET_AEPS_NSDL_SEND_2FA body {KCode, SessionId, AadharNo, MobileNo, PidData} -> AEPSNSDLCommonResp. Token: URLs.GET_AEPS_NSDL_TOKEN. */
    public void sendAEPSNSDL2FA(int requestCode, String aadharNo, String mobileNo, String pidData) {
        Map<String, Object> body = body();
        body.put("AadharNo", aadharNo);
        body.put("MobileNo", mobileNo);
        body.put("PidData", pidData);
        post(requestCode, URLs.GET_AEPS_NSDL_SEND_2FA, URLs.GET_AEPS_NSDL_TOKEN, body);
    }

    /** POST URLs.GET_AEPS_NSDL_BANK_LIST body {KCode, SessionId} -> AEPSNSDLBankListResp. Token: URLs.GET_AEPS_NSDL_TOKEN. */
    public void getAEPSNSDLBankList(int requestCode) {
        post(requestCode, URLs.GET_AEPS_NSDL_BANK_LIST, URLs.GET_AEPS_NSDL_TOKEN, body());
    }

    /** POST URLs.GET_AEPS_NSDL_BALANCE_ENQUIRY body {KCode, SessionId, AadharNo, MobileNo, BankId, PidData} -> AEPSNSDLTransResp. Token: URLs.GET_AEPS_NSDL_TOKEN. */
    public void getAEPSNSDLBalanceEnquiry(int requestCode, String aadharNo, String mobileNo, String bankId, String pidData) {
        post(requestCode, URLs.GET_AEPS_NSDL_BALANCE_ENQUIRY, URLs.GET_AEPS_NSDL_TOKEN, aepsTransBody(aadharNo, mobileNo, bankId, null, pidData));
    }

    /** POST URLs.GET_AEPS_NSDL_MINI_STATEMENT body {KCode, SessionId, AadharNo, MobileNo, BankId, PidData} -> AEPSNSDLTransResp. Token: URLs.GET_AEPS_NSDL_TOKEN. */
    public void getAEPSNSDLMiniStatement(int requestCode, String aadharNo, String mobileNo, String bankId, String pidData) {
        post(requestCode, URLs.GET_AEPS_NSDL_MINI_STATEMENT, URLs.GET_AEPS_NSDL_TOKEN, aepsTransBody(aadharNo, mobileNo, bankId, null, pidData));
    }

    /** POST URLs.GET_AEPS_NSDL_CASH_WITHDRAWAL body {KCode, SessionId, AadharNo, MobileNo, BankId, Amount, PidData} -> AEPSNSDLTransResp. Token: URLs.GET_AEPS_NSDL_TOKEN. */
    public void getAEPSNSDLCashWithdrawal(int requestCode, String aadharNo, String mobileNo, String bankId, String amount, String pidData) {
        post(requestCode, URLs.GET_AEPS_NSDL_CASH_WITHDRAWAL, URLs.GET_AEPS_NSDL_TOKEN, aepsTransBody(aadharNo, mobileNo, bankId, amount, pidData));
    }

    /** POST URLs.GET_AEPS_NSDL_AGENT_REGISTER body {KCode, SessionId, AadharNo}. Token: URLs.GET_AEPS_NSDL_TOKEN. */
    public void getAEPSNSDLAgentRegister(int requestCode, String aadharNo) {
        Map<String, Object> body = body();
        body.put("AadharNo", aadharNo);
        post(requestCode, URLs.GET_AEPS_NSDL_AGENT_REGISTER, URLs.GET_AEPS_NSDL_TOKEN, body);
    }

    /** POST URLs.GET_AEPS_NSDL_TRANS_HISTORY body {KCode, SessionId, TransactionId, MobileNo, FromDate, ToDate, SearchType, IsMobileSearch}. Token: URLs.GET_AEPS_NSDL_TOKEN. */
    public void getAEPSNSDLTransHistory(int requestCode, String transactionId, String mobileNo, String fromDate, String toDate, String searchType, boolean isMobileSearch) {
        Map<String, Object> body = body();
        body.put("TransactionId", transactionId);
        body.put("MobileNo", mobileNo);
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);
        body.put("SearchType", searchType);
        body.put("IsMobileSearch", isMobileSearch);
        post(requestCode, URLs.GET_AEPS_NSDL_TRANS_HISTORY, URLs.GET_AEPS_NSDL_TOKEN, body);
    }


    // ---- Cash deposit ICICI, CMS Uber, Razorpay ----

    /** POST URLs.GET_CDI_TRANS_HISTORY body {KCode, SessionId, TransactionId, MobileNo, FromDate, ToDate, SearchType}. Token: URLs.GET_CDI_TOKEN. */
    public void getCDITransactionHistory(int requestCode, String transactionId, String mobileNo, String fromDate, String toDate, String searchType) {
        Map<String, Object> body = body();
        body.put("TransactionId", transactionId);
        body.put("MobileNo", mobileNo);
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);
        body.put("SearchType", searchType);
        post(requestCode, URLs.GET_CDI_TRANS_HISTORY, URLs.GET_CDI_TOKEN, body);
    }

    /** POST URLs.GET_CMS_UBER_TRANS_HISTORY body {KCode, SessionId, TransactionId, FromDate, ToDate, SearchType, IsMobileSearch}. Token: URLs.GET_CMS_UBER_TOKEN. */
    public void getCMSUberTransHistory(int requestCode, String transactionId, String fromDate, String toDate, String searchType, boolean isMobileSearch) {
        Map<String, Object> body = body();
        body.put("TransactionId", transactionId);
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);
        body.put("SearchType", searchType);
        body.put("IsMobileSearch", isMobileSearch);
        post(requestCode, URLs.GET_CMS_UBER_TRANS_HISTORY, URLs.GET_CMS_UBER_TOKEN, body);
    }

    /** POST URLs.GET_RAZORPAY_TRANS_HISTORY body {KCode, SessionId, TransactionId, FromDate, ToDate, SearchType}. Token: URLs.GET_RAZORPAY_TOKEN. */
    public void getRazorpayTransHistory(int requestCode, String transactionId, String fromDate, String toDate, String searchType) {
        Map<String, Object> body = body();
        body.put("TransactionId", transactionId);
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);
        body.put("SearchType", searchType);
        post(requestCode, URLs.GET_RAZORPAY_TRANS_HISTORY, URLs.GET_RAZORPAY_TOKEN, body);
    }


    // ---- Micro-ATM YB (mapping keys on mobileappapi) and ICICI ----

    /** POST URLs.GET_MAPPING_KEYS_MATM_YB body {KCode, SessionId, UUID, Checksum}. */
    public void getMappingKeyMATMYBAPICall(int requestCode, String kCode, String uuid, String checksum) {
        Map<String, Object> body = body();
        // Replaces the stored KCode in its first position, so the KCode sent is this argument even
        // when it differs from the signed-in one.
        body.put("KCode", kCode);
        body.put("UUID", uuid);
        body.put("Checksum", checksum);
        post(requestCode, URLs.GET_MAPPING_KEYS_MATM_YB, null, body);
    }

    /** POST URLs.GET_MATM_YB_GET_REFERENCE_NO body {KCode, SessionId, IsWithdrawal, Amount}. Token: URLs.GET_MATM_YB_TOKEN. */
    public void getMATMYBReferenceNumber(int requestCode, boolean isWithdrawal, String amount) {
        Map<String, Object> body = body();
        // Goes as a JSON boolean, next to Amount as a string.
        body.put("IsWithdrawal", isWithdrawal);
        body.put("Amount", amount);
        post(requestCode, URLs.GET_MATM_YB_GET_REFERENCE_NO, URLs.GET_MATM_YB_TOKEN, body);
    }

    /** POST URLs.UPDATE_MATM_YB_TARNS_DATA body {KCode, SessionId, MerchantRefNo, Amount, TransactionStatus, BankResponseCode, BankResponseMessage, CurrentBalance, CardHolderName, CardNumber, CardType, RRN, TransactionDateTime}. Token: URLs.GET_MATM_YB_TOKEN. */
    public void updateMATMYBTransactionData(int requestCode, String merchantRefNo, String amount, String transactionStatus, String bankResponseCode, String bankResponseMessage, String currentBalance, String cardHolderName, String cardNumber, String cardType, String rrn, String transactionDateTime) {
        Map<String, Object> body = body();
        body.put("MerchantRefNo", merchantRefNo);
        body.put("Amount", amount);
        body.put("TransactionStatus", transactionStatus);
        body.put("BankResponseCode", bankResponseCode);
        body.put("BankResponseMessage", bankResponseMessage);
        body.put("CurrentBalance", currentBalance);
        body.put("CardHolderName", cardHolderName);
        body.put("CardNumber", cardNumber);
        body.put("CardType", cardType);
        body.put("RRN", rrn);
        body.put("TransactionDateTime", transactionDateTime);
        post(requestCode, URLs.UPDATE_MATM_YB_TARNS_DATA, URLs.GET_MATM_YB_TOKEN, body);
    }

    /** POST URLs.GET_MATM_YB_TRANS_HISTORY body {KCode, SessionId, TransactionId, MobileNo, FromDate, ToDate, SearchType}. Token: URLs.GET_MATM_YB_TOKEN. */
    public void MATMYBTransHistory(int requestCode, String transactionId, String mobileNo, String fromDate, String toDate, String searchType) {
        Map<String, Object> body = body();
        body.put("TransactionId", transactionId);
        body.put("MobileNo", mobileNo);
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);
        body.put("SearchType", searchType);
        post(requestCode, URLs.GET_MATM_YB_TRANS_HISTORY, URLs.GET_MATM_YB_TOKEN, body);
    }

    /** POST URLs.GET_MATM_ICICI_FINGPAY_TOKEN body {KCode, SessionId}: the token the MATM ICICI screen needs before it opens. */
    public void getMATMICICIToken(int requestCode) {
        Map<String, String> tokenBody = new LinkedHashMap<>();
        // The token reply reaches the listener as an ordinary success and is not stored in TOKENS.
        // The calls below therefore fetch their own token the first time they run.
        tokenBody.put("KCode", orEmpty(PreferenceManager.getKCode()));
        tokenBody.put("SessionId", orEmpty(PreferenceManager.getSessionId()));
        // Sent without Authorization and without a 401 retry, like any post with no token address.
        enqueue(requestCode, api().getTokenAPIS(URLs.GET_MATM_ICICI_FINGPAY_TOKEN, appVersion(), tokenBody), null);
    }

    /** POST URLs.GET_MATM_ICICI_FINGPAY_GET_REFERENCE_NO body {KCode, SessionId, IsWithdrawal, Amount, MobileNo}. Token: URLs.GET_MATM_ICICI_FINGPAY_TOKEN. */
    public void getMATMICICIReferenceNumber(int requestCode, boolean isWithdrawal, String amount, String mobileNo) {
        Map<String, Object> body = body();
        body.put("IsWithdrawal", isWithdrawal);
        body.put("Amount", amount);
        body.put("MobileNo", mobileNo);
        post(requestCode, URLs.GET_MATM_ICICI_FINGPAY_GET_REFERENCE_NO, URLs.GET_MATM_ICICI_FINGPAY_TOKEN, body);
    }

    /** POST URLs.UPDATE_MATM_ICICI_FINGPAY_TARNS_DATA body {KCode, SessionId, TransactionId, Amount, Status, Message, BalanceAmount, BankName, CardName, CardType, RRN, TransactionDate, TerminalId}. Token: URLs.GET_MATM_ICICI_FINGPAY_TOKEN. */
    public void updateMATMICICITransactionData(int requestCode, String transactionId, String amount, boolean status, String message, String balanceAmount, String bankName, String cardName, String cardType, String rrn, String transactionDate, String terminalId) {
        Map<String, Object> body = body();
        body.put("TransactionId", transactionId);
        body.put("Amount", amount);
        // A boolean here, unlike the string TransactionStatus of updateMATMYBTransactionData.
        body.put("Status", status);
        body.put("Message", message);
        body.put("BalanceAmount", balanceAmount);
        body.put("BankName", bankName);
        body.put("CardName", cardName);
        body.put("CardType", cardType);
        body.put("RRN", rrn);
        body.put("TransactionDate", transactionDate);
        body.put("TerminalId", terminalId);
        post(requestCode, URLs.UPDATE_MATM_ICICI_FINGPAY_TARNS_DATA, URLs.GET_MATM_ICICI_FINGPAY_TOKEN, body);
    }

    /** POST URLs.GET_MATM_ICICI_FINGPAY_TRANS_HISTORY body {KCode, SessionId, TransactionId, MobileNo, FromDate, ToDate, SearchType}. Token: URLs.GET_MATM_ICICI_FINGPAY_TOKEN. */
    public void MATMICICITransHistory(int requestCode, String transactionId, String mobileNo, String fromDate, String toDate, String searchType) {
        Map<String, Object> body = body();
        body.put("TransactionId", transactionId);
        body.put("MobileNo", mobileNo);
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);
        body.put("SearchType", searchType);
        post(requestCode, URLs.GET_MATM_ICICI_FINGPAY_TRANS_HISTORY, URLs.GET_MATM_ICICI_FINGPAY_TOKEN, body);
    }

    /** POST URLs.GET_MATM_ICICI_FINGPAY_CHECK_STATUS body {KCode, SessionId, TransactionId}. Token: URLs.GET_MATM_ICICI_FINGPAY_TOKEN. */
    public void getStatusFromBankMATMICICI(int requestCode, String transactionId) {
        Map<String, Object> body = body();
        body.put("TransactionId", transactionId);
        post(requestCode, URLs.GET_MATM_ICICI_FINGPAY_CHECK_STATUS, URLs.GET_MATM_ICICI_FINGPAY_TOKEN, body);
    }


    // ---- DMT YB SOR and agent e-KYC ----

    /** POST URLs.GET_DMT_YB_SOR_LOGIN body {KCode, SessionId, MobileNo}. Token: URLs.GET_DMT_YB_SOR_TOKEN. */
    public void getDMTYBSORLogin(int requestCode, String mobileNo) {
        Map<String, Object> body = body();
        body.put("MobileNo", mobileNo);
        post(requestCode, URLs.GET_DMT_YB_SOR_LOGIN, URLs.GET_DMT_YB_SOR_TOKEN, body);
    }

    /** POST URLs.GET_DMT_YB_SOR_SEND_OTP body {KCode, SessionId, MobileNo}. Token: URLs.GET_DMT_YB_SOR_TOKEN. */
    public void getDMTYBSORSendOTP(int requestCode, String mobileNo) {
        Map<String, Object> body = body();
        body.put("MobileNo", mobileNo);
        post(requestCode, URLs.GET_DMT_YB_SOR_SEND_OTP, URLs.GET_DMT_YB_SOR_TOKEN, body);
    }

    /** POST URLs.GET_DMT_YB_SOR_SUBMIT_OTP body {KCode, SessionId, MobileNo, OtpToken, Otp}. Token: URLs.GET_DMT_YB_SOR_TOKEN. */
    public void getDMTYBSORSubmitOTP(int requestCode, String mobileNo, String otpToken, String otp) {
        Map<String, Object> body = body();
        body.put("MobileNo", mobileNo);
        body.put("OtpToken", otpToken);
        body.put("Otp", otp);
        post(requestCode, URLs.GET_DMT_YB_SOR_SUBMIT_OTP, URLs.GET_DMT_YB_SOR_TOKEN, body);
    }

    /** POST URLs.GET_DMT_YB_SOR_SUBMIT_MOBILE_VERIFICATION_TOKEN body {KCode, SessionId, SenderMobileNo, MobileVerificationToken}. Token: URLs.GET_DMT_YB_SOR_TOKEN. */
    public void getDMTYBSORSubmitMobileVerificationToken(int requestCode, String senderMobileNo, String mobileVerificationToken) {
        Map<String, Object> body = body();
        body.put("SenderMobileNo", senderMobileNo);
        body.put("MobileVerificationToken", mobileVerificationToken);
        post(requestCode, URLs.GET_DMT_YB_SOR_SUBMIT_MOBILE_VERIFICATION_TOKEN, URLs.GET_DMT_YB_SOR_TOKEN, body);
    }

    /** POST URLs.GET_DMT_YB_SOR_CUSTOMER_KYC body {KCode, SessionId, SenderMobileNo, KycToken, Wadh, AadharNo, PidData, KycType}. Token: URLs.GET_DMT_YB_SOR_TOKEN. */
    public void getDMTYBSORCustomerKYC(int requestCode, String senderMobileNo, String kycToken, String wadh, String aadharNo, String pidData, String kycType) {
        Map<String, Object> body = body();
        body.put("SenderMobileNo", senderMobileNo);
        body.put("KycToken", kycToken);
        body.put("Wadh", wadh);
        body.put("AadharNo", aadharNo);
        body.put("PidData", pidData);
        body.put("KycType", kycType);
        post(requestCode, URLs.GET_DMT_YB_SOR_CUSTOMER_KYC, URLs.GET_DMT_YB_SOR_TOKEN, body);
    }

    /** POST URLs.GET_DMT_YB_SOR_BENEFICIARY_LIST body {KCode, SessionId, SenderMobileNo}. Token: URLs.GET_DMT_YB_SOR_TOKEN. */
    public void getDMTYBSORBeneficiaryList(int requestCode, String senderMobileNo) {
        Map<String, Object> body = body();
        body.put("SenderMobileNo", senderMobileNo);
        post(requestCode, URLs.GET_DMT_YB_SOR_BENEFICIARY_LIST, URLs.GET_DMT_YB_SOR_TOKEN, body);
    }

    /** POST URLs.GET_DMT_YB_SOR_BANK_LIST body {KCode, SessionId}. Token: URLs.GET_DMT_YB_SOR_TOKEN. */
    public void getDMTYBSORBankList(int requestCode) {
        Map<String, Object> body = body();
        post(requestCode, URLs.GET_DMT_YB_SOR_BANK_LIST, URLs.GET_DMT_YB_SOR_TOKEN, body);
    }

    /** POST URLs.GET_DMT_YB_SOR_ADD_BENE_SUBMIT_OTP body {KCode, SessionId, Title, BeneName, SenderMobileNo, AccountNo, IFSCCode}. Token: URLs.GET_DMT_YB_SOR_TOKEN. */
    public void getDMTYBSORAddBeneficiarySubmitOTP(int requestCode, String title, String beneName, String senderMobileNo, String accountNo, String ifscCode) {
        Map<String, Object> body = body();
        body.put("Title", title);
        body.put("BeneName", beneName);
        body.put("SenderMobileNo", senderMobileNo);
        body.put("AccountNo", accountNo);
        body.put("IFSCCode", ifscCode);
        post(requestCode, URLs.GET_DMT_YB_SOR_ADD_BENE_SUBMIT_OTP, URLs.GET_DMT_YB_SOR_TOKEN, body);
    }

    /** POST URLs.GET_DMT_YB_SOR_BENE_ACTIVE_DEACTIVE body {KCode, SessionId, SenderMobileNo, AccountNo, IFSCCode, Action}. Token: URLs.GET_DMT_YB_SOR_TOKEN. */
    public void getDMTYBSORBeneficiaryActivationDeactivation(int requestCode, String senderMobileNo, String accountNo, String ifscCode, String action) {
        Map<String, Object> body = body();
        body.put("SenderMobileNo", senderMobileNo);
        body.put("AccountNo", accountNo);
        body.put("IFSCCode", ifscCode);
        body.put("Action", action);
        post(requestCode, URLs.GET_DMT_YB_SOR_BENE_ACTIVE_DEACTIVE, URLs.GET_DMT_YB_SOR_TOKEN, body);
    }

    /** POST URLs.GET_DMT_YB_SOR_VALIDATE_BENE_OTP body {KCode, SessionId, SenderMobileNo, AccountNo, IFSCCode, BeneName, BeneficiaryId, BeneMobileNo}. Token: URLs.GET_DMT_YB_SOR_TOKEN. */
    public void getDMTYBSORValidateBeneficiaryOTP(int requestCode, String senderMobileNo, String accountNo, String ifscCode, String beneName, String beneficiaryId, String beneMobileNo) {
        Map<String, Object> body = body();
        body.put("SenderMobileNo", senderMobileNo);
        body.put("AccountNo", accountNo);
        body.put("IFSCCode", ifscCode);
        body.put("BeneName", beneName);
        body.put("BeneficiaryId", beneficiaryId);
        body.put("BeneMobileNo", beneMobileNo);
        post(requestCode, URLs.GET_DMT_YB_SOR_VALIDATE_BENE_OTP, URLs.GET_DMT_YB_SOR_TOKEN, body);
    }

    /** POST URLs.GET_DMT_YB_SOR_VALIDATE_BENE_WITH_BANK body {KCode, SessionId, SenderMobileNo, AccountNo, IFSCCode, BeneName, BeneficiaryId, BeneMobileNo, TransactionId, OtpToken, Otp}. Token: URLs.GET_DMT_YB_SOR_TOKEN. */
    public void getDMTYBSORValidateBeneficiaryWithBank(int requestCode, String senderMobileNo, String accountNo, String ifscCode, String beneName, String beneficiaryId, String beneMobileNo, String transactionId, String otpToken, String otp) {
        Map<String, Object> body = body();
        body.put("SenderMobileNo", senderMobileNo);
        body.put("AccountNo", accountNo);
        body.put("IFSCCode", ifscCode);
        body.put("BeneName", beneName);
        body.put("BeneficiaryId", beneficiaryId);
        body.put("BeneMobileNo", beneMobileNo);
        body.put("TransactionId", transactionId);
        body.put("OtpToken", otpToken);
        body.put("Otp", otp);
        post(requestCode, URLs.GET_DMT_YB_SOR_VALIDATE_BENE_WITH_BANK, URLs.GET_DMT_YB_SOR_TOKEN, body);
    }

    /** POST URLs.GET_DMT_YB_SOR_FUND_TRANSFER_OTP body {KCode, SessionId, Amount, SenderMobileNo, AccountNo, IFSCCode, BeneMobileNo, BeneName, BeneficiaryId, PaymentMode}. Token: URLs.GET_DMT_YB_SOR_TOKEN. */
    public void getDMTYBSORFundTransferOTP(int requestCode, String amount, String senderMobileNo, String accountNo, String ifscCode, String beneMobileNo, String beneName, String beneficiaryId, String paymentMode) {
        Map<String, Object> body = body();
        body.put("Amount", amount);
        body.put("SenderMobileNo", senderMobileNo);
        body.put("AccountNo", accountNo);
        body.put("IFSCCode", ifscCode);
        body.put("BeneMobileNo", beneMobileNo);
        body.put("BeneName", beneName);
        body.put("BeneficiaryId", beneficiaryId);
        body.put("PaymentMode", paymentMode);
        post(requestCode, URLs.GET_DMT_YB_SOR_FUND_TRANSFER_OTP, URLs.GET_DMT_YB_SOR_TOKEN, body);
    }

    /** POST URLs.GET_DMT_YB_SOR_FUND_TRANSFER body {KCode, SessionId, Amount, SenderMobileNo, AccountNo, IFSCCode, BeneMobileNo, BeneName, BeneficiaryId, PaymentMode, TransactionId, OtpToken, Otp}. Token: URLs.GET_DMT_YB_SOR_TOKEN. */
    public void getDMTYBSORFundTransfer(int requestCode, String amount, String senderMobileNo, String accountNo, String ifscCode, String beneMobileNo, String beneName, String beneficiaryId, String paymentMode, String transactionId, String otpToken, String otp) {
        Map<String, Object> body = body();
        body.put("Amount", amount);
        body.put("SenderMobileNo", senderMobileNo);
        body.put("AccountNo", accountNo);
        body.put("IFSCCode", ifscCode);
        body.put("BeneMobileNo", beneMobileNo);
        body.put("BeneName", beneName);
        body.put("BeneficiaryId", beneficiaryId);
        body.put("PaymentMode", paymentMode);
        body.put("TransactionId", transactionId);
        body.put("OtpToken", otpToken);
        body.put("Otp", otp);
        post(requestCode, URLs.GET_DMT_YB_SOR_FUND_TRANSFER, URLs.GET_DMT_YB_SOR_TOKEN, body);
    }

    /** POST URLs.GET_DMT_YB_SOR_TRANS_HISTORY body {KCode, SessionId, TransactionId, MobileNo, FromDate, ToDate, SearchType}. Token: URLs.GET_DMT_YB_SOR_TOKEN. */
    public void getDMTYBSORTransHistory(int requestCode, String transactionId, String mobileNo, String fromDate, String toDate, String searchType) {
        Map<String, Object> body = body();
        body.put("TransactionId", transactionId);
        body.put("MobileNo", mobileNo);
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);
        body.put("SearchType", searchType);
        post(requestCode, URLs.GET_DMT_YB_SOR_TRANS_HISTORY, URLs.GET_DMT_YB_SOR_TOKEN, body);
    }

    /** POST URLs.GET_DMT_YB_SOR_UPDATE_TRANSACTION_STATUS body {KCode, SessionId, SenderMobileNo, ClientTransactionId}. Token: URLs.GET_DMT_YB_SOR_TOKEN. */
    public void getDMTYBSORUpdateTransactionStatus(int requestCode, String senderMobileNo, String clientTransactionId) {
        Map<String, Object> body = body();
        body.put("SenderMobileNo", senderMobileNo);
        body.put("ClientTransactionId", clientTransactionId);
        post(requestCode, URLs.GET_DMT_YB_SOR_UPDATE_TRANSACTION_STATUS, URLs.GET_DMT_YB_SOR_TOKEN, body);
    }

    /** POST URLs.GET_DMT_YB_SOR_GENERATE_REFUND_OTP body {KCode, SessionId, SenderMobileNo, ClientTransactionId, ReceiptId}. Token: URLs.GET_DMT_YB_SOR_TOKEN. */
    public void getDMTYBSORGenerateRefundOTP(int requestCode, String senderMobileNo, String clientTransactionId, String receiptId) {
        Map<String, Object> body = body();
        body.put("SenderMobileNo", senderMobileNo);
        body.put("ClientTransactionId", clientTransactionId);
        body.put("ReceiptId", receiptId);
        post(requestCode, URLs.GET_DMT_YB_SOR_GENERATE_REFUND_OTP, URLs.GET_DMT_YB_SOR_TOKEN, body);
    }

    /** POST URLs.GET_DMT_YB_SOR_REFUND_VERIFY_OTP body {KCode, SessionId, SenderMobileNo, ClientTransactionId, ReceiptId, Otp}. Token: URLs.GET_DMT_YB_SOR_TOKEN. */
    public void getDMTYBSORRefundVerifyOTP(int requestCode, String senderMobileNo, String clientTransactionId, String receiptId, String otp) {
        Map<String, Object> body = body();
        body.put("SenderMobileNo", senderMobileNo);
        body.put("ClientTransactionId", clientTransactionId);
        body.put("ReceiptId", receiptId);
        body.put("Otp", otp);
        post(requestCode, URLs.GET_DMT_YB_SOR_REFUND_VERIFY_OTP, URLs.GET_DMT_YB_SOR_TOKEN, body);
    }

    /** POST URLs.GET_DMT_YB_SOR_AGENT_DETAIL body {KCode, SessionId}. Token: URLs.GET_DMT_YB_SOR_TOKEN. */
    public void getDMTYBSORAgentDetailForAutoFill(int requestCode) {
        Map<String, Object> body = body();
        post(requestCode, URLs.GET_DMT_YB_SOR_AGENT_DETAIL, URLs.GET_DMT_YB_SOR_TOKEN, body);
    }

    /** POST URLs.GET_DMT_YB_SOR_OTP_FOR_AGENT_KYC body {KCode, SessionId, AgentId, Name, MobileNo, DateOfBirth, ShopName, Email, Gender, PanNo}. Token: URLs.GET_DMT_YB_SOR_TOKEN. */
    public void getOTPForAgentKYCDMTYBSOR(int requestCode, String agentId, String name, String mobileNo, String dateOfBirth, String shopName, String email, String gender, String panNo) {
        Map<String, Object> body = body();
        body.put("AgentId", agentId);
        body.put("Name", name);
        body.put("MobileNo", mobileNo);
        body.put("DateOfBirth", dateOfBirth);
        body.put("ShopName", shopName);
        body.put("Email", email);
        body.put("Gender", gender);
        body.put("PanNo", panNo);
        post(requestCode, URLs.GET_DMT_YB_SOR_OTP_FOR_AGENT_KYC, URLs.GET_DMT_YB_SOR_TOKEN, body);
    }

    /** POST URLs.GET_DMT_YB_SOR_SUBMIT_OTP_FOR_AGENT body {KCode, SessionId, AgentId, MobileNo, OtpToken, Otp}. Token: URLs.GET_DMT_YB_SOR_TOKEN. */
    public void getSubmitOTPForAgentKYCDMTYBSOR(int requestCode, String agentId, String mobileNo, String otpToken, String otp) {
        Map<String, Object> body = body();
        body.put("AgentId", agentId);
        body.put("MobileNo", mobileNo);
        body.put("OtpToken", otpToken);
        body.put("Otp", otp);
        post(requestCode, URLs.GET_DMT_YB_SOR_SUBMIT_OTP_FOR_AGENT, URLs.GET_DMT_YB_SOR_TOKEN, body);
    }

    /** POST URLs.GET_DMT_YB_SOR_AGENT_EKYC_DATA body {KCode, SessionId, AgentId, DeviceName, PidData, AadharNo, KycToken, Wadh, MobileNo, Name, DateOfBirth, PanNo}. Token: URLs.GET_DMT_YB_SOR_TOKEN. */
    public void sendAgentKYCDataDMTYBSOR(int requestCode, String agentId, String deviceName, String pidData, String aadharNo, String kycToken, String wadh, String mobileNo, String name, String dateOfBirth, String panNo) {
        Map<String, Object> body = body();
        body.put("AgentId", agentId);
        body.put("DeviceName", deviceName);
        body.put("PidData", pidData);
        body.put("AadharNo", aadharNo);
        body.put("KycToken", kycToken);
        body.put("Wadh", wadh);
        body.put("MobileNo", mobileNo);
        body.put("Name", name);
        body.put("DateOfBirth", dateOfBirth);
        body.put("PanNo", panNo);
        post(requestCode, URLs.GET_DMT_YB_SOR_AGENT_EKYC_DATA, URLs.GET_DMT_YB_SOR_TOKEN, body);
    }


    // ---- DMT ISU ----

    /** POST URLs.GET_DMT_ISU_GENERATE_OTP_FOR_TOKEN body {KCode, SessionId, MobileNo}. Token: URLs.GET_DMT_ISU_TOKEN. */
    public void getDMTISUGenerateOTPForToken(int requestCode, String mobileNo) {
        Map<String, Object> body = body();
        body.put("MobileNo", mobileNo);
        post(requestCode, URLs.GET_DMT_ISU_GENERATE_OTP_FOR_TOKEN, URLs.GET_DMT_ISU_TOKEN, body);
    }

    /** POST URLs.GET_DMT_ISU_VALIDATE_OTP_FOR_TOKEN body {KCode, SessionId, MobileNo, Otp}. Token: URLs.GET_DMT_ISU_TOKEN. */
    public void getDMTISUValidateOTPForToken(int requestCode, String mobileNo, String otp) {
        Map<String, Object> body = body();
        body.put("MobileNo", mobileNo);
        body.put("Otp", otp);
        post(requestCode, URLs.GET_DMT_ISU_VALIDATE_OTP_FOR_TOKEN, URLs.GET_DMT_ISU_TOKEN, body);
    }

    /** POST URLs.GET_DMT_ISU_LOGIN body {KCode, SessionId, MobileNo, OtpToken}. Token: URLs.GET_DMT_ISU_TOKEN. */
    public void getDMTISULogin(int requestCode, String mobileNo, String otpToken) {
        Map<String, Object> body = body();
        body.put("MobileNo", mobileNo);
        body.put("OtpToken", otpToken);
        post(requestCode, URLs.GET_DMT_ISU_LOGIN, URLs.GET_DMT_ISU_TOKEN, body);
    }

    /** POST URLs.GET_DMT_ISU_CUSTOMER_REGISTER body {KCode, SessionId, Name, MobileNo, Address, PinCode, City, State}. Token: URLs.GET_DMT_ISU_TOKEN. */
    public void getDMTISUCustomerRegister(int requestCode, String name, String mobileNo, String address, String pinCode, String city, String state) {
        Map<String, Object> body = body();
        body.put("Name", name);
        body.put("MobileNo", mobileNo);
        body.put("Address", address);
        body.put("PinCode", pinCode);
        body.put("City", city);
        body.put("State", state);
        post(requestCode, URLs.GET_DMT_ISU_CUSTOMER_REGISTER, URLs.GET_DMT_ISU_TOKEN, body);
    }

    /** POST URLs.GET_DMT_ISU_PINCODE_LIST body {KCode, SessionId, PinCode}. Token: URLs.GET_DMT_ISU_TOKEN. */
    public void getDMTISUPinCodeList(int requestCode, String pinCode) {
        Map<String, Object> body = body();
        body.put("PinCode", pinCode);
        post(requestCode, URLs.GET_DMT_ISU_PINCODE_LIST, URLs.GET_DMT_ISU_TOKEN, body);
    }

    /** POST URLs.GET_DMT_ISU_BANK_LIST body {KCode, SessionId}. Token: URLs.GET_DMT_ISU_TOKEN. */
    public void getDMTISUBankList(int requestCode) {
        Map<String, Object> body = body();
        post(requestCode, URLs.GET_DMT_ISU_BANK_LIST, URLs.GET_DMT_ISU_TOKEN, body);
    }

    /** POST URLs.GET_DMT_ISU_BENEFICIARY_LIST body {KCode, SessionId, CustomerMobileNo}. Token: URLs.GET_DMT_ISU_TOKEN. */
    public void getDMTISUBeneficiaryList(int requestCode, String customerMobileNo) {
        Map<String, Object> body = body();
        body.put("CustomerMobileNo", customerMobileNo);
        post(requestCode, URLs.GET_DMT_ISU_BENEFICIARY_LIST, URLs.GET_DMT_ISU_TOKEN, body);
    }

    /** POST URLs.GET_DMT_ISU_ADD_BENEFICIARY body {KCode, SessionId, CustomerMobileNo, BeneMobileNo, AccountNo, BeneName, IFSCCode, BankName, BankCode}. Token: URLs.GET_DMT_ISU_TOKEN. */
    public void getDMTISUAddBeneficiary(int requestCode, String customerMobileNo, String beneMobileNo, String accountNo, String beneName, String ifscCode, String bankName, String bankCode) {
        Map<String, Object> body = body();
        body.put("CustomerMobileNo", customerMobileNo);
        body.put("BeneMobileNo", beneMobileNo);
        body.put("AccountNo", accountNo);
        body.put("BeneName", beneName);
        body.put("IFSCCode", ifscCode);
        body.put("BankName", bankName);
        body.put("BankCode", bankCode);
        post(requestCode, URLs.GET_DMT_ISU_ADD_BENEFICIARY, URLs.GET_DMT_ISU_TOKEN, body);
    }

    /** POST URLs.GET_DMT_ISU_BENEFICIARY_DELETE body {KCode, SessionId, CustomerMobileNo, AccountNo, IFSCCode}. Token: URLs.GET_DMT_ISU_TOKEN. */
    public void getDMTISUBeneficiaryDelete(int requestCode, String customerMobileNo, String accountNo, String ifscCode) {
        Map<String, Object> body = body();
        body.put("CustomerMobileNo", customerMobileNo);
        body.put("AccountNo", accountNo);
        body.put("IFSCCode", ifscCode);
        post(requestCode, URLs.GET_DMT_ISU_BENEFICIARY_DELETE, URLs.GET_DMT_ISU_TOKEN, body);
    }

    /** POST URLs.GET_DMT_ISU_VALIDATE_BENE_WITH_BANK body {KCode, SessionId, CustomerName, CustomerMobileNo, CustomerPincode, CustomerAddress, IFSCCode, AccountNo, BankName, BeneMobileNo, BeneName, BankCode}. Token: URLs.GET_DMT_ISU_TOKEN. */
    public void getDMTISUValidateBeneficiaryWithBank(int requestCode, String customerName, String customerMobileNo, String customerPincode, String customerAddress, String ifscCode, String accountNo, String bankName, String beneMobileNo, String beneName, String bankCode) {
        Map<String, Object> body = body();
        body.put("CustomerName", customerName);
        body.put("CustomerMobileNo", customerMobileNo);
        body.put("CustomerPincode", customerPincode);
        body.put("CustomerAddress", customerAddress);
        body.put("IFSCCode", ifscCode);
        body.put("AccountNo", accountNo);
        body.put("BankName", bankName);
        body.put("BeneMobileNo", beneMobileNo);
        body.put("BeneName", beneName);
        body.put("BankCode", bankCode);
        post(requestCode, URLs.GET_DMT_ISU_VALIDATE_BENE_WITH_BANK, URLs.GET_DMT_ISU_TOKEN, body);
    }

    /** POST URLs.GET_DMT_ISU_FUND_TRANSFER body {KCode, SessionId, CustomerName, CustomerMobileNo, CustomerPincode, CustomerAddress, Amount, AccountNo, IFSCCode, BeneMobileNo, BeneName, PaymentMode, BankName, BankCode}. Token: URLs.GET_DMT_ISU_TOKEN. */
    public void getDMTISUFundTransfer(int requestCode, String customerName, String customerMobileNo, String customerPincode, String customerAddress, String amount, String accountNo, String ifscCode, String beneMobileNo, String beneName, String paymentMode, String bankName, String bankCode) {
        Map<String, Object> body = body();
        body.put("CustomerName", customerName);
        body.put("CustomerMobileNo", customerMobileNo);
        body.put("CustomerPincode", customerPincode);
        body.put("CustomerAddress", customerAddress);
        body.put("Amount", amount);
        body.put("AccountNo", accountNo);
        body.put("IFSCCode", ifscCode);
        body.put("BeneMobileNo", beneMobileNo);
        body.put("BeneName", beneName);
        body.put("PaymentMode", paymentMode);
        body.put("BankName", bankName);
        body.put("BankCode", bankCode);
        post(requestCode, URLs.GET_DMT_ISU_FUND_TRANSFER, URLs.GET_DMT_ISU_TOKEN, body);
    }

    /** POST URLs.GET_DMT_ISU_RELATED_TRANS body {KCode, SessionId, TransactionId}. Token: URLs.GET_DMT_ISU_TOKEN. */
    public void getDMTISURelatedTransactions(int requestCode, String transactionId) {
        Map<String, Object> body = body();
        body.put("TransactionId", transactionId);
        post(requestCode, URLs.GET_DMT_ISU_RELATED_TRANS, URLs.GET_DMT_ISU_TOKEN, body);
    }

    /** POST URLs.GET_DMT_ISU_GENERATE_REFUND_OTP body {KCode, SessionId, SenderMobileNo, ClientTransactionId}. Token: URLs.GET_DMT_ISU_TOKEN. */
    public void getDMTISUGenerateRefundOTP(int requestCode, String senderMobileNo, String clientTransactionId) {
        Map<String, Object> body = body();
        body.put("SenderMobileNo", senderMobileNo);
        body.put("ClientTransactionId", clientTransactionId);
        post(requestCode, URLs.GET_DMT_ISU_GENERATE_REFUND_OTP, URLs.GET_DMT_ISU_TOKEN, body);
    }

    /** POST URLs.GET_DMT_ISU_REFUND_VERIFY_OTP body {KCode, SessionId, ClientTransactionId, Otp}. Token: URLs.GET_DMT_ISU_TOKEN. */
    public void getDMTISURefundVerifyOTP(int requestCode, String clientTransactionId, String otp) {
        Map<String, Object> body = body();
        body.put("ClientTransactionId", clientTransactionId);
        body.put("Otp", otp);
        post(requestCode, URLs.GET_DMT_ISU_REFUND_VERIFY_OTP, URLs.GET_DMT_ISU_TOKEN, body);
    }

    /** POST URLs.GET_DMT_ISU_TRANS_HISTORY body {KCode, SessionId, TransactionId, MobileNo, FromDate, ToDate, SearchType}. Token: URLs.GET_DMT_ISU_TOKEN. */
    public void getDMTISUTransHistory(int requestCode, String transactionId, String mobileNo, String fromDate, String toDate, String searchType) {
        Map<String, Object> body = body();
        body.put("TransactionId", transactionId);
        body.put("MobileNo", mobileNo);
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);
        body.put("SearchType", searchType);
        post(requestCode, URLs.GET_DMT_ISU_TRANS_HISTORY, URLs.GET_DMT_ISU_TOKEN, body);
    }

    /** POST URLs.GET_DMT_ISU_UPDATE_TRANSACTION_STATUS body {KCode, SessionId, SenderMobileNo, ClientTransactionId}. Token: URLs.GET_DMT_ISU_TOKEN. */
    public void getDMTISUUpdateTransactionStatus(int requestCode, String senderMobileNo, String clientTransactionId) {
        Map<String, Object> body = body();
        body.put("SenderMobileNo", senderMobileNo);
        body.put("ClientTransactionId", clientTransactionId);
        post(requestCode, URLs.GET_DMT_ISU_UPDATE_TRANSACTION_STATUS, URLs.GET_DMT_ISU_TOKEN, body);
    }

    /** POST URLs.GET_DMT_ISU_AGENT_REGISTRATION_STATUS body {KCode, SessionId} -> DMTISUAgentStatusResp. Token: URLs.GET_DMT_ISU_TOKEN. */
    public void getDMTISUAgentRegistrationStatus(int requestCode) {
        post(requestCode, URLs.GET_DMT_ISU_AGENT_REGISTRATION_STATUS, URLs.GET_DMT_ISU_TOKEN, body());
    }

    /** POST URLs.GET_DMT2_NSDL_AGENT_REGISTRATION_STATUS body {KCode, SessionId} -> DMT2NSDLAgentStatusResp. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void getDMT2NSDLAgentRegistrationStatus(int requestCode) {
        post(requestCode, URLs.GET_DMT2_NSDL_AGENT_REGISTRATION_STATUS, URLs.GET_DMT2_NSDL_TOKEN, body());
    }

    /** POST URLs.GET_DMT_ISU_AGENT_DETAIL body {KCode, SessionId}. Token: URLs.GET_DMT_ISU_TOKEN. */
    public void getDMTISUAgentDetailForAutoFill(int requestCode) {
        Map<String, Object> body = body();
        post(requestCode, URLs.GET_DMT_ISU_AGENT_DETAIL, URLs.GET_DMT_ISU_TOKEN, body);
    }

    /** POST URLs.SAVE_DMT_ISU_AGENT_REGISTRATION_DATA body {KCode, SessionId, FirstName, MiddleName, LastName, CompanyName, Address, PinCode, State, City, District, SubDistrict, MobileNo, AlternateMobileNo, Email, DateOfBirth, ShopAddress, ShopPinCode, ShopState, ShopCity, ShopDistrict, ShopSubDistrict, PanNo}. Token: URLs.GET_DMT_ISU_TOKEN. */
    public void saveISUAgentRegistrationData(int requestCode, String firstName, String middleName, String lastName, String companyName, String address, String pinCode, String state, String city, String district, String subDistrict, String mobileNo, String alternateMobileNo, String email, String dateOfBirth, String shopAddress, String shopPinCode, String shopState, String shopCity, String shopDistrict, String shopSubDistrict, String panNo) {
        Map<String, Object> body = body();
        body.put("FirstName", firstName);
        body.put("MiddleName", middleName);
        body.put("LastName", lastName);
        body.put("CompanyName", companyName);
        body.put("Address", address);
        body.put("PinCode", pinCode);
        body.put("State", state);
        body.put("City", city);
        body.put("District", district);
        body.put("SubDistrict", subDistrict);
        body.put("MobileNo", mobileNo);
        body.put("AlternateMobileNo", alternateMobileNo);
        body.put("Email", email);
        body.put("DateOfBirth", dateOfBirth);
        body.put("ShopAddress", shopAddress);
        body.put("ShopPinCode", shopPinCode);
        body.put("ShopState", shopState);
        body.put("ShopCity", shopCity);
        body.put("ShopDistrict", shopDistrict);
        body.put("ShopSubDistrict", shopSubDistrict);
        body.put("PanNo", panNo);
        post(requestCode, URLs.SAVE_DMT_ISU_AGENT_REGISTRATION_DATA, URLs.GET_DMT_ISU_TOKEN, body);
    }


    // ---- DMT 2 NSDL ----

    /** POST URLs.GET_DMT2_NSDL_LOGIN body {KCode, SessionId, MobileNo}. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void getDMT2NSDLLogin(int requestCode, String mobileNo) {
        Map<String, Object> body = body();
        body.put("MobileNo", mobileNo);
        post(requestCode, URLs.GET_DMT2_NSDL_LOGIN, URLs.GET_DMT2_NSDL_TOKEN, body);
    }

    /** POST URLs.GET_DMT2_NSDL_REGISTER body {KCode, SessionId, Name, MobileNo, Address, PinCode, State, City}. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void getDMT2NSDLRegister(int requestCode, String name, String mobileNo, String address, String pinCode, String state, String city) {
        Map<String, Object> body = body();
        body.put("Name", name);
        body.put("MobileNo", mobileNo);
        body.put("Address", address);
        body.put("PinCode", pinCode);
        body.put("State", state);
        body.put("City", city);
        post(requestCode, URLs.GET_DMT2_NSDL_REGISTER, URLs.GET_DMT2_NSDL_TOKEN, body);
    }

    /** POST URLs.GET_DMT2_NSDL_PINCODE_LIST body {KCode, SessionId, PinCode}. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void getDMT2NSDLPinCodeList(int requestCode, String pinCode) {
        Map<String, Object> body = body();
        body.put("PinCode", pinCode);
        post(requestCode, URLs.GET_DMT2_NSDL_PINCODE_LIST, URLs.GET_DMT2_NSDL_TOKEN, body);
    }

    /** POST URLs.GET_DMT2_NSDL_BANK_LIST body {KCode, SessionId}. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void getDMT2NSDLBankList(int requestCode) {
        Map<String, Object> body = body();
        post(requestCode, URLs.GET_DMT2_NSDL_BANK_LIST, URLs.GET_DMT2_NSDL_TOKEN, body);
    }

    /** POST URLs.GET_DMT2_NSDL_BENEFICIARY_LIST body {KCode, SessionId, CustomerMobileNo}. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void getDMT2NSDLBeneficiaryList(int requestCode, String customerMobileNo) {
        Map<String, Object> body = body();
        body.put("CustomerMobileNo", customerMobileNo);
        post(requestCode, URLs.GET_DMT2_NSDL_BENEFICIARY_LIST, URLs.GET_DMT2_NSDL_TOKEN, body);
    }

    /** POST URLs.GET_DMT2_NSDL_ADD_BENEFICIARY body {KCode, SessionId, CustomerMobileNo, BeneMobileNo, AccountNo, BeneName, IFSCCode, BankName, BankCode}. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void getDMT2NSDLAddBeneficiary(int requestCode, String customerMobileNo, String beneMobileNo, String accountNo, String beneName, String ifscCode, String bankName, String bankCode) {
        Map<String, Object> body = body();
        body.put("CustomerMobileNo", customerMobileNo);
        body.put("BeneMobileNo", beneMobileNo);
        body.put("AccountNo", accountNo);
        body.put("BeneName", beneName);
        body.put("IFSCCode", ifscCode);
        body.put("BankName", bankName);
        body.put("BankCode", bankCode);
        post(requestCode, URLs.GET_DMT2_NSDL_ADD_BENEFICIARY, URLs.GET_DMT2_NSDL_TOKEN, body);
    }

    /** POST URLs.GET_DMT2_NSDL_BENEFICIARY_DELETE body {KCode, SessionId, CustomerMobileNo, AccountNo, IFSCCode}. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void getDMT2NSDLBeneficiaryDelete(int requestCode, String customerMobileNo, String accountNo, String ifscCode) {
        Map<String, Object> body = body();
        body.put("CustomerMobileNo", customerMobileNo);
        body.put("AccountNo", accountNo);
        body.put("IFSCCode", ifscCode);
        post(requestCode, URLs.GET_DMT2_NSDL_BENEFICIARY_DELETE, URLs.GET_DMT2_NSDL_TOKEN, body);
    }

    /** POST URLs.GET_DMT2_NSDL_VALIDATE_BENE_WITH_BANK body {KCode, SessionId, CustomerName, CustomerMobileNo, CustomerPincode, CustomerAddress, IFSCCode, AccountNo, BankName, BeneMobileNo, BeneName, BankCode}. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void getDMT2NSDLValidateBeneficiaryWithBank(int requestCode, String customerName, String customerMobileNo, String customerPincode, String customerAddress, String ifscCode, String accountNo, String bankName, String beneMobileNo, String beneName, String bankCode) {
        Map<String, Object> body = body();
        body.put("CustomerName", customerName);
        body.put("CustomerMobileNo", customerMobileNo);
        body.put("CustomerPincode", customerPincode);
        body.put("CustomerAddress", customerAddress);
        body.put("IFSCCode", ifscCode);
        body.put("AccountNo", accountNo);
        body.put("BankName", bankName);
        body.put("BeneMobileNo", beneMobileNo);
        body.put("BeneName", beneName);
        body.put("BankCode", bankCode);
        post(requestCode, URLs.GET_DMT2_NSDL_VALIDATE_BENE_WITH_BANK, URLs.GET_DMT2_NSDL_TOKEN, body);
    }

    /** POST URLs.GET_DMT2_NSDL_GET_OTP_FOR_FUND_TRANSFER body {KCode, SessionId, CustomerName, CustomerMobileNo, CustomerPincode, CustomerAddress, Amount, AccountNo, IFSCCode, BeneMobileNo, BeneName, PaymentMode, BankName, BankCode}. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void getDMT2NSDLGetOTPForFundTransfer(int requestCode, String customerName, String customerMobileNo, String customerPincode, String customerAddress, String amount, String accountNo, String ifscCode, String beneMobileNo, String beneName, String paymentMode, String bankName, String bankCode) {
        Map<String, Object> body = body();
        body.put("CustomerName", customerName);
        body.put("CustomerMobileNo", customerMobileNo);
        body.put("CustomerPincode", customerPincode);
        body.put("CustomerAddress", customerAddress);
        body.put("Amount", amount);
        body.put("AccountNo", accountNo);
        body.put("IFSCCode", ifscCode);
        body.put("BeneMobileNo", beneMobileNo);
        body.put("BeneName", beneName);
        body.put("PaymentMode", paymentMode);
        body.put("BankName", bankName);
        body.put("BankCode", bankCode);
        post(requestCode, URLs.GET_DMT2_NSDL_GET_OTP_FOR_FUND_TRANSFER, URLs.GET_DMT2_NSDL_TOKEN, body);
    }

    /** POST URLs.GET_DMT2_NSDL_FUND_TRANSFER body {KCode, SessionId, CustomerName, CustomerMobileNo, CustomerPincode, CustomerAddress, Amount, AccountNo, IFSCCode, BeneMobileNo, BeneName, PaymentMode, BankName, BankCode, TransactionId, Otp}. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void getDMT2NSDLFundTransfer(int requestCode, String customerName, String customerMobileNo, String customerPincode, String customerAddress, String amount, String accountNo, String ifscCode, String beneMobileNo, String beneName, String paymentMode, String bankName, String bankCode, String transactionId, String otp) {
        Map<String, Object> body = body();
        body.put("CustomerName", customerName);
        body.put("CustomerMobileNo", customerMobileNo);
        body.put("CustomerPincode", customerPincode);
        body.put("CustomerAddress", customerAddress);
        body.put("Amount", amount);
        body.put("AccountNo", accountNo);
        body.put("IFSCCode", ifscCode);
        body.put("BeneMobileNo", beneMobileNo);
        body.put("BeneName", beneName);
        body.put("PaymentMode", paymentMode);
        body.put("BankName", bankName);
        body.put("BankCode", bankCode);
        body.put("TransactionId", transactionId);
        body.put("Otp", otp);
        post(requestCode, URLs.GET_DMT2_NSDL_FUND_TRANSFER, URLs.GET_DMT2_NSDL_TOKEN, body);
    }

    /** POST URLs.GET_DMT2_NSDL_TRANS_HISTORY body {KCode, SessionId, TransactionId, MobileNo, FromDate, ToDate, SearchType}. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void getDMT2NSDLTransHistory(int requestCode, String transactionId, String mobileNo, String fromDate, String toDate, String searchType) {
        Map<String, Object> body = body();
        body.put("TransactionId", transactionId);
        body.put("MobileNo", mobileNo);
        body.put("FromDate", fromDate);
        body.put("ToDate", toDate);
        body.put("SearchType", searchType);
        post(requestCode, URLs.GET_DMT2_NSDL_TRANS_HISTORY, URLs.GET_DMT2_NSDL_TOKEN, body);
    }

    /** POST URLs.GET_DMT2_NSDL_RELATED_TRANS body {KCode, SessionId, TransactionId}. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void getDMT2NSDLRelatedTransactions(int requestCode, String transactionId) {
        Map<String, Object> body = body();
        body.put("TransactionId", transactionId);
        post(requestCode, URLs.GET_DMT2_NSDL_RELATED_TRANS, URLs.GET_DMT2_NSDL_TOKEN, body);
    }

    /** POST URLs.GET_DMT2_NSDL_UPDATE_TRANSACTION_STATUS body {KCode, SessionId, SenderMobileNo, ClientTransactionId}. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void getDMT2NSDLUpdateTransactionStatus(int requestCode, String senderMobileNo, String clientTransactionId) {
        Map<String, Object> body = body();
        body.put("SenderMobileNo", senderMobileNo);
        body.put("ClientTransactionId", clientTransactionId);
        post(requestCode, URLs.GET_DMT2_NSDL_UPDATE_TRANSACTION_STATUS, URLs.GET_DMT2_NSDL_TOKEN, body);
    }

    /** POST URLs.GET_DMT2_NSDL_GENERATE_REFUND_OTP body {KCode, SessionId, SenderMobileNo, ClientTransactionId}. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void getDMT2NSDLGenerateRefundOTP(int requestCode, String senderMobileNo, String clientTransactionId) {
        Map<String, Object> body = body();
        body.put("SenderMobileNo", senderMobileNo);
        body.put("ClientTransactionId", clientTransactionId);
        post(requestCode, URLs.GET_DMT2_NSDL_GENERATE_REFUND_OTP, URLs.GET_DMT2_NSDL_TOKEN, body);
    }

    /** POST URLs.GET_DMT2_NSDL_REFUND_VERIFY_OTP body {KCode, SessionId, ClientTransactionId, Otp}. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void getDMT2NSDLRefundVerifyOTP(int requestCode, String clientTransactionId, String otp) {
        Map<String, Object> body = body();
        body.put("ClientTransactionId", clientTransactionId);
        body.put("Otp", otp);
        post(requestCode, URLs.GET_DMT2_NSDL_REFUND_VERIFY_OTP, URLs.GET_DMT2_NSDL_TOKEN, body);
    }

    /** POST URLs.GET_DMT2_NSDL_AGENT_DETAIL body {KCode, SessionId}. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void getDMT2NSDLAgentDetailForAutoFill(int requestCode) {
        Map<String, Object> body = body();
        post(requestCode, URLs.GET_DMT2_NSDL_AGENT_DETAIL, URLs.GET_DMT2_NSDL_TOKEN, body);
    }

    /** POST URLs.SAVE_DMT2_NSDL_AGENT_REGISTRATION_DATA body {KCode, SessionId, FirstName, MiddleName, LastName, CompanyName, Address, PinCode, State, City, District, SubDistrict, MobileNo, AlternateMobileNo, Email, DateOfBirth, ShopAddress, ShopPinCode, ShopState, ShopCity, ShopDistrict, ShopSubDistrict, PanNo}. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void saveDMT2NSDLAgentRegistrationData(int requestCode, String firstName, String middleName, String lastName, String companyName, String address, String pinCode, String state, String city, String district, String subDistrict, String mobileNo, String alternateMobileNo, String email, String dateOfBirth, String shopAddress, String shopPinCode, String shopState, String shopCity, String shopDistrict, String shopSubDistrict, String panNo) {
        Map<String, Object> body = body();
        body.put("FirstName", firstName);
        body.put("MiddleName", middleName);
        body.put("LastName", lastName);
        body.put("CompanyName", companyName);
        body.put("Address", address);
        body.put("PinCode", pinCode);
        body.put("State", state);
        body.put("City", city);
        body.put("District", district);
        body.put("SubDistrict", subDistrict);
        body.put("MobileNo", mobileNo);
        body.put("AlternateMobileNo", alternateMobileNo);
        body.put("Email", email);
        body.put("DateOfBirth", dateOfBirth);
        body.put("ShopAddress", shopAddress);
        body.put("ShopPinCode", shopPinCode);
        body.put("ShopState", shopState);
        body.put("ShopCity", shopCity);
        body.put("ShopDistrict", shopDistrict);
        body.put("ShopSubDistrict", shopSubDistrict);
        body.put("PanNo", panNo);
        post(requestCode, URLs.SAVE_DMT2_NSDL_AGENT_REGISTRATION_DATA, URLs.GET_DMT2_NSDL_TOKEN, body);
    }

    /** POST URLs.GET_DMT2_NSDL_CUST_OB_STATUS body {KCode, SessionId, MobileNo}. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void getDMT2NSDLCustOBStatus(int requestCode, String mobileNo) {
        Map<String, Object> body = body();
        body.put("MobileNo", mobileNo);
        post(requestCode, URLs.GET_DMT2_NSDL_CUST_OB_STATUS, URLs.GET_DMT2_NSDL_TOKEN, body);
    }

    /** POST URLs.GET_DMT2_NSDL_REQUEST_CUST_OB body {KCode, SessionId, MobileNo, PidData}. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void getDMT2NSDLRequestCustOB(int requestCode, String mobileNo, String pidData) {
        Map<String, Object> body = body();
        body.put("MobileNo", mobileNo);
        body.put("PidData", pidData);
        post(requestCode, URLs.GET_DMT2_NSDL_REQUEST_CUST_OB, URLs.GET_DMT2_NSDL_TOKEN, body);
    }

    /** POST URLs.GET_DMT2_NSDL_VERIFY_CUST_OB_MOBILE_REQUEST_OTP body {KCode, SessionId, CustomerReferenceNo}. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void getDMT2NSDLVerifyCustOBMobileReqOTP(int requestCode, String customerReferenceNo) {
        Map<String, Object> body = body();
        body.put("CustomerReferenceNo", customerReferenceNo);
        post(requestCode, URLs.GET_DMT2_NSDL_VERIFY_CUST_OB_MOBILE_REQUEST_OTP, URLs.GET_DMT2_NSDL_TOKEN, body);
    }

    /** POST URLs.GET_DMT2_NSDL_VERIFY_CUST_OB_MOBILE_VERIFY_OTP body {KCode, SessionId, CustomerReferenceNo, OtpRequestId, Otp}. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void getDMT2NSDLVerifyCustOBMobileVerifyOTP(int requestCode, String customerReferenceNo, String otpRequestId, String otp) {
        Map<String, Object> body = body();
        body.put("CustomerReferenceNo", customerReferenceNo);
        body.put("OtpRequestId", otpRequestId);
        body.put("Otp", otp);
        post(requestCode, URLs.GET_DMT2_NSDL_VERIFY_CUST_OB_MOBILE_VERIFY_OTP, URLs.GET_DMT2_NSDL_TOKEN, body);
    }

    /** POST URLs.GET_DMT2_NSDL_VERIFY_CUST_OB_UID_DETAILS_FETCH body {KCode, SessionId, CustomerReferenceNo, AadharNo}. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void getDMT2NSDLVerifyCustOBUIDDetailsFetch(int requestCode, String customerReferenceNo, String aadharNo) {
        Map<String, Object> body = body();
        body.put("CustomerReferenceNo", customerReferenceNo);
        body.put("AadharNo", aadharNo);
        post(requestCode, URLs.GET_DMT2_NSDL_VERIFY_CUST_OB_UID_DETAILS_FETCH, URLs.GET_DMT2_NSDL_TOKEN, body);
    }

    /** POST URLs.GET_DMT2_NSDL_VERIFY_CUST_OB_BIO_DETAILS body {KCode, SessionId, MobileNo, CustomerReferenceNo, AadharNo, PidData}. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void getDMT2NSDLVerifyCustOBBIODetails(int requestCode, String mobileNo, String customerReferenceNo, String aadharNo, String pidData) {
        Map<String, Object> body = body();
        body.put("MobileNo", mobileNo);
        body.put("CustomerReferenceNo", customerReferenceNo);
        body.put("AadharNo", aadharNo);
        body.put("PidData", pidData);
        post(requestCode, URLs.GET_DMT2_NSDL_VERIFY_CUST_OB_BIO_DETAILS, URLs.GET_DMT2_NSDL_TOKEN, body);
    }

    /** POST URLs.GET_DMT2_NSDL_UPDATE_CUST_OB_DETAILS_CONFIRM body {KCode, SessionId, MobileNo, CustomerReferenceNo}. Token: URLs.GET_DMT2_NSDL_TOKEN. */
    public void getDMT2NSDLUpdateCustOBDetailsConfirm(int requestCode, String mobileNo, String customerReferenceNo) {
        Map<String, Object> body = body();
        body.put("MobileNo", mobileNo);
        body.put("CustomerReferenceNo", customerReferenceNo);
        post(requestCode, URLs.GET_DMT2_NSDL_UPDATE_CUST_OB_DETAILS_CONFIRM, URLs.GET_DMT2_NSDL_TOKEN, body);
    }

    // ---- transport ----

    private ApiService api() {
        // A new RestClient for every request; this class keeps none.
        return new RestClient(context).get();
    }

    private boolean aadharPay() {
        // Decided by the runtime class name of the constructor's context. Only a context whose
        // class lies in that package switches, and a null context never does.
        return context != null && context.getClass().getName().startsWith("com.obvoria.aadharpay.");
    }

    private String aepsTokenUrl() {
        return aadharPay() ? URLs.GET_AADHARPAY_TOKEN : URLs.GET_AEPS_FINGPAY_TOKEN;
    }

    private String appVersion() {
        try {
            // Read on every request. A null context or a failed lookup lands in the catch and
            // sends "".
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName is null when the manifest sets none, and the header then carries "".
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /** A request body with the signed-in user's KCode and SessionId. */
    private Map<String, Object> body() {
        // A fresh map per call, so callers can add keys freely. Missing preferences become "", so
        // KCode and SessionId are always present and never null.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("KCode", orEmpty(PreferenceManager.getKCode()));
        body.put("SessionId", orEmpty(PreferenceManager.getSessionId()));
        return body;
    }

    private Map<String, String> userHeaders() {
        // The same pair as body(), sent as headers for the GETs.
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("KCode", orEmpty(PreferenceManager.getKCode()));
        headers.put("SessionId", orEmpty(PreferenceManager.getSessionId()));
        return headers;
    }

    private void get(int requestCode, String url) {
        // No body, no Authorization header and no 401 retry.
        enqueue(requestCode, api().callAPISWithHeaderGET(url, appVersion(), userHeaders()), null);
    }

    private void post(int requestCode, String url, String tokenUrl, Map<String, Object> body) {
        if (tokenUrl == null) {
            // Without a token address the header map is empty, so no Authorization goes out.
            enqueue(requestCode, api().callAPISWithHeaderMapParamsPOSTObject(url, appVersion(), new LinkedHashMap<>(), body), null);
            return;
        }
        // A cached token may be retried once on 401. A token that must be fetched first is sent
        // without retry.
        String token = TOKENS.get(tokenUrl);
        if (token != null) {
            postWithToken(requestCode, url, tokenUrl, token, body, true);
        } else {
            fetchToken(requestCode, url, tokenUrl, body);
        }
    }

    /**
     * A post is sent at most twice: a cached token gets a 401, the token is dropped and fetched
     * again, and the request is resent with mayRetry false. A second 401 then reaches onApiFailure
     * with code 401.
     */
    private void postWithToken(int requestCode, String url, String tokenUrl, String token, Map<String, Object> body, boolean mayRetry) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Authorization", "Bearer " + token);
        Runnable onUnauthorised = mayRetry ? () -> {
            // The two-argument remove drops the entry only while it still holds this token, so a
            // newer token stored by another request survives.
            TOKENS.remove(tokenUrl, token);
            // The same body map is resent. KCode and SessionId are not read from preferences
            // again.
            fetchToken(requestCode, url, tokenUrl, body);
        } : null;
        enqueue(requestCode, api().callAPISWithHeaderMapParamsPOSTObject(url, appVersion(), headers, body), onUnauthorised);
    }

    private void fetchToken(int requestCode, String url, String tokenUrl, Map<String, Object> body) {
        // Requests that find no token each fetch their own. Several fetches can run at once, and
        // the last reply stored wins.
        Map<String, String> tokenBody = new LinkedHashMap<>();
        tokenBody.put("KCode", orEmpty(PreferenceManager.getKCode()));
        tokenBody.put("SessionId", orEmpty(PreferenceManager.getSessionId()));
        Call<String> call = api().getTokenAPIS(tokenUrl, appVersion(), tokenBody);
        track(call);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> c, Response<String> response) {
                untrack(c);
                if (!response.isSuccessful()) {
                    // A failed token fetch is reported under the caller's request code, and the
                    // real request is never sent.
                    fail(c, requestCode, response.code(), errorText(response));
                    return;
                }
                JsonObject info = firstResponse(response.body());
                String code = info != null && info.has("ResponseCode") ? info.get("ResponseCode").getAsString() : "";
                String message = info != null && info.has("ResponseMessage") ? info.get("ResponseMessage").getAsString() : "";
                // Accepted only when ResponseCode equals Constant.RESPONSE_CODE and
                // ResponseMessage, which is the token itself, is not empty.
                if (Constant.RESPONSE_CODE.equals(code) && !message.isEmpty()) {
                    TOKENS.put(tokenUrl, message);
                    // mayRetry is false, so a 401 on a freshly fetched token is reported instead
                    // of fetched again, and no loop can form.
                    postWithToken(requestCode, url, tokenUrl, message, body, false);
                } else {
                    // On refusal the code is the token call's own HTTP code, a 2xx, and the text
                    // is the server's message or "Token refused".
                    fail(c, requestCode, response.code(), message.isEmpty() ? "Token refused" : message);
                }
            }

            @Override
            public void onFailure(Call<String> c, Throwable t) {
                untrack(c);
                // Cancelled calls end silently; onDestroy relies on this.
                if (!c.isCanceled()) {
                    fail(c, requestCode, 0, String.valueOf(t.getMessage()));
                }
            }
        });
    }

    /** The object of a {"Response":[{...}]} reply, or the reply itself when it is flat. */
    private static JsonObject firstResponse(String text) {
        try {
            // {"Response":[{"ResponseCode":"00"}]} gives the inner object, and
            // {"ResponseCode":"00"} gives itself. {"Response":[]}, an array root, null or empty
            // text give null. A "Response" that is not an array leaves the outer object.
            JsonElement root = JsonParser.parseString(text == null ? "" : text);
            if (!root.isJsonObject()) {
                return null;
            }
            JsonObject object = root.getAsJsonObject();
            JsonElement inner = object.get("Response");
            if (inner != null && inner.isJsonArray()) {
                JsonArray array = inner.getAsJsonArray();
                return array.size() > 0 && array.get(0).isJsonObject() ? array.get(0).getAsJsonObject() : null;
            }
            return object;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void enqueue(int requestCode, Call<String> call, Runnable onUnauthorised) {
        track(call);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> c, Response<String> response) {
                untrack(c);
                // 401 is checked before isSuccessful. Without a handler, a 401 is an ordinary
                // failure.
                if (response.code() == 401 && onUnauthorised != null) {
                    onUnauthorised.run();
                } else if (response.isSuccessful()) {
                    // A 2xx with no body is passed on as "".
                    succeed(c, requestCode, response.code(), response.body() == null ? "" : response.body());
                } else {
                    fail(c, requestCode, response.code(), errorText(response));
                }
            }

            @Override
            public void onFailure(Call<String> c, Throwable t) {
                untrack(c);
                if (!c.isCanceled()) {
                    fail(c, requestCode, 0, String.valueOf(t.getMessage()));
                }
            }
        });
    }

    /**
     * Used only for the form call. The body is read here and closed by try-with-resources. A read
     * error is reported as code 0 even though the server answered 2xx, and there is no 401
     * handling.
     */
    private void enqueueRaw(int requestCode, Call<ResponseBody> call) {
        track(call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> c, Response<ResponseBody> response) {
                untrack(c);
                if (response.isSuccessful()) {
                    String text;
                    try (ResponseBody body = response.body()) {
                        text = body == null ? "" : body.string();
                    } catch (IOException e) {
                        fail(c, requestCode, 0, String.valueOf(e.getMessage()));
                        return;
                    }
                    succeed(c, requestCode, response.code(), text);
                } else {
                    fail(c, requestCode, response.code(), errorText(response));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> c, Throwable t) {
                untrack(c);
                if (!c.isCanceled()) {
                    fail(c, requestCode, 0, String.valueOf(t.getMessage()));
                }
            }
        });
    }

    private static String errorText(Response<?> response) {
        // The error body's text comes first. An empty one falls back to the HTTP reason phrase.
        try (ResponseBody error = response.errorBody()) {
            String text = error == null ? "" : error.string();
            return text.isEmpty() ? response.message() : text;
        } catch (IOException e) {
            return response.message();
        }
    }

    /** The address and request body of the call being answered, for the "Report issue" mail (IssueReportHelper). */
    private static void record(Request request) {
        // Reads the request of the call being answered, so the report matches the reply the screen
        // is handling rather than the last request sent. A GET has no body and records "".
        Buffer body = new Buffer();
        try {
            if (request.body() != null) {
                request.body().writeTo(body);
            }
        } catch (IOException e) {
            // A body that fails to write is recorded as "" rather than as part of a body.
            body.clear();
        }
        IssueReportHelper.apiUrl = request.url().toString();
        IssueReportHelper.requestBody = body.readUtf8();
    }

    private void track(Call<?> call) {
        synchronized (calls) {
            calls.add(call);
        }
    }

    private void untrack(Call<?> call) {
        synchronized (calls) {
            calls.remove(call);
        }
    }

    private void succeed(Call<?> call, int requestCode, int httpCode, String body) {
        mainHandler.post(() -> {
            onApiListener target = listener;
            // Checked on delivery, so replies already queued when onDestroy runs are dropped too.
            if (destroyed || target == null) {
                return;
            }
            // Recorded before the listener runs, so a listener that opens the report mail sees
            // this call's address and body.
            record(call.request());
            target.onApiSuccess(requestCode, httpCode, body);
            target.onApiFinish(requestCode, httpCode, body);
        });
    }

    private void fail(Call<?> call, int requestCode, int httpCode, String message) {
        mainHandler.post(() -> {
            onApiListener target = listener;
            if (destroyed || target == null) {
                return;
            }
            record(call.request());
            // Same order as succeed: record, then the outcome, then onApiFinish with the same
            // text.
            target.onApiFailure(requestCode, httpCode, message);
            target.onApiFinish(requestCode, httpCode, message);
        });
    }
}
