// Stand-in for Firebase Remote Config's settings (not served here): the minimum fetch interval.
package e9;

public final class i_2 {
    /** Minimum fetch interval in seconds. */
    public final long a;

    public i_2(a_2 builder) {
        a = builder.a;
    }

    /** Settings builder. */
    public static final class a_2 {
        /** Minimum fetch interval in seconds. */
        public long a = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.j;
    }
}
