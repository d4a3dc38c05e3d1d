/*
 * Drives the connection-result, settings and help screens under Robolectric and checks what each
 * screen shows and what a tap starts or finishes. Each test builds a fresh activity with setup()
 * after it has set the shared state that screen reads: the ServerManager status, a stored ad
 * config or the device manufacturer. The test then clicks views and reads the started intents in
 * order, using helpers inherited from AppTestBase for preferences, string lookup and the next
 * started intent.
 */
package com.fast.connect.proxy.vpn.unlimited;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fast.connect.proxy.vpn.unlimited.activity.ConnResultActivity;
import com.fast.connect.proxy.vpn.unlimited.activity.HelpActivity;
import com.fast.connect.proxy.vpn.unlimited.activity.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

import app.ads.AdManager;
import app.vpn.ServerManager;

public class ScreensTest extends AppTestBase {
    /**
     * Play Store listing that both the rate tap and the share text must carry verbatim.
     */
    public static final String STORE = "https://play.google.com/store/apps/details?id=com.fast.connect.proxy.vpn.unlimited";

    /**
     * Builds a new result screen on every call, so the label reflects whatever status was set just
     * before the call.
     */
    public static String result() {
        ConnResultActivity result = Robolectric.buildActivity(ConnResultActivity.class).setup().get();
        return ((TextView) result.findViewById(R.id.tv_result)).getText().toString();
    }

    @Test
    public void resultTextFollowsConnectionState() {
        // Status 500 must give the success text and 200 the failure text; each assertion builds
        // its own screen after the status changes.
        ServerManager.getInstance().status = 500;
        assertEquals(text(R.string.connect_success), result());
        ServerManager.getInstance().status = 200;
        assertEquals(text(R.string.connect_fail), result());
    }

    @Test
    public void resultShowsPreloadedReportAdAndRateOpensStore() throws Exception {
        // Stores the bundled ad config first so the report_nav placement can be loaded before the
        // screen opens.
        store().prefs.edit().putString("key_cache_config", SplashTest.adConfigFile()).apply();
        assertTrue(AdsTest.load("report_nav"));
        ConnResultActivity result = Robolectric.buildActivity(ConnResultActivity.class).setup().get();
        assertNotNull(result.findViewById(R.id.my_template));
        // The screen must take the preloaded ad out of the cache, so the cache is empty once the
        // ad template is shown.
        assertTrue(AdManager.getInstance().cachedAds.isEmpty());

        // One tap on the icon must record the rate-us flag, open the listing with ACTION_VIEW and
        // finish the screen.
        result.findViewById(R.id.iv_conn_icon).performClick();
        assertTrue(store().prefs.getBoolean("key_rate_us", false));
        Intent store = nextStarted(result);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        assertTrue(result.isFinishing());
    }

    @Test
    public void resultBackTileCloses() {
        ConnResultActivity result = Robolectric.buildActivity(ConnResultActivity.class).setup().get();
        assertEquals(View.VISIBLE, result.findViewById(R.id.tile_back).getVisibility());
        result.findViewById(R.id.tile_back).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void settingsShowsVersionAndOpensHelpPagesAndShare() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("v1.0", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        // With the default manufacturer the background-run entry stays hidden; only the Huawei
        // test below shows it.
        assertEquals(View.GONE, settings.findViewById(R.id.btn_let_free_vpn_always_in_background_running).getVisibility());

        // Started intents are read in order, so each nextStarted call must directly follow its
        // click or it would read another button's intent.
        settings.findViewById(R.id.btn_help).performClick();
        assertEquals(HelpActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        settings.findViewById(R.id.btn_terms).performClick();
        assertEquals(text(R.string.url_terms), nextStarted(settings).getDataString());
        settings.findViewById(R.id.btn_privacy).performClick();
        assertEquals(text(R.string.url_privacy), nextStarted(settings).getDataString());
        settings.findViewById(R.id.btn_share).performClick();
        // Share goes through a chooser, so the ACTION_SEND intent sits inside the started intent's
        // EXTRA_INTENT.
        Intent share = nextStarted(settings).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Browse safely with Security: " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        settings.findViewById(R.id.btn_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void backgroundRunEntryOnHuaweiOpensSystemScreen() {
        // Set before the activity is built, so the screen is created as on a Huawei device.
        ShadowBuild.setManufacturer("HUAWEI");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View entry = settings.findViewById(R.id.btn_let_free_vpn_always_in_background_running);
        assertEquals(View.VISIBLE, entry.getVisibility());

        entry.performClick();
        // The entry asks for confirmation first; idle() runs queued main-looper work before the
        // started intent is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("com.huawei.systemmanager.optimize.process.ProtectActivity", nextStarted(settings).getComponent().getClassName());
    }

    @Test
    public void helpShowsFifteenTitlesAndTitleRowCloses() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        int textColor = help.getColor(R.color.text_setting_item);
        // Title views and strings are found by resource name; a missing tv_title_n or help_n
        // resolves to id 0 and fails the test.
        for (int i = 1; i <= 15; i++) {
            TextView title = help.findViewById(help.getResources().getIdentifier("tv_title_" + i, "id", help.getPackageName()));
            assertEquals(help.getString(help.getResources().getIdentifier("help_" + i, "string", help.getPackageName())), title.getText().toString());
            assertEquals(textColor, title.getCurrentTextColor());
        }
        // The cast requires the root background to be a plain ColorDrawable.
        assertEquals(help.getColor(R.color.bg_setting_screen), ((ColorDrawable) help.findViewById(R.id.fl_root).getBackground()).getColor());
        // getCreatedFromResId shows which resource the back icon was loaded from.
        assertEquals(R.drawable.icon_setting_back, shadowOf(((ImageView) help.findViewById(R.id.iv_back)).getDrawable()).getCreatedFromResId());

        help.findViewById(R.id.tile_title).performClick();
        assertTrue(help.isFinishing());
    }
}
