/*
 * Stand-in for the Mobile Ads SDK's native content ad: besides the common assets, its logo
 * and video controller.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public class NativeContentAd extends NativeAd {

    private final NativeAd.Image logo;

    public NativeContentAd(CharSequence headline, CharSequence body, CharSequence callToAction,
                           List<NativeAd.Image> images, NativeAd.Image logo, boolean hasVideo) {
        super(headline, body, callToAction, images, hasVideo);
        this.logo = logo;
    }

    public NativeAd.Image getLogo() {
        return logo;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
