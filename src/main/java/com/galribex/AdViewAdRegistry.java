/*
 * Holds one lazily created registry whose map sends a registry key to an adapter class. The first
 * getInstance call creates it and calls each adapter's static load with it, and those load methods
 * fill the map through registerClass. AdViewManager later looks a class up by key and instantiates
 * it through its no-argument constructor.
 */
package com.galribex;

import com.galribex.adapters.AdViewAdapter;
import com.galribex.adapters.InmobiAdapter;
import com.galribex.natives.adapters.AdMobAdapter;
import com.galribex.natives.adapters.GDTAdapter;
import com.galribex.screen.spreadscreen.adapters.GdtSpreadAdapter;
import com.galribex.video.adapters.AdMobVideoAdapter;
import com.galribex.video.adapters.InMobiVideoAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps registry keys ("type_kind") to adapter classes. Every adapter registers itself through its
 * static load(AdViewAdRegistry) when the registry is first used.
 */
public class AdViewAdRegistry {
	private static AdViewAdRegistry instance;

	/**
	 * Backed by HashMap.put, so a second registration under the same key replaces the first.
	 */
	private final Map<String, Class<? extends AdViewAdapter>> adapterClasses = new HashMap<>();

	/**
	 * Synchronized so that concurrent first calls create and fill exactly one registry.
	 */
	public static synchronized AdViewAdRegistry getInstance() {
		if (instance == null) {
			instance = new AdViewAdRegistry();
			// Runs inside the null check, so the adapters load once, before any caller gets the
			// instance.
			instance.loadAdapters();
		}
		return instance;
	}

	private void loadAdapters() {
		InmobiAdapter.load(this);
		AdMobAdapter.load(this);
		GDTAdapter.load(this);
		// Fully qualified because several adapter classes share the simple name InMobiAdapter.
		com.galribex.natives.adapters.InMobiAdapter.load(this);
		com.galribex.screen.interstitial.adapters.InMobiAdapter.load(this);
		GdtSpreadAdapter.load(this);
		AdMobVideoAdapter.load(this);
		InMobiVideoAdapter.load(this);
	}

	public void registerClass(String key, Class<? extends AdViewAdapter> adapterClass) {
		adapterClasses.put(key, adapterClass);
	}

	/**
	 * Returns null for an unregistered key, for example "99_banner"; requestAd reports that to the
	 * listener as a failure.
	 */
	public Class<? extends AdViewAdapter> adapterClassForKey(String key) {
		return adapterClasses.get(key);
	}
}
