/*
 * Drives the splash, guide, file and main screens through Host and records in seen the simple
 * class name of each screen as it comes up, so a test can assert the exact order in which screens
 * opened. Each test stores its ad placements with useAdPlacements, then starts screens, taps views
 * and moves the clock with host.run. Static state shared by the screens is reset before every
 * test. open() brings a screen up past the splash and empties seen, so later assertions count only
 * what follows.
 */
package app.ads

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ads2.AdLoader2
import app.ads2.UnshownAd
import app.ads2.placement
import app.ads2.useAdPlacements
import app.ads3.HomeFragment
import app.event.MessageEvent
import app.prefs.PrefsStore
import com.blankj.utilcode.util.AppStatus
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.smart.downloader.candy.R
import com.tt.download.smart.activity.FileActivity
import com.tt.download.smart.activity.GuideActivity
import com.tt.download.smart.activity.MainActivity
import com.tt.download.smart.dialog.FailedPopup
import com.tt.download.smart.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import org.junit.runner.RunWith
import testing.Host
import testing.HostRunner
import testing.popup

/** The screens that wait on an ad or show one, with AdMob stand-in placements. */
@RunWith(HostRunner::class)
class AdScreensTest {
    private val host = Host()
    /**
     * Filled by host.onScreen in the order screens appear; tests compare it against whole lists,
     * so one extra or missing screen fails them.
     */
    private val seen = ArrayList<String>()

    /**
     * These statics outlive a test, so without this reset an ad cached or a splash flag set by an
     * earlier test would change which screens open in the next one.
     */
    @Before
    fun clearStaticState() {
        AdLoader2.adCache.clear()
        AppStatus.current.closeSplash = false
        MainActivity.currentPage = 0
        HomeFragment.sharedLink = ""
        host.onScreen = { seen.add(it.javaClass.simpleName) }
    }

    /** Opens a screen as the first one; the splash that the app puts over it (App.onForeground) passes its bar. */
    private fun open(screen: Class<*>) {
        host.start(Intent(host.app, screen))
        host.run(11_000)
        // Reaching here means the splash has gone and the asked screen is on top; clearing seen
        // drops the splash's own entries.
        assertEquals(screen, host.top!!.javaClass)
        seen.clear()
    }

    private fun click(id: Int) = host.top!!.findViewById<View>(id).performClick()

    /**
     * Reads the first child that NativeAdHandler put in the container; in these tests a loaded
     * ad's headline is its unit id, so a shown ad reads "unit".
     */
    private fun headline(container: Int) =
        ((host.top!!.findViewById<FrameLayout>(container).getChildAt(0) as NativeAdView).headlineView as TextView).text

    @Test
    fun theSplashShowsItsAdAndOpensTheGuideAfterItCloses() {
        useAdPlacements(placement("splash_pares_interstitial", "interstitial", 1 to "unit"))
        val splash = host.start(Intent(host.app, SplashActivity::class.java)) as SplashActivity
        var splashPausedUnderAd = false
        // Replaces the default hook so that, when the ad screen appears, it also records whether
        // the splash underneath was paused by then.
        host.onScreen = { seen.add(it.javaClass.simpleName); if (it is AdActivity) splashPausedUnderAd = splash.paused }
        host.run(2500)
        assertEquals(listOf("SplashActivity", "AdActivity", "GuideActivity"), seen)
        assertTrue(splashPausedUnderAd)
        // One screen left means the splash finished itself and the ad screen is gone, leaving only
        // the guide.
        assertEquals(1, host.stack.size)
    }

    @Test
    fun inKModeTheGuidesDownloadShowsTheInterstitialThenOpensMainOtherwiseAtOnce() {
        useAdPlacements(placement("guide_down_interstitial", "interstitial", 1 to "unit"))
        open(GuideActivity::class.java)
        click(R.id.download)
        host.run(100)
        // Without K mode the tap opens MainActivity at once, even though an interstitial placement
        // exists.
        assertEquals(listOf("MainActivity"), seen)
        host.top!!.finish()
        host.run(100)

        PrefsStore.store.encode("isKMode", "1")
        // A caching load with no listener fills the cache, so the next tap in K mode has an ad
        // ready to show.
        AdLoader2("guide_down_interstitial", null, true).loadAd()
        host.run(100)
        seen.clear()
        click(R.id.download)
        host.run(100)
        assertEquals(listOf("AdActivity", "MainActivity"), seen)
        assertTrue(host.top is MainActivity)
    }

    @Test
    fun anInterstitialThatCannotShowLetsTheSplashHomeAndGuideScreensGoOn() {
        val scenes = listOf("splash_pares_interstitial", "home_in_ad", "guide_down_interstitial")
        useAdPlacements(*scenes.map { placement(it, "interstitial", 1 to "unit") }.toTypedArray())
        // Each UnshownAd answers show with onAdShowFailed, which AdListener2 turns into onAdClose,
        // so every screen must go on as if its ad had closed.
        scenes.forEach { AdLoader2.cacheHelper.put(it, UnshownAd()) }
        host.start(Intent(host.app, SplashActivity::class.java))
        host.run(3000)
        assertTrue(host.top is GuideActivity)

        val main = host.start(Intent(host.app, MainActivity::class.java))
        host.run(500)
        EventBus.getDefault().post(MessageEvent("bus_send_link", "https://twitter.com/ann"))
        // With the Home scene's ad unable to show, the lookup still runs to its end: a link with
        // no post id brings the failure popup.
        host.until("the failure popup") { main.popup<FailedPopup>() != null }

        PrefsStore.store.encode("isKMode", "1")
        host.start(Intent(host.app, GuideActivity::class.java))
        seen.clear()
        click(R.id.download)
        host.run(100)
        assertEquals(listOf("MainActivity"), seen)
    }

    @Test
    fun theFileAndGuideScreensShowTheirNativeAd() {
        // The one guide_down_ad placement serves both the file screen's and the guide screen's
        // handler.
        useAdPlacements(placement("guide_down_ad", "native", 1 to "unit"))
        open(FileActivity::class.java)
        assertEquals("unit", headline(R.id.file_gg_container))
        host.start(Intent(host.app, GuideActivity::class.java))
        host.run(100)
        assertEquals("unit", headline(R.id.guide_gg_container))
    }
}
