package com.galribex.manager;

import android.content.Context;

import com.galribex.natives.NativeAdInfo;
import com.galribex.util.obj.Ration;

import java.util.List;

/**
 * The app's listener: every report of every adapter reaches it, through the manager, under the
 * report's own name. key is the app's ad slot and ration the network that served it.
 */
public interface AdViewListener {
	void onAdRecieved(Context context, String key, Ration ration);

	void onAdDisplyed(Context context, String key, Ration ration);

	void onAdFailed(Context context, String key, Ration ration);

	void onAdClick(Context context, String key, Ration ration);

	void onAdClosed(Context context, String key, Ration ration);

	/**
	 * nativeAdInfos is null when the network's ads cannot be read (NativeAdsTest).
	 */
	void onAdReturned(Context context, String key, Ration ration, List<NativeAdInfo> nativeAdInfos);

	/**
	 * status is the network's own code, and the manager passes it on unchanged.
	 */
	void onAdStatusChange(Context context, String key, Ration ration, int status);

	void onAdStartPlay(Context context, String key, Ration ration);

	/**
	 * reward is true when the video's reward was earned.
	 */
	void onAdEndPlay(Context context, String key, Ration ration, boolean reward);
}
