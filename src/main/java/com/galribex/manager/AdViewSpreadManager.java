package com.galribex.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galribex.adapters.AdViewAdapter;
import com.galribex.util.obj.Ration;

/**
 * The app's entry for splash ads: the splash shows in viewGroup, with skipView as its skip
 * control.
 */
public class AdViewSpreadManager extends AdViewManager {
	/**
	 * Set per request, so a later requestSpread overwrites both for this manager.
	 */
	public ViewGroup viewGroup;
	public View skipView;

	public AdViewSpreadManager(AdViewListener listener) {
		super(listener);
	}

	public AdViewAdapter requestSpread(Context context, String key, Ration ration, ViewGroup viewGroup, View skipView) {
		// Set before requestAd, because the adapter's handle() runs inside that call.
		this.viewGroup = viewGroup;
		this.skipView = skipView;
		return requestAd(context, key, "spread", ration);
	}
}
