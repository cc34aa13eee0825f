package travelbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The stand-in's data: the data files (read once at start) and what the calls store in memory
 * (users, tokens, OTPs, guests, searches, seats, orders, payments, wallets).
 */
final class Store {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // Product ids the app sends.
    static final int HOTEL = 1, FLIGHT = 2, TOUR = 7, INSURANCE = 8, BUS = 9, TOP_UP = 10;

    final JsonObject places, hotels, buses, tours, insurance, settings;
    final List<Map<String, String>> flights;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    /** OTPs by contact (e-mail or phone number, as the app sends it). */
    final Map<String, Integer> otps = new HashMap<>();
    final Map<Integer, JsonObject> guests = new LinkedHashMap<>();
    /** Cached searches by cache key: the request and what it offered. */
    final Map<String, JsonObject> searches = new HashMap<>();
    /** Seats taken per flight, bus or tour departure ("IW101|2025-01-31"). */
    final Map<String, Integer> seatsTaken = new HashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();

    long tokenLifeMillis = 60L * 60L * 1000L;
    private final Random random = new Random();
    private int nextUserId = 3001, nextGuestId = 90001, nextOrderId = 500001, nextSerial = 1;

    Store(Path dir) throws IOException {
        places = read(dir, "places.json");
        hotels = read(dir, "hotels.json");
        buses = read(dir, "buses.json");
        tours = read(dir, "tours.json");
        insurance = read(dir, "insurance.json");
        settings = read(dir, "settings.json");
        flights = readCsv(dir.resolve("flights.csv"));
        for (JsonElement e : read(dir, "accounts.json").getAsJsonArray("users")) {
            User u = new User(e.getAsJsonObject());
            users.put(u.id, u);
            nextUserId = Math.max(nextUserId, u.id + 1);
        }
    }

    private static JsonObject read(Path dir, String name) throws IOException {
        return Json.parse(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static List<Map<String, String>> readCsv(Path file) throws IOException {
        List<Map<String, String>> rows = new ArrayList<>();
        String[] head = null;
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            String[] cells = line.split(",", -1);
            if (head == null) {
                head = cells;
                continue;
            }
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < head.length; i++) row.put(head[i].trim(), i < cells.length ? cells[i].trim() : "");
            rows.add(row);
        }
        return rows;
    }

    // ---- money -------------------------------------------------------------------------

    /** Units of a currency per USD, from settings.json (MMK and SGD; anything else counts as USD). */
    double perUsd(String code) {
        if ("MMK".equalsIgnoreCase(code)) return Json.number(settings, "currency.mmkPerUsd", 2100);
        if ("SGD".equalsIgnoreCase(code)) return Json.number(settings, "currency.sgdPerUsd", 1.35);
        return 1;
    }

    /** Converts an amount between currencies with the rates of the data. */
    double convert(double amount, String from, String to) {
        if (from == null || to == null || from.equalsIgnoreCase(to)) return amount;
        return amount / perUsd(from) * perUsd(to);
    }

    /** Converted and rounded to the currency's unit (whole kyat, cents). */
    double money(double amount, String from, String to) {
        double v = convert(amount, from, to);
        return "MMK".equalsIgnoreCase(to) ? Math.round(v) : Json.round2(v);
    }

    static String currency(String code) {
        return "USD".equalsIgnoreCase(code) ? "USD" : "MMK".equalsIgnoreCase(code) ? "MMK" : "USD";
    }

    // ---- ids and time ------------------------------------------------------------------

    String newKey(String prefix) {
        return prefix + Long.toString(System.nanoTime(), 36) + Integer.toString(random.nextInt(1 << 20), 36);
    }

    int newOtp() {
        return 100000 + random.nextInt(900000);
    }

    int newUserId() {
        return nextUserId++;
    }

    int newGuestId() {
        return nextGuestId++;
    }

    int newOrderId() {
        return nextOrderId++;
    }

    String newReference(String prefix) {
        return prefix + String.format("%06d", nextSerial++);
    }

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text, DATE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- users and tokens --------------------------------------------------------------

    User userByLogin(String login) {
        if (login == null) return null;
        String l = login.trim();
        for (User u : users.values()) {
            if (u.email != null && u.email.equalsIgnoreCase(l)) return u;
            if (u.phoneNumber != null && !u.phoneNumber.isEmpty()
                    && (l.equals(u.phoneNumber) || l.equals(u.phoneCode + u.phoneNumber) || l.equals("+" + u.phoneCode + u.phoneNumber)
                    || l.replaceFirst("^0", "").equals(u.phoneNumber))) return u;
        }
        return null;
    }

    User userByKey(String userId) {
        if (userId == null) return null;
        for (User u : users.values()) if (userId.equals(u.key()) || userId.equals(String.valueOf(u.id))) return u;
        return null;
    }

    /** The user of a valid, unexpired "Bearer ..." header value, or null. */
    User userOfToken(String header) {
        if (header == null) return null;
        String t = header.startsWith("Bearer ") ? header.substring(7).trim() : header.trim();
        Token token = tokens.get(t);
        if (token == null || token.expires < System.currentTimeMillis()) return null;
        return users.get(token.userId);
    }

    static final class Token {
        final int userId;
        long expires;

        Token(int userId, long expires) {
            this.userId = userId;
            this.expires = expires;
        }
    }

    /** A member (CUS), agent (AGT) or sub-agent (SGT), with its wallet. */
    static final class User {
        final int id;
        String userCode, email, phoneCode, phoneNumber, password, salutation, firstName, lastName, nationality,
                businessName, profileImage = "", status = "1", deviceId = "", deviceType = "android";
        Integer mainAgentId;
        boolean verified;
        int notiStatus = 1, canRegisterNewMember, currencyId = 1;
        List<String> notiStatusType = new ArrayList<>();
        double mmkBalance, usdBalance;
        final List<JsonObject> walletHistory = new ArrayList<>();

        User(int id) {
            this.id = id;
        }

        User(JsonObject o) {
            this(Json.integer(o, "id", 0));
            userCode = Json.string(o, "userCode", "CUS");
            email = Json.string(o, "email");
            phoneCode = Json.string(o, "phoneCode", "95");
            phoneNumber = Json.string(o, "phoneNumber");
            password = Json.string(o, "password");
            salutation = Json.string(o, "salutation", "");
            firstName = Json.string(o, "firstName", "");
            lastName = Json.string(o, "lastName", "");
            nationality = Json.string(o, "nationality", "Myanmar");
            businessName = Json.string(o, "businessName", "");
            verified = Json.bool(o, "verified");
            canRegisterNewMember = Json.integer(o, "canRegisterNewMember", 0);
            mmkBalance = Json.number(o, "mmkBalance", 0);
            usdBalance = Json.number(o, "usdBalance", 0);
            if (o.has("mainAgentId")) mainAgentId = Json.integer(o, "mainAgentId", 0);
            for (JsonElement e : Json.array(o, "notiStatusType")) notiStatusType.add(e.getAsString());
        }

        boolean isAgent() {
            return "AGT".equals(userCode) || "SGT".equals(userCode);
        }

        /** The user id the app keeps (a string); the number is the "decrypted" id. */
        String key() {
            return (isAgent() ? "A" : "U") + id;
        }

        /** userTypeId of orders: 2 member, 3 agent, 4 sub-agent. */
        int typeId() {
            return "AGT".equals(userCode) ? 3 : "SGT".equals(userCode) ? 4 : 2;
        }

        int roleId() {
            return "AGT".equals(userCode) ? 7 : "SGT".equals(userCode) ? 8 : 2;
        }

        double balance(String currency) {
            return "USD".equalsIgnoreCase(currency) ? usdBalance : mmkBalance;
        }

        void addBalance(String currency, double amount) {
            if ("USD".equalsIgnoreCase(currency)) usdBalance = Json.round2(usdBalance + amount);
            else mmkBalance = Math.round(mmkBalance + amount);
        }
    }

    /** An order of any product and its payment. */
    static final class Order {
        int orderId, productId, userId, userTypeId, paymentCategoryId, paymentSubCategoryId;
        String productName, currency, paymentStatus = "pending", orderStatus = "initializing", paydollarPRN = "",
                source = "OWAYDB", bookingNumber, pnr, createdAt = now(), bookingInfo = "", walletCurrency;
        double grandTotal;
        /** What the gateway page said: null (nothing yet), "success" or "fail". */
        String gatewayOutcome;
        boolean confirmed, emailSent;
        JsonObject request = new JsonObject();
        JsonArray promoInfo = new JsonArray();
    }
}
