/*
 * Places a loaded native ad into one of two containers of a DownloadsFragment, or caches it for
 * later. A GGNativesAd is bound into an inflated NativeAdView and shown in posts_gg_container,
 * while a MaxNativesAd brings its own view for posts_max_container. Each branch empties the other
 * container first, so only one ad shows. If the activity is destroyed or the fragment is paused,
 * the ad goes into AdLoader2.cacheHelper under home_posts_ad instead.
 */
package app.ads3

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ads2.AdListener2
import app.ads2.AdLoader2
import app.ads2.CachedAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.smart.downloader.candy.R
import com.tt.download.smart.advert.bean.GGNativesAd
import com.tt.download.smart.advert.bean.MaxNativesAd

class HomePostsAdCallback(private val activity: FragmentActivity, private val fragment: DownloadsFragment) : AdListener2() {
       override  fun onAdLoaded(ad: CachedAd) {
            // A shown ad returns early, so only the destroyed or paused case reaches the cache put
            // below. An ad of neither type, or one whose native or adView is null, is neither
            // shown nor cached.
            if (!activity.isDestroyed && !fragment.isPaused) {
                if (ad is GGNativesAd) {
                    val gg = ad.native
                    if (gg != null) {
                        // Inflated without a parent; the view is attached to posts_gg_container at
                        // the end of this branch.
                        val adView =
                            fragment.layoutInflater.inflate(R.layout.ad_unified, null) as NativeAdView
                        // The asset views are registered on the NativeAdView before setNativeAd so
                        // the ad SDK knows which view holds which asset.
                        adView.mediaView = adView.findViewById(R.id.ad_media)
                        adView.headlineView = adView.findViewById(R.id.ad_headline)
                        adView.bodyView = adView.findViewById(R.id.ad_body)
                        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                        adView.iconView = adView.findViewById(R.id.ad_app_icon)
                        (adView.headlineView as TextView).setText(gg.getHeadline())
                        // A missing body or call to action hides its view but keeps its space
                        // (INVISIBLE), while a missing icon uses GONE and frees its space.
                        if (gg.getBody() == null) {
                            adView.bodyView.visibility = View.INVISIBLE
                        } else {
                            adView.bodyView.visibility = View.VISIBLE
                            (adView.bodyView as TextView).setText(gg.getBody())
                        }
                        if (gg.getCallToAction() == null) {
                            adView.callToActionView.visibility = View.INVISIBLE
                        } else {
                            adView.callToActionView.visibility = View.VISIBLE
                            (adView.callToActionView as TextView).setText(gg.getCallToAction())
                        }
                        if (gg.getIcon() == null) {
                            adView.iconView.visibility = View.GONE
                        } else {
                            (adView.iconView as ImageView).setImageDrawable(gg.getIcon().drawable)
                            adView.iconView.visibility = View.VISIBLE
                        }
                        adView.setNativeAd(gg)
                        // The Max container is cleared and hidden so an earlier Max ad does not
                        // stay next to this one.
                        fragment.requireView().findViewById<FrameLayout>(R.id.posts_max_container)
                            .removeAllViews()
                        fragment.requireView()
                            .findViewById<FrameLayout>(R.id.posts_max_container).visibility =
                            View.GONE
                        fragment.requireView()
                            .findViewById<FrameLayout>(R.id.posts_gg_container).removeAllViews()
                        fragment.requireView().findViewById<FrameLayout>(R.id.posts_gg_container)
                            .addView(adView)
                    }
                }
                if (ad is MaxNativesAd) {
                    if (ad.adView != null) {
                        // The img_ad placeholder is hidden once a Max ad view is there to show.
                        fragment.requireView()
                            .findViewById<ImageView>(R.id.img_ad).visibility = View.INVISIBLE
                        fragment.requireView()
                            .findViewById<FrameLayout>(R.id.posts_max_container).visibility =
                            View.VISIBLE
                        fragment.requireView().findViewById<FrameLayout>(R.id.posts_gg_container)
                            .removeAllViews()
                        fragment.requireView()
                            .findViewById<FrameLayout>(R.id.posts_max_container).removeAllViews()
                        fragment.requireView()
                            .findViewById<FrameLayout>(R.id.posts_max_container)
                            .addView(ad.adView)
                    }
                }
                return
            }
            // Reached only when the activity is destroyed or the fragment is paused, so the ad is
            // kept rather than dropped.
            AdLoader2.cacheHelper.put("home_posts_ad", ad)
        }

       /**
        * Load errors are ignored, and the containers keep whatever they held.
        */
       override fun onError(error: String) {
        }
       /**
        * The ad closed: the reload has no listener, so nothing is shown from it here.
        */
       override fun onAdClose() {
        AdLoader2("home_posts_ad", null, true).loadAd()
    }

}
