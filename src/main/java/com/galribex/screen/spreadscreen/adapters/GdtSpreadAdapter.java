/*
 * Adapts a GDT SplashAD to the spread-screen slot of AdViewAdapter. load registers the class as
 * "6_spread" only when the SplashAD class is on the classpath. initAdapter stores the key and uses
 * the passed context as the activity. handle() then builds the SplashAD with the container and
 * skip view held by the AdViewSpreadManager, and this object acts as its listener. Presentation is
 * reported to the base class as both received and displayed, dismissal as closed, and no ad as
 * failed.
 */
package com.galribex.screen.spreadscreen.adapters;

import android.app.Activity;
import android.content.Context;

import com.galribex.AdViewAdRegistry;
import com.galribex.adapters.AdViewAdapter;
import com.galribex.manager.AdViewManager;
import com.galribex.manager.AdViewSpreadManager;
import com.galribex.util.AdViewUtil;
import com.galribex.util.obj.Ration;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GdtSpreadAdapter extends AdViewAdapter implements SplashADListener {
	private Activity activity;
	private String key;
	private SplashAD splashAD;
	private static final String SKIP_TEXT = "点击跳过 %d";

	private static int networkType() {
		return 6;
	}

	public static void load(AdViewAdRegistry registry) {
		try {
			if (Class.forName("com.qq.e.ads.splash.SplashAD") != null) {
				registry.registerClass(networkType() + "_spread", GdtSpreadAdapter.class);
			}
		} catch (ClassNotFoundException e) {
		}
	}

	@Override
	public void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {
		super.initAdapter(context, adViewManager, ration);
		this.key = ration.suffixKey;
		this.activity = (Activity) context;
	}

	public GdtSpreadAdapter() {
		super();
	}

	@Override
	public void handle() {
		super.handle();

		// Without an activity the SplashAD cannot be built, so the slot reports a failure and
		// returns.
		if (activity == null) {
			super.onAdFailed(activity, key, ration);
			return;
		}

		// The manager behind adViewManagerReference must be an AdViewSpreadManager, or the cast
		// throws. No load or show call follows the construction, and every result comes back
		// through the listener methods below.
		splashAD = new SplashAD(activity, ((AdViewSpreadManager) adViewManagerReference.get()).viewGroup, ((AdViewSpreadManager) adViewManagerReference.get()).skipView, ration.key, ration.key2, this, 0);
	}

	@Override
	public void onADDismissed() {
		AdViewUtil.logInfo("onADDismissed");
		super.onAdClosed(activity, key, ration);
	}

	@Override
	public void onNoAD(AdError adError) {
		AdViewUtil.logInfo(String.format("gdt onNoAD, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()));
		super.onAdFailed(activity, key, ration);
	}

	@Override
	public void onADPresent() {
		AdViewUtil.logInfo("onADPresent");
		// Receipt is reported only once the splash is presented, so received and displayed are
		// signalled together.
		super.onAdRecieved(activity, key, ration);
		super.onAdDisplyed(activity, key, ration);
	}

	@Override
	public void onADClicked() {
		AdViewUtil.logInfo("SplashADClicked");
		super.onAdClick(activity, key, ration);
	}

	@Override
	public void onADTick(long millisUntilFinished) {
		AdViewUtil.logInfo("SplashADTick " + millisUntilFinished + "ms");
	}

}
