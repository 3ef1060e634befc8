/*
 * Stand-in for the InMobi SDK's native ad (an ad service, not rebuilt here): a load serves JSON
 * content made from the placement id on the main looper.
 */
package com.inmobi.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class InMobiNative {
    public interface NativeAdListener {
        void onAdLoadSucceeded(InMobiNative ad);

        void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus status);

        void onAdDismissed(InMobiNative ad);

        void onAdDisplayed(InMobiNative ad);

        void onUserLeftApplication(InMobiNative ad);
    }

    /** Set by a test or the example: the content the next load serves, in place of the made one. */
    public static String nextContent;

    private final long placementId;
    private final NativeAdListener listener;
    private String content;

    public InMobiNative(long placementId, NativeAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {
    }

    /**
     * This stub makes the content locally from the placement id instead of fetching it from the ad
     * service.
     */
    public void load() {
        final InMobiAdRequestStatus status = InMobiAdRequestStatus.next();
        final String served = nextContent != null ? nextContent : String.format("{\"title\":\"InMobi ad %1$d\","
                + "\"description\":\"Native ad of placement %1$d\",\"landingURL\":\"%2$s\","
                + "\"icon\":{\"url\":\"%2$s/icon.png\"},\"screenshots\":{\"url\":\"%2$s/image.png\"}}",
                placementId, "https://ads.invalid/" + placementId);
        nextContent = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (status != null) {
                listener.onAdLoadFailed(this, status);
                return;
            }
            content = served;
            listener.onAdLoadSucceeded(this);
        });
    }

    public Object getAdContent() {
        return content;
    }
}
