/*
 * Stand-in for the Mobile Ads SDK's native ad options: it keeps what its builder was given.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {

    public static final int ORIENTATION_PORTRAIT = 1;
    public static final int ADCHOICES_BOTTOM_RIGHT = 2;

    /**
     * These options are only stored and nothing here reads them, unlike the SDK, which applies
     * them to the ads it requests.
     */
    private boolean requestMultipleImages;
    private int imageOrientation;
    private int adChoicesPlacement;
    private VideoOptions videoOptions;

    public static class Builder {
        private final NativeAdOptions options = new NativeAdOptions();

        public Builder setRequestMultipleImages(boolean requestMultipleImages) {
            options.requestMultipleImages = requestMultipleImages;
            return this;
        }

        public Builder setImageOrientation(int imageOrientation) {
            options.imageOrientation = imageOrientation;
            return this;
        }

        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            options.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        public Builder setVideoOptions(VideoOptions videoOptions) {
            options.videoOptions = videoOptions;
            return this;
        }

        public NativeAdOptions build() {
            return options;
        }
    }
}
