/*
 * Robolectric tests for banners and splash ads. Each test builds its activity, container, log and
 * managers fresh, because JUnit creates a new instance for each test method. Loads complete on the
 * main looper, so a test runs idle() before checking the container or the reports, which it
 * compares as "name key" strings.
 */
package com.galribex;

import static com.galribex.ReportLog.ration;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.ILocationManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galribex.adapters.InmobiAdapter;
import com.galribex.manager.AdViewManager;
import com.galribex.manager.AdViewSpreadManager;
import com.galribex.screen.spreadscreen.adapters.GdtSpreadAdapter;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerSplashTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final FrameLayout container = new FrameLayout(activity);
	private final ReportLog log = new ReportLog();
	/**
	 * Both managers report into one ReportLog, so reports from banners and splashes land in a
	 * single list.
	 */
	private final AdViewManager manager = new AdViewManager(log);
	private final AdViewSpreadManager spreadManager = new AdViewSpreadManager(log);

	/**
	 * Runs every task queued on the main looper; without it, a load has not finished and nothing
	 * has been reported yet.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void inMobiBannerFillsTheContainerAndReplacesTheLastOne() {
		// requestAd builds the registry key from the ration type and the kind, here 3 and "banner"
		// give "3_banner", which resolves to InmobiAdapter.
		InmobiAdapter adapter = (InmobiAdapter) manager.requestBanner(container, "banner", ration(3, "account", "1001"));
		idle();
		assertEquals(1, container.getChildCount());
		View first = container.getChildAt(0);
		assertTrue(first instanceof InMobiBanner);
		// Opening the banner full screen reports nothing more.
		adapter.onAdDisplayed((InMobiBanner) first);
		assertEquals(Arrays.asList("onAdRecieved banner", "onAdDisplyed banner"), log.reports);

		// Reusing the key replaces the manager's stored container and adapter for "banner".
		manager.requestBanner(container, "banner", ration(3, "account", "1001"));
		idle();
		// The manager's onAdRecieved calls removeAllViews before addView, so the count stays at 1
		// while the child changes.
		assertEquals(1, container.getChildCount());
		assertNotSame(first, container.getChildAt(0));
	}

	/** An app without the location permission: the location lookup throws. */
	public static class NoLocationActivity extends Activity {
		@Override
		public Object getSystemService(String name) {
			// Only the location service is replaced; every other service name falls through to the
			// real activity.
			return !LOCATION_SERVICE.equals(name) ? super.getSystemService(name) : new LocationManager(this, new ILocationManager.Default()) {
				@Override
				public Location getLastKnownLocation(String provider) {
					throw new SecurityException("no location permission");
				}
			};
		}
	}

	@Test
	public void inMobiAdsLoadWithoutTheLocationPermission() {
		// The test expects all three InMobi kinds below to succeed even though the location lookup
		// throws.
		Activity noLocation = Robolectric.buildActivity(NoLocationActivity.class).setup().get();
		manager.requestBanner(new FrameLayout(noLocation), "banner", ration(3, "account", "1001"));
		manager.requestNative(noLocation, "native", ration(27, "account", "2002"), 1);
		// Kind "instl" with type 82 gives "82_instl", the InMobi interstitial adapter.
		manager.requestAd(noLocation, "instl", "instl", ration(82, "account", "3003"));
		idle();
		// The reports are expected in request order once the looper drains.
		assertEquals(Arrays.asList("onAdRecieved banner", "onAdDisplyed banner", "onAdReturned native", "onAdRecieved instl"),
				log.reports);
	}

	@Test
	public void failedBannerLeavesTheContainer() {
		View shown = new TextView(activity);
		container.addView(shown);
		// Sets the static noFill flag, so the banner's load reports failure.
		InMobiAdRequestStatus.noFill = true;
		manager.requestBanner(container, "banner", ration(3, "account", "1001"));
		idle();
		// A failure goes through onAdFailed, which does not touch the views, so the view added
		// above stays in place.
		assertEquals(1, container.getChildCount());
		assertSame(shown, container.getChildAt(0));
		assertEquals(Collections.singletonList("onAdFailed banner"), log.reports);
	}

	@Test
	public void networkWithoutAdapterFails() {
		// No adapter is registered under "99_banner", so requestAd reports the failure
		// synchronously and returns null; no idle is needed.
		assertNull(manager.requestBanner(container, "banner", ration(99, "account", "1001")));
		assertEquals(Collections.singletonList("onAdFailed banner"), log.reports);
	}

	@Test
	public void gdtSplashShowsInItsContainerUntilDismissed() {
		// Type 6 with kind "spread" gives "6_spread", which resolves to GdtSpreadAdapter; the
		// splash goes into container.
		GdtSpreadAdapter adapter = (GdtSpreadAdapter) spreadManager.requestSpread(activity, "splash", ration(6, "app", "pos"),
				container, new TextView(activity));
		idle();
		assertEquals(1, container.getChildCount());
		assertEquals(Arrays.asList("onAdRecieved splash", "onAdDisplyed splash"), log.reports);
		// Calls the dismiss callback directly, which appends onAdClosed after the two load
		// reports.
		adapter.onADDismissed();
		assertEquals("onAdClosed splash", log.reports.get(2));
	}

	@Test
	public void splashWithoutActivityFailsAtOnce() {
		// With a null context, the failure is expected at once, before any looper run.
		spreadManager.requestSpread(null, "splash", ration(6, "app", "pos"), container, new TextView(activity));
		assertEquals(Collections.singletonList("onAdFailed splash"), log.reports);
	}
}
