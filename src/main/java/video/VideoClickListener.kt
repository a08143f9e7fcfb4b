package video

import android.app.Activity
import app.video.VideoLauncher
import com.tt.download.smart.utils.ParseDataUtils.DownloadInfo2

/**
 * Opens a saved video in a player app through VideoLauncher.
 */
class VideoClickListener(val activity: Activity) : (DownloadInfo2) -> Unit {
    override fun invoke(item: DownloadInfo2) {
        VideoLauncher.openVideo(activity, item.path ?: return)
    }
}
