/*
 * Base for in-layout ad views: it copies its settings out of a fluent WrapperParams builder, and
 * load adds the subclass's view to the container before asking the subclass to load the request
 * into it. Subclasses create and keep their ad view in createView and use it in loadAd, so that
 * order is required. Clicks reach the caller only through notifyClick, which subclasses call from
 * their ad listeners.
 */
package br.com.eldaro.massageador.util.ad.wrapper;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;

public abstract class AdViewWrapper {

    @NonNull
    private final Activity activity;
    @NonNull
    private final String appId;
    @NonNull
    private final String adUnitId;
    @Nullable
    private final ViewGroup container;
    @Nullable
    private final OnClickListener clickListener;

    /**
     * Values are copied at construction, so changing the params object afterwards does not affect
     * this wrapper.
     */
    public AdViewWrapper(WrapperParams wrapperParams) {
        this.activity = wrapperParams.activity;
        this.appId = wrapperParams.appId;
        this.adUnitId = wrapperParams.adUnitId;
        this.container = wrapperParams.container;
        this.clickListener = wrapperParams.clickListener;
    }

    public void load(AdRequest adRequest) {
        // A null container makes load a no-op: no view is created and no request is sent.
        if (container != null) {
            container.addView(createView());
            // Must follow createView, since subclasses assign their view field there and
            // dereference it in loadAd.
            loadAd(adRequest);
        }
    }

    public interface OnClickListener {
        void onClick();
    }

    protected abstract View createView();

    protected abstract void loadAd(AdRequest adRequest);

    protected void notifyClick() {
        if (clickListener != null) {
            clickListener.onClick();
        }
    }

    @NonNull
    protected Context getContext() {
        // Hands out the application context, so views built by subclasses are not tied to the
        // activity itself.
        return activity.getApplicationContext();
    }

    @NonNull
    protected String getAppId() {
        return appId;
    }

    @NonNull
    protected String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Each setter returns the same instance, so one params object can be reconfigured between
     * wrappers.
     */
    public static class WrapperParams {

        private Activity activity;
        private String appId;
        private String adUnitId;
        private ViewGroup container;
        /**
         * Optional; when unset, notifyClick does nothing.
         */
        @Nullable
        private OnClickListener clickListener;

        public WrapperParams setContainer(@NonNull ViewGroup viewContainer) {
            this.container = viewContainer;
            return this;
        }

        public WrapperParams setActivity(@NonNull Activity activity) {
            this.activity = activity;
            return this;
        }

        public WrapperParams setAppId(@NonNull String appId) {
            this.appId = appId;
            return this;
        }

        public WrapperParams setAdUnitId(@NonNull String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public WrapperParams setClickListener(@NonNull OnClickListener onClickListener) {
            this.clickListener = onClickListener;
            return this;
        }

    }
}
