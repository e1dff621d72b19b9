/*
 * Stand-in for the Mobile Ads SDK's native ad base, built from the assets that every native ad has
 * (headline, images, body, call to action). It reports clicks on its bound views to
 * the ad listener of the loader that served it.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.VideoController;

import java.util.List;

public abstract class NativeAd {

    private final CharSequence headline;
    private final CharSequence body;
    private final CharSequence callToAction;
    private final List<NativeAd.Image> images;
    final VideoController videoController;
    private AdListener adListener;

    NativeAd(CharSequence headline, CharSequence body, CharSequence callToAction,
             List<NativeAd.Image> images, boolean hasVideo) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.images = images;
        this.videoController = new VideoController(hasVideo);
    }

    public CharSequence getHeadline() {
        return headline;
    }

    public List<NativeAd.Image> getImages() {
        return images;
    }

    public CharSequence getBody() {
        return body;
    }

    public CharSequence getCallToAction() {
        return callToAction;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    void performClick() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    /** An image asset. */
    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
