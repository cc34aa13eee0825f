package travelbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import travelbackend.TravelBackend.Req;

import static travelbackend.Json.arr;
import static travelbackend.Json.obj;
import static travelbackend.TravelBackend.on;
import static travelbackend.TravelBackend.store;

/** Travel insurance: plans priced by trip days, destination zone and age group; plan confirm and checkout price. */
final class Insurance {

    private Insurance() {
    }

    static void routes() {
        on("POST search", Insurance::search, "insuranceV1ApiUrl");
        on("POST confirm", Insurance::confirm, "insuranceV1ApiUrl");
    }

    /** The zone of a trip: domestic, or the farthest zone of the destination countries. */
    static String zone(String travelType, String destinations) {
        if ("domestic".equalsIgnoreCase(travelType)) return "domestic";
        JsonArray zones = store.insurance.getAsJsonArray("zones");
        int best = 1;
        for (String name : (destinations == null ? "" : destinations).split(",")) {
            for (JsonElement e : store.places.getAsJsonArray("insuranceCountries")) {
                JsonObject c = e.getAsJsonObject();
                if (Json.string(c, "name").equalsIgnoreCase(name.trim())) {
                    for (int i = 0; i < zones.size(); i++) if (zones.get(i).getAsString().equals(Json.string(c, "zone"))) best = Math.max(best, i);
                }
            }
        }
        return zones.get(best).getAsString();
    }

    /** Price per adult of a plan for the days in the zone: the first band that covers the days. */
    static double price(JsonObject plan, String zone, int days, String currency) {
        JsonArray bands = Json.array(plan, "prices." + zone);
        double usd = -1;
        for (JsonElement e : bands) {
            JsonArray band = e.getAsJsonArray();
            if (days <= band.get(0).getAsInt()) {
                usd = band.get(1).getAsDouble();
                break;
            }
        }
        if (usd < 0) return -1;
        return store.money(usd, Json.string(store.insurance, "currency", "USD"), currency);
    }

    private static JsonObject planJson(JsonObject plan, String zone, int days, String currency) {
        double base = price(plan, zone, days, currency);
        double tax = store.money(base * Json.number(store.insurance, "taxPercent", 0) / 100, currency, currency);
        JsonArray cover = new JsonArray();
        for (JsonElement e : Json.array(plan, "coverage")) cover.add(Json.copy(e.getAsJsonObject()));
        JsonObject rate = obj("currencyCode", currency, "prices", obj("base", base), "taxes", obj("base", tax));
        return obj("coverageInfo", cover, "planName", Json.string(plan, "planName"), "title", Json.string(plan, "title"),
                "rate", obj("deal", rate, "inventory", Json.copy(rate)));
    }

    /** POST search: the plans for the trip's days and destinations. */
    static Object search(Req r) {
        JsonObject b = r.body;
        LocalDate from = Store.date(Json.string(b, "departDate", "")), to = Store.date(Json.string(b, "returnDate", ""));
        if (from == null || to == null || to.isBefore(from) || from.isBefore(LocalDate.now())) {
            return obj("code", 400, "message", "Please choose valid travel dates", "data", new JsonArray());
        }
        int days = (int) (to.toEpochDay() - from.toEpochDay()) + 1;
        String currency = Store.currency(Json.string(b, "currencyCode", "USD"));
        String zone = zone(Json.string(b, "travelType"), Json.string(b, "destinationTo"));
        JsonArray plans = new JsonArray();
        for (JsonElement e : store.insurance.getAsJsonArray("plans")) {
            if (price(e.getAsJsonObject(), zone, days, currency) >= 0) plans.add(planJson(e.getAsJsonObject(), zone, days, currency));
        }
        if (plans.size() == 0) return obj("code", 404, "message", "No plan covers a trip of " + days + " days", "data", new JsonArray());
        JsonObject data = obj("insTripType", Json.string(b, "insTripType", "individual"), "currencyCode", currency, "type", zone,
                "package", Json.string(store.insurance, "package"), "model", Json.string(b, "model", "standalone"), "destinationTo", Json.string(b, "destinationTo"),
                "travelType", Json.string(b, "travelType"), "source", "OWAYDB", "duration", days, "destinationFrom", Json.string(b, "destinationFrom"),
                "returnDate", to.toString(), "departDate", from.toString(), "coverageAndBenefit", plans);
        return obj("code", 200, "message", "Success", "data", arr(arr(data)));
    }

    /** POST confirm (insuranceV1ApiUrl): today's price of the chosen plans (type = the zone the search gave). */
    static Object confirm(Req r) {
        JsonObject b = r.body;
        int days = Math.max(1, Json.integer(b, "duration", 1));
        String currency = Store.currency(Json.string(b, "currencyCode", "USD"));
        String zone = Json.string(b, "type", "");
        if (!store.insurance.getAsJsonArray("zones").contains(Json.of(zone))) zone = zone(Json.string(b, "travelType"), null);
        JsonArray plans = new JsonArray();
        for (JsonElement e : store.insurance.getAsJsonArray("plans")) {
            JsonObject plan = e.getAsJsonObject();
            boolean wanted = Json.array(b, "planName").size() == 0;
            for (JsonElement n : Json.array(b, "planName")) wanted |= n.getAsString().equalsIgnoreCase(Json.string(plan, "planName"));
            if (wanted && price(plan, zone, days, currency) >= 0) plans.add(planJson(plan, zone, days, currency));
        }
        if (plans.size() == 0) return obj("code", 404, "message", "The plan is not offered for this trip");
        return obj("code", 200, "message", "Plan confirmed", "data", obj("coverageAndBenefit", plans));
    }

    /** POST confirm (checkoutApiUrl, insTripType): the chosen plans' prices for the adults and children. */
    static Object checkoutConfirm(Req r) {
        JsonObject b = r.body;
        int adults = Json.integer(b, "adult", 1), children = Json.integer(b, "child", 0);
        double childShare = Json.number(store.insurance, "childPercent", 100) / 100;
        double adultBase = 0, adultTax = 0;
        String currency = null;
        JsonArray benefit = new JsonArray();
        for (JsonElement e : Json.array(b, "rates")) {
            JsonObject rate = e.getAsJsonObject().has("rate") ? Json.object(e.getAsJsonObject(), "rate") : e.getAsJsonObject();
            currency = Json.string(rate, "deal.currencyCode", currency);
            adultBase += Json.number(rate, "deal.prices.base", 0);
            adultTax += Json.number(rate, "deal.taxes.base", 0);
            benefit.add(obj("prices", obj("base", Json.number(rate, "deal.prices.base", 0)), "taxes", obj("base", Json.number(rate, "deal.taxes.base", 0))));
        }
        String cur = Store.currency(currency);
        double childBase = store.money(adultBase * childShare, cur, cur);
        double sub = adultBase * adults + childBase * children;
        double tax = store.money(adultTax * adults + adultTax * childShare * children, cur, cur);
        JsonObject part = obj("adultBase", adultBase, "childBase", childBase, "discountAmount", 0.0, "subTotal", sub, "taxAmount", tax,
                "tierAmount", 0.0, "total", sub + tax, "discountPercent", 0.0, "benefitBase", benefit);
        return obj("adult", adults, "child", children, "code", 200, "fareType", Json.string(b, "fareType"), "insTripType", Json.string(b, "insTripType"),
                "message", "Price confirmed", "source", Json.string(b, "source", "OWAYDB"), "channelType", Json.integer(b, "channelType", 2),
                "productId", Store.INSURANCE,
                "rates", obj("deal", obj("currencyCode", cur, "insurance", part), "inventory", obj("currencyCode", cur, "insurance", Json.copy(part))));
    }

    /** The travellers of an insurance order as the policy shows them: each with the trip and plans it is insured under. */
    static JsonObject insured(JsonObject travelerInfo) {
        JsonObject out = Json.copy(travelerInfo);
        for (String type : new String[]{"adult", "child", "infant"}) {
            for (JsonElement e : Json.array(out, type)) {
                JsonArray plans = Json.array(e.getAsJsonObject(), "insuranceInfo");
                if (plans.size() > 0) e.getAsJsonObject().add("insuranceInfo", plans.get(0));
            }
        }
        return out;
    }
}
