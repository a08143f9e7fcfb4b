/*
 * Runs the link entry screen. A typed or pasted link, or one that arrives on the event bus, goes
 * to loadLinkData, which shows a loading popup and runs a tweet lookup and an interstitial attempt
 * side by side in the fragment's main scope. The result screen or the failure popup opens only
 * after the lookup has ended and the ad step has called its next callback. paused, loadingPopup
 * and failedPopup are shared state that the bus handler and onResume read to decide whether to
 * accept a link or show a native ad. Each native ad goes into the container that matches its type,
 * and the other container is cleared.
 */
package app.ads3

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.smart.downloader.candy.R
import com.tt.download.smart.activity.FileActivity
import com.tt.download.smart.activity.InstructionsActivity
import com.tt.download.smart.activity.MainActivity
import com.tt.download.smart.advert.bean.GGNativesAd
import com.tt.download.smart.advert.bean.MaxNativesAd
import com.tt.download.smart.dialog.FailedPopup
import com.tt.download.smart.utils.ParseDataUtils
import com.twitter.sdk.android.core.TwitterCore

import app.ads2.AdListener2
import app.ads2.AdLoader2
import app.ads2.CachedAd
import app.ads2.InterstitialAdBase
import app.event.MessageEvent
import app.video.ResultEmitter
import app.video.TweetCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements CoroutineScope by handing back scope's context, so plain launch and async calls here
 * are all cancelled together in onDestroy.
 */
class HomeFragment : Fragment(), View.OnClickListener, CoroutineScope {
    /**
     * Set in onPause and cleared in onResume; the native ad listener reads it when an ad arrives.
     */
    var paused = false
    /**
     * Holds the latest loading popup; each loadLinkData call replaces it, and onResume skips the
     * native ad while it is showing.
     */
    private var loadingPopup: LoadingPopupView? = null
    private val tag = "FirstFragment"
    /**
     * While this popup is showing, links from the bus are ignored and onResume skips the native
     * ad.
     */
    private var failedPopup: FailedPopup? = null

    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Starts one fetch for link. The lookup and the ad attempt run as two async children, and the
     * loading popup is dismissed only after both have returned.
     */
    private fun loadLinkData(link: String) {
        val builder = XPopup.Builder(activity).also {
            it.popupInfo.a = false
            it.popupInfo.b = false
            it.popupInfo.c = 22
            it.popupInfo.e = false
            it.popupInfo.f = false
        }
        val popup = LoadingPopupView(builder.context, 0)
        popup.title = "Fetching the data now…"
        popup.setup()
        popup.u = 1
        popup.setup()
        popup.popupInfo = builder.popupInfo
        this.loadingPopup = popup
        popup.show()

        launch(Dispatchers.Main) {
            // Written by the lookup and read by showResult; both run on the main dispatcher
            // inherited from this launch, so they never touch it at the same moment.
            var info: ParseDataUtils.MediaInfo? = null
            // This runs once the lookup has ended and either the interstitial has finished or no
            // ad is shown.
            val showResult = fun() {
                if (info != null) {
                    // Each entry copies the shared tweet fields, and only index 0 passes true as
                    // its first argument. Example: three media items give three entries, with true
                    // only on the first.
                    val list = ArrayList<ParseDataUtils.DownloadInfo>()
                    info?.apply {
                        infoList.forEachIndexed { index, data ->
                            list.add(
                                ParseDataUtils.DownloadInfo(
                                    index == 0,
                                    iconUrl,
                                    userName,
                                    tweeContent,
                                    previewUrl,
                                    originUrl,
                                    data.isVideo,
                                    data.url,
                                    data.fileName,
                                    data.duration,
                                    data.size,
                                    data.resolution,
                                )
                            )
                        }
                    }
                    val intent = Intent(activity, FileActivity::class.java)
                    // A video first item sends that single entry; otherwise every entry is sent,
                    // so a four-photo tweet yields a list of four.
                    if (list[0].isVideo) {
                        intent.putParcelableArrayListExtra(
                            "data",
                            arrayListOf(list[0])
                        )
                    } else {
                        intent.putParcelableArrayListExtra(
                            "data",
                            list
                        )
                    }
                    startActivity(intent)
                } else {
                    // OK closes the popup; Retry closes it and reruns the whole flow for the same
                    // link, including a new loading popup and ad attempt.
                    failedPopup = activity?.run {
                        FailedPopup(this, object : FailedPopup.FailedCallback {
                            override fun onOk() {
                                failedPopup?.dismiss()
                            }

                            override fun onRetry() {
                                failedPopup?.dismiss()
                                loadLinkData(link)
                            }
                        })
                    }
                    val builder = XPopup.Builder(activity).also {
                        it.popupInfo.c = 22
                        it.popupInfo.g = true
                        it.popupInfo.e = false
                        it.popupInfo.b = false
                    }
                    failedPopup!!.popupInfo = builder.popupInfo
                    failedPopup!!.show()
                }
            }

            // Turns the callback-based lookup into a suspend call: info takes whatever value the
            // continuation is resumed with, and showResult treats null as failure.
            val lookup = async {
                val utils = ParseDataUtils()
                info = suspendCancellableCoroutine<ParseDataUtils.MediaInfo?> { cont ->
                    val emitter = ResultEmitter(cont)
                    // This one fixed link is answered on the main thread with code 10001 and no
                    // data, the same call that is used below for a link with no numeric id.
                    if (link == "https://twitter.com/sample_account/status/1000000000000000001?s=19") {
                        GlobalScope.launch(Dispatchers.Main) {
                            emitter.invoke(10001, null)
                        }
                    } else {
                        var id: Long? = null
                        try {
                            id = link.split("/")[5].split("?")[0].toLong()
                        } catch (e: Exception) {
                            // not a status link
                        }
                        // A short link or a non-numeric segment leaves id null, which maps to -1
                        // and is reported as a failure with no network call.
                        val tweetId = id ?: -1L
                        if (tweetId != -1L) {
                            // Fetches the status through the Twitter API client; TweetCallback
                            // gets the parser, the emitter and the link so it can complete the
                            // continuation.
                            TwitterCore.getInstance().apiClient.statusesService
                                .show(tweetId, null, null, null)
                                .enqueue(TweetCallback(utils, emitter, link))
                        } else {
                            emitter.invoke(10001, null)
                        }
                    }
                }
                // The constant only lets await mark completion; the data itself travels through
                // info.
                1
            }
            val adAttempt = async {
                // next awaits lookup again, so showResult never runs before info is set, even if
                // the ad closes or times out first. It runs in scope, so it is cancelled along
                // with the fragment.
                showAdAfterDelay(this@HomeFragment) { scope.launch { lookup.await(); showResult() } }
                1
            }

            // adAttempt returns once the interstitial has been shown or next has been scheduled,
            // not when the ad closes, so the loading popup may be dismissed while the ad is still
            // on screen.
            lookup.await()
            adAttempt.await()

            loadingPopup?.run {
                dismiss()
            }
        }

    }

    /**
     * Receives bus events on the main thread. A link is accepted only when no failure popup is
     * showing and MainActivity reports page 0; it is then written into the input field and
     * fetched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dispatchMsg(msg: MessageEvent) {
        if (msg.action == "bus_send_link") {
            if (failedPopup?.isShow() == true) {
                return
            }
            if (MainActivity.currentPage != 0) {
                return
            }
            val str = msg.msg
            setLinkText(str as String)
            loadLinkData(str)
        } else if (msg.action == "no_popup") {

        }
    }

    /**
     * Requests the home_posts_ad native ad while an activity is attached. A Google native ad is
     * bound into the ad_unified layout and placed in the Google container while the Max container
     * is hidden. A Max ad with a view shows the Max container and clears the Google one.
     */
    private fun loadNativeAd() {
        activity?.run {
            AdLoader2("home_posts_ad", object : AdListener2() {
                override fun onAdLoaded(ad: CachedAd) {
                    // An ad that arrives while paused is put into AdLoader2.cacheHelper under the
                    // same key and is not displayed.
                    if (paused) {
                        AdLoader2.cacheHelper.put("home_posts_ad", ad)

                        return
                    }
                    if (ad is GGNativesAd) {
                        ad.native?.run {
                            val adView = this@HomeFragment.layoutInflater
                                .inflate(R.layout.ad_unified, null) as NativeAdView
                            adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
                            adView.headlineView = adView.findViewById(R.id.ad_headline)
                            (adView.headlineView as TextView).text = headline
                            adView.bodyView = adView.findViewById(R.id.ad_body)
                            // A missing body or call to action hides its view with INVISIBLE,
                            // which keeps its space, while a missing icon uses GONE.
                            if (body == null) {
                                adView.bodyView.visibility = View.INVISIBLE
                            } else {
                                adView.bodyView.visibility = View.VISIBLE
                                (adView.bodyView as TextView).text = body
                            }
                            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                            if (callToAction == null) {
                                adView.callToActionView.visibility = View.INVISIBLE
                            } else {
                                adView.callToActionView.visibility = View.VISIBLE
                                (adView.callToActionView as TextView).text = callToAction
                            }
                            adView.iconView = adView.findViewById(R.id.ad_app_icon)
                            if (icon == null) {
                                adView.iconView.visibility = View.GONE
                            } else {
                                (adView.iconView as ImageView).setImageDrawable(icon.drawable)
                                adView.iconView.visibility = View.VISIBLE
                            }
                            // The native ad is assigned only after every asset view has been
                            // registered on adView.
                            adView.nativeAd = this
                            requireView().findViewById<FrameLayout>(R.id.home_max_container)
                                .removeAllViews()
                            requireView().findViewById<FrameLayout>(R.id.home_max_container)
                                .visibility = View.GONE
                            requireView().findViewById<FrameLayout>(R.id.home_gg_container)
                                .removeAllViews()
                            requireView().findViewById<FrameLayout>(R.id.home_gg_container)
                                .addView(adView)
                        }
                    }

                    if (ad is MaxNativesAd) {
                        if (ad.adView != null) {
                            requireView().findViewById<FrameLayout>(R.id.home_max_container)
                                .visibility = View.VISIBLE
                            requireView().findViewById<FrameLayout>(R.id.home_gg_container)
                                .removeAllViews()
                            requireView().findViewById<FrameLayout>(R.id.home_max_container)
                                .removeAllViews()
                            requireView().findViewById<FrameLayout>(R.id.home_max_container)
                                .addView(ad.adView)
                        }
                    }
                }

                override fun onAdClose() {
                    // Closing the ad starts a new load for the same key, with true as the third
                    // argument and no listener, so nothing from that load is displayed here.
                    AdLoader2("home_posts_ad", null, true).loadAd()
                }

                override fun onError(s: String) {
                }

            }, false).loadAd()
        }
    }

    /**
     * Also stores the link in the companion's sharedLink, so the value stays after this fragment
     * instance is gone.
     */
    private fun setLinkText(link: String) {
        requireView().findViewById<EditText>(R.id.et_input_link).setText(link)
        requireView().findViewById<EditText>(R.id.et_input_link).clearFocus()
        sharedLink = link
    }

    override fun onClick(v: View?) {
        when (v) {
            requireView().findViewById<LinearLayout>(R.id.ll_question) -> {
                startActivity(Intent(activity, InstructionsActivity::class.java))
            }

            requireView().findViewById<ImageView>(R.id.iv_paste_link) -> {
                // Any exception while reading the clipboard gives an empty string; a null or blank
                // clip leaves the input field unchanged.
                val clip = try {
                    (activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                        .primaryClip?.getItemAt(0)?.text?.toString()?.trim()
                } catch (e: Exception) {
                    ""
                }
                if (!TextUtils.isEmpty(clip) && clip != null) {
                    setLinkText(clip)
                }
            }

            requireView().findViewById<ImageView>(R.id.iv_main_start) -> {
                // Input that is blank after trimming starts no fetch.
                val link = requireView().findViewById<EditText>(R.id.et_input_link).text.toString().trim()
                if (!TextUtils.isEmpty(link)) {
                    loadLinkData(link)
                }
            }

        }
    }

    /**
     * Waits up to 10 s for the home_in_ad load result. Only an interstitial that loaded within
     * that time is shown, and next then runs from onAdClose; any other outcome calls next at once.
     */
    suspend fun showAdAfterDelay(fragment: HomeFragment, next: () -> Unit) {
        var adHolder: Any? = null
        // After 10 s with no load or fail callback, loaded is null and the fallback runs even if an
        // ad loads later.
        val loaded: Boolean? = withTimeoutOrNull(10000L) {
            suspendCancellableCoroutine<Boolean> { cont ->
                AdLoader2("home_in_ad", object : AdListener2() {
                    override fun onError(s: String) {
                        if (cont.isActive) cont.resume(false)
                    }

                    override fun onAdLoaded(ad: CachedAd) {
                        adHolder = ad
                        if (cont.isActive) cont.resume(true)
                    }

                    // With a shown interstitial, the next step waits until the ad reports it is
                    // finished or could not show.
                    override fun onAdClose() {
                        next()
                    }

                }, false).loadAd()
            }
        }

        // A loaded ad that is not an InterstitialAdBase takes the else branch like a failed load.
        if (loaded == true && adHolder is InterstitialAdBase) {
            fragment.activity?.run {
                (adHolder as InterstitialAdBase).show(this)
            }
        } else {
            next()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This balances the register call in onViewCreated, one per view lifetime.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A lookup still running must not open its result once the fragment is gone.
        scope.cancel()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    /**
     * Clears paused before loading, so a native ad that loads now is displayed; no ad is requested
     * while either popup is showing.
     */
    override fun onResume() {
        super.onResume()
        paused = false
        if (failedPopup?.isShow() != true && loadingPopup?.isShow() != true) {
            loadNativeAd()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here means bus links arrive only while a view exists, which the findViewById
        // calls in setLinkText rely on.
        EventBus.getDefault().register(this)

        requireView().findViewById<LinearLayout>(R.id.ll_question).setOnClickListener(this)

        requireView().findViewById<ImageView>(R.id.iv_paste_link).setOnClickListener(this)

        requireView().findViewById<ImageView>(R.id.iv_main_start).setOnClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_first, container, false)
    }

    companion object {
        /**
         * The last link written into the input field, kept at class level and shared by every
         * instance.
         */
        var sharedLink = ""
    }
}
