/*
 * Holds static constants and two mutable static flags. Each URL field is computed once, when the
 * class is initialized, by appending its name and a slash to BACKEND_URL. Plain literal constants
 * such as the currency codes are compile-time constants that the compiler copies into the classes
 * using them, while the URL fields are read at run time. isHotelListLoaded and isFlightListLoaded
 * are plain static fields, start false each time the process starts, and are shared by every
 * screen that reads or writes them.
 */
package app.config2;

/**
 * Settings of the app: the backend's base URLs, the request keys and a few shared values and flags.
 * Every base URL (or URL prefix) is BACKEND_URL + "<member name>/"; BACKEND_URL comes from the system
 * property "oway.backend.url" and defaults to this machine. Keys, client ids and secrets are placeholders.
 */
public class AppConfig {

    /**
     * Read only once, when AppConfig is first used, so the property must be set before then. Every
     * URL below appends "name/", so a property value should end in "/" like the default; without
     * it the member name runs straight into the last part of the base address.
     */
    public static final String BACKEND_URL = System.getProperty("oway.backend.url", "http://127.0.0.1:8765/");

    /**
     * A constant-valued static final, so code testing it is compiled with false and must be
     * rebuilt after a change here.
     */
    public static final boolean isProduction = false;

    // Base URLs of the API clients (api.ApiClient, app.api.HotelApiClient, app.bus.api.BusApiClient,
    // app.booking2.DestinationApi, app.currency.ApiClient).
    public static final String baseApiUrl = BACKEND_URL + "baseApiUrl/";
    public static final String flightApiUrl = BACKEND_URL + "flightApiUrl/";
    public static final String flightApiVersionUrl = BACKEND_URL + "flightApiVersionUrl/";
    public static final String autocompleteUrl = BACKEND_URL + "autocompleteUrl/";
    public static final String autocompleteUrlAlt = BACKEND_URL + "autocompleteUrlAlt/";
    public static final String trendingApiUrl = BACKEND_URL + "trendingApiUrl/";
    public static final String settingApiUrl = BACKEND_URL + "settingApiUrl/";
    public static final String guestApiUrl = BACKEND_URL + "guestApiUrl/";
    public static final String guestV3ApiUrl = BACKEND_URL + "guestV3ApiUrl/";
    public static final String ipDocUrl = BACKEND_URL + "ipDocUrl/";
    public static final String promoCodeApiUrl = BACKEND_URL + "promoCodeApiUrl/";
    public static final String promoCodeApiUrlAlt = BACKEND_URL + "promoCodeApiUrlAlt/";
    public static final String promoCodeApiUrlAlt2 = BACKEND_URL + "promoCodeApiUrlAlt2/";
    public static final String paymentApiUrl = BACKEND_URL + "paymentApiUrl/";
    public static final String paymentApiUrlAlt = BACKEND_URL + "paymentApiUrlAlt/";
    public static final String checkoutApiUrl = BACKEND_URL + "checkoutApiUrl/";
    /**
     * checkoutApiUrl, checkoutApiUrlAlt and checkoutApiUrlAlt2 are three separate prefixes;
     * nothing here picks one as a fallback for another.
     */
    public static final String checkoutApiUrlAlt = BACKEND_URL + "checkoutApiUrlAlt/";
    public static final String checkoutApiUrlAlt2 = BACKEND_URL + "checkoutApiUrlAlt2/";
    public static final String checkoutV3ApiUrl = BACKEND_URL + "checkoutV3ApiUrl/";
    public static final String checkoutV4ApiUrlAlt = BACKEND_URL + "checkoutV4ApiUrlAlt/";
    public static final String orderV3FlightApiUrl = BACKEND_URL + "orderV3FlightApiUrl/";
    public static final String orderV4FlightApiUrl = BACKEND_URL + "orderV4FlightApiUrl/";
    public static final String orderInsuranceApiUrl = BACKEND_URL + "orderInsuranceApiUrl/";
    public static final String orderV4InsuranceApiUrl = BACKEND_URL + "orderV4InsuranceApiUrl/";
    public static final String insuranceV1ApiUrl = BACKEND_URL + "insuranceV1ApiUrl/";
    public static final String hotelApiUrl = BACKEND_URL + "hotelApiUrl/";
    public static final String hotelBaseApiUrl = BACKEND_URL + "hotelBaseApiUrl/";
    // HotelApiClient appends "/" itself: hotelBaseApiUrl + apiVersionV2 + "/".
    public static final String apiVersionV2 = "v2";
    /**
     * Like apiVersionV2, this holds no slash, so callers add their own separators.
     */
    public static final String apiVersionV4 = "v4";
    public static final String orderV3HotelApiUrl = BACKEND_URL + "orderV3HotelApiUrl/";
    public static final String busApiUrl = BACKEND_URL + "busApiUrl/";
    public static final String orderV2BusApiUrl = BACKEND_URL + "orderV2BusApiUrl/";
    public static final String destinationApiUrl = BACKEND_URL + "destinationApiUrl/";
    public static final String destinationV2ApiUrl = BACKEND_URL + "destinationV2ApiUrl/";
    public static final String destinationV2BookingApiUrl = BACKEND_URL + "destinationV2BookingApiUrl/";
    public static final String orderV2DestinationApiUrl = BACKEND_URL + "orderV2DestinationApiUrl/";
    public static final String orderV2DestinationApiUrlAlt = BACKEND_URL + "orderV2DestinationApiUrlAlt/";
    public static final String orderV2DestinationApiUrlAlt2 = BACKEND_URL + "orderV2DestinationApiUrlAlt2/";

    /**
     * The upper-case names follow the same rule, so this one is BACKEND_URL followed by
     * "USER_INFO_BASE_URL/".
     */
    public static final String USER_INFO_BASE_URL = BACKEND_URL + "USER_INFO_BASE_URL/";
    public static final String USER_INFO_V2_BASE_URL = BACKEND_URL + "USER_INFO_V2_BASE_URL/";
    public static final String AGENT_INFO_V2_BASE_URL = BACKEND_URL + "AGENT_INFO_V2_BASE_URL/";
    public static final String USER_EMAIL_TOKEN_BASE_URL = BACKEND_URL + "USER_EMAIL_TOKEN_BASE_URL/";
    public static final String USER_PHONE_TOKEN_BASE_URL = BACKEND_URL + "USER_PHONE_TOKEN_BASE_URL/";
    public static final String AGENT_TOKEN_BASE_URL = BACKEND_URL + "AGENT_TOKEN_BASE_URL/";
    public static final String AGENT_PHONE_TOKEN_BASE_URL = BACKEND_URL + "AGENT_PHONE_TOKEN_BASE_URL/";
    public static final String GUEST_REGISTER_BASE_URL = BACKEND_URL + "GUEST_REGISTER_BASE_URL/";
    public static final String SETTING_BASE_URL = BACKEND_URL + "SETTING_BASE_URL/";
    public static final String APP_VERSION_BASE_URL = BACKEND_URL + "APP_VERSION_BASE_URL/";
    public static final String SUBSCRIBE_EMAIL_BASE_URL = BACKEND_URL + "SUBSCRIBE_EMAIL_BASE_URL/";
    public static final String HOT_DEALS_BASE_URL = BACKEND_URL + "HOT_DEALS_BASE_URL/";
    public static final String LANDING_BASE_URL = BACKEND_URL + "LANDING_BASE_URL/";
    public static final String LANDING_REVAMP_BASE_URL = BACKEND_URL + "LANDING_REVAMP_BASE_URL/";
    public static final String JSON_FILE_BASE_URL = BACKEND_URL + "JSON_FILE_BASE_URL/";
    public static final String FLIGHT_BASE_URL = BACKEND_URL + "FLIGHT_BASE_URL/";
    public static final String DESTINATION_BASE_URL = BACKEND_URL + "DESTINATION_BASE_URL/";
    public static final String MY_ACCOUNT_BASE_URL = BACKEND_URL + "MY_ACCOUNT_BASE_URL/";
    public static final String WALLET_TOP_UP_BASE_URL = BACKEND_URL + "WALLET_TOP_UP_BASE_URL/";

    // Prefixes that image names are appended to.
    public static final String notificationImageBaseUrl = BACKEND_URL + "notificationImageBaseUrl/";
    public static final String destinationGuestImageCdnUrl = BACKEND_URL + "destinationGuestImageCdnUrl/";
    /**
     * A bare bucket name that, unlike the CDN prefix above it, does not depend on BACKEND_URL.
     */
    public static final String destinationGuestImageBucket = "destination-guest-image-bucket";
    // A web page (WebView), not an API.
    public static final String healthInsuranceUrl = "https://travel.example/health-insurance";

    // Landing end points that app.currency.ApiClient.getPopularLines tells apart (the request's path names).
    public static final String POPULAR_ROUTES_ENDPOINT = "elbeTo";
    public static final String POPULAR_LINES_ENDPOINT = "popularLine";
    public static final String POPULAR_DESTINATIONS_ENDPOINT = "popularDestination";
    public static final String RECOMMENDED_DEALS_ENDPOINT = "recommended";
    /**
     * elbeToKey, popularLineKey and recommendedKey hold the same strings as their endpoint
     * constants, so a comparison against either name matches; POPULAR_DESTINATIONS_ENDPOINT has no
     * such alias.
     */
    public static final String elbeToKey = POPULAR_ROUTES_ENDPOINT;
    public static final String popularLineKey = POPULAR_LINES_ENDPOINT;
    public static final String recommendedKey = RECOMMENDED_DEALS_ENDPOINT;

    // Request keys and OAuth clients (placeholders).
    public static final String API_KEY = "API_KEY_PLACEHOLDER";
    /**
     * ApiConstants republishes cryptoKeyOne under three names and cryptoKeyTwo under two, so a
     * change here changes all of those names.
     */
    public static final String cryptoKeyOne = "CRYPTO_KEY_ONE_PLACEHOLDER";
    public static final String cryptoKeyTwo = "CRYPTO_KEY_TWO_PLACEHOLDER";
    public static final String authKeyPrimary = "AUTH_KEY_PRIMARY_PLACEHOLDER";
    public static final String authKeySecondary = "AUTH_KEY_SECONDARY_PLACEHOLDER";
    public static final String authKeyTertiary = "AUTH_KEY_TERTIARY_PLACEHOLDER";
    public static final String authKeyQuaternary = "AUTH_KEY_QUATERNARY_PLACEHOLDER";
    public static final String authKeyQuinary = "AUTH_KEY_QUINARY_PLACEHOLDER";
    public static final String authKeySenary = "AUTH_KEY_SENARY_PLACEHOLDER";
    public static final String authKeySeptenary = "AUTH_KEY_SEPTENARY_PLACEHOLDER";
    public static final String insuranceApiKey = "INSURANCE_API_KEY_PLACEHOLDER";
    public static final String userClientId = "user-client";
    public static final String userClientSecretAlt = "USER_CLIENT_SECRET_PLACEHOLDER";
    public static final String phUserClientId = "user-phone-client";
    public static final String phUserClientSecretAlt = "USER_PHONE_CLIENT_SECRET_PLACEHOLDER";
    public static final String agentClientId = "agent-client";
    public static final String agentClientSecret = "AGENT_CLIENT_SECRET_PLACEHOLDER";
    public static final String phAgentClientId = "agent-phone-client";
    public static final String phAgentClientSecret = "AGENT_PHONE_CLIENT_SECRET_PLACEHOLDER";

    // Shared values.
    public static final String currencyMmk = "MMK";
    /**
     * The currency codes are three-letter ISO 4217 codes, compared elsewhere as plain strings.
     */
    public static final String currencyUsd = "USD";
    /** The "feature" sent with the revamped checkout requests. */
    public static final String revampName = "revamp";
    /** Bank types of the card payment items, and the payment group type that offers both. */
    public static final String localLabel = "local";
    public static final String foreignLabel = "foreign";
    public static final String cardDebitCardType = "card";
    /** A hotel promotion with this title or category shows the "best" badge. */
    public static final String recommendedPromoName = "Recommended";
    /** The promotion subtitle key whose title is shown as the promotion's nature. */
    public static final String promoNatureKey = "nature";
    /** The channel type the app sends (Android). */
    public static final int defaultRetryCount = 2;
    /** Product types of the date picker: flight dates (depart/return) and hotel dates (check-in/out). */
    public static final int defaultAdultCount = 1;
    /**
     * productTypeHotel is defined as this value, so both are 2 and editing this default also
     * changes the hotel product type.
     */
    public static final int defaultChildCount = 2;
    public static final int productTypeHotel = defaultChildCount;

    // Flags shared between screens.
    /** Insurance search: individual (true) or family trip. */
    public static boolean isHotelListLoaded = false;
    /** Forgot password: the reset goes by e-mail (true) or by phone. */
    public static boolean isFlightListLoaded = false;

    /**
     * Protected so that ApiConstants can extend the class; as every member is static, an instance
     * carries no state.
     */
    protected AppConfig() {
    }
}
