/*
 * Stand-in for the Mobile Ads SDK's native app install ad, built from its assets: b() headline,
 * c() images, d() body, e() icon, f() call to action, g() star rating, h() store, i() price,
 * j() video controller.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public class NativeAppInstallAd extends NativeAd {

    private final CharSequence headline;
    private final CharSequence body;
    private final CharSequence callToAction;
    private final List<NativeAd.Image> images;
    private final NativeAd.Image icon;
    private final CharSequence price;
    private final CharSequence store;
    private final Double starRating;
    private final VideoController videoController;

    public NativeAppInstallAd(CharSequence headline, CharSequence body, CharSequence callToAction,
                              List<NativeAd.Image> images, NativeAd.Image icon, CharSequence price,
                              CharSequence store, Double starRating, boolean hasVideo) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.images = images;
        this.icon = icon;
        this.price = price;
        this.store = store;
        this.starRating = starRating;
        this.videoController = new VideoController(hasVideo);
    }

    public CharSequence b() {
        return headline;
    }

    public List<NativeAd.Image> c() {
        return images;
    }

    public CharSequence d() {
        return body;
    }

    public NativeAd.Image e() {
        return icon;
    }

    public CharSequence f() {
        return callToAction;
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
