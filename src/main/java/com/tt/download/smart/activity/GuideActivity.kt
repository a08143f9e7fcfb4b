/*
 * Gates two of the guide screen's buttons behind an optional interstitial ad and sends the third
 * to its own click listener, loading other ad slots on create and on each resume.
 * showInterstitialAd decides between running the given task at once and showing an ad first, using
 * a preference key and the shared ad cache.
 */
package com.tt.download.smart.activity

import android.os.Bundle
import android.widget.ImageView
import app.ads.BaseActivity
import app.ads.GuideAdHandler
import app.ads.GuideClickListener
import app.ads.OpenAlbumTask
import app.ads.OpenMainTask
import app.prefs.PrefsStore
import com.smart.downloader.candy.R
import app.ads2.AdListener2
import app.ads2.AdLoader2
import app.ads2.CachedAd
import app.ads2.InterstitialAdBase
import app.ads2.SplashAdBase

class GuideActivity : BaseActivity() {
   companion object {
      const val DEFAULT_FLAG: Int = 0
   }

   public override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setContentView(R.layout.activity_guide)
      // Each task is passed as the callback, so it runs only after the ad path in
      // showInterstitialAd ends.
      findViewById<ImageView>(R.id.download).setOnClickListener { showInterstitialAd(OpenMainTask(this)) }
      findViewById<ImageView>(R.id.gallery).setOnClickListener { showInterstitialAd(OpenAlbumTask(this)) }
      findViewById<ImageView>(R.id.how).setOnClickListener(GuideClickListener(this))
      AdLoader2("home_posts_ad", null, true).loadAd()
   }

   // Shows the cached interstitial when available; otherwise runs the callback right away.
   fun showInterstitialAd(next: () -> Unit) {
      // Without the "isKMode" key in PrefsStore, no ad is involved at all.
      if (!PrefsStore.containsKey("isKMode")) {
         next()
         return
      }
      // With nothing cached under this key, the task runs at once and a load is started for the
      // same key, so a later tap may find a cached ad.
      if (!AdLoader2.cacheHelper.isCached("guide_down_interstitial")) {
         next()
         AdLoader2("guide_down_interstitial", null, true).loadAd()
         return
      }
      // The callback runs on error, when the ad can't show or once it closes; once it shows only a
      // new load is started.
      AdLoader2("guide_down_interstitial", object : AdListener2() {
               override fun onAdShow() {
                  AdLoader2("guide_down_interstitial", null, true).loadAd()
               }

               override fun onError(errorMessage: String) {
                  next()
               }

               override fun onAdLoaded(cachedAd: CachedAd) {
                  // Activity is gone: keep the ad cached for later.
                  if (this@GuideActivity.isDestroyed) {
                     AdLoader2.cacheHelper.put("guide_down_interstitial", cachedAd)
                     return
                  }
                  if (cachedAd is InterstitialAdBase) {
                     cachedAd.show(this@GuideActivity)
                  }
                  if (cachedAd is SplashAdBase) {
                     cachedAd.show(this@GuideActivity)
                  }
               }

               override fun onAdClose() {
                  next()
               }
            }, false)
         .loadAd()
   }

   public override fun onPause() {
      super.onPause()
   }

   public override fun onResume() {
      super.onResume()
      // Because this runs in onResume, the request repeats each time the screen comes back to the
      // foreground, not just once.
      AdLoader2("guide_down_ad", GuideAdHandler(this), false).loadAd()
   }
}
