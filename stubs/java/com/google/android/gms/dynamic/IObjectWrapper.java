// Stand-in for the Google binder interface IObjectWrapper: Stub.asInterface wraps a binder.
package com.google.android.gms.dynamic;

import android.os.IBinder;

public interface IObjectWrapper {
    abstract class Stub {
        public static IObjectWrapper asInterface(IBinder binder) {
            // Ignores the binder and wraps nothing.
            return new IObjectWrapper() {
            };
        }
    }
}
