/*
 * Shows a short toast of a string resource with the application context, so no Activity is needed
 * but AppUtils.application must be set.
 */
package com.fast.connect.proxy.vpn.unlimited.util.common;

import android.widget.Toast;

import app.common.AppUtils;

public class ToastUtils {

    public static void show(int resId) {
        Toast.makeText(AppUtils.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
