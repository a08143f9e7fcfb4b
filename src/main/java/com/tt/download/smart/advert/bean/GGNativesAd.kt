/*
 * Wraps a Google native ad so it can be cached through NativeAdBase. load builds an AdLoader for
 * adConfig.id; its forNativeAd callback stores the delivered ad for getNative, while the attached
 * AdListener reports the load outcome through result and forwards click, close and impression
 * events to mListener. Each click also raises a click counter kept in PrefsStore. destroy releases
 * the SDK ad and clears it, which happens automatically when the ad is closed.
 */
package com.tt.download.smart.advert.bean

import android.content.Context
import app.ads2.AdListener2
import app.ads2.CachedAd
import app.ads2.NativeAdBase
import app.prefs.PrefsStore
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

class GGNativesAd(
    val context: Context, var mListener: AdListener2?,
    val result: (CachedAd?, Int?, String?) -> Unit
) : NativeAdBase() {
    private var mNativeAd: NativeAd? = null
    private var mAdConfig: Id?=null

    override fun getNative(): NativeAd? {
        return mNativeAd
    }

    /**
     * This Google-backed wrapper has no MaxNativeAdView, so it always returns null here.
     */
    override fun getAdView(): MaxNativeAdView? {

        return null
    }

    override fun load(adConfig: Id) {
        mAdConfig = adConfig
        val builder = AdLoader.Builder(context, adConfig.id)
        // The native ad arrives through this callback, separately from onAdLoaded below, which
        // only signals success to result.
        var adLoader = builder.forNativeAd { nativeAd ->
            this.mNativeAd = nativeAd
        }.withAdListener(object : AdListener() {
            override fun onAdClicked() {
                mListener?.onAdClick()
                // Each click adds one to the stored ad click count.
                PrefsStore.setAdClickCount(PrefsStore.adClickCount() + 1)
            }

            override fun onAdClosed() {
                mListener?.onAdClose()
                // Closing the ad releases it, so getNative returns null afterwards.
                destroy()
            }

            // On failure the previously stored native ad, if any, is kept.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                result(null, adError.code, adError.message)
            }

            override fun onAdImpression() {
                mListener?.onAdImpression()
            }

            override fun onAdLoaded() {
                result(this@GGNativesAd, 200, "ad callback")
            }

            override fun onAdOpened() {
                mListener
            }
        }).build()


        // Loading is asynchronous; outcomes come back only through the listener above.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    override fun resetListener(listener: AdListener2) {
        super.resetListener(listener)
        mListener = listener

    }


    override fun destroy() {
        // This releases the SDK native ad and clears it, so getNative no longer returns it.
        mNativeAd?.destroy()
        mNativeAd = null
    }
}
