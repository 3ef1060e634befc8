/*
 * Adapts the InMobi banner SDK to the AdView mediation framework. load registers the class when
 * the SDK is present. The framework then calls initAdapter, which stores the ration's suffix key
 * and context, and handle, which configures a banner, queues it with the manager and requests it.
 * The SDK then drives the listener methods: a successful load is reported as received and
 * displayed, and a failure as failed, both through the base class with the stored key and context,
 * while the remaining callbacks only log.
 */
package com.galribex.adapters;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.Gravity;
import android.view.View;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.sdk.InMobiSdk;
import com.galribex.AdViewAdRegistry;
import com.galribex.manager.AdViewManager;
import com.galribex.util.AdViewUtil;
import com.galribex.util.obj.Ration;

import java.util.HashMap;
import java.util.Map;

/**
 * Inmobi Banner广告适配器类
 */
public class InmobiAdapter extends AdViewAdapter implements InMobiBanner.BannerAdListener {


    /**
     * Network number for InMobi banners; load turns it into the registry key "3_banner".
     */
    private static int networkType() {
        return 3;
    }

    private InMobiBanner mBannerAd;

    private String key;
    /**
     * Context given to initAdapter, which the report callbacks pass on; handle instead uses a
     * local Activity taken from the manager's view.
     */
    private Context activity;

    public static void load(AdViewAdRegistry registry) {
        try {
            // Registration depends on the SDK class being on the classpath; when it is absent
            // Class.forName throws, the exception is swallowed and nothing is registered.
            Class<?> aClass = Class.forName("com.inmobi.ads.InMobiBanner");
            if (null != aClass) {
                registry.registerClass(networkType() + "_banner", InmobiAdapter.class);
            }
        } catch (ClassNotFoundException e) {
        }
    }

    @Override
    public void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {
        super.initAdapter(context, adViewManager, ration);
        this.key = ration.suffixKey;
        activity = context;
    }

    @Override
    public void handle() {
        AdViewUtil.logInfo("Into Inmobi");
        AdViewManager adViewManager = adViewManagerReference.get();
        if (adViewManager != null) {
            View view = adViewManager.getView(adViewManager, key);
            // The Activity comes from the view the manager keeps for this key; the cast throws
            // ClassCastException if that view's context is not an Activity.
            final Activity activity = (Activity) view.getContext();
            if (activity != null) {
                InMobiSdk.init(activity.getApplicationContext(),ration.key);
                // key2 must parse as a long, or NumberFormatException leaves handle before any
                // banner is queued.
                mBannerAd = new InMobiBanner(activity,Long.parseLong(ration.key2));
                mBannerAd.setAnimationType(InMobiBanner.AnimationType.ROTATE_HORIZONTAL_AXIS);
                mBannerAd.setGravity(Gravity.CENTER_HORIZONTAL);
                // Extra request parameters "tp" and "tp-ver", the latter being the number 356 as a
                // string.
                Map<String, String> map = new HashMap<String, String>();
                map.put("tp","c_adview");
                map.put("tp-ver",String.valueOf(356));
                mBannerAd.setExtras(map);
                LocationManager locManger = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                // The GPS fix is preferred and the network provider is the fallback. loc can still
                // be null, also when the app lacks the location permission, and is passed to the
                // SDK unchanged.
                Location loc = null;
                try {
                    loc = locManger.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (loc == null) {
                        loc = locManger.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    }
                } catch (SecurityException e) {
                }
                InMobiSdk.setLocation(loc);
                mBannerAd.setListener(this);
                // The banner is queued as the subview after its listener is set and before load()
                // is called.
                adViewManager.pushSubView(adViewManager.getView(adViewManager, key), mBannerAd, ration);//生成子view，加入缓存队列
                mBannerAd.load();
            }
        }
    }

    @Override
    public void onAdLoadSucceeded(InMobiBanner banner) {
        AdViewUtil.logInfo("InMobi success");
        AdViewManager adViewManager = adViewManagerReference.get();
        // A success that arrives after the manager is gone is not reported.
        if (adViewManager != null) {
            // Success reports both received and displayed, once for each ad.
            super.onAdRecieved(activity, key, ration);
            super.onAdDisplyed(activity,key,ration);
        }
    }

    @Override
    public void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status) {
        AdViewUtil.logInfo("Banner ad failed to load with error: " + status.getMessage()+",StatusCode:"+status.getStatusCode());
        // A failure is reported even when the manager is gone, unlike a success.
        super.onAdFailed(activity, key, ration);
    }

    @Override
    public void onAdDisplayed(InMobiBanner inMobiBanner) {
        // The banner opened full screen; it was reported when it loaded.
        AdViewUtil.logInfo("onAdDisplayed");
    }

    @Override
    public void onAdDismissed(InMobiBanner inMobiBanner) {
        AdViewUtil.logInfo("InMobi onAdDismissed");
    }

    @Override
    public void onAdInteraction(InMobiBanner inMobiBanner, Map<Object, Object> map) {
        AdViewUtil.logInfo("InMobi onAdInteraction");
    }

    @Override
    public void onUserLeftApplication(InMobiBanner inMobiBanner) {
        AdViewUtil.logInfo("InMobi onUserLeftApplication");
    }

    @Override
    public void onAdRewardActionCompleted(InMobiBanner inMobiBanner, Map<Object, Object> map) {
        AdViewUtil.logInfo("InMobi onAdRewardActionCompleted");
    }
}
