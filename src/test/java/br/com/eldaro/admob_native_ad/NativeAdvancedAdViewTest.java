/*
 * Checks NativeAdvancedAdView under Robolectric at xhdpi by queuing ads for one unit id with
 * MobileAds.serve and loading them through loaded(). The tests cover the layout and
 * image-container height bound for each size, and how content and app-install assets are shown or
 * hidden. They also cover automatic sizing from the view height, timed refresh while the view is
 * attached, and the XML attributes read on inflation. Heights are asserted in pixels, so each dp
 * value appears doubled.
 */
package br.com.eldaro.admob_native_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** At xhdpi one dp is two pixels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class NativeAdvancedAdViewTest {

    /**
     * Every view and every served ad in these tests share this unit id, so each load takes the
     * next ad queued under it.
     */
    private static final String UNIT = "native-unit";

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The served-ad store is static, so clearing it keeps ads queued by one test from being
        // loaded in the next.
        MobileAds.SERVER.clear();
    }

    private NativeAdvancedAdView loaded(NativeAdvancedAdView view, Object... served) {
        for (Object ad : served) {
            MobileAds.serve(UNIT, ad);
        }
        view.loadAdRequest(new AdRequest.Builder().build());
        // Idling the main looper runs the work the load posted, so the ad is already bound into
        // the view when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private NativeAdvancedAdView view(AdSize size) {
        NativeAdvancedAdView view = new NativeAdvancedAdView(context);
        view.setAdmobAdUnitId(UNIT);
        view.setSize(size);
        return view;
    }

    private static List<NativeAd.Image> images(int count) {
        NativeAd.Image[] images = new NativeAd.Image[count];
        for (int i = 0; i < count; i++) {
            // Each image gets its own drawable, so assertSame can tell by identity which image
            // ended up in which view.
            images[i] = new NativeAd.Image(new ColorDrawable(Color.rgb(40 * i, 0, 0)));
        }
        return Arrays.asList(images);
    }

    private static NativeContentAd contentAd(List<NativeAd.Image> images, NativeAd.Image logo, boolean video) {
        // Arguments are headline, body, call to action, images, logo and whether the ad has video.
        return new NativeContentAd("Headline", "Body", "Open", images, logo, video);
    }

    private static String text(View ad, int id) {
        return ((TextView) ad.findViewById(id)).getText().toString();
    }

    private static int visibility(View ad, int id) {
        return ad.findViewById(id).getVisibility();
    }

    @Test
    public void contentAdIsBoundIntoTheLayoutOfTheViewSize() {
        // Expected container heights in dp for each size; at xhdpi, 40 dp is asserted as 80
        // pixels.
        int[] imagesHeightDp = {40, 80, 160};
        AdSize[] sizes = {AdSize.SMALL, AdSize.MEDIUM, AdSize.LARGE};
        for (int i = 0; i < sizes.length; i++) {
            List<NativeAd.Image> images = images(5);
            NativeAdvancedAdView view = loaded(view(sizes[i]), contentAd(images, null, false));

            assertEquals(View.VISIBLE, view.getVisibility());
            NativeContentAdView ad = (NativeContentAdView) view.getChildAt(0);
            assertEquals("Headline", text(ad, R.id.contentad_headline));
            assertEquals("Body", text(ad, R.id.contentad_body));
            assertEquals("Open", text(ad, R.id.contentad_call_to_action));
            LinearLayout container = (LinearLayout) ad.findViewById(R.id.content_images_container);
            assertEquals(imagesHeightDp[i] * 2, container.getLayoutParams().height);
            // Five images are served but only four fill the container, and its weight sum equals
            // that count.
            assertEquals(4, container.getChildCount());
            assertEquals(4f, container.getWeightSum(), 0f);
            assertSame(images.get(3).getDrawable(), ((ImageView) container.getChildAt(3)).getDrawable());
            // With no logo given, the logo view shows the first image instead.
            assertSame(images.get(0).getDrawable(), ((ImageView) ad.findViewById(R.id.contentad_logo)).getDrawable());
            // The content layout's media view carries the appinstall_media id; without video it
            // stays gone.
            assertEquals(View.GONE, visibility(ad, R.id.appinstall_media));
        }

        // Made in code with no size set, the view binds the small layout.
        NativeAdvancedAdView unsized = new NativeAdvancedAdView(context);
        unsized.setAdmobAdUnitId(UNIT);
        View ad = loaded(unsized, contentAd(images(1), null, false)).getChildAt(0);
        // 80 pixels is the small size's 40 dp.
        assertEquals(80, ad.findViewById(R.id.content_images_container).getLayoutParams().height);
    }

    @Test
    public void contentAdVideoGoesToTheMediaViewAndTheLogoFallsBack() {
        // A video ad shows the media view in place of the image row.
        View ad = loaded(view(AdSize.SMALL), contentAd(images(2), null, true)).getChildAt(0);
        assertEquals(View.VISIBLE, visibility(ad, R.id.appinstall_media));
        assertEquals(View.GONE, visibility(ad, R.id.content_images_container));

        NativeAd.Image logo = images(1).get(0);
        // An empty image list hides the container, and the logo that was given is used as is.
        ad = loaded(view(AdSize.SMALL), contentAd(Collections.emptyList(), logo, false)).getChildAt(0);
        assertSame(logo.getDrawable(), ((ImageView) ad.findViewById(R.id.contentad_logo)).getDrawable());
        assertEquals(View.GONE, visibility(ad, R.id.content_images_container));

        // With neither images nor a logo there is nothing to fall back to, so the logo view is
        // gone.
        ad = loaded(view(AdSize.SMALL), contentAd(null, null, false)).getChildAt(0);
        assertEquals(View.GONE, visibility(ad, R.id.contentad_logo));
    }

    @Test
    public void appInstallAdShowsItsAssetsAndHidesAbsentOnes() {
        NativeAd.Image icon = images(1).get(0);
        NativeAdvancedAdView view = loaded(view(AdSize.MEDIUM),
                new NativeAppInstallAd("App", "Body", "Install", images(2), icon, "$1.99", "Store", 4.5, false));
        NativeAppInstallAdView ad = (NativeAppInstallAdView) view.getChildAt(0);
        assertEquals("App", text(ad, R.id.appinstall_headline));
        assertEquals("Body", text(ad, R.id.appinstall_body));
        assertEquals("Install", text(ad, R.id.appinstall_call_to_action));
        assertEquals("$1.99", text(ad, R.id.appinstall_price));
        assertEquals(4.5f, ((RatingBar) ad.findViewById(R.id.appinstall_stars)).getRating(), 0f);
        assertSame(icon.getDrawable(), ((ImageView) ad.findViewById(R.id.appinstall_app_icon)).getDrawable());
        assertEquals("Store", text(ad, R.id.appinstall_store));
        assertEquals(View.VISIBLE, visibility(ad, R.id.appinstall_store));
        LinearLayout container = (LinearLayout) ad.findViewById(R.id.appinstall_images_container);
        // 160 pixels is 80 dp, the same medium height that content ads get.
        assertEquals(160, container.getLayoutParams().height);
        assertEquals(2, container.getChildCount());
        assertEquals(View.GONE, visibility(ad, R.id.appinstall_media));

        ad = (NativeAppInstallAdView) loaded(view(AdSize.LARGE),
                new NativeAppInstallAd("App", "Body", "Install", null, null, null, null, null, true)).getChildAt(0);
        // Missing price and rating are INVISIBLE and keep their space, while a missing icon is
        // GONE.
        assertEquals(View.INVISIBLE, visibility(ad, R.id.appinstall_price));
        assertEquals(View.INVISIBLE, visibility(ad, R.id.appinstall_stars));
        assertEquals(View.GONE, visibility(ad, R.id.appinstall_app_icon));
        // The large height is still set on the container even though, with video, the container is
        // hidden.
        assertEquals(320, ad.findViewById(R.id.appinstall_images_container).getLayoutParams().height);
        assertEquals(View.GONE, visibility(ad, R.id.appinstall_images_container));
        assertEquals(View.VISIBLE, visibility(ad, R.id.appinstall_media));
    }

    @Test
    public void autoSizeFollowsTheViewHeight() {
        // Boundaries: up to 220 gives SMALL, 221 to 330 gives MEDIUM, and above 330 gives LARGE.
        assertEquals(AdSize.SMALL, AdSize.fromViewHeight(context, 220));
        assertEquals(AdSize.MEDIUM, AdSize.fromViewHeight(context, 221));
        assertEquals(AdSize.MEDIUM, AdSize.fromViewHeight(context, 330));
        assertEquals(AdSize.LARGE, AdSize.fromViewHeight(context, 331));

        NativeAdvancedAdView view = view(AdSize.AUTO);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        // AUTO is resolved from the current layout height each time getSize is called: 400 is
        // above 330, so the result is LARGE.
        assertEquals(AdSize.LARGE, view.getSize());
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Without a fixed height, the size falls back to SMALL.
        assertEquals(AdSize.SMALL, view.getSize());
    }

    /** A view posts its refresh once it is attached to a window. */
    private NativeAdvancedAdView attached(NativeAdvancedAdView view) {
        // Builds a fully set-up activity, so setContentView attaches the view to a real window.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        return view;
    }

    @Test
    public void refreshOfThirtySecondsOrMoreLoadsAgainAfterThatTime() {
        NativeAdvancedAdView view = attached(view(AdSize.SMALL));
        view.setRefreshInterval(30);
        // This load shows the first served ad and leaves the second for the refresh.
        loaded(view, contentAd(null, null, false), new NativeContentAd("Next", "Body", "Open", null, null, false));
        // Drawing the shown ad loads nothing.
        view.draw(new Canvas());
        // After 29 of the 30 seconds the first ad is still shown; the last second triggers the
        // reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals("Headline", text(view, R.id.contentad_headline));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Next", text(view, R.id.contentad_headline));

        // Once the view leaves its window, the refresh stops.
        MobileAds.serve(UNIT, contentAd(null, null, false));
        ((ViewGroup) view.getParent()).removeView(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // The one ad served after removal is still queued, so no load ran during those five
        // minutes.
        assertEquals(1, MobileAds.SERVER.get(UNIT).size());

        MobileAds.SERVER.clear();
        view = attached(view(AdSize.SMALL));
        // An interval below 30 seconds turns refresh off: after five minutes the first ad is still
        // shown.
        view.setRefreshInterval(29);
        loaded(view, contentAd(null, null, false), new NativeContentAd("Next", "Body", "Open", null, null, false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals("Headline", text(view, R.id.contentad_headline));
    }

    @Test
    public void xmlAttributesAreReadWhenALayoutInflatesTheView() throws ClassNotFoundException {
        // Attribute values are given as strings, the way a layout file supplies them.
        AttributeSet attributes = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.admob_ad_unit_id, UNIT)
                .addAttribute(R.attr.admob_app_id, "app-id")
                .addAttribute(R.attr.size, "large")
                .addAttribute(R.attr.refresh_interval, "45")
                .addAttribute(R.attr.request_content_ads, "false")
                .build();
        NativeAdvancedAdView view = (NativeAdvancedAdView) LayoutInflater.from(context)
                .createView(context, NativeAdvancedAdView.class.getName(), null, attributes);
        assertEquals(UNIT, view.getAdmobAdUnitId());
        assertEquals("app-id", view.getAdmobAppId());
        assertEquals(AdSize.LARGE, view.getSize());
        assertEquals(45, view.getRefreshInterval());

        loaded(view, contentAd(null, null, false));
        // With content ads not requested, a served content ad leaves the whole view gone.
        assertEquals(View.GONE, view.getVisibility());
        loaded(view, new NativeAppInstallAd("App", "Body", "Install", null, null, null, null, null, false));
        assertEquals(View.VISIBLE, view.getVisibility());
        // The large size from XML applies: 320 pixels is 160 dp.
        assertEquals(320, view.findViewById(R.id.appinstall_images_container).getLayoutParams().height);
    }
}
