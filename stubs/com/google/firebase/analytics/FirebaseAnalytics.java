/*
 * Stand-in for Firebase Analytics (Firebase is not served here): while collection is enabled,
 * each event is written to android.util.Log with its name and parameters.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class FirebaseAnalytics {

    public static final String TAG = "FirebaseAnalytics";

    private static FirebaseAnalytics instance;

    private boolean collectionEnabled = true;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            Map<String, Object> values = new TreeMap<>();
            for (String key : params.keySet()) {
                values.put(key, params.get(key));
            }
            Log.i(TAG, name + " " + values);
        }
    }
}
