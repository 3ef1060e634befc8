/*
 * Carries one native ad to the app. An adapter fills it through the setters and hands it over in
 * the list passed to onAdReturned. A field that is never set stays null.
 */
package com.galribex.natives;

import com.galribex.util.obj.Ration;

/**
 * One native ad as the app receives it; origin is the network's own ad object.
 */
public class NativeAdInfo {
	/**
	 * The tests expect this to be the same Ration object that was passed to requestNative, not a
	 * copy.
	 */
	private Ration ration;
	/**
	 * Typed Object so that any network's ad class fits; callers test it with instanceof and cast.
	 */
	private Object origin;
	private String title;
	private String iconUrl;
	private String description;
	private String imageUrl;
	private String link;

	public Ration getRation() {
		return ration;
	}

	public void setRation(Ration ration) {
		this.ration = ration;
	}

	public Object getOrigin() {
		return origin;
	}

	public void setOrigin(Object origin) {
		this.origin = origin;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
