package com.tt.download.smart.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.ads.BaseActivity
import app.ads.DownloadAdHandler
import app.ads.DownloadTaskStarter
import app.ads.FileClickListener
import app.ads2.AdLoader2
import app.event.MessageEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.smart.downloader.candy.R
import com.tt.download.smart.utils.ParseDataUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Shows the first DownloadInfo passed under the "data" extra and starts one download task for the
 * whole list.
 */
class FileActivity : BaseActivity() {
   companion object {
      const val DEFAULT_MODE: Int = 0
   }
   val logTag: String = "FileActivity"
   @JvmField
   var paused: Boolean = false  // Flag to indicate whether the activity is paused.
   @JvmField
   var isVideo: Boolean = true
   @JvmField
   var paths: ArrayList<String> = ArrayList()
   var dataList: ArrayList<ParseDataUtils.DownloadInfo> = ArrayList() // List to hold download data.

   public override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      setContentView(R.layout.activity_file) // Set the layout for the activity.
      // Attempt to retrieve any DownloadInfo objects passed via the Intent.
      val parcelables =
         intent.getParcelableArrayListExtra<ParseDataUtils.DownloadInfo>("data")

      // Without the "data" extra the list stays empty: no header is filled and no download starts,
      // but the ad below still loads.
      if (parcelables != null) {
         dataList.addAll(parcelables)
      }

      // If the data list is not empty, load and display the content.
      if (dataList.size != 0) {
         // Only the first entry fills the header views.
         val first = dataList.get(0)
         // Load the video thumbnail into the ImageView using Glide.
         Glide.with(this)
            .load(first.previewUrl) // Load the preview image.
            .apply(RequestOptions.bitmapTransform(RoundedCorners(16))) // Apply a thumbnail transformation.
            .into(findViewById<ImageView>(R.id.iv_thumbnail)) // Display the image in the ImageView.
         // Load the user’s profile picture into the ImageView.
         Glide.with(this)
            .load(first.iconUrl) // Load the avatar URL.
            .apply(RequestOptions.bitmapTransform(CircleCrop())) // Apply a circular transformation.
            .into(findViewById<ImageView>(R.id.iv_head)) // Display the image in the ImageView.

         // Set the user’s name in the TextView.
         findViewById<TextView>(R.id.tv_user_name).text = first.userName

         findViewById<TextView>(R.id.tv_desc).text = first.tweeContent

         // Set up the back button.
         findViewById<ImageView>(R.id.iv_download_back).setOnClickListener { finish() }

         // Set up the thumbnail click event.
         findViewById<ImageView>(R.id.iv_thumbnail).setOnClickListener(FileClickListener(this))
         // setOnClickListener makes a view clickable, so this line must stay after it to leave the
         // thumbnail unclickable.
         findViewById<ImageView>(R.id.iv_thumbnail).isClickable = false
      }

      if (dataList.size != 0) {
         // The download task gets its own copy, so later changes to dataList do not reach it.
         val copy = ArrayList<ParseDataUtils.DownloadInfo>()
         copy.addAll(dataList)
         // Start a coroutine working on a copy of the list.
         GlobalScope.launch(block = DownloadTaskStarter(copy, this, null))
      }
      AdLoader2("guide_down_ad", DownloadAdHandler(this), false).loadAd()
   }

   public override fun onDestroy() {
      // Posted on every destroy, even when nothing was downloaded, and before the base class tears
      // down.
      EventBus.getDefault().post(MessageEvent("bus_update_download", 0))
      super.onDestroy()
   }

   public override fun onPause() {
      super.onPause()
      this.paused = true
   }

   public override fun onResume() {
      super.onResume()
      this.paused = false
   }
}
