package com.galribex.util.obj;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds an object from server JSON.
 */
public abstract class JSONBuilder<T> {
	/**
	 * ExtraBuilder throws NullPointerException, not JSONException, for a colour object without its
	 * fields.
	 */
	public abstract T build(JSONObject jsonObject) throws JSONException;
}
