// Stand-in for the payments backend, which can't be had here (README "Stand-ins"): the start path: app version, KCode status, login, device OTP, balance, services, notifications and their image, logout.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import static standin.StandInServer.Reply;
import static standin.StandInServer.Request;
import static standin.StandInServer.arr;
import static standin.StandInServer.mobile;
import static standin.StandInServer.obj;
import static standin.StandInServer.svc;
import static standin.StandInServer.svcRow;

/**
 * The start path: app version, KCode status, login (LoginKYCLocation), device / e-mail / mobile
 * OTP, balance, agent services, notifications and the notice image, logout and the location save. Checksums use the app's login_checksum_saltkey.
 *
 * <p>Login order: unknown user or wrong password -> StatusCode 0; e-mail / mobile not verified ->
 * StatusCode 0 "Email verification required" / "Mobile verification required" (an OTP of type
 * Email / Mobile is logged); new device -> StatusCode 1 + the app's otp_verification_required
 * (OTP "Login" logged); no stored location -> StatusCode 0 "Location reset required"; further than
 * locationRadiusKm from it -> StatusCode 1 "Location verification required" (session opened, OTP
 * "Location" logged); else StatusCode 1 "Login successful". IsResetLocation stores the sent place.
 */
public final class StartPath implements Family {

    static final String SALT = "login_checksum_saltkey";
    static final String MSG_LOCATION_VERIFICATION = "Location verification required";
    static final String MSG_EMAIL_VERIFICATION = "Email verification required";
    static final String MSG_MOBILE_VERIFICATION = "Mobile verification required";
    static final String MSG_LOCATION_RESET = "Location reset required";
    static final String MSG_SESSION = "Session expired. Please login again.";
    /** Where the notices' image is served; a notice's ImageURL holds this path. */
    static final String NOTICE_IMAGE = "/appversion/Images/Notice.png";

    private StandInServer server;

    @Override
    public void register(StandInServer s) {
        this.server = s;
        s.route("/appversion/api/VersionV2", this::appVersion);
        s.route("/_/API/KcodeStatus.aspx", this::kCodeStatus);
        s.route("/mobileappapi/api/LoginKYCLocation", this::loginKycLocation);
        s.route("/mobileappapi/api/VerifyOTPFinal", this::verifyOtp);
        s.route("/mobileappapi/api/GetBalanceWithName", r -> balance(r, false));
        s.route("/mobileappapi/api/GetAgentBalanceWithNameLogout", r -> balance(r, true));
        s.route("/appversion/api/GetAgentServices", this::agentServices);
        s.route("/appversion/api/Notifications", this::notifications);
        s.route(NOTICE_IMAGE, this::noticeImage);
        s.route("/mobileappapi/api/AppLogoutDirect", this::logout);
        s.route("/restapi/validateLogin.svc/user_location_tracking_save_v1_verify_otp", this::locationSave);
    }

    private State state() {
        return server.state();
    }

    private static Reply refused(String message) {
        return Reply.json(400, mobile(false, message));
    }

    // ---- version and KCode ----

    private Reply appVersion(Request r) {
        JsonObject v = state().seed.getAsJsonObject("appVersion");
        String latest = v.get("VersionName").getAsString();
        String running = r.header("App-Version") == null ? "" : r.header("App-Version");
        String message = latest.equals(running) ? "You are on the latest version."
                : "Version " + latest + " is available. Please update the app.";
        return Reply.json(mobile(true, message, "VersionCode", v.get("VersionCode").getAsLong(), "VersionName", latest));
    }

    private Reply kCodeStatus(Request r) {
        String kCode = r.str("Kcode");
        if (!server.checksumOk(r.str("Checksum"), SALT, kCode, r.str("UID"))) {
            return refused("Checksum mismatch");
        }
        State.User u = state().user(kCode);
        if (u == null) {
            return Reply.json(mobile(false, "Invalid KCode " + kCode));
        }
        if (!u.active) {
            return Reply.json(mobile(false, "KCode " + u.kCode + " is blocked. Please contact your distributor."));
        }
        return Reply.json(mobile(true, "KCode is active", "KCode", u.kCode));
    }

    // ---- login ----

    private Reply loginKycLocation(Request r) {
        String email = r.str("Email"), password = r.str("Password"), kCode = r.str("KCode");
        String device = r.str("DeviceToken"), lat = r.str("Latitude"), lon = r.str("Longitude");
        String reset = String.valueOf(r.bool("IsResetLocation"));
        if (!server.checksumOk(r.str("Checksum"), SALT, email, password, kCode, "Distributor", device, lat, lon, reset)) {
            return refused("Checksum mismatch");
        }
        return Reply.json(login(email, password, kCode, device, lat, lon, r.bool("IsResetLocation")));
    }

    /** The login outcome as a flat LoginInfo object; lat/lon empty = no location check. */
    private JsonObject login(String email, String password, String kCode, String device, String lat, String lon, boolean reset) {
        State.User u = state().user(kCode);
        if (u == null || !u.email.equalsIgnoreCase(email.trim()) || !u.password.equals(password)) {
            return mobile(false, "Invalid email, password or KCode");
        }
        if (!u.active) {
            return mobile(false, "KCode " + u.kCode + " is blocked. Please contact your distributor.");
        }
        if (!u.emailVerified) {
            state().newOtp("Email", u.kCode);
            return mobile(false, MSG_EMAIL_VERIFICATION, "KCode", u.kCode);
        }
        if (!u.mobileVerified) {
            state().newOtp("Mobile", u.kCode);
            return mobile(false, MSG_MOBILE_VERIFICATION, "KCode", u.kCode);
        }
        if (!u.devices.contains(device)) {
            pendingDevices().addProperty(u.kCode, device);
            state().newOtp("Login", u.kCode);
            return withUser(mobile(true, server.appString("otp_verification_required")), u, false);
        }
        if (!lat.isEmpty()) {
            if (reset) {
                u.latitude = lat;
                u.longitude = lon;
                server.log("location of " + u.kCode + " reset to " + lat + "," + lon);
            } else if (u.latitude == null || u.latitude.isEmpty()) {
                return mobile(false, MSG_LOCATION_RESET, "KCode", u.kCode);
            } else if (distanceKm(u, lat, lon) > state().seed.get("locationRadiusKm").getAsDouble()) {
                state().newOtp("Location", u.kCode);
                return withUser(mobile(true, MSG_LOCATION_VERIFICATION), u, true);
            }
        }
        return withUser(mobile(true, "Login successful"), u, true);
    }

    private JsonObject pendingDevices() {
        JsonObject f = state().family("startPath");
        if (!f.has("pendingDevices")) {
            f.add("pendingDevices", new JsonObject());
        }
        return f.getAsJsonObject("pendingDevices");
    }

    private JsonObject withUser(JsonObject o, State.User u, boolean openSession) {
        o.addProperty("KCode", u.kCode);
        o.addProperty("SessionId", openSession ? state().openSession(u) : "");
        o.addProperty("UserType", u.role);
        o.addProperty("AgentName", u.name);
        o.addProperty("Email", u.email);
        o.addProperty("Mobile", u.mobile);
        o.addProperty("DatabaseLatitude", u.latitude == null ? "" : u.latitude);
        o.addProperty("DatabaseLongitude", u.longitude == null ? "" : u.longitude);
        return o;
    }

    static double distanceKm(State.User u, String lat, String lon) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(u.latitude)), lat2 = Math.toRadians(Double.parseDouble(lat));
            double dLat = lat2 - lat1;
            double dLon = Math.toRadians(Double.parseDouble(lon) - Double.parseDouble(u.longitude));
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
            return 6371 * 2 * Math.asin(Math.sqrt(a));
        } catch (RuntimeException e) {
            return Double.MAX_VALUE;
        }
    }

    /** Data = "Type|otp|kCode|SHA-512(Type|otp|kCode|salt)"; Type Login, Email or Mobile. */
    private Reply verifyOtp(Request r) {
        String[] parts = r.str("Data").split("\\|", -1);
        if (parts.length != 4) {
            return refused("Malformed request");
        }
        String type = parts[0], otp = parts[1], kCode = parts[2];
        if (!server.checksumOk(parts[3], SALT, type, otp, kCode)) {
            return refused("Checksum mismatch");
        }
        State.User u = state().user(kCode);
        if (u == null) {
            return Reply.json(mobile(false, "Invalid KCode " + kCode));
        }
        if (!state().takeOtp(type, u.kCode, otp)) {
            return Reply.json(mobile(false, "Invalid OTP"));
        }
        if ("Email".equalsIgnoreCase(type)) {
            u.emailVerified = true;
            return Reply.json(mobile(true, "Email verified. Please login again.", "KCode", u.kCode));
        }
        if ("Mobile".equalsIgnoreCase(type)) {
            u.mobileVerified = true;
            return Reply.json(mobile(true, "Mobile number verified. Please login again.", "KCode", u.kCode));
        }
        JsonElement device = pendingDevices().remove(u.kCode);
        u.devices.add(device == null ? "" : device.getAsString());
        server.log("device registered for " + u.kCode);
        return Reply.json(withUser(mobile(true, "Device verified"), u, true));
    }

    // ---- signed-in requests ----

    private Reply balance(Request r, boolean agentEndpoint) {
        State.User u = server.sessionUser(r);
        if (u == null) {
            return Reply.json(mobile(false, MSG_SESSION));
        }
        if (agentEndpoint != "Agent".equalsIgnoreCase(u.role)) {
            return Reply.json(mobile(false, "This balance is not available for role " + u.role));
        }
        String balance = StandInServer.amount(u.balance);
        return Reply.json(mobile(true, "Balance fetched", "KCode", u.kCode, "AgentName", u.name,
                "Balance", balance, "PrimaryBalance", balance, "SecondaryBalance", StandInServer.amount(u.secondaryBalance),
                "Checksum", StandInServer.sha512(u.kCode + "|" + balance + "|" + server.appString(SALT))));
    }

    private Reply agentServices(Request r) {
        State.User u = server.sessionUser(r);
        if (u == null) {
            return Reply.json(mobile(false, MSG_SESSION));
        }
        JsonObject names = state().seed.getAsJsonObject("services");
        JsonArray data = new JsonArray();
        for (String id : u.services) {
            data.add(obj("MerchantID", id, "ServiceName", names.has(id) ? names.get(id).getAsString() : ""));
        }
        JsonObject o = obj("Kcode", u.kCode, "StatusCode", data.size() > 0 ? "1" : "0",
                "StatusMessage", data.size() > 0 ? "Services fetched" : "No services enabled", "Data", data);
        return Reply.json(o);
    }

    private JsonArray forRole(String key, State.User u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : state().seed.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            for (JsonElement role : o.getAsJsonArray("Roles")) {
                if (role.getAsString().equalsIgnoreCase(u.role)) {
                    JsonObject copy = o.deepCopy();
                    copy.remove("Roles");
                    out.add(copy);
                    break;
                }
            }
        }
        return out;
    }

    /** The newest notice for the user's role, flat: {StatusCode, StatusMessage, Title, Description, ImageURL}. */
    private Reply notifications(Request r) {
        State.User u = server.sessionUser(r);
        if (u == null) {
            return Reply.json(mobile(false, MSG_SESSION));
        }
        JsonArray list = forRole("notifications", u);
        if (list.size() == 0) {
            return Reply.json(mobile(false, "No notification", "Title", "", "Description", "", "ImageURL", ""));
        }
        JsonObject o = mobile(true, "Notification fetched");
        list.get(list.size() - 1).getAsJsonObject().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        // the image path becomes an address on the host the app reached (the payhub.url setting)
        o.addProperty("ImageURL", "http://" + r.header("Host") + o.get("ImageURL").getAsString());
        return Reply.json(o);
    }

    /** The notice image: a plain solid placeholder, as PNG. */
    private Reply noticeImage(Request r) throws IOException {
        BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x1E88E5));
        g.fillRect(0, 0, 64, 32);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Reply.bytes("image/png", png.toByteArray());
    }

    private Reply logout(Request r) {
        State.User u = server.sessionUser(r);
        if (u == null) {
            return Reply.json(mobile(false, MSG_SESSION));
        }
        state().closeSession(u);
        return Reply.json(mobile(true, "Logged out"));
    }

    /**
     * IsVerifyWithOTP false: within locationRadiusKm the place is stored, else an OTP "Location"
     * is logged and the reply says so; true: the OTP must match, then the place is stored.
     */
    private Reply locationSave(Request r) {
        String op = "User_Location_Tracking_Save_v1_verify_OTP";
        State.User u = server.sessionUser(r);
        if (u == null) {
            return Reply.json(svc(op, arr(svcRow(false, MSG_SESSION))));
        }
        String lat = r.str("Latitude"), lon = r.str("Longitude");
        try {
            Double.parseDouble(lat);
            Double.parseDouble(lon);
        } catch (RuntimeException e) {
            return Reply.json(svc(op, arr(svcRow(false, "Location not available"))));
        }
        if (r.bool("IsVerifyWithOTP")) {
            if (!state().takeOtp("Location", u.kCode, r.str("Otp"))) {
                return Reply.json(svc(op, arr(svcRow(false, "Invalid OTP"))));
            }
        } else if (u.latitude != null && !u.latitude.isEmpty()
                && distanceKm(u, lat, lon) > state().seed.get("locationRadiusKm").getAsDouble()) {
            state().newOtp("Location", u.kCode);
            return Reply.json(svc(op, arr(svcRow(false, MSG_LOCATION_VERIFICATION))));
        }
        u.latitude = lat;
        u.longitude = lon;
        server.log("location of " + u.kCode + " saved as " + lat + "," + lon);
        return Reply.json(svc(op, arr(svcRow(true, "Location saved"))));
    }
}
