package travelbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;

import travelbackend.TravelBackend.Req;

import static travelbackend.Json.arr;
import static travelbackend.Json.obj;
import static travelbackend.TravelBackend.on;
import static travelbackend.TravelBackend.store;

/** Tours: list by city and category, detail and daily rates, categories, price confirm and booking. */
final class Tours {

    private Tours() {
    }

    static void routes() {
        on("POST list", Tours::list, "destinationV2ApiUrl");
        on("POST detail", Tours::detail, "destinationV2ApiUrl");
        on("POST dailyrate", Tours::dailyRate, "destinationV2ApiUrl");
        on("POST categories", Tours::categories, "destinationApiUrl", "DESTINATION_BASE_URL");
        on("POST confirm", Tours::confirm, "checkoutApiUrlAlt");
        on("POST create", Tours::create, "destinationV2BookingApiUrl");
    }

    private static JsonObject tour(String code) {
        for (JsonElement e : store.tours.getAsJsonArray("tours")) if (Json.string(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) return e.getAsJsonObject();
        return null;
    }

    private static String cityName(int id) {
        for (JsonElement e : store.places.getAsJsonArray("tourCities")) if (Json.integer(e.getAsJsonObject(), "id", -1) == id) return Json.string(e.getAsJsonObject(), "name");
        return "";
    }

    private static JsonObject category(int id) {
        for (JsonElement e : store.tours.getAsJsonArray("categories")) if (Json.integer(e.getAsJsonObject(), "id", -1) == id) return e.getAsJsonObject();
        return new JsonObject();
    }

    private static boolean blocked(JsonObject t, LocalDate day) {
        return day == null || day.isBefore(LocalDate.now()) || Json.array(t, "blockedDates").contains(Json.of(day.toString()))
                || taken(t, day) >= Json.integer(t, "max", 10) * 2;
    }

    private static int taken(JsonObject t, LocalDate day) {
        return store.seatsTaken.getOrDefault("T" + Json.string(t, "code") + "|" + day, 0);
    }

    /** The rate of a day: the base prices, a weekend surcharge and the tour's discount, in the currency. */
    static JsonObject rate(JsonObject t, LocalDate day, String currency, int adults, int children, int infants) {
        String from = Json.string(t, "currency", "USD");
        boolean weekend = day != null && (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY);
        double factor = 1 + (weekend ? Json.number(t, "weekendPercent", 0) / 100 : 0), off = Json.number(t, "discountPercent", 0);
        double a = store.money(Json.number(t, "adult", 0) * factor, from, currency), c = store.money(Json.number(t, "child", 0) * factor, from, currency),
                i = store.money(Json.number(t, "infant", 0) * factor, from, currency);
        double da = store.money(a * (1 - off / 100), currency, currency), dc = store.money(c * (1 - off / 100), currency, currency),
                di = store.money(i * (1 - off / 100), currency, currency);
        JsonObject discount = obj("type", obj("fixed", false, "percent", true), "label", off > 0 ? (int) off + "% off" : "", "rate", off);
        double sub = a * adults + c * children + i * infants, grand = da * adults + dc * children + di * infants;
        return obj("deal", obj("adult", obj("base", a, "code", "ADT", "discounted", da), "child", obj("base", c, "code", "CHD", "discounted", dc),
                        "infant", obj("base", i, "code", "INF", "discounted", di), "currencyCode", currency, "discount", discount),
                "inventory", obj("currencyCode", currency, "subTotal", sub, "grandTotal", grand), "discountInfo", Json.copy(discount));
    }

    private static JsonObject item(JsonObject t, LocalDate day, JsonObject req) {
        JsonArray cats = new JsonArray(), cities = new JsonArray(), itineraries = new JsonArray();
        for (JsonElement e : Json.array(t, "categoryIds")) cats.add(obj("id", e.getAsInt(), "name", Json.string(category(e.getAsInt()), "title")));
        for (JsonElement e : Json.array(t, "cityIds")) cities.add(obj("id", e.getAsInt(), "name", cityName(e.getAsInt())));
        for (JsonElement e : Json.array(t, "itineraries")) {
            JsonObject it = Json.copy(e.getAsJsonObject());
            it.add("image", obj("path", ""));
            itineraries.add(it);
        }
        String currency = Store.currency(Json.string(req, "currencyCode", "USD"));
        return obj("bookingNumber", null, "categories", cats, "cities", cities, "code", Json.string(t, "code"),
                "conditions", obj("exclusion", Json.string(t, "exclusion"), "inclusion", Json.string(t, "inclusion"), "itemsToBring", Json.string(t, "itemsToBring")),
                "covid19Measures", "", "description", obj("summary", Json.string(t, "summary"), "detail", Json.string(t, "detail")),
                "duration", Json.integer(t, "duration", 1), "features", Json.object(t, "features"),
                "images", arr(obj("path", "https://cdn.travel.example/tours/" + Json.string(t, "code").toLowerCase() + ".jpg")),
                "itineraries", itineraries, "owayExclusive", obj("source", "OWAYDB", "blockedDates", Json.array(t, "blockedDates")),
                "policies", obj("cancellation", Json.string(t, "cancellation"), "child", Json.string(t, "childPolicy")),
                "rates", arr(rate(t, day, currency, Json.integer(req, "traveler.adult", 1), Json.integer(req, "traveler.child", 0), Json.integer(req, "traveler.infant", 0))),
                "status", obj("hot", Json.bool(t, "hot")), "ticket", obj("min", Json.integer(t, "min", 1), "max", Json.integer(t, "max", 10)),
                "timeslots", Json.array(t, "timeslots"), "title", Json.string(t, "title"), "travelDate", day == null ? null : day.toString(), "type", Json.string(t, "type"));
    }

    private static JsonObject meta(JsonObject b) {
        return obj("requested", obj("city", Json.string(b, "city"), "language", Json.string(b, "language", "en"), "requestDate", Json.object(b, "requestDate"),
                "traveler", Json.object(b, "traveler")));
    }

    private static boolean fitsGroup(JsonObject t, JsonObject b) {
        int pax = Json.integer(b, "traveler.adult", 1) + Json.integer(b, "traveler.child", 0);
        return pax >= Json.integer(t, "min", 1) && pax <= Json.integer(t, "max", 99);
    }

    /** POST list: tours of the city (name or id) and categories open on the requested day for the group. */
    static Object list(Req r) {
        JsonObject b = r.body;
        String city = Json.string(b, "city", "");
        LocalDate day = Store.date(Json.string(b, "requestDate.from", ""));
        JsonArray data = new JsonArray();
        for (JsonElement e : store.tours.getAsJsonArray("tours")) {
            JsonObject t = e.getAsJsonObject();
            boolean inCity = city.isEmpty();
            for (JsonElement c : Json.array(t, "cityIds")) inCity |= cityName(c.getAsInt()).equalsIgnoreCase(city) || c.getAsString().equals(city);
            boolean inCategory = Json.array(b, "categories").size() == 0;
            for (JsonElement want : Json.array(b, "categories")) {
                for (JsonElement c : Json.array(t, "categoryIds")) {
                    JsonObject cat = category(c.getAsInt());
                    inCategory |= want.getAsString().equalsIgnoreCase(Json.string(cat, "code")) || want.getAsString().equals(c.getAsString());
                }
            }
            if (inCity && inCategory && !blocked(t, day) && fitsGroup(t, b)) data.add(item(t, day, b));
        }
        return obj("code", data.size() > 0 ? 200 : 404, "message", data.size() > 0 ? "Success" : "No tour found", "data", data, "meta", meta(b));
    }

    /** POST detail: one tour with the rate of the requested day and its options. */
    static Object detail(Req r) {
        JsonObject b = r.body;
        JsonObject t = tour(Json.string(b, "code", ""));
        if (t == null) return obj("code", 404, "message", "Tour not found");
        LocalDate day = Store.date(Json.string(b, "requestDate.from", ""));
        JsonObject d = item(t, day, b);
        d.add("options", obj("perBooking", new JsonArray(), "perPax", new JsonArray()));
        return obj("code", 200, "message", blocked(t, day) ? "Not available on this day" : "Success", "data", d, "meta", meta(b));
    }

    /** POST dailyrate: the tour's rate on a date, or 404 when the date is blocked, past or full. */
    static Object dailyRate(Req r) {
        JsonObject b = r.body;
        JsonObject t = tour(Json.string(b, "code", ""));
        if (t == null) return obj("code", 404, "message", "Tour not found");
        LocalDate day = Store.date(Json.string(b, "date", ""));
        if (blocked(t, day)) return obj("code", 404, "message", "The tour is not available on this date");
        JsonObject d = item(t, day, b);
        d.add("options", obj("perBooking", new JsonArray(), "perPax", new JsonArray()));
        return obj("code", 200, "message", "Success", "data", d);
    }

    static Object categories(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.tours.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            list.add(obj("categoryCode", Json.string(c, "code"), "categoryDescription", Json.string(c, "description"), "categoryTitle", Json.string(c, "title")));
        }
        return obj("code", 200, "message", "Success", "categories", list);
    }

    /** POST confirm (checkoutApiUrlAlt): per-traveller prices, discount and tier for the group. */
    static Object confirm(Req r) {
        JsonObject b = r.body;
        int adults = Json.integer(b, "adult", 1), children = Json.integer(b, "child", 0), infants = Json.integer(b, "infant", 0);
        JsonObject deal = Json.object(b, "rates.deal");
        String currency = Store.currency(Json.string(deal, "currencyCode", "USD"));
        double a = Json.number(deal, "adult.base", 0), c = Json.number(deal, "child.base", 0), i = Json.number(deal, "infant.base", 0);
        double sub = a * adults + c * children + i * infants;
        double discounted = Json.number(deal, "adult.discounted", a) * adults + Json.number(deal, "child.discounted", c) * children + Json.number(deal, "infant.discounted", i) * infants;
        double discount = store.money(sub - discounted, currency, currency);
        double tier = store.money("percent".equalsIgnoreCase(Json.string(b, "tier.type", "")) ? discounted * Json.number(b, "tier.amount", 0) / 100 : Json.number(b, "tier.amount", 0), currency, currency);
        JsonObject part = obj("adultBase", a, "childBase", c, "infantBase", i, "discountAmount", discount, "discountPercent", Json.number(deal, "discount.rate", 0),
                "subTotal", sub, "taxAmount", 0.0, "tierAmount", tier, "total", sub - discount - tier);
        return obj("adult", adults, "channelType", Json.integer(b, "channelType", 2), "child", children, "code", 200, "fareType", Json.string(b, "fareType"),
                "infant", infants, "message", "Price confirmed",
                "rates", obj("deal", obj("currencyCode", currency, "destination", part), "inventory", obj("currencyCode", currency, "destination", Json.copy(part))),
                "source", Json.string(b, "source", "OWAYDB"));
    }

    /** POST create: holds the places on the date and answers a confirmation number. */
    static Object create(Req r) {
        JsonObject b = r.body;
        JsonObject t = tour(Json.string(b, "bookingReference", Json.string(b, "code", "")));
        LocalDate day = Store.date(Json.string(b, "date", ""));
        int pax = Json.integer(b, "traveler.adult", 0) + Json.integer(b, "traveler.child", 0);
        if (t == null) {
            for (JsonElement e : store.tours.getAsJsonArray("tours")) if (t == null && Json.string(b, "bookingReference", "").contains(Json.string(e.getAsJsonObject(), "code"))) t = e.getAsJsonObject();
        }
        if (t == null) return obj("code", 404, "message", "Tour not found");
        if (blocked(t, day)) return obj("code", 409, "message", "The tour is not available on this date");
        if (pax < Json.integer(t, "min", 1) || pax > Json.integer(t, "max", 99)) return obj("code", 400, "message", "This tour takes " + Json.integer(t, "min", 1) + " to " + Json.integer(t, "max", 99) + " travellers");
        store.seatsTaken.merge("T" + Json.string(t, "code") + "|" + day, pax, Integer::sum);
        return obj("code", 200, "message", "Tour booked", "data", obj("confirmationNumber", store.newReference("TR"), "orderStatus", "pending",
                "owayExclusive", obj("source", "OWAYDB")));
    }
}
