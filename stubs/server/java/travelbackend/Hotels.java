package travelbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import travelbackend.TravelBackend.Req;

import static travelbackend.Json.arr;
import static travelbackend.Json.obj;
import static travelbackend.TravelBackend.on;
import static travelbackend.TravelBackend.store;

/** Hotels: place autocomplete, trending cities, search with filters and sorting, detail, filters, price confirm and room reservations. */
final class Hotels {

    private static final String[] BASES = {"hotelBaseApiUrl"};

    private Hotels() {
    }

    static void routes() {
        on("POST v2/", Hotels::search, BASES);
        on("POST v4/", Hotels::search, BASES);
        on("POST v2/getfilters", Hotels::filters, BASES);
        on("POST v4/getfilters", Hotels::filters, BASES);
        on("POST v2/order", Hotels::createBooking, BASES);
        on("POST v4/order", Hotels::createBooking, BASES);
        on("POST v4/checkReservation", Hotels::checkReservation, BASES);
        on("POST v2/checkReservation", Hotels::checkReservation, BASES);
        on("POST order/update", Hotels::reservationUpdate, "hotelApiUrl");
        on("GET hotelrevamp", Hotels::autocomplete, "autocompleteUrlAlt");
        // POST v2/{slug} and v4/{slug}: TravelBackend sends any other hotelBaseApiUrl POST to detail.
    }

    // ---- places ------------------------------------------------------------------------

    static JsonObject city(int id) {
        for (JsonElement e : store.places.getAsJsonArray("hotelCities")) if (Json.integer(e.getAsJsonObject(), "id", -1) == id) return e.getAsJsonObject();
        return new JsonObject();
    }

    private static String townshipName(JsonObject city, String slug) {
        for (JsonElement e : Json.array(city, "townships")) if (Json.string(e.getAsJsonObject(), "slug").equals(slug)) return Json.string(e.getAsJsonObject(), "name");
        return slug;
    }

    private static List<JsonObject> all() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.hotels.getAsJsonArray("hotels")) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonObject place(String kind, JsonObject city, String townshipSlug, JsonObject hotel) {
        return obj("city", Json.string(city, "name"), "city_slug", Json.string(city, "slug"), "country", Json.string(city, "country"),
                "id", hotel != null ? Json.string(hotel, "id") : townshipSlug != null ? townshipSlug : Json.string(city, "id"), "kind", kind,
                "name", hotel != null ? Json.string(hotel, "name") : townshipSlug != null ? townshipName(city, townshipSlug) : Json.string(city, "name"),
                "township", townshipSlug == null ? "" : townshipName(city, townshipSlug), "township_slug", townshipSlug == null ? "" : townshipSlug,
                "hotel_slug", hotel == null ? "" : Json.string(hotel, "slug"));
    }

    /** GET hotelrevamp?q=: cities, townships and hotels whose name holds the text. */
    static Object autocomplete(Req r) {
        String q = r.q("q") == null ? "" : r.q("q").trim().toLowerCase();
        JsonArray data = new JsonArray();
        if (q.isEmpty()) return obj("data", data);
        for (JsonElement e : store.places.getAsJsonArray("hotelCities")) {
            JsonObject c = e.getAsJsonObject();
            if (Json.string(c, "name").toLowerCase().contains(q)) data.add(place("city", c, null, null));
            for (JsonElement t : Json.array(c, "townships")) {
                if (Json.string(t.getAsJsonObject(), "name").toLowerCase().contains(q)) data.add(place("township", c, Json.string(t.getAsJsonObject(), "slug"), null));
            }
        }
        for (JsonObject h : all()) {
            if (Json.string(h, "name").toLowerCase().contains(q)) data.add(place("hotel", city(Json.integer(h, "cityId", 0)), Json.string(h, "township"), h));
        }
        return obj("data", data);
    }

    /** GET destination?productType=hotels: the cities with the most hotels first. */
    static Object trending(Req r) {
        List<JsonObject> cities = new ArrayList<>();
        for (JsonElement e : store.places.getAsJsonArray("hotelCities")) cities.add(e.getAsJsonObject());
        cities.sort(Comparator.comparingInt(c -> -count(Json.integer(c, "id", 0))));
        JsonArray data = new JsonArray();
        for (JsonObject c : cities) data.add(place("city", c, null, null));
        return obj("data", data);
    }

    private static int count(int cityId) {
        int n = 0;
        for (JsonObject h : all()) if (Json.integer(h, "cityId", 0) == cityId) n++;
        return n;
    }

    // ---- stay, prices and availability -------------------------------------------------

    /** A stay: dates, rooms, guests and currency of a list or detail request. */
    static final class Stay {
        LocalDate in, out;
        int rooms, adults, children, nights;
        String currency;

        static Stay of(JsonObject b) {
            Stay s = new Stay();
            s.in = Store.date(Json.string(b, "checkin", Json.string(b, "checkIn", "")));
            s.out = Store.date(Json.string(b, "checkout", Json.string(b, "checkOut", "")));
            s.rooms = Math.max(1, Json.integer(b, "enquiredRooms", Json.integer(b, "noOfRooms", 1)));
            s.adults = Math.max(1, Json.integer(b, "adults", 1));
            s.children = Json.integer(b, "children", 0);
            s.currency = Store.currency(Json.string(b, "currency", "MMK"));
            s.nights = s.in == null || s.out == null ? 0 : (int) (s.out.toEpochDay() - s.in.toEpochDay());
            return s;
        }

        boolean valid() {
            return nights > 0 && !in.isBefore(LocalDate.now());
        }
    }

    /** Rooms of a type still free on every night of the stay. */
    static int free(JsonObject room, Stay s) {
        int free = Json.integer(room, "total", 0);
        for (LocalDate d = s.in; d.isBefore(s.out); d = d.plusDays(1)) {
            free = Math.min(free, Json.integer(room, "total", 0) - store.seatsTaken.getOrDefault("H" + Json.integer(room, "id", 0) + "|" + d, 0));
        }
        return free;
    }

    private static boolean fits(JsonObject room, Stay s) {
        return free(room, s) >= s.rooms && (Json.integer(room, "maxAdults", 2) + Json.integer(room, "extrabed", 0)) * s.rooms >= s.adults
                && Json.integer(room, "maxChildren", 0) * s.rooms + Json.integer(room, "extrabed", 0) * s.rooms >= s.children;
    }

    /** Price of one room of a rate for the whole stay: base, discount, tax, extra bed, total. */
    static JsonObject price(JsonObject rate, Stay s) {
        String from = Json.string(rate, "currency", "USD");
        double base = store.money(Json.number(rate, "price", 0) * s.nights, from, s.currency);
        double discount = store.money(base * Json.number(rate, "discountPercent", 0) / 100, s.currency, s.currency);
        double tax = store.money((base - discount) * Json.number(rate, "taxPercent", 0) / 100, s.currency, s.currency);
        double extrabed = store.money(Json.number(rate, "extrabedPrice", 0) * s.nights, from, s.currency);
        double extrabedTax = store.money(extrabed * Json.number(rate, "taxPercent", 0) / 100, s.currency, s.currency);
        double total = base - discount + tax;
        int pct = (int) Json.number(rate, "discountPercent", 0);
        return obj("currencyCode", s.currency, "discount", discount, "display", obj("discount", pct > 0 ? pct + "%" : ""),
                "other", obj("exclusive", base - discount, "tax", tax, "fees", 0.0, "inclusive", total),
                "prices", obj("base", base, "extrabed", extrabed), "taxes", obj("base", tax, "extrabed", extrabedTax), "totalPrice", total);
    }

    private static JsonObject rateJson(JsonObject hotel, JsonObject room, JsonObject rate, Stay s, int free) {
        JsonObject deal = price(rate, s);
        int days = Json.integer(rate, "refundDays", 1);
        JsonArray promotions = new JsonArray();
        if (Json.number(rate, "discountPercent", 0) > 0) {
            promotions.add(obj("id", Json.integer(rate, "id", 0), "title", (int) Json.number(rate, "discountPercent", 0) + "% off",
                    "subtitles", arr(obj("key", "nature", "title", "Early booking")), "category", obj("id", 1, "name", "Discount", "icon", "deal"),
                    "calculation", obj("amount", obj("fix", false, "percent", true), "method", obj("perAmount", false, "perBooking", false, "perNight", true))));
        }
        return obj("cancellationPolicy", obj("id", days, "title", "Free cancellation up to " + days + " day(s) before check-in",
                        "refund", arr(obj("amount", "100 %", "days_before_checkin", days), obj("amount", "50 %", "days_before_checkin", days / 2), obj("amount", "0 %", "days_before_checkin", 0))),
                "category", obj("id", Json.integer(rate, "id", 0), "name", Json.string(rate, "plan"), "icon", ""),
                "deal", deal, "id", Json.integer(rate, "id", 0), "inventory", Json.copy(deal), "services", Json.array(rate, "services"),
                "promotions", promotions, "promotionAnnouncement", new JsonArray(), "surcharges", new JsonArray(),
                "blockId", "B" + Json.integer(rate, "id", 0), "lineItemId", "L" + Json.integer(rate, "id", 0), "promotionId", promotions.size() > 0 ? Json.integer(rate, "id", 0) : 0,
                "ratePlan", Json.string(rate, "plan"), "rateType", "PRPN", "model", source(hotel),
                "booked", obj("numberOfExtrabed", 0, "numberOfAvailabeRoom", free, "numberOfRooms", 0));
    }

    private static JsonArray amenities(JsonObject hotel) {
        JsonArray a = new JsonArray();
        for (JsonElement e : Json.array(hotel, "amenities")) {
            JsonObject m = Json.object(store.hotels, "amenities." + e.getAsString());
            a.add(obj("id", e.getAsString(), "name", Json.string(m, "name"), "icon", Json.string(m, "icon"), "description", Json.string(m, "name"), "category", obj("id", 0, "name", Json.string(m, "category"), "icon", "")));
        }
        return a;
    }

    private static JsonArray images(String slug) {
        return arr(obj("primary", true, "url", "https://cdn.travel.example/hotels/" + slug + ".jpg"));
    }

    static String region(JsonObject hotel) {
        return Json.string(city(Json.integer(hotel, "cityId", 0)), "region", "local");
    }

    /** The app tells the two hotel sources apart by this name (HotelUtilV2.getDBSource). */
    static String source(JsonObject hotel) {
        return "foreign".equals(region(hotel)) ? "AGODA" : "OWAYDB";
    }

    /** Rooms that fit the stay, cheapest first, each with its rates cheapest first. */
    private static JsonArray rooms(JsonObject hotel, Stay s, boolean onlyFitting) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Json.array(hotel, "rooms")) {
            JsonObject room = e.getAsJsonObject();
            int free = free(room, s);
            if (onlyFitting && !fits(room, s)) continue;
            List<JsonObject> rates = new ArrayList<>();
            for (JsonElement re : Json.array(room, "rates")) rates.add(rateJson(hotel, room, re.getAsJsonObject(), s, free));
            rates.sort(Comparator.comparingDouble(x -> Json.number(x, "deal.totalPrice", 0)));
            JsonArray rateArray = new JsonArray();
            rates.forEach(rateArray::add);
            list.add(obj("amenities", amenities(hotel), "announcements", new JsonArray(),
                    "availables", obj("extrabed", Json.integer(room, "extrabed", 0), "maxAdults", Json.integer(room, "maxAdults", 2),
                            "maxChildren", Json.integer(room, "maxChildren", 0), "totalRooms", Math.max(0, free)),
                    "bed", Json.string(room, "bed"), "description", Json.string(room, "type") + ", " + Json.string(room, "size"), "id", Json.integer(room, "id", 0),
                    "images", images(Json.string(hotel, "slug") + "-" + Json.integer(room, "id", 0)), "policies", "Check-in from " + Json.string(hotel, "checkin"),
                    "rates", rateArray, "size", Json.string(room, "size"), "type", Json.string(room, "type")));
        }
        list.sort(Comparator.comparingDouble(x -> Json.array(x, "rates").size() == 0 ? Double.MAX_VALUE
                : Json.number(Json.array(x, "rates").get(0).getAsJsonObject(), "deal.totalPrice", 0)));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static JsonObject summary(JsonObject hotel, Stay s, String cacheKey, boolean onlyFitting) {
        JsonObject c = city(Json.integer(hotel, "cityId", 0));
        JsonArray landmarks = new JsonArray();
        for (JsonElement e : Json.array(hotel, "landmarks")) {
            landmarks.add(obj("name", Json.string(e.getAsJsonObject(), "name"), "distance", Json.string(e.getAsJsonObject(), "distance"),
                    "type", obj("id", 0, "name", Json.string(e.getAsJsonObject(), "type"), "icon", "")));
        }
        return obj("cacheKey", cacheKey, "source", source(hotel), "id", Json.integer(hotel, "id", 0), "name", Json.string(hotel, "name"), "slug", Json.string(hotel, "slug"),
                "type", Json.string(hotel, "type"),
                "location", obj("address", Json.string(hotel, "address"), "cityId", Json.integer(c, "id", 0), "cityName", Json.string(c, "name"),
                        "townshipName", townshipName(c, Json.string(hotel, "township")), "countryCode", Json.string(c, "countryCode"), "countryName", Json.string(c, "country"),
                        "latitude", Json.number(hotel, "lat", 0), "longitude", Json.number(hotel, "lng", 0)),
                "ratings", obj("rank", Json.integer(hotel, "rank", 0), "stars", Json.integer(hotel, "stars", 0)),
                "options", obj("spokenLanguages", "English, Myanmar", "petAllow", false,
                        "parking", obj("available", Json.array(hotel, "amenities").contains(Json.of("parking")) ? "Free" : "", "price", "free", "reservationNeeded", "NotNeeded"),
                        "payAtHotel", Json.bool(hotel, "payAtHotel")),
                "deeplink", "", "images", images(Json.string(hotel, "slug")), "amenities", amenities(hotel), "landmarks", landmarks,
                "rooms", rooms(hotel, s, onlyFitting));
    }

    private static boolean matches(JsonObject hotel, JsonObject criteria) {
        String term = Json.string(criteria, "term", "").toLowerCase(), raw = Json.string(criteria, "raw", "").toLowerCase();
        JsonObject c = city(Json.integer(hotel, "cityId", 0));
        String scope = Json.string(criteria, "scope", "");
        if (!term.isEmpty()) {
            if ("hotel".equalsIgnoreCase(scope)) return term.equals(Json.string(hotel, "slug"));
            if ("township".equalsIgnoreCase(scope)) return term.equals(Json.string(hotel, "township"));
            if (term.equals(Json.string(c, "slug")) || term.equals(Json.string(hotel, "township")) || term.equals(Json.string(hotel, "slug"))) return true;
            return term.equals(Json.string(c, "name").toLowerCase()) || term.equals(Json.string(c, "id"));
        }
        return !raw.isEmpty() && (Json.string(c, "name").toLowerCase().contains(raw) || raw.contains(Json.string(c, "name").toLowerCase())
                || Json.string(hotel, "name").toLowerCase().contains(raw));
    }

    private static boolean filtered(JsonObject hotel, JsonObject filter, Stay s) {
        if (!in(Json.array(filter, "starRating"), String.valueOf(Json.integer(hotel, "stars", 0)))) return false;
        if (!in(Json.array(filter, "hotelType"), Json.string(hotel, "type"))) return false;
        if (!in(Json.array(filter, "township"), Json.string(hotel, "township")) && !in(Json.array(filter, "township"), townshipName(city(Json.integer(hotel, "cityId", 0)), Json.string(hotel, "township")))) return false;
        for (JsonElement a : Json.array(filter, "amenity")) {
            boolean has = false;
            for (JsonElement h : Json.array(hotel, "amenities")) has |= h.getAsString().equalsIgnoreCase(a.getAsString()) || Json.string(store.hotels, "amenities." + h.getAsString() + ".name").equalsIgnoreCase(a.getAsString());
            if (!has) return false;
        }
        JsonArray beds = Json.array(filter, "bedType");
        if (beds.size() > 0) {
            boolean has = false;
            for (JsonElement r : Json.array(hotel, "rooms")) has |= in(beds, Json.string(r.getAsJsonObject(), "bed"));
            if (!has) return false;
        }
        double min = Json.number(filter, "price.min", 0), max = Json.number(filter, "price.max", 0);
        if (max > 0) {
            double p = cheapestPerNight(hotel, s);
            return p >= min && p <= max;
        }
        return true;
    }

    private static boolean in(JsonArray values, String v) {
        if (values.size() == 0) return true;
        for (JsonElement e : values) if (e.getAsString().equalsIgnoreCase(v)) return true;
        return false;
    }

    private static double cheapestPerNight(JsonObject hotel, Stay s) {
        JsonArray rooms = rooms(hotel, s, true);
        if (rooms.size() == 0 || Json.array(rooms.get(0).getAsJsonObject(), "rates").size() == 0) return Double.MAX_VALUE;
        JsonObject rate = Json.array(rooms.get(0).getAsJsonObject(), "rates").get(0).getAsJsonObject();
        return (Json.number(rate, "deal.totalPrice", 0) - Json.number(rate, "deal.taxes.base", 0)) / Math.max(1, s.nights);
    }

    /** POST v2/ (v4/): hotels of the place with a room for the stay, filtered, sorted and paged. */
    static Object search(Req r) {
        JsonObject b = r.body;
        Stay s = Stay.of(b);
        int limit = Math.max(1, Json.integer(b, "limit", 10)), page = Math.max(1, Json.integer(b, "page", 1));
        if (!s.valid()) return list("004", "Please choose valid check-in and check-out dates", new ArrayList<>(), 1, limit, s, null, r);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : all()) {
            if (matches(h, Json.object(b, "criteria")) && rooms(h, s, true).size() > 0 && filtered(h, Json.object(b, "filter"), s)) found.add(h);
        }
        String field = Json.string(b, "sort.field", "rank"), order = Json.string(b, "sort.order", "desc");
        Comparator<JsonObject> cmp;
        switch (field) {
            case "star_rating":
                cmp = Comparator.comparingInt(h -> Json.integer(h, "stars", 0));
                break;
            case "price":
                cmp = Comparator.comparingDouble(h -> cheapestPerNight(h, s));
                break;
            case "deals":
                cmp = Comparator.comparingDouble(h -> maxDiscount(h));
                break;
            default:
                // rank 1 is the best, so "desc" (best first) lists rank 1 first
                cmp = Comparator.comparingInt(h -> -Json.integer(h, "rank", 99));
        }
        found.sort("asc".equalsIgnoreCase(order) ? cmp : cmp.reversed());
        String cacheKey = Json.string(b, "cacheKey", "");
        if (cacheKey.isEmpty()) cacheKey = store.newKey("HS");
        if (found.isEmpty()) return list("004", "Not Found", found, page, limit, s, cacheKey, r);
        return list(null, "Success", found, page, limit, s, cacheKey, r);
    }

    private static double maxDiscount(JsonObject hotel) {
        double max = 0;
        for (JsonElement room : Json.array(hotel, "rooms")) {
            for (JsonElement rate : Json.array(room.getAsJsonObject(), "rates")) max = Math.max(max, Json.number(rate.getAsJsonObject(), "discountPercent", 0));
        }
        return max;
    }

    private static JsonObject list(String code, String message, List<JsonObject> found, int page, int limit, Stay s, String cacheKey, Req r) {
        int total = found.size(), last = Math.max(1, (total + limit - 1) / limit);
        int from = (page - 1) * limit, to = Math.min(total, from + limit);
        JsonArray data = new JsonArray();
        for (int i = from; i < to; i++) data.add(summary(found.get(i), s, cacheKey, true));
        return obj("code", code, "current_page", page, "errors", new JsonArray(), "last_page", last, "message", message,
                "meta", obj("currentPage", page, "from", total == 0 ? 0 : from + 1, "lastPage", last, "path", "/" + r.base + "/" + r.path,
                        "perPage", limit, "to", to, "total", total),
                "total", total, "data", data);
    }

    /** POST v2/{slug}: the hotel with every room type and rate for the stay. */
    static Object detail(Req r) {
        String slug = r.path.contains("/") ? r.path.substring(r.path.indexOf('/') + 1) : r.path;
        JsonObject hotel = null;
        for (JsonObject h : all()) if (Json.string(h, "slug").equals(slug) || Json.string(h, "id").equals(slug)) hotel = h;
        JsonObject b = r.body;
        if (hotel == null) return obj("code", "404", "message", "Hotel not found", "data", null);
        Stay s = Stay.of(b);
        if (!s.valid()) return obj("code", "004", "message", "Please choose valid check-in and check-out dates", "data", null);
        JsonObject d = summary(hotel, s, null, false);
        d.remove("cacheKey");
        d.remove("deeplink");
        d.addProperty("description", Json.string(hotel, "description"));
        d.add("owayExclusives", obj("aggrementStatus", 1, "region", region(hotel), "scope", "hotel"));
        d.add("policies", arr(obj("childAndExtraBedPolicy", obj("ChildrenAgeFrom", "0", "ChildrenAgeTo", "11", "ChildrenStayFree", "5",
                "InfantAge", "2", "MinGuestAge", "18"), "child_description", "Children under 6 stay free with existing beds.",
                "description", "A valid ID is needed at check-in.")));
        d.add("reservationHours", obj("checkin", obj("from", Json.string(hotel, "checkin"), "to", "23:00"), "checkout", obj("from", "06:00", "to", Json.string(hotel, "checkout"))));
        d.addProperty("searchId", System.currentTimeMillis());
        return obj("code", null, "message", "Success", "data", d,
                "meta", obj("requested", obj("adults", s.adults, "checkIn", s.in.toString(), "checkOut", s.out.toString(), "children", s.children,
                        "citizen", Json.string(b, "nationality", ""), "currency", s.currency, "enquiredRooms", s.rooms, "preferLang", Json.string(b, "lang", "en"),
                        "searchedTerm", slug)));
    }

    /** POST getfilters: the filter values of the hotels in the searched place. */
    static Object filters(Req r) {
        JsonObject b = r.body;
        Stay s = Stay.of(b);
        Set<String> types = new LinkedHashSet<>(), beds = new LinkedHashSet<>(), amenityKeys = new LinkedHashSet<>();
        Set<Integer> stars = new java.util.TreeSet<>();
        JsonArray townships = new JsonArray();
        Set<String> seenTownships = new LinkedHashSet<>();
        double min = Double.MAX_VALUE, max = 0;
        for (JsonObject h : all()) {
            if (!matches(h, Json.object(b, "criteria"))) continue;
            types.add(Json.string(h, "type"));
            stars.add(Json.integer(h, "stars", 0));
            for (JsonElement room : Json.array(h, "rooms")) beds.add(Json.string(room.getAsJsonObject(), "bed"));
            for (JsonElement a : Json.array(h, "amenities")) amenityKeys.add(a.getAsString());
            if (seenTownships.add(Json.string(h, "township"))) {
                townships.add(obj("townshipName", townshipName(city(Json.integer(h, "cityId", 0)), Json.string(h, "township")), "townshipId", Json.string(h, "township")));
            }
            if (s.valid()) {
                double p = cheapestPerNight(h, s);
                if (p < Double.MAX_VALUE) {
                    min = Math.min(min, p);
                    max = Math.max(max, p);
                }
            }
        }
        JsonArray amenities = new JsonArray();
        for (String k : amenityKeys) {
            JsonObject m = Json.object(store.hotels, "amenities." + k);
            amenities.add(obj("id", k, "name", Json.string(m, "name"), "icon", Json.string(m, "icon"), "description", Json.string(m, "name"), "category", obj("id", 0, "name", Json.string(m, "category"), "icon", "")));
        }
        return obj("code", "200", "errors", new JsonArray(), "message", "Success",
                "data", obj("amenities", amenities, "type", types, "ratings", obj("stars", stars), "rooms", obj("bed", beds),
                        "prices", obj("min", min == Double.MAX_VALUE ? 0.0 : Math.floor(min), "max", Math.ceil(max)),
                        "priorities", arr(obj("key", "rank", "name", "Recommended"), obj("key", "star_rating", "name", "Star rating"),
                                obj("key", "deals", "name", "Deals"), obj("key", "price", "name", "Lowest price")),
                        "townships", townships));
    }

    // ---- price confirm and reservations ------------------------------------------------

    static JsonObject room(int roomId) {
        for (JsonObject h : all()) {
            for (JsonElement e : Json.array(h, "rooms")) if (Json.integer(e.getAsJsonObject(), "id", -1) == roomId) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject hotelOfRoom(int roomId) {
        for (JsonObject h : all()) {
            for (JsonElement e : Json.array(h, "rooms")) if (Json.integer(e.getAsJsonObject(), "id", -1) == roomId) return h;
        }
        return null;
    }

    static JsonObject rate(JsonObject room, int rateId) {
        for (JsonElement e : Json.array(room, "rates")) if (Json.integer(e.getAsJsonObject(), "id", -1) == rateId) return e.getAsJsonObject();
        return null;
    }

    /** POST confirm (checkoutApiUrl, rooms): today's price of the chosen rooms, rates and extra beds. */
    static Object confirm(Req r) {
        JsonObject b = r.body;
        Stay s = Stay.of(b);
        if (!s.valid()) return obj("code", 400, "message", "Please choose valid check-in and check-out dates");
        JsonArray rooms = new JsonArray();
        double sub = 0, tax = 0, discount = 0;
        int hotelId = 0;
        for (JsonElement e : Json.array(b, "rooms")) {
            JsonObject sel = e.getAsJsonObject();
            JsonObject room = room(Json.integer(sel, "roomTypeId", -1));
            for (JsonElement re : Json.array(sel, "rates")) {
                JsonObject selRate = re.getAsJsonObject();
                int count = Json.integer(selRate, "booked.numberOfRooms", 0), beds = Json.integer(selRate, "booked.numberOfExtrabed", 0);
                if (count <= 0) continue;
                JsonObject rate = room == null ? null : rate(room, Json.integer(selRate, "id", -1));
                if (rate == null) return obj("code", 404, "message", "This room is no longer offered");
                s.currency = Store.currency(Json.string(selRate, "deal.currencyCode", s.currency));
                s.rooms = count;
                if (free(room, s) < count) return obj("code", 409, "message", Json.string(room, "type") + ": only " + Math.max(0, free(room, s)) + " room(s) left");
                if (beds > Json.integer(room, "extrabed", 0) * count) return obj("code", 400, "message", "Too many extra beds for " + Json.string(room, "type"));
                JsonObject p = price(rate, s);
                hotelId = Json.integer(hotelOfRoom(Json.integer(room, "id", 0)), "id", 0);
                double roomBase = Json.number(p, "prices.base", 0) * count + Json.number(p, "prices.extrabed", 0) * beds;
                double roomTax = Json.number(p, "taxes.base", 0) * count + Json.number(p, "taxes.extrabed", 0) * beds;
                double roomDiscount = Json.number(p, "discount", 0) * count;
                sub += roomBase;
                tax += roomTax;
                discount += roomDiscount;
                rooms.add(obj("blockId", "B" + Json.integer(rate, "id", 0), "currency", s.currency, "discountPercent", Json.number(rate, "discountPercent", 0),
                        "lineItemId", "L" + Json.integer(rate, "id", 0), "model", source(hotelOfRoom(Json.integer(room, "id", 0))), "name", Json.string(room, "type"),
                        "numberOfExtrabed", beds, "numberOfRooms", count, "prices", Json.object(p, "prices"), "rateChannel", "mobile",
                        "ratePlan", Json.string(rate, "plan"), "ratePlanId", Json.integer(rate, "id", 0), "rateType", "PRPN", "taxes", Json.object(p, "taxes"),
                        "type", Json.string(room, "type"), "rate", Json.object(p, "other"), "surcharges", new JsonArray(), "id", Json.integer(room, "id", 0),
                        "promotionId", Json.number(rate, "discountPercent", 0) > 0 ? Json.integer(rate, "id", 0) : 0, "rateCategoryId", Json.integer(rate, "id", 0)));
            }
        }
        if (rooms.size() == 0) return obj("code", 400, "message", "Please choose a room");
        double discountPct = sub == 0 ? 0 : Json.round2(discount * 100 / sub);
        JsonObject part = obj("discountAmount", Json.round2(discount), "discountPercent", discountPct, "id", hotelId, "rooms", rooms,
                "subTotal", Json.round2(sub), "taxAmount", Json.round2(tax), "tierAmount", 0.0, "total", Json.round2(sub - discount + tax));
        return obj("code", 200, "message", "Price confirmed", "rates", obj("deal", obj("currencyCode", s.currency, "hotel", part),
                "inventory", obj("currencyCode", s.currency, "hotel", Json.copy(part))));
    }

    /** POST order: reserves the rooms of every item for each night; answers the reservation id. */
    static Object createBooking(Req r) {
        JsonObject b = r.body;
        Stay s = Stay.of(b);
        if (!s.valid()) return obj("code", 400, "message", "Please choose valid check-in and check-out dates");
        JsonArray items = Json.array(b, "items");
        if (items.size() == 0) return obj("code", 400, "message", "Please choose a room");
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            JsonObject room = room(Json.integer(it, "roomTypeId", -1));
            s.rooms = Math.max(1, Json.integer(it, "noOfRooms", 1));
            if (room == null || free(room, s) < s.rooms) return obj("code", 409, "message", "The room is no longer available");
        }
        int id = store.newOrderId();
        JsonArray held = new JsonArray();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            int roomId = Json.integer(it, "roomTypeId", -1), n = Math.max(1, Json.integer(it, "noOfRooms", 1));
            for (LocalDate d = s.in; d.isBefore(s.out); d = d.plusDays(1)) {
                store.seatsTaken.merge("H" + roomId + "|" + d, n, Integer::sum);
                held.add("H" + roomId + "|" + d + "|" + n);
            }
        }
        store.searches.put("reservation:" + id, obj("held", held, "status", Json.string(b, "status", "pending")));
        return obj("code", 200, "message", "Rooms reserved", "data", obj("orderId", id));
    }

    /** POST order/update (hotelApiUrl): the reservation's status; a cancelled one frees its rooms. */
    static Object reservationUpdate(Req r) {
        JsonObject res = store.searches.get("reservation:" + Json.integer(r.body, "orderId", -1));
        if (res == null) return obj("code", 404, "message", "Reservation not found");
        String status = Json.string(r.body, "status", "");
        if ((status.equalsIgnoreCase("cancelled") || status.equalsIgnoreCase("cancel")) && !"cancelled".equals(Json.string(res, "status"))) {
            for (JsonElement e : Json.array(res, "held")) {
                String[] p = e.getAsString().split("\\|");
                store.seatsTaken.merge(p[0] + "|" + p[1], -Integer.parseInt(p[2]), Integer::sum);
            }
        }
        res.addProperty("status", status);
        res.addProperty("authorizePayStatus", Json.string(r.body, "authorizePayStatus"));
        return obj("code", 200, "message", "Reservation updated");
    }

    /** POST checkReservation: are the chosen rooms still free for the stay. */
    static Object checkReservation(Req r) {
        JsonObject b = r.body;
        Stay s = Stay.of(b);
        if (s.in == null) s.in = LocalDate.now();
        if (s.out == null) return obj("code", 400, "message", "Please choose the dates again");
        for (JsonElement e : Json.array(b, "hotel.rooms")) {
            JsonObject sel = e.getAsJsonObject();
            JsonObject room = room(Json.integer(sel, "id", -1));
            s.rooms = Math.max(1, Json.integer(sel, "numberOfRooms", 1));
            if (room == null || free(room, s) < s.rooms) return obj("code", 409, "message", "The room is no longer available");
        }
        return obj("code", 200, "message", "Rooms are available");
    }
}
