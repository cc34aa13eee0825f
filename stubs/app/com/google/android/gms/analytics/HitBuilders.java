/*
 * Each builder fills a private map keyed by short names, and build() returns a copy, so later
 * setters leave built hits unchanged.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Google Analytics v4 hit builders (play-services-analytics-impl, which no registry
 * serves): each builds a hit as a map of parameters for Tracker.send.
 */
public class HitBuilders {

    public static class ScreenViewBuilder {
        private final Map<String, String> hit = new HashMap<>();

        public ScreenViewBuilder() {
            hit.put("t", "screenview");
        }

        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }

    public static class EventBuilder {
        private final Map<String, String> hit = new HashMap<>();

        public EventBuilder() {
            hit.put("t", "event");
        }

        public EventBuilder setCategory(String category) {
            put("ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            put("ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            put("el", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            hit.put("ev", Long.toString(value));
            return this;
        }

        private void put(String key, String value) {
            if (value == null) {
                hit.remove(key);
            } else {
                hit.put(key, value);
            }
        }

        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }
}
