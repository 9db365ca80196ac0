package com.obvoria.utils;

import com.obvoria.model.HotelGuestInfo;

import java.util.ArrayList;

/**
 * Shared values of the app: success codes the backend replies with, the role names, the request
 * codes APIManager hands back to its listener, and a few values screens keep between each other.
 */
public class Constant {

    // Success values of the reply envelopes (the stand-in backend uses the same).
    /** "Status" of the .svc replies (recharge, complaints, hotel, location) and of the bus replies. */
    public static final String SUCCESS = "Success";
    /** "ResponseCode" of the micro-service replies (AEPS, DMT, MATM, tokens, ...). */
    public static final String RESPONSE_CODE = "00";
    /** "StatusCode" of the mobile-app replies (login, OTP, balance, ledger, sales, notices). */
    public static final String STATUS_CODE = "1";
    /** "ResponseCode" of the iServeU (ISU) replies. */
    public static final String ISU_STATUS_CODE = "0";
    /** Status of a bus ticket that can still be cancelled. */
    public static final String BOOKED = "BOOKED";

    // Role names; screens pick the portal of the role whose name is "Distributor".
    public static final String AGENT = "Agent";
    /**
     * Role names are compared as exact text, so case matters.
     */
    public static final String DISTRIBUTOR = "Distributor";
    public static final String MASTER_DISTRIBUTOR = "MD";

    /** Activity request code of the Razorpay print-bitmap screen. */
    public static final int REQ_CODE_RAZORPAY_PRINT_BITMAP = 7401;

    /**
     * HTML markup; it must be shown through an HTML-aware view, not as plain text.
     */
    public static final String AEPSTermsAndConditions = "<h3>Terms and Conditions</h3>"
            + "<p>1. The customer agrees to authenticate the transaction with their Aadhaar number and fingerprint.</p>"
            + "<p>2. The agent shall not keep, copy or share the customer's Aadhaar number or biometric data.</p>"
            + "<p>3. The amount is credited or paid out only after the bank confirms the transaction.</p>"
            + "<p>4. Charges and commission follow the rate card in force on the day of the transaction.</p>";

    // Values kept between screens.
    /** Mobile number the DMT YB SOR customer logged in with. */
    public static String DMT_YB_SOR_LOGIN_MOBILE_NO = "";
    /** Whether the DMT OTP screen shows the small-dots OTP field. */
    public static boolean DMT_OTP_SMALL_DOTS = false;

    // Bus list price range (set by the bus list, read by its filter).
    public static String bMinPrice = "50";
    /**
     * Prices are kept as text; compare them as numbers, since "900" sorts after "5000" as text.
     */
    public static String bMaxPrice = "5000";
    /**
     * Empty until the filter records a choice.
     */
    public static String bMinPriceSelected = "";
    public static String bMaxPriceSelected = "";

    // Hotel list price range, sort and filters (set by the hotel list, read by its filter).
    public static String hMinPrice = "0";
    /**
     * Both stay "0" until the hotel list sets them from its results.
     */
    public static String hMaxPrice = "0";
    public static String hMinPriceSelected = "";
    public static String hMaxPriceSelected = "";
    /**
     * True sorts the hotel list by price, lowest first.
     */
    public static boolean isHPriceLowToHigh = true;
    /**
     * These lists live for the whole process and are shared by every screen; clear them to start a
     * search without old filters.
     */
    public static ArrayList<String> lastSelectedHotelStarRating = new ArrayList<>();
    public static ArrayList<String> lastSelectedHotelLocationName = new ArrayList<>();
    /** Rooms and guests of the last hotel search, one entry per room. */
    public static ArrayList<HotelGuestInfo> lastHGuestInfo = new ArrayList<>();

    // Request codes handed to APIManager and back to onApiListener (distinct; 1 is the login).
    public static final int BOOK_BUS_TICKET = 101;
    /**
     * Every request code in this class must stay unique across all blocks (101-214, 301-404,
     * 901-904, 1001-1016), since the listener tells replies apart by code.
     */
    public static final int GETCIRCLE = 102;
    public static final int GETOPERATOR_ALL = 103;
    public static final int GET_AEPS_FINGPAY_ONBOARD_DATA = 104;
    public static final int GET_AEPS_FINGPAY_OTP_FOR_EKYC = 105;
    public static final int GET_AEPS_FINGPAY_RESEND_OTP = 106;
    public static final int GET_AEPS_FINGPAY_TRANS_HISTORY = 107;
    public static final int GET_AEPS_FINGPAY_VERIFY_OTP = 108;
    public static final int GET_AEPS_NSDL_AGENT_REGISTER = 109;
    public static final int GET_AEPS_NSDL_TRANS_HISTORY = 110;
    public static final int GET_BROWSE_PLANS = 111;
    public static final int GET_CANCELLATION_REQUEST_DATA = 112;
    public static final int GET_CDI_TRANS_HISTORY = 113;
    public static final int GET_CMS_UBER_TRANS_HISTORY = 114;
    public static final int GET_COMPLAIN_CONVERSATION = 115;
    public static final int GET_COMPLAIN_LIST = 116;
    public static final int GET_DEPARTMENT_LIST = 117;
    public static final int GET_DESTINATION_CITY_LIST = 118;
    public static final int GET_DMT2_NSDL_ADD_BENEFICIARY = 119;
    public static final int GET_DMT2_NSDL_AGENT_DETAIL = 120;
    public static final int GET_DMT2_NSDL_AGENT_REGISTRATION_DATA = 121;
    public static final int GET_DMT2_NSDL_BANK_LIST = 122;
    public static final int GET_DMT2_NSDL_BENEFICIARY_LIST = 123;
    public static final int GET_DMT2_NSDL_CUST_OB_STATUS = 124;
    public static final int GET_DMT2_NSDL_DELETE_BENE = 125;
    public static final int GET_DMT2_NSDL_LOGIN = 126;
    public static final int GET_DMT2_NSDL_PAY_NOW = 127;
    public static final int GET_DMT2_NSDL_PINCODE_LIST = 128;
    public static final int GET_DMT2_NSDL_REGISTER = 129;
    public static final int GET_DMT2_NSDL_RELATED_TRANS = 130;
    public static final int GET_DMT2_NSDL_REQUEST_CUST_OB = 131;
    public static final int GET_DMT2_NSDL_REQUEST_OTP_FOR_TRANS = 132;
    public static final int GET_DMT2_NSDL_SEND_OTP_REFUND = 133;
    public static final int GET_DMT2_NSDL_TRANS_HISTORY = 134;
    public static final int GET_DMT2_NSDL_UPDATE_CUST_OB_DETAILS_CONFIRM = 135;
    public static final int GET_DMT2_NSDL_UPDATE_TRANS_STATUS = 136;
    public static final int GET_DMT2_NSDL_VALIDATE_BENE_WITH_BANK = 137;
    public static final int GET_DMT2_NSDL_VERIFY_CUST_OB_BIO_DETAILS = 138;
    public static final int GET_DMT2_NSDL_VERIFY_CUST_OB_MOBILE_REQ_OTP = 139;
    public static final int GET_DMT2_NSDL_VERIFY_CUST_OB_MOBILE_VERIFY_OTP = 140;
    public static final int GET_DMT2_NSDL_VERIFY_CUST_OB_UID_DETAILS_FETCH = 141;
    public static final int GET_DMT2_NSDL_VERIFY_OTP_REFUND = 142;
    public static final int GET_DMT_ISU_ADD_BENEFICIARY = 143;
    public static final int GET_DMT_ISU_AGENT_DETAIL = 144;
    public static final int GET_DMT_ISU_AGENT_REGISTRATION_DATA = 145;
    public static final int GET_DMT_ISU_BANK_LIST = 146;
    public static final int GET_DMT_ISU_BENEFICIARY_LIST = 147;
    public static final int GET_DMT_ISU_DELETE_BENE = 148;
    public static final int GET_DMT_ISU_GENERATE_OTP = 149;
    public static final int GET_DMT_ISU_LOGIN = 150;
    public static final int GET_DMT_ISU_PAY_NOW = 151;
    public static final int GET_DMT_ISU_PINCODE_LIST = 152;
    public static final int GET_DMT_ISU_REGISTER = 153;
    public static final int GET_DMT_ISU_RELATED_TRANS = 154;
    public static final int GET_DMT_ISU_SEND_OTP_REFUND = 155;
    public static final int GET_DMT_ISU_VALIDATE_BENE_WITH_BANK = 156;
    public static final int GET_DMT_ISU_VALIDATE_OTP = 157;
    public static final int GET_DMT_ISU_VERIFY_OTP_REFUND = 158;
    public static final int GET_DMT_YB_SOR_ACTIVE_DEACTIVE_BENE = 159;
    public static final int GET_DMT_YB_SOR_ADD_BENE_VERIFY_OTP = 160;
    public static final int GET_DMT_YB_SOR_AGENT_DETAIL = 161;
    public static final int GET_DMT_YB_SOR_AGENT_KYC_DATA = 162;
    public static final int GET_DMT_YB_SOR_BANK_LIST = 163;
    public static final int GET_DMT_YB_SOR_BENEFICIARY_LIST = 164;
    public static final int GET_DMT_YB_SOR_CUSTOMER_KYC = 165;
    public static final int GET_DMT_YB_SOR_FUND_TRANSFER_OTP = 166;
    public static final int GET_DMT_YB_SOR_KYC_AEGNT_SUBMIT_OTP = 167;
    public static final int GET_DMT_YB_SOR_KYC_AGENT_OTP = 168;
    public static final int GET_DMT_YB_SOR_LOGIN = 169;
    public static final int GET_DMT_YB_SOR_PAY_NOW = 170;
    public static final int GET_DMT_YB_SOR_SEND_OTP = 171;
    public static final int GET_DMT_YB_SOR_SEND_OTP_REFUND = 172;
    public static final int GET_DMT_YB_SOR_SUBMIT_MOBILE_VERIFICATION_TOKEN = 173;
    public static final int GET_DMT_YB_SOR_SUBMIT_OTP = 174;
    public static final int GET_DMT_YB_SOR_TRANS_HISTORY = 175;
    public static final int GET_DMT_YB_SOR_UPDATE_TRANS_STATUS = 176;
    public static final int GET_DMT_YB_SOR_VALIDATE_BENE_OTP = 177;
    public static final int GET_DMT_YB_SOR_VALIDATE_BENE_WITH_BANK = 178;
    public static final int GET_DMT_YB_SOR_VERIFY_OTP_REFUND = 179;
    public static final int GET_HOTEL_CITY_LIST = 180;
    public static final int GET_HOTEL_COMMISSION = 181;
    public static final int GET_HOTEL_COUNTRY_LIST = 182;
    public static final int GET_HOTEL_TOKEN = 183;
    public static final int GET_LEDGER_REPORT = 184;
    public static final int GET_MATM_ICICI_GET_REF_NO = 185;
    public static final int GET_MATM_ICICI_TRANS_HISTORY = 186;
    public static final int GET_MATM_ICICI_TRANS_STATUS = 187;
    public static final int GET_MATM_YB_GET_REF_NO = 188;
    public static final int GET_MATM_YB_MAPPING_KEYS = 189;
    public static final int GET_MATM_YB_TRANS_HISTORY = 190;
    public static final int GET_MERCHANT_ID_LIST = 191;
    public static final int GET_NOTIFICATION = 192;
    public static final int GET_PROBLEM_LIST = 193;
    public static final int GET_RAZORPAY_TRANS_HISTORY = 194;
    public static final int GET_SALES_REPORT = 195;
    public static final int GET_SOURCE_CITY_LIST = 196;
    public static final int GET_TOP_10_TRANSACTIONS = 197;
    public static final int GET_TOP_10_TRANSACTIONS_BUS = 198;
    public static final int GET_TOP_10_TRANSACTIONS_HOTEL = 199;
    public static final int HOTEL_BLOCK_ROOM = 200;
    public static final int HOTEL_BOOK_ROOM = 201;
    public static final int HOTEL_DETAIL = 202;
    public static final int HOTEL_ROOM_DETAIL = 203;
    public static final int HOTEL_SEARCH = 204;
    public static final int OTP_VERIFY_FOR_DEVICE = 205;
    public static final int PROCESS_CANCEL_HOTEL = 206;
    public static final int PROCESS_CANCEL_TICKET = 207;
    public static final int PROCESS_TO_RECHARGE = 208;
    public static final int RAISE_COMP_BY_TOP_10_TRANS = 209;
    public static final int SEND_AEPS_FINGPAY_EKYC_DATA = 210;
    public static final int SEND_COMPLAIN = 211;
    public static final int UPDATE_MATM_ICICI_TRANSACTION_DATA = 212;
    public static final int UPDATE_MATM_YB_TRANSACTION_DATA = 213;
    public static final int USER_LOCATION_SAVE = 214;

    // Request codes of the DMT screens without a caller in the first commit (ISU history, agent registration status).
    public static final int GET_DMT_ISU_TRANS_HISTORY = 901;
    /**
     * A separate range, so new codes here cannot collide with 101-214.
     */
    public static final int GET_DMT_ISU_UPDATE_TRANS_STATUS = 902;
    public static final int GET_DMT2_NSDL_AGENT_REGISTRATION_STATUS = 903;
    public static final int GET_DMT_ISU_AGENT_REGISTRATION_STATUS = 904;

    // Request codes of the AEPS FingPay / Aadhar Pay / AEPS NSDL dashboards (no caller in the first commit).
    public static final int GET_AEPS_FINGPAY_EKYC_STATUS = 1001;
    public static final int GET_AEPS_FINGPAY_2FA_STATUS = 1002;
    public static final int SEND_AEPS_FINGPAY_2FA_DATA = 1003;
    public static final int GET_AEPS_FINGPAY_BANK_LIST = 1004;
    public static final int GET_AEPS_FINGPAY_BAL_ENQUIRY = 1005;
    public static final int GET_AEPS_FINGPAY_WITHDRAWAL = 1006;
    public static final int GET_AEPS_FINGPAY_MINI_STATEMENT = 1007;
    /**
     * 1008-1010 are unused; the FingPay codes are 1001-1007 and the NSDL codes 1011-1016.
     */
    public static final int GET_AEPS_NSDL_2FA_STATUS = 1011;
    public static final int SEND_AEPS_NSDL_2FA = 1012;
    public static final int GET_AEPS_NSDL_BANK_LIST = 1013;
    public static final int GET_AEPS_NSDL_BALANCE_ENQUIRY = 1014;
    public static final int GET_AEPS_NSDL_MINI_STATEMENT = 1015;
    public static final int GET_AEPS_NSDL_CASH_WITHDRAWAL = 1016;

    // Request codes of the start path (login screen, main screen, dashboards).
    public static final int GET_APP_VERSION = 301;
    public static final int CHECK_KCODE_STATUS = 302;
    /**
     * 304 and 308 are unused in this block.
     */
    public static final int LOGIN = 303;
    public static final int AVAILABLE_BAL = 305;
    public static final int AVAILABLE_BAL_FOR_AGENT = 306;
    public static final int GET_AGENT_SERVICES = 307;
    public static final int LOGOUT = 309;
    /**
     * Bus codes 401-403 share the 4xx range with 404; a new code here must avoid all four.
     */
    public static final int BUS_SEARCH = 401;
    public static final int BUS_FILTER_DATA = 402;
    public static final int BUS_SEAT_LAYOUT = 403;
    public static final int GET_MATM_ICICI_TOKEN = 404;
}
