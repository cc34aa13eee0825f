/*
 * Holds one static method that takes nothing, does nothing and returns.
 */
package app.res2;

public final class Utils {
    /**
     * Do nothing.
     */
    public static void noop() {}
}
