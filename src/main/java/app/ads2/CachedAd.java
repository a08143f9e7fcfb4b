/*
 * Base of every loaded ad, so AdLoader2's cache can judge freshness from a single creation
 * timestamp.
 */
package app.ads2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public class CachedAd {
    @Nullable
    private Object tag;
    /**
     * Set when the object is built, so age counts from creation, not from the moment the ad
     * entered the cache.
     */
    private long initTime = System.currentTimeMillis();

    // true while the ad is younger than 29 minutes
    public boolean isFresh()  {
        // 1000*60*29 = 1,740,000 ms.
        return System.currentTimeMillis() - initTime < 1000*60*29;
    }

    /**
     * Only checks for non-null here; a subclass may bind the listener.
     */
    public void resetListener(@NotNull AdListener2 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
    }
}
