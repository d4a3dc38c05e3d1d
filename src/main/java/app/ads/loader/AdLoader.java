/*
 * Tries the ad entries of one ad place in order and stops at the first one that loads. The caller
 * fills platforms. loadNext takes the head entry, builds the matching wrapper and attaches a
 * per-kind callback: its onLoaded caches the ad in AdManager and notifies listener, and its
 * onFailed calls loadNext again. When the queue runs dry, release reports failure and destroys
 * every wrapper made so far. Each wrapper field holds only the latest attempt of its kind, and
 * polled entries are gone, so a loader serves a single pass.
 */
package app.ads.loader;

import android.text.TextUtils;

import com.fast.connect.proxy.vpn.unlimited.audience.config.AdPlace;
import com.fast.connect.proxy.vpn.unlimited.audience.config.AdPlatform;
import com.google.android.gms.ads.AdRequest;

import app.ads.callback.AdLoadListener;
import app.ads.platform.BannerAd;
import app.ads.platform.BannerAdListener;
import app.ads.platform.FbBannerAd;
import app.ads.platform.FbBannerListener;
import app.ads.platform.FbInterstitialListener;
import app.ads.platform.FacebookInterstitialAd;
import app.ads.platform.FacebookNativeAd;
import app.ads.platform.InterstitialAd2;
import app.ads.platform.InterstitialAdListener2;
import app.ads.platform.NativeAd;
import app.ads.platform.NativeAdListener;
import app.common.AppUtils;

import com.orhanobut.logger.Logger;

import java.util.LinkedList;

/**
 *
 *
 * 类描述： ad loader
 */
public class AdLoader {

    /**
     * The place whose name is passed to every wrapper and checked to choose the banner variant.
     */
    public AdPlace adPlace;

    public AdLoadListener listener;
    public FacebookInterstitialAd facebookInterstitial;
    public InterstitialAd2 admobInterstitial;
    public NativeAd admobNative;
    public FacebookNativeAd facebookNative;
    public BannerAd admobBanner;
    public FbBannerAd facebookBanner;

    /**
     * Entries still to try, consumed from the head by loadNext. An empty queue means every entry
     * has failed or been skipped.
     */
    public LinkedList<AdPlatform> platforms;

    public AdLoader(AdPlace adPlace, AdLoadListener listener) {

        platforms = new LinkedList<>();
        this.adPlace = adPlace;
        this.listener = listener;
    }

    /**
     * Static helpers used by the callback classes. notifyLoaded tolerates a null listener.
     */
    public static void notifyLoaded(AdLoader it) {
        if (it.listener != null) {
            it.listener.onLoaded();
        }
    }

    public static void loadNext(AdLoader it) {
        it.loadNext();
    }

    public final void loadNext() {
        // poll returns null on an empty queue instead of throwing, and that null is the
        // end-of-list signal below.
        final AdPlatform ad = platforms.poll();

        Logger.d("doLoad = " + ad);

        if (ad == null) {
            release();
            return;
        }

        // Disabled entries (adEnable 0) are skipped by recursing, so each skipped entry in a row
        // adds one stack frame.
        if (ad.getAdEnable() == 0) {
            loadNext();
            return;
        }

        if (TextUtils.equals(ad.getAdPlatform(), AdPlatform.PLATFORM_FB)
                && TextUtils.equals(ad.getAdType(), AdPlatform.TYPE_INT)) {

            Logger.d(adPlace.getAdPlace() + " load fb int");

            facebookInterstitial = new FacebookInterstitialAd(adPlace.getAdPlace(), ad.getAdUnitId());
            // The callback is attached before loadAd, so a result reported by the SDK listener
            // already has a callback to reach.
            facebookInterstitial.listener = new FacebookInterstitialCallback(this);
            if (facebookInterstitial.interstitialAd != null) {
                facebookInterstitial.interstitialAd.setAdListener(new FbInterstitialListener(facebookInterstitial));
                facebookInterstitial.interstitialAd.loadAd();
            }
        } else if (TextUtils.equals(ad.getAdPlatform(), AdPlatform.PLATFORM_ADMOB)
                && TextUtils.equals(ad.getAdType(), AdPlatform.TYPE_INT)) {

            Logger.d(adPlace.getAdPlace() + " load admob int");

            admobInterstitial = new InterstitialAd2(adPlace.getAdPlace(), ad.getAdUnitId());
            admobInterstitial.listener = new AdmobInterstitialCallback(this);
            admobInterstitial.interstitial.setAdListener(new InterstitialAdListener2(admobInterstitial));
            admobInterstitial.interstitial.loadAd(new AdRequest.Builder().build());
        } else if (TextUtils.equals(ad.getAdPlatform(), AdPlatform.PLATFORM_FB)
                && TextUtils.equals(ad.getAdType(), AdPlatform.TYPE_NATIVE)) {

            Logger.d(adPlace.getAdPlace() + " load fb native");

            // The wrapper holds no ad to request, so this entry fails and the next one is tried.
            facebookNative = new FacebookNativeAd(adPlace.getAdPlace(), ad.getAdUnitId());
            facebookNative.listener = new FacebookNativeCallback(this);
            facebookNative.notifyFailed();
        } else if (TextUtils.equals(ad.getAdPlatform(), AdPlatform.PLATFORM_ADMOB)
                && TextUtils.equals(ad.getAdType(), AdPlatform.TYPE_NATIVE)) {

            Logger.d(adPlace.getAdPlace() + " load admob native");

            admobNative = new NativeAd(adPlace.getAdPlace(), ad.getAdUnitId());
            admobNative.listener = new AdmobNativeCallback(this);
            // Copied to a final local so the lambda and the listener stay bound to this attempt
            // even if a later entry replaces admobNative.
            final NativeAd currentNative = admobNative;
            com.google.android.gms.ads.AdLoader adLoader =
                    new com.google.android.gms.ads.AdLoader.Builder(AppUtils.getApplication(), currentNative.adUnitId)
                            .forUnifiedNativeAd(unifiedNativeAd -> currentNative.onUnifiedNativeAdLoaded(unifiedNativeAd))
                            .withAdListener(new NativeAdListener(currentNative))
                            .build();
            // This request alone also registers a fixed test device id through the builder.
            adLoader.loadAd(new AdRequest.Builder()
                    .addTestDevice("3C068DD11888AA1B75208BDE8DE3789A")
                    .build());
        } else if (TextUtils.equals(ad.getAdPlatform(), AdPlatform.PLATFORM_FB)
                && TextUtils.equals(ad.getAdType(), AdPlatform.TYPE_BANNER)) {

            Logger.d(adPlace.getAdPlace() + " load fb banner");

            // Only the report-nav place passes true as the third FbBannerAd argument; every other
            // place passes false.
            if (TextUtils.equals(adPlace.getAdPlace(), AdPlace.AD_PLACE_REPORT_NAV)) {
                facebookBanner = new FbBannerAd(adPlace.getAdPlace(), ad.getAdUnitId(), true);
            } else {
                facebookBanner = new FbBannerAd(adPlace.getAdPlace(), ad.getAdUnitId(), false);
            }
            facebookBanner.listener = new FacebookBannerCallback(this);
            if (facebookBanner.adView != null) {
                facebookBanner.adView.setAdListener(new FbBannerListener(facebookBanner));
                facebookBanner.adView.loadAd();
            }
        } else if (TextUtils.equals(ad.getAdPlatform(), AdPlatform.PLATFORM_ADMOB)
                && TextUtils.equals(ad.getAdType(), AdPlatform.TYPE_BANNER)) {

            Logger.d(adPlace.getAdPlace() + " load admob banner");

            admobBanner = new BannerAd(adPlace.getAdPlace(), ad.getAdUnitId());
            admobBanner.listener = new AdmobBannerCallback(this);
            if (admobBanner.adView != null) {
                admobBanner.adView.setAdListener(new BannerAdListener(admobBanner));
                admobBanner.adView.loadAd(new AdRequest.Builder().build());
            }
        } else {
            // An unrecognised platform/type pair is skipped, as a disabled entry is.
            loadNext();
        }
    }

    /**
     * Called when the queue is exhausted. The listener hears onFailed first, then each wrapper
     * created during this pass is torn down. The AdMob interstitial gets no destroy call; its
     * reference is only cleared.
     */
    public final void release() {
        if (listener != null) {
            listener.onFailed();
        }

        if (admobInterstitial != null) {
            admobInterstitial.interstitial = null;
        }
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        if (facebookNative != null) {
            facebookNative.destroy();
        }
        if (admobNative != null && admobNative.nativeAd != null) {
            admobNative.nativeAd.destroy();
        }
        if (facebookBanner != null) {
            facebookBanner.destroy();
        }
        if (admobBanner != null) {
            admobBanner.destroy();
        }
    }
}
