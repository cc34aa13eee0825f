/*
 * Holds two mutable public static int values and no logic.
 */
package app.resid;

public final class StyleResIds {
    public static int styleId01 = 2131952803;
    public static int styleId02 = 2131952839;
}
