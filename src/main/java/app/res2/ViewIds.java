package app.res2;
/**
 * Identifiers for views that are referenced.
 */
public final class ViewIds {
    // Values.
    public static int id7f050009 = 2131034121;
}
