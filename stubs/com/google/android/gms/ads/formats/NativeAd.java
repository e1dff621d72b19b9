/*
 * Stand-in for the Mobile Ads SDK's native ad base: it reports clicks on its bound views to the
 * ad listener of the loader that served it.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;

public abstract class NativeAd {

    private AdListener adListener;

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    void performClick() {
        if (adListener != null) {
            adListener.c();
        }
    }

    /** An image asset; a() is its drawable. */
    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable a() {
            return drawable;
        }
    }
}
