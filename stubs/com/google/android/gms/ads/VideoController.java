/*
 * Stand-in for the Mobile Ads SDK's video controller of a native ad: b() tells whether the ad has
 * video content.
 */
package com.google.android.gms.ads;

public class VideoController {

    private final boolean hasVideoContent;

    public VideoController(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }

    public boolean b() {
        return hasVideoContent;
    }
}
