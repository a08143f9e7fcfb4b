/*
 * Handles the splash ad load that SplashActivity started at startTime. A loaded ad is shown
 * through SplashDelayTask once the activity's progress timer ends, which keeps the splash near two
 * seconds. If the activity is already destroyed or paused, the ad is cached under
 * "splash_pares_interstitial" and the activity finishes.
 */
package app.ads;

import com.tt.download.smart.activity.SplashActivity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.ads2.AdListener2;
import app.ads2.AdLoader2;
import app.ads2.CachedAd;

public final class SplashAdCallback extends AdListener2{
    public final SplashActivity activity;
    public final long startTime;
    @Override
    public void onAdShow() {
        // onAdClose reads this flag to decide whether to navigate.
        this.activity.ready = true;
    }

    @Override
    public void onError(@NotNull String str) {
    }

    @Override
    public void onAdClose() {
        // Once the ad has shown, this moves on only while the activity is paused. If the ad never
        // showed, the activity moves on at once.
        if (this.activity.ready) {
            if (this.activity.paused) {
                this.activity.navigateNext();
            }
        } else {
            this.activity.navigateNext();
        }
    }

	@Override
    public void onAdLoaded(@NotNull CachedAd ad) {
		Intrinsics.checkNotNullParameter(ad, "ad");
        if (!this.activity.isDestroyed() && !this.activity.paused) {
			
            long currentTime = System.currentTimeMillis();
			
			long totalDelayMs = 2000;
			
            // Time left of the 2000 ms minimum. A load that took 1200 ms leaves 800 ms; one that
            // took 2500 ms gives -500, which becomes a 500 ms wait.
            long remainingDelayMs = totalDelayMs - (currentTime - this.startTime);
			if (remainingDelayMs <= 0) {
				remainingDelayMs = 500;
			}
			
			this.activity.startProgress(remainingDelayMs, new SplashDelayTask(this.activity, ad));
	
        } else {
	
			AdLoader2.cacheHelper.put("splash_pares_interstitial", ad);
			
			this.activity.finish();
		} 
    }

    public SplashAdCallback(SplashActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }
}
