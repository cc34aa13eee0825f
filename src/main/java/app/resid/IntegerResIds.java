/*
 * Holds two mutable public static int values that differ by one.
 */
package app.resid;

public final class IntegerResIds {
    public static int integerId01 = 2131623943;
    public static int integerId02 = 2131623944;
}
