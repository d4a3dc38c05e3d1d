/*
 * Tests AdManager's place lookup, its loading and caching one platform at a time, showing, config
 * caching through AdConfigLoader, the home banner and daily click counting. Each test drives this
 * through JSON cached in the store and through the main looper. Configs are written as JSON
 * strings by small builders, and load waits on the looper for the listener's answer.
 */
package com.fast.connect.proxy.vpn.unlimited;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.fast.connect.proxy.vpn.unlimited.activity.MainActivity;
import com.fast.connect.proxy.vpn.unlimited.audience.view.SmallNativeBannerAdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.ads.AdManager;
import app.ads.callback.AdLoadListener;
import app.ads.loader.AdConfigLoader;
import app.ads.platform.AdBase;
import app.ads.platform.InterstitialAd2;
import stubs.StubServer;

public class AdsTest extends AppTestBase {

    /**
     * For example, place("conn", 1, "") gives {"ad_place": "conn", "ad_enable": 1, "ad_list": []}.
     */
    public static String place(String name, int enabled, String platforms) {
        return "{\"ad_place\": \"" + name + "\", \"ad_enable\": " + enabled + ", \"ad_list\": [" + platforms + "]}";
    }

    /**
     * One ad_list entry; the caller joins several with commas.
     */
    public static String platform(String type, String platform, int enabled, String unitId) {
        return "{\"ad_type\": \"" + type + "\", \"ad_platform\": \"" + platform + "\", \"ad_enable\": " + enabled + ", \"ad_unit_id\": \"" + unitId + "\"}";
    }

    public static void cacheConfig(int enabled, String... places) {
        // The current time marks the config as fresh, so AdConfigLoader does not replace it during
        // the test.
        store().prefs.edit().putString("key_cache_config", "{\"ad_enable\": " + enabled + ", \"ad_place_list\": [" + String.join(",", places) + "]}")
                .putLong("key_cache_config_time", System.currentTimeMillis()).apply();
    }

    /** Loads a place and answers true when loaded, false when failed. */
    public static boolean load(String place) throws InterruptedException {
        // A one-slot array because the anonymous listener can't assign a local; null means no
        // answer yet.
        Boolean[] result = {null};
        AdManager.getInstance().loadAd(place, new AdLoadListener() {
            @Override
            public void onLoaded() {
                result[0] = true;
            }

            @Override
            public void onFailed() {
                result[0] = false;
            }
        });
        // Callbacks arrive through the main looper, which waitUntil turns.
        waitUntil(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void placeFoundOnlyWhenEnabledWithFirstPlatform() {
        String intAd = platform("int", "admob", 1, "unit");
        // Two conn places: the disabled one comes first, so a match must skip it. start is enabled
        // but has no platforms.
        cacheConfig(1, place("conn", 0, intAd), place("conn", 1, intAd), place("start", 1, ""), place("home_nav", 0, intAd));
        // The enabled duplicate is the one returned.
        assertEquals(1, AdManager.getInstance().getAdPlace("conn").getAdEnable());
        // An enabled place with an empty ad_list counts as not found.
        assertNull(AdManager.getInstance().getAdPlace("start"));
        assertNull(AdManager.getInstance().getAdPlace("home_nav"));
        // report_nav is absent from the config altogether.
        assertNull(AdManager.getInstance().getAdPlace("report_nav"));

        // Dropped so the next getInstance reads the rewritten config.
        AdManager.instance = null;
        cacheConfig(0, place("conn", 1, intAd));
        // A config-wide ad_enable of 0 hides even an enabled place.
        assertNull(AdManager.getInstance().getAdPlace("conn"));
    }

    @Test
    public void loadWalksPlatformsInOrderAndCachesTheLoadedAd() throws Exception {
        // Entry order: disabled fb, fb with an empty unit id, admob, and an fb entry that is never
        // reached.
        cacheConfig(1, place("conn", 1, platform("int", "fb", 0, "skipped") + "," + platform("int", "fb", 1, "")
                + "," + platform("int", "admob", 1, "admob-conn") + "," + platform("int", "fb", 1, "never-tried")));
        // Succeeds on the third entry, the admob one.
        assertTrue(load("conn"));

        // the disabled entry is skipped, the failing one tried once, the one after the loaded never
        assertEquals(1, logged.stream().filter("conn load fb int"::equals).count());
        assertTrue(logged.contains("conn load admob int"));
        // Only the loaded ad is cached, and it keeps its unit id.
        assertEquals(1, AdManager.getInstance().cachedAds.size());
        AdBase cached = AdManager.getInstance().cachedAds.get(0);
        assertTrue(cached instanceof InterstitialAd2);
        assertEquals("admob-conn", cached.adUnitId);

        // a valid cached ad is not loaded again
        logged.clear();
        // The cached ad answers at once, so no loader starts and the cache still holds one ad.
        assertTrue(load("conn"));
        assertFalse(logged.contains("start my ad loader..."));
        assertEquals(1, AdManager.getInstance().cachedAds.size());
    }

    @Test
    public void unknownPairOrAllFailedEndsInFailure() throws Exception {
        cacheConfig(1, place("vip_reward", 1, platform("reward", "admob", 1, "reward")),
                place("conn", 1, platform("int", "admob", 1, "") + "," + platform("int", "fb", 1, "")));
        // A reward entry on admob ends in failure, not a load.
        assertFalse(load("vip_reward"));
        // Both entries fail, so the listener gets onFailed only after fb was tried.
        assertFalse(load("conn"));
        assertTrue(logged.contains("conn load fb int"));
        // Failed loads leave nothing in the cache.
        assertTrue(AdManager.getInstance().cachedAds.isEmpty());
    }

    @Test
    public void showAdReleasesCallerWhenTheInterstitialCloses() throws Exception {
        cacheConfig(1, place("conn", 1, platform("int", "admob", 1, "admob-conn")));
        boolean[] released = {false};
        // With no cached ad, the caller is released before showAd returns.
        AdManager.getInstance().showAd("conn", () -> released[0] = true);
        assertTrue(released[0]);

        released[0] = false;
        assertTrue(load("conn"));
        // With an ad cached, showAd only opens it, and the release waits for the close.
        AdManager.getInstance().showAd("conn", () -> released[0] = true);
        assertFalse(released[0]);
        // The looper turns until the interstitial closes and releases the caller.
        waitUntil(() -> released[0]);
        assertTrue(logged.contains("Interstitial ad onAdOpened."));
        // The shown ad is taken out of the cache.
        assertTrue(AdManager.getInstance().cachedAds.isEmpty());
    }

    @Test
    public void configCacheServesUnderTwoHoursElseFetched() throws Exception {
        // Marks the cached copy with a different unit, so a refetch would show up in the
        // comparison.
        String old = SplashTest.adConfigFile().replace("admob-conn-int", "cached-unit");
        store().prefs.edit().putString("key_cache_config", old).putLong("key_cache_config_time", System.currentTimeMillis()).apply();
        // A config less than two hours old is served from the store.
        new AdConfigLoader().run();
        idle();
        assertEquals(old, store().prefs.getString("key_cache_config", ""));
        // The parsed config reached AdManager: entry 3 of its place list is conn.
        assertEquals("conn", AdManager.getInstance().adResponse.getAdPlaceList().get(3).getAdPlace());

        // 2 * 60 * 60 * 1000 = 7,200,000 ms; a config exactly that old counts as stale.
        long twoHoursAgo = System.currentTimeMillis() - 2 * 60 * 60 * 1000;
        store().prefs.edit().putLong("key_cache_config_time", twoHoursAgo).apply();
        new AdConfigLoader().run();
        idle();
        // The fetched file replaced the cache, and its time moved forward.
        assertEquals(SplashTest.adConfigFile(), store().prefs.getString("key_cache_config", ""));
        assertTrue(store().prefs.getLong("key_cache_config_time", 0) > twoHoursAgo);
    }

    @Test
    public void emptyOrBrokenAnswerKeepsOldConfig() throws Exception {
        String old = SplashTest.adConfigFile();
        // The answers tried are a config with no places, truncated JSON and an empty body.
        for (String answer : new String[] {"{\"ad_enable\": 1, \"ad_place_list\": []}", "{\"ad_enable\": 1, \"ad_place_list\": [", ""}) {
            // A time of 1 ms is far older than two hours, which forces a fetch every round.
            store().prefs.edit().putString("key_cache_config", old).putLong("key_cache_config_time", 1).apply();
            // Makes StubServer return this body to the config request.
            StubServer.adConfigBody = answer;
            new AdConfigLoader().run();
            idle();
            // A rejected answer leaves both the config and its time untouched.
            assertEquals(old, store().prefs.getString("key_cache_config", ""));
            assertEquals(1, store().prefs.getLong("key_cache_config_time", 0));
        }
    }

    @Test
    public void homeBannerShowsNativeAdAndReloadsItAfterThirtySeconds() throws Exception {
        store().prefs.edit().putString("key_cache_config", SplashTest.adConfigFile()).apply();
        // setup runs create, start and resume, which starts the banner load.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        SmallNativeBannerAdView banner = home.get().findViewById(R.id.banner_ad);
        waitUntil(() -> banner.getVisibility() == View.VISIBLE);
        assertNotNull(banner.findViewById(R.id.my_template));
        // The native template is shown, not a banner.
        assertFalse(banner.isBanner);

        // A resume within 30 seconds of the last show does not reload.
        home.pause().resume();
        assertFalse(banner.loadingAds);
        // Moving the last show 31 seconds back passes the 30-second limit, so the next resume
        // reloads.
        banner.lastShowTime = System.currentTimeMillis() - 31 * 1000;
        home.pause().resume();
        assertTrue(banner.loadingAds);
        waitUntil(() -> !banner.loadingAds);
        // The finished reload refreshed lastShowTime.
        assertTrue(System.currentTimeMillis() - banner.lastShowTime < 31 * 1000);
    }

    @Test
    public void homeBannerShowsFacebookBannerWhenNativeFails() throws Exception {
        // The native entry has an empty unit id and fails, so the fb banner entry is used.
        cacheConfig(1, place("home_nav", 1, platform("native", "admob", 1, "") + "," + platform("banner", "fb", 1, "fb-home-banner")));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        SmallNativeBannerAdView banner = home.findViewById(R.id.banner_ad);
        waitUntil(() -> banner.getVisibility() == View.VISIBLE);
        assertTrue(banner.isBanner);
        // The banner's AdView is the container's first child.
        assertTrue(((ViewGroup) banner.findViewById(R.id.ad_container)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void clicksAreCountedPerDay() {
        // An enabled config with no places, enough for clicks to be counted.
        cacheConfig(1);
        AdBase ad = new InterstitialAd2("conn", "unit");
        ad.recordClick();
        ad.recordClick();
        // Clicks within one day accumulate: two calls give 2.
        assertEquals(2, store().prefs.getInt("key_ads_click_count", 0));

        // 24 * 60 * 60 * 1000 = 86,400,000 ms puts the last click a full day back.
        long yesterday = System.currentTimeMillis() - 24 * 60 * 60 * 1000;
        store().prefs.edit().putLong("key_ads_last_click_time", yesterday).apply();
        ad.recordClick();
        // A new day resets the count, so this click counts as 1.
        assertEquals(1, store().prefs.getInt("key_ads_click_count", 0));
    }
}
