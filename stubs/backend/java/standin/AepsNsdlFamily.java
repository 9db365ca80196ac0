// Stand-in for the payments backend, which can't be had here (README "Stand-ins"): the AEPS NSDL service.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * AEPS NSDL on https://nsdlaepsapi.payhub.example/api/ (routes "/nsdlaepsapi/api/..."): token,
 * agent registration by Aadhaar, the agent's daily two-factor authentication (status and capture),
 * bank list, the customer's balance enquiry, cash withdrawal and mini statement, and the history.
 *
 * <p>Data: family "aepsnsdl" holds agents by KCode {Registered, AadharNo, TwoFactorDate} and the
 * history rows; the customers' accounts and banks are the shared "aepsbank" of
 * {@link AepsFingPayFamily}. Replies are {"Response":[{ResponseCode, ResponseMessage, ...}]}; the
 * bank list and the history are the list in ResponseMessage.
 *
 * <p>Rules: the two-factor authentication needs the registration and the registered Aadhaar and
 * holds for the calendar day; transactions need it, a usable PID, and the customer's account at the
 * chosen bank; a withdrawal takes the amount off the account and moves it to the agent's balance
 * (State.post); every transaction is listed in the history.
 */
public final class AepsNsdlFamily implements Family {

    static final String HOST = "/nsdlaepsapi/api/";
    static final String NAME = "aepsnsdl";
    static final String SERVICE = "AEPS NSDL";

    private StandInServer server;

    @Override
    public void register(StandInServer s) {
        this.server = s;
        s.tokenRoute(HOST + "GenerateToken/GenerateToken");
        s.route(HOST + "GetAgent2FA/GetTwoFactorStatus", r -> call(r, (u, a) -> StandInServer.microList(true, "Success",
                "IsRegisterDone", AepsFingPayFamily.flag(a, "Registered"), "IsTwoFactorDone", AepsFingPayFamily.twoFactorDone(a))));
        s.route(HOST + "RegisterAgent/AgentRegister", r -> call(r, (u, a) -> register(u, a, r)));
        s.route(HOST + "TwoFactorAuthentication/TwoFactor", r -> call(r, (u, a) -> twoFactor(a, r)));
        s.route(HOST + "GetBank/GetBankDetails", r -> call(r, (u, a) ->
                StandInServer.microList(true, AepsFingPayFamily.banks(server.state()))));
        s.route(HOST + "BalanceEnquiry/GetBalance", r -> call(r, (u, a) -> transaction(u, a, r, "BE")));
        s.route(HOST + "Withdrawal/CashWithdrawal", r -> call(r, (u, a) -> transaction(u, a, r, "CW")));
        s.route(HOST + "Ministatement/GetMiniStatement", r -> call(r, (u, a) -> transaction(u, a, r, "MS")));
        s.route(HOST + "TransactionHistory/TransactionHistory", r -> call(r, (u, a) -> {
            JsonArray rows = AepsFingPayFamily.matching(server.state().familyList(NAME, "history"), u, r, "TransactionID");
            return rows.size() == 0 ? AepsFingPayFamily.fail("No transactions found") : StandInServer.microList(true, rows);
        }));
    }

    interface Handler {
        JsonObject handle(State.User u, JsonObject agent);
    }

    private StandInServer.Reply call(StandInServer.Request r, Handler handler) {
        State.User u = server.tokenUser(r);
        if (u == null) {
            return StandInServer.unauthorised();
        }
        synchronized (server.state()) {
            JsonObject f = server.state().family(NAME);
            if (!f.has("agents")) {
                f.add("agents", new JsonObject());
            }
            JsonObject agents = f.getAsJsonObject("agents");
            if (!agents.has(u.kCode)) {
                agents.add(u.kCode, StandInServer.obj("Registered", false, "AadharNo", "", "TwoFactorDate", ""));
            }
            return StandInServer.Reply.json(handler.handle(u, agents.getAsJsonObject(u.kCode)));
        }
    }

    private JsonObject register(State.User u, JsonObject a, StandInServer.Request r) {
        String aadhaar = r.str("AadharNo");
        if (!AepsFingPayFamily.AADHAAR.matcher(aadhaar).matches()) {
            return AepsFingPayFamily.fail("Invalid Aadhaar number");
        }
        if (AepsFingPayFamily.flag(a, "Registered")) {
            return AepsFingPayFamily.fail("Agent is already registered");
        }
        a.addProperty("Registered", true);
        a.addProperty("AadharNo", aadhaar);
        server.log(SERVICE + " agent registered " + u.kCode);
        return StandInServer.microList(true, "Agent registered successfully");
    }

    private JsonObject twoFactor(JsonObject a, StandInServer.Request r) {
        if (!AepsFingPayFamily.flag(a, "Registered")) {
            return AepsFingPayFamily.fail("Agent is not registered");
        }
        if (!r.str("AadharNo").equals(a.get("AadharNo").getAsString())) {
            return AepsFingPayFamily.fail("Use the agent's registered Aadhaar number");
        }
        if (!AepsFingPayFamily.MOBILE.matcher(r.str("MobileNo")).matches()) {
            return AepsFingPayFamily.fail("Invalid mobile number");
        }
        if (!AepsFingPayFamily.pidOk(r.str("PidData"))) {
            return AepsFingPayFamily.fail("Biometric data is not valid");
        }
        a.addProperty("TwoFactorDate", AepsFingPayFamily.today());
        return StandInServer.microList(true, "Two-factor authentication successful");
    }

    private JsonObject transaction(State.User u, JsonObject a, StandInServer.Request r, String type) {
        if (!AepsFingPayFamily.twoFactorDone(a)) {
            return AepsFingPayFamily.fail("Two-factor authentication is pending for today");
        }
        String aadhaar = r.str("AadharNo");
        String mobile = r.str("MobileNo");
        BigDecimal amount = "CW".equals(type) ? r.money("Amount") : BigDecimal.ZERO.setScale(2);
        if (!AepsFingPayFamily.AADHAAR.matcher(aadhaar).matches() || !AepsFingPayFamily.MOBILE.matcher(mobile).matches()) {
            return AepsFingPayFamily.fail("Invalid Aadhaar or mobile number");
        }
        if ("CW".equals(type) && amount.signum() <= 0) {
            return AepsFingPayFamily.fail("Invalid amount");
        }
        if (!AepsFingPayFamily.pidOk(r.str("PidData"))) {
            return AepsFingPayFamily.fail("Biometric data is not valid");
        }
        JsonObject account = AepsFingPayFamily.account(server.state(), aadhaar, r.str("BankId"));
        if (account == null) {
            return AepsFingPayFamily.fail("No account is linked with this Aadhaar at the selected bank");
        }
        BigDecimal balance = State.money(account.get("Balance").getAsString());
        if (amount.compareTo(balance) > 0) {
            return AepsFingPayFamily.fail("Insufficient funds in the customer's account");
        }
        String txnId = "NS" + server.state().nextId();
        String rrn = String.valueOf(700000000000L + server.state().nextId());
        String now = State.now();
        if ("CW".equals(type)) {
            balance = balance.subtract(amount);
            account.addProperty("Balance", StandInServer.amount(balance));
            AepsFingPayFamily.addMovement(account, "Dr", amount, "AEPS withdrawal " + txnId);
            server.state().post(u, SERVICE, "Cash withdrawal " + AepsFingPayFamily.mask(aadhaar), amount, txnId);
        }
        String bank = AepsFingPayFamily.bankName(server.state(), r.str("BankId"));
        server.state().familyList(NAME, "history").add(StandInServer.obj("KCode", u.kCode, "TransactionID", txnId,
                "Type", AepsFingPayFamily.TYPE_NAMES.get(type), "Status", "Success", "Amount", StandInServer.amount(amount), "BalanceAmount", StandInServer.amount(balance),
                "Bank", bank, "AadharNumber", AepsFingPayFamily.mask(aadhaar), "SenderMobileNumber", mobile, "RRN", rrn,
                "CreatedDate", now));
        JsonObject row = StandInServer.micro(true, "Transaction successful", "Status", "Success",
                "BankName", bank, "TerminalID", "NST" + u.kCode, "TransactionID", txnId, "RequestRefrenceNumber", rrn,
                "TransactionDateTime", now, "AvailableBalance", StandInServer.amount(balance),
                "Amount", StandInServer.amount(amount), "Aadharnumber", AepsFingPayFamily.mask(aadhaar),
                "Stan", txnId.substring(txnId.length() - 6), "MobileNumber", mobile, "IsMiniStatement", "MS".equals(type));
        if ("MS".equals(type)) {
            JsonArray lines = AepsFingPayFamily.lastMovements(account, 5);
            lines.forEach(l -> l.getAsJsonObject().addProperty("TxnType", l.getAsJsonObject().get("TxnType").getAsString().substring(0, 1)));   // NSDL marks C / D
            row.add("MiniStatementLines", lines);
        }
        return StandInServer.obj("Response", StandInServer.arr(row));
    }
}
