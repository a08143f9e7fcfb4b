/*
 * A full-screen popup that shows one parsed post (preview, avatar, user name and text) and the
 * list of its downloadable variants. onCreate turns each ParseInfo into a DownloadInfo that also
 * carries the post-level fields. It marks the entry at defaultIndex as selected and stores it in
 * selectedInfo. The adapter, the selection listener and the download button's listener all get the
 * same list instance, so a change to an item's isSelected made by one of them is seen by the
 * others. The close icon's listener gets this popup.
 */
package com.tt.download.smart.dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lxj.xpopup.impl.FullScreenPopupView
import com.smart.downloader.candy.R
import com.tt.download.smart.utils.ParseDataUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import adapter.DownloadAdapter
import listener.CloseClickListener
import listener.DownloadClickListener
import listener.SelectionListener

class DownloadPopup(val activity: Activity, val mediaInfo: ParseDataUtils.MediaInfo, val callback: DownloadCallback) : FullScreenPopupView(activity) {

    /**
     * Null before onCreate runs and stays null when infoList is empty; otherwise it starts as the
     * entry at defaultIndex.
     */
    var selectedInfo: ParseDataUtils.DownloadInfo? = null

    override fun onCreate() {
        val iv_thumbnail = findViewById<ImageView>(R.id.iv_thumbnail)
        val iv_head = findViewById<ImageView>(R.id.iv_head)
        val tv_user_name = findViewById<TextView>(R.id.tv_user_name)
        val tv_desc = findViewById<TextView>(R.id.tv_desc)
        val rv_download = findViewById<RecyclerView>(R.id.rv_download)
        val tv_download = findViewById<TextView>(R.id.tv_download)
        val iv_close = findViewById<ImageView>(R.id.iv_close)
        // The preview gets rounded corners of radius 16, while the avatar below is circle-cropped.
        Glide.with(activity).load(mediaInfo.previewUrl).apply(RequestOptions.bitmapTransform(RoundedCorners(16))).into(iv_thumbnail)
        Glide.with(activity).load(mediaInfo.iconUrl).apply(RequestOptions.bitmapTransform(CircleCrop())).into(iv_head)
        tv_user_name.text = mediaInfo.userName
        tv_desc.text = mediaInfo.tweeContent
        val downloadInfoList = ArrayList<ParseDataUtils.DownloadInfo>()
        // With three variants, index 0 gets isSelected true and indexes 1 and 2 get false, so only
        // one entry starts selected.
        mediaInfo.infoList.forEachIndexed { index, info ->
            val downloadInfo = ParseDataUtils.DownloadInfo(index == defaultIndex, mediaInfo.iconUrl, mediaInfo.userName, mediaInfo.tweeContent, mediaInfo.previewUrl, mediaInfo.originUrl, info.isVideo, info.url, info.fileName, info.duration, info.size, info.resolution)
            if (index == defaultIndex) {
                selectedInfo = downloadInfo
            }
            downloadInfoList.add(downloadInfo)
        }
        rv_download.layoutManager = LinearLayoutManager(activity)
        val downloadAdapter = DownloadAdapter(downloadInfoList)
        rv_download.adapter = downloadAdapter
        // The listener gets the same list the adapter shows, plus this popup.
        downloadAdapter.selectionListener = SelectionListener(downloadInfoList, this)
        tv_download.setOnClickListener(DownloadClickListener(this, downloadInfoList))
        iv_close.setOnClickListener(CloseClickListener(this))
    }

    override fun getImplLayoutId(): Int {
        // This layout must hold every view id that onCreate looks up.
        return R.layout.popup_download
    }

    interface DownloadCallback {
        fun onConfirm()
    }

    companion object {
        /**
         * 0 preselects the first variant.
         */
        const val defaultIndex = 0
    }
}
