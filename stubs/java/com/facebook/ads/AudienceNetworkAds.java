// Stand-in for the Facebook Audience Network initialiser: marks itself initialised and posts the result.
package com.facebook.ads;

import android.content.Context;

import stubs.AdCallbacks;

public class AudienceNetworkAds {
    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            initialized = true;
            InitListener l = listener;
            AdCallbacks.post(() -> l.onInitialized(() -> "Initialized"));
        }
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    /**
     * Only getMessage here; Audience Network's InitResult also has isSuccess().
     */
    public interface InitResult {
        String getMessage();
    }
}
