/*
 * Builds MainActivity and checks what lands in its ad slot. Ads are queued per ad unit id with
 * MobileAds.serve, using the ids from the app's string resources. Each load posts its result to
 * the main looper, so the helper idles that looper before reading the slot. Clicks are checked
 * through the messages logged under the FirebaseAnalytics tag, and activated remote config values
 * decide whether a banner or a native view fills the slot and how often it refreshes.
 */
package br.com.eldaro.massageador.util.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.eldaro.admob_native_ad.NativeAdvancedAdView;
import br.com.eldaro.massageador.app.R;
import br.com.eldaro.massageador.repository.firebase.remote_config.AppFirebaseRemoteConfig;
import br.com.eldaro.massageador.ui.main.MainActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Both maps are static, so an ad left unserved or a remote value would otherwise reach the
        // next test.
        MobileAds.SERVER.clear();
        FirebaseRemoteConfig.SERVER.clear();
    }

    private ViewGroup adSlotOfMassagerScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (ViewGroup) activity.findViewById(R.id.adApplicationContainer);
    }

    private static List<String> analyticsEvents() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void bannerFillsTheSlotAndItsClickIsLogged() {
        MobileAds.serve(app.getString(R.string.app_ads_id_banner), "Massage oil, 20% off");

        ViewGroup slot = adSlotOfMassagerScreen();
        AdView banner = (AdView) slot.getChildAt(0);
        assertEquals(View.VISIBLE, slot.getVisibility());
        // The banner shows its creative as the text of a single TextView, so its first child
        // carries the served string.
        assertEquals("Massage oil, 20% off", ((TextView) banner.getChildAt(0)).getText().toString());

        banner.performClick();
        // Exactly one event is expected; a second listener reporting the same click would fail
        // this.
        assertEquals(Collections.singletonList("app_ad_click {quantity=1}"), analyticsEvents());
    }

    @Test
    public void offlineHidesTheSlot() {
        // With no active network the slot must be hidden and receive no ad view at all.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        ViewGroup slot = adSlotOfMassagerScreen();
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void remoteFlagPutsTheNativeViewThereWithTheRemoteRefreshRate() {
        FirebaseRemoteConfig.SERVER.put("massager_is_advanced_native_ads_enabled", "true");
        FirebaseRemoteConfig.SERVER.put("massager_ad_refresh_rate", "45");
        // Activating before the activity is built means the screen reads the flag as true and the
        // refresh rate as 45.
        new AppFirebaseRemoteConfig().fetchAndActivate();
        MobileAds.serve(app.getString(R.string.app_ads_id_native_advanced),
                new NativeContentAd("Headline", "Body", "Open", Collections.emptyList(), null, false));

        NativeAdvancedAdView adView = (NativeAdvancedAdView) adSlotOfMassagerScreen().getChildAt(0);
        assertEquals(45, adView.getRefreshInterval());
        assertEquals(View.VISIBLE, adView.getVisibility());
        TextView headline = (TextView) adView.findViewById(R.id.contentad_headline);
        assertEquals("Headline", headline.getText().toString());

        // The call-to-action view was registered with the ad view, so its click goes through the
        // served ad to the loader's ad listener.
        adView.findViewById(R.id.contentad_call_to_action).performClick();
        assertEquals(Collections.singletonList("app_ad_click {quantity=1}"), analyticsEvents());

        // The ad that the refresh brings reports its clicks too.
        MobileAds.serve(app.getString(R.string.app_ads_id_native_advanced),
                new NativeContentAd("Next", "Body", "Open", Collections.emptyList(), null, false));
        // Forty-five seconds on the main looper reach the refresh, which loads the second queued
        // ad; the click after it must add a second event, not replace or drop the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        adView.findViewById(R.id.contentad_call_to_action).performClick();
        assertEquals(Arrays.asList("app_ad_click {quantity=1}", "app_ad_click {quantity=1}"), analyticsEvents());
    }
}
