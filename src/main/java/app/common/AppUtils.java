/*
 * Static helpers built around the single Application held in application. They read cached and
 * bundled configs, take country codes from the current server or the SIM, order servers by delay,
 * write analytics events as log lines, and open the store, legal and share pages from an Activity.
 * Every helper that needs a context relies on application being assigned first, since getContext
 * returns that field.
 */
package app.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSON;
import com.fast.connect.proxy.vpn.unlimited.R;
import com.fast.connect.proxy.vpn.unlimited.audience.config.AdResponse;
import com.fast.connect.proxy.vpn.unlimited.data.bean.ServerBean;

import app.latency.DelayProvider;
import app.log.Logger;
import app.util.CacheStore;
import app.vpn.ServerManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;

/**
 * Application-wide helpers: the application object, cached configs, country lookups, server
 * ordering, analytics events, assets and the store, legal and share pages.
 */
public class AppUtils {

    /**
     * Assigned outside this class and reset to null by the tests, so getContext returns null until
     * it is set.
     */
    public static Application application;

    /**
     * getApp, getApplication and getContext all return this same field.
     */
    public static Application getApp() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    /**
     * The ad config last cached by AdConfigLoader, or null when none is stored or it does not
     * parse.
     */
    public static AdResponse getAdResponse() {
        // Parsed afresh on each call, so every caller gets its own AdResponse built from the
        // latest cached text.
        return JSON.parseObject(CacheStore.getInstance().preferences.getString("key_cache_config", ""), AdResponse.class);
    }

    /**
     * Bundled settings shipped in the assets; "s" is the fallback server list, in the cache's
     * encoding.
     */
    public static String getStringConfig(String key) {
        // Example: key "s" reads the asset "s.txt", and a missing asset gives "" through
        // readAssetText.
        return readAssetText(key + ".txt");
    }

    public static String getPreferredCountry() {
        // Null until ServerManager has a current server, and the method then returns null too.
        ServerBean server = ServerManager.getInstance().currentServer;
        return server == null ? null : server.getCountryCode();
    }

    public static String getFallbackCountry() {
        // Reads the SIM's ISO country code, for example "us", which becomes "US".
        TelephonyManager telephony = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Locale.US keeps the upper-casing independent of the device language.
        return telephony == null ? null : telephony.getSimCountryIso().toUpperCase(Locale.US);
    }

    /**
     * Fastest first.
     */
    public static int compareServers(ServerBean first, ServerBean second) {
        // Same ordering as compareByDelay, so a list sorted with it starts with the lowest
        // getDelay.
        return compareByDelay(first, second);
    }

    public static int compareByDelay(DelayProvider first, DelayProvider second) {
        // Uses Long.compare rather than subtraction, so huge delays can't overflow into a wrong
        // sign. For example, 80 against 120 gives a negative value, which puts 80 first.
        return Long.compare(first.getDelay(), second.getDelay());
    }

    /**
     * Events only become debug log lines through Logger; nothing else is done with them here.
     */
    public static void logEvent(String event) {
        Logger.log("event " + event);
    }

    /**
     * The map prints through HashMap.toString, for example "event connect {from=home}", and key
     * order is not fixed.
     */
    public static void logEventWithParams(String event, HashMap<String, String> params) {
        Logger.log("event " + event + " " + params);
    }

    /**
     * A fresh mutable map per event, filled by the caller and passed to logEventWithParams.
     */
    public static HashMap<String, String> newEventParams() {
        return new HashMap<>();
    }

    /**
     * The asset's text as UTF-8, or "" when it can't be read.
     */
    public static String readAssetText(String name) {
        // try-with-resources closes the asset stream on both the success path and the failure
        // path.
        try (InputStream in = getContext().getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies 4096-byte chunks until read returns -1, so an asset of any size is read
            // whole.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decodes only after all bytes are collected, so a multi-byte UTF-8 character split
            // across two chunks still decodes correctly.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a missing asset, is printed and turned into "", so callers
            // can't tell a missing file from an empty one.
            return "";
        }
    }

    public static String getStoreUrl(Context context) {
        // Built from the running package name, so the link follows the installed application id.
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    public static void rateApp(Activity activity) {
        openUrl(activity, getStoreUrl(activity));
    }

    public static void openTerms(Activity activity) {
        openUrl(activity, activity.getString(R.string.url_terms));
    }

    public static void openPrivacy(Activity activity) {
        openUrl(activity, activity.getString(R.string.url_privacy));
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text) + getStoreUrl(activity));
        // The share text and the store URL are joined with no separator between them; the chooser
        // title comes from R.string.share.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    public static void openUrl(Activity activity, String url) {
        try {
            // A failure to start, such as no app able to view the URL, is caught and printed
            // instead of reaching the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
