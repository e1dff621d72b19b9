/*
 * Stand-in for the Mobile Ads SDK's video options: it keeps whether videos start muted.
 */
package com.google.android.gms.ads;

public class VideoOptions {

    private boolean startMuted;

    public static class Builder {
        private final VideoOptions options = new VideoOptions();

        public Builder setStartMuted(boolean startMuted) {
            options.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return options;
        }
    }
}
