// Stand-in for the AppLovin MAX SDK's MaxInterstitialAd (not served here): loads for any unit id and shows the stand-in AppLovinFullscreenActivity.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Delivers the ad, or the error of an empty unit id, on the main thread. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxError error = MaxError.forUnit(adUnitId);
            if (error != null) {
                listener.onAdLoadFailed(adUnitId, error);
            } else {
                ad = new MaxAd();
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    /** Shows the loaded ad once; a later show needs a new load. */
    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        AppLovinFullscreenActivity.open(activity, listener, shown);
    }
}
