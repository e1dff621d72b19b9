/*
 * Runs the splash hand-off and the app's error logging under Robolectric with controlled RxJava
 * schedulers. A TestScheduler replaces the computation scheduler, so the splash's two-second wait
 * passes only when the test advances it. io and main-thread work run at once on the test thread,
 * and tearDown restores every scheduler and clears served ads. The tests check the hand-off to
 * MainActivity with and without a served interstitial, the analytics line for an interstitial
 * click, and where Rx errors, debug lines and uncaught crashes end up.
 */
package br.com.eldaro.massageador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.widget.ToggleButton;

import br.com.eldaro.massageador.ui.main.MainActivity;
import br.com.eldaro.massageador.ui.splash.SplashActivity;
import br.com.eldaro.massageador.util.log.CrashHandler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final TestScheduler timer = new TestScheduler();

    @Before
    public void setUp() {
        // Rx timed operators default to the computation scheduler, so handing out timer here lets
        // advanceTimeBy drive the splash's wait.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Trampoline runs each task immediately on the calling thread, so nothing waits on a
        // background pool.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Without reset, the replaced schedulers would stay in place for later tests in the same
        // JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        MobileAds.SERVER.clear();
    }

    private SplashActivity splashAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        timer.advanceTimeBy(2, TimeUnit.SECONDS);
        // Idling runs the main-looper work that the timer's emission triggered, such as starting
        // the next activity.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static boolean logged(int priority, String text) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.type == priority && log.msg.contains(text));
    }

    @Test
    public void splashHandsOnToMassagerScreenAfterTwoSeconds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationController);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // At one millisecond short of two seconds, nothing has been started yet.
        timer.advanceTimeBy(1999, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Nothing is served, so the interstitial fails to load and the splash moves on.
        timer.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.getSupportActionBar());
        assertEquals("Power", ((ToggleButton) main.findViewById(R.id.powerButton)).getText().toString());
    }

    @Test
    public void servedInterstitialIsShownAndItsClickAndCloseAreHandled() {
        // Serving an ad for the splash interstitial's unit id lets its load succeed.
        MobileAds.serve(RuntimeEnvironment.getApplication().getString(R.string.app_ads_id_intersticial_splash), "Splash ad");
        SplashActivity splash = splashAfterTwoSeconds();

        // Shown: the stand-in has no ad screen, so the close follows the show.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The private interstitial field and its listener are read by reflection so that the test
        // can fire a click by hand.
        Object interstitial = ReflectionHelpers.getField(splash, "interstitialAd");
        ((AdListener) ReflectionHelpers.getField(interstitial, "adListener")).onAdClicked();
        // The click is expected to reach the analytics log as one event with quantity 1.
        assertEquals("app_ad_interstitial_click {quantity=1}",
                ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
    }

    @Test
    public void unhandledErrorsReachTheLog() {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] handedOn = new Throwable[1];
        // A recording handler becomes the default so the test can see what is handed on; finally
        // puts the original back for other tests.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn[0] = throwable);
        try {
            // The Rx error goes to the log, not to the thread as a crash.
            RxJavaPlugins.onError(new IllegalStateException("lost rx error"));
            assertTrue(logged(Log.ERROR, "lost rx error"));
            assertNull(handedOn[0]);

            Timber.d("debug line");
            // After app start, debug-level lines must not reach the log.
            assertFalse(logged(Log.DEBUG, "debug line"));

            // init captures the recording handler as the previous one, so its own handler logs the
            // crash and then passes it on.
            CrashHandler.init(RuntimeEnvironment.getApplication(), false);
            RuntimeException crash = new RuntimeException("crash on start");
            // The new default handler is called directly, as the runtime would call it for an
            // uncaught exception on this thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, handedOn[0]);
            assertTrue(logged(Log.ERROR, "crash on start"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
