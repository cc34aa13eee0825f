/*
 * Wraps a one-way flight fragment as a date picker callback, exposing it through one final public
 * field.
 */
package com.mobile.oway.myapplication.flightV3.fragment;

import app.adapter.DatePickerCallback;

public final class LoaderHolder
        implements DatePickerCallback {

    public final OneWayFlightFragment provider;

    public LoaderHolder(OneWayFlightFragment provider) {
        this.provider = provider;
    }
}
