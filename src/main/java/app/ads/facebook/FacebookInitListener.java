/*
 * Logs the Audience Network initialization result message under the FBAudienceNetwork tag once the
 * SDK reports it.
 */
package app.ads.facebook;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public class FacebookInitListener implements AudienceNetworkAds.InitListener {
    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        Log.d("FBAudienceNetwork", initResult.getMessage());
    }
}
