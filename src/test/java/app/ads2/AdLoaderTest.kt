/*
 * Checks AdLoader2 against placements written with useAdPlacements: a caching load against a
 * listener load, placements that are off or missing, the priority order of unit ids, and the cap
 * on taps on native ads. useAdPlacements wraps the given placement objects in an ad_placements
 * array, Base64-encodes it and stores it under "local_ad_config"; placement builds one such object
 * from priority to unit id pairs. Before each test the ad cache is emptied, no placements are
 * stored, and an InstructionsActivity is started and run past its splash. load() makes one
 * listener load, advances 100 ms and returns what Heard recorded.
 */
package app.ads2

import android.app.Activity
import android.content.Intent
import android.util.Base64
import app.prefs.PrefsStore
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.smart.downloader.candy.R
import com.tt.download.smart.activity.FileActivity
import com.tt.download.smart.activity.InstructionsActivity
import com.tt.download.smart.advert.bean.GGInterstitialsAd
import com.tt.download.smart.advert.bean.GGNativesAd
import com.tt.download.smart.advert.bean.Id
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testing.Host
import testing.HostRunner

/** Stores the placements that AdLoader2 reads in place of its bundled ones. */
fun useAdPlacements(vararg placements: String) = PrefsStore.store.encode("local_ad_config",
    Base64.encodeToString("""{"ad_placements":[${placements.joinToString(",")}]}""".toByteArray(), Base64.NO_WRAP))

/** A placement of AdMob ids of one type, given as priority to unit id. */
fun placement(name: String, type: String, vararg ids: Pair<Int, String>, show: Int = 1) =
    """{"name":"$name","show":$show,"ids":[${ids.joinToString(",") { (priority, id) ->
        """{"source":"admob","type":"$type","priority":$priority,"id":"$id","expired_time":3000}""" }}]}"""

/** An interstitial that reports at once that it could not show. */
class UnshownAd : InterstitialAdBase() {
    /**
     * The listener last given by resetListener; show reports to it, and load does nothing, so this
     * ad only ever reaches a screen by being put in the cache directly.
     */
    private var listener: AdListener2? = null
    override fun resetListener(listener: AdListener2) { this.listener = listener }
    override fun show(topActivity: Activity) { listener?.onAdShowFailed() }
    override fun load(thisId: Id) {}
    override fun destroy() {}
}

@RunWith(HostRunner::class)
class AdLoaderTest {
    private val host = Host()

    private class Heard : AdListener2() {
        // Ads and errors are kept in arrival order so a test can check both the count and the
        // content of what one load delivered.
        val ads = ArrayList<CachedAd>()
        val errors = ArrayList<String>()
        override fun onAdLoaded(ad: CachedAd) { ads.add(ad) }
        override fun onError(error: String) { errors.add(error) }
    }

    private fun load(scene: String) = Heard().also { AdLoader2(scene, it, false).loadAd(); host.run(100) }

    @Before
    fun aScreenAndNoCachedAds() {
        AdLoader2.adCache.clear()
        // With no arguments the stored list is empty, so no scene has a placement until a test
        // writes one.
        useAdPlacements()
        host.start(Intent(host.app, InstructionsActivity::class.java))
        // the splash that the app puts over a first screen (App.onForeground) passes its bar
        host.run(11_000)
    }

    @Test
    fun aCachingLoadStoresTheAdAndAListenerLoadReceivesItOnce() {
        useAdPlacements(placement("scene", "interstitial", 1 to "unit"))
        AdLoader2("scene", null, true).loadAd()
        host.run(100)
        val cached = AdLoader2.adCache["scene"]
        assertTrue(cached is GGInterstitialsAd)
        // The first listener load receives the very object the caching load stored and takes it
        // out of the cache; the second gets a freshly loaded ad, and the cache stays empty because
        // listener loads do not store.
        assertSame(cached, load("scene").ads.single())
        assertNotSame(cached, load("scene").ads.single())
        assertTrue(AdLoader2.adCache.isEmpty())
    }

    @Test
    fun aPlacementShownZeroAndAMissingPlacementEndInOnError() {
        // show = 0 turns the placement off; both it and a scene with no placement must end in
        // exactly one onError and no ad.
        useAdPlacements(placement("off", "native", 1 to "unit", show = 0))
        for (heard in listOf(load("off"), load("missing"))) {
            assertEquals(1, heard.errors.size)
            assertTrue(heard.ads.isEmpty())
        }
    }

    @Test
    fun theIdsAreTriedInPriorityOrderUntilOneLoads() {
        // The stand-ins fail only an empty unit id, which AdLoader2 passes over before loading.
        useAdPlacements(placement("scene", "native", 3 to "third", 1 to "", 2 to "second"))
        // Sorted by priority the ids run "", "second", "third"; the empty one is passed over,
        // "second" loads, and "third" is never tried, so exactly one ad arrives.
        assertEquals(listOf("second"), load("scene").ads.map { (it as GGNativesAd).native!!.headline })
    }

    @Test
    fun nativeLoadsStopAfterSixTapsOnAShownNativeAd() {
        useAdPlacements(placement("scene", "native", 1 to "unit"), placement("guide_down_ad", "native", 1 to "unit"))
        fun fileScreenAd() = host.start(Intent(host.app, FileActivity::class.java))
            .also { host.run(100) }.findViewById<FrameLayout>(R.id.file_gg_container).getChildAt(0)
        val shown = fileScreenAd() as NativeAdView
        // Six taps on the shown ad view are counted as ad clicks, which reaches the cap checked by
        // the next load.
        repeat(6) { shown.performClick() }
        val heard = load("scene")
        assertTrue(heard.ads.isEmpty())
        assertEquals(listOf("app_ad_click_number is full"), heard.errors)
        host.top!!.finish()
        host.run(100)
        // Once the cap is reached the file screen's own native load fails too, so its container
        // gets no child.
        assertNull(fileScreenAd())
    }
}
