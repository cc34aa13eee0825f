/*
 * Holds 34 mutable public static int values and no logic. Being non-final, they are not
 * compile-time constants.
 */
package app.resid;

public final class LayoutResIds {
    public static int layoutId01 = 2131559184;
    public static int layoutId02 = 2131559185;
    public static int layoutId03 = 2131559186;
    public static int layoutId04 = 2131559187;
    public static int layoutId05 = 2131559188;
    public static int layoutId06 = 2131559189;
    public static int layoutId07 = 2131559190;
    public static int layoutId08 = 2131559191;
    /**
     * From layoutId09 on, values restart lower than layoutId01 and climb back to just below it
     * (layoutId34 is 2131559183, layoutId01 is 2131559184), so declaration order is not value
     * order.
     */
    public static int layoutId09 = 2131559156;
    public static int layoutId10 = 2131559157;
    public static int layoutId11 = 2131559158;
    public static int layoutId12 = 2131559160;
    public static int layoutId13 = 2131559161;
    public static int layoutId14 = 2131559162;
    public static int layoutId15 = 2131559163;
    public static int layoutId16 = 2131559164;
    public static int layoutId17 = 2131559165;
    public static int layoutId18 = 2131559166;
    public static int layoutId19 = 2131559167;
    public static int layoutId20 = 2131559168;
    public static int layoutId21 = 2131559169;
    public static int layoutId22 = 2131559170;
    public static int layoutId23 = 2131559171;
    public static int layoutId24 = 2131559172;
    public static int layoutId25 = 2131559173;
    public static int layoutId26 = 2131559175;
    public static int layoutId27 = 2131559176;
    public static int layoutId28 = 2131559177;
    public static int layoutId29 = 2131559178;
    public static int layoutId30 = 2131559179;
    public static int layoutId31 = 2131559180;
    public static int layoutId32 = 2131559181;
    public static int layoutId33 = 2131559182;
    public static int layoutId34 = 2131559183;
}
