package app.ads

import com.smart.downloader.candy.R
import com.tt.download.smart.activity.FileActivity

/**
 * The file screen's native ad (guide_down_ad).
 */
class DownloadAdHandler(activity: FileActivity) :
    NativeAdHandler(activity, "guide_down_ad", R.id.file_gg_container, R.id.file_max_container)
