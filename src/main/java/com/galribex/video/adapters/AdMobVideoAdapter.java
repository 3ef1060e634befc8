/*
 * Plays an AdMob rewarded video in the AdViewAdapter video slot and passes its load, start,
 * reward, click and close events to the base class. load registers the class as "93_video" only
 * when the AdRequest class exists. initAdapter only resolves the activity. handle() initialises
 * MobileAds, takes the rewarded instance, attaches this listener and starts a load. The video is
 * shown either in showInstl, when it is already loaded, or in onRewardedVideoAdLoaded, when the
 * inherited isShow flag marks a pending request. clean() detaches the listener.
 */
package com.galribex.video.adapters;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.galribex.AdViewAdRegistry;
import com.galribex.adapters.AdViewAdapter;
import com.galribex.manager.AdViewManager;
import com.galribex.util.AdViewUtil;
import com.galribex.util.obj.Ration;

public class AdMobVideoAdapter extends AdViewAdapter implements RewardedVideoAdListener {
	private Activity activity;
	private String key;
	private RewardedVideoAd mRewardedVideoAd;

	private static int networkType() {
		return 93;
	}

	public static void load(AdViewAdRegistry registry) {
		try {
			if (Class.forName("com.google.android.gms.ads.AdRequest") != null) {
				registry.registerClass(networkType() + "_video", AdMobVideoAdapter.class);
			}
		} catch (ClassNotFoundException e) {
		}
	}

	@Override
	public void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {
		super.initAdapter(context, adViewManager, ration);
		key = ration.suffixKey;
		// The activity is looked up by suffixKey instead of taken from the context argument, and
		// handle() later passes it to MobileAds.
		activity = (Activity) AdViewManager.getAdRationContext(key);	
	}

	@Override
	public void handle() {
		//初始化SDK关键步骤
		MobileAds.initialize(activity, ration.key);
		//创建RewardedVideoAd，关键步骤
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
         //添加监听，重要
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // The instance is shared, so an ad loaded earlier is kept instead of being requested
        // again, and is reported as loaded at once.
        if (!mRewardedVideoAd.isLoaded()) 
        {
			mRewardedVideoAd.loadAd(ration.key2, new AdRequest.Builder().build());		
		} else {
			onRewardedVideoAdLoaded();
		}
        
		
	}
	@Override
	public void showInstl(Context context) {
		// This reads mRewardedVideoAd, so handle() must have run first. The video is shown only if
		// it is already loaded.
		if(mRewardedVideoAd.isLoaded()){
			show();
		}
		super.showInstl(context);
	}

	public void show() {
		// Display is not reported here. Start of play is reported later, from
		// onRewardedVideoStarted.
		mRewardedVideoAd.show();
	}

	@Override
	public void clean() {
		// The rewarded instance is shared and outlives this adapter, so it lets go of it here.
		if (mRewardedVideoAd != null) {
			mRewardedVideoAd.setRewardedVideoAdListener(null);
		}
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		AdViewUtil.logInfo("onRewardedVideoAdLoaded");
		onAdRecieved(activity, key, ration);
		// A show requested before the load finished is served now. isShow is cleared so the
		// request is not served twice.
		if (isShow) {
			isShow = false;
			show();
		}
	}

	@Override
	public void onRewardedVideoStarted() {
		AdViewUtil.logInfo("onAdDisplayed");
		super.onAdStartPlay(activity, key, ration);
	}
	@Override
	public void onRewardedVideoAdOpened() {
		AdViewUtil.logInfo("onRewardedVideoAdOpened");
		
	}


	@Override
	public void onRewardedVideoAdClosed() {
		super.onAdClosed(activity, key, ration);	
		
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
		// The user clicked the ad, which left the app.
		AdViewUtil.logInfo("onAdClick");
		super.onAdClick(activity, key, ration);
	}
	@Override
	public void onRewarded(RewardItem rewardItem) {
		AdViewUtil.logInfo("onAdRewardActionCompleted");
		// The value true reports a completed play. This callback is the only place the adapter
		// reports an end of play.
		super.onAdEndPlay(activity, key, ration, true);
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		AdViewUtil.logInfo("errorCode:\n0:Something happened internally; for instance, an invalid response was received from the ad server.\n1:The ad request was invalid; for instance, the ad unit ID was incorrect.\n2：The ad request was unsuccessful due to network connectivity.\n3：The ad request was successful, but no ad was returned due to lack of ad inventory.");
		AdViewUtil.logInfo("AdMob failure, ErrorCode=" + errorCode);
		super.onAdFailed(activity, key, ration);
	}
}
