// Stand-in for the payments backend, which can't be had here (README "Stand-ins"): the CMS collection service: customers' pickup requests, reference collections.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stands for the request side of the CMS service (routes under "/corp-api/fpcorporateservice/",
 * session as in {@link CmsFamily}): customers ask a correspondent (BC) to pick up cash; the BC
 * accepts or rejects each request (pending requests screen, confirmation screen from the push);
 * an accepted request is then collected by its reference id: validated, optionally counted by
 * denominations with an OTP to the customer, and paid. A paid request becomes a collection in the
 * shared CMS collections (family "cmsPartners"), so both histories show it, and the BC's balance
 * is debited (ledger service "CMS").
 * <p>
 * Request states: activeFlag 1 pending, 2 accepted, 3 rejected; "collected" once paid.
 * Data (family "cmsScreens"): requests. Seeded from seed.json "families.cmsScreens" when present,
 * otherwise from {@link #DEFAULTS}.
 */
public final class CmsScreensFamily implements Family {

    static final String BASE = CmsFamily.BASE;

    static final String DEFAULTS = "{\"requests\":["
            + request("REF5001", "AG1001", 1402, "Nisha Patel", "9876500101", "1200.00", "14-12-2026 15:00", "Please collect the EMI cash at the shop", "13-12-2026 10:15:00", 1, 0)
            + "," + request("REF5002", "AG1001", 1402, "Rahul Verma", "9876500102", "1800.00", "13-12-2026 12:00", "Cash ready for pickup", "12-12-2026 09:40:00", 2, 0)
            + "," + request("REF5003", "AG1001", 1402, "Asha Iyer", "9876500103", "2700.00", "13-12-2026 17:30", "Count the notes at pickup", "11-12-2026 18:05:00", 2, 1)
            + "," + request("REF5004", "DS2001", 1402, "Kabir Sethi", "9876500104", "900.00", "14-12-2026 11:00", "Pickup at the counter", "13-12-2026 08:00:00", 1, 0)
            + "]}";

    private static String request(String ref, String kCode, int corporateId, String name, String mobile, String amount,
                                  String appointment, String message, String requested, int activeFlag, int denominations) {
        return "{\"referenceId\":\"" + ref + "\",\"kCode\":\"" + kCode + "\",\"corporateId\":" + corporateId + ",\"name\":\"" + name
                + "\",\"mobileNumber\":\"" + mobile + "\",\"amount\":\"" + amount + "\",\"appointmentTime\":\"" + appointment
                + "\",\"message\":\"" + message + "\",\"requestedTimestamp\":\"" + requested + "\",\"activeFlag\":" + activeFlag
                + ",\"showDenominationsFlag\":" + denominations + ",\"collected\":false}";
    }

    private StandInServer server;

    @Override
    public void register(StandInServer s) {
        this.server = s;
        s.route(BASE + "api/uber/cms//bc/pending/requests", this::pending); // the module sends "cms//bc" as written
        s.route(BASE + "api/uber/cms/bc/confirmation", this::confirmation);
        s.route(BASE + "api/uber/cms/validate/request", this::validate);
        s.route(BASE + "api/uber/cms/add/denominations", this::addDenominations);
        s.route(BASE + "api/uber/cms/postPayment", this::postPayment);
    }

    // ---- data ----

    JsonObject data() {
        JsonObject f = server.state().family("cmsScreens");
        synchronized (server.state()) {
            if (!f.has("requests")) f.add("requests", JsonParser.parseString(DEFAULTS).getAsJsonObject().get("requests"));
        }
        return f;
    }

    /** The shared collections (family "cmsPartners"), seeded as CmsPartnersFamily seeds them. */
    JsonArray collections() {
        JsonObject f = server.state().family("cmsPartners");
        synchronized (server.state()) {
            if (!f.has("agents")) {
                JsonObject d = JsonParser.parseString(CmsPartnersFamily.DEFAULTS).getAsJsonObject();
                for (String k : d.keySet()) {
                    if (!f.has(k)) f.add(k, d.get(k));
                }
            }
        }
        return f.getAsJsonArray("collections");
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

    /** The request of this reference id that belongs to the session's BC, or null. */
    JsonObject request(JsonObject session, String referenceId) {
        for (JsonElement e : data().getAsJsonArray("requests")) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("referenceId").getAsString().equalsIgnoreCase(referenceId.trim())
                    && q.get("kCode").getAsString().equals(session.get("merchantId").getAsString())) return q;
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

    /** Why an accepted request cannot be collected now, or null when it can. */
    static String notCollectable(JsonObject q) {
        String ref = q.get("referenceId").getAsString();
        if (q.get("collected").getAsBoolean()) return "Request " + ref + " is already collected";
        int flag = q.get("activeFlag").getAsInt();
        if (flag == 1) return "Request " + ref + " is not accepted yet";
        if (flag == 3) return "Request " + ref + " was rejected";
        return null;
    }

    // ---- routes ----

    /** UberCmsBcPendingRequestsModel {bcSuperMerchantId, bcLoginId} -> {data: [UberCmsBcPedingReqResponseModel]}, newest first. */
    StandInServer.Reply pending(StandInServer.Request r) throws Exception {
        JsonObject session = session(r);
        if (session == null) return CmsFamily.invalidSession();
        if (!session.get("merchantId").getAsString().equalsIgnoreCase(r.str("bcLoginId"))) return CmsPartnersFamily.refused("BC login id does not match the session");
        if (!session.get("superMerchantId").getAsString().equals(r.str("bcSuperMerchantId"))) return CmsPartnersFamily.refused("Super merchant does not match the session");
        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
        List<JsonObject> open = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("requests")) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("kCode").getAsString().equals(session.get("merchantId").getAsString()) && !q.get("collected").getAsBoolean()) open.add(q);
        }
        open.sort((a, b) -> {
            try {
                return f.parse(b.get("requestedTimestamp").getAsString()).compareTo(f.parse(a.get("requestedTimestamp").getAsString()));
            } catch (java.text.ParseException x) {
                throw new IllegalStateException(x);
            }
        });
        JsonArray out = new JsonArray();
        for (JsonObject q : open) {
            out.add(StandInServer.obj("name", q.get("name").getAsString(), "appointmentTime", q.get("appointmentTime").getAsString(),
                    "amount", q.get("amount").getAsDouble(), "message", q.get("message").getAsString(),
                    "mobileNumber", q.get("mobileNumber").getAsString(), "requestedTimestamp", q.get("requestedTimestamp").getAsString(),
                    "activeFlag", q.get("activeFlag").getAsInt(), "referenceId", q.get("referenceId").getAsString()));
        }
        return CmsPartnersFamily.ok(out.size() == 0 ? "No pending requests" : "Success", out);
    }

    /**
     * UberCmsBcConfirmationRequestModel {referenceId, confirmationFlag 0 accept / 1 reject, confirmationRemarks}: a pending
     * request is accepted or rejected (a rejection needs remarks). With "otp" instead (UberCmsValidateOtpRequestModel, after
     * the denominations were added) the OTP the customer received completes the collection.
     */
    StandInServer.Reply confirmation(StandInServer.Request r) {
        JsonObject session = session(r);
        if (session == null) return CmsFamily.invalidSession();
        if (r.str("referenceId").trim().isEmpty()) return CmsPartnersFamily.refused("Reference id is required");
        JsonObject q = request(session, r.str("referenceId"));
        if (q == null) return CmsPartnersFamily.refused("Invalid reference id " + r.str("referenceId"));
        String ref = q.get("referenceId").getAsString();
        if (r.json().has("otp")) {
            if (!q.has("fingpayTransactionId") || !q.has("denominations")) return CmsPartnersFamily.refused("Add the denominations of " + ref + " first");
            if (!q.get("fingpayTransactionId").getAsString().equals(r.str("fingpayTransactionId"))) return CmsPartnersFamily.refused("Transaction does not match the request");
            String why = notCollectable(q);
            if (why != null) return CmsPartnersFamily.refused(why);
            if (!server.state().takeOtp("CMS", q.get("fingpayTransactionId").getAsString(), r.str("otp"))) return CmsPartnersFamily.refused("Invalid OTP");
            JsonObject paid = collect(q);
            return paid == null ? CmsPartnersFamily.refused("Insufficient balance")
                    : CmsPartnersFamily.ok("Collection of Rs." + StandInServer.amount(new BigDecimal(q.get("amount").getAsString())) + " for " + ref + " successful", null);
        }
        if (q.get("collected").getAsBoolean()) return CmsPartnersFamily.refused("Request " + ref + " is already collected");
        int flag = q.get("activeFlag").getAsInt();
        if (flag != 1) return CmsPartnersFamily.refused("Request " + ref + " is already " + (flag == 2 ? "accepted" : "rejected"));
        String confirm = r.str("confirmationFlag");
        if ("0".equals(confirm)) {
            q.addProperty("activeFlag", 2);
            return CmsPartnersFamily.ok("Request " + ref + " accepted", null);
        }
        if (!"1".equals(confirm)) return CmsPartnersFamily.refused("Confirmation flag must be 0 (accept) or 1 (reject)");
        if (r.str("confirmationRemarks").trim().isEmpty()) return CmsPartnersFamily.refused("Remarks are required to reject a request");
        q.addProperty("activeFlag", 3);
        q.addProperty("remarks", r.str("confirmationRemarks").trim());
        return CmsPartnersFamily.ok("Request " + ref + " rejected", null);
    }

    /** ReferenceModel {referenceId, bcLoginId, bcLatitude, bcLongitude} -> {data: UberCmsValidateResponseModel} of an accepted request. */
    StandInServer.Reply validate(StandInServer.Request r) {
        JsonObject session = session(r);
        if (session == null) return CmsFamily.invalidSession();
        if (!session.get("merchantId").getAsString().equalsIgnoreCase(r.str("bcLoginId"))) return CmsPartnersFamily.refused("BC login id does not match the session");
        if (r.money("bcLatitude").signum() == 0 || r.money("bcLongitude").signum() == 0) return CmsPartnersFamily.refused("Location is required");
        JsonObject q = request(session, r.str("referenceId"));
        if (q == null) return CmsPartnersFamily.refused("Invalid reference id " + r.str("referenceId").trim());
        String why = notCollectable(q);
        if (why != null) return CmsPartnersFamily.refused(why);
        if (!q.has("fingpayTransactionId")) q.addProperty("fingpayTransactionId", "CMS" + server.state().nextId());
        return CmsPartnersFamily.ok("Success", StandInServer.obj("fingPayTransactionId", q.get("fingpayTransactionId").getAsString(),
                "name", q.get("name").getAsString(), "dropAmount", q.get("amount").getAsDouble(), "referenceId", q.get("referenceId").getAsString(),
                "showDenominationsFlag", q.get("showDenominationsFlag").getAsInt(), "mobileNumber", q.get("mobileNumber").getAsString()));
    }

    /** ReferenceConfirmationReqModel {fingpayTransactionId, referenceId, denominations, fakeNotesdenominations, mobileNumber}: the notes must add up; OTP to the customer; fake notes kept with the request. */
    StandInServer.Reply addDenominations(StandInServer.Request r) {
        JsonObject session = session(r);
        if (session == null) return CmsFamily.invalidSession();
        JsonObject q = request(session, r.str("referenceId"));
        if (q == null) return CmsPartnersFamily.refused("Invalid reference id " + r.str("referenceId"));
        String why = notCollectable(q);
        if (why != null) return CmsPartnersFamily.refused(why);
        if (!q.has("fingpayTransactionId") || !q.get("fingpayTransactionId").getAsString().equals(r.str("fingpayTransactionId"))) {
            return CmsPartnersFamily.refused("Validate the reference id first");
        }
        if (!r.str("mobileNumber").matches("\\d{10}")) return CmsPartnersFamily.refused("Mobile number must have 10 digits");
        JsonElement notes = r.json().get("denominations");
        BigDecimal counted = BigDecimal.ZERO;
        if (notes != null && notes.isJsonObject()) {
            for (int value : new int[]{2000, 1000, 500, 200, 100, 50, 20, 10, 5, 2, 1}) {
                JsonElement n = notes.getAsJsonObject().get("denominations" + value);
                if (n != null && !n.isJsonNull()) counted = counted.add(BigDecimal.valueOf((long) value * n.getAsInt()));
            }
        }
        BigDecimal due = new BigDecimal(q.get("amount").getAsString());
        if (counted.compareTo(due) != 0) {
            return CmsPartnersFamily.refused("Notes add up to Rs." + StandInServer.amount(counted) + ", the request is for Rs." + StandInServer.amount(due));
        }
        q.add("denominations", notes.deepCopy());
        if (r.json().has("fakeNotesdenominations")) q.add("fakeNotesdenominations", r.json().get("fakeNotesdenominations").deepCopy());
        server.state().newOtp("CMS", q.get("fingpayTransactionId").getAsString());
        return CmsPartnersFamily.ok("OTP sent to " + r.str("mobileNumber"), null);
    }

    /** ReferenceConfirmationReqModel {fingpayTransactionId, referenceId} of a request without note count -> {data: PaymentResponseModel}. */
    StandInServer.Reply postPayment(StandInServer.Request r) {
        JsonObject session = session(r);
        if (session == null) return CmsFamily.invalidSession();
        JsonObject q = request(session, r.str("referenceId"));
        if (q == null) return CmsPartnersFamily.refused("Invalid reference id " + r.str("referenceId"));
        String why = notCollectable(q);
        if (why != null) return CmsPartnersFamily.refused(why);
        if (!q.has("fingpayTransactionId") || !q.get("fingpayTransactionId").getAsString().equals(r.str("fingpayTransactionId"))) {
            return CmsPartnersFamily.refused("Validate the reference id first");
        }
        if (q.get("showDenominationsFlag").getAsInt() == 1) return CmsPartnersFamily.refused("Request " + q.get("referenceId").getAsString() + " needs the notes counted");
        JsonObject paid = collect(q);
        return paid == null ? CmsPartnersFamily.refused("Insufficient balance") : CmsPartnersFamily.ok("Payment successful", paid);
    }

    /** Debits the BC, marks the request collected and records the collection; the receipt (PaymentResponseModel), or null when the balance is short. */
    JsonObject collect(JsonObject q) {
        State.User u = server.state().user(q.get("kCode").getAsString());
        String txnId = q.get("fingpayTransactionId").getAsString();
        BigDecimal amount = new BigDecimal(q.get("amount").getAsString());
        int corporateId = q.get("corporateId").getAsInt();
        String corporate = corporateName(corporateId), ref = q.get("referenceId").getAsString();
        if (server.state().post(u, "CMS", "CMS request " + corporate + " " + ref, amount.negate(), txnId) == null) return null;
        q.addProperty("collected", true);
        String stamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
        collections().add(StandInServer.obj("fingpayTransactionId", txnId, "kCode", u.kCode, "corporateId", corporateId,
                "corporateName", corporate, "agencyCode", ref, "agencyName", q.get("name").getAsString(),
                "mobileNumber", q.get("mobileNumber").getAsString(), "amount", StandInServer.amount(amount), "status", "Success",
                "source", "mobile", "created", State.now(), "transactionTimestamp", stamp));
        return StandInServer.obj("fingpayTransactionId", txnId, "merchantTxnId", txnId, "dropAmount", amount.doubleValue(),
                "bcLoginId", u.kCode, "customerName", q.get("name").getAsString(), "superMerchantName", corporate,
                "superMerchantId", corporateId, "transactionTimestamp", stamp, "statusCode", "00");
    }
}
