/*
 * Binds FlightListBean.ListDTO rows for one directory and handles browsing, selecting, opening,
 * downloading, moving, renaming and deleting their files. Rows arrive in one of two ways.
 * setCloudAndLocalData merges cloud entries with local items under currentDirPath and turns
 * localMode on. setNewInstance shows a plain list and turns it off. convert then binds either the
 * existence-check/download handlers or the selection, long-press menu and open handlers.
 * currentDirPath is shared state read by path building, name-conflict checks and folder
 * navigation, and changes go out through four optional callbacks: data, path, checked items and
 * the item picked for moving.
 */
package com.example.documentmanagerlib.fragment.downloadfile.list

import android.view.Gravity
import android.widget.CheckBox
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonmodul.base.BaseDialog
import com.example.commonmodul.utile.Callback2
import com.example.commonmodul.utile.setDebouncedClickListener
import com.example.commonmodul.utile.setVisible
import com.example.commonmodul.view.DialogClickListener
import com.example.commonmodul.view.MessageDialog
import com.example.documentmanagerlib.R
import com.example.documentmanagerlib.commen.bean.FlightListBean
import com.example.documentmanagerlib.commen.resource.documentType
import com.example.documentmanagerlib.dialog.DirDialog
import com.example.documentmanagerlib.dialog.NameInputDialog
import com.hjq.toast.Toaster
import document.config.DirectoryType
import document.config.StoragePaths
import popup.PopupMenuBuilder
import java.io.File

class FileListAdapter(
    private val activity: FragmentActivity,
    private val viewModel: DocumentLIstManagerViewModel,
    private val fileType: Int
) :
    BaseQuickAdapter<FlightListBean.ListDTO, BaseViewHolder>(
        R.layout.item_grid_data_bank_nobind,
        null
    ) {

    /**
     * Receives an item picked through the long-press "move" entry, after its isCheck flag has been
     * set to true.
     */
    private var itemSelectListener: Callback2<FlightListBean.ListDTO>? = null
    /**
     * Called with the current list after every replace, add, remove, delete and completed
     * download, so listeners can refresh counts or empty states.
     */
    private var dataChangeListener: Callback2<MutableList<FlightListBean.ListDTO>>? = null
    /**
     * Hears directory changes. On a non-local folder click it hears the new path twice: once in
     * the click handler and again in openFolder or enterDirectory.
     */
    private var pathChangeListener: Callback2<String>? = null
    /**
     * Root depends on fileType: plainType starts in StoragePaths.plainDir(), any other type in
     * StoragePaths.cipherDir(). Tapping a folder replaces it.
     */
    private var currentDirPath =
        if (fileType == DirectoryType.plainType()) StoragePaths.plainDir() else StoragePaths.cipherDir()
    /**
     * When true, non-folder rows (type != 1) show a checkbox, the download icon is hidden, a click
     * toggles the checkbox and no long-press menu is bound during rebinding.
     */
    private var checkMode: Boolean = false

    /**
     * Set by setCloudAndLocalData and cleared by setNewInstance. It decides which binder convert
     * uses, and whether a folder with an id opens in a DirDialog or in place.
     */
    private var localMode = false

    fun getActivity() = activity

    fun getCurrentDirPath() = currentDirPath

    fun getFileType() = fileType

    fun getViewModel() = viewModel

    fun setItemSelectListener(icell: Callback2<FlightListBean.ListDTO>) {
        itemSelectListener = icell
    }

    /**
     * Goes through super.remove, then notifies dataChangeListener with the remaining data.
     */
    fun removeItem(item: FlightListBean.ListDTO) {
        super.remove(item)
        dataChangeListener?.accept(data)
    }

    /**
     * Selection lives in each item's isCheck flag, so this builds a new list on each call and
     * reflects checks made by selectAll, the checkbox listener and the move menu.
     */
    fun getCheckedItems(): List<FlightListBean.ListDTO> {
        return data.filter { it.isCheck }
    }

    /**
     * A full rebind is needed because convert decides checkbox and icon visibility and which
     * listeners to attach from checkMode.
     */
    fun setCheckMode(isvisible: Boolean) {
        this.checkMode = isvisible
        notifyDataSetChanged()
    }

    /**
     * Only replaces the field. Nothing is reloaded and pathChangeListener is not called, so the
     * caller must refresh the list itself.
     */
    fun setCurrentDirPath(path: String) {
        this.currentDirPath = path
    }

    /**
     * Returns true when no type-2 item points at a missing file. Each item's localPath is read
     * with !! before the type test, so every item is expected to carry one.
     */
    fun allFilesExist(): Boolean {
        return data.filter { !File(it.localPath!!).exists() && it.type == 2 }.isEmpty()
    }

    /** Told the checked items whenever a check changes. */
    fun setCheckedChangeListener(icell: Callback2<List<FlightListBean.ListDTO>>) {
        checkedChangeListener = icell
    }

    private var checkedChangeListener: Callback2<List<FlightListBean.ListDTO>>? = null

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    fun setDataChangeListener(icell: Callback2<MutableList<FlightListBean.ListDTO>>) {
        dataChangeListener = icell
    }

    fun setPathChangeListener(iCell: Callback2<String>) {
        pathChangeListener = iCell
    }

    /**
     * Expects list to hold cloud entries and locallist to hold local entries. Both lists' items
     * get their localPath rewritten or read, and list itself is modified and then shown.
     */
    fun setCloudAndLocalData(
        list: MutableList<FlightListBean.ListDTO>?,
        locallist: MutableList<FlightListBean.ListDTO>?
    ) {
        // Must be set before binding, because convert reads it on every row. super.setNewInstance
        // below keeps it true.
        localMode = true
        LogUtils.d("setNewInstance 开始，云端数量: ${list?.size}, 本地数量: ${locallist?.size}, currentDirPath: $currentDirPath")

        // 先添加本地文件夹
        val localFolders = mutableListOf<FlightListBean.ListDTO>()
        val localFiles = mutableListOf<FlightListBean.ListDTO>()
        // 只取当前目录下的本地项
        locallist?.filter { File(it.localPath!!).parentFile == File(currentDirPath) }?.forEach {
            val file = File(it.localPath!!)
            if (file.isDirectory) {
                localFolders.add(it)
            } else if (file.isFile) {
                localFiles.add(it)
            }
        }
        // Each cloud entry is pointed at the place it would live in currentDirPath. For example,
        // currentDirPath "/x/docs/", name "a/report.pdf" and isEn 2 give localPath
        // "/x/docs/encrypt_report.pdf".
        list?.forEach {
            val localName = localNameOf(it.name)
            val fileName =
                if (it.isEn == 2) "encrypt_${localName}" else localName
            it.localPath =
                if (currentDirPath.endsWith("/")) {
                    "${currentDirPath}${fileName}"
                } else {
                    "${currentDirPath}/${fileName}"
                }
            val originalLocalPath = if (currentDirPath.endsWith("/")) {
                "${currentDirPath}${localName}"
            } else {
                "${currentDirPath}/${localName}"
            }
            val encryptLocalPath = if (currentDirPath.endsWith("/")) {
                "${currentDirPath}encrypt_${localName}"
            } else {
                "${currentDirPath}/encrypt_${localName}"
            }
            // isExist is only logged. The download icon is decided later, in bindDownloadCheck.
            val isExist = if (it.isEn == 2) {
                // 云端文件：需要检查加密前缀路径
                FileUtils.isFileExists(encryptLocalPath)
            } else {
                FileUtils.isFileExists(originalLocalPath) || FileUtils.isFileExists(encryptLocalPath)
            }

            // 兼容本地未加密文件：如果云端返回文件名带加密前缀但本地文件是原始文件名
            if (it.isEn == 2 && !FileUtils.isFileExists(encryptLocalPath) && FileUtils.isFileExists(originalLocalPath)) {
                it.localPath = originalLocalPath
                LogUtils.d("兼容本地未加密文件: ${it.name}, 使用路径: $originalLocalPath")
            }
            LogUtils.i("setNewInstance: 文件=${it.name}, isEn=${it.isEn}, fileName=$fileName, localPath=${it.localPath}, 存在=$isExist")
        }
        // Local folders and files go before the cloud entries, except those a cloud entry already
        // points at (a downloaded file or folder), so none is listed twice.
        val cloudPaths = list?.map { File(it.localPath!!) }.orEmpty()
        // When list is null nothing is added, so local items are not shown and the adapter is
        // given null.
        list?.addAll(0, (localFolders + localFiles).filter { File(it.localPath!!) !in cloudPaths })

        // Folders that exist on disk, whether local or downloaded cloud ones, end up at the top.
        moveLocalFilesToTop(list)
        // Calls the base class directly, skipping this class's setNewInstance override, which
        // would turn localMode off.
        super.setNewInstance(list)
        dataChangeListener?.accept(list)
        LogUtils.d("setNewInstance 完成，最终列表数量: ${data.size}")
    }

    /**
     * 取文件名的最后一段，避免名称中的目录部分
     */
    private fun localNameOf(name: String): String = File(name).name

    /**
     * Folders (type 1) are never checked, even on select-all. Passing false clears every flag.
     * Listeners get the resulting checked list after the rows are rebound.
     */
    fun selectAll(isSelectAll: Boolean) {
        data.forEach {
            it.isCheck = isSelectAll && it.type != 1
        }
        notifyDataSetChanged()
        checkedChangeListener?.accept(getCheckedItems())
    }

    /**
     * Also used for in-place folder navigation and after a rename. Any of these switches the
     * adapter out of local mode.
     */
    override fun setNewInstance(list: MutableList<FlightListBean.ListDTO>?) {
        this.localMode = false
        moveLocalFilesToTop(list)
        super.setNewInstance(list)
        dataChangeListener?.accept(list)
    }

    override fun addData(item: FlightListBean.ListDTO) {
        super.addData(item)
        dataChangeListener?.accept(data)
    }

    /**
     * After this, clicks, path changes, data changes and check changes reach no listener until new
     * ones are set.
     */
    fun clearListeners() {
        itemSelectListener = null
        pathChangeListener = null
        dataChangeListener = null
        checkedChangeListener = null
    }

    /**
     * 将本地项移到列表顶部，保持原有顺序
     */
    private fun moveLocalFilesToTop(list: MutableList<FlightListBean.ListDTO>?) {
        // FileUtils.isDir is true only for a path that exists as a directory, so missing or null
        // paths stay where they are. Example: [fileA, dirB, fileC, dirD] becomes [dirB, dirD,
        // fileA, fileC].
        val localFolders = list?.filter {
            FileUtils.isDir(it.localPath)
        }?.toMutableList() ?: mutableListOf()

        // 从原列表中移除这些项
        list?.removeAll(localFolders)

        // 添加到列表顶部
        list?.addAll(0, localFolders)
    }

    override fun convert(holder: BaseViewHolder, item: FlightListBean.ListDTO) {
        try {
            var imgIsDownload = holder.getView<ImageView>(R.id.img_isdownload)
            // The download/open indicator is shown only in local mode, outside check mode, and for
            // non-folder rows.
            imgIsDownload.setVisible(localMode && !checkMode && item.type != 1)
            var checkIsShow = holder.getView<CheckBox>(R.id.check_isshow)
            // A blank format falls back to documentType.error.name, and that value is passed to
            // both binders.
            var format = if (item.format.isNullOrBlank()) documentType.error.name else item.format
            val name = item.name
            holder.setText(R.id.tv_databank_fol_book_name, name)
            bindItem(item, format, holder)
            // A recycled row still holds the previous item's listener. Clearing it before setting
            // isChecked keeps that old listener from writing this row's state into another item.
            checkIsShow.setOnCheckedChangeListener(null)
            checkIsShow.isChecked = item.isCheck
            // 选择模式：显示复选框（文件夹除外）
            checkIsShow.setVisible(checkMode && item.type != 1)
            imgIsDownload.visibility
            // In local mode, a row whose name, or "encrypt_" plus its name, already exists in
            // currentDirPath keeps its checkbox hidden, even in check mode.
            val isExistLocal = name.let {
                hasNameConflict(it) && localMode
            }
            if (isExistLocal) {
                checkIsShow.setVisible(false)
            }
            // Non-local rows, and every row in check mode, get the selection, menu and open
            // handlers. Local rows outside check mode get the existence check and
            // click-to-open-or-download.
            if (!localMode || checkMode) {
                bindItemListeners(format, item, checkIsShow, holder)
            } else {
                bindDownloadCheck(format, item, imgIsDownload, holder)
            }

        } catch (e: Exception) {
            // An exception while binding only prints a stack trace, leaving that row with whatever
            // it was bound with so far.
            e.printStackTrace()
        }

    }


    private fun bindDownloadCheck(
        format: String,
        item: FlightListBean.ListDTO,
        imgIsDown: ImageView,
        holder: BaseViewHolder
    ) {
        // The tag records which item this ImageView is showing. Both callbacks compare it by
        // identity and drop results for a view that has since been recycled to another item.
        imgIsDown.tag = item
        // Runs the disk check on an IO thread. The icon becomes icon_cb_dui when localPath exists
        // and zl_wvxz when it is blank, missing or the check fails.
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                val hasPath = !item.localPath.isNullOrBlank()
                return if (hasPath) {
                    FileUtils.isFileExists(item.localPath)
                } else {
                    LogUtils.w("downLoadorStartFile: 文件 ${item.name} 的 localPath 为空")
                    false
                }
            }

            override fun onFail(t: Throwable?) {
                LogUtils.e("downLoadorStartFile: 检查文件失败", t)
                if (imgIsDown.tag !== item) return
                imgIsDown.setImageResource(R.drawable.zl_wvxz)
            }

            override fun onSuccess(isExist: Boolean?) {
                if (imgIsDown.tag !== item) return
                val isFileExist = isExist == true
                imgIsDown.setImageResource(if (isFileExist) R.drawable.icon_cb_dui else R.drawable.zl_wvxz)
                LogUtils.i("downLoadorStartFile: 文件=${item.name}, localPath=${item.localPath}, 存在=$isExist, 图标=${if (isFileExist) "对勾" else "下载"}")
            }

        })
        // 点击时检查文件，存在则打开，否则下载
        holder.itemView.setDebouncedClickListener {
            // Checks existence again at click time rather than trusting the icon, because the file
            // may have been downloaded or deleted since the row was bound.
            ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
                override fun doInBackground(): Boolean {
                    val hasPath = !item.localPath.isNullOrBlank()
                    return if (hasPath) {
                        FileUtils.isFileExists(item.localPath)
                    } else {
                        false
                    }
                }

                override fun onFail(t: Throwable?) {
                    LogUtils.e("点击检查文件失败", t)
                    Toaster.show("检查文件失败，请重试")
                }

                override fun onSuccess(isFileExist: Boolean?) {

                    if (isFileExist == true) {
                        LogUtils.d("文件存在  ${item.localPath}")
                        // An existing folder is entered without changing currentDirPath. A missing
                        // folder reaches checkAndDownload, which treats folders as present and
                        // opens them anyway.
                        if (item.type == 1) {
                            // 文件夹：进入目录
                            openItem(item, holder)
                        } else {
                            // 文件：打开文件
                            if (getFileType() == DirectoryType.plainType()) {
                                viewModel.openPlainFile(item, getActivity())
                            } else {
                                viewModel.openEncryptedFile(item, getActivity())
                            }
                        }
                    } else {
                        // Missing files are handed to checkAndDownload. It recomputes the path and
                        // starts the download that matches fileType.
                        checkAndDownload(item, holder)
                    }

                }

            })
        }
    }

    /**
     * 绑定选择、长按与点击事件
     */
    private fun bindItemListeners(
        format: String,
        item: FlightListBean.ListDTO,
        cbIsSelect: CheckBox,
        holder: BaseViewHolder
    ) {
        // The checkbox listener is attached only to non-directory formats with type > 0. Other
        // rows keep the null listener set in convert, so toggling them changes no isCheck flag.
        if (format != documentType.dir.name) {
            // 选择逻辑
            if (item.type > 0) {
                cbIsSelect.setOnCheckedChangeListener { compoundButton, isChecked ->
                    item.isCheck = isChecked
                    checkedChangeListener?.accept(getCheckedItems())
                }
            }
        }

        // A popup helper is built for each row bound outside check mode and anchored to that row's
        // view.
        if (!checkMode) {
            // 长按菜单
            val popup = PopupMenuBuilder.ListPopupHelper(context)
                .atView(holder.itemView)

            // Rows bound earlier keep this listener after check mode is switched on, so checkMode
            // is tested again when the long press happens. Returning true consumes the long press
            // so no click follows.
            holder.itemView.setOnLongClickListener {
                if (!checkMode) {
                    showItemMenu(item, popup, holder)
                }
                true
            }
        }

        // 点击打开
        holder.itemView.setDebouncedClickListener {
            if (checkMode) {
                // 选择模式：所有项（包括文件夹）都触发选择逻辑
                cbIsSelect.performClick()
            } else {
                // Entering a folder sets currentDirPath to its localPath plus "/" before openItem,
                // so openFolder or enterDirectory read the new directory.
                if(item.type==1){
                    // 更新当前目录路径
                    currentDirPath = item.localPath + "/"

                    // 通知路径变化
                    val pathWithoutPrefix = currentDirPath
                    pathChangeListener?.accept(pathWithoutPrefix)
                    openItem(item,holder)
                }else{
                    // 文件：打开文件
                    if (getFileType() == DirectoryType.plainType()) {
                        viewModel.openPlainFile(item, getActivity())
                    } else {
                        viewModel.openEncryptedFile(item, getActivity())
                    }
                }

            }
        }
    }

    /**
     * 进入文件夹
     */
    private fun openItem(item: FlightListBean.ListDTO, viewHolder: BaseViewHolder) {
        // Both routes build the same target path and make the same choice between DirDialog and
        // in-place listing. They differ only in which method handles the fileType.
        if (fileType == DirectoryType.plainType()) {
            openFolder(item)
        } else {
            enterDirectory(item)
        }
    }

    /**
     * Does not change currentDirPath. Only the non-local click route updates it beforehand.
     */
    private fun openFolder(item: FlightListBean.ListDTO) {
        // 通知路径变化
        pathChangeListener?.accept(currentDirPath)
        // Used only when localPath is null. Example: currentDirPath "/x/docs", name "Sub" gives
        // "/x/docs/Sub", and targetPath becomes "/x/docs/Sub/".
        val newPath = if (currentDirPath.endsWith("/")) {
            "${currentDirPath}${item.name}"
        } else {
            "${currentDirPath}/${item.name}"
        }
        val targetPath = (item.localPath ?: newPath) + "/"

        // 如果是本地化环境，使用 DirDialog 打开目标文件夹（云端文件夹：DirDialog 按其 id 取云端内容；
        // 只在本地的文件夹没有 id，在当前列表中打开）
        if (localMode && item.id != null) {
            DirDialog(activity, fileType, item.id, targetPath).show()
        } else {
            // 非本地化环境（或只在本地的文件夹），直接在当前目录下切换内容
            val fileBeans = mutableListOf<FlightListBean.ListDTO>()
            // The list is filled by viewModel.listLocalFiles for targetPath and then shown through
            // setNewInstance, which also turns localMode off.
            viewModel.listLocalFiles(targetPath, fileBeans)
            setNewInstance(fileBeans)
        }
    }

    private fun enterDirectory(item: FlightListBean.ListDTO) {
        // 通知路径变化
        pathChangeListener?.accept(currentDirPath)
        val newPath = if (currentDirPath.endsWith("/")) {
            "${currentDirPath}${item.name}"
        } else {
            "${currentDirPath}/${item.name}"
        }
        // Same derivation as openFolder: localPath wins, and "/" is always appended.
        val targetPath = (item.localPath ?: newPath) + "/"

        // 如果是本地化环境，使用 DirDialog 进入目标目录（只在本地的文件夹没有 id，在当前列表中打开）
        if (localMode && item.id != null) {
            DirDialog(activity, fileType, item.id, targetPath).show()
        } else {
            // 非本地化环境（或只在本地的文件夹），直接在当前目录下切换内容
            val fileBeans = mutableListOf<FlightListBean.ListDTO>()
            viewModel.listLocalFiles(targetPath, fileBeans)
            setNewInstance(fileBeans)
        }
    }

    /**
     * 显示长按菜单
     */
    private fun showItemMenu(
        item: FlightListBean.ListDTO,
        builder: PopupMenuBuilder.ListPopupHelper,
        holder: BaseViewHolder
    ) {
        // Folder rows (type 1) get move, delete and rename. Other rows get move and delete. Both
        // menus sit at Gravity.LEFT on the row that was pressed.
        if (item.type == 1) {
            // 文件夹菜单
            val menuItems = arrayOf("移动", "删除", "重命名")
            val iconIds = intArrayOf(
                R.drawable.icon_doc_move,
                R.drawable.icon_doc_delete,
                R.drawable.icon_doc_rename
            )

            builder.asList(menuItems, iconIds) { position, title ->
                when (position) {
                    0 -> {
                        // 移动
                        item.isCheck = true
                        // Move does no filesystem work here. It marks the item checked and hands
                        // it to itemSelectListener, which must do the move.
                        itemSelectListener?.accept(item)
                    }

                    1 -> {
                        // 删除
                        confirmDelete(holder.layoutPosition)
                    }

                    2 -> {
                        // 重命名
                        NameInputDialog.show(activity) { newName ->
                            LogUtils.d("重命名：$newName")
                            // FileUtils.rename keeps the file in its directory and gives it
                            // newName. On success the whole local list for this fileType is
                            // reloaded instead of patching one row.
                            val aa = FileUtils.rename(item.localPath,newName)
                            if(aa){
                                // 重新查询并刷新界面
                                viewModel.getLocalListData(context,getFileType()){
                                    setNewInstance(it)
                                }
                                Toaster.show("重命名成功")
                            }else{
                                Toaster.show("重命名失败")
                            }

                        }
                    }
                }
            }.setGravity(Gravity.LEFT).show()
        } else {
            // 文件菜单
            val menuItems = arrayOf("移动", "删除")
            val iconIds = intArrayOf(
                R.drawable.icon_doc_move,
                R.drawable.icon_doc_delete
            )

            builder.asList(menuItems, iconIds) { position, title ->
                when (position) {
                    0 -> {
                        // 移动
                        item.isCheck = true
                        itemSelectListener?.accept(item)
                    }

                    1 -> {
                        // 删除
                        confirmDelete(holder.layoutPosition)
                    }
                }
            }.setGravity(Gravity.LEFT).show()
        }
    }

    /**
     * 检查名字冲突
     */
    private fun hasNameConflict(name: String): Boolean {
        if (currentDirPath.endsWith("/")) {
            currentDirPath + name
        }
        // 在当前目录中查找同名或带加密前缀的同名文件
        val exiList = FileUtils.listFilesInDir(currentDirPath)
        val names = exiList.map { it.name }
        val result = names.filter {
            it == "encrypt_${name}" || it == name
        }
        return result.isNotEmpty()
    }

    /**
     * 确认删除
     */
    private fun confirmDelete(position: Int) {
        // Nothing is deleted until onConfirm runs. Only a successful delete removes the row and
        // notifies dataChangeListener.
        MessageDialog.Builder(context)
            .setMessage("您确定要删除文件?")
            .setTitle("删除")
            .setClickListener(object : DialogClickListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    // The position was captured at long press and is read only when confirmed. The
                    // row is removed and listeners notified only when FileUtils.delete returns true for
                    // that path.
                    if (FileUtils.delete(data[position].localPath)) {
                        removeAt(position)
                        dataChangeListener?.accept(data)
                    }
                }
            })
            .show()
    }

    /**
     * 检查并下载文件
     */
    private fun checkAndDownload(item: FlightListBean.ListDTO, holder: BaseViewHolder) {
        // The background step returns whether the file exists and its path. Folders count as
        // existing, so they are always opened. Any fileType other than 1 or 2 yields (false, "")
        // and onSuccess does nothing.
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Pair<Boolean, String>>() {
            override fun onFail(t: Throwable?) {
                LogUtils.e("startDownFile: 检查文件失败", t)
                Toaster.show("检查文件失败，请重试")
            }

            override fun doInBackground(): Pair<Boolean, String> {
                return when (getFileType()) {
                    1 -> {
                        if (item.type == 1) {
                            // 文件夹：认为已存在本地
                            Pair(true, "")
                        } else {
                            // Without a stored localPath, the path is rebuilt the same way
                            // setCloudAndLocalData builds it. For example, isEn 2 and name "r.pdf"
                            // in "/x/docs/" give "/x/docs/encrypt_r.pdf".
                            val filePath = item.localPath ?: run {
                                val fileName = if (item.isEn == 2) {
                                    "encrypt_${localNameOf(item.name)}"
                                } else {
                                    localNameOf(item.name)
                                }
                                val dirPath = currentDirPath
                                if (dirPath.endsWith("/")) {
                                    "${dirPath}${fileName}"
                                } else {
                                    "${dirPath}/${fileName}"
                                }
                            }
                            Pair(FileUtils.isFileExists(filePath), filePath)
                        }
                    }

                    2 -> {
                        if (item.type == 1) {
                            // 文件夹：认为已存在本地
                            Pair(true, "")
                        } else {
                            val filePath = item.localPath ?: run {
                                val fileName = if (item.isEn == 2) {
                                    "encrypt_${localNameOf(item.name)}"
                                } else {
                                    localNameOf(item.name)
                                }
                                val dirPath = currentDirPath
                                if (dirPath.endsWith("/")) {
                                    "${dirPath}${fileName}"
                                } else {
                                    "${dirPath}/${fileName}"
                                }
                            }
                            Pair(FileUtils.isFileExists(filePath), filePath)
                        }
                    }

                    else -> {
                        Pair(false, "")
                    }
                }
            }

            override fun onSuccess(pair: Pair<Boolean, String>?) {
                // A null result is treated as a missing file.
                val (exist, filePath) = pair ?: Pair(false, "")
                when (getFileType()) {
                    1 -> {
                        if (item.type == 1) {
                            // 文件夹：点击进入对应目录
                            openFolder(item)
                        } else {
                            // downloadPublicFile gets this row's indicator view and holder. Its
                            // callback reports data to dataChangeListener first, then opens the
                            // file only if dataBean's localPath exists afterwards.
                            if (!exist) {
                                // 文件不存在：开始下载
                                viewModel.downloadPublicFile(
                                    this@FileListAdapter,
                                    item,
                                    holder.getView(R.id.img_isdownload),
                                    holder,
                                    { dataBean ->
                                        dataChangeListener?.accept(data)
                                        if (FileUtils.isFileExists(dataBean?.localPath)) {
                                            viewModel.openLocalFile(
                                                this@FileListAdapter, dataBean!!,getFileType()
                                            )
                                        } else {
                                            LogUtils.w("下载完成但文件不存在: ${dataBean?.name}")
                                        }
                                    }
                                )
                            } else {
                                // 文件存在：打开本地文件
                                viewModel.openLocalFile(
                                    this@FileListAdapter, item,getFileType()
                                )
                            }
                        }
                    }

                    2 -> {
                        if (item.type == 1) {
                            // 文件夹：点击进入对应目录
                            enterDirectory(item)
                        } else {
                            if (!exist) {
                                // fileType 2 downloads through downloadCloudFile. Completion is
                                // handled the same way as in the fileType 1 branch.
                                viewModel.downloadCloudFile(
                                    this@FileListAdapter,
                                    item,
                                    holder.getView(R.id.img_isdownload),
                                    holder,
                                    { dataBean ->
                                        dataChangeListener?.accept(data)
                                        if (FileUtils.isFileExists(dataBean?.localPath)) {
                                            viewModel.openLocalFile(
                                                this@FileListAdapter, dataBean!!,getFileType()
                                            )
                                        } else {
                                            LogUtils.w("下载完成但文件不存在: ${dataBean?.name}")
                                        }
                                    }
                                )
                            } else {
                                // An existing file is opened through openLocalFile with the
                                // current fileType, not through the plain or encrypted open used
                                // by direct clicks.
                                viewModel.openLocalFile(
                                    this@FileListAdapter, item,getFileType()
                                )
                            }
                        }
                    }
                }
            }
        })

    }
}
