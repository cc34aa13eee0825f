/*
 * Holds five mutable public static int values, ascending in declaration order but not contiguous.
 */
package app.resid;

public final class DrawableResIds {
    public static int drawableId01 = 2131232171;
    public static int drawableId02 = 2131232175;
    public static int drawableId03 = 2131232176;
    public static int drawableId04 = 2131232177;
    public static int drawableId05 = 2131232193;
}
