// Stand-in for the payments backend, which can't be had here (README "Stand-ins"): the bank rules the three money-transfer services share.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * The book one money-transfer provider keeps, shared by the three DMT stand-ins (Dmt2NsdlFamily,
 * DmtIsuFamily, DmtYbSorFamily): registered agents, senders, beneficiaries and transfers (in the
 * family's state object), and the banks' side from the shared "dmt" seed: the account registry
 * (name on the account, how a transfer to it ends), the UIDAI registry behind biometric KYC, pin
 * codes and agents' profiles.
 *
 * <p>Money rules: a transfer takes amount + charge off the agent's balance (state.post) and is
 * listed in history; a Pending transfer is settled by "update status" as the bank's registry says;
 * a Failed transfer is refunded (amount + charge back) once the sender gives the refund OTP.
 */
final class DmtBank {

    /** Monthly limit of a sender, as the banks' remittance rules set it. */
    static final BigDecimal MONTHLY_LIMIT = new BigDecimal("25000.00");
    /** Charge on a transfer: 1% of the amount, at least 10. */
    static final BigDecimal MIN_CHARGE = new BigDecimal("10.00");
    /** Fee of a penny-drop account verification. */
    static final BigDecimal VERIFY_FEE = new BigDecimal("3.00");

    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    final StandInServer server;
    /** State object of the provider ("dmt2nsdl", "dmtisu", "dmtybsor"). */
    final String name;
    /** Service name on the agent's ledger. */
    final String service;
    /** Prefix of this provider's transaction ids. */
    final String prefix;

    DmtBank(StandInServer server, String name, String service, String prefix) {
        this.server = server;
        this.name = name;
        this.service = service;
        this.prefix = prefix;
    }

    State state() {
        return server.state();
    }

    JsonArray list(String key) {
        return state().familyList(name, key);
    }

    JsonObject shared() {
        return state().family("dmt");
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject find(JsonArray a, Predicate<JsonObject> p) {
        for (JsonElement e : a) {
            if (p.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonArray filter(JsonArray a, Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) {
            if (p.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    // ---- agents ----

    boolean agentRegistered(State.User u) {
        for (JsonElement e : list("agents")) {
            if (e.isJsonPrimitive() && e.getAsString().equalsIgnoreCase(u.kCode)) {
                return true;
            }
        }
        return false;
    }

    /** The agent's profile for the autofill (shared seed + the user's own e-mail and mobile). */
    JsonObject agentProfile(State.User u) {
        JsonObject agents = shared().getAsJsonObject("agents");
        JsonObject p = agents != null && agents.has(u.kCode) ? agents.getAsJsonObject(u.kCode).deepCopy() : new JsonObject();
        if (!p.has("FirstName")) {
            String[] parts = u.name.split(" ", 2);
            p.addProperty("FirstName", parts[0]);
            p.addProperty("LastName", parts.length > 1 ? parts[1] : "");
        }
        p.addProperty("MobileNumber", u.mobile);
        p.addProperty("EmailID", u.email);
        return p;
    }

    /**
     * Registers the agent with the provider after checking the form as the provider does; returns
     * null when done, else the reason it is refused.
     */
    String registerAgent(State.User u, StandInServer.Request r) {
        if (agentRegistered(u)) {
            return "Agent is already registered";
        }
        for (String k : new String[]{"FirstName", "LastName", "CompanyName", "Address", "State", "City", "District", "SubDistrict",
                "ShopAddress", "ShopState", "ShopCity", "ShopDistrict", "ShopSubDistrict", "DateOfBirth"}) {
            if (r.str(k).isBlank()) {
                return k + " is required";
            }
        }
        if (!r.str("MobileNo").matches("[6-9]\\d{9}")) {
            return "Invalid mobile number";
        }
        if (!r.str("PanNo").toUpperCase(Locale.ROOT).matches("[A-Z]{5}\\d{4}[A-Z]")) {
            return "Invalid PAN";
        }
        if (pincode(r.str("PinCode")) == null || pincode(r.str("ShopPinCode")) == null) {
            return "Invalid pin code";
        }
        if (parseDay(r.str("DateOfBirth")) == null) {
            return "Invalid date of birth";
        }
        list("agents").add(u.kCode);
        server.log(service + " agent registered: " + u.kCode);
        return null;
    }

    // ---- pin codes, banks, UIDAI ----

    JsonObject pincode(String pin) {
        return find(shared().getAsJsonArray("pincodes"), p -> s(p, "Pincode").equals(pin.trim()));
    }

    /** Pin codes starting with the typed digits: {Pincode, City, State, Combination}. */
    JsonArray pincodes(String prefix) {
        JsonArray out = new JsonArray();
        String typed = prefix.trim();
        if (typed.length() < 3) {
            return out;
        }
        for (JsonElement e : shared().getAsJsonArray("pincodes")) {
            JsonObject p = e.getAsJsonObject();
            if (s(p, "Pincode").startsWith(typed)) {
                out.add(StandInServer.obj("Pincode", s(p, "Pincode"), "City", s(p, "City"), "State", s(p, "State"),
                        "District", s(p, "District"), "SubDistrict", s(p, "SubDistrict"),
                        "Combination", s(p, "Pincode") + " - " + s(p, "City") + ", " + s(p, "State")));
            }
        }
        return out;
    }

    JsonArray banks() {
        return shared().getAsJsonArray("banks").deepCopy();
    }

    /** The bank's account of that number and IFSC, or null when the bank has none. */
    JsonObject bankAccount(String accountNo, String ifsc) {
        return find(shared().getAsJsonArray("accounts"),
                a -> s(a, "AccountNumber").equals(accountNo.trim()) && s(a, "IFSC").equalsIgnoreCase(ifsc.trim()));
    }

    JsonObject aadhaar(String number) {
        return find(shared().getAsJsonArray("aadhaar"), a -> s(a, "AadhaarNo").equals(number.trim()));
    }

    /**
     * Whether the RD service's PID block is a good capture: a PidData with Resp errCode="0" and
     * an encrypted Data element (as sent, or Base64 of it, as the agent e-KYC screen sends it).
     */
    static boolean pidOk(String pid) {
        if (pid != null && !pid.contains("<PidData")) {
            try {
                pid = new String(java.util.Base64.getMimeDecoder().decode(pid.trim()), java.nio.charset.StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        return pid != null && pid.contains("<PidData") && pid.matches("(?s).*<Resp[^>]*errCode=\"0\".*") && pid.contains("<Data");
    }

    // ---- senders ----

    JsonObject sender(String mobile) {
        return find(list("senders"), x -> s(x, "MobileNumber").equals(mobile.trim()));
    }

    JsonObject addSender(String name, String mobile, String address, String pin, String city, String stateName, boolean kyc) {
        JsonObject x = StandInServer.obj("MobileNumber", mobile.trim(), "Name", name.trim(), "Address", address.trim(),
                "Pincode", pin.trim(), "City", city.trim(), "State", stateName.trim(), "Kyc", kyc);
        list("senders").add(x);
        server.log(service + " sender registered: " + mobile);
        return x;
    }

    /** What the sender may still send this month. */
    BigDecimal available(String mobile) {
        String month = new SimpleDateFormat("MM/yyyy", Locale.ENGLISH).format(new Date());
        BigDecimal used = BigDecimal.ZERO;
        for (JsonElement e : list("transactions")) {
            JsonObject t = e.getAsJsonObject();
            String st = s(t, "BankTransactionStatus");
            if (s(t, "SenderMobileNumber").equals(mobile) && s(t, "CreatedDate").substring(3, 10).equals(month)
                    && !st.equalsIgnoreCase("Failed") && !st.equalsIgnoreCase("Refunded")) {
                used = used.add(State.money(s(t, "Amount")));
            }
        }
        return MONTHLY_LIMIT.subtract(used).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
    }

    /** The sender as the customer list shows it (limits left this month). */
    JsonObject customerData(JsonObject sender) {
        String left = StandInServer.amount(available(s(sender, "MobileNumber")));
        return StandInServer.obj("Name", s(sender, "Name"), "MobileNumber", s(sender, "MobileNumber"), "Address", s(sender, "Address"),
                "Pincode", s(sender, "Pincode"), "LimitPipe1", left, "DailyAvailLimit", left);
    }

    // ---- beneficiaries ----

    JsonArray beneficiaries(String senderMobile) {
        return filter(list("beneficiaries"), b -> s(b, "CustomerMobileNumber").equals(senderMobile.trim()));
    }

    JsonObject beneficiary(String senderMobile, String accountNo, String ifsc) {
        return find(list("beneficiaries"), b -> s(b, "CustomerMobileNumber").equals(senderMobile.trim())
                && s(b, "AccountNumber").equals(accountNo.trim()) && s(b, "IFSCCode").equalsIgnoreCase(ifsc.trim()));
    }

    /** Adds a beneficiary; returns null when added, else why not. */
    String addBeneficiary(String senderMobile, String title, String beneName, String beneMobile, String accountNo, String ifsc,
                          String bankName, String bankCode) {
        if (sender(senderMobile) == null) {
            return "Customer not registered";
        }
        if (beneName.isBlank() || !accountNo.trim().matches("\\d{9,18}") || !ifsc.trim().toUpperCase(Locale.ROOT).matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            return "Invalid beneficiary details";
        }
        if (beneficiary(senderMobile, accountNo, ifsc) != null) {
            return "Beneficiary already exists";
        }
        JsonObject bank = find(shared().getAsJsonArray("banks"), b -> s(b, "IFSC").substring(0, 4).equalsIgnoreCase(ifsc.trim().substring(0, 4)));
        list("beneficiaries").add(StandInServer.obj("BeneficiaryID", "B" + state().nextId(), "CustomerMobileNumber", senderMobile.trim(),
                "Title", title, "BeneficiaryName", beneName.trim(), "BeneficiaryMobileNumber", beneMobile.trim(),
                "AccountNumber", accountNo.trim(), "IFSCCode", ifsc.trim().toUpperCase(Locale.ROOT),
                "BankName", bankName.isBlank() && bank != null ? s(bank, "BankName") : bankName.trim(),
                "BankCode", bankCode.isBlank() && bank != null ? s(bank, "BankCode") : bankCode.trim(),
                "BeneficiaryBankName", "", "IsVerifiedFromBank", "false", "IsBeneficiaryActive", "1"));
        return null;
    }

    boolean deleteBeneficiary(String senderMobile, String accountNo, String ifsc) {
        JsonObject b = beneficiary(senderMobile, accountNo, ifsc);
        return b != null && list("beneficiaries").remove(b);
    }

    /**
     * Penny-drop verification: the bank's name on the account (fee off the agent's balance), and
     * the sender's beneficiary of that account is marked verified. Returns the reply message and
     * whether it passed.
     */
    Object[] verifyWithBank(State.User u, String senderMobile, String accountNo, String ifsc) {
        JsonObject account = bankAccount(accountNo, ifsc);
        if (account == null) {
            return new Object[]{false, "Account not found at the bank"};
        }
        if (state().post(u, service, "Account verification " + accountNo.trim(), VERIFY_FEE.negate(), "") == null) {
            return new Object[]{false, "Insufficient balance"};
        }
        JsonObject b = beneficiary(senderMobile, accountNo, ifsc);
        if (b != null) {
            b.addProperty("IsVerifiedFromBank", "true");
            b.addProperty("BeneficiaryBankName", s(account, "Name"));
        }
        return new Object[]{true, "Account verified: " + s(account, "Name")};
    }

    // ---- transfers ----

    static BigDecimal charge(BigDecimal amount) {
        return amount.multiply(new BigDecimal("0.01")).setScale(2, RoundingMode.HALF_UP).max(MIN_CHARGE);
    }

    /** Why a transfer cannot start (null when it can): sender, amount, limit, balance. */
    String transferRefusal(State.User u, String senderMobile, BigDecimal amount, BigDecimal maxPerTransfer) {
        JsonObject sender = sender(senderMobile);
        if (sender == null || !sender.get("Kyc").getAsBoolean()) {
            return "Customer not registered";
        }
        if (amount.signum() <= 0 || (maxPerTransfer != null && amount.compareTo(maxPerTransfer) > 0)) {
            return "Invalid amount";
        }
        if (amount.compareTo(available(senderMobile)) > 0) {
            return "Monthly limit exceeded";
        }
        if (u.balance.compareTo(amount.add(charge(amount))) < 0) {
            return "Insufficient balance";
        }
        return null;
    }

    /**
     * Sends the money: amount + charge off the agent's balance, then the bank answers as its
     * registry says (an account it does not know fails). Returns the transaction, or null when
     * the balance is short.
     */
    JsonObject transfer(State.User u, String senderMobile, String accountNo, String ifsc, String beneName, String beneMobile,
                        String bankName, String mode, BigDecimal amount) {
        long id = state().nextId();
        String clientId = prefix + id;
        BigDecimal charge = charge(amount);
        State.LedgerEntry l = state().post(u, service, "Transfer to " + accountNo.trim() + " (" + senderMobile.trim() + ")",
                amount.add(charge).negate(), clientId);
        if (l == null) {
            return null;
        }
        JsonObject account = bankAccount(accountNo, ifsc);
        String status = account == null ? "Failed" : s(account, "Outcome");
        String message = account == null ? "Invalid account" : account.has("Message") ? s(account, "Message") : "Transaction " + status.toLowerCase(Locale.ROOT);
        JsonObject t = StandInServer.obj("ClientTransactionID", clientId, "ReceiptID", "R" + id, "MOSTransactionID", "M" + id,
                "RRN", status.equals("Failed") ? "" : String.format(Locale.ROOT, "6%011d", id),
                "KCode", u.kCode, "AgentName", u.name, "AgentContactNumber", u.mobile,
                "SenderMobileNumber", senderMobile.trim(), "CustomerID", senderMobile.trim(),
                "BeneficiaryName", beneName.trim(), "BeneficiaryMobileNumber", beneMobile.trim(),
                "BankActualAccountName", account == null ? "" : s(account, "Name"),
                "AccountNumber", accountNo.trim(), "IFSCCode", ifsc.trim(), "BankName", bankName.trim(),
                "Amount", StandInServer.amount(amount), "Charge", StandInServer.amount(charge), "Mode", mode,
                "BankTransactionStatus", status, "Message", message, "CreatedDate", State.now());
        list("transactions").add(t);
        server.log(service + " transfer " + clientId + " " + amount + " -> " + status);
        return t;
    }

    JsonObject transaction(State.User u, String clientId) {
        return find(list("transactions"), t -> s(t, "KCode").equalsIgnoreCase(u.kCode) && s(t, "ClientTransactionID").equalsIgnoreCase(clientId.trim()));
    }

    private static Date parseDay(String text) {
        for (String f : new String[]{"yyyy-MM-dd", "dd/MM/yyyy"}) {
            try {
                SimpleDateFormat df = new SimpleDateFormat(f, Locale.ENGLISH);
                df.setLenient(false);
                return df.parse(text.trim());
            } catch (ParseException | RuntimeException e) {
                // next form
            }
        }
        return null;
    }

    /**
     * The agent's transfers, newest first, by search type: "1" transaction id or account number,
     * "2" sender mobile, "3" date range (yyyy-MM-dd or dd/MM/yyyy, both ends included).
     */
    JsonArray history(State.User u, String searchType, String transactionId, String mobileNo, String fromDate, String toDate) {
        Date from = parseDay(fromDate), to = parseDay(toDate);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : list("transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (!s(t, "KCode").equalsIgnoreCase(u.kCode)) {
                continue;
            }
            boolean match;
            switch (searchType.trim()) {
                case "1":
                    match = !transactionId.isBlank() && (s(t, "ClientTransactionID").equalsIgnoreCase(transactionId.trim())
                            || s(t, "AccountNumber").equals(transactionId.trim()));
                    break;
                case "2":
                    match = !mobileNo.isBlank() && s(t, "SenderMobileNumber").equals(mobileNo.trim());
                    break;
                case "3":
                    Date day = parseDay(s(t, "CreatedDate").substring(0, 10));
                    match = from != null && to != null && day != null && !day.before(from) && !day.after(to);
                    break;
                default:
                    match = false;
            }
            if (match) {
                rows.add(0, t);
            }
        }
        return StandInServer.arr(rows);
    }

    /** The parts of one payment: transfers of the same sender to the same account on the same day. */
    JsonArray related(State.User u, String clientId) {
        JsonObject t = transaction(u, clientId);
        if (t == null) {
            return new JsonArray();
        }
        return filter(list("transactions"), x -> s(x, "KCode").equalsIgnoreCase(u.kCode)
                && s(x, "SenderMobileNumber").equals(s(t, "SenderMobileNumber")) && s(x, "AccountNumber").equals(s(t, "AccountNumber"))
                && s(x, "CreatedDate").substring(0, 10).equals(s(t, "CreatedDate").substring(0, 10)));
    }

    /**
     * Asks the bank about a Pending transfer: it settles as the registry says. Returns
     * {ok, message}.
     */
    Object[] updateStatus(State.User u, String senderMobile, String clientId) {
        JsonObject t = transaction(u, clientId);
        if (t == null || (!senderMobile.isBlank() && !s(t, "SenderMobileNumber").equals(senderMobile.trim()))) {
            return new Object[]{false, "Transaction not found"};
        }
        if (!s(t, "BankTransactionStatus").equalsIgnoreCase("Pending")) {
            return new Object[]{false, "Transaction is already " + s(t, "BankTransactionStatus")};
        }
        JsonObject account = bankAccount(s(t, "AccountNumber"), s(t, "IFSCCode"));
        String settled = account != null && account.has("Settles") ? s(account, "Settles") : "Success";
        t.addProperty("BankTransactionStatus", settled);
        t.addProperty("Message", "Transaction " + settled.toLowerCase(Locale.ROOT) + " at the bank");
        server.log(service + " status " + clientId + " -> " + settled);
        return new Object[]{true, "Transaction status: " + settled};
    }

    /**
     * Sends the refund OTP (of the given number of digits: the refund PIN pads of NSDL and ISU take
     * 5, YB SOR 6) to the sender of a Failed transfer; returns null when sent, else why not.
     */
    String refundOtp(State.User u, String purpose, String senderMobile, String clientId, int digits) {
        JsonObject t = transaction(u, clientId);
        if (t == null || (!senderMobile.isBlank() && !s(t, "SenderMobileNumber").equals(senderMobile.trim()))) {
            return "Transaction not found";
        }
        if (!s(t, "BankTransactionStatus").equalsIgnoreCase("Failed")) {
            return "Only a failed transaction can be refunded";
        }
        String mobile = s(t, "SenderMobileNumber");
        if (digits == 6) {
            state().newOtp(purpose, mobile);
        } else {
            String otp = String.format(Locale.ROOT, "%0" + digits + "d", RANDOM.nextInt((int) Math.pow(10, digits)));
            synchronized (state()) {
                state().otps.put(purpose + "|" + mobile.toLowerCase(Locale.ROOT), otp);
            }
            server.log("OTP " + purpose + " " + mobile + ": " + otp);
        }
        return null;
    }

    /** Refunds a Failed transfer when the sender's OTP matches: amount + charge back to the agent. */
    Object[] refund(State.User u, String purpose, String clientId, String otp) {
        JsonObject t = transaction(u, clientId);
        if (t == null) {
            return new Object[]{false, "Transaction not found"};
        }
        if (!s(t, "BankTransactionStatus").equalsIgnoreCase("Failed")) {
            return new Object[]{false, "Only a failed transaction can be refunded"};
        }
        if (!state().takeOtp(purpose, s(t, "SenderMobileNumber"), otp)) {
            return new Object[]{false, "Invalid OTP"};
        }
        BigDecimal back = State.money(s(t, "Amount")).add(State.money(s(t, "Charge")));
        state().post(u, service, "Refund of " + clientId, back, "RF" + clientId);
        t.addProperty("BankTransactionStatus", "Refunded");
        t.addProperty("Message", "Amount refunded");
        return new Object[]{true, "Refund of " + StandInServer.amount(back) + " completed"};
    }
}
