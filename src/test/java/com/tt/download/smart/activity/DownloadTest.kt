/*
 * Covers saving and browsing downloads: FileActivity fetching files from a local PostHost and
 * recording them in the download table, the Posts tab and the album reading that table, the
 * variant picker popup, and the image viewer. Each test gets a new Host and PostHost. The setup
 * clears the shared link, page, ad cache and placements, which are static and would otherwise
 * carry over. rows reads back what the app stored, and row writes entries straight into the table
 * so that screens can be checked without downloading. Native graphics mode lets the image preview
 * decode a real PNG.
 */
package com.tt.download.smart.activity

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ads2.AdLoader2
import app.ads3.HomeFragment
import app.ads3.PostHost
import app.ads2.UnshownAd
import app.ads2.placement
import app.ads2.useAdPlacements
import app.event.MessageEvent
import app.prefs.PrefsStore
import com.github.chrisbanes.photoview.PhotoView
import com.smart.downloader.candy.R
import com.tt.download.smart.dialog.DownloadPopup
import com.tt.download.smart.utils.ParseDataUtils.DownloadInfo
import com.tt.download.smart.utils.ParseDataUtils.MediaInfo
import com.tt.download.smart.utils.ParseDataUtils.ParseInfo
import database.DownloadDbHelper
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.Host
import testing.HostRunner
import testing.popup
import java.io.File

@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DownloadTest {
    private lateinit var host: Host
    private lateinit var web: PostHost

    @Before
    fun setUp() {
        HomeFragment.sharedLink = ""
        MainActivity.currentPage = 0
        AdLoader2.adCache.clear()
        useAdPlacements()
        host = Host()
        web = PostHost()
    }

    @After
    fun tearDown() = web.close()

    /**
     * Every URL points at the PostHost. A video gets the resolution 1280x720 and a photo gets
     * none.
     */
    private fun info(video: Boolean, name: String) =
        DownloadInfo(false, "${web.base}ann.png", "Ann", "Post", "${web.base}v.jpg", "https://twitter.com/ann/status/1",
            video, "${web.base}$name", name, 3, 100, if (video) "1280x720" else null)

    private fun fileScreen(vararg list: DownloadInfo): FileActivity {
        val file = host.start(Intent(host.app, FileActivity::class.java).putParcelableArrayListExtra("data", arrayListOf(*list))) as FileActivity
        // The wait ends when the thumbnail turns clickable, which is the sign used here that the
        // files are in place.
        host.until("the files") { file.findViewById<ImageView>(R.id.iv_thumbnail).isClickable }
        return file
    }

    /** The saved rows: path, type. */
    private fun rows() = DownloadDbHelper(host.app).readableDatabase.query("download", null, null, null, null, null, null).use {
        // generateSequence stops at the first null, which the lambda returns once the cursor has
        // no next row; use then closes the cursor.
        generateSequence { if (it.moveToNext()) it.getString(it.getColumnIndex("path")) to it.getString(it.getColumnIndex("type")) else null }.toList()
    }

    private fun row(video: Boolean, name: String) = ContentValues().apply {
        put("userName", "Ann"); put("tweeContent", name); put("fileName", name); put("path", "/saved/$name")
        // Type "0" marks a video and "1" a photo, the same codes the file screen stores, as rows()
        // shows.
        put("type", if (video) "0" else "1")
    }.let { DownloadDbHelper(host.app).writableDatabase.insert("download", null, it) }

    @Test
    fun fileScreenSavesFilesAndOpensThem() {
        val video = fileScreen(info(true, "wide.mp4"))
        val path = File(video.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "wide.mp4")
        // The saved file holds the body PostHost serves for that path, here "file /wide.mp4".
        assertEquals("file /wide.mp4", path.readText())
        assertEquals(listOf(path.path to "0"), rows())
        video.findViewById<ImageView>(R.id.iv_thumbnail).performClick()
        val view = shadowOf(host.app).peekNextStartedActivity()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("video/*", view.type)
        // The file is handed out through the app's FileProvider as a content URI under
        // external_files, not as a file path.
        assertEquals("content://com.smart.downloader.candy.FileProvider/external_files/Download/wide.mp4", view.data.toString())
        video.finish()
        host.run(200)

        val photos = fileScreen(info(false, "p1.jpg"), info(false, "p2.jpg"))
        val paths = listOf("p1.jpg", "p2.jpg").map { File(photos.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), it).path }
        assertEquals(listOf("file /p1.jpg", "file /p2.jpg"), paths.map { File(it).readText() })
        // The table still holds the video's row from the first screen, and the two photo rows
        // follow it in the order given.
        assertEquals(listOf(path.path to "0") + paths.map { it to "1" }, rows())
        photos.findViewById<ImageView>(R.id.iv_thumbnail).performClick()
        host.run(200)
        val viewer = host.top as SeeImageActivity
        // A photo opens the image viewer with every saved photo path, starting on the first.
        assertEquals(paths, viewer.intent.getStringArrayListExtra("data"))
        assertEquals("1/2", viewer.findViewById<TextView>(R.id.tv_position).text.toString())
        viewer.finish()
        host.run(200)

        // in K mode, a cached interstitial that can't show still lets the files open
        PrefsStore.store.encode("isKMode", "1")
        useAdPlacements(placement("guide_down_interstitial", "interstitial", 1 to "unit"))
        AdLoader2.cacheHelper.put("guide_down_interstitial", UnshownAd())
        photos.findViewById<ImageView>(R.id.iv_thumbnail).performClick()
        host.run(200)
        assertTrue(host.top is SeeImageActivity)
    }

    @Test
    fun postsTabListsRowsAndRefreshes() {
        row(true, "first")
        val main = host.start(Intent(host.app, MainActivity::class.java)) as MainActivity
        // Half a second lets the screen read the table and lay out its rows.
        host.run(500)
        val list = main.findViewById<RecyclerView>(R.id.rv_downloads)
        // Each row's description shows the name that was passed to row().
        val texts = { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_desc).text.toString() } }
        assertEquals(listOf("first"), texts())
        row(false, "second")
        // Posting this event makes the list read the table again, and the new row joins after the
        // first.
        EventBus.getDefault().post(MessageEvent("bus_update_download", 0))
        host.run(200)
        assertEquals(listOf("first", "second"), texts())
    }

    @Test
    fun albumSplitsPhotosFromVideosAndShowsEmptyLabel() {
        row(true, "v1")
        row(true, "v2")
        var album = host.start(Intent(host.app, AlbumActivity::class.java)) as AlbumActivity
        val empty = { album.findViewById<TextView>(R.id.empty).visibility }
        // The photo list shows first, so with only videos saved the empty label is visible until
        // the videos tab is picked.
        assertEquals(View.VISIBLE, empty())
        album.findViewById<TextView>(R.id.tv_videos).performClick()
        assertEquals(View.GONE, empty())
        assertEquals(2, album.findViewById<RecyclerView>(R.id.rv_videos).adapter!!.itemCount)
        album.finish()
        host.run(100)

        row(false, "p1")
        album = host.start(Intent(host.app, AlbumActivity::class.java)) as AlbumActivity
        // With a photo saved the photo list is no longer empty. Both lists keep the order in which
        // rows were added.
        assertEquals(View.GONE, empty())
        assertEquals(listOf("p1"), album.photoItems.map { it.fileName })
        assertEquals(listOf("v1", "v2"), album.videoItems.map { it.fileName })
    }

    @Test
    fun downloadPopupSelectsAndConfirmsVariant() {
        val screen = host.start(Intent(host.app, FileActivity::class.java))
        val variants = listOf("1280x720", "640x360", "320x180").map { ParseInfo(true, "${web.base}$it.mp4", "$it.mp4", 3, 100, it) }
        val confirmed = ArrayList<DownloadInfo?>()
        lateinit var popup: DownloadPopup
        // popup is lateinit so that the callback, made before popup exists, can read its selection
        // when confirm is pressed.
        popup = DownloadPopup(screen, MediaInfo("i", "Ann", "Post", "p", "o", ArrayList(variants)), object : DownloadPopup.DownloadCallback {
            override fun onConfirm() { confirmed.add(popup.selectedInfo) }
        })
        popup.show()
        host.run(200)
        val rows = popup.findViewById<RecyclerView>(R.id.rv_download)
        // getChildAt(1) is the second variant in the list's order, 640x360.
        rows.getChildAt(1).performClick()
        host.run(200)
        assertEquals("640x360", popup.selectedInfo!!.resolution)
        val checks = (0 until 3).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_check).visibility }
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.INVISIBLE), checks)
        // Confirm calls the callback once with the current selection and then dismisses the popup,
        // as the null lookup afterwards shows.
        popup.findViewById<TextView>(R.id.tv_download).performClick()
        assertEquals(listOf("640x360"), confirmed.map { it!!.resolution })
        assertNull(screen.popup<DownloadPopup>())
    }

    @Test
    fun imagePreviewShowsSavedImage() {
        val png = File(host.app.filesDir, "red.png")
        // A 4 by 3 bitmap filled with red is written as a PNG, so the viewer must decode a real
        // image. With native graphics the decoded size and colour can then be checked.
        png.outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val viewer = host.start(Intent(host.app, SeeImageActivity::class.java).putStringArrayListExtra("data", arrayListOf(png.path)))
        host.run(200)
        val page = viewer.findViewById<ViewPager>(R.id.vp).getChildAt(0)
        val bitmap = (page.findViewById<PhotoView>(R.id.pv).drawable as BitmapDrawable).bitmap
        assertEquals(listOf(4, 3, Color.RED), listOf(bitmap.width, bitmap.height, bitmap.getPixel(1, 1)))
    }
}
