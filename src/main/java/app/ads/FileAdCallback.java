/*
 * Handles an interstitial load started from FileActivity and decides when the deferred
 * file-opening action runs. The stored callback runs when the ad closes or the load fails, so the
 * file opens either way. A loaded ad is shown by its concrete type while the activity is in the
 * foreground, or kept in AdLoader2's cache under "guide_down_interstitial" while it is paused.
 */
package app.ads;

import com.tt.download.smart.activity.FileActivity;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ads2.AdListener2;
import app.ads2.AdLoader2;
import app.ads2.CachedAd;
import app.ads2.InterstitialAdBase;
import app.ads2.SplashAdBase;

public final class FileAdCallback extends AdListener2 {
    public final FileActivity activity;

    /**
     * Action to run once the user is done with the ad; FileClickListener passes an OpenFileTask
     * here.
     */
    public final Function0<Unit> callback;

    @Override
    public void onAdClose() {
        callback.invoke();
    }

    @Override
    public void onError(@NotNull String error) {
        callback.invoke();
    }

    /**
     * The ad is on screen: the callback is not run here, only a new load is started.
     */
    @Override
    public void onAdShow() {
        new AdLoader2("guide_down_interstitial", null, true).loadAd();
    }

    @Override
    public void onAdLoaded(@NotNull  CachedAd ad) {
		FileActivity activity = this.activity;
        // FileClickListener checks this cache key on the next click and routes that click through
        // the cached ad.
        if (activity.paused) {
            AdLoader2.cacheHelper.put("guide_down_interstitial", ad);
        } else {
            if (ad instanceof InterstitialAdBase) {
                ((InterstitialAdBase) ad).show(activity);
            }
            if (ad instanceof SplashAdBase) {
                ((SplashAdBase) ad).show(this.activity);
            }
        }
    }

    public FileAdCallback(FileActivity fileActivity, Function0<Unit> callback) {
        this.activity = fileActivity;
        this.callback = callback;
	}
}
