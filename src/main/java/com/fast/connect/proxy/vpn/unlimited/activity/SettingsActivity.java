/*
 * Builds the settings screen: a version label, navigation to help, terms, privacy and share
 * actions, and a background-run button. That button is shown only when Build.MANUFACTURER matches
 * one vendor string. Everything is wired in onCreate, and the activity keeps no fields.
 */
package com.fast.connect.proxy.vpn.unlimited.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fast.connect.proxy.vpn.unlimited.R;
import app.base.BaseActivity;

import app.common.AppUtils;

public class SettingsActivity extends BaseActivity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        TextView version = findViewById(R.id.tv_version);
        // The version comes from the app's own PackageInfo. An empty package name or a
        // NameNotFoundException leaves the name empty, so the label reads just "v"; a version
        // "1.2" reads "v1.2".
        String packageName = AppUtils.getApp().getPackageName();
        String versionName;
        if (!TextUtils.isEmpty(packageName)) {
            try {
                PackageInfo packageInfo = AppUtils.getApp().getPackageManager().getPackageInfo(packageName, 0);
                versionName = packageInfo == null ? null : packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionName = "";
            }
        } else {
            versionName = "";
        }
        version.setText(TextUtils.concat("v", versionName));

        this.findViewById(R.id.btn_back).setOnClickListener(v -> {
          finish();
        });
        this.findViewById(R.id.btn_help).setOnClickListener(v -> {
            Intent it = new Intent(this, HelpActivity.class);
            this.startActivity(it);
        });
        // The manufacturer check ignores case. If the check throws, the exception is printed and
        // the layout's own visibility stays.
        View btnLetRun = findViewById(R.id.btn_let_free_vpn_always_in_background_running);
        try {
            if(!"huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
                btnLetRun.setVisibility(View.GONE);
            }else{
                btnLetRun.setVisibility(View.VISIBLE);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        // The click handler repeats the manufacturer check, so the dialog opens only on matching
        // devices. Its title and message are literal strings, not resources.
        btnLetRun.setOnClickListener(v -> {
                try {
                    boolean on = "huawei".equalsIgnoreCase(Build.MANUFACTURER);
                    if (on) {
                        new AlertDialog.Builder(SettingsActivity.this).setTitle("Let app always run in background?")
                                .setMessage("Allowing Free VPN to always run in the background app may can reduce memory usage")
                                .setPositiveButton("Allow", (dialog, which) -> {
                                    // Opens a fixed system component by explicit name. Any failure
                                    // to start it, such as ActivityNotFoundException when it is
                                    // absent, is printed and swallowed.
                                    try {
                                        Intent intent = new Intent();
                                        intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }).create().show();
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
        });
        // Terms, privacy and sharing are delegated to AppUtils with this activity as the context.
        this.findViewById(R.id.btn_terms).setOnClickListener(v -> {
            AppUtils.openTerms(this);
        });
        this.findViewById(R.id.btn_privacy).setOnClickListener(v -> {
            AppUtils.openPrivacy(this);
        });
        this.findViewById(R.id.btn_share).setOnClickListener(v -> {
            AppUtils.shareApp(this);
        });
    }

}
