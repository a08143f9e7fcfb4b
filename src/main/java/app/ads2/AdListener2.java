package app.ads2;

import org.jetbrains.annotations.NotNull;

/**
 * Hears one ad load and the life of the ad it brings: AdLoader2 reports the load, the ad wrappers
 * report what happens on screen. Each event does nothing unless overridden.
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

    public void onAdShowFailed() {
    }

    public void onAdImpression() {
    }

    public void onAdClick() {
    }
}
