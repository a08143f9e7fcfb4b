/*
 * Interstitial ads add load by id, show on an activity and destroy to CachedAd's freshness
 * tracking.
 */
package app.ads2;

import android.app.Activity;

import com.tt.download.smart.advert.bean.Id;

import org.jetbrains.annotations.NotNull;

public abstract class InterstitialAdBase extends CachedAd {

    public abstract void destroy();

    public abstract void load(@NotNull Id thisId);

    public abstract void show(@NotNull Activity topActivity);

}
