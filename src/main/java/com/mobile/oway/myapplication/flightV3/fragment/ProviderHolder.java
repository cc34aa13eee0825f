/*
 * Wraps a round-trip flight fragment as a date picker callback, exposing it through one final
 * public field.
 */
package com.mobile.oway.myapplication.flightV3.fragment;

import app.adapter.DatePickerCallback;

public final class ProviderHolder
        implements DatePickerCallback {

    public final RoundTripFlightFragment provider;

    public ProviderHolder(RoundTripFlightFragment provider) {
        this.provider = provider;
    }
}
