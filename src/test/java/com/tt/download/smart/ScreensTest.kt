/*
 * Drives the app's activities on a Host, which starts them, advances the clock and keeps the stack
 * of open screens. No ad placements are set, and post lookups go to a local MockWebServer. The
 * setup resets the static MainActivity.currentPage and HomeFragment.sharedLink so that one test's
 * page or link doesn't carry into the next. click and linkField act on whichever activity is on
 * top, so tests finish screens or wait them out before reading.
 */
package com.tt.download.smart

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.ads3.HomeFragment
import app.ads2.useAdPlacements
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.impl.LoadingPopupView
import com.smart.downloader.candy.R
import com.tt.download.smart.activity.AlbumActivity
import com.tt.download.smart.activity.GuideActivity
import com.tt.download.smart.activity.InstructionsActivity
import com.tt.download.smart.activity.MainActivity
import com.tt.download.smart.activity.SeeImageActivity
import com.tt.download.smart.activity.SplashActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import testing.Host
import testing.HostRunner
import testing.popup

/** The screens and the moves between them, with no ad placements configured. */
@RunWith(HostRunner::class)
class ScreensTest {
    private val host = Host()
    private val server = MockWebServer()

    @Before
    fun noAdsAndALocalPostApi() {
        useAdPlacements()
        MainActivity.currentPage = 0
        HomeFragment.sharedLink = ""
        // One 404 is queued, so the first lookup a test makes gets that reply.
        server.enqueue(MockResponse().setResponseCode(404))
        System.setProperty("twitter.api", server.url("/").toString())
    }

    @After
    fun stopServer() = server.shutdown()

    private fun click(id: Int) = host.top!!.findViewById<android.view.View>(id).performClick()

    private fun linkField() = host.top!!.findViewById<EditText>(R.id.et_input_link).text.toString()

    @Test
    fun theSplashOpensTheGuideAfterItsBarUnlessBackLeavesIt() {
        host.start(Intent(host.app, SplashActivity::class.java))
        // Eleven seconds outlasts the splash's wait. The guide is then the only screen, so the
        // splash has finished itself.
        host.run(11000)
        assertTrue(host.top is GuideActivity)
        assertEquals(1, host.stack.size)
        host.top!!.finish()
        host.run(100)

        // frames now come with the clock, so the bar takes its ten seconds
        ShadowChoreographer.setPaused(true)
        // Back is pressed at once. After the same eleven seconds no screen is left, so the guide
        // was never opened.
        host.start(Intent(host.app, SplashActivity::class.java)).onBackPressed()
        host.run(11000)
        assertTrue(host.stack.isEmpty())
    }

    @Test
    fun eachGuideButtonOpensItsScreen() {
        host.start(Intent(host.app, GuideActivity::class.java))
        // Each pair is a guide button and the screen it must open. Finishing that screen must
        // bring back the guide before the next button is tried.
        for ((button, screen) in listOf(R.id.download to MainActivity::class.java,
                R.id.gallery to AlbumActivity::class.java, R.id.how to InstructionsActivity::class.java)) {
            click(button)
            host.run(100)
            assertEquals(screen, host.top!!.javaClass)
            host.top!!.finish()
            host.run(100)
            assertTrue(host.top is GuideActivity)
        }
    }

    @Test
    fun theMainScreenShowsItsTwoTabsAndBackGoesHomeThenCloses() {
        val main = host.start(Intent(host.app, MainActivity::class.java)) as MainActivity
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Home", "Posts"), (0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab_name).text.toString()
        })
        val pager = main.findViewById<ViewPager>(R.id.vp)
        // Moving the pager updates the static currentPage, which is why the setup resets it.
        pager.currentItem = 1
        assertEquals(1, MainActivity.currentPage)
        // The first back from the second tab only returns to the first tab; the second back
        // finishes the screen.
        main.onBackPressed()
        assertEquals(0, pager.currentItem)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aPostLinkFromTheGuideTheClipboardOrAShareFillsTheHomeTab() {
        val link = "https://twitter.com/someone/status/123"
        // Three sources are tried in turn: the guide_content extra, the clipboard's text when no
        // extra is given, and text shared to the splash. until waits for the link field to fill,
        // labelled with what it waits for.
        host.start(Intent(host.app, MainActivity::class.java).putExtra("guide_content", link))
        host.until("the link") { host.top is MainActivity && linkField().isNotEmpty() }
        assertEquals(link, linkField())
        host.top!!.finish()

        val clipLink = "https://twitter.com/someone/status/456"
        (host.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("link", clipLink))
        host.start(Intent(host.app, MainActivity::class.java))
        host.until("the clipboard's link") { host.top is MainActivity && linkField().isNotEmpty() }
        assertEquals(clipLink, linkField())
        host.top!!.finish()

        val shared = "https://twitter.com/someone/status/789"
        host.start(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shared)
            .setClassName(host.app, SplashActivity::class.java.name))
        // 10.5 seconds lets the splash hand over to the guide, whose download button then opens
        // the main screen with the shared text.
        host.run(10500)
        click(R.id.download)
        host.until("the shared link") { host.top is MainActivity && linkField().isNotEmpty() }
        assertEquals(shared, linkField())
    }

    @Test
    fun theLoadingPopupOfTheHomeTabShowsDuringALookupAndGoes() {
        host.start(Intent(host.app, MainActivity::class.java))
        host.run(1000)
        host.top!!.findViewById<EditText>(R.id.et_input_link).setText("https://twitter.com/someone/status/123")
        click(R.id.iv_main_start)
        // A local function, so each check looks at whichever screen is on top at that moment.
        fun loading() = host.top!!.popup<LoadingPopupView>() != null
        assertTrue(loading())
        host.until("the loading popup to go") { !loading() }
        assertEquals("/1.1/statuses/show.json?id=123", server.takeRequest().path)
    }

    @Test
    fun theImageViewerPagesThroughItsFilesWithItsLabel() {
        val viewer = host.start(Intent(host.app, SeeImageActivity::class.java)
            .putStringArrayListExtra("data", arrayListOf("/a.png", "/b.png", "/c.png")))
        val label = viewer.findViewById<TextView>(R.id.tv_position)
        // The label is the page's 1-based position over the count, so the third page of three
        // reads 3/3.
        assertEquals("1/3", label.text.toString())
        viewer.findViewById<ViewPager>(R.id.vp).currentItem = 2
        assertEquals("3/3", label.text.toString())
        click(R.id.iv_back)
        assertTrue(viewer.isFinishing)
    }
}
