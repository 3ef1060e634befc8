/*
 * Robolectric tests for interstitials and rewarded videos, run through one AdViewManager. Each
 * test requests a slot, drains the main looper so the load completes, calls showAd and sometimes
 * calls the adapter's network callbacks directly. It then compares the ordered reports that
 * ReportLog recorded.
 */
package com.galribex;

import static com.galribex.ReportLog.ration;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.galribex.manager.AdViewManager;
import com.galribex.screen.interstitial.adapters.InMobiAdapter;
import com.galribex.video.adapters.AdMobVideoAdapter;
import com.galribex.video.adapters.InMobiVideoAdapter;
import com.google.android.gms.ads.reward.RewardItem;
import com.inmobi.ads.InMobiAdRequestStatus;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialVideoTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final ReportLog log = new ReportLog();
	private final AdViewManager manager = new AdViewManager(log);

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void inMobiInterstitialLoadsThenShowsOnce() {
		// "82_instl" resolves to the interstitial InMobiAdapter, so the cast holds.
		InMobiAdapter adapter = (InMobiAdapter) manager.requestAd(activity, "instl", "instl", ration(82, "account", "3003"));
		idle();
		manager.showAd(activity, "instl");
		// The second showAd is expected to add nothing: the list holds a single onAdDisplyed.
		manager.showAd(activity, "instl");
		adapter.onAdInteraction(null, null);
		adapter.onAdDismissed(null);
		assertEquals(Arrays.asList("onAdRecieved instl", "onAdDisplyed instl", "onAdClick instl", "onAdClosed instl"), log.reports);
	}

	@Test
	public void showAskedBeforeTheLoadIsServedOnceOnLoad() {
		manager.requestAd(activity, "instl", "instl", ration(82, "account", "3003"));
		// showAd runs before the load completes; the base adapter records it in isShow, and the ad
		// is expected to be displayed when the load ends during idle().
		manager.showAd(activity, "instl");
		idle();
		// The later show adds no second onAdDisplyed.
		manager.showAd(activity, "instl");
		assertEquals(Arrays.asList("onAdRecieved instl", "onAdDisplyed instl"), log.reports);
	}

	@Test
	public void failedLoadIsReported() {
		// The static noFill flag makes the load report onAdFailed instead of onAdRecieved.
		InMobiAdRequestStatus.noFill = true;
		manager.requestAd(activity, "instl", "instl", ration(82, "account", "3003"));
		idle();
		assertEquals(Collections.singletonList("onAdFailed instl"), log.reports);
	}

	@Test
	public void adMobVideoPlaysAndRewards() {
		// Type 93 with kind "video" gives "93_video", which resolves to AdMobVideoAdapter.
		manager.requestAd(activity, "video", "video", ration(93, "app", "unit"));
		idle();
		// The shared rewarded ad is still loaded, so the next request gets it at once.
		AdMobVideoAdapter adapter = (AdMobVideoAdapter) manager.requestAd(activity, "video", "video", ration(93, "app", "unit"));
		manager.showAd(activity, "video");
		adapter.onRewarded(new RewardItem());
		adapter.onRewardedVideoAdClosed();
		// Each request reports onAdRecieved once; showing a video reports onAdStartPlay rather
		// than onAdDisplyed, and the reward callback gives "onAdEndPlay true".
		assertEquals(Arrays.asList("onAdRecieved video", "onAdRecieved video", "onAdStartPlay video", "onAdEndPlay true video",
				"onAdClosed video"), log.reports);
	}

	@Test
	public void inMobiVideoLoadsASecondAfterTheRequest() {
		// Same network type as the interstitial but kind "video", so "82_video" resolves to
		// InMobiVideoAdapter.
		InMobiVideoAdapter adapter = (InMobiVideoAdapter) manager.requestAd(activity, "video", "video", ration(82, "account", "4004"));
		// A show asked before the ad is made waits for it.
		manager.showAd(activity, "video");
		// At 999 ms after the request the load has not completed, so nothing is reported.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
		assertEquals(Collections.emptyList(), log.reports);
		// The extra millisecond reaches 1000 ms, so the load completes; the list holds one
		// onAdStartPlay although a show was asked for twice.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		manager.showAd(activity, "video");
		adapter.onAdRewardActionCompleted(null, null);
		adapter.onAdDismissed(null);
		assertEquals(Arrays.asList("onAdRecieved video", "onAdStartPlay video", "onAdEndPlay true video", "onAdClosed video"),
				log.reports);
	}
}
