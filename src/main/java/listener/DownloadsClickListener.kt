package listener

import app.ads3.DownloadsFragment
import com.tt.download.smart.utils.ParseDataUtils.DownloadInfo2
import photo.PhotoClickListener
import video.VideoClickListener

/**
 * Opens a tapped row of the Posts tab as the album does: a video in a player, a photo in the image
 * viewer.
 */
class DownloadsClickListener(val fragment: DownloadsFragment) : (DownloadInfo2) -> Unit {
    override fun invoke(item: DownloadInfo2) {
        val activity = fragment.activity ?: return
        if (item.isVideo) VideoClickListener(activity).invoke(item) else PhotoClickListener(activity).invoke(item)
    }
}
