package br.com.eldaro.admob_native_ad;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import br.com.eldaro.admob_native_ad.adlayout.ContentAdViewLayout;
import br.com.eldaro.admob_native_ad.adlayout.InstallAdViewLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.concurrent.TimeUnit;

/**
 * Frame that loads one native ad, replaces any shown ad with it, and stays GONE until the first ad
 * arrives.
 */
public class NativeAdvancedAdView extends FrameLayout {


    private boolean requestAppInstallAds = true;
    private boolean requestContentAds = true;
    private String admobAdUnitId;
    private String admobAppId;

    /**
     * Seconds between reloads; -1 by default, and any value below 30 turns auto refresh off.
     */
    private int refreshInterval = -1;
    private AdSize size = AdSize.SMALL;

    private AdRequest adRequest;
    @Nullable
    private AdListener adListener;

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            loadAd();
        }
    };

    public NativeAdvancedAdView(Context context) {
        super(context);
        // Kept GONE so no empty frame shows before an ad loads.
        hide();
    }

    public NativeAdvancedAdView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeAdvancedAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read only by this constructor; the single-argument one keeps the field
        // defaults.
        readAttributes(context, attrs);
        hide();
    }

    private void hide() {
        setVisibility(GONE);
    }

    private void show() {
        setVisibility(VISIBLE);
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NativeAdvancedAdView);
        requestAppInstallAds = typedArray.getBoolean(R.styleable.NativeAdvancedAdView_request_app_install_ads, true);
        requestContentAds = typedArray.getBoolean(R.styleable.NativeAdvancedAdView_request_content_ads, true);
        admobAdUnitId = typedArray.getString(R.styleable.NativeAdvancedAdView_admob_ad_unit_id);
        admobAppId = typedArray.getString(R.styleable.NativeAdvancedAdView_admob_app_id);
        refreshInterval = typedArray.getInt(R.styleable.NativeAdvancedAdView_refresh_interval, -1);
        // XML values 1 to 4 map to SMALL, MEDIUM, LARGE, AUTO; a missing or unknown value falls
        // back to SMALL.
        int sizeInt = typedArray.getInteger(R.styleable.NativeAdvancedAdView_size, 1);
        switch (sizeInt) {
            case 1:
                size = AdSize.SMALL;
                break;
            case 2:
                size = AdSize.MEDIUM;
                break;
            case 3:
                size = AdSize.LARGE;
                break;
            case 4:
                size = AdSize.AUTO;
                break;
            default:
                size = AdSize.SMALL;
                break;
        }
        // TypedArray must be recycled once all values are read.
        typedArray.recycle();
    }

    public void loadAd() {
        // Reuses the last request and listener passed in; null until one of the overloads below
        // has been called.
        loadAdWithListener(adRequest, adListener);
    }

    public void loadAdRequest(AdRequest adRequest) {
        loadAdWithListener(adRequest, null);
    }

    public void loadAdWithListener(AdRequest adRequest, @Nullable AdListener adListener) {
        // Stored so the timed refresh and onDraw can reload with the same request and listener.
        this.adRequest = adRequest;
        this.adListener = adListener;
        MobileAds.initialize(getContext(), admobAppId);

        AdLoader.Builder builder = new AdLoader.Builder(getContext(), admobAdUnitId);

        // Each loaded ad clears the frame first, so only the latest ad is ever shown.
        if (requestAppInstallAds) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd content) {
                    removeAdViews();
                    InstallAdViewLayout adView = new InstallAdViewLayout(
                            NativeAdvancedAdView.this,
                            NativeAdvancedAdView.this.getSize());
                    adView.bind(content);
                    addView(adView.getAdView());
                    show();
                }
            });
        }

        if (requestContentAds) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd content) {
                    removeAdViews();
                    ContentAdViewLayout adView = new ContentAdViewLayout(NativeAdvancedAdView.this,
                                                                         NativeAdvancedAdView.this.getSize());
                    adView.bind(content);
                    addView(adView.getAdView());
                    show();
                }
            });
        }

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setRequestMultipleImages(true)
                .setImageOrientation(NativeAdOptions.ORIENTATION_PORTRAIT)
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT)
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);

        // A null listener leaves the builder without one.
        if (adListener != null) builder.withAdListener(adListener);

        AdLoader adLoader = builder.build();
        adLoader.loadAd(adRequest);

        // Each load schedules its own next load, so with a 30s interval the chain repeats every
        // 30000ms; an extra loadAd call replaces the pending load rather than starting a further
        // chain.
        if(refreshInterval >= 30){
            removeCallbacks(refresh);
            postDelayed(refresh, TimeUnit.SECONDS.toMillis(refreshInterval));
        }
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only an empty frame asks for an ad when drawn; once one shows, the refresh reloads it.
        if (getChildCount() == 0) loadAd();
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The refresh ends with the window, so it holds neither the view nor its context.
        removeCallbacks(refresh);
    }

    private void removeAdViews() {
        removeAllViews();
    }


    /**
     * Sets if should request app install ads, the default is true, to disable set to false
     */
    public void setRequestAppInstallAds(boolean requestAppInstallAds) {
        this.requestAppInstallAds = requestAppInstallAds;
    }

    /**
     * Sets if should request content ads, the default is true, to disable set to false
     */
    public void setRequestContentAds(boolean requestContentAds) {
        this.requestContentAds = requestContentAds;
    }

    /**
     * Get the actual AdmobAdUnitId to show ads
     *
     * @return Admob AdUnitId
     */
    public String getAdmobAdUnitId() {
        return admobAdUnitId;
    }

    /**
     * Set the AdmobAdUnitId to show ads
     *
     * @param admobAdUnitId AdUnitId used to show ads
     */
    public void setAdmobAdUnitId(String admobAdUnitId) {
        this.admobAdUnitId = admobAdUnitId;
    }

    /**
     * Get the Admob AppId to initialise the AdMob API
     *
     * @return Admob AppId
     */
    public String getAdmobAppId() {
        return admobAppId;
    }

    /**
     * Set the Admob AppId to initialise the AdMob API
     *
     * @param admobAppId AppId used to initialise the AdMob API
     */
    public void setAdmobAppId(String admobAppId) {
        this.admobAppId = admobAppId;
    }

    public AdSize getSize() {
        if (AdSize.AUTO.equals(size)) {
            // AUTO needs layout params set; a MATCH_PARENT or WRAP_CONTENT height is negative and
            // so maps to SMALL.
            return AdSize.fromViewHeight(getContext(), getLayoutParams().height);
        }
        return size;
    }

    /**
     * Set the creative size, one of {@link AdSize#SMALL}, {@link AdSize#MEDIUM},
     * {@link AdSize#LARGE} or {@link AdSize#AUTO}.
     */
    public void setSize(AdSize size) {
        this.size = size;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    /**
     * Set auto refresh interval
     * @param refreshInterval In seconds; values below 30 disable the refresh
     */
    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }
}
