/*
 * Shows an ad for the home navigation placement in a FrameLayout, and loads one on demand when the
 * cache has none. After XML inflation, loadAndShowAd checks the placement, then either shows a
 * valid cached ad at once or starts a load; when the load succeeds, it reads the cache again and
 * shows the result. showAd renders by ad type, records whether a banner is shown and plays an
 * enter animation. loadingAds stops a second load while one is in flight, and a rendered native ad
 * is destroyed when the view detaches.
 */
package com.fast.connect.proxy.vpn.unlimited.audience.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.ads.AdView;
import com.fast.connect.proxy.vpn.unlimited.R;
import com.fast.connect.proxy.vpn.unlimited.audience.config.AdPlace;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.ads.AdManager;
import app.ads.callback.AdLoadListener;
import app.ads.platform.AdBase;
import app.ads.platform.BannerAd;
import app.ads.platform.FacebookNativeAd;
import app.ads.platform.FbBannerAd;
import app.ads.platform.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.orhanobut.logger.Logger;

public class SmallNativeBannerAdView extends FrameLayout {
    public UnifiedNativeAd nativeAd;
    public ViewGroup container;
    /**
     * True from the start of a load until its listener reports success or failure; while it is
     * set, loadAndShowAd returns at once.
     */
    public boolean loadingAds;
    /**
     * Wall-clock milliseconds of the last native ad shown; it stays 0 until one is shown and is
     * set only by recordShowTime.
     */
    public long lastShowTime = 0;
    /**
     * True when the last ad shown was a banner and false for a native ad; it is left unchanged
     * when showAd gets no recognised ad.
     */
    public boolean isBanner;

    public SmallNativeBannerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    private void setupViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.v_banner_small, this);
        container = (ViewGroup) view.findViewById(R.id.ad_container);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        Logger.d("onFinishInflate");
        loadAndShowAd();

    }

    public final void recordShowTime() {
        lastShowTime = System.currentTimeMillis();
    }

    /**
     * Public, so it can be called again after inflation; the loadingAds flag and the cache check
     * keep it from starting a load while one is pending or while a valid ad is cached.
     */
    public final void loadAndShowAd() {
        Logger.d("loadAndShowAd" + " loadingAds = " + loadingAds);
        AdPlace adPlace = AdManager.getInstance().getAdPlace(AdPlace.AD_PLACE_HOME_NAV);
        if (adPlace == null) {
            return;
        }
        //防止重复load get ad to show
        if (loadingAds) {
            return;
        }
        // Any exception thrown synchronously during lookup, load start or rendering is printed and
        // reported to Crashlytics, so it never escapes onFinishInflate.
        try {
            AdBase adBase = AdManager.getInstance().findCachedAd(adPlace);
            if (adBase != null && adBase.isValid()) {
                showAd(adBase);
            } else {
                // Set before loadAd is called, so a call made while the request is pending returns
                // early.
                loadingAds = true;
                AdManager.getInstance().loadAd(AdPlace.AD_PLACE_HOME_NAV, new AdLoadListener() {
                    @Override
                    public void onLoaded() {
                        loadingAds = false;
                        Logger.d("small load home nav success");
                        //check cacheAds again
                        AdBase adBase = AdManager.getInstance().findCachedAd(adPlace);
                        // The cache is not checked for null or validity here; a null result
                        // reaches showAd, which clears the container and returns without showing
                        // or animating anything.
                        showAd(adBase);
                    }

                    @Override
                    public void onFailed() {
                        loadingAds = false;
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Each recognised type sets isBanner and fills the container, and only those types reach
     * playEnterAnimation; null or any other type leaves the container empty and the view as it
     * was.
     */
    public final void showAd(AdBase adBase) {
        container.removeAllViews();
        if (adBase instanceof NativeAd) {
            isBanner = false;
            NativeAd nativeAd = (NativeAd) adBase;
            UnifiedNativeAd nativeAdView = nativeAd.nativeAd;
            LayoutInflater.from(getContext()).inflate(R.layout.v_native_ad_small, container);
            this.nativeAd = nativeAdView;
            NativeTemplateStyle styles = new NativeTemplateStyle();
            // findViewById on the frame finds the template that was just inflated into container.
            TemplateView templateView = findViewById(R.id.my_template);
            templateView.setStyles(styles);
            templateView.setNativeAd(nativeAdView);
            recordShowTime();
        } else if (adBase instanceof BannerAd) {
            isBanner = true;
            BannerAd bannerAd = (BannerAd) adBase;
            com.google.android.gms.ads.AdView adView = bannerAd.adView;
            if (adView != null) {
                container.addView(adView);
            }
        } else if (adBase instanceof FacebookNativeAd) {
            isBanner = false;
            FacebookNativeAd facebookNativeAd = (FacebookNativeAd) adBase;
            recordShowTime();
        } else if (adBase instanceof FbBannerAd) {
            isBanner = true;
            FbBannerAd bannerAd = (FbBannerAd) adBase;
            Logger.d("fb show banner");
            AdView adView = bannerAd.adView;
            if (adView != null) {
                container.addView(adView);
            }
        } else {
            return;
        }
        playEnterAnimation();

    }


    /**
     * Makes the view visible, then runs the R.anim.anim_from_slow animation each time an ad is
     * shown.
     */
    public void playEnterAnimation() {
        setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_from_slow);
        startAnimation(anim);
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
