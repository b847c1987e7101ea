/*
 * Browses local document folders for the list type passed in the intent, and lets the user add
 * photos, videos, folders or text files, search, move checked items and delete them. Root lists
 * come from the view model's async load; deeper folders are listed from the path the adapter holds
 * as its current directory. refreshList, navigateToParentFolder and onBackPressed all read that
 * directory path. Manage mode depends on binding.editMode, the visibility of the title bar's right
 * group and the adapter's check mode together. captureFile is set before a camera launch, read by
 * the shared launcher callback, and kept across recreation through the saved instance state.
 */
package com.example.documentmanagerlib.fragment.localfilefragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.FileUtils
import com.example.commonmodul.base.BaseActivity
import com.example.commonmodul.utile.FileDeleter
import com.example.commonmodul.utile.XXPermissionUtil
import com.example.commonmodul.utile.createEmptyView
import com.example.commonmodul.utile.isDarkMode
import com.example.commonmodul.utile.setDebouncedClickListener
import com.example.commonmodul.utile.setInvisible
import com.example.commonmodul.utile.setVisible
import com.example.documentmanagerlib.R
import com.example.documentmanagerlib.commen.bean.FlightListBean
import com.example.documentmanagerlib.dialog.PhotoSelectDialogBuilder
import com.example.documentmanagerlib.dialog.search.SearchFileDialog
import com.example.documentmanagerlib.fragment.downloadfile.DocumentDownLoadActivity
import com.example.documentmanagerlib.fragment.downloadfile.list.DocumentLIstManagerViewModel
import com.example.documentmanagerlib.fragment.downloadfile.list.FileListAdapter
import com.hjq.toast.Toaster
import com.wx.android.common.util.LogUtils
import com.wx.android.common.util.StringUtils
import document.config.DirectoryType
import config.FolderEvents
import document.config.StoragePaths
import config.createFileName
import config.createVideoFileName
import config.documentManagerFileProviderKey
import app.constants.Constants
import app.documents.ui.DocumentListBinding
import java.io.File
import java.io.IOException

class DocumentLocalListActivity : BaseActivity() {
    private lateinit var binding: DocumentListBinding
    private var adapter: FileListAdapter? = null
    private val viewModel: DocumentLIstManagerViewModel by viewModels()
    private val secondaryViewModel: DocumentLIstManagerViewModel by viewModels()
    private var listType = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra yields -1 from getIntExtra, so the fallback of 1 applies only when there
        // is no intent at all.
        listType = intent?.getIntExtra(Constants.getDataKey(), -1) ?: 1
        // Activity result launchers must be registered before the activity is started, so
        // registration happens at the very start of onCreate.
        initRegisterForActivityResult()
        super.onCreate(savedInstanceState)
        // Restores the pending capture path, so that the launcher callback can still add or delete
        // the file after the activity is recreated.
        savedInstanceState?.getString("captureFile")?.let { captureFile = File(it) }
        viewModel.getLocalListData(this, listType) {
            resetManageMode()
            showList(it)
        }
    }

    /**
     * 重置管理模式
     */
    private fun resetManageMode() {
        // Clears the check-all box and the bottom action bar, turns off check mode and selection,
        // then leaves edit mode.
        binding.checkAll.text = "全选"
        binding.checkAll.isChecked = false
        binding.setShowEmpty(false)
        // This must follow the uncheck: if the box was checked, unchecking fires its listener,
        // which turns check mode back on, and this line turns it off again.
        adapter?.setCheckMode(false)
        adapter?.selectAll(false)
        setManageMode(false)
    }

    override fun getLayoutView(): ViewBinding {
        binding = DocumentListBinding.inflate(layoutInflater)
        return binding
    }

    override fun initData() {
        binding.layoutTitlebar.apply {
            // Picks day or night drawables. The add-file icon is shown only for the company type
            // and is null otherwise.
            setTitleColor(if (!isDarkMode()) R.drawable.clouddownload else R.drawable.clouddownload_night)
            setBackgroundColor(
                if (!isDarkMode()) if (listType == DirectoryType.companyType()) R.drawable.icon_addfile else null
                else if (listType == DirectoryType.companyType()) R.drawable.icon_addfile_night else null
            )
            setIconColor(if (!isDarkMode()) R.drawable.search else R.drawable.search_night)
            tvTitle.text = if (listType == DirectoryType.companyType()) "公司资料" else "公共资料"
        }
        binding.setShowEmpty(false)
        // Every list, move and delete action below goes through this adapter, which also tracks
        // the current directory.
        adapter = FileListAdapter(this, secondaryViewModel, listType)
        adapter?.setEmptyView(createEmptyView(layoutInflater, null))
        binding.rvDocuments.adapter = adapter
    }

    private fun showAddMenu() {
        // The target folder is captured when the menu opens, so any photo, video, folder or text
        // file goes into the directory shown at that moment.
        val path = adapter?.getCurrentDirPath() ?: ""
        PhotoSelectDialogBuilder(this)
            .build()
            .setPhotoClickListener {
                // Photo and video capture need the FileProvider authority, which is read from a
                // string resource.
                takePhoto(path, StringUtils.getString(documentManagerFileProviderKey))
            }
            .setVideoClickListener {
                requestVideoCapture(path, StringUtils.getString(documentManagerFileProviderKey))
            }
            .setAudioClickListener { // 创建
                XXPermissionUtil.requestPermission(this, true) { grant ->
                    if (grant)
                        // Creates a folder under the captured path once permission is granted.
                        viewModel.showCreateFolderDialog(this, adapter!!, path)
                }
            }
            .setTextClickListener { // 创建文本
                XXPermissionUtil.requestPermission(this, true) { grant ->
                    if (grant)
                       // After the text item is added, the callback reloads the current folder.
                       viewModel.
                        showAddTextFragment(
                            this,
                            adapter!!,
                            path,
                        ) {
                            refreshList()
                        }
                }
            }
            .show()
    }

    private fun navigateToParentFolder() {
        val currentDirPath = adapter?.getCurrentDirPath() ?: ""
        // When browsing normally or in edit mode, moves one level up, or leaves manage mode at a
        // root. In check mode it only exits that mode.
        if (binding.layoutTitlebar.llRight.isVisible || binding.editMode) {
            if (isRootPath(currentDirPath)) resetManageMode()
            else {
                adapter?.run {
                    // A path with no parent falls back to the literal "--".
                    setCurrentDirPath(File(currentDirPath).parentFile?.path ?: "--")
                }
                refreshList()
            }
        } else resetManageMode()
    }

    /**
     * True when any of the three roots starts with the given path, so any prefix of a root counts
     * as root. An empty path, for example, is a prefix of every string and is always treated as
     * root.
     */
    private fun isRootPath(path: String): Boolean =
        StoragePaths.firstRootPath().startsWith(path) || StoragePaths.secondRootPath().startsWith(path) || StoragePaths.thirdRootPath()
            .startsWith(path)

    private fun refreshList() {
        val path = adapter?.getCurrentDirPath() ?: ""
        val data = mutableListOf<FlightListBean.ListDTO>()
        // At a root, the title shows the type name and the view model reloads asynchronously.
        // Otherwise the title shows the folder name, and the folder's entries are listed into data
        // and shown.
        if (isRootPath(path)) {
            binding.layoutTitlebar.tvTitle.text =
                if (listType == DirectoryType.companyType()) "公司资料" else "公共资料"
            viewModel.getLocalListData(this, listType) { showList(it) }
        } else {
            binding.layoutTitlebar.tvTitle.text = File(path).name
            viewModel.listLocalFiles(path, data)
            showList(data)
        }
    }

    override fun initListener() {
        binding.layoutTitlebar.apply {
            // 跳转到下载页
            ivRight.setDebouncedClickListener {
                // Opens the download page for the same list type, with no transition animation.
                startActivity(Intent(this@DocumentLocalListActivity, DocumentDownLoadActivity::class.java).apply {
                    putExtra(Constants.getDataKey(), listType)
                })
                overridePendingTransition(0, 0)
            }
            ivLeft.setDebouncedClickListener { //添加
                showAddMenu()
            }
            ivMore.setDebouncedClickListener {
                // Takes a snapshot of the local items. The dialog receives their paths, and the
                // chosen path is mapped back to its item with first.
                val src=viewModel.loadLocalItems(listType)
                SearchFileDialog(this@DocumentLocalListActivity, listType, src.map { it.localPath }.toMutableList()) {
                    src.first { item -> item.localPath == it }.run {
                        // Company files open as plain files; every other type opens through the
                        // encrypted path.
                        if (listType == DirectoryType.companyType()) viewModel.openPlainFile(this, this@DocumentLocalListActivity)
                        else viewModel.openEncryptedFile(this, this@DocumentLocalListActivity)
                    }
                }.show()

            }
            llLeft.setDebouncedClickListener {
                onBackPressed()
            }
        }
        binding.apply {
            tvPath.setDebouncedClickListener {
                // Enters check mode. It hides the right group, shows the bottom action bar and
                // clears any earlier selection.
                layoutTitlebar.llRight.setVisible(false)
                setShowEmpty(true)
                adapter?.selectAll(false)
                adapter?.setCheckMode(true)
            }
            tvHint.setDebouncedClickListener {
                resetManageMode()
            }
            tvCount.setDebouncedClickListener {
                // Copies the checked items before resetManageMode clears the selection, then
                // enters edit mode, where the next tap on llEmptyView moves them.
                selectedItems = adapter?.getCheckedItems()?.toMutableList() ?: mutableListOf()
                resetManageMode()
                setManageMode(true)
            }
            llEmptyView.setDebouncedClickListener {
                val newList = mutableListOf<FlightListBean.ListDTO>()
                selectedItems.forEach {
                    // The target is the current directory plus the file's name, with "//"
                    // collapsed to "/" for when the directory already ends in a slash.
                    val target =
                        "${adapter?.getCurrentDirPath()}/${(File(it.localPath).name)}".replace(
                            "//",
                            "/"
                        )
                    // Only items that FileUtils.move moves get the new path and are added
                    // to the list.
                    if (!File(target).exists() && FileUtils.move(it.localPath, target)) {
                        // An item that is not moved keeps its old path and is left out of the
                        // list.
                        it.localPath = target
                        newList.add(it)
                    }
                }
                adapter?.addData(newList)
                resetManageMode()
                // Leaves edit mode after the moved items are added.
                setManageMode(false)
            }
            checkAll.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Both branches keep check mode on and only flip the selection and the label.
                    checkAll.text = "取消全选"
                    adapter?.setCheckMode(true)
                    adapter?.selectAll(true)
                } else {
                    checkAll.text = "全选"
                    adapter?.setCheckMode(true)
                    adapter?.selectAll(false)
                }
            }
            // Deletes the checked files. Only items that FileDeleter reports as deleted are
            // removed from the adapter, then every mode is reset.
            tvEmpty.setDebouncedClickListener {
                checkAll.text = "全选"
                setShowEmpty(false)
                adapter?.getCheckedItems()?.let {
                    if (it.isNotEmpty()) {
                        it.forEach { data ->
                            if (FileDeleter.delete(File(data.localPath)))
                                data.run {
                                    adapter?.removeItem(this)
                                }
                        }
                    }
                }
                adapter?.setCheckMode(false)
                adapter?.selectAll(false)
                resetManageMode()
            }
        }
        // dialog返回监听
        FolderEvents.onAddTextSuccessFolderListener = { path ->
            addLocalFile(path)
        }
        adapter?.setPathChangeListener {
            // The title follows the folder the adapter navigates into.
            binding.layoutTitlebar.tvTitle.text = File(it).name
        }
        adapter?.setDataChangeListener {
            // Outside edit mode, the select-mode flag is true when the list is empty. Items of
            // type 2 are files and type 1 are folders, as in addLocalFile.
            if (!binding.editMode) binding.setSelectMode(it.isEmpty())
            // 没有文件类型条目或处于编辑模式时为 true
            binding.tvPath.setInvisible(it.filter { item -> item.type == 2 }.isEmpty() || binding.editMode)
        }
        // A single-item action: it replaces the pending selection with that item, then enters edit
        // mode for a move.
        adapter?.setItemSelectListener {
            adapter?.selectAll(false)
            selectedItems.clear()
            selectedItems.add(it)
            resetManageMode()
            binding.layoutTitlebar.llRight.setVisible(false)
            setManageMode(true)
        }
        binding.refreshLayout.setOnRefreshListener { refreshList() }
    }

    /**
     * 设置管理模式
     * @param state Boolean
     */
    private fun setManageMode(state: Boolean) {
        // executePendingBindings applies the new editMode to the layout at once, not on the next
        // frame.
        binding.editMode = state
        binding.layoutTitlebar.llRight.setInvisible(binding.editMode)
        binding.executePendingBindings()
    }

    /**
     * Holds the items waiting to be moved. It is filled by tvCount or the item select listener and
     * consumed by llEmptyView.
     */
    private var selectedItems = mutableListOf<FlightListBean.ListDTO>()

    override fun onResume() {
        super.onResume()
        // Reloads the current folder each time the page returns to the front, for example after
        // the download page.
        refreshList()
    }

    /**
     * The file the camera writes into. It is created before the launch and is either added to the
     * list or deleted in the callback.
     */
    private var captureFile: File? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the pending capture path so onCreate can restore it.
        captureFile?.let { outState.putString("captureFile", it.path) }
    }

    /**
     * 打开系统拍照
     */
    private lateinit var photoLauncher: ActivityResultLauncher<Intent>

    private fun requestVideoCapture(path: String, fileProvider: String) {
        try {
            val permission = XXPermissionUtil()
            // Video recording starts only after storage permission is granted.
            permission.requestStoragePermission(this) { isAgree ->
                if (isAgree) recordVideo(path, fileProvider)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun takePhoto(path: String, fileProvider: String) {
        requestPhotoCapture(path, fileProvider)
    }

    private fun requestPhotoCapture(mPoiId: String, fileProvider: String) {
        XXPermissionUtil().requestStoragePermission(this) { isAgree ->
            if (isAgree) capturePhoto(mPoiId, fileProvider)
        }
    }

    private fun addLocalFile(path: String) {
        // The new entry always gets the format "txt". Its type is 2 for a file and 1 for a
        // directory.
        adapter?.addData(FlightListBean.ListDTO().also {
            it.name = FileUtils.getFileName(path)
            it.localPath = File(path).path
            it.isLocalExist = true
            it.format = "txt"
            it.type = if (!FileUtils.isDir(path)) 2 else 1
        })
    }

    /**
     * 注册拍照请求
     */
    private fun initRegisterForActivityResult() {
        photoLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    // On success, the captured file is added with its real extension.
                    adapter?.addData(FlightListBean.ListDTO().also {
                        it.name = FileUtils.getFileName(captureFile)
                        it.localPath = captureFile?.path
                        it.isLocalExist = true
                        it.format = FileUtils.getFileExtension(captureFile)
                        it.type = if (!FileUtils.isDir(captureFile)) 2 else 1
                    })
                    // Cleared so that onDestroy does not delete a file that has been kept.
                    captureFile = null
                } else {
                    //删除空文件
                    FileUtils.delete(captureFile)
                    // On cancel or failure, the file made before the launch is removed.
                    captureFile = null
                }
            }
    }


    /**
     * 打开系统录像
     */
    private fun recordVideo(mPoiId: String, fileProvider: String) {
        try {
            // Creates the target directory, then builds the output path without a doubled slash.
            // For example, "a/" and "a" both give "a/<name>.mp4".
            FileUtils.createOrExistsDir(mPoiId)
            val mFilePath: String = mPoiId
            val mFileName: String = createVideoFileName()
            val fileOutputPath =
                if (mPoiId.endsWith("/")) "$mFilePath$mFileName.mp4" else "$mFilePath/$mFileName.mp4"
            val mOutputFile = File(fileOutputPath)

            captureFile = mOutputFile
            // The file is created first so FileProvider can give the camera a content URI to write
            // into.
            FileUtils.createOrExistsFile(mOutputFile)
            val outputUri: Uri =
                FileProvider.getUriForFile(this, fileProvider, mOutputFile)

            var intent: Intent = Intent()
            intent.action = MediaStore.ACTION_VIDEO_CAPTURE //调用系统相机录像
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // EXTRA_DURATION_LIMIT is in seconds, so recordings are capped at 15 seconds.
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            photoLauncher.launch(intent)
        } catch (e: Throwable) {
            // Any failure, such as an authority that does not match a declared provider, is only
            // printed, and nothing is launched.
            e.printStackTrace()
        }

    }

    /**
     * 拍照
     */
    private fun capturePhoto(mPoiId: String, fileProvider: String) {
        try {
            val mFilePath = mPoiId
            val mFileName: String = createFileName()
            // Builds a .png path in the same way as video.
            val finalPath =
                if (mPoiId.endsWith("/")) "$mFilePath$mFileName.png" else "$mFilePath/$mFileName.png"
            val mOutputFile = File(finalPath)
            captureFile = mOutputFile
            FileUtils.createOrExistsFile(mOutputFile)
            // A blank authority stops the launch with a toast.
            if (fileProvider.isBlank()) {
                Toaster.show("fileProvider 错误")
                return
            }
            val outputUri: Uri =
                FileProvider.getUriForFile(this, fileProvider, mOutputFile)
            val intent: Intent = Intent()
            intent.action = MediaStore.ACTION_IMAGE_CAPTURE
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            photoLauncher.launch(intent)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    override fun onBackPressed() {
        LogUtils.log("返回上级:${adapter?.getCurrentDirPath()}")
        // Finishes the page only at a root while the right group is visible. Otherwise it goes up
        // one folder or leaves manage mode.
        if (isRootPath(adapter?.getCurrentDirPath() ?: "") &&
            binding.layoutTitlebar.llRight.visibility == View.VISIBLE
        ) super.onBackPressed()
        else navigateToParentFolder()
    }

    override fun onDestroy() {
        // Detaches the shared listener and the adapter, so neither keeps this activity after it is
        // destroyed.
        FolderEvents.onAddTextSuccessFolderListener = null
        binding.refreshLayout.setOnRefreshListener(null)
        adapter?.clearListeners() // 清理所有监听器
        binding.rvDocuments.adapter = null // 清除RecyclerView的Adapter引用
        adapter = null

        // 清空数据引用
        selectedItems.clear()

        // 删除临时文件并清理引用
        if (isFinishing) captureFile?.run {
            // A capture still pending when the page finishes is deleted along with its
            // reference.
            FileUtils.delete(this)
            captureFile = null
        }

        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Turns off the exit animation, to match the zero-animation opening of the download page.
        overridePendingTransition(0, 0)
    }

    private fun showList(data: MutableList<FlightListBean.ListDTO>) {
        // Replaces the whole list, stops the refresh indicator, and sets the select-mode flag when
        // the list is empty.
        adapter?.setNewInstance(data)
        binding.refreshLayout.finishRefresh()
        binding.setSelectMode(data.isEmpty())
    }
}
