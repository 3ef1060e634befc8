/*
 * Plays an InMobi interstitial in the AdViewAdapter video slot. load registers the class as
 * "82_video" when the InMobi SDK class is present. initAdapter resolves the activity and
 * initialises the SDK, and handle() creates and loads the interstitial one second later through a
 * Handler. Readiness is read from the SDK with isReady() rather than kept in a field. A show
 * requested before the load ends is held in the inherited isShow flag and served in
 * onAdLoadSucceeded. Display, reward, dismiss and click events are reported as start of play, end
 * of play, close and click.
 */
package com.galribex.video.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;
import com.galribex.AdViewAdRegistry;
import com.galribex.adapters.AdViewAdapter;
import com.galribex.manager.AdViewManager;
import com.galribex.util.AdViewUtil;
import com.galribex.util.obj.Ration;

import java.util.Map;

public class InMobiVideoAdapter extends AdViewAdapter implements InMobiInterstitial.InterstitialAdListener {
	private Activity activity;
	private String key;
	private InMobiInterstitial mInterstitialAd;

	public InMobiVideoAdapter() {
		super();
	}

	private static int networkType() {
		return 82;
	}

	public static void load(AdViewAdRegistry registry) {
		try {
			if (Class.forName("com.inmobi.sdk.InMobiSdk") != null) {
				registry.registerClass(networkType() + "_video", InMobiVideoAdapter.class);
			}
		} catch (ClassNotFoundException e) {
		}
	}

	public void handle() {
		// new Handler() binds to the calling thread's Looper, so handle() must run on a thread
		// that has one. The Runnable then runs on that thread after 1000 ms.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				//Create a new ad with InMobi placement ID and listener	
				mInterstitialAd = new InMobiInterstitial(activity, Long.valueOf(ration.key2), InMobiVideoAdapter.this);
				// Long.valueOf above needs ration.key2 to be a decimal placement id; otherwise
				// NumberFormatException is thrown inside the delayed Runnable.
				mInterstitialAd.load();	
			}
		}, 1000);
		
	}

	@Override
	public void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {
		super.initAdapter(context, adViewManager, ration);
		key = ration.suffixKey;
		activity = (Activity) AdViewManager.getAdRationContext(key);
		InMobiSdk.init(activity, ration.key);
	}

	@Override
	public void showInstl(Context context) {
		// Within the first second after handle() mInterstitialAd is still null; the show then
		// waits for the load, like any show asked before the ad is ready.
		if(mInterstitialAd != null && mInterstitialAd.isReady()){
			show();
		}
		super.showInstl(context);
	}

	public void show() {
		AdViewUtil.logInfo("is ready "+mInterstitialAd.isReady());
		mInterstitialAd.show();
	}

	@Override
	public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
		AdViewUtil.logInfo("onAdRewardActionCompleted");		
		// Reward completion is reported as a completed play by passing true.
		super.onAdEndPlay(activity, key, ration, true);
	}
	
	@Override
	public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
		AdViewUtil.logInfo("onAdDisplayed");
		// The SDK's display event counts as the start of play for the video slot.
		super.onAdStartPlay(activity, key, ration);
	}

	@Override
	public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
		super.onAdClosed(activity, key, ration);
	}

	@Override
	public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
		AdViewUtil.logInfo("onAdClick");
		super.onAdClick(activity, key, ration);
	}

	@Override
	public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {	
		AdViewUtil.logInfo("onAdLoadSucceeded"+inMobiInterstitial.isReady());
		onAdRecieved(activity, key, ration);
		// A show requested earlier is served now, and isShow is cleared so it runs only once.
		if (isShow) {
			isShow = false;
			show();
		}	
	}

	@Override
	public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus status) {
		AdViewUtil.logInfo("InMobi failure, ErrorCode=" + status.getMessage());
		super.onAdFailed(activity, key, ration);
	}

	@Override
	public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
	}

	@Override
	public void clean() {		
	}
}
