/*
 * Stand-in for the GDT SDK (an ad service, not rebuilt here): loads the asked number of native
 * ads, made from the position id, and reports them on the main looper.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeAD {
    public interface NativeAdListener {
        void onADLoaded(List<NativeADDataRef> list);

        void onNoAD(AdError adError);

        void onADStatusChanged(NativeADDataRef nativeADDataRef);

        void onADError(NativeADDataRef nativeADDataRef, AdError adError);
    }

    /** Set by a test or the example: the next GDT native load is a no-fill. */
    public static boolean noFill;

    private final String posId;
    private final NativeAdListener listener;

    public NativeAD(Context context, String appId, String posId, NativeAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * This stub makes the ads locally instead of fetching them from the ad service.
     */
    public void loadAD(int count) {
        final boolean empty = noFill;
        noFill = false;
        final List<NativeADDataRef> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            String url = "https://ads.invalid/" + posId + "/" + i;
            list.add(new NativeADDataRef("GDT ad " + posId + " #" + i, url + "/icon.png", "Native ad " + i + " of " + posId, url + "/image.png", 0));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (empty) {
                listener.onNoAD(new AdError(5004, "no fill"));
            } else {
                listener.onADLoaded(list);
            }
        });
    }
}
