/*
 * Holds seven text identifiers as non-final static ints; each value is 0x7f070000 plus its name's
 * last three hex digits, e.g. 0x2ba gives 2131165882.
 */
package app.res2;
/**
 * Resources for texts.
 */
public final class StringRes {
    // Values.
    public static int string7f0702ba = 2131165882;
    public static int string7f0702bb = 2131165883;
    public static int string7f0702bc = 2131165884;
    public static int string7f0702bf = 2131165887;
    public static int string7f0702c1 = 2131165889;
    public static int string7f0702c2 = 2131165890;
    public static int string7f0702c3 = 2131165891;
}
