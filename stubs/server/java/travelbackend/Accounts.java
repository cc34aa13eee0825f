package travelbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import travelbackend.Store.Order;
import travelbackend.Store.User;
import travelbackend.TravelBackend.Req;
import travelbackend.TravelBackend.Resp;

import static travelbackend.Json.obj;
import static travelbackend.TravelBackend.on;
import static travelbackend.TravelBackend.store;

/** Members, agents and sub-agents: token, login, register/OTP, profile, password, wallet and purchase history. */
final class Accounts {

    /** The passphrase app.config2.AesCipher encrypts the token password with (its protocol). */
    private static final String AES_PASSPHRASE = "ENCRYPTION_PASSWORD_PLACEHOLDER";

    private static final String[] USER = {"USER_INFO_V2_BASE_URL"}, AGENT = {"AGENT_INFO_V2_BASE_URL"};

    private Accounts() {
    }

    static void routes() {
        on("POST token", Accounts::token, "USER_EMAIL_TOKEN_BASE_URL", "USER_PHONE_TOKEN_BASE_URL", "AGENT_TOKEN_BASE_URL", "AGENT_PHONE_TOKEN_BASE_URL");
        on("POST login", Accounts::login, "USER_INFO_V2_BASE_URL", "AGENT_INFO_V2_BASE_URL");
        on("POST getUser", Accounts::getUser, USER);
        on("POST getUser", Accounts::getAgentUser, AGENT);
        on("POST register", Accounts::register, USER);
        on("POST activate", Accounts::activate, USER);
        on("POST verifyOTP", Accounts::verifyOtp, "USER_INFO_V2_BASE_URL", "AGENT_INFO_V2_BASE_URL");
        on("POST resendOTP", Accounts::resendOtp, USER);
        on("POST forgotPassword", Accounts::forgotPassword, "USER_INFO_V2_BASE_URL", "AGENT_INFO_V2_BASE_URL");
        on("POST forgetpassword", Accounts::forgotPassword, AGENT);
        on("POST changePassword", Accounts::changePassword, "USER_INFO_V2_BASE_URL", "AGENT_INFO_V2_BASE_URL");
        on("POST edit", Accounts::edit, "USER_INFO_V2_BASE_URL", "AGENT_INFO_V2_BASE_URL");
        on("POST edituser", Accounts::edit, AGENT);
        on("POST completeuserinfo", Accounts::completeUserInfo, "USER_INFO_BASE_URL");
        on("POST register", Accounts::registerGuest, "GUEST_REGISTER_BASE_URL", "guestApiUrl", "guestV3ApiUrl");
        on("POST purchasehistory", Accounts::purchaseHistory, "MY_ACCOUNT_BASE_URL");
        on("POST wallet-histories", Accounts::walletHistory, "MY_ACCOUNT_BASE_URL");
        on("POST getSubAgent", Accounts::subAgents, AGENT);
        on("POST changeSubAgentStatus", Accounts::changeSubAgentStatus, AGENT);
        on("POST addSubAgent", Accounts::saveSubAgent, AGENT);
        on("POST editSubAgent", Accounts::saveSubAgent, AGENT);
        on("GET otp", Accounts::stubOtp, "stub");
        on("POST expire-token", Accounts::stubExpireToken, "stub");
    }

    // ---- token (password grant) --------------------------------------------------------

    static Object token(Req r) {
        boolean agentBase = r.base.startsWith("AGENT");
        User u = store.userByLogin(r.q("username"));
        String password = decryptAes(r.q("password"));
        if (!"password".equals(r.q("grant_type")) || u == null || password == null || !password.equals(u.password)
                || agentBase != u.isAgent()) {
            return Resp.json(401, obj("error", "invalid_grant", "error_description", "Invalid user credentials"));
        }
        String t = store.newKey("tok-");
        store.tokens.put(t, new Store.Token(u.id, System.currentTimeMillis() + store.tokenLifeMillis));
        return obj("access_token", t, "token_type", "Bearer", "expires_in", store.tokenLifeMillis / 1000);
    }

    /** Reverses AesCipher.encrypt: Base64("salt::iv::Base64(AES/CBC ciphertext)"), PBKDF2 key. */
    static String decryptAes(String text) {
        try {
            String[] parts = new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8).split("::");
            SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            byte[] key = f.generateSecret(new PBEKeySpec(AES_PASSPHRASE.toCharArray(), hex(parts[0]), 1000, 128)).getEncoded();
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(hex(parts[1])));
            return new String(c.doFinal(Base64.getDecoder().decode(parts[2])), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    /** The account calls send a password reversed and Base64-encoded (app.config2.PasswordCrypto). */
    static String decodePassword(String encoded) {
        if (encoded == null) return null;
        try {
            return new StringBuilder(new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8)).reverse().toString();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // ---- login and profile -------------------------------------------------------------

    static Object login(Req r) {
        User byToken = store.userOfToken(r.accessToken);
        if (byToken == null) return Resp.unauthorized();
        JsonObject b = r.body;
        String login = Json.string(b, "email");
        if (login == null || login.isEmpty()) login = Json.string(b, "phoneCode", "") + Json.string(b, "phoneNumber", "");
        User u = store.userByLogin(login);
        if (u == null) u = store.userByLogin(Json.string(b, "phoneNumber"));
        if (u == null || u != byToken || !u.password.equals(decodePassword(Json.string(b, "password")))) {
            return obj("code", 400, "message", "Incorrect e-mail, phone number or password");
        }
        if (!u.verified) return obj("code", 144, "message", "Please verify your account first", "userId", u.key(), "decryptedId", u.id);
        if (u.email == null || u.phoneNumber == null) return obj("code", 157, "message", "Please complete your profile", "userId", u.key(), "decryptedId", u.id);
        if (r.base.startsWith("AGENT")) {
            User main = u.mainAgentId == null ? null : store.users.get(u.mainAgentId);
            JsonObject o = profile(u, obj("code", 200, "message", "Login successful"));
            o.addProperty("agentId", u.key());
            o.addProperty("agentStatus", u.status);
            o.addProperty("balance", u.usdBalance);
            o.addProperty("channelTypeId", 2);
            o.addProperty("roleId", u.roleId());
            o.addProperty("mainAgentId", main == null ? null : main.key());
            o.addProperty("decryptedMainAgentId", main == null ? null : main.id);
            o.addProperty("decryptedId", u.id);
            o.addProperty("currencyId", u.currencyId);
            return o;
        }
        return obj("code", 200, "message", "Login successful", "userId", u.key(), "decryptedId", u.id);
    }

    /** The fields GetUserResponse, GetAgentUserResponse and AgentLoginResponse share. */
    private static JsonObject profile(User u, JsonObject o) {
        o.addProperty("userCode", u.userCode);
        o.addProperty("salutation", u.salutation);
        o.addProperty("firstName", u.firstName);
        o.addProperty("lastName", u.lastName);
        o.addProperty("email", u.email);
        o.addProperty("nationality", u.nationality);
        o.addProperty("phoneCode", u.phoneCode);
        o.addProperty("phoneNumber", u.phoneNumber);
        o.addProperty("profileImage", u.profileImage);
        o.addProperty("notiStatus", u.notiStatus);
        o.add("notiStatusType", Json.of(u.notiStatusType));
        o.addProperty("walletStatus", u.isAgent() || u.mmkBalance > 0 || u.usdBalance > 0 ? "1" : "0");
        o.addProperty("businessName", u.businessName);
        return o;
    }

    static Object getUser(Req r) {
        User u = store.userOfToken(r.accessToken);
        if (u == null || !(u.key().equals(Json.string(r.body, "userId")) || String.valueOf(u.id).equals(Json.string(r.body, "userId")))) {
            return Resp.unauthorized();
        }
        User main = u.mainAgentId == null ? null : store.users.get(u.mainAgentId);
        JsonObject o = profile(u, obj("code", 200, "message", "Success"));
        o.addProperty("status", u.status);
        o.addProperty("userId", u.key());
        o.addProperty("decryptedId", u.id);
        o.addProperty("roleId", u.roleId());
        o.addProperty("mainAgentId", main == null ? null : main.key());
        o.addProperty("decryptedMainAgentId", main == null ? 0 : main.id);
        o.addProperty("accountStatus", u.verified ? "active" : "inactive");
        o.addProperty("balance", u.isAgent() ? u.usdBalance : u.mmkBalance); // a member's one wallet is in MMK
        o.addProperty("mmkBalance", u.mmkBalance);
        o.addProperty("canRegisterNewMember", u.canRegisterNewMember);
        o.addProperty("deviceId", u.deviceId);
        o.addProperty("deviceType", u.deviceType);
        o.addProperty("currencyId", u.currencyId);
        return o;
    }

    static Object getAgentUser(Req r) {
        User u = store.userOfToken(r.accessToken);
        if (u == null || !u.isAgent() || !u.key().equals(Json.string(r.body, "agentId"))) return Resp.unauthorized();
        JsonObject o = profile(u, obj("code", 200, "message", "Success"));
        o.addProperty("status", u.status);
        o.addProperty("balance", u.usdBalance);
        o.addProperty("mmkBalance", u.mmkBalance);
        o.addProperty("canRegisterNewMember", u.canRegisterNewMember);
        o.addProperty("deviceId", u.deviceId);
        o.addProperty("deviceType", u.deviceType);
        o.addProperty("mobileNumber", u.phoneCode + u.phoneNumber);
        return o;
    }

    // ---- register, OTP, password -------------------------------------------------------

    /** The contact an OTP is kept under: the e-mail, else the phone number as sent. */
    private static String contact(JsonObject b) {
        String email = Json.string(b, "email");
        return email != null && !email.isEmpty() ? email.toLowerCase() : Json.string(b, "phoneNumber", "");
    }

    private static User userOf(JsonObject b) {
        String email = Json.string(b, "email");
        if (email != null && !email.isEmpty()) return store.userByLogin(email);
        User u = store.userByLogin(Json.string(b, "phoneCode", "") + Json.string(b, "phoneNumber", ""));
        return u != null ? u : store.userByLogin(Json.string(b, "phoneNumber"));
    }

    static Object register(Req r) {
        JsonObject b = r.body;
        String password = decodePassword(Json.string(b, "password"));
        if (contact(b).isEmpty() || password == null || password.isEmpty()) return obj("code", 400, "message", "E-mail or phone number and password are required");
        if (!password.equals(decodePassword(Json.string(b, "confirmPassword")))) return obj("code", 400, "message", "Passwords do not match");
        if (userOf(b) != null) return obj("code", 409, "message", "This account already exists");
        User u = new User(store.newUserId());
        u.userCode = "CUS";
        u.email = Json.string(b, "email");
        if (u.email != null && u.email.isEmpty()) u.email = null;
        u.phoneCode = Json.string(b, "phoneCode", "95");
        u.phoneNumber = Json.string(b, "phoneNumber");
        if (u.phoneNumber != null && u.phoneNumber.isEmpty()) u.phoneNumber = null;
        u.password = password;
        u.salutation = u.firstName = u.lastName = "";
        u.nationality = "Myanmar";
        u.deviceId = Json.string(b, "deviceId", "");
        store.users.put(u.id, u);
        store.otps.put(contact(b), store.newOtp());
        return obj("code", 200, "message", "Registered. A verification code was sent.", "email", u.email, "phoneCode", u.phoneCode, "phoneNumber", u.phoneNumber);
    }

    private static boolean otpMatches(JsonObject b, String field) {
        Integer otp = store.otps.get(contact(b));
        return otp != null && otp == Json.integer(b, field, -1);
    }

    static Object activate(Req r) {
        User u = userOf(r.body);
        if (u == null) return obj("code", 404, "message", "Account not found");
        if (!otpMatches(r.body, "activationCode")) return obj("code", 400, "message", "Invalid verification code");
        store.otps.remove(contact(r.body));
        u.verified = true;
        return obj("code", 200, "message", "Your account is activated", "userId", u.key(), "decryptedId", u.id);
    }

    /** Forgot password: checks the OTP forgotPassword made; a match allows changePassword without a token. */
    static Object verifyOtp(Req r) {
        JsonObject b = r.body;
        if (contact(b).isEmpty()) { // a reset by phone sends the code alone: the code tells whose it is
            int code = Json.integer(b, "otpCode", -1);
            String sentTo = null;
            for (java.util.Map.Entry<String, Integer> e : store.otps.entrySet()) {
                if (e.getValue() == code && store.userByLogin(e.getKey()) != null) sentTo = e.getKey();
            }
            if (sentTo == null) return obj("code", 400, "message", "Invalid verification code");
            b = obj("phoneNumber", sentTo, "otpCode", code);
        }
        User u = userOf(b);
        if (u == null) return obj("code", 404, "message", "Account not found");
        if (!otpMatches(b, "otpCode")) return obj("code", 400, "message", "Invalid verification code");
        store.otps.remove(contact(b));
        store.otps.put("reset:" + u.id, 1);
        return obj("code", 200, "message", "Verified", "userId", u.key(), "decryptedId", u.id);
    }

    static Object resendOtp(Req r) {
        User u = userOf(r.body);
        if (u == null) return obj("code", 404, "message", "Account not found");
        store.otps.put(contact(r.body), store.newOtp());
        return obj("code", 200, "message", "A new verification code was sent", "email", u.email, "userStatus", u.verified ? "1" : "0", "walletStatus", "0");
    }

    static Object forgotPassword(Req r) {
        User u = userOf(r.body);
        if (u == null || r.base.startsWith("AGENT") != u.isAgent()) return obj("code", 404, "message", "Account not found");
        store.otps.put(contact(r.body), store.newOtp());
        return obj("code", 200, "message", "A verification code was sent");
    }

    static Object changePassword(Req r) {
        JsonObject b = r.body;
        User u;
        if (r.accessToken != null) {
            u = store.userOfToken(r.accessToken);
            if (u == null) return Resp.unauthorized();
            if (!u.password.equals(decodePassword(Json.string(b, "oldPassword")))) return obj("code", 400, "message", "The old password is wrong");
        } else {
            u = userOf(b);
            if (u == null || store.otps.remove("reset:" + u.id) == null) return obj("code", 403, "message", "Verify the code first");
        }
        String p = decodePassword(Json.string(b, "newPassword"));
        if (p == null || p.isEmpty() || !p.equals(decodePassword(Json.string(b, "confirmPassword")))) return obj("code", 400, "message", "Passwords do not match");
        u.password = p;
        return obj("code", 200, "message", "Password changed");
    }

    static Object edit(Req r) {
        User u = store.userOfToken(r.accessToken);
        if (u == null) u = store.userByKey(Json.string(r.body, "agentId", Json.string(r.body, "userId")));
        if (u == null) return Resp.unauthorized();
        JsonObject b = r.body;
        if (b.has("salutation")) u.salutation = Json.string(b, "salutation", u.salutation);
        u.firstName = Json.string(b, "firstName", u.firstName);
        u.lastName = Json.string(b, "lastName", u.lastName);
        u.email = Json.string(b, "email", u.email);
        u.phoneNumber = Json.string(b, "phoneNumber", u.phoneNumber);
        u.nationality = Json.string(b, "nationality", u.nationality);
        u.businessName = Json.string(b, "businessName", u.businessName);
        u.profileImage = Json.string(b, "profileImage", u.profileImage);
        if (b.has("notiStatus")) u.notiStatus = Json.integer(b, "notiStatus", u.notiStatus);
        String code = Json.string(b, "phoneCode");
        if (code != null && !code.isEmpty() && !"0".equals(code)) u.phoneCode = code;
        return obj("code", 200, "message", "Profile updated");
    }

    static Object completeUserInfo(Req r) {
        JsonObject b = r.body;
        User u = store.userByLogin(Json.string(b, "email"));
        if (u == null) u = store.userByLogin(Json.string(b, "phoneCode", "") + Json.string(b, "phoneNumber", ""));
        if (u == null) return obj("code", 404, "message", "Account not found");
        if (u.email == null) u.email = Json.string(b, "email");
        if (u.phoneNumber == null) {
            u.phoneCode = Json.string(b, "phoneCode", u.phoneCode);
            u.phoneNumber = Json.string(b, "phoneNumber");
        }
        store.otps.put(contact(b), store.newOtp());
        return obj("code", 200, "message", "A verification code was sent");
    }

    static Object registerGuest(Req r) {
        JsonObject b = r.body;
        if (Json.string(b, "email", "").isEmpty() && Json.string(b, "phoneNumber", "").isEmpty()) return obj("code", 400, "message", "E-mail or phone number is required");
        int id = store.newGuestId();
        JsonObject g = Json.copy(b);
        g.addProperty("userId", id);
        store.guests.put(id, g);
        return obj("userId", id, "code", 200, "message", "Guest registered");
    }

    // ---- wallet and history ------------------------------------------------------------

    static Object purchaseHistory(Req r) {
        User u = store.userOfToken(r.accessToken);
        if (u == null || store.userByKey(Json.string(r.body, "userId")) != u) return Resp.unauthorized();
        List<JsonObject> list = new ArrayList<>();
        for (Order o : store.orders.values()) {
            if (o.userId != u.id || o.userTypeId == 1 || o.productId == Store.TOP_UP) continue;
            list.add(0, obj("orderId", String.valueOf(o.orderId), "productName", o.productName, "bookingInfo", o.bookingInfo,
                    "currencyId", "USD".equals(o.currency) ? 1 : 4, "grandTotal", Orders.amountText(o.grandTotal, o.currency),
                    "paymentCategory", Orders.methodName(o), "purchaseDate", o.createdAt,
                    "status", Orders.statusText(o)));
        }
        return obj("code", 200, "message", "Success", "data", list);
    }

    static Object walletHistory(Req r) {
        User u = store.userOfToken(r.accessToken);
        if (u == null || store.userByKey(Json.string(r.body, "userId")) != u) return Resp.unauthorized();
        int limit = Json.integer(r.body, "limit", 0);
        JsonArray list = new JsonArray();
        for (int i = u.walletHistory.size() - 1; i >= 0 && (limit <= 0 || list.size() < limit); i--) list.add(u.walletHistory.get(i));
        return obj("code", 200, "message", "Success", "data", list);
    }

    /** Adds a wallet line (amount negative for a payment) and changes the balance. */
    static void walletEntry(User u, Order o, String currency, double amount, String productName) {
        u.addBalance(currency, amount);
        JsonObject c = o.request;
        u.walletHistory.add(obj("amount", amount, "code", currency, "createdDate", Store.now(), "orderId", o.orderId,
                "payStatus", "success", "pnrNumber", o.pnr, "productName", productName, "referCode", o.bookingNumber,
                "status", "Completed", "travelerContact", Json.string(c, "contactInfo.phoneNumber", u.phoneNumber),
                "travelerContactCode", Json.string(c, "contactInfo.phoneCode", u.phoneCode),
                "travelerLastName", Json.string(c, "contactInfo.lastName", u.lastName),
                "travelerName", Json.string(c, "contactInfo.firstName", u.firstName), "walletCreateDate", Store.now()));
    }

    // ---- sub-agents --------------------------------------------------------------------

    private static User mainAgent(Req r) {
        User u = store.userOfToken(r.accessToken);
        return u != null && "AGT".equals(u.userCode) && u.key().equals(Json.string(r.body, "agentId")) ? u : null;
    }

    private static JsonObject subAgentList(User agent, String message) {
        List<JsonObject> list = new ArrayList<>();
        for (User s : store.users.values()) {
            if (s.mainAgentId == null || s.mainAgentId != agent.id) continue;
            list.add(obj("subAgentId", s.key(), "salutation", s.salutation, "firstName", s.firstName, "lastName", s.lastName,
                    "email", s.email, "phoneCode", s.phoneCode, "phoneNumber", s.phoneNumber, "status", s.status,
                    "usdBalance", s.usdBalance, "mmkBalance", s.mmkBalance));
        }
        return obj("code", 200, "message", message, "data", list);
    }

    static Object subAgents(Req r) {
        User agent = mainAgent(r);
        return agent == null ? Resp.unauthorized() : subAgentList(agent, "Success");
    }

    static Object changeSubAgentStatus(Req r) {
        User agent = mainAgent(r);
        if (agent == null) return Resp.unauthorized();
        User s = store.userByKey(Json.string(r.body, "subAgentId"));
        if (s == null || s.mainAgentId == null || s.mainAgentId != agent.id) return obj("code", 404, "message", "Sub-agent not found");
        s.status = "1".equals(s.status) ? "0" : "1";
        return subAgentList(agent, "Status changed");
    }

    static Object saveSubAgent(Req r) {
        User agent = mainAgent(r);
        if (agent == null) return Resp.unauthorized();
        if (agent.canRegisterNewMember != 1) return obj("code", 403, "message", "This agent can't add sub-agents");
        JsonObject b = r.body;
        User s;
        if (r.path.startsWith("add")) {
            if (store.userByLogin(Json.string(b, "email")) != null) return obj("code", 409, "message", "This e-mail is already used");
            s = new User(store.newUserId());
            s.userCode = "SGT";
            s.mainAgentId = agent.id;
            s.verified = true;
            s.password = store.newKey("pw-");
            store.users.put(s.id, s);
            store.otps.put(Json.string(b, "email", "").toLowerCase(), store.newOtp());
        } else {
            s = store.userByKey(Json.string(b, "subAgentId"));
            if (s == null || s.mainAgentId == null || s.mainAgentId != agent.id) return obj("code", 404, "message", "Sub-agent not found");
        }
        s.salutation = Json.string(b, "salutation", "");
        s.firstName = Json.string(b, "firstName", "");
        s.lastName = Json.string(b, "lastName", "");
        s.nationality = Json.string(b, "nationality", "Myanmar");
        s.email = Json.string(b, "email", s.email);
        s.phoneCode = Json.string(b, "phoneCode", "95");
        s.phoneNumber = Json.string(b, "phoneNumber", s.phoneNumber);
        s.businessName = Json.string(b, "businessName", agent.businessName);
        return subAgentList(agent, r.path.startsWith("add") ? "Sub-agent added" : "Sub-agent updated");
    }

    // ---- stand-in only -----------------------------------------------------------------

    /** GET /stub/otp?user=<e-mail or phone number>: the pending OTP (only the stand-in has this). */
    static Object stubOtp(Req r) {
        String user = r.q("user");
        Integer otp = user == null ? null : store.otps.get(user.toLowerCase());
        if (otp == null && user != null) otp = store.otps.get(user);
        return otp == null ? Resp.json(404, obj("code", 404, "message", "No code for " + user)) : obj("user", user, "otp", otp);
    }

    /** POST /stub/expire-token?token=...: ends a token early (only the stand-in has this). */
    static Object stubExpireToken(Req r) {
        String t = r.q("token");
        Store.Token token = t == null ? null : store.tokens.get(t.startsWith("Bearer ") ? t.substring(7) : t);
        if (token == null) return Resp.json(404, obj("code", 404, "message", "Unknown token"));
        token.expires = 0;
        return obj("code", 200, "message", "Token expired");
    }
}
