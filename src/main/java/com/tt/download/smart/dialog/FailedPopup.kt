/*
 * A full-screen popup whose OK button calls FailedCallback.onOk and whose retry button calls
 * onRetry.
 */
package com.tt.download.smart.dialog

import android.app.Activity
import android.widget.TextView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.smart.downloader.candy.R

class FailedPopup(activity: Activity, val callBack: FailedCallback) : FullScreenPopupView(activity) {

    override fun onCreate() {
        val tv_failed_ok = findViewById<TextView>(R.id.tv_failed_ok)
        val tv_failed_retry = findViewById<TextView>(R.id.tv_failed_retry)
        tv_failed_ok.setOnClickListener { callBack.onOk() }
        // Each handler only forwards to the callback; any dismiss or retry logic lives in the
        // callback.
        tv_failed_retry.setOnClickListener { callBack.onRetry() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_failed
    }

    interface FailedCallback {
        fun onOk()
        fun onRetry()
    }
}
