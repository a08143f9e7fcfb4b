/*
 * Shows a progress bar that fills to 100 over duration (10 s by default) and then leaves the
 * splash, while two ads load. navigateNext acts at most once. If AppStatus.current.closeSplash is
 * set it only finishes; otherwise it opens GuideActivity with any shared text, unless the intent
 * has a "from_background" extra, and then finishes. onCreate clears closeSplash in a posted
 * message. onDestroy cancels the animator so a bar ending late cannot navigate.
 */
package com.tt.download.smart.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import app.ads.SplashAdCallback
import app.ads2.AdLoader2

import com.blankj.utilcode.util.AppStatus
import com.smart.downloader.candy.R

class SplashActivity : AppCompatActivity() {

    var navigated = false
    private var progressAnimator: ValueAnimator? = null
    private val progress: ProgressBar get() = findViewById(R.id.progress)

    /**
     * Cancels any running bar, then animates from the bar's current value to 100 over duration ms;
     * for example, from 40 with 6000 ms the remaining 60 steps take 6 s. function runs only when
     * the animation ends without being cancelled.
     */
    fun startProgress(duration: Long, function: () -> Unit) {
        progressAnimator?.cancel()
        progressAnimator =
            ValueAnimator.ofInt(progress.progress, 100).also {
                it?.duration = duration
            }
        progressAnimator?.addUpdateListener { animation: ValueAnimator ->
            progress.progress = animation.animatedValue as Int
        }
        // set once the animation is cancelled, so that its end does not trigger the callback
        var cancelled = false
        // Each call captures its own cancelled flag. Cancelling an earlier animator also fires its
        // onAnimationEnd, but that flag is already true, so the earlier callback never runs.
        progressAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (!cancelled) function()
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true;
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        progressAnimator?.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Text shared to the app (the manifest routes ACTION_SEND text/plain here) goes on to the guide.
        if (intent.action == Intent.ACTION_SEND && intent.type == "text/plain") {
            splashContent = intent.getStringExtra(Intent.EXTRA_TEXT) ?: ""
        }
        startProgress(duration) {
            navigateNext()
        }
        // Resets the shared flag once the bar's view handles its posted message; a navigateNext
        // before that still sees the old value.
        progress.post {
            val splash = AppStatus.current
            splash.closeSplash = false
        }
        AdLoader2("pares_inters", null, true).loadAd()
        AdLoader2("splash_pares_interstitial", SplashAdCallback(this, System.currentTimeMillis()), false).loadAd()
    }

    fun navigateNext() {
        if (AppStatus.current.closeSplash) {
            finish()
        } else if (!navigated) {
            // Set before any work so that a second call does nothing.
            navigated = true
            // With a "from_background" extra the splash only finishes and opens no screen;
            // onBackPressed ignores Back in the same case.
            if (TextUtils.isEmpty(intent.getStringExtra("from_background"))) {
                startActivity(Intent(this, GuideActivity::class.java).apply {
                    putExtra("splash_content", splashContent)
                })
            }
            finish()
        }
    }
    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }
    /**
     * True between onPause and onResume.
     */
    @JvmField
    var paused = false
    @JvmField
    var ready = false

    override fun onDestroy() {
        super.onDestroy()
        // A bar still running must not open the next screen once the splash is gone.
        progressAnimator?.cancel()
    }

    override fun onBackPressed() {
        if (TextUtils.isEmpty(intent.getStringExtra("from_background"))) {
            super.onBackPressed()
        }
    }

    /**
     * Used by onCreate as the full bar time.
     */
    private var duration = 10_000L

    private var splashContent = ""

    companion object {
        const val flag: Int = 0
    }
}
