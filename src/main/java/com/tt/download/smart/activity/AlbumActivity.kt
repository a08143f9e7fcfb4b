package com.tt.download.smart.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.BaseActivity
import photo.PhotoClickListener
import com.smart.downloader.candy.R
import com.tt.download.smart.utils.ParseDataUtils
import video.VideoClickListener
import adapter.MediaAdapter
import database.DownloadDbHelper

/**
 * Lists every row of the local download table, split into a photo tab and a video tab, with one
 * shared label shown when the selected tab has no items.
 */
class AlbumActivity : BaseActivity(), View.OnClickListener {
   companion object {
      const val DEFAULT_TAB_INDEX: Int = 0
   }

   var videoAdapter: MediaAdapter? = null // Adapter for the video RecyclerView
   var photoAdapter: MediaAdapter? = null // Adapter for the photo RecyclerView
   val videoItems: ArrayList<ParseDataUtils.DownloadInfo2> = ArrayList() // List to hold video items
   val photoItems: ArrayList<ParseDataUtils.DownloadInfo2> = ArrayList() // List to hold photo items

   /**
    * Matches the clicked view by identity against the back button and the two tab labels; clicks
    * from any other view do nothing.
    */
   override fun onClick(view: View?) {
      if (view === findViewById<View>(R.id.iv_gallery_back)) {
         finish() // Close the activity
         return
      }
      if (view === findViewById<View>(R.id.tv_photos)) {
         findViewById<RecyclerView>(R.id.rv_photos).visibility = View.VISIBLE // Show photo RecyclerView
         findViewById<RecyclerView>(R.id.rv_videos).visibility = View.GONE // Hide video RecyclerView
         // "#66ffffff" is white with alpha 0x66 (102 of 255), about 40% opacity.
         findViewById<TextView>(R.id.tv_photos).setTextColor(Color.parseColor("#ffffff")) // Highlight the selected tab
         findViewById<TextView>(R.id.tv_videos).setTextColor(Color.parseColor("#66ffffff")) // Dim the unselected tab
         // The empty label is shared by both tabs, so it is recomputed from the selected tab's
         // list on every switch.
         if (photoItems.size == 0) {
            findViewById<TextView>(R.id.empty).visibility = View.VISIBLE // Show empty message if no photos
         } else {
            findViewById<TextView>(R.id.empty).visibility = View.GONE // Hide empty message
         }
         return
      }
      if (view === findViewById<View>(R.id.tv_videos)) {
         findViewById<RecyclerView>(R.id.rv_photos).visibility = View.GONE // Hide photo RecyclerView
         findViewById<RecyclerView>(R.id.rv_videos).visibility = View.VISIBLE // Show video RecyclerView
         findViewById<TextView>(R.id.tv_videos).setTextColor(Color.parseColor("#ffffff")) // Highlight the selected tab
         findViewById<TextView>(R.id.tv_photos).setTextColor(Color.parseColor("#66ffffff")) // Dim the unselected tab
         if (videoItems.size == 0) {
            findViewById<TextView>(R.id.empty).visibility = View.VISIBLE // Show empty message if no videos
         } else {
            findViewById<TextView>(R.id.empty).visibility = View.GONE // Hide empty message
         }
         return
      }
   }

   public override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setContentView(R.layout.activity_album) // Set the layout for the activity

      // Set up RecyclerView layout managers
      findViewById<RecyclerView>(R.id.rv_photos).layoutManager = GridLayoutManager(this, 3) // Layout manager for photos
      findViewById<RecyclerView>(R.id.rv_videos).layoutManager = GridLayoutManager(this, 3) // Layout manager for videos

      // Initialize adapters with empty lists
      photoAdapter = MediaAdapter(photoItems, this)
      videoAdapter = MediaAdapter(videoItems, this)

      // Set adapters to the RecyclerViews
      findViewById<RecyclerView>(R.id.rv_photos).adapter = photoAdapter
      findViewById<RecyclerView>(R.id.rv_videos).adapter = videoAdapter

      // Set click listeners for the adapters
      photoAdapter?.onItemClickListener = PhotoClickListener(this)
      videoAdapter?.onItemClickListener = VideoClickListener(this)

      // Set visibility of RecyclerViews based on the default selected tab
      findViewById<RecyclerView>(R.id.rv_photos).visibility = View.VISIBLE
      findViewById<RecyclerView>(R.id.rv_videos).visibility = View.GONE

      findViewById<ImageView>(R.id.iv_gallery_back).setOnClickListener(this)
      findViewById<TextView>(R.id.tv_photos).setOnClickListener(this)
      findViewById<TextView>(R.id.tv_videos).setOnClickListener(this)

      // No selection, grouping or ordering: every row and column of the download table, in
      // whatever order SQLite returns them.
      val db = DownloadDbHelper(this).readableDatabase
      val cursor = db.query(
         "download", null, null, null, null, null, null
      )
      // A null cursor leaves both tabs empty, so the empty label shows.
      val dataList: MutableList<ParseDataUtils.DownloadInfo2> = if (cursor == null) {
         // No cursor: use an empty list
         ArrayList()
      } else {
         val infoList = ArrayList<ParseDataUtils.DownloadInfo2>()
         // Iterate through the cursor to fetch all data
         while (cursor.moveToNext()) {
            // Every name here must match a column of the download table exactly as spelled,
            // including "tweeContent".
            val iconUrlIndex = cursor.getColumnIndex("iconUrl")
            val userNameIndex = cursor.getColumnIndex("userName")
            val tweetContentIndex = cursor.getColumnIndex("tweeContent")
            val previewUrlIndex = cursor.getColumnIndex("previewUrl")
            val originUrlIndex = cursor.getColumnIndex("originUrl")
            val urlIndex = cursor.getColumnIndex("url")
            val fileNameIndex = cursor.getColumnIndex("fileName")
            val durationIndex = cursor.getColumnIndex("duration")
            val sizeIndex = cursor.getColumnIndex("size")
            val resolutionIndex = cursor.getColumnIndex("resolution")
            val pathIndex = cursor.getColumnIndex("path")
            val typeIndex = cursor.getColumnIndex("type")

            val iconUrl = cursor.getString(iconUrlIndex)
            val userName = cursor.getString(userNameIndex)
            val content = cursor.getString(tweetContentIndex)
            val previewUrl = cursor.getString(previewUrlIndex)
            val originUrl = cursor.getString(originUrlIndex)
            val url = cursor.getString(urlIndex)
            val fileName = cursor.getString(fileNameIndex)
            val duration = cursor.getString(durationIndex)
            val size = cursor.getString(sizeIndex)
            val resolution = cursor.getString(resolutionIndex)
            val path = cursor.getString(pathIndex)
            val type = cursor.getString(typeIndex)
            // True only when the stored type is exactly the string "0"; any other value, including
            // null, gives false.
            val itemType = type == "0"
            val info =
               ParseDataUtils.DownloadInfo2(
                  iconUrl,
                  userName,
                  content,
                  previewUrl,
                  originUrl,
                  itemType,
                  url,
                  fileName,
                  duration,
                  size,
                  resolution,
                  path
               )
            // Add item to the data list
            infoList.add(info)
         }
         cursor.close() // Close the cursor
         infoList
      }
      db.close()
      // Each row goes into exactly one of the two lists, chosen by isVideo.
      for (data in dataList) {
         if (data.isVideo) {
            videoItems.add(data) // Add video items to the video list
         } else {
            photoItems.add(data) // Add photo items to the photo list
         }
      }

      // Both lists were filled after the adapters were attached, so each adapter is told to
      // redraw.
      videoAdapter?.notifyDataSetChanged()
      photoAdapter?.notifyDataSetChanged()
      // The shared empty label starts out matching the photo list, because the photo tab is the
      // one shown when the screen opens.
      if (photoItems.size == 0) {
         findViewById<TextView>(R.id.empty).visibility =
            View.VISIBLE // Show empty message if no photos
      } else {
         findViewById<TextView>(R.id.empty).visibility =
            View.GONE // Hide empty message
      }
   }
}
