/*
 * Stand-in for the GDT SDK (an ad service, not rebuilt here): fetches as it is made and, on the
 * main looper, shows a text naming its position in the container.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    /** Set by a test or the example: the next splash fetch is a no-fill. */
    public static boolean noFill;

    /**
     * Ignores fetchDelay and skipContainer and never calls onADDismissed, unlike the SDK.
     */
    public SplashAD(Activity activity, ViewGroup container, View skipContainer, String appId, String posId,
                    SplashADListener listener, int fetchDelay) {
        final boolean empty = noFill;
        noFill = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (empty) {
                listener.onNoAD(new AdError(5004, "no fill"));
                return;
            }
            TextView ad = new TextView(activity);
            ad.setText("GDT splash " + posId);
            container.addView(ad);
            listener.onADPresent();
        });
    }
}
