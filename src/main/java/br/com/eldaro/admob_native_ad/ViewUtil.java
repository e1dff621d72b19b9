package br.com.eldaro.admob_native_ad;

import android.content.Context;
import android.support.annotation.NonNull;

public class ViewUtil {

    /**
     * Converts dp to pixels by the display density.
     */
    public static float dpToPx(@NonNull Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
