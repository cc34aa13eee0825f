/*
 * Holds a single mutable public static int value and no behaviour.
 */
package app.resid;

public final class BoolResIds {
    public static int boolId01 = 2131034124;
}
