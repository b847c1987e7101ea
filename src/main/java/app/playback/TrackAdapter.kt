/*
 * Shows playback tracks in a checkable list, filters them by name, and marks the checked ones as
 * deleted in the track database. mDisplayList is the very list passed to the constructor and holds
 * what the RecyclerView shows; mDisplayDrawList is the source that filter searches. Every change
 * to the shown rows goes through applyDiff, which replaces mDisplayList's contents in place and
 * sends granular notifications. Selection is kept as track ids, so it survives filtering.
 * deleteChecked writes a snapshot of those ids and clears them on the main thread once the
 * database work succeeds.
 */
package app.playback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilator.entities.daoutil.DBController
import com.brilator.module.ui.AppExecutors2
import com.brilator.tracks.Track
import com.brilator.views.sanhu.R

class TrackAdapter(displayList: MutableList<Track>) :
    RecyclerView.Adapter<TrackAdapter.TrackViewHolder>() {
    private val mDisplayList: MutableList<Track> = displayList
    /**
     * A copy, so later applyDiff calls on mDisplayList do not change the filter source.
     */
    private var mDisplayDrawList: MutableList<Track> = ArrayList(mDisplayList)
    private var mClickListener: ((Track)->Unit)? = null

    /**
     * Keyed by track id rather than position, so checks persist while rows are filtered in and
     * out.
     */
    private val mSelectedIds = mutableSetOf<Long>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recycle_flight_playback_item, parent, false)
        return TrackViewHolder(view)
    }

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        val track = mDisplayList[position]
        holder.nameView.text = track.name

        // Detached before isChecked is set, so restoring a recycled row's state does not fire the
        // previous track's listener.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = mSelectedIds.contains(track.id)

        holder.infoView.setOnClickListener { mClickListener?.invoke(track) }

        // Toggling updates both the id set and the track's is_choose flag, which applyDiff
        // compares when diffing contents.
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mSelectedIds.add(track.id)
                track.is_choose = 1
            } else {
                mSelectedIds.remove(track.id)
                track.is_choose = 0
            }
        }
    }

    override fun getItemCount(): Int {
        return mDisplayList.size
    }

    class TrackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_playback_draws_name)
        val infoView: TextView = itemView.findViewById(R.id.playback_playback)

        val checkBox: CheckBox = itemView.findViewById(R.id.cb_playback_playback_delete)
    }

    /**
     * 通过文本进行过滤
     *
     */
    fun filter(query: String, onEmpty: (Boolean) -> Unit) {
        // A blank query never reports empty. Otherwise empty means no name contains the query,
        // ignoring case, and null names never match. For tracks "Alpha" and "beta", query "AL"
        // shows Alpha and reports false, while query "z" shows nothing and reports true.
        val needShowEmpty: Boolean = if (query.isBlank()) {
            false
        } else {
            val df = mDisplayDrawList.filter { drawInfo ->
                drawInfo.name?.contains(query, ignoreCase = true) ?: false
            }

            df.isEmpty() && !query.isBlank()
        }

        // A blank query shows the whole filter source again.
        val filteredList = if (query.isBlank()) {
            mDisplayDrawList
        } else {
            mDisplayDrawList.filter { drawInfo ->
                drawInfo.name?.contains(query, ignoreCase = true) ?: false
            }
        }

        // onEmpty runs before the shown list is swapped.
        onEmpty(needShowEmpty)
        applyDiff(filteredList)
    }

    fun setFilteredTracks(list: MutableList<out Track>) {
        // The new list becomes the filter source, stored as a copy, and is shown at once.
        mDisplayDrawList = ArrayList(list)
        applyDiff(list)
    }

    fun resetFilter() {
        // Copies the rows currently shown into the filter source; the displayed rows stay as they
        // are.
        mDisplayDrawList = ArrayList(mDisplayList)
    }

    /**
     * 执行删除数据库数据
     */
    fun deleteChecked(onResult: (Boolean) -> Unit) {
        // With nothing selected, the callback reports false without touching the database.
        if (mSelectedIds.isEmpty()) {
            onResult(false)
            return
        }
        // Snapshot of the selection, so ids checked while the database work runs are neither
        // written nor cleared by this call.
        val ids = mSelectedIds.toList()
        DBController.getInstance().getTrackDS { daoSession ->
            var state = false
            // A null session leaves state false, so the selection is kept.
            if (daoSession != null) {
                try {
                    val dao = daoSession.trackDao
                    // All selected rows are updated in one transaction. An exception skips the
                    // clear of the selection and reports false.
                    dao.session.runInTx {
                        for (id in ids) {
                            // Rows are marked with is_delete = 1 and updated, not removed. An id
                            // with no stored row is skipped.
                            dao.load(id)?.let {
                                it.is_delete = 1
                                dao.update(it)
                            }
                        }
                    }

                    state = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // 回调所有状态
            AppExecutors2.getInstance().mainThread.execute {
                // Only the snapshotted ids are cleared, on the main thread, where the checkbox
                // listeners also change the set. The shown rows are not updated here.
                if (state) mSelectedIds.removeAll(ids)
                onResult(state)
            }
        }
    }

    fun setItemClickListener(listener: (Track) -> Unit) {
        mClickListener = listener
    }

    fun applyDiff(newList: List<out Track>) {
        // Old positions read mDisplayList, so the diff must be calculated before its contents are
        // replaced. Rows are the same track when their ids match, and unchanged when name and
        // is_choose also match.
        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = mDisplayList.size
            override fun getNewListSize(): Int = newList.size
            override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
                return mDisplayList[oldPos].id == newList[newPos].id
            }

            override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
                return mDisplayList[oldPos].name == newList[newPos].name && mDisplayList[oldPos].is_choose == newList[newPos].is_choose
            }
        }
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // The list is updated before dispatching so the item count seen during the notifications
        // already matches the new rows.
        mDisplayList.clear()
        mDisplayList.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }
}
