/*
 * Holds two mutable public static int values with no behaviour of their own.
 */
package app.resid;

public final class AttrResIds {
    public static int attrId01 = 2130968816;
    public static int attrId02 = 2130968845;
}
