package photo

import android.app.Activity
import android.content.Intent
import com.tt.download.smart.activity.SeeImageActivity
import com.tt.download.smart.utils.ParseDataUtils.DownloadInfo2

/**
 * Opens a saved photo in SeeImageActivity, its path the one entry of the "data" extra.
 */
class PhotoClickListener(val activity: Activity) : (DownloadInfo2) -> Unit {
    override fun invoke(item: DownloadInfo2) {
        val intent = Intent(activity, SeeImageActivity::class.java)
        intent.putStringArrayListExtra("data", arrayListOf(item.path))
        activity.startActivity(intent)
    }
}
