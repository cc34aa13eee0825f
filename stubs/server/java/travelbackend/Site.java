package travelbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import travelbackend.TravelBackend.Req;

import static travelbackend.Json.arr;
import static travelbackend.Json.obj;
import static travelbackend.TravelBackend.on;
import static travelbackend.TravelBackend.store;

/** App version, announcements, landing widgets (banners, popular routes, lines, destinations, deals), cross-sell and the caller's IP. */
final class Site {

    private Site() {
    }

    static void routes() {
        on("GET version.json", r -> Json.copy(Json.object(store.settings, "appVersion")), "APP_VERSION_BASE_URL");
        on("GET general-alerts", Site::alerts, "baseApiUrl");
        on("GET generalalert", Site::alert, "baseApiUrl");
        on("POST cross-sell", Site::crossSell, "baseApiUrl");
        on("POST banners", Site::banners, "LANDING_BASE_URL", "LANDING_REVAMP_BASE_URL", "HOT_DEALS_BASE_URL");
        on("POST elbeTo", Site::popularRoutes, "LANDING_BASE_URL", "LANDING_REVAMP_BASE_URL");
        on("POST popularLine", Site::popularLines, "LANDING_BASE_URL", "LANDING_REVAMP_BASE_URL");
        on("POST popularDestination", Site::popularDestinations, "LANDING_BASE_URL", "LANDING_REVAMP_BASE_URL");
        on("POST recommended", Site::recommended, "LANDING_BASE_URL", "LANDING_REVAMP_BASE_URL");
        on("GET ip.php", r -> obj("code", "200", "ip", r.remote), "ipDocUrl");
    }

    /** GET general-alerts: the announcements of a product type (all when none is given). */
    static Object alerts(Req r) {
        String type = r.q("productType");
        JsonArray data = new JsonArray();
        for (JsonElement e : store.settings.getAsJsonArray("generalAlerts")) {
            JsonObject a = e.getAsJsonObject();
            if (type != null && !type.isEmpty() && !type.equalsIgnoreCase(Json.string(a, "productType"))) continue;
            data.add(obj("alertType", Json.string(a, "alertType"), "description", Json.string(a, "description"), "image", "", "link", Json.string(a, "link"),
                    "popupPages", Json.array(a, "popupPages"), "productType", Json.string(a, "productType"), "signature", Json.string(a, "pageType") + "-" + data.size(),
                    "title", Json.string(a, "title")));
        }
        return obj("code", 200, "data", data, "message", data.size() > 0 ? "Success" : "No announcement");
    }

    /** GET generalalert?pageType=: the banner of a page, or no data. */
    static Object alert(Req r) {
        for (JsonElement e : store.settings.getAsJsonArray("generalAlerts")) {
            JsonObject a = e.getAsJsonObject();
            if (Json.string(a, "pageType").equalsIgnoreCase(r.q("pageType") == null ? "" : r.q("pageType"))) {
                return obj("data", obj("title", Json.string(a, "title"), "description", Json.string(a, "description"), "imageUrl", "",
                        "textColor", Json.string(a, "textColor"), "backgroundColor", Json.string(a, "backgroundColor"), "borderColor", Json.string(a, "borderColor")));
            }
        }
        return obj("data", null);
    }

    /** POST banners: the current banners of the product. */
    static Object banners(Req r) {
        String product = Json.string(r.body, "productType", "");
        LocalDate today = LocalDate.now();
        JsonArray info = new JsonArray();
        for (JsonElement e : store.settings.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            LocalDate from = Store.date(Json.string(b, "validFrom", "")), to = Store.date(Json.string(b, "validTo", ""));
            if (from != null && today.isBefore(from) || to != null && today.isAfter(to)) continue;
            if (!product.isEmpty() && !product.equalsIgnoreCase(Json.string(b, "product")) && !"all".equalsIgnoreCase(product)) continue;
            info.add(obj("image", "https://cdn.travel.example/banners/" + Json.string(b, "image"), "title", Json.string(b, "title"),
                    "validFrom", Json.string(b, "validFrom"), "validTo", Json.string(b, "validTo"), "releatedProduct", Json.string(b, "product"),
                    "redirectUrl", obj("mobile", Json.string(b, "redirect"))));
        }
        return obj("code", 200, "data", obj("frameTitle", "Hot deals", "frameSubTitle", "Offers of the week", "info", info, "requestedProduct", product));
    }

    private static JsonObject frame(String title, String key, JsonArray groups) {
        return obj("code", 200, "data", obj("frameTitle", title, "frameSubTitle", "", key, groups));
    }

    /** POST elbeTo: the cheapest adult fare of each route, grouped by origin city. */
    static Object popularRoutes(Req r) {
        String currency = Store.currency(Json.string(r.body, "currency", "MMK"));
        Map<String, JsonObject> cheapest = new LinkedHashMap<>();
        for (Map<String, String> f : store.flights) {
            String key = f.get("origin") + "-" + f.get("destination");
            double price = store.money(Double.parseDouble(f.get("adultFare")) + Double.parseDouble(f.get("tax")), f.get("currency"), currency);
            if (cheapest.containsKey(key) && Json.number(cheapest.get(key), "price", 0) <= price) continue;
            JsonObject from = Flights.airport(f.get("origin")), to = Flights.airport(f.get("destination"));
            LocalDate day = LocalDate.now().plusDays(7);
            cheapest.put(key, obj("title", Json.string(from, "city") + " - " + Json.string(to, "city"), "name", f.get("airlineName"), "price", price, "currency", currency,
                    "image", "", "adult", 1, "child", 0, "infant", 0, "childrenAge", new JsonArray(), "travelType", Flights.domestic(f.get("destination")) ? "domestic" : "international",
                    "requestDateFrom", day.toString(), "requestDateTo", day.toString(), "scope", "flight",
                    "redirectUrl", obj("mobile", "flight/" + f.get("origin") + "/" + f.get("destination")), "filterBy", Json.string(from, "city")));
        }
        return frame("Popular routes", "route", grouped(cheapest.values()));
    }

    /** POST popularLine: the cheapest local fare of each bus line, grouped by origin city. */
    static Object popularLines(Req r) {
        String currency = Store.currency(Json.string(r.body, "currency", "MMK"));
        Map<String, JsonObject> cheapest = new LinkedHashMap<>();
        for (JsonElement e : store.buses.getAsJsonArray("routes")) {
            JsonObject route = e.getAsJsonObject();
            String from = busCity(Json.integer(route, "origin", 0)), to = busCity(Json.integer(route, "destination", 0));
            double price = store.money(Json.number(route, "local", 0), Json.string(route, "currency", "MMK"), currency);
            String key = from + "-" + to;
            if (cheapest.containsKey(key) && Json.number(cheapest.get(key), "price", 0) <= price) continue;
            cheapest.put(key, obj("title", from + " - " + to, "name", Json.string(route, "type"), "price", price, "currency", currency, "image", "",
                    "adult", 1, "child", 0, "seatDescription", Json.string(route, "seatType"), "luggageDescription", "20 kg", "scope", "bus",
                    "redirectUrl", obj("mobile", "bus/" + Json.integer(route, "origin", 0) + "/" + Json.integer(route, "destination", 0)), "filterBy", from));
        }
        return frame("Popular bus lines", "line", grouped(cheapest.values()));
    }

    private static String busCity(int id) {
        for (JsonElement e : store.places.getAsJsonArray("busCities")) if (Json.integer(e.getAsJsonObject(), "cityId", -1) == id) return Json.string(e.getAsJsonObject(), "cityName");
        return "";
    }

    /** Groups items by their "filterBy" into [{filterBy, info: [...]}]. */
    private static JsonArray grouped(Iterable<JsonObject> items) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject it : items) {
            String by = Json.string(it, "filterBy");
            it.remove("filterBy");
            groups.computeIfAbsent(by, k -> new JsonArray()).add(it);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) out.add(obj("filterBy", g.getKey(), "info", g.getValue()));
        return out;
    }

    /** POST popularDestination: the routes of the flight schedule for flights, else hotel cities, the ones with the most hotels first. */
    static Object popularDestinations(Req r) {
        JsonArray info = new JsonArray();
        LocalDate in = LocalDate.now().plusDays(7);
        if ("flights".equalsIgnoreCase(Json.string(r.body, "productType", ""))) {
            Set<String> routes = new LinkedHashSet<>();
            for (Map<String, String> f : store.flights) {
                if (!routes.add(f.get("origin") + "-" + f.get("destination"))) continue;
                JsonObject from = Flights.airport(f.get("origin")), to = Flights.airport(f.get("destination"));
                info.add(obj("fromAirportCity", Json.string(from, "city"), "fromCity", Json.string(from, "city"), "fromCityCode", f.get("origin"), "fromCountry", Json.string(from, "country"),
                        "toAirportCity", Json.string(to, "city"), "toCity", Json.string(to, "city"), "toCityCode", f.get("destination"), "toCountry", Json.string(to, "country"),
                        "tripType", 1, "adult", 1, "child", 0, "infant", 0, "classType", f.get("class"), "currency", Store.currency(Json.string(r.body, "currency", "MMK")),
                        "requestDateFrom", in.toString(), "requestDateTo", in.toString(), "scope", "flight",
                        "travelType", Flights.domestic(f.get("destination")) && Flights.domestic(f.get("origin")) ? "domestic" : "international"));
            }
            return frame("Popular destinations", "popular", arr(obj("filterBy", "flight", "info", info)));
        }
        List<JsonObject> cities = new ArrayList<>();
        for (JsonElement e : store.places.getAsJsonArray("hotelCities")) cities.add(e.getAsJsonObject());
        cities.sort(Comparator.comparingInt(c -> -hotelCount(Json.integer(c, "id", 0))));
        for (JsonObject c : cities) {
            info.add(obj("adult", 2, "child", 0, "childrenAge", new JsonArray(), "cityName", Json.string(c, "name"), "citySlug", Json.string(c, "slug"),
                    "country", Json.string(c, "country"), "currency", Store.currency(Json.string(r.body, "currency", "MMK")), "enquiredRooms", 1,
                    "id", Json.string(c, "id"), "image", "", "name", Json.string(c, "name"), "nationality", Json.string(r.body, "nationality", "local"),
                    "redirectUrl", obj("mobile", "hotel/" + Json.string(c, "slug")), "region", Json.string(c, "region"),
                    "requestDateFrom", in.toString(), "requestDateTo", in.plusDays(1).toString(), "scope", "city",
                    "title", hotelCount(Json.integer(c, "id", 0)) + " hotels", "travelType", "local".equals(Json.string(c, "region")) ? "domestic" : "international"));
        }
        return frame("Popular destinations", "popular", arr(obj("filterBy", "hotel", "info", info)));
    }

    private static int hotelCount(int cityId) {
        int n = 0;
        for (JsonElement e : store.hotels.getAsJsonArray("hotels")) if (Json.integer(e.getAsJsonObject(), "cityId", 0) == cityId) n++;
        return n;
    }

    /** Hotel deals of a city (or all cities) for a stay, biggest discount first. */
    private static JsonArray deals(Integer cityId, LocalDate in, LocalDate out, String currency) {
        Hotels.Stay s = new Hotels.Stay();
        s.in = in;
        s.out = out;
        s.nights = (int) (out.toEpochDay() - in.toEpochDay());
        s.rooms = 1;
        s.adults = 2;
        s.currency = currency;
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.hotels.getAsJsonArray("hotels")) {
            JsonObject h = e.getAsJsonObject();
            if (cityId != null && Json.integer(h, "cityId", 0) != cityId) continue;
            JsonObject best = null;
            for (JsonElement room : Json.array(h, "rooms")) {
                if (Hotels.free(room.getAsJsonObject(), s) < 1) continue;
                for (JsonElement rate : Json.array(room.getAsJsonObject(), "rates")) {
                    if (best == null || Json.number(rate.getAsJsonObject(), "discountPercent", 0) > Json.number(best, "discountPercent", 0)) best = rate.getAsJsonObject();
                }
            }
            if (best == null) continue;
            JsonObject p = Hotels.price(best, s);
            JsonObject c = Hotels.city(Json.integer(h, "cityId", 0));
            list.add(obj("address", Json.string(h, "address"), "adult", 2, "categoryType", Json.string(h, "type"), "child", 0, "childrenAge", new JsonArray(),
                    "citySlug", Json.string(c, "slug"), "country", Json.string(c, "country"), "currency", currency, "discount", (int) Json.number(best, "discountPercent", 0),
                    "discountAmount", Json.number(p, "discount", 0), "discountCalculateType", "percent", "enquiredRooms", 1, "hotelId", Json.integer(h, "id", 0),
                    "hotelSlug", Json.string(h, "slug"), "image", "https://cdn.travel.example/hotels/" + Json.string(h, "slug") + ".jpg", "infant", 0, "language", "en",
                    "luggageDescription", "", "name", Json.string(h, "name"), "nationality", "local",
                    "price", Json.round2((Json.number(p, "totalPrice", 0) - Json.number(p, "taxes.base", 0)) / Math.max(1, s.nights)),
                    "promoNature", Json.number(best, "discountPercent", 0) > 0 ? "Early booking" : "", "redirectUrl", obj("mobile", "hotel/" + Json.string(h, "slug")),
                    "requestDateFrom", in.toString(), "requestDateTo", out.toString(), "scope", "hotel", "seatDescription", "",
                    "starRating", Json.integer(h, "stars", 0), "title", Json.string(h, "name"), "townshipSlug", Json.string(h, "township"),
                    "travelType", "local".equals(Json.string(c, "region")) ? "domestic" : "international", "typeOfPromo", "deal"));
        }
        list.sort(Comparator.comparingInt(o -> -Json.integer(o, "discount", 0)));
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    /** POST recommended: hotel deals for next week, biggest discount first. */
    static Object recommended(Req r) {
        LocalDate in = LocalDate.now().plusDays(7);
        return frame("Recommended hotels", "recommended",
                arr(obj("filterBy", "hotel", "info", deals(null, in, in.plusDays(1), Store.currency(Json.string(r.body, "currency", "MMK"))))));
    }

    /** POST cross-sell: hotels in the flight's destination city for the travel dates. */
    static Object crossSell(Req r) {
        JsonObject b = r.body;
        JsonObject airport = Flights.airport(Json.string(b, "destinationAirportCode", ""));
        LocalDate in = Store.date(Json.string(b, "requestDateFrom", "")), out = Store.date(Json.string(b, "requestDateTo", ""));
        if (in == null) in = LocalDate.now().plusDays(1);
        if (out == null || !out.isAfter(in)) out = in.plusDays(1);
        JsonObject city = null;
        for (JsonElement e : store.places.getAsJsonArray("hotelCities")) {
            String name = Json.string(e.getAsJsonObject(), "name");
            if (airport != null && Json.string(airport, "city").contains(name)) city = e.getAsJsonObject();
        }
        String currency = Store.currency(Json.string(b, "currency", "MMK"));
        JsonArray details = city == null ? new JsonArray() : deals(Json.integer(city, "id", 0), in, out, currency);
        JsonObject listing = city == null ? null : obj("adult", 2, "child", 0, "childrenAge", new JsonArray(), "cityName", Json.string(city, "name"),
                "citySlug", Json.string(city, "slug"), "country", Json.string(city, "country"), "currency", currency, "enquiredRooms", 1,
                "id", Json.string(city, "id"), "name", Json.string(city, "name"), "region", Json.string(city, "region"), "requestDateFrom", in.toString(),
                "requestDateTo", out.toString(), "scope", "city", "title", "Hotels in " + Json.string(city, "name"),
                "redirectUrl", obj("mobile", "hotel/" + Json.string(city, "slug")));
        return obj("details", details, "listing", listing, "desc", details.size() > 0 ? details.size() + " hotels with rooms for your dates" : "No hotel offers",
                "title", city == null ? "" : "Stay in " + Json.string(city, "name"));
    }
}
