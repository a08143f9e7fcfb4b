/*
 * Hosts a two-page pager (home and downloads) with custom tab views, sets up the Twitter SDK, and
 * hands an incoming link to the pages through EventBus. On create and on each new intent,
 * handleLink runs on the main thread after a 500 ms delay. It takes the "guide_content" extra, or
 * failing that the clipboard's first item, and if one passes isTwitterLink, openLink posts it as a
 * "bus_send_link" event after another 500 ms. Otherwise it may open a fixed link once per process
 * and then posts "no_popup". The companion's currentPage decides what Back does.
 */
package com.tt.download.smart.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.smart.downloader.candy.R
import com.twitter.sdk.android.core.DefaultLogger
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig

import app.ads.BaseActivity
import app.ads.FragmentListAdapter
import app.ads.MainPageChangeListener
import app.ads2.AdLoader2
import app.ads3.DownloadsFragment
import app.ads3.HomeFragment
import app.event.MessageEvent
import app.prefs.PrefsStore

import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.ArrayList

class MainActivity : BaseActivity() {
    private val vp: ViewPager get() = findViewById(R.id.vp)
    private val tab_layout: TabLayout get() = findViewById(R.id.tab_layout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Any failure while building or initialising the Twitter config is printed and ignored, so
        // the pager setup below still runs.
        try {
            val config = TwitterConfig.Builder(this)
                .logger(DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(
                    TwitterAuthConfig(
                        getString(R.string.id),
                        getString(R.string.key)
                    )
                ) //pass the created app Consumer KEY and Secret also called API Key and Secret
                .debug(false)
                .build()

            //finally initialize twitter with created configs
            Twitter.initialize(config)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val fragmentList = ArrayList<Fragment>()
        val homeFragment = HomeFragment()
        fragmentList.add(homeFragment)
        val downloadsFrag = DownloadsFragment()
        fragmentList.add(downloadsFrag)
        val mSupportFragmentManager=supportFragmentManager

        val fragmentListAdapter = FragmentListAdapter(
            fragmentList, mSupportFragmentManager
        )

        vp.adapter=fragmentListAdapter
        // Keeps pages within one step of the current one alive, so with two pages both stay in
        // memory.
        vp.offscreenPageLimit = 1
        vp.addOnPageChangeListener(MainPageChangeListener())
        // setupWithViewPager makes one tab per adapter page, so getTabAt(i) matches fragmentList
        // index i; the null check skips an index that has no tab.
        tab_layout.setupWithViewPager(vp)

        for (i in fragmentList.indices) {
            val tab: TabLayout.Tab? = tab_layout.getTabAt(i)
            if (null != tab) {

                val fragment = fragmentList[i]

                val inflate: View = LayoutInflater.from(this)
                    .inflate(R.layout.tablayout_item, null)

                val tv_tab_name = inflate.findViewById<View>(R.id.tv_tab_name) as TextView
                val iv_tab_icon = inflate.findViewById<View>(R.id.iv_tab_icon) as ImageView

                // The label and icon are chosen by the fragment's type, not its index; a fragment
                // of any other type keeps the layout's defaults.
                when (fragment) {
                    is HomeFragment -> {
                        tv_tab_name.text = "Home"
                        iv_tab_icon.background = resources.getDrawable(R.drawable.tab_first)
                    }
                    is DownloadsFragment -> {
                        tv_tab_name.text = "Posts"
                        iv_tab_icon.background = resources.getDrawable(R.drawable.tab_second)
                    }
                }
                tab.setCustomView(inflate)
            }
        }

        GlobalScope.launch(Dispatchers.IO) {
            delay(500L)
            withContext(Dispatchers.Main) {
                handleLink(this@MainActivity)
            }
        }

        AdLoader2("pares_inters", null, true).loadAd()
    }

    override fun onBackPressed() {
        // currentPage lives in the companion, not the view pager. Back on page 0 closes the
        // activity; on any other page it returns to page 0.
        when (currentPage) {
            0 -> {
                finish()
            }
            else -> {
                vp.currentItem = 0
            }
        }
    }
    private fun handleLink(activity: MainActivity) {
        val intentLink = activity.intent.getStringExtra("guide_content")
        if (activity.isTwitterLink(intentLink)) {
            activity.openLink(intentLink!!)
        } else {
            // Starts empty so that a failed clipboard read falls through to the no-link branch,
            // because isTwitterLink rejects empty strings.
            var clipLink: String? = ""
            try {
                val clipboard =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Only the first clip item is read, trimmed; with no clip the chain yields null,
                // which isTwitterLink also rejects.
                clipLink = clipboard.primaryClip?.getItemAt(0)?.text?.toString()?.trim()
            } catch (_: Exception) {
            }
            if (activity.isTwitterLink(clipLink)) {
                activity.openLink(clipLink!!)
            } else {
                // kModeShown lives in the companion, so the fixed link opens at most once per
                // process, however often handleLink runs.
                if (!kModeShown && PrefsStore.containsKey("isKMode")) {
                    kModeShown = true
                    activity.openLink("https://twitter.com/sssas_ssh/status/1407987163631812608?s=19")
                }
                // Posted whenever no link was found, whether or not the fixed link was just
                // opened.
                EventBus.getDefault()
                    .post(MessageEvent("no_popup", "1"))
            }
        }
    }

    /**
     * A link passes only if it is non-null, non-empty, not the text "null", starts with the https
     * twitter.com prefix once spaces are removed, and differs from HomeFragment.sharedLink. A link
     * equal to sharedLink is therefore never posted again.
     */
    private fun isTwitterLink(link: String?): Boolean =
        if (link == null) false else {
            !TextUtils.isEmpty(link) && link != "null" && (link.replace(" ", "")
                .startsWith("https://twitter.com")) && link != HomeFragment.sharedLink
        }

    private fun openLink(link: String) {
        GlobalScope.launch(Dispatchers.IO) {
            delay(500L)
            withContext(Dispatchers.Main) {
                EventBus.getDefault().post(MessageEvent("bus_send_link", link))
            }
        }
    }



    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent, so the delayed handleLink reads the new intent's
        // "guide_content" extra and not the one the activity was launched with.
        setIntent(intent)
        GlobalScope.launch(Dispatchers.IO) {
            delay(500L)
            withContext(Dispatchers.Main) {
                handleLink(this@MainActivity)
            }
        }
    }

    companion object {
        /**
         * Per-process flag; it is never reset in this class.
         */
        private var kModeShown = false
        @JvmField
        var currentPage = 0
    }
}
