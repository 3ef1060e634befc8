/*
 * Stand-in for the InMobi SDK's banner (an ad service, not rebuilt here): a load fills it on the
 * main looper with a text naming its placement.
 */
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Map;

/**
 * Unlike the InMobi SDK, load fills the banner with a text view naming the placement rather than a
 * fetched creative, and setAnimationType and setExtras do nothing.
 */
public class InMobiBanner extends RelativeLayout {
    public enum AnimationType { ROTATE_HORIZONTAL_AXIS }

    public interface BannerAdListener {
        void onAdLoadSucceeded(InMobiBanner banner);

        void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status);

        void onAdDisplayed(InMobiBanner banner);

        void onAdDismissed(InMobiBanner banner);

        void onAdInteraction(InMobiBanner banner, Map<Object, Object> params);

        void onUserLeftApplication(InMobiBanner banner);

        void onAdRewardActionCompleted(InMobiBanner banner, Map<Object, Object> rewards);
    }

    private final long placementId;
    private BannerAdListener listener;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    public void setAnimationType(AnimationType animationType) {
    }

    public void setExtras(Map<String, String> extras) {
    }

    public void setListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        final InMobiAdRequestStatus status = InMobiAdRequestStatus.next();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (status != null) {
                listener.onAdLoadFailed(this, status);
                return;
            }
            TextView ad = new TextView(getContext());
            ad.setText("InMobi banner " + placementId);
            removeAllViews();
            addView(ad);
            listener.onAdLoadSucceeded(this);
        });
    }
}
