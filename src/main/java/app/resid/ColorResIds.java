/*
 * Holds 37 public static int values with no logic of their own. Because the fields are not final,
 * they are not compile-time constants: they cannot be switch case labels, and any code may
 * reassign them.
 */
package app.resid;

public final class ColorResIds {
    public static int colorId01 = 2131100561;
    public static int colorId02 = 2131100562;
    public static int colorId03 = 2131100563;
    public static int colorId04 = 2131100565;
    public static int colorId05 = 2131100566;
    public static int colorId06 = 2131100568;
    public static int colorId07 = 2131100570;
    public static int colorId08 = 2131100571;
    public static int colorId09 = 2131100573;
    public static int colorId10 = 2131100574;
    public static int colorId11 = 2131100575;
    /**
     * Values are not in numbering order: colorId12 through colorId37 are all smaller than
     * colorId01. No code should derive one field from another by arithmetic or assume sorted
     * order.
     */
    public static int colorId12 = 2131100530;
    public static int colorId13 = 2131100531;
    public static int colorId14 = 2131100532;
    public static int colorId15 = 2131100533;
    public static int colorId16 = 2131100534;
    public static int colorId17 = 2131100535;
    public static int colorId18 = 2131100536;
    public static int colorId19 = 2131100537;
    public static int colorId20 = 2131100538;
    public static int colorId21 = 2131100539;
    public static int colorId22 = 2131100540;
    public static int colorId23 = 2131100541;
    public static int colorId24 = 2131100542;
    public static int colorId25 = 2131100543;
    public static int colorId26 = 2131100544;
    public static int colorId27 = 2131100545;
    public static int colorId28 = 2131100546;
    public static int colorId29 = 2131100547;
    public static int colorId30 = 2131100548;
    public static int colorId31 = 2131100549;
    public static int colorId32 = 2131100550;
    public static int colorId33 = 2131100551;
    public static int colorId34 = 2131100553;
    public static int colorId35 = 2131100555;
    public static int colorId36 = 2131100557;
    public static int colorId37 = 2131100560;
}
