// Stand-in for the payments backend, which can't be had here (README "Stand-ins"): the DMT ISU money-transfer service.
package standin;

import static standin.StandInServer.arr;
import static standin.StandInServer.micro;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

import standin.StandInServer.Reply;
import standin.StandInServer.Request;

/**
 * Stand-in of the DMT ISU money-transfer service (host mosdmt2api): agent registration, sender
 * login with an OTP token (Token/GenerateOTPForToken -> ValidateOTPForToken -> Customer/Login),
 * sender registration, beneficiaries, transfers (authorised by the sender's OTP login), history,
 * status update, refund by OTP and related transactions. Flat replies {ResponseCode "00"/"01",
 * ResponseMessage, ...} with Status "0" for a customer who may transact.
 * OTPs are logged as "OTP DMTISU-Login|Refund &lt;sender mobile&gt;: nnnnnn".
 */
final class DmtIsuFamily implements Family {

    static final String HOST = "/mosdmt2api/api/";

    private StandInServer server;
    private DmtBank bank;

    private interface Op {
        JsonObject run(State.User u, Request r) throws Exception;
    }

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

    /** The sender's mobile verified by OTP under this login token (null when the token is unknown). */
    private String loginMobile(String otpToken) {
        JsonObject l = DmtBank.find(bank.list("logins"), x -> DmtBank.s(x, "OtpToken").equals(otpToken.trim()));
        return otpToken.isBlank() || l == null ? null : DmtBank.s(l, "MobileNumber");
    }

    private boolean mobileVerified(String mobile) {
        return DmtBank.find(bank.list("logins"), x -> DmtBank.s(x, "MobileNumber").equals(mobile.trim())) != null;
    }

    @Override
    public void register(StandInServer s) {
        server = s;
        bank = new DmtBank(s, "dmtisu", "DMT ISU", "IT");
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

        // ---- sender login by OTP token, registration ----
        on("Token/GenerateOTPForToken", true, (u, r) -> {
            String mobile = r.str("MobileNo");
            if (!mobile.matches("[6-9]\\d{9}")) {
                return micro(false, "Invalid mobile number");
            }
            server.state().newOtp("DMTISU-Login", mobile);
            return micro(true, "OTP sent to " + mobile);
        });
        on("Token/ValidateOTPForToken", true, (u, r) -> {
            String mobile = r.str("MobileNo");
            if (!server.state().takeOtp("DMTISU-Login", mobile, r.str("Otp"))) {
                return micro(false, "Invalid OTP");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            bank.list("logins").add(StandInServer.obj("OtpToken", token, "MobileNumber", mobile));
            JsonObject x = bank.sender(mobile);
            return micro(true, "OTP verified", "OtpToken", token, "IsAadharKycDone", x != null && x.get("Kyc").getAsBoolean());
        });
        on("Customer/Login", true, (u, r) -> {
            String mobile = r.str("MobileNo");
            if (!mobile.equals(loginMobile(r.str("OtpToken")))) {
                return micro(true, "OTP verification required", "Status", "02");
            }
            JsonObject x = bank.sender(mobile);
            if (x == null) {
                return micro(false, "Customer not registered", "Status", "01");
            }
            return micro(true, "Login successful", "Status", "0", "CustomerData", arr(bank.customerData(x)));
        });
        on("KycApi/RegisterCustomer", true, (u, r) -> {
            String mobile = r.str("MobileNo");
            if (!mobileVerified(mobile)) {
                return micro(false, "Verify the customer's mobile by OTP first");
            }
            if (r.str("Name").isBlank() || r.str("Address").isBlank() || bank.pincode(r.str("PinCode")) == null) {
                return micro(false, "Invalid customer details");
            }
            if (bank.sender(mobile) != null) {
                return micro(false, "Customer already registered");
            }
            bank.addSender(r.str("Name"), mobile, r.str("Address"), r.str("PinCode"), r.str("City"), r.str("State"), true);
            return micro(true, "Customer registered successfully");
        });

        // ---- beneficiaries ----
        on("Customer/FetchBeneficieryDetail", true, (u, r) -> {
            JsonObject x = bank.sender(r.str("CustomerMobileNo"));
            if (x == null) {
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

        // ---- transfer ----
        on("Transaction/FundTransfer", true, (u, r) -> {
            String mobile = r.str("CustomerMobileNo");
            if (bank.beneficiary(mobile, r.str("AccountNo"), r.str("IFSCCode")) == null) {
                return micro(false, "Beneficiary not found");
            }
            String why = bank.transferRefusal(u, mobile, r.money("Amount"), null);
            if (why != null) {
                return micro(false, why);
            }
            JsonObject t = bank.transfer(u, mobile, r.str("AccountNo"), r.str("IFSCCode"), r.str("BeneName"), r.str("BeneMobileNo"),
                    r.str("BankName"), r.str("PaymentMode"), r.money("Amount"));
            if (t == null) {
                return micro(false, "Insufficient balance");
            }
            boolean failed = DmtBank.s(t, "BankTransactionStatus").equals("Failed");
            return micro(!failed, failed ? "Transaction failed: " + DmtBank.s(t, "Message") + ". Refund it from the history."
                            : DmtBank.s(t, "Message"),
                    "TransactionID", DmtBank.s(t, "ClientTransactionID"), "OtpToken", "", "TransactionDetail", arr(t));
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
            String why = bank.refundOtp(u, "DMTISU-Refund", r.str("SenderMobileNo"), r.str("ClientTransactionId"), 5);
            return why == null ? micro(true, "OTP sent to the customer's mobile") : micro(false, why);
        });
        on("Transaction/ValidateRefundOTP", true, (u, r) -> {
            Object[] v = bank.refund(u, "DMTISU-Refund", r.str("ClientTransactionId"), r.str("Otp"));
            return micro((Boolean) v[0], v[1]);
        });
    }
}
