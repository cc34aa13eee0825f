/*
 * Holds fixed integer ids for binding fields, with viewModel at 1.
 */
package app.timepicker;

/**
 * Data-binding field ids (as in the data-binding runtime, _all is 0).
 */
public final class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
