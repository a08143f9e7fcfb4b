/*
 * Loads an AppLovin MAX native ad for one ad unit and reports the outcome through the result
 * callback. load stores the config, builds a loader, attaches a listener and starts the request.
 * On success the listener swaps in the new ad and view, destroying any ad already held, and passes
 * this object with code 200 to result. On failure result gets null with the error's code and
 * message. Clicks go to whichever listener resetListener last set, and each click raises the
 * stored click count.
 */
package com.tt.download.smart.advert.bean

import android.app.Activity
import app.ads2.AdListener2
import app.ads2.CachedAd
import app.ads2.NativeAdBase
import app.prefs.PrefsStore
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.nativead.NativeAd

class MaxNativesAd(val activity: Activity, var mListener: AdListener2?, val result: (ad: CachedAd?, code: Int, msg: String) -> Unit) : NativeAdBase() {

    private var mNativeAd: MaxAd? = null
    private var mAdConfig: Id? = null
    private var mNativeAdView: MaxNativeAdView? = null

    override fun load(adConfig: Id) {
        mAdConfig = adConfig
        val nativeAdLoader = MaxNativeAdLoader(adConfig.id, activity)
        nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd?) {
                // Clean up any pre-existing native ad.
                if (mNativeAd != null) {
                    nativeAdLoader.destroy(mNativeAd)
                }

                // Save ad for cleanup.
                mNativeAd = ad
                mNativeAdView = nativeAdView

                // The ad and view are stored before result runs, so a caller reacting to code 200
                // can read them at once through getAdView.
                result(this@MaxNativesAd, 200, "ad callback")
            }

            override fun onNativeAdLoadFailed(adUnitId: String?, error: MaxError?) {
                // A null error becomes code -1 with an empty message, so result always gets a
                // non-null code and text.
                result(null, error?.code ?: -1, error?.message ?: "")
            }

            override fun onNativeAdClicked(ad: MaxAd?) {
                super.onNativeAdClicked(ad)
                mListener?.onAdClick()
                // Each click adds one to the stored ad click count.
                PrefsStore.setAdClickCount(PrefsStore.adClickCount() + 1)
            }
        })
        // Load the ad.
        nativeAdLoader.loadAd()
    }

    override fun destroy() {
    }

    override fun resetListener(listener: AdListener2) {
        super.resetListener(listener)
        // Replacing mListener sends every later click to the new listener, because
        // onNativeAdClicked reads the field on each click.
        this.mListener = listener
    }

    override fun getAdView(): MaxNativeAdView? {
        // Null until a load succeeds.
        return mNativeAdView
    }

    /**
     * Always null: this ad type is shown only through the MaxNativeAdView from getAdView.
     */
    override fun getNative(): NativeAd? {
        return null
    }
}
