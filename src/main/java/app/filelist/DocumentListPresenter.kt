/*
 * Fills a list with local entries plus cloud entries for either the plain or the cipher directory
 * type, runs a select mode, and downloads checked cloud items one at a time behind a progress
 * dialog. attachViews must run first, because every other method uses the lateinit activity,
 * binding and view model. setupList must run before bindListeners, because it creates the adapter
 * that bindListeners registers on. reloadList loads local data first, then the cloud list (plain)
 * or public list (cipher) for parentId, and keeps the latter in items for the search dialog. The
 * batch fields are shared by the download chains and the dialog's dismiss listener.
 */
package app.filelist

import androidx.fragment.app.FragmentActivity
import app.documents.ui.DirDialogListBinding
import com.blankj.utilcode.util.LogUtils
import com.example.commonmodul.utile.Callback2
import com.example.commonmodul.utile.createEmptyStateView
import com.example.commonmodul.utile.setDebouncedClickListener
import com.example.commonmodul.utile.setVisible
import com.example.commonmodul.view.ProgressDialog_DownLoad
import com.example.documentmanagerlib.commen.bean.FlightListBean.ListDTO
import com.example.documentmanagerlib.commen.resource.documentType
import com.example.documentmanagerlib.dialog.search.SearchCloudFileDialog
import com.example.documentmanagerlib.fragment.downloadfile.list.DocumentLIstManagerViewModel
import com.example.documentmanagerlib.fragment.downloadfile.list.FileListAdapter
import com.hjq.toast.Toaster
import com.wx.android.common.util.FileUtils
import document.config.DirectoryType
import document.config.StoragePaths

class DocumentListPresenter {
    private lateinit var fragmentActivity: FragmentActivity
    private lateinit var binding: DirDialogListBinding
    private lateinit var viewModel: DocumentLIstManagerViewModel
    private lateinit var adapter: FileListAdapter
    private var downloadDialog: ProgressDialog_DownLoad? = null
    /**
     * Success callbacks of the current batch increment this, and the batch ends when it reaches
     * downloadTotal.
     */
    private var downloadedCount = 0
    private var downloadTotal = 0
    /**
     * Set when the progress dialog is closed before the batch ends; the next chain step checks it
     * and stops.
     */
    private var cancelled = false
    /**
     * Bumped for each new batch, so callbacks captured by an older batch see a different value and
     * do nothing.
     */
    private var batchGeneration = 0
    /**明文/密文*/
    private var type: Int = DirectoryType.plainType()
    private var currentDirPath: String =
        if (type == 1) StoragePaths.plainDir() else StoragePaths.cipherDir()
    private var parentId = ""
    private var items: MutableList<ListDTO> = mutableListOf()

    /**
     * If currentDirPathed is blank, the default directory for the type is used. The adapter is
     * rebuilt on every call, so listeners from bindListeners stay on the earlier adapter unless
     * bindListeners runs again.
     */
    fun setupList(type: Int, currentDirPathed: String) {
        this.type = type
        currentDirPath =
            if (this.type == DirectoryType.plainType()) StoragePaths.plainDir() else StoragePaths.cipherDir()
        if (currentDirPathed.isNotBlank()) {
            currentDirPath = currentDirPathed
        }
        adapter = FileListAdapter(fragmentActivity, viewModel, type)
        adapter.setCurrentDirPath(currentDirPath)

        adapter.setEmptyView(createEmptyStateView(fragmentActivity.layoutInflater, null))
        binding.rvDatabankFol.adapter = adapter
        // Clears old rows while the asynchronous reload is in progress.
        adapter.setCloudAndLocalData(mutableListOf(), mutableListOf())
        reloadList()
    }

    fun reloadList() {
        // Unchecking the toggle makes its listener leave select mode and clear every selection
        // before the new data arrives.
        binding.toggleSelectAll.isChecked = false
        // The local list `it` is loaded first and then paired with the remote list. A type that is
        // neither plain nor cipher loads no remote data and leaves the adapter unchanged.
        viewModel.getLocalListData(fragmentActivity, type, Callback2 {
            if (type == DirectoryType.plainType()) {// 明文
                viewModel.getFlightCloudListData(fragmentActivity, parentId, Callback2 { it2 ->
                    items = ArrayList(it2)
                    adapter.setCurrentDirPath(currentDirPath)
                    adapter.setCloudAndLocalData(it2, it)
                })
            } else if (type == DirectoryType.cipherType()) {// 密文
                viewModel.getPublicListData(fragmentActivity, parentId, Callback2 { pt ->
                    items = ArrayList(pt)
                    adapter.setCurrentDirPath(currentDirPath)
                    adapter.setCloudAndLocalData(pt, it)
                })
            }
        })
    }

    fun bindListeners() {
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.finishRefresh()
            reloadList()
        }
        adapter.setCheckedChangeListener(Callback2 { it ->
            binding.llContent.setVisible(it.isNotEmpty())
            val cloundFileSize = it.filter { it.type == 2 }
            // setEmpty gets false only when a checked cloud item (type 2) exists and
            // adapter.allFilesExist() reports false.
            binding.setEmpty(!(cloundFileSize.isNotEmpty() && !adapter.allFilesExist()))
        })

        binding.tvAction.setDebouncedClickListener {
            // Only checked cloud items (type 2) whose localPath is not yet on disk need
            // downloading.
            val fileSize = adapter.getCheckedItems().filter { ListType ->
                !FileUtils.exists(ListType.localPath) && ListType.type == 2
            }
            if (fileSize.isNotEmpty()) {
                downloadDialog = ProgressDialog_DownLoad(fragmentActivity)
                downloadedCount = 0
                // Starting a batch invalidates the callbacks of any earlier batch still in flight.
                batchGeneration++
                downloadTotal = fileSize.size
                cancelled = false
                downloadDialog?.show()
                downloadDialog?.setOnDismissListener {
                    // On a normal finish the dialog is dismissed after downloadedCount reaches
                    // downloadTotal, so it is not marked cancelled. Closing it after 3 of 5 items
                    // sets cancelled, and the chain stops.
                    if (downloadedCount < downloadTotal) {
                        LogUtils.d("进度弹窗关闭，取消批量下载")
                        // 弹窗取消，停止继续下载
                        cancelled = true
                        binding.toggleSelectAll.isChecked = false
                    }
                }
                if (type == DirectoryType.plainType()) {
                    downloadBatch(0, fileSize.toMutableList())
                } else if (type == DirectoryType.cipherType()) { // 密文批量
                    // The URL fetch is asynchronous, so a response that arrives after a newer
                    // batch has started is dropped.
                    val generation = batchGeneration
                    viewModel.fetchDownloadUrls(
                        fragmentActivity, fileSize
                    ) { itemsWithUrl ->
                        if (generation != batchGeneration) return@fetchDownloadUrls
                        val valid = itemsWithUrl.filter { it.downloadUrl.isNullOrEmpty().not() }
                        if (valid.isEmpty()) {
                            downloadDialog?.dismiss()
                            downloadDialog = null
                            Toaster.show("获取下载地址失败")
                        } else {
                            // Items without a URL are skipped, so the total shrinks. If 5 are
                            // requested and 4 return URLs, completion fires after 4 successes.
                            downloadTotal = valid.size
                            downloadBatchAlt(0, valid.toMutableList())
                        }
                    }
                }
            } else {
                // Nothing to download, so flipping the toggle switches select mode instead.
                binding.toggleSelectAll.performClick()
            }
        }

        // 底部全选按钮：切换为“取消全选”
        binding.checkAll.setDebouncedClickListener {
            // The button label is the only record of the select-all state.
            if (binding.checkAll.text.toString() == "全选") {
                binding.checkAll.text = "取消全选"
                adapter.selectAll(true)
            } else {
                binding.checkAll.text = "全选"
                adapter.selectAll(false)
            }
        }

        // 顶部开关：进入/退出编辑模式
        binding.toggleSelectAll.setOnCheckedChangeListener { _, isChecked ->
            binding.setLoading(isChecked)
            // Both directions reset checkAll and set the adapter's check mode. Leaving the mode
            // also restores the label and clears all selections, so none carries over.
            binding.checkAll.setChecked(false)
            adapter.setCheckMode(isChecked)
            if (!isChecked) {
                binding.checkAll.text = "全选"
                adapter.selectAll(false)
            }
        }
    }

    /**
     * Downloads fileList[index], and its success callback starts index + 1, so items run strictly
     * one after another. The caller passes 0 with a non-empty list.
     */
    private fun downloadBatch(index: Int, fileList: MutableList<ListDTO>) {
        if (cancelled) {
            LogUtils.d("批量下载已取消，停止下载")
            return
        }
        var nextIndex = index
        val generation = batchGeneration
        viewModel.downloadCloudFile(
            adapter,
            fileList[nextIndex++],
            success = Callback2 {
                // Ignores callbacks that arrive after cancellation or after a newer batch has
                // started.
                if (cancelled || generation != batchGeneration) {
                    LogUtils.d("批量下载已取消，忽略回调")
                    return@Callback2
                }
                downloadedCount++
                //最后一个数据了
                if (downloadedCount >= downloadTotal) {
                    downloadDialog?.dismiss()
                    downloadDialog = null
                    // Clears the flag for the next batch.
                    cancelled = false
                    binding.toggleSelectAll.isChecked = false
                    reloadList()
                    Toaster.show("批量下载完成")
                    return@Callback2
                }
                // Stops at the end of the list even if the count has not reached the total.
                if (nextIndex < fileList.size) {
                    downloadBatch(nextIndex, fileList)
                }
            },
            dialog = downloadDialog,
        )

    }

    /**
     * Same chain as downloadBatch, but it uses downloadPublicFile for cipher items that already
     * carry a download URL.
     */
    private fun downloadBatchAlt(index: Int, fileList: MutableList<ListDTO>) {
        if (cancelled) {
            LogUtils.d("批量下载已取消，停止下载")
            return
        }
        var nextIndex = index
        val generation = batchGeneration
        viewModel.downloadPublicFile(
            adapter,
            fileList[nextIndex++],
            success = Callback2 {
                if (cancelled || generation != batchGeneration) {
                    LogUtils.d("批量下载已取消，忽略回调")
                    return@Callback2
                }
                downloadedCount++
                //最后一个数据了
                if (downloadedCount >= downloadTotal) {
                    downloadDialog?.dismiss()
                    downloadDialog = null
                    cancelled = false
                    binding.toggleSelectAll.isChecked = false
                    reloadList()
                    Toaster.show("批量下载完成")
                    return@Callback2
                }
                if (nextIndex < fileList.size) {
                    downloadBatchAlt(nextIndex, fileList)
                }
            },
            dialog = downloadDialog,
        )

    }

    /**
     * Must be called before setupList, bindListeners or showSearchDialog. parentId selects the
     * remote folder that reloadList loads.
     */
    fun attachViews(
        fragmentActivity: FragmentActivity,
        binding: DirDialogListBinding,
        viewModel: DocumentLIstManagerViewModel,
        parentId: String,
    ) {
        this.fragmentActivity = fragmentActivity
        this.binding = binding
        this.viewModel = viewModel
        this.parentId = parentId
    }

    fun showSearchDialog() {
        // The choices come from the last reload, so they are the localPath of each cloud item
        // fetched then.
        val cloudItems = items.filter { it.type == 2 }
        val names = cloudItems.map { it.localPath }.toMutableList()
        // A path already on disk opens directly; any other path is downloaded first and then
        // opened.
        val dlg = SearchCloudFileDialog(fragmentActivity, type, names) { selected ->
            //1 下载完成
            if (FileUtils.exists(selected)) {
                openLocalPath(selected)
            } else {
                //2 没下载
                openMatchedItem(selected)
            }

        }
        dlg.show()
    }

    /**
     * Uses the first cloud entry whose localPath equals the selection. After downloading, it
     * leaves select mode, reloads, and opens the file the success callback returns.
     */
    private fun openMatchedItem(selected: String) {
        val item = mutableListOf<ListDTO>()
        items.forEach {
            if (it.localPath == selected && it.type == 2) {
                item.add(it)
            }
        }
        if (item.isEmpty()) {
            Toaster.show("未搜索到相关文件")
            return
        }
        val target = item.first()
        if (type == DirectoryType.plainType()) {
            viewModel.downloadCloudFile(adapter, target, success = Callback2 {
                binding.toggleSelectAll.isChecked = false
                reloadList()
                viewModel.openPlainFile(it, requireContext = fragmentActivity)
            })
        } else if (type == DirectoryType.cipherType()) {
            viewModel.downloadPublicFile(adapter, target, success = Callback2 {
                binding.toggleSelectAll.isChecked = false
                reloadList()
                viewModel.openEncryptedFile(it, requireContext = fragmentActivity)
            })
        }
    }

    private fun openLocalPath(selected: String) {
        if (!FileUtils.exists(selected)) {
            Toaster.show("文件不存在")
            return
        }
        // Takes the name after the last slash, for example "/a/b/report.pdf" gives "report.pdf". A
        // path with no slash is used whole.
        val name = selected.substring(selected.lastIndexOf("/") + 1)
        // A minimal entry with only name and localPath, enough for the open calls.
        val copy = ListDTO().apply {
            this.name = name
            localPath = selected
        }
        if (type == DirectoryType.plainType()) {
            val format = copy.format.takeUnless { it.isNullOrBlank() }
                ?: documentType.error.name
            viewModel.openPlainFile(copy, fragmentActivity)
        } else if (type == DirectoryType.cipherType()) {
            // Cipher files go through openEncryptedFile instead of the plain opener.
            viewModel.openEncryptedFile(copy, fragmentActivity)
        }
    }
}
