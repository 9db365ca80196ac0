// Stand-in for the payments backend, which can't be had here (README "Stand-ins"): the DMT 2 NSDL money-transfer service.
package standin;

import static standin.StandInServer.arr;
import static standin.StandInServer.micro;
import static standin.StandInServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import standin.StandInServer.Reply;
import standin.StandInServer.Request;

/**
 * Stand-in of the DMT 2 NSDL money-transfer service (host mosdmtapiotp): agent registration,
 * sender login / registration / biometric onboarding (PID + mobile OTP + UIDAI details), the
 * sender's beneficiaries, transfers of at most 5000 each confirmed by an OTP to the sender,
 * history, status update, refund by OTP and related transactions. Flat replies {ResponseCode
 * "00"/"01", ResponseMessage, ...}; token: Bearer from Token/GenerateAuthenticationToken.
 * OTPs are logged as "OTP DMT2NSDL-KYC|Transfer|Refund &lt;sender mobile&gt;: nnnnnn".
 */
final class Dmt2NsdlFamily implements Family {

    static final String HOST = "/mosdmtapiotp/api/";
    static final BigDecimal MAX_PER_TRANSFER = new BigDecimal("5000");

    private StandInServer server;
    private DmtBank bank;

    private interface Op {
        JsonObject run(State.User u, Request r) throws Exception;
    }

    /** A route needing the family's token; agentOnly = the agent must be registered with the provider. */
    private void on(String path, boolean registeredAgent, Op op) {
        server.route(HOST + path, r -> {
            State.User u = server.tokenUser(r);
            if (u == null) {
                return StandInServer.unauthorised();
            }
            if (registeredAgent && !bank.agentRegistered(u)) {
                return Reply.json(micro(false, "Agent is not registered for DMT"));
            }
            return Reply.json(op.run(u, r));
        });
    }

    private static JsonObject bankResponse(String message, JsonObject data) {
        return obj("requestId", "", "response", message, "responsecode", "0", "responsedata", data, "responsetime", State.now());
    }

    private JsonObject onboarding(String ref) {
        return DmtBank.find(bank.list("onboarding"), o -> DmtBank.s(o, "CustomerReferenceNo").equals(ref.trim()));
    }

    @Override
    public void register(StandInServer s) {
        server = s;
        bank = new DmtBank(s, "dmt2nsdl", "DMT2 NSDL", "NT");
        s.tokenRoute(HOST + "Token/GenerateAuthenticationToken");

        // ---- agent ----
        on("AgentRegistration/AgentRegistrationStatus", false, (u, r) -> micro(true,
                bank.agentRegistered(u) ? "Agent is registered" : "Agent is not registered", "IsAgentRegistrationDone", bank.agentRegistered(u)));
        on("AgentRegistration/AgentRegistration", false, (u, r) -> {
            String why = bank.registerAgent(u, r);
            return why == null ? micro(true, "Agent registration successful") : micro(false, why);
        });
        on("Customer/GetAgentDetailForAutoFill", false, (u, r) -> {
            JsonObject p = bank.agentProfile(u);
            p.addProperty("ResponseCode", "00");
            p.addProperty("ResponseMessage", "Success");
            return p;
        });
        on("Customer/SearchPincodes", false, (u, r) -> {
            JsonArray found = bank.pincodes(r.str("PinCode"));
            return found.isEmpty() ? micro(false, "No pin code found") : micro(true, found);
        });

        // ---- sender ----
        on("CustomerOnboardingMobile/getCustOnboardingStatus", true, (u, r) -> {
            JsonObject x = bank.sender(r.str("MobileNo"));
            if (x != null && !x.get("Kyc").getAsBoolean()) {
                return obj("ResponseCode", "1", "ResponseMessage", "Customer KYC is pending");
            }
            return micro(true, x == null ? "New customer" : "Customer onboarded");
        });
        on("Customer/Login", true, (u, r) -> {
            JsonObject x = bank.sender(r.str("MobileNo"));
            if (x == null) {
                return micro(true, "Customer not registered", "Status", "01");
            }
            if (!x.get("Kyc").getAsBoolean()) {
                return micro(true, "Customer KYC is pending", "Status", "02");
            }
            return micro(true, "Login successful", "Status", "0", "CustomerData", arr(bank.customerData(x)));
        });
        on("Customer/RegisterCustomer", true, (u, r) -> {
            String mobile = r.str("MobileNo");
            if (r.str("Name").isBlank() || r.str("Address").isBlank() || !mobile.matches("[6-9]\\d{9}") || bank.pincode(r.str("PinCode")) == null) {
                return micro(false, "Invalid customer details");
            }
            if (bank.sender(mobile) != null) {
                return micro(false, "Customer already registered");
            }
            bank.addSender(r.str("Name"), mobile, r.str("Address"), r.str("PinCode"), r.str("City"), r.str("State"), false);
            return micro(true, "Customer registered. Complete the biometric KYC to send money.");
        });

        // ---- sender biometric onboarding: PID -> mobile OTP -> UIDAI details -> PID with Aadhaar -> confirm ----
        on("CustomerOnboardingMobile/reqCustOnboarding", true, (u, r) -> {
            JsonObject x = bank.sender(r.str("MobileNo"));
            if (x == null) {
                return micro(false, "Customer not registered");
            }
            if (x.get("Kyc").getAsBoolean()) {
                return micro(false, "Customer is already onboarded");
            }
            if (!DmtBank.pidOk(r.str("PidData"))) {
                return micro(false, "Fingerprint capture is not valid");
            }
            String ref = "CRN" + server.state().nextId();
            bank.list("onboarding").add(obj("CustomerReferenceNo", ref, "MobileNumber", DmtBank.s(x, "MobileNumber"), "Step", "requested"));
            return micro(true, "Onboarding requested", "CustomerReferenceNo", ref);
        });
        on("CustomerOnboardingMobile/verifyCustOnboardingMobileReqOTP", true, (u, r) -> {
            JsonObject o = onboarding(r.str("CustomerReferenceNo"));
            if (o == null) {
                return micro(false, "Invalid customer reference");
            }
            String reqId = "OR" + server.state().nextId();
            o.addProperty("OtpRequestId", reqId);
            server.state().newOtp("DMT2NSDL-KYC", DmtBank.s(o, "MobileNumber"));
            return micro(true, "OTP sent", "BankResponse",
                    bankResponse("OTP sent", obj("otpreqid", reqId, "message", "OTP sent to the customer's mobile", "respcode", "0", "response", "")));
        });
        on("CustomerOnboardingMobile/verifyCustOnboardingMobileVerifyOTP", true, (u, r) -> {
            JsonObject o = onboarding(r.str("CustomerReferenceNo"));
            if (o == null || !DmtBank.s(o, "OtpRequestId").equals(r.str("OtpRequestId"))) {
                return micro(false, "Invalid OTP request");
            }
            if (!server.state().takeOtp("DMT2NSDL-KYC", DmtBank.s(o, "MobileNumber"), r.str("Otp"))) {
                return micro(false, "Invalid OTP");
            }
            o.addProperty("Step", "mobile");
            return micro(true, "Mobile verified", "BankResponse",
                    bankResponse("Mobile verified", obj("otpreqid", DmtBank.s(o, "OtpRequestId"), "message", "Mobile verified", "respcode", "0", "response", "")));
        });
        on("CustomerOnboardingMobile/verifyCustOnboardingUidDtlsfetch", true, (u, r) -> {
            JsonObject o = onboarding(r.str("CustomerReferenceNo"));
            if (o == null || !DmtBank.s(o, "Step").equals("mobile")) {
                return micro(false, "Verify the customer's mobile first");
            }
            JsonObject a = bank.aadhaar(r.str("AadharNo"));
            if (a == null) {
                return micro(false, "Aadhaar number not found");
            }
            o.addProperty("AadhaarNo", DmtBank.s(a, "AadhaarNo"));
            o.addProperty("Step", "uid");
            return micro(true, "Aadhaar details fetched", "BankResponse",
                    bankResponse("Success", obj("otpreqid", "", "message", "Aadhaar details fetched", "respcode", "0", "response", DmtBank.s(a, "Name"))));
        });
        on("CustomerOnboardingMobile/verifyCustOnboardingBioDtls", true, (u, r) -> {
            JsonObject o = onboarding(r.str("CustomerReferenceNo"));
            if (o == null || !DmtBank.s(o, "Step").equals("uid") || !DmtBank.s(o, "AadhaarNo").equals(r.str("AadharNo"))) {
                return micro(false, "Fetch the Aadhaar details first");
            }
            if (!DmtBank.pidOk(r.str("PidData"))) {
                return micro(false, "Biometric authentication failed");
            }
            o.addProperty("Step", "bio");
            return micro(true, "Biometric verified", "BankResponse",
                    bankResponse("Success", obj("otpreqid", "", "message", "Biometric verified", "respcode", "0", "response", "Success")));
        });
        on("CustomerOnboardingMobile/updateCustOnboardingDetailsConfirm", true, (u, r) -> {
            JsonObject o = onboarding(r.str("CustomerReferenceNo"));
            JsonObject x = bank.sender(r.str("MobileNo"));
            if (o == null || x == null || !DmtBank.s(o, "Step").equals("bio") || !DmtBank.s(o, "MobileNumber").equals(DmtBank.s(x, "MobileNumber"))) {
                return micro(false, "Onboarding is not complete");
            }
            x.addProperty("Kyc", true);
            x.addProperty("AadhaarNo", DmtBank.s(o, "AadhaarNo"));
            o.addProperty("Step", "done");
            return micro(true, "Customer onboarding completed", "BankResponse",
                    bankResponse("Success", obj("otpreqid", "", "message", "Customer onboarding completed", "respcode", "0", "response", "Success")));
        });

        // ---- beneficiaries ----
        on("Customer/FetchBeneficieryDetail", true, (u, r) -> {
            JsonObject x = bank.sender(r.str("CustomerMobileNo"));
            if (x == null || !x.get("Kyc").getAsBoolean()) {
                return micro(false, "Customer not registered", "Status", "01");
            }
            return micro(true, "Success", "Status", "0", "Beneficiary", bank.beneficiaries(r.str("CustomerMobileNo")),
                    "Customer", arr(bank.customerData(x)));
        });
        on("Customer/BankList", true, (u, r) -> micro(true, "Success", "BankDetail", bank.banks()));
        on("Customer/AddBeneficiary", true, (u, r) -> {
            String why = bank.addBeneficiary(r.str("CustomerMobileNo"), "", r.str("BeneName"), r.str("BeneMobileNo"), r.str("AccountNo"),
                    r.str("IFSCCode"), r.str("BankName"), r.str("BankCode"));
            return why == null ? micro(true, "Beneficiary added successfully") : micro(false, why);
        });
        on("Customer/DeleteBeneficiary", true, (u, r) -> bank.deleteBeneficiary(r.str("CustomerMobileNo"), r.str("AccountNo"), r.str("IFSCCode"))
                ? micro(true, "Beneficiary deleted successfully") : micro(false, "Beneficiary not found"));
        on("Transaction/ValidateBeneficiaryWithBank", true, (u, r) -> {
            Object[] v = bank.verifyWithBank(u, r.str("CustomerMobileNo"), r.str("AccountNo"), r.str("IFSCCode"));
            return micro((Boolean) v[0], v[1]);
        });

        // ---- transfer: OTP per part, then the transfer ----
        on("Transaction/FundTransferOTP", true, (u, r) -> {
            String mobile = r.str("CustomerMobileNo");
            if (bank.beneficiary(mobile, r.str("AccountNo"), r.str("IFSCCode")) == null) {
                return micro(false, "Beneficiary not found");
            }
            String why = bank.transferRefusal(u, mobile, r.money("Amount"), MAX_PER_TRANSFER);
            if (why != null) {
                return micro(false, why);
            }
            String id = "OT" + server.state().nextId();
            bank.list("pending").add(obj("TransactionID", id, "KCode", u.kCode, "CustomerMobileNo", mobile,
                    "AccountNo", r.str("AccountNo"), "IFSCCode", r.str("IFSCCode"), "Amount", r.str("Amount")));
            server.state().newOtp("DMT2NSDL-Transfer", mobile);
            return micro(true, "OTP sent to the customer's mobile", "TransactionID", id);
        });
        on("Transaction/FundTransferv1", true, (u, r) -> {
            String mobile = r.str("CustomerMobileNo");
            JsonObject p = DmtBank.find(bank.list("pending"), x -> DmtBank.s(x, "TransactionID").equals(r.str("TransactionId"))
                    && DmtBank.s(x, "KCode").equals(u.kCode) && DmtBank.s(x, "CustomerMobileNo").equals(mobile)
                    && DmtBank.s(x, "AccountNo").equals(r.str("AccountNo")) && State.money(DmtBank.s(x, "Amount")).equals(r.money("Amount")));
            if (p == null) {
                return micro(false, "Invalid transaction", "BankStatus", "01");
            }
            if (!server.state().takeOtp("DMT2NSDL-Transfer", mobile, r.str("Otp"))) {
                return micro(false, "Invalid OTP", "BankStatus", "INOTP");
            }
            bank.list("pending").remove(p);
            String why = bank.transferRefusal(u, mobile, r.money("Amount"), MAX_PER_TRANSFER);
            JsonObject t = why == null ? bank.transfer(u, mobile, r.str("AccountNo"), r.str("IFSCCode"), r.str("BeneName"),
                    r.str("BeneMobileNo"), r.str("BankName"), r.str("PaymentMode"), r.money("Amount")) : null;
            if (t == null) {
                return micro(false, why == null ? "Insufficient balance" : why,
                        "BankStatus", why == null || why.startsWith("Insufficient") ? "NSBW" : "01");
            }
            String status = DmtBank.s(t, "BankTransactionStatus");
            String bankStatus = status.equals("Success") ? "00" : status.equals("Pending") ? "2" : "1";
            return micro(!status.equals("Failed"), DmtBank.s(t, "Message"), "BankStatus", bankStatus, "TransactionDetail", arr(t));
        });

        // ---- history, status, refund ----
        on("Transaction/TransactionHistory", true, (u, r) -> {
            JsonArray rows = bank.history(u, r.str("SearchType"), r.str("TransactionId"), r.str("MobileNo"), r.str("FromDate"), r.str("ToDate"));
            return micro(!rows.isEmpty(), rows.isEmpty() ? "No transaction found" : "Success", "Data", rows);
        });
        on("Transaction/RelatedTransactions", true, (u, r) -> {
            JsonArray rows = bank.related(u, r.str("TransactionId"));
            return micro(!rows.isEmpty(), rows.isEmpty() ? "No transaction found" : "Success", "Data", rows);
        });
        on("Transaction/UpdateTransactionStatus", true, (u, r) -> {
            Object[] v = bank.updateStatus(u, r.str("SenderMobileNo"), r.str("ClientTransactionId"));
            return micro((Boolean) v[0], v[1]);
        });
        on("Transaction/GetOtpForRefund", true, (u, r) -> {
            String why = bank.refundOtp(u, "DMT2NSDL-Refund", r.str("SenderMobileNo"), r.str("ClientTransactionId"), 5);
            return why == null ? micro(true, "OTP sent to the customer's mobile") : micro(false, why);
        });
        on("Transaction/ValidateRefundOTP", true, (u, r) -> {
            Object[] v = bank.refund(u, "DMT2NSDL-Refund", r.str("ClientTransactionId"), r.str("Otp"));
            return micro((Boolean) v[0], v[1]);
        });
    }
}
