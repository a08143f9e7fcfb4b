/*
 * Shows the rows of the local download table as a list and hosts a native ad area. onViewCreated
 * registers with EventBus, gives the adapter the shared downloads list and fills that list from
 * loadDownloads; a bus_update_download event refills the same list and notifies the adapter.
 * onPause sets isPaused and empties both ad containers, onResume clears the flag and requests a
 * new ad, and HomePostsAdCallback reads isPaused before placing a view.
 */
package app.ads3

import adapter.DownloadsAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads2.AdLoader2
import com.smart.downloader.candy.R
import com.tt.download.smart.utils.ParseDataUtils.DownloadInfo2
import database.DownloadDbHelper
import app.event.MessageEvent
import listener.DownloadsClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DownloadsFragment : Fragment() {
    /**
     * Read by HomePostsAdCallback: while true, a loaded ad is cached instead of being put into the
     * containers onPause emptied.
     */
    var isPaused = false
    /**
     * Reads every row of the download table, in query order, into DownloadInfo2 objects; a null
     * activity gives no helper, so the result is an empty list. A type column equal to "0" marks a
     * video, and any other value, null included, does not.
     */
    @SuppressLint("Range")
    private fun loadDownloads(): List<DownloadInfo2> {
        val helper = activity?.let { DownloadDbHelper(it) }
        val db = helper?.readableDatabase
        val cursor = db?.query("download", null, null, null, null, null, null) ?: return ArrayList()
        val list: MutableList<DownloadInfo2> = ArrayList<DownloadInfo2>()
        while (cursor.moveToNext()) {
            val icon = cursor.getString(cursor.getColumnIndex("iconUrl"))
            val name = cursor.getString(cursor.getColumnIndex("userName"))
            val tweetContent = cursor.getString(cursor.getColumnIndex("tweeContent"))
            val preview = cursor.getString(cursor.getColumnIndex("previewUrl"))
            val origin = cursor.getString(cursor.getColumnIndex("originUrl"))
            val url = cursor.getString(cursor.getColumnIndex("url"))
            val fileName = cursor.getString(cursor.getColumnIndex("fileName"))
            val duration = cursor.getString(cursor.getColumnIndex("duration"))
            val size = cursor.getString(cursor.getColumnIndex("size"))
            val resolution = cursor.getString(cursor.getColumnIndex("resolution"))
            val path = cursor.getString(cursor.getColumnIndex("path"))
            val video = cursor.getString(cursor.getColumnIndex("type")) == "0"
            list.add(
                DownloadInfo2(
                    icon,
                    name,
                    tweetContent,
                    preview,
                    origin,
                    video,
                    url,
                    fileName,
                    duration,
                    size,
                    resolution,
                    path
                )
            )
        }
        // The cursor and helper are closed only after every row is copied, because the strings are
        // read from the open cursor.
        cursor.close()
        helper?.close()
        return list
    }

    var adapter: DownloadsAdapter? = null
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced, and then notifyDataSetChanged is called.
     */
    val downloads = ArrayList<DownloadInfo2>()

    /**
     * Runs on the main thread because it touches the adapter, so the database read below also runs
     * on that thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dispatchMsg(msg: MessageEvent) {
        if (msg.action == "bus_update_download") {
            downloads.clear()
            downloads.addAll(loadDownloads())
            adapter?.notifyDataSetChanged()
        }
        if (msg.action == "posts") {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_second, container, false)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this);
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        // Both ad containers are emptied so no ad view stays attached while paused; onResume
        // requests a replacement.
        requireView().findViewById<FrameLayout>(R.id.posts_gg_container).removeAllViews()
        requireView().findViewById<FrameLayout>(R.id.posts_max_container).removeAllViews()

    }


    override fun onResume() {
        super.onResume()
        isPaused = false
        activity?.let {
            // Each resume requests a new ad under the home_posts_ad key, since onPause removed
            // whatever was shown.
            AdLoader2("home_posts_ad", HomePostsAdCallback(it, this), false).loadAd()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this)
        requireView().findViewById<RecyclerView>(R.id.rv_downloads).layoutManager =
            LinearLayoutManager(activity)
        // A null activity leaves the adapter null, and the safe calls below then skip the notify
        // and the click listener.
        adapter = activity?.let { DownloadsAdapter(downloads, it) }
        requireView().findViewById<RecyclerView>(R.id.rv_downloads).adapter = adapter
        downloads.clear()
        downloads.addAll(loadDownloads())
        adapter?.notifyDataSetChanged()
        if (downloads.size == NO_POSITION) {
        }

        adapter?.listener = DownloadsClickListener(this)
    }

    companion object {
        const val NO_POSITION = 0
    }
}
