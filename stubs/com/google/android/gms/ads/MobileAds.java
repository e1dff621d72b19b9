/*
 * Stand-in for the Google Mobile Ads SDK (not served here, and its ad servers are not reachable).
 * Its ad server is SERVER: for each ad unit id, a queue of ads that a test or a try may fill with
 * serve. A load takes the next ad of its unit; none means no fill. Results reach the listeners on
 * the main thread, after the load call has returned.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

public class MobileAds {

    public static final int ERROR_CODE_NO_FILL = 3;

    /** Ads waiting to be served, by ad unit id: banner and interstitial creatives, native ads. */
    public static final Map<String, Queue<Object>> SERVER = new HashMap<>();

    private static String applicationId;

    public static void initialize(Context context, String appId) {
        applicationId = appId;
    }

    public static synchronized void serve(String adUnitId, Object ad) {
        Queue<Object> queue = SERVER.get(adUnitId);
        if (queue == null) {
            queue = new ArrayDeque<>();
            SERVER.put(adUnitId, queue);
        }
        queue.add(ad);
    }

    static synchronized Object next(String adUnitId) {
        Queue<Object> queue = SERVER.get(adUnitId);
        return queue == null ? null : queue.poll();
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
