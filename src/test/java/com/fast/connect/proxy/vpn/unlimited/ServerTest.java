/*
 * Tests loading, caching and display of the server list against StubServer, through the same
 * refresh path the app uses. refresh() turns the asynchronous ServerRefresher callback into a
 * blocking boolean, and openList() and row() find a country's row on the list screen. The tests
 * check the encoded response cache in preferences, sorting by delay, the three-hour cache window,
 * the refresh and back buttons, and how tapping a country returns with or without a reward ad.
 * State is shared through the ServerManager singleton and the StubServer.down flag, which each
 * test sets before it refreshes.
 */
package com.fast.connect.proxy.vpn.unlimited;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fast.connect.proxy.vpn.unlimited.data.bean.ServerBean;
import com.fast.connect.proxy.vpn.unlimited.servers.ServerListActivity;
import com.fast.free.vpn.proxy.IpSecUtils;
import com.unlimited.vpn.logic.CharonVpnService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Set;

import app.server.ServerRefresher;
import app.vpn.ServerManager;
import stubs.StubServer;

public class ServerTest extends AppTestBase {

    /** Refreshes as the app does and answers whether it succeeded. */
    public static boolean refresh(boolean forceUpdate) throws InterruptedException {
        // A one-element array lets the anonymous callback write the answer; null means neither
        // callback has run yet.
        Boolean[] result = {null};
        ServerRefresher.refreshOnline(forceUpdate, new ServerRefresher.RefreshCallback() {
            @Override
            public void onSuccess() {
                result[0] = true;
            }

            @Override
            public void onFailure() {
                result[0] = false;
            }
        });
        // Blocks until onSuccess or onFailure has run; the Boolean is then unboxed for the caller.
        waitUntil(() -> result[0] != null);
        return result[0];
    }

    public static ServerListActivity openList() {
        ServerListActivity list = Robolectric.buildActivity(ServerListActivity.class).setup().get();
        // Lets work queued on the main looper run, so the rows exist before a test reads them.
        idle();
        return list;
    }

    /**
     * Searches only the child views the RecyclerView has attached, not every adapter item, and
     * matches the country label exactly; no match throws AssertionError.
     */
    public static View row(ServerListActivity list, String country) {
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_country)).getText().toString().equals(country)) {
                return row;
            }
        }
        throw new AssertionError("no row " + country);
    }

    @Test
    public void onlineLoadAsksCountryCachesAndPicksFastest() throws Exception {
        ServerBean japan = new ServerBean();
        japan.setCountryCode("JP");
        // The current server is set to a JP entry before the load, and the cached response is then
        // expected to start with a JP server.
        ServerManager.getInstance().currentServer = japan;

        // Snapshot of the live threads, so that only threads started by this load are checked
        // below.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        assertTrue(refresh(false));
        // the ping pool's workers end with the load
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // The name prefix "pool-" is the one default Executors threads get; each such new
            // thread has five seconds to end.
            if (!before.contains(thread) && thread.getName().startsWith("pool-")) {
                thread.join(5000);
                assertFalse(thread.isAlive());
            }
        }
        // The cache is stored encoded, so it is decoded with IpSecUtils and parsed with fastjson
        // before it is counted.
        List<ServerBean> cached = JSON.parseArray(IpSecUtils.decode(null, store().preferences.getString("key_response_cache", "")), ServerBean.class);
        assertEquals(5, cached.size());
        assertEquals("JP", cached.get(0).getCountryCode());
        assertTrue(store().preferences.getLong("key_response_cache_start_time", -1) > 0);

        List<ServerBean> servers = ServerManager.getInstance().serverList;
        assertEquals(5, servers.size());
        // Ascending delay: every server's delay must be at most the next one's.
        for (int i = 1; i < servers.size(); i++) {
            assertTrue(servers.get(i - 1).getDelay() <= servers.get(i).getDelay());
        }
        // The unreachable host must stay in the list with delay 1000 rather than be dropped, which
        // keeps the count at 5.
        ServerBean unreachable = servers.stream().filter(s -> s.getHost().equals("jp2.vpn.example")).findFirst().get();
        assertEquals(1000, unreachable.getDelay());
        // The first, fastest server must become the current server as the same instance.
        assertSame(servers.get(0), ServerManager.getInstance().currentServer);
    }

    @Test
    public void cachedListServesOnlyWhileUnderThreeHoursAndForcedRefreshFetches() throws Exception {
        // A forced fetch fills the cache; with the server down an unforced refresh still succeeds
        // from that cache, while a forced one must fetch and fails.
        assertTrue(refresh(true));
        StubServer.down = true;
        assertTrue(refresh(false));
        assertFalse(refresh(true));

        // Backdates the cache start by exactly 10,800,000 ms; at three hours old the cache no
        // longer serves, so the unforced refresh fails while the server is down.
        long threeHoursAgo = System.currentTimeMillis() - Duration.ofHours(3).toMillis();
        store().preferences.edit().putLong("key_response_cache_start_time", threeHoursAgo).apply();
        assertFalse(refresh(false));
    }

    @Test
    public void listShowsOneRowPerCountry() throws Exception {
        assertTrue(refresh(false));
        ServerListActivity list = openList();

        // Five servers fall into three country rows, and the United States row counts two of them.
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        View us = row(list, "United States");
        assertEquals("2", ((TextView) us.findViewById(R.id.tv_count)).getText().toString());
        assertTrue(((TextView) us.findViewById(R.id.tv_delay)).getText().toString().endsWith(" ms"));
        assertEquals(R.drawable.flag_us, shadowOf(((android.widget.ImageView) us.findViewById(R.id.iv_flag)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void refreshSpinsAndReloads() throws Exception {
        ServerListActivity list = openList();
        list.findViewById(R.id.btn_refresh).performClick();

        // The spin animation must be running straight after the click, before the reload ends.
        assertNotNull(list.refreshIcon.getAnimation());
        waitUntil(() -> text(R.string.refresh_server_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void refreshWhileConnectedAsksThenDisconnectsAndReloads() throws Exception {
        // Status 500 makes the list screen treat the VPN as connected, so a refresh must ask
        // before it reloads.
        ServerManager.getInstance().status = 500;
        ServerListActivity list = openList();
        list.findViewById(R.id.btn_refresh).performClick();

        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(text(R.string.server_refresh_tip), shadowOf(confirm).getTitle().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming must first send the DISCONNECT action to CharonVpnService, and only then does
        // the reload succeed.
        Intent disconnect = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CharonVpnService.class.getName(), disconnect.getComponent().getClassName());
        assertEquals("org.strongswan.android.CharonVpnService.DISCONNECT", disconnect.getAction());
        waitUntil(() -> text(R.string.refresh_server_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backShowsConnAdAndCloses() throws Exception {
        // Stored ad config gives the back press an interstitial; the screen finishes at once while
        // the ad log line comes later.
        store().prefs.edit().putString("key_cache_config", SplashTest.adConfigFile()).apply();
        ServerListActivity list = openList();
        list.findViewById(R.id.ic_back).performClick();

        assertTrue(list.isFinishing());
        waitUntil(() -> logged.contains("Interstitial ad displayed."));
    }

    @Test
    public void tapWithRewardPlaceShowsRewardAndSkipsInterstitial() throws Exception {
        // With the ad config stored, the Japan tap has a reward place, so a loading popup shows
        // until the reward flow ends.
        store().prefs.edit().putString("key_cache_config", SplashTest.adConfigFile()).apply();
        assertTrue(refresh(false));
        ServerListActivity list = openList();
        row(list, "Japan").performClick();

        // Checked straight after the tap, while the reward is still pending.
        assertTrue(list.loadingPopup.isShow());
        waitUntil(list::isFinishing);
        assertTrue(logged.contains("onUserEarnedReward"));
        assertEquals("jp1.vpn.example", ServerManager.getInstance().currentServer.getHost());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The default is true, so this passes only if the screen set key_show_int_ad to false,
        // telling the caller to skip its interstitial.
        assertFalse(shadowOf(list).getResultIntent().getBooleanExtra("key_show_int_ad", true));
    }

    @Test
    public void tapWithoutRewardPlaceReturnsAtOnce() throws Exception {
        // No ad config is stored here, so there is no reward place and the tap returns at once.
        assertTrue(refresh(false));
        ServerListActivity list = openList();
        row(list, "Germany").performClick();

        assertTrue(list.isFinishing());
        assertEquals("de1.vpn.example", ServerManager.getInstance().currentServer.getHost());
        // The default is false, so this passes only if the screen explicitly asks the caller to
        // show an interstitial.
        assertTrue(shadowOf(list).getResultIntent().getBooleanExtra("key_show_int_ad", false));
    }
}
