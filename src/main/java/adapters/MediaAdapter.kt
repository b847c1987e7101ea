/*
 * Flattens days of media into one RecyclerView list: each day in dates takes one header position,
 * followed by one position per item in groups[day]. locate maps a flat position back to a day
 * index and item index. getItemCount, getItemViewType, onBindViewHolder and notifyChildRemoved all
 * rely on that same layout. dates fixes the day order, and a day with no entry in groups counts as
 * a header with no items. Both collections are held as passed, so whoever changes them must also
 * notify the adapter.
 */
package adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brilator.beans.media.MediaBean
import com.brilator.views.activity.more.media.PlayVideoActivity
import com.brilator.views.activity.more.media.ShowImageActivity
import com.brilator.views.sanhu.R
import com.bumptech.glide.Glide
import java.util.TreeMap

/**
 * The media list of ShowMediaFragment: for each day of dates a header row, then that day's photos
 * and videos from groups. A tap opens the photo (ShowImageActivity) or plays the video
 * (PlayVideoActivity); a long press hands the file's path to the delete listener.
 */
class MediaAdapter(
    private val context: Context,
    private val groups: TreeMap<String, MutableList<MediaBean>>,
    private val dates: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onDeleteClickListener: ((String) -> Unit)? = null

    fun setOnDeleteClickListener(listener: (String) -> Unit) {
        onDeleteClickListener = listener
    }

    /** Position -> (day index, item index within the day; -1 for the day's header). */
    private fun locate(position: Int): Pair<Int, Int> {
        // start is the flat position of the current day's header. For example, dates [A, B] with 2
        // and 3 items put A at 0 with its items at 1 and 2, and B at 3 with its items at 4 to 6.
        // Position 5 then returns (1, 1).
        var start = 0
        dates.forEachIndexed { groupIndex, date ->
            val size = groups[date]?.size ?: 0
            if (position == start) return groupIndex to -1
            if (position <= start + size) return groupIndex to (position - start - 1)
            start += size + 1
        }
        // Reached only for positions past the last item. Because the second value is -1, isHeader
        // reports such positions as headers.
        return -1 to -1
    }

    fun isHeader(position: Int): Boolean = locate(position).second == -1

    /**
     * Rebuilds the flat position with the same layout that locate uses, counting only the days
     * before groupIndex. In the example above, removing item 0 of day 1 notifies position 3 + 1 +
     * 0 = 4.
     */
    fun notifyChildRemoved(groupIndex: Int, childIndex: Int) {
        var start = 0
        for (i in 0 until groupIndex) {
            start += (groups[dates[i]]?.size ?: 0) + 1
        }
        notifyItemRemoved(start + 1 + childIndex)
    }

    /**
     * Counts one header plus the item count for each day, so the example gives 1+2 + 1+3 = 7.
     */
    override fun getItemCount(): Int = dates.sumOf { (groups[it]?.size ?: 0) + 1 }

    override fun getItemViewType(position: Int): Int = if (isHeader(position)) TYPE_HEADER else TYPE_MEDIA

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == TYPE_HEADER) {
            HeaderHolder(inflater.inflate(R.layout.item_media_header, parent, false))
        } else {
            MediaHolder(inflater.inflate(R.layout.item_media, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (groupIndex, childIndex) = locate(position)
        val date = dates[groupIndex]
        if (holder is HeaderHolder) {
            holder.date.text = date
            return
        }
        // Returns without binding when the day has no entry in groups.
        val item = groups[date]?.get(childIndex) ?: return
        holder as MediaHolder
        // Only the exact type string "mp4" counts as video. Any other type opens as an image.
        val isVideo = item.type == "mp4"
        Glide.with(context).load(item.path).into(holder.thumb)
        // The duration label is visible only for videos, though its text is set for every item.
        holder.duration.visibility = if (isVideo) View.VISIBLE else View.GONE
        holder.duration.text = item.duration
        // Listeners are set again on every bind, so a recycled row always acts on the item it was
        // bound to last.
        holder.itemView.setOnClickListener {
            val intent = if (isVideo) {
                Intent(context, PlayVideoActivity::class.java).putExtra("videoUrl", item.path)
            } else {
                Intent(context, ShowImageActivity::class.java).putExtra("imagePath", item.path)
            }
            context.startActivity(intent)
        }
        holder.itemView.setOnLongClickListener {
            onDeleteClickListener?.invoke(item.path)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    private class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById(R.id.tv_media_date)
    }

    private class MediaHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: ImageView = view.findViewById(R.id.iv_media_thumb)
        val duration: TextView = view.findViewById(R.id.tv_media_duration)
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_MEDIA = 1
    }
}
