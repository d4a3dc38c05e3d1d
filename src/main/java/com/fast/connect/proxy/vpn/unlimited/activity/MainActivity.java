/*
 * Drives the VPN home screen. It binds to VpnStateService, receives its state changes, and mirrors
 * them into ServerManager's shared status codes and into the status text, toggle, progress view
 * and session timer. A connect tap goes through retryConnect, which asks for VPN permission via
 * VpnService.prepare. The result returns to onActivityResult with request code 0, an interstitial
 * is shown, and startVpn then hands the current server's credentials to CharonVpnService. Picking
 * a server in ServerListActivity returns with RC_CHANGE_SERVER and reconnects the same way.
 */
package com.fast.connect.proxy.vpn.unlimited.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;

import app.common.AppUtils;
import app.log.Logger;
import com.crash.report.core.CrashReporter;
import com.fast.connect.proxy.vpn.unlimited.R;
import app.ads.AdManager;
import com.fast.connect.proxy.vpn.unlimited.audience.config.AdPlace;
import com.fast.connect.proxy.vpn.unlimited.audience.view.SmallNativeBannerAdView;
import app.base.BaseActivity;
import com.fast.connect.proxy.vpn.unlimited.data.bean.ServerBean;
import com.fast.connect.proxy.vpn.unlimited.servers.ServerListActivity;
import app.util.TimeUtils;
import com.fast.connect.proxy.vpn.unlimited.util.common.ToastUtils;
import app.vpn.ServerManager;
import app.vpn.VpnApplication;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.unlimited.vpn.logic.CharonVpnService;
import com.unlimited.vpn.logic.VpnStateService;

public class MainActivity extends BaseActivity implements Chronometer.OnChronometerTickListener, VpnStateService.StateListener, Handler.Callback {
    /**
     * Request code for the server picker. It must differ from 0, which onActivityResult uses for
     * the VPN permission prompt.
     */
    private static final int RC_CHANGE_SERVER = 1001;
    /**
     * Null until the binding made in onCreate completes, and null again after
     * onServiceDisconnected. disconnectVpn and onDestroy skip the service while it is null.
     */
    public VpnStateService vpnService;
    public ImageView flagImage;
    public TextView locationText;
    public TextView statusText;
    public View progressView;
    public View toggleView;
    /**
     * Its base is ServerManager.timestamp, an elapsedRealtime value, so the displayed duration
     * continues correctly when the activity is recreated during a session.
     */
    public Chronometer timer;
    /**
     * Set when the user asks to connect or disconnect, and cleared when the service reaches
     * CONNECTED or DISABLED. onStateFailed opens the result screen during a disconnect only while
     * this flag is set.
     */
    public boolean connectRequested;
    public SmallNativeBannerAdView bannerAd;
    /**
     * Constructed along with the activity on the main thread, so the state handlers that
     * stateChanged posts here run on the UI thread.
     */
    public Handler handler = new Handler(this);

    public MainActivity() {
    }

    /**
     * The location button and the server row both open the picker with the same request code, so
     * both lead to the same reconnect path in onActivityResult.
     */
    public void onChangeServerClick(View v) {
        startActivityForResult(new Intent(this, ServerListActivity.class), RC_CHANGE_SERVER);
    }

    public void onSelectServerClick(View v) {
        startActivityForResult(new Intent(this, ServerListActivity.class), RC_CHANGE_SERVER);
    }

    public void onConnectClick(View v) {
        // 100: disconnected, 300: failed to connect, otherwise connected or in progress
        int status = ServerManager.getInstance().status;
        if (status == 100) {
            // The flag is set before connecting so that the later state callbacks treat this
            // attempt as user-requested.
            connectRequested = true;
            retryConnect();
        }else if (status == 300) {
            ToastUtils.show(R.string.fail_to_connect);
        }else {
            // Sets the primary color through XPopup's static setter before the confirmation popup
            // is built.
            XPopup.setPrimaryColor(Color.parseColor("#FF2525"));
            PopupInfo popupInfo = new PopupInfo();
            String title = getString(R.string.ask_disconnect);
            // On confirm, the AD_PLACE_CONN interstitial is shown first, and the disconnect is
            // issued from the callback passed to showAd.
            OnConfirmListener onConfirm = () -> {
                connectRequested = true;
                AdManager.getInstance().showAd(AdPlace.AD_PLACE_CONN, () -> {
                    Logger.log("stop vpn...");
                    disconnectVpn();
                });
            };
            ConfirmPopupView popupView = new ConfirmPopupView(this, 0);
            popupView.setTitleContent(title, null, null);
            popupView.setCancelText(null);
            popupView.setConfirmText(null);
            popupView.setListener(onConfirm, null);
            popupView.isHideCancel = false;
            popupView.popupInfo = popupInfo;
            popupView.show();
        }
    }

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // On binding, the UI is synchronised with whatever state the service already holds, so
            // a reopened screen correctly shows an ongoing or pending connection. An error state
            // is answered by disconnecting instead of drawing a state.
            vpnService = ((VpnStateService.ServiceBinder)service).getService();
            vpnService.registerListener(MainActivity.this);
            if (vpnService != null) {
                if (vpnService.getErrorState() != VpnStateService.ErrorState.NO_ERROR) {
                    disconnectVpn();
                } else {
                    VpnStateService.State state = vpnService.getState();
                    if (state == VpnStateService.State.CONNECTED) {
                        showConnectedUi();
                    } else if (state == VpnStateService.State.CONNECTING) {
                        showConnectingUi();
                    } else if (state == VpnStateService.State.DISCONNECTING) {
                        showDisconnectingUi();
                    } else {
                        showDisconnectedUi();
                    }
                }
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so that disconnectVpn and onDestroy stop calling into a service that is no
            // longer bound.
            vpnService = null;
        }
    };
    /**
     * The four on* state handlers are posted by stateChanged and write ServerManager.status: 400
     * for connecting, 500 for connected, 100 for idle and 200 for disconnecting.
     */
    public void onStateConnecting() {
        ServerManager.getInstance().status = 400;
        showConnectingUi();
    }

    public void onStateConnected() {
        // This check runs before status is set to 500 below, so the branch handles entering the
        // connected state. It logs the success event, records the start time for the timer and
        // opens the result screen.
        if(!ServerManager.getInstance().isConnected()) {
            AppUtils.logEvent("event_conn_success");
            // elapsedRealtime is the clock Chronometer uses for its base, and it keeps counting
            // through deep sleep.
            ServerManager.getInstance().timestamp = SystemClock.elapsedRealtime();
            showConnResult();
        }
        ServerManager.getInstance().status = 500;
        showConnectedUi();
        connectRequested = false;
    }

    public void onStateIdle() {
        ServerManager.getInstance().status = 100;
        showDisconnectedUi();
        connectRequested = false;
    }

    /**
     * Reached when the service enters DISCONNECTING. Both checks see the status from before this
     * transition, because 200 is written only at the end. A drop while connecting logs a failure
     * event. Ending a connected session the user asked to end opens the result screen after 300
     * ms.
     */
    public void onStateFailed() {
        Logger.log("connectStatus = " + ServerManager.getInstance().status);
        if(ServerManager.getInstance().isConnecting()) {
            AppUtils.logEvent("event_conn_failed");
        }
        if(ServerManager.getInstance().isConnected()) {
            if(connectRequested) {
                handler.postDelayed(() -> {
                    Logger.log("start conn result activity...");
                    showConnResult();
                    }, 300);
            }
        }
        ServerManager.getInstance().status = 200;
        this.showDisconnectingUi();
    }

    public final void showConnectedUi() {
        Logger.log("onConnected");
        this.progressView.setVisibility(View.GONE);
        this.toggleView.setSelected(true);
        this.statusText.setText(R.string.text_connected);
        this.statusText.setTextSize(16.0f);
        this.statusText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // The base is the stored start time rather than now, so the timer keeps counting from when
        // the connection was made.
        final long timestamp = ServerManager.getInstance().timestamp;
        this.timer.setBase(timestamp);
        this.timer.start();
    }

    /**
     * From status 100 the permission request follows after 300 ms. From any other status the
     * current tunnel is disconnected first and the request waits 1000 ms, so the disconnect is
     * issued before the new attempt starts.
     */
    public final void retryConnect() {
        int status = ServerManager.getInstance().status;
        Handler h = handler;
        if(status == 100) {
            h.postDelayed(this::requestVpnPermission, 300);
        }else {
            disconnectVpn();
            h.postDelayed(this::requestVpnPermission, 1000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == RC_CHANGE_SERVER && resultCode == RESULT_OK) {
            Logger.log("on change server...");
            // Missing data or a missing key_show_int_ad extra both count as true, so the
            // interstitial is shown unless the picker explicitly returns false.
            boolean showAd = true;
            if(data != null) showAd = data.getBooleanExtra("key_show_int_ad", true);
            if(showAd) {
                AdManager.getInstance().showAd(AdPlace.AD_PLACE_CONN, () -> {
                    Logger.log("on conn ad close...");
                    retryConnect();
                });
            }else{
                retryConnect();
            }
        }else if(requestCode == 0) {
            // 0: result of the VpnService permission request
            if (resultCode == RESULT_OK) {
                // startVpn runs from the ad's callback, so the tunnel starts only after the
                // interstitial flow ends.
                AdManager.getInstance().showAd(AdPlace.AD_PLACE_CONN, this::startVpn);
            }else {
                // no dialog can be committed after the state is saved
                if(getSupportFragmentManager().isStateSaved()) return;
                NotSupportedDialog.show(this, R.string.not_support_vpn);
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The views are kept in fields because the show*Ui methods update them on every state
        // change.
        flagImage = findViewById(R.id.iv_flag);
        locationText = findViewById(R.id.tv_location);
        statusText = findViewById(R.id.tv_status);
        progressView = this.findViewById(R.id.pb_loading);
        toggleView = this.findViewById(R.id.btn_toggle);

        FrameLayout btnSetting = this.findViewById(R.id.btn_main_settings);
        btnSetting.setOnClickListener(v -> {
            Intent it = new Intent(this, SettingsActivity.class);
            this.startActivity(it);
        });

        this.findViewById(R.id.btn_location_change).setOnClickListener(this::onChangeServerClick);
        this.findViewById(R.id.cl_select_server).setOnClickListener(this::onSelectServerClick);

        // A separate Handler on the main looper delays the menu animations by 300 ms,
        // independently of the handler field.
        new Handler().postDelayed(() -> {
            animateView(this, R.id.btn_main_settings, R.anim.anim_menu_left, true);
            animateView(this, R.id.btn_location_change, R.anim.anim_menu_left, true);
        }, 300);

        timer = this.findViewById(R.id.tv_time);
        timer.setOnChronometerTickListener(this);

        // Before the binding reports any state, the timer is primed from ServerManager so a
        // running session shows its elapsed time at once. Otherwise it shows the time_start
        // placeholder.
        boolean vpnConnected = ServerManager.getInstance().isConnected();
        Logger.log("vpnConnected = " + vpnConnected);
        if(vpnConnected) {
            timer.setBase(ServerManager.getInstance().timestamp);
        }else {
            timer.setText(R.string.time_start);
        }
        this.findViewById(R.id.cl_toggle).setOnClickListener(this::onConnectClick);
        // BIND_AUTO_CREATE creates VpnStateService if needed. The binder arrives asynchronously in
        // serviceConnection, so vpnService is still null when onCreate returns.
        this.bindService(new Intent(this, VpnStateService.class),
                serviceConnection, BIND_AUTO_CREATE);

        // Preloads the AD_PLACE_REPORT_NAV ad without a callback.
        AdManager.getInstance().loadAd(AdPlace.AD_PLACE_REPORT_NAV, null);
        bannerAd = this.findViewById(R.id.banner_ad);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A native ad that has been shown before (lastShowTime not 0) and is not in banner mode is
        // reloaded when the absolute TimeUtils.getTimeSpan value, computed with unit 1000 from
        // System.currentTimeMillis, exceeds 30.
        if(bannerAd != null) {
            long lastShowTime = bannerAd.lastShowTime;
            if(lastShowTime != 0 && !bannerAd.isBanner) {
                long t = System.currentTimeMillis();
                long ts = Math.abs(TimeUtils.getTimeSpan(t, lastShowTime, 1000));
                Logger.log("home native ads show time = " + ts);
                if(ts > 30L){
                    bannerAd.loadAndShowAd();
                }
            }
        }

        // Flag and country are refreshed on every resume, so a server chosen in the picker appears
        // on return. With no current server, the layout's defaults stay.
        ServerBean serverBean = ServerManager.getInstance().currentServer;
        if(serverBean != null) {
            flagImage.setImageResource(serverBean.getCountryFlag());
            locationText.setText(serverBean.getCountryName());
        }
    }

    @Override
    public void onStart() {
        // activityCount is read before super.onStart. When it is 0 and the AD_PLACE_START place
        // exists with both enable and switch equal to 1, the splash screen is started.
        Logger.log("MainActivity onStart foreground = " + (VpnApplication.activityCount > 0));
        AdPlace adv = AdManager.getInstance().getAdPlace(AdPlace.AD_PLACE_START);
        if(!(VpnApplication.activityCount > 0) && adv != null && adv.getAdEnable() == 1 && adv.getAdSwitch() == 1) {
            SplashActivity.start(this);
        }
        super.onStart();

    }

    public void startVpn() {
        // Without a current server, the error is sent to CrashReporter and nothing else happens,
        // so the UI keeps whatever state it was showing.
        final ServerBean serverBean = ServerManager.getInstance().currentServer;
        if(serverBean == null) {
            RuntimeException e = new RuntimeException("current server is null");
            CrashReporter.getInstance().report(e);
            return;
        }

        AppUtils.logEvent("event_conn_start");

        Logger.log("currentServerBean = " + serverBean);
        showConnectingUi();
        Context applicationContext = AppUtils.getApp().getApplicationContext();
        Bundle bundle = new Bundle();
        // The profile name joins the app name and the country with a hyphen; for example, "App"
        // and "Japan" give "App-Japan".
        bundle.putString("name", AppUtils.getApp().getString(R.string.app_name) + "-" + serverBean.getCountryName());
        bundle.putString("gateway", serverBean.getHost());
        bundle.putString("remote_id", serverBean.getRemoteId());
        bundle.putString("username", serverBean.getUsername());
        bundle.putString("password", serverBean.getPassword());
        bundle.putString("ca", serverBean.getCa());
        Intent intent = new Intent(applicationContext, CharonVpnService.class);
        intent.putExtras(bundle);
        // From API 26 (Android O), a service started from the background must use
        // startForegroundService and then call startForeground promptly. Older versions use
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            applicationContext.startForegroundService(intent);
        } else {
            applicationContext.startService(intent);
        }
    }

    /**
     * Each show*Ui method overwrites the progress view, toggle selection and status text, so
     * calling one again for the same state is harmless.
     */
    public final void showConnectingUi() {
        this.progressView.setVisibility(View.VISIBLE);
        this.toggleView.setSelected(false);
        this.statusText.setText(R.string.text_connecting);
        // The single-argument setTextSize uses sp, the same unit the other show*Ui methods pass
        // explicitly.
        this.statusText.setTextSize(18.0f);
        this.statusText.setCompoundDrawables(null, null, null, null);
        this.statusText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }
    public final void showDisconnectedUi() {
        this.progressView.setVisibility(View.GONE);
        this.toggleView.setSelected(false);
        this.statusText.setText(R.string.text_disconnected);
        this.statusText.setGravity(Gravity.CENTER);
        this.statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 42.0f);
        this.statusText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // Resetting the text to time_start and stopping the chronometer clears the previous
        // session's elapsed time.
        this.timer.setVisibility(View.VISIBLE);
        this.timer.setText(R.string.time_start);
        this.timer.stop();
    }

    public final void showDisconnectingUi() {
        this.progressView.setVisibility(View.GONE);
        this.toggleView.setSelected(false);
        this.statusText.setText(R.string.text_disconnecting);
        this.statusText.setGravity(Gravity.CENTER);
        this.statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        this.statusText.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    /**
     * The two caught exceptions each show a NotSupportedDialog with a different message, and the
     * connection flow stops there.
     */
    public void requestVpnPermission() {
        Intent intent;
        try {
            intent = VpnService.prepare(this);
        } catch (IllegalStateException e) {
            NotSupportedDialog.show(this, R.string.not_support_state);
            return;
        } catch (NullPointerException e) {
            NotSupportedDialog.show(this, R.string.not_support_device);
            return;
        }
        if (intent != null) {
            try {
                // The system consent screen returns its result to onActivityResult under request
                // code 0.
                startActivityForResult(intent, 0);
            } catch (ActivityNotFoundException e) {
                NotSupportedDialog.show(this, R.string.not_support_device);
            }
        } else {
            // permission already granted
            onActivityResult(0, RESULT_OK, null);
        }
    }

    /**
     * Starts ConnResultActivity on every call. resumed is only logged and does not gate the start.
     */
    public void showConnResult() {
        Logger.log("show review isResumed = " + resumed);
        ConnResultActivity.start(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false leaves any message to default handling. Runnables posted to this handler
        // run directly and never pass through this callback.
        return false;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // duration is now minus the base; for example, 2 h is 7,200,000 ms, which falls in the
        // first range below.
        long time = chronometer.getBase();
        long now = SystemClock.elapsedRealtime();
        long duration = now - time;
        String txt;
        // The chronometer prefixes zeros to its own text: 2 h gives "0" + "2:00:00" = "02:00:00",
        // 5 min gives "00:" + "05:00" = "00:05:00", 10 h and more need none.
        if (duration > 3600000L && duration < 36000000L) {
            txt = "0%s";
        } else if (duration >= 36000000L) {
            txt = "%s";
        } else {
            txt = "00:%s";
        }

        chronometer.setFormat(txt);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if the service connected; the binding made in onCreate is always released.
        if (this.vpnService != null) {
            this.vpnService.unregisterListener(this);
        }
        this.unbindService(this.serviceConnection);
    }

    @Override
    public void stateChanged() {
        // Reads the service's state on the calling thread and posts only the UI work to the
        // handler. An error state disconnects without posting, and states not listed in the switch
        // leave the UI unchanged.
        long connectionID = vpnService.getConnectionID();
        VpnStateService.State state = vpnService.getState();
        VpnStateService.ErrorState error = vpnService.getErrorState();
        Logger.log("stateChanged state = " + state.name() + " connectionID = " + connectionID);
        if(error != VpnStateService.ErrorState.NO_ERROR) {
            disconnectVpn();
        }else {
            Handler h = handler;
            switch (state) {
                case DISABLED:
                    h.post(this::onStateIdle);
                    break;
                case CONNECTING:
                    h.post(this::onStateConnecting);
                    break;
                case CONNECTED:
                    h.post(this::onStateConnected);
                    break;
                case DISCONNECTING:
                    // DISCONNECTING is handled by onStateFailed.
                    h.post(this::onStateFailed);
                    break;
            }
        }
    }

    /**
     * Does nothing before the service binds. The resulting state changes come back through
     * stateChanged.
     */
    public final void disconnectVpn() {
        if (vpnService != null) {
            vpnService.disconnect();
        }
    }

    /**
     * A fragment dialog, so the framework can recreate it through the empty constructor. The
     * message id travels in the arguments, which the framework restores.
     */
    public static class NotSupportedDialog extends AppCompatDialogFragment {

        public NotSupportedDialog() {
        }

        public static void show(AppCompatActivity activity, int msg) {
            Bundle args = new Bundle();
            args.putInt("com.umlimited.connect.proxy.vpn.VpnNotSupportedError.MessageId", msg);
            NotSupportedDialog dialog = new MainActivity.NotSupportedDialog();
            dialog.setArguments(args);
            dialog.show(activity.getSupportFragmentManager(), "Dialog");
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int msg = this.getArguments().getInt("com.umlimited.connect.proxy.vpn.VpnNotSupportedError.MessageId");
            AlertDialog.Builder b = new AlertDialog.Builder(this.getActivity());
            b.setTitle(R.string.title_vpn_not_supported);
            b.setMessage(msg);
            // The OK button gets an empty listener. AlertDialog dismisses itself after the click
            // by default.
            DialogInterface.OnClickListener dummy = (dialog, which) -> {
            };
            b.setPositiveButton(android.R.string.ok, dummy);
            return b.create();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
        }
    }

}
