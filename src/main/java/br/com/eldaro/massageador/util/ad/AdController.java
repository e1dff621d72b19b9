/*
 * Decides whether and how to show the in-layout ad for an activity. loadAd looks up the activity's
 * ad container, and when one exists and the network is up it builds a wrapper and loads a request
 * from AdConfig into it; without a network it hides the container instead. createWrapper picks the
 * native advanced or the banner wrapper from a remote config flag, filling one WrapperParams with
 * the activity, app id, container and a click hook that logs to analytics.
 */
package br.com.eldaro.massageador.util.ad;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import br.com.eldaro.massageador.app.R;
import br.com.eldaro.massageador.repository.firebase.analytics.AppFirebaseAnalytics;
import br.com.eldaro.massageador.repository.firebase.remote_config.AppFirebaseRemoteConfig;
import br.com.eldaro.massageador.util.ad.wrapper.AdViewWrapper;
import br.com.eldaro.massageador.util.ad.wrapper.advanced.AdAdvancedWrapper;
import br.com.eldaro.massageador.util.ad.wrapper.banner.AdBannerWrapper;
import br.com.eldaro.util.NetworkUtil;

public class AdController {

    @NonNull
    private final AppFirebaseRemoteConfig remoteConfig;

    @NonNull
    private final AppFirebaseAnalytics analytics;

    @NonNull
    private final Activity activity;

    public AdController(@NonNull Activity activity,
                        @NonNull AppFirebaseRemoteConfig firebaseRemoteConfig,
                        @NonNull AppFirebaseAnalytics appFirebaseAnalytics) {
        this.remoteConfig = firebaseRemoteConfig;
        this.analytics = appFirebaseAnalytics;
        this.activity = activity;
    }

    public void loadAd() {
        // Layouts without adApplicationContainer get no ad and no visibility change; each
        // getAdContainer call repeats the findViewById lookup.
        if (getAdContainer() != null) {
            // isAdEnabled returns a constant true, so as written only the container and network
            // checks decide the outcome.
            if (AdConfig.isAdEnabled()) {
                if (NetworkUtil.isNetworkAvailable(activity)) {
                    createWrapper().load(AdConfig.createAdRequest());
                } else {
                    // Hiding keeps an empty slot from taking space when no ad can load; nothing
                    // here makes the container visible again.
                    getAdContainer().setVisibility(View.GONE);
                }
            }
        }
    }

    private AdViewWrapper createWrapper() {
        AdViewWrapper.WrapperParams params =
                new AdViewWrapper.WrapperParams()
                        .setActivity(activity)
                        .setAppId(getAppId())
                        .setContainer(getAdContainer())
                        .setClickListener(analytics::logAdClick);

        AdViewWrapper wrapper;

        if (remoteConfig.isAdvancedNativeAdsEnabled()) {
            // setAdUnitId mutates and returns params itself, now carrying the native ad unit id.
            // Only the native wrapper receives the remote config refresh rate.
            wrapper = new AdAdvancedWrapper(params.setAdUnitId(getNativeAdvancedAdId()), remoteConfig.getAdRefreshRate());
        } else {
            wrapper = new AdBannerWrapper(params.setAdUnitId(getBannerAdId()));
        }
        return wrapper;
    }

    private String getBannerAdId() {
        return activity.getString(R.string.app_ads_id_banner);
    }

    private String getNativeAdvancedAdId() {
        return activity.getString(R.string.app_ads_id_native_advanced);
    }

    private String getAppId() {
        return activity.getString(R.string.app_id);
    }

    private ViewGroup getAdContainer() {
        return (ViewGroup) activity.findViewById(R.id.adApplicationContainer);
    }

}
