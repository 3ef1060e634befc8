package com.galribex.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the example app under Robolectric (see README); it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
	@Test
	public void run() {
		// setup() runs onCreate, which makes every request.
		ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		// Every load ends on the main looper, InMobi's video a second after its request.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		// Prints null if no ad has filled the container.
		System.out.println("banner container holds: " + activity.bannerContainer.getChildAt(0));
		System.out.println("splash container holds: " + activity.splashContainer.getChildAt(0));
		// Run after every load has finished, so each ad is shown at once.
		activity.showLoadedAds();
	}
}
