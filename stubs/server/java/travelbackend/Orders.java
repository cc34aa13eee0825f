package travelbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import travelbackend.Store.Order;
import travelbackend.Store.User;
import travelbackend.TravelBackend.Req;
import travelbackend.TravelBackend.Resp;

import static travelbackend.Json.arr;
import static travelbackend.Json.obj;
import static travelbackend.TravelBackend.on;
import static travelbackend.TravelBackend.store;

/**
 * Checkout, orders and payments of every product: payment methods and totals (all-checkout),
 * promo codes, tiers, currency conversion, order store/update/confirm, makepayment (wallet, cash on
 * delivery, pay at shop, the stand-in payment page) and updatepaystatus.
 */
final class Orders {

    private static final String[] FLIGHT_ORDER = {"orderV3FlightApiUrl", "orderV4FlightApiUrl"},
            INSURANCE_ORDER = {"orderInsuranceApiUrl", "orderV4InsuranceApiUrl"};

    private Orders() {
    }

    static void routes() {
        on("POST confirm", Orders::checkoutConfirm, "checkoutApiUrl");
        on("POST all-checkout", Orders::allCheckout, "checkoutV3ApiUrl", "checkoutV4ApiUrlAlt");
        on("POST all-topup", Orders::topUpCheckout, "WALLET_TOP_UP_BASE_URL");
        on("POST checkpromocodev1", Orders::promoCheck, "promoCodeApiUrl", "promoCodeApiUrlAlt", "promoCodeApiUrlAlt2");
        on("POST owayTier", Orders::tier, "flightApiUrl");
        on("POST currencyconversion", Orders::convert, "settingApiUrl", "SETTING_BASE_URL");
        on("POST conversion-down", Orders::stubConversionDown, "stub");
        on("POST store", Orders::store, "orderV3FlightApiUrl", "orderV4FlightApiUrl", "orderInsuranceApiUrl", "orderV4InsuranceApiUrl",
                "orderV3HotelApiUrl", "orderV2BusApiUrl", "orderV2DestinationApiUrl");
        on("POST update", Orders::update, "orderV3FlightApiUrl", "orderV4FlightApiUrl", "orderInsuranceApiUrl", "orderV4InsuranceApiUrl",
                "orderV2DestinationApiUrlAlt2");
        on("PUT update", Orders::update, "orderV3HotelApiUrl", "orderV2BusApiUrl");
        on("POST confirm", Orders::confirm, "orderV3FlightApiUrl", "orderV4FlightApiUrl", "orderInsuranceApiUrl", "orderV2DestinationApiUrlAlt");
        on("PUT confirm", Orders::confirm, "orderV3HotelApiUrl", "orderV2BusApiUrl");
        on("POST makepayment", Orders::makePayment, "paymentApiUrl", "paymentApiUrlAlt");
        on("POST updatepaystatus", Orders::updatePayStatus, "paymentApiUrl", "paymentApiUrlAlt");
        on("GET pay", Orders::gateway, "stub");
        on("POST pay", Orders::gateway, "stub");
    }

    // ---- payment methods ---------------------------------------------------------------

    static JsonObject method(int categoryId, int subCategoryId) {
        for (JsonElement e : store.settings.getAsJsonArray("paymentMethods")) {
            JsonObject m = e.getAsJsonObject();
            if (Json.integer(m, "categoryId", -1) == categoryId && Json.integer(m, "subCategoryId", -1) == subCategoryId) return m;
        }
        return null;
    }

    private static List<JsonObject> methods(int productId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.settings.getAsJsonArray("paymentMethods")) {
            for (JsonElement p : Json.array(e.getAsJsonObject(), "products")) {
                if (p.getAsInt() == productId) list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** groupOfpaymentMethodsInfo: the product's methods grouped by type. */
    private static JsonArray groups(int productId) {
        Map<String, JsonArray> byType = new LinkedHashMap<>();
        for (JsonObject m : methods(productId)) {
            byType.computeIfAbsent(Json.string(m, "type"), k -> new JsonArray()).add(obj(
                    "bankType", Json.string(m, "bankType"), "caption", Json.string(m, "name"), "categoryId", Json.integer(m, "categoryId", 0),
                    "code", Json.string(m, "code"), "description", Json.string(m, "description"), "groupOfpayment", Json.string(m, "group"),
                    "imagePath", "", "link", obj("android_deep_link", "", "play_store_link", ""),
                    "mobileParentCategory", Json.integer(m, "mobileParentCategory", 0), "name", Json.string(m, "name"), "isNoti", false, "paymayCheck", false,
                    "paymentProcessingFee", Json.number(m, "fee", 0), "promoCode", "", "scriptedName", Json.string(m, "name"),
                    "subCategoryId", Json.integer(m, "subCategoryId", 0), "warning", ""));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byType.entrySet()) {
            out.add(obj("type", e.getKey(), "description", Json.string(store.settings, "paymentGroups." + e.getKey(), e.getKey()), "items", e.getValue()));
        }
        return out;
    }

    /** paymentMethodsInfo: the same methods as ranks with sub-categories. */
    private static JsonArray ranks(int productId) {
        JsonArray out = new JsonArray();
        int rank = 0;
        for (JsonElement g : groups(productId)) {
            JsonArray subs = new JsonArray();
            StringBuilder about = new StringBuilder();
            for (JsonElement i : Json.array(g.getAsJsonObject(), "items")) {
                JsonObject it = i.getAsJsonObject();
                about.append(about.length() == 0 ? "" : "; ").append(Json.string(it, "description"));
                subs.add(obj("caption", Json.string(it, "caption"), "categoryId", Json.integer(it, "categoryId", 0), "code", Json.string(it, "code"),
                        "description", Json.string(it, "description"), "imagePath", "", "mobileParentCategory", Json.integer(it, "mobileParentCategory", 0),
                        "name", Json.string(it, "name"), "paymentProcessingFee", Json.number(it, "paymentProcessingFee", 0),
                        "scriptedName", Json.string(it, "name"), "subCategoryId", Json.integer(it, "subCategoryId", 0), "warning", ""));
            }
            out.add(obj("rankCaption", about.toString(), "rankDescription", "", "rankId", ++rank,
                    "rankTitle", Json.string(g.getAsJsonObject(), "description"), "rankWarning", "", "subCategories", subs));
        }
        return out;
    }

    static String methodName(Order o) {
        JsonObject m = method(o.paymentCategoryId, o.paymentSubCategoryId);
        return m == null ? "" : Json.string(m, "name");
    }

    // ---- promo, tier, currency ---------------------------------------------------------

    /** The promo of a code for a product and amount: code 200 with the amount, or an error code. */
    static JsonObject promo(String code, int productId, double amount, String currency) {
        if (code == null || code.trim().isEmpty()) return null;
        for (JsonElement e : store.settings.getAsJsonArray("promoCodes")) {
            JsonObject p = e.getAsJsonObject();
            if (!Json.string(p, "promoCode").equalsIgnoreCase(code.trim())) continue;
            boolean forProduct = false;
            for (JsonElement id : Json.array(p, "products")) forProduct |= id.getAsInt() == productId;
            LocalDate until = Store.date(Json.string(p, "validTo", "2000-01-01"));
            if (until == null || until.isBefore(LocalDate.now())) return promoError(code, "This promo code has expired");
            if (!forProduct) return promoError(code, "This promo code is not for this product");
            double value = Json.number(p, "value", 0), off;
            if ("percent".equals(Json.string(p, "type"))) {
                off = amount * value / 100;
                double max = store.convert(Json.number(p, "maxUsd", Double.MAX_VALUE / 4), "USD", currency);
                off = Math.min(off, max);
            } else {
                off = store.convert(value, Json.string(p, "currency", "USD"), currency);
            }
            off = store.money(Math.min(off, amount), currency, currency);
            return obj("code", 200, "message", "Promo code applied", "onlyInsurance", 0, "promoAmount", off, "promoCode", Json.string(p, "promoCode"),
                    "promoDiscount", obj("MMK", store.money(off, currency, "MMK"), "USD", store.money(off, currency, "USD"), "SGD", store.money(off, currency, "SGD")),
                    "promoId", Json.integer(p, "promoId", 0), "promoPercent", "percent".equals(Json.string(p, "type")) ? value : 0.0,
                    "promoType", Json.string(p, "type"));
        }
        return promoError(code, "This promo code is not valid");
    }

    private static JsonObject promoError(String code, String message) {
        return obj("code", 404, "message", message, "onlyInsurance", 0, "promoAmount", 0.0, "promoCode", code,
                "promoDiscount", obj("MMK", 0.0, "USD", 0.0, "SGD", 0.0), "promoId", 0, "promoPercent", 0.0, "promoType", "");
    }

    /** POST checkpromocodev1: is the code a known, unexpired promo (an empty code lists the valid ones). */
    static Object promoCheck(Req r) {
        String code = Json.string(r.body, "promoCode", "");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.settings.getAsJsonArray("promoCodes")) {
            JsonObject p = e.getAsJsonObject();
            LocalDate until = Store.date(Json.string(p, "validTo", "2000-01-01"));
            if (until != null && !until.isBefore(LocalDate.now()) && (code.isEmpty() || Json.string(p, "promoCode").equalsIgnoreCase(code))) {
                list.add(obj("promoCode", Json.string(p, "promoCode")));
            }
        }
        boolean ok = list.size() > 0;
        return obj("code", ok ? 200 : 404, "message", ok ? "Promo code is valid" : "This promo code is not valid", "promocode", list);
    }

    /** POST owayTier: the tier of a user type (A agent, C customer). */
    static Object tier(Req r) {
        String type = Json.string(r.body, "userType", "C");
        String key = "A".equalsIgnoreCase(type) || "2".equals(type) || "3".equals(type) ? "A" : "C";
        JsonObject t = Json.object(store.settings, "tiers." + key);
        return obj("code", 200, "message", "Success", "data", obj("tierPriceType", tierLabel(t, "type"), "tierAmount", Json.string(t, "amount"),
                "customertierPriceType", tierLabel(t, "customerType"), "customertierAmount", Json.string(t, "customerAmount"),
                "type", tierLabel(t, "type"), "amount", Json.string(t, "amount")));
    }

    /** The app reads a tier's type as "%" (a percentage) or "amount" (a fixed USD amount). */
    private static String tierLabel(JsonObject t, String member) {
        return "percent".equals(Json.string(t, member)) ? "%" : "amount";
    }

    static double tierDiscount(String userType, double amount) {
        JsonObject t = Json.object(store.settings, "tiers." + ("A".equalsIgnoreCase(userType) ? "A" : "C"));
        double v = Json.number(t, "amount", 0);
        return "percent".equals(Json.string(t, "type")) ? amount * v / 100 : v;
    }

    /** Set by /stub/conversion-down: the next conversion fails. */
    private static boolean conversionDown;

    /** POST /stub/conversion-down: the next currency conversion answers 503, as when the rate service is down (only the stand-in has this). */
    static Object stubConversionDown(Req r) {
        conversionDown = true;
        return obj("code", 200, "message", "The next conversion fails");
    }

    /** POST currencyconversion: the amount in the other currency at the data's rate. */
    static Object convert(Req r) {
        if (conversionDown) {
            conversionDown = false;
            return Resp.json(503, obj("code", 503, "message", "Service Unavailable"));
        }
        String from = Json.string(r.body, "originCurrency", "MMK"), to = Json.string(r.body, "convertCurrency", "USD");
        double amount = Json.number(r.body, "amount", 1);
        return obj("convertAmount", store.convert(amount, from, to), "code", 200, "message", "Success");
    }

    // ---- checkout ----------------------------------------------------------------------

    /** POST confirm on checkoutApiUrl: hotel (rooms), insurance (insTripType) or flight fares. */
    static Object checkoutConfirm(Req r) {
        if (r.body.has("rooms")) return Hotels.confirm(r);
        if (r.body.has("insTripType") || Json.integer(r.body, "productId", 0) == Store.INSURANCE) return Insurance.checkoutConfirm(r);
        return Flights.confirmFare(r);
    }

    static String part(int productId) {
        switch (productId) {
            case Store.HOTEL:
                return "hotel";
            case Store.BUS:
                return "bus";
            case Store.TOUR:
                return "destination";
            case Store.INSURANCE:
                return "insurance";
            default:
                return "flight";
        }
    }

    /** POST all-checkout: payment methods and the totals for the chosen method and promo code. */
    static Object allCheckout(Req r) {
        JsonObject b = r.body;
        int productId = Json.integer(b, "productId", Store.FLIGHT);
        String part = part(productId);
        JsonObject deal = Json.object(b, "rates.deal." + part), inv = Json.object(b, "rates.inventory." + part);
        String currency = Store.currency(Json.string(b, "rates.deal.currencyCode", Json.string(b, "rates.inventory.currencyCode", "MMK")));
        int adult = Json.integer(b, "adult", 1), child = Json.integer(b, "child", 0), infant = Json.integer(b, "infant", 0);
        JsonObject m = method(Json.integer(b, "paymentMethodDetailInfo.categoryId", -1), Json.integer(b, "paymentMethodDetailInfo.subCategoryId", -1));
        double fee = m == null ? 0 : Json.number(m, "fee", 0);
        double insurance = Json.number(b, "insuranceInfo.rate.deal.prices.base", 0) + Json.number(b, "insuranceInfo.rate.deal.taxes.base", 0);
        for (String t : new String[]{"adult", "child", "infant"}) { // flights: one priced entry per insured traveller
            for (JsonElement e : Json.array(b, "insuranceInfo.rate." + t)) insurance += Json.number(e.getAsJsonObject(), "deal.prices", 0) + Json.number(e.getAsJsonObject(), "deal.taxes", 0);
        }
        JsonObject promoIn = Json.object(b, "promoInfo");
        Totals d = new Totals(deal, currency, adult, child, infant);
        JsonObject promo = promo(Json.string(promoIn, "promoCode"), productId, d.total(), currency);
        if (promo != null && Json.integer(promo, "code", 0) == 200) d.promo = Json.number(promo, "promoAmount", 0);
        d.insurance = store.money(insurance, currency, currency);
        d.feePercent = fee;
        Totals i = new Totals(inv.size() > 0 ? inv : deal, Store.currency(Json.string(b, "rates.inventory.currencyCode", currency)), adult, child, infant);
        i.promo = store.money(d.promo, currency, i.currency);
        i.insurance = store.money(d.insurance, currency, i.currency);
        i.feePercent = fee;
        JsonObject rates = obj("deal", d.json(deal), "inventory", i.json(inv), "payable", d.json(deal));
        JsonArray promos = promo == null ? new JsonArray() : arr(promo);
        if ("checkoutV3ApiUrl".equals(r.base)) {
            return obj("channelType", Json.integer(b, "channelType", 2), "code", 200, "message", "Success", "paymentMethodsInfo", ranks(productId),
                    "productId", productId, "promoInfo", promos, "rates", rates, "source", Json.first(b, "source"), "userRoleId", Json.integer(b, "userRoleId", 0));
        }
        JsonArray ranks = ranks(productId);
        return obj("channelType", Json.integer(b, "channelType", 2), "code", 200, "message", "Success", "groupOfpaymentMethodsInfo", groups(productId),
                "paymentMethodsInfo", ranks.size() > 0 ? ranks.get(0) : null, "processingAmount", d.processing(), "productId", productId,
                "promoInfo", promos, "rates", rates, "source", b.has("source") ? b.get("source") : arr("OWAYDB"),
                "totalAmount", d.grand(), "userRoleId", Json.integer(b, "userRoleId", 0));
    }

    /** Totals of one rates part: sub total, tax, discount, tier, promo, insurance and processing fee. */
    static final class Totals {
        final String currency;
        final int adult, child, infant;
        double adultBase, childBase, infantBase, sub, tax, discount, discountPercent, tier, promo, insurance, feePercent;

        Totals(JsonObject p, String currency, int adult, int child, int infant) {
            this.currency = currency;
            this.adult = adult;
            this.child = child;
            this.infant = infant;
            adultBase = Json.number(p, "adultBase", 0);
            childBase = Json.number(p, "childBase", 0);
            infantBase = Json.number(p, "infantBase", 0);
            sub = Json.number(p, "subTotal", 0);
            if (sub == 0) sub = adultBase * adult + childBase * child + infantBase * infant;
            if (sub == 0) {
                for (JsonElement e : Json.array(p, "rooms")) {
                    JsonObject room = e.getAsJsonObject();
                    sub += Json.number(room, "prices.base", 0) * Math.max(1, Json.integer(room, "numberOfRooms", 1))
                            + Json.number(room, "prices.extrabed", 0) * Json.integer(room, "numberOfExtrabed", 0);
                }
            }
            tax = Json.number(p, "taxAmount", 0);
            discount = Json.number(p, "discountAmount", 0);
            discountPercent = Json.number(p, "discountPercent", 0);
            tier = Json.number(p, "tierAmount", 0);
        }

        double total() {
            return store.money(sub + tax - discount - tier, currency, currency);
        }

        double processing() {
            return store.money((total() - promo + insurance) * feePercent / 100, currency, currency);
        }

        double grand() {
            return store.money(total() - promo + insurance + processing(), currency, currency);
        }

        JsonObject json(JsonObject p) {
            return obj("adultBase", adultBase, "adultPrice", adultBase, "childBase", childBase, "childPrice", childBase,
                    "infantBase", infantBase, "infantPrice", infantBase, "currencyCode", currency, "discountAmount", discount,
                    "discountPercent", discountPercent, "grandTotal", grand(), "paymentProcessingAmount", processing(),
                    "paymentProcessingFee", feePercent, "proPercent", 0.0, "promoPercent", 0.0, "promoAmount", promo,
                    "rooms", Json.array(p, "rooms"), "subTotal", sub, "taxAmount", tax, "taxPercent", sub == 0 ? 0.0 : Json.round2(tax * 100 / sub),
                    "tierAmount", tier, "total", total(), "insuranceAmount", insurance);
        }
    }

    /** POST all-topup: top-up methods, and the processing fee of the chosen one on the amount. */
    static Object topUpCheckout(Req r) {
        User u = store.userOfToken(r.accessToken);
        if (u == null) return Resp.unauthorized();
        double amount = Json.number(r.body, "totalAmount", 0);
        JsonObject m = method(Json.integer(r.body, "categoryId", -1), Json.integer(r.body, "subCategoryId", -1));
        double processing = store.money(amount * (m == null ? 0 : Json.number(m, "fee", 0)) / 100, "MMK", "MMK");
        return obj("channelType", 2, "code", 200, "message", "Success", "groupOfpaymentMethodsInfo", groups(Store.TOP_UP),
                "paymentMethodsInfo", null, "processingAmount", processing, "productId", Store.TOP_UP, "promoInfo", new JsonArray(),
                "rates", null, "source", Json.string(r.body, "source", "OWAYDB"), "totalAmount", amount + processing, "userRoleId", u.roleId());
    }

    // ---- orders ------------------------------------------------------------------------

    private static int productOf(Req r) {
        String base = r.base;
        if (base.startsWith("orderV3Flight") || base.startsWith("orderV4Flight")) return Store.FLIGHT;
        if (base.startsWith("orderInsurance") || base.startsWith("orderV4Insurance")) return Store.INSURANCE;
        if (base.startsWith("orderV3Hotel")) return Store.HOTEL;
        if (base.startsWith("orderV2Bus")) return Store.BUS;
        return Store.TOUR;
    }

    static String productName(int productId) {
        switch (productId) {
            case Store.HOTEL:
                return "Hotel";
            case Store.BUS:
                return "Bus";
            case Store.TOUR:
                return "Tour";
            case Store.INSURANCE:
                return "Travel Insurance";
            case Store.TOP_UP:
                return "Wallet Top-up";
            default:
                return "Flight";
        }
    }

    /** The contact of an order request, whatever product shape it has. */
    static JsonObject contact(JsonObject b) {
        JsonObject c = Json.object(b, "contactInfo");
        if (c.size() > 0) {
            return obj("title", Json.string(c, "title", Json.string(c, "salutation", "")), "firstName", Json.string(c, "firstName", ""), "lastName", Json.string(c, "lastName", ""),
                    "email", Json.string(c, "email", ""), "phoneCode", Json.string(c, "phoneCode", ""), "phoneNumber", Json.string(c, "phoneNumber", Json.string(c, "phoneNo", "")));
        }
        return obj("title", Json.string(b, "contactTitle", ""), "firstName", Json.string(b, "firstName", ""), "lastName", Json.string(b, "lastName", ""),
                "email", Json.string(b, "contactEmail", ""), "phoneCode", Json.string(b, "countryCode", ""), "phoneNumber", Json.string(b, "contactNumber", ""));
    }

    private static JsonArray exchange(Order o) {
        JsonArray a = new JsonArray();
        for (String c : new String[]{"MMK", "USD", "SGD"}) {
            if (!c.equals(o.currency)) a.add(obj("currencyCode", c, "currencyRate", store.convert(1, o.currency, c), "grandTotal", store.money(o.grandTotal, o.currency, c)));
        }
        return a;
    }

    /** POST store: keeps the order of the request, with its total from the checked-out rates. */
    static Object store(Req r) {
        JsonObject b = r.body;
        int productId = Json.integer(b, "productId", productOf(r));
        if (productId == 0) productId = productOf(r);
        int userId = Json.integer(b, "userId", 0), userTypeId = Json.integer(b, "userTypeId", 0);
        boolean known = userTypeId <= 1 ? store.guests.containsKey(userId) : store.users.containsKey(userId);
        if (!known) return obj("code", 400, "message", "Please sign in or continue as a guest first");
        JsonObject rates = Json.object(b, "rates");
        String currency = Store.currency(Json.string(rates, "payable.currencyCode", Json.string(rates, "deal.currencyCode", "MMK")));
        double grand = Json.number(rates, "payable.grandTotal", 0);
        if (grand <= 0) grand = Json.number(rates, "deal.grandTotal", 0);
        if (grand <= 0) return obj("code", 400, "message", "The order has no amount; please check out again");
        Order o = new Order();
        o.orderId = store.newOrderId();
        o.productId = productId;
        o.productName = productName(productId);
        o.userId = userId;
        o.userTypeId = userTypeId;
        o.currency = currency;
        o.grandTotal = grand;
        o.paymentCategoryId = Json.integer(b, "paymentCategoryId", 0);
        o.paymentSubCategoryId = Json.integer(b, "paymentSubCategoryId", 0);
        o.walletCurrency = Json.string(b, "walletCurrency");
        o.request = Json.copy(b);
        o.promoInfo = Json.array(b, "promoInfo");
        o.source = Json.first(b, "source") == null ? "OWAYDB" : Json.first(b, "source");
        o.bookingNumber = Json.string(b, "bookingNumber", store.newReference("OW"));
        JsonArray pnr = Json.array(b, "api_response_data.bookingRefCode");
        o.pnr = pnr.size() > 0 && pnr.get(0).isJsonArray() && pnr.get(0).getAsJsonArray().size() > 0 ? pnr.get(0).getAsJsonArray().get(0).getAsString() : Json.string(b, "pnrNumber");
        o.bookingInfo = bookingInfo(o);
        store.orders.put(o.orderId, o);
        JsonObject c = contact(b);
        JsonObject common = obj("code", 200, "message", "Order saved", "orderId", o.orderId, "paymentCategoryId", o.paymentCategoryId,
                "paymentSubCategoryId", o.paymentSubCategoryId, "productId", productId, "userId", userId, "userTypeId", userTypeId);
        switch (productId) {
            case Store.FLIGHT: {
                JsonArray legs = new JsonArray();
                int n = Math.max(1, Json.array(b, "flightInfo.outward").size() > 0 ? 1 + (Json.array(b, "flightInfo.return").size() > 0 ? 1 : 0) : 1);
                for (int i = 1; i <= n; i++) legs.add("F" + o.orderId + "-" + i);
                o.request.add("flightOrderId", legs);
                common.add("contactInfo", c);
                common.addProperty("currencyCode", currency);
                common.add("exchangeTotalAmount", exchange(o));
                common.add("flightOrderId", legs);
                common.add("originTotalAmount", obj("currencyCode", currency, "grandTotal", grand));
                common.add("source", b.has("source") && b.get("source").isJsonArray() ? b.get("source") : arr(o.source));
                return common;
            }
            case Store.TOUR:
                common.add("contactInfo", Json.object(b, "contactInfo"));
                common.add("originTotalAmount", obj("currencyCode", currency, "currencyRate", 1.0, "grandTotal", grand));
                common.add("exchangeTotalAmount", exchange(o));
                common.addProperty("source", o.source);
                return common;
            case Store.INSURANCE: {
                JsonArray ex = exchange(o);
                for (JsonElement e : ex) e.getAsJsonObject().addProperty("currencyRate", String.valueOf(Json.number(e.getAsJsonObject(), "currencyRate", 1)));
                common.add("exchangeTotalAmount", ex);
                common.add("contactInfo", c);
                common.add("originTotalAmount", obj("grandTotal", grand, "currencyCode", currency));
                common.addProperty("source", o.source);
                return common;
            }
            default:
                common.addProperty("contactEmail", Json.string(c, "email"));
                common.addProperty("contactTitle", Json.string(c, "title"));
                common.addProperty("firstName", Json.string(c, "firstName"));
                common.addProperty("lastName", Json.string(c, "lastName"));
                common.addProperty("currencyCode", currency);
                common.add("exchangeTotalAmount", exchange(o));
                common.addProperty("grandTotal", grand);
                common.addProperty("source", o.source);
                return common;
        }
    }

    /** A line for the purchase history: what was booked, for when. */
    private static String bookingInfo(Order o) {
        JsonObject b = o.request;
        switch (o.productId) {
            case Store.FLIGHT: {
                JsonArray out = Json.array(b, "flightInfo.outward");
                if (out.size() == 0) return "Flight";
                JsonObject first = out.get(0).getAsJsonObject(), last = out.get(out.size() - 1).getAsJsonObject();
                return Json.string(first, "departureAirportCode") + " - " + Json.string(last, "arrivalAirportCode") + ", " + Json.string(first, "departureDate")
                        + ", " + Json.string(first, "flightNumber") + (Json.array(b, "flightInfo.return").size() > 0 ? " (return)" : "");
            }
            case Store.HOTEL: {
                JsonArray h = Json.array(b, "hotelInfo");
                if (h.size() == 0) return "Hotel";
                JsonObject first = h.get(0).getAsJsonObject();
                return Json.string(first, "accommodationName") + ", " + Json.string(first, "checkIn") + " - " + Json.string(first, "checkOut");
            }
            case Store.BUS: {
                JsonArray bus = Json.array(b, "busInfo");
                if (bus.size() == 0) return "Bus";
                JsonObject first = bus.get(0).getAsJsonObject();
                return Json.string(first, "origin") + " - " + Json.string(first, "destination") + ", " + Json.string(first, "departureDate") + " " + Json.string(first, "departureTime")
                        + ", " + Json.string(first, "busName");
            }
            case Store.TOUR:
                return Json.string(b, "destinationInfo.title", "Tour") + ", " + Json.string(b, "destinationInfo.departureDate", "");
            default:
                return productName(o.productId);
        }
    }

    static Order order(JsonObject b) {
        return store.orders.get(Json.integer(b, "orderId", -1));
    }

    /** POST/PUT update: keeps the PNR, the method and a cancellation; the payment status is the server's own. */
    static Object update(Req r) {
        Order o = order(r.body);
        if (o == null) return obj("code", 404, "message", "Order not found");
        JsonObject b = r.body;
        JsonElement pnr = Json.get(b, "pnrNumber");
        if (pnr != null && pnr.isJsonArray() && pnr.getAsJsonArray().size() > 0 && pnr.getAsJsonArray().get(0).isJsonArray()) {
            o.pnr = pnr.getAsJsonArray().get(0).getAsJsonArray().get(0).getAsString();
        } else if (pnr != null && pnr.isJsonPrimitive() && !pnr.getAsString().isEmpty()) {
            o.pnr = pnr.getAsString();
        }
        String status = Json.string(b, "orderStatus", Json.string(b, "status", ""));
        if (!"success".equals(o.paymentStatus) && (status.equalsIgnoreCase("cancelled") || status.equalsIgnoreCase("cancel"))) {
            o.orderStatus = "cancelled";
            o.paymentStatus = "fail";
        }
        return obj("code", 200, "message", "Order updated");
    }

    /** Statuses shown in the purchase history. */
    /** The purchase history's status words (the app colours Pending and Completed). */
    static String statusText(Order o) {
        if ("success".equals(o.paymentStatus)) return "Completed";
        if ("fail".equals(o.paymentStatus)) return "Cancelled";
        return "Pending";
    }

    static String amountText(double amount, String currency) {
        return "USD".equals(currency) ? String.format("%.2f", amount) : String.format("%.0f", amount);
    }

    /** POST/PUT confirm: a paid order becomes confirmed (ticket issued); an unpaid one keeps its status. */
    static Object confirm(Req r) {
        Order o = order(r.body);
        if (o == null) return obj("code", 404, "message", "Order not found");
        if ("success".equals(o.paymentStatus)) {
            o.confirmed = true;
            o.orderStatus = "confirmed";
        }
        o.emailSent = Json.integer(r.body, "emailFlag", 0) == 1;
        String message = o.confirmed ? "Booking confirmed" : "fail".equals(o.paymentStatus) ? "Payment failed" : "Booking kept; waiting for payment";
        return confirmation(o, message);
    }

    // ---- payments ----------------------------------------------------------------------

    private static JsonObject payResponse(Order o, boolean full) {
        JsonObject p = obj("channelType", 2, "orderId", o.orderId, "orderStatus", o.orderStatus, "paydollarPRN", o.paydollarPRN,
                "paymentCategoryId", o.paymentCategoryId, "paymentStatus", o.paymentStatus, "paymentSubCategoryId", o.paymentSubCategoryId,
                "productId", o.productId);
        if (full) {
            p.addProperty("amount", o.grandTotal);
            p.addProperty("currencyCode", o.currency);
            p.addProperty("source", o.source);
        }
        return p;
    }

    /** POST makepayment: wallet debits, cash on delivery and mobile banking keep it unpaid, web methods get the payment page. */
    static Object makePayment(Req r) {
        JsonObject b = r.body;
        int cat = Json.integer(b, "paymentCategoryId", 0), sub = Json.integer(b, "paymentSubCategoryId", 0);
        JsonObject m = method(cat, sub);
        Order o = order(b);
        if (o == null && (Json.bool(b, "topUpFlag") || Json.integer(b, "productId", 0) == Store.TOP_UP)) o = topUpOrder(b);
        if (o == null) return obj("code", "404", "message", "Order not found");
        if (m == null) return obj("code", "400", "message", "This payment method is not available");
        if ("success".equals(o.paymentStatus)) return obj("code", "409", "message", "This order is already paid", "payResponse", payResponse(o, true));
        if ("fail".equals(o.paymentStatus) || "cancelled".equals(o.orderStatus)) return obj("code", "410", "message", "This order was cancelled");
        o.paymentCategoryId = cat;
        o.paymentSubCategoryId = sub;
        String type = Json.string(m, "type");
        if ("web_view".equals(Json.string(m, "group"))) {
            o.orderStatus = "pending";
            return Resp.html(paymentPage(r, o, type));
        }
        if ("wallet".equals(type)) {
            User u = store.users.get(o.userId);
            if (u == null || o.userTypeId <= 1 || Json.integer(b, "userId", o.userId) != o.userId) return obj("code", "403", "message", "Please sign in to pay from the wallet");
            String currency = Store.currency(Json.string(b, "walletCurrency", o.walletCurrency != null ? o.walletCurrency : Json.string(b, "currencyCode", o.currency)));
            double amount = store.money(o.grandTotal, o.currency, currency);
            if (u.balance(currency) < amount) {
                return obj("code", "400", "message", "Your " + currency + " wallet balance (" + amountText(u.balance(currency), currency) + ") is not enough for "
                        + amountText(amount, currency));
            }
            o.paydollarPRN = store.newReference("WL");
            Accounts.walletEntry(u, o, currency, -amount, o.productName);
            o.paymentStatus = "success";
            o.orderStatus = "processing";
            return obj("code", "200", "message", "Paid from the wallet", "payResponse", payResponse(o, true));
        }
        // Cash on delivery, mobile banking: the order stays unpaid until the money arrives.
        o.paymentStatus = "pending";
        o.orderStatus = "pending";
        o.paydollarPRN = store.newReference("COD".equals(type) ? "CD" : "MB");
        return obj("code", "200", "message", "Order placed; it stays unpaid until the payment arrives", "payResponse", payResponse(o, true));
    }

    /** The wallet top-up order a makepayment with topUpFlag names (the app makes its id). */
    private static Order topUpOrder(JsonObject b) {
        User u = store.users.get(Json.integer(b, "userId", -1));
        if (u == null) return null;
        Order o = new Order();
        o.orderId = Json.integer(b, "orderId", store.newOrderId());
        o.productId = Store.TOP_UP;
        o.productName = productName(Store.TOP_UP);
        o.userId = u.id;
        o.userTypeId = u.typeId();
        o.currency = "MMK";
        o.grandTotal = Json.number(b, "mmkAmount", 0);
        o.request = Json.copy(b);
        o.bookingNumber = store.newReference("TU");
        store.orders.put(o.orderId, o);
        return o;
    }

    /** The app's redirect pages per product: its payment web views watch for exactly these URLs. */
    private static String redirect(Order o, boolean ok) {
        String host;
        switch (o.productId) {
            case Store.HOTEL:
                host = "https://dev.travel.example/";
                break;
            case Store.BUS:
                host = "https://development.travelsite.example/";
                break;
            case Store.TOUR:
                host = "https://development.tripbooking.example/";
                break;
            default:
                host = "https://dev.bookingsite.example/";
        }
        return host + (ok ? "appredirect" : "cancelappredirect");
    }

    /** The stand-in payment page: the order reference, the amount and two buttons (pay / cancel). */
    private static String paymentPage(Req r, Order o, String type) {
        String base = "http://" + r.host + "/stub/pay?orderId=" + o.orderId + "&result=";
        String amount = o.currency + " " + amountText(o.grandTotal, o.currency);
        boolean shop = "OTC".equals(type);
        if (shop && o.paydollarPRN.isEmpty()) o.paydollarPRN = store.newReference("PS");
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Payment</title></head>"
                + "<body style=\"font-family:sans-serif;padding:16px\"><h3>Backend stand-in payment page</h3>"
                + "<p>Order reference: <b id=\"order\">" + o.orderId + "</b><br>" + o.productName + ": " + o.bookingInfo + "<br>Amount: <b>" + amount + "</b></p>"
                + (shop ? "<p>Pay this amount at a partner shop with the payment code <b>" + o.paydollarPRN + "</b>. The order stays unpaid until then.</p>"
                + "<p><a id=\"done\" href=\"" + base + "later\">Done</a></p>"
                : "<p><a id=\"pay\" href=\"" + base + "success\">Pay " + amount + "</a></p>")
                + "<p><a id=\"cancel\" href=\"" + base + "cancel\">Cancel</a></p></body></html>";
    }

    /**
     * /stub/pay?orderId=&result=success|cancel|later: what the payer chose on the payment page
     * (GET, then on to the app's redirect URL), or a test's own call (POST, JSON answer).
     */
    static Object gateway(Req r) {
        Order o = store.orders.get(Integer.parseInt(r.q("orderId") == null ? "-1" : r.q("orderId")));
        String result = r.q("result") == null ? "" : r.q("result");
        if (o == null) return Resp.json(404, obj("code", 404, "message", "Order not found"));
        if (!"success".equals(o.paymentStatus)) {
            if ("success".equals(result)) o.gatewayOutcome = "success";
            else if ("cancel".equals(result) || "fail".equals(result)) o.gatewayOutcome = "fail";
        }
        if ("POST".equals(r.method)) return obj("code", 200, "message", "Recorded", "orderId", o.orderId, "outcome", o.gatewayOutcome);
        String to = redirect(o, !"fail".equals(o.gatewayOutcome) || "success".equals(o.paymentStatus));
        return Resp.html("<!DOCTYPE html><html><head><script>window.location.replace('" + to + "');</script></head>"
                + "<body><a href=\"" + to + "\">Back to the app</a></body></html>");
    }

    /** POST updatepaystatus: applies what the payment page recorded and answers the order's payment status. */
    static Object updatePayStatus(Req r) {
        Order o = order(r.body);
        if (o == null) return obj("code", "404", "message", "Order not found");
        if ("success".equals(o.gatewayOutcome) && !"success".equals(o.paymentStatus)) {
            o.paymentStatus = "success";
            o.orderStatus = "processing";
            if (o.paydollarPRN.isEmpty()) o.paydollarPRN = store.newReference("PG");
            if (o.productId == Store.TOP_UP) {
                User u = store.users.get(o.userId);
                double credit = o.grandTotal - Json.number(o.request, "processingAmount", 0);
                if (u != null) Accounts.walletEntry(u, o, "MMK", credit, o.productName);
                o.orderStatus = "confirmed";
                o.confirmed = true;
            }
        } else if ("fail".equals(o.gatewayOutcome) && !"success".equals(o.paymentStatus)) {
            o.paymentStatus = "fail";
            o.orderStatus = "cancelled";
        }
        String message = "success".equals(o.paymentStatus) ? "Payment received" : "fail".equals(o.paymentStatus) ? "Payment failed" : "Payment pending";
        return obj("code", "200", "message", message, "payResponse", payResponse(o, false));
    }

    // ---- confirmations (the booking as the e-ticket screens read it) --------------------

    private static JsonObject confirmation(Order o, String message) {
        JsonObject b = o.request, deal = Json.object(b, "rates.deal");
        double sub = Json.number(deal, "subTotal", o.grandTotal), tax = Json.number(deal, "taxAmount", 0), discount = Json.number(deal, "discountAmount", 0),
                processing = Json.number(deal, "paymentProcessingAmount", 0), fee = Json.number(deal, "paymentProcessingFee", 0),
                discountPercent = Json.number(deal, "discountPercent", 0), tier = Json.number(deal, "tierAmount", 0);
        JsonArray promotions = new JsonArray();
        for (JsonElement e : o.promoInfo) {
            JsonObject p = e.getAsJsonObject();
            promotions.add(obj("promoAmount", (int) Math.round(Json.number(p, "promoAmount", 0)), "promoId", Json.integer(p, "promoId", 0),
                    "promoPercentage", Json.number(p, "promoPercent", 0), "promoType", Json.string(p, "promoType")));
        }
        JsonObject c = obj("code", 200, "message", message, "orderId", o.orderId, "orderStatus", o.orderStatus, "paymentStatus", o.paymentStatus,
                "paymentCategoryId", o.paymentCategoryId, "paymentSubCategoryId", o.paymentSubCategoryId, "productId", o.productId,
                "source", o.source, "userId", o.userId, "userTypeId", o.userTypeId, "fareType", Json.string(b, "fareType"));
        switch (o.productId) {
            case Store.FLIGHT: {
                JsonObject info = Json.copy(Json.object(b, "flightInfo"));
                for (String leg : new String[]{"outward", "return"}) {
                    for (JsonElement e : Json.array(info, leg)) {
                        JsonObject seg = e.getAsJsonObject();
                        seg.addProperty("airlineLogo", "");
                        seg.addProperty("statusCode", o.confirmed ? "HK" : "HL");
                        seg.remove("ticketIssueDate");
                    }
                }
                c.addProperty("commission", 0.0);
                c.add("contactInfo", contact(b));
                c.addProperty("currencyCode", o.currency);
                c.add("deliveryInfo", Json.get(b, "deliveryInfo"));
                c.addProperty("discountAmount", discount);
                c.addProperty("discountPercentage", discountPercent);
                c.add("flightInfo", info);
                c.add("flightOrderInfo", arr(obj("exchangeTotalAmount", exchange(o))));
                c.addProperty("flightType", Json.integer(b, "flightType", 1));
                c.addProperty("grandTotal", o.grandTotal);
                c.addProperty("paymentProcessingAmount", processing);
                c.addProperty("paymentProcessingFees", fee);
                c.addProperty("pnrNumber", o.pnr);
                c.add("promotionInfo", promotions);
                c.addProperty("referCode", o.bookingNumber);
                c.addProperty("serviceCharges", 0.0);
                c.addProperty("taxAmount", tax);
                c.addProperty("taxPercentage", sub == 0 ? 0.0 : Json.round2(tax * 100 / sub));
                c.addProperty("totalAmount", sub);
                c.addProperty("totalDuration", Json.integer(b, "totalDuration", 0));
                c.add("travelerInfo", Json.object(b, "travelerInfo"));
                c.addProperty("tripType", Json.integer(b, "tripType", 1));
                c.add("mBankingInfo", Json.get(b, "mBankingInfo"));
                return c;
            }
            case Store.HOTEL: {
                JsonArray hotels = new JsonArray();
                int rooms = 0, nights = 0;
                String checkIn = null, checkOut = null;
                for (JsonElement e : Json.array(b, "hotelInfo")) {
                    JsonObject h = e.getAsJsonObject();
                    checkIn = Json.string(h, "checkIn");
                    checkOut = Json.string(h, "checkOut");
                    rooms += Json.integer(h, "noOfBookedRoom", 0);
                    hotels.add(obj("accommodationName", Json.string(h, "accommodationName"), "aggrementStatus", Json.string(h, "aggrementStatus"),
                            "amenityInfo", new JsonArray(), "amount", String.valueOf(Json.number(h, "deal.amount", o.grandTotal)), "cancellationPolicy", new JsonArray(),
                            "category", Json.string(h, "category"), "checkIn", checkIn, "checkInTime", Json.string(h, "checkInTime"), "checkOut", checkOut,
                            "checkOutTime", Json.string(h, "checkOutTime"), "estimateCheckInTime", Json.string(h, "estimateCheckInTime"),
                            "extraBed", Json.integer(h, "extraBed", 0), "extraBedAmount", "0", "hotelAddress", Json.string(h, "hotelAddress"),
                            "hotelCityName", Json.string(h, "hotelCityName"), "hotelPrimaryImage", Json.string(h, "hotelPrimaryImage"), "hotelPromotion", new JsonArray(),
                            "markupDiscount", String.valueOf(Json.number(h, "markupDiscount", 0)), "noOfBookedRoom", Json.integer(h, "noOfBookedRoom", 0),
                            "noOfGuest", Json.integer(h, "noOfGuest", 0), "orderRoomAnnouncement", new JsonArray(), "orderService", new JsonArray(),
                            "roomPrimaryImage", Json.string(h, "roomPrimaryImage"), "roomTypeName", Json.string(h, "roomTypeName"), "source", Json.string(h, "source", o.source),
                            "specialRequest", Json.string(h, "specialRequest"), "starRating", (int) Json.number(h, "starRating", 0)));
                }
                if (checkIn != null && checkOut != null && Store.date(checkIn) != null && Store.date(checkOut) != null) {
                    nights = (int) (Store.date(checkOut).toEpochDay() - Store.date(checkIn).toEpochDay());
                }
                JsonObject ct = contact(b);
                c.addProperty("adults", Json.integer(b, "adults", 1));
                c.addProperty("bookingDate", o.createdAt);
                c.addProperty("channelType", "2");
                c.addProperty("checkIn", checkIn);
                c.addProperty("checkOut", checkOut);
                c.addProperty("children", Json.integer(b, "children", 0));
                c.addProperty("contactEmail", Json.string(ct, "email"));
                c.addProperty("contactNumber", Json.string(ct, "phoneNumber"));
                c.addProperty("countryCode", Json.string(ct, "phoneCode"));
                c.addProperty("currencyId", "USD".equals(o.currency) ? 2 : 1);
                c.add("deliveryInfo", Json.get(b, "deliveryInfo"));
                c.addProperty("discountAmount", String.valueOf(discount));
                c.addProperty("discountPercentage", (int) discountPercent);
                JsonArray ex = exchange(o);
                for (JsonElement e : ex) e.getAsJsonObject().addProperty("currencyRate", String.valueOf(Json.number(e.getAsJsonObject(), "currencyRate", 1)));
                c.add("exchangeTotalAmount", ex);
                c.addProperty("firstName", Json.string(ct, "firstName"));
                c.addProperty("grandTotal", String.valueOf(o.grandTotal));
                c.add("hotelInfo", hotels);
                c.addProperty("hotelPrimaryImage", hotels.size() > 0 ? Json.string(hotels.get(0).getAsJsonObject(), "hotelPrimaryImage") : "");
                c.addProperty("infants", 0);
                c.add("inventoryOrderDetail", new JsonArray());
                c.addProperty("lastName", Json.string(ct, "lastName"));
                c.addProperty("mtmOrderId", Json.integer(b, "mtmOrderId", 0));
                c.addProperty("nights", nights);
                c.addProperty("orderUserType", o.userTypeId);
                c.addProperty("promoStatus", promotions.size() > 0 ? "1" : "0");
                c.add("promoInfo", new JsonArray());
                c.addProperty("starRating", hotels.size() > 0 ? Json.integer(hotels.get(0).getAsJsonObject(), "starRating", 0) : 0);
                c.addProperty("taxAmount", String.valueOf(tax));
                c.addProperty("taxPercentage", String.valueOf(sub == 0 ? 0.0 : Json.round2(tax * 100 / sub)));
                c.addProperty("tierAmount", String.valueOf(tier));
                c.addProperty("totalAmount", String.valueOf(sub));
                c.addProperty("totalNoOfRoom", rooms);
                c.add("travelerInfo", Json.array(b, "travelerInfo"));
                return c;
            }
            case Store.BUS:
                c.addProperty("bookingDate", o.createdAt);
                c.addProperty("bookingNumber", o.bookingNumber);
                c.add("busInfo", Json.array(b, "busInfo"));
                c.add("contactInfo", Json.object(b, "contactInfo"));
                c.addProperty("currencyCode", o.currency);
                c.addProperty("discountAmount", discount);
                c.addProperty("discountPercent", discountPercent);
                c.add("exchangeTotalAmount", exchange(o));
                c.addProperty("grandTotal", o.grandTotal);
                c.addProperty("paymentProcessingAmount", processing);
                c.addProperty("paymentProcessingFee", fee);
                c.add("promoInfo", o.promoInfo);
                c.addProperty("subTotal", sub);
                c.addProperty("taxAmount", tax);
                c.addProperty("taxPercent", sub == 0 ? 0.0 : Json.round2(tax * 100 / sub));
                c.addProperty("tierAmount", tier);
                c.add("travelerInfo", Json.object(b, "travelerInfo"));
                c.addProperty("tripType", String.valueOf(Json.integer(b, "tripType", 1)));
                return c;
            case Store.TOUR: {
                JsonObject di = Json.object(b, "destinationInfo"), dest = Json.object(b, "rates.deal");
                JsonObject ct = contact(b);
                c.addProperty("currencyId", "USD".equals(o.currency) ? 2 : 1);
                c.add("destinationInfo", obj("title", Json.string(di, "title"), "activityCode", Json.string(di, "activityCode"), "bookingDate", Json.string(di, "departureDate"),
                        "duration", Json.integer(di, "duration", 1), "shortDescription", Json.string(di, "shortDescription"), "itemsRemember", Json.string(di, "itemsRemember"),
                        "cancellationPolicy", Json.string(di, "cancellationPolicy"), "childPolicy", Json.string(di, "childPolicy"), "inclusion", Json.string(di, "inclusion"),
                        "exclusion", Json.string(di, "exclusion"), "imagePath", Json.string(di, "imagePath"), "cities", Json.array(di, "cities"), "tripType", Json.string(di, "tripType"),
                        "adultRate", Json.number(dest, "adultBase", 0), "childRate", Json.number(dest, "childBase", 0), "infantRate", Json.number(dest, "infantBase", 0),
                        "hasAccommodation", Json.bool(di, "hasAccommodation"), "hasFlight", Json.bool(di, "hasFlight"), "hasMeal", Json.bool(di, "hasMeal"),
                        "hasTourGuide", Json.bool(di, "hasTourGuide"), "hasTransportation", Json.bool(di, "hasTransportation"), "hasEntranceFee", Json.bool(di, "hasEntranceFee")));
                c.add("deliveryInfo", Json.get(b, "deliveryInfo"));
                c.add("mBankingInfo", null);
                c.add("promotionInfo", promotions);
                c.add("travelerInfo", Json.object(b, "travelerInfo"));
                c.addProperty("grandTotalAmount", o.grandTotal);
                c.addProperty("grandTotalSecoundaryAmount", store.money(o.grandTotal, o.currency, "USD".equals(o.currency) ? "MMK" : "USD"));
                c.addProperty("totalAmount", sub);
                c.addProperty("discountPercentage", discountPercent);
                c.addProperty("discountAmount", discount);
                c.addProperty("taxAmount", tax);
                c.addProperty("adults", Json.array(b, "travelerInfo.adult").size());
                c.addProperty("children", Json.array(b, "travelerInfo.child").size());
                c.addProperty("infants", Json.array(b, "travelerInfo.infant").size());
                c.addProperty("totalDuration", Json.integer(di, "duration", 1));
                c.addProperty("taxPercentage", sub == 0 ? 0.0 : Json.round2(tax * 100 / sub));
                c.addProperty("serviceCharges", 0.0);
                c.addProperty("commission", 0.0);
                c.addProperty("paymentProcessingFees", fee);
                c.addProperty("paymentProcessingAmount", processing);
                c.addProperty("pickupPoint", Json.string(b, "contactInfo.stayHotel", ""));
                c.addProperty("contactName", (Json.string(ct, "firstName") + " " + Json.string(ct, "lastName")).trim());
                c.addProperty("contactNumber", Json.string(ct, "phoneNumber"));
                c.addProperty("contactEmail", Json.string(ct, "email"));
                return c;
            }
            default:
                c.addProperty("tierAmount", tier);
                c.addProperty("paymentProcessingFees", fee);
                c.addProperty("discountAmount", discount);
                c.addProperty("adultPrice", Json.number(deal, "adultPrice", Json.number(deal, "adultBase", 0)));
                c.addProperty("childPrice", Json.number(deal, "childPrice", Json.number(deal, "childBase", 0)));
                c.addProperty("bookingDate", o.createdAt);
                c.addProperty("currencyCode", o.currency);
                c.addProperty("taxAmount", tax);
                c.addProperty("subTotal", sub);
                c.addProperty("total", Json.number(deal, "total", sub + tax));
                c.addProperty("taxPercent", sub == 0 ? 0.0 : Json.round2(tax * 100 / sub));
                c.addProperty("grandTotal", o.grandTotal);
                c.addProperty("paymentProcessingAmount", processing);
                c.addProperty("discountPercentage", discountPercent);
                c.add("promoInfo", o.promoInfo);
                c.add("contactInfo", contact(b));
                c.add("travelerInfo", o.productId == Store.INSURANCE ? Insurance.insured(Json.object(b, "travelerInfo")) : Json.object(b, "travelerInfo"));
                c.add("exchangeTotalAmount", exchange(o));
                return c;
        }
    }
}
