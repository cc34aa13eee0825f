/*
 * Republishes AppConfig's keys under further names, plus the profile-photo bucket and CDN prefix.
 * apiKey, AGENT_API_KEY and checkoutApiKey all hold cryptoKeyOne, guestApiKey holds cryptoKeyTwo,
 * and API_KEY and cryptoKeyTwo are redeclared with AppConfig's own values, hiding the inherited
 * fields without changing them.
 */
package app.config2;

/**
 * The request keys and values that the older screens read under these names; the same set as AppConfig
 * (shared flags such as isHotelListLoaded are AppConfig's own fields).
 */
public class ApiConstants extends AppConfig {

    public static final String API_KEY = AppConfig.API_KEY;
    public static final String cryptoKeyTwo = AppConfig.cryptoKeyTwo;
    public static final String apiKey = AppConfig.cryptoKeyOne;
    public static final String USER_API_KEY = AppConfig.authKeyPrimary;
    public static final String AGENT_API_KEY = AppConfig.cryptoKeyOne;
    public static final String checkoutApiKey = AppConfig.cryptoKeyOne;
    public static final String guestApiKey = AppConfig.cryptoKeyTwo;
    /** The "feature" sent with the revamped booking requests. */
    public static final String feature = AppConfig.revampName;
    /** S3 bucket of the profile photos, and the URL prefix the photo names are appended to. */
    public static final String sandboxUserImageBucket = "user-image-bucket";
    /**
     * Ends in "/", so a photo name appended to it directly gives that photo's address.
     */
    public static final String sandboxUserImageCdnUrl = BACKEND_URL + "sandboxUserImageCdnUrl/";

    /**
     * As the only constructor is private, the class can be neither instantiated nor extended from
     * outside it.
     */
    private ApiConstants() {
    }
}
