// Stand-in for the Firebase Crashlytics logger: writes to android.util.Log.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public class Logger {
    public void d(String message) {
        Log.d("Crashlytics", message);
    }
}
