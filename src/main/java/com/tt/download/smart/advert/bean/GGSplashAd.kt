/*
 * Wraps a Google app-open ad, used as a splash ad through SplashAdBase. load requests a portrait
 * app-open ad for adConfig.id and reports once through result: this object with code 200 when
 * loaded, or null with the SDK error code and message. show sets a full-screen callback that
 * forwards display events to mListener and then shows the stored ad on the given activity. After
 * dismissal destroy drops the ad, so each loaded ad shows once; show before a successful load does
 * nothing.
 */
package com.tt.download.smart.advert.bean

import android.app.Activity
import android.content.Context
import app.ads2.AdListener2
import app.ads2.CachedAd
import app.ads2.SplashAdBase
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class GGSplashAd(
    val context: Context, var mListener: AdListener2?,
    val result: (CachedAd?, Int?, String?) -> Unit
) : SplashAdBase() {
    private var mAppOpenAd: AppOpenAd? = null
    private var mAdConfig: Id?=null

    override fun load(adConfig: Id) {
        mAdConfig = adConfig
        val request: AdRequest = AdRequest.Builder().build()
        AppOpenAd.load(context, adConfig.id, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, object : AppOpenAd.AppOpenAdLoadCallback() {

                override fun onAdLoaded(ad: AppOpenAd) {
                    // Storing the ad before calling result lets the caller show it straight from
                    // the success callback.
                    mAppOpenAd = ad
                    result(this@GGSplashAd, 200, "ad callback")
                }

                override fun onAdFailedToLoad(
                    adError: LoadAdError
                ) {

                    // A failed load leaves any earlier stored ad in place.
                    result(null, adError.code, adError.message)
                }
            })
    }

    override fun resetListener(listener: AdListener2) {
        super.resetListener(listener)
        this.mListener = listener
    }

    override fun show(activity: Activity?) {
        val appOpenAd = mAppOpenAd
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                mListener?.onAdClose()
                // Dropping the ad after dismissal makes a repeated show call a no-op until the
                // next load.
                destroy()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                mListener?.onAdShowFailed()
            }

            override fun onAdImpression() {
                mListener?.onAdImpression()

            }

            override fun onAdShowedFullScreenContent() {
                mListener?.onAdShow()
            }

            override fun onAdClicked() {
                mListener?.onAdClick()
            }
        }
        // If no ad has loaded, the safe call skips showing and no listener event fires.
        mAppOpenAd?.show(activity)
    }

    override fun destroy() {
        mAppOpenAd = null
    }
}
