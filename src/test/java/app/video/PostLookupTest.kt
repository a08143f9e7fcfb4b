/*
 * Sends a status lookup through TwitterCore's statuses service to a MockWebServer and checks what
 * TweetCallback reports. lookUp points the twitter.api property at the server, enqueues the call,
 * and pumps the main looper until the callback has stored its code and media info. Each test
 * queues the server's reply first, because MockWebServer answers requests from its queue in order.
 */
package app.video

import android.os.Looper
import com.tt.download.smart.utils.ParseDataUtils
import com.twitter.sdk.android.core.TwitterCore
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import testing.HostRunner

/** A post lookup as HomeFragment makes it: TwitterCore's statuses service into TweetCallback. */
@RunWith(HostRunner::class)
class PostLookupTest {
    private val server = MockWebServer()

    @After
    fun stopServer() = server.shutdown()

    private fun lookUp(id: Long): Pair<Int, ParseDataUtils.MediaInfo?> {
        System.setProperty("twitter.api", server.url("/").toString())
        var result: Pair<Int, ParseDataUtils.MediaInfo?>? = null
        val link = "https://twitter.com/someone/status/$id"
        TwitterCore.getInstance().apiClient.statusesService.show(id, null, null, null)
            .enqueue(TweetCallback(ParseDataUtils(), { code, info -> result = code to info }, link))
        // Waits at most about two seconds: 200 rounds of idling the main looper, so that posted
        // callbacks can run, then sleeping 10 ms. If nothing has arrived by then, the !! below
        // throws.
        for (i in 0 until 200) {
            if (result != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Confirms that the call reached this server with the post id in the query.
        assertEquals("/1.1/statuses/show.json?id=$id", server.takeRequest().path)
        return result!!
    }

    @Test
    fun aLookupReachesTheCallbackWithTheParsedMediaAndAnHttpErrorItsFailure() {
        val media = "https://media.example/ext_tw_video/1/pu/vid/"
        server.enqueue(MockResponse().setBody("""{"text":"A clip","user":{"name":"Someone",
            "profile_image_url":"https://media.example/face.jpg"},"extended_entities":{"media":[{
            "media_url":"http://media.example/thumb.jpg","media_url_https":"https://media.example/thumb.jpg",
            "type":"video","video_info":{"duration_millis":30500,"variants":[
            {"url":"${media}640x360/Small.mp4?tag=1","content_type":"video/mp4"},
            {"url":"https://media.example/pl/list.m3u8","content_type":"application/x-mpegURL"},
            {"url":"${media}1280x720/Big.mp4?tag=1","content_type":"video/mp4"}]}}]}}"""))

        val (code, info) = lookUp(42)

        assertEquals(0, code)
        assertEquals("Someone", info!!.userName)
        assertEquals("A clip", info.tweeContent)
        assertEquals("https://media.example/thumb.jpg", info.previewUrl)
        // Of the three variants only the two mp4 ones are kept, and the m3u8 playlist is dropped.
        // The 1280x720 one comes first even though the server listed it last. Each file name is
        // the lower-cased last URL segment without its query.
        assertEquals(listOf("1280x720", "640x360"), info.infoList.map { it.resolution })
        assertEquals(listOf("big.mp4", "small.mp4"), info.infoList.map { it.fileName })
        // 1024 KB/s for a 1280-wide clip, over 30 whole seconds, in bytes, over 8.
        assertEquals(1024L * 1024 * 30 / 8, info.infoList[0].size)

        // The 404 is queued only now, so it answers the second lookup and not the first.
        server.enqueue(MockResponse().setResponseCode(404))
        val (failed, none) = lookUp(43)
        assertEquals(10003, failed)
        assertNull(none)
    }
}
