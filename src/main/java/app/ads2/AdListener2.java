package app.ads2;

import org.jetbrains.annotations.NotNull;

/**
 * Hears one ad load and the life of the ad it brings: AdLoader2 reports the load, the ad wrappers
 * report what happens on screen. Each event but onAdShowFailed does nothing unless overridden.
 */
public class AdListener2 {

    public void onAdLoaded(@NotNull CachedAd ad) {
    }

    public void onError(@NotNull String error) {
    }

    public void onAdClose() {
    }

    public void onAdShow() {
    }

    /** An ad that could not show ends as a closed one does. */
    public void onAdShowFailed() {
        onAdClose();
    }

    public void onAdImpression() {
    }

    public void onAdClick() {
    }
}
