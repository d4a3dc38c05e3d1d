// Stand-in for the Google Mobile Ads RewardedAd: no network, results posted to the main looper.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import stubs.AdCallbacks;

public class RewardedAd {
    private final String unitId;
    private boolean loaded;

    public RewardedAd(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        AdCallbacks.load(unitId, () -> {
            loaded = true;
            callback.onRewardedAdLoaded();
        }, () -> callback.onRewardedAdFailedToLoad(3));
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Reports opened, reward earned, then closed. */
    public void show(Activity activity, RewardedAdCallback callback) {
        // Shows nothing and always grants the reward, where real users earn it by watching.
        AdCallbacks.post(callback::onRewardedAdOpened, () -> callback.onUserEarnedReward(new RewardItem() {
        }), callback::onRewardedAdClosed);
    }
}
