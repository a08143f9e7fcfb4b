package listener

import com.tt.download.smart.dialog.DownloadPopup
import com.tt.download.smart.utils.ParseDataUtils.DownloadInfo

/**
 * Makes a tapped variant the only selected one of list and the popup's selectedInfo.
 */
class SelectionListener(val list: ArrayList<DownloadInfo>, val popup: DownloadPopup) : (DownloadInfo) -> Unit {
    override fun invoke(item: DownloadInfo) {
        for (info in list) {
            info.isSelected = info === item
        }
        popup.selectedInfo = item
    }
}
