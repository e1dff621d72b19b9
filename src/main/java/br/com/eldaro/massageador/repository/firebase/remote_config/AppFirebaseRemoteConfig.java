/*
 * Reads ad settings from Firebase Remote Config. The constructor turns developer mode off and
 * loads XML defaults, so the getters return those defaults until fetchAndActivate completes a
 * fetch and activates it.
 */
package br.com.eldaro.massageador.repository.firebase.remote_config;

import android.support.annotation.NonNull;

import br.com.eldaro.massageador.app.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class AppFirebaseRemoteConfig {

    @NonNull
    private final FirebaseRemoteConfig remoteConfig;

    public AppFirebaseRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();

        remoteConfig.setConfigSettings(configSettings);
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
    }


    public void fetchAndActivate() {
        // Returns at once, and new values apply only when the task completes. The 1000 is the
        // cache expiration in seconds.
        remoteConfig.fetch(1000).addOnCompleteListener(task -> remoteConfig.activateFetched());
    }

    public boolean isAdvancedNativeAdsEnabled() {
        return remoteConfig.getBoolean("massager_is_advanced_native_ads_enabled");
    }

    public long getAdInterstitialSkip() {
        return remoteConfig.getLong("massager_ad_interstitial_skip");
    }

    public int getAdRefreshRate() {
        // Narrowing to int wraps any value beyond the int range.
        return (int) remoteConfig.getLong("massager_ad_refresh_rate");
    }

}
