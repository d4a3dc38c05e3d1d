// Stand-in for the Google Mobile Ads RewardItem: an empty reward.
package com.google.android.gms.ads.rewarded;

/**
 * Lacks the real getAmount and getType.
 */
public interface RewardItem {
}
