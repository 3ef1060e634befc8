/*
 * Adapts the InMobi native ad SDK to the AdView native framework. load registers the class when
 * the SDK is present. initAdapter stores the ration's suffix key and the Activity registered for
 * it, and handle initialises the SDK, sets request extras and the last known location, and loads
 * an InMobiNative kept in a field. On success the ad content is read from that field as JSON text,
 * turned into a one-element NativeAdInfo list and reported as returned; a failure is reported as
 * failed, and the other callbacks only log.
 */
package com.galribex.natives.adapters;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.sdk.InMobiSdk;
import com.galribex.AdViewAdRegistry;
import com.galribex.adapters.AdViewAdapter;
import com.galribex.manager.AdViewManager;
import com.galribex.natives.NativeAdInfo;
import com.galribex.util.AdViewUtil;
import com.galribex.util.obj.Ration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InMobiAdapter extends AdViewAdapter implements InMobiNative.NativeAdListener {

    private InMobiNative imNative;
    private Activity activity;
    private String key;

    // native广告
    String nativeContent;

    private static int networkType() {
        // Gives the registry key "27_native".
        return 27;
    }

    public static void load(AdViewAdRegistry registry) {
        try {
            Class<?> aClass = Class.forName("com.inmobi.ads.InMobiNative");
            if (null != aClass) {
                registry.registerClass(networkType() + "_native", InMobiAdapter.class);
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
        // Log level is set to DEBUG on every request. The SDK is then initialised with ration.key,
        // and key2 must parse as a long for the InMobiNative, or NumberFormatException ends handle
        // before load().
        InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
        //初始化sdk
        InMobiSdk.init(activity, ration.key);
        //申请获取native广告
        imNative = new InMobiNative(Long.parseLong(ration.key2), this);

        //携带自定义参数
        Map<String, String> map = new HashMap<String, String>();
        // "tp-ver" carries the number 356 as a string.
        map.put("tp", "c_adview");
        map.put("tp-ver", String.valueOf(356));
        imNative.setExtras(map);

        //地理位置
        LocationManager locManger = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // The GPS fix is preferred and the network provider is the fallback. loc can still be null,
        // also when the app lacks the location permission, and is passed as is.
        Location loc = null;
        try {
            loc = locManger.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (loc == null) {
                loc = locManger.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
        }
        InMobiSdk.setLocation(loc);
        // nativeContent is only assigned in onAdLoadSucceeded, so at request time this logs the
        // previous ad's content, or null before any load has succeeded.
        AdViewUtil.logInfo("native req："+nativeContent);
        imNative.load();
    }

    /**
     * Parses the content as a JSON object and fills one NativeAdInfo whose origin is the imNative
     * field; a missing title, description or landingURL key gives null through the null fallback.
     * Icon and image URLs come from the "url" key of the "icon" and "screenshots" objects and stay
     * unset when those are absent or not objects. Malformed JSON throws JSONException, which is
     * caught here, so null is returned and reported as returned.
     */
    private List<NativeAdInfo> toNativeInfoList(String content) {
        List<NativeAdInfo> nativeAdInfos;
        NativeAdInfo nativeAdInfo;
        try {
            nativeAdInfos = new ArrayList<>();
            JSONObject object = new JSONObject(content);
            nativeAdInfo = new NativeAdInfo();
            nativeAdInfo.setRation(ration);
            nativeAdInfo.setOrigin(imNative);
            nativeAdInfo.setTitle(object.optString("title", null));    //获取广告标题
            nativeAdInfo.setDescription(object.optString("description", null));    //获取广告描述
            nativeAdInfo.setLink(object.optString("landingURL", null));    //落地页
            if (object.optJSONObject("icon") != null) {
                nativeAdInfo.setIconUrl(object.optJSONObject("icon").optString("url", null));    //获取广告app图标
            }
            if (object.optJSONObject("screenshots") != null) {
                nativeAdInfo.setImageUrl(object.optJSONObject("screenshots").optString("url", null));    //获取广告图片
            }
            nativeAdInfos.add(nativeAdInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            nativeAdInfos = null;
        }
        return nativeAdInfos;
    }

    @Override
    public void onAdLoadSucceeded(InMobiNative inMobiNative) {
        AdViewUtil.logInfo("onAdLoadSucceeded");
        // native广告返回对象
        nativeContent = imNative.getAdContent().toString();
        AdViewUtil.logInfo(nativeContent);
        super.onAdReturned(activity, key, ration, toNativeInfoList(nativeContent));
    }

    @Override
    public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus status) {
        // Exceptions thrown while reporting the failure are printed, not passed to the SDK.
        try {
            AdViewUtil.logInfo("InMobiNative failure, ErrorCode="+status.getStatusCode());
            super.onAdFailed(activity, key, ration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdDismissed(InMobiNative inMobiNative) {
        AdViewUtil.logInfo("onAdDismissed");
    }

    @Override
    public void onAdDisplayed(InMobiNative inMobiNative) {
        AdViewUtil.logInfo("onAdDisplayed");
    }

    @Override
    public void onUserLeftApplication(InMobiNative inMobiNative) {
        AdViewUtil.logInfo("onUserLeftApplication");
    }
}
