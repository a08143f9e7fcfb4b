// Stand-in for the AppLovin MAX SDK's MaxError (not served here): an error code and message.
package com.applovin.mediation;

public final class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error of a load for an empty unit id, or null when the id names a unit. */
    public static MaxError forUnit(String adUnitId) {
        return adUnitId == null || adUnitId.isEmpty() ? new MaxError(1, "Empty ad unit id") : null;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
