/*
 * Stand-in for the InMobi SDK (an ad service, not rebuilt here): keeps what the app hands it.
 */
package com.inmobi.sdk;

import android.content.Context;
import android.location.Location;

public final class InMobiSdk {
    public enum LogLevel { DEBUG }

    static String accountId;
    static Location location;
    static LogLevel logLevel;

    public static void init(Context context, String accountId) {
        InMobiSdk.accountId = accountId;
    }

    public static void setLocation(Location location) {
        InMobiSdk.location = location;
    }

    public static void setLogLevel(LogLevel logLevel) {
        InMobiSdk.logLevel = logLevel;
    }
}
