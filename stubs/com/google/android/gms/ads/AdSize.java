/*
 * Stand-in for the Mobile Ads SDK's banner sizes; g is the smart banner (full width, automatic
 * height).
 */
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize g = new AdSize(-1, -2);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
