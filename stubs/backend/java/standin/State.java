// Stand-in for the payments backend, which can't be had here (README "Stand-ins"): its in-memory state: users, balances, ledger, sessions, OTPs, tokens, seeded from stubs/backend/data/seed.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The stand-in backend's in-memory state, seeded from stubs/backend/data/seed.json: users, their
 * balances and ledger, sessions, micro-service tokens and OTPs. {@link #seed} restores the seed.
 * Families keep their own data in {@link #extra} (a JSON object per family, seeded from the
 * seed file's key of the same name) or in fields of their own.
 */
public final class State {

    /** A user of the backend (role Agent, Distributor or MD). */
    public static final class User {
        public String kCode;
        public String name;
        public String email;
        public String password;
        public String role;
        public String mobile;
        public BigDecimal balance;
        public BigDecimal secondaryBalance;
        public boolean emailVerified;
        public boolean mobileVerified;
        public boolean active;
        /** Registered location; null when none is stored. */
        public String latitude;
        public String longitude;
        public final Set<String> devices = new LinkedHashSet<>();
        public final List<String> services = new ArrayList<>();
        public String sessionId;
    }

    /** One ledger line: a credit (positive amount) or debit (negative amount) of a user's balance. */
    public static final class LedgerEntry {
        public long id;
        public String kCode;
        public String date;
        public String service;
        public String description;
        public BigDecimal amount;
        public BigDecimal opening;
        public BigDecimal closing;
        public String reference;
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    public final List<User> users = new ArrayList<>();
    public final List<LedgerEntry> ledger = new ArrayList<>();
    /** OTPs waiting to be used, by "purpose|key". */
    public final Map<String, String> otps = new HashMap<>();
    /** Micro-service tokens: token -> KCode. */
    public final Map<String, String> tokens = new HashMap<>();
    /** Data of the families, by family name. */
    public JsonObject extra = new JsonObject();
    /** The whole seed file, for families that read their part of it. */
    public JsonObject seed = new JsonObject();
    private long nextId = 1000;
    private final StandInServer server;

    State(StandInServer server) {
        this.server = server;
    }

    /** Restores the state of the seed file. */
    public synchronized void seed(Path seedFile) throws IOException {
        users.clear();
        ledger.clear();
        otps.clear();
        tokens.clear();
        nextId = 1000;
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        extra = seed.has("families") ? seed.getAsJsonObject("families").deepCopy() : new JsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.kCode = str(o, "KCode");
            u.name = str(o, "Name");
            u.email = str(o, "Email");
            u.password = str(o, "Password");
            u.role = str(o, "Role");
            u.mobile = str(o, "Mobile");
            u.balance = money(str(o, "Balance"));
            u.secondaryBalance = money(o.has("SecondaryBalance") ? str(o, "SecondaryBalance") : "0");
            u.emailVerified = !o.has("EmailVerified") || o.get("EmailVerified").getAsBoolean();
            u.mobileVerified = !o.has("MobileVerified") || o.get("MobileVerified").getAsBoolean();
            u.active = !o.has("Active") || o.get("Active").getAsBoolean();
            u.latitude = o.has("Latitude") ? str(o, "Latitude") : null;
            u.longitude = o.has("Longitude") ? str(o, "Longitude") : null;
            if (o.has("Devices")) {
                for (JsonElement d : o.getAsJsonArray("Devices")) {
                    u.devices.add(d.getAsString());
                }
            }
            if (o.has("Services")) {
                for (JsonElement s : o.getAsJsonArray("Services")) {
                    u.services.add(s.getAsString());
                }
            }
            users.add(u);
        }
        if (seed.has("ledger")) {
            for (JsonElement e : seed.getAsJsonArray("ledger")) {
                JsonObject o = e.getAsJsonObject();
                User u = user(str(o, "KCode"));
                if (u != null) {
                    // Seeded lines are history: the seeded balance already holds them.
                    LedgerEntry l = entry(u, str(o, "Service"), str(o, "Description"), money(str(o, "Amount")), str(o, "Reference"));
                    l.date = str(o, "Date");
                    l.closing = u.balance;
                    l.opening = u.balance.subtract(l.amount);
                }
            }
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    public static BigDecimal money(String value) {
        try {
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    public synchronized long nextId() {
        return ++nextId;
    }

    public synchronized User user(String kCode) {
        for (User u : users) {
            if (u.kCode.equalsIgnoreCase(kCode == null ? "" : kCode.trim())) {
                return u;
            }
        }
        return null;
    }

    /** The user whose open session matches, or null. */
    public synchronized User session(String kCode, String sessionId) {
        User u = user(kCode);
        return u != null && u.sessionId != null && u.sessionId.equals(sessionId) ? u : null;
    }

    public synchronized String openSession(User u) {
        u.sessionId = UUID.randomUUID().toString().replace("-", "");
        server.log("session opened for " + u.kCode);
        return u.sessionId;
    }

    public synchronized void closeSession(User u) {
        u.sessionId = null;
        tokens.values().removeIf(k -> k.equalsIgnoreCase(u.kCode));
        server.log("session closed for " + u.kCode);
    }

    /** A new micro-service token for the user. */
    public synchronized String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.kCode);
        return token;
    }

    public synchronized User tokenUser(String token) {
        String kCode = token == null ? null : tokens.get(token);
        return kCode == null ? null : user(kCode);
    }

    /** Generates a 6-digit OTP for purpose and key and writes it to the log (the SMS). */
    public synchronized String newOtp(String purpose, String key) {
        String otp = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        otps.put(purpose + "|" + key.toLowerCase(Locale.ROOT), otp);
        server.log("OTP " + purpose + " " + key + ": " + otp);
        return otp;
    }

    /** Uses the OTP of purpose and key: true (and forgotten) when it matches. */
    public synchronized boolean takeOtp(String purpose, String key, String otp) {
        String k = purpose + "|" + key.toLowerCase(Locale.ROOT);
        String expected = otps.get(k);
        if (expected != null && expected.equals(otp == null ? "" : otp.trim())) {
            otps.remove(k);
            return true;
        }
        return false;
    }

    public static String now() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    private LedgerEntry entry(User u, String service, String description, BigDecimal amount, String reference) {
        LedgerEntry l = new LedgerEntry();
        l.id = nextId();
        l.kCode = u.kCode;
        l.date = now();
        l.service = service;
        l.description = description;
        l.amount = amount;
        l.reference = reference == null || reference.isEmpty() ? "TXN" + l.id : reference;
        ledger.add(l);
        return l;
    }

    /**
     * Moves amount (positive = credit, negative = debit) on the user's balance and writes the
     * ledger line. A debit larger than the balance is refused: returns null and changes nothing.
     */
    public synchronized LedgerEntry post(User u, String service, String description, BigDecimal amount, String reference) {
        BigDecimal closing = u.balance.add(amount).setScale(2, RoundingMode.HALF_UP);
        if (closing.signum() < 0) {
            return null;
        }
        LedgerEntry l = entry(u, service, description, amount.setScale(2, RoundingMode.HALF_UP), reference);
        l.opening = u.balance;
        l.closing = closing;
        u.balance = closing;
        server.log("ledger " + u.kCode + " " + service + " " + l.amount + " -> " + closing);
        return l;
    }

    public synchronized List<LedgerEntry> ledgerOf(User u) {
        List<LedgerEntry> list = new ArrayList<>();
        for (LedgerEntry l : ledger) {
            if (l.kCode.equalsIgnoreCase(u.kCode)) {
                list.add(l);
            }
        }
        return list;
    }

    /** The family's data object (created empty when the seed has none). */
    public synchronized JsonObject family(String name) {
        if (!extra.has(name)) {
            extra.add(name, new JsonObject());
        }
        return extra.getAsJsonObject(name);
    }

    /** The family's list under key (created empty when missing). */
    public synchronized JsonArray familyList(String name, String key) {
        JsonObject f = family(name);
        if (!f.has(key)) {
            f.add(key, new JsonArray());
        }
        return f.getAsJsonArray(key);
    }
}
