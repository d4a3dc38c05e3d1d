// Stand-in for the Flurry analytics agent: its builder checks the API key and logs the session start.
package com.flurry.android;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public final class FlurryAgent {
    public static class Builder {
        /**
         * Only logs; real Flurry initialises its session reporting.
         */
        public void build(Context context, String apiKey) {
            if (TextUtils.isEmpty(apiKey)) {
                throw new IllegalArgumentException("API key not specified");
            }
            Log.d("Analytics", "start session");
        }
    }
}
