/*
 * Shows the strings passed in the "data" extra as pages of a pager with a "position/size" counter,
 * under a transparent status bar that is drawn over a black view. onCreate sets the window flags
 * first. It then reuses or adds a tagged view inside the content view, as tall as the system
 * status bar. The adapter and PositionPageListener are wired only for a non-empty list, but the
 * back button's listener is attached either way.
 */
package com.tt.download.smart.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import app.ads.BaseActivity
import app.ads.ModeClickListener
import app.ads.PositionPageListener
import app.ads.TitleListAdapter

import com.blankj.utilcode.util.Utils
import com.smart.downloader.candy.R

class SeeImageActivity : BaseActivity() {
    private val vp: ViewPager get() = findViewById(R.id.vp)
    private val tv_position: TextView get() = findViewById(R.id.tv_position)
    private val iv_back: ImageView get() = findViewById(R.id.iv_back)

    /**
     * Looks the view up by id on each call, like the properties above; nothing is cached.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_see_image)
        val mColor: Int = Color.parseColor("#000000")
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        // ORs the flags into the current visibility so that flags already set are kept, and
        // content is laid out under the status bar.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or option
        window.statusBarColor = Color.TRANSPARENT

        window.apply {
            val decorViewGroup = findViewById<ViewGroup>(android.R.id.content)
            val statusBarTag = "TAG_STATUS_BAR"
            // The tag lets a later run find this same view instead of adding another; a found view
            // is made visible again and recoloured.
            var statusBarView = decorViewGroup.findViewWithTag<View>(statusBarTag)
            if (statusBarView != null) {
                if (statusBarView.visibility == View.GONE) {
                    statusBarView.visibility = View.VISIBLE
                }
                statusBarView.setBackgroundColor(mColor)
            } else {
                statusBarView = View(context)
                // The height is the platform's "status_bar_height" dimension, looked up by name in
                // the android package.
                val resources = Utils.getApp().resources
                statusBarView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(
                        resources.getIdentifier(
                            "status_bar_height",
                            "dimen",
                            "android"
                        )
                    )
                )
                statusBarView.setBackgroundColor(mColor)
                statusBarView.tag = statusBarTag
                decorViewGroup.addView(statusBarView)
            }
        }
        val data = intent.getStringArrayListExtra("data")
        // A null or empty list leaves the pager without an adapter and the counter showing its
        // layout text.
        if (data != null && !data.isEmpty()) {
            vp.adapter=TitleListAdapter( data,supportFragmentManager)
            vp.addOnPageChangeListener(PositionPageListener(this, data))
            // The counter is 1-based, so a list of 3 starts at "1/3".
            tv_position.text = "1/${data.size}"
            vp.currentItem=defaultPosition
        }
        iv_back.setOnClickListener(ModeClickListener(this, defaultPosition))
    }

    companion object {
        const val defaultPosition = 0
    }
}
