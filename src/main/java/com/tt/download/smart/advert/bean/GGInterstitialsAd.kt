/*
 * Wraps a Google Mobile Ads interstitial so it can be cached and shown through InterstitialAdBase.
 * load requests an ad for the unit in adConfig.id and reports back once through result: this
 * object with code 200 on success, or null with the SDK's error code and message on failure. show
 * attaches a full-screen callback that forwards each display event to mListener, then shows the
 * stored ad. When the ad is dismissed, destroy drops the stored reference, so each loaded ad can
 * be shown only once. Calling show before a successful load does nothing.
 */
package com.tt.download.smart.advert.bean

import android.app.Activity
import android.content.Context
import app.ads2.AdListener2
import app.ads2.CachedAd
import app.ads2.InterstitialAdBase
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class GGInterstitialsAd(
    private val context: Context,
    private var mListener: AdListener2?,
    private val result: (CachedAd?, Int?, String) -> Unit
) : InterstitialAdBase() {
    private var mInterstitialAd: InterstitialAd? = null
    private var mAdConfig: Id? = null
    override fun load(adConfig: Id) {
        mAdConfig = adConfig
        val adRequest: AdRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context, adConfig.id, adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                    result(null, adError.code, adError.message)
                }

                // The ad is stored before result is called, so a caller that shows the ad from
                // inside result finds it ready.
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = null
                    mInterstitialAd = interstitialAd
                    // 200 is the success code callers receive; failures pass the SDK's own error
                    // code instead.
                    result(this@GGInterstitialsAd, 200, "ad callback")
                }
            })
    }

    /**
     * Replacing the listener also redirects callbacks from an ad already showing, because each
     * callback reads mListener when it fires.
     */
    override fun resetListener(listener: AdListener2) {
        super.resetListener(listener)

        this.mListener = listener
    }

    override fun show(activity: Activity) {
        val mAdImp = mInterstitialAd
        mAdImp?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                mListener?.onAdClose()
                // Clearing the ad after dismissal makes any later show call a no-op until load
                // runs again.
                destroy()
            }

            // The ad is not cleared here, so it stays stored after a failed display.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when fullscreen content failed to show.
                mListener?.onAdShowFailed()
            }

            override fun onAdImpression() {
                // Called when an impression is recorded for an ad.
                mListener?.onAdImpression()
            }

            override fun onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                mListener?.onAdShow()

            }

            override fun onAdClicked() {
                mListener?.onAdClick()

            }
        })
        mInterstitialAd?.show(activity)
    }

    override fun destroy() {
        this.mInterstitialAd = null
    }
}
