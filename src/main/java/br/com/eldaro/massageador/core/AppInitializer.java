package br.com.eldaro.massageador.core;

import android.app.Activity;
import android.support.annotation.NonNull;

import br.com.eldaro.massageador.repository.firebase.analytics.AppFirebaseAnalytics;
import br.com.eldaro.massageador.repository.firebase.remote_config.AppFirebaseRemoteConfig;
import br.com.eldaro.massageador.util.ad.AdController;

/**
 * Ad set-up for a screen that is not injected: builds its own Firebase wrappers and loads the ad
 * slot.
 */
public class AppInitializer {

    public static void initialize(@NonNull Activity activity) {
        new AdController(activity, new AppFirebaseRemoteConfig(), new AppFirebaseAnalytics(activity)).loadAd();
    }
}
