/*
 * Passes ServerRefresher results back to ServerListActivity by posting onto the activity's
 * handler, so the list and icon updates run on that handler's thread. Success shows a toast,
 * rebuilds the list from ServerManager and stops the refresh animation. Failure logs and only
 * stops the animation.
 */
package com.fast.connect.proxy.vpn.unlimited.servers;

import com.fast.connect.proxy.vpn.unlimited.R;

import app.server.ServerRefresher;
import com.fast.connect.proxy.vpn.unlimited.util.common.ToastUtils;
import com.orhanobut.logger.Logger;

public class RefreshCallback implements ServerRefresher.RefreshCallback {

    private final ServerListActivity activity;

    public RefreshCallback(ServerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.handler.post(() -> {
            ToastUtils.show(R.string.refresh_server_success);
            activity.refreshList();
            activity.stopAnimation();
        });
    }

    @Override
    public void onFailure() {
        activity.handler.post(() -> {
            Logger.d("refreshData.onFailed");
            activity.stopAnimation();
        });
    }
}
