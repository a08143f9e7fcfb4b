/*
 * Runs link lookups end to end against PostHost, a MockWebServer standing for both the post API
 * and the media host, whose base URL reaches the app through the "twitter.api" system property. A
 * link comes in either as MainActivity's "guide_content" extra or as a "bus_send_link"
 * MessageEvent posted on EventBus. A lookup that finds its post opens FileActivity holding the
 * post's media in dataList; one that fails shows FailedPopup, whose Retry looks up again. Each
 * test builds a fresh Host and PostHost after resetting the shared statics, and tearDown stops the
 * server and clears the property. The last test runs VideoListFetcher on its own.
 */
package app.ads3

import android.content.Intent
import android.widget.TextView
import app.ads2.AdLoader2
import app.ads2.useAdPlacements
import app.event.MessageEvent
import app.video.VideoListFetcher
import com.smart.downloader.candy.R
import com.tt.download.smart.activity.FileActivity
import com.tt.download.smart.activity.MainActivity
import com.tt.download.smart.dialog.FailedPopup
import com.tt.download.smart.utils.ParseDataUtils
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testing.Host
import testing.HostRunner
import testing.popup

/** The post API and media host: posts by id (404 for others); any other path answers "file <path>". */
class PostHost {
    val server = MockWebServer()
    /**
     * Post JSON keyed by id; a test may add an entry after a lookup has failed, so Retry then
     * finds it.
     */
    val posts = HashMap<String, String>()
    val base: String

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                // Any path other than the statuses endpoint is treated as a media download and
                // answers a short body naming the path, so file fetches succeed.
                if (url.encodedPath != "/1.1/statuses/show.json") return MockResponse().setBody("file " + url.encodedPath)
                // The id comes from the query, so "?s=19" on the shared link must not reach it; an
                // unknown id answers 404, which the app takes as a failed lookup.
                val post = posts[url.queryParameter("id")] ?: return MockResponse().setResponseCode(404)
                return MockResponse().setHeader("Content-Type", "application/json").setBody(post)
            }
        }
        server.start()
        base = server.url("/").toString()
        System.setProperty("twitter.api", base)
    }

    fun close() {
        server.shutdown()
        System.clearProperty("twitter.api")
    }

    /**
     * Every post has the user "Ann" with a profile image on this server, and its media array is
     * given as raw JSON.
     */
    private fun post(text: String, media: String) =
        """{"text":"$text","user":{"name":"Ann","profile_image_url":"${base}ann.png"},"extended_entities":{"media":[$media]}}"""

    /** A video of three mp4 variants (and a stream, not mp4): 1280x720 is the widest. */
    fun video() = post("A clip", """{"media_url":"${base}v.jpg","media_url_https":"${base}v.jpg","type":"video",
        "video_info":{"duration_millis":3000,"variants":[
        {"url":"${base}vid/640x360/mid.mp4?tag=1","content_type":"video/mp4"},
        {"url":"${base}vid/1280x720/Wide.mp4?tag=1","content_type":"video/mp4"},
        {"url":"${base}pl.m3u8","content_type":"application/x-mpegURL"},
        {"url":"${base}vid/320x180/small.mp4","content_type":"video/mp4"}]}}""")

    /**
     * media_url points to a host that does not exist, so a lookup that listed these photos by
     * media_url instead of media_url_https would fail the url check.
     */
    fun photos() = post("Two photos", listOf("p1.jpg", "p2.jpg").joinToString(",") {
        """{"media_url":"http://old/$it","media_url_https":"$base$it","type":"photo"}"""
    })
}



@RunWith(HostRunner::class)
class LookupTest {
    private lateinit var host: Host
    private lateinit var web: PostHost

    @Before
    fun setUp() {
        HomeFragment.sharedLink = ""
        MainActivity.currentPage = 0
        AdLoader2.adCache.clear()
        host = Host()
        web = PostHost()
    }

    @After
    fun tearDown() = web.close()

    /**
     * Posts the same event the app uses to hand a pasted link to MainActivity.
     */
    private fun send(link: String) = EventBus.getDefault().post(MessageEvent("bus_send_link", link))

    private fun fileScreen(): FileActivity {
        // Lookups finish asynchronously, so the test waits on host time until FileActivity is on
        // top instead of checking at once.
        host.until("the file screen") { host.top is FileActivity }
        return host.top as FileActivity
    }

    @Test
    fun lookupOpensFileScreenWithItsMedia() {
        web.posts["11"] = web.video()
        web.posts["12"] = web.photos()
        host.start(Intent(host.app, MainActivity::class.java)
            .putExtra("guide_content", "https://twitter.com/ann/status/11?s=19"))
        val video = fileScreen().dataList
        // Of the three mp4 variants only the widest, 1280x720, is kept; the m3u8 stream and the
        // narrower files are dropped and the url keeps its query.
        assertEquals(listOf("${web.base}vid/1280x720/Wide.mp4?tag=1"), video.map { it.url })
        // The file name is the url's last path segment in lower case without the query
        // ("Wide.mp4?tag=1" becomes "wide.mp4"), and the resolution comes from the segment before
        // it.
        assertEquals(listOf("wide.mp4", "1280x720", "A clip", "Ann"),
            video[0].run { listOf(fileName, resolution, tweeContent, userName) })
        // Finishing the file screen returns to MainActivity, which must still take the next link
        // from EventBus.
        host.top!!.finish()
        host.run(200)

        send("https://twitter.com/ann/status/12")
        val photos = fileScreen().dataList
        assertEquals(listOf("${web.base}p1.jpg", "${web.base}p2.jpg"), photos.map { it.url })
        // Both photos arrive in post order, taken from media_url_https, and neither is marked as a
        // video.
        assertEquals(listOf(false, false), photos.map { it.isVideo })
    }

    @Test
    fun failedLookupShowsFailurePopupAndRetryLooksUpAgain() {
        val main = host.start(Intent(host.app, MainActivity::class.java))
        host.run(500)
        send("https://twitter.com/ann")
        host.until("the failure popup") { main.popup<FailedPopup>() != null }
        // A link with no status id fails before any request reaches the server.
        assertEquals(0, web.server.requestCount)
        main.popup<FailedPopup>()!!.findViewById<TextView>(R.id.tv_failed_ok).performClick()

        send("https://twitter.com/ann/status/13?s=19")
        host.until("the failure popup") { main.popup<FailedPopup>() != null }
        // Post 13 is not known yet, so the server answers 404; the request shows that only the
        // numeric id was sent, without "?s=19".
        assertEquals("/1.1/statuses/show.json?id=13", web.server.takeRequest().path)
        web.posts["13"] = web.photos()
        main.popup<FailedPopup>()!!.findViewById<TextView>(R.id.tv_failed_retry).performClick()
        assertEquals(2, fileScreen().dataList.size)
        // Retry repeats the lookup with the same link, now finds both photos, and the popup is
        // gone when the file screen opens.
        assertNull(main.popup<FailedPopup>())
    }

    @Test
    fun aLookupLeftBeforeItEndsOpensNothing() {
        val errors = ArrayList<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // Uncaught exceptions are collected here instead of ending the test thread, so a crash
        // from the abandoned lookup would show up in the assertion below.
        thread.setUncaughtExceptionHandler { _, e -> errors.add(e) }
        // An ad type the loader doesn't know gets no answer: the lookup waits out the ad's 10 s.
        useAdPlacements("""{"name":"home_in_ad","show":1,"ids":[{"source":"admob","type":"none","priority":1,"id":"u"}]}""")
        // The post exists, so the lookup would succeed; only the ad wait keeps it open past the
        // finishing of MainActivity.
        web.posts["14"] = web.photos()
        host.start(Intent(host.app, MainActivity::class.java)).also { host.run(500) }
        send("https://twitter.com/ann/status/14")
        host.run(100)
        host.top!!.finish()
        host.run(11_000)
        thread.uncaughtExceptionHandler = handler
        assertTrue(host.stack.isEmpty())
        // After the ad's 10 s run out, with MainActivity already finished, no screen is left open
        // and nothing was thrown.
        assertEquals(listOf<Throwable>(), errors)
    }

    @Test
    fun videoListFetcherDeliversItsSampleOnce() {
        val got = ArrayList<Pair<Int, ParseDataUtils.MediaInfo>>()
        // runBlocking waits for fetch to end; the callback must fire exactly once, with code 0 and
        // three variants in this resolution order.
        runBlocking { VideoListFetcher { code, info -> got.add(code to info) }.fetch() }
        assertEquals(1, got.size)
        assertEquals(0, got[0].first)
        assertEquals(listOf("1280x672", "684x360", "514x270"), got[0].second.infoList.map { it.resolution })
    }
}
