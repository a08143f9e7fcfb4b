/*
 * Wraps an AppLovin MAX interstitial so it can be cached through InterstitialAdBase. load creates
 * a new MaxInterstitialAd for adConfig.id bound to the constructor's activity, attaches a
 * listener, and then starts loading. The listener reports the load result through result and
 * forwards click, display and close events to mListener. show displays the ad only when the SDK
 * reports it ready. Unlike the Google wrappers, closing the ad does not call destroy here.
 */
package com.tt.download.smart.advert.bean

import android.app.Activity
import app.ads2.AdListener2
import app.ads2.CachedAd
import app.ads2.InterstitialAdBase
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd

class MaxInterstitialsAd(
    private val activity: Activity,
    private var mListener: AdListener2?,
    private val result: (CachedAd?, Int?, String?) -> Unit
) : InterstitialAdBase() {
    private var mInterstitialAd: MaxInterstitialAd? = null

    private var mAdConfig: Id? = null
    override fun load(adConfig: Id) {
        mAdConfig = adConfig
        // Each load replaces any earlier instance, so only the most recent request's ad can be
        // shown.
        mInterstitialAd = MaxInterstitialAd(adConfig.id, activity)
        adConfig.id
        mInterstitialAd?.setListener(object : MaxAdListener {
            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                error?.message
                // A null error is reported as code -1 with an empty message.
                result(null, error?.code ?: -1, error?.message ?: "")
            }

            override fun onAdClicked(ad: MaxAd?) {
                mListener?.onAdClick()
            }

            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                mListener?.onAdShowFailed()
            }

            override fun onAdDisplayed(ad: MaxAd?) {
                mListener?.onAdShow()
            }

            override fun onAdHidden(ad: MaxAd?) {
                mListener?.onAdClose()
            }

            override fun onAdLoaded(ad: MaxAd?) {
                result.invoke(this@MaxInterstitialsAd, 200, "ad callback")
            }
        })
        mInterstitialAd?.loadAd()
    }

    override fun resetListener(listener: AdListener2) {
        super.resetListener(listener)
        mListener = listener
    }

    override fun show(activity: Activity) {
        // When the ad is not ready, nothing is shown and no listener event fires.
        if (mInterstitialAd?.isReady == true)
            mInterstitialAd?.showAd()
    }

    override fun destroy() {
       mInterstitialAd = null

    }
}
