/*
 * Dagger bindings for the main screen: the activity is exposed as AppCompatActivity, and both ad
 * controllers are built from it plus the shared remote config and analytics wrappers.
 */
package br.com.eldaro.massageador.ui.main;

import android.support.v7.app.AppCompatActivity;

import br.com.eldaro.massageador.repository.firebase.analytics.AppFirebaseAnalytics;
import br.com.eldaro.massageador.repository.firebase.remote_config.AppFirebaseRemoteConfig;
import br.com.eldaro.massageador.util.ad.AdController;
import br.com.eldaro.massageador.util.ad.InterstitialController;

import dagger.Provides;

@dagger.Module
public class MainActivityModule {

    @Provides
    AppCompatActivity provideAppCompatActivity(MainActivity activity) {
        return activity;
    }

    @Provides
    AdController provideAdController(MainActivity activity, AppFirebaseRemoteConfig firebaseRemoteConfig, AppFirebaseAnalytics appFirebaseAnalytics) {
        return new AdController(activity, firebaseRemoteConfig, appFirebaseAnalytics);
    }

    @Provides
    InterstitialController provideInterstitialController(MainActivity activity, AppFirebaseRemoteConfig firebaseRemoteConfig, AppFirebaseAnalytics appFirebaseAnalytics) {
        return new InterstitialController(activity, firebaseRemoteConfig, appFirebaseAnalytics);
    }

}
