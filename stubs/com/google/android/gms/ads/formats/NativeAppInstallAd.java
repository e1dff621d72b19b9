/*
 * Stand-in for the Mobile Ads SDK's native app install ad: besides the common assets, its icon,
 * star rating, store, price and video controller.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public class NativeAppInstallAd extends NativeAd {

    private final NativeAd.Image icon;
    private final CharSequence price;
    private final CharSequence store;
    private final Double starRating;

    /**
     * The SDK's app install ad is abstract and comes only from a loader; this class is public and
     * built directly from its assets.
     */
    public NativeAppInstallAd(CharSequence headline, CharSequence body, CharSequence callToAction,
                              List<NativeAd.Image> images, NativeAd.Image icon, CharSequence price,
                              CharSequence store, Double starRating, boolean hasVideo) {
        super(headline, body, callToAction, images, hasVideo);
        this.icon = icon;
        this.price = price;
        this.store = store;
        this.starRating = starRating;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public Double getStarRating() {
        return starRating;
    }

    public CharSequence getStore() {
        return store;
    }

    public CharSequence getPrice() {
        return price;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
