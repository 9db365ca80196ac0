// Stand-in for the payments backend, which can't be had here (README "Stand-ins"): the hotel booking service.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import static standin.StandInServer.GSON;
import static standin.StandInServer.Reply;
import static standin.StandInServer.Request;
import static standin.StandInServer.amount;
import static standin.StandInServer.arr;
import static standin.StandInServer.obj;
import static standin.StandInServer.svc;
import static standin.StandInServer.svcRow;

/**
 * Hotel booking on the restapi hotel.svc host: token, countries, cities, search, commission and
 * markup, hotel details, rooms, block, book (price off the balance), recent bookings and
 * cancellation (refund). Sessions by KCode + SessionId plus the hotel token (TokenId) the token
 * call handed to the same user. Replies {"&lt;Operation&gt;Result": "&lt;JSON text&gt;"}: rows
 * [{Status, StatusMsg, ...}], hotel info / rooms as an object text {"HotelInfoResult": {...}} /
 * {"GetHotelRoomResult": {...}} with ResponseStatus "1" (or the rows form on a session error).
 *
 * <p>Data (family "hotel" of seed.json): countries, cities (by country), hotels of a city with
 * their room types (nightly rate, discount, most adults), taxPercent, the agent's commission
 * (MarkUp %, Commission, CommissionType "per" = percent, TDSPer), searches (traces) and bookings
 * made here.
 *
 * <p>Rules: check-in (yyyy-MM-dd) not before today, 1..30 nights, 1..4 rooms as many as the pax
 * groups ("room-adults-children[|ca..]", comma separated), 1..6 adults a room; a hotel is found
 * when every room has a room type taking its adults. A room's price for the stay is rate x nights +
 * tax - discount (rounded); the agent pays, per room, that price + MarkUp %, less the commission,
 * plus the TDS share of the commission (rounded), as the detail screen shows it. Block takes one
 * room index per room of the search; book needs that block, every guest of the search (names, one
 * lead guest a room, passports outside India), e-mail, 10-digit mobile, address, city, state, pin
 * code, and takes the price off the balance through State.post (short balance -> refused).
 * Cancelling a confirmed booking (remarks required) refunds the price.
 */
public final class HotelFamily implements Family {

    static final String NAME = "hotel";
    static final String SVC = "/restapi/hotel.svc/";
    static final String MSG_SESSION = "Session expired. Please login again.";
    static final String CONFIRMED = "Confirmed";
    static final String CANCELLED = "Cancelled";
    static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private StandInServer server;

    @Override
    public void register(StandInServer s) {
        this.server = s;
        s.route(SVC + "gethoteltoken", this::token);
        s.route(SVC + "getcountrylist", this::countries);
        s.route(SVC + "getdestinationlist", this::cities);
        s.route(SVC + "searchhotel", this::search);
        s.route(SVC + "hotelcommissionnmarkup", this::commission);
        s.route(SVC + "hotelinfo", this::info);
        s.route(SVC + "hotelroom", this::rooms);
        s.route(SVC + "blockhotelroom", this::block);
        s.route(SVC + "bookhotelroom", this::book);
        s.route(SVC + "gettop10transactions", this::top10);
        s.route(SVC + "processcancelticket", this::cancel);
    }

    private State state() {
        return server.state();
    }

    private JsonObject data() {
        return state().family(NAME);
    }

    private static String s(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static Reply rows(String operation, boolean ok, String message, Object... more) {
        return Reply.json(svc(operation, arr(svcRow(ok, message, more))));
    }

    /** The user of the session whose hotel token TokenId is, or null. */
    private State.User user(Request r) {
        State.User u = server.sessionUser(r);
        State.User t = state().tokenUser(r.str("TokenId"));
        return u != null && t != null && u.kCode.equalsIgnoreCase(t.kCode) ? u : null;
    }

    // ---- token, countries, cities, commission ----

    private Reply token(Request r) {
        State.User u = server.sessionUser(r);
        if (u == null) {
            return rows("Generate_Authentication_Token", false, MSG_SESSION);
        }
        return rows("Generate_Authentication_Token", true, "Token generated",
                "Data", arr(obj("HotelTokenId", state().issueToken(u))));
    }

    private Reply countries(Request r) {
        if (user(r) == null) {
            return rows("Get_Country", false, MSG_SESSION);
        }
        JsonArray list = data().getAsJsonArray("countries");
        return rows("Get_Country", true, list.size() + " countries", "Data", list.deepCopy());
    }

    private Reply cities(Request r) {
        if (user(r) == null) {
            return rows("Get_Destination_List", false, MSG_SESSION);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "CountryCode").equalsIgnoreCase(r.str("CountryCode"))) {
                list.add(obj("CityId", s(c, "CityId"), "CityName", s(c, "CityName")));
            }
        }
        return list.isEmpty() ? rows("Get_Destination_List", false, "No cities for country " + r.str("CountryCode"))
                : rows("Get_Destination_List", true, list.size() + " cities", "Data", list);
    }

    private Reply commission(Request r) {
        if (server.sessionUser(r) == null) {
            return rows("Hotel_Commission_Markup", false, MSG_SESSION);
        }
        return rows("Hotel_Commission_Markup", true, "Commission", "Data", arr(data().get("commission").deepCopy()));
    }

    // ---- search ----

    private static Date day(String text, String pattern) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
            f.setLenient(false);
            return f.parse(text.trim().split(" ")[0]);
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    private static Date today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** Rooms of the pax text as [{adults, children}], or null when malformed. */
    private static JsonArray paxRooms(String pax) {
        JsonArray rooms = new JsonArray();
        for (String group : pax.split(",")) {
            String[] f = group.split("\\|")[0].split("-");
            if (f.length < 3) {
                return null;
            }
            int adults = number(f[1], -1), children = number(f[2], -1);
            if (adults < 1 || adults > 6 || children < 0 || children > 2) {
                return null;
            }
            rooms.add(obj("adults", adults, "children", children));
        }
        return rooms;
    }

    private JsonObject hotel(String code) {
        for (JsonElement e : data().getAsJsonArray("hotels")) {
            if (s(e.getAsJsonObject(), "HotelCode").equalsIgnoreCase(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Price of a room type for the stay: RoomPrice, Tax, Discount, OfferedPriceRoundedOff. */
    private JsonObject price(JsonObject roomType, int nights) {
        BigDecimal roomPrice = State.money(s(roomType, "Rate")).multiply(BigDecimal.valueOf(nights));
        BigDecimal tax = roomPrice.multiply(State.money(s(data(), "taxPercent"))).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        BigDecimal discount = State.money(s(roomType, "Discount"));
        BigDecimal offered = roomPrice.add(tax).subtract(discount).setScale(0, RoundingMode.HALF_UP);
        return obj("RoomPrice", amount(roomPrice), "Tax", amount(tax), "ExtraGuestCharge", "0.00", "Discount", amount(discount),
                "ServiceTax", "0.00", "OfferedPriceRoundedOff", offered.toPlainString());
    }

    /** The cheapest room type of the hotel taking adults, or null. */
    private static JsonObject cheapest(JsonObject hotel, int adults) {
        JsonObject best = null;
        for (JsonElement e : hotel.getAsJsonArray("rooms")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("MaxAdults").getAsInt() >= adults
                    && (best == null || State.money(s(t, "Rate")).compareTo(State.money(s(best, "Rate"))) < 0)) {
                best = t;
            }
        }
        return best;
    }

    private Reply search(Request r) {
        String op = "Get_Hotel_Search_Result";
        State.User u = user(r);
        if (u == null) {
            return rows(op, false, MSG_SESSION);
        }
        Date checkIn = day(r.str("CheckInDate"), "yyyy-MM-dd");
        if (checkIn == null || checkIn.before(today())) {
            return rows(op, false, "Please select a check-in date from today");
        }
        int nights = number(r.str("Nights"), 0);
        if (nights < 1 || nights > 30) {
            return rows(op, false, "The stay must be 1 to 30 nights");
        }
        JsonArray rooms = paxRooms(r.str("Pax"));
        if (rooms == null || rooms.isEmpty() || rooms.size() > 4 || rooms.size() != number(r.str("Rooms"), -1)) {
            return rows(op, false, "Please enter the guests of every room");
        }
        JsonArray results = new JsonArray();
        JsonObject index = new JsonObject();
        for (JsonElement e : data().getAsJsonArray("hotels")) {
            JsonObject h = e.getAsJsonObject();
            if (!s(h, "CityId").equals(r.str("CityId"))) {
                continue;
            }
            BigDecimal total = BigDecimal.ZERO;
            boolean fits = true;
            for (JsonElement room : rooms) {
                JsonObject t = cheapest(h, room.getAsJsonObject().get("adults").getAsInt());
                if (t == null) {
                    fits = false;
                    break;
                }
                total = total.add(new BigDecimal(s(price(t, nights), "OfferedPriceRoundedOff")));
            }
            if (!fits) {
                continue;
            }
            String resultIndex = String.valueOf(results.size() + 1);
            index.addProperty(resultIndex, s(h, "HotelCode"));
            results.add(obj("ResultIndex", resultIndex, "HotelCode", s(h, "HotelCode"), "HotelName", s(h, "HotelName"),
                    "HotelDescription", s(h, "ShortDescription"), "HotelLocation", s(h, "HotelLocation"),
                    "HotelPicture", h.getAsJsonArray("Images").get(0).getAsString(), "StarRating", s(h, "StarRating"),
                    "PublishPrice", amount(total), "OfferedPrice", amount(total), "PublishPriceRoundedOff", total.toPlainString()));
        }
        if (results.isEmpty()) {
            return rows(op, false, "No hotels found for these rooms and dates");
        }
        String traceId = "TR" + state().nextId();
        state().family(NAME).getAsJsonObject("traces").add(traceId, obj("kCode", u.kCode, "CountryCode", r.str("CountryCode"),
                "CheckInDate", r.str("CheckInDate"), "Nights", nights, "rooms", rooms, "results", index));
        return rows(op, true, results.size() + " hotels", "TraceId", traceId, "Data", results);
    }

    /** The search of TraceId made by u, or null. */
    private JsonObject trace(State.User u, Request r) {
        JsonObject traces = data().getAsJsonObject("traces");
        JsonObject t = traces.has(r.str("TraceId")) ? traces.getAsJsonObject(r.str("TraceId")) : null;
        return t != null && s(t, "kCode").equalsIgnoreCase(u.kCode) ? t : null;
    }

    /** The hotel of the trace's ResultIndex when it is HotelCode, or null. */
    private JsonObject resultHotel(JsonObject trace, Request r) {
        JsonObject results = trace.getAsJsonObject("results");
        String code = results.has(r.str("ResultIndex")) ? results.get(r.str("ResultIndex")).getAsString() : "";
        return code.equalsIgnoreCase(r.str("HotelCode")) ? hotel(code) : null;
    }

    private static JsonObject failure(String message) {
        return obj("ResponseStatus", "2", "Error", obj("ErrorCode", "1", "ErrorMessage", message));
    }

    private static Reply objectReply(String operation, String inner, JsonObject body) {
        return Reply.json(obj(operation + "Result", GSON.toJson(obj(inner, body))));
    }

    private Reply info(Request r) {
        String op = "Get_Hotel_Info_Result";
        State.User u = user(r);
        if (u == null) {
            return rows(op, false, MSG_SESSION);
        }
        JsonObject trace = trace(u, r);
        JsonObject h = trace == null ? null : resultHotel(trace, r);
        if (h == null) {
            return objectReply(op, "HotelInfoResult", failure("Search again: this result is no longer available"));
        }
        JsonObject details = obj("HotelName", s(h, "HotelName"), "Address", s(h, "Address"), "StarRating", s(h, "StarRating"),
                "Description", s(h, "Description"), "HotelPolicy", s(h, "HotelPolicy"),
                "HotelFacilities", h.get("Facilities").deepCopy(), "Images", h.get("Images").deepCopy());
        return objectReply(op, "HotelInfoResult", obj("ResponseStatus", "1", "Error", obj("ErrorCode", "0", "ErrorMessage", ""),
                "HotelDetails", details));
    }

    /** Room index of room type t (1-based) for room slot (1-based) of the search. */
    private static String roomIndex(int slot, int type) {
        return String.valueOf(slot * 100 + type);
    }

    private Reply rooms(Request r) {
        String op = "Get_Hotel_Room_Result";
        State.User u = user(r);
        if (u == null) {
            return rows(op, false, MSG_SESSION);
        }
        JsonObject trace = trace(u, r);
        JsonObject h = trace == null ? null : resultHotel(trace, r);
        if (h == null) {
            return objectReply(op, "GetHotelRoomResult", failure("Search again: this result is no longer available"));
        }
        int nights = trace.get("Nights").getAsInt();
        boolean allPax = !"IN".equalsIgnoreCase(s(trace, "CountryCode"));
        JsonArray details = new JsonArray(), combinations = new JsonArray();
        JsonArray rooms = trace.getAsJsonArray("rooms");
        for (int slot = 1; slot <= rooms.size(); slot++) {
            int adults = rooms.get(slot - 1).getAsJsonObject().get("adults").getAsInt();
            JsonArray indexes = new JsonArray();
            JsonArray types = h.getAsJsonArray("rooms");
            for (int t = 1; t <= types.size(); t++) {
                JsonObject type = types.get(t - 1).getAsJsonObject();
                if (type.get("MaxAdults").getAsInt() < adults) {
                    continue;
                }
                String index = roomIndex(slot, t);
                indexes.add(index);
                details.add(obj("SequenceNo", String.valueOf(slot), "RoomIndex", index, "RoomTypeName", s(type, "RoomTypeName"),
                        "CancellationPolicy", s(type, "CancellationPolicy"), "RequireAllPaxDetails", allPax,
                        "Amenities", type.get("Amenities").deepCopy(), "Inclusion", type.get("Inclusion").deepCopy(),
                        "Price", price(type, nights)));
            }
            combinations.add(obj("RoomIndex", indexes));
        }
        return objectReply(op, "GetHotelRoomResult", obj("ResponseStatus", "1", "Error", obj("ErrorCode", "0", "ErrorMessage", ""),
                "HotelRoomsDetails", details, "RoomCombinations", obj("InfoSource", "OpenCombination", "RoomCombination", combinations)));
    }

    // ---- block and book ----

    /** What the agent pays for a room of offered price: + markup %, - commission, + TDS of the commission. */
    private BigDecimal agentPrice(BigDecimal offered) {
        JsonObject c = data().getAsJsonObject("commission");
        BigDecimal hundred = BigDecimal.valueOf(100);
        BigDecimal price = offered.add(offered.multiply(new BigDecimal(s(c, "MarkUp"))).divide(hundred, 6, RoundingMode.HALF_UP));
        BigDecimal commission = "per".equalsIgnoreCase(s(c, "CommissionType"))
                ? price.multiply(new BigDecimal(s(c, "Commission"))).divide(hundred, 6, RoundingMode.HALF_UP)
                : new BigDecimal(s(c, "Commission"));
        BigDecimal tds = commission.multiply(new BigDecimal(s(c, "TDSPer"))).divide(hundred, 6, RoundingMode.HALF_UP);
        return price.subtract(commission).add(tds).setScale(0, RoundingMode.HALF_UP);
    }

    /** The room types of RoomIndex, one per room of the search in order, or null when it does not fit. */
    private static List<JsonObject> chosenRooms(JsonObject trace, JsonObject h, String roomIndexes) {
        String[] parts = roomIndexes.split(",");
        JsonArray rooms = trace.getAsJsonArray("rooms");
        JsonArray types = h.getAsJsonArray("rooms");
        if (parts.length != rooms.size()) {
            return null;
        }
        List<JsonObject> chosen = new ArrayList<>();
        for (int slot = 1; slot <= rooms.size(); slot++) {
            int index = number(parts[slot - 1], -1);
            int t = index - slot * 100;
            if (t < 1 || t > types.size()) {
                return null;
            }
            JsonObject type = types.get(t - 1).getAsJsonObject();
            if (type.get("MaxAdults").getAsInt() < rooms.get(slot - 1).getAsJsonObject().get("adults").getAsInt()) {
                return null;
            }
            chosen.add(type);
        }
        return chosen;
    }

    private Reply block(Request r) {
        String op = "Get_Hotel_Block_Result";
        State.User u = user(r);
        if (u == null) {
            return rows(op, false, MSG_SESSION);
        }
        synchronized (state()) {
            JsonObject trace = trace(u, r);
            JsonObject h = trace == null ? null : resultHotel(trace, r);
            if (h == null) {
                return rows(op, false, "Search again: this result is no longer available");
            }
            List<JsonObject> chosen = chosenRooms(trace, h, r.str("RoomIndex"));
            if (chosen == null) {
                return rows(op, false, "Please choose one room for each room of your search");
            }
            int nights = trace.get("Nights").getAsInt();
            BigDecimal publish = BigDecimal.ZERO, pay = BigDecimal.ZERO;
            for (JsonObject type : chosen) {
                BigDecimal offered = new BigDecimal(s(price(type, nights), "OfferedPriceRoundedOff"));
                publish = publish.add(offered);
                pay = pay.add(agentPrice(offered));
            }
            trace.add("block", obj("HotelCode", s(h, "HotelCode"), "RoomIndex", r.str("RoomIndex"),
                    "PublishPrice", amount(publish), "OfferPrice", amount(pay)));
            return rows(op, true, "Rooms held for you. Price Rs." + amount(pay));
        }
    }

    /** Why the guests do not match the rooms of the search, or null. */
    private static String guestsError(JsonObject trace, JsonArray guests) {
        JsonArray rooms = trace.getAsJsonArray("rooms");
        boolean allPax = !"IN".equalsIgnoreCase(s(trace, "CountryCode"));
        for (int slot = 1; slot <= rooms.size(); slot++) {
            JsonObject room = rooms.get(slot - 1).getAsJsonObject();
            int adults = 0, children = 0, leads = 0;
            for (JsonElement e : guests) {
                JsonObject g = e.getAsJsonObject();
                if (number(s(g, "RoomNoStr"), -1) != slot) {
                    continue;
                }
                if (s(g, "FirstName").trim().isEmpty() || s(g, "LastName").trim().isEmpty()) {
                    return "Please enter the first and last name of every guest of room " + slot;
                }
                if (allPax && (s(g, "PassportNo").trim().isEmpty() || "N/A".equalsIgnoreCase(s(g, "PassportNo")))) {
                    return "Please enter the passport of every guest of room " + slot;
                }
                if ("Adult".equalsIgnoreCase(s(g, "GuestType"))) {
                    adults++;
                } else {
                    children++;
                }
                if ("True".equalsIgnoreCase(s(g, "IsLeadPassanger"))) {
                    leads++;
                }
            }
            if (adults != room.get("adults").getAsInt() || children != room.get("children").getAsInt()) {
                return "Room " + slot + " needs " + room.get("adults").getAsInt() + " adults and " + room.get("children").getAsInt() + " children";
            }
            if (leads != 1) {
                return "Room " + slot + " needs one lead guest";
            }
        }
        return null;
    }

    private Reply book(Request r) {
        String op = "Get_Hotel_Book_Result";
        State.User u = user(r);
        if (u == null) {
            return rows(op, false, MSG_SESSION);
        }
        if (!EMAIL.matcher(r.str("Email").trim()).matches()) {
            return rows(op, false, "Please enter a valid e-mail address");
        }
        if (!r.str("MobileNo").trim().matches("\\d{10}")) {
            return rows(op, false, "Please enter a 10-digit mobile number");
        }
        if (r.str("Address").trim().isEmpty() || r.str("City").trim().isEmpty() || r.str("State").trim().isEmpty()
                || r.str("PinCode").trim().isEmpty()) {
            return rows(op, false, "Please enter the address, city, state and pin code");
        }
        synchronized (state()) {
            JsonObject trace = trace(u, r);
            JsonObject h = trace == null ? null : resultHotel(trace, r);
            JsonObject block = trace == null || !trace.has("block") ? null : trace.getAsJsonObject("block");
            if (h == null || block == null || !s(block, "RoomIndex").equals(r.str("RoomIndex"))) {
                return rows(op, false, "Please hold the rooms again before booking");
            }
            JsonArray guests = r.list("Guests");
            String error = guestsError(trace, guests);
            if (error != null) {
                return rows(op, false, error);
            }
            BigDecimal pay = State.money(s(block, "OfferPrice"));
            long id = state().nextId();
            String confirmation = "HC" + id;
            State.LedgerEntry l = state().post(u, "Hotel", "Hotel " + s(h, "HotelName") + " " + confirmation, pay.negate(), confirmation);
            if (l == null) {
                return rows(op, false, "Insufficient balance. The price is Rs." + amount(pay));
            }
            JsonObject lead = null;
            for (JsonElement e : guests) {
                if (lead == null && "True".equalsIgnoreCase(s(e.getAsJsonObject(), "IsLeadPassanger"))) {
                    lead = e.getAsJsonObject();
                }
            }
            Date checkIn = day(s(trace, "CheckInDate"), "yyyy-MM-dd");
            Calendar out = Calendar.getInstance();
            out.setTime(checkIn);
            out.add(Calendar.DAY_OF_MONTH, trace.get("Nights").getAsInt());
            SimpleDateFormat shown = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            state().familyList(NAME, "bookings").add(obj("kCode", u.kCode, "BookingId", String.valueOf(id),
                    "ConfirmationNo", confirmation, "HotelName", s(h, "HotelName"),
                    "FirstName", s(lead, "FirstName").trim() + " " + s(lead, "LastName").trim(),
                    "CheckIn", shown.format(checkIn), "CheckOut", shown.format(out.getTime()),
                    "Rooms", String.valueOf(trace.getAsJsonArray("rooms").size()),
                    "PublishPrice", s(block, "PublishPrice"), "OfferPrice", amount(pay),
                    "BookingStatus", CONFIRMED, "CreatedDateTime", State.now()));
            trace.remove("block");
            server.log("hotel booked " + confirmation + " " + u.kCode + " " + amount(pay));
            return rows(op, true, "Booking confirmed. Confirmation No " + confirmation + ", Rs." + amount(pay) + " paid.");
        }
    }

    // ---- bookings ----

    private List<JsonObject> bookingsOf(String kCode) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state().familyList(NAME, "bookings")) {
            if (s(e.getAsJsonObject(), "kCode").equalsIgnoreCase(kCode)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The last 10 bookings of the user, by confirmation number, or made between FromDate and ToDate (dd/MM/yyyy). */
    private Reply top10(Request r) {
        String op = "TOP_10_Transaction_Report";
        State.User u = server.sessionUser(r);
        if (u == null) {
            return rows(op, false, MSG_SESSION);
        }
        String number = r.str("ConfirmationNo").trim();
        Date from = day(r.str("FromDate"), "dd/MM/yyyy"), to = day(r.str("ToDate"), "dd/MM/yyyy");
        if (number.isEmpty() && from != null && to != null && to.before(from)) {
            return rows(op, false, "To date must be after from date");
        }
        JsonArray list = new JsonArray();
        synchronized (state()) {
            List<JsonObject> mine = bookingsOf(u.kCode);
            for (int i = mine.size() - 1; i >= 0 && list.size() < 10; i--) {
                JsonObject b = mine.get(i);
                Date made = day(s(b, "CreatedDateTime"), "dd/MM/yyyy");
                boolean match = !number.isEmpty() ? s(b, "ConfirmationNo").equalsIgnoreCase(number)
                        : from == null || to == null || (!made.before(from) && !made.after(to));
                if (match) {
                    JsonObject row = b.deepCopy();
                    row.remove("kCode");
                    list.add(row);
                }
            }
        }
        return list.isEmpty() ? rows(op, false, "No bookings found") : rows(op, true, list.size() + " bookings", "Data", list);
    }

    private Reply cancel(Request r) {
        String op = "Process_Cancel_Ticket";
        State.User u = server.sessionUser(r);
        if (u == null) {
            return rows(op, false, MSG_SESSION);
        }
        if (r.str("Remarks").trim().isEmpty()) {
            return rows(op, false, "Please enter the reason for cancelling");
        }
        synchronized (state()) {
            JsonObject booking = null;
            for (JsonObject b : bookingsOf(u.kCode)) {
                if (s(b, "ConfirmationNo").equalsIgnoreCase(r.str("ConfirmationNo")) && s(b, "BookingId").equals(r.str("BookingId"))) {
                    booking = b;
                }
            }
            if (booking == null) {
                return rows(op, false, "No booking " + r.str("ConfirmationNo"));
            }
            if (!CONFIRMED.equals(s(booking, "BookingStatus"))) {
                return rows(op, false, "The booking is already cancelled");
            }
            BigDecimal refund = State.money(s(booking, "OfferPrice"));
            state().post(u, "Hotel", "Hotel cancellation " + s(booking, "ConfirmationNo") + ": " + r.str("Remarks").trim(), refund,
                    s(booking, "ConfirmationNo"));
            booking.addProperty("BookingStatus", CANCELLED);
            return rows(op, true, "Booking " + s(booking, "ConfirmationNo") + " cancelled. Rs." + amount(refund) + " refunded to your balance.");
        }
    }
}
