/*
 * Turns a JSON settings block into an Extra holding the cycle, location and transition values, a
 * report value, and background and text colours.
 */
package com.galribex.util.obj;

import com.galribex.util.AdViewUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtraBuilder extends JSONBuilder<Extra> {
	@Override
	public Extra build(JSONObject jsonObject) throws JSONException {
		Extra extra = new Extra();
		extra.cycleTime = jsonObject.optInt("cycle_time");
		extra.locationOn = jsonObject.optInt("loacation_on");
		extra.transition = jsonObject.optInt("transition");
		extra.report = jsonObject.optString("report");
		// Parsing also passes the report value to AdViewUtil as a side effect.
		AdViewUtil.setReportHeader(extra.report);
	
		JSONObject bgColorJson = jsonObject.optJSONObject("background_color_rgb");
		extra.bgRed = bgColorJson.optInt("red");
		extra.bgGreen = bgColorJson.optInt("green");
		extra.bgBlue = bgColorJson.optInt("blue");
		// alpha is read as an int and multiplied by 255, so 1 becomes 255 and 0 stays 0. The red,
		// green and blue channels are kept as given.
		extra.bgAlpha = bgColorJson.optInt("alpha")*255;
		
		JSONObject fgColorJson = jsonObject.optJSONObject("text_color_rgb");
		extra.fgRed = fgColorJson.optInt("red");
		extra.fgGreen = fgColorJson.optInt("green");
		extra.fgBlue = fgColorJson.optInt("blue");
		extra.fgAlpha = fgColorJson.optInt("alpha")*255;
	
		return extra;
	}
}
