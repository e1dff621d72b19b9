/*
 * Fills the container with a small native advanced ad view that refreshes itself at the rate given
 * by the caller, and reports ad clicks through the base class.
 */
package br.com.eldaro.massageador.util.ad.wrapper.advanced;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import br.com.eldaro.admob_native_ad.AdSize;
import br.com.eldaro.admob_native_ad.NativeAdvancedAdView;
import br.com.eldaro.massageador.util.ad.wrapper.AdViewWrapper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class AdAdvancedWrapper extends AdViewWrapper {

    private NativeAdvancedAdView adView;
    /**
     * Passed unchanged to setRefreshInterval; AdController supplies it from remote config.
     */
    private int refreshRate;

    public AdAdvancedWrapper(AdViewWrapper.WrapperParams wrapperParams, int refreshRate) {
        super(wrapperParams);
        this.refreshRate = refreshRate;
    }

    @Override
    protected View createView() {
        adView = new NativeAdvancedAdView(getContext());
        // Full width of the container, with height sized to the ad content.
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        adView.setLayoutParams(layoutParams);
        adView.setAdmobAppId(getAppId());
        adView.setAdmobAdUnitId(getAdUnitId());
        adView.setSize(AdSize.SMALL);
        adView.setRefreshInterval(refreshRate);
        return adView;
    }

    @Override
    protected void loadAd(AdRequest adRequest) {
        // The click listener is attached with the load call rather than at view creation; its
        // onAdClicked override forwards to notifyClick.
        adView.loadAdWithListener(adRequest, new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                notifyClick();
            }
        });
    }
}
