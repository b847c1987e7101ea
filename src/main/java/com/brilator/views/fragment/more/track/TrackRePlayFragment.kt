/*
 * Shows the tracks stored in a local database as a searchable list that supports deletion, and
 * lets the user pick one to replay. After the view is created, the fragment wires its listeners.
 * If storage permission is held, it loads non-deleted tracks on the IO dispatcher, then passes
 * them to the adapter and copies them into the tracks list on the main thread. Tapping a track
 * looks up its points and posts an EventPlay over EventBus only when points exist. Each database
 * call shows a progress dialog first and dismisses it on every exit path, including a null session
 * and an exception.
 */
package com.brilator.views.fragment.more.track

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.TrackReplayBinding
import app.playback.TrackAdapter
import com.brilator.beans.event.EventPlay
import com.brilator.beans.event.EventPlayBack
import com.brilator.entities.dao.TrackDao
import com.brilator.entities.dao.TrackPointDao
import com.brilator.entities.daoutil.DBController
import com.brilator.entities.daoutil.awaitTrackDS
import com.brilator.module.common.BaseFragment
import com.brilator.module.di.permission.PermissionXUtils
import com.brilator.tracks.Track
import com.brilator.utils.ToastUtil
import com.brilator.views.diapopu.CustomProgressDialog
import com.brilator.views.sanhu.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class TrackRePlayFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so requireBinding throws if it is read
     * outside that window, such as from a callback that runs after the view is gone.
     */
    private var binding: TrackReplayBinding? = null

    private val requireBinding: TrackReplayBinding
        get() = requireNotNull(binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TrackReplayBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Assigned in initView, so setupListeners must run after it, as onViewCreated does, or the
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var playBackAdapter: TrackAdapter
    /**
     * Holds the last query result that onHiddenChanged searches; only loadTrackFromDatabase
     * refills it.
     */
    private val tracks: MutableList<Track> = mutableListOf()
    /**
     * The pattern gives eight digits (year, month and day) with no separators; it is built lazily
     * once and then reused.
     */
    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    }

    // Posts a playback event when no loaded track was recorded today.
    @SuppressLint("SimpleDateFormat")
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // The check is a substring match on the track name, so a track counts as today's only
            // if its name holds the date in exactly this compact form.
            val currentDate = dateFormat.format(Date())
            if (tracks.none { it.name.contains(currentDate) }) {
                EventBus.getDefault().post(EventPlayBack(null))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupListeners()
        checkPermissionAndLoad()
    }

    private fun initView() {
        requireBinding.includedTitle.apply {
            titleText.text = getString(R.string.track_replay)
            backView.setOnClickListener { parentFragmentManager.popBackStack() }
        }

        playBackAdapter = TrackAdapter(tracks)
        requireBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = playBackAdapter
            itemAnimator = DefaultItemAnimator()
        }
    }

    private fun setupListeners() {
        playBackAdapter.setItemClickListener { track ->
            checkTrackData(track)
        }

        // Clearing the text fires afterTextChanged, which hides this button and runs the filter
        // again with an empty keyword.
        requireBinding.imageView.setOnClickListener {
            requireBinding.editText.setText("")
        }

        requireBinding.imageRefresh.setOnClickListener {
            // deleteChecked reports whether any row was checked. If one was, the filter is reset
            // and the list is reloaded through the permission check; if none was, a toast asks the
            // user to check items first.
            playBackAdapter.deleteChecked { hasChecked ->
                if (hasChecked) {
                    playBackAdapter.resetFilter()
                    checkPermissionAndLoad()
                } else {
                    ToastUtil.getDefault().showToast("请先勾选要删除的项")
                }
            }
        }

        requireBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(editable: Editable?) {
                val keyword = editable.toString()
                // The clear button is visible only while the keyword is not empty.
                requireBinding.imageView.visibility = if (keyword.isEmpty()) View.GONE else View.VISIBLE
                playBackAdapter.filter(keyword) { hasMatch ->
                    requireBinding.layoutEmpty.visibility = if (hasMatch) View.VISIBLE else View.GONE
                }
            }
        })

        // The search text is cleared before reloading so the new list is not filtered by an old
        // keyword; this path goes straight to the database without the permission check.
        requireBinding.swipeRefresh.setOnRefreshListener {
            requireBinding.editText.setText("")
            loadTrackFromDatabase()
            requireBinding.swipeRefresh.isRefreshing = false
        }
    }

    private fun checkPermissionAndLoad() {
        // Without permission, the empty layout and a toast asking for storage permission are
        // shown, and no query runs.
        if (PermissionXUtils.hasStoragePermission(requireContext())) {
            requireBinding.layoutEmpty.visibility = View.GONE
            loadTrackFromDatabase()
        } else {
            requireBinding.layoutEmpty.visibility = View.VISIBLE
            ToastUtil.getDefault().showToast("请授予存储权限以读取轨迹")
        }
    }

    private fun loadTrackFromDatabase() {
        // The dialog is shown on the main thread before launching; the coroutine uses the view
        // lifecycle scope, so it is cancelled when the view is destroyed.
        CustomProgressDialog.showProgress(requireContext())
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val session = DBController.getInstance().awaitTrackDS()
                if (session != null) {
                    val dao = session.trackDao
                    // detachAll clears this DAO's greenDAO identity scope, so the query builds
                    // fresh entities instead of returning cached instances, for example after rows
                    // were deleted.
                    dao.detachAll()
                    // Only rows with Is_delete equal to 0 are returned, oldest Time_created first;
                    // orEmpty turns a null list into an empty one.
                    val data = dao.queryBuilder()
                        .where(TrackDao.Properties.Is_delete.eq(0))
                        .orderAsc(TrackDao.Properties.Time_created)
                        .list()
                        .orEmpty()
                    // Adapter, list and view updates must run on the main thread.
                    withContext(Dispatchers.Main) {
                        playBackAdapter.setFilteredTracks(data.toMutableList())
                        tracks.clear()
                        tracks.addAll(data)
                        requireBinding.layoutEmpty.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
                        CustomProgressDialog.dismissProgress()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        CustomProgressDialog.dismissProgress()
                    }
                }
            } catch (_: Exception) {
                withContext(Dispatchers.Main) {
                    CustomProgressDialog.dismissProgress()
                }
            }
        }
    }

    /**
     * Runs the same show-dialog, IO-query, main-thread-dismiss sequence as loadTrackFromDatabase,
     * but counts the track's points instead of listing tracks.
     */
    private fun checkTrackData(track: Track) {
        CustomProgressDialog.showProgress(requireContext())
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val session = DBController.getInstance().awaitTrackDS()
                if (session != null) {
                    // The points the take-off recorded: TrackUploader stores the track mode as
                    // flyType, 1 while the take-off is registered (TrackSourceRegistry.mode).
                    val points = session.trackPointDao.queryBuilder()
                        .where(TrackPointDao.Properties.Parent_id.eq(track.id),
                               TrackPointDao.Properties.FlyType.eq(1))
                        .list()

                    withContext(Dispatchers.Main) {
                        // One matching point is enough to start playback; with none, a toast
                        // reports that the track has no data.
                        if (points.isNotEmpty()) {
                            EventBus.getDefault().post(EventPlay(track))
                        } else {
                            ToastUtil.getDefault().showToast("当前轨迹没有数据")
                        }
                        CustomProgressDialog.dismissProgress()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        CustomProgressDialog.dismissProgress()
                    }
                }
            } catch (_: Exception) {
                withContext(Dispatchers.Main) {
                    CustomProgressDialog.dismissProgress()
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle to start.
         */
        fun createFragment(): TrackRePlayFragment = TrackRePlayFragment()
    }
}
