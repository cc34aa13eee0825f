/*
 * Static text helpers: hasText rejects null and empty strings, and formatTripType uses it to turn
 * a trip type such as "fAMILY" into "Family", or null into "".
 */
package app.util;

/**
 * Text helpers for the insurance trip type ("individual" or "family") and other plain strings.
 */
public final class TripTypeUtils {

    private TripTypeUtils() {
    }

    /** True when the text is not null and holds at least one character. */
    public static boolean hasText(String text) {
        return text != null && !text.isEmpty();
    }

    /** The trip type as shown to the user: "family" becomes "Family"; null gives "". */
    public static String formatTripType(String tripType) {
        if (!hasText(tripType))
            return "";
        // Upper-cases only the first character and lower-cases the rest, so "INDIVIDUAL" becomes
        // "Individual".
        return tripType.substring(0, 1).toUpperCase() + tripType.substring(1).toLowerCase();
    }
}
