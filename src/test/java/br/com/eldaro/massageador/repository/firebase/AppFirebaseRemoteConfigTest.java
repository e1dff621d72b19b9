/*
 * Checks that AppFirebaseRemoteConfig keeps answering its defaults while values wait in
 * FirebaseRemoteConfig's static SERVER map, and answers those values once fetchAndActivate has
 * run.
 */
package br.com.eldaro.massageador.repository.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.eldaro.massageador.repository.firebase.remote_config.AppFirebaseRemoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppFirebaseRemoteConfigTest {

    @After
    public void tearDown() {
        // SERVER is static and outlives the test, so values left here would reach later tests,
        // including those that build the main screen.
        FirebaseRemoteConfig.SERVER.clear();
    }

    @Test
    public void gettersAnswerTheXmlDefaultsUntilAFetchIsActivated() {
        AppFirebaseRemoteConfig remoteConfig = new AppFirebaseRemoteConfig();
        FirebaseRemoteConfig.SERVER.put("massager_is_advanced_native_ads_enabled", "true");
        FirebaseRemoteConfig.SERVER.put("massager_ad_interstitial_skip", "3");
        FirebaseRemoteConfig.SERVER.put("massager_ad_refresh_rate", "90");

        // Defaults hold before activation: false, 0 and 60, although the map already has true, 3
        // and 90.
        assertFalse(remoteConfig.isAdvancedNativeAdsEnabled());
        assertEquals(0, remoteConfig.getAdInterstitialSkip());
        assertEquals(60, remoteConfig.getAdRefreshRate());

        remoteConfig.fetchAndActivate();
        assertTrue(remoteConfig.isAdvancedNativeAdsEnabled());
        assertEquals(3, remoteConfig.getAdInterstitialSkip());
        assertEquals(90, remoteConfig.getAdRefreshRate());
    }
}
