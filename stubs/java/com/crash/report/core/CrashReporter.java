// Stand-in for a crash reporter: writes reported exceptions to android.util.Log.
package com.crash.report.core;

import android.util.Log;

public class CrashReporter {
    private static final CrashReporter instance = new CrashReporter();

    public static CrashReporter getInstance() {
        return instance;
    }

    public void report(Throwable error) {
        Log.e("CrashReporter", "reported exception", error);
    }
}
