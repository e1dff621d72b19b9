/*
 * Fills the container with a standard AdView banner whose size and ad unit are fixed at creation,
 * and forwards ad clicks to the base class.
 */
package br.com.eldaro.massageador.util.ad.wrapper.banner;

import android.view.View;
import android.widget.LinearLayout;

import br.com.eldaro.massageador.util.ad.wrapper.AdViewWrapper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdBannerWrapper extends AdViewWrapper {

    private AdView adView;

    public AdBannerWrapper(AdViewWrapper.WrapperParams wrapperParams) {
        super(wrapperParams);
    }

    @Override
    protected View createView() {
        // adView is assigned here and reused by loadAd, so load must call createView first.
        adView = new AdView(getContext());
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        adView.setLayoutParams(layoutParams);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getAdUnitId());
        // Unlike the native wrapper, the listener is attached at creation, before any request is
        // sent; its onAdClicked override forwards to notifyClick.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                notifyClick();
            }
        });
        return adView;
    }

    @Override
    protected void loadAd(AdRequest adRequest) {
        // Only the request is passed; size and ad unit were already set in createView.
        adView.loadAd(adRequest);
    }
}
