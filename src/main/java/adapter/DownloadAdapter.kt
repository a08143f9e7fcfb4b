package adapter

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.smart.downloader.candy.R
import com.tt.download.smart.utils.ParseDataUtils.DownloadInfo

/**
 * The download popup's variants, one row each with its resolution and size; the selected one shows
 * a check mark. A tap hands the row's item to selectionListener, then redraws the rows.
 */
class DownloadAdapter(val list: ArrayList<DownloadInfo>) : RecyclerView.Adapter<DownloadAdapter.Holder>() {
    var selectionListener: ((DownloadInfo) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_variant, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tv_resolution).text = item.resolution
        view.findViewById<TextView>(R.id.tv_size).text = Formatter.formatFileSize(view.context, item.size)
        view.findViewById<TextView>(R.id.tv_check).visibility =
            if (item.isSelected) View.VISIBLE else View.INVISIBLE
        view.setOnClickListener {
            selectionListener?.invoke(item)
            notifyDataSetChanged()
        }
    }
}
