// Stand-in for the payments backend, which can't be had here (README "Stand-ins"): the Yes Bank micro-ATM service.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Micro-ATM Yes Bank (card reader of the pnsol SDK) on https://yesbankmicroatmapi.payhub.example/api/
 * (routes "/yesbankmicroatmapi/api/...") and its reader keys on the login host
 * ("/mobileappapi/api/GetMappingKeys"): token, the agent's merchant/partner keys, a reference number
 * per transaction, the transaction's result as the reader reported it, and the history.
 *
 * <p>Data: family "matmyb" of seed.json: "merchants" {KCode: {MerchantKey, PartnerKey}} (agents
 * registered for the reader) and "history" rows {KCode, ClientTransactionID, Type ("Withdraw" /
 * "BalanceEnquiry"), Status ("Pending" / "Success" / "Fail"), Amount, AccountBalance, Bank,
 * CardNumber, RRN, ResponseDescription, SenderMobileNumber, CreatedDate (dd/MM/yyyy HH:mm:ss)}.
 *
 * <p>Rules: the mapping keys need the agent's session and checksum SHA-512(kcode|uuid|salt); a
 * reference number is given for a withdrawal of 100..10000 in multiples of 10 or for a balance
 * enquiry, and is listed as Pending; its result is taken once: bank code "00" makes it Success and a
 * withdrawal's reserved amount is credited to the agent (State.post), anything else makes it Fail.
 * History: {ResponseCode "00", ResponseMessage: [rows]} or {ResponseCode "01", ResponseMessage: text}.
 */
public final class MatmYbFamily implements Family {

    static final String HOST = "/yesbankmicroatmapi/api/";
    static final String NAME = "matmyb";
    private StandInServer server;

    @Override
    public void register(StandInServer s) {
        server = s;
        s.route("/mobileappapi/api/GetMappingKeys", this::mappingKeys);
        s.tokenRoute(HOST + "GenerateToken/GenerateToken");
        s.route(HOST + "Transaction/GetReferenceNumber", r -> call(r, this::reference));
        s.route(HOST + "Transaction/UpdateTransactionData", r -> call(r, this::update));
        s.route(HOST + "Transaction/TransactionHistory", r -> call(r, (u, q) -> history(server, NAME, u, q)));
    }

    interface Call {
        JsonObject handle(State.User u, StandInServer.Request r);
    }

    private StandInServer.Reply call(StandInServer.Request r, Call c) {
        State.User u = server.tokenUser(r);
        if (u == null) {
            return StandInServer.unauthorised();
        }
        synchronized (server.state()) {
            return StandInServer.Reply.json(c.handle(u, r));
        }
    }

    private StandInServer.Reply mappingKeys(StandInServer.Request r) {
        State.User u = server.sessionUser(r);
        if (u == null) {
            return StandInServer.Reply.json(StandInServer.mobile(false, "Session expired. Please login again."));
        }
        if (!server.checksumOk(r.str("Checksum"), "login_checksum_saltkey", u.kCode, r.str("UUID"))) {
            return StandInServer.Reply.json(400, StandInServer.mobile(false, "Invalid checksum"));
        }
        synchronized (server.state()) {
            JsonObject merchants = server.state().family(NAME).has("merchants")
                    ? server.state().family(NAME).getAsJsonObject("merchants") : new JsonObject();
            JsonObject keys = merchants.has(u.kCode) ? merchants.getAsJsonObject(u.kCode) : null;
            if (keys == null) {
                return StandInServer.Reply.json(StandInServer.mobile(false, "Agent is not registered for micro-ATM",
                        "Kcode", u.kCode, "MerchantKey", "", "PartnerKey", ""));
            }
            return StandInServer.Reply.json(StandInServer.mobile(true, "Success", "Kcode", u.kCode,
                    "MerchantKey", keys.get("MerchantKey").getAsString(), "PartnerKey", keys.get("PartnerKey").getAsString()));
        }
    }

    /** The amount check of both micro-ATM services; null when the request is acceptable. */
    static String amountError(boolean withdrawal, BigDecimal amount) {
        if (!withdrawal) {
            return null;
        }
        if (amount.compareTo(new BigDecimal("100")) < 0 || amount.compareTo(new BigDecimal("10000")) > 0) {
            return "Amount must be between 100 and 10000";
        }
        return amount.remainder(BigDecimal.TEN).signum() != 0 ? "Amount must be in multiples of 10" : null;
    }

    private JsonObject reference(State.User u, StandInServer.Request r) {
        boolean withdrawal = r.bool("IsWithdrawal");
        BigDecimal amount = withdrawal ? r.money("Amount") : BigDecimal.ZERO;
        String error = amountError(withdrawal, amount);
        if (error != null) {
            return StandInServer.microList(false, error);
        }
        String id = "MYB" + server.state().nextId();
        server.state().familyList(NAME, "history").add(pending(u, id, withdrawal, amount, ""));
        return StandInServer.microList(true, "Success", "TransactionID", id);
    }

    static JsonObject pending(State.User u, String id, boolean withdrawal, BigDecimal amount, String mobile) {
        return StandInServer.obj("KCode", u.kCode, "ClientTransactionID", id, "Type", withdrawal ? "Withdraw" : "BalanceEnquiry",
                "Status", "Pending", "Amount", StandInServer.amount(amount), "AccountBalance", "", "Bank", "",
                "CardNumber", "", "RRN", "", "ResponseDescription", "Awaiting the card reader's result",
                "SenderMobileNumber", mobile, "CreatedDate", State.now());
    }

    /** The agent's row with this id, or null. */
    static JsonObject row(StandInServer s, String family, State.User u, String id) {
        for (JsonElement e : s.state().familyList(family, "history")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("KCode").getAsString().equals(u.kCode) && row.get("ClientTransactionID").getAsString().equalsIgnoreCase(id)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Settles a pending row: Success credits a withdrawal's reserved amount to the agent, Fail
     * changes no balance. Returns the failure reply, or null when settled.
     */
    static JsonObject settle(StandInServer s, String service, JsonObject row, State.User u, boolean ok, String description) {
        if (row == null) {
            return StandInServer.microList(false, "Unknown transaction");
        }
        if (!"Pending".equals(row.get("Status").getAsString())) {
            return StandInServer.microList(false, "Transaction already updated");
        }
        row.addProperty("Status", ok ? "Success" : "Fail");
        row.addProperty("ResponseDescription", description);
        if (ok && "Withdraw".equals(row.get("Type").getAsString())) {
            String id = row.get("ClientTransactionID").getAsString();
            s.state().post(u, service, "Card cash withdrawal " + id, State.money(row.get("Amount").getAsString()), id);
        }
        return null;
    }

    private JsonObject update(State.User u, StandInServer.Request r) {
        JsonObject row = row(server, NAME, u, r.str("MerchantRefNo"));
        boolean ok = "00".equals(r.str("BankResponseCode"));
        JsonObject refused = settle(server, "MATM YB", row, u, ok, r.str("BankResponseMessage"));
        if (refused != null) {
            return refused;
        }
        row.addProperty("AccountBalance", r.str("CurrentBalance"));
        row.addProperty("Bank", "Yes Bank");
        row.addProperty("CardNumber", r.str("CardNumber"));
        row.addProperty("RRN", r.str("RRN"));
        return StandInServer.microList(true, "Transaction updated");
    }

    /**
     * The agent's rows matching the search ("1" by id, "2" by mobile, "3" by date range given as
     * MM/dd/yyyy or yyyy-MM-dd), newest first, as {ResponseCode, ResponseMessage: list or text}.
     */
    static JsonObject history(StandInServer s, String family, State.User u, StandInServer.Request r) {
        JsonArray out = new JsonArray();
        JsonArray all = s.state().familyList(family, "history");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject row = all.get(i).getAsJsonObject();
            if (!row.get("KCode").getAsString().equals(u.kCode)) {
                continue;
            }
            boolean match;
            switch (r.str("SearchType")) {
                case "1":
                    match = row.get("ClientTransactionID").getAsString().equalsIgnoreCase(r.str("TransactionId"));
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
        return out.size() == 0 ? StandInServer.micro(false, "No transactions found") : StandInServer.micro(true, out);
    }

    private static String day(String date) throws ParseException {
        String[] forms = {"yyyy-MM-dd", "MM/dd/yyyy", "dd/MM/yyyy HH:mm:ss"};
        String pattern = date.matches("\\d{4}-.*") ? forms[0] : date.length() > 10 ? forms[2] : forms[1];
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date));
    }

    static boolean inRange(String created, String from, String to) {
        try {
            String d = day(created);
            return d.compareTo(day(from)) >= 0 && d.compareTo(day(to)) <= 0;
        } catch (ParseException e) {
            return false;
        }
    }
}
