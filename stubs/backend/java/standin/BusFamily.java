// Stand-in for the payments backend, which can't be had here (README "Stand-ins"): the bus booking service.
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
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import static standin.StandInServer.Reply;
import static standin.StandInServer.Request;
import static standin.StandInServer.amount;
import static standin.StandInServer.bus;
import static standin.StandInServer.obj;

/**
 * Bus booking on the busapi host: cities, trips of a route and day, filter data, seat layout,
 * booking (fare off the balance), recent bookings, cancellation data and cancellation (refund).
 * Sessions by KCode + SessionId; replies {status "Success"/"Failure", message, data}.
 *
 * <p>Data (family "bus" of seed.json): cities {id, name}; trips (run every day) with operator,
 * type, source / destination city ids, departure / arrival in minutes after midnight of the
 * journey day, cancellation policy, seat layout (decks, rows, columns, ladies' seats), base fare
 * per deck, boarding and dropping points; serviceTaxPercent; idProofTypes; departure time buckets;
 * bookings (made here).
 *
 * <p>Rules: a journey date (yyyy-MM-dd) before today is refused; a seat is free unless an active
 * passenger of a booking of the same trip and day holds it; a booking takes 1..6 free seats, a
 * ladies' seat only for a female passenger, names, ages 1..120, a valid e-mail, a 10-digit mobile,
 * a known ID proof type and its number, the trip's source / destination city ids, boarding /
 * dropping points of the trip. The fare (base + service tax of each seat, from this data) goes off
 * the balance through State.post (short balance -> refused). Cancellation charges follow the
 * trip's policy "from:to:charge:kind;..." (hours before departure, to -1 = no upper bound, kind 0 =
 * percent of the seat fare, else rupees); the rest of the fare of each cancelled seat is refunded
 * to the balance.
 */
public final class BusFamily implements Family {

    static final String NAME = "bus";
    static final String HOST = "/busapi/api/bus/";
    static final String MSG_SESSION = "Session expired. Please login again.";
    static final String BOOKED = "BOOKED";
    static final String CANCELLED = "CANCELLED";
    static final int MAX_SEATS = 6;
    static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private StandInServer server;

    @Override
    public void register(StandInServer s) {
        this.server = s;
        s.route(HOST + "getCitySource", this::sourceCities);
        s.route(HOST + "getCityDestination", this::destinationCities);
        s.route(HOST + "searchBus", this::search);
        s.route(HOST + "getfilterdata", this::filterData);
        s.route(HOST + "getSeatLayout", this::seatLayout);
        s.route(HOST + "bookTicket", this::book);
        s.route(HOST + "gettop10transactions", this::top10);
        s.route(HOST + "getcancellationrequestdata", this::cancellationData);
        s.route(HOST + "processcancelticket", this::cancel);
    }

    private State state() {
        return server.state();
    }

    private JsonObject data() {
        return state().family(NAME);
    }

    private static Reply fail(String message) {
        return Reply.json(bus(false, message, null));
    }

    private static Reply ok(String message, Object data) {
        return Reply.json(bus(true, message, data));
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    // ---- cities ----

    private String cityName(String id) {
        for (JsonElement e : data().getAsJsonArray("cities")) {
            if (s(e.getAsJsonObject(), "id").equals(id)) {
                return s(e.getAsJsonObject(), "name");
            }
        }
        return null;
    }

    private JsonArray citiesWhere(java.util.function.Predicate<JsonObject> trip, String side) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement e : data().getAsJsonArray("trips")) {
            if (trip.test(e.getAsJsonObject())) {
                ids.add(s(e.getAsJsonObject(), side));
            }
        }
        JsonArray cities = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("cities")) {
            if (ids.contains(s(e.getAsJsonObject(), "id"))) {
                cities.add(e.deepCopy());
            }
        }
        return cities;
    }

    /** Cities with at least one bus leaving. */
    private Reply sourceCities(Request r) {
        if (server.sessionUser(r) == null) {
            return fail(MSG_SESSION);
        }
        JsonArray cities = citiesWhere(t -> true, "source");
        return ok(cities.size() + " cities", obj("cities", cities));
    }

    /** Cities reached by a bus from SourceCityId. */
    private Reply destinationCities(Request r) {
        if (server.sessionUser(r) == null) {
            return fail(MSG_SESSION);
        }
        String from = r.str("SourceCityId");
        if (cityName(from) == null) {
            return fail("Unknown source city " + from);
        }
        JsonArray cities = citiesWhere(t -> s(t, "source").equals(from), "destination");
        return cities.isEmpty() ? fail("No buses from " + cityName(from)) : ok(cities.size() + " cities", obj("cities", cities));
    }

    // ---- trips ----

    /** The journey day at midnight, or null when not yyyy-MM-dd. */
    private static Date day(String text) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            f.setLenient(false);
            return f.parse(text.trim());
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

    /** Why the journey date cannot be used, or null. */
    private static String dateError(String journeyDate) {
        Date d = day(journeyDate);
        if (d == null) {
            return "Invalid journey date " + journeyDate;
        }
        return d.before(today()) ? "The journey date has passed" : null;
    }

    private JsonObject trip(String id) {
        for (JsonElement e : data().getAsJsonArray("trips")) {
            if (s(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> tripsOf(String from, String to) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("trips")) {
            JsonObject t = e.getAsJsonObject();
            if (s(t, "source").equals(from) && s(t, "destination").equals(to)) {
                list.add(t);
            }
        }
        return list;
    }

    /** Base fare of every seat of the trip's layout by name, in layout order (deck, row, column). */
    private static Map<String, JsonObject> seatsOf(JsonObject trip) {
        Map<String, JsonObject> seats = new LinkedHashMap<>();
        JsonObject layout = trip.getAsJsonObject("layout");
        int decks = layout.get("decks").getAsInt(), rows = layout.get("rows").getAsInt(), columns = layout.get("columns").getAsInt();
        Set<String> ladies = new LinkedHashSet<>();
        if (layout.has("ladies")) {
            layout.getAsJsonArray("ladies").forEach(x -> ladies.add(x.getAsString()));
        }
        for (int deck = 0; deck < decks; deck++) {
            String prefix = deck == 0 ? "L" : "U";
            BigDecimal fare = State.money(s(trip.getAsJsonObject("fares"), deck == 0 ? "lower" : "upper"));
            for (int row = 0; row < rows; row++) {
                for (int col = 0; col < columns; col++) {
                    String name = prefix + (row * columns + col + 1);
                    seats.put(name, obj("name", name, "zIndex", deck, "row", row, "column", col,
                            "ladiesSeat", ladies.contains(name), "baseFare", fare));
                }
            }
        }
        return seats;
    }

    private BigDecimal serviceTax(BigDecimal base) {
        BigDecimal percent = State.money(s(data(), "serviceTaxPercent"));
        return base.multiply(percent).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    /** Seat names held by active passengers of bookings of the trip on the day. */
    private Set<String> takenSeats(String tripId, String journeyDate) {
        Set<String> taken = new LinkedHashSet<>();
        for (JsonElement e : state().familyList(NAME, "bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (s(b, "tripId").equals(tripId) && s(b, "journeyDate").equals(journeyDate)) {
                for (JsonElement p : b.getAsJsonArray("passengers")) {
                    if (!p.getAsJsonObject().get("cancelled").getAsBoolean()) {
                        taken.add(s(p.getAsJsonObject(), "seatName"));
                    }
                }
            }
        }
        return taken;
    }

    private Reply search(Request r) {
        if (server.sessionUser(r) == null) {
            return fail(MSG_SESSION);
        }
        String from = r.str("SourceCityId"), to = r.str("DestinationCityId"), date = r.str("JourneyDate");
        if (cityName(from) == null || cityName(to) == null) {
            return fail("Please select valid cities");
        }
        String dateError = dateError(date);
        if (dateError != null) {
            return fail(dateError);
        }
        JsonArray trips = new JsonArray();
        synchronized (state()) {
            for (JsonObject t : tripsOf(from, to)) {
                Map<String, JsonObject> seats = seatsOf(t);
                int free = seats.size() - takenSeats(s(t, "id"), date).size();
                Set<String> fares = new LinkedHashSet<>();
                seats.values().forEach(x -> fares.add(s(x, "baseFare")));
                JsonArray fareList = new JsonArray();
                fares.forEach(fareList::add);
                trips.add(obj("id", s(t, "id"), "travels", s(t, "travels"), "operator", s(t, "operator"),
                        "busType", s(t, "busType"), "source", cityName(from), "destination", cityName(to),
                        "departureTime", s(t, "departureTime"), "arrivalTime", s(t, "arrivalTime"),
                        "availableSeats", String.valueOf(free), "cancellationPolicy", s(t, "cancellationPolicy"),
                        "fares", fareList));
            }
        }
        return ok(trips.size() + " buses", trips);
    }

    /** The route's boarding / dropping points, bus types, departure buckets and operators. */
    private Reply filterData(Request r) {
        if (server.sessionUser(r) == null) {
            return fail(MSG_SESSION);
        }
        String from = r.str("SourceCityId"), to = r.str("DestinationCityId");
        String dateError = dateError(r.str("JourneyDate"));
        if (dateError != null) {
            return fail(dateError);
        }
        List<JsonObject> trips = tripsOf(from, to);
        if (trips.isEmpty()) {
            return fail("No buses on this route");
        }
        JsonArray boarding = new JsonArray(), dropping = new JsonArray(), types = new JsonArray(), times = new JsonArray(), operators = new JsonArray();
        Set<String> seenTypes = new LinkedHashSet<>(), seenOperators = new LinkedHashSet<>();
        for (JsonObject t : trips) {
            for (JsonElement p : t.getAsJsonArray("boardingPoints")) {
                boarding.add(obj("availableTrips_Id", s(t, "id"), "bpName", s(p.getAsJsonObject(), "bpName")));
            }
            for (JsonElement p : t.getAsJsonArray("droppingPoints")) {
                dropping.add(obj("availableTrips_Id", s(t, "id"), "bpName", s(p.getAsJsonObject(), "bpName")));
            }
            if (seenTypes.add(s(t, "busType"))) {
                types.add(obj("BusType", s(t, "busType")));
            }
            if (seenOperators.add(s(t, "travels"))) {
                operators.add(obj("operator", s(t, "operator"), "travels", s(t, "travels")));
            }
        }
        for (JsonElement e : data().getAsJsonArray("departureTimeBuckets")) {
            String[] range = s(e.getAsJsonObject(), "Value").split("-");
            for (JsonObject t : trips) {
                int minute = Integer.parseInt(s(t, "departureTime")) % 1440;
                if (minute >= Integer.parseInt(range[0]) && minute < Integer.parseInt(range[1])) {
                    times.add(e.deepCopy());
                    break;
                }
            }
        }
        JsonObject reply = bus(true, trips.size() + " buses", obj("boardingPointDataList", boarding, "droppingPointDataList", dropping,
                "busTypeDataList", types, "departureTimeDataList", times, "operatorDataList", operators));
        reply.addProperty("filterRequestId", String.valueOf(state().nextId()));
        return Reply.json(reply);
    }

    private Reply seatLayout(Request r) {
        if (server.sessionUser(r) == null) {
            return fail(MSG_SESSION);
        }
        JsonObject trip = trip(r.str("TripId"));
        if (trip == null) {
            return fail("Unknown trip " + r.str("TripId"));
        }
        String date = r.str("JourneyDate");
        String dateError = dateError(date);
        if (dateError != null) {
            return fail(dateError);
        }
        JsonArray seats = new JsonArray();
        synchronized (state()) {
            Set<String> taken = takenSeats(s(trip, "id"), date);
            for (JsonObject seat : seatsOf(trip).values()) {
                BigDecimal base = State.money(s(seat, "baseFare"));
                JsonObject o = seat.deepCopy();
                o.addProperty("available", !taken.contains(s(seat, "name")));
                o.addProperty("serviceTaxAbsolute", amount(serviceTax(base)));
                o.addProperty("operatorServiceChargeAbsolute", "0.00");
                o.addProperty("markupFareAbsolute", "0.00");
                seats.add(o);
            }
        }
        return ok(seats.size() + " seats", obj("seats", seats, "boardingPoints", trip.get("boardingPoints").deepCopy(),
                "droppingPoints", trip.get("droppingPoints").deepCopy()));
    }

    private static boolean hasPoint(JsonObject trip, String key, String id) {
        for (JsonElement p : trip.getAsJsonArray(key)) {
            if (s(p.getAsJsonObject(), "bpId").equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static String passengerError(JsonObject p, JsonObject seat) {
        String name = s(p, "Name").trim();
        if (name.isEmpty()) {
            return "Passenger name is required for seat " + s(p, "SeatNo");
        }
        int age;
        try {
            age = Integer.parseInt(s(p, "Age").trim());
        } catch (NumberFormatException e) {
            age = -1;
        }
        if (age < 1 || age > 120) {
            return "Please enter a valid age for " + name;
        }
        if (seat.get("ladiesSeat").getAsBoolean() && !"FEMALE".equalsIgnoreCase(s(p, "Gender"))) {
            return "Seat " + s(seat, "name") + " is reserved for ladies";
        }
        return null;
    }

    private Reply book(Request r) {
        State.User u = server.sessionUser(r);
        if (u == null) {
            return fail(MSG_SESSION);
        }
        JsonObject trip = trip(r.str("TripId"));
        if (trip == null) {
            return fail("Unknown trip " + r.str("TripId"));
        }
        if (!s(trip, "source").equals(r.str("SourceCityId")) || !s(trip, "destination").equals(r.str("DestinationCityId"))) {
            return fail("Please select valid cities");
        }
        String date = r.str("JourneyDate");
        String dateError = dateError(date);
        if (dateError != null) {
            return fail(dateError);
        }
        if (!hasPoint(trip, "boardingPoints", r.str("BoardingPointId"))) {
            return fail("Please select a boarding point of this bus");
        }
        if (!hasPoint(trip, "droppingPoints", r.str("DroppingPointId"))) {
            return fail("Please select a dropping point of this bus");
        }
        if (!EMAIL.matcher(r.str("Email").trim()).matches()) {
            return fail("Please enter a valid e-mail address");
        }
        if (!r.str("MobileNo").trim().matches("\\d{10}")) {
            return fail("Please enter a 10-digit mobile number");
        }
        boolean proofKnown = false;
        for (JsonElement e : data().getAsJsonArray("idProofTypes")) {
            proofKnown |= e.getAsString().equalsIgnoreCase(r.str("IdProofType"));
        }
        if (!proofKnown || r.str("IdProofNo").trim().isEmpty()) {
            return fail("Please enter a valid ID proof");
        }
        JsonArray passengers = r.list("Passengers");
        if (passengers.isEmpty() || passengers.size() > MAX_SEATS) {
            return fail("Please select 1 to " + MAX_SEATS + " seats");
        }
        synchronized (state()) {
            Map<String, JsonObject> seats = seatsOf(trip);
            Set<String> taken = takenSeats(s(trip, "id"), date);
            Set<String> chosen = new LinkedHashSet<>();
            JsonArray booked = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement e : passengers) {
                JsonObject p = e.getAsJsonObject();
                String seatName = s(p, "SeatNo").trim();
                JsonObject seat = seats.get(seatName);
                if (seat == null) {
                    return fail("Unknown seat " + seatName);
                }
                if (taken.contains(seatName) || !chosen.add(seatName)) {
                    return fail("Seat " + seatName + " is already booked");
                }
                String error = passengerError(p, seat);
                if (error != null) {
                    return fail(error);
                }
                BigDecimal base = State.money(s(seat, "baseFare"));
                BigDecimal fare = base.add(serviceTax(base));
                total = total.add(fare);
                booked.add(obj("title", s(p, "Title"), "name", s(p, "Name").trim(), "gender", s(p, "Gender"),
                        "age", s(p, "Age").trim(), "seatName", seatName, "fare", amount(fare), "cancelled", false));
            }
            long id = state().nextId();
            String pnr = "PNR" + id, tin = "TIN" + (id + 500000);
            String route = cityName(s(trip, "source")) + " - " + cityName(s(trip, "destination"));
            String seatList = String.join(",", chosen);
            State.LedgerEntry l = state().post(u, "Bus", "Bus ticket " + pnr + " " + route + " seats " + seatList, total.negate(), pnr);
            if (l == null) {
                return fail("Insufficient balance. The fare is Rs." + amount(total));
            }
            state().familyList(NAME, "bookings").add(obj("kCode", u.kCode, "pnr", pnr, "tin", tin, "tripId", s(trip, "id"),
                    "journeyDate", date, "travels", s(trip, "travels"), "busType", s(trip, "busType"), "route", route,
                    "boardingPointId", r.str("BoardingPointId"), "droppingPointId", r.str("DroppingPointId"),
                    "email", r.str("Email").trim(), "mobile", r.str("MobileNo").trim(),
                    "passengers", booked, "fare", amount(total), "status", BOOKED, "createdDateTime", State.now()));
            server.log("bus booked " + pnr + " " + u.kCode + " " + seatList + " " + amount(total));
            return ok("Ticket booked", "Ticket booked. PNR " + pnr + ", TIN " + tin + ", seats " + seatList + ", fare Rs." + amount(total));
        }
    }

    // ---- bookings ----

    private static Date dayOf(String ddMMyyyy) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            f.setLenient(false);
            return f.parse(ddMMyyyy.trim().split(" ")[0]);
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    private List<JsonObject> bookingsOf(String kCode) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state().familyList(NAME, "bookings")) {
            if (s(e.getAsJsonObject(), "kCode").equalsIgnoreCase(kCode)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static List<JsonObject> active(JsonObject booking) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement p : booking.getAsJsonArray("passengers")) {
            if (!p.getAsJsonObject().get("cancelled").getAsBoolean()) {
                list.add(p.getAsJsonObject());
            }
        }
        return list;
    }

    /** The last 10 bookings of the user, by PNR, or booked between FromDate and ToDate (dd/MM/yyyy). */
    private Reply top10(Request r) {
        State.User u = server.sessionUser(r);
        if (u == null) {
            return fail(MSG_SESSION);
        }
        String pnr = r.str("Pnr").trim();
        Date from = dayOf(r.str("FromDate")), to = dayOf(r.str("ToDate"));
        if (pnr.isEmpty() && from != null && to != null && to.before(from)) {
            return fail("To date must be after from date");
        }
        JsonArray rows = new JsonArray();
        synchronized (state()) {
            List<JsonObject> mine = bookingsOf(u.kCode);
            for (int i = mine.size() - 1; i >= 0 && rows.size() < 10; i--) {
                JsonObject b = mine.get(i);
                Date made = dayOf(s(b, "createdDateTime"));
                boolean match = !pnr.isEmpty() ? s(b, "pnr").equalsIgnoreCase(pnr)
                        : from == null || to == null || (!made.before(from) && !made.after(to));
                if (!match) {
                    continue;
                }
                List<String> seats = new ArrayList<>();
                List<JsonObject> left = active(b);
                (left.isEmpty() ? asList(b.getAsJsonArray("passengers")) : left).forEach(p -> seats.add(s(p, "seatName")));
                JsonObject first = b.getAsJsonArray("passengers").get(0).getAsJsonObject();
                rows.add(obj("pnr", s(b, "pnr"), "tin", s(b, "tin"), "travels", s(b, "travels"), "busType", s(b, "busType"),
                        "route", s(b, "route"), "dateOfJourney", s(b, "journeyDate"), "passengerName", s(first, "name"),
                        "seats", String.join(",", seats), "publishPrice", s(b, "fare"), "offerPrice", s(b, "fare"),
                        "status", s(b, "status"), "createdDateTime", s(b, "createdDateTime")));
            }
        }
        return rows.isEmpty() ? fail("No bookings found") : ok(rows.size() + " bookings", rows);
    }

    private static List<JsonObject> asList(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        a.forEach(x -> list.add(x.getAsJsonObject()));
        return list;
    }

    private JsonObject booking(State.User u, String pnr, String tin) {
        for (JsonObject b : bookingsOf(u.kCode)) {
            if (s(b, "pnr").equalsIgnoreCase(pnr) && s(b, "tin").equalsIgnoreCase(tin)) {
                return b;
            }
        }
        return null;
    }

    /** Hours from now to the departure of the booking's bus (negative once it has left). */
    private double hoursToDeparture(JsonObject booking) {
        JsonObject trip = trip(s(booking, "tripId"));
        Date d = day(s(booking, "journeyDate"));
        long departure = d.getTime() + Long.parseLong(s(trip, "departureTime")) * 60_000L;
        return (departure - System.currentTimeMillis()) / 3_600_000.0;
    }

    /** The charge of cancelling a seat of fare, hours before departure, by the trip's policy. */
    private static BigDecimal charge(String policy, double hours, BigDecimal fare) {
        for (String rule : policy.split(";")) {
            String[] f = rule.trim().split(":");
            if (f.length < 4) {
                continue;
            }
            int from = Integer.parseInt(f[0].trim()), to = Integer.parseInt(f[1].trim());
            if (hours >= from && (to < 0 || hours < to)) {
                BigDecimal value = new BigDecimal(f[2].trim());
                BigDecimal c = "0".equals(f[3].trim())
                        ? fare.multiply(value).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP) : value;
                return c.min(fare).setScale(2, RoundingMode.HALF_UP);
            }
        }
        return fare;
    }

    private Reply cancellationData(Request r) {
        State.User u = server.sessionUser(r);
        if (u == null) {
            return fail(MSG_SESSION);
        }
        synchronized (state()) {
            JsonObject b = booking(u, r.str("Pnr"), r.str("Tin"));
            if (b == null) {
                return fail("No booking " + r.str("Pnr"));
            }
            if (!BOOKED.equals(s(b, "status"))) {
                return fail("The ticket is already cancelled");
            }
            double hours = hoursToDeparture(b);
            if (hours <= 0) {
                return fail("The bus has left; the ticket cannot be cancelled");
            }
            String policy = s(trip(s(b, "tripId")), "cancellationPolicy");
            JsonArray rows = new JsonArray();
            for (JsonObject p : active(b)) {
                BigDecimal fare = State.money(s(p, "fare"));
                BigDecimal c = charge(policy, hours, fare);
                rows.add(obj("title", s(p, "title"), "name", s(p, "name"), "seatName", s(p, "seatName"),
                        "cancellationCharge", amount(c), "refundAmount", amount(fare.subtract(c))));
            }
            return ok(rows.size() + " seats", rows);
        }
    }

    private Reply cancel(Request r) {
        State.User u = server.sessionUser(r);
        if (u == null) {
            return fail(MSG_SESSION);
        }
        synchronized (state()) {
            JsonObject b = booking(u, r.str("Pnr"), r.str("Tin"));
            if (b == null) {
                return fail("No booking " + r.str("Pnr"));
            }
            double hours = hoursToDeparture(b);
            if (hours <= 0) {
                return fail("The bus has left; the ticket cannot be cancelled");
            }
            Set<String> wanted = new LinkedHashSet<>();
            for (String seat : r.str("Seats").split(",")) {
                if (!seat.trim().isEmpty()) {
                    wanted.add(seat.trim());
                }
            }
            if (wanted.isEmpty()) {
                return fail("Please select the seats to cancel");
            }
            List<JsonObject> cancelling = new ArrayList<>();
            for (String seat : wanted) {
                JsonObject found = null;
                for (JsonObject p : active(b)) {
                    if (s(p, "seatName").equalsIgnoreCase(seat)) {
                        found = p;
                    }
                }
                if (found == null) {
                    return fail("Seat " + seat + " is not booked on " + s(b, "pnr"));
                }
                cancelling.add(found);
            }
            String policy = s(trip(s(b, "tripId")), "cancellationPolicy");
            BigDecimal refund = BigDecimal.ZERO;
            for (JsonObject p : cancelling) {
                BigDecimal fare = State.money(s(p, "fare"));
                refund = refund.add(fare.subtract(charge(policy, hours, fare)));
            }
            if (refund.signum() > 0) {
                state().post(u, "Bus", "Bus cancellation " + s(b, "pnr") + " seats " + String.join(",", wanted), refund, s(b, "pnr"));
            }
            cancelling.forEach(p -> p.addProperty("cancelled", true));
            if (active(b).isEmpty()) {
                b.addProperty("status", CANCELLED);
            }
            String message = "Seats " + String.join(", ", wanted) + " cancelled. Rs." + amount(refund) + " refunded to your balance.";
            return ok(message, obj("refundAmount", amount(refund)));
        }
    }
}
