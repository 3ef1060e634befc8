/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): loads one content ad,
 * made from the ad unit id, and reports it on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.Collections;

/**
 * Unlike the Google Mobile Ads SDK, which fetches ads over the network, loadAd builds a content ad
 * from the unit id or serves NativeContentAd.next, then posts it to the main looper; the context
 * and the request are ignored.
 */
public class AdLoader {
    public static class Builder {
        private final String adUnitId;
        private NativeContentAd.OnContentAdLoadedListener contentAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            this.contentAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        final boolean noFill = MobileAds.takeNoFill();
        String url = "https://ads.invalid/" + builder.adUnitId;
        final NativeContentAd ad = NativeContentAd.next != null ? NativeContentAd.next
                : new NativeContentAd("AdMob ad " + builder.adUnitId, "Content ad of " + builder.adUnitId,
                new NativeAd.Image(url + "/logo.png"), Collections.singletonList(new NativeAd.Image(url + "/image.png")));
        NativeContentAd.next = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                builder.adListener.onAdFailedToLoad(3);
            } else {
                builder.contentAdListener.onContentAdLoaded(ad);
            }
        });
    }
}
