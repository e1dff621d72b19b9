/*
 * Stand-in for the Mobile Ads SDK's native app install ad: besides the common assets, e() icon,
 * g() star rating, h() store, i() price and j() video controller.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public class NativeAppInstallAd extends NativeAd {

    private final NativeAd.Image icon;
    private final CharSequence price;
    private final CharSequence store;
    private final Double starRating;

    public NativeAppInstallAd(CharSequence headline, CharSequence body, CharSequence callToAction,
                              List<NativeAd.Image> images, NativeAd.Image icon, CharSequence price,
                              CharSequence store, Double starRating, boolean hasVideo) {
        super(headline, body, callToAction, images, hasVideo);
        this.icon = icon;
        this.price = price;
        this.store = store;
        this.starRating = starRating;
    }

    public NativeAd.Image e() {
        return icon;
    }

    public Double g() {
        return starRating;
    }

    public CharSequence h() {
        return store;
    }

    public CharSequence i() {
        return price;
    }

    public VideoController j() {
        return videoController;
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
