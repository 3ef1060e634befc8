package com.galribex.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galribex.AdViewAdRegistry;
import com.galribex.adapters.AdViewAdapter;
import com.galribex.natives.NativeAdInfo;
import com.galribex.util.AdViewUtil;
import com.galribex.util.obj.Ration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's entry. Each request names an ad slot (key), an ad kind (banner, native, instl, video,
 * spread) and a Ration; the adapter registered under "type_kind" serves it, and its reports reach
 * the app's listener.
 */
public class AdViewManager implements AdViewListener {
	/**
	 * Static and keyed by slot only, so it is shared by every manager. The last request for a key
	 * sets the context returned for it.
	 */
	private static final Map<String, Context> adRationContexts = new HashMap<>();

	private final AdViewListener listener;
	private final Map<String, ViewGroup> views = new HashMap<>();
	/**
	 * The queued ad view, keyed by its parent container.
	 */
	private final Map<View, View> subViews = new HashMap<>();
	/**
	 * Native ad count per slot. getAdCount gives 1 for a slot with no entry.
	 */
	private final Map<String, Integer> adCounts = new HashMap<>();
	/**
	 * One adapter per slot. A new request for the same key replaces the old one for showAd.
	 */
	private final Map<String, AdViewAdapter> adapters = new HashMap<>();

	public AdViewManager(AdViewListener listener) {
		this.listener = listener;
	}

	public static Context getAdRationContext(String key) {
		return adRationContexts.get(key);
	}

	/**
	 * Returns the adapter that serves the request, or null when no adapter is registered for the
	 * ration's network and kind; that is reported to the listener as a failure.
	 */
	public AdViewAdapter requestAd(Context context, String key, String kind, Ration ration) {
		adRationContexts.put(key, context);
		ration.suffixKey = key;
		// Type and kind make the key, so type 3 with "banner" gives "3_banner".
		Class<? extends AdViewAdapter> adapterClass = AdViewAdRegistry.getInstance().adapterClassForKey(ration.type + "_" + kind);
		if (adapterClass == null) {
			AdViewUtil.logInfo("No adapter for " + ration.type + "_" + kind);
			onAdFailed(context, key, ration);
			return null;
		}
		AdViewAdapter adapter;
		try {
			// Adapters need a no-argument constructor. Without one this throws rather than
			// reporting a failure.
			adapter = adapterClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		adapters.put(key, adapter);
		// initAdapter before handle(), because handle() may report at once
		// (splashWithoutActivityFailsAtOnce).
		adapter.initAdapter(context, this, ration);
		adapter.handle();
		return adapter;
	}

	/**
	 * Requests a banner for the container, which must be in an Activity; the ad replaces the
	 * container's content once it is received.
	 */
	public AdViewAdapter requestBanner(ViewGroup container, String key, Ration ration) {
		// Recorded before the request, so onAdRecieved finds the container even when handle()
		// reports at once.
		views.put(key, container);
		return requestAd(container.getContext(), key, "banner", ration);
	}

	public AdViewAdapter requestNative(Context context, String key, Ration ration, int count) {
		// Stored first, so getAdCount already answers while handle() runs.
		adCounts.put(key, count);
		return requestAd(context, key, "native", ration);
	}

	/**
	 * Shows the interstitial or video of the slot: now if it is loaded, else as soon as it loads.
	 */
	public void showAd(Context context, String key) {
		AdViewAdapter adapter = adapters.get(key);
		if (adapter != null) {
			adapter.showInstl(context);
		}
	}

	/**
	 * Reads the views of the given manager, not this one.
	 */
	public View getView(AdViewManager adViewManager, String key) {
		return adViewManager.views.get(key);
	}

	/**
	 * Queues the view of an ad that is loading; it goes into its parent when the ad is received.
	 */
	public void pushSubView(View parent, View view, Ration ration) {
		// A second push for the same parent before the ad arrives replaces the first.
		subViews.put(parent, view);
	}

	public int getAdCount(String key) {
		Integer count = adCounts.get(key);
		return count == null ? 1 : count;
	}

	@Override
	public void onAdRecieved(Context context, String key, Ration ration) {
		// Only a received ad touches the container, so a failed load leaves it as it was.
		ViewGroup container = views.get(key);
		View subView = subViews.remove(container);
		if (subView != null) {
			// The new view replaces all of the container's content, so a second banner takes the
			// place of the first.
			container.removeAllViews();
			container.addView(subView);
		}
		// The listener is told after the view is in place.
		listener.onAdRecieved(context, key, ration);
	}

	@Override
	public void onAdDisplyed(Context context, String key, Ration ration) {
		listener.onAdDisplyed(context, key, ration);
	}

	@Override
	public void onAdFailed(Context context, String key, Ration ration) {
		listener.onAdFailed(context, key, ration);
	}

	@Override
	public void onAdClick(Context context, String key, Ration ration) {
		listener.onAdClick(context, key, ration);
	}

	@Override
	public void onAdClosed(Context context, String key, Ration ration) {
		listener.onAdClosed(context, key, ration);
	}

	@Override
	public void onAdReturned(Context context, String key, Ration ration, List<NativeAdInfo> nativeAdInfos) {
		listener.onAdReturned(context, key, ration, nativeAdInfos);
	}

	@Override
	public void onAdStatusChange(Context context, String key, Ration ration, int status) {
		listener.onAdStatusChange(context, key, ration, status);
	}

	@Override
	public void onAdStartPlay(Context context, String key, Ration ration) {
		listener.onAdStartPlay(context, key, ration);
	}

	@Override
	public void onAdEndPlay(Context context, String key, Ration ration, boolean reward) {
		listener.onAdEndPlay(context, key, ration, reward);
	}
}
