/*
 * Stand-in for the Mobile Ads SDK's native ad options: it keeps what its builder was given.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {

    private boolean returnUrlsForImageAssets;
    private int imageOrientation;
    private int adChoicesPlacement;
    private VideoOptions videoOptions;

    public static class Builder {
        private final NativeAdOptions options = new NativeAdOptions();

        /** Sets whether image assets come as URLs instead of drawables. */
        public Builder b(boolean returnUrlsForImageAssets) {
            options.returnUrlsForImageAssets = returnUrlsForImageAssets;
            return this;
        }

        /** Sets the preferred image orientation. */
        public Builder a(int imageOrientation) {
            options.imageOrientation = imageOrientation;
            return this;
        }

        /** Sets the corner of the AdChoices icon. */
        public Builder b(int adChoicesPlacement) {
            options.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        public Builder setVideoOptions(VideoOptions videoOptions) {
            options.videoOptions = videoOptions;
            return this;
        }

        /** Builds the options. */
        public NativeAdOptions a() {
            return options;
        }
    }
}
