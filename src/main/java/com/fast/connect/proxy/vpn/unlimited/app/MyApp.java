package com.fast.connect.proxy.vpn.unlimited.app;

import android.graphics.Color;
import android.os.RemoteException;
import android.text.TextUtils;

import com.facebook.ads.AudienceNetworkAds;
import com.fast.connect.proxy.vpn.unlimited.R;

import app.ads.facebook.FacebookInitListener;
import app.vpn.VpnApplication;

import d.f.a.b;
import d.f.b.a;
import d.f.b.a$b;
import d.f.b.a$c;
import d.f.b.a$e;
import d.f.b.a$f;
import d.f.b.a$g;
import d.f.b.g0;
import d.f.b.g7;
import d.f.b.l1;
import d.f.b.n2;
import d.f.b.r2;
import d.f.b.s0;
import d.f.b.y4;
import d.g.b.c.e.a.c;
import d.g.b.c.e.a.c1;
import d.g.b.c.e.a.d0;
import d.g.b.c.e.a.n1;
import d.g.b.c.e.a.oz1;
import d.g.b.c.e.a.sa;
import d.g.b.c.e.a.uz1;
import d.g.b.c.e.a.ya;
import d.g.b.c.e.a.zz1;
import d.h.b.f_2;

import okhttp3.OkHttpClient;

import java.util.ArrayList;

/**
 * Process-wide setup: HTTP client, Flurry, Audience Network, then Google Mobile Ads, in that
 * order.
 */
public class MyApp extends VpnApplication {

    public static OkHttpClient okHttpClient;

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first, so later code in the process can read the static field.
        okHttpClient = new OkHttpClient();

        // Flurry初始化配置
        ArrayList<d.f.a.e_2> appCirculars = new ArrayList<>();
        boolean supported = b.a();
        // Used only by the Mobile Ads block below. It stays 1 unless the flag checks clear it.
        int initAvailable = 1;
        if (supported) {
            if (TextUtils.isEmpty("YOUR_FLURRY_API_KEY")) {
                throw new IllegalArgumentException("API key not specified");
            }
            g0.a = getApplicationContext();
            s0.a().b = "YOUR_FLURRY_API_KEY";
            a agent = a.l();
            // a.k is set true only after every init task is queued, so a second call only logs.
            if (a.k.get()) {
                l1.b(2, "FlurryAgentImpl", "Invalid call to Init. Flurry is already initialized");
            } else {
                l1.b(2, "FlurryAgentImpl", "Initializing Flurry SDK");
                if (a.k.get()) {
                    l1.b(2, "FlurryAgentImpl", "Invalid call to register. Flurry is already initialized");
                } else {
                    // The list is registered only while a.k is still false.
                    agent.j = appCirculars;
                }
                r2.a();
                agent.f(new a$b(agent, this, appCirculars));
                y4 config;
                // y4.p is created once under the y4.class lock and shared after that.
                synchronized (y4.class) {
                    if (y4.p == null) {
                        y4.p = new y4();
                    }
                    config = y4.p;
                }
                g7 registry = g7.a();
                // The registry copy is skipped when g7.a() returns null.
                if (registry != null) {
                    registry.a.k(config.g);
                    registry.b.k(config.h);
                    registry.c.k(config.e);
                    registry.d.k(config.f);
                    registry.e.k(config.k);
                    registry.f.k(config.c);
                    registry.g.k(config.d);
                    registry.h.k(config.j);
                    registry.i.k(config.a);
                    registry.j.k(config.i);
                    registry.k.k(config.b);
                    registry.l.k(config.l);
                    registry.n.k(config.m);
                    registry.o.k(config.n);
                    registry.p.k(config.o);
                }
                s0 keys = s0.a();
                // An empty keys.a takes the value stored in keys.b just above.
                if (TextUtils.isEmpty(keys.a)) {
                    keys.a = keys.b;
                }
                if (registry != null) {
                    registry.f.l = true;
                }
                l1.a = false;
                l1.b = 5;
                agent.f(new a$c(agent, 10000L, null));
                agent.f(new a$g(agent, true, false));
                agent.f(new a$e(agent, 0, this));
                agent.f(new a$f(agent, false));
                a.k.set(true);
            }
        }

        f_2.a = Color.parseColor("#FF2525");

        // Facebook Ads 初始化
        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds.buildInitSettings(this).withInitListener(new FacebookInitListener()).initialize();
        }

        // Google Mobile Ads 初始化
        String admobId = getString(R.string.admob_app_id);
        d.g.b.c.e.a.c0 settingManager;
        // Both blocks hold the same c0.d lock, so the singleton and its setup happen once per
        // process.
        synchronized (d.g.b.c.e.a.c0.d) {
            if (d.g.b.c.e.a.c0.c == null) {
                d.g.b.c.e.a.c0.c = new d.g.b.c.e.a.c0();
            }
            settingManager = d.g.b.c.e.a.c0.c;
        }
        synchronized (d.g.b.c.e.a.c0.d) {
            // Setup runs only while settingManager.a is null.
            if (settingManager.a == null) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    sa.V5(this, admobId);
                    oz1 clientFactory = zz1.i.b;
                    (settingManager.a = (c) new uz1(clientFactory, this).b(this, false)).A0(new ya());
                    settingManager.a.a();
                    c manager = settingManager.a;
                    d0 initCallback = new d0(settingManager, this);
                    manager.X3(admobId, new d.g.b.c.c.b<>(initCallback));
                    n1.a(this);
                    c1<Boolean> primaryFlag = n1.y2;
                    // initAvailable stays 1 only when primaryFlag is false and secondaryFlag is
                    // true. Every other combination sets it to 0 and logs the message.
                    if (!zz1.i.f.a(primaryFlag).booleanValue()) {
                        c1<Boolean> secondaryFlag = n1.z2;
                        if (!zz1.i.f.a(secondaryFlag).booleanValue()) {
                            initAvailable = 0;
                        }
                    } else {
                        initAvailable = 0;
                    }
                    if (initAvailable == 0) {
                        n2.K1("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                    }
                } catch (RemoteException e) {
                    n2.B1("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
    }
}
