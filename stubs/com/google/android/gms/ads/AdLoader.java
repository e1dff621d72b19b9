/*
 * Stand-in for the Mobile Ads SDK's native ad loader: a load takes the next ad of its unit and
 * hands it to the content or app install listener given for its kind, else reports no fill to the
 * ad listener. Clicks on an ad bound through setNativeAd reach that ad listener as onAdClicked().
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

public class AdLoader {

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest adRequest) {
        MobileAds.post(() -> {
            Object ad = MobileAds.next(builder.adUnitId);
            if (ad instanceof NativeContentAd && builder.contentAdListener != null) {
                ((NativeContentAd) ad).setAdListener(builder.adListener);
                builder.contentAdListener.onContentAdLoaded((NativeContentAd) ad);
            } else if (ad instanceof NativeAppInstallAd && builder.appInstallAdListener != null) {
                ((NativeAppInstallAd) ad).setAdListener(builder.adListener);
                builder.appInstallAdListener.onAppInstallAdLoaded((NativeAppInstallAd) ad);
            } else if (builder.adListener != null) {
                builder.adListener.onAdFailedToLoad(MobileAds.ERROR_CODE_NO_FILL);
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeContentAd.OnContentAdLoadedListener contentAdListener;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallAdListener;
        private NativeAdOptions nativeAdOptions;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentAdListener = listener;
            return this;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            appInstallAdListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            nativeAdOptions = options;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
