/*
 * Builds a fixed media description after a two-second suspension and hands it to the callback,
 * with no network access in this method. fetch fills a list with three download entries of
 * decreasing resolution. It wraps them, together with a profile image link, an author label, a
 * caption, a thumbnail and a page link, into one MediaInfo. It then invokes the callback once on
 * the calling coroutine.
 */
package app.video

import com.tt.download.smart.utils.ParseDataUtils
import kotlinx.coroutines.delay

class VideoListFetcher(
    private val callback: (Int, ParseDataUtils.MediaInfo) -> Unit,
) {
    suspend fun fetch() {
        // Suspends rather than blocks, so a caller on the main dispatcher stays responsive; if the
        // coroutine is cancelled during this wait, nothing below runs and the callback is never
        // called.
        delay(2000)
        val downloadList = arrayListOf<ParseDataUtils.ParseInfo>()
        // Entries are added largest first, 1280x672 before 684x360 and 514x270, so list order
        // follows resolution from high to low.
        downloadList.add(
            ParseDataUtils.ParseInfo(
                true,
                "https://video.twimg.com/ext_tw_video/1407987134858809344/pu/vid/1280x672/aFlOtLYw85_wye74.mp4?tag=12",
                "aflotlyw85_wye74.mp4",
                4,
                512 * 1024,
                "1280x672"
            )
        )
        downloadList.add(
            ParseDataUtils.ParseInfo(
                true,
                "https://video.twimg.com/ext_tw_video/1407987134858809344/pu/vid/684x360/rJOzRzLz9v79CCs-.mp4?tag=12",
                "rjozrzlz9v79ccs-.mp4",
                4,
                100 * 1024,
                "684x360"
            )
        )
        downloadList.add(
            ParseDataUtils.ParseInfo(
                true,
                "https://video.twimg.com/ext_tw_video/1407987134858809344/pu/vid/514x270/ycUoq-FFI3fzKGFt.mp4?tag=12",
                "ycuoq-ffi3fzkgft.mp4",
                4,
                100 * 1024,
                "514x270"
            )
        )
        val info = ParseDataUtils.MediaInfo(
            "http://pbs.twimg.com/profile_images/1557482926409134080/_BvcKt1__normal.jpg",
            "Demo User",
            "さいとうあすかちゃん ！ 🤍 #いいねかRTで気になった人フォローする https://t.co/OOccZWD8aP",
            "https://pbs.twimg.com/ext_tw_video_thumb/1407987134858809344/pu/img/gq2odF_wejELLRjk.jpg",
            "https://twitter.com/demo_user/status/1407987163631812608?s=19",
            downloadList
        )
        // The first argument is always 0 in this method, and each uncancelled fetch calls the
        // callback exactly once.
        callback(0, info)
    }
}
