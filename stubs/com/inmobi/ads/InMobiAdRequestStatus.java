/*
 * Stand-in for the InMobi SDK (an ad service, not rebuilt here): the status of a failed load.
 */
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    /** Set by a test or the example: the next InMobi ad load is a no-fill. */
    public static boolean noFill;

    /** The status the next load ends with: null for a fill. */
    static InMobiAdRequestStatus next() {
        if (!noFill) {
            return null;
        }
        noFill = false;
        return new InMobiAdRequestStatus();
    }

    public String getMessage() {
        return "No fill";
    }

    public int getStatusCode() {
        return 1;
    }
}
