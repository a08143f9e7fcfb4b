// Stand-in for the Google Mobile Ads SDK's LoadAdError (not served here): the error of a failed load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The error of a load for an empty unit id, or null when the id names a unit. */
    public static LoadAdError forUnit(String adUnitId) {
        return adUnitId == null || adUnitId.isEmpty() ? new LoadAdError(1, "Empty ad unit id") : null;
    }
}
