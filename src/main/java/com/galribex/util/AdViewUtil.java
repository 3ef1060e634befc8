/*
 * Logs under a single tag and keeps a report header in static state that every caller shares.
 */
package com.galribex.util;

import android.util.Log;

public class AdViewUtil {
	private static final String TAG = "galribex";
	private static String reportHeader;

	public static void logInfo(String message) {
		Log.i(TAG, message);
	}

	public static void setReportHeader(String header) {
		reportHeader = header;
	}

	public static String getReportHeader() {
		return reportHeader;
	}
}
