/*
 * Holds three mutable public static int values; nothing in this class reads or changes them.
 */
package app.resid;

public final class AnimatorResIds {
    public static int animatorId01 = 2131427389;
    public static int animatorId02 = 2131427390;
    public static int animatorId03 = 2131427391;
}
