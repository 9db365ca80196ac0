// Stand-in for the payments backend, which can't be had here (README "Stand-ins"): the DMT YB SOR money-transfer service and agent e-KYC.
package standin;

import static standin.StandInServer.arr;
import static standin.StandInServer.micro;
import static standin.StandInServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.UUID;

import standin.StandInServer.Reply;
import standin.StandInServer.Request;

/**
 * Stand-in of the DMT YB SOR money-transfer service and its agent e-KYC (host edmtkycsorapi):
 * sender login; a new or pending sender verifies the mobile by OTP and registers by Aadhaar
 * biometric e-KYC (PID with the service's wadh; name from the UIDAI registry); beneficiaries
 * (add, activate / deactivate, validate with the bank after an OTP); transfers of at most 5000
 * each confirmed by an OTP; history, status update, refund by OTP; and the agent's own e-KYC
 * (details + OTP, then fingerprint; the Aadhaar name must match the agent's).
 * OTPs are logged as "OTP DMTYBSOR-Login|Validate|Transfer|Refund &lt;sender mobile&gt;: nnnnnn" and
 * "OTP AgentEKYC &lt;agent mobile&gt;: nnnnnn".
 */
final class DmtYbSorFamily implements Family {

    static final String HOST = "/edmtkycsorapi/api/";
    static final BigDecimal MAX_PER_TRANSFER = new BigDecimal("5000");

    private StandInServer server;
    private DmtBank bank;

    private interface Op {
        JsonObject run(State.User u, Request r) throws Exception;
    }

    private void on(String path, Op op) {
        server.route(HOST + path, r -> {
            State.User u = server.tokenUser(r);
            return u == null ? StandInServer.unauthorised() : Reply.json(op.run(u, r));
        });
    }

    /** A one-step token (OTP token, mobile verification token, KYC token) bound to a subject. */
    private String issue(String kind, String subject) {
        String token = UUID.randomUUID().toString().replace("-", "");
        bank.list("tokens").add(obj("Token", token, "Kind", kind, "Subject", subject));
        return token;
    }

    /** Uses a token of that kind for that subject: true (and forgotten) when it is there. */
    private boolean take(String kind, String subject, String token) {
        JsonObject t = DmtBank.find(bank.list("tokens"), x -> DmtBank.s(x, "Kind").equals(kind)
                && DmtBank.s(x, "Subject").equals(subject.trim()) && DmtBank.s(x, "Token").equals(token.trim()));
        return t != null && bank.list("tokens").remove(t);
    }

    private boolean has(String kind, String subject, String token) {
        return DmtBank.find(bank.list("tokens"), x -> DmtBank.s(x, "Kind").equals(kind)
                && DmtBank.s(x, "Subject").equals(subject.trim()) && DmtBank.s(x, "Token").equals(token.trim())) != null;
    }

    /** A wadh (hash the PID must be made with) for a KYC token. */
    private static String wadh(String kycToken) {
        return StandInServer.sha512(kycToken).substring(0, 43) + "=";
    }

    private JsonArray beneficiaryList(String senderMobile) {
        JsonArray out = new JsonArray();
        for (JsonElement e : bank.beneficiaries(senderMobile)) {
            JsonObject b = e.getAsJsonObject();
            out.add(obj("BeneficiaryID", DmtBank.s(b, "BeneficiaryID"), "BeneficiaryName", DmtBank.s(b, "BeneficiaryName"),
                    "BeneficiaryMobileNumber", DmtBank.s(b, "BeneficiaryMobileNumber"), "AccountNumber", DmtBank.s(b, "AccountNumber"),
                    "BankName", DmtBank.s(b, "BankName"), "IFSCCode", DmtBank.s(b, "IFSCCode"),
                    "IsBeneficiaryActive", DmtBank.s(b, "IsBeneficiaryActive"),
                    "IsBeneficiaryVerifiedFromBank", DmtBank.s(b, "IsVerifiedFromBank").equals("true") ? "1" : "0"));
        }
        return out;
    }

    private JsonObject senderView(JsonObject x, String message) {
        String left = StandInServer.amount(bank.available(DmtBank.s(x, "MobileNumber")));
        return micro(true, message, "SenderName", DmtBank.s(x, "Name"),
                "SenderKYCStatus", x.get("Kyc").getAsBoolean() ? "Verified" : "Pending", "MonthlyAvailLimit", left);
    }

    @Override
    public void register(StandInServer s) {
        server = s;
        bank = new DmtBank(s, "dmtybsor", "DMT YB SOR", "YT");
        s.tokenRoute(HOST + "DMT/GenerateAuthenticationToken");

        // ---- sender: login, mobile OTP, biometric e-KYC ----
        on("DMT/Login", (u, r) -> {
            JsonObject x = bank.sender(r.str("MobileNo"));
            return x == null ? micro(false, "Customer Does not exist.") : senderView(x, "Success");
        });
        on("Customer/SendOTP", (u, r) -> {
            String mobile = r.str("MobileNo");
            if (!mobile.matches("[6-9]\\d{9}")) {
                return micro(false, "Invalid mobile number");
            }
            server.state().newOtp("DMTYBSOR-Login", mobile);
            return micro(true, "OTP sent to " + mobile, "otpToken", issue("otp", mobile));
        });
        on("Customer/SubmitOTP", (u, r) -> {
            String mobile = r.str("MobileNo");
            if (!has("otp", mobile, r.str("OtpToken")) || !server.state().takeOtp("DMTYBSOR-Login", mobile, r.str("Otp"))) {
                return micro(false, "Invalid OTP");
            }
            take("otp", mobile, r.str("OtpToken"));
            return micro(true, "Mobile verified", "MobileVerificationToken", issue("mobile", mobile));
        });
        on("Customer/SubmitMobileVerificationToken", (u, r) -> {
            String mobile = r.str("SenderMobileNo");
            if (!take("mobile", mobile, r.str("MobileVerificationToken"))) {
                return micro(false, "Mobile verification expired. Verify the mobile again.");
            }
            String kycToken = issue("kyc", mobile);
            return micro(true, "Success", "KycToken", kycToken, "Wadh", wadh(kycToken));
        });
        on("Customer/CustomerKYC", (u, r) -> {
            String mobile = r.str("SenderMobileNo");
            String kycToken = r.str("KycToken");
            if (!has("kyc", mobile, kycToken) || !wadh(kycToken).equals(r.str("Wadh"))) {
                return micro(false, "KYC session expired");
            }
            if (!DmtBank.pidOk(r.str("PidData"))) {
                return micro(false, "Biometric authentication failed");
            }
            JsonObject a = bank.aadhaar(r.str("AadharNo"));
            if (a == null) {
                return micro(false, "Aadhaar number not found");
            }
            take("kyc", mobile, kycToken);
            JsonObject x = bank.sender(mobile);
            if (x == null) {
                x = bank.addSender(DmtBank.s(a, "Name"), mobile, "", "", "", "", true);
            }
            x.addProperty("Kyc", true);
            x.addProperty("Name", DmtBank.s(a, "Name"));
            x.addProperty("AadhaarNo", DmtBank.s(a, "AadhaarNo"));
            return micro(true, "Customer e-KYC completed for " + DmtBank.s(a, "Name"));
        });

        // ---- beneficiaries ----
        on("DMT/BeneficieryList", (u, r) -> {
            JsonObject x = bank.sender(r.str("SenderMobileNo"));
            if (x == null) {
                return micro(false, "Customer Does not exist.");
            }
            JsonObject o = senderView(x, "Success");
            o.add("BeneficiaryList", beneficiaryList(r.str("SenderMobileNo")));
            return o;
        });
        on("DMT/BankList", (u, r) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : bank.banks()) {
                list.add(obj("BankName", DmtBank.s(e.getAsJsonObject(), "BankName"), "IFSC", DmtBank.s(e.getAsJsonObject(), "IFSC")));
            }
            return micro(true, "Success", "BankList", list);
        });
        on("DMT/AddBeneficiarySubmitOTP", (u, r) -> {
            String why = bank.addBeneficiary(r.str("SenderMobileNo"), r.str("Title"), r.str("BeneName"), "", r.str("AccountNo"),
                    r.str("IFSCCode"), "", "");
            return why == null ? micro(true, "Beneficiary added successfully") : micro(false, why);
        });
        on("DMT/BeneficiaryActivationDeactivation", (u, r) -> {
            JsonObject b = bank.beneficiary(r.str("SenderMobileNo"), r.str("AccountNo"), r.str("IFSCCode"));
            String action = r.str("Action").toLowerCase(Locale.ROOT);
            if (b == null || !(action.equals("activate") || action.equals("deactivate"))) {
                return micro(false, "Beneficiary not found");
            }
            b.addProperty("IsBeneficiaryActive", action.equals("activate") ? "1" : "0");
            return micro(true, "Beneficiary " + action + "d successfully");
        });
        on("DMT/ValidateBeneficiaryOTP", (u, r) -> {
            String mobile = r.str("SenderMobileNo");
            if (bank.beneficiary(mobile, r.str("AccountNo"), r.str("IFSCCode")) == null) {
                return micro(false, "Beneficiary not found");
            }
            String id = "VT" + server.state().nextId();
            server.state().newOtp("DMTYBSOR-Validate", mobile);
            return micro(true, "OTP sent to the customer's mobile", "TransactionID", id,
                    "OtpToken", issue("validate", mobile + "|" + r.str("AccountNo") + "|" + id));
        });
        on("DMT/ValidateBeneficiaryWithBank", (u, r) -> {
            String mobile = r.str("SenderMobileNo");
            String subject = mobile + "|" + r.str("AccountNo") + "|" + r.str("TransactionId");
            if (!has("validate", subject, r.str("OtpToken")) || !server.state().takeOtp("DMTYBSOR-Validate", mobile, r.str("Otp"))) {
                return micro(false, "Invalid OTP");
            }
            take("validate", subject, r.str("OtpToken"));
            Object[] v = bank.verifyWithBank(u, mobile, r.str("AccountNo"), r.str("IFSCCode"));
            return micro((Boolean) v[0], v[1]);
        });

        // ---- transfer ----
        on("DMT/FundTransferOTP", (u, r) -> {
            String mobile = r.str("SenderMobileNo");
            JsonObject b = bank.beneficiary(mobile, r.str("AccountNo"), r.str("IFSCCode"));
            if (b == null || !DmtBank.s(b, "IsBeneficiaryActive").equals("1")) {
                return micro(false, b == null ? "Beneficiary not found" : "Beneficiary is not active");
            }
            String why = bank.transferRefusal(u, mobile, r.money("Amount"), MAX_PER_TRANSFER);
            if (why != null) {
                return micro(false, why);
            }
            String id = "OT" + server.state().nextId();
            server.state().newOtp("DMTYBSOR-Transfer", mobile);
            return micro(true, "OTP sent to the customer's mobile", "TransactionID", id,
                    "OtpToken", issue("transfer", String.join("|", u.kCode, mobile, r.str("AccountNo"), r.money("Amount").toPlainString(), id)));
        });
        on("DMT/FundTransfer", (u, r) -> {
            String mobile = r.str("SenderMobileNo");
            String subject = String.join("|", u.kCode, mobile, r.str("AccountNo"), r.money("Amount").toPlainString(), r.str("TransactionId"));
            if (!has("transfer", subject, r.str("OtpToken"))) {
                return micro(false, "Invalid transaction");
            }
            if (!server.state().takeOtp("DMTYBSOR-Transfer", mobile, r.str("Otp"))) {
                return micro(false, "Invalid OTP");
            }
            take("transfer", subject, r.str("OtpToken"));
            JsonObject b = bank.beneficiary(mobile, r.str("AccountNo"), r.str("IFSCCode"));
            String why = bank.transferRefusal(u, mobile, r.money("Amount"), MAX_PER_TRANSFER);
            JsonObject t = why == null && b != null ? bank.transfer(u, mobile, r.str("AccountNo"), r.str("IFSCCode"), r.str("BeneName"),
                    r.str("BeneMobileNo"), DmtBank.s(b, "BankName"), r.str("PaymentMode"), r.money("Amount")) : null;
            if (t == null) {
                return micro(false, why == null ? "Insufficient balance" : why);
            }
            String status = DmtBank.s(t, "BankTransactionStatus");
            return obj("ResponseCode", status.equals("Success") ? "00" : status.equals("Pending") ? "2" : "1",
                    "ResponseMessage", DmtBank.s(t, "Message"), "TransactionID", DmtBank.s(t, "ClientTransactionID"), "OtpToken", "",
                    "TransactionDetail", arr(t));
        });

        // ---- history, status, refund ----
        on("DMT/TransactionHistory", (u, r) -> {
            JsonArray rows = bank.history(u, r.str("SearchType"), r.str("TransactionId"), r.str("MobileNo"), r.str("FromDate"), r.str("ToDate"));
            return micro(!rows.isEmpty(), rows.isEmpty() ? "No transaction found" : "Success", "Data", rows);
        });
        on("DMT/UpdateTransactionStatus", (u, r) -> {
            Object[] v = bank.updateStatus(u, r.str("SenderMobileNo"), r.str("ClientTransactionId"));
            return micro((Boolean) v[0], v[1]);
        });
        on("DMT/GenerateRefundOTP", (u, r) -> {
            JsonObject t = bank.transaction(u, r.str("ClientTransactionId"));
            if (t == null || !DmtBank.s(t, "ReceiptID").equals(r.str("ReceiptId"))) {
                return micro(false, "Transaction not found");
            }
            String why = bank.refundOtp(u, "DMTYBSOR-Refund", r.str("SenderMobileNo"), r.str("ClientTransactionId"), 6);
            return why == null ? micro(true, "OTP sent to the customer's mobile") : micro(false, why);
        });
        on("DMT/RefundVerifyOTP", (u, r) -> {
            JsonObject t = bank.transaction(u, r.str("ClientTransactionId"));
            if (t == null || !DmtBank.s(t, "ReceiptID").equals(r.str("ReceiptId"))) {
                return micro(false, "Transaction not found");
            }
            Object[] v = bank.refund(u, "DMTYBSOR-Refund", r.str("ClientTransactionId"), r.str("Otp"));
            return micro((Boolean) v[0], v[1]);
        });

        // ---- agent e-KYC: details + OTP, then fingerprint ----
        on("Kyc/GetAgentDetailForAutoFill", (u, r) -> {
            JsonObject p = bank.agentProfile(u);
            return micro(true, "Success", "Name", u.name, "ShopName", DmtBank.s(p, "ShopName"), "MobileNumber", u.mobile,
                    "EmailID", u.email, "Pancard", DmtBank.s(p, "Pancard"));
        });
        on("Kyc/GetOtpForSorAgentEkyc", (u, r) -> {
            State.User agent = server.state().user(r.str("AgentId"));
            if (agent == null || !agent.role.equalsIgnoreCase("Agent") || (u.role.equalsIgnoreCase("Agent") && agent != u)) {
                return micro(false, "Invalid agent ID");
            }
            if (!r.str("PanNo").toUpperCase(Locale.ROOT).matches("[A-Z]{5}\\d{4}[A-Z]") || !r.str("MobileNo").matches("[6-9]\\d{9}")
                    || r.str("Name").isBlank() || r.str("DateOfBirth").isBlank()) {
                return micro(false, "Invalid agent details");
            }
            server.state().newOtp("AgentEKYC", r.str("MobileNo"));
            return micro(true, "OTP sent to " + r.str("MobileNo"), "OtpToken", issue("agentOtp", agent.kCode + "|" + r.str("MobileNo")));
        });
        on("Kyc/SubmitOtpForSorAgentEkyc", (u, r) -> {
            String subject = r.str("AgentId").toUpperCase(Locale.ROOT) + "|" + r.str("MobileNo");
            if (!has("agentOtp", subject, r.str("OtpToken")) || !server.state().takeOtp("AgentEKYC", r.str("MobileNo"), r.str("Otp"))) {
                return micro(false, "Invalid OTP");
            }
            take("agentOtp", subject, r.str("OtpToken"));
            String kycToken = issue("agentKyc", r.str("AgentId").toUpperCase(Locale.ROOT));
            return micro(true, "OTP verified", "KycToken", kycToken, "Wadh", wadh(kycToken));
        });
        on("Kyc/AgentEkyc", (u, r) -> {
            String agentId = r.str("AgentId").toUpperCase(Locale.ROOT);
            String kycToken = r.str("KycToken");
            if (!has("agentKyc", agentId, kycToken) || !wadh(kycToken).equals(r.str("Wadh"))) {
                return micro(false, "KYC session expired");
            }
            if (!DmtBank.pidOk(r.str("PidData"))) {
                return micro(false, "Biometric authentication failed");
            }
            JsonObject a = bank.aadhaar(r.str("AadharNo"));
            if (a == null) {
                return micro(false, "Aadhaar number not found");
            }
            if (!DmtBank.s(a, "Name").equalsIgnoreCase(r.str("Name").trim())) {
                return micro(false, "Name does not match the Aadhaar record");
            }
            take("agentKyc", agentId, kycToken);
            bank.list("agentKyc").add(obj("AgentId", agentId, "AadhaarNo", DmtBank.s(a, "AadhaarNo"), "PanNo", r.str("PanNo"),
                    "Device", r.str("DeviceName"), "Date", State.now()));
            server.log("DMT YB SOR agent e-KYC done: " + agentId);
            return micro(true, "Agent e-KYC completed successfully");
        });
    }
}
