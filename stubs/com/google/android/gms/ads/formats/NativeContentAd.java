/*
 * Stand-in for the Mobile Ads SDK's native content ad, built from its assets: b() headline,
 * c() images, d() body, e() logo, f() call to action, h() video controller.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public class NativeContentAd extends NativeAd {

    private final CharSequence headline;
    private final CharSequence body;
    private final CharSequence callToAction;
    private final List<NativeAd.Image> images;
    private final NativeAd.Image logo;
    private final VideoController videoController;

    public NativeContentAd(CharSequence headline, CharSequence body, CharSequence callToAction,
                           List<NativeAd.Image> images, NativeAd.Image logo, boolean hasVideo) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.images = images;
        this.logo = logo;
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
        return logo;
    }

    public CharSequence f() {
        return callToAction;
    }

    public VideoController h() {
        return videoController;
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
