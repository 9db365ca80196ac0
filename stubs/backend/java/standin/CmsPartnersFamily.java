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
 * <li>Agent path (Muthoot 611, Hero 665, Amul 612, Mahindra 522, the employees of Satya 20, Midland
 * 771 and Dvara 720): the agent is looked up by code; "initiate" opens a pending collection and sends an OTP to the
 * agent's mobile (log line "OTP CMS &lt;txn id&gt;"); "postPayment/v3" with that OTP takes the amount off
 * the correspondent's balance (ledger service "CMS") and closes the collection.</li>
 * <li>Generic QR drop (corporates without flags): the scanned QR names a pending drop; its amount is
 * shown, and the confirmed drop is collected once.</li>
 * <li>Scanned pickup (ICICI 443, the Tata Capital scan screens): the QR names a pickup stop and its
 * notes; the depositor's mobile gets the OTP; the post collects it once.</li>
 * <li>Counted cash drops (notes by denomination must add up to the amount; OTP to the depositor, post with it):
 * Tata Capital 1099 loan customers (dues = odAmount + odCharges, "withdenomination/customer/initiate", posted on the
 * scanned pickup's "qrscan/postpayment") and agent batches (batch + mCollect ids, the batch total), Adani 945
 * agents and Eureka Forbes 1251 employees (their due demands ticked, ten a page after the last job order) on the
 * generic "genericapis/initiate/payment" and "postpayment"; Adani gas bills ("adaniGasPayment/billPaymentOtp",
 * "billPayment"). The photos of a pickup's notes ("dropCash/Icici/images") are kept with the pickup.</li>
 * <li>Histories: the SDK's own (bc/history, by date) and the app's CMS Uber history (by id or date,
 * mobile or web collections).</li>
 * <li>Pay-by-cash: the correspondent's eKYC name/mobile, and a shop onboarded once per mobile number
 * (place, pincode and photo required).</li>
 * </ul>
 * Data (family "cmsPartners"): agents per corporate id, qrDrops, scanDrops, tataLoans, tataBatches, eurekaDemands,
 * adaniBills, collections (pending and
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
            + "\"771\":[" + agent("MD6001", "Arjun Das", "9876500061", "MD-BHJ", "Bhuj") + "],"
            + "\"720\":[" + agent("DV6501", "Karthik Raja", "9876500065", "DV-TNJ", "Thanjavur") + "],"
            + "\"945\":[" + agent("AD7001", "Nikhil Verma", "9876500071", "AD-AHD", "Ahmedabad") + "]"
            + "},\"qrDrops\":["
            + "{\"qr\":\"GQR-2026-0001\",\"corporateId\":1402,\"agentCode\":\"GR8001\",\"name\":\"Farah Khan\",\"mobileNumber\":\"9876500081\",\"amount\":\"950.00\",\"status\":\"Pending\"}"
            + "],\"scanDrops\":["
            + "{\"qr\":\"ICQR-STOP-4401\",\"corporateId\":443,\"stopId\":\"STOP-4401\",\"clientName\":\"Sagar Traders\",\"totalAmount\":\"2600.00\","
            + "\"denominations\":\"{\\\"denominations500\\\":5,\\\"denominations100\\\":1}\",\"fingpayTxnId\":\"CMS7001\",\"statusId\":4401,\"status\":\"Pending\"}"
            + "],\"tataLoans\":["
            + "{\"loanAccountNumber\":\"TCL2026000111\",\"customerName\":\"Suresh Patel\",\"mobileNumber\":\"9876500091\",\"odAmount\":\"1800.00\",\"odCharges\":\"200.00\"}"
            + "],\"tataBatches\":["
            + "{\"batchId\":\"TB-2026-07\",\"mCollectId\":\"MC4410\",\"txnRefNum\":\"TXR-88001\",\"numberOfReceipts\":3,\"totalAmount\":\"2300.00\",\"status\":\"Pending\"}"
            + "],\"adaniBills\":["
            + "{\"fpPkId\":9451,\"customerId\":\"AGL1002003\",\"name\":\"Kavita Desai\",\"mobile_No\":\"9876500111\",\"email_ID\":\"kavita.desai@example.com\","
            + "\"bill_No\":\"BL-2026-11-0451\",\"bill_Date\":\"01-12-2026\",\"due_Date\":\"20-12-2026\",\"amount\":\"640.00\",\"current_Outstanding_Amount\":\"640.00\","
            + "\"partner_Type\":\"Domestic\",\"msg_Flag\":\"N\",\"message\":\"\",\"time_diff\":\"0\"}"
            + "],\"eurekaDemands\":["
            + eureka("1901", "C0001", "1200", "6001000001") + "," + eureka("1902", "C0002", "800", "6001000002")
            + "],\"payworldPartners\":{"
            + "\"189\":" + payworld("L&T Finance", "AgreementNo", "LAN/Agreement Number", "^[A-Z0-9]{8,16}$") + ","
            + "\"275\":" + payworld("L&T Microfinance", "EmployeeCode", "Employee Code", "^[A-Z0-9]{4,12}$") + ","
            + "\"391\":" + payworld("Bajaj Finance", "LoanNo", "Loan Number", "^[A-Z0-9]{6,20}$") + ","
            + "\"373\":" + payworld("Bajaj Finance Agent", "AgentCode", "Agent Code", "^[A-Z0-9]{4,12}$") + ","
            + "\"190\":" + payworld("Bajaj Auto Finance", "LoanNo", "Loan Number", "^[A-Z0-9]{6,20}$")
            + "},\"payworldDemands\":["
            + "{\"partnerCode\":\"189\",\"key\":\"AgreementNo\",\"value\":\"LT20260001\",\"customerName\":\"Ramesh Kumar\",\"due\":\"1500.00\",\"paid\":\"0.00\"}"
            + "],\"collections\":["
            + done("CMS9001", "AG1001", 611, "Muthoot Finance", "MU1001", "Kiran Rao", "1500.00", "05/12/2026 11:20:00", "mobile")
            + "," + done("CMS9002", "AG1001", 665, "Hero FinCorp", "HF2001", "Sunil Mehta", "2500.00", "06/12/2026 16:05:00", "web")
            + "]}";

    /** A partner of the aggregator (corporate 1319): its one search field. */
    private static String payworld(String name, String key, String caption, String regEx) {
        return "{\"operatorName\":\"" + name + "\",\"operatorCode\":\"" + key + "\",\"operatorLogo\":\"\",\"attributes\":{\"subscriberType\":[{\"key\":\""
                + key + "\",\"inputCaption\":\"" + caption + "\",\"inputDescription\":\"Enter " + caption + "\",\"regEx\":\""
                + regEx.replace("\\", "\\\\") + "\",\"optionBy\":\"\"}]}}";
    }

    /** A past collection (seed). */
    private static String done(String txnId, String kCode, int corporateId, String corporate, String code, String name,
                               String amount, String created, String source) {
        return "{\"fingpayTransactionId\":\"" + txnId + "\",\"kCode\":\"" + kCode + "\",\"corporateId\":" + corporateId
                + ",\"corporateName\":\"" + corporate + "\",\"agencyCode\":\"" + code + "\",\"agencyName\":\"" + name
                + "\",\"amount\":\"" + amount + "\",\"status\":\"Success\",\"source\":\"" + source
                + "\",\"created\":\"" + created + "\"}";
    }

    /** A due cash demand of the Eureka Forbes employee EF9001 (job order, collection id, amount, customer). */
    private static String eureka(String josOrder, String collectionId, String amount, String customer) {
        return "{\"empCode\":\"EF9001\",\"empName\":\"Rahul Sinha\",\"contactNo\":\"9876500101\",\"empSalesOffice\":\"S102\",\"josOrder\":\""
                + josOrder + "\",\"collectionID\":\"" + collectionId + "\",\"collectionAmount\":\"" + amount + "\",\"paymentType\":\"CASH\",\"sapCustomerID\":\""
                + customer + "\",\"sapSalesOrder\":\"60019" + josOrder + "\",\"status\":\"Due\"}";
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
        for (String partner : new String[]{"189", "275", "391", "373", "190"}) {
            s.route(BASE + "api/cms/get/corporate/data/" + partner, r -> payworldCorporate(r, partner));
        }
        s.route(BASE + "api/cms/payworld/partner/demand/fetch", this::payworldDemand);
        s.route(BASE + "api/cms/genericapis/initiate/payment", this::payworldInitiate);
        s.route(BASE + "api/cms/genericapis/postpayment", this::payworldPostPayment);
        s.route(BASE + "api/uber/cms/bajaj/postPayment/initiate", this::payworldInitiate);
        s.route(BASE + "api/cms/tatacapitals/demand/fetch", this::tataDemand);
        s.route(BASE + "api/cms/withdenomination/customer/initiate", this::tataCustomerInitiate);
        s.route(BASE + "api/cms/eureka/forbes/demand/fetch", this::eurekaDemands);
        s.route(BASE + "api/uber/cms/dropCash/Icici/images", this::scanImages);
        s.route(BASE + "api/uber/cms/adaniGasPayment/billPaymentOtp", this::adaniBillOtp);
        s.route(BASE + "api/uber/cms/adaniGasPayment/billPayment", this::adaniBillPayment);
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
        CmsLoanPartnersFamily.data(server); // the loan partners' rows join the shared data once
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
        if ("1".equals(r.str("customerFlag"))) return CmsLoanPartnersFamily.member(server, r); // a member of Satya, Midland or Dvara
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
        if (c == null) return refused("Unknown transaction");
        return settle(session, c, r.str("otp"));
    }

    /** Settles the pending collection c of the session's correspondent with the OTP sent for it. */
    StandInServer.Reply settle(JsonObject session, JsonObject c, String otp) {
        if (!c.get("kCode").getAsString().equals(session.get("merchantId").getAsString())) return refused("Unknown transaction");
        if (!"Pending".equals(c.get("status").getAsString())) return refused("Transaction already " + c.get("status").getAsString());
        String txnId = c.get("fingpayTransactionId").getAsString();
        if (!server.state().takeOtp("CMS", txnId, otp)) return refused("Invalid OTP");
        State.User u = server.state().user(c.get("kCode").getAsString());
        BigDecimal amount = new BigDecimal(c.get("amount").getAsString());
        if (server.state().post(u, "CMS", "CMS collection " + c.get("corporateName").getAsString() + " " + c.get("agencyCode").getAsString(),
                amount.negate(), txnId) == null) {
            c.addProperty("status", "Failed");
            return refused("Insufficient balance");
        }
        c.addProperty("status", "Success");
        CmsLoanPartnersFamily.duesPaid(server, c);
        String stamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
        c.addProperty("transactionTimestamp", stamp);
        JsonObject d = new JsonObject();
        d.addProperty("fingpayTransactionId", txnId);
        d.addProperty("merchantTxnId", txnId);
        d.addProperty("dropAmount", amount.doubleValue());
        d.addProperty("bcLoginId", u.kCode);
        d.addProperty("agentLoginId", c.get("agencyCode").getAsString());
        d.addProperty("agentLoginName", c.get("agencyName").getAsString());
        d.addProperty("customerName", c.get("agencyName").getAsString());
        d.addProperty("superMerchantName", c.get("corporateName").getAsString());
        d.addProperty("superMerchantId", c.get("corporateId").getAsInt());
        d.addProperty("transactionTimestamp", stamp);
        d.addProperty("statusCode", "00");
        return ok("Payment successful", d);
    }

    // ---- the aggregator's partners (corporate 1319, by partner code): demand by the partner's search field ----

    StandInServer.Reply payworldCorporate(StandInServer.Request r, String partner) {
        if (session(r) == null) return CmsFamily.invalidSession();
        return ok("Success", data().getAsJsonObject("payworldPartners").get(partner).deepCopy());
    }

    JsonObject payworldDemandOf(String partner, String key, String value) {
        for (JsonElement e : data().getAsJsonArray("payworldDemands")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("partnerCode").getAsString().equals(partner) && (key == null || d.get("key").getAsString().equals(key))
                    && d.get("value").getAsString().equalsIgnoreCase(value)) return d;
        }
        return null;
    }

    static BigDecimal outstanding(JsonObject d) {
        return new BigDecimal(d.get("due").getAsString()).subtract(new BigDecimal(d.get("paid").getAsString()));
    }

    /** PayworldCustomerDataRequestModel {mobileNumber, partnerCode, payworldAttributeDataList[{key, value}]} -> the consumer's demand. */
    StandInServer.Reply payworldDemand(StandInServer.Request r) {
        if (session(r) == null) return CmsFamily.invalidSession();
        if (CmsLoanPartnersFamily.ownsDemand(server, r.str("partnerCode"))) return CmsLoanPartnersFamily.demand(server, r);
        JsonArray attributes = r.list("payworldAttributeDataList");
        if (attributes.size() == 0) return refused("Enter the search value");
        JsonObject a = attributes.get(0).getAsJsonObject();
        JsonObject d = payworldDemandOf(r.str("partnerCode"), a.get("key").getAsString(), a.get("value").getAsString());
        if (d == null) return refused("No dues found for " + a.get("value").getAsString());
        if (outstanding(d).signum() <= 0) return refused("No amount is due for " + d.get("value").getAsString());
        JsonObject consumer = new JsonObject();
        consumer.addProperty("Customer Name", d.get("customerName").getAsString());
        consumer.addProperty(a.get("key").getAsString(), d.get("value").getAsString());
        consumer.addProperty("Recommended Amt To Pay(Rs.)", StandInServer.amount(outstanding(d)));
        return ok("Success", StandInServer.obj("providerId", d.get("partnerCode").getAsString() + ":" + d.get("value").getAsString(), "Valid", "Y",
                "ErrorCode", 0, "ErrorMessage", "", "ConsumerData", consumer, "ConvenienceCharge", "0"));
    }

    /** InitiatePaymentRequestModel of a partner demand -> a pending collection, OTP to the given mobile; data = the request with fingpayTxnId. */
    StandInServer.Reply payworldInitiate(StandInServer.Request r) {
        JsonObject session = session(r);
        if (session == null) return CmsFamily.invalidSession();
        JsonObject fetched = null;
        for (String k : new String[]{"lAndTResponse", "bajajCustomerResponse", "bajajAutofinanceResponse"}) {
            if (r.json().has(k) && r.json().get(k).isJsonObject()) fetched = r.json().getAsJsonObject(k);
        }
        if (fetched == null) fetched = CmsLoanPartnersFamily.fetchedRef(server, r);
        if (fetched == null && (r.json().has("tataCapDemandResponse") || r.str("corporateSuperMerchantId").matches("945|1251"))) return cashDropInitiate(session, r);
        if (fetched == null || !fetched.has("providerId")) return refused("Fetch the dues first");
        String[] ref = fetched.get("providerId").getAsString().split(":", 2);
        JsonObject d = null;
        for (JsonElement e : data().getAsJsonArray("payworldDemands")) {
            JsonObject x = e.getAsJsonObject();
            if (x.get("partnerCode").getAsString().equals(ref[0]) && ref.length > 1 && x.get("value").getAsString().equals(ref[1])) d = x;
        }
        if (d == null) return refused("Fetch the dues first");
        BigDecimal amount = r.money("dropAmount");
        if (amount.signum() <= 0 || amount.compareTo(outstanding(d)) > 0) return refused("Amount must be between 1 and the amount due");
        if (!r.str("mobileNumber").matches("\\d{10}")) return refused("Mobile number must have 10 digits");
        if (r.money("bcLatitude").signum() == 0 || r.money("bcLongitude").signum() == 0) return refused("Location is required");
        String kCode = session.get("merchantId").getAsString();
        String txnId = "CMS" + server.state().nextId();
        JsonObject c = StandInServer.obj("fingpayTransactionId", txnId, "kCode", kCode, "corporateId", "442".equals(ref[0]) ? 442 : 1319,
                "corporateName", data().getAsJsonObject("payworldPartners").getAsJsonObject(ref[0]).get("operatorName").getAsString(),
                "agencyCode", d.get("value").getAsString(), "agencyName", d.get("customerName").getAsString(),
                "mobileNumber", r.str("mobileNumber"), "amount", StandInServer.amount(amount), "status", "Pending",
                "source", "mobile", "created", State.now(), "demand", ref[0] + ":" + ref[1]);
        data().getAsJsonArray("collections").add(c);
        server.state().newOtp("CMS", txnId);
        JsonObject echo = r.json().deepCopy();
        echo.addProperty("fingpayTxnId", txnId);
        return ok("OTP sent to " + r.str("mobileNumber"), echo);
    }

    /** {fingpayTxnId, otp} of a partner collection -> settled; the demand's paid amount goes up. */
    StandInServer.Reply payworldPostPayment(StandInServer.Request r) {
        JsonObject session = session(r);
        if (session == null) return CmsFamily.invalidSession();
        JsonObject c = collection(r.str("fingpayTxnId"));
        if (c != null && c.has("kind")) return cashDropPostPayment(session, c, r);
        if (c == null || !c.has("demand")) return refused("Unknown transaction");
        StandInServer.Reply reply = settle(session, c, r.str("otp"));
        if ("Success".equals(c.get("status").getAsString())) {
            String[] ref = c.get("demand").getAsString().split(":", 2);
            JsonObject d = payworldDemandOf(ref[0], null, ref[1]);
            if (d != null) d.addProperty("paid", StandInServer.amount(new BigDecimal(d.get("paid").getAsString()).add(new BigDecimal(c.get("amount").getAsString()))));
        }
        return reply;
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
                "denominations", d.get("denominations").getAsString(), "statusId", d.has("statusId") ? d.get("statusId").getAsInt() : 1, "code", d.get("qr").getAsString()));
    }

    /** TataInitPaymentReqModel {fingpayTxnId, bcLoginId, mobileNumber, dropAmount} -> OTP to the depositor's mobile. */
    StandInServer.Reply scanInitiate(StandInServer.Request r) {
        JsonObject session = session(r);
        if (session == null) return CmsFamily.invalidSession();
        JsonObject loanDrop = collection(r.str("fingpayTxnId"));
        if (loanDrop != null && loanDrop.has("kind") && "Pending".equals(loanDrop.get("status").getAsString())) { // the Tata loan OTP's resend
            server.state().newOtp("CMS", loanDrop.get("fingpayTransactionId").getAsString());
            return ok("OTP sent again to " + loanDrop.get("mobileNumber").getAsString(), null);
        }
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
        JsonObject loanDrop = collection(r.str("fingpayTxnId"));
        if (loanDrop != null && loanDrop.has("kind")) return cashDropPostPayment(session, loanDrop, r);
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

    // ---- cash drops counted by denominations: Tata Capital (loan customer, agent batch), Adani agents, Eureka Forbes demands ----

    /** The rupees counted in a GenericQrDenominations object (0 when absent). */
    static BigDecimal notesTotal(JsonElement g) {
        BigDecimal sum = BigDecimal.ZERO;
        if (g == null || !g.isJsonObject()) return sum;
        for (int face : new int[]{1, 2, 5, 10, 20, 50, 100, 200, 500, 2000}) {
            JsonElement n = g.getAsJsonObject().get("denominations" + face);
            if (n != null && !n.isJsonNull()) sum = sum.add(BigDecimal.valueOf(face).multiply(n.getAsBigDecimal()));
        }
        return sum;
    }

    /** The row of the family list whose key has this value (ignoring case), or null. */
    JsonObject find(String list, String key, String value) {
        JsonElement rows = data().get(list);
        if (rows == null || value.isEmpty()) return null;
        for (JsonElement e : rows.getAsJsonArray()) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.getAsString().equalsIgnoreCase(value)) return e.getAsJsonObject();
        }
        return null;
    }

    static BigDecimal money(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? BigDecimal.ZERO : new BigDecimal(v.getAsString());
    }

    /** TataCapitalsDemandFetchReqModel: isCustomer 1 -> {data: PGSCustData} of the loan; 0 -> {data: TataCapDemandResponse} of the agent's batch. */
    StandInServer.Reply tataDemand(StandInServer.Request r) {
        if (session(r) == null) return CmsFamily.invalidSession();
        if ("1".equals(r.str("isCustomer"))) {
            JsonObject loan = find("tataLoans", "loanAccountNumber", r.str("loanAccountNumber"));
            if (loan == null) return refused("No loan found for account " + r.str("loanAccountNumber"));
            if (money(loan, "odAmount").add(money(loan, "odCharges")).signum() <= 0) return refused("Nothing is due on loan " + r.str("loanAccountNumber"));
            return ok("Success", loan.deepCopy());
        }
        JsonObject batch = find("tataBatches", "batchId", r.str("batchId"));
        if (batch == null || !batch.get("mCollectId").getAsString().equalsIgnoreCase(r.str("mCollectId"))) return refused("No batch found for these Batch and mCollect ids");
        if (!r.str("mobileNumber").matches("\\d{10}")) return refused("Mobile number must have 10 digits");
        if (!"Pending".equals(batch.get("status").getAsString())) return refused("Batch " + r.str("batchId") + " has already been deposited");
        return ok("Success", StandInServer.obj("txnRefNum", batch.get("txnRefNum").getAsString(), "numberOfReceipts", batch.get("numberOfReceipts").getAsInt(),
                "totalAmount", money(batch, "totalAmount").doubleValue()));
    }

    /** CustDropWithDenominationsReq of a Tata Capital loan -> a pending collection, OTP to the depositor; data = the request with fingpayTxnId. */
    StandInServer.Reply tataCustomerInitiate(StandInServer.Request r) {
        JsonObject session = session(r);
        if (session == null) return CmsFamily.invalidSession();
        JsonObject loan = find("tataLoans", "loanAccountNumber", r.str("loanAccountNumber"));
        if (loan == null) return refused("No loan found for account " + r.str("loanAccountNumber"));
        JsonElement paid = r.json().get("pGSCustData");
        JsonObject p = paid != null && paid.isJsonObject() ? paid.getAsJsonObject() : null;
        BigDecimal paidOd = money(p, "paidOdAmount"), paidCharges = money(p, "paidOdCharges"), amount = r.money("dropAmount");
        if (paidOd.compareTo(money(loan, "odAmount")) > 0 || paidCharges.compareTo(money(loan, "odCharges")) > 0) return refused("Amount is more than the outstanding on the loan");
        if (amount.signum() <= 0 || amount.compareTo(paidOd.add(paidCharges)) != 0) return refused("Drop amount must equal the amount and charges paid");
        if (notesTotal(r.json().get("genericQrDenominations")).compareTo(amount) != 0) return refused("Denominations do not add up to the amount");
        String number = loan.get("loanAccountNumber").getAsString();
        return openDrop(session, r, number, loan.get("customerName").getAsString(), amount, "tataLoan", number,
                "paidOdAmount", StandInServer.amount(paidOd), "paidOdCharges", StandInServer.amount(paidCharges));
    }

    /** TataInitiatePaymentRequestModel of a Tata agent batch (tataCapDemandResponse), an Adani agent (945) or Eureka Forbes demands (1251). */
    StandInServer.Reply cashDropInitiate(JsonObject session, StandInServer.Request r) {
        BigDecimal amount = r.money("dropAmount");
        if (amount.signum() <= 0) return refused("Amount must be more than zero");
        if (notesTotal(r.json().get("genericQrDenominations")).compareTo(amount) != 0) return refused("Denominations do not add up to the amount");
        JsonElement demand = r.json().get("tataCapDemandResponse");
        if (demand != null && demand.isJsonObject()) {
            JsonElement ref = demand.getAsJsonObject().get("txnRefNum");
            JsonObject batch = ref == null ? null : find("tataBatches", "txnRefNum", ref.getAsString());
            if (batch == null || !"Pending".equals(batch.get("status").getAsString())) return refused("No pending batch for this reference");
            if (amount.compareTo(money(batch, "totalAmount")) != 0) return refused("Amount must equal the batch total");
            return openDrop(session, r, batch.get("batchId").getAsString(), "Batch " + batch.get("batchId").getAsString(), amount, "tataBatch",
                    batch.get("txnRefNum").getAsString());
        }
        if ("945".equals(r.str("corporateSuperMerchantId"))) {
            JsonObject agent = findAgent("945", r.str("corporateIdentifier"));
            if (agent == null) return refused("No employee found for code " + r.str("corporateIdentifier"));
            return openDrop(session, r, agent.get("sapCode").getAsString(), agent.get("employeeName").getAsString(), amount, "agent", agent.get("sapCode").getAsString());
        }
        JsonArray rows = r.list("eurekaDemandFetchResponseData");
        if (rows.size() == 0) return refused("Select at least one demand");
        BigDecimal due = BigDecimal.ZERO;
        StringBuilder ids = new StringBuilder();
        String name = "";
        for (JsonElement e : rows) {
            JsonElement id = e.getAsJsonObject().get("collectionID");
            JsonObject d = id == null ? null : find("eurekaDemands", "collectionID", id.getAsString());
            if (d == null || !d.get("empCode").getAsString().equalsIgnoreCase(r.str("corporateIdentifier")) || !"Due".equals(d.get("status").getAsString())) {
                return refused("Demand " + (id == null ? "" : id.getAsString()) + " is not due for employee " + r.str("corporateIdentifier"));
            }
            due = due.add(money(d, "collectionAmount"));
            ids.append(ids.length() == 0 ? "" : ",").append(d.get("collectionID").getAsString());
            name = d.get("empName").getAsString();
        }
        if (amount.compareTo(due) != 0) return refused("Amount must equal the selected demands");
        return openDrop(session, r, r.str("corporateIdentifier").toUpperCase(Locale.ROOT), name, amount, "eureka", ids.toString());
    }

    /** Opens the pending collection of a counted drop (location, mobile and balance checked), OTP to the mobile; data = the request with fingpayTxnId. */
    StandInServer.Reply openDrop(JsonObject session, StandInServer.Request r, String code, String name, BigDecimal amount, String kind, String ref, Object... extra) {
        JsonObject open = collection(r.str("fingpayTxnId"));
        if (open != null && open.has("kind") && "Pending".equals(open.get("status").getAsString())
                && open.get("kCode").getAsString().equals(session.get("merchantId").getAsString())) { // the OTP screen's resend
            server.state().newOtp("CMS", open.get("fingpayTransactionId").getAsString());
            return ok("OTP sent again to " + open.get("mobileNumber").getAsString(), r.json().deepCopy());
        }
        if (r.money("bcLatitude").signum() == 0 || r.money("bcLongitude").signum() == 0) return refused("Location is required");
        if (!r.str("mobileNumber").matches("\\d{10}")) return refused("Mobile number must have 10 digits");
        if (amount.compareTo(new BigDecimal("50000")) > 0) return refused("A cash drop may not be more than Rs.50,000");
        String kCode = session.get("merchantId").getAsString();
        if (!kCode.equalsIgnoreCase(r.str("bcLoginId"))) return refused("BC login id does not match the session");
        if (server.state().user(kCode).balance.compareTo(amount) < 0) return refused("Insufficient balance");
        int corporateId = Integer.parseInt(r.str("corporateSuperMerchantId"));
        String txnId = "CMS" + server.state().nextId();
        JsonObject c = StandInServer.obj("fingpayTransactionId", txnId, "kCode", kCode, "corporateId", corporateId, "corporateName", corporateName(corporateId),
                "agencyCode", code, "agencyName", name, "mobileNumber", r.str("mobileNumber"), "amount", StandInServer.amount(amount),
                "status", "Pending", "source", "mobile", "created", State.now(), "kind", kind, "ref", ref, "denominations", r.json().get("genericQrDenominations").toString());
        for (int i = 0; i + 1 < extra.length; i += 2) c.add((String) extra[i], StandInServer.value(extra[i + 1]));
        data().getAsJsonArray("collections").add(c);
        server.state().newOtp("CMS", txnId);
        JsonObject echo = r.json().deepCopy();
        echo.addProperty("fingpayTxnId", txnId);
        return ok("OTP sent to " + r.str("mobileNumber"), echo);
    }

    /** {fingpayTxnId, otp (, txnRefNum)} of a counted drop -> settled; the loan, batch or demands it paid are updated. */
    StandInServer.Reply cashDropPostPayment(JsonObject session, JsonObject c, StandInServer.Request r) {
        if (!"Pending".equals(c.get("status").getAsString())) return refused("Transaction already " + c.get("status").getAsString());
        String kind = c.get("kind").getAsString(), ref = c.get("ref").getAsString();
        if ("tataBatch".equals(kind) && !ref.equalsIgnoreCase(r.str("txnRefNum"))) return refused("Reference does not match the batch");
        StandInServer.Reply reply = settle(session, c, r.str("otp"));
        if (!"Success".equals(c.get("status").getAsString())) return reply;
        if ("tataLoan".equals(kind)) {
            JsonObject loan = find("tataLoans", "loanAccountNumber", ref);
            loan.addProperty("odAmount", StandInServer.amount(money(loan, "odAmount").subtract(money(c, "paidOdAmount"))));
            loan.addProperty("odCharges", StandInServer.amount(money(loan, "odCharges").subtract(money(c, "paidOdCharges"))));
        } else if ("tataBatch".equals(kind)) {
            find("tataBatches", "txnRefNum", ref).addProperty("status", "Deposited");
        } else if ("eureka".equals(kind)) {
            for (String id : ref.split(",")) find("eurekaDemands", "collectionID", id).addProperty("status", "Paid");
        }
        String txnId = c.get("fingpayTransactionId").getAsString();
        return ok("Payment successful", StandInServer.obj("agentLoginId", c.get("agencyCode").getAsString(), "applId", "DS" + txnId, "stopId", c.get("agencyCode").getAsString(),
                "depositeSlipNumber", "DS" + txnId, "dropAmount", money(c, "amount").doubleValue(), "merchantTxnId", txnId,
                "transactionTimestamp", c.get("transactionTimestamp").getAsString()));
    }

    /** EurekaForbesDemandFetchRequestModel {empCode, lastSO, paymentType} -> {data: {IsSuccess, Message, data: the next ten due demands after lastSO}}. */
    StandInServer.Reply eurekaDemands(StandInServer.Request r) {
        if (session(r) == null) return CmsFamily.invalidSession();
        if (r.str("empCode").isEmpty()) return refused("Employee code is required");
        if (!"CASH".equalsIgnoreCase(r.str("paymentType"))) return refused("Only cash demands are collected here");
        long after = r.str("lastSO").matches("\\d+") ? Long.parseLong(r.str("lastSO")) : -1;
        JsonArray page = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("eurekaDemands")) {
            JsonObject d = e.getAsJsonObject();
            if (page.size() == 10 || !d.get("empCode").getAsString().equalsIgnoreCase(r.str("empCode")) || !"Due".equals(d.get("status").getAsString())
                    || Long.parseLong(d.get("josOrder").getAsString()) <= after) continue;
            JsonObject row = d.deepCopy();
            row.remove("status");
            page.add(row);
        }
        if (page.size() == 0) return refused((after < 0 ? "No pending demands" : "No more demands") + " for employee " + r.str("empCode"));
        return ok("Success", StandInServer.obj("IsSuccess", true, "Errormsg", "", "Message", "Success", "time", State.now(), "data", page));
    }

    /** IciciImagesModel {statusId, images (base64 JPEG/PNG)} -> the photos of the notes are kept with the pending pickup the statusId names. */
    StandInServer.Reply scanImages(StandInServer.Request r) {
        if (session(r) == null) return CmsFamily.invalidSession();
        JsonObject d = find("scanDrops", "statusId", r.str("statusId"));
        StandInServer.Reply loanPartner = d == null ? CmsLoanPartnersFamily.photos(server, r) : null; // Confidence Petroleum's pickups
        if (loanPartner != null) return loanPartner;
        if (d == null || !"Pending".equals(d.get("status").getAsString())) return refused("No pending pickup for these photos");
        JsonArray images = r.list("images");
        if (images.size() == 0 || images.size() > 3) return refused("Attach one to three photos of the notes");
        for (JsonElement e : images) {
            byte[] b;
            try {
                b = java.util.Base64.getMimeDecoder().decode(e.getAsString());
            } catch (IllegalArgumentException bad) {
                b = new byte[0];
            }
            boolean jpeg = b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8, png = b.length > 4 && b[0] == (byte) 0x89 && b[1] == 'P';
            if (!jpeg && !png) return refused("A photo is not a JPEG or PNG image");
        }
        d.addProperty("photos", images.size());
        server.log("CMS pickup " + d.get("stopId").getAsString() + ": " + images.size() + " photo(s) of the notes");
        return ok("Images uploaded", null);
    }

    // ---- Adani gas bills paid in cash: the depositor's OTP, then the bill is paid ----

    /** AdaniGasPaymentRequestData {fpPkId of the bill, amount, depositorName, depositorMobileNumber, place} -> {data: AdaniPaymentOtpResponseModel}. */
    StandInServer.Reply adaniBillOtp(StandInServer.Request r) {
        JsonObject session = session(r);
        if (session == null) return CmsFamily.invalidSession();
        JsonObject bill = find("adaniBills", "fpPkId", r.str("fpPkId"));
        if (bill == null) return refused("No bill found");
        BigDecimal amount = r.money("amount");
        if (amount.signum() <= 0 || amount.compareTo(money(bill, "current_Outstanding_Amount")) > 0) return refused("Amount must be between 1 and the outstanding amount");
        if (!r.str("depositorMobileNumber").matches("\\d{10}")) return refused("Mobile number must have 10 digits");
        if (r.str("depositorName").isEmpty()) return refused("Depositor name is required");
        if (r.money("latitude").signum() == 0 || r.money("longitude").signum() == 0) return refused("Location is required");
        String kCode = session.get("merchantId").getAsString();
        if (server.state().user(kCode).balance.compareTo(amount) < 0) return refused("Insufficient balance");
        long id = server.state().nextId();
        data().getAsJsonArray("collections").add(StandInServer.obj("fingpayTransactionId", "CMS" + id, "kCode", kCode, "corporateId", 945,
                "corporateName", corporateName(945), "agencyCode", bill.get("customerId").getAsString(), "agencyName", r.str("depositorName"),
                "mobileNumber", r.str("depositorMobileNumber"), "amount", StandInServer.amount(amount), "status", "Pending", "source", "mobile",
                "created", State.now(), "adaniBill", bill.get("fpPkId").getAsInt()));
        server.state().newOtp("CMS", "CMS" + id);
        return ok("OTP sent to " + r.str("depositorMobileNumber"), StandInServer.obj("fpPkId", id, "merchantId", 2, "amount", StandInServer.amount(amount),
                "depositorMobileNumber", r.str("depositorMobileNumber"), "requestRemarks", r.str("requestRemarks"), "depositorName", r.str("depositorName"),
                "billDetailsfpPkId", bill.get("fpPkId").getAsInt()));
    }

    /** AdaniOtpRequestModel {fpPkId of the request, billDetailsfpPkId, otp} -> the bill is paid; {data: BcCashDepositionBankResponse}. */
    StandInServer.Reply adaniBillPayment(StandInServer.Request r) {
        JsonObject session = session(r);
        if (session == null) return CmsFamily.invalidSession();
        JsonObject c = collection("CMS" + r.str("fpPkId"));
        if (c == null || !c.has("adaniBill") || !c.get("adaniBill").getAsString().equals(r.str("billDetailsfpPkId"))) return refused("Unknown payment request");
        if (!"Pending".equals(c.get("status").getAsString())) return refused("Transaction already " + c.get("status").getAsString());
        StandInServer.Reply reply = settle(session, c, r.str("otp"));
        if (!"Success".equals(c.get("status").getAsString())) return reply;
        JsonObject bill = find("adaniBills", "fpPkId", r.str("billDetailsfpPkId"));
        bill.addProperty("current_Outstanding_Amount", StandInServer.amount(money(bill, "current_Outstanding_Amount").subtract(money(c, "amount"))));
        String txnId = c.get("fingpayTransactionId").getAsString(), kCode = c.get("kCode").getAsString();
        return ok("Bill paid", StandInServer.obj("merchantLoginId", kCode, "retailerCode", kCode, "customerCode", bill.get("bill_No").getAsString(),
                "customerId", bill.get("customerId").getAsString(), "amount", c.get("amount").getAsString(), "fingpayTransactionID", txnId,
                "uTR", "UTR" + txnId.substring(3), "transactionDate", c.get("transactionTimestamp").getAsString(), "depositSlipNumber", "DS" + txnId,
                "depositorMobileNumber", c.get("mobileNumber").getAsString()));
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
