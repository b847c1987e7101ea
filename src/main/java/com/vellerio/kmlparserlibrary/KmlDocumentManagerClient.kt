/*
 * Shows a KML document manager as a bottom sheet inside a host-supplied CoordinatorLayout, and
 * connects a view model's document-list and event LiveData to a RecyclerView, dialogs and the
 * host's listeners. Configuration (listeners, source directory, application) comes from the nested
 * Builder; build() refuses to run without an application, and toBuilder copies the values back
 * out. showDocumentManager must run first, because it creates the view model, inflates the binding
 * and registers the observers that the close, edit, delete, sync and file-picker paths depend on.
 * onCloseClick undoes that state by removing the observers and clearing the binding. View-model
 * events are either handled here as dialogs (edit, sync) or forwarded to managerListener, and
 * activity results go to the FilePicker created by the open-file button.
 */
package com.vellerio.kmlparserlibrary

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import com.vellerio.kmlparserlibrary.R
import com.vellerio.kmlparserlibrary.data.CustomDocument
import com.vellerio.kmlparserlibrary.data.CustomDocumentItem
import com.vellerio.kmlparserlibrary.ui.DocumentItemAdapter
import com.vellerio.kmlparserlibrary.ui.KmlDocumentManagerViewModel
import com.vellerio.kmlparserlibrary.utils.FilePicker
import com.vellerio.kmlparserlibrary.utils.LogUtils
import com.vellerio.kmlparserlibrary.utils.ToastUtils2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import document.ItemActionListener
import document.StateListener
import java.lang.ref.WeakReference
import event.DocumentEvent
import com.vellerio.kmlparserlibrary.databinding.FragmentKmlDocumentManagerBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Kml文档管理弹窗
 * 弹窗展示在宿主传入的容器中
 */
open class KmlDocumentManagerClient(builder: Builder) {
    /**
     * Log tag used by the document-list observer.
     */
    private val tag: String = "KmlDocumentManagerClient"

    /**
     * kml 文档管理 事件监听
     */
    var managerListener: ItemActionListener? = null
        private set

    /**
     * 弹窗状态监听器
     */
    var stateListener: StateListener? = null
        private set

    /**
     * 默认打开的文件目录
     */
    var sourceFileDir: String = ""
        private set

    /**
     * 应用程序对象
     */
    var application: Application? = null
        private set

    /**
     * 弹窗布局绑定
     */
    private var binding: FragmentKmlDocumentManagerBinding? = null

    /**
     * 文件管理器
     * @see FilePicker
     */
    private var filePicker: FilePicker? = null

    /**
     * Position reported through the FilePicker permission callback; refreshSelection passes it
     * back to showIntentFilePicker so the same picker choice can be shown again.
     */
    private var selectedIndex: Int = 0

    /**
     * The builder's values are copied once here; later changes to that builder do not reach this
     * client, and the client's own setters are private.
     */
    init {
        managerListener = builder.managerListener
        stateListener = builder.stateListener
        sourceFileDir = builder.sourceFileDir
        application = builder.application
    }

    /**
     * A client made this way has a null application, so showDocumentManager throws
     * IllegalStateException until one is supplied through a Builder.
     */
    constructor() : this(Builder())

    /**
     * Does nothing until the open-file button has created filePicker.
     */
    fun refreshSelection() {
        filePicker?.showIntentFilePicker(selectedIndex)
    }

    /**
     * Throws NullPointerException if called before showDocumentManager inflates the layout or
     * after onCloseClick has set binding to null.
     */
    private fun requireBinding(): FragmentKmlDocumentManagerBinding {
        return binding!!
    }

    /**
     * 显示数据同步弹窗
     *
     * @param context 上下文
     * @param customDocumentItem kml文件对象
     */
    private fun showDataSyncDialog(
        context: Context,
        customDocumentItem: CustomDocumentItem
    ) {
        // Placemarks from all documents are merged into one list in document order. When documents
        // is null or empty, the trailing toast is shown instead.
        customDocumentItem.documents?.takeIf { it.isNotEmpty() }?.let { documents ->
            val placemarkList = ArrayList<CustomDocument.CustomPlacemark>()
            // A document whose placemarkList is null adds nothing.
            documents.forEach { document ->
                placemarkList.addAll(document.placemarkList ?: ArrayList())
            }
            // 列表项内容
            val mutableList = placemarkList.toMutableList()
            // Builds one label per placemark: "Point" gives 点, "LineString" gives 线, and any other
            // type, including null, gives 面. For example, a LineString named Road becomes
            // "[线]Road".
            val xData = mutableList.map {
                val drawType = when (it.placemarkType) {
                    "Point" -> "点"
                    "LineString" -> "线"
                    else -> "面"
                }
                "[$drawType]${it.name}"
            }.toMutableList()
            // 默认选中的项目下标
            val checked = ArrayList<Int>()
            // Every non-Point placemark is pre-checked by its index. For example, [Point,
            // LineString, Polygon] gives checked = [1, 2] and states [false, true, true].
            mutableList.forEachIndexed { index, customPlacemark ->
                val placemarkType = customPlacemark.placemarkType
                if (placemarkType != "Point") {
                    checked.add(index)
                }
            }
            // 默认勾选的项目
            val booleanArray = MutableList(xData.size) { false }
            // 默认最多选100个
            if (checked.isNotEmpty()) {
                // Only the first 100 non-Point indices are checked. With 150 lines, entries 0 to
                // 99 of that index list are ticked and the rest are left unticked.
                checked.take(100).forEach {
                    booleanArray[it] = true
                }
            } else {
                // 啥也没有选中  默认选中前面100个数据
                for (i in 0 until minOf(100, booleanArray.size)) {
                    booleanArray[i] = true
                }
            }
            FilePicker.showMultiChoiceDialog(
                context = context,
                title = "保存到标绘数据列表",
                choices = xData,
                checkedStates = booleanArray,
                negativeButton = "取消",
                positiveButton = "保存",
                itemCheckedListener = { dialog, checkedItemPositions ->
                    if (checkedItemPositions.isEmpty()) {
                        ToastUtils2.getInstance().showToast("请至少勾选一项导入到标绘元素列表")
                    } else {
                        dialog.dismiss()
                        // Each pair's first value is used as an index into mutableList, which has
                        // the same order as xData.
                        val indexList = checkedItemPositions.map {
                            it.first
                        }.toMutableList()
                        // 勾选的标绘元素
                        val filteredPlacemarkList = mutableList.filterIndexed { index, _ ->
                            indexList.contains(index)
                        }.toMutableList()
                        // 过滤完成 开始导入到列表
                        managerListener?.onItemClick(
                            100003,
                            customDocumentItem,
                            dataSyncItems = filteredPlacemarkList
                        )
                    }
                }
            )
        } ?: ToastUtils2.getInstance().showToast("当前文件未解析提到数据")
    }

    /**
     * 显示删除二次确认弹窗
     *
     * @param context 上下文
     */
    private fun showDeleteDialog(context: Context) {
        // The checks run in order: an empty document list shows one toast, and no selected file
        // names shows another. The dialog therefore opens only when at least one name is selected.
        if (viewModel?.documentItems?.value.isNullOrEmpty()) {
            ToastUtils2.getInstance().showToast("暂未导入任何文件")
            return
        }
        if (viewModel?.selectedFileNames?.value.isNullOrEmpty()) {
            ToastUtils2.getInstance().showToast("请先勾选待删除的选项")
            return
        }
        // The positive button dismisses the dialog and passes code 100002 to
        // viewModel.handleEvent. Nothing else is removed in this method.
        FilePicker.showMessageDialog(
            context = context,
            title = "删除文件",
            message = "从列表删除(不会删除源文件)",
            negativeButton = "取消",
            positiveButton = "删除",
            positiveListener = { dialog, _ ->
                dialog.dismiss()
                // 删除勾选项
                viewModel?.handleEvent(100002)
            }
        )
    }

    /**
     * Assigned in showDocumentManager; onOpenFileClick dereferences it with !!, so that method
     * must have run first.
     */
    private var viewModel: KmlDocumentManagerViewModel? = null

    private fun onOpenFileClick(fragment: Fragment) {
        // Each press builds a new FilePicker that replaces the previous one and holds the fragment
        // only through a WeakReference. Its permission callback stores the position for
        // refreshSelection and calls managerListener.clear().
        filePicker = FilePicker(
            fragRef = WeakReference(fragment),
            viewModel = viewModel!!,
            targetFileDir = sourceFileDir,
            requestPermissionListener = { position ->
                selectedIndex = position
                managerListener?.clear()
            }
        )
        filePicker?.showImportOptions()
    }

    /**
     * 删除按钮
     *
     * @param context 上下文
     */
    private fun onDeleteClick(context: Context) {
        // Validation happens inside showDeleteDialog, so this button never deletes without
        // confirmation.
        showDeleteDialog(context)
    }

    /**
     * 关闭弹窗
     *
     * @param lifecycleOwner
     * @param bottomSheetBehavior
     */
    private fun onCloseClick(
        lifecycleOwner: LifecycleOwner,
        bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    ) {
        // Observers are removed first, so the null assignments below reach no observer registered
        // by this client.
        viewModel?.documentItems?.removeObservers(lifecycleOwner)
        viewModel?.events?.removeObservers(lifecycleOwner)
        // Clearing events means LiveData does not hand the last stale event to the observer
        // registered the next time the manager opens.
        viewModel?.files?.value = null
        viewModel?.events?.value = null
        // showDocumentManager set isHideable to false, and the hidden state is not accepted while
        // it stays false, so it is switched back on first.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        // After this, onSlide, both observers and clickCloseButton skip their work because they
        // null-check binding, while requireBinding would throw.
        binding = null
        stateListener?.onClosed()
    }

    /**
     * Shows two visibility toggles; a null showPoint or showPolylineCenterPoint counts as
     * unchecked.
     */
    private fun showEditDialog(
        context: Context,
        customDocumentItem: CustomDocumentItem
    ) {
        // 修改是否可见
        val xData = arrayOf("点可见", "线名称可见")
        val checked = booleanArrayOf(
            customDocumentItem.showPoint == true,
            customDocumentItem.showPolylineCenterPoint == true
        )
        FilePicker.showMultiChoiceDialog(
            context = context,
            title = customDocumentItem.fileName,
            choices = xData.toList(),
            checkedStates = checked.toMutableList(),
            negativeButton = "取消",
            positiveButton = "刷新",
            itemCheckedListener = { dialog, checkedItemPositions ->
                dialog.dismiss()
                customDocumentItem.apply {
                    // 默认都不显示
                    showPoint = false
                    // Both flags on the passed item are reset and then rebuilt from the ticked
                    // labels. A label equal to xData[0] turns on showPoint, and any other ticked
                    // label turns on showPolylineCenterPoint. For example, ticking only 线名称可见
                    // gives showPoint false and showPolylineCenterPoint true.
                    showPolylineCenterPoint = false
                    checkedItemPositions.forEach {
                        if (it.second == xData[0]) {
                            showPoint = true
                        } else {
                            showPolylineCenterPoint = true
                        }
                    }
                }
                LogUtils.logError("showEditDialog", "checkedItemPositions:${checkedItemPositions}")
                val documentList = viewModel?.documentItems?.value ?: return@showMultiChoiceDialog
                val sourceList = documentList.toMutableList()
                // 找出对应的数组对象下表
                val indexOf = sourceList.indexOfFirst {
                    // The entry is matched by fileName. If nothing matches, the method returns
                    // with the passed item already changed but the list untouched.
                    it.fileName == customDocumentItem.fileName
                }
                if (indexOf == -1) {
                    return@showMultiChoiceDialog
                }
                val documentManagerItem =
                    sourceList[indexOf].copy().apply {
                        visible = true
                        showPoint = customDocumentItem.showPoint
                        // The new list drives the adapter, and event 100000 then reaches the
                        // events observer below. Because visible is true, that observer collapses
                        // the sheet and forwards the item to managerListener.
                        showPolylineCenterPoint = customDocumentItem.showPolylineCenterPoint
                    }
                sourceList[indexOf] = documentManagerItem
                // 更新view
                viewModel?.documentItems?.value = sourceList
                viewModel?.events?.value = DocumentEvent(100000, documentManagerItem)
            }
        )
    }

    /**
     * 显示文档管理类
     * 需要知道当前Activity展示的的区域来进行弹窗展示
     *
     * @param fragment Fragment同类对象
     * @param content 需要展示区域view
     * @param uri 跳转到文档管理器中文件对象
     * @param marginTop 距离顶部的位置
     */
    open fun showDocumentManager(
        fragment: Fragment,
        content: CoordinatorLayout,
        uri: Uri?,
        marginTop: Int
    ) {
        // A missing application fails here before any UI work. ToastUtils2 is initialised before
        // any toast can be shown.
        val application = application ?: throw IllegalStateException("application == null")
        ToastUtils2.getInstance().init(application)
        // onOpened is called before the view model and layout are set up, so the host is told even
        // if a later step throws.
        stateListener?.onOpened()


        val context = content.context
        val lifecycleOwner = fragment.viewLifecycleOwner
        val viewModelStore = fragment.viewModelStore
        val model = KmlDocumentManagerViewModel.create(application, viewModelStore)
        viewModel = model

        val itemAdapter = DocumentItemAdapter(model)
        // Clears whatever the container already holds, so repeated calls leave a single manager
        // view in it.
        content.apply {
            visibility = View.VISIBLE
            removeAllViews()
        }
        // The layout is inflated with attachToRoot false and added explicitly below, after the
        // RecyclerView has been configured.
        binding = FragmentKmlDocumentManagerBinding.inflate(
            LayoutInflater.from(context),
            content,
            false
        )
        val b = requireBinding()
        val dialogView = b.root
        val recyclerView = b.recyclerView
        // 关闭条目动画
        recyclerView.itemAnimator = null
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(context, R.drawable.kml_item_divider)!!
        dividerItemDecoration.setDrawable(drawable)
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.adapter = itemAdapter
        content.addView(dialogView)

        // Lower and upper bounds, in pixels, for the tip image's top margin as the sheet slides.
        val minTop = DisplayUtils.dpToPx(20f).toInt()
        val maxTop = DisplayUtils.dpToPx(200f).toInt()
        // 设置顶部阴影的位置(距离顶部显示)
        // 通过BottomSheetBehavior控制弹窗展示
        val bottomSheetBehavior = BottomSheetBehavior.from(b.bottomSheetLayout)
        // 不可隐藏
        bottomSheetBehavior.isHideable = false
        // 设置折叠高度（像素）
        bottomSheetBehavior.peekHeight = DisplayUtils.dpToPx(200f).toInt()
        // 设置半展开高度（比例 0.1-0.9）
        bottomSheetBehavior.halfExpandedRatio = 0.3f
        // 高度适应内容
        bottomSheetBehavior.isFitToContents = true
        // 可拖动
        bottomSheetBehavior.isDraggable = true

        // marginTop is passed through unchanged as the sheet's expanded offset in pixels.
        bottomSheetBehavior.expandedOffset = marginTop

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            /**
             * 滑动进行中回调，提供滑动进度参数
             * @param bottomSheet 当前底部面板视图
             * @param slideOffset 滑动偏移值（0~1之间）
             *      - 折叠状态时接近0  (0-1之间 接近于0代表逐渐隐藏 接进于1代表完全显示)
             *      - 完全展开时为1.0f
             */
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Exactly 0 and 1 are excluded, so the margin is only changed part-way through a
                // slide. If the bounds come out as 60 and 600 pixels, an offset of 0.5 gives 60 +
                // 540 × 0.5 = 330.
                if (slideOffset < 1.0f && slideOffset > 0.0f) {
                    val imageView = binding?.itemIVTips ?: return
                    val layoutParams = imageView.layoutParams as LinearLayout.LayoutParams
                    layoutParams.topMargin = minTop + (((maxTop - minTop) * slideOffset).toInt())
                    imageView.layoutParams = layoutParams
                }
            }

            /**
             * 折叠条按钮状态监听器
             * @param bottomSheet 当前底部面板视图
             * @param newState 新的状态
             */
            @SuppressLint("SwitchIntDef")
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
        })
        // The margin block below reads the state right after this call: it uses maxTop when the
        // state reads expanded and minTop otherwise.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        b.itemIVTips.apply {
            val layoutParams = b.itemIVTips.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin =
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    maxTop
                } else {
                    minTop
                }
            this.layoutParams = layoutParams
        }
        // 文件
        b.openFileButton.setOnClickListener {
            onOpenFileClick(fragment = fragment)
        }
        // 删除
        b.deleteButton.setOnClickListener {
            onDeleteClick(context = context)
        }
        // 关闭弹窗
        b.closeButton.setOnClickListener {
            onCloseClick(
                lifecycleOwner = lifecycleOwner,
                bottomSheetBehavior = bottomSheetBehavior
            )
        }
        // 数据加载完成 通知到View
        lifecycleOwner.lifecycleScope.launch {
            // lastItemSize lives in this closure across emissions, so the list scrolls to the top
            // only when the count grows. Going from 3 to 4 scrolls, while 4 to 4 or 4 to 3 does
            // not.
            var lastItemSize = 0
            // Existing observers are removed before observing, so repeated calls with the same
            // lifecycle owner do not stack duplicate observers.
            viewModel?.documentItems?.removeObservers(lifecycleOwner)
            viewModel?.documentItems?.observe(lifecycleOwner) {
                LogUtils.logError(tag, "observe size:${it?.size} items:$it")
                // Emissions that arrive after close, when binding is null, are ignored.
                val binding = binding ?: return@observe
                binding.emptyView.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
                val size = it?.size ?: 0
                // 条目增加时滚动到顶部
                val scrollToTop = size > lastItemSize
                lastItemSize = size
                // An empty list is submitted as null, and any other list as a fresh ArrayList
                // copy, so the adapter never holds the view model's own list instance.
                itemAdapter.submitList(if (it.isNullOrEmpty()) null else ArrayList(it)) {
                    // The commit callback runs after the list is applied, so the scroll happens
                    // once the new rows are in place.
                    if (scrollToTop) {
                        // 滚动到顶部
                        requireBinding().recyclerView.scrollToPosition(0)
                    }
                }
            }
            viewModel?.events?.removeObservers(lifecycleOwner)
            viewModel?.events?.observe(lifecycleOwner) {
                // Null events, such as those set by close, and events that arrive after the
                // binding is gone are dropped.
                if (it == null || binding == null) {
                    return@observe
                }
                when (it.code) {
                    // 编辑
                    100001 -> {
                        // Edit and sync events are dereferenced with !!, so they must carry an
                        // item.
                        showEditDialog(context, it.item!!)
                    }

                    // 同步内容
                    100003 -> {
                        showDataSyncDialog(context, it.item!!)
                    }

                    // 在地图上展示
                    100000 -> {
                        // The sheet collapses only for an item that is visible. In both cases the
                        // event is forwarded to managerListener with its documents as deleteItems.
                        if (it.item?.visible == true) {
                            // 地图上已经展示 将底部图层展示
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                        // 转发出去
                        managerListener?.onItemClick(
                            type = it.code,
                            item = it.item,
                            deleteItems = it.documents?.toMutableList()
                        )
                    }

                    // 默认
                    else -> {
                        // 转发出去
                        managerListener?.onItemClick(
                            type = it.code,
                            item = it.item,
                            deleteItems = it.documents?.toMutableList()
                        )
                    }
                }
            }
        }
        // 判断是否有SD卡存储权限
        if (hasStoragePermission(context)) {
            // Documents are loaded only when storage permission is present; uri is passed through
            // as-is.
            viewModel?.loadNoMediaDocumentFiles(context, sourceFileDir, uri)
        } else {
            ToastUtils2.getInstance().showToast("当前功能需要存储权限")
        }
    }

    /**
     * Runs the same teardown as tapping close, and does nothing when binding is already null.
     */
    open fun clickCloseButton() {
        binding?.closeButton?.performClick()
    }

    /**
     * Delegates directly to the view model; nothing happens before showDocumentManager has created
     * it.
     */
    fun updateDocumentItem(documentManagerItem: CustomDocumentItem) {
        viewModel?.hideDocumentItem(documentManagerItem)
    }

    /**
     * 转化为构造器
     */
    open fun toBuilder(): Builder {
        // Copies all four settings, so a changed copy can be built without touching this client.
        return Builder(this)
    }

    /**
     * Results are ignored until the open-file button has created a FilePicker.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        filePicker?.onActivityResult(requestCode, resultCode, data)
    }

    class Builder {
        /**
         * Kml文件管理事件监听器
         */
        var managerListener: ItemActionListener? = null
            private set

        /**
         * 弹窗状态监听器
         */
        var stateListener: StateListener? = null
            private set

        /**
         * 默认打开的kml文件地址
         */
        var sourceFileDir: String = ""
            private set

        /**
         * 应用程序对象
         */
        var application: Application? = null
            private set

        constructor() {
        }

        /**
         * Copies the client's current listeners, directory and application.
         */
        constructor(client: KmlDocumentManagerClient) {
            managerListener = client.managerListener
            stateListener = client.stateListener
            sourceFileDir = client.sourceFileDir
            application = client.application
        }

        fun managerListener(managerListener: ItemActionListener?): Builder {
            this.managerListener = managerListener
            return this
        }

        fun application(application: Application): Builder {
            this.application = application
            return this
        }

        /**
         * Clients made through build() therefore always carry an application.
         */
        fun build(): KmlDocumentManagerClient {
            if (application == null) {
                throw RuntimeException("application == null")
            }
            return KmlDocumentManagerClient(this)
        }

        fun stateListener(stateListener: StateListener?) {
            this.stateListener = stateListener
        }

        fun sourceFileDir(sourceFileDir: String): Builder {
            this.sourceFileDir = sourceFileDir
            return this
        }
    }

    /**
     * Lives in the companion object, so the permission check can be called without a client.
     */
    companion object {
        /**
         * 判断是否有无存储权限
         * @param context 上下文
         * @return 是否有存储权限
         */
        fun hasStoragePermission(context: Context): Boolean {
            // 判断是否有无读写权限
            val hasStoragePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11+ 需要所有文件访问权限
                Environment.isExternalStorageManager()
            } else {
                // 低版本检查读写权限
                val readPermission = ContextCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
                // Below Android 11 (API 30), both read and write runtime permissions are checked;
                // from API 30 on, all-files access is checked instead.
                val writePermission = ContextCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                // Both permissions must be granted; having only one of them returns false.
                readPermission == PackageManager.PERMISSION_GRANTED &&
                        writePermission == PackageManager.PERMISSION_GRANTED
            }
            return hasStoragePermission
        }
    }
}
