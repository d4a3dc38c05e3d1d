/*
 * Lists the servers held by ServerManager, refreshes them online, and hands a chosen server back
 * to the calling screen as an activity result. Refreshes go through ServerRefresher with a
 * RefreshCallback, which posts back onto handler to rebuild the list and stop the spinning refresh
 * icon. While the VPN is connected, a refresh first needs the user's confirmation, then sends a
 * disconnect to CharonVpnService and waits 1.5 seconds before reloading. B() starts the
 * rewarded-ad flow. Each of its paths that closes the screen calls finishWithResult, which sets
 * key_show_int_ad to false only when a reward was earned.
 */
package com.fast.connect.proxy.vpn.unlimited.servers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fast.connect.proxy.vpn.unlimited.R;
import com.fast.connect.proxy.vpn.unlimited.audience.config.AdPlace;
import com.fast.connect.proxy.vpn.unlimited.data.bean.ServerBean;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.unlimited.vpn.logic.CharonVpnService;

import app.ads.AdManager;
import app.base.BaseActivity;
import app.server.ServerRefresher;
import app.vpn.ServerManager;
import app.vpn.client.main.core.common.ui.adapter.ServerAdapter;
import d.a.a.a.a.j.b;
import com.orhanobut.logger.Logger;
import service.vpn.logic.app.ContextProvider;

import java.util.ArrayList;
import java.util.List;

public class ServerListActivity extends BaseActivity implements b {

    public ImageView refreshIcon;
    public LoadingPopupView loadingPopup;
    public RewardedAd rewardedAd;
    /**
     * Reset when the reward ad opens and set when the reward is granted; read on close to decide
     * whether to finish.
     */
    public boolean rewardEarned;
    /**
     * Server returned by each finishWithResult call in the reward-ad flow.
     */
    public ServerBean selectedServer;

    public ServerAdapter serverAdapter = new ServerAdapter();

    /**
     * Created together with the activity, so it is bound to the constructing thread's looper, and
     * RefreshCallback's UI work runs there whatever thread ServerRefresher calls it from.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_list);

        refreshIcon = findViewById(R.id.btn_refresh);
        refreshIcon.setOnClickListener(this::onRefreshClick);

        findViewById(R.id.ic_back).setOnClickListener(this::onBackClick);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(serverAdapter);
        serverAdapter.listener = this;

        // Shows the cached list at once, before any online refresh.
        refreshList();

        // Preloads the ad at the place that onBackClick later shows.
        AdManager.getInstance().loadAd(AdPlace.AD_PLACE_CONN, null);
    }

    public void onBackClick(View view) {
        // Shows the ad preloaded in onCreate, then closes without setting a result.
        AdManager.getInstance().showAd(AdPlace.AD_PLACE_CONN, null);
        finish();
    }

    /**
     * Stores server, which may be null, as ServerManager's current server, then returns RESULT_OK
     * with showIntAd under key_show_int_ad.
     */
    public final void finishWithResult(ServerBean server, boolean showIntAd) {
        ServerManager.getInstance().currentServer = server;
        Intent intent = new Intent();
        intent.putExtra("key_show_int_ad", showIntAd);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onRefreshClick(View view) {
        // While connected, refresh goes on only after the user confirms a disconnect; cancelling
        // just logs.
        if (ServerManager.getInstance().isConnected()) {
            // This is a static XPopup setting, so the colour also applies to popups built later.
            XPopup.setPrimaryColor(Color.parseColor("#FF2525"));
            new XPopup.Builder(this)
                    .asConfirm(getString(R.string.server_refresh_tip), null,
                            this::disconnectVpn,
                            () -> Logger.d("cancel refresh data..."))
                    .show();
        } else {
            // 加载旋转动画
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_icon);
            if (refreshIcon != null) {
                refreshIcon.startAnimation(animation);
            }
            // On success the callback rebuilds the list and stops the spin; on failure it only
            // stops the spin.
            ServerRefresher.refreshOnline(false, new RefreshCallback(this));
        }
    }

    public final void refreshList() {
        List<ServerBean> serverList = ServerManager.getInstance().serverList;
        // A null server list becomes an empty one, so the adapter is given no rows instead of a
        // null.
        serverAdapter.setList(serverAdapter.buildItems(serverList == null ? new ArrayList<>() : serverList));
    }

    public void stopAnimation() {
        if (refreshIcon != null) {
            try {
                // getAnimation is null when nothing is running; any exception is only printed, so
                // stopping never breaks the posted callback.
                Animation animation = refreshIcon.getAnimation();
                if (animation != null) {
                    animation.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismissLoading() {
        // Does nothing when no popup was created or it is already hidden, so both load callbacks
        // can call it.
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

    public void disconnectVpn() {
        // The application context starts the service independently of this activity's lifecycle.
        Context context = ContextProvider.getContext().getApplicationContext();
        Intent intent = new Intent(context, CharonVpnService.class);
        intent.setAction("org.strongswan.android.CharonVpnService.DISCONNECT");
        context.startService(intent);

        // 加载旋转动画
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_icon);
        if (refreshIcon != null) {
            refreshIcon.startAnimation(animation);
        }
        // The reload runs 1500 ms later, after the disconnect request; the icon keeps spinning in
        // the meantime and reloadServers restarts the rotation.
        handler.postDelayed(this::reloadServers, 1500);
    }

    public final void reloadServers() {
        // 加载旋转动画
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_icon);
        if (refreshIcon != null) {
            refreshIcon.startAnimation(animation);
        }
        ServerRefresher.refreshOnline(false, new RefreshCallback(this));
    }

    @Override
    public void B() {
        // Only logs and hands off to showRewardAd.
        Logger.d("load and show video ad...");

        showRewardAd();
    }

    public final void showRewardAd() {
        AdPlace adPlace = AdManager.getInstance().getAdPlace(AdPlace.AD_PLACE_VIP_REWARD);
        // With no reward ad place configured, finishes at once with the interstitial flag set to
        // true.
        if (adPlace == null) {
            finishWithResult(selectedServer, true);
            return;
        }
        // The loading popup stays up until a load callback calls dismissLoading.
        LoadingPopupView loadingView = new XPopup.Builder(this)
                .asLoading(getString(R.string.advert_loading));
        this.loadingPopup = loadingView;
        loadingView.show();

        // Only the first platform's ad unit id is used.
        String adUnitId = adPlace.getFirstAdPlatform().getAdUnitId();
        rewardedAd = new RewardedAd(this,
                adUnitId);

        // Open resets rewardEarned and the reward sets it. On close, the screen finishes with the
        // flag false only if a reward was earned; otherwise it stays open on the list.
        RewardedAdCallback callback = new RewardedAdCallback() {
            @Override
            public void onRewardedAdOpened() {
                // Ad opened.
                rewardEarned = false;
                Logger.d("onRewardedAdOpened");

            }

            @Override
            public void onRewardedAdClosed() {
                // Ad closed.
                Logger.d("onRewardedAdClosed");
                if (rewardEarned) {
                    finishWithResult(selectedServer, false);
                }
            }

            @Override
            public void onUserEarnedReward(@NonNull RewardItem reward) {
                // User earned reward.
                rewardEarned = true;
                Logger.d("onUserEarnedReward");

            }

            @Override
            public void onRewardedAdFailedToShow(int errorCode) {
                Logger.d("on reward failed to show code = " + errorCode);
                finishWithResult(selectedServer, true);
            }
        };
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                dismissLoading();
                // Checks again that the ad is loaded before showing it; if not, finishes with the
                // flag set to true.
                if (rewardedAd.isLoaded()) {
                    rewardedAd.show(ServerListActivity.this, callback);
                } else {
                    finishWithResult(selectedServer, true);
                }
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load. 加载失败，关闭弹窗，再执行间隔广告
                Logger.d("reward failed to load code = " + errorCode);
                // A load failure finishes with the flag true and then hides the loading popup.
                finishWithResult(selectedServer, true);
                dismissLoading();
            }
        };

        // Ad request with the registered test device
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("3C068DD11888AA1B75208BDE8DE3789A")
                .build();
        // Loading is asynchronous, and the result arrives in adLoadCallback, which either shows
        // the ad or finishes.
        rewardedAd.loadAd(adRequest, adLoadCallback);
    }

}
