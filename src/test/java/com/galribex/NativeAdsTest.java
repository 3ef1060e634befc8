/*
 * Robolectric tests for native ads from three networks. The request helper asks for a given count
 * and drains the main looper. It then checks that exactly one onAdReturned was reported and
 * returns the list that ReportLog kept, so the tests can check each NativeAdInfo field or a null
 * list.
 */
package com.galribex;

import static com.galribex.ReportLog.ration;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.galribex.manager.AdViewManager;
import com.galribex.natives.NativeAdInfo;
import com.galribex.natives.adapters.GDTAdapter;
import com.galribex.util.obj.Ration;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.inmobi.ads.InMobiNative;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final ReportLog log = new ReportLog();
	private final AdViewManager manager = new AdViewManager(log);

	/**
	 * requestNative stores count under the slot, so getAdCount returns it; the log's nativeAdInfos
	 * may be null.
	 */
	private List<NativeAdInfo> request(Ration ration, int count) {
		manager.requestNative(activity, "native", ration, count);
		shadowOf(Looper.getMainLooper()).idle();
		// Because this assertion expects a single report, a second request in the same test has to
		// clear the log first.
		assertEquals(Collections.singletonList("onAdReturned native"), log.reports);
		return log.nativeAdInfos;
	}

	@Test
	public void adMobReturnsOneContentAd() {
		// Type 28 with kind "native" gives "28_native", the native AdMobAdapter.
		Ration ration = ration(28, "app", "unit");
		NativeAdInfo info = request(ration, 1).get(0);
		// assertSame checks that the adapter passes on the request's own Ration object.
		assertSame(ration, info.getRation());
		assertTrue(info.getOrigin() instanceof NativeContentAd);
		assertEquals("AdMob ad unit", info.getTitle());
		assertEquals("https://ads.invalid/unit/logo.png", info.getIconUrl());
		assertEquals("Content ad of unit", info.getDescription());
	}

	@Test
	public void gdtReturnsTheAskedCountInOrder() {
		// "24_native" resolves to GDTAdapter; a count of 3 yields three ads, numbered from 1 in
		// order, so index 2 carries "3".
		List<NativeAdInfo> infos = request(ration(24, "app", "pos"), 3);
		assertEquals(3, infos.size());
		assertEquals("GDT ad pos #1", infos.get(0).getTitle());
		assertEquals("Native ad 3 of pos", infos.get(2).getDescription());
		assertEquals("https://ads.invalid/pos/3/icon.png", infos.get(2).getIconUrl());
		assertEquals("https://ads.invalid/pos/3/image.png", infos.get(2).getImageUrl());
	}

	@Test
	public void inMobiReadsTheJsonContent() {
		// "27_native" resolves to the native InMobiAdapter, which builds the info from the ad's
		// JSON content.
		NativeAdInfo info = request(ration(27, "account", "2002"), 1).get(0);
		assertTrue(info.getOrigin() instanceof InMobiNative);
		assertEquals("InMobi ad 2002", info.getTitle());
		assertEquals("Native ad of placement 2002", info.getDescription());
		assertEquals("https://ads.invalid/2002", info.getLink());
		assertEquals("https://ads.invalid/2002/icon.png", info.getIconUrl());
		assertEquals("https://ads.invalid/2002/image.png", info.getImageUrl());
	}

	@Test
	public void unreadableAdsGiveNoList() {
		// Content that is not JSON is expected to be reported with a null list.
		InMobiNative.nextContent = "not json";
		assertNull(request(ration(27, "account", "2002"), 1));
		// Cleared so that the helper's single-report check holds for the second request.
		log.reports.clear();
		// A content ad with a null headline is expected to give a null list as well.
		NativeContentAd.next = new NativeContentAd(null, "body", new NativeAd.Image("logo"), Collections.emptyList());
		assertNull(request(ration(28, "unused", "unused"), 1));
	}

	@Test
	public void gdtPassesOnOnlyDownloadStatuses() {
		// No idle is needed: the status callback is driven directly on the returned adapter.
		GDTAdapter adapter = (GDTAdapter) manager.requestNative(activity, "native", ration(24, "app", "pos"), 1);
		for (int status : new int[] {2, 4, 8, 16, 32}) {
			adapter.onADStatusChanged(new NativeADDataRef("t", "i", "d", "m", status));
		}
		// Of the five statuses, only 4, 8 and 16 reach the listener; 2 and 32 are dropped.
		assertEquals(Arrays.asList("onAdStatusChange 4 native", "onAdStatusChange 8 native", "onAdStatusChange 16 native"), log.reports);
	}
}
