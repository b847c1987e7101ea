/*
 * Shows the photos and videos from the app's photo directory in a four-column grid, grouped by
 * modification date with the newest date first, and lets the user delete items or capture new
 * ones. loadMedia is the hub. It runs when the view is created, when the fragment is shown again,
 * after a storage permission grant, and after any launched activity returns. Files are scanned on
 * an IO coroutine into temporary collections, which are then copied into mediaGroups and dateList
 * on the main thread; the adapter reads those two collections directly. Capturing goes through a
 * choice dialog and a camera-and-microphone permission request, then either the camera activity or
 * the system video recorder, which writes into the same directory.
 */
package com.brilator.views.fragment.more.media

import android.annotation.SuppressLint
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding2.ShowMediaBinding
import app.storage.AppDirs
import com.brilator.beans.media.MediaBean
import com.brilator.module.common.BaseFragment
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.di.permission.PermissionCallback
import com.brilator.module.di.permission.PermissionXUtils
import com.brilator.utils.MediaFileNames
import com.brilator.utils.ToastUtil
import com.brilator.views.activity.more.media.LatLngCameraActivity
import adapters.MediaAdapter
import dialog.MediaSelectDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Comparator
import java.util.Date
import java.util.Locale
import java.util.TreeMap

class ShowMediaFragment : BaseFragment() {
    private var _binding: ShowMediaBinding? = null
    private lateinit var adapter: MediaAdapter
    /**
     * Shared by reference with the adapter, so it is changed in place and never reassigned. The
     * reversed comparator orders zero-padded yyyy-MM-dd keys newest first, because string order
     * matches date order.
     */
    private val mediaGroups = TreeMap<String, MutableList<MediaBean>>(Comparator<String> { a, b -> b.compareTo(a) })
    /**
     * Date keys in display order, kept parallel to mediaGroups' keys; a group index means a
     * position in this list.
     */
    private val dateList = ArrayList<String>()
    /**
     * Registered during construction, as the result API requires; every returning activity,
     * whatever its result code, triggers a rescan.
     */
    private val activityLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        handleActivityResult(result)
    }

    private fun handleActivityResult(result: ActivityResult) {
        loadMedia()
    }

    private fun launchCameraActivity() {
        val intent = Intent(requireActivity(), LatLngCameraActivity::class.java)
        activityLauncher.launch(intent)
    }
    /**
     * The output file gets a generated name plus .mp4 inside the photo directory, so the next scan
     * finds it. The recorder is limited to 15 seconds and receives a FileProvider URI because the
     * camera app runs in another process. The authority must match a provider declared for
     * packageName.fileprovider, otherwise getUriForFile throws and the catch shows a toast.
     */
    private fun launchVideoCapture() {
        val videoTitle = MediaFileNames.generateVideoName()
        val videoFile = File(AppDirs.getPhotoDir(), "$videoTitle.mp4")
        try {
            // A leftover file with the same name is removed first so the recorder starts from an
            // empty target.
            if (videoFile.exists()) videoFile.delete()
            val videoUri = FileProvider.getUriForFile(
                requireContext(), "${requireContext().packageName}.fileprovider", videoFile
            )
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
                putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
            }
            activityLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.getDefault().showToast("启动录像失败")
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ShowMediaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupRecyclerView()
        loadMedia()
    }

    /**
     * Hide and show transactions do not rerun onViewCreated, so the list is refreshed here
     * whenever the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) loadMedia()
    }

    private fun initView() {
        binding.toolbar.titleText.text = getString(com.brilator.views.sanhu.R.string.media)
        binding.toolbar.backView.setOnClickListener { onBackClicked() }
        binding.title.setOnClickListener { onAddButtonClicked() }
        binding.image.setOnClickListener { onCaptureButtonClicked() }
        binding.title.setOnClickListener { onPermissionButtonClicked() }
    }

    private fun setupRecyclerView() {
        // The adapter gets the live collections rather than copies, which is why the scan and
        // delete code edit them in place and then notify.
        adapter = MediaAdapter(requireContext(), mediaGroups, dateList).apply {
            setOnDeleteClickListener { onMediaClicked(it) }
        }

        val gridLayoutManager = GridLayoutManager(context, 4).apply {
            setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                // Date headers take the whole row, media items one cell
                override fun getSpanSize(position: Int): Int = when {
                    adapter.isHeader(position) -> 4
                    else -> 1
                }
            })
        }

        binding.list.layoutManager = gridLayoutManager
        binding.list.adapter = adapter
    }

    private fun onMediaClicked(path: String) {
        confirmDelete(path)
    }

    private fun onBackClicked() {
        parentFragmentManager.popBackStack()
    }

    private fun onAddButtonClicked() {
        requestStoragePermission()
    }

    private fun onCaptureButtonClicked() {
        showCaptureDialog()
    }

    private fun onPermissionButtonClicked() {
        requestStoragePermission()
    }

    /**
     * Only a full grant reloads. On a partial or denied result nothing changes, and the title view
     * stays visible as the prompt.
     */
    private fun requestStoragePermission() {
        PermissionXUtils.requestStoragePermissions(
            this,
            "存储权限使用说明：用于多媒体文件查看等场景",
            object : com.brilator.module.di.permission.PermissionCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: List<String>?,
                    deniedList: List<String>?
                ) {
                    if (allGranted) {
                        loadMedia()
                    }
                }
            })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadMedia() {
        // Without storage permission the groups are emptied and the title view is shown; otherwise
        // it is hidden and the scan starts.
        if (!PermissionXUtils.hasStoragePermission(requireContext())) {
            binding.title.visibility = View.VISIBLE
            mediaGroups.clear()
            dateList.clear()
            adapter.notifyDataSetChanged()
            return
        }
        binding.title.visibility = View.GONE
        scanFilesAsync()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun scanFilesAsync() {
        // Tied to the view lifecycle, so the scan is cancelled when the view is destroyed.
        // listFiles returns null for a missing or unreadable directory, which is treated as no
        // files.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val files = File(AppDirs.getPhotoDir()).listFiles() ?: emptyArray()
            // Results are built in local collections so the adapter never sees half-filled data
            // while the IO work runs.
            val tempGroups = TreeMap<String, MutableList<MediaBean>>(Comparator<String> { a, b -> b.compareTo(a) })
            val tempDateList = mutableListOf<String>()
            // A new formatter is created per scan because SimpleDateFormat is not thread-safe;
            // only this coroutine uses it.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            // Hidden files are skipped
            files.filter { it.isFile && !it.name.startsWith(".") }.forEach { file ->
                val ext = file.extension.lowercase()
                val lastMod = file.lastModified()
                val date = sdf.format(Date(lastMod))
                val path = file.absolutePath
                // Only mp4 files get a duration; any other extension, such as jpg, gets an empty
                // string.
                val duration = when (ext) {
                    "mp4" -> extractVideoDuration(file)
                    else -> ""
                }
                val item = MediaBean(path, ext, date, duration)
                // The first file with a given date creates its group and records that date once in
                // the list.
                if (!tempGroups.containsKey(date)) {
                    tempGroups[date] = mutableListOf()
                    tempDateList.add(date)
                }
                tempGroups[date]?.add(item)
            }
            // Sorted descending to match the TreeMap's order, so dateList index i names the i-th
            // group.
            tempDateList.sortDescending()

            // The swap happens on the main thread because the RecyclerView reads these collections
            // during layout.
            withContext(Dispatchers.Main) {
                mediaGroups.clear()
                mediaGroups.putAll(tempGroups)
                dateList.clear()
                dateList.addAll(tempDateList)
                // container is the empty-state view, shown only when the scan found no files.
                binding.container.visibility = if (mediaGroups.isEmpty()) View.VISIBLE else View.GONE
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Reads the duration metadata in milliseconds. Missing metadata becomes 0 and so 00:00, and
     * any failure opening the file also returns 00:00.
     */
    private fun extractVideoDuration(file: File): String {
        return try {
            MediaMetadataRetriever().use { retriever ->
                retriever.setDataSource(file.absolutePath)
                val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
                formatDuration(durationMs)
            }
        } catch (e: Exception) {
            "00:00"
        }
    }

    /**
     * Integer division drops partial seconds. For example, 75500 ms gives 75 s, printed as 01:15;
     * 3725000 ms gives 3725 s, which takes the hour branch and prints 01:02:05.
     */
    private fun formatDuration(mss: Long): String {
        val sec = mss / 1000
        return if (sec < 3600) {
            String.format("%02d:%02d", sec / 60, sec % 60)
        } else {
            String.format("%02d:%02d:%02d", sec / 3600, (sec % 3600) / 60, sec % 60)
        }
    }

    private fun showCaptureDialog() {
        MediaSelectDialog(requireContext()).build().setPhotoClickListener {
            requestCameraPermission()
        }.setVideoClickListener {
            requestVideoPermission()
        }.show()
    }

    private fun requestCameraPermission() {
        PermissionXUtils.requestCameraAndMicPermissions(this, CameraPermissionCallback(this))
    }

    private fun requestVideoPermission() {
        PermissionXUtils.requestCameraAndMicPermissions(this, VideoPermissionCallback(this))
    }

    /**
     * Keeps the fragment so that after a full grant it can start the camera activity; any partial
     * or denied result shows a toast instead.
     */
    private class CameraPermissionCallback(private val fragment: ShowMediaFragment) : com.brilator.module.di.permission.PermissionCallback {
        override fun onResult(allGranted: Boolean, grantedList: List<String>?, deniedList: List<String>?) {
            if (allGranted) fragment.launchCameraActivity()
            else ToastUtil.getDefault().showToast("未获得相机或存储权限，无法拍照")
        }
    }

    /**
     * Same pattern as the camera callback, but a full grant starts the system video recorder.
     */
    private class VideoPermissionCallback(private val fragment: ShowMediaFragment) : com.brilator.module.di.permission.PermissionCallback {
        override fun onResult(allGranted: Boolean, grantedList: List<String>?, deniedList: List<String>?) {
            if (allGranted) fragment.launchVideoCapture()
            else ToastUtil.getDefault().showToast("未获得相机或存储权限，无法录像")
        }
    }

    /**
     * Deletion happens only through the callback passed to the dialog, which captures the path of
     * the tapped item.
     */
    private fun confirmDelete(path: String) {
        CommonUiHelper.showResultDialogOnMainThread(
            requireContext(),
            "删除",
            "确定删除吗？",
            null,
            false,
            "取消",
            "删除",
            0L,
            { deleteFileAndRefresh(path) },
            null)
    }

    /**
     * The in-memory lists change only if the file existed and was actually deleted, so a failed
     * delete leaves the grid as it was.
     */
    private fun deleteFileAndRefresh(path: String) {
        val f = File(path)
        if (f.exists() && f.delete()) {
            removeMediaItem(path)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun removeMediaItem(path: String) {
        // Searches every group for the path. If it appeared in several groups, the last group
        // searched wins, and indexOfLast picks the last match within that group.
        var groupIndex = -1
        var childIndex = -1
        dateList.forEachIndexed { gIdx, date ->
            val pos = mediaGroups[date]?.indexOfLast { it.path == path } ?: -1
            if (pos != -1) {
                groupIndex = gIdx
                childIndex = pos
            }
        }
        if (groupIndex != -1) {
            adapter.notifyChildRemoved(groupIndex, childIndex)
            mediaGroups[dateList[groupIndex]]?.removeAt(childIndex)
            // An emptied group loses its date from both mediaGroups and dateList together, which
            // keeps the two parallel for the adapter.
            if (mediaGroups[dateList[groupIndex]].isNullOrEmpty()) {
                mediaGroups.remove(dateList[groupIndex])
                dateList.removeAt(groupIndex)
                adapter.notifyDataSetChanged()
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Clearing the binding releases the view hierarchy; nothing may read binding after this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
