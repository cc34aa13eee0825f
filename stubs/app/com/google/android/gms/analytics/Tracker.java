/*
 * send() copies each hit, adds the id and the screen name, and appends it to an unbounded list.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Google Analytics v4 Tracker (play-services-analytics-impl, which no registry
 * serves): keeps every hit it is given in memory, with the current screen name, and sends nothing.
 */
public class Tracker {
    private final String trackingId;
    private String screenName;
    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public synchronized void send(Map<String, String> hit) {
        Map<String, String> kept = new HashMap<>(hit);
        kept.put("tid", trackingId);
        if (screenName != null) {
            kept.put("cd", screenName);
        }
        hits.add(kept);
    }
}
