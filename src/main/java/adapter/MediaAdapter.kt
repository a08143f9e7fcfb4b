package adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.smart.downloader.candy.R
import com.tt.download.smart.utils.ParseDataUtils.DownloadInfo2

/**
 * The album's grid of saved files, one image a cell. A tap hands the cell's item to
 * onItemClickListener.
 */
class MediaAdapter(val list: ArrayList<DownloadInfo2>, val activity: Activity) :
    RecyclerView.Adapter<MediaAdapter.Holder>() {
    var onItemClickListener: ((DownloadInfo2) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(activity).inflate(R.layout.item_media, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        // A photo shows its own file; a video shows the post's preview image.
        Glide.with(activity).load(if (item.isVideo) item.previewUrl else item.path)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_media))
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(item) }
    }
}
