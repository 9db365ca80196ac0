/*
 * Keeps cross-screen state as public static fields with no methods, so every value lives for the
 * whole process and any class can read or overwrite it. Nothing here resets a field, so data from
 * one payment flow stays until some screen assigns a new value. Collection fields start as empty
 * lists or maps, so callers can add to them without a null check. Single-object fields start null
 * and must be assigned before use.
 */
package com.selbetix.ubercms_bc_sdk.utils;

import com.selbetix.ubercms_bc_sdk.cmsdata.AddResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.AdaniPaymentOtpResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.BajajAgentResponseDataModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.BajajPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.CheckAvailabilityDecryptedResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaDemandFetchResponseData;
import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaForbesDemandReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciQrInfoPostModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciQrResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.InitialPaymentGeneralResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.MahindraPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MuthootEmpDetailModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MuthootPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaCenterResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaDemandData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaTokenResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SendOtpModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraCustNewResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraDemandFetchResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraInitiateResnewModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraInitiateResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraPaymentRequestFromDeviceDataModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalPostPaymentResponse;
import com.selbetix.ubercms_bc_sdk.data.AdaniGasBillDetailsResponse;
import com.selbetix.ubercms_bc_sdk.data.CashDepositResponse;
import com.selbetix.ubercms_bc_sdk.data.CmsResponse;
import com.selbetix.ubercms_bc_sdk.data.CmsResponseModel;
import com.selbetix.ubercms_bc_sdk.data.CustDropWithDenominationsReq;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.data.HeroPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.data.HistoryResponse;
import com.selbetix.ubercms_bc_sdk.data.LAndTMicroFinanceDemandData;
import com.selbetix.ubercms_bc_sdk.data.MerchantLoginData;
import com.selbetix.ubercms_bc_sdk.data.PayworldBajajAutoFinanceResponseResultModel;
import com.selbetix.ubercms_bc_sdk.data.PayworldBajajCustomerResponseResultModel;
import com.selbetix.ubercms_bc_sdk.data.PayworldCorporates;
import com.selbetix.ubercms_bc_sdk.data.PayworldLAndTResponseDataModel;
import com.selbetix.ubercms_bc_sdk.data.PayworldLAndTResponseResultModel;
import com.selbetix.ubercms_bc_sdk.data.ReSendOtpModel;
import com.selbetix.ubercms_bc_sdk.data.ScanQrInitiatePaymentModel;
import com.selbetix.ubercms_bc_sdk.data.TataAgentPostResponse;
import com.selbetix.ubercms_bc_sdk.data.TataCapDemandResponse;
import com.selbetix.ubercms_bc_sdk.data.TataInitiatePaymentRequestModel;
import com.selbetix.ubercms_bc_sdk.data.UberCmsBcHistoryResponseModel;
import com.selbetix.ubercms_bc_sdk.data.UberCmsBcPedingReqResponseModel;
import com.selbetix.ubercms_bc_sdk.data.UberCmsValidateResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State shared between the SDK's screens of one session: the last error text, the signed-in
 * merchant, the selected corporate and the request/reply models handed from screen to screen.
 */
public class Globals {

    /** Error text shown by the screens' error dialogs; empty = no error. */
    public static String lastErrMsg = "";
    /**
     * Primitive flag, false until set; nothing in this class changes it or lastErrMsg, so callers
     * must clear both themselves.
     */
    public static boolean ErrCompleted = false;

    // session
    public static MerchantLoginData merchantLoginData;
    /**
     * This and the other session Strings start null; nothing here fills them.
     */
    public static String imei;
    public static String urlForWebView;
    public static String fingpayTransactionId;
    public static String refid;
    public static String employeId;
    public static String superMerchantName;

    // corporate selection
    public static List<CorporateMasterModel> corporatesList = new ArrayList<>();
    /**
     * Assigned separately from selectedCorporate below, and nothing keeps the model and the int in
     * step, so a caller changing one should also set the other.
     */
    public static CorporateMasterModel selectedCorporateModel;
    /**
     * Primitive int, so it reads 0 before any corporate is chosen, which cannot be told apart from
     * an explicit 0.
     */
    public static int selectedCorporate;

    // generic replies
    public static GeneralResponse confirmresponse;
    public static HistoryResponse pendingResponse;
    /**
     * Elements are UberCmsBcPedingReqResponseModel, while pendingResponse above is a
     * HistoryResponse; go by the declared types, not the field names.
     */
    public static ArrayList<UberCmsBcPedingReqResponseModel> historyResponse = new ArrayList<>();
    /**
     * Starts empty; because these lists are shared, a screen that refills one should clear it
     * first or old rows remain.
     */
    public static ArrayList<UberCmsBcHistoryResponseModel> microAtmHistory = new ArrayList<>();
    public static CmsResponse cmsResponse;
    public static CmsResponseModel cmsResponseModel;
    public static UberCmsValidateResponseModel uberCmsValidateResponseModel;
    public static AddResponse addresponse;
    public static PaymentResponse paymentResponse;
    public static InitialPaymentGeneralResponse initiatePaymentResponseModel;
    public static ReSendOtpModel reSendOtpModel;
    public static SendOtpModel otpModel;

    // payment requests
    public static PaymentReqModel paymentReqModel;
    public static BajajPaymentReqModel bajajPaymentReqModel;
    public static HeroPaymentReqModel heroPaymentReqModel;
    public static MahindraPaymentReqModel mahindraPaymentReqModel;
    public static MuthootPaymentReqModel muthootPaymentReqModel;
    public static MuthootEmpDetailModel muthootEmpDetailModel;
    public static SamastaPaymentReqModel samastaPaymentReqModel;
    public static SvatantraPaymentReqModel svatantraPaymentReqModel;
    public static SvatantraPaymentRequestFromDeviceDataModel svatantraPaymentRequestFromDeviceDataModel;
    /**
     * Typed TataInitiatePaymentRequestModel, the same type as the data of
     * TataCapitalAgentResponse.
     */
    public static TataInitiatePaymentRequestModel requestModel;
    public static ScanQrInitiatePaymentModel scanQrInitiatePaymentModel;
    /**
     * This field, the one above and the next three can each hold a separate
     * ScanQrInitiatePaymentModel, so filling one does not change the others unless the same object
     * is assigned to several of them.
     */
    public static ScanQrInitiatePaymentModel scanQrInitiatePaymentModelBajajAvenue;
    public static ScanQrInitiatePaymentModel paymentModelBajajAutoFinance;
    public static ScanQrInitiatePaymentModel paymentModelBajajCustomer;
    public static ScanQrInitiatePaymentModel paymentModelLNTMicroFinance;
    public static ScanQrInitiatePaymentModel initiatePaymentModelLNTFinance;
    /**
     * Built up across screens before the cash drop is sent; its nested denomination and demand
     * models are separate objects that may still be null.
     */
    public static CustDropWithDenominationsReq custDropWithDenominationsReq;

    // partner data
    public static AdaniGasBillDetailsResponse adaniGasBillDetailsResponse;
    public static AdaniPaymentOtpResponse adaniPaymentOtpResponse;
    public static CashDepositResponse cashDepositResponse;
    public static BajajAgentResponseDataModel bajajAgentResponseDataModel;
    public static CheckAvailabilityDecryptedResponse checkAvailabilityDecryptedResponse;
    public static PayworldCorporates bajajAutoFinancePayworldCorporateData;
    public static PayworldCorporates bajajFinanceAgentPayworldCorporateData;
    public static PayworldCorporates bajajFinanceCustomerPayworldCorporateData;
    public static PayworldCorporates lntMicroFinancePayworldCorporateData;
    public static PayworldCorporates lntPayworldCorporateData;
    public static PayworldBajajAutoFinanceResponseResultModel payworldBajajAutoFinanceResponseResultModel;
    public static PayworldBajajCustomerResponseResultModel payworldBajajCustomerResponseResultModel;
    public static PayworldLAndTResponseDataModel payworldLAndTResponseDataModel;
    public static PayworldLAndTResponseResultModel payworldLAndTResponseResultModel;
    public static LAndTMicroFinanceDemandData lAndTMicroFinanceDemandData;
    public static String codeForBajajAutoFinance;
    public static String codeValueofBajajCustomer;
    public static String corporateIdentifierOfBajajAutoFinance;
    public static String corporateIdentifierOfLAndTMicroFinance;
    public static String agencyCodeValue;
    public static String allotmentValue;
    public static IciciQrInfoPostModel qrInfo;
    public static IciciQrResponse qrResponse;
    public static SamastaCenterResponse samastaCenterResponse;
    public static SamastaTokenResponse samastaTokenResponse;
    /**
     * One SamastaDemandData row; grpList below has the element type that
     * DataSource.DemandData.filterGroup returns, one row per group.
     */
    public static SamastaDemandData selectedBranchGrp;
    public static List<SamastaDemandData> grpList = new ArrayList<>();
    public static SvatantraCustNewResponseModel svatantraCustNewResponseModel;
    public static SvatantraInitiateResnewModel svatantraInitiateResnewModel;
    public static SvatantraInitiateResponseModel svatantraInitiateResponseModel;
    /**
     * Element type SvatantraDemandFetchResponseModel; it starts empty like every list here.
     */
    public static ArrayList<SvatantraDemandFetchResponseModel> fetchList = new ArrayList<>();
    public static TataAgentPostResponse tataAgentPostResponse;
    /**
     * Typed TataCapDemandResponse; null until a screen assigns it.
     */
    public static TataCapDemandResponse tataAgentResponse;
    public static TataCapitalPostPaymentResponse tataCapitalPostPaymentResponse;

    // Eureka Forbes demand pages (10 rows a page; click = page index)
    public static List<EurekaDemandFetchResponseData> eurekaDemandFetchResponseData = new ArrayList<>();
    /**
     * A second list with the same element type as eurekaDemandFetchResponseData. It is a separate
     * list object, so changes to one do not show in the other unless they share the same elements.
     */
    public static List<EurekaDemandFetchResponseData> eurekaDemandFetchResponseDataFirstInstance = new ArrayList<>();
    public static List<EurekaForbesDemandReqModel> eurekaForbesDemandReqModelList = new ArrayList<>();
    /**
     * Keyed by Integer and starts empty; looking up an absent key returns null, so a caller must
     * check before iterating.
     */
    public static Map<Integer, List<EurekaDemandFetchResponseData>> mapForPrev = new HashMap<>();
    /**
     * Starts empty; nothing here keeps its size equal to that of totalAmountList or the demand
     * lists, so the code that fills them must keep their indexes aligned.
     */
    public static List<Boolean> checkBoxList = new ArrayList<>();
    public static List<Integer> totalAmountList = new ArrayList<>();
    /**
     * Primitive int, 0 until set.
     */
    public static int click;
    /**
     * Primitive int, so it holds whole numbers only, unlike the double totals in the request
     * models; it starts at 0.
     */
    public static int totalAmount;
}
