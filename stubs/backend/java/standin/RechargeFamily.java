// Stand-in for the payments backend, which can't be had here (README "Stand-ins"): recharge, plans, top-10, complaints and tickets, ledger and sales reports.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.StandInServer.Reply;
import static standin.StandInServer.Request;
import static standin.StandInServer.amount;
import static standin.StandInServer.arr;
import static standin.StandInServer.mobile;
import static standin.StandInServer.obj;
import static standin.StandInServer.svc;
import static standin.StandInServer.svcRow;

/**
 * Recharge, browse plans, recharge top-10 and its complaint, tickets (departments, problems, raise,
 * list, conversation) on the restapi recharge.svc host, and the ledger, sales report and merchant
 * list on mobileappapi. Sessions by KCode + SessionId.
 *
 * <p>Data (family "recharge" of seed.json): operators by list type ("0" mobile, "1" DTH, "2"
 * datacard, "3" special), circles, maxAmount, mobilePlans / dthPlans by OperatorSearch (or
 * "default"), departments, problems by department, parents (KCode -> the distributor / MD above
 * it, for the sales report), tickets (with their conversation) and recharges (the transactions
 * made here).
 *
 * <p>Rules: the operator must be in the list of the recharge type (RechargeType "0" prepaid and
 * "2" postpaid use list "0", "1" DTH list "1", "4" datacard list "2", "3" special list "3");
 * mobile numbers have 10 digits, a DTH id the digits its operator's name gives ("(10 Digit ID)",
 * "(8 or 9 Digit ID)"); mobile needs a known circle; the amount is 1..maxAmount and is taken off
 * the balance through State.post (short balance -> refused, nothing recorded). A complaint can be
 * raised once per recharge and opens a ticket. Ledger and sales report check the checksum
 * SHA-512(KCode|Distributor|[MerchantId|]From|To|login_checksum_saltkey) (HTTP 400 when wrong) and
 * refuse a to-date before the from-date.
 */
public final class RechargeFamily implements Family {

    static final String NAME = "recharge";
    static final String SVC = "/restapi/recharge.svc/";
    static final String SALT = "login_checksum_saltkey";
    static final String MSG_SESSION = "Session expired. Please login again.";
    static final String[] PLAN_CATEGORIES = {"FULLTT", "TOPUP", "3G4G", "2G", "SMS", "Romaing", "COMBO", "FRC"};
    static final Pattern DIGIT_ID = Pattern.compile("\\((\\d+)(?: or (\\d+))? Digit ID\\)");

    private StandInServer server;

    @Override
    public void register(StandInServer s) {
        this.server = s;
        s.route(SVC + "getoperatorlist", this::operators);
        s.route(SVC + "getcirclelist", this::circles);
        s.route(SVC + "processrecharge", this::recharge);
        s.route(SVC + "browserechargeplanv2", this::browsePlans);
        s.route(SVC + "gettop10transactions", this::top10);
        s.route(SVC + "raisecomplainbytop10transactions", this::complainOnRecharge);
        s.route(SVC + "getdepartment", this::departments);
        s.route(SVC + "getproblembydepartment", this::problems);
        s.route(SVC + "raisecomplain", this::raiseTicket);
        s.route(SVC + "raisecomplainlist", this::ticketList);
        s.route(SVC + "raisecomplainconversationbyticketid", this::conversation);
        s.route("/mobileappapi/api/GetLedger", this::ledger);
        s.route("/mobileappapi/api/GetSalesReport", this::salesReport);
        s.route("/mobileappapi/api/GetMerchantIDList", this::merchantList);
    }

    private State state() {
        return server.state();
    }

    private JsonObject data() {
        return state().family(NAME);
    }

    private static Reply svcReply(String operation, boolean ok, String message, Object... more) {
        return Reply.json(svc(operation, arr(svcRow(ok, message, more))));
    }

    // ---- operators, circles, plans ----

    private Reply operators(Request r) {
        if (server.sessionUser(r) == null) {
            return svcReply("GetOperatorList", false, MSG_SESSION);
        }
        JsonArray list = operatorList(r.str("RechargeType"));
        return list.isEmpty()
                ? svcReply("GetOperatorList", false, "No operators for recharge type " + r.str("RechargeType"))
                : svcReply("GetOperatorList", true, list.size() + " operators", "Data", list.deepCopy());
    }

    private JsonArray operatorList(String listType) {
        JsonObject ops = data().getAsJsonObject("operators");
        return ops.has(listType) ? ops.getAsJsonArray(listType) : new JsonArray();
    }

    /** The operator of the list whose OperatorSearch or OperatorName is key, or null. */
    private JsonObject operator(String listType, String key) {
        for (JsonElement e : operatorList(listType)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("OperatorSearch").getAsString().equalsIgnoreCase(key) || o.get("OperatorName").getAsString().equalsIgnoreCase(key)) {
                return o;
            }
        }
        return null;
    }

    private Reply circles(Request r) {
        if (server.sessionUser(r) == null) {
            return svcReply("GetCircleList", false, MSG_SESSION);
        }
        JsonArray list = data().getAsJsonArray("circles");
        return svcReply("GetCircleList", true, list.size() + " circles", "Data", list.deepCopy());
    }

    /** The circle whose code or name is key, or null. */
    private JsonObject circle(String key) {
        for (JsonElement e : data().getAsJsonArray("circles")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("CircleCode").getAsString().equalsIgnoreCase(key) || c.get("CircleName").getAsString().equalsIgnoreCase(key)) {
                return c;
            }
        }
        return null;
    }

    private Reply browsePlans(Request r) {
        String op = "Browse_Recharge_Plan_V2";
        if (server.sessionUser(r) == null) {
            return svcReply(op, false, MSG_SESSION);
        }
        boolean dth = "1".equals(r.str("PlanType"));
        JsonObject operator = operator(dth ? "1" : "0", r.str("Operator"));
        if (operator == null) {
            return svcReply(op, false, "No plans found for operator " + r.str("Operator"));
        }
        String search = operator.get("OperatorSearch").getAsString();
        if (dth) {
            JsonObject plans = data().getAsJsonObject("dthPlans");
            JsonArray rows = plans.has(search) ? plans.getAsJsonArray(search) : plans.getAsJsonArray("default");
            return svcReply(op, true, rows.size() + " plans", "Data", rows.deepCopy());
        }
        JsonObject circle = circle(r.str("Circle"));
        if (circle == null) {
            return svcReply(op, false, "Unknown circle " + r.str("Circle"));
        }
        JsonObject plans = data().getAsJsonObject("mobilePlans");
        JsonObject table = plans.has(search) ? plans.getAsJsonObject(search) : plans.getAsJsonObject("default");
        JsonObject categories = new JsonObject();
        for (String c : PLAN_CATEGORIES) {
            categories.add(c, table.has(c) ? table.get(c).deepCopy() : new JsonArray());
        }
        return svcReply(op, true, operator.get("OperatorName").getAsString() + " plans for " + circle.get("CircleName").getAsString(),
                "Data", arr(categories));
    }

    // ---- recharge ----

    private Reply recharge(Request r) {
        String op = "Process_Recharge";
        State.User u = server.sessionUser(r);
        if (u == null) {
            return svcReply(op, false, MSG_SESSION);
        }
        String type = r.str("RechargeType");
        String listType;
        String kind;
        switch (type) {
            case "0": listType = "0"; kind = "Prepaid mobile"; break;
            case "2": listType = "0"; kind = "Postpaid mobile"; break;
            case "1": listType = "1"; kind = "DTH"; break;
            case "4": listType = "2"; kind = "Datacard"; break;
            case "3": listType = "3"; kind = "Special"; break;
            default: return svcReply(op, false, "Unknown recharge type " + type);
        }
        JsonObject operator = operator(listType, r.str("Operator"));
        if (operator == null) {
            return svcReply(op, false, "Please select a valid operator");
        }
        String operatorName = operator.get("OperatorName").getAsString();
        String number = r.str("Number").trim();
        String lengthError = numberError(listType, operatorName, number);
        if (lengthError != null) {
            return svcReply(op, false, lengthError);
        }
        JsonObject circle = circle(r.str("Circle"));
        if (listType.equals("0") && circle == null) {
            return svcReply(op, false, "Please select a valid circle");
        }
        BigDecimal amount = r.money("Amount");
        BigDecimal max = State.money(data().get("maxAmount").getAsString());
        if (amount.compareTo(BigDecimal.ONE) < 0 || amount.compareTo(max) > 0) {
            return svcReply(op, false, "Amount must be between 1 and " + amount(max));
        }
        synchronized (state()) {
            long id = state().nextId();
            String orderId = "RC" + id;
            State.LedgerEntry line = state().post(u, "Recharge", kind + " recharge " + number + " " + operatorName, amount.negate(), orderId);
            if (line == null) {
                return svcReply(op, false, "Insufficient balance. Available balance Rs " + amount(u.balance));
            }
            String message = kind + " recharge of Rs " + amount(amount) + " for " + number + " successful";
            state().familyList(NAME, "recharges").add(obj(
                    "RechargeDetailId", String.valueOf(id), "OrderId", orderId, "TransId", "OP" + id, "Number", number,
                    "OperatorName", operatorName, "CircleId", circle == null ? "" : circle.get("CircleCode").getAsString(),
                    "Amount", amount(amount), "TransactionDone", "0", "ResponseMsg", message, "CreatedDateTime", line.date,
                    "IsComplainRaised", "0", "DepartmentId", "1", "ComplainStatus", "", "ComplainComment", "",
                    "ComplainResolvedComment", "", "KCode", u.kCode, "RechargeType", type));
            return svcReply(op, true, message + ". Order ID " + orderId);
        }
    }

    /** Why number does not fit the operator (null when it does). */
    static String numberError(String listType, String operatorName, String number) {
        if (!number.matches("\\d+")) {
            return "Please enter a valid number";
        }
        if (!listType.equals("1")) {
            return number.length() == 10 ? null : "Please enter a 10 digit number";
        }
        Matcher m = DIGIT_ID.matcher(operatorName);
        if (!m.find()) {
            return null;
        }
        boolean ok = number.length() == Integer.parseInt(m.group(1))
                || (m.group(2) != null && number.length() == Integer.parseInt(m.group(2)));
        return ok ? null : "The DTH number must have " + m.group(1) + (m.group(2) == null ? "" : " or " + m.group(2)) + " digits";
    }

    private List<JsonObject> rechargesOf(String kCode) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state().familyList(NAME, "recharges")) {
            if (e.getAsJsonObject().get("KCode").getAsString().equalsIgnoreCase(kCode)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    // ---- top 10 and complaint on a recharge ----

    private Reply top10(Request r) {
        String op = "TOP_10_Transaction_Report";
        State.User u = server.sessionUser(r);
        if (u == null) {
            return svcReply(op, false, MSG_SESSION);
        }
        String search = r.str("RechargeType").trim();
        JsonArray rows = new JsonArray();
        synchronized (state()) {
            List<JsonObject> mine = rechargesOf(u.kCode);
            for (int i = mine.size() - 1; i >= 0 && rows.size() < 10; i--) {
                JsonObject t = mine.get(i);
                if (search.isEmpty() || search.equals("0") || t.get("Number").getAsString().contains(search)
                        || t.get("OrderId").getAsString().equalsIgnoreCase(search)) {
                    rows.add(t.deepCopy());
                }
            }
        }
        return svcReply(op, true, rows.isEmpty() ? "No transactions found" : rows.size() + " transactions", "Data", rows);
    }

    private Reply complainOnRecharge(Request r) {
        String op = "Raise_Complain_From_Top_10_Transactions";
        State.User u = server.sessionUser(r);
        if (u == null) {
            return svcReply(op, false, MSG_SESSION);
        }
        String comment = r.str("Comment").trim();
        synchronized (state()) {
            JsonObject t = null;
            for (JsonObject x : rechargesOf(u.kCode)) {
                if (x.get("RechargeDetailId").getAsString().equals(r.str("RechargeDetailId"))) {
                    t = x;
                }
            }
            if (t == null) {
                return svcReply(op, false, "Transaction not found");
            }
            if ("1".equals(t.get("IsComplainRaised").getAsString())) {
                return svcReply(op, false, "A complaint is already raised for order " + t.get("OrderId").getAsString());
            }
            if (comment.isEmpty()) {
                return svcReply(op, false, "Please enter your comments");
            }
            String ticketId = openTicket(u, t.get("DepartmentId").getAsString(), "",
                    "Recharge complaint for order " + t.get("OrderId").getAsString(), comment);
            t.addProperty("IsComplainRaised", "1");
            t.addProperty("TransactionDone", "1");
            t.addProperty("ComplainStatus", "Open (" + ticketId + ")");
            t.addProperty("ComplainComment", comment);
            return svcReply(op, true, "Complaint registered. Ticket ID " + ticketId);
        }
    }

    // ---- tickets ----

    private JsonObject department(String id) {
        for (JsonElement e : data().getAsJsonArray("departments")) {
            if (e.getAsJsonObject().get("DepartmentId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Reply departments(Request r) {
        if (server.sessionUser(r) == null) {
            return svcReply("Department_Get", false, MSG_SESSION);
        }
        JsonArray list = data().getAsJsonArray("departments");
        return svcReply("Department_Get", true, list.size() + " departments", "Data", list.deepCopy());
    }

    private JsonArray problemsOf(String departmentId) {
        JsonObject all = data().getAsJsonObject("problems");
        return all.has(departmentId) ? all.getAsJsonArray(departmentId) : new JsonArray();
    }

    private Reply problems(Request r) {
        String op = "Problem_Via_Department_Get";
        if (server.sessionUser(r) == null) {
            return svcReply(op, false, MSG_SESSION);
        }
        JsonArray list = problemsOf(r.str("DepartmentId"));
        return list.isEmpty()
                ? svcReply(op, false, "No problems listed for department " + r.str("DepartmentId"))
                : svcReply(op, true, list.size() + " problems", "Data", list.deepCopy());
    }

    private Reply raiseTicket(Request r) {
        String op = "Raise_Complain";
        State.User u = server.sessionUser(r);
        if (u == null) {
            return svcReply(op, false, MSG_SESSION);
        }
        if (department(r.str("DepartmentId")) == null) {
            return svcReply(op, false, "Please select a department");
        }
        String problem = null;
        for (JsonElement e : problemsOf(r.str("DepartmentId"))) {
            if (e.getAsJsonObject().get("ProblemId").getAsString().equals(r.str("ProblemId"))) {
                problem = e.getAsJsonObject().get("Problem").getAsString();
            }
        }
        if (problem == null) {
            return svcReply(op, false, "Please select a problem of the department");
        }
        String comment = r.str("Comment").trim();
        synchronized (state()) {
            String ticketId = openTicket(u, r.str("DepartmentId"), r.str("ProblemId"), problem, comment.isEmpty() ? problem : comment);
            return svcReply(op, true, "Ticket " + ticketId + " raised");
        }
    }

    /** Adds a ticket whose conversation starts with the user's comment; returns its id. */
    private String openTicket(State.User u, String departmentId, String problemId, String problem, String comment) {
        String ticketId = "TK" + state().nextId();
        String now = State.now();
        JsonObject dept = department(departmentId);
        state().familyList(NAME, "tickets").add(obj("TicketId", ticketId, "KCode", u.kCode, "DepartmentId", departmentId,
                "ProblemId", problemId, "Problem", problem, "Comments", comment, "Createddatetime", now,
                "Conversation", arr(obj("Query", comment, "Createddatetime", now, "IsRequest", true))));
        server.log("ticket " + ticketId + " for " + u.kCode + " to " + (dept == null ? departmentId : dept.get("DepartmentName").getAsString()));
        return ticketId;
    }

    private Reply ticketList(Request r) {
        String op = "Raise_Ticket_List";
        State.User u = server.sessionUser(r);
        if (u == null) {
            return svcReply(op, false, MSG_SESSION);
        }
        JsonArray rows = new JsonArray();
        synchronized (state()) {
            JsonArray all = state().familyList(NAME, "tickets");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject t = all.get(i).getAsJsonObject();
                if (t.get("KCode").getAsString().equalsIgnoreCase(u.kCode)) {
                    rows.add(obj("TicketId", t.get("TicketId"), "Problem", t.get("Problem"), "Comments", t.get("Comments"),
                            "Createddatetime", t.get("Createddatetime")));
                }
            }
        }
        return svcReply(op, true, rows.isEmpty() ? "No tickets found" : rows.size() + " tickets", "Data", rows);
    }

    private Reply conversation(Request r) {
        String op = "Raise_Ticket_Get_Conversation";
        State.User u = server.sessionUser(r);
        if (u == null) {
            return svcReply(op, false, MSG_SESSION);
        }
        synchronized (state()) {
            for (JsonElement e : state().familyList(NAME, "tickets")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("TicketId").getAsString().equalsIgnoreCase(r.str("TicketId")) && t.get("KCode").getAsString().equalsIgnoreCase(u.kCode)) {
                    JsonArray rows = t.getAsJsonArray("Conversation");
                    return svcReply(op, true, rows.size() + " messages", "Data", rows.deepCopy());
                }
            }
        }
        return svcReply(op, false, "Ticket " + r.str("TicketId") + " not found");
    }

    // ---- reports (mobileappapi) ----

    private static Date day(String yyyyMmDd) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            f.setLenient(false);
            return f.parse(yyyyMmDd.trim());
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    /** Whether a state date "dd/MM/yyyy HH:mm:ss" falls on a day from..to (inclusive). */
    private static boolean within(String stateDate, Date from, Date to) {
        try {
            Date d = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(stateDate.trim());
            return !d.before(from) && !d.after(to);
        } catch (ParseException e) {
            return false;
        }
    }

    /** The refusal of a date range (null when from..to is a valid range). */
    private static String rangeError(Date from, Date to) {
        if (from == null || to == null) {
            return "Please give dates as yyyy-MM-dd";
        }
        return to.before(from) ? "To date must not be before from date" : null;
    }

    private Reply ledger(Request r) {
        State.User u = server.sessionUser(r);
        if (u == null) {
            return Reply.json(mobile(false, MSG_SESSION));
        }
        if (!server.checksumOk(r.str("Checksum"), SALT, r.str("KCode"), "Distributor", r.str("FromDate"), r.str("ToDate"))) {
            return Reply.json(400, mobile(false, "Checksum mismatch"));
        }
        Date from = day(r.str("FromDate"));
        Date to = day(r.str("ToDate"));
        String error = rangeError(from, to);
        if (error != null) {
            return Reply.json(mobile(false, error));
        }
        JsonArray rows = new JsonArray();
        for (State.LedgerEntry l : state().ledgerOf(u)) {
            if (within(l.date, from, to)) {
                boolean credit = l.amount.signum() >= 0;
                rows.add(obj("UID", String.valueOf(l.id), "PNR", l.reference, "Particulars", l.service + ": " + l.description,
                        "Credit", credit ? amount(l.amount) : "0.00", "Debit", credit ? "0.00" : amount(l.amount.negate()),
                        "RunningBalance", amount(l.closing), "createddatetime", l.date));
            }
        }
        return Reply.json(mobile(true, rows.isEmpty() ? "No ledger entries in this period" : rows.size() + " entries", "Data", rows));
    }

    /** The products a user can sell (its services; all for a distributor or MD). */
    private JsonArray merchants(State.User u) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : state().seed.getAsJsonObject("services").entrySet()) {
            if (u.services.isEmpty() || u.services.contains(e.getKey())) {
                list.add(obj("MerchantID", e.getKey(), "ProductName", e.getValue().getAsString()));
            }
        }
        return list;
    }

    private Reply merchantList(Request r) {
        State.User u = server.sessionUser(r);
        if (u == null) {
            return Reply.json(mobile(false, MSG_SESSION));
        }
        JsonArray list = merchants(u);
        return Reply.json(mobile(!list.isEmpty(), list.isEmpty() ? "No products are active for you" : list.size() + " products", "Data", list));
    }

    /** Whether kCode is u or a user under u (through parents). */
    private boolean under(String kCode, State.User u) {
        JsonObject parents = data().getAsJsonObject("parents");
        String k = kCode;
        for (int hops = 0; k != null && hops < 10; hops++) {
            if (k.equalsIgnoreCase(u.kCode)) {
                return true;
            }
            k = parents.has(k) ? parents.get(k).getAsString() : null;
        }
        return false;
    }

    private Reply salesReport(Request r) {
        State.User u = server.sessionUser(r);
        if (u == null) {
            return Reply.json(mobile(false, MSG_SESSION));
        }
        String merchantId = r.str("MerchantId");
        if (!server.checksumOk(r.str("Checksum"), SALT, r.str("KCode"), "Distributor", merchantId, r.str("FromDate"), r.str("ToDate"))) {
            return Reply.json(400, mobile(false, "Checksum mismatch"));
        }
        String product = null;
        for (JsonElement e : merchants(u)) {
            if (e.getAsJsonObject().get("MerchantID").getAsString().equals(merchantId)) {
                product = e.getAsJsonObject().get("ProductName").getAsString();
            }
        }
        if (product == null) {
            return Reply.json(mobile(false, "Product " + merchantId + " is not active for you"));
        }
        Date from = day(r.str("FromDate"));
        Date to = day(r.str("ToDate"));
        String error = rangeError(from, to);
        if (error != null) {
            return Reply.json(mobile(false, error));
        }
        JsonArray rows = new JsonArray();
        synchronized (state()) {
            if (merchantId.equals("1")) {
                for (JsonElement e : state().familyList(NAME, "recharges")) {
                    JsonObject t = e.getAsJsonObject();
                    if (under(t.get("KCode").getAsString(), u) && within(t.get("CreatedDateTime").getAsString(), from, to)) {
                        rows.add(obj("OrderID", t.get("OrderId"), "Kcode", t.get("KCode"), "PNR", t.get("TransId"), "Product", product,
                                "Details", t.get("Number").getAsString() + " " + t.get("OperatorName").getAsString(),
                                "PublishedPrice", t.get("Amount"), "OfferPrice", t.get("Amount"), "Status", "Success",
                                "createddatetime", t.get("CreatedDateTime")));
                    }
                }
            } else {
                // Other products: the debits their families wrote to the ledger under the product's name.
                for (State.LedgerEntry l : state().ledger) {
                    if (l.amount.signum() < 0 && l.service.equalsIgnoreCase(product) && under(l.kCode, u) && within(l.date, from, to)) {
                        rows.add(obj("OrderID", l.reference, "Kcode", l.kCode, "PNR", l.reference, "Product", product,
                                "Details", l.description, "PublishedPrice", amount(l.amount.negate()), "OfferPrice", amount(l.amount.negate()),
                                "Status", "Success", "createddatetime", l.date));
                    }
                }
            }
        }
        return Reply.json(mobile(true, rows.isEmpty() ? "No sales in this period" : rows.size() + " sales", "Data", rows));
    }
}
