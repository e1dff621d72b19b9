/*
 * Sends ad-click events to Firebase Analytics through the shared FirebaseAnalytics instance for
 * the given Context, with collection switched on when the wrapper is built.
 */
package br.com.eldaro.massageador.repository.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AppFirebaseAnalytics {

    private FirebaseAnalytics analytics;

    public AppFirebaseAnalytics(@NonNull Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
        analytics.setAnalyticsCollectionEnabled(true);
    }

    public void logAdClick() {
        Bundle bundle = new Bundle();
        // Each event carries quantity 1, so one call counts as one click.
        bundle.putInt("quantity", 1);

        analytics.logEvent("app_ad_click", bundle);
    }

    public void logAdInterstitialClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("quantity", 1);

        analytics.logEvent("app_ad_interstitial_click", bundle);
    }
}
