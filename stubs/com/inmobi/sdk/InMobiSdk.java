/*
 * Stand-in for the InMobi SDK (an ad service, not rebuilt here): takes the app's settings and
 * needs none of them.
 */
package com.inmobi.sdk;

import android.content.Context;
import android.location.Location;

public final class InMobiSdk {
    public enum LogLevel { DEBUG }

    /**
     * Does nothing here, unlike the SDK.
     */
    public static void init(Context context, String accountId) {
    }

    public static void setLocation(Location location) {
    }

    public static void setLogLevel(LogLevel logLevel) {
    }
}
