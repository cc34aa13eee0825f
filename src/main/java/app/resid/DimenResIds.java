/*
 * Holds 23 mutable public static int values and no logic.
 */
package app.resid;

public final class DimenResIds {
    public static int dimenId01 = 2131165943;
    public static int dimenId02 = 2131165944;
    /**
     * Values rise with the numbering but have gaps; dimenId02 is 2131165944 and dimenId03 is
     * 2131165961, so neighbouring names do not mean neighbouring values.
     */
    public static int dimenId03 = 2131165961;
    public static int dimenId04 = 2131165971;
    public static int dimenId05 = 2131165972;
    public static int dimenId06 = 2131165974;
    public static int dimenId07 = 2131165979;
    public static int dimenId08 = 2131165980;
    public static int dimenId09 = 2131165981;
    public static int dimenId10 = 2131165982;
    public static int dimenId11 = 2131165983;
    public static int dimenId12 = 2131165984;
    public static int dimenId13 = 2131165985;
    public static int dimenId14 = 2131165987;
    public static int dimenId15 = 2131165988;
    public static int dimenId16 = 2131165989;
    public static int dimenId17 = 2131165990;
    public static int dimenId18 = 2131165991;
    public static int dimenId19 = 2131165992;
    public static int dimenId20 = 2131165993;
    public static int dimenId21 = 2131165994;
    public static int dimenId22 = 2131165995;
    public static int dimenId23 = 2131165996;
}
