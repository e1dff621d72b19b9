/*
 * Holds the activity, remote config and analytics for interstitial handling, and reads the
 * interstitial skip interval from remote config once, at construction.
 */
package br.com.eldaro.massageador.util.ad;

import android.app.Activity;
import android.support.annotation.NonNull;

import br.com.eldaro.massageador.repository.firebase.analytics.AppFirebaseAnalytics;
import br.com.eldaro.massageador.repository.firebase.remote_config.AppFirebaseRemoteConfig;

public class InterstitialController {

    /**
     * Static, so a single count is shared by every instance in the process.
     */
    private static int instanceCount = 0;

    @NonNull
    private final AppFirebaseRemoteConfig remoteConfig;

    @NonNull
    private final AppFirebaseAnalytics analytics;

    @NonNull
    private final Activity activity;

    private long interval;

    public InterstitialController(@NonNull Activity activity,
                                  @NonNull AppFirebaseRemoteConfig firebaseRemoteConfig,
                                  @NonNull AppFirebaseAnalytics appFirebaseAnalytics) {
        this.remoteConfig = firebaseRemoteConfig;
        this.analytics = appFirebaseAnalytics;
        this.activity = activity;
        // Copied once; remote config values read later do not reach an existing controller.
        this.interval = firebaseRemoteConfig.getAdInterstitialSkip();
    }
}
