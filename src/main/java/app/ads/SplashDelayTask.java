package app.ads;

import com.tt.download.smart.activity.SplashActivity;

import hb.Unit;
import tb.Function0;
import ub.Lambda;

import app.ads2.AdLoader2;
import app.ads2.CachedAd;
import app.ads2.InterstitialAdBase;
import app.ads2.SplashAdBase;

/**
 * Runs after the splash delay and shows the ad only if the activity can still show it.
 */
public final class SplashDelayTask extends Lambda<Unit> implements Function0<Unit>{
    public final SplashActivity activity;
    public final CachedAd ad;

    @Override
    public final void invoke() {
        // The state is checked again because the activity may be paused or destroyed during the
        // delay.
        if (this.activity.isDestroyed() || this.activity.paused) {
            AdLoader2.cacheHelper.save("splash_pares_interstitial", this.ad);
            this.activity.finish();
            return;
        }
		CachedAd cachedAd = this.ad;
		if (cachedAd instanceof InterstitialAdBase) {
			((InterstitialAdBase) cachedAd).show(this.activity);
			// An interstitial is shown and the method returns, so the splash branch is skipped.
			return;
		}
		if (cachedAd instanceof SplashAdBase) {
			((SplashAdBase) cachedAd).show(this.activity);
		}
    }


    public SplashDelayTask(SplashActivity splashActivity, CachedAd cachedAd) {
		  super(0);
		  this.activity = splashActivity;
		  this.ad = cachedAd;
    }
	
}
