package app.ads

import android.content.ContentValues
import android.os.Environment
import android.widget.ImageView
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.smart.downloader.candy.R
import com.tt.download.smart.activity.FileActivity
import com.tt.download.smart.utils.ParseDataUtils
import database.DownloadDbHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The coroutine body that FileActivity launches: fetches each file of the list into the app's
 * download folder, saves a row for each file fetched, lists its path in activity.paths and then,
 * on the main thread, makes the thumbnail clickable. A file that fails is neither saved nor listed.
 * completion, when given, is resumed once all that is done.
 */
class DownloadTaskStarter(
    val list: ArrayList<ParseDataUtils.DownloadInfo>,
    val activity: FileActivity,
    val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: activity.filesDir
        val saved = ArrayList<String>()
        val helper = DownloadDbHelper(activity)
        for (info in list) {
            val url = info.url ?: continue
            val path = File(dir, info.fileName ?: continue).absolutePath
            if (!fetch(url, path)) {
                continue
            }
            val values = ContentValues()
            values.put("iconUrl", info.iconUrl)
            values.put("userName", info.userName)
            values.put("tweeContent", info.tweeContent)
            values.put("previewUrl", info.previewUrl)
            values.put("originUrl", info.originUrl)
            values.put("url", url)
            values.put("fileName", info.fileName)
            values.put("duration", info.duration.toString())
            values.put("size", info.size.toString())
            values.put("resolution", info.resolution)
            values.put("path", path)
            values.put("type", if (info.isVideo) "0" else "1")
            helper.writableDatabase.insert("download", null, values)
            saved.add(path)
        }
        helper.close()
        withContext(Dispatchers.Main) {
            activity.paths.addAll(saved)
            activity.isVideo = list.any { it.isVideo }
            activity.findViewById<ImageView>(R.id.iv_thumbnail).isClickable = true
        }
        completion?.resume(Unit)
    }

    // True once FileDownloader has completed the file at path; false when it ends any other way.
    private suspend fun fetch(url: String, path: String): Boolean = suspendCancellableCoroutine { cont ->
        FileDownloader.getImpl().create(url).setPath(path).setListener(object : FileDownloadSampleListener() {
            override fun completed(task: BaseDownloadTask) {
                cont.resume(true)
            }

            override fun error(task: BaseDownloadTask, e: Throwable) {
                cont.resume(false)
            }

            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                cont.resume(false)
            }

            override fun warn(task: BaseDownloadTask) {
                cont.resume(false)
            }
        }).start()
    }
}
