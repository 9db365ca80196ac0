/*
 * Builds the HTTP endpoint addresses the SDK calls. Each constant holds either a base address or a
 * relative path, and each static getter joins one base with one path, sometimes adding an id or
 * other caller value at the end. Every base constant holds the same string, which ends in a slash,
 * and no path starts with one, so each join yields exactly one separator. Some getters spell out
 * the full prefix as a literal instead, and two of them point at a different service root, so
 * editing a base constant does not move those. Apart from a few non-final path fields, nothing
 * changes after class loading, and the getters can be called in any order.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class FingPayUtils {

    /**
     * Joined to baseCmsUrl by getDeviceRegUrl. It differs from deviceUrlRegTag, which getdevUrl
     * joins to baseUrl, so the two device getters return different paths.
     */
    public static final String devRegUrlTag = "api/posdevice/saveDeviceInfo";
    /**
     * Ends with an open data query parameter, so whatever a caller appends becomes that
     * parameter's value; nothing in this class encodes it.
     */
    public static final String webUrl = "https://corp-api.example/UberCMSBC/#/login-from-sdk?data=";

    /**
     * Base for most getters below; it ends with a slash so each tag is appended without one.
     */
    public static final String baseUrl = "https://corp-api.example/fpcorporateservice/";
    /**
     * All base constants from here to bajajAgentBaseUrl hold the same string as baseUrl, so a
     * getter's choice of base does not change its result unless one of them is edited.
     */
    public static final String baseUrlEureka = "https://corp-api.example/fpcorporateservice/";
    public static final String baseCmsuatUrl = "https://corp-api.example/fpcorporateservice/";
    public static final String baseBajajUrl = "https://corp-api.example/fpcorporateservice/";

    public static final String baseTataUrl = "https://corp-api.example/fpcorporateservice/";


    public static final String baseCmsUrl = "https://corp-api.example/fpcorporateservice/";
    public static final String baseUrlBajajAgent = "https://corp-api.example/fpcorporateservice/";


  public static final String bajajAgentBaseUrl = "https://corp-api.example/fpcorporateservice/"; //Bajaj corp agent base url
    /**
     * Ends with a slash because getBajajAgentData appends the corporate id directly after it. It
     * names the same path as payworldCorporateDataUrlTag, so for equal ids both getters build the
     * same address.
     */
    public static final String bajajAgentData = "api/cms/get/corporate/data/";

    public static final String loginUrlTag = "auth/authenticate/login/cms/uber";
    /**
     * Ends with a slash, so a trailing value can be appended directly without adding a separator.
     */
    public static final String updatesUrlTag = "api/apk/version/data/";
    public static final String deviceUrlRegTag = "api/uber/cms/device/registration";
    public static final String corpMasterUrlTag = "api/uber/cms/corporates";
    public static final String refUrlTag = "api/uber/cms/validate/request";
    public static final String detailsUrlTag = "api/uber/cms/postPayment";
    public static final String denominationsUrlTag = "api/uber/cms/add/denominations";
    public static final String confirmUrlTag = "api/uber/cms/bc/confirmation";
    public static final String historyUrlTag = "api/uber/cms/bc/history";
    public static final String pendingreqUrlTag = "api/uber/cms//bc/pending/requests";
    public static final String locatorUrlTag = "api/locator/getBc";

    public static final String bcReqUrlTag = "api/uber/cms/collectCash/bcRequest/v2";
    /**
     * Ends with a slash; getCmsHistoryUrl appends the state, city and coordinator segments after
     * it.
     */
    public static final String cmsHistoryUrlTag = "api/uber/cms/collectCashV2/date/";

    public static final String amountUrlTag = "api/uber/cms/collectCash/amountDropped";
    public static final String icicQrUrlTag = "api/uber/cms/bcCashDeposition/cashDeposit";
    /**
     * Same path as iciciQrConfirmUrlTag, so getIciciOtpUrl and getIciciQrConfirmUrl return the
     * same address.
     */
    public static final String iciciOtpUrlTag = "api/uber/cms/dropCash/Icici/ConfirmQR";

    public static final String payworldCorporateDataUrlTag = "api/cms/get/corporate/data";

    /**
     * Shared initiate-payment path. getInitiatePaymentUrlTag, getAdaniInitPaymentUrl,
     * getEurekaInitPaymentUrl and getBajajAvenueInitiatePayment all join it, and
     * tataAgentInitPaymentUrlTag holds the same text, so getTataAgentInitPaymentUrl returns that
     * one address too.
     */
    public static final String paymentCInitiateUrlTag = "api/cms/genericapis/initiate/payment";


    public static final String payworldCorporateDemandFetchUrlTag = "api/cms/payworld/partner/demand/fetch";
    public static final String tatacapitalDemandFetchURL = "api/cms/tatacapitals/demand/fetch";


    public static String getTatacapitalDemandFetchURL() {
        // Spells out the prefix instead of reading baseUrl, so editing baseUrl leaves this result
        // unchanged.
        return "https://corp-api.example/fpcorporateservice/" + tatacapitalDemandFetchURL;
    }

    public static final String tatacapitalInitiatePayment = "api/cms/withdenomination/customer/initiate";

    public static String getTatacapitalInitiatePayment() {
        return "https://corp-api.example/fpcorporateservice/" + tatacapitalInitiatePayment;
    }

    public static String getPayByCashOnBoardUrl() {
        // The whole address is a literal under a different service root from baseUrl, and no
        // constant in this class feeds it.
        return "https://corp-api.example/fpcorporateservice_pbc/api/cms/payby/cash/save/merchant/details";
    }

    public static String getEkycDetailsUrl() {
        // Uses the same separate service root as getPayByCashOnBoardUrl and is also a complete
        // literal.
        return "https://corp-api.example/fpcorporateservice_pbc/api/cms/payby/cash/get/merchant/ekyc/details";
    }

//    *********** EUREKA FORBES API CALLS *************

    public static final String eurekaForbesDemandFetchUrlTag = "api/cms/eureka/forbes/demand/fetch";

    public static String getEurekaForbesDemandFetchUrl() {
        return "https://corp-api.example/fpcorporateservice/" + eurekaForbesDemandFetchUrlTag;
    }

//*************************************************


    //ICICI drop cash

    public static final String iciciQrPostUrlTag = "api/uber/cms/dropCash/Icici";
    public static final String iciciPostImagesUrlTag = "api/uber/cms/dropCash/Icici/images";
    public static final String iciciQrConfirmUrlTag = "api/uber/cms/dropCash/Icici/ConfirmQR";


//                    muthoot finance

    public static final String muthootReqUrlTag = "api/uber/cms/agent/request/v3";
    /**
     * Same path as muthootReqUrlTag, so getMidlandReqUrl, getMuthootReqUrl and getAdaniReqUrlNew
     * all resolve to one endpoint.
     */
    public static final String midlandReqUrlTag = "api/uber/cms/agent/request/v3";
    public static final String muthootPaymentUrlTag = "api/uber/cms/postPayment/initiate/v2";
    public static final String muthootPostPaymentUrlTag = "api/uber/cms/postPayment/v3";


    //                amul
    public static final String amulReqUrlTag = "api/uber/cms/agent/request/v2";
    /**
     * amulPaymentUrlTag and amulPostPaymentUrlTag repeat muthootPaymentUrlTag and
     * muthootPostPaymentUrlTag, so the matching payment and post-payment getters of both groups
     * return equal addresses.
     */
    public static final String amulPaymentUrlTag = "api/uber/cms/postPayment/initiate/v2";
    public static final String amulPostPaymentUrlTag = "api/uber/cms/postPayment/v3";

//                 adani

    public static final String adaniReqUrlTag = "api/uber/cms/adaniGasPayment/getBillDetails";
    public static final String adaniotpUrlTag = "api/uber/cms/adaniGasPayment/billPaymentOtp";
    public static final String adaniDetailsUrlTag = "api/uber/cms/adaniGasPayment/billPayment";


//    bajaj

    public static final String bajajCustReqUrlTag = "api/uber/cms/bajaj/customerRequest";
    public static final String sendOtpUrlTag = "api/uber/cms/bajaj/postPayment/initiate";
    /**
     * Generic post-payment path, joined by getBajajPostPaymentUrl, getBajajAvenuePostPaymentUrl,
     * getAdaniPostPaymentUrl, getTataAgentPostPaymentUrl and getEurekaPostPaymentUrl.
     * tataAgentPostPaymentUrlTag holds the same text.
     */
    public static final String bajajPostPaymentUrlTag = "api/cms/genericapis/postpayment";

    /**
     * getSendMahindraUrlTag joins this to baseBajajUrl, not to baseUrl as getMahindraReqUrl does;
     * both bases hold the same string.
     */
    public static final String sendMahindraUrlTag = "api/uber/cms/bajaj/sendOtp";
    public static final String bajajCorpAgentRequestUrlTag = "api/uber/cms/bajaj/agentRequest";
    public static final String bajajCorpPostPaymentUrlTag = "api/uber/cms/bajaj/postPayment/v2";

    public static final String bajajAvenueDemandFetch = "api/cms/fetchBill";

//    mahindra

    public static final String mahindraReqUrlTag = "api/uber/cms/mahindra/request";
    public static final String mahindraPaymentUrlTag = "api/uber/cms/mahindra/postPayment";


    //    samasta
    public static final String samastaCustUrltag = "api/services/agent/request/v3";
    /**
     * Ends with a slash; getSamastaDemandDataUrl appends the caller's token directly after it.
     */
    public static final String samastaDemandDataUrlTag = "api/uber/cms/samasta/demand/data/";

    public static final String samastaPaymentUrlTag = "api/uber/cms/customer/cashdrop/initiate/payment";
    public static final String samastaPostPaymentUrlTag = "api/uber/cms/customer/cashdrop/postPayment";
    public static final String samastaPaymentNewUrlTag = "api/cms/customer/initiate/payment";
    public static final String samastaPostPaymentNewUrlTag = "api/cms/customer/postPayment";

    //   svatantra
    //V2
    public static String svatantraGrpUrlTag = "api/uber/cms/svatantra/customerRequest";
    public static String svatantraPaymentUrlTag = "api/uber/cms/svatantra/initiate/payment";
    /**
     * getSvatantraPostPaymentUrl does not read this field; it repeats the same path inside its own
     * literal.
     */
    public static final String svatantraPostPaymentUrlTag = "api/uber/cms/svatantra/postPayment/v2";

    //    V3
    public static String svatantraGrpNewUrlTag = "api/uber/cms/svatantra/demand/fetch";
    public static String svatantraPaymentNewUrlTag = "api/uber/cms/svatantra/initiate/payment/v2";

    public static String getSvatantraGrpUrl() {
        return "https://corp-api.example/fpcorporateservice/" + svatantraGrpUrlTag;
    }

    public static String getSvatantraGrpNewUrl() {
        return "https://corp-api.example/fpcorporateservice/" + svatantraGrpNewUrlTag;
    }

    public static String getSvatantraPaymentUrl() {
        return "https://corp-api.example/fpcorporateservice/" + svatantraPaymentUrlTag;
    }

    public static String getSvatantraPaymentNewUrl() {
        return "https://corp-api.example/fpcorporateservice/" + svatantraPaymentNewUrlTag;
    }

    public static String getSvatantraPostPaymentUrl() {
        // Full literal whose path equals svatantraPostPaymentUrlTag, but the field itself is not
        // read here.
        return "https://corp-api.example/fpcorporateservice/api/uber/cms/svatantra/postPayment/v2";
    }

    public static String getSvatantraPostPaymentNewUrl() {
        // The path equals svatPostpayamnetNewUrlTag, which this literal repeats instead of
        // reading.
        return "https://corp-api.example/fpcorporateservice/api/uber/cms/svatantra/postPayment/v3";
    }


//    svatantra agent

    public static String svatantraAgentUrlTag = "api/services/svatantra/demand/fetch/v1";
    public static String svatantraAgentPaymentInitUrlTag = "api/cms/agent/payment/initiate";

    public static String getSvatantraAgentUrl() {
        return "https://corp-api.example/fpcorporateservice/" + svatantraAgentUrlTag;
    }

    public static String getSvatantraAgentPaymentInitUrl() {
        return "https://corp-api.example/fpcorporateservice/" + svatantraAgentPaymentInitUrlTag;
    }

    //  Tata

    public static final String tataCapitalScanUrlTag = "api/cms/collectCash/qrscan";
    public static final String tataCapitalInitPaymentTag = "api/cms/collectCash/qrscan/initiate";
    public static final String tataCapitalPostPaymentUrlTag = "api/cms/collectCash/qrscan/postpayment";

    public static final String tataAgentInitPaymentUrlTag = "api/cms/genericapis/initiate/payment";
    public static final String tataAgentPostPaymentUrlTag = "api/cms/genericapis/postpayment";


    public static final String webFlagTag = "api/services/corporates/v3";
    public static final String appSessionCheckerTag = "auth/authenticate/sessionCheck";

    public static final String checkAvailabilityUrl = "api/cms/checkPaymentAvailability";


    public static final String resendOtpUrlCmsTag = "api/uber/cms/cmsResendOtp";
    public static final String svatPostpayamnetNewUrlTag = "api/uber/cms/svatantra/postPayment/v3";


    public static String getLoginUrl() {
        return baseUrl + loginUrlTag;
    }

    /**
     * Inserts the three arguments as given, each after a slash, with no encoding or checks. For
     * example, ("A", "B", "7") gives baseUrl + cmsHistoryUrlTag + "A/B/7". A null argument becomes
     * the text null, and a slash inside an argument adds an extra path segment.
     */
    public static String getCmsHistoryUrl(String stateUrlTag, String cityUrlTag, String cordinatorIdTag) {
        return baseUrl + cmsHistoryUrlTag + stateUrlTag + "/" + cityUrlTag + "/" + cordinatorIdTag;
    }

    public static String getMahindraReqUrl() {
        return baseUrl + mahindraReqUrlTag;
    }

    public static String getMahindraPaymentUrl() {
        return baseUrl + mahindraPaymentUrlTag;
    }

    //   SAMASTA APIS

    public static String getSamastaCustUrl() {
        return baseUrl + samastaCustUrltag;
    }


    /**
     * Appends the token with no separator and relies on the tag's trailing slash; a null token
     * yields a path ending in null.
     */
    public static String getSamastaDemandDataUrl(String tokenDemandDetailTag) {
        return baseUrl + samastaDemandDataUrlTag + tokenDemandDetailTag;
    }

    public static String getSamastaPaymentUrl() {
        return baseUrl + samastaPaymentUrlTag;
    }

    public static String getSamastaPaymentNewUrl() {
        return baseUrl + samastaPaymentNewUrlTag;
    }

    public static String getSamastaPostPaymentUrl() {
        return baseUrl + samastaPostPaymentUrlTag;
    }

    public static String getSamastaPostPaymentNewUrl() {
        return baseUrl + samastaPostPaymentNewUrlTag;
    }

    //    New apis

    public static String getInitiatePaymentUrlTag() {
        return baseCmsUrl + paymentCInitiateUrlTag;
    }

    public static String getAdaniInitPaymentUrl() {
        return baseCmsUrl + paymentCInitiateUrlTag;
    }

    public static String getEurekaInitPaymentUrl() {
        return baseCmsUrl + paymentCInitiateUrlTag;
    }

    public static String getTataAgentInitPaymentUrl() {
        return baseCmsUrl + tataAgentInitPaymentUrlTag;
    }

    public static String getDeviceRegUrl() {
        return baseCmsUrl + devRegUrlTag;
    }


    public static String getTataCapitalInitPaymentUrl() {
        return baseCmsUrl + tataCapitalInitPaymentTag;
    }


    public static String getBajajAvenueInitiatePayment() {
        // Uses baseTataUrl rather than baseCmsUrl; the two hold the same string, so the result
        // matches getInitiatePaymentUrlTag.
        return baseTataUrl + paymentCInitiateUrlTag;
    }

//    //        *********************Adani API Calls ******************

    public static String getAdaniReqUrlNew() {
        // Joins muthootReqUrlTag, not adaniReqUrlTag, so its result differs from getAdaniReqUrl.
        return baseCmsUrl + muthootReqUrlTag;
    }

//     ------------------------------------------------------------------------------------------------------------------------//

    public static String getpayworldCorporateUrl(int id) {
        // The tag has no trailing slash, so one is inserted before the id. For example, id 12
        // gives baseCmsUrl + payworldCorporateDataUrlTag + "/12"; a negative id keeps its minus
        // sign.
        return baseCmsUrl + payworldCorporateDataUrlTag + "/" + id;
    }

    public static String getWebFlagUrl() {
        return baseUrl + webFlagTag;
    }

    public static String getSessionCheckUrl() {
        return baseUrl + appSessionCheckerTag;
    }

    public static String getBcReqUrl() {
        return baseUrl + bcReqUrlTag;
    }

    public static String getHistoryUrl() {
        return baseUrl + historyUrlTag;
    }

    public static String getLocatorUrl() {
        return baseUrl + locatorUrlTag;
    }

    public static String getPendingUrl() {
        return baseUrl + pendingreqUrlTag;
    }

    public static String getConfirmUrl() {
        return baseUrl + confirmUrlTag;
    }

    public static String getCorpMasterUrl() {
        return baseUrl + corpMasterUrlTag;
    }

    public static String getRefUrl() {
        return baseUrl + refUrlTag;
    }

    public static String getDetailsUrl() {
        return baseUrl + detailsUrlTag;
    }

    public static String getDenominationsUrl() {
        return baseUrl + denominationsUrlTag;
    }

    public static String getdevUrl() {
        return baseUrl + deviceUrlRegTag;
    }

    public static String getAmountUrl() {
        return baseUrl + amountUrlTag;
    }

    public static String getIciciQrTestUrl() {
        return baseUrl + icicQrUrlTag;
    }

    public static String getIciciQrPostUrl() {
        return baseUrl + iciciQrPostUrlTag;
    }

    public static String getIciciPostImagesUrl() {
        return baseUrl + iciciPostImagesUrlTag;
    }

    public static String getIciciQrConfirmUrl() {
        return baseUrl + iciciQrConfirmUrlTag;
    }

    public static String getIciciOtpUrl() {
        return baseUrl + iciciOtpUrlTag;
    }


//    Muthoot / Midland

    public static String getMuthootReqUrl() {
        return baseUrl + muthootReqUrlTag;
    }

    public static String getMidlandReqUrl() {
        return baseUrl + midlandReqUrlTag;
    }

    public static String getMuthootPaymentUrl() {
        return baseUrl + muthootPaymentUrlTag;
    }

    public static String getMuthootPostPaymentUrl() {
        return baseUrl + muthootPostPaymentUrlTag;
    }

//        ADANI PAGE

    public static String getAdaniReqUrl() {
        return baseUrl + adaniReqUrlTag;
    }

    public static String getAdaniOtpUrl() {
        return baseUrl + adaniotpUrlTag;
    }

    public static String getAdaniDetailsUrl() {
        return baseUrl + adaniDetailsUrlTag;
    }



//          AMUL PAGE

    public static String getAmulReqUrl() {
        return baseUrl + amulReqUrlTag;
    }

    public static String getAmulPaymentUrl() {
        return baseUrl + amulPaymentUrlTag;
    }

    public static String getAmulPostPaymentUrl() {
        return baseUrl + amulPostPaymentUrlTag;
    }


//    bajaj finance paths

    public static String getBajaCustReqUrl() {
        return baseBajajUrl + bajajCustReqUrlTag;
    }

    public static String getSendOtpUrl() {
        return baseBajajUrl + sendOtpUrlTag;
    }

    public static String getBajajPostPaymentUrl() {
        return baseBajajUrl + bajajPostPaymentUrlTag;
    }

    public static String getSendMahindraUrlTag() {
        return baseBajajUrl + sendMahindraUrlTag;
    }

    public static String getBajajCorpAgentReqUrl() {
        // The only getter that reads baseUrlBajajAgent, whose value matches baseBajajUrl.
        return baseUrlBajajAgent + bajajCorpAgentRequestUrlTag;
    }

//    Bajaj Utility

    public static String getBajajAvenuePostPaymentUrl() {
        // Returns the same address as getBajajPostPaymentUrl, since both join baseBajajUrl with
        // bajajPostPaymentUrlTag.
        return baseBajajUrl + bajajPostPaymentUrlTag;
    }

    public static String getBajajAvenueDemandFetch() {
        return baseBajajUrl + bajajAvenueDemandFetch;
    }

//  payworld corporate paths

    public static String getpayworldCorporateDemandFetchUrl() {
        return baseCmsUrl + payworldCorporateDemandFetchUrlTag;
    }


    /**
     * This getter and getReSendOtpCmsCustUrl join the same base and tag, so they return the same
     * address.
     */
    public static String getReSendOtpCmsAgentUrl() {
        return baseCmsUrl + resendOtpUrlCmsTag;
    }

    public static String getReSendOtpCmsCustUrl() {
        return baseCmsUrl + resendOtpUrlCmsTag;
    }

//  New Bajaj partner Utility paths

    public static String getBajajAgentData(String CorpId) {
        // Appends CorpId directly after the tag's trailing slash; a null CorpId becomes the text
        // null.
        return bajajAgentBaseUrl + bajajAgentData + CorpId;
    }

    //  Payment availability check

    public static String getCheckAvailabilityUrl() {
        return baseCmsUrl + checkAvailabilityUrl;
    }

    public static String getTataCapitalPostPaymentUrl() {
        return baseCmsUrl + tataCapitalPostPaymentUrlTag;
    }

    public static String getAdaniPostPaymentUrl() {
        return baseCmsUrl + bajajPostPaymentUrlTag;
    }

    public static String getTataAgentPostPaymentUrl() {
        return baseCmsUrl + bajajPostPaymentUrlTag;
    }

    public static String getEurekaPostPaymentUrl() {
        return baseCmsUrl + bajajPostPaymentUrlTag;
    }

    public static String getTataCapitalScanUrl() {
        return baseCmsUrl + tataCapitalScanUrlTag;
    }

}
