/*
 * Ad switch and request factory: AdController and SplashActivity both build their requests here,
 * and the enable flag is a constant true.
 */
package br.com.eldaro.massageador.util.ad;

import android.support.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;

public class AdConfig {

    public static boolean isAdEnabled() {
        return true;
    }

    @NonNull
    public static AdRequest createAdRequest() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // Registered test devices
        requestBuilder.addTestDevice("56F0D25835E4B4A3C8F805B428895C1F");
        requestBuilder.addTestDevice("3AA935143FF58BB0BCEC673B0C8B94CA");
        requestBuilder.addTestDevice("181EBDF26782E6BAB8565245AD04B75F");
        // A fresh builder is used on each call, so every request carries the same device strings
        // listed above.
        return requestBuilder.build();
    }
}
