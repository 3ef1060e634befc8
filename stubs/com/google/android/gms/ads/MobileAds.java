/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): hands out the one
 * rewarded video ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    /** Set by a test or the example: the next AdMob load is a no-fill (error code 3). */
    public static boolean noFill;

    private static RewardedVideoAd rewardedVideoAd;

    /**
     * Does nothing in this stub; the SDK sets itself up here.
     */
    public static void initialize(Context context, String appId) {
    }

    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd();
        }
        return rewardedVideoAd;
    }

    /** Whether the load now starting is a no-fill; the setting serves one load. */
    public static boolean takeNoFill() {
        boolean next = noFill;
        noFill = false;
        return next;
    }
}
