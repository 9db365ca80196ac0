// Stand-in for the payments backend, which can't be had here (README "Stand-ins"): the CMS collection service's loan partners (Bajaj, L&T Microfinance, Svatantra, Samasta, the members of Satya, Midland and Dvara, Confidence Petroleum) and the ICICI post of Asianet.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;

/**
 * Stands for the loan partners of the CMS collection service (same session and shared data as
 * {@link CmsPartnersFamily}, family "cmsPartners"):
 * <ul>
 * <li>Aggregator partners (corporate 1319): Bajaj Finance customer 391 (loan dues with bill info and
 * the amount range), Bajaj Finance agent 373, Bajaj Auto Finance 190, L&T Microfinance 275 (the
 * employee's day collection, no fetch). Their demands are rows of "payworldDemands"; initiating and
 * posting the payment go through {@link CmsPartnersFamily}'s generic routes.</li>
 * <li>Bajaj Finance (corporate 442): an agent by agent id, a customer's loan by agreement number (its
 * overdue amount); the payment is initiated on "bajaj/postPayment/initiate" and posted on the
 * generic "postpayment", both {@link CmsPartnersFamily}'s aggregator rules on the rows of partner "442".</li>
 * <li>Bajaj Finance agents on the bill-payment biller BAJA00000NATSY (corporate 1230): the biller's
 * input fields (fetched by the SDK once a day), the agency's dues by agency code.</li>
 * <li>Svatantra (410): a group's customers with dues by SFO code and group id (the ticked customers'
 * amounts paid together), or an agent's deposit token (its whole amount).</li>
 * <li>Samasta (326): a customer's deposit token, the loans of a centre (the ticked loans paid in one
 * collection, each loan's due going down); its employees are agents of {@link CmsPartnersFamily}'s
 * agent path (seeded here under "agents").</li>
 * <li>Members of Satya (20), Midland (771) and Dvara (720): a member's dues by member id (the agent
 * lookup with customerFlag 1); a payment up to the dues opened on "customer/cashdrop/initiate/payment"
 * and posted with the depositor's OTP on the agent path's "postPayment/v3" (Satya, Dvara) or on
 * "customer/cashdrop/postPayment" (Midland); the member's dues go down by it.</li>
 * <li>Confidence Petroleum (1066) and Asianet's ICICI post (948): the scanned pickup QR names a stop
 * of the corporate and its notes; the drop is confirmed with the depositor's mobile (no OTP in this flow).</li>
 * </ul>
 * Drops with an OTP log "OTP CMS &lt;txn id&gt;"; the post takes the amount off the correspondent's
 * balance (ledger service "CMS") and the collection joins the shared list the histories read.
 * Seed: {@link #DEFAULTS}, added to the shared data once.
 */
public final class CmsLoanPartnersFamily implements Family {

    static final String BASE = CmsFamily.BASE;
    static final String AVENUE = "BAJA00000NATSY";

    static final String DEFAULTS = "{\"payworldDemands\":["
            + demand("391", "LoanNo", "BFL40010001", "Neha Verma", "3200.00")
            + "," + demand("373", "AgentCode", "BFA7001", "Prakash Agencies", "5400.00")
            + "," + demand("190", "LoanNo", "BAF19000001", "Rohit Sharma", "2100.00")
            + "," + demand("275", "EmployeeCode", "LTM1001", "Anil Patil", "4000.00")
            + "," + demand(AVENUE, "Agency Code", "BAV5001", "Shree Ganesh Agency", "6000.00")
            + "," + demand("442", "AgreementNumber", "BFL44200001", "Kiran Desai", "1800.00")
            + "," + demand("442", "AgentId", "BJA4201", "Sai Collections", "7000.00")
            + "],\"payworldPartners\":{\"" + AVENUE + "\":{\"operatorName\":\"Bajaj Finance (Avenue agent)\"},\"442\":{\"operatorName\":\"Bajaj Finance\"}},"
            + "\"avenueBiller\":{\"billerId\":\"" + AVENUE + "\",\"billerName\":\"Bajaj Finance Ltd\",\"billerCategory\":\"Loan Repayment\","
            + "\"billFetchRequirement\":\"MANDATORY\",\"billerAdhoc\":0,\"minAmount\":1.0,\"maxAmount\":50000.0,"
            + "\"billerInputParamModelList\":[{\"paramName\":\"Agency Code\",\"dataType\":\"ALPHANUMERIC\",\"isOptional\":false,"
            + "\"minLength\":4,\"maxLength\":12,\"regEx\":\"^[A-Z0-9]{4,12}$\"}]},"
            + "\"svatantraGroups\":[{\"sfoCode\":\"SFO101\",\"groupId\":\"G2001\",\"groupCode\":2001,\"groupName\":\"Laxmi Mahila Group\","
            + "\"branchCode\":11,\"branchName\":\"Indore\",\"centerId\":31,\"centerName\":\"Rau\",\"sfoName\":\"Deepak Jain\",\"customers\":["
            + "{\"primaryId\":41001,\"custName\":\"Sunita Bai\",\"loanAccountNumber\":\"SVL0001\",\"due\":\"650.00\",\"paid\":\"0.00\"},"
            + "{\"primaryId\":41002,\"custName\":\"Kamla Devi\",\"loanAccountNumber\":\"SVL0002\",\"due\":\"850.00\",\"paid\":\"0.00\"}]}],"
            + "\"svatantraTokens\":[{\"tokenNumber\":\"TK9001\",\"userId\":\"SVAG01\",\"userName\":\"Manoj Yadav\",\"amount\":\"3000.00\",\"primaryId\":42001,\"status\":\"Pending\"}],"
            + "\"samastaAgents\":[{\"sapCode\":\"SM7001\",\"employeeName\":\"Rekha Pillai\",\"mobileNumber\":\"9876500071\",\"branchCode\":\"SM-NGP\",\"branchName\":\"Nagpur\"}],"
            + "\"samastaTokens\":[{\"tokenID\":\"ST3001\",\"ourBranchID\":\"NGP01\",\"depositAmount\":\"1250.00\",\"customerName\":\"Savita More\",\"status\":\"Pending\"}],"
            + "\"samastaCentres\":[{\"ourBranchId\":\"NGP01\",\"centerId\":\"C501\",\"loans\":["
            + "{\"name\":\"Asha Kale\",\"clientId\":\"CL8001\",\"groupID\":\"GR51\",\"accountId\":\"LN8001\",\"loanSeries\":\"1\",\"totalAmount\":\"700.00\"},"
            + "{\"name\":\"Meera Shinde\",\"clientId\":\"CL8002\",\"groupID\":\"GR51\",\"accountId\":\"LN8002\",\"loanSeries\":\"1\",\"totalAmount\":\"900.00\"}]}],"
            + "\"members\":{\"20\":[" + member("SMC20001", "Lata Gohil", "Shakti Centre", "Rajkot", "1500.00") + "],"
            + "\"771\":[" + member("MDL77101", "Jaya Patel", "Durga Centre", "Bhuj", "900.00") + "],"
            + "\"720\":[" + member("DVK72001", "Selvi Murugan", "Kaveri Centre", "Thanjavur", "1100.00") + "]},"
            + "\"confidenceStops\":[{\"stopID\":\"CP-STOP-1066\",\"superMerchantId\":1066,\"clientName\":\"Confidence Petroleum Bhiwandi\",\"totalAmount\":\"1700.00\",\"status\":\"Pending\"},"
            + "{\"stopID\":\"AN-STOP-948\",\"superMerchantId\":948,\"clientName\":\"Asianet Kochi\",\"totalAmount\":\"2600.00\",\"status\":\"Pending\"}]}";

    /** A partner's demand row (the shape {@link CmsPartnersFamily} reads: partnerCode, key, value, customerName, due, paid). */
    private static String demand(String partner, String key, String value, String name, String due) {
        return "{\"partnerCode\":\"" + partner + "\",\"key\":\"" + key + "\",\"value\":\"" + value + "\",\"customerName\":\""
                + name + "\",\"mobileNumber\":\"98765" + value.substring(value.length() - 5) + "\",\"due\":\"" + due + "\",\"paid\":\"0.00\"}";
    }

    /** A member of a microfinance partner with dues (the shape {@link CmsPartnersFamily#outstanding} reads: due, paid). */
    private static String member(String id, String name, String group, String branch, String due) {
        return "{\"loanAccountNo\":\"" + id + "\",\"customerName\":\"" + name + "\",\"groupName\":\"" + group
                + "\",\"branchName\":\"" + branch + "\",\"due\":\"" + due + "\",\"paid\":\"0.00\"}";
    }

    private StandInServer server;

    @Override
    public void register(StandInServer s) {
        this.server = s;
        s.route(BASE + "api/cms/get/corporate/data/" + AVENUE, this::avenueBiller);
        s.route(BASE + "api/cms/fetchBill", this::avenueFetchBill);
        s.route(BASE + "api/uber/cms/bajaj/agentRequest", this::bajajAgent);
        s.route(BASE + "api/cms/checkPaymentAvailability", this::bajajAvailability);
        s.route(BASE + "api/uber/cms/svatantra/demand/fetch", this::svatantraGroup);
        s.route(BASE + "api/services/svatantra/demand/fetch/v1", this::svatantraToken);
        s.route(BASE + "api/cms/agent/payment/initiate", this::svatantraAgentInitiate);
        s.route(BASE + "api/uber/cms/svatantra/initiate/payment/v2", this::svatantraGroupInitiate);
        s.route(BASE + "api/uber/cms/svatantra/postPayment/v3", this::svatantraPostPayment);
        s.route(BASE + "api/services/agent/request/v3", this::samastaCustomerData);
        s.route(BASE + "api/cms/customer/initiate/payment", this::samastaTokenInitiate);
        s.route(BASE + "api/uber/cms/customer/cashdrop/postPayment", this::customerPostPayment);
        s.route(BASE + "api/uber/cms/customer/cashdrop/initiate/payment", this::memberInitiate);
        s.route(BASE + "api/uber/cms/dropCash/Icici", this::confidenceScan);
        s.route(BASE + "api/uber/cms/dropCash/Icici/ConfirmQR", this::confidenceConfirm);
    }

    // ---- data ----

    /** The shared data ({@link CmsPartnersFamily}'s seed first) with this family's seed added once. */
    static JsonObject data(StandInServer s) {
        JsonObject f = s.state().family("cmsPartners");
        synchronized (s.state()) {
            if (!f.has("agents")) {
                JsonObject d = JsonParser.parseString(CmsPartnersFamily.DEFAULTS).getAsJsonObject();
                for (String k : d.keySet()) {
                    if (!f.has(k)) f.add(k, d.get(k));
                }
            }
            if (!f.has("loanPartnersSeeded")) {
                JsonObject d = JsonParser.parseString(DEFAULTS).getAsJsonObject();
                if (!f.has("payworldDemands")) f.add("payworldDemands", new JsonArray());
                f.getAsJsonArray("payworldDemands").addAll(d.getAsJsonArray("payworldDemands"));
                if (!f.has("payworldPartners")) f.add("payworldPartners", new JsonObject());
                for (String k : d.getAsJsonObject("payworldPartners").keySet()) {
                    f.getAsJsonObject("payworldPartners").add(k, d.getAsJsonObject("payworldPartners").get(k));
                }
                for (String k : new String[]{"avenueBiller", "svatantraGroups", "svatantraTokens", "samastaTokens", "samastaCentres", "members", "confidenceStops"}) f.add(k, d.get(k));
                // Samasta's employees take CmsPartnersFamily's agent path (lookup, initiate, post).
                if (!f.has("agents")) f.add("agents", new JsonObject());
                f.getAsJsonObject("agents").add("326", d.get("samastaAgents"));
                f.addProperty("loanPartnersSeeded", true);
            }
        }
        return f;
    }

    /** The open CMS session of the request (as {@link CmsPartnersFamily#session}), or null. */
    static JsonObject session(StandInServer s, StandInServer.Request r) {
        String token = r.header("Authorization");
        if (token == null || token.isEmpty()) return null;
        if (token.startsWith("Bearer ")) token = token.substring(7);
        JsonObject claims = CmsFamily.verify(token);
        if (claims == null || !claims.has("exp") || claims.get("exp").getAsLong() < System.currentTimeMillis() / 1000) return null;
        String id = JsonParser.parseString(claims.get("data").getAsString()).getAsJsonObject().get("sessionId").getAsString();
        JsonObject sessions = s.state().family("cms").getAsJsonObject("sessions");
        JsonElement session = sessions == null ? null : sessions.get(id);
        return session == null ? null : session.getAsJsonObject();
    }

    /** The demand row of the partner whose search field key (any key when null) has this value. */
    static JsonObject demandOf(StandInServer s, String partner, String key, String value) {
        for (JsonElement e : data(s).getAsJsonArray("payworldDemands")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("partnerCode").getAsString().equals(partner) && (key == null || d.get("key").getAsString().equals(key))
                    && d.get("value").getAsString().equalsIgnoreCase(value)) return d;
        }
        return null;
    }

    // ---- aggregator partners (rules called from CmsPartnersFamily's generic routes) ----

    /** Partners whose demand reply has its own shape (the others take CmsPartnersFamily's). */
    static boolean ownsDemand(StandInServer s, String partner) {
        data(s);
        return "391".equals(partner) || "373".equals(partner);
    }

    /**
     * The reference of a payment whose demand the screen did not fetch through the aggregator:
     * L&T Microfinance's employee inputs, or the Avenue agency's fetched bill. Null when neither.
     */
    static JsonObject fetchedRef(StandInServer s, StandInServer.Request r) {
        data(s);
        JsonObject body = r.json();
        if (body.has("lAndtTMicroFinance") && body.get("lAndtTMicroFinance").isJsonObject()) {
            JsonArray inputs = body.getAsJsonObject("lAndtTMicroFinance").getAsJsonArray("inputs");
            if (inputs == null || inputs.size() == 0) return null;
            return StandInServer.obj("providerId", "275:" + inputs.get(0).getAsJsonObject().get("value").getAsString());
        }
        for (String k : new String[]{"checkAvailabilityDecryptedResponse:agreementNumber", "bajajAgentResponseDataModel:agentId"}) {
            String[] f = k.split(":");
            if (body.has(f[0]) && body.get(f[0]).isJsonObject() && body.getAsJsonObject(f[0]).has(f[1])) {
                return StandInServer.obj("providerId", "442:" + body.getAsJsonObject(f[0]).get(f[1]).getAsString());
            }
        }
        if (body.has("bajajAgentResponse") && body.get("bajajAgentResponse").isJsonObject()) {
            JsonElement id = body.getAsJsonObject("bajajAgentResponse").get("requestId");
            return id == null ? null : StandInServer.obj("providerId", id.getAsString());
        }
        return null;
    }

    // ---- Bajaj Finance (corporate 442) ----

    /** BajajAgentReqModel {agentId} -> {data: BajajAgentResponseDataModel}. */
    StandInServer.Reply bajajAgent(StandInServer.Request r) {
        if (session(server, r) == null) return CmsFamily.invalidSession();
        JsonObject d = demandOf(server, "442", "AgentId", r.str("agentId"));
        if (d == null) return CmsPartnersFamily.refused("No agent found for " + r.str("agentId"));
        return CmsPartnersFamily.ok("Success", StandInServer.obj("agentId", d.get("value").getAsString(), "agencyId", d.get("value").getAsString(),
                "agencyName", d.get("customerName").getAsString(), "errorCode", "0", "errorDescription", "Success"));
    }

    /** CheckAvailabilityReqModel {agreementNumber} -> {data: CheckAvailabilityDecryptedResponse} with the overdue amount. */
    StandInServer.Reply bajajAvailability(StandInServer.Request r) {
        if (session(server, r) == null) return CmsFamily.invalidSession();
        JsonObject d = demandOf(server, "442", "AgreementNumber", r.str("agreementNumber"));
        if (d == null) return CmsPartnersFamily.refused("No loan found for " + r.str("agreementNumber"));
        BigDecimal due = CmsPartnersFamily.outstanding(d);
        if (due.signum() <= 0) return CmsPartnersFamily.refused("No amount is overdue for " + d.get("value").getAsString());
        return CmsPartnersFamily.ok("Success", StandInServer.obj("agreementNumber", d.get("value").getAsString(),
                "customerName", d.get("customerName").getAsString(), "mobileNumber", d.get("mobileNumber").getAsString(),
                "overdueAmount", due.doubleValue()));
    }

    /** PayworldCustomerDataRequestModel of 391 / 373 -> the partner's demand reply. */
    static StandInServer.Reply demand(StandInServer s, StandInServer.Request r) {
        if (session(s, r) == null) return CmsFamily.invalidSession();
        JsonArray attributes = r.list("payworldAttributeDataList");
        if (attributes.size() == 0) return CmsPartnersFamily.refused("Enter the search value");
        JsonObject a = attributes.get(0).getAsJsonObject();
        String partner = r.str("partnerCode");
        JsonObject d = demandOf(s, partner, a.get("key").getAsString(), a.get("value").getAsString());
        if (d == null) return CmsPartnersFamily.refused("No dues found for " + a.get("value").getAsString());
        BigDecimal due = CmsPartnersFamily.outstanding(d);
        if (due.signum() <= 0) return CmsPartnersFamily.refused("No amount is due for " + d.get("value").getAsString());
        String providerId = partner + ":" + d.get("value").getAsString();
        String name = d.get("customerName").getAsString();
        if ("373".equals(partner)) {
            return CmsPartnersFamily.ok("Success", StandInServer.obj("responseCode", 0, "responseMessage", "Success",
                    "result", StandInServer.obj("providerId", providerId, "valid", "Y", "errorCode", 0, "errorMessage", "",
                            "consumerData", StandInServer.obj("agreementNo", d.get("value").getAsString(), "customerName", name,
                                    "recommendedAmtToPay", due.doubleValue()), "convenienceCharge", "0")));
        }
        String type = r.str("paymentType").isEmpty() ? "overdue" : r.str("paymentType");
        if (!"overdue".equals(type)) return CmsPartnersFamily.refused("Payment type " + type + " is not offered for this loan");
        JsonObject consumer = new JsonObject();
        consumer.addProperty("Customer Name", name);
        consumer.addProperty("Loan Number", d.get("value").getAsString());
        consumer.addProperty("Total Overdue", StandInServer.amount(due));
        JsonObject billInfo = StandInServer.obj("customerName", name, "agreementNumber", d.get("value").getAsString(),
                "totalOverdue", StandInServer.amount(due), "EMI", StandInServer.amount(due), "minValue", "1", "maxValue", StandInServer.amount(due),
                "transactionAllowed", "Y", "flexiFlag", "Y");
        return CmsPartnersFamily.ok("Success", StandInServer.obj("providerId", providerId, "Valid", "Y", "ErrorCode", 0, "ErrorMessage", "",
                "ConsumerData", consumer, "ConvenienceCharge", "0", "paymentType", type, "minAmt", 1.0, "maxAmt", due.doubleValue(),
                "DirectData", StandInServer.obj("BillAmount", due.intValue(), "ConsumerName", name, "CustomerId", d.get("value").getAsString(),
                        "PartialPayment", "Y", "ProviderRefNo", providerId, "BillInfo", billInfo)));
    }

    // ---- Bajaj Finance agents on the bill-payment biller (corporate 1230) ----

    /** GET biller data -> {data: BbpsBillerInfoModel} with the biller's input fields. */
    StandInServer.Reply avenueBiller(StandInServer.Request r) {
        if (session(server, r) == null) return CmsFamily.invalidSession();
        return CmsPartnersFamily.ok("Success", data(server).get("avenueBiller").deepCopy());
    }

    /** BbpsFetchBillRequestModelM {billerId, customerInfo.customerMobile, billerInputParams[{name, value}]} -> {data: BbpsFetchBillResModelM}. */
    StandInServer.Reply avenueFetchBill(StandInServer.Request r) {
        if (session(server, r) == null) return CmsFamily.invalidSession();
        if (!AVENUE.equals(r.str("billerId"))) return CmsPartnersFamily.refused("Unknown biller " + r.str("billerId"));
        JsonObject customer = r.json().has("customerInfo") ? r.json().getAsJsonObject("customerInfo") : new JsonObject();
        String mobile = customer.has("customerMobile") ? customer.get("customerMobile").getAsString() : "";
        if (!mobile.matches("[6-9]\\d{9}")) return CmsPartnersFamily.refused("Customer mobile number is required");
        String code = "";
        for (JsonElement e : r.list("billerInputParams")) {
            JsonObject p = e.getAsJsonObject();
            if ("Agency Code".equals(p.has("name") ? p.get("name").getAsString() : "") && p.has("value")) code = p.get("value").getAsString();
        }
        JsonObject d = demandOf(server, AVENUE, "Agency Code", code);
        if (d == null) return CmsPartnersFamily.refused("No agency found for code " + code);
        BigDecimal due = CmsPartnersFamily.outstanding(d);
        if (due.signum() <= 0) return CmsPartnersFamily.refused("No amount is due for agency " + code);
        return CmsPartnersFamily.ok("Success", StandInServer.obj("requestId", AVENUE + ":" + d.get("value").getAsString(), "responseCode", "000",
                "billAmount", due.doubleValue(), "customerName", d.get("customerName").getAsString(), "billerId", AVENUE,
                "customerMobile", mobile, "minAmount", 1.0, "maxAmount", due.doubleValue()));
    }

    // ---- collections (the shared "collections" list, as CmsPartnersFamily keeps them) ----

    static String corporateName(StandInServer s, int id) {
        JsonElement list = s.state().family("cms").get("corporates");
        if (list == null) list = JsonParser.parseString(CmsFamily.DEFAULTS).getAsJsonObject().get("corporates");
        for (JsonElement e : list.getAsJsonArray()) {
            if (e.getAsJsonObject().get("superMerchantId").getAsInt() == id) return e.getAsJsonObject().get("superMerchantName").getAsString();
        }
        return "Corporate " + id;
    }

    /** Opens a pending collection of the session's correspondent (with an OTP to the depositor when asked). */
    JsonObject open(JsonObject session, int corporateId, String code, String name, BigDecimal amount, String mobile, boolean otp) {
        String kCode = session.get("merchantId").getAsString();
        JsonObject c = StandInServer.obj("fingpayTransactionId", "CMS" + server.state().nextId(), "kCode", kCode, "corporateId", corporateId,
                "corporateName", corporateName(server, corporateId), "agencyCode", code, "agencyName", name, "mobileNumber", mobile,
                "amount", StandInServer.amount(amount), "status", "Pending", "source", "mobile", "created", State.now());
        data(server).getAsJsonArray("collections").add(c);
        if (otp) server.state().newOtp("CMS", c.get("fingpayTransactionId").getAsString());
        return c;
    }

    /** The refusal of a drop's common fields (amount, depositor mobile unless null, place, correspondent, balance), or null. */
    String refusal(JsonObject session, BigDecimal amount, String mobile, StandInServer.Request r) {
        if (amount.signum() <= 0) return "Amount must be more than zero";
        if (mobile != null && !mobile.matches("[6-9]\\d{9}")) return "Mobile number must have 10 digits";
        if (r.money("bcLatitude").signum() == 0 || r.money("bcLongitude").signum() == 0) return "Location is required";
        String kCode = session.get("merchantId").getAsString();
        if (!kCode.equalsIgnoreCase(r.str("bcLoginId"))) return "BC login id does not match the session";
        if (server.state().user(kCode).balance.compareTo(amount) < 0) return "Insufficient balance";
        return null;
    }

    /** Settles a pending collection with its OTP: the correspondent's balance pays it; data = PaymentResponseModel. */
    StandInServer.Reply settle(JsonObject session, JsonObject c, String otp) {
        if (c == null || !c.get("kCode").getAsString().equals(session.get("merchantId").getAsString())) return CmsPartnersFamily.refused("Unknown transaction");
        if (!"Pending".equals(c.get("status").getAsString())) return CmsPartnersFamily.refused("Transaction already " + c.get("status").getAsString());
        if (!server.state().takeOtp("CMS", c.get("fingpayTransactionId").getAsString(), otp)) return CmsPartnersFamily.refused("Invalid OTP");
        return pay(c);
    }

    /** Pays the pending collection c from the correspondent's balance; data = PaymentResponseModel. */
    StandInServer.Reply pay(JsonObject c) {
        String txnId = c.get("fingpayTransactionId").getAsString();
        State.User u = server.state().user(c.get("kCode").getAsString());
        BigDecimal amount = new BigDecimal(c.get("amount").getAsString());
        if (server.state().post(u, "CMS", "CMS collection " + c.get("corporateName").getAsString() + " " + c.get("agencyCode").getAsString(),
                amount.negate(), txnId) == null) {
            c.addProperty("status", "Failed");
            return CmsPartnersFamily.refused("Insufficient balance");
        }
        c.addProperty("status", "Success");
        duesPaid(server, c);
        String stamp = new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date());
        c.addProperty("transactionTimestamp", stamp);
        return CmsPartnersFamily.ok("Payment successful", StandInServer.obj("fingpayTransactionId", txnId, "merchantTxnId", txnId,
                "dropAmount", amount.doubleValue(), "bcLoginId", u.kCode, "agentLoginId", c.get("agencyCode").getAsString(),
                "agentLoginName", c.get("agencyName").getAsString(), "customerName", c.get("agencyName").getAsString(),
                "superMerchantName", c.get("corporateName").getAsString(), "superMerchantId", c.get("corporateId").getAsInt(),
                "transactionTimestamp", stamp, "statusCode", "00"));
    }

    static JsonObject collection(StandInServer s, String txnId) {
        for (JsonElement e : data(s).getAsJsonArray("collections")) {
            if (e.getAsJsonObject().get("fingpayTransactionId").getAsString().equals(txnId)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- Svatantra (410): a group's customers by SFO code and group id; an agent's drop by token ----

    JsonObject svatantraGroupOf(String sfo, String groupId) {
        for (JsonElement e : data(server).getAsJsonArray("svatantraGroups")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("sfoCode").getAsString().equalsIgnoreCase(sfo) && g.get("groupId").getAsString().equalsIgnoreCase(groupId)) return g;
        }
        return null;
    }

    /** SvatantraCustomerRequest {SFOCode, GroupID} -> {data: [SvatantraDemandFetchResponseModel]} of the customers with dues. */
    StandInServer.Reply svatantraGroup(StandInServer.Request r) {
        if (session(server, r) == null) return CmsFamily.invalidSession();
        JsonObject g = svatantraGroupOf(r.str("SFOCode"), r.str("GroupID"));
        if (g == null) return CmsPartnersFamily.refused("No group " + r.str("GroupID") + " for SFO " + r.str("SFOCode"));
        JsonArray out = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("customers")) {
            JsonObject c = e.getAsJsonObject();
            BigDecimal due = CmsPartnersFamily.outstanding(c);
            if (due.signum() <= 0) continue;
            out.add(StandInServer.obj("primaryId", c.get("primaryId").getAsInt(), "CustName", c.get("custName").getAsString(),
                    "LoanAccountNumber", c.get("loanAccountNumber").getAsString(), "demandAmount", due.doubleValue(),
                    "GroupCode", g.get("groupCode").getAsInt(), "GroupName", g.get("groupName").getAsString(),
                    "BranchCode", g.get("branchCode").getAsInt(), "BranchName", g.get("branchName").getAsString(),
                    "CenterId", g.get("centerId").getAsInt(), "CenterName", g.get("centerName").getAsString(),
                    "SFOName", g.get("sfoName").getAsString(), "Status", "Due"));
        }
        if (out.size() == 0) return CmsPartnersFamily.refused("No dues for group " + r.str("GroupID"));
        return CmsPartnersFamily.ok("Success", out);
    }

    JsonObject svatantraToken(String number) {
        for (JsonElement e : data(server).getAsJsonArray("svatantraTokens")) {
            if (e.getAsJsonObject().get("tokenNumber").getAsString().equalsIgnoreCase(number)) return e.getAsJsonObject();
        }
        return null;
    }

    /** SvatantraAgentReqModel {tokenNumber} -> {data: SvatantraAgentRespModel {amount, userId, userName}}. */
    StandInServer.Reply svatantraToken(StandInServer.Request r) {
        if (session(server, r) == null) return CmsFamily.invalidSession();
        JsonObject t = svatantraToken(r.str("tokenNumber"));
        if (t == null) return CmsPartnersFamily.refused("No token " + r.str("tokenNumber"));
        if (!"Pending".equals(t.get("status").getAsString())) return CmsPartnersFamily.refused("Token " + r.str("tokenNumber") + " is already collected");
        return CmsPartnersFamily.ok("Success", StandInServer.obj("amount", t.get("amount").getAsDouble(), "userId", t.get("userId").getAsString(),
                "userName", t.get("userName").getAsString()));
    }

    /** SvatantraAgentDropReqModel -> the token's whole amount opened as a collection; data = the request with fingpayTransactionId. */
    StandInServer.Reply svatantraAgentInitiate(StandInServer.Request r) {
        JsonObject session = session(server, r);
        if (session == null) return CmsFamily.invalidSession();
        JsonObject t = svatantraToken(r.str("tokenNumber"));
        if (t == null || !"Pending".equals(t.get("status").getAsString())) return CmsPartnersFamily.refused("No pending token " + r.str("tokenNumber"));
        BigDecimal amount = r.money("amount");
        if (amount.compareTo(new BigDecimal(t.get("amount").getAsString())) != 0) return CmsPartnersFamily.refused("Amount does not match the token");
        String refused = refusal(session, amount, r.str("mobileNumber"), r);
        if (refused != null) return CmsPartnersFamily.refused(refused);
        JsonObject c = open(session, 410, t.get("userId").getAsString(), t.get("userName").getAsString(), amount, r.str("mobileNumber"), true);
        c.addProperty("svatantraToken", t.get("tokenNumber").getAsString());
        JsonObject echo = r.json().deepCopy();
        echo.addProperty("fingpayTransactionId", c.get("fingpayTransactionId").getAsString());
        JsonArray loans = new JsonArray();
        loans.add(StandInServer.obj("primaryId", t.get("primaryId").getAsInt(), "paidAmount", amount.doubleValue(), "userName", t.get("userName").getAsString()));
        echo.add("customerLoanDataList", loans);
        return CmsPartnersFamily.ok("OTP sent to " + r.str("mobileNumber"), echo);
    }

    /** SvatantraPaymentRequestFromDeviceDataModel of a group -> the ticked customers' amounts opened as a collection. */
    StandInServer.Reply svatantraGroupInitiate(StandInServer.Request r) {
        JsonObject session = session(server, r);
        if (session == null) return CmsFamily.invalidSession();
        JsonObject g = null;
        for (JsonElement e : data(server).getAsJsonArray("svatantraGroups")) {
            if (e.getAsJsonObject().get("groupCode").getAsString().equals(r.str("groupCode"))) g = e.getAsJsonObject();
        }
        if (g == null) return CmsPartnersFamily.refused("Unknown group " + r.str("groupCode"));
        JsonArray asked = r.list("requestedCustomersData");
        if (asked.size() == 0) return CmsPartnersFamily.refused("Select at least one customer");
        BigDecimal total = BigDecimal.ZERO;
        JsonArray paid = new JsonArray();
        for (JsonElement e : asked) {
            JsonObject a = e.getAsJsonObject();
            JsonObject customer = null;
            for (JsonElement c : g.getAsJsonArray("customers")) {
                if (a.has("primaryId") && c.getAsJsonObject().get("primaryId").getAsInt() == a.get("primaryId").getAsInt()) customer = c.getAsJsonObject();
            }
            if (customer == null) return CmsPartnersFamily.refused("Unknown customer in group " + r.str("groupCode"));
            BigDecimal amount = a.has("CollectedAmount") ? a.get("CollectedAmount").getAsBigDecimal() : BigDecimal.ZERO;
            if (amount.signum() <= 0 || amount.compareTo(CmsPartnersFamily.outstanding(customer)) > 0) {
                return CmsPartnersFamily.refused("Amount for " + customer.get("custName").getAsString() + " must be between 1 and the amount due");
            }
            total = total.add(amount);
            paid.add(StandInServer.obj("primaryId", customer.get("primaryId").getAsInt(), "amount", StandInServer.amount(amount)));
        }
        if (total.compareTo(r.money("dropAmount")) != 0) return CmsPartnersFamily.refused("Drop amount does not match the customers' amounts");
        String refused = refusal(session, total, r.str("mobileNumber"), r);
        if (refused != null) return CmsPartnersFamily.refused(refused);
        JsonObject c = open(session, 410, g.get("groupCode").getAsString(), g.get("groupName").getAsString(), total, r.str("mobileNumber"), true);
        c.add("svatantraPaid", paid);
        JsonObject echo = r.json().deepCopy();
        echo.addProperty("fingpayTransactionId", c.get("fingpayTransactionId").getAsString());
        return CmsPartnersFamily.ok("OTP sent to " + r.str("mobileNumber"), echo);
    }

    /** {fingpayTransactionId, otp} of a Svatantra collection -> settled; the token is closed or the customers' paid amounts go up. */
    StandInServer.Reply svatantraPostPayment(StandInServer.Request r) {
        JsonObject session = session(server, r);
        if (session == null) return CmsFamily.invalidSession();
        JsonObject c = collection(server, r.str("fingpayTransactionId"));
        StandInServer.Reply reply = settle(session, c, r.str("otp"));
        if (c == null || !"Success".equals(c.get("status").getAsString())) return reply;
        if (c.has("svatantraToken")) svatantraToken(c.get("svatantraToken").getAsString()).addProperty("status", "Collected");
        if (c.has("svatantraPaid")) {
            for (JsonElement e : c.getAsJsonArray("svatantraPaid")) {
                for (JsonElement g : data(server).getAsJsonArray("svatantraGroups")) {
                    for (JsonElement x : g.getAsJsonObject().getAsJsonArray("customers")) {
                        JsonObject customer = x.getAsJsonObject();
                        if (customer.get("primaryId").getAsInt() != e.getAsJsonObject().get("primaryId").getAsInt()) continue;
                        customer.addProperty("paid", StandInServer.amount(new BigDecimal(customer.get("paid").getAsString())
                                .add(new BigDecimal(e.getAsJsonObject().get("amount").getAsString()))));
                    }
                }
            }
        }
        return reply;
    }

    // ---- Samasta (326) customers: a deposit token, or the loans of a centre ----

    JsonObject samastaToken(String id) {
        for (JsonElement e : data(server).getAsJsonArray("samastaTokens")) {
            if (e.getAsJsonObject().get("tokenID").getAsString().equalsIgnoreCase(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** SamastaCustTokenCenterReqModel: loanFetchType 3 {tokenId} -> {data: SamastaTokenDemand}; 2 {branchId, centerId} -> {data: [SamastaCenterData]}. */
    StandInServer.Reply samastaCustomerData(StandInServer.Request r) {
        if (session(server, r) == null) return CmsFamily.invalidSession();
        if ("3".equals(r.str("loanFetchType"))) {
            JsonObject t = samastaToken(r.str("tokenId"));
            if (t == null) return CmsPartnersFamily.refused("No deposit token " + r.str("tokenId"));
            if (!"Pending".equals(t.get("status").getAsString())) return CmsPartnersFamily.refused("Token " + r.str("tokenId") + " is already deposited");
            return CmsPartnersFamily.ok("Success", StandInServer.obj("tokenID", t.get("tokenID").getAsString(), "ourBranchID", t.get("ourBranchID").getAsString(),
                    "depositAmount", t.get("depositAmount").getAsDouble(), "customerName", t.get("customerName").getAsString(),
                    "depositTokenStatus", "Pending", "status", "Success", "response", true, "responseMsg", "Token is valid", "errorCode", "0"));
        }
        if ("2".equals(r.str("loanFetchType"))) {
            for (JsonElement e : data(server).getAsJsonArray("samastaCentres")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.get("ourBranchId").getAsString().equalsIgnoreCase(r.str("branchId")) || !c.get("centerId").getAsString().equalsIgnoreCase(r.str("centerId"))) continue;
                JsonArray out = new JsonArray();
                for (JsonElement l : c.getAsJsonArray("loans")) {
                    if (new BigDecimal(l.getAsJsonObject().get("totalAmount").getAsString()).signum() <= 0) continue; // paid up
                    JsonObject loan = l.getAsJsonObject().deepCopy();
                    loan.addProperty("ourBranchId", c.get("ourBranchId").getAsString());
                    loan.addProperty("centerId", c.get("centerId").getAsString());
                    loan.addProperty("paidAmount", 0.0);
                    out.add(loan);
                }
                if (out.size() == 0) return CmsPartnersFamily.refused("No dues for centre " + r.str("centerId"));
                return CmsPartnersFamily.ok("Success", out);
            }
            return CmsPartnersFamily.refused("No centre " + r.str("centerId") + " in branch " + r.str("branchId"));
        }
        return CmsPartnersFamily.refused("Unknown loan fetch type " + r.str("loanFetchType"));
    }

    /** SamastaPaymentReqModel with samastaTokenDemand -> the token's deposit opened as a collection (a centre's, isCenter 1, below); message = the transaction id. */
    StandInServer.Reply samastaTokenInitiate(StandInServer.Request r) {
        JsonObject session = session(server, r);
        if (session == null) return CmsFamily.invalidSession();
        if ("1".equals(r.str("isCenter"))) return samastaCentreInitiate(session, r);
        JsonObject demand = r.json().has("samastaTokenDemand") && r.json().get("samastaTokenDemand").isJsonObject()
                ? r.json().getAsJsonObject("samastaTokenDemand") : new JsonObject();
        JsonObject t = demand.has("tokenID") ? samastaToken(demand.get("tokenID").getAsString()) : null;
        if (t == null || !"Pending".equals(t.get("status").getAsString())) return CmsPartnersFamily.refused("Fetch a pending deposit token first");
        BigDecimal amount = r.money("amount");
        if (amount.compareTo(new BigDecimal(t.get("depositAmount").getAsString())) != 0) return CmsPartnersFamily.refused("Amount does not match the token");
        String refused = refusal(session, amount, r.str("mobileNumber"), r);
        if (refused != null) return CmsPartnersFamily.refused(refused);
        String name = demand.has("customerName") && !demand.get("customerName").getAsString().isEmpty()
                ? demand.get("customerName").getAsString() : t.get("customerName").getAsString();
        JsonObject c = open(session, 326, t.get("tokenID").getAsString(), name, amount, r.str("mobileNumber"), true);
        c.addProperty("samastaToken", t.get("tokenID").getAsString());
        return CmsPartnersFamily.ok(c.get("fingpayTransactionId").getAsString(), null);
    }

    /** The loan accountId of the centre centerId in branch ourBranchId, or null. */
    static JsonObject samastaLoan(StandInServer s, String ourBranchId, String centerId, String accountId) {
        for (JsonElement e : data(s).getAsJsonArray("samastaCentres")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("ourBranchId").getAsString().equalsIgnoreCase(ourBranchId) || !c.get("centerId").getAsString().equalsIgnoreCase(centerId)) continue;
            for (JsonElement l : c.getAsJsonArray("loans")) {
                if (l.getAsJsonObject().get("accountId").getAsString().equalsIgnoreCase(accountId)) return l.getAsJsonObject();
            }
        }
        return null;
    }

    /** SamastaPaymentReqModel of a centre {samastaCenterDemand [{ourBranchId, centerId, accountId, paidAmount}], amount = their sum} -> one collection; message = the transaction id. */
    StandInServer.Reply samastaCentreInitiate(JsonObject session, StandInServer.Request r) {
        JsonArray asked = r.list("samastaCenterDemand");
        if (asked.size() == 0) return CmsPartnersFamily.refused("Select at least one loan");
        BigDecimal total = BigDecimal.ZERO;
        JsonArray paid = new JsonArray();
        for (JsonElement e : asked) {
            JsonObject a = e.getAsJsonObject();
            String branch = a.has("ourBranchId") ? a.get("ourBranchId").getAsString() : "", centre = a.has("centerId") ? a.get("centerId").getAsString() : "",
                    account = a.has("accountId") ? a.get("accountId").getAsString() : "";
            JsonObject loan = samastaLoan(server, branch, centre, account);
            if (loan == null) return CmsPartnersFamily.refused("No loan " + account + " in centre " + centre);
            BigDecimal amount = a.has("paidAmount") ? a.get("paidAmount").getAsBigDecimal() : BigDecimal.ZERO;
            if (amount.signum() <= 0 || amount.compareTo(new BigDecimal(loan.get("totalAmount").getAsString())) > 0) {
                return CmsPartnersFamily.refused("Amount for " + loan.get("name").getAsString() + " must be between 1 and the amount due");
            }
            total = total.add(amount);
            paid.add(StandInServer.obj("ourBranchId", branch, "centerId", centre, "accountId", account, "amount", StandInServer.amount(amount)));
        }
        if (total.compareTo(r.money("amount")) != 0) return CmsPartnersFamily.refused("Amount does not match the loans' amounts");
        String refused = refusal(session, total, r.str("mobileNumber"), r);
        if (refused != null) return CmsPartnersFamily.refused(refused);
        String centre = paid.get(0).getAsJsonObject().get("centerId").getAsString();
        JsonObject c = open(session, 326, centre, "Centre " + centre, total, r.str("mobileNumber"), true);
        c.add("samastaLoans", paid);
        return CmsPartnersFamily.ok(c.get("fingpayTransactionId").getAsString(), null);
    }

    // ---- members of Satya (20), Midland (771) and Dvara (720): dues by member id ----

    static JsonObject memberOf(StandInServer s, String corporateId, String id) {
        JsonElement list = data(s).getAsJsonObject("members").get(corporateId);
        if (list == null) return null;
        for (JsonElement e : list.getAsJsonArray()) {
            if (e.getAsJsonObject().get("loanAccountNo").getAsString().equalsIgnoreCase(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** MahindraReqModel with customerFlag 1 {sapCode = the member id, corporateSuperMerchantId} -> {data: SamastaDemandData} with the member's dues. */
    static StandInServer.Reply member(StandInServer s, StandInServer.Request r) {
        JsonObject m = memberOf(s, r.str("corporateSuperMerchantId"), r.str("sapCode"));
        if (m == null) return CmsPartnersFamily.refused("No member found for id " + r.str("sapCode"));
        BigDecimal due = CmsPartnersFamily.outstanding(m);
        if (due.signum() <= 0) return CmsPartnersFamily.refused("No amount is due for member " + m.get("loanAccountNo").getAsString());
        return CmsPartnersFamily.ok("Success", StandInServer.obj("loanAccountNo", m.get("loanAccountNo").getAsString(),
                "customerName", m.get("customerName").getAsString(), "groupName", m.get("groupName").getAsString(),
                "branchName", m.get("branchName").getAsString(), "totalDemandAmount", due.doubleValue(),
                "paidAmount", new BigDecimal(m.get("paid").getAsString()).doubleValue(), "activeFlag", 1));
    }

    /** SamastaPaymentReqModel of a member {agencyCode = the member id, corporateSuperMerchantId, amount up to the dues, mobileNumber, place} -> a pending collection, OTP to the depositor; message = the transaction id. */
    StandInServer.Reply memberInitiate(StandInServer.Request r) {
        JsonObject session = session(server, r);
        if (session == null) return CmsFamily.invalidSession();
        JsonObject m = memberOf(server, r.str("corporateSuperMerchantId"), r.str("agencyCode"));
        if (m == null) return CmsPartnersFamily.refused("No member found for id " + r.str("agencyCode"));
        BigDecimal amount = r.money("amount"), due = CmsPartnersFamily.outstanding(m);
        String refused = refusal(session, amount, r.str("mobileNumber"), r);
        if (refused != null) return CmsPartnersFamily.refused(refused);
        if (amount.compareTo(due) > 0) return CmsPartnersFamily.refused("Amount is more than the member's dues of Rs." + StandInServer.amount(due));
        JsonObject c = open(session, Integer.parseInt(r.str("corporateSuperMerchantId")), m.get("loanAccountNo").getAsString(),
                m.get("customerName").getAsString(), amount, r.str("mobileNumber"), true);
        c.addProperty("member", r.str("corporateSuperMerchantId"));
        return CmsPartnersFamily.ok(c.get("fingpayTransactionId").getAsString(), null);
    }

    /** Once collection c is paid: the member's dues, or each paid loan's due in a Samasta centre, go down by it. */
    static void duesPaid(StandInServer s, JsonObject c) {
        if (c.has("member")) {
            JsonObject m = memberOf(s, c.get("member").getAsString(), c.get("agencyCode").getAsString());
            m.addProperty("paid", StandInServer.amount(new BigDecimal(m.get("paid").getAsString()).add(new BigDecimal(c.get("amount").getAsString()))));
        }
        if (c.has("samastaLoans")) {
            for (JsonElement e : c.getAsJsonArray("samastaLoans")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject loan = samastaLoan(s, p.get("ourBranchId").getAsString(), p.get("centerId").getAsString(), p.get("accountId").getAsString());
                loan.addProperty("totalAmount", StandInServer.amount(new BigDecimal(loan.get("totalAmount").getAsString()).subtract(new BigDecimal(p.get("amount").getAsString()))));
            }
        }
    }

    /** {fingpayTransactionId, otp} of a customer cash drop -> settled; a Samasta token is closed. */
    StandInServer.Reply customerPostPayment(StandInServer.Request r) {
        JsonObject session = session(server, r);
        if (session == null) return CmsFamily.invalidSession();
        JsonObject c = collection(server, r.str("fingpayTransactionId"));
        StandInServer.Reply reply = settle(session, c, r.str("otp"));
        if (c != null && c.has("samastaToken") && "Success".equals(c.get("status").getAsString())) {
            samastaToken(c.get("samastaToken").getAsString()).addProperty("status", "Deposited");
        }
        return reply;
    }

    // ---- Confidence Petroleum (1066), Asianet's ICICI post (948): the pickup QR names a stop and its notes; the drop is confirmed without an OTP ----

    JsonObject confidenceStop(String stopId) {
        for (JsonElement e : data(server).getAsJsonArray("confidenceStops")) {
            if (e.getAsJsonObject().get("stopID").getAsString().equalsIgnoreCase(stopId)) return e.getAsJsonObject();
        }
        return null;
    }

    static final int[] NOTES = {2000, 500, 200, 100, 50, 20, 10};

    /** IciciQrPostModel {qrInfo, bcLoginId, imei, bcLatitude, bcLongitude} -> the stop's pickup opened; data = the model with fingPayTransactionId, statusId, clientName. */
    StandInServer.Reply confidenceScan(StandInServer.Request r) {
        JsonObject session = session(server, r);
        if (session == null) return CmsFamily.invalidSession();
        if (r.str("imei").isEmpty()) return CmsPartnersFamily.refused("Device IMEI is required");
        JsonObject qr = r.json().has("qrInfo") && r.json().get("qrInfo").isJsonObject() ? r.json().getAsJsonObject("qrInfo") : new JsonObject();
        JsonObject stop = qr.has("stopID") ? confidenceStop(qr.get("stopID").getAsString()) : null;
        if (stop == null) return CmsPartnersFamily.refused("QR code is not a pickup of this corporate");
        if (!"Pending".equals(stop.get("status").getAsString())) return CmsPartnersFamily.refused("This pickup has already been collected");
        BigDecimal total = qr.has("totalAmount") ? qr.get("totalAmount").getAsBigDecimal() : BigDecimal.ZERO;
        BigDecimal notes = qr.has("denominationsCoins") ? qr.get("denominationsCoins").getAsBigDecimal() : BigDecimal.ZERO;
        for (int n : NOTES) {
            if (qr.has("denominations" + n)) notes = notes.add(BigDecimal.valueOf(n).multiply(qr.get("denominations" + n).getAsBigDecimal()));
        }
        if (total.compareTo(new BigDecimal(stop.get("totalAmount").getAsString())) != 0 || notes.compareTo(total) != 0) {
            return CmsPartnersFamily.refused("Amount does not match the pickup");
        }
        String refused = refusal(session, total, null, r); // the depositor's mobile comes with the confirmation
        if (refused != null) return CmsPartnersFamily.refused(refused);
        JsonObject c = open(session, stop.get("superMerchantId").getAsInt(), stop.get("stopID").getAsString(), stop.get("clientName").getAsString(), total, "", false);
        c.addProperty("confidenceStop", stop.get("stopID").getAsString());
        int statusId = (int) server.state().nextId();
        c.addProperty("statusId", statusId);
        JsonObject echo = r.json().deepCopy();
        echo.addProperty("fingPayTransactionId", c.get("fingpayTransactionId").getAsString());
        echo.addProperty("statusId", statusId);
        echo.addProperty("clientName", stop.get("clientName").getAsString());
        return CmsPartnersFamily.ok("Success", echo);
    }

    /** IciciQrPostModel {fingPayTransactionId, statusId, mobileNumber} -> the pickup is paid; data = PaymentResponseModel. */
    StandInServer.Reply confidenceConfirm(StandInServer.Request r) {
        JsonObject session = session(server, r);
        if (session == null) return CmsFamily.invalidSession();
        JsonObject c = collection(server, r.str("fingPayTransactionId"));
        if (c == null || !c.has("confidenceStop") || !c.get("kCode").getAsString().equals(session.get("merchantId").getAsString())
                || !c.get("statusId").getAsString().equals(r.str("statusId"))) return CmsPartnersFamily.refused("Unknown transaction");
        if (!"Pending".equals(c.get("status").getAsString())) return CmsPartnersFamily.refused("Transaction already " + c.get("status").getAsString());
        if (!r.str("mobileNumber").matches("[6-9]\\d{9}")) return CmsPartnersFamily.refused("Mobile number must have 10 digits");
        c.addProperty("mobileNumber", r.str("mobileNumber"));
        StandInServer.Reply reply = pay(c);
        if ("Success".equals(c.get("status").getAsString())) confidenceStop(c.get("confidenceStop").getAsString()).addProperty("status", "Collected");
        return reply;
    }

    /**
     * The notes' photos of a confirmed Confidence Petroleum pickup (IciciImagesModel {statusId, images}),
     * accepted once; null when the status id is not such a pickup (CmsPartnersFamily's own rule then).
     */
    static StandInServer.Reply photos(StandInServer s, StandInServer.Request r) {
        JsonObject c = null;
        for (JsonElement e : data(s).getAsJsonArray("collections")) {
            JsonObject x = e.getAsJsonObject();
            if (x.has("confidenceStop") && x.get("statusId").getAsString().equals(r.str("statusId"))) c = x;
        }
        if (c == null) return null;
        if (!"Success".equals(c.get("status").getAsString()) || c.has("photos")) return CmsPartnersFamily.refused("No confirmed pickup waiting for photos");
        JsonArray images = r.list("images");
        if (images.size() == 0 || images.size() > 3) return CmsPartnersFamily.refused("Attach one to three photos of the notes");
        for (JsonElement e : images) {
            byte[] b;
            try {
                b = java.util.Base64.getMimeDecoder().decode(e.getAsString());
            } catch (IllegalArgumentException bad) {
                b = new byte[0];
            }
            boolean jpeg = b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8, png = b.length > 4 && b[0] == (byte) 0x89 && b[1] == 'P';
            if (!jpeg && !png) return CmsPartnersFamily.refused("A photo is not a JPEG or PNG image");
        }
        c.addProperty("photos", images.size());
        s.log("CMS pickup " + c.get("confidenceStop").getAsString() + ": " + images.size() + " photo(s) of the notes");
        return CmsPartnersFamily.ok("Images uploaded", null);
    }
}
