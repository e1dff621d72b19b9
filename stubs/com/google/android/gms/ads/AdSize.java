/*
 * Stand-in for the Mobile Ads SDK's banner sizes; the smart banner has full width and automatic
 * height.
 */
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
