/*
 * Builds the backend addresses as static strings, all set once when the class is initialised. Most
 * groups start from a base address passed through at(), and their endpoints append a path to that
 * base, so a rewritten base carries every endpoint under it along. PAYHUB_URL is filled first by
 * readPayhubUrl and is then read by each at() call. When it is empty each address comes back
 * exactly as written; otherwise addresses on payhub.example are moved under the setting. Static
 * initialisers run top to bottom, so each base has to be declared above the fields that append to
 * it.
 */
package com.obvoria.utils;

/**
 * The fields are public and not final, so other code can reassign them. A derived endpoint copies
 * its base's value once, at initialisation, so reassigning BASE_URL_LOGIN later leaves
 * LOGIN_KYC_LOCATION with the old host.
 */
public class URLs {
    /**
     * The setting that points the app at another backend: system property "payhub.url" (for example
     * http://127.0.0.1:18088), read once when this class is initialised. Empty = the addresses as
     * written. When set, "https://HOST.payhub.example/rest" becomes "${payhub.url}/HOST/rest" and
     * "https://payhub.example/rest" becomes "${payhub.url}/_/rest"; every address built from a base
     * follows its base. It must stay the first field, above every address that uses it.
     */
    private static final String PAYHUB_URL = readPayhubUrl();

    public static String BASE_URL_OTHER = at("https://appversion.payhub.example/api/");
    public static String GetAppVersion = BASE_URL_OTHER + "VersionV2";

    public static String GetNotification = BASE_URL_OTHER + "Notifications";
    public static String GetAgentServices = BASE_URL_OTHER + "GetAgentServices";
    public static String GetDashboardPopupImage = BASE_URL_OTHER + "Popup";
    /**
     * The address has no subdomain, so the host part falls back to "_". The path keeps its
     * capitals, giving ${payhub.url}/_/API/VerificationStatus.aspx.
     */
    public static String CheckEmailMobileVerificationStatus = at("https://payhub.example/API/VerificationStatus.aspx");
    /**
     * The trailing "?" belongs to the path group in at() and is copied through unchanged, so the
     * rewrite ends in /_/API/KcodeStatus.aspx? just as the written address does.
     */
    public static String CheckKCodeStatus = at("https://payhub.example/API/KcodeStatus.aspx?");

    // Login and Available balance--------------------
    public static String BASE_URL_LOGIN = at("https://mobileappapi.payhub.example/api/");
    /**
     * Every field in this group appends to the login base declared just above. Moving one above
     * the base is rejected by the compiler as an illegal forward reference. Reading the base as
     * URLs.BASE_URL_LOGIN from above it would compile, but it would yield "null" followed by the
     * path.
     */
    public static String LOGIN_KYC_LOCATION = BASE_URL_LOGIN + "LoginKYCLocation";
    public static String OTPVerifyForDeviceNew = BASE_URL_LOGIN + "VerifyOTPFinal";
    public static String VERIFY_DEVICE = BASE_URL_LOGIN + "VerifyDevice";
    public static String AVAILABLE_BAL = BASE_URL_LOGIN + "GetBalanceWithName";
    public static String AVAILABLE_BAL_FOR_AGENT = BASE_URL_LOGIN + "GetAgentBalanceWithNameLogout";
    public static String LOGOUT = BASE_URL_LOGIN + "AppLogoutDirect";
    public static String GET_MAPPING_KEYS_MATM_YB = BASE_URL_LOGIN + "GetMappingKeys";
    public static String GET_LEDGER_REPORT_V2 = BASE_URL_LOGIN + "GetLedger";
    public static String GET_SALES_REPORT_V2 = BASE_URL_LOGIN + "GetSalesReport";
    public static String GET_MERCHANT_ID_LIST = BASE_URL_LOGIN + "GetMerchantIDList";

    // Recharge and other-----------------
    public static String BASE_URL_RECHARGE_MY_WEB = at("https://restapi.payhub.example/");
    public static String Login = BASE_URL_RECHARGE_MY_WEB + "validateLogin.svc/validatelogin_with_hash";
    public static String GET_OPERATOR_ALL = BASE_URL_RECHARGE_MY_WEB + "recharge.svc/getoperatorlist";
    public static String GET_CIRCLE = BASE_URL_RECHARGE_MY_WEB + "recharge.svc/getcirclelist";
    public static String PROCESS_RECHARGE = BASE_URL_RECHARGE_MY_WEB + "recharge.svc/processrecharge";
    public static String GET_DEPARTMENT_LIST = BASE_URL_RECHARGE_MY_WEB + "recharge.svc/getdepartment";
    public static String GET_PROBLEM_LIST = BASE_URL_RECHARGE_MY_WEB + "recharge.svc/getproblembydepartment";
    public static String RAISE_COMPLAIN = BASE_URL_RECHARGE_MY_WEB + "recharge.svc/raisecomplain";
    public static String GET_COMPLAIN_LIST = BASE_URL_RECHARGE_MY_WEB + "recharge.svc/raisecomplainlist";
    public static String GET_COMPLAIN_CONVERSATION = BASE_URL_RECHARGE_MY_WEB + "recharge.svc/raisecomplainconversationbyticketid";
    public static String GET_TOP_10_TRANSACTIONS = BASE_URL_RECHARGE_MY_WEB + "recharge.svc/gettop10transactions";
    public static String GET_BROWSE_PLANS = BASE_URL_RECHARGE_MY_WEB + "recharge.svc/browserechargeplanv2";
    public static String RAISE_COMP_BY_TOP_10_TRANS = BASE_URL_RECHARGE_MY_WEB + "recharge.svc/raisecomplainbytop10transactions";

    /**
     * Despite its bus.svc path, this address hangs off the restapi base, not the busapi host. It
     * is a different address from BUS_PROCESS_CANCEL_TICKET, and changing one does not change the
     * other.
     */
    public static String PROCESS_CANCEL_TICKET = BASE_URL_RECHARGE_MY_WEB + "bus.svc/processcancelticket";

    // BUS----------------
    public static String BUS_GET_CITY_SOURCE = at("https://busapi.payhub.example/api/bus/getCitySource");
    /**
     * The bus addresses have no shared base: each full address goes through at() on its own.
     * Moving the bus host therefore means editing every line of this group. With a setting they
     * all rewrite to ${payhub.url}/busapi/api/bus/<name>.
     */
    public static String BUS_GET_CITY_DESTINATION = at("https://busapi.payhub.example/api/bus/getCityDestination");
    public static String BUS_SEARCH = at("https://busapi.payhub.example/api/bus/searchBus");
    public static String BUS_GET_SEAT_LAYOUT = at("https://busapi.payhub.example/api/bus/getSeatLayout");
    public static String BUS_GET_DEFAULT_COMMISSION = at("https://busapi.payhub.example/api/bus/GetDefaultCommission");
    public static String BUS_BOOK_TICKET = at("https://busapi.payhub.example/api/bus/bookTicket");
    public static String BUS_FILTER_DATA = at("https://busapi.payhub.example/api/bus/getfilterdata");
    public static String BUS_TOP_10_TRANSACTIONS = at("https://busapi.payhub.example/api/bus/gettop10transactions");
    public static String BUS_CANCELLATION_REQUEST_DATA = at("https://busapi.payhub.example/api/bus/getcancellationrequestdata");
    public static String BUS_PROCESS_CANCEL_TICKET = at("https://busapi.payhub.example/api/bus/processcancelticket");
    // End BUS------------

    // HOTEL--------------
    public static String GET_HOTEL_TOKEN = BASE_URL_RECHARGE_MY_WEB + "hotel.svc/gethoteltoken";
    /**
     * The hotel endpoints reuse the restapi base under hotel.svc, so they follow any change to
     * that base along with the recharge endpoints.
     */
    public static String GET_COUNTRY_LIST = BASE_URL_RECHARGE_MY_WEB + "hotel.svc/getcountrylist";
    public static String GET_DESTINATION_CITY_LIST = BASE_URL_RECHARGE_MY_WEB + "hotel.svc/getdestinationlist";
    public static String HOTEL_SEARCH = BASE_URL_RECHARGE_MY_WEB + "hotel.svc/searchhotel";
    public static String HOTEL_DETAILS = BASE_URL_RECHARGE_MY_WEB + "hotel.svc/hotelinfo";
    public static String HOTEL_ROOM_DETAILS = BASE_URL_RECHARGE_MY_WEB + "hotel.svc/hotelroom";
    public static String HOTEL_BLOCK_ROOM = BASE_URL_RECHARGE_MY_WEB + "hotel.svc/blockhotelroom";
    public static String HOTEL_BOOK_ROOM = BASE_URL_RECHARGE_MY_WEB + "hotel.svc/bookhotelroom";
    public static String GET_TOP_10_TRANSACTIONS_HOTEL = BASE_URL_RECHARGE_MY_WEB + "hotel.svc/gettop10transactions";
    public static String PROCESS_CANCEL_HOTEL = BASE_URL_RECHARGE_MY_WEB + "hotel.svc/processcancelticket";
    public static String HOTEL_COMMISSION = BASE_URL_RECHARGE_MY_WEB + "hotel.svc/hotelcommissionnmarkup";

    // End Hotel------------

    // Fingpay AEPS
    public static String BASE_URL_AEPS_FINGPAY_SERVICE = at("https://fingpayapi.payhub.example/");
    /**
     * Token and transaction calls share one host but sit under different services,
     * GenerateToken.svc and Transactions.svc. Only the base passes through at(), so the override
     * moves the whole group at once.
     */
    public static String GET_AEPS_FINGPAY_TOKEN = BASE_URL_AEPS_FINGPAY_SERVICE + "GenerateToken.svc/GenerateToken";
    public static String GET_AEPS_FINGPAY_BANK_LIST = BASE_URL_AEPS_FINGPAY_SERVICE + "Transactions.svc/GetMasterBankList";
    public static String GET_AEPS_FINGPAY_BAL_ENQUIRY = BASE_URL_AEPS_FINGPAY_SERVICE + "Transactions.svc/BalanceEnquiry";
    public static String GET_AEPS_FINGPAY_WITHDRAWAL = BASE_URL_AEPS_FINGPAY_SERVICE + "Transactions.svc/Withdrawal";
    public static String GET_AEPS_FINGPAY_TRANS_HISTORY = BASE_URL_AEPS_FINGPAY_SERVICE + "Transactions.svc/GetTransactionHistory";
    public static String GET_AEPS_FINGPAY_MINI_STATEMENT = BASE_URL_AEPS_FINGPAY_SERVICE + "Transactions.svc/MiniStatement";
    public static String GET_AEPS_FINGPAY_EKYC_STATUS = BASE_URL_AEPS_FINGPAY_SERVICE + "Transactions.svc/EkycStatus";
    public static String GET_AEPS_FINGPAY_FOR_EKYC = BASE_URL_AEPS_FINGPAY_SERVICE + "Transactions.svc/GetOtpForEkyc";
    public static String GET_AEPS_FINGPAY_RESEND_OTP = BASE_URL_AEPS_FINGPAY_SERVICE + "Transactions.svc/ResendOtpEkyc";
    public static String GET_AEPS_FINGPAY_VERIFY_OTP = BASE_URL_AEPS_FINGPAY_SERVICE + "Transactions.svc/VerifyOtpEkyc";
    public static String SEND_AEPS_FINGPAY_EKYC_DATA = BASE_URL_AEPS_FINGPAY_SERVICE + "Transactions.svc/Ekyc";

    public static String GET_AEPS_FINGPAY_2FA_STATUS = BASE_URL_AEPS_FINGPAY_SERVICE + "Transactions.svc/StatusTwoFactorAuthentication";
    public static String GET_AEPS_FINGPAY_SEND_2FA_DATA = BASE_URL_AEPS_FINGPAY_SERVICE + "Transactions.svc/TwoFactorAuthentication";
    public static String GET_AEPS_FINGPAY_SEND_AUTO_ONBOARD_DATA = BASE_URL_AEPS_FINGPAY_SERVICE + "GenerateToken.svc/NewAgentAutoOnboarding";

    // AadharPay
    public static String BASE_URL_AADHARPAY_SERVICE = at("https://Aadharpayapi.payhub.example/");
    /**
     * The subdomain starts with a capital letter. The subdomain pattern accepts both cases and
     * copies the label as written, so the rewrite keeps it:
     * ${payhub.url}/Aadharpayapi/GenerateToken.svc/GenerateToken.
     */
    public static String GET_AADHARPAY_TOKEN = BASE_URL_AADHARPAY_SERVICE + "GenerateToken.svc/GenerateToken";
    public static String GET_AADHARPAY_BANK_LIST = BASE_URL_AADHARPAY_SERVICE + "Transactions.svc/GetMasterBankList";
    public static String GET_AADHARPAY_WITHDRAWAL = BASE_URL_AADHARPAY_SERVICE + "Transactions.svc/Withdrawal";
    public static String GET_AADHARPAY_TRANS_HISTORY = BASE_URL_AADHARPAY_SERVICE + "Transactions.svc/GetTransactionHistory";
    public static String GET_AADHARPAY_EKYC_STATUS = BASE_URL_AADHARPAY_SERVICE + "Transactions.svc/EkycStatus";
    public static String GET_AADHARPAY_FOR_EKYC = BASE_URL_AADHARPAY_SERVICE + "Transactions.svc/GetOtpForEkyc";
    public static String GET_AADHARPAY_RESEND_OTP = BASE_URL_AADHARPAY_SERVICE + "Transactions.svc/ResendOtpEkyc";
    public static String GET_AADHARPAY_VERIFY_OTP = BASE_URL_AADHARPAY_SERVICE + "Transactions.svc/VerifyOtpEkyc";
    public static String SEND_AADHARPAY_EKYC_DATA = BASE_URL_AADHARPAY_SERVICE + "Transactions.svc/Ekyc";

    public static String GET_AADHARPAY_2FA_STATUS = BASE_URL_AADHARPAY_SERVICE + "Transactions.svc/StatusTwoFactorAuthentication";
    public static String GET_AADHARPAY_SEND_2FA_DATA = BASE_URL_AADHARPAY_SERVICE + "Transactions.svc/TwoFactorAuthentication";
    public static String GET_AADHARPAY_SEND_AUTO_ONBOARD_DATA = BASE_URL_AADHARPAY_SERVICE + "GenerateToken.svc/NewAgentAutoOnboarding";


    // DMT---------------------
    // DMT Yes Bank Service On Registration
    public static String BASE_URL_DMT_YB_SOR_SERVICE = at("https://edmtkycsorapi.payhub.example/api/");
    /**
     * The base already ends in /api/, so the endpoints join without a slash. For example, the
     * login endpoint becomes ${payhub.url}/edmtkycsorapi/api/DMT/Login. The later members of this
     * group use the Kyc/ and Customer/ prefixes on the same base.
     */
    public static String GET_DMT_YB_SOR_TOKEN = BASE_URL_DMT_YB_SOR_SERVICE + "DMT/GenerateAuthenticationToken";
    public static String GET_DMT_YB_SOR_LOGIN = BASE_URL_DMT_YB_SOR_SERVICE + "DMT/Login";
    public static String GET_DMT_YB_SOR_PINCODE_LIST = BASE_URL_DMT_YB_SOR_SERVICE + "DMT/SearchPincodes";
    public static String GET_DMT_YB_SOR_REGISTER = BASE_URL_DMT_YB_SOR_SERVICE + "DMT/Register";
    public static String GET_DMT_YB_SOR_BENEFICIARY_LIST = BASE_URL_DMT_YB_SOR_SERVICE + "DMT/BeneficieryList";
    public static String GET_DMT_YB_SOR_BANK_LIST = BASE_URL_DMT_YB_SOR_SERVICE + "DMT/BankList";
    public static String GET_DMT_YB_SOR_ADD_BENE_SUBMIT_OTP = BASE_URL_DMT_YB_SOR_SERVICE + "DMT/AddBeneficiarySubmitOTP";
    public static String GET_DMT_YB_SOR_BENE_ACTIVE_DEACTIVE = BASE_URL_DMT_YB_SOR_SERVICE + "DMT/BeneficiaryActivationDeactivation";
    public static String GET_DMT_YB_SOR_VALIDATE_BENE_OTP = BASE_URL_DMT_YB_SOR_SERVICE + "DMT/ValidateBeneficiaryOTP";
    public static String GET_DMT_YB_SOR_VALIDATE_BENE_WITH_BANK = BASE_URL_DMT_YB_SOR_SERVICE + "DMT/ValidateBeneficiaryWithBank";
    public static String GET_DMT_YB_SOR_FUND_TRANSFER_OTP = BASE_URL_DMT_YB_SOR_SERVICE + "DMT/FundTransferOTP";
    public static String GET_DMT_YB_SOR_FUND_TRANSFER = BASE_URL_DMT_YB_SOR_SERVICE + "DMT/FundTransfer";
    public static String GET_DMT_YB_SOR_UPDATE_TRANSACTION_STATUS = BASE_URL_DMT_YB_SOR_SERVICE + "DMT/UpdateTransactionStatus";
    public static String GET_DMT_YB_SOR_GENERATE_REFUND_OTP = BASE_URL_DMT_YB_SOR_SERVICE + "DMT/GenerateRefundOTP";
    public static String GET_DMT_YB_SOR_REFUND_VERIFY_OTP = BASE_URL_DMT_YB_SOR_SERVICE + "DMT/RefundVerifyOTP";
    public static String GET_DMT_YB_SOR_TRANS_HISTORY = BASE_URL_DMT_YB_SOR_SERVICE + "DMT/TransactionHistory";

    /**
     * These Kyc and Customer endpoints still append to the same base as the DMT ones above, so
     * they move together with it.
     */
    public static String GET_DMT_YB_SOR_AGENT_DETAIL = BASE_URL_DMT_YB_SOR_SERVICE + "Kyc/GetAgentDetailForAutoFill";
    public static String GET_DMT_YB_SOR_SEND_OTP = BASE_URL_DMT_YB_SOR_SERVICE + "Customer/SendOTP";
    public static String GET_DMT_YB_SOR_SUBMIT_OTP = BASE_URL_DMT_YB_SOR_SERVICE + "Customer/SubmitOTP";
    public static String GET_DMT_YB_SOR_SUBMIT_MOBILE_VERIFICATION_TOKEN = BASE_URL_DMT_YB_SOR_SERVICE + "Customer/SubmitMobileVerificationToken";
    public static String GET_DMT_YB_SOR_CUSTOMER_KYC = BASE_URL_DMT_YB_SOR_SERVICE + "Customer/CustomerKYC";

    public static String GET_DMT_YB_SOR_OTP_FOR_AGENT_KYC = BASE_URL_DMT_YB_SOR_SERVICE + "Kyc/GetOtpForSorAgentEkyc";
    public static String GET_DMT_YB_SOR_SUBMIT_OTP_FOR_AGENT = BASE_URL_DMT_YB_SOR_SERVICE + "Kyc/SubmitOtpForSorAgentEkyc";
    public static String GET_DMT_YB_SOR_AGENT_EKYC_DATA = BASE_URL_DMT_YB_SOR_SERVICE + "Kyc/AgentEkyc";


    // mATM YES Bank Service
    public static String BASE_URL_MATM_YB_SERVICE = at("https://yesbankmicroatmapi.payhub.example/api/");
    /**
     * This group and the next use the same relative paths, such as GenerateToken/GenerateToken and
     * Transaction/GetReferenceNumber. Only the base differs, so an endpoint copied between them
     * must keep its own base.
     */
    public static String GET_MATM_YB_TOKEN = BASE_URL_MATM_YB_SERVICE + "GenerateToken/GenerateToken";
    public static String GET_MATM_YB_GET_REFERENCE_NO = BASE_URL_MATM_YB_SERVICE + "Transaction/GetReferenceNumber";
    public static String UPDATE_MATM_YB_TARNS_DATA = BASE_URL_MATM_YB_SERVICE + "Transaction/UpdateTransactionData";
    public static String GET_MATM_YB_TRANS_HISTORY = BASE_URL_MATM_YB_SERVICE + "Transaction/TransactionHistory";


    // mATM ICICI Fingpay Service---------------
    public static String BASE_URL_MATM_ICICI_FINGPAY_SERVICE = at("https://icicimicroatmapi.payhub.example/api/");
    public static String GET_MATM_ICICI_FINGPAY_TOKEN = BASE_URL_MATM_ICICI_FINGPAY_SERVICE + "GenerateToken/GenerateToken";
    public static String GET_MATM_ICICI_FINGPAY_GET_REFERENCE_NO = BASE_URL_MATM_ICICI_FINGPAY_SERVICE + "Transaction/GetReferenceNumber";
    public static String UPDATE_MATM_ICICI_FINGPAY_TARNS_DATA = BASE_URL_MATM_ICICI_FINGPAY_SERVICE + "Transaction/UpdateTransactionData";
    public static String GET_MATM_ICICI_FINGPAY_TRANS_HISTORY = BASE_URL_MATM_ICICI_FINGPAY_SERVICE + "Transaction/TransactionHistory";
    public static String GET_MATM_ICICI_FINGPAY_CHECK_STATUS = BASE_URL_MATM_ICICI_FINGPAY_SERVICE + "Transaction/StatusCheckFromBank";
    //----------------

    // CMS UBER
    public static String BASE_URL_CMS_UBER_SERVICE = at("https://ubercmsapi.payhub.example/API/");
    /**
     * The base uses "/API/" in capitals. at() copies the path unchanged, so the rewrite also reads
     * ${payhub.url}/ubercmsapi/API/.
     */
    public static String GET_CMS_UBER_TOKEN = BASE_URL_CMS_UBER_SERVICE + "Uber/GenerateAuthenticationToken";
    public static String GET_CMS_UBER_TRANS_HISTORY = BASE_URL_CMS_UBER_SERVICE + "Uber/TransactionHistory";

    // DIGITAL mATM ISU Service
    public static String BASE_URL_MATM_ISU_SERVICE = at("https://digitalmatmapi.payhub.example/api/");
    public static String GET_MATM_ISU_TOKEN = BASE_URL_MATM_ISU_SERVICE + "GenerateToken/GenerateToken";
    /**
     * These paths use their own controller names, such as Transactions/ and UpdateTransactions/,
     * not the Transaction/ paths of the two groups above. Reusing a path string from those groups
     * here would point at a different route.
     */
    public static String GET_MATM_ISU_GET_REFERENCE_NO = BASE_URL_MATM_ISU_SERVICE + "Transactions/GetReferenceNumber";
    public static String UPDATE_MATM_ISU_TARNS_DATA = BASE_URL_MATM_ISU_SERVICE + "UpdateTransactions/UpdateTransactionData";
    public static String GET_MATM_ISU_TRANS_HISTORY = BASE_URL_MATM_ISU_SERVICE + "TransactionsHistory/TransactionHistory";
    public static String GET_MATM_ISU_CHECK_STATUS = BASE_URL_MATM_ISU_SERVICE + "CheckStatus/StatusCheckFromBank";

    // ISU DMT
    public static String BASE_URL_DMT_ISU_SERVICE = at("https://mosdmt2api.payhub.example/api/");
    /**
     * Token, AgentRegistration, Customer, Transaction and KycApi endpoints all share this one
     * base. For example, the login endpoint becomes ${payhub.url}/mosdmt2api/api/Customer/Login.
     */
    public static String GET_DMT_ISU_TOKEN = BASE_URL_DMT_ISU_SERVICE + "Token/GenerateAuthenticationToken";
    public static String GET_DMT_ISU_AGENT_REGISTRATION_STATUS = BASE_URL_DMT_ISU_SERVICE + "AgentRegistration/AgentRegistrationStatus";
    public static String SAVE_DMT_ISU_AGENT_REGISTRATION_DATA = BASE_URL_DMT_ISU_SERVICE + "AgentRegistration/AgentRegistration";
    public static String GET_DMT_ISU_LOGIN = BASE_URL_DMT_ISU_SERVICE + "Customer/Login";
    public static String GET_DMT_ISU_BENEFICIARY_LIST = BASE_URL_DMT_ISU_SERVICE + "Customer/FetchBeneficieryDetail";
    public static String GET_DMT_ISU_BENEFICIARY_DELETE = BASE_URL_DMT_ISU_SERVICE + "Customer/DeleteBeneficiary";
    public static String GET_DMT_ISU_VALIDATE_BENE_WITH_BANK = BASE_URL_DMT_ISU_SERVICE + "Transaction/ValidateBeneficiaryWithBank";
    public static String GET_DMT_ISU_AGENT_DETAIL = BASE_URL_DMT_ISU_SERVICE + "Customer/GetAgentDetailForAutoFill";
    public static String GET_DMT_ISU_PINCODE_LIST = BASE_URL_DMT_ISU_SERVICE + "Customer/SearchPincodes";
    public static String GET_DMT_ISU_BANK_LIST = BASE_URL_DMT_ISU_SERVICE + "Customer/BankList";
    public static String GET_DMT_ISU_ADD_BENEFICIARY = BASE_URL_DMT_ISU_SERVICE + "Customer/AddBeneficiary";
    public static String GET_DMT_ISU_FUND_TRANSFER = BASE_URL_DMT_ISU_SERVICE + "Transaction/FundTransfer";
    public static String GET_DMT_ISU_TRANS_HISTORY = BASE_URL_DMT_ISU_SERVICE + "Transaction/TransactionHistory";
    public static String GET_DMT_ISU_UPDATE_TRANSACTION_STATUS = BASE_URL_DMT_ISU_SERVICE + "Transaction/UpdateTransactionStatus";
    public static String GET_DMT_ISU_RELATED_TRANS = BASE_URL_DMT_ISU_SERVICE + "Transaction/RelatedTransactions";
    public static String GET_DMT_ISU_GENERATE_REFUND_OTP = BASE_URL_DMT_ISU_SERVICE + "Transaction/GetOtpForRefund";
    public static String GET_DMT_ISU_REFUND_VERIFY_OTP = BASE_URL_DMT_ISU_SERVICE + "Transaction/ValidateRefundOTP";
    public static String GET_DMT_ISU_GENERATE_OTP_FOR_TOKEN = BASE_URL_DMT_ISU_SERVICE + "Token/GenerateOTPForToken";
    public static String GET_DMT_ISU_VALIDATE_OTP_FOR_TOKEN = BASE_URL_DMT_ISU_SERVICE + "Token/ValidateOTPForToken";
    public static String GET_DMT_ISU_CUSTOMER_REGISTER = BASE_URL_DMT_ISU_SERVICE + "KycApi/RegisterCustomer";

    // DMT 2 NSDL OTP
    public static String BASE_URL_DMT_2_NSDL_SERVICE = at("https://mosdmtapiotp.payhub.example/api/");
    /**
     * This group shares several path names with the group above, such as Customer/Login and
     * Transaction/TransactionHistory, but sits on its own host. The funds transfer path here is
     * Transaction/FundTransferv1.
     */
    public static String GET_DMT2_NSDL_TOKEN = BASE_URL_DMT_2_NSDL_SERVICE + "Token/GenerateAuthenticationToken";
    public static String GET_DMT2_NSDL_REGISTER = BASE_URL_DMT_2_NSDL_SERVICE + "Customer/RegisterCustomer";
    public static String GET_DMT2_NSDL_LOGIN = BASE_URL_DMT_2_NSDL_SERVICE + "Customer/Login";
    public static String GET_DMT2_NSDL_BENEFICIARY_LIST = BASE_URL_DMT_2_NSDL_SERVICE + "Customer/FetchBeneficieryDetail";
    public static String GET_DMT2_NSDL_ADD_BENEFICIARY = BASE_URL_DMT_2_NSDL_SERVICE + "Customer/AddBeneficiary";
    public static String GET_DMT2_NSDL_BENEFICIARY_DELETE = BASE_URL_DMT_2_NSDL_SERVICE + "Customer/DeleteBeneficiary";
    public static String GET_DMT2_NSDL_AGENT_DETAIL = BASE_URL_DMT_2_NSDL_SERVICE + "Customer/GetAgentDetailForAutoFill";
    public static String GET_DMT2_NSDL_PINCODE_LIST = BASE_URL_DMT_2_NSDL_SERVICE + "Customer/SearchPincodes";
    public static String GET_DMT2_NSDL_BANK_LIST = BASE_URL_DMT_2_NSDL_SERVICE + "Customer/BankList";
    public static String GET_DMT2_NSDL_VALIDATE_BENE_WITH_BANK = BASE_URL_DMT_2_NSDL_SERVICE + "Transaction/ValidateBeneficiaryWithBank";
    public static String GET_DMT2_NSDL_GET_OTP_FOR_FUND_TRANSFER = BASE_URL_DMT_2_NSDL_SERVICE + "Transaction/FundTransferOTP";
    public static String GET_DMT2_NSDL_FUND_TRANSFER = BASE_URL_DMT_2_NSDL_SERVICE + "Transaction/FundTransferv1";
    public static String GET_DMT2_NSDL_GENERATE_REFUND_OTP = BASE_URL_DMT_2_NSDL_SERVICE + "Transaction/GetOtpForRefund";
    public static String GET_DMT2_NSDL_TRANS_HISTORY = BASE_URL_DMT_2_NSDL_SERVICE + "Transaction/TransactionHistory";
    public static String GET_DMT2_NSDL_RELATED_TRANS = BASE_URL_DMT_2_NSDL_SERVICE + "Transaction/RelatedTransactions";
    public static String GET_DMT2_NSDL_UPDATE_TRANSACTION_STATUS = BASE_URL_DMT_2_NSDL_SERVICE + "Transaction/UpdateTransactionStatus";
    public static String GET_DMT2_NSDL_REFUND_VERIFY_OTP = BASE_URL_DMT_2_NSDL_SERVICE + "Transaction/ValidateRefundOTP";

    public static String GET_DMT2_NSDL_AGENT_REGISTRATION_STATUS = BASE_URL_DMT_2_NSDL_SERVICE + "AgentRegistration/AgentRegistrationStatus";
    public static String SAVE_DMT2_NSDL_AGENT_REGISTRATION_DATA = BASE_URL_DMT_2_NSDL_SERVICE + "AgentRegistration/AgentRegistration";


    /**
     * The onboarding endpoints keep mixed-case path names, such as getCustOnboardingStatus, and
     * these are passed on unchanged in both the written and the rewritten form.
     */
    public static String GET_DMT2_NSDL_CUST_OB_STATUS = BASE_URL_DMT_2_NSDL_SERVICE + "CustomerOnboardingMobile/getCustOnboardingStatus";
    public static String GET_DMT2_NSDL_REQUEST_CUST_OB = BASE_URL_DMT_2_NSDL_SERVICE + "CustomerOnboardingMobile/reqCustOnboarding";
    public static String GET_DMT2_NSDL_VERIFY_CUST_OB_MOBILE_REQUEST_OTP = BASE_URL_DMT_2_NSDL_SERVICE + "CustomerOnboardingMobile/verifyCustOnboardingMobileReqOTP";
    public static String GET_DMT2_NSDL_VERIFY_CUST_OB_MOBILE_VERIFY_OTP = BASE_URL_DMT_2_NSDL_SERVICE + "CustomerOnboardingMobile/verifyCustOnboardingMobileVerifyOTP";
    public static String GET_DMT2_NSDL_VERIFY_CUST_OB_UID_DETAILS_FETCH = BASE_URL_DMT_2_NSDL_SERVICE + "CustomerOnboardingMobile/verifyCustOnboardingUidDtlsfetch";
    public static String GET_DMT2_NSDL_VERIFY_CUST_OB_BIO_DETAILS = BASE_URL_DMT_2_NSDL_SERVICE + "CustomerOnboardingMobile/verifyCustOnboardingBioDtls";
    public static String GET_DMT2_NSDL_UPDATE_CUST_OB_DETAILS_CONFIRM = BASE_URL_DMT_2_NSDL_SERVICE + "CustomerOnboardingMobile/updateCustOnboardingDetailsConfirm";

    // Razorpay mPOS
    public static String BASE_URL_RAZORPAY_SERVICE = at("https://pos.payhub.example/api/");
    public static String GET_RAZORPAY_TOKEN = BASE_URL_RAZORPAY_SERVICE + "GenerateToken/GenerateToken";
    public static String GET_RAZORPAY_REFERENCE_NO = BASE_URL_RAZORPAY_SERVICE + "TransactionNew/GetReferenceNumber";
    public static String GET_RAZORPAY_TERMINAL_IDS = BASE_URL_RAZORPAY_SERVICE + "GetTID/GetTerminalID";
    public static String GET_RAZORPAY_UPDATE_TRANSACTION = BASE_URL_RAZORPAY_SERVICE + "UpdateTransaction/UpdateTransactionData";
    public static String GET_RAZORPAY_TRANS_HISTORY = BASE_URL_RAZORPAY_SERVICE + "TransactionHistory/TransactionHistory";
    //----------------


    // Cash Deposit ICICI Service
    public static String BASE_URL_CASH_DEPOST_ICICI_SERVICE = at("https://icicicdapi.payhub.example/api/");
    /**
     * The token path starts with a lower-case "token/", while the other endpoints use
     * "Transaction/". Both are kept exactly as written.
     */
    public static String GET_CDI_TOKEN = BASE_URL_CASH_DEPOST_ICICI_SERVICE + "token/GenerateAuthenticationToken";
    public static String GET_CDI_BANK_LIST = BASE_URL_CASH_DEPOST_ICICI_SERVICE + "Transaction/GetMasterBankList";
    public static String GET_CDI_CASH_DEPOSIT = BASE_URL_CASH_DEPOST_ICICI_SERVICE + "Transaction/Cashdeposit";
    public static String GET_CDI_TRANS_HISTORY = BASE_URL_CASH_DEPOST_ICICI_SERVICE + "Transaction/GetTransactionHistory";

    // NSDL AEPS
    public static String BASE_URL_AEPS_NSDL_SERVICE                   = at("https://nsdlaepsapi.payhub.example/api/");
    public static String GET_AEPS_NSDL_TOKEN = BASE_URL_AEPS_NSDL_SERVICE + "GenerateToken/GenerateToken";
    public static String GET_AEPS_NSDL_2FA_STATUS = BASE_URL_AEPS_NSDL_SERVICE + "GetAgent2FA/GetTwoFactorStatus";
    public static String GET_AEPS_NSDL_AGENT_REGISTER = BASE_URL_AEPS_NSDL_SERVICE + "RegisterAgent/AgentRegister";
    public static String GET_AEPS_NSDL_AGENT_DETAILS = BASE_URL_AEPS_NSDL_SERVICE + "GetAgentDetails/AgentDetails";
    public static String GET_AEPS_NSDL_BANK_LIST = BASE_URL_AEPS_NSDL_SERVICE + "GetBank/GetBankDetails";
    public static String GET_AEPS_NSDL_CD_BANK_LIST = BASE_URL_AEPS_NSDL_SERVICE + "GetBankCD/GetBankCDDetails";
    public static String GET_AEPS_NSDL_SEND_2FA = BASE_URL_AEPS_NSDL_SERVICE + "TwoFactorAuthentication/TwoFactor";
    public static String GET_AEPS_NSDL_BALANCE_ENQUIRY = BASE_URL_AEPS_NSDL_SERVICE + "BalanceEnquiry/GetBalance";
    public static String GET_AEPS_NSDL_MINI_STATEMENT = BASE_URL_AEPS_NSDL_SERVICE + "Ministatement/GetMiniStatement";
    public static String GET_AEPS_NSDL_CASH_WITHDRAWAL = BASE_URL_AEPS_NSDL_SERVICE + "Withdrawal/CashWithdrawal";
    public static String GET_AEPS_NSDL_CASH_DEPOSIT = BASE_URL_AEPS_NSDL_SERVICE + "Beneficary/BeneficaryCashDeposit";
    public static String GET_AEPS_NSDL_CASH_DEPOSIT_ADVICE = BASE_URL_AEPS_NSDL_SERVICE + "CashDeposit/CashDepositAdvice";
    /**
     * This is the last derived endpoint of this base. Any endpoint added to the group must go
     * below the base line for the initialisation order to hold.
     */
    public static String GET_AEPS_NSDL_TRANS_HISTORY = BASE_URL_AEPS_NSDL_SERVICE + "TransactionHistory/TransactionHistory";

    /**
     * Saves the user's location after the location OTP (LocationVerifyOTPActivity). Its reply has
     * the .svc wrapper "User_Location_Tracking_Save_v1_verify_OTPResult", so it sits on the .svc host.
     */
    public static String USER_LOCATION_SAVE = BASE_URL_RECHARGE_MY_WEB + "validateLogin.svc/user_location_tracking_save_v1_verify_otp";

    private static String readPayhubUrl() {
        // The default "" makes a missing property count as unset, which at() treats as "keep the
        // written address".
        String value = System.getProperty("payhub.url", "");
        value = value == null ? "" : value.trim();
        // This is a loop rather than a single strip, so several trailing slashes are all removed.
        while (value.endsWith("/")) {
            value = value.substring(0, value.length() - 1);
        }
        // The result is never null, which at() depends on when it calls isEmpty.
        return value;
    }

    /** A written address, or its rewrite onto the payhub.url setting. */
    private static String at(String written) {
        // When the setting is empty, the written string is returned unchanged, even for addresses
        // the pattern below would not match.
        if (PAYHUB_URL.isEmpty()) {
            return written;
        }
        // Matches http or https, an optional single subdomain label of letters, digits and
        // hyphens, then payhub.example, then an optional path starting with "/". It does not match
        // a port, a two-level subdomain such as a.b.payhub.example, another domain, or capitals
        // inside "payhub.example".
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("^https?://(?:([A-Za-z0-9-]+)\\.)?payhub\\.example(/.*)?$").matcher(written);
        // An address outside that shape is kept as written even when the setting is present, so it
        // still goes to its original host.
        if (!m.matches()) {
            return written;
        }
        // A bare payhub.example address has no subdomain group, so "_" stands in as the first path
        // segment.
        String host = m.group(1) == null ? "_" : m.group(1);
        String rest = m.group(2) == null ? "/" : m.group(2);
        return PAYHUB_URL + "/" + host + rest;
    }
}
