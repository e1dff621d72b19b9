/*
 * Stand-in for the Mobile Ads SDK's ad listener: a() loaded, b() closed, c() clicked.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
