// Stand-in for the payments backend, which can't be had here (README "Stand-ins"): the CMS collection service: the partners' customers, demands and collections.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stands for the partner collection side of the CMS service (routes under
 * "/corp-api/fpcorporateservice/" and the pay-by-cash service "/corp-api/fpcorporateservice_pbc/",
 * same session as {@link CmsFamily}) and for the app's CMS Uber history on
 * https://ubercmsapi.payhub.example/API/ (routes "/ubercmsapi/API/Uber/...", token of the app session).
 * <ul>
 * <li>Agent path (Muthoot 611, Hero 665, Amul 612, Mahindra 522, the employees of Satya 20 and Midland
 * 771): the agent is looked up by code; "initiate" opens a pending collection and sends an OTP to the
 * agent's mobile (log line "OTP CMS &lt;txn id&gt;"); "postPayment/v3" with that OTP takes the amount off
 * the correspondent's balance (ledger service "CMS") and closes the collection.</li>
 * <li>Generic QR drop (corporates without flags): the scanned QR names a pending drop; its amount is
 * shown, and the confirmed drop is collected once.</li>
 * <li>Scanned pickup (ICICI 443, the Tata Capital scan screens): the QR names a pickup stop and its
 * notes; the depositor's mobile gets the OTP; the post collects it once.</li>
 * <li>Histories: the SDK's own (bc/history, by date) and the app's CMS Uber history (by id or date,
 * mobile or web collections).</li>
 * <li>Pay-by-cash: the correspondent's eKYC name/mobile, and a shop onboarded once per mobile number
 * (place, pincode and photo required).</li>
 * </ul>
 * Data (family "cmsPartners"): agents per corporate id, qrDrops, scanDrops, collections (pending and
 * done), payByCashMerchants. Seeded from seed.json "families.cmsPartners" when present, otherwise from
 * {@link #DEFAULTS}.
 */
public final class CmsPartnersFamily implements Family {

    static final String BASE = CmsFamily.BASE;
    static final String UBER = "/ubercmsapi/API/Uber/";
    static final String PBC = "/corp-api/fpcorporateservice_pbc/api/cms/payby/cash/";

    static final String DEFAULTS = "{\"agents\":{"
            + "\"611\":[" + agent("MU1001", "Kiran Rao", "9876500011", "MU-AHD", "Ahmedabad") + "],"
            + "\"665\":[" + agent("HF2001", "Sunil Mehta", "9876500021", "HF-SRT", "Surat").replace("}",
                    ",\"emailId\":\"sunil.mehta@example.com\",\"loanDate\":\"01-12-2026\",\"amount\":\"1800.00\"}") + "],"
            + "\"612\":[" + agent("AM3001", "Meena Shah", "9876500031", "AM-AND", "Anand") + "],"
            + "\"522\":[" + agent("MF4001", "Vikram Joshi", "9876500041", "MF-VAD", "Vadodara") + "],"
            + "\"20\":[" + agent("SA5001", "Pooja Nair", "9876500051", "SA-RJK", "Rajkot") + "],"
            + "\"771\":[" + agent("MD6001", "Arjun Das", "9876500061", "MD-BHJ", "Bhuj") + "]"
            + "},\"qrDrops\":["
            + "{\"qr\":\"GQR-2026-0001\",\"corporateId\":1402,\"agentCode\":\"GR8001\",\"name\":\"Farah Khan\",\"mobileNumber\":\"9876500081\",\"amount\":\"950.00\",\"status\":\"Pending\"}"
            + "],\"scanDrops\":["
            + "{\"qr\":\"ICQR-STOP-4401\",\"corporateId\":443,\"stopId\":\"STOP-4401\",\"clientName\":\"Sagar Traders\",\"totalAmount\":\"2600.00\","
            + "\"denominations\":\"{\\\"denominations500\\\":5,\\\"denominations100\\\":1}\",\"fingpayTxnId\":\"CMS7001\",\"status\":\"Pending\"}"
            + "],\"collections\":["
            + done("CMS9001", "AG1001", 611, "Muthoot Finance", "MU1001", "Kiran Rao", "1500.00", "05/12/2026 11:20:00", "mobile")
            + "," + done("CMS9002", "AG1001", 665, "Hero FinCorp", "HF2001", "Sunil Mehta", "2500.00", "06/12/2026 16:05:00", "web")
            + "]}";

    /** A past collection (seed). */
    private static String done(String txnId, String kCode, int corporateId, String corporate, String code, String name,
                               String amount, String created, String source) {
        return "{\"fingpayTransactionId\":\"" + txnId + "\",\"kCode\":\"" + kCode + "\",\"corporateId\":" + corporateId
                + ",\"corporateName\":\"" + corporate + "\",\"agencyCode\":\"" + code + "\",\"agencyName\":\"" + name
                + "\",\"amount\":\"" + amount + "\",\"status\":\"Success\",\"source\":\"" + source
                + "\",\"created\":\"" + created + "\"}";
    }

    private static String agent(String code, String name, String mobile, String branchCode, String branchName) {
        return "{\"sapCode\":\"" + code + "\",\"employeeName\":\"" + name + "\",\"mobileNumber\":\"" + mobile
                + "\",\"branchCode\":\"" + branchCode + "\",\"branchName\":\"" + branchName + "\"}";
    }

    private StandInServer server;

    @Override
    public void register(StandInServer s) {
        this.server = s;
        s.route(BASE + "api/uber/cms/agent/request/v2", this::agentLookup);
        s.route(BASE + "api/uber/cms/agent/request/v3", this::agentLookup);
        s.route(BASE + "api/uber/cms/mahindra/request", this::agentLookup);
        s.route(BASE + "api/uber/cms/postPayment/initiate/v2", this::initiate);
        s.route(BASE + "api/uber/cms/cmsResendOtp", this::resendOtp);
        s.route(BASE + "api/uber/cms/postPayment/v3", this::postPayment);
        s.route(BASE + "api/uber/cms/collectCash/amountDropped", this::qrAmount);
        s.route(BASE + "api/uber/cms/collectCash/bcRequest/v2", this::qrCollect);
        s.route(BASE + "api/cms/collectCash/qrscan", this::scanAmount);
        s.route(BASE + "api/cms/collectCash/qrscan/initiate", this::scanInitiate);
        s.route(BASE + "api/cms/collectCash/qrscan/postpayment", this::scanPostPayment);
        s.route(BASE + "api/uber/cms/bc/history", this::bcHistory);
        s.route(PBC + "get/merchant/ekyc/details", this::payByCashEkyc);
        s.route(PBC + "save/merchant/details", this::payByCashOnboard);
        s.tokenRoute(UBER + "GenerateAuthenticationToken");
        s.route(UBER + "TransactionHistory", this::uberHistory);
    }

    // ---- data ----

    JsonObject data() {
        JsonObject f = server.state().family("cmsPartners");
        synchronized (server.state()) {
            if (!f.has("agents")) {
                JsonObject d = JsonParser.parseString(DEFAULTS).getAsJsonObject();
                for (String k : d.keySet()) {
                    if (!f.has(k)) f.add(k, d.get(k));
                }
            }
        }
        return f;
    }

    /** The open CMS session of the request (see {@link CmsFamily#session}), or null. */
    JsonObject session(StandInServer.Request r) {
        String token = r.header("Authorization");
        if (token == null || token.isEmpty()) return null;
        if (token.startsWith("Bearer ")) token = token.substring(7);
        JsonObject claims = CmsFamily.verify(token);
        if (claims == null || !claims.has("exp") || claims.get("exp").getAsLong() < System.currentTimeMillis() / 1000) return null;
        String id = JsonParser.parseString(claims.get("data").getAsString()).getAsJsonObject().get("sessionId").getAsString();
        JsonObject sessions = server.state().family("cms").getAsJsonObject("sessions");
        JsonElement s = sessions == null ? null : sessions.get(id);
        return s == null ? null : s.getAsJsonObject();
    }

    static StandInServer.Reply ok(String message, JsonElement data) {
        return StandInServer.Reply.json(CmsFamily.reply(true, message, data, CmsFamily.OK));
    }

    static StandInServer.Reply refused(String message) {
        return StandInServer.Reply.json(CmsFamily.reply(false, message, null, CmsFamily.INVALID));
    }

    JsonObject findAgent(String corporateId, String code) {
        JsonElement list = data().getAsJsonObject("agents").get(corporateId);
        if (list == null || code.isEmpty()) return null;
        for (JsonElement e : list.getAsJsonArray()) {
            if (e.getAsJsonObject().get("sapCode").getAsString().equalsIgnoreCase(code)) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject collection(String txnId) {
        for (JsonElement e : data().getAsJsonArray("collections")) {
            if (e.getAsJsonObject().get("fingpayTransactionId").getAsString().equals(txnId)) return e.getAsJsonObject();
        }
        return null;
    }

    String corporateName(int id) {
        JsonElement list = server.state().family("cms").get("corporates");
        if (list == null) list = JsonParser.parseString(CmsFamily.DEFAULTS).getAsJsonObject().get("corporates");
        for (JsonElement e : list.getAsJsonArray()) {
            if (e.getAsJsonObject().get("superMerchantId").getAsInt() == id) return e.getAsJsonObject().get("superMerchantName").getAsString();
        }
        return "Corporate " + id;
    }

    // ---- agent flow ----

    /** {sapCode, corporateSuperMerchantId} -> {data: {employeeName, mobileNumber, sapCode, branchCode, branchName}}. */
    StandInServer.Reply agentLookup(StandInServer.Request r) {
        if (session(r) == null) return CmsFamily.invalidSession();
        if (r.str("sapCode").isEmpty()) return refused("Employee code is required");
        JsonObject agent = findAgent(r.str("corporateSuperMerchantId"), r.str("sapCode"));
        if (agent == null) return refused("No employee found for code " + r.str("sapCode"));
        return ok("Success", agent.deepCopy());
    }

    /** PaymentReqModel -> a pending collection; OTP to the agent; message = the CMS transaction id. */
    StandInServer.Reply initiate(StandInServer.Request r) {
        JsonObject session = session(r);
        if (session == null) return CmsFamily.invalidSession();
        String corporateId = r.str("corporateSuperMerchantId");
        JsonObject agent = findAgent(corporateId, r.str("agencyCode"));
        if (agent == null) return refused("No employee found for code " + r.str("agencyCode"));
        BigDecimal amount = r.money("amount");
        if (amount.signum() <= 0) return refused("Amount must be more than zero");
        if (r.money("bcLatitude").signum() == 0 || r.money("bcLongitude").signum() == 0) return refused("Location is required");
        String kCode = session.get("merchantId").getAsString();
        if (!kCode.equalsIgnoreCase(r.str("bcLoginId"))) return refused("BC login id does not match the session");
        State.User u = server.state().user(kCode);
        if (u.balance.compareTo(amount) < 0) return refused("Insufficient balance");

        String txnId = "CMS" + server.state().nextId();
        JsonObject c = new JsonObject();
        c.addProperty("fingpayTransactionId", txnId);
        c.addProperty("kCode", kCode);
        c.addProperty("corporateId", Integer.parseInt(corporateId));
        c.addProperty("corporateName", corporateName(Integer.parseInt(corporateId)));
        c.addProperty("agencyCode", agent.get("sapCode").getAsString());
        c.addProperty("agencyName", agent.get("employeeName").getAsString());
        c.addProperty("mobileNumber", agent.get("mobileNumber").getAsString());
        c.addProperty("receiptNumber", r.str("receiptNumber"));
        c.addProperty("amount", StandInServer.amount(amount));
        c.addProperty("status", "Pending");
        c.addProperty("source", "mobile");
        c.addProperty("created", State.now());
        data().getAsJsonArray("collections").add(c);
        server.state().newOtp("CMS", txnId);
        return ok(txnId, null);
    }

    /** PaymentReqModel of a pending collection -> a new OTP to the agent. */
    StandInServer.Reply resendOtp(StandInServer.Request r) {
        if (session(r) == null) return CmsFamily.invalidSession();
        JsonObject c = collection(r.str("fingpayTransactionId"));
        if (c == null || !"Pending".equals(c.get("status").getAsString())) return refused("No pending collection to send an OTP for");
        server.state().newOtp("CMS", c.get("fingpayTransactionId").getAsString());
        return ok("OTP sent to " + c.get("mobileNumber").getAsString(), null);
    }

    /** PaymentReqModel + otp -> the balance is debited, the collection done; data = PaymentResponseModel. */
    StandInServer.Reply postPayment(StandInServer.Request r) {
        JsonObject session = session(r);
        if (session == null) return CmsFamily.invalidSession();
        JsonObject c = collection(r.str("fingpayTransactionId"));
        if (c == null || !c.get("kCode").getAsString().equals(session.get("merchantId").getAsString())) return refused("Unknown transaction");
        if (!"Pending".equals(c.get("status").getAsString())) return refused("Transaction already " + c.get("status").getAsString());
        String txnId = c.get("fingpayTransactionId").getAsString();
        if (!server.state().takeOtp("CMS", txnId, r.str("otp"))) return refused("Invalid OTP");
        State.User u = server.state().user(c.get("kCode").getAsString());
        BigDecimal amount = new BigDecimal(c.get("amount").getAsString());
        if (server.state().post(u, "CMS", "CMS collection " + c.get("corporateName").getAsString() + " " + c.get("agencyCode").getAsString(),
                amount.negate(), txnId) == null) {
            c.addProperty("status", "Failed");
            return refused("Insufficient balance");
        }
        c.addProperty("status", "Success");
        String stamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
        c.addProperty("transactionTimestamp", stamp);
        JsonObject d = new JsonObject();
        d.addProperty("fingpayTransactionId", txnId);
        d.addProperty("merchantTxnId", txnId);
        d.addProperty("dropAmount", amount.doubleValue());
        d.addProperty("bcLoginId", u.kCode);
        d.addProperty("agentLoginId", c.get("agencyCode").getAsString());
        d.addProperty("agentLoginName", c.get("agencyName").getAsString());
        d.addProperty("superMerchantName", c.get("corporateName").getAsString());
        d.addProperty("superMerchantId", c.get("corporateId").getAsInt());
        d.addProperty("transactionTimestamp", stamp);
        d.addProperty("statusCode", "00");
        return ok("Payment successful", d);
    }

    // ---- generic QR drop: the agent's QR names a pending drop of the corporate ----

    JsonObject qrDrop(StandInServer.Request r) {
        for (JsonElement e : data().getAsJsonArray("qrDrops")) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("qr").getAsString().equals(r.str("scannedQr")) && q.get("corporateId").getAsString().equals(r.str("corporateSuperMerchantId"))) return q;
        }
        return null;
    }

    /** QrRequestModel -> {data: CollectCashResponseModel} of the pending drop the QR names. */
    StandInServer.Reply qrAmount(StandInServer.Request r) {
        JsonObject session = session(r);
        if (session == null) return CmsFamily.invalidSession();
        if (r.money("bcLatitude").signum() == 0 || r.money("bcLongitude").signum() == 0) return refused("Location is required");
        JsonObject q = qrDrop(r);
        if (q == null) return refused("QR code is not valid for this corporate");
        if (!"Pending".equals(q.get("status").getAsString())) return refused("This QR has already been collected");
        return ok("Success", StandInServer.obj("fingpayTransactionId", q.get("qr").getAsString(), "mobileNumber", q.get("mobileNumber").getAsString(),
                "name", q.get("name").getAsString(), "amount", q.get("amount").getAsDouble(), "referenceId", q.get("qr").getAsString()));
    }

    /** QrRequestModel (confirmed) -> the drop is collected: the balance is debited; {data: CmsResponseModel}. */
    StandInServer.Reply qrCollect(StandInServer.Request r) {
        JsonObject session = session(r);
        if (session == null) return CmsFamily.invalidSession();
        JsonObject q = qrDrop(r);
        if (q == null || !"Pending".equals(q.get("status").getAsString())) return refused("QR code is not valid or already collected");
        State.User u = server.state().user(session.get("merchantId").getAsString());
        BigDecimal amount = new BigDecimal(q.get("amount").getAsString());
        String txnId = "CMS" + server.state().nextId();
        int corporateId = q.get("corporateId").getAsInt();
        if (server.state().post(u, "CMS", "CMS QR collection " + corporateName(corporateId) + " " + q.get("agentCode").getAsString(), amount.negate(), txnId) == null) {
            return refused("Insufficient balance");
        }
        q.addProperty("status", "Collected");
        String stamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
        data().getAsJsonArray("collections").add(StandInServer.obj("fingpayTransactionId", txnId, "kCode", u.kCode, "corporateId", corporateId,
                "corporateName", corporateName(corporateId), "agencyCode", q.get("agentCode").getAsString(), "agencyName", q.get("name").getAsString(),
                "mobileNumber", q.get("mobileNumber").getAsString(), "amount", StandInServer.amount(amount), "status", "Success",
                "source", "mobile", "created", State.now(), "transactionTimestamp", stamp));
        return ok("Cash drop successful", StandInServer.obj("statusCode", "Success", "dropAmount", amount.doubleValue(),
                "merchantTxnId", txnId, "fingpayTransactionId", txnId, "transactionTimestamp", stamp, "bcLoginId", u.kCode,
                "agentLoginId", q.get("agentCode").getAsString(), "superMerchantName", corporateName(corporateId), "superMerchantId", corporateId));
    }

    // ---- scanned pickup (ICICI / Tata Capital): the QR names a pickup stop with its notes ----

    JsonObject scanDrop(String key, String value) {
        for (JsonElement e : data().getAsJsonArray("scanDrops")) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** QrRequestModel {scannedQr, bcLoginId, imei, bcLatitude, bcLongitude} -> {data: TataCapitalQrResponseModel}. */
    StandInServer.Reply scanAmount(StandInServer.Request r) {
        if (session(r) == null) return CmsFamily.invalidSession();
        if (r.str("imei").isEmpty()) return refused("Device IMEI is required");
        if (r.money("bcLatitude").signum() == 0 || r.money("bcLongitude").signum() == 0) return refused("Location is required");
        JsonObject d = scanDrop("qr", r.str("scannedQr"));
        if (d == null) return refused("QR code is not valid");
        if (!"Pending".equals(d.get("status").getAsString())) return refused("This pickup has already been collected");
        return ok("Success", StandInServer.obj("stopId", d.get("stopId").getAsString(), "clientName", d.get("clientName").getAsString(),
                "totalAmount", d.get("totalAmount").getAsDouble(), "fingpayTxnId", d.get("fingpayTxnId").getAsString(),
                "denominations", d.get("denominations").getAsString(), "statusId", 1, "code", d.get("qr").getAsString()));
    }

    /** TataInitPaymentReqModel {fingpayTxnId, bcLoginId, mobileNumber, dropAmount} -> OTP to the depositor's mobile. */
    StandInServer.Reply scanInitiate(StandInServer.Request r) {
        JsonObject session = session(r);
        if (session == null) return CmsFamily.invalidSession();
        JsonObject d = scanDrop("fingpayTxnId", r.str("fingpayTxnId"));
        if (d == null || !"Pending".equals(d.get("status").getAsString())) return refused("No pending pickup for this transaction");
        if (new BigDecimal(d.get("totalAmount").getAsString()).compareTo(r.money("dropAmount")) != 0) return refused("Amount does not match the pickup");
        if (!r.str("mobileNumber").matches("\\d{10}")) return refused("Mobile number must have 10 digits");
        d.addProperty("mobileNumber", r.str("mobileNumber"));
        d.addProperty("kCode", session.get("merchantId").getAsString());
        server.state().newOtp("CMS", d.get("fingpayTxnId").getAsString());
        return ok("OTP sent to " + r.str("mobileNumber"), null);
    }

    /** TataInitPaymentReqModel + otp -> the pickup is collected; {data: TataCapitalPostPaymentRespModel}. */
    StandInServer.Reply scanPostPayment(StandInServer.Request r) {
        JsonObject session = session(r);
        if (session == null) return CmsFamily.invalidSession();
        JsonObject d = scanDrop("fingpayTxnId", r.str("fingpayTxnId"));
        if (d == null || !"Pending".equals(d.get("status").getAsString()) || !d.has("kCode")) return refused("No pending pickup for this transaction");
        String txnId = d.get("fingpayTxnId").getAsString();
        if (!server.state().takeOtp("CMS", txnId, r.str("otp"))) return refused("Invalid OTP");
        State.User u = server.state().user(d.get("kCode").getAsString());
        BigDecimal amount = new BigDecimal(d.get("totalAmount").getAsString());
        int corporateId = d.get("corporateId").getAsInt();
        if (server.state().post(u, "CMS", "CMS pickup " + corporateName(corporateId) + " " + d.get("stopId").getAsString(), amount.negate(), txnId) == null) {
            return refused("Insufficient balance");
        }
        d.addProperty("status", "Collected");
        String stamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
        data().getAsJsonArray("collections").add(StandInServer.obj("fingpayTransactionId", txnId, "kCode", u.kCode, "corporateId", corporateId,
                "corporateName", corporateName(corporateId), "agencyCode", d.get("stopId").getAsString(), "agencyName", d.get("clientName").getAsString(),
                "mobileNumber", d.get("mobileNumber").getAsString(), "amount", StandInServer.amount(amount), "status", "Success",
                "source", "mobile", "created", State.now(), "transactionTimestamp", stamp));
        return ok("Payment successful", StandInServer.obj("transactionTimestamp", stamp, "stopId", d.get("stopId").getAsString(),
                "dropAmount", amount.doubleValue(), "depositeSlipNumber", "DS" + txnId, "merchantTxnId", txnId));
    }

    // ---- pay-by-cash onboarding of a shop (merchant) by the correspondent ----

    /** PayByCashMerchantDetailsRequestModel {bcLoginId, bcSuperMerchantId} -> the correspondent's eKYC name and mobile. */
    StandInServer.Reply payByCashEkyc(StandInServer.Request r) {
        JsonObject session = session(r);
        if (session == null) return CmsFamily.invalidSession();
        if (!session.get("merchantId").getAsString().equalsIgnoreCase(r.str("bcLoginId"))) return refused("BC login id does not match the session");
        State.User u = server.state().user(r.str("bcLoginId"));
        return ok("Success", StandInServer.obj("merchantName", u.name, "mobileNumber", u.mobile));
    }

    /** PayByCashMerchantDetailsRequestModel (complete) -> the shop is onboarded once per mobile number. */
    StandInServer.Reply payByCashOnboard(StandInServer.Request r) {
        JsonObject session = session(r);
        if (session == null) return CmsFamily.invalidSession();
        if (!session.get("merchantId").getAsString().equalsIgnoreCase(r.str("bcLoginId"))) return refused("BC login id does not match the session");
        if (!r.str("merchantMobileNumber").matches("\\d{10}")) return refused("Mobile number must have 10 digits");
        if (!r.str("pincode").matches("\\d{6}")) return refused("Pincode must have 6 digits");
        if (r.money("latitude").signum() == 0 || r.money("longitude").signum() == 0) return refused("Location is required");
        if (r.str("imagePath").isEmpty()) return refused("Shop photo is required");
        JsonObject f = data();
        if (!f.has("payByCashMerchants")) f.add("payByCashMerchants", new JsonArray());
        for (JsonElement e : f.getAsJsonArray("payByCashMerchants")) {
            if (e.getAsJsonObject().get("merchantMobileNumber").getAsString().equals(r.str("merchantMobileNumber"))) {
                return refused("A shop with this mobile number is already onboarded");
            }
        }
        JsonObject shop = r.json().deepCopy();
        shop.addProperty("imagePath", "photo of " + r.str("imagePath").length() + " characters");
        shop.addProperty("onboardedOn", State.now());
        f.getAsJsonArray("payByCashMerchants").add(shop);
        server.log("Pay-by-cash shop onboarded: " + r.str("shopName") + " by " + r.str("bcLoginId"));
        return ok("Merchant onboarded", null);
    }

    /** HistoryReqModel {fromDate, toDate (d-M-yyyy), bcLoginId, bcCorporateId} -> {data: [UberCmsBcHistoryResponseModel]}. */
    StandInServer.Reply bcHistory(StandInServer.Request r) throws ParseException {
        JsonObject session = session(r);
        if (session == null) return CmsFamily.invalidSession();
        String kCode = session.get("merchantId").getAsString();
        if (!kCode.equalsIgnoreCase(r.str("bcLoginId"))) return refused("BC login id does not match the session");
        if (r.str("fromDate").isEmpty() || r.str("toDate").isEmpty()) return refused("From and to dates are required");
        SimpleDateFormat asked = new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH);
        asked.setLenient(false);
        Date from = asked.parse(r.str("fromDate")), to = new Date(asked.parse(r.str("toDate")).getTime() + 86_400_000L);
        SimpleDateFormat created = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat shown = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
        JsonArray out = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("collections")) {
            JsonObject c = e.getAsJsonObject();
            Date when = created.parse(c.get("created").getAsString());
            if (!c.get("kCode").getAsString().equals(kCode) || when.before(from) || !when.before(to)) continue;
            boolean done = "Success".equals(c.get("status").getAsString());
            out.add(StandInServer.obj("transcationTimestamp", shown.format(when), "agentLoginId", c.get("agencyCode").getAsString(),
                    "bcLoginId", kCode, "txnAmount", c.get("amount").getAsDouble(), "fpTxnId", c.get("fingpayTransactionId").getAsString(),
                    "txnStatus", c.get("status").getAsString(), "remarks", c.get("corporateName").getAsString(), "type", 1,
                    "status", done, "referenceId", c.get("fingpayTransactionId").getAsString(), "bcMobileNumber", server.state().user(kCode).mobile));
        }
        return ok(out.size() == 0 ? "No transactions found" : "Success", out);
    }

    // ---- the app's CMS Uber history ----

    /** {TransactionId, FromDate, ToDate (yyyy-MM-dd), SearchType "1" id / "2" dates, IsMobileSearch} -> {ResponseCode, Data[]}. */
    StandInServer.Reply uberHistory(StandInServer.Request r) throws ParseException {
        State.User u = server.tokenUser(r);
        if (u == null) return StandInServer.unauthorised();
        JsonArray out = new JsonArray();
        JsonArray all = data().getAsJsonArray("collections");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat created = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (!c.get("kCode").getAsString().equals(u.kCode) || "Pending".equals(c.get("status").getAsString())) continue;
            if (r.bool("IsMobileSearch") != "mobile".equals(c.get("source").getAsString())) continue;
            boolean match;
            if ("1".equals(r.str("SearchType"))) {
                match = c.get("fingpayTransactionId").getAsString().equalsIgnoreCase(r.str("TransactionId"));
            } else {
                String d = day.format(created.parse(c.get("created").getAsString()));
                match = d.compareTo(r.str("FromDate")) >= 0 && d.compareTo(r.str("ToDate")) <= 0;
            }
            if (!match) continue;
            out.add(StandInServer.obj("TransactionID", c.get("fingpayTransactionId").getAsString(), "Type", "Collection",
                    "BillerID", c.get("corporateId").getAsString(), "BillerName", c.get("corporateName").getAsString(),
                    "Remarks", c.get("agencyCode").getAsString() + " " + c.get("agencyName").getAsString(),
                    "CreatedDateTime", c.get("created").getAsString(), "Amount", c.get("amount").getAsString(),
                    "Status", c.get("status").getAsString()));
        }
        if (out.size() == 0) return StandInServer.Reply.json(StandInServer.micro(false, "No transactions found"));
        return StandInServer.Reply.json(StandInServer.micro(true, "Success", "Data", out));
    }
}
