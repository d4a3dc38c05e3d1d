// Stand-in for Firebase Crashlytics: writes recorded exceptions to android.util.Log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void recordException(Throwable error) {
        // Only logs; nothing is uploaded to Crashlytics.
        Log.e("Crashlytics", "recorded exception", error);
    }
}
