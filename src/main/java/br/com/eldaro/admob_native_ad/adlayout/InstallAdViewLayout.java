/*
 * Turns a loaded NativeAppInstallAd into its inflated view: bind looks up the asset views,
 * registers the text, icon, price, rating and store views, and fills each while tolerating absent
 * assets or views. It then shows either the video or up to four images and attaches the ad last.
 * The image container is registered only on the image path.
 */
package br.com.eldaro.admob_native_ad.adlayout;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import br.com.eldaro.admob_native_ad.AdSize;
import br.com.eldaro.admob_native_ad.R;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.List;

public class InstallAdViewLayout extends AdViewLayout<NativeAppInstallAd, NativeAppInstallAdView> {

    private TextView headlineView;
    private TextView bodyView;
    private Button callToActionView;
    private ImageView iconView;
    private TextView priceView;
    private RatingBar starRatingView;
    private TextView storeView;
    private LinearLayout imagesContainer;
    private MediaView mediaView;

    public InstallAdViewLayout(@NonNull final View viewContainer, @NonNull AdSize size) {
        super(viewContainer, size);
    }

    /**
     * findViews and bindViews must run first, since the setters and bindViews read the fields
     * findViews sets; setNativeAd follows once every asset view is registered and filled.
     */
    public void bind(@NonNull NativeAppInstallAd adData) {
        findViews(getAdView());
        bindViews(getAdView());

        setBody(adData.getBody());
        setHeadline(adData.getHeadline());
        setCallToAction(adData.getCallToAction());
        setPrice(adData.getPrice());
        setStore(adData.getStore());
        setStarRating(adData.getStarRating());
        setIcon(adData.getIcon());
        if(hasVideo(adData.getVideoController())){
            bindMediaView(adData.getVideoController(), getAdView());
        }else {
            bindImages(adData,getAdView());
        }
        getAdView().setNativeAd(adData);
    }

    private void findViews(NativeAppInstallAdView adView) {
        headlineView = (TextView) adView.findViewById(R.id.appinstall_headline);
        bodyView = (TextView) adView.findViewById(R.id.appinstall_body);
        callToActionView = (Button) adView.findViewById(R.id.appinstall_call_to_action);
        iconView = (ImageView) adView.findViewById(R.id.appinstall_app_icon);
        priceView = (TextView) adView.findViewById(R.id.appinstall_price);
        starRatingView = (RatingBar) adView.findViewById(R.id.appinstall_stars);
        storeView = (TextView) adView.findViewById(R.id.appinstall_store);
        mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
        // A field stays null when the chosen layout lacks its id; each setter and binder below
        // checks for that.
        imagesContainer = (LinearLayout) adView.findViewById(R.id.appinstall_images_container);
    }

    /**
     * Media and image views are not registered here; bindMediaView or bindImages registers
     * whichever one is used.
     */
    private void bindViews(NativeAppInstallAdView adView) {
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        adView.setIconView(iconView);
        adView.setPriceView(priceView);
        adView.setStarRatingView(starRatingView);
        adView.setStoreView(storeView);
    }

    /**
     * A null body still reaches setText and clears the text, unlike price and store, which hide
     * their views instead.
     */
    private void setBody(@Nullable CharSequence body) {
        if (bodyView != null) {
            bodyView.setText(body);
        }
    }

    private void setHeadline(@Nullable CharSequence headline) {
        if (headlineView != null) {
            headlineView.setText(headline);
        }
    }

    private void setCallToAction(@Nullable CharSequence callToAction) {
        if (callToActionView != null) {
            callToActionView.setText(callToAction);
        }
    }

    private void setPrice(@Nullable CharSequence price) {
        if (priceView != null) {
            // A missing price uses INVISIBLE, so its slot keeps its space and neighbouring views
            // do not move.
            if (price == null) {
                priceView.setVisibility(View.INVISIBLE);
            } else {
                priceView.setVisibility(View.VISIBLE);
                priceView.setText(price);
            }
        }
    }

    private void setStore(@Nullable CharSequence store) {
        if (storeView != null) {
            // Store follows the same rule as price.
            if (store == null) {
                storeView.setVisibility(View.INVISIBLE);
            } else {
                storeView.setVisibility(View.VISIBLE);
                storeView.setText(store);
            }
        }
    }

    private void setIcon(@Nullable NativeAd.Image image) {
        if (iconView != null) {
            if (image != null) {
                iconView.setImageDrawable(image.getDrawable());
                iconView.setVisibility(View.VISIBLE);
            } else {
                // A missing icon uses GONE instead, collapsing its space.
                iconView.setVisibility(View.GONE);
            }
        }
    }

    private void setStarRating(@Nullable Double rating) {
        if (starRatingView != null) {
            if (rating == null) {
                starRatingView.setVisibility(View.INVISIBLE);
            } else {
                // RatingBar takes a float, so the Double is narrowed; a null rating keeps the
                // bar's space but hides it.
                starRatingView.setRating(rating.floatValue());
                starRatingView.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean hasVideo(@NonNull VideoController videoController) {
        return videoController.hasVideoContent();
    }

    private void bindMediaView(@NonNull VideoController videoController, @NonNull NativeAppInstallAdView adView) {
        // The video path needs both video content and a media view in the layout; the image
        // container, if present, is hidden so the video takes its place.
        if(videoController.hasVideoContent() && mediaView!= null){
            adView.setMediaView(mediaView);
            if(imagesContainer!=null) {
                imagesContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs when the ad has no video: the media view is hidden and the container, registered as the
     * image view, gets up to four images.
     */
    private void bindImages(NativeAppInstallAd adData, NativeAppInstallAdView adView) {
        if(mediaView != null){
            mediaView.setVisibility(View.GONE);
        }
        if (imagesContainer != null) {
            adView.setImageView(imagesContainer);
            List<NativeAd.Image> images = adData.getImages();
            // A null or empty image list leaves the container as inflated, whereas the content
            // layout hides it.
            if (images != null && !images.isEmpty()) {
                // Drops any children the inflated layout already had.
                imagesContainer.removeAllViews();
                // The weight sum is the image count capped at 4: 5 images give sum 4 and four
                // equal-width views, while 3 give thirds.
                if (images.size() > 4) {
                    imagesContainer.setWeightSum(4);
                } else {
                    imagesContainer.setWeightSum(images.size());
                }
                for (int i = 0; i < images.size() && i < 4; i++) {
                    NativeAd.Image image = images.get(i);
                    ImageView imageView = createImageView(image.getDrawable());
                    imagesContainer.addView(imageView);
                }
            }
        }
    }

    /**
     * AUTO reaches the default small layout only when unresolved; NativeAdvancedAdView.getSize
     * passes a concrete size.
     */
    @Override protected int getLayoutId(AdSize size) {
        int layoutId;
        switch (size) {
            case SMALL:
                layoutId = R.layout.ad_app_install_small;
                break;
            case MEDIUM:
                layoutId = R.layout.ad_app_install_medium;
                break;
            case LARGE:
                layoutId = R.layout.ad_app_install_large;
                break;
            default:
                layoutId = R.layout.ad_app_install_small;
                break;
        }
        return layoutId;
    }
}
