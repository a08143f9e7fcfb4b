package listener

import android.view.View
import com.tt.download.smart.dialog.DownloadPopup

/**
 * The popup's close button: dismisses the popup.
 */
class CloseClickListener(val popup: DownloadPopup) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss()
    }
}
