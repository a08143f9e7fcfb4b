package app.ads

import com.smart.downloader.candy.R
import com.tt.download.smart.activity.GuideActivity

/**
 * The guide screen's native ad (guide_down_ad).
 */
class GuideAdHandler(activity: GuideActivity) :
    NativeAdHandler(activity, "guide_down_ad", R.id.guide_gg_container, R.id.guide_max_container)
