// Stand-in for the payments backend, which can't be had here (README "Stand-ins"): the AEPS FingPay service.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * AEPS FingPay on https://fingpayapi.payhub.example/ (routes "/fingpayapi/..."): token, agent
 * onboarding, agent e-KYC (OTP to the agent's mobile, then the agent's fingerprint), the daily
 * two-factor authentication, bank list, and the customer's balance enquiry, cash withdrawal and mini
 * statement, each with the customer's fingerprint (PID XML of the RD-service app), and the history.
 * {@link AadharPayFamily} is the same service on the Aadhar Pay host, withdrawal only.
 *
 * <p>Data: family "aepsbank" (shared with AEPS NSDL) holds the banks {DataTextField, DataValueField}
 * and the customers' accounts {AadharNo, BankId, Name, Balance, Movements[{Date, TxnType, Amount,
 * Narration}]}; this family's object ("aepsfingpay") holds agents by KCode {Onboarded, Ekyc,
 * AadharNo, TwoFactorDate}, the e-KYC requests by PrimaryKeyId and the history rows.
 *
 * <p>Rules: e-KYC needs onboarding and the Aadhaar given at onboarding; the OTP (purpose
 * "&lt;name&gt;EKYC", key = mobile) must be verified before the fingerprint; the two-factor
 * authentication needs e-KYC and the agent's Aadhaar and holds for the calendar day; customer
 * transactions need it. A PID is usable when its Resp errCode is 0 and it carries Data. The
 * customer's account is found by Aadhaar and bank; a withdrawal takes the amount off it and moves it
 * to the agent's balance (State.post); every transaction is listed in the history.
 */
public class AepsFingPayFamily implements Family {

    static final String BANK = "aepsbank";
    static final Pattern AADHAAR = Pattern.compile("\\d{12}");
    static final Pattern MOBILE = Pattern.compile("\\d{10}");
    static final Pattern PAN = Pattern.compile("[A-Z]{5}\\d{4}[A-Z]");
    /** The history's Type of each transaction code, as the history screens show, print and compare it. */
    static final Map<String, String> TYPE_NAMES = Map.of("BE", "Balance Enquiry", "CW", "Cash Withdrawal", "MS", "Mini Statement");

    final String host;
    final String name;
    final String service;
    final boolean enquiries;
    StandInServer server;

    public AepsFingPayFamily() {
        this("/fingpayapi/", "aepsfingpay", "AEPS FingPay", true);
    }

    AepsFingPayFamily(String host, String name, String service, boolean enquiries) {
        this.host = host;
        this.name = name;
        this.service = service;
        this.enquiries = enquiries;
    }

    @Override
    public void register(StandInServer s) {
        this.server = s;
        s.tokenRoute(host + "GenerateToken.svc/GenerateToken");
        s.route(host + "GenerateToken.svc/NewAgentAutoOnboarding", r -> agentCall(r, this::onboard));
        s.route(host + "Transactions.svc/EkycStatus", r -> agentCall(r, this::ekycStatus));
        s.route(host + "Transactions.svc/GetOtpForEkyc", r -> agentCall(r, this::otpForEkyc));
        s.route(host + "Transactions.svc/ResendOtpEkyc", r -> agentCall(r, this::resendOtp));
        s.route(host + "Transactions.svc/VerifyOtpEkyc", r -> agentCall(r, this::verifyOtp));
        s.route(host + "Transactions.svc/Ekyc", r -> agentCall(r, this::ekyc));
        s.route(host + "Transactions.svc/StatusTwoFactorAuthentication", r -> agentCall(r, (u, a, q) ->
                StandInServer.microList(true, "Success", "IsTwoFactorDone", twoFactorDone(a))));
        s.route(host + "Transactions.svc/TwoFactorAuthentication", r -> agentCall(r, this::twoFactor));
        s.route(host + "Transactions.svc/GetMasterBankList", r -> agentCall(r, (u, a, q) ->
                StandInServer.microList(true, "Success", "BankList", banks(server.state()))));
        s.route(host + "Transactions.svc/Withdrawal", r -> agentCall(r, (u, a, q) -> transaction(u, a, q, "CW")));
        if (enquiries) {
            s.route(host + "Transactions.svc/BalanceEnquiry", r -> agentCall(r, (u, a, q) -> transaction(u, a, q, "BE")));
            s.route(host + "Transactions.svc/MiniStatement", r -> agentCall(r, (u, a, q) -> transaction(u, a, q, "MS")));
        }
        s.route(host + "Transactions.svc/GetTransactionHistory", r -> agentCall(r, this::history));
    }

    /** A handler of an agent's call: the user, the agent's data in this family, the request. */
    interface AgentHandler {
        JsonObject handle(State.User u, JsonObject agent, StandInServer.Request r);
    }

    StandInServer.Reply agentCall(StandInServer.Request r, AgentHandler handler) {
        State.User u = server.tokenUser(r);
        if (u == null) {
            return StandInServer.unauthorised();
        }
        synchronized (server.state()) {
            return StandInServer.Reply.json(handler.handle(u, agent(u), r));
        }
    }

    JsonObject agent(State.User u) {
        JsonObject agents = server.state().family(name);
        if (!agents.has("agents")) {
            agents.add("agents", new JsonObject());
        }
        JsonObject all = agents.getAsJsonObject("agents");
        if (!all.has(u.kCode)) {
            all.add(u.kCode, StandInServer.obj("Onboarded", false, "Ekyc", false, "AadharNo", "", "TwoFactorDate", ""));
        }
        return all.getAsJsonObject(u.kCode);
    }

    static JsonObject fail(String message) {
        return StandInServer.microList(false, message);
    }

    // ---------------------------------------------------------------- onboarding and e-KYC

    private JsonObject onboard(State.User u, JsonObject a, StandInServer.Request r) {
        String aadhaar = r.str("AadharNo");
        if (!AADHAAR.matcher(aadhaar).matches()) {
            return fail("Invalid Aadhaar number");
        }
        if (r.money("Latitude").signum() == 0 || r.money("Longitude").signum() == 0) {
            return fail("Location is required for onboarding");
        }
        if (flag(a, "Onboarded")) {
            return StandInServer.microList(true, "Agent already onboarded");
        }
        a.addProperty("Onboarded", true);
        a.addProperty("AadharNo", aadhaar);
        server.log(service + " onboarded " + u.kCode);
        return StandInServer.microList(true, "Agent onboarded successfully");
    }

    private JsonObject ekycStatus(State.User u, JsonObject a, StandInServer.Request r) {
        return StandInServer.microList(true, "Success", "IsOnboardingDone", flag(a, "Onboarded"),
                "IsNewOnboardingDone", flag(a, "Onboarded"), "IsEkycDone", flag(a, "Ekyc"));
    }

    private String otpPurpose() {
        return service.replace(" ", "") + "EKYC";
    }

    private JsonObject ekycRequests() {
        JsonObject f = server.state().family(name);
        if (!f.has("ekycRequests")) {
            f.add("ekycRequests", new JsonObject());
        }
        return f.getAsJsonObject("ekycRequests");
    }

    /** The e-KYC request the ids name, when it is the agent's; null otherwise. */
    private JsonObject ekycRequest(State.User u, StandInServer.Request r) {
        JsonElement e = ekycRequests().get(r.str("PrimaryKeyId"));
        if (e == null || !e.getAsJsonObject().get("KCode").getAsString().equals(u.kCode)
                || !e.getAsJsonObject().get("EncodeFPTxnId").getAsString().equals(r.str("EncodeFPTxnId"))) {
            return null;
        }
        return e.getAsJsonObject();
    }

    private JsonObject otpForEkyc(State.User u, JsonObject a, StandInServer.Request r) {
        if (!flag(a, "Onboarded")) {
            return fail("Agent is not onboarded");
        }
        if (!r.str("AadharNo").equals(a.get("AadharNo").getAsString())) {
            return fail("Aadhaar number does not match the onboarded agent");
        }
        if (!MOBILE.matcher(r.str("MobileNo")).matches() || !PAN.matcher(r.str("PanNo").toUpperCase(Locale.ROOT)).matches()) {
            return fail("Invalid mobile number or PAN");
        }
        String primaryKeyId = String.valueOf(server.state().nextId());
        String txnId = "FPEK" + server.state().nextId();
        ekycRequests().add(primaryKeyId, StandInServer.obj("KCode", u.kCode, "EncodeFPTxnId", txnId,
                "MobileNo", r.str("MobileNo"), "Verified", false));
        server.state().newOtp(otpPurpose(), r.str("MobileNo"));
        return StandInServer.microList(true, "OTP sent to " + r.str("MobileNo"), "PrimaryKeyId", primaryKeyId, "EncodeFPTxnId", txnId);
    }

    private JsonObject resendOtp(State.User u, JsonObject a, StandInServer.Request r) {
        JsonObject req = ekycRequest(u, r);
        if (req == null) {
            return fail("Unknown e-KYC request");
        }
        server.state().newOtp(otpPurpose(), req.get("MobileNo").getAsString());
        return StandInServer.microList(true, "OTP sent again");
    }

    private JsonObject verifyOtp(State.User u, JsonObject a, StandInServer.Request r) {
        JsonObject req = ekycRequest(u, r);
        if (req == null) {
            return fail("Unknown e-KYC request");
        }
        if (!server.state().takeOtp(otpPurpose(), req.get("MobileNo").getAsString(), r.str("Otp"))) {
            return fail("Invalid OTP");
        }
        req.addProperty("Verified", true);
        return StandInServer.microList(true, "OTP verified");
    }

    private JsonObject ekyc(State.User u, JsonObject a, StandInServer.Request r) {
        JsonObject req = ekycRequest(u, r);
        if (req == null || !flag(req, "Verified")) {
            return fail("Verify the OTP first");
        }
        if (!r.str("AadharNo").equals(a.get("AadharNo").getAsString())) {
            return fail("Aadhaar number does not match the onboarded agent");
        }
        if (!pidOk(r.str("PidData"))) {
            return fail("Biometric data is not valid");
        }
        a.addProperty("Ekyc", true);
        ekycRequests().remove(r.str("PrimaryKeyId"));
        server.log(service + " e-KYC done for " + u.kCode);
        return StandInServer.microList(true, "e-KYC completed successfully");
    }

    // ---------------------------------------------------------------- two-factor authentication

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    static boolean twoFactorDone(JsonObject a) {
        return a.has("TwoFactorDate") && today().equals(a.get("TwoFactorDate").getAsString());
    }

    private JsonObject twoFactor(State.User u, JsonObject a, StandInServer.Request r) {
        if (!flag(a, "Ekyc")) {
            return fail("Complete the agent e-KYC first");
        }
        if (!r.str("AadharNo").equals(a.get("AadharNo").getAsString())) {
            return fail("Use the agent's own Aadhaar number");
        }
        if (!pidOk(r.str("PidData"))) {
            return fail("Biometric data is not valid");
        }
        a.addProperty("TwoFactorDate", today());
        return StandInServer.microList(true, "Two-factor authentication successful");
    }

    // ---------------------------------------------------------------- customer transactions

    private JsonObject transaction(State.User u, JsonObject a, StandInServer.Request r, String type) {
        if (!twoFactorDone(a)) {
            return fail("Two-factor authentication is pending for today");
        }
        String aadhaar = r.str("AadharNo");
        String mobile = r.str("MobileNo");
        BigDecimal amount = "CW".equals(type) ? r.money("Amount") : BigDecimal.ZERO.setScale(2);
        if (!AADHAAR.matcher(aadhaar).matches() || !MOBILE.matcher(mobile).matches()) {
            return fail("Invalid Aadhaar or mobile number");
        }
        if ("CW".equals(type) && amount.signum() <= 0) {
            return fail("Invalid amount");
        }
        String error = !pidOk(r.str("PidData")) ? "Biometric data is not valid" : null;
        JsonObject account = error == null ? account(server.state(), aadhaar, r.str("BankId")) : null;
        if (error == null && account == null) {
            error = "No account is linked with this Aadhaar at the selected bank";
        }
        BigDecimal balance = account == null ? BigDecimal.ZERO : State.money(account.get("Balance").getAsString());
        if (error == null && amount.compareTo(balance) > 0) {
            error = "Insufficient funds in the customer's account";
        }
        String txnId = "FP" + server.state().nextId();
        String rrn = String.valueOf(600000000000L + server.state().nextId());
        String now = State.now();
        if (error == null && "CW".equals(type)) {
            balance = balance.subtract(amount);
            account.addProperty("Balance", StandInServer.amount(balance));
            addMovement(account, "Dr", amount, "AEPS withdrawal " + txnId);
            server.state().post(u, service, "Cash withdrawal " + mask(aadhaar), amount, txnId);
        }
        String bank = bankName(server.state(), r.str("BankId"));
        server.state().familyList(name, "history").add(StandInServer.obj("KCode", u.kCode, "ClientTransactionID", txnId,
                "Type", TYPE_NAMES.get(type), "Status", error == null ? "Success" : "Fail", "Amount", StandInServer.amount(amount),
                "Bank", bank, "AadharNumber", mask(aadhaar), "SenderMobileNumber", mobile, "RRN", rrn,
                "ResponseDescription", error == null ? "Transaction successful" : error, "CreatedDate", now));
        JsonObject row = StandInServer.micro(error == null, error == null ? "Transaction successful" : error,
                "Message", error == null ? "Transaction successful" : error, "TransactionStatus", error == null ? "Success" : "Failed",
                "Responsedescription", error == null ? "Success" : error,
                "Aadharnumber", mask(aadhaar), "MobileNumber", mobile, "BankName", bank, "AccountType", "SAVINGS",
                "BCName", u.name, "BalanceAmount", error == null ? StandInServer.amount(balance) : "",
                "TransactionAmount", StandInServer.amount(amount), "ClientTransactionID", txnId,
                "transactionrefrencenumber", rrn, "Stan", txnId.substring(txnId.length() - 6),
                "TerminalID", "FPT" + u.kCode, "TransactionDate", now);
        if (error == null && "MS".equals(type)) {
            row.add("MiniStatement", lastMovements(account, 5));
        }
        return StandInServer.obj("Response", StandInServer.arr(row));
    }

    private JsonObject history(State.User u, JsonObject a, StandInServer.Request r) {
        JsonArray rows = matching(server.state().familyList(name, "history"), u, r, "ClientTransactionID");
        if (rows.size() == 0) {
            return fail("No transactions found");
        }
        return StandInServer.microList(true, "Success", "TransactionHistory", rows);
    }

    /** The agent's history rows that match the search: "1" by id, "2" by mobile, "3" by date range (yyyy-MM-dd). */
    static JsonArray matching(JsonArray history, State.User u, StandInServer.Request r, String idKey) {
        JsonArray out = new JsonArray();
        for (int i = history.size() - 1; i >= 0; i--) {
            JsonObject row = history.get(i).getAsJsonObject();
            if (!row.get("KCode").getAsString().equals(u.kCode)) {
                continue;
            }
            boolean match;
            switch (r.str("SearchType")) {
                case "1":
                    match = row.get(idKey).getAsString().equalsIgnoreCase(r.str("TransactionId"));
                    break;
                case "2":
                    match = row.get("SenderMobileNumber").getAsString().equals(r.str("MobileNo"));
                    break;
                default:
                    match = inRange(row.get("CreatedDate").getAsString(), r.str("FromDate"), r.str("ToDate"));
            }
            if (match) {
                JsonObject copy = row.deepCopy();
                copy.remove("KCode");
                out.add(copy);
            }
        }
        return out;
    }

    static boolean inRange(String created, String from, String to) {
        try {
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    .format(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(created));
            return day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
        } catch (ParseException e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- shared with AEPS NSDL

    static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    /** A PID block of a good capture: Resp errCode 0 and non-empty Data. */
    static boolean pidOk(String pid) {
        return pid != null && pid.matches("(?s).*<Resp[^>]*\\berrCode=\"0\".*")
                && pid.matches("(?s).*<Data[^>]*>[^<]+</Data>.*");
    }

    static String mask(String aadhaar) {
        return "XXXXXXXX" + aadhaar.substring(aadhaar.length() - 4);
    }

    static JsonArray banks(State st) {
        return st.familyList(BANK, "banks");
    }

    static String bankName(State st, String bankId) {
        for (JsonElement e : banks(st)) {
            if (e.getAsJsonObject().get("DataValueField").getAsString().equals(bankId)) {
                return e.getAsJsonObject().get("DataTextField").getAsString();
            }
        }
        return "";
    }

    static JsonObject account(State st, String aadhaar, String bankId) {
        for (JsonElement e : st.familyList(BANK, "accounts")) {
            JsonObject acc = e.getAsJsonObject();
            if (acc.get("AadharNo").getAsString().equals(aadhaar) && acc.get("BankId").getAsString().equals(bankId)) {
                return acc;
            }
        }
        return null;
    }

    static void addMovement(JsonObject account, String txnType, BigDecimal amount, String narration) {
        if (!account.has("Movements")) {
            account.add("Movements", new JsonArray());
        }
        account.getAsJsonArray("Movements").add(StandInServer.obj("Date",
                new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date()), "TxnType", txnType,
                "Amount", StandInServer.amount(amount), "Narration", narration));
    }

    /** The account's last n movements, newest first. */
    static JsonArray lastMovements(JsonObject account, int n) {
        JsonArray all = account.has("Movements") ? account.getAsJsonArray("Movements") : new JsonArray();
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1; i >= 0 && out.size() < n; i--) {
            out.add(all.get(i).deepCopy());
        }
        return out;
    }
}
