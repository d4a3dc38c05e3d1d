/*
 * Keeps the ad configuration and one shared cache of loaded ads, and decides for each ad place
 * whether to reuse a cached ad or start a new load. getAdPlace resolves a key against the
 * configuration, which is fetched once from AppUtils and then kept. loadAd answers from the cache
 * when any of the place's unit ids has a valid cached ad, and otherwise hands the place's platform
 * list to an AdLoader. showAd takes a matching ad out of the cache and, when it shows, attaches
 * the caller's listener for the ad's own listener to fire later. Ads enter the cache only through
 * addCachedAd.
 */
package app.ads;

import android.os.Handler;
import android.text.TextUtils;

import com.fast.connect.proxy.vpn.unlimited.audience.config.AdPlace;
import com.fast.connect.proxy.vpn.unlimited.audience.config.AdPlatform;
import com.fast.connect.proxy.vpn.unlimited.audience.config.AdResponse;

import app.ads.callback.AdLoadListener;
import app.ads.callback.AdLoadedListener;
import app.ads.loader.AdLoader;
import app.ads.platform.AdBase;
import app.common.AppUtils;
import app.text.StringUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    /**
     * Filled by getInstance on its first call and reused after that.
     */
    public static AdManager instance;

    /**
     * Null until getAdConfig first gets a non-null value; after that it is never fetched again.
     */
    public AdResponse adResponse;
    /**
     * Ads loaded ahead of time and waiting to be shown. Duplicates are allowed; findCachedAd
     * removes one entry per hit.
     */
    public List<AdBase> cachedAds;
    public Handler handler;

    /**
     * The second null check inside the class lock stops a thread that passed the first check from
     * building a second instance after another thread already built one.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public AdManager() {
        this.cachedAds = new ArrayList<>();
        // new Handler() binds to the Looper of the calling thread, so the first getInstance call
        // must come from a thread that has one.
        this.handler = new Handler();
    }

    /**
     * 获取广告配置
     */
    public AdResponse getAdConfig() {
        if (adResponse == null) {
            // If AppUtils returns null, the field stays null and the next call asks again.
            adResponse = AppUtils.getAdResponse();
        }

        return adResponse;
    }

    /**
     * @param adPlace ad place 不存在或禁用返回null
     */
    public AdPlace getAdPlace(String adPlace) {
        // Returns null when there is no config, the global switch is 0, or the list is null or
        // empty. Otherwise it returns the first entry whose key matches, whose switch is exactly 1
        // and which has a first platform. Example: entries [home/disabled, home/enabled] return
        // the second.
        if (getAdConfig() == null) {
            Logger.d("ad config is null");
            return null;
        } else if (getAdConfig().getAdEnable() == 0) {
            Logger.d(StringUtils.concatStrings("ad disable ", adPlace));
            return null;
        } else if (getAdConfig().getAdPlaceList() == null || getAdConfig().getAdPlaceList().isEmpty()) {
            Logger.d(StringUtils.concatStrings("ad place lis is empty ", adPlace));
            return null;
        } else {
            for (AdPlace ad : getAdConfig().getAdPlaceList()) {
                // TextUtils.equals treats two nulls as equal, so a null key matches an entry whose
                // place is null.
                if (TextUtils.equals(adPlace, ad.getAdPlace())
                    && ad.getAdEnable() == 1
                    && ad.getFirstAdPlatform() != null) {
                    return ad;
                }
            }
            Logger.d(StringUtils.concatStrings(adPlace, " not exist or disable"));
            return null;
        }
    }

    /**
     * 从缓存里查询广告
     */
    public AdBase findCachedAd(AdPlace adPlace) {
        // Platforms are tried in config order, so the first platform with a valid cached ad wins,
        // whatever the cache order. Ads that are expired or have other unit ids stay in the cache.
        // adPlace must not be null.
        AdBase cachedAd = null;
        if (cachedAds != null && !cachedAds.isEmpty()) {
            // 广告位配置
            List<AdPlatform> platformList = adPlace.getAdList();
            // 广告配置不为空
            if (platformList != null && !platformList.isEmpty()) {
                for (AdPlatform platform : platformList) {
                    String adUnitId = platform.getAdUnitId();
                    // 缓存
                    if (cachedAds != null && !cachedAds.isEmpty()) {
                        for (AdBase ad : cachedAds) {
                            // 必须有效
                            if (TextUtils.equals(ad.adUnitId, adUnitId) && ad.isValid()) {
                                // 移除缓存
                                cachedAds.remove(ad);
                                cachedAd = ad;
                                // 找一个就可以了
                                break;
                            }
                        }
                    }
                    // 找到了就退出
                    if (cachedAd != null) {
                        break;
                    }
                }
            }
        }
        return cachedAd;
    }

    /**
     * 加载广告，已经加载过的广告不重复加载
     * 失败的，超时的重新加载
     */
    public void loadAd(String adPlaceKey, AdLoadListener adLoadListener) {
        // 获取对应的广告位
        AdPlace adPlace = getAdPlace(adPlaceKey);
        // An unknown or disabled place reports onFailed at once and starts no load.
        if (adPlace == null) {
            if (adLoadListener != null) {
                adLoadListener.onFailed();
            }
            return;
        }

        // 缓存无效
        boolean invalid = true;
        // 广告列表
        List<AdPlatform> adList = adPlace.getAdList();
        // invalid stays true unless some platform has a valid cached ad. Example: platforms [A,
        // B], cache holds an expired A and a fresh B, so B clears the flag and no load starts.
        if (adList != null && !adPlace.getAdList().isEmpty()) {
            for (AdPlatform adPlatform : adPlace.getAdList()) {
                String adUnitId = adPlatform.getAdUnitId();
                // 判断缓存
                boolean cacheExists = false;
                if (cachedAds != null && !cachedAds.isEmpty()) {
                    for (AdBase ad : cachedAds) {
                        // 广告单元存在且有效
                        if (TextUtils.equals(ad.adUnitId, adUnitId) && ad.isValid()) {
                            cacheExists = true;
                            break;
                        }
                    }
                }
                if (cacheExists) {
                    invalid = false;
                    break;
                }
            }
        }

        if (invalid) {
            // load不会移除缓存。showAd显示后才会移除
            Logger.d(StringUtils.concatThreeStrings("adPlaceId = ", adPlaceKey, " load new ad..."));
            // The loader's platform list is cleared and refilled from the place before loadNext.
            // With no platforms the loader is released without loading.
            AdLoader loader = new AdLoader(adPlace, adLoadListener);
            Logger.d("start my ad loader...");
            List<AdPlatform> platforms = loader.adPlace.getAdList();
            if (platforms != null && !platforms.isEmpty()) {
                loader.platforms.clear();
                loader.platforms.addAll(platforms);
                loader.loadNext();
            } else {
                loader.release();
            }
        } else {
            Logger.d("adPlaceId = " + adPlaceKey + " cache valid = " + !invalid);
            // A valid cache answers the listener synchronously, before loadAd returns.
            if (adLoadListener != null) {
                adLoadListener.onLoaded();
            }
        }
    }

    /**
     * 展示广告，并移除缓存广告
     */
    public void showAd(String adPlaceId, AdLoadedListener loadedListener) {
        // 获取广告位
        AdPlace adPlace = getInstance().getAdPlace(adPlaceId);
        // With no usable place, onLoaded still fires so the caller can carry on.
        if (adPlace == null) {
            if (loadedListener != null) {
                loadedListener.onLoaded();
            }
            return;
        }

        // The ad is taken out of the cache here, so it is gone even if canShow then returns false.
        AdBase adBase = findCachedAd(adPlace);
        // 缓存有效
        if (adBase != null && adBase.isValid() && adBase.canShow()) {
            // canShow has already displayed the ad by the time the callback is attached. The
            // interstitial listeners call callback.onLoaded when the ad closes. Ads whose canShow
            // returns false fall to the branch below and notify at once.
            adBase.callback = loadedListener;
        } else if (loadedListener != null) {
            loadedListener.onLoaded();
        }
    }

    /**
     * A null ad is ignored. Nothing checks for an ad that is already cached.
     */
    public void addCachedAd(AdBase ad) {
        if (ad != null) {
            cachedAds.add(ad);
        }
    }
}
