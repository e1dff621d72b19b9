/*
 * Shows the splash screen, waits two seconds on a timer, then builds and loads an interstitial ad
 * whose listener decides when to leave. Both the listener's onAdClosed callback and a load failure
 * start MainActivity and finish this activity, so within this class leaving the splash depends on
 * one of those ad events firing. The timer's Disposable is collected in a CompositeDisposable
 * created with the activity and handed back through it in onDestroy.
 */
package br.com.eldaro.massageador.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import br.com.eldaro.massageador.app.R;
import br.com.eldaro.massageador.repository.firebase.analytics.AppFirebaseAnalytics;
import br.com.eldaro.massageador.ui.base.BaseActivity;
import br.com.eldaro.massageador.ui.main.MainActivity;
import br.com.eldaro.massageador.util.ad.AdConfig;
import br.com.eldaro.massageador.util.schedulers.BaseSchedulerProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity {

    @Inject
    BaseSchedulerProvider schedulerProvider;

    @Inject
    AppFirebaseAnalytics analytics;

    /**
     * Stays null until the timer chain reaches loadInterstitialAd; the listener callbacks read it
     * only after it has been assigned there.
     */
    @Nullable
    private InterstitialAd interstitialAd;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Wait two seconds before loading the splash interstitial
        Disposable disposable =
                Completable.timer(2L, TimeUnit.SECONDS)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(this::loadInterstitialAd);
        // Collected here so onDestroy can reach it through the same container, even if the
        // activity goes away before the two seconds pass.
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs clear on the container that collected the timer chain's Disposable in onCreate.
        disposables.clear();
        // An ad still loading then reports to a listener that does nothing.
        if (interstitialAd != null) {
            interstitialAd.setAdListener(new AdListener() {});
        }
    }

    private void loadInterstitialAd() {
        // Built with the application context rather than the activity.
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getString(R.string.app_ads_id_intersticial_splash));
        interstitialAd.loadAd(AdConfig.createAdRequest());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Acts on the interstitial held in the field, which is always assigned before this
                // listener is created.
                interstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                // finish removes the splash from the back stack, so going back from MainActivity
                // does not return here.
                finish();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // The error code is not inspected; any load failure moves on to MainActivity the
                // same way onAdClosed does.
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                analytics.logAdInterstitialClick();
            }
        });
    }
}
