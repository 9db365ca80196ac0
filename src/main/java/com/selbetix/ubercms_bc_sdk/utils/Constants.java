/*
 * Holds the SDK's shared fixed values as public static fields of one class with no logic. They
 * cover user-facing message texts, string keys, date and number format patterns, device package
 * names with their code strings, and numeric ids and status codes. Other code reads the fields
 * directly, so each value is the whole contract. Most fields are final, but the message texts near
 * the top are plain static fields, so any code can reassign them at runtime and every later reader
 * then sees the new text.
 */
package com.selbetix.ubercms_bc_sdk.utils;

/**
 * Fields are grouped loosely by use, not by type, and the same int or string value appears under
 * several names in different groups. A value therefore means something only together with the
 * field or key it is stored under.
 */
public class Constants {


    /**
     * Messages related to internal errors
     */
    public static String INTERNAL_ERROR = "Internal error";

    /**
     * OK and CANCEL lack final, like the other texts down to DEVICE_CONNECTIVITY, so code can
     * replace them at runtime and every later read returns the replacement.
     */
    public static String OK = "OK";

    public static String CANCEL = "CANCEL";

    public static String aDialogTitle = "";

    /**
     * Message to be displayed as loading
     */
    public static String LOADING= "Loading...";
    /**
     * Message to be displayed as loading
     */
    public static  String pDialogTitle = "Please Wait...";
    /**
     * Message to be displayed as loading
     */
    public static  String pDialogMsg = "Please Wait...";

    /**
     * Message to be shown as Server is not reachable
     */
    public static   String SERVER_NOT_REACHABLE = "Server is not reachable";
     public static String SERVER_ISSUE = "Server Issue. Please Try Again Later";


    /**
     * Message to be shown as Network is not available
     */
    public static  String NETWORK_UNAVAILABLE = "Network is unavailable!";
    /**
     * Message to be shown as some server related issue
     */
    public static    String PROBLEM_WITH_NETWORK = "Problem with Network";


    /**
     * Message to be shown as Parse Error while Parsing
     */
    public static   String SERVER_ERROR = "Parse Error";
    /**
     * BAD_REQUEST, PARSEDISPMSG, PARSEDETMSG and DEVICE_CONNECTIVITY are the last non-final texts;
     * every field from AMOUNT_EDITABLE on is final.
     */
    public static   String BAD_REQUEST = "Bad Request";
    public static   String PARSEDISPMSG = "Error in Parsing the display message";
    public static   String PARSEDETMSG = "Error in getting request details";
    public static   String DEVICE_CONNECTIVITY = "Unable to open device. Please connect the device and try again...";
    /**
     * From here most string fields are keys whose value equals the field name, as AMOUNT_EDITABLE
     * shows. CARD_NUM, DEVICE_ID_PREF, IS_AGENT_FLOW and IS_FROM_SATYA_FLOW hold different text,
     * so reference the field rather than retyping its name.
     */
    public static final  String AMOUNT_EDITABLE = "AMOUNT_EDITABLE";
    public static final  String AMOUNT_FROM_MERCHANT_DETAILS_SCREEN = "AMOUNT_FROM_MERCHANT_DETAILS_SCREEN";
    public static final  String AMOUNT = "AMOUNT";

    public static final  String URL = "URL";
    /**
     * Date patterns use SimpleDateFormat letters: dd and MM pad to two digits and yyyy gives four,
     * so this pattern always yields ten characters.
     */
    public static final  String DATE_FORMAT_MINISTATEMENT = "dd/MM/yyyy";

    public static final  String LANG_PREF = "LANG_PREF";
    /**
     * Locale values are two-letter ISO 639 language codes, usable directly with java.util.Locale.
     */
    public static final  String ENGLISH_LOCALE = "en";
    public static final  String HINDI_LOCALE = "hi";
    public static final  String TAMIL_LOCALE = "ta";
    public static final  String TELUGU_LOCALE = "te";
    public static final  String KANNADA_LOCALE = "kn";

    public static final  int CASH = 1;
    public static final  int CASHLESS = 2;
    public static final  String MESSAGE = "MESSAGE";
    public static final  String UNIQUE_ID = "UNIQUE_ID";
    public static final  String MOBILE_NUMBER = "MOBILE_NUMBER";
    public static final  String MOBILE = "MOBILE";
    public static final  String TOKEN = "TOKEN";
    public static final  String RRN = "RRN";
    /**
     * HH is the 24-hour clock, so a quarter past two in the afternoon formats as 14:15:00.
     */
    public static final  String DATE_FORMAT_NEW = "dd/MM/yyyy HH:mm:ss";
    public static final  String TRANS_TIMESTAMP = "TRANS_TIMESTAMP";
    public static final  String REG_ID = "REG_ID";
    public static final  String DATE_FORMAT_HISTORY = "dd-MM-yyyy";
    /**
     * The day is unpadded, MMM gives an abbreviated month name in the formatter's locale, h is the
     * 12-hour clock and a adds the AM/PM marker, so the month text changes with locale.
     */
    public static final  String DATE_FORMAT_HISTORY_RNFI = "d MMM, yyyy h:mm a";
    public static final  String DATE_FORMAT_NEW_HISTORY = "dd-MM-yyyy HH:mm:ss";
    public static final  String TXN_ID = "TXN_ID";
    public static final  String FP_TRANS_ID = "FP_TRANS_ID";
    public static final  String ERROR_MSG = "ERROR_MSG";
    public static final  String IMEI = "IMEI";
    public static final  String IMSI = "IMSI";
    /**
     * No letter is doubled, so nothing is padded: nine hours, five minutes and three seconds
     * format as 9:5:3. When parsing, single letters still accept two-digit values.
     */
    public static final  String DATE_FORMAT = "d/M/yyyy H:m:s";

    public static final  String DATE_PREF = "DATE_PREF";
    public static final  String TRANS_AMOUNT = "TRANS_AMOUNT";
    public static final  String TRANS_ID = "TRANS_ID";
    public static final  String TRANS_STATUS = "TRANS_STATUS";
    public static final  String REF_NO = "REF_NO";
    public static final  String REFERENCE_ID = "REFERENCE_ID";
    public static final  String OTP_ID = "OTP_ID";
    public static final  String SESSION_ID = "SESSION_ID";
    public static final  String BANK_NAME = "BANK_NAME";
    public static final  String CARD_TYPE = "CARD_TYPE";
    /**
     * Each *_PKG holds an Android application package name and each *_CODE a numeric string,
     * paired by shared prefix. Codes are strings, so compare them with equals, not as numbers.
     * Across this block and the entries further down, "1" through "10" each appear once.
     */
    public static final  String MANTRA_PKG = "com.mantra.rdservice";
    public static final  String MANTRA_CODE = "4";
    public static final  String MORPHO_PKG = "com.scl.rdservice";
    public static final  String MORPHO_CODE = "5";
    public static final  String STARTEK_PKG = "com.acpl.registersdk";
    public static final  String STARTEK_CODE = "6";
    public static final  String TATVIK_PKG = "com.tatvik.bio.tmf20";
    public static final  String TATVIK_CODE = "8";
    public static final  String NEXT_BIOMETRICS_PKG = "com.nextbiometrics.rdservice";
    public static final  String NEXT_BIOMETRICS_CODE = "9";
    public static final  String ARA_TEK_PKG = "co.aratek.asix_gms.rdservice";
    public static final  String ARA_TEK_CODE = "10";
    public static final  String BIOMATIQUES_PKG = "com.biomatiques.rdservice.iris";
    public static final String CLIENT_CODE = "AEPSAPP";
    public static final String TRANS_TYPE = "TRANS_TYPE";
    public static final String PRECISION_PKG = "com.precision.pb510.rdservice";
    public static final String PRECISION_CODE = "3";
    /**
     * EVOLUTE_CODE is declared here while EVOLUTE_PKG comes three lines later, so search by prefix
     * when adding or changing a device entry.
     */
    public static final String EVOLUTE_CODE = "7";
    public static final  String SECUGEN_PKG = "com.secugen.rdservice";
    public static final  String SECUGEN_CODE = "2";
    public static final  String EVOLUTE_PKG = "com.evolute.rdservice";
    public static final  String THREEM_CODE = "1";
 public static final  String CALL = "+91 0000000000";
 public static final  String WHATSAPP_NUMBER = "+91 0000000000";
 public static final  String WHATSAPP_URI = "com.whatsapp";
 public static final  String MAIL = "support@mail.example";
 public static final  String LIST = "LIST";
 /**
  * ORGANIZATION_CODE and SECRET_KEY hold values containing a space, unlike the underscore keys
  * around them, so any stored key must match that text exactly.
  */
 public static final  String ORGANIZATION_CODE = "ORGANIZATION CODE";
 public static final  String SECRET_KEY = "SECRET KEY";

    public static  final String FOLDER_NAME = "FingPay";

    /**
     * Five operators each appear as an int id here, a *_CALLED key and a plain name key below. The
     * name block holds one more entry that has neither an id nor a *_CALLED key.
     */
    public static final int LNT_OPERATOR_ID = 189;
    public static final int BAJAJ_AUTO_FINANCE_OPERATOR_ID = 190;
    public static final int BAJAJ_FINANCE_CUSTOMER_OPERATOR_ID = 391;
    public static final int LNT_MICRO_FINANCE_OPERATOR_ID = 275;

    public static final int BAJAJ_FINANCE_AGENT_OPERATOR_ID = 373;
    public static final String YOUTUBE_URL= "https://www.youtube.com/watch?v=60w97qU_XEs";

    public static final String LNT_CALLED = "LNT_CALLED";
    public static final String BAJAJ_AUTO_FINANCE_CALLED = "BAJAJ_AUTO_FINANCE_CALLED";
    public static final String BAJAJ_FINANCE_CUSTOMER_CALLED = "BAJAJ_FINANCE_CUSTOMER_CALLED";
    public static final String LNT_MICRO_FINANCE_CALLED = "LNT_MICRO_FINANCE_CALLED";

    public static final String BAJAJ_FINANCE_AGENT_CALLED = "BAJAJ_FINANCE_AGENT_CALLED";

    public static final String BAJAJ_AUTO_FINANCE = "BAJAJ_AUTO_FINANCE";
    public static final String BAJAJ_FINANCE_CUSTOMER = "BAJAJ_FINANCE_CUSTOMER";
    public static final String LNT= "LNT";
    public static final String LNT_MICRO_FINANCE = "LNT_MICRO_FINANCE";
    public static final String BAJAJ_AVENUE = "BAJAJ_AVENUE";
    public static final String BAJAJ_FINANCE_AGENT = "BAJAJ_FINANCE_AGENT";

    public static final String TERMS_URL = "http://www.terms.example/tnc.html";
    public static final String BANKSAHAYAK_MARKET_URI = "market://details?id=com.rnfiservices.banksahayak";


    public static final int BILLERS = 101;


    public static final String OD_CHARGES = "OD_CHARGES";

    public static final String PaymentType = "PaymentType";
    /**
     * PartPay and DorvaFen both equal 2, so a switch on PaymentType cannot use both as case labels,
     * and a stored 2 cannot be told apart.
     */
    public static final int OverDuePay = 1;
    public static final int DorvaFen = 2;
    public static final int ForeClosPay = 3;
    public static final int PartPay = 2;
    public static final int AdvEmiPay = 4;


    public static final String TYPE = "TYPE";

    public static final String LOAN_ACC_NUM = "LOAN_ACC_NUM";

    public static final String FROM_KYC = "FROM_KYC";


    public static final String EUREKAFORBES_SUCCES_FLAG = "EUREKAFORBES_SUCCES_FLAG";

    /**
     * The value starts with a space, so it equals only text that keeps that leading space; a
     * trimmed "0.00" does not match.
     */
    public static final  String ZERO_AMOUNT = " 0.00";
    public static final int SATYA_SUPERMERCH_ID = 20;
    public static final int BAJAJ_SUPERMERCH_ID = 442;
    public static final int SVATANTRA_SUPERMERCH_ID = 410;
    public static final int DVARA_SUPERMERCH_ID = 720;
    public static final int ANASUIYA_SUPERMERCH_ID = 1169;

    public static final int MUTHOOT_SUPERMERCH_ID = 611;
    public static final int AMUL_SUPERMERCH_ID = 612;
    public static final int MAHINDRA_SUPERMERCH_ID = 522;
    public static final int MIDLAND_SUPERMERCH_ID = 771;
    public static final int HERO_SUPERMERCH_ID = 665;
    public static final int TATA_CAPITAL_SUPERMERCH_ID = 1099;
    public static final int ICICI_SUPERMERCH_ID = 443;
    public static final int ADANI_SUPERMERCH_ID = 945;
    public static final int ASIANET_SUPERMERCH_ID = 948;
    public static final int SAMASTA_SUPERMERCH_ID = 326;
    public static final int  NIF_SUPERMERCH_ID = 1117;
    public static final int LEYAN_GLOBAL_SUPERMERCH_ID = 1108;
    public static final int CONFIDENCE_PETROLEUM_SUPERMERCH_ID = 1066;
    public static final int RNVP_SUPERMERCH_ID = 1131;
    public static final int EUREKA_FORBES_SUPERMERCH_ID = 1251;

    /**
     * This id and the next hold the same 1230, so an equality test against either one matches
     * both.
     */
    public static final int BAJAJ_AGENT_SUPERMERCH_ID =1230;
    public static final int BAJAJ_AGENT_AVENUE_ID = 1230;

    public static final int PAYWORLD_SUPERMERCHANT_ID = 1319;
    public static final String MERCHANT_DATA = "MERCHANT_DATA";
    public static final String MERCHANT_ID = "MERCHANT_ID";
    public static final String MERCHANT_USERID = "MERCHANT_USERID";
    public static final String MERCHANT_PASSWORD = "MERCHANT_PASSWORD";
    public static final String CENTER_ID = "CENTER_ID";
    public static final String IS_CENTER = "IS_CENTER";
    public static final String IS_CUSTOMER = "IS_CUSTOMER";
    public static final String LATITUDE = "LATITUDE";
    public static final String LONGITUDE = "LONGITUDE";
    public static final String BATCH_ID = "BATCH_ID";
    public static final String SCANNER= "SCANNER";
    public static final String SCANNER_CHANGE= "SCANNER_CHANGE";
    public static final String TYPE_REF= "TYPE_REF";
    public static final String EMV_TAG_PREF= "EMV_TAG_PREF";
    public static final String IS_FROM_TATA_CAPITAL = "IS_FROM_TATA_CAPITAL";
    public static final String TATA_CAPITAL_MODEL = "TATA_CAPITAL_MODEL";

    /**
     * Holds the same string as FOLDER_NAME, so log tag and folder name change together only if
     * both fields are edited.
     */
    public static final String LOG_TAG = "FingPay";

    public static final String SUPER_MERCHANTID = "SUPER_MERCHANTID";

    //Encryption
    public final static boolean isUsingFileEncryption=false;
    public static final String PTYPE_DATE_PREF ="PTYPE_DATE_PREF";
    public static final String DEMANDS_DATE_PREF = "DEMANDS_DATE_PREF";
    public static final String UPDATES_DATE_PREF  ="UPDATES_DATE_PREF";
    public static final String MICROATM_DATE_PREF  ="MICROATM_DATE_PREF";

    public static final String DIS_MAIL = "info@mail.example";
    /**
     * Unlike most keys here the value is lowercase, so lookups must match its case exactly.
     */
    public static final String IS_FROM_SATYA_FLOW = "is_from_satya_flow";
    public static final String DEVICE_ID_PREF = "DEVICE_ID";
    /**
     * Cash withdrawal, cash deposit, funds transfer, AEPS and UPI each get a MIN and a MAX key.
     * FUNDSTRANSFER_MAX_PREF is declared further down, among the data keys.
     */
    public static final String CASHWITHDRAWAL_MIN_PREF = "CASHWITHDRAWAL_MIN_PREF";

    public static final String CASHWITHDRAWAL_MAX_PREF = "CASHWITHDRAWAL_MAX_PREF";
    public static final String CASHDEPOSIT_MIN_PREF = "CASHDEPOSIT_MIN_PREF";
    public static final String CASHDEPOSIT_MAX_PREF = "CASHDEPOSIT_MAX_PREF";
    public static final String FUNDSTRANSFER_MIN_PREF = "FUNDSTRANSFER_MIN_PREF";
    public static final String AEPS_MIN_PREF = "AEPS_MIN_PREF";
    public static final String AEPS_MAX_PREF = "AEPS_MAX_PREF";
    public static final String UPI_MIN_PREF = "UPI_MIN_PREF";
    public static final String UPI_MAX_PREF = "UPI_MAX_PREF";
    public static final String AUTH_CONSTANT_DATA = "AUTH_CONSTANT_DATA";
    public static final String UPI_CONSTANT_DATA = "UPI_CONSTANT_DATA";
    public static final String FUNDSTRANSFER_MAX_PREF = "FUNDSTRANSFER_MAX_PREF";
    public static final String MPOS_ACTIVATED = "MPOS_ACTIVATED";
    public static final  String MPOS_ACTIVATED_MKEY = "MPOS_ACTIVATED_MKEY";
    public static final  String MPOS_ACTIVATED_PKEY = "MPOS_ACTIVATED_PKEY";
    public static final String MPOS_CONSTANTDATA = "MPOS_CONSTANTDATA";
    public static final String MICROATM_MANUFACTURER= "MICROATM_MANUFACTURER";
    /**
     * Each value is a distinct two-letter lowercase code. "cd", "cw" and "ms" differ from the
     * uppercase transaction codes below only by case, so an equalsIgnoreCase comparison would
     * confuse them.
     */
    public static final String MICROATM_BI= "bi";
    public static final String MICROATM_RP= "rp";
    public static final String MICROATM_MS= "ms";
    public static final String MICROATM_PC= "pc";
    public static final String MICROATM_CA= "ca";
    public static final String MICROATM_CD= "cd";
    public static  final String MICROATM_CW= "cw";
    public static final String CASHTYPE ="CASHTYPE";
    public static final String TIME_STAMP = "TIME_STAMP";
    /**
     * A double constant equal to zero, not a key, unlike the OD_AMOUNT string beside it.
     */
    public static final double TOTAL_AMOUNT = 0.00 ;
    public static final String OD_AMOUNT = "OD_AMOUNT";
    public static final int REF_ID = 100;
    public static final String BILL_NUMBER = "BILL_NUMBER";

    public static final String EMAIL_ID = "EMAIL_ID";
    public static final String EMPLOYEED_ID = "EMPLOYEED_ID";
    public static final String NAME = "NAME";
    public static final String BALANCE_AMOUNT = "BALANCE_AMOUNT";
    public static final String ACC_NUM = "ACC_NUM";

    public static  final int SOCKET_TIMEOUT = 5000;

    public static final String DEVICE_MAC = "DEVICE_MAC";
    public static final String ENTITY_ID = "ENTITY_ID";

    /**
     * Short uppercase codes, each distinct within this block, from the single letters B and M up
     * to three-letter forms such as CDO, FAA and FAC.
     */
    public static final String LASTUSED_PAYMENTTYPE = "LU";
    public static final String CD_TRANSTYPE = "CD";
    public static final String CD_OTP = "CDO";
    public static final String FTADHTOADH_TRANSTYPE = "FAA";
    public static final String FTADHTOACC_TRANSTYPE = "FAC";
    public static final String CW_TRANSTYPE = "CW";
    public static final String BE_TRANSTYPE = "BE";
    public static final String MINISTATEMENT_TRANSTYPE = "MS";
    public static final String BANK_PAYMENTTYPE = "B";

    public static final String APAY_TRANSTYPE = "M";

    public static  final int CASH_WITHDRAWAL = 2;
    public static final  int BALANCE_ENQUIRY = 4;
    public static final  int CASH_DEPOSIT = 3;
    public static final  int MINI_STATEMENT = 7;
    public static final  int UPI = 8;
    public static final  int CHANGE_PIN = 8;
    public static final  int CARD_ACTIVATION = 9;
    public static final  int PIN_RESET = 10;


    public static final int CUSTOMER = 4;
    public static final String NEXT = "NEXT";
    public static final int FOS = 3;
    public static final int Pax = 1;
    public static final int NewLand = 3;
    public static final String DOWNLOAD_AID_PREF = "DOWNLOAD_AID_PREF";

    public  static  final String STATUS_CODE = "STATUS_CODE";
    public  static  final String RESPONSE_CODE = "RESPONSE_CODE";
    public  static  final String REMARKS = "REMARKS";
    /**
     * Typed long, so int values compare through widening, but Java cannot switch on a long; tests
     * against these need if and else. The codes run 10000 to 10006, then jump to 10018.
     */
    public static  final  long CORRECT_STATUS_CODE = 10000;
    public static  final  long ERROR_TRANSACTION_LIMIT_STATUS_CODE = 10001;
    public static  final  long  INVALID_STATUS_CODE = 10002;
    public static  final  long  SERVER_TIME_OUT_STATUS_CODE = 10003;
    public static  final  long  EXCEPTION_IN_SERVER_STATUS_CODE = 10004;
    public static  final  long  ERROR_INCOMPLETE_DATA_STATUS_CODE = 10005;
    public static  final  long  ERROR_INVAILD_SESSION_STATUS_CODE = 10006;
    public static final  long ERROR_INVAILD_TOKEN_STATUS_CODE = 10018;
    public static  final String VTCS_SESSION_ID = "VTCS_SESSION_ID";

    public static final String IS_AGENT_FLOW = "IS_AGENT_FLAG_SATYA";
    public static final String TERMINAL_ID = "TERMINAL_ID";
    public static final String GZIP_ENABLED = "GZIP_ENABLED";
    public static final String USERNAME = "USERNAME";
    public static  final String  MERCHANT_PERMISSION_DATA = "MERCHANT_PERMISSION_DATA";

    public static final String USERNAME_PREF = "USERNAME_PREF";
    public static final String BRANCH_ID = "BRANCH_ID";
    public static final String IMEI_PREF = "IMEI_PREF";

    /**
     * Holds the same text as TYPE, so both fields address one key and writing through either
     * overwrites the other.
     */
    public static final String type = "TYPE";

    public static final String CALCULATED_AMOUNT = "CALCULATED_AMOUNT";
    public static final String MIN_VERSION = "MIN_VERSION";
    public static final String MAX_VERSION = "MAX_VERSION";

    public static final  String FCM_TOKEN = "FCM_TOKEN";

    public static final  String RESP_MODEL = "RESP_MODEL";

    public static final String ADDITIONAL_PARAMS = "ADDITIONAL_PARAMS";

    /**
     * Read as a DecimalFormat pattern, the trailing 0.00 forces at least one integer digit and
     * exactly two decimals, so 0.5 prints as 0.50.
     */
    public static final String PRICE_FORMAT = "#,##,##,##0.00";
    /**
     * With no fraction digits the value is rounded to a whole number; DecimalFormat's default
     * half-even rounding gives 2 for 2.5 and 4 for 3.5.
     */
    public static final String PRICE_FORMAT_NUMERIC = "#,##,##,##0";
    /**
     * No integer digit is required and there is no grouping, so 0.5 prints as .50 and 123456.7 as
     * 123456.70.
     */
    public static final String PRICE_FORMAT2 = "#####.00";
    public static final String PRICE_FORMAT_NUMERIC2 = "#######0";
    /**
     * Year-month-day order with padded fields means these strings sort alphabetically in date
     * order.
     */
    public static final String DATE_FORMAT2 = "yyyy-MM-dd";
    /**
     * The doubled single quote yields a literal apostrophe, so the year appears as an apostrophe
     * followed by two digits.
     */
    public static final String DATE_FORMAT_MINISTATEMENTUI = "d MMM ''yy";

    /**
     * The value is "CARD_NAME", not the field's own name, so data stored under this field is read
     * back only through this constant or that exact text.
     */
    public static final String CARD_NUM = "CARD_NAME";


    public static final String UPI_HISTORY = "UPI_HISTORY";

    /**
     * h is the 12-hour clock and aaa gives the AM/PM marker, so a half past nine in the evening
     * shows as 9:30 PM.
     */
    public static final String DATE_FORMAT_UPI= "dd/MM/yyyy h:mm aaa";
    public static  final String FINGPAY_EXTRA_MESSAGE = "message";
    public static  final  String FINGPAY_DISPLAY_MESSAGE_ACTION =
            "com.fingpay.fingpay.HomeScreen";
    /**
     * Upper bound for a progress value, so a percentage maps onto it one to one.
     */
    public  static final int maxProgressRange = 100;

    /**
     * Display text containing spaces; matching stored values must reproduce the wording and case
     * exactly.
     */
    public static final String Tenure_Reduction = "Tenure Reduction";
    public static final String EMI_Reduction = "EMI Reduction";
    /**
     * Boolean.parseBoolean ignores case, so parsing TRUE gives true and FALSE gives false.
     */
    public static final String TRUE = "TRUE";
    public static final String FALSE = "FALSE";
}
