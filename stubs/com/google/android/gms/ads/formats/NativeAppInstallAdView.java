/*
 * Stand-in for the Mobile Ads SDK's view of a native app install ad, with its own asset views.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeAppInstallAdView extends NativeAdView {

    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconView(View view) {
        addAssetView(view);
    }

    public void setPriceView(View view) {
        addAssetView(view);
    }

    public void setStarRatingView(View view) {
        addAssetView(view);
    }

    public void setStoreView(View view) {
        addAssetView(view);
    }
}
