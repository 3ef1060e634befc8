package com.galribex.util.obj;

/**
 * One network's settings for an ad slot: type is the network type that registry keys start with,
 * key and key2 are the network's own ids, suffixKey is the app's ad slot.
 */
public class Ration {
	/**
	 * Joined with the ad kind to make the registry key, so 82 with "instl" gives "82_instl".
	 */
	public int type;
	public String key;
	public String key2;
	public String suffixKey;
}
