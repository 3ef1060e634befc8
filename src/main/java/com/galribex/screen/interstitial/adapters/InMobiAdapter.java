/*
 * Wraps an InMobi interstitial behind the AdViewAdapter interface and passes its load, click,
 * dismiss and failure events to the base class callbacks. load adds the class to the registry only
 * when the InMobi SDK class can be found. initAdapter does all the setup. It initialises the SDK,
 * creates the interstitial, attaches extras and the last known location, and starts the load. The
 * isRecieved field and the inherited isShow flag cover both orders in which a load result and a
 * show request can arrive, and either order ends in a call to show().
 */
package com.galribex.screen.interstitial.adapters;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;
import com.galribex.AdViewAdRegistry;
import com.galribex.adapters.AdViewAdapter;
import com.galribex.manager.AdViewManager;
import com.galribex.util.AdViewUtil;
import com.galribex.util.obj.Ration;

import java.util.HashMap;
import java.util.Map;

public class InMobiAdapter extends AdViewAdapter implements InMobiInterstitial.InterstitialAdListener {
	private Activity activity;
	private String key;
	private InMobiInterstitial mInterstitialAd;
	private static final long YOUR_PLACEMENT_ID = 0;
	private boolean isRecieved = false;

	public InMobiAdapter() {
		super();
	}

	private static int networkType() {
		return 82;
	}

	public static void load(AdViewAdRegistry registry) {
		try {
			// Class.forName throws instead of returning null when the SDK is absent, so the empty
			// catch is what skips registration. The key formed here is "82_instl".
			if (Class.forName("com.inmobi.sdk.InMobiSdk") != null) {
				registry.registerClass(networkType() + "_instl", InMobiAdapter.class);
			}
		} catch (ClassNotFoundException e) {
		}
	}

	public void handle() {
	}

	@Override
	public void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {
		super.initAdapter(context, adViewManager, ration);
		key = ration.suffixKey;
		// The activity is looked up in the manager by suffixKey rather than taken from the context
		// argument, and the cast requires that stored context to be an Activity.
		activity = (Activity) AdViewManager.getAdRationContext(key);
		// Initialize the InMobi SDK with InMobi Property ID
		InMobiSdk.init(activity, ration.key);
		
	    //Create a new ad with InMobi placement ID and listener
		mInterstitialAd = new InMobiInterstitial(activity,Long.parseLong(ration.key2), this);
		
		//使用新的extras
		Map<String, String> extras = new HashMap<String, String>();
		// The extras are attached before load() at the end of this method, so they are set when
		// the request starts.
		extras.put("tp", "c_adview");
		extras.put("tp-ver", String.valueOf(356));
		mInterstitialAd.setExtras(extras);
		
		//使用上面初始化了的Context来获取Location
		LocationManager locManger = (LocationManager) activity.getSystemService(activity.LOCATION_SERVICE);
		// GPS is tried first, then the network provider. loc may still be null when neither has a
		// fix or the app lacks the location permission, and that null is passed on to
		// InMobiSdk.setLocation.
		Location loc = null;
		try {
			loc = locManger.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (loc == null) {
				loc = locManger.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
		} catch (SecurityException e) {
		}
		
		InMobiSdk.setLocation(loc);
				
	    // The load starts during initialisation, which is why handle() is empty. The result comes
	    // back through onAdLoadSucceeded or onAdLoadFailed.
	    mInterstitialAd.load();
	}

	@Override
	public void clean() {
	}

	@Override
	public void showInstl(Context context) {
		// A load that already succeeded is shown now. The flag is cleared first, so a later call
		// does not show the same ad again.
		if(isRecieved){
			isRecieved = false;
			show();
		}
		super.showInstl(context);
	}

	public void show() {
		mInterstitialAd.show();
		// The display is reported to the base class right after the show request, not from the
		// SDK's onAdDisplayed, which only logs.
		super.onAdDisplyed(activity, key, ration);
	}

	@Override
	public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
		AdViewUtil.logInfo("onAdRewardActionCompleted");
	}
	
	@Override
	public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
		AdViewUtil.logInfo("onAdDisplayed");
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
		// The ad is marked ready for a later showInstl. If a show was already requested (isShow),
		// both flags are cleared and the ad is shown at once.
		isRecieved = true;
		onAdRecieved(activity, key, ration);
		if (isShow) {
			isRecieved = false;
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
		AdViewUtil.logInfo("onUserLeftApplication");
	}
}
