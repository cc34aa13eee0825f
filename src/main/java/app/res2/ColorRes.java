/*
 * Holds color identifiers as public static int fields named "color" plus the hexadecimal form of
 * their values; nothing here reads or checks them. The fields are not final, so any class can
 * reassign one and every reader then sees the new value, and none counts as a constant expression
 * for switch case labels.
 */
package app.res2;
/**
 * Resources for colors.
 */
public final class ColorRes {
    // Values.
    public static int color7f060309 = 2131100425;
    /**
     * color7f060318 traces as 0x7f060000, which is 2131099648, plus 0x318, which is 792, giving
     * the stored 2131100440; the same sum checks any entry here.
     */
    public static int color7f060318 = 2131100440;
    public static int color7f06033a = 2131100474;
    public static int color7f060349 = 2131100489;
    public static int color7f06034a = 2131100490;
    public static int color7f06034b = 2131100491;
    public static int color7f06034f = 2131100495;
    public static int color7f060350 = 2131100496;
    public static int color7f060352 = 2131100498;
    public static int color7f060353 = 2131100499;
    public static int color7f060354 = 2131100500;
    public static int color7f060355 = 2131100501;
    public static int color7f06035d = 2131100509;
    public static int color7f06036d = 2131100525;
    /**
     * Declaration order is not numeric order: this 2131099696 (suffix 0x030) follows 2131100525
     * (0x36d), so code that needs the colors sorted must sort them itself.
     */
    public static int color7f060030 = 2131099696;
    public static int color7f060034 = 2131099700;
    public static int color7f060036 = 2131099702;
    public static int color7f060056 = 2131099734;
    public static int color7f06005d = 2131099741;
    public static int color7f060077 = 2131099767;
    public static int color7f060078 = 2131099768;
    public static int color7f060079 = 2131099769;
    public static int color7f06007b = 2131099771;
    public static int color7f06007c = 2131099772;
    public static int color7f060090 = 2131099792;
    public static int color7f0600e0 = 2131099872;
    public static int color7f0600e4 = 2131099876;
    public static int color7f0600fa = 2131099898;
    public static int color7f060100 = 2131099904;
    public static int color7f060103 = 2131099907;
    public static int color7f060106 = 2131099910;
    public static int color7f060107 = 2131099911;
    public static int color7f0602b0 = 2131100336;
    public static int color7f0602ee = 2131100398;
    public static int color7f0602ef = 2131100399;
    public static int color7f0602f0 = 2131100400;
    public static int color7f0602f1 = 2131100401;
    public static int color7f0602f2 = 2131100402;
    public static int color7f060300 = 2131100416;
    public static int color7f060301 = 2131100417;
}
