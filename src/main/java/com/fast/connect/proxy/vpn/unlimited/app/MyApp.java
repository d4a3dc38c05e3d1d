/*
 * Sets up the application after the VpnApplication setup: it creates one shared OkHttpClient,
 * starts Flurry analytics, sets the XPopup accent colour, and initialises the Facebook Audience
 * Network and Google Mobile Ads SDKs.
 */
package com.fast.connect.proxy.vpn.unlimited.app;

import android.graphics.Color;

import com.facebook.ads.AudienceNetworkAds;
import com.fast.connect.proxy.vpn.unlimited.R;

import app.ads.facebook.FacebookInitListener;
import app.vpn.VpnApplication;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.MobileAds;
import com.lxj.xpopup.XPopup;

import okhttp3.OkHttpClient;

public class MyApp extends VpnApplication {

    /**
     * Shared client assigned in onCreate, so it is null before the application is created.
     */
    public static OkHttpClient okHttpClient;

    @Override
    public void onCreate() {
        super.onCreate();

        okHttpClient = new OkHttpClient();

        // Flurry初始化配置
        new FlurryAgent.Builder().build(this, "YOUR_FLURRY_API_KEY");

        XPopup.setPrimaryColor(Color.parseColor("#FF2525"));

        // Facebook Ads 初始化
        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds.buildInitSettings(this).withInitListener(new FacebookInitListener()).initialize();
        }

        // Google Mobile Ads 初始化
        String admobId = getString(R.string.admob_app_id);
        MobileAds.initialize(this, admobId);
    }
}
