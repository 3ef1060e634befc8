/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): one rewarded video
 * that a load makes ready on the main looper and a show plays once.
 */
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        final boolean noFill = MobileAds.takeNoFill();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                listener.onRewardedVideoAdFailedToLoad(3);
                return;
            }
            loaded = true;
            listener.onRewardedVideoAdLoaded();
        });
    }

    /**
     * Unlike the SDK, this stub never calls onRewarded or onRewardedVideoAdClosed.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
        }
    }
}
