/*
 * Stand-in for the Mobile Ads SDK's banner view: a load shows the next creative of its ad unit as
 * text and reports it loaded, or reports no fill; a click on a shown ad reports it clicked.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        MobileAds.post(() -> {
            Object ad = MobileAds.next(adUnitId);
            if (ad == null) {
                adListener.onAdFailedToLoad(MobileAds.ERROR_CODE_NO_FILL);
                return;
            }
            TextView creative = new TextView(getContext());
            creative.setText(String.valueOf(ad));
            removeAllViews();
            addView(creative);
            setOnClickListener(view -> adListener.onAdClicked());
            adListener.onAdLoaded();
        });
    }
}
