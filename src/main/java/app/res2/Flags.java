/*
 * Holds two final Boolean constants that alias Boolean.FALSE and Boolean.TRUE.
 */
package app.res2;

/**
 * Flag-values (!).
 */
public final class Flags {
    // Values.
    public static final Boolean FALSE_FLAG = Boolean.FALSE;
    public static final Boolean TRUE_FLAG = Boolean.TRUE;
}
