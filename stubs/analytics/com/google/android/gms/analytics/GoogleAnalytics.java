/*
 * Stand-in for Google Analytics, which no registry here serves: only the members the app calls. It sends
 * nothing anywhere; each Tracker writes the hits it is given to the Android log.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private GoogleAnalytics() {
    }

    public static GoogleAnalytics getInstance(Context context) {
        // Unlike the real singleton, each call makes a new one.
        return new GoogleAnalytics();
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
