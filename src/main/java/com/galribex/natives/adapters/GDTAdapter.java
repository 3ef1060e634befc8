/*
 * Adapts the GDT native ad SDK to the AdView native framework. load registers the class.
 * initAdapter stores the ration's suffix key and the Activity registered for it, and handle
 * creates a NativeAD with this object as listener and asks for as many ads as the manager wants
 * for the key. The SDK then calls back: loaded ads are converted and reported as returned, no-ad
 * results as failed, and app status changes are filtered and forwarded, all through the base class
 * with the stored key and Activity.
 */
package com.galribex.natives.adapters;

import android.app.Activity;
import android.content.Context;

import com.galribex.AdViewAdRegistry;
import com.galribex.adapters.AdViewAdapter;
import com.galribex.manager.AdViewManager;
import com.galribex.natives.NativeAdInfo;
import com.galribex.util.AdViewUtil;
import com.galribex.util.obj.Ration;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * GDT Native适配器类
 */
public class GDTAdapter extends AdViewAdapter implements NativeAD.NativeAdListener {
    private String key;
    private Activity activity;

    private static int networkType() {
        return 24;
    }

    public static void load(AdViewAdRegistry registry) {
        try {
            // Registration under "24_native" depends only on the banner view class being on the
            // classpath.
            Class<?> aClass = Class.forName("com.qq.e.ads.banner.BannerView");
            if (null != aClass) {
                registry.registerClass(networkType() + "_native", GDTAdapter.class);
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
        super.handle();
        NativeAD ad = new NativeAD(activity, ration.key, ration.key2, this);
        // The number of ads requested is the manager's getAdCount for this key.
        ad.loadAD(adViewManagerReference.get().getAdCount(key));
    }

    @Override
    public void onADLoaded(List<NativeADDataRef> list) {
        try {
            // Exceptions thrown while converting or reporting are printed and not passed back to
            // the SDK.
            super.onAdReturned(activity, key, ration, toNativeInfoList(list));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        try {
            AdViewUtil.logInfo(String.format("gdt onNoAD, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()));
            super.onAdFailed(activity, key, ration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onADStatusChanged(NativeADDataRef nativeADDataRef) {
        int gdtStatusCode = nativeADDataRef.getAPPStatus();
        // Only statuses 4, 8 and 16 pass through unchanged: for example 8 is reported as 8, while
        // 2 maps to -1 and is only logged.
        int localStatusCode = castNativeStatus(gdtStatusCode);
        AdViewUtil.logInfo("StatusCode:"+localStatusCode);
        if (-1 != localStatusCode) {
            super.onAdStatusChange(activity, key, ration, localStatusCode);
        }
    }

    @Override
    public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {
        AdViewUtil.logInfo("onADError:" + adError);
    }

    /**
     * Native广告数据转换为NativeAdInfo List
     */
    private List<NativeAdInfo> toNativeInfoList(List<NativeADDataRef> list) {
        List<NativeAdInfo> nativeAdInfos;
        NativeADDataRef nativeADDataRef;
        NativeAdInfo nativeAdInfo;
        try {
            nativeAdInfos = new ArrayList<>();
            // One NativeAdInfo per SDK entry, in the SDK's order; an empty list yields an empty
            // list.
            for (int i = 0; i < list.size(); i++) {
                nativeADDataRef = list.get(i);
                nativeAdInfo = new NativeAdInfo();
                nativeAdInfo.setRation(ration);
                nativeAdInfo.setOrigin(nativeADDataRef);
                nativeAdInfo.setTitle(nativeADDataRef.getTitle());    //获取广告标题
                nativeAdInfo.setIconUrl(nativeADDataRef.getIconUrl());    //获取广告app图标
                nativeAdInfo.setDescription(nativeADDataRef.getDesc());    //获取广告描述
                nativeAdInfo.setImageUrl(nativeADDataRef.getImgUrl());    //获取广告图片
                nativeAdInfos.add(nativeAdInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            nativeAdInfos = null;
        }
        return nativeAdInfos;
    }

    /**
     * Maps a GDT app status to the code reported to the framework, with -1 meaning it is not
     * forwarded.
     */
    private int castNativeStatus(int gdtStatusCode) {
        switch (gdtStatusCode) {
            case 4:  //应用下载中
            case 8:  //应用下载完成
            case 16: //应用安装完成
                return gdtStatusCode;
            default: //未定义的状态
                return -1;
        }
    }
}
