/*
 * Runs the launch screen: without stored consent it shows a privacy text read from assets and
 * waits; otherwise it plays the splash animations and starts loading. refreshData clears two
 * flags, dataLoaded for the server list and adsLoaded for the start ad, and its completion paths
 * report to checkAndProceed. That method either waits for both flags before looking for a cached
 * start ad, or simply posts goToMain after a delay. Server data is fetched online through
 * ServerRefresher, falling back to local data on failure, unless a VPN connection already exists;
 * goToMain opens MainActivity and finishes this screen.
 */
package com.fast.connect.proxy.vpn.unlimited.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.fast.connect.proxy.vpn.unlimited.R;
import com.fast.connect.proxy.vpn.unlimited.audience.config.AdPlace;

import app.ads.AdManager;
import app.ads.loader.AdConfigLoader;
import app.ads.platform.AdBase;
import app.base.BaseActivity;
import app.util.CacheStore;
import app.server.ServerRefresher;
import app.splash.SplashAdListener;
import app.splash.SplashCountDownTimer;
import app.common.AppUtils;
import app.log.Logger;
import app.text.StringUtils;
import app.vpn.ServerManager;

public class SplashActivity extends BaseActivity {

    /**
     * handler carries the delayed loading animation and the delayed goToMain posts; adHandler
     * carries the post in checkAndProceed that opens main and then calls canShow on the cached
     * start ad.
     */
    public Handler handler = new Handler();
    public Handler adHandler = new Handler();

    /**
     * Assigned in refreshData only when the start ad is requested, so it stays null on the other
     * paths; cancelCountDown checks for that.
     */
    public CountDownTimer countDownTimer;

    public View contentView;
    public View privacyView;

    /**
     * Both are cleared by refreshData, and the loadLocalAds branch of checkAndProceed goes on only
     * when both are true.
     */
    public boolean dataLoaded;
    public boolean adsLoaded;
    /**
     * Set by the first goToMain, so a later path that ends the splash does not open main again.
     */
    public boolean mainStarted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        contentView = findViewById(R.id.cl_content);
        privacyView = findViewById(R.id.cl_privacy);

        // Consent is stored under key_agree_privacy; without it the method returns after wiring
        // the close button (which finishes the activity) and the agree button, so no animation or
        // loading starts until onAgreePrivacy.
        if (CacheStore.getInstance().preferences.getBoolean("key_agree_privacy", false)) {
            contentView.setVisibility(View.VISIBLE);
            privacyView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.GONE);
            privacyView.setVisibility(View.VISIBLE);
            TextView privacyTv = findViewById(R.id.tv_privacy_content);
            privacyTv.setText(AppUtils.readAssetText("privacy.txt"));

            findViewById(R.id.iv_close).setOnClickListener(v -> finish());
            findViewById(R.id.btn_agree).setOnClickListener(this::onAgreePrivacy);
            return;
        }

        animateView(this, R.id.iv_bg, R.anim.splash_scale, true);
        // The loading group starts its scale animation one second after the background.
        handler.postDelayed(() -> animateView(this, R.id.ll_loading_group, R.anim.splash_scale, true), 1000);
        // false marks a launch after earlier consent, so the start ad path is tried as well as the
        // data load.
        refreshData(false);
    }

    public void onAgreePrivacy(View view) {
        // Consent is saved before loading, so later launches skip the privacy panel; passing true
        // skips the start ad on this launch.
        CacheStore.getInstance().preferences.edit().putBoolean("key_agree_privacy", true).apply();
        contentView.setVisibility(View.VISIBLE);
        privacyView.setVisibility(View.GONE);
        refreshData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the conn placement each time the screen resumes, with no listener.
        AdManager.getInstance().loadAd(AdPlace.AD_PLACE_CONN, null);
    }

    public final void refreshData(boolean firstInit) {
        Logger.log("refreshData firstInit = " + firstInit);

        // Reset so a flag left from an earlier call cannot satisfy the both-flags check in
        // checkAndProceed.
        dataLoaded = false;
        adsLoaded = false;

        // 不是第一次启动，也需要加载开屏广告
        if (!firstInit) {
            Logger.log("loadLauncherAds...");
            // 开屏广告
            AdPlace adPlace = AdManager.getInstance().getAdPlace(AdPlace.AD_PLACE_START);

            // The count is read from key_ads_click_count with default 0; a count of 4 still shows
            // the ad, while 5 or more marks the ad done and posts main after 2 seconds.
            int clickCount = CacheStore.getInstance().preferences.getInt("key_ads_click_count", 0);
            // 先防止用户多次点击广告，超过多次就不显示开屏广告了
            boolean showAds = clickCount < 5;

            Logger.log(StringUtils.concatInt("ads click count = ", clickCount));

            if (showAds && adPlace != null) {
                // 检查VPN连接状态
                boolean vpnConnected = ServerManager.getInstance().isConnected();

                // 如果adPlace.adDisconnect为1，则仅在VPN未连接时显示广告
                if (adPlace.getAdDisconnect() == 1 && vpnConnected) {
                    Logger.log("vpn connected, ads only show disconnect");
                    adsLoaded = true;
                    checkAndProceed(false, 2000);
                } else {
                    // 其他情况正常加载广告
                    countDownTimer = new SplashCountDownTimer(this, 10000, 1000);
                    countDownTimer.start();
                    AdManager.getInstance().loadAd(AdPlace.AD_PLACE_START, new SplashAdListener(this));
                }
            } else {
                adsLoaded = true;
                checkAndProceed(false, 2000);
            }
        }

        // When this returns true, the online refresh is skipped and data counts as loaded at once;
        // the first run goes on to main without waiting for adsLoaded.
        if (ServerManager.getInstance().isConnected()) {
            dataLoaded = true;
            checkAndProceed(!firstInit, 2000);
        } else {
            // 打个标签
            AppUtils.logEvent("event_launch_disconnect");

            // 广告配置
            new AdConfigLoader().start();

            ServerRefresher.refreshOnline(true, new ServerRefresher.RefreshCallback() {
                @Override
                public void onSuccess() {
                    Logger.log("load data success...");
                    dataLoaded = true;
                    // On the consent launch main opens 1.5 seconds after data arrives; otherwise
                    // it goes through the both-flags check with no extra delay.
                    if (firstInit) {
                        checkAndProceed(false, 1500);
                    } else {
                        checkAndProceed(true, 0);
                    }
                }

                @Override
                public void onFailure() {
                    Logger.log("load data failed...");
                    // A failed online refresh falls back to local server data, which then proceeds
                    // the same way as onSuccess.
                    loadLocalData(SplashActivity.this, firstInit);
                }
            });
        }
    }

    /**
     * Takes the activity as a parameter so it can run from the anonymous callback; sets dataLoaded
     * and calls checkAndProceed as onSuccess does, but with 1200 ms instead of 1500 on the first
     * run.
     */
    public static void loadLocalData(SplashActivity activity, boolean firstInit) {
        Logger.log("load from local data...");
        ServerRefresher.refreshLocal(() -> {
            activity.dataLoaded = true;
            if (firstInit) {
                activity.checkAndProceed(false, 1200);
            } else {
                activity.checkAndProceed(true, 0);
            }
        });
    }

    /**
     * With loadLocalAds false it just posts goToMain on handler after delayMillis. With true it
     * only logs unless dataLoaded and adsLoaded are both set. Then, if the start placement and a
     * cached ad exist, it posts goToMain followed by canShow on that ad after delayMillis;
     * otherwise it posts goToMain with no delay.
     */
    public final void checkAndProceed(boolean loadLocalAds, long delayMillis) {
        if (loadLocalAds) {
            Logger.log("loadDataFinished = " + dataLoaded + " loadAdsFinished = " + adsLoaded);
            if (dataLoaded && adsLoaded) {
                AdPlace adPlace = AdManager.getInstance().getAdPlace(AdPlace.AD_PLACE_START);
                if (adPlace == null) {
                    goToMainDelayed(0);
                } else {
                    // Show ads
                    AdBase cachedAd = AdManager.getInstance().findCachedAd(adPlace);
                    if (cachedAd != null) {
                        adHandler.postDelayed(() -> {
                            goToMain();
                            cachedAd.canShow();
                        }, delayMillis);
                    } else {
                        goToMainDelayed(0);
                    }
                }
            }
        } else {
            handler.postDelayed(() -> {
                Logger.log("show main activity...");
                goToMain();
            }, delayMillis);
        }
    }

    /**
     * Starts the splash from any Context, such as a non-activity caller.
     */
    public static void start(Context cxt) {
        cxt.startActivity(new Intent(cxt, SplashActivity.class));
    }

    public final void goToMain() {
        if (mainStarted) {
            return;
        }
        mainStarted = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Posts goToMain on handler; used by the both-flags path when there is no start placement or
     * cached ad.
     */
    public final void goToMainDelayed(long delayMillis) {
        handler.postDelayed(() -> {
            Logger.log("show main activity...");
            goToMain();
        }, delayMillis);
    }

    /**
     * Takes the activity explicitly; an exception from cancel is printed and swallowed, so the
     * caller carries on.
     */
    public static void cancelCountDown(SplashActivity activity) {
        try {
            if (activity.countDownTimer != null) {
                activity.countDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
