/*
 * Ad layout sizes; fromViewHeight resolves AUTO from a pixel height.
 */
package br.com.eldaro.admob_native_ad;

import android.content.Context;
import android.support.annotation.NonNull;

public enum AdSize {
    SMALL,
    MEDIUM,
    LARGE,
    /**
     * Picks one of the other sizes from the view's layout height.
     */
    AUTO;

    public static AdSize fromViewHeight(@NonNull Context context, int height) {
        int heightSmall = (int) ViewUtil.dpToPx(context, 110);
        int heightMediumMin = (int) ViewUtil.dpToPx(context, 110);
        int heightMediumMax = (int) ViewUtil.dpToPx(context, 165);
        // The height is compared with dpToPx of 110 and 165: up to the first gives SMALL, up to
        // the second MEDIUM, above it LARGE; negative values such as MATCH_PARENT give SMALL.
        return height <= heightSmall ? SMALL : height >= heightMediumMin &&
                height <= heightMediumMax ? MEDIUM : LARGE;
    }
}
