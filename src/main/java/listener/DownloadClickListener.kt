package listener

import android.view.View
import com.tt.download.smart.dialog.DownloadPopup
import com.tt.download.smart.utils.ParseDataUtils.DownloadInfo

/**
 * The popup's download button: takes the variant selected in list as the popup's selectedInfo,
 * confirms it to the popup's callback and closes the popup.
 */
class DownloadClickListener(val popup: DownloadPopup, val list: ArrayList<DownloadInfo>) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.selectedInfo = list.firstOrNull { it.isSelected }
        popup.callback.onConfirm()
        popup.dismiss()
    }
}
