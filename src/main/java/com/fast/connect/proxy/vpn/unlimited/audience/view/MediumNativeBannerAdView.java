/*
 * Shows an ad that is already cached for the report navigation placement inside a FrameLayout, and
 * never loads one itself. The constructor inflates the shared small-banner frame and keeps its ad
 * container. Once XML inflation finishes, showAd looks up the placement, asks AdManager for a
 * cached ad and fills the container according to the ad's concrete type. A unified native ad
 * rendered into the template is kept in nativeAd, so onDetachedFromWindow can destroy it.
 */
package com.fast.connect.proxy.vpn.unlimited.audience.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.ads.AdView;
import com.fast.connect.proxy.vpn.unlimited.R;
import com.fast.connect.proxy.vpn.unlimited.audience.config.AdPlace;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;

import app.ads.AdManager;
import app.ads.platform.AdBase;
import app.ads.platform.BannerAd;
import app.ads.platform.FacebookNativeAd;
import app.ads.platform.FbBannerAd;
import app.ads.platform.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.orhanobut.logger.Logger;

public class MediumNativeBannerAdView  extends FrameLayout {
    public UnifiedNativeAd nativeAd;
    public ViewGroup container;


    /**
     * This two-argument form is the only constructor declared, and it is the one the layout
     * inflater calls; the frame is inflated here so container is set before onFinishInflate runs
     * showAd.
     */
    public MediumNativeBannerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }



    /**
     * Runs once, after the view and its XML children are inflated; showAd is private and is called
     * only from here, so an ad cached later is not picked up by this instance.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        Logger.d("onFinishInflate");

        showAd();

    }



    private void setupViews(Context context) {
        // Inflating with this as root attaches the layout to the frame and returns the frame
        // itself, so findViewById searches the newly added children.
        View view = LayoutInflater.from(context).inflate(R.layout.v_banner_small, this);
        container = (ViewGroup) view.findViewById(R.id.ad_container);
    }

    private void showAd() {
        Logger.d("showAd");
        // A null placement, or a missing or invalid cached ad, leaves the view untouched, with
        // whatever visibility the layout gave it.
        AdPlace adPlace = AdManager.getInstance().getAdPlace(AdPlace.AD_PLACE_REPORT_NAV);
        if (adPlace != null) {
            AdBase adBase = AdManager.getInstance().findCachedAd(adPlace);
            if (adBase != null && adBase.isValid()) {
                // Cleared before anything is added, so a repeat call does not stack a second ad on
                // top of the first.
                container.removeAllViews();
                // The branches test the ad's concrete class and each one makes the view visible
                // first; any other type leaves the container empty and the visibility unchanged.
                if (adBase instanceof NativeAd) {
                    setVisibility(View.VISIBLE);
                    NativeAd nativeAd = (NativeAd) adBase;
                    UnifiedNativeAd nativeAdView = nativeAd.nativeAd;
                    LayoutInflater.from(getContext()).inflate(R.layout.v_native_ad_medium, container);
                    // Kept in the field so onDetachedFromWindow can destroy it when the view
                    // leaves the window.
                    this.nativeAd = nativeAdView;
                    NativeTemplateStyle styles = new NativeTemplateStyle();
                    // Looked up from this frame, which finds the template inside the medium native
                    // layout just inflated into container.
                    TemplateView templateView = findViewById(R.id.my_template);
                    templateView.setStyles(styles);
                    templateView.setNativeAd(nativeAdView);
                    recordShowTime();
                } else if (adBase instanceof BannerAd) {
                    setVisibility(View.VISIBLE);
                    BannerAd bannerAd = (BannerAd) adBase;
                    com.google.android.gms.ads.AdView adView = bannerAd.adView;
                    // A banner with a null adView still makes the view visible, with an empty
                    // container.
                    if (adView != null) {
                        container.addView(adView);
                    }
                } else if (adBase instanceof FacebookNativeAd) {
                    setVisibility(View.VISIBLE);
                    FacebookNativeAd facebookNativeAd = (FacebookNativeAd) adBase;
                    recordShowTime();
                } else if (adBase instanceof FbBannerAd) {
                    setVisibility(View.VISIBLE);
                    FbBannerAd bannerAd = (FbBannerAd) adBase;
                    Logger.d("fb show banner");
                    AdView adView = bannerAd.adView;
                    if (adView != null) {
                        container.addView(adView);
                    }
                }
            }
        }
    }

    public final void recordShowTime() {
        System.currentTimeMillis();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.d("onAttachedToWindow");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.d("onDetachedFromWindow");
        // An exception from destroy() is only printed, so it never escapes the detach callback.
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
