package travelbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import travelbackend.TravelBackend.Req;

import static travelbackend.Json.arr;
import static travelbackend.Json.obj;
import static travelbackend.TravelBackend.on;
import static travelbackend.TravelBackend.store;

/** Buses: one-way and return search with filters and sorting, bus details, seat confirm, price checkout and seat booking. */
final class Buses {

    private Buses() {
    }

    static void routes() {
        on("POST oneWay", Buses::search, "busApiUrl");
        on("POST roundTrip", Buses::search, "busApiUrl");
        on("POST returnTrip", Buses::returnTrip, "busApiUrl");
        on("POST busDetail", Buses::details, "busApiUrl");
        on("POST confirm", Buses::confirm, "busApiUrl");
        on("POST startBooking", Buses::startBooking, "busApiUrl");
        on("POST confirm", Buses::checkout, "checkoutApiUrlAlt2");
    }

    private static JsonObject cityOf(int id) {
        for (JsonElement e : store.places.getAsJsonArray("busCities")) if (Json.integer(e.getAsJsonObject(), "cityId", -1) == id) return e.getAsJsonObject();
        return null;
    }

    private static String station(int id) {
        for (JsonElement c : store.places.getAsJsonArray("busCities")) {
            for (JsonElement s : Json.array(c.getAsJsonObject(), "stations")) if (Json.integer(s.getAsJsonObject(), "id", -1) == id) return Json.string(s.getAsJsonObject(), "name");
        }
        return "";
    }

    private static JsonObject operator(int id) {
        for (JsonElement e : store.buses.getAsJsonArray("operators")) if (Json.integer(e.getAsJsonObject(), "id", -1) == id) return e.getAsJsonObject();
        return new JsonObject();
    }

    static JsonObject route(int routeId) {
        for (JsonElement e : store.buses.getAsJsonArray("routes")) if (Json.integer(e.getAsJsonObject(), "routeId", -1) == routeId) return e.getAsJsonObject();
        return null;
    }

    static int seatsLeft(JsonObject route, String date) {
        return Json.integer(route, "seats", 0) - store.seatsTaken.getOrDefault("B" + Json.integer(route, "routeId", 0) + "|" + date, 0);
    }

    /** The rate id of a route and fare type (local or foreign). */
    private static int rateId(JsonObject route, String fareType) {
        return Json.integer(route, "routeId", 0) * 10 + ("foreign".equalsIgnoreCase(fareType) ? 2 : 1);
    }

    static JsonObject routeOfRate(int rateId) {
        return route(rateId / 10);
    }

    private static String fareTypeOfRate(int rateId) {
        return rateId % 10 == 2 ? "foreign" : "local";
    }

    /** Per-passenger fares of a route in the currency (adult and child; no tax on bus tickets). */
    static JsonObject rates(JsonObject route, String fareType, String currency, int adults, int children) {
        String from = Json.string(route, "currency", "MMK");
        double adult = store.money(Json.number(route, "foreign".equalsIgnoreCase(fareType) ? "foreign" : "local", 0), from, currency);
        double child = store.money(adult * Json.number(route, "childPercent", 100) / 100, currency, currency);
        JsonObject deal = obj("adult", pax(adult), "child", pax(child), "infant", pax(0), "currencyCode", currency,
                "total", obj("base", adult * adults + child * children, "tax", 0.0, "B2CBase", adult * adults + child * children));
        return obj("deal", deal, "inventory", obj("adult", obj("base", adult), "child", obj("base", child), "currencyCode", currency));
    }

    private static JsonObject pax(double base) {
        return obj("base", base, "tax", 0.0, "B2CBase", base, "markupBase", base, "tier", obj("amount", 0.0, "B2CAmount", 0.0, "B2CBase", base));
    }

    private static String duration(int minutes) {
        return (minutes / 60) + "h " + (minutes % 60) + "m";
    }

    private static JsonObject item(JsonObject route, JsonObject req, int tripTypeId, int returnRouteId) {
        JsonObject op = operator(Json.integer(route, "operator", 0));
        String fareType = Json.string(req, "fareType", "local");
        JsonObject from = cityOf(Json.integer(route, "origin", 0)), to = cityOf(Json.integer(route, "destination", 0));
        return obj("busId", Json.integer(op, "id", 0), "busName", Json.string(op, "name"), "busNumber", Json.string(route, "busNumber"),
                "busRoute", Json.string(from, "cityName") + " - " + Json.string(to, "cityName"), "busReturnRouteId", returnRouteId, "busTripTypeId", tripTypeId,
                "departureTime", Json.string(route, "depart"), "arrivalTime", Json.string(route, "arrive"), "busTypeName", Json.string(route, "type"),
                "busRouteId", Json.integer(route, "routeId", 0), "busRouteRateId", rateId(route, fareType), "seatType", Json.string(route, "seatType"),
                "boardingPoint", station(Json.integer(route, "boarding", 0)), "droppingPoint", station(Json.integer(route, "dropping", 0)),
                "busPolicy", Json.string(op, "policy"), "duration", duration(Json.integer(route, "duration", 0)), "durationForSort", Json.integer(route, "duration", 0),
                "amenities", Json.array(route, "amenities"),
                "rates", rates(route, fareType, Store.currency(Json.string(req, "currencyCode", "MMK")), Json.integer(req, "adults", 1), Json.integer(req, "children", 0)),
                "imagePath", "", "companyName", Json.string(op, "company"));
    }

    /** Routes between the cities (and stations) that run that day with enough seats, filtered and sorted. */
    private static List<JsonObject> find(JsonObject req, int origin, int destination, Integer boarding, Integer dropping, String date,
                                         JsonObject filters, JsonObject sorting, int tripTypeId) {
        LocalDate day = Store.date(date == null ? "" : date);
        int pax = Json.integer(req, "adults", 1) + Json.integer(req, "children", 0);
        List<JsonObject> list = new ArrayList<>();
        if (day == null || day.isBefore(LocalDate.now())) return list;
        for (JsonElement e : store.buses.getAsJsonArray("routes")) {
            JsonObject route = e.getAsJsonObject();
            if (Json.integer(route, "origin", 0) != origin || Json.integer(route, "destination", 0) != destination) continue;
            if (boarding != null && boarding > 0 && Json.integer(route, "boarding", 0) != boarding) continue;
            if (dropping != null && dropping > 0 && Json.integer(route, "dropping", 0) != dropping) continue;
            if (!Json.string(route, "days", "").contains(String.valueOf(day.getDayOfWeek().getValue()))) continue;
            if (seatsLeft(route, day.toString()) < pax) continue;
            JsonObject it = item(route, req, tripTypeId, 0);
            if (passes(it, filters)) list.add(it);
        }
        String field = Json.string(sorting, "field", "departureTime");
        Comparator<JsonObject> cmp = "base".equals(field) ? Comparator.comparingDouble(o -> Json.number(o, "rates.deal.adult.base", 0))
                : "durationForSort".equals(field) ? Comparator.comparingInt(o -> Json.integer(o, "durationForSort", 0))
                : Comparator.comparing(o -> Json.string(o, "departureTime"));
        list.sort("desc".equalsIgnoreCase(Json.string(sorting, "order", "asc")) ? cmp.reversed() : cmp);
        return list;
    }

    /** Filters: bus types, amenities, departure/arrival time bands ("06:00-12:00") and a price range. */
    private static boolean passes(JsonObject it, JsonObject f) {
        if (!any(Json.array(f, "type"), Json.string(it, "busTypeName"))) return false;
        for (JsonElement a : Json.array(f, "amenity")) if (!Json.array(it, "amenities").contains(a)) return false;
        if (!inBand(Json.array(f, "departure"), Json.string(it, "departureTime")) || !inBand(Json.array(f, "arrival"), Json.string(it, "arrivalTime"))) return false;
        double price = Json.number(it, "rates.deal.adult.base", 0), min = Json.number(f, "price_range.minimum", 0), max = Json.number(f, "price_range.maximum", 0);
        return max <= 0 || (price >= min && price <= max);
    }

    private static boolean any(JsonArray values, String v) {
        if (values.size() == 0) return true;
        for (JsonElement e : values) if (e.getAsString().equalsIgnoreCase(v)) return true;
        return false;
    }

    private static boolean inBand(JsonArray bands, String time) {
        if (bands.size() == 0) return true;
        for (JsonElement e : bands) {
            String[] p = e.getAsString().split("-");
            if (p.length == 2 && time.compareTo(p[0].trim()) >= 0 && time.compareTo(p[1].trim()) <= 0) return true;
            if (p.length != 2 && time.startsWith(e.getAsString())) return true;
        }
        return false;
    }

    /** POST oneWay / roundTrip: the day's buses; a round trip keeps the return day's buses for returnTrip. */
    static Object search(Req r) {
        JsonObject b = r.body;
        int origin = Json.integer(b, "origin", 0), destination = Json.integer(b, "destination", 0);
        JsonObject from = cityOf(origin), to = cityOf(destination);
        int pax = Json.integer(b, "adults", 0) + Json.integer(b, "children", 0);
        if (from == null || to == null || Json.integer(b, "adults", 0) < 1 || pax > 10) {
            return obj("code", "400", "message", "Please check the cities and the number of passengers", "busRoutes", new JsonArray());
        }
        boolean round = r.path.equals("roundTrip") || Json.integer(b, "tripType", 1) == 2;
        List<JsonObject> out = find(b, origin, destination, nullable(b, "boardingPoint"), nullable(b, "droppingPoint"), Json.string(b, "departureDate"),
                Json.object(b, "filters"), Json.object(b, "sorting"), 1);
        String cacheKey = store.newKey("BS");
        store.searches.put(cacheKey, obj("request", b, "created", System.currentTimeMillis()));
        if (round) {
            List<JsonObject> back = find(b, destination, origin, nullable(b, "droppingPoint"), nullable(b, "boardingPoint"), Json.string(b, "returnDate"),
                    new JsonObject(), new JsonObject(), 2);
            if (back.isEmpty()) out.clear();
            for (JsonObject o : out) o.addProperty("busReturnRouteId", back.isEmpty() ? 0 : Json.integer(back.get(0), "busRouteId", 0));
        }
        boolean found = !out.isEmpty();
        return obj("code", found ? "200" : "404", "message", found ? "Success" : "No bus found for this route and date",
                "originCity", Json.string(from, "cityName"), "destinationCity", Json.string(to, "cityName"), "busRoutes", out, "cacheKey", cacheKey);
    }

    private static Integer nullable(JsonObject b, String key) {
        return Json.get(b, key) == null ? null : Json.integer(b, key, 0);
    }

    /** POST returnTrip: the return day's buses of the cached round-trip search, filtered and sorted. */
    static Object returnTrip(Req r) {
        JsonObject b = r.body;
        JsonObject c = store.searches.get(Json.string(b, "cacheKey", ""));
        if (c == null) return obj("code", "404", "message", "Search expired. Please search again.", "busRoutes", new JsonArray());
        JsonObject req = Json.object(c, "request");
        int origin = Json.integer(req, "origin", 0), destination = Json.integer(req, "destination", 0);
        List<JsonObject> back = find(req, destination, origin, nullable(req, "droppingPoint"), nullable(req, "boardingPoint"), Json.string(req, "returnDate"),
                Json.object(b, "filters"), Json.object(b, "sorting"), 2);
        boolean found = !back.isEmpty();
        return obj("code", found ? "200" : "404", "message", found ? "Success" : "No return bus found",
                "originCity", Json.string(cityOf(destination), "cityName"), "destinationCity", Json.string(cityOf(origin), "cityName"),
                "busRoutes", back, "cacheKey", Json.string(b, "cacheKey"));
    }

    /** POST busDetail: the operator and route of a bus. */
    static Object details(Req r) {
        JsonObject route = route(Json.integer(r.body, "busRouteId", -1));
        if (route == null) return obj("code", "404", "message", "Bus not found");
        JsonObject op = operator(Json.integer(route, "operator", 0));
        JsonArray amenities = new JsonArray();
        for (JsonElement a : Json.array(route, "amenities")) amenities.add(obj("amenityImagePath", "", "amenityName", a.getAsString()));
        return obj("code", "200", "message", "Success", "busName", Json.string(op, "name"), "starRating", Json.integer(op, "stars", 0),
                "punctualityRating", Json.integer(op, "punctuality", 0), "staffBehaviorRating", Json.integer(op, "staff", 0), "busPolicy", Json.string(op, "policy"),
                "remark", Json.string(op, "remark"), "busNumber", Json.string(route, "busNumber"), "busTypeName", Json.string(route, "type"),
                "totalSeats", Json.integer(route, "seats", 0), "seatType", Json.string(route, "seatType"), "boardingPoint", station(Json.integer(route, "boarding", 0)),
                "droppingPoint", station(Json.integer(route, "dropping", 0)), "originCity", Json.string(cityOf(Json.integer(route, "origin", 0)), "cityName"),
                "destinationCity", Json.string(cityOf(Json.integer(route, "destination", 0)), "cityName"),
                "busImages", arr(obj("imagePath", "")), "amenities", amenities);
    }

    /** POST confirm (busApiUrl): the fares of the chosen bus (and return bus) if the seats are still free. */
    static Object confirm(Req r) {
        JsonObject b = r.body;
        int adults = Json.integer(b, "adults", 1), children = Json.integer(b, "children", 0);
        String currency = Store.currency(Json.string(b, "currencyCode", "MMK"));
        int rateId = Json.integer(b, "busRouteRateId", -1);
        JsonObject route = routeOfRate(rateId);
        if (route == null) return obj("code", "404", "message", "Bus not found");
        if (seatsLeft(route, Json.string(b, "departureDate", "")) < adults + children) return obj("code", "409", "message", "Not enough seats left on this bus");
        JsonObject out = obj("rates", rates(route, fareTypeOfRate(rateId), currency, adults, children));
        JsonObject ret = null;
        int returnRate = Json.integer(b, "returnBusRoute.returnBusRouteRateId", 0);
        if (Json.integer(b, "tripType", 1) == 2 && returnRate > 0) {
            JsonObject back = routeOfRate(returnRate);
            if (back == null) return obj("code", "404", "message", "Return bus not found");
            if (seatsLeft(back, Json.string(b, "returnBusRoute.returnDate", "")) < adults + children) return obj("code", "409", "message", "Not enough seats left on the return bus");
            ret = obj("rates", rates(back, fareTypeOfRate(returnRate), currency, adults, children));
        }
        return obj("code", "200", "message", "Seats available", "bookingNumber", store.newReference("BUS"), "outward", out, "return", ret);
    }

    /** POST confirm (checkoutApiUrlAlt2): sub total of all legs for the passengers, and the agent tier discount. */
    static Object checkout(Req r) {
        JsonObject b = r.body;
        int adults = Json.integer(b, "adult", 1), children = Json.integer(b, "child", 0);
        double adultBase = 0, childBase = 0, invAdult = 0, invChild = 0;
        String currency = null;
        for (JsonElement e : Json.array(b, "rates")) {
            JsonObject leg = e.getAsJsonObject();
            currency = Json.string(leg, "deal.currencyCode", currency);
            adultBase += Json.number(leg, "deal.adult.base", 0);
            childBase += Json.number(leg, "deal.child.base", 0);
            invAdult += Json.number(leg, "inventory.adult.base", Json.number(leg, "deal.adult.base", 0));
            invChild += Json.number(leg, "inventory.child.base", Json.number(leg, "deal.child.base", 0));
        }
        String cur = Store.currency(currency);
        double sub = adultBase * adults + childBase * children;
        double tierValue = Json.number(b, "tier.tierAmount", 0);
        double tier = store.money("percent".equalsIgnoreCase(Json.string(b, "tier.tierPriceType", "")) ? sub * tierValue / 100 : tierValue, cur, cur);
        JsonObject deal = obj("adultBase", adultBase, "childBase", childBase, "discountAmount", 0.0, "discountPercent", 0.0, "subTotal", sub,
                "taxAmount", 0.0, "tierAmount", tier, "total", sub - tier);
        double invSub = invAdult * adults + invChild * children;
        JsonObject inv = obj("adultBase", invAdult, "childBase", invChild, "discountAmount", 0.0, "discountPercent", 0.0, "subTotal", invSub,
                "taxAmount", 0.0, "tierAmount", 0.0, "total", invSub);
        return obj("adult", adults, "channelType", String.valueOf(Json.integer(b, "channelType", 2)), "child", children, "code", 200,
                "fareType", Json.string(b, "fareType"), "message", "Price confirmed",
                "rates", obj("deal", obj("currencyCode", cur, "bus", deal), "inventory", obj("currencyCode", cur, "bus", inv)),
                "source", Json.string(b, "source", "OWAYDB"));
    }

    /** POST startBooking: holds the seats of each leg for the passengers and gives the booking number. */
    static Object startBooking(Req r) {
        JsonObject b = r.body;
        int pax = Json.integer(b, "passengerNo", Json.array(b, "travelerInfo.adult").size() + Json.array(b, "travelerInfo.child").size());
        JsonArray legs = Json.array(b, "busInfo");
        if (legs.size() == 0 || pax < 1) return obj("code", "400", "message", "No bus or passengers to book");
        for (JsonElement e : legs) {
            JsonObject route = route(Json.integer(e.getAsJsonObject(), "busRouteId", -1));
            if (route == null) return obj("code", "404", "message", "Bus not found");
            if (seatsLeft(route, Json.string(e.getAsJsonObject(), "departureDate", "")) < pax) return obj("code", "409", "message", "Not enough seats left on this bus");
        }
        for (JsonElement e : legs) {
            store.seatsTaken.merge("B" + Json.integer(e.getAsJsonObject(), "busRouteId", -1) + "|" + Json.string(e.getAsJsonObject(), "departureDate", ""), pax, Integer::sum);
        }
        return obj("bookingNumber", Json.string(b, "bookingNumber", store.newReference("BUS")), "code", "200", "message", "Seats held");
    }
}
