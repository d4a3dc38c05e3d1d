/*
 * Tests app start and the splash flow: the privacy pane on first launch, the loading of the ad
 * config and the server list, the start ad on later launches, and the single hand-off to
 * MainActivity. earlierLaunch seeds preferences as a previous run would, launch builds the splash,
 * and waitForMain and assertMainOpenedOnce check that it finishes and opens main exactly once.
 * Config variants are made by plain string replacement on the bundled JSON, so a pattern that does
 * not match leaves the config unchanged without any error.
 */
package com.fast.connect.proxy.vpn.unlimited;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;
import com.fast.connect.proxy.vpn.unlimited.activity.MainActivity;
import com.fast.connect.proxy.vpn.unlimited.activity.SplashActivity;
import com.fast.connect.proxy.vpn.unlimited.app.MyApp;
import com.fast.connect.proxy.vpn.unlimited.data.bean.ServerBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import app.common.AppUtils;
import app.vpn.ServerManager;
import app.vpn.VpnApplication;
import stubs.StubServer;

public class SplashTest extends AppTestBase {

    /** Stores the ad config as an earlier launch would have, and the privacy consent. */
    public static void earlierLaunch(String adConfig) {
        // The config time is the current time, so the stored config is as new as it can be when
        // the splash reads it.
        store().prefs.edit().putBoolean("key_agree_privacy", true)
                .putString("key_cache_config", adConfig)
                .putLong("key_cache_config_time", System.currentTimeMillis()).apply();
    }

    public static String adConfigFile() throws Exception {
        // The relative path resolves against the JVM's working directory, so tests must run where
        // stubs/data is reachable; the bytes are decoded with the platform charset.
        return new String(Files.readAllBytes(Paths.get("stubs", "data", "ads_config_1.json")));
    }

    public static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    public static void waitForMain(SplashActivity splash) throws InterruptedException {
        waitUntil(() -> splash.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    /** Once the data is loaded and the splash's 2 s timers have run, main was opened only once. */
    public static void assertMainOpenedOnce(SplashActivity splash) throws InterruptedException {
        // Idling three seconds of main-looper time runs past the 2 s timers, so a second start of
        // main would now be queued; null means none was.
        waitUntil(() -> splash.dataLoaded);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(nextStarted(splash));
    }

    @Test
    public void appStartSetsUpClientSdksAndFirstStartFlag() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertNotNull(MyApp.okHttpClient);
        assertSame(app, AppUtils.getApp());
        assertTrue(AudienceNetworkAds.isInitialized(app));
        // The ServerManager handler must post to the main looper, which the Robolectric tests then
        // drive.
        assertSame(android.os.Looper.getMainLooper(), ServerManager.getInstance().handler.getLooper());
        // The default true is read, so false proves app start already cleared the first-start
        // flag.
        assertFalse(store().prefs.getBoolean("key_prefs_first_start", true));

        launch();
        // Launching the splash must bring the activity count to exactly 1.
        assertEquals(1, VpnApplication.activityCount);
    }

    @Test
    public void firstLaunchShowsPrivacyPane() {
        SplashActivity splash = launch();

        assertEquals(View.VISIBLE, splash.findViewById(R.id.cl_privacy).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.cl_content).getVisibility());
        String shown = ((TextView) splash.findViewById(R.id.tv_privacy_content)).getText().toString();
        assertTrue(shown.startsWith("Security is a VPN client."));
        // The shown text must equal assets/privacy.txt in full, not just its first sentence.
        assertEquals(AppUtils.readAssetText("privacy.txt"), shown);
    }

    @Test
    public void closeFinishesSplash() {
        SplashActivity splash = launch();
        splash.findViewById(R.id.iv_close).performClick();
        assertTrue(splash.isFinishing());
        // Closing must not store consent, so the next launch shows the pane again.
        assertFalse(store().prefs.getBoolean("key_agree_privacy", false));
    }

    @Test
    public void agreeStoresConsentLoadsConfigAndServersAndOpensMain() throws Exception {
        SplashActivity splash = launch();
        splash.findViewById(R.id.btn_agree).performClick();

        assertTrue(store().prefs.getBoolean("key_agree_privacy", false));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.cl_content).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.cl_privacy).getVisibility());
        waitForMain(splash);
        // The fetched config is recognised by its vip_reward entry; on this first launch no start
        // interstitial may be loaded.
        assertTrue(store().prefs.getString("key_cache_config", "").contains("vip_reward"));
        assertEquals(5, ServerManager.getInstance().serverList.size());
        assertFalse(logged.contains("start load admob int"));
    }

    @Test
    public void laterLaunchShowsStartAdThenOpensMain() throws Exception {
        earlierLaunch(adConfigFile());
        SplashActivity splash = launch();

        assertEquals(View.VISIBLE, splash.findViewById(R.id.cl_content).getVisibility());
        // A non-null countDownTimer shows that the start-ad wait began.
        assertNotNull(splash.countDownTimer);
        waitForMain(splash);
        assertTrue(logged.contains("start load admob int"));
        waitUntil(() -> logged.contains("Interstitial ad onAdOpened."));
        assertFalse(ServerManager.getInstance().serverList.isEmpty());
    }

    @Test
    public void fiveAdClicksTodaySkipStartAd() throws Exception {
        earlierLaunch(adConfigFile());
        // Five ad clicks today skip the start ad: no timer is made, adsLoaded is already true, and
        // main must still open only once.
        store().prefs.edit().putInt("key_ads_click_count", 5).apply();
        SplashActivity splash = launch();

        assertNull(splash.countDownTimer);
        assertTrue(splash.adsLoaded);
        waitForMain(splash);
        assertFalse(logged.contains("start load admob int"));
        assertMainOpenedOnce(splash);
    }

    @Test
    public void whileConnectedSplashOpensMainOnceAndFirstRunGoesOn() throws Exception {
        // The replace must match the config text exactly, spacing included, or ad_disconnect stays
        // 0 without any error.
        earlierLaunch(adConfigFile().replace("\"ad_disconnect\": 0", "\"ad_disconnect\": 1"));
        ServerManager.getInstance().status = 500;
        SplashActivity splash = launch();
        waitForMain(splash);
        assertMainOpenedOnce(splash);

        // Withdraws consent and launches again in the same run, so the first-run flow must still
        // reach main after the connected launch.
        store().prefs.edit().putBoolean("key_agree_privacy", false).apply();
        SplashActivity first = launch();
        first.findViewById(R.id.btn_agree).performClick();
        waitForMain(first);
    }

    @Test
    public void facebookNativeStartEntryFailsAndTheNextOneShows() throws Exception {
        // a Facebook native entry has no request to make, so the Facebook interstitial after it loads
        earlierLaunch(adConfigFile().replace("\"ad_type\": \"int\", \"ad_platform\": \"admob\", \"ad_enable\": 1, \"ad_unit_id\": \"admob-start-int\"",
                "\"ad_type\": \"native\", \"ad_platform\": \"fb\", \"ad_enable\": 1, \"ad_unit_id\": \"fb-start-native\""));
        // The string replacement turns the AdMob start interstitial entry into a Facebook native
        // entry.
        SplashActivity splash = launch();

        waitForMain(splash);
        waitUntil(() -> logged.contains("Interstitial ad displayed."));
        // The missing timer log line shows the next entry's ad was shown before the countdown ran
        // out.
        assertFalse(logged.contains("countDownTimer onFinish"));
    }

    @Test
    public void serverListDownFallsBackToBundledList() throws Exception {
        // With the server down, the splash must fall back to the bundled list of us1 and de1, and
        // pick the current server from it.
        StubServer.down = true;
        SplashActivity splash = launch();
        splash.findViewById(R.id.btn_agree).performClick();

        waitForMain(splash);
        List<ServerBean> servers = ServerManager.getInstance().serverList;
        assertEquals(Set.of("us1.vpn.example", "de1.vpn.example"), servers.stream().map(ServerBean::getHost).collect(Collectors.toSet()));
        assertTrue(servers.contains(ServerManager.getInstance().currentServer));
    }
}
