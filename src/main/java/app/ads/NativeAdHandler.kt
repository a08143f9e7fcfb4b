package app.ads

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.ads2.AdListener2
import app.ads2.AdLoader2
import app.ads2.CachedAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.smart.downloader.candy.R
import com.tt.download.smart.advert.bean.GGNativesAd
import com.tt.download.smart.advert.bean.MaxNativesAd

/**
 * Shows a loaded native ad of the scene in a screen's ad containers: an AdMob ad filled into
 * R.layout.ad_unified in the first, a MAX ad view in the second. While the screen is paused or
 * gone the ad is cached under the scene instead; once it closes, the next one is loaded.
 */
open class NativeAdHandler(
    private val activity: AppCompatActivity,
    private val scene: String,
    private val ggContainerId: Int,
    private val maxContainerId: Int
) : AdListener2() {
    override fun onAdLoaded(ad: CachedAd) {
        if (activity.isDestroyed || !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            AdLoader2.cacheHelper.put(scene, ad)
            return
        }
        val ggContainer = activity.findViewById<FrameLayout>(ggContainerId)
        val maxContainer = activity.findViewById<FrameLayout>(maxContainerId)
        val native = (ad as? GGNativesAd)?.native
        if (native != null) {
            val adView = activity.layoutInflater.inflate(R.layout.ad_unified, null) as NativeAdView
            adView.mediaView = adView.findViewById(R.id.ad_media)
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            (adView.headlineView as TextView).text = native.headline
            // A missing body or call to action keeps its space (INVISIBLE); a missing icon collapses.
            setText(adView.bodyView as TextView, native.body)
            setText(adView.callToActionView as TextView, native.callToAction)
            val icon = native.icon
            if (icon == null) {
                adView.iconView.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(icon.drawable)
                adView.iconView.visibility = View.VISIBLE
            }
            adView.nativeAd = native
            maxContainer.removeAllViews()
            maxContainer.visibility = View.GONE
            ggContainer.removeAllViews()
            ggContainer.addView(adView)
        }
        if (ad is MaxNativesAd && ad.adView != null) {
            maxContainer.visibility = View.VISIBLE
            ggContainer.removeAllViews()
            maxContainer.removeAllViews()
            maxContainer.addView(ad.adView)
        }
    }

    private fun setText(view: TextView, text: String?) {
        view.visibility = if (text == null) View.INVISIBLE else View.VISIBLE
        view.text = text
    }

    override fun onAdClose() {
        AdLoader2(scene, null, true).loadAd()
    }
}
