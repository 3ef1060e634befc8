/*
 * Holds what every network adapter shares: the ration being served and a weak link back to the
 * manager that created it. The manager calls initAdapter and then handle; after that the adapter
 * reports through the protected on* methods, and each one passes the report to the manager, which
 * passes it on to the app's listener. showInstl records that a show was requested.
 */
package com.galribex.adapters;

import android.content.Context;

import com.galribex.manager.AdViewManager;
import com.galribex.natives.NativeAdInfo;
import com.galribex.util.obj.Ration;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Base of every network adapter. The manager creates the adapter registered for a ration's
 * network and kind, calls initAdapter, then handle(); the adapter's reports are handed on to the
 * manager while the reference still holds it.
 */
public abstract class AdViewAdapter {
	/**
	 * Set by initAdapter; adapters pass it back with each report so the listener sees which
	 * network served the slot.
	 */
	protected Ration ration;
	/**
	 * Weak so that the adapter does not keep the manager alive; once the manager is collected, get
	 * returns null and reports are dropped without error.
	 */
	protected WeakReference<AdViewManager> adViewManagerReference;
	// The app asked to show the ad; an ad that finishes loading later is shown then.
	protected boolean isShow;

	/**
	 * Must run before any on* method, because those read adViewManagerReference without a null
	 * check on the reference itself.
	 */
	public void initAdapter(Context context, AdViewManager adViewManager, Ration ration) {
		this.ration = ration;
		this.adViewManagerReference = new WeakReference<>(adViewManager);
	}

	/**
	 * Empty here; requestAd calls it right after initAdapter.
	 */
	public void handle() {
	}

	public void clean() {
	}

	/**
	 * The base class only sets the flag and nothing here clears it, so a show request made before
	 * the load finishes stays recorded.
	 */
	public void showInstl(Context context) {
		isShow = true;
	}

	/**
	 * Each report method below follows the same pattern: it fetches the manager once and forwards
	 * only if it is still reachable.
	 */
	protected void onAdRecieved(Context context, String key, Ration ration) {
		AdViewManager adViewManager = adViewManagerReference.get();
		if (adViewManager != null) {
			adViewManager.onAdRecieved(context, key, ration);
		}
	}

	protected void onAdDisplyed(Context context, String key, Ration ration) {
		AdViewManager adViewManager = adViewManagerReference.get();
		if (adViewManager != null) {
			adViewManager.onAdDisplyed(context, key, ration);
		}
	}

	protected void onAdFailed(Context context, String key, Ration ration) {
		AdViewManager adViewManager = adViewManagerReference.get();
		if (adViewManager != null) {
			adViewManager.onAdFailed(context, key, ration);
		}
	}

	protected void onAdClick(Context context, String key, Ration ration) {
		AdViewManager adViewManager = adViewManagerReference.get();
		if (adViewManager != null) {
			adViewManager.onAdClick(context, key, ration);
		}
	}

	protected void onAdClosed(Context context, String key, Ration ration) {
		AdViewManager adViewManager = adViewManagerReference.get();
		if (adViewManager != null) {
			adViewManager.onAdClosed(context, key, ration);
		}
	}

	/**
	 * The list is passed on as it is; the tests expect null here when a network's ad cannot be
	 * read.
	 */
	protected void onAdReturned(Context context, String key, Ration ration, List<NativeAdInfo> nativeAdInfos) {
		AdViewManager adViewManager = adViewManagerReference.get();
		if (adViewManager != null) {
			adViewManager.onAdReturned(context, key, ration, nativeAdInfos);
		}
	}

	/**
	 * status is forwarded unchanged; any filtering of statuses happens in the adapter before this
	 * call.
	 */
	protected void onAdStatusChange(Context context, String key, Ration ration, int status) {
		AdViewManager adViewManager = adViewManagerReference.get();
		if (adViewManager != null) {
			adViewManager.onAdStatusChange(context, key, ration, status);
		}
	}

	protected void onAdStartPlay(Context context, String key, Ration ration) {
		AdViewManager adViewManager = adViewManagerReference.get();
		if (adViewManager != null) {
			adViewManager.onAdStartPlay(context, key, ration);
		}
	}

	protected void onAdEndPlay(Context context, String key, Ration ration, boolean reward) {
		AdViewManager adViewManager = adViewManagerReference.get();
		if (adViewManager != null) {
			adViewManager.onAdEndPlay(context, key, ration, reward);
		}
	}
}
