/*
 * Base for the ad layouts: construction inflates the layout a subclass picks for the size, and
 * subclasses fill that view and return it from getAdView.
 */
package br.com.eldaro.admob_native_ad.adlayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.eldaro.admob_native_ad.AdSize;
import br.com.eldaro.admob_native_ad.ViewUtil;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdView;

public abstract class AdViewLayout<C extends NativeAd, V extends NativeAdView> {

    @NonNull private final Context  context;
    private               V adView;

    /**
     * The container supplies only the context; it does not become the inflated view's parent.
     */
    AdViewLayout(@NonNull View viewContainer, @NonNull AdSize size) {
        this.context = viewContainer.getContext();
         inflateLayout(viewContainer, size);
    }

    private void inflateLayout(@NonNull View viewContainer, @NonNull AdSize size) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // getLayoutId runs from this base constructor, before subclass fields are initialised; the
        // null root leaves layout params to whoever adds the view.
        adView = (V) inflater.inflate(getLayoutId(size), null);
    }

    public V getAdView() {
        return adView;
    }

    ImageView createImageView(Drawable drawable) {
        ImageView image = new ImageView(context);
        // Zero width with weight 1 gives each image an equal share of the container's weight sum,
        // with side margins of dpToPx of 8.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                                                                     LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        int m = (int) ViewUtil.dpToPx(context, 8);
        lp.setMargins(m, 0, m, 0);
        image.setLayoutParams(lp);
        image.setImageDrawable(drawable);
        return image;
    }

    protected abstract int getLayoutId(AdSize size);
}
