/*
 * Stand-in for Firebase Remote Config (Firebase and its servers are not reachable here). The
 * server is the map SERVER, which a test or a try may fill; fetch takes its values as fetched and
 * activateFetched makes them active. Getters answer the active value, else the default from the
 * XML resource given to setDefaults (read through FirebaseApp's context when first needed), else
 * false / 0.
 */
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    /** The remote config server: key to value, as the console would hold them. */
    public static final Map<String, String> SERVER = new HashMap<>();

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings;
    private int defaultsResId;
    private Map<String, String> defaults;
    private Map<String, String> fetched = new HashMap<>();
    private Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public void setDefaults(int xmlResId) {
        defaultsResId = xmlResId;
        defaults = null;
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        fetched = new HashMap<>(SERVER);
        return new Task<>();
    }

    public boolean activateFetched() {
        active = fetched;
        return true;
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getValue(key));
    }

    public long getLong(String key) {
        String value = getValue(key);
        return value == null ? 0 : Long.parseLong(value);
    }

    private String getValue(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        return getDefaults().get(key);
    }

    private Map<String, String> getDefaults() {
        if (defaults == null) {
            defaults = new HashMap<>();
            if (defaultsResId != 0) {
                readDefaults(defaultsResId);
            }
        }
        return defaults;
    }

    /** Reads a defaults map of entry elements, each with a key and a value. */
    private void readDefaults(int xmlResId) {
        try (XmlResourceParser parser = FirebaseApp.getContext().getResources().getXml(xmlResId)) {
            String key = null;
            String element = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    element = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    element = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(element)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(element)) {
                    defaults.put(key, parser.getText().trim());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read remote config defaults", e);
        }
    }
}
