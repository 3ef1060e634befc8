package com.galribex.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galribex.ReportLog;
import com.galribex.manager.AdViewManager;
import com.galribex.manager.AdViewSpreadManager;

import static com.galribex.ReportLog.ration;

/**
 * An example app: asks for every kind of ad with Rations of its own and prints each report that
 * its listener receives.
 */
public class ExampleActivity extends Activity {
	final ReportLog log = new ReportLog();
	// The app holds its managers: adapters hold them only weakly.
	final AdViewManager manager = new AdViewManager(log);
	final AdViewSpreadManager spreadManager = new AdViewSpreadManager(log);
	FrameLayout bannerContainer;
	FrameLayout splashContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		log.print = true;
		LinearLayout layout = new LinearLayout(this);
		bannerContainer = new FrameLayout(this);
		splashContainer = new FrameLayout(this);
		TextView skipView = new TextView(this);
		skipView.setText("Skip");
		layout.addView(bannerContainer);
		layout.addView(splashContainer);
		layout.addView(skipView);
		setContentView(layout);

		// Every slot key is distinct, because the manager keeps one adapter per key and showAd
		// finds it by that key.
		spreadManager.requestSpread(this, "splash", ration(6, "gdt-app", "gdt-splash"), splashContainer, skipView);
		manager.requestBanner(bannerContainer, "banner", ration(3, "inmobi-account", "1001"));
		manager.requestNative(this, "native-admob", ration(28, "admob-app", "admob-native"), 1);
		manager.requestNative(this, "native-gdt", ration(24, "gdt-app", "gdt-native"), 2);
		manager.requestNative(this, "native-inmobi", ration(27, "inmobi-account", "2002"), 1);
		// Network 82 serves both the interstitial and a video, told apart by kind.
		manager.requestAd(this, "instl", "instl", ration(82, "inmobi-account", "3003"));
		manager.requestAd(this, "video-admob", "video", ration(93, "admob-app", "admob-video"));
		// InMobi's video loads a second after this request, so showLoadedAds must wait that long.
		manager.requestAd(this, "video-inmobi", "video", ration(82, "inmobi-account", "4004"));
	}

	/** Shows the interstitial and both videos, once loaded. */
	void showLoadedAds() {
		manager.showAd(this, "instl");
		manager.showAd(this, "video-admob");
		manager.showAd(this, "video-inmobi");
	}
}
