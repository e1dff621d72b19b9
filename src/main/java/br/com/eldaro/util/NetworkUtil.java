/*
 * Reports whether the device's active network is connected, using ConnectivityManager.
 */
package br.com.eldaro.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;

public class NetworkUtil {

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkAvailable(@NonNull Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No default network gives null, which counts as unavailable; a network that is still
        // connecting also returns false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
