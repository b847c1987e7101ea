/*
 * Backs a file list screen that mixes local and network entries, and batch-downloads or opens
 * them. init stores the activity, binding and view model, and switchDirectory then builds the
 * adapter, so both must run before refreshListData or bindListeners. refreshListData fetches the
 * local list first and then the network list for the current type, and gives both to the adapter
 * together. A batch download runs one file at a time: each success callback starts the next one.
 * downloadedCount, totalCount, cancelled and batchId are shared by the click handler, the progress
 * dialog's dismiss listener and every callback.
 */
package app.filelist

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.documents.ui.DocumentDownloadListBinding
import com.blankj.utilcode.util.LogUtils
import com.example.commonmodul.utile.Callback2
import com.example.commonmodul.utile.XXPermissionUtil
import com.example.commonmodul.utile.createEmptyStateView
import com.example.commonmodul.utile.setDebouncedClickListener
import com.example.commonmodul.utile.setVisible
import com.example.commonmodul.view.ProgressDialog_DownLoad
import com.example.documentmanagerlib.commen.bean.FlightListBean
import com.example.documentmanagerlib.dialog.search.SearchCloudFileDialog
import com.example.documentmanagerlib.fragment.downloadfile.list.DocumentLIstManagerViewModel
import com.example.documentmanagerlib.fragment.downloadfile.list.FileListAdapter
import com.hjq.toast.Toaster
import com.wx.android.common.util.FileUtils
import document.config.DirectoryType
import document.config.StoragePaths

/**
 * Every lateinit field is set in init except adapter, which only switchDirectory assigns. Using
 * one of these fields before it is set throws UninitializedPropertyAccessException.
 */
class FileListFragment : ViewModel() {
    private lateinit var fragmentActivity: FragmentActivity
    private lateinit var binding: DocumentDownloadListBinding
    private lateinit var viewModel: DocumentLIstManagerViewModel
    private lateinit var adapter: FileListAdapter
    /**
     * A new dialog is created for each batch and passed to every cloud or public download call. It
     * is dismissed and set to null when the batch finishes, or when no public download URL could
     * be fetched.
     */
    private var progressDialog: ProgressDialog_DownLoad? = null
    /**
     * Counts success callbacks in the current batch. It is reset to 0 only when a new batch
     * starts.
     */
    private var downloadedCount = 0
    /**
     * The number of files queued in the batch. For example, with 5 checked files of which 2
     * already exist locally, this is 3. It is lowered again when some public URLs are missing.
     */
    private var totalCount = 0

    /**
     * Compared with cloudType() and publicType(). Any other value makes refresh, search, opening
     * and batch download do nothing.
     */
    private var type = DirectoryType.cloudType()
    /**
     * The initial directory is the cloud one only when type equals 1; otherwise it is the public
     * one.
     */
    private var currentDir =
        if (type == 1) StoragePaths.cloudDir()
        else StoragePaths.publicDir()

    /**
     * Sent to both network list requests. Only init sets it.
     */
    private var parentId = ""
    /**
     * Replaced by the network list on each refresh. Search reads the localPath values of its
     * type-2 entries.
     */
    private var dataList: MutableList<FlightListBean.ListDTO> = mutableListOf()
    /**
     * Set to true when the progress dialog is dismissed before every file has finished. It is
     * checked before each item starts and in each callback.
     */
    private var cancelled = false
    /**
     * Incremented for each new batch. Callbacks compare the value they captured with the current
     * one, so a late result from an older batch cannot raise the new batch's counter.
     */
    private var batchId = 0

    // ==================== 批量下载（云端目录） ====================
    private fun downloadBatchItem(index: Int, items: List<FlightListBean.ListDTO>) {
        // This check ends the chain: once cancelled, the next item is never requested.
        if (cancelled) {
            LogUtils.d("批量下载已取消，停止下载")
            return
        }

        val batch = batchId
        // The loading and error hooks are null, so the chain only moves on from this success
        // callback.
        viewModel.downloadCloudFile(adapter, items[index], onLoading = null, onError = null, object :
            Callback2<FlightListBean.ListDTO> {
            override fun accept(data: FlightListBean.ListDTO) {
                if (cancelled || batch != batchId) {
                    LogUtils.d("批量下载已取消，忽略回调")
                    return
                }
                adapter.notifyDataSetChanged()

                // For example, with totalCount 3, the third callback brings the count to 3 and the
                // branch below finishes the batch.
                downloadedCount++
                LogUtils.d("批量下载进度: $downloadedCount/$totalCount")

                if (downloadedCount >= totalCount) {
                    LogUtils.d("批量下载全部完成，退出编辑模式并刷新列表数据")
                    // The dialog is dismissed here while downloadedCount equals totalCount. Its
                    // dismiss listener therefore does not mark the batch as cancelled.
                    progressDialog?.dismiss()
                    progressDialog = null
                    // Resetting the flag lets the next batch start without also bumping batchId.
                    cancelled = false

                    binding.setLoading(false)
                    adapter.setCheckMode(false)
                    adapter.selectAll(false)
                    binding.checkBox.text = "全选"
                    binding.checkBox.isChecked = false
                    refreshListData()

                    Toaster.show("批量下载完成")
                    return
                }

                // Starts the next item only after this one has finished, so downloads run one
                // after another. The bounds check stops the chain at the end of the list.
                if (index + 1 < items.size) {
                    downloadBatchItem(index + 1, items)
                }
            }
        }, progressDialog)
    }

    // ==================== 批量下载（公有目录） ====================
    private fun downloadBatchItemFallback(index: Int, items: List<FlightListBean.ListDTO>) {
        if (cancelled) {
            LogUtils.d("批量下载已取消，停止下载")
            return
        }

        val batch = batchId
        viewModel.downloadPublicFile(adapter, items[index], onLoading = null, onError = null, object :
            Callback2<FlightListBean.ListDTO> {
            override fun accept(data: FlightListBean.ListDTO) {
                // Uses the batch captured when this item started, just like the cloud chain.
                if (cancelled || batch != batchId) {
                    LogUtils.d("批量下载已取消，忽略回调")
                    return
                }
                adapter.notifyDataSetChanged()

                downloadedCount++
                LogUtils.d("批量下载进度: $downloadedCount/$totalCount")

                if (downloadedCount >= totalCount) {
                    LogUtils.d("批量下载全部完成，退出编辑模式并刷新列表数据")
                    progressDialog?.dismiss()
                    progressDialog = null
                    cancelled = false

                    binding.setLoading(false)
                    adapter.setCheckMode(false)
                    adapter.selectAll(false)
                    binding.checkBox.text = "全选"
                    binding.checkBox.isChecked = false
                    refreshListData()

                    Toaster.show("批量下载完成")
                    return
                }

                // Advances to the next item only from inside this callback.
                if (index + 1 < items.size) {
                    downloadBatchItemFallback(index + 1, items)
                }
            }
        }, progressDialog)
    }

    // ==================== 按本地路径搜索列表，下载后打开 ====================
    private fun searchLocalList(searchStr: String) {
        // Matches localPath exactly, among type-2 entries only. If several entries match, the
        // first one is used.
        var list = dataList.filter { it.localPath == searchStr && it.type == 2 }
        if (list.isEmpty()) {
            Toaster.show("未搜索到相关文件")
            return
        }
        var dto = list.first()

        // Cloud files are opened with openPlainFile and public files with openEncryptedFile, both
        // after download and after a list refresh.
        if (type == DirectoryType.cloudType()) {
            viewModel.downloadCloudFile(
                adapter, dto, null, null,
                object : Callback2<FlightListBean.ListDTO> {
                    override fun accept(data: FlightListBean.ListDTO) {
                        // setLoading(false) is called before the refresh, which also turns off
                        // check mode.
                        binding.setLoading(false)
                        refreshListData()
                        viewModel.openPlainFile(data, fragmentActivity)
                    }
                })
        } else if (type == DirectoryType.publicType()) {
            viewModel.downloadPublicFile(adapter, dto, null, null, object :
                Callback2<FlightListBean.ListDTO> {
                override fun accept(data: FlightListBean.ListDTO) {
                    binding.setLoading(false)
                    refreshListData()
                    viewModel.openEncryptedFile(data, fragmentActivity)
                }
            })
        }
    }

    // ==================== 切换目录 ====================
    fun switchDirectory(type: Int, currentDirPathed: String) {
        // The type passed in overrides the field. A non-blank path replaces the default directory
        // for that type.
        this.type = type
        currentDir = if (type == DirectoryType.cloudType()) StoragePaths.cloudDir()
        else StoragePaths.publicDir()
        if (currentDirPathed.isNotBlank()) {
            currentDir = currentDirPathed
        }
        // A new adapter is built on every switch, so the data change listener that bindListeners
        // set on the old adapter is not carried over.
        adapter = FileListAdapter(fragmentActivity, viewModel, type)
        adapter.setCurrentDirPath(currentDir)
        val inflater = fragmentActivity.layoutInflater
        adapter.setEmptyView(createEmptyStateView(inflater, null))
        binding.rvDatabankFol.adapter = adapter
        // Clears the rows so the previous directory's entries are not shown while the new lists
        // load.
        adapter.setCloudAndLocalData(arrayListOf(), arrayListOf())
        refreshListData()
    }

    // ==================== 刷新列表数据 ====================
    fun refreshListData() {
        val startTime = System.currentTimeMillis()
        LogUtils.d("initListViewData 开始刷新列表数据")
        // Every refresh leaves check mode, clears the selection and resets the select-all label.
        binding.setLoading(false)
        adapter.setCheckMode(false)
        adapter.selectAll(false)

        binding.checkBox.text = "全选"
        binding.checkBox.isChecked = false

        // 统一处理本地和云端数据
        viewModel.getLocalListData(fragmentActivity, type) { localList ->
            LogUtils.d("获取本地列表完成，数量: ${localList.size}, 耗时: ${System.currentTimeMillis() - startTime}ms")

            if (type == DirectoryType.cloudType()) {
                viewModel.getFlightCloudListData(fragmentActivity, parentId) { netList ->
                    LogUtils.d(
                        "获取云端列表完成，数量: ${netList.size}, 总耗时: ${
                            System.currentTimeMillis() - startTime
                        }ms"
                    )
                    // dataList keeps only the network list, without the local entries.
                    dataList = netList.toMutableList()
                    adapter.setCurrentDirPath(currentDir)
                    adapter.setCloudAndLocalData(netList, localList)
                    LogUtils.d("adapter.setNewInstance 调用完成，列表刷新完成")
                }
            } else if (type == DirectoryType.publicType()) {
                // 公有目录
                viewModel.getPublicListData(fragmentActivity, parentId) { netList ->
                    LogUtils.d(
                        "获取云端列表完成，数量: ${netList.size}, 总耗时: ${
                            System.currentTimeMillis() - startTime
                        }ms"
                    )
                    dataList = netList.toMutableList()
                    adapter.setCurrentDirPath(currentDir)
                    adapter.setCloudAndLocalData(netList, localList)
                    LogUtils.d("adapter.setNewInstance 调用完成，列表刷新完成")
                }
            }
        }
    }

    // ==================== 初始化事件 ====================
    fun bindListeners() {
        // The pull indicator stops at once, before the new data arrives.
        binding.refreshLayout.setOnRefreshListener { _ ->
            binding.refreshLayout.finishRefresh()
            refreshListData()
        }

        // setEmpty(false) happens only when the list has a type-2 entry and
        // adapter.allFilesExist() is false; every other case calls setEmpty(true).
        adapter.setDataChangeListener { mutableList: MutableList<FlightListBean.ListDTO> ->
            binding.llContent.setVisible(!mutableList.isEmpty())
            var pdf = mutableList.filter { it.type == 2 }
            var isExist = adapter.allFilesExist()
            if (pdf.isNotEmpty() && !isExist) {
                binding.setEmpty(false)
            } else {
                binding.setEmpty(true)
            }
        }

        // 批量下载
        binding.tvTitle.setDebouncedClickListener(listener = {
            XXPermissionUtil.requestPermission(fragmentActivity, true) { isGranted ->
                if (!isGranted) return@requestPermission
                // The adapter is given the current directory before it is asked which items are
                // checked.
                adapter.setCurrentDirPath(currentDir)
                val allChecked = adapter.getCheckedItems()
                // Only type-2 entries can be downloaded; other checked rows are ignored.
                val checkedItems = allChecked.filter { it.type == 2 }

                if (checkedItems.isEmpty()) {
                    binding.setLoading(false)
                    Toaster.show("请选择要下载的文件")
                    return@requestPermission
                }

                LogUtils.d("开始批量下载，总数: ${checkedItems.size}, 当前目录: $currentDir")
                // Items whose file exists are dropped, so only the remainder is counted
                // and queued.
                val tobeDown = checkedItems.filter { item ->
                    val exists = FileUtils.exists(item.localPath)
                    LogUtils.d("文件: ${item.name}, localPath: ${item.localPath}, 存在: $exists")
                    !exists
                }
                val selectDat = tobeDown.toMutableList()

                if (selectDat.isNotEmpty()) {
                    LogUtils.d("需要下载的文件数: ${selectDat.size}")

                    // A new dialog is made for each batch. batchId is incremented so that
                    // callbacks from any earlier batch are ignored.
                    progressDialog = ProgressDialog_DownLoad(fragmentActivity)
                    downloadedCount = 0
                    batchId++
                    totalCount = selectDat.size
                    cancelled = false
                    progressDialog?.show()
                    // Closing the dialog early sets cancelled and resets the selection UI. The
                    // item already in progress is not interrupted; its callback simply returns.
                    progressDialog?.setOnDismissListener {
                        if (downloadedCount < totalCount) {
                            LogUtils.d("进度弹窗关闭，取消批量下载")
                            cancelled = true
                            binding.setLoading(false)
                            adapter.setCheckMode(false)
                            adapter.selectAll(false)
                            binding.checkBox.text = "全选"
                            binding.checkBox.isChecked = false
                        }
                    }

                    // Cloud files start downloading right away from index 0.
                    if (type == DirectoryType.cloudType()) {
                        // 云端目录：直接批量下载
                        downloadBatchItem(0, selectDat)
                    } else if (type == DirectoryType.publicType()) {
                        // 公有目录：先批量获取下载地址，再串行下载
                        val batch = batchId
                        // Public files first need their URLs. The batch is captured so that
                        // results arriving after a cancel or a newer batch are dropped.
                        viewModel.fetchDownloadUrls(fragmentActivity, selectDat) { itemsWithUrl ->
                            if (cancelled || batch != batchId) return@fetchDownloadUrls
                            // 过滤掉下载地址为空的文件
                            val validItems = itemsWithUrl.filter { !it.downloadUrl.isNullOrEmpty() }
                            // If no item got a URL, the batch ends here and the selection is
                            // reset.
                            if (validItems.isEmpty()) {
                                LogUtils.e("所有文件获取下载地址失败，放弃下载")
                                Toaster.show("获取下载地址失败，请稍后重试")
                                progressDialog?.dismiss()
                                progressDialog = null
                                binding.setLoading(false)
                                adapter.setCheckMode(false)
                                adapter.selectAll(false)
                                binding.checkBox.text = "全选"
                                binding.checkBox.isChecked = false
                                return@fetchDownloadUrls
                            }

                            // 部分文件失败时仍继续下载
                            val skippedCount = selectDat.size - validItems.size
                            if (skippedCount > 0) {
                                LogUtils.w("部分文件获取下载地址失败: ${skippedCount} 个，继续下载其他 ${validItems.size} 个文件")
                                Toaster.show("$skippedCount 个文件获取下载地址失败，将跳过")
                                totalCount = validItems.size
                            }

                            downloadBatchItemFallback(0, validItems)
                        }
                    }
                } else {
                    binding.setLoading(false)
                    adapter.setCheckMode(false)
                    adapter.selectAll(false)
                    binding.checkBox.text = "全选"
                    binding.checkBox.isChecked = false
                    Toaster.show("选中的文件已全部下载")
                }
            }
        })

        // 批量全选
        binding.checkBox.setDebouncedClickListener({
            // 申请权限后切换全选状态
            XXPermissionUtil.requestPermission(fragmentActivity, true) { isGranted ->
                if (isGranted) {
                    // The current state is read from the button text, not from the checkbox's
                    // checked flag.
                    val currentName = binding.checkBox.text.toString()
                    if (currentName == "全选") {
                        binding.checkBox.text = "取消全选"
                        adapter.selectAll(true)
                    } else {
                        binding.checkBox.text = "全选"
                        adapter.selectAll(false)
                    }
                }
            }
        })

        // binding.loading works as the check-mode flag here. Turning it off also clears the
        // selection and the select-all label.
        binding.toggleSelectAll.setDebouncedClickListener {
            binding.loading = !binding.loading
            adapter.setCheckMode(binding.loading)
            if (!binding.loading) {
                adapter.selectAll(false)
                binding.checkBox.text = "全选"
                binding.checkBox.isChecked = false
            }
        }
    }

    // ==================== 搜索 ====================
    fun showSearchDialog() {
        // Only the local paths of type-2 network entries are offered to the search dialog.
        var currentDataPath = dataList.filter { it.type == 2 }.map { it.localPath }
        SearchCloudFileDialog(fragmentActivity, type, currentDataPath) { searchStr ->
            if (FileUtils.exists(searchStr)) {
                openSearchedPath(searchStr)
            } else {
                searchLocalList(searchStr)
            }
        }.show()
    }

    /**
     * The file's existence is checked again here, so a file deleted in the meantime shows a toast
     * instead of being opened.
     */
    private fun openSearchedPath(searchStr: String) {
        if (!FileUtils.exists(searchStr)) {
            Toaster.show("文件不存在")
            return
        }
        // Takes the text after the last '/'. For example, "/a/b/c.pdf" gives "c.pdf". With no '/'
        // present, lastIndexOf returns -1, and -1 + 1 = 0 keeps the whole string.
        val name = searchStr.substring(searchStr.lastIndexOf("/") + 1)
        // A minimal entry with only name and localPath is built, because the opener only needs the
        // file on disk.
        val dto = FlightListBean.ListDTO().apply {
            this.name = name
            this.localPath = searchStr
        }

        if (type == DirectoryType.cloudType()) {
            viewModel.openPlainFile(dto, fragmentActivity)
        } else if (type == DirectoryType.publicType()) {
            viewModel.openEncryptedFile(dto, fragmentActivity)
        }
    }

    // ==================== 初始化 ====================
    fun init(
        fragmentActivity: FragmentActivity,
        binding: DocumentDownloadListBinding,
        viewModel: DocumentLIstManagerViewModel,
        parentId: String = ""
    ) {
        // Only stores references. No adapter or listener exists yet, so switchDirectory and
        // bindListeners must follow.
        this.fragmentActivity = fragmentActivity
        this.binding = binding
        this.viewModel = viewModel
        this.parentId = parentId
    }
}
