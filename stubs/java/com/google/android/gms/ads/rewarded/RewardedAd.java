// Stand-in for the Google Mobile Ads RewardedAd: no network, results posted to the main looper.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    private final String unitId;
    private boolean loaded;

    public RewardedAd(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        boolean ok = !TextUtils.isEmpty(unitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                loaded = true;
                callback.onRewardedAdLoaded();
            } else {
                callback.onRewardedAdFailedToLoad(3);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Reports opened, reward earned, then closed. */
    public void show(Activity activity, RewardedAdCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(callback::onRewardedAdOpened);
        handler.post(() -> callback.onUserEarnedReward(new RewardItem() {
        }));
        handler.post(callback::onRewardedAdClosed);
    }
}
