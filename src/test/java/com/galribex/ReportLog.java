/*
 * Implements every listener method by turning the report into one string in an ordered list, which
 * the tests compare. onAdReturned also keeps the last list of native ads. When print is set, add
 * and onAdReturned also write each report, and each native ad, to standard output.
 */
package com.galribex;

import android.content.Context;

import com.galribex.manager.AdViewListener;
import com.galribex.natives.NativeAdInfo;
import com.galribex.util.obj.Ration;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's listener in the tests and the example: records each report as "name key", and prints
 * it when print is set.
 */
public class ReportLog implements AdViewListener {
	/**
	 * Public and mutable so that tests can read and clear it.
	 */
	public final List<String> reports = new ArrayList<>();
	/**
	 * Overwritten by each onAdReturned, so it holds only the latest list, which may be null.
	 */
	public List<NativeAdInfo> nativeAdInfos;
	public boolean print;

	/**
	 * Builds "name key", for example onAdRecieved for slot "banner" gives "onAdRecieved banner";
	 * with print set it prints "onAdRecieved banner (network 3)", which reads ration.type, so
	 * ration must not be null then.
	 */
	private void add(String report, String key, Ration ration) {
		reports.add(report + " " + key);
		if (print) {
			System.out.println(report + " " + key + " (network " + ration.type + ")");
		}
	}

	@Override
	public void onAdRecieved(Context context, String key, Ration ration) {
		add("onAdRecieved", key, ration);
	}

	@Override
	public void onAdDisplyed(Context context, String key, Ration ration) {
		add("onAdDisplyed", key, ration);
	}

	@Override
	public void onAdFailed(Context context, String key, Ration ration) {
		add("onAdFailed", key, ration);
	}

	@Override
	public void onAdClick(Context context, String key, Ration ration) {
		add("onAdClick", key, ration);
	}

	@Override
	public void onAdClosed(Context context, String key, Ration ration) {
		add("onAdClosed", key, ration);
	}

	@Override
	public void onAdReturned(Context context, String key, Ration ration, List<NativeAdInfo> nativeAdInfos) {
		add("onAdReturned", key, ration);
		this.nativeAdInfos = nativeAdInfos;
		// The list is checked first because a network may report null instead of ads.
		if (print && nativeAdInfos != null) {
			for (NativeAdInfo info : nativeAdInfos) {
				System.out.println("    " + info.getTitle() + " | " + info.getDescription() + " | icon " + info.getIconUrl()
						+ " | image " + info.getImageUrl() + " | link " + info.getLink());
			}
		}
	}

	@Override
	public void onAdStatusChange(Context context, String key, Ration ration, int status) {
		// The status goes between name and key, for example "onAdStatusChange 4 native".
		add("onAdStatusChange " + status, key, ration);
	}

	@Override
	public void onAdStartPlay(Context context, String key, Ration ration) {
		add("onAdStartPlay", key, ration);
	}

	@Override
	public void onAdEndPlay(Context context, String key, Ration ration, boolean reward) {
		// Gives, for example, "onAdEndPlay true video".
		add("onAdEndPlay " + reward, key, ration);
	}

	/**
	 * Leaves suffixKey null; requestAd sets it to the slot.
	 */
	public static Ration ration(int type, String key, String key2) {
		Ration ration = new Ration();
		ration.type = type;
		ration.key = key;
		ration.key2 = key2;
		return ration;
	}
}
