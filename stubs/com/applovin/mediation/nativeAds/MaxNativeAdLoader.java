// Stand-in for the AppLovin MAX SDK's MaxNativeAdLoader (not served here): loads a plain native ad view for any unit id; a tap on the view reports a click to the listener.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /** Delivers the ad with its view, or the error of an empty unit id, on the main thread. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxError error = MaxError.forUnit(adUnitId);
            if (error != null) {
                listener.onNativeAdLoadFailed(adUnitId, error);
            } else {
                MaxNativeAdView view = new MaxNativeAdView(context);
                MaxAd ad = new MaxAd();
                view.setOnClickListener(tapped -> listener.onNativeAdClicked(ad));
                listener.onNativeAdLoaded(view, ad);
            }
        });
    }

    public void destroy(MaxAd ad) {
    }
}
