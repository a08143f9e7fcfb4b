package adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.smart.downloader.candy.R
import com.tt.download.smart.utils.ParseDataUtils.DownloadInfo2

/**
 * The Posts tab's rows, one a saved file: its preview, the poster's name and the post's text. A
 * tap hands the row's item to listener.
 */
class DownloadsAdapter(val list: ArrayList<DownloadInfo2>, val activity: Activity) :
    RecyclerView.Adapter<DownloadsAdapter.Holder>() {
    var listener: ((DownloadInfo2) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(activity).inflate(R.layout.item_downloads, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        val view = holder.itemView
        // A photo shows its own file; a video shows the post's preview image.
        Glide.with(activity).load(if (item.isVideo) item.previewUrl else item.path)
            .into(view.findViewById<ImageView>(R.id.iv_preview))
        view.findViewById<TextView>(R.id.tv_user_name).text = item.userName
        view.findViewById<TextView>(R.id.tv_desc).text = item.tweeContent
        view.setOnClickListener { listener?.invoke(item) }
    }
}
