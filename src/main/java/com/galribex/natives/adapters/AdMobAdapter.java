/*
 * Adapts AdMob native content ads to the AdView native framework. load registers the class when
 * the AdMob native classes are present. initAdapter stores the ration's suffix key and looks up
 * the Activity registered for it, and handle initialises the SDK and builds an AdLoader for
 * content ads. A loaded ad becomes a one-element NativeAdInfo list reported as returned; a load
 * failure is logged and reported as failed, both through the base class with the stored key and
 * Activity.
 */
package com.galribex.natives.adapters;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.galribex.AdViewAdRegistry;
import com.galribex.adapters.AdViewAdapter;
import com.galribex.manager.AdViewManager;
import com.galribex.natives.NativeAdInfo;
import com.galribex.util.AdViewUtil;
import com.galribex.util.obj.Ration;

import java.util.ArrayList;
import java.util.List;

/**
 * Admob Native适配器类
 */
public class AdMobAdapter extends AdViewAdapter {

    private String key;
    private Activity activity;

    private static int networkType() {
        return 28;
    }

    public static void load(AdViewAdRegistry registry) {
        try {
            Class<?> aClass = Class.forName("com.google.android.gms.ads.formats.NativeAd");
            if (null != aClass) {
                // With networkType 28 the registry key is "28_native".
                registry.registerClass(networkType() + "_native", AdMobAdapter.class);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {
        super.initAdapter(context, adViewManager, ration);
        this.key = ration.suffixKey;
        // The context registered for this key must be an Activity, or the cast throws
        // ClassCastException.
        this.activity = (Activity) AdViewManager.getAdRationContext(key);
    }

    @Override
    public void handle() {
        // The base class's handle runs first, before any SDK call.
        super.handle();
        // The SDK is initialised with the ration's app ID (key) on every handle(), before the
        // loader is built for the ration's ad unit (key2).
        MobileAds.initialize(activity, ration.key);

        AdLoader.Builder builder = new AdLoader.Builder(activity, ration.key2);
        // Only content ads are requested, so this listener is the only path that reports a
        // returned ad.
        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd ad) {
                AdMobAdapter.super.onAdReturned(activity, key, ration, toNativeInfoList(ad));
            }
        });
        //构建AdLoader广告加载器实例
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The callback passes only a numeric code, so this legend for codes 0 to 3 is
                // logged before it on every failure.
                AdViewUtil.logInfo("errorCode:\n"
                        + "0:Something happened internally; for instance, an invalid response was received from the ad server.\n"
                        + "1:The ad request was invalid; for instance, the ad unit ID was incorrect.\n"
                        + "2：The ad request was unsuccessful due to network connectivity.\n"
                        + "3：The ad request was successful, but no ad was returned due to lack of ad inventory.");
                AdViewUtil.logInfo("AdMobNative failure, ErrorCode="+errorCode);
                AdMobAdapter.super.onAdFailed(activity, key, ration);
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Builds a list holding one NativeAdInfo that keeps the ad as its origin, with headline, logo
     * URI and body as title, icon URL and description. Any exception while reading them, for
     * example a NullPointerException if getLogo() returns null, makes it return null instead of a
     * list, and that null is what gets reported as returned.
     */
    private List<NativeAdInfo> toNativeInfoList(NativeContentAd ad) {
        List<NativeAdInfo> nativeAdInfos;
        NativeAdInfo nativeAdInfo;
        try {
            nativeAdInfos = new ArrayList<>();
            nativeAdInfo = new NativeAdInfo();
            nativeAdInfo.setRation(ration);
            nativeAdInfo.setOrigin(ad);
            nativeAdInfo.setTitle(ad.getHeadline().toString());    //获取广告标题
            nativeAdInfo.setIconUrl(ad.getLogo().getUri().toString());    //获取广告app图标
            nativeAdInfo.setDescription(ad.getBody().toString());    //获取广告描述
            List<NativeAd.Image> images = ad.getImages();
            if (images.size() > 0){
            }
            nativeAdInfos.add(nativeAdInfo);
        } catch (Exception e) {
            e.printStackTrace();
            nativeAdInfos = null;
        }
        return nativeAdInfos;
    }
}
