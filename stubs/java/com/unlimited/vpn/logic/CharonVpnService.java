// Stand-in for the IKEv2 VPN library's tunnel service (strongSwan-like). It builds no tunnel: it
// resolves the profile's gateway and moves the state service through CONNECTING to CONNECTED, or
// to LOOKUP_FAILED when the gateway doesn't resolve; its DISCONNECT action disconnects.
package com.unlimited.vpn.logic;

import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;

import java.net.InetAddress;

public class CharonVpnService extends VpnService {
    public static final String DISCONNECT_ACTION = "org.strongswan.android.CharonVpnService.DISCONNECT";

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnStateService states = VpnStateService.instance;
        if (intent == null || states == null) {
            return START_NOT_STICKY;
        }
        if (DISCONNECT_ACTION.equals(intent.getAction())) {
            states.disconnect();
            return START_NOT_STICKY;
        }
        String gateway = intent.getStringExtra("gateway");
        states.startConnection();
        // Only resolves the gateway off the main thread; no VPN interface or IKE session is set
        // up.
        new Thread(() -> {
            boolean resolved;
            try {
                InetAddress.getByName(gateway);
                // InetAddress.getByName gives the loopback address for null or empty names, so
                // those are rejected here.
                resolved = gateway != null && !gateway.isEmpty();
            } catch (Exception e) {
                resolved = false;
            }
            boolean connected = resolved;
            handler.post(() -> {
                if (connected) {
                    states.setState(VpnStateService.State.CONNECTED);
                } else {
                    states.setError(VpnStateService.ErrorState.LOOKUP_FAILED);
                }
            });
        }).start();
        return START_NOT_STICKY;
    }
}
