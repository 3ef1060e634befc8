/*
 * Stand-in for the InMobi SDK's interstitial (an ad service, not rebuilt here): a load gets ready
 * on the main looper, and a show of a ready ad reports it displayed.
 */
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Unlike the InMobi SDK, the constructor ignores the context and placement id, setExtras does
 * nothing, and show opens no full-screen ad: it only reports onAdDisplayed, and no dismissal
 * follows.
 */
public class InMobiInterstitial {
    public interface InterstitialAdListener {
        void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards);

        void onAdDisplayed(InMobiInterstitial ad);

        void onAdDismissed(InMobiInterstitial ad);

        void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params);

        void onAdLoadSucceeded(InMobiInterstitial ad);

        void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status);

        void onUserLeftApplication(InMobiInterstitial ad);
    }

    private final InterstitialAdListener listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {
    }

    public void load() {
        final InMobiAdRequestStatus status = InMobiAdRequestStatus.next();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (status != null) {
                listener.onAdLoadFailed(this, status);
                return;
            }
            ready = true;
            listener.onAdLoadSucceeded(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (ready) {
            ready = false;
            listener.onAdDisplayed(this);
        }
    }
}
