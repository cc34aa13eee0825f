/*
 * Serves flight requests from in-memory data: routes() binds each request path to a handler, and
 * the handlers read the airports, schedule rows and settings kept in the shared store. A search
 * builds offers for the requested day from the schedule, caches them under a new key together with
 * a creation time, and the later calls (return flights, verify, prepareBooking) find them only
 * while that cache is younger than the configured number of seconds. Verify records the chosen
 * legs on the cached search, and prepareBooking falls back to those legs when none of the sent
 * routing ids match. prepareBooking then adds the held passengers to the taken-seat counts that
 * every seat check subtracts. confirmFare only sums the fares it is sent and reads no cache.
 */
package travelbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import travelbackend.TravelBackend.Req;

import static travelbackend.Json.arr;
import static travelbackend.Json.obj;
import static travelbackend.TravelBackend.on;
import static travelbackend.TravelBackend.store;

/** Flights: airport autocomplete, trending routes, one-way/return search, verify, fare confirm and prepare booking. */
final class Flights {

    private Flights() {
    }

    static void routes() {
        on("GET flight", Flights::autocomplete, "autocompleteUrl");
        on("GET destination", Flights::trending, "trendingApiUrl");
        on("POST makeRequest", Flights::search, "flightApiVersionUrl");
        on("POST requestRoundTrip", Flights::returnFlights, "flightApiVersionUrl");
        on("POST verifyFlight", Flights::verify, "flightApiVersionUrl");
        on("POST prepareBooking", Flights::prepareBooking, "flightApiVersionUrl");
        on("POST expire-search", Flights::stubExpireSearch, "stub");
    }

    /** POST /stub/expire-search?cacheKey=...: ages a search past cacheSecond (only the stand-in has this). */
    static Object stubExpireSearch(Req r) {
        JsonObject c = store.searches.get(r.q("cacheKey"));
        if (c == null) return TravelBackend.Resp.json(404, obj("code", 404, "message", "Unknown search"));
        c.addProperty("created", 0);
        return obj("code", 200, "message", "Search expired");
    }

    // ---- places ------------------------------------------------------------------------

    static JsonObject airport(String code) {
        for (JsonElement e : store.places.getAsJsonArray("airports")) {
            if (Json.string(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) return e.getAsJsonObject();
        }
        return null;
    }

    static boolean domestic(String code) {
        JsonObject a = airport(code);
        return a != null && "Myanmar".equals(Json.string(a, "country"));
    }

    private static JsonObject datum(JsonObject a) {
        return obj("id", Json.string(a, "code"), "countryName", Json.string(a, "country"),
                "airportCities", arr(obj("airportCity", Json.string(a, "city"), "airportCode", Json.string(a, "code"), "airportName", Json.string(a, "name"))));
    }

    /** GET flight?q=: airports whose code, city, name or country holds the text. */
    static Object autocomplete(Req r) {
        String q = r.q("q") == null ? "" : r.q("q").trim().toLowerCase();
        JsonArray data = new JsonArray();
        for (JsonElement e : store.places.getAsJsonArray("airports")) {
            JsonObject a = e.getAsJsonObject();
            String text = (Json.string(a, "code") + " " + Json.string(a, "city") + " " + Json.string(a, "name") + " " + Json.string(a, "country")).toLowerCase();
            if (!q.isEmpty() && text.contains(q)) data.add(datum(a));
        }
        return obj("code", data.size() > 0 ? "200" : "404", "message", data.size() > 0 ? "Success" : "No airport found", "data", data);
    }

    /** GET destination?origin=&productType=: airports reached from the origin, most weekly flights first. Hotel types go to Hotels. */
    static Object trending(Req r) {
        String type = r.q("productType");
        if (type != null && type.toLowerCase().startsWith("hotel")) return Hotels.trending(r);
        String origin = r.q("origin");
        Map<String, Integer> weekly = new LinkedHashMap<>();
        for (Map<String, String> f : store.flights) {
            if (origin == null || origin.isEmpty() || f.get("origin").equalsIgnoreCase(origin)) {
                weekly.merge(f.get("destination"), f.get("days").length(), Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> list = new ArrayList<>(weekly.entrySet());
        list.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Integer> e : list) {
            JsonObject a = airport(e.getKey());
            if (a != null && (origin == null || !e.getKey().equalsIgnoreCase(origin))) data.add(datum(a));
        }
        return obj("code", "200", "message", "Success", "data", data);
    }

    // ---- search ------------------------------------------------------------------------

    /** Flights of the schedule on that day with enough seats left, as Outward/Return items. */
    private static List<JsonObject> offers(JsonObject req, int leg, String cacheKey, String prefix) {
        JsonObject routing = Json.array(req, "routings").get(leg).getAsJsonObject();
        String from = Json.string(routing, "origin"), to = Json.string(routing, "destination");
        LocalDate day = Store.date(Json.string(routing, "departureDate", ""));
        int adults = Json.integer(req, "adults", 1), children = Json.integer(req, "child", 0), infants = Json.integer(req, "infants", 0);
        String currency = Store.currency(Json.string(req, "currencyCode"));
        boolean citizenFare = "citizen".equalsIgnoreCase(Json.string(req, "language")) && domestic(from) && domestic(to);
        List<JsonObject> list = new ArrayList<>();
        if (day == null) return list;
        for (Map<String, String> f : store.flights) {
            if (!f.get("origin").equalsIgnoreCase(from) || !f.get("destination").equalsIgnoreCase(to)) continue;
            if (!f.get("days").contains(String.valueOf(day.getDayOfWeek().getValue()))) continue;
            int left = seatsLeft(f, day);
            if (left < adults + children) continue;
            double factor = citizenFare ? Json.number(store.settings, "flight.citizenDomesticFactor", 1) : 1;
            String fc = f.get("currency");
            double adult = store.money(num(f, "adultFare") * factor, fc, currency), child = store.money(num(f, "childFare") * factor, fc, currency),
                    infant = store.money(num(f, "infantFare") * factor, fc, currency), tax = store.money(num(f, "tax"), fc, currency);
            JsonObject fare = obj("adult", pax(adult, tax), "child", pax(child, tax), "infant", pax(infant, 0), "currencyCode", currency,
                    "total", obj("base", adult * adults + child * children + infant * infants, "tax", tax * (adults + children),
                            "B2CBase", adult * adults + child * children + infant * infants));
            int duration = (int) num(f, "duration") * 60; // the app reads durations in seconds
            String key = cacheKey + "-" + f.get("flightNumber");
            String id = prefix + (list.size() + 1);
            LocalDateTime dep = LocalDateTime.of(day, LocalTime.parse(f.get("departTime")));
            LocalDateTime arr = LocalDateTime.of(day, LocalTime.parse(f.get("arriveTime")));
            if (arr.isBefore(dep)) arr = arr.plusDays(1);
            JsonObject service = obj("baggage", f.get("baggage"), "meal", (int) num(f, "meal"), "cabinBaggage", "7kg");
            JsonObject segment = obj(
                    "departure", obj("airportCode", from, "airportName", Json.string(airport(from), "name"), "departureDate", dep.toLocalDate().toString(), "departureTime", f.get("departTime")),
                    "arrival", obj("airportCode", to, "airportName", Json.string(airport(to), "name"), "arrivalDate", arr.toLocalDate().toString(), "arrivalTime", f.get("arriveTime")),
                    "bookingClass", f.get("bookingClass"), "class", f.get("class"),
                    "carrier", obj("airlineCode", f.get("airline"), "airlineName", f.get("airlineName"), "airlineLogo", "airline-" + f.get("airline") + ".png", "flightNumber", f.get("flightNumber").substring(f.get("airline").length())),
                    "duration", duration, "flightIndicator", leg == 0 ? "O" : "R", "layOverTime", 0, "referKey", key, "routingId", key,
                    "cancelationPolicy", cancellationPolicy(), "baggageString", f.get("baggage"), "statusCode", "HK",
                    "meal", (int) num(f, "meal"), "service", service, "totalDuration", duration);
            JsonObject offer = obj("availableseat", String.valueOf(left), leg == 0 ? "outwardID" : "returnID", id, "refID", id,
                    "referKey", key, "routeID", key, "source", "OWAYDB", "totalDuration", duration, "deeplink", "",
                    "rates", obj("deal", fare, "inventory", Json.copy(fare), "source", "OWAYDB", "taxIncludeState", false, "totalDuration", duration),
                    "rule", obj("others", cancellationPolicy(), "policyLink", ""), "service", service,
                    "route", arr(segment), "moreFares", new JsonArray());
            if (leg == 0) offer.remove("deeplink");
            list.add(offer);
        }
        list.sort(Comparator.comparing((JsonObject o) -> Json.string(Json.array(o, "route").get(0).getAsJsonObject(), "departure.departureTime"))
                .thenComparingDouble(o -> Json.number(o, "rates.deal.total.base", 0)));
        return list;
    }

    private static JsonObject pax(double base, double tax) {
        return obj("base", base, "tax", tax, "B2CBase", base, "markupBase", base, "tier", obj("amount", 0.0, "B2CAmount", 0.0, "B2CBase", base));
    }

    static String cancellationPolicy() {
        return Json.string(store.settings, "flight.cancellationPolicy", "");
    }

    private static double num(Map<String, String> f, String key) {
        return Double.parseDouble(f.get(key));
    }

    static int seatsLeft(Map<String, String> f, LocalDate day) {
        return (int) num(f, "seats") - store.seatsTaken.getOrDefault(f.get("flightNumber") + "|" + day, 0);
    }

    /** POST makeRequest: that day's flights of the first routing; a round trip also keeps the returns for requestRoundTrip. */
    static Object search(Req r) {
        JsonObject req = r.body;
        JsonArray routings = Json.array(req, "routings");
        int adults = Json.integer(req, "adults", 0), children = Json.integer(req, "child", 0), infants = Json.integer(req, "infants", 0);
        int tripType = Json.integer(req, "tripType", 1);
        if (routings.size() == 0 || adults < 1 || adults + children > 9 || infants > adults || (tripType == 2 && routings.size() < 2)) {
            return result("8", "Please check the route and the number of passengers", null, req, new ArrayList<>());
        }
        for (JsonElement e : routings) {
            LocalDate d = Store.date(Json.string(e.getAsJsonObject(), "departureDate", ""));
            if (d == null || d.isBefore(LocalDate.now())) return result("8", "The travel date is not valid", null, req, new ArrayList<>());
        }
        String cacheKey = store.newKey("FS");
        List<JsonObject> outward = offers(req, 0, cacheKey, "OUT");
        JsonObject cache = obj("request", req, "created", System.currentTimeMillis(), "outward", byKey(outward));
        if (tripType == 2) cache.add("return", byKey(offers(req, 1, cacheKey, "RET")));
        store.searches.put(cacheKey, cache);
        if (outward.isEmpty()) return result("4", "No flights found for this route and date", cacheKey, req, outward);
        return result("200", "Success", cacheKey, req, outward);
    }

    private static JsonObject byKey(List<JsonObject> offers) {
        JsonObject o = new JsonObject();
        for (JsonObject offer : offers) o.add(Json.string(offer, "referKey"), offer);
        return o;
    }

    private static JsonObject result(String code, String message, String cacheKey, JsonObject req, List<JsonObject> outward) {
        JsonArray routings = Json.array(req, "routings");
        boolean dom = true;
        for (JsonElement e : routings) {
            dom &= domestic(Json.string(e.getAsJsonObject(), "origin")) && domestic(Json.string(e.getAsJsonObject(), "destination"));
        }
        return obj("cacheKey", cacheKey, "cacheSecond", cacheSeconds(), "code", code, "complete", "true",
                "currencyCode", Store.currency(Json.string(req, "currencyCode")), "flightType", dom ? 1 : 2, "message", message,
                "routings", obj("outward", outward), "tripType", Json.integer(req, "tripType", 1));
    }

    static int cacheSeconds() {
        return Json.integer(store.settings, "flight.cacheSeconds", 900);
    }

    /** The cached search of a key, or null when unknown or older than cacheSecond. */
    static JsonObject cached(String cacheKey) {
        JsonObject c = cacheKey == null ? null : store.searches.get(cacheKey);
        if (c == null || System.currentTimeMillis() - Json.number(c, "created", 0) > cacheSeconds() * 1000L) return null;
        return c;
    }

    /** POST requestRoundTrip: the cached returns that leave after the chosen outward flight lands. */
    static Object returnFlights(Req r) {
        JsonObject c = cached(Json.string(r.body, "cacheKey"));
        if (c == null) return obj("cacheKey", null, "code", "022", "message", "Search expired. Please search again.", "routings", obj("return", new JsonArray()));
        JsonObject out = null;
        for (Map.Entry<String, JsonElement> e : Json.object(c, "outward").entrySet()) {
            if (Json.string(e.getValue().getAsJsonObject(), "refID").equals(Json.string(r.body, "refID"))) out = e.getValue().getAsJsonObject();
        }
        LocalDateTime lands = out == null ? LocalDateTime.MIN : landing(out);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : Json.object(c, "return").entrySet()) {
            JsonObject seg = Json.array(e.getValue().getAsJsonObject(), "route").get(0).getAsJsonObject();
            LocalDateTime leaves = LocalDateTime.of(Store.date(Json.string(seg, "departure.departureDate")), LocalTime.parse(Json.string(seg, "departure.departureTime")));
            if (leaves.isAfter(lands.plusMinutes(60))) list.add(e.getValue());
        }
        return obj("cacheKey", Json.string(r.body, "cacheKey"), "code", list.size() > 0 ? "200" : "4",
                "message", list.size() > 0 ? "Success" : "No return flights found", "routings", obj("return", list));
    }

    private static LocalDateTime landing(JsonObject offer) {
        JsonArray route = Json.array(offer, "route");
        JsonObject seg = route.get(route.size() - 1).getAsJsonObject();
        return LocalDateTime.of(Store.date(Json.string(seg, "arrival.arrivalDate")), LocalTime.parse(Json.string(seg, "arrival.arrivalTime")));
    }

    /** Finds a cached offer by referKey or routeID in the outward or return lists. */
    static JsonObject offer(JsonObject cache, String key) {
        if (cache == null || key == null) return null;
        for (String list : new String[]{"outward", "return"}) {
            JsonElement e = Json.object(cache, list).get(key);
            if (e != null) return e.getAsJsonObject();
        }
        return null;
    }

    /** POST verifyFlight: the chosen fares again, if the search is still valid and the seats still free. */
    static Object verify(Req r) {
        JsonObject b = r.body;
        JsonObject c = cached(Json.string(b, "cacheKey"));
        JsonObject out = offer(c, Json.string(b, "referKey"));
        String returnKey = Json.string(b, "returnReferKey", "");
        JsonObject ret = returnKey.isEmpty() ? null : offer(c, returnKey);
        if (c == null) return obj("code", "022", "message", "Search expired. Please search again.");
        if (out == null || (!returnKey.isEmpty() && ret == null)) {
            return obj("code", "4", "message", "This fare is no longer available. Please search again.");
        }
        JsonObject req = Json.object(c, "request");
        int pax = Json.integer(req, "adults", 1) + Json.integer(req, "child", 0);
        for (JsonObject o : ret == null ? new JsonObject[]{out} : new JsonObject[]{out, ret}) {
            if (seatsLeft(row(o), legDay(o)) < pax) return obj("code", "158", "message", "Not enough seats left on this flight");
        }
        JsonArray source = arr("OWAYDB"), routeIds = arr(Json.string(out, "routeID"));
        if (ret != null) {
            source.add("OWAYDB");
            routeIds.add(Json.string(ret, "routeID"));
        }
        c.add("verified", ret == null ? obj("out", out) : obj("out", out, "ret", ret));
        JsonObject result = obj("message", "Fare confirmed", "code", "200", "outwardID", Json.string(out, "outwardID"),
                "returnID", ret == null ? null : Json.string(ret, "returnID"), "source", source, "routeID", routeIds,
                "outward", out, "return", ret, "currencyCode", Store.currency(Json.string(req, "currencyCode")), "cacheKey", Json.string(b, "cacheKey"),
                "adult", Json.integer(req, "adults", 1), "child", Json.integer(req, "child", 0), "infant", Json.integer(req, "infants", 0),
                "flightType", Json.integer(result(null, null, null, req, new ArrayList<>()), "flightType", 1),
                "fareType", Json.string(req, "language", "citizen"));
        return result;
    }

    /** The schedule row of an offer. */
    static Map<String, String> row(JsonObject offer) {
        JsonObject seg = Json.array(offer, "route").get(0).getAsJsonObject();
        String number = Json.string(seg, "carrier.airlineCode") + Json.string(seg, "carrier.flightNumber");
        for (Map<String, String> f : store.flights) if (f.get("flightNumber").equals(number)) return f;
        throw new IllegalStateException("no flight " + number);
    }

    static LocalDate legDay(JsonObject offer) {
        return Store.date(Json.string(Json.array(offer, "route").get(0).getAsJsonObject(), "departure.departureDate"));
    }

    /** POST prepareBooking: holds the seats of the chosen legs and gives a PNR per leg. */
    static Object prepareBooking(Req r) {
        JsonObject b = r.body;
        JsonObject c = cached(Json.string(b, "cacheKey"));
        if (c == null) return obj("code", "4", "message", "Search expired. Please search again.");
        List<JsonObject> legs = new ArrayList<>();
        for (JsonElement e : Json.array(b, "routingId")) {
            JsonObject o = offer(c, e.getAsString());
            if (o != null) legs.add(o);
        }
        if (legs.isEmpty()) {
            JsonObject verified = Json.object(c, "verified");
            for (Map.Entry<String, JsonElement> e : verified.entrySet()) legs.add(e.getValue().getAsJsonObject());
        }
        if (legs.isEmpty()) return obj("code", "4", "message", "Please choose the flights again");
        int adults = Json.integer(b, "adult", Json.array(b, "travelerInfo.adult").size()), children = Json.integer(b, "child", Json.array(b, "travelerInfo.child").size()),
                infants = Json.integer(b, "infant", Json.array(b, "travelerInfo.infant").size());
        for (JsonObject leg : legs) {
            if (seatsLeft(row(leg), legDay(leg)) < adults + children) return obj("code", "4", "message", "Not enough seats left on this flight");
        }
        JsonArray bookingRef = new JsonArray(), lastTicketing = new JsonArray(), rates = new JsonArray(), refCode = new JsonArray(),
                source = new JsonArray(), status = new JsonArray();
        for (JsonObject leg : legs) {
            Map<String, String> f = row(leg);
            store.seatsTaken.merge(f.get("flightNumber") + "|" + legDay(leg), adults + children, Integer::sum);
            String pnr = store.newReference(f.get("airline"));
            bookingRef.add(arr(pnr));
            lastTicketing.add(arr(LocalDate.now().plusDays(1).toString()));
            JsonObject fare = Json.object(leg, "rates.deal");
            double sub = Json.number(fare, "adult.base", 0) * adults + Json.number(fare, "child.base", 0) * children + Json.number(fare, "infant.base", 0) * infants;
            double tax = Json.number(fare, "adult.tax", 0) * adults + Json.number(fare, "child.tax", 0) * children + Json.number(fare, "infant.tax", 0) * infants;
            JsonObject part = obj("currencyCode", Json.string(fare, "currencyCode"), "subTotal", sub, "taxAmount", tax,
                    "tier", obj("amount", 0.0, "B2CAmount", 0.0, "B2CBase", sub));
            rates.add(obj("deal", part, "inventory", Json.copy(part)));
            refCode.add(Json.string(leg, "referKey"));
            source.add("OWAYDB");
            status.add("HK");
        }
        return obj("bookingRefCode", bookingRef, "cacheKey", Json.string(b, "cacheKey"), "cancellationPolicy", cancellationPolicy(), "code", "200",
                "lastTicketingDate", lastTicketing, "message", "Seats held", "rates", rates, "refCode", refCode, "source", source, "statusCode", status);
    }

    /** POST confirm (checkoutApiUrl, fare request): per-passenger bases, sub total and tax of all legs for the passenger counts. */
    static Object confirmFare(Req r) {
        JsonObject b = r.body;
        int adults = Json.integer(b, "adult", 1), children = Json.integer(b, "child", 0), infants = Json.integer(b, "infant", 0);
        JsonArray legs = Json.array(b, "rates");
        if (legs.size() == 0) return obj("code", "400", "message", "No fares to confirm");
        String currency = null;
        double[] deal = new double[5], inv = new double[5];
        for (JsonElement e : legs) {
            JsonObject leg = e.getAsJsonObject();
            currency = Json.string(leg, "deal.currencyCode", currency);
            add(deal, Json.object(leg, "deal"), adults, children, infants);
            add(inv, Json.object(leg, "inventory").size() > 0 ? Json.object(leg, "inventory") : Json.object(leg, "deal"), adults, children, infants);
        }
        String cur = Store.currency(currency);
        return obj("code", "200", "message", "Fare confirmed", "source", b.has("source") ? b.get("source") : arr("OWAYDB"),
                "fareType", Json.string(b, "fareType"), "adult", adults, "child", children, "infant", infants,
                "rates", obj("deal", obj("currencyCode", cur, "flight", part(deal)), "inventory", obj("currencyCode", cur, "flight", part(inv))));
    }

    /** Sums per-passenger bases [adult, child, infant] and the leg's sub total and tax into t. */
    private static void add(double[] t, JsonObject fare, int adults, int children, int infants) {
        double a = Json.number(fare, "adult.base", 0), c = Json.number(fare, "child.base", 0), i = Json.number(fare, "infant.base", 0);
        t[0] += a;
        t[1] += c;
        t[2] += i;
        t[3] += a * adults + c * children + i * infants;
        t[4] += Json.number(fare, "adult.tax", 0) * adults + Json.number(fare, "child.tax", 0) * children + Json.number(fare, "infant.tax", 0) * infants;
    }

    private static JsonObject part(double[] t) {
        return obj("adultBase", t[0], "childBase", t[1], "infantBase", t[2], "discount", 0.0, "discountAmount", 0.0, "discountPercent", 0.0,
                "subTotal", Json.round2(t[3]), "taxAmount", Json.round2(t[4]), "tierAmount", 0.0, "total", Json.round2(t[3] + t[4]));
    }
}
