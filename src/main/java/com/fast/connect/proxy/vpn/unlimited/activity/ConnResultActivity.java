/*
 * Shows the outcome of a connection attempt. onCreate reads ServerManager's connection state once,
 * picks the success or failure text, and animates the icon, the back tile and two stars. Tapping
 * the back tile closes the screen. Tapping the connection icon records in preferences that the
 * rating prompt was used, hands off to AppUtils.rateApp, and closes.
 */
package com.fast.connect.proxy.vpn.unlimited.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fast.connect.proxy.vpn.unlimited.R;
import app.base.BaseActivity;
import app.util.CacheStore;
import app.vpn.ServerManager;

import app.common.AppUtils;

public class ConnResultActivity extends BaseActivity {

    /**
     * No extras are passed, so the text shown depends only on ServerManager's state when onCreate
     * runs.
     */
    public static void start(Context ctx) {
        Intent it = new Intent(ctx, ConnResultActivity.class);
        ctx.startActivity(it);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conn_result);

        boolean status = ServerManager.getInstance().isConnected();
        ((TextView)findViewById(R.id.tv_result)).setText(status? R.string.connect_success : R.string.connect_fail);
        this.animateView(this, R.id.iv_conn_icon,R.anim.scale_in, true);
        this.animateView(this, R.id.tile_back, R.anim.anim_menu_left, true);
        this.animateView(this, R.id.iv_star_1, R.anim.scale_in, true);
        this.animateView(this, R.id.iv_star_2, R.anim.scale_in, true);

        this.findViewById(R.id.tile_back).setOnClickListener(v -> finish());
        this.findViewById(R.id.iv_conn_icon).setOnClickListener(this::onRateClick);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void onRateClick(View v) {
        // apply saves the flag in the background, so the hand-off to the rating flow is not
        // delayed.
        CacheStore.getInstance().prefs.edit().putBoolean("key_rate_us", true).apply();
        AppUtils.rateApp(this);
        finish();
    }
}
