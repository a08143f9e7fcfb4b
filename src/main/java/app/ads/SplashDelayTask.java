/*
 * Runs when SplashActivity's progress timer ends and shows the preloaded ad. It first rechecks the
 * activity, which may have been paused or destroyed during the wait. In that case the ad is cached
 * under "splash_pares_interstitial" and the activity finishes. Otherwise the ad is shown by its
 * concrete type.
 */
package app.ads;

import com.tt.download.smart.activity.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ads2.AdLoader2;
import app.ads2.CachedAd;
import app.ads2.InterstitialAdBase;
import app.ads2.SplashAdBase;

public final class SplashDelayTask extends Lambda<Unit> implements Function0<Unit>{
    public final SplashActivity activity;
    public final CachedAd ad;

    @Override
    public final Unit invoke() {
        if (this.activity.isDestroyed() || this.activity.paused) {
            AdLoader2.cacheHelper.put("splash_pares_interstitial", this.ad);
            this.activity.finish();
            return Unit.INSTANCE;
        }
		CachedAd cachedAd = this.ad;
		// An interstitial returns right after showing, so the splash check is skipped. An ad of
		// neither type is not shown.
		if (cachedAd instanceof InterstitialAdBase) {
			((InterstitialAdBase) cachedAd).show(this.activity);
			return Unit.INSTANCE;
		}
		if (cachedAd instanceof SplashAdBase) {
			((SplashAdBase) cachedAd).show(this.activity);
		}
		return Unit.INSTANCE;
    }


    public SplashDelayTask(SplashActivity splashActivity, CachedAd cachedAd) {
		  super(0);
		  this.activity = splashActivity;
		  this.ad = cachedAd;
    }
	
}
