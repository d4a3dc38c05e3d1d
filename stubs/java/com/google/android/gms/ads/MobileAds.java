// Stand-in for the Google Mobile Ads initialiser: only logs the initialisation.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
        // Only logs; no SDK starts.
        Log.i("Ads", "Mobile Ads initialised with app id " + applicationCode);
    }
}
