/*
 * Drives MainActivity end to end. The tests play the user's part (clicks, granting or refusing the
 * VPN permission) and Android's part (running the started CharonVpnService), then check the status
 * text, the timer, dialogs and the next screens. The tests pair ServerManager status 500 with the
 * connected text and 100 with the disconnected text. When a conn interstitial is cached, the
 * connect path waits for it to close.
 */
package com.fast.connect.proxy.vpn.unlimited;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fast.connect.proxy.vpn.unlimited.activity.ConnResultActivity;
import com.fast.connect.proxy.vpn.unlimited.activity.MainActivity;
import com.fast.connect.proxy.vpn.unlimited.activity.SettingsActivity;
import com.fast.connect.proxy.vpn.unlimited.activity.SplashActivity;
import com.fast.connect.proxy.vpn.unlimited.data.bean.ServerBean;
import com.fast.connect.proxy.vpn.unlimited.servers.ServerListActivity;
import com.unlimited.vpn.logic.CharonVpnService;
import com.unlimited.vpn.logic.VpnStateService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVpnService;

import app.ads.AdManager;
import app.vpn.ServerManager;
import app.vpn.VpnApplication;

public class MainTest extends AppTestBase {
    /**
     * A complete server whose remoteId equals its host; the country code drives the name shown.
     */
    public static ServerBean server(String country, String host) {
        ServerBean server = new ServerBean();
        server.setCountryCode(country);
        server.setHost(host);
        server.setRemoteId(host);
        server.setUsername("vpn");
        server.setPassword("secret");
        server.setCa("ca");
        return server;
    }

    /**
     * Every test starts with a US server chosen, so the home screen has something to show and
     * connect to.
     */
    @Before
    public void currentServer() {
        // us1.vpn.example is the gateway the connect test expects in the service start.
        ServerManager.getInstance().currentServer = server("US", "us1.vpn.example");
        // opened from the splash, so the app is in the foreground
        VpnApplication.activityCount = 1;
    }

    /**
     * setup and then idle, so work posted during startup has run before the test looks.
     */
    public MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Does the user's part: grants the VPN permission the app asks for. */
    public static void grantVpnPermission(MainActivity main) throws Exception {
        // Waits for the permission request the toggle triggers, which may come only after an ad
        // closes.
        waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        // Answers with the very intent that was sent, as Android would.
        shadowOf(main).receiveResult(ask, MainActivity.RESULT_OK, null);
    }

    /** The next start of the VPN service (the binding of the state service is recorded too). */
    public Intent vpnServiceStart() {
        // Drains the started-service queue; starts of other services are consumed and lost.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(CharonVpnService.class.getName())) {
                return intent;
            }
        }
        // null when no matching start has happened yet.
        return null;
    }

    public Intent awaitVpnServiceStart() throws Exception {
        // A one-slot array so the lambda can keep the intent it found.
        Intent[] intent = {null};
        waitUntil(() -> (intent[0] = vpnServiceStart()) != null);
        return intent[0];
    }

    /** Does Android's part: runs the VPN service the app started. */
    public Intent runStartedVpnService() throws Exception {
        Intent intent = awaitVpnServiceStart();
        // create and then startCommand with flags 0 and start id 1, the first start Android would
        // deliver.
        Robolectric.buildService(CharonVpnService.class, intent).create().startCommand(0, 1);
        return intent;
    }

    /**
     * Shared setup for tests that need an existing connection.
     */
    public MainActivity connected() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.cl_toggle).performClick();
        grantVpnPermission(main);
        runStartedVpnService();
        // 500 is the status the tests pair with text_connected.
        waitUntil(() -> ServerManager.getInstance().status == 500);
        return main;
    }

    public static String status(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void homeShowsServerAndConnectsAfterConnAd() throws Exception {
        // Caches the SplashTest config so that conn has an interstitial place.
        store().prefs.edit().putString("key_cache_config", SplashTest.adConfigFile()).apply();
        // Preloads the conn ad with no listener, so the toggle click will show it.
        AdManager.getInstance().loadAd("conn", null);
        MainActivity main = openMain();
        // The country name for US in the test's default locale.
        assertEquals("United States", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());

        main.findViewById(R.id.cl_toggle).performClick();
        grantVpnPermission(main);
        // The service starts only after the interstitial is dismissed, as the logged line shows.
        Intent profile = awaitVpnServiceStart();
        assertTrue(logged.contains("Interstitial ad dismissed."));
        assertEquals("us1.vpn.example", profile.getStringExtra("gateway"));
        // The profile name is "Security-" followed by the country name.
        assertEquals("Security-United States", profile.getStringExtra("name"));
        assertEquals("secret", profile.getStringExtra("password"));
        // Before the service runs, the screen already shows connecting with a spinner.
        assertEquals(text(R.string.text_connecting), status(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.pb_loading).getVisibility());
        Robolectric.buildService(CharonVpnService.class, profile).create().startCommand(0, 1);

        waitUntil(() -> ServerManager.getInstance().status == 500);
        assertEquals(text(R.string.text_connected), status(main));
        assertTrue(main.findViewById(R.id.btn_toggle).isSelected());
        // The timer counts from ServerManager's connect timestamp.
        assertEquals(ServerManager.getInstance().timestamp, main.timer.getBase());
        // A successful connect opens the result screen.
        assertEquals(ConnResultActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void confirmedDisconnectReturnsToIdle() throws Exception {
        MainActivity main = connected();
        // Drains the activities already started, so the check below sees only what disconnecting
        // starts.
        waitUntil(() -> nextStarted(main) == null);
        // On a connected session, the toggle asks before disconnecting.
        main.findViewById(R.id.cl_toggle).performClick();

        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(text(R.string.ask_disconnect), shadowOf(confirm).getTitle().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // 100 is the status the tests pair with text_disconnected.
        waitUntil(() -> ServerManager.getInstance().status == 100);
        assertEquals(VpnStateService.State.DISABLED, states.getState());
        assertEquals(text(R.string.text_disconnected), status(main));
        assertFalse(main.findViewById(R.id.btn_toggle).isSelected());
        // The timer shows its start text again.
        assertEquals(text(R.string.time_start), main.timer.getText().toString());
        // disconnecting a connected session opens the result screen
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(ConnResultActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void refusedPermissionShowsNotSupportedDialog() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.cl_toggle).performClick();
        // The toggle asks for permission instead of starting the service.
        waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);

        // The user refuses, and the result carries no data.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, MainActivity.RESULT_CANCELED, null);
        idle();
        // The refusal shows a dialog fragment tagged "Dialog".
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Dialog");
        TextView message = dialog.getDialog().findViewById(android.R.id.message);
        assertEquals(text(R.string.not_support_vpn), message.getText().toString());
        // No VPN service was started.
        assertNull(vpnServiceStart());
    }

    @Test
    public void unresolvedGatewayErrorDisconnects() throws Exception {
        // A server whose host the test expects not to resolve.
        ServerManager.getInstance().currentServer = server("JP", "jp2.vpn.example");
        // prepare returning null means permission is already granted, so the service starts
        // straight from the click.
        ShadowVpnService.setPrepareResult(null);
        MainActivity main = openMain();
        main.findViewById(R.id.cl_toggle).performClick();
        // No grantVpnPermission call here, since no permission request is made.
        runStartedVpnService();

        // The failure ends as a plain disconnect, both in the state service and in ServerManager.
        waitUntil(() -> states.getState() == VpnStateService.State.DISABLED && ServerManager.getInstance().status == 100);
        // No error state is left behind.
        assertEquals(VpnStateService.ErrorState.NO_ERROR, states.getErrorState());
        assertEquals(text(R.string.text_disconnected), status(main));
    }

    @Test
    public void returnFromServerListShowsConnAdAndConnectsPickedServer() throws Exception {
        store().prefs.edit().putString("key_cache_config", SplashTest.adConfigFile()).apply();
        // A cached conn ad lets the return from the list show it.
        AdManager.getInstance().loadAd("conn", null);
        MainActivity main = openMain();
        // The location button opens the server list for a result.
        main.findViewById(R.id.btn_location_change).performClick();
        Intent list = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ServerListActivity.class.getName(), list.getComponent().getClassName());

        // Sets the server the list would have picked.
        ServerManager.getInstance().currentServer = server("DE", "de1.vpn.example");
        ShadowVpnService.setPrepareResult(null);
        // RESULT_OK with key_show_int_ad set to true makes the home screen show the conn ad and
        // then connect.
        shadowOf(main).receiveResult(list, MainActivity.RESULT_OK, new Intent().putExtra("key_show_int_ad", true));
        // The service starts for the newly picked server.
        assertEquals("de1.vpn.example", runStartedVpnService().getStringExtra("gateway"));
        assertTrue(logged.contains("Interstitial ad dismissed."));
    }

    @Test
    public void buttonsOpenSettingsAndServerList() {
        MainActivity main = openMain();
        // Settings is the next activity started.
        main.findViewById(R.id.btn_main_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // cl_select_server opens the same list as btn_location_change.
        main.findViewById(R.id.cl_select_server).performClick();
        assertEquals(ServerListActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void backFromBackgroundOpensSplashOnlyWithStartPlaceSwitchedOn() throws Exception {
        // With no counted activities, the restart counts as a return from the background.
        VpnApplication.activityCount = 0;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // With no config cached, returning from the background opens nothing.
        controller.pause().stop().restart();
        assertNull(nextStarted(controller.get()));

        store().prefs.edit().putString("key_cache_config", SplashTest.adConfigFile()).apply();
        // Dropped so AdManager reads the newly cached config.
        AdManager.instance = null;
        controller.pause().stop().restart();
        // With the SplashTest config in place, the same return opens the splash.
        assertEquals(SplashActivity.class.getName(), nextStarted(controller.get()).getComponent().getClassName());
    }
}
