/*
 * Turns a loaded NativeContentAd into its inflated view: bind looks up the asset views, registers
 * them with the NativeContentAdView, fills text, a logo and either video or up to four images,
 * then attaches the ad. NativeAdvancedAdView builds a new instance for every loaded ad and calls
 * bind once on it.
 */
package br.com.eldaro.admob_native_ad.adlayout;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.eldaro.admob_native_ad.AdSize;
import br.com.eldaro.admob_native_ad.R;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

public class ContentAdViewLayout extends AdViewLayout<NativeContentAd, NativeContentAdView> {

    private TextView headlineView;
    private TextView bodyView;
    private Button callToActionView;
    private LinearLayout imagesContainer;
    private ImageView logoView;
    private MediaView mediaView;

    public ContentAdViewLayout(@NonNull View viewContainer, @NonNull AdSize size) {
        super(viewContainer, size);
    }

    /**
     * The lookups must come first because every later step reads the fields they set; setNativeAd
     * runs last, once every asset view is registered and filled.
     */
    public void bind(@NonNull NativeContentAd adData) {
        findViews(getAdView());
        bindViews(getAdView());
        setHeadline(adData.getHeadline());
        setBody(adData.getBody());
        setCallToAction(adData.getCallToAction());
        bindLogo(adData);
        if(hasVideo(adData.getVideoController())){
            bindMediaView(adData.getVideoController(), getAdView());
        }else {
            bindImages(adData);
        }
        getAdView().setNativeAd(adData);
    }

    private void findViews(@NonNull NativeContentAdView adView) {
        headlineView = (TextView) adView.findViewById(R.id.contentad_headline);
        bodyView = (TextView) adView.findViewById(R.id.contentad_body);
        callToActionView = (Button) adView.findViewById(R.id.contentad_call_to_action);
        imagesContainer = (LinearLayout) adView.findViewById(R.id.content_images_container);
        logoView = (ImageView) adView.findViewById(R.id.contentad_logo);
        // A field stays null when the chosen layout lacks its id; only the logo, media and image
        // steps check for that.
        mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
    }

    /**
     * Registers every looked-up view with the ad view, including the image container and media
     * view, whether or not a video ends up shown.
     */
    private void bindViews(NativeContentAdView adView) {
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        adView.setImageView(imagesContainer);
        adView.setMediaView(mediaView);
    }


    /**
     * The layout must contain this view, as no null check guards it; the same holds for body and
     * call to action.
     */
    private void setHeadline(@NonNull CharSequence headline) {
        headlineView.setText(headline);
    }

    private void setBody(@NonNull CharSequence body) {
        bodyView.setText(body);
    }

    private void setCallToAction(@NonNull CharSequence callToAction) {
        callToActionView.setText(callToAction);
    }

    /**
     * The first ad image wins over the logo: an ad with three images shows images.get(0), one with
     * no images but a logo shows the logo, and one with neither hides the view.
     */
    private void bindLogo(@NonNull NativeContentAd contentAd) {
        if(logoView != null) {
            if (contentAd.getImages() != null && !contentAd.getImages().isEmpty()) {
                NativeAd.Image image = contentAd.getImages().get(0);
                logoView.setImageDrawable(image.getDrawable());
                logoView.setVisibility(View.VISIBLE);
            } else if (contentAd.getLogo() != null) {
                NativeAd.Image image = contentAd.getLogo();
                logoView.setImageDrawable(image.getDrawable());
                logoView.setVisibility(View.VISIBLE);
            } else {
                logoView.setVisibility(View.GONE);
            }
        }
    }
    private boolean hasVideo(VideoController videoController) {
        return videoController.hasVideoContent();
    }
    /**
     * With a media view and video present, the video takes the images' place and the container is
     * hidden.
     */
    private void bindMediaView(VideoController videoController, NativeContentAdView adView) {
        if(mediaView!= null && videoController.hasVideoContent()){
            adView.setMediaView(mediaView);
            imagesContainer.setVisibility(View.GONE);
        }
    }
    /**
     * Without video, the media view is hidden and the container holds up to four images.
     */
    private void bindImages(@NonNull NativeContentAd contentAd) {
        if(mediaView != null){
            mediaView.setVisibility(View.GONE);
        }
        if (imagesContainer != null) {
            List<NativeAd.Image> images = contentAd.getImages();
            if (images != null && !images.isEmpty()) {
                // Clears any children the inflated layout already had before the image views are
                // added.
                imagesContainer.removeAllViews();
                // The weight sum is the image count capped at 4, so 6 images give sum 4 and four
                // quarter-width views, while 2 images give two halves.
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
            }else{
                // A null or empty image list collapses the container.
                imagesContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * AUTO, which NativeAdvancedAdView.getSize resolves beforehand, would fall to the small layout
     * here.
     */
    @Override protected int getLayoutId(AdSize size) {
        int layoutId;
        switch (size) {
            case SMALL:
                layoutId = R.layout.ad_content_small;
                break;
            case MEDIUM:
                layoutId = R.layout.ad_content_medium;
                break;
            case LARGE:
                layoutId = R.layout.ad_content_large;
                break;
            default:
                layoutId = R.layout.ad_content_small;
                break;
        }
        return layoutId;
    }
}
