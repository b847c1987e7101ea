/*
 * Shows scanner results in a bottom sheet that is placed inside a CoordinatorLayout supplied by
 * the caller, and passes clicks back out through listeners. showScannerView inflates the layout,
 * wires the list, the sheet behavior, the search input and the source and sort buttons, starts
 * scanning, and observes the view model's params and results. Source and sort clicks copy the
 * current ScannerParams, change one field and write the copy back to the view model; new results
 * then go to one of two adapters joined in a ConcatAdapter. Scrolling, dragging or touching the
 * sheet sets a shared scrollSuppressed flag, and success results are dropped until a delayed reset
 * clears it. The Builder fixes the source types, socket overrides, drivers and listeners when the
 * client is built.
 */
package com.vellerio.remotescanner

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.vellerio.remotescanner.data.scan.ScanResult
import com.vellerio.remotescanner.di.persistence.drone.DroneTrackPoint
import com.vellerio.remotescanner.utils.FormatUtils
import com.vellerio.remotescanner.utils.VerticalSpacingDecoration
import com.vellerio.remotescanner.utils.hideKeyboard
import com.vellerio.remotescanner.utils.hideView
import com.vellerio.remotescanner.utils.logDebug
import com.vellerio.remotescanner.utils.submitItems
import com.vellerio.remotescanner.vo.BaseScannerData
import com.vellerio.remotescanner.vo.ScannerClickEvent
import com.vellerio.remotescanner.vo.ScannerItemSelected
import com.vellerio.remotescanner.vo.ScannerParams
import com.vellerio.remotescanner.vo.ScannerSortType
import com.vellerio.remotescanner.vo.SourceType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.kongqw.serialportlibrary.Driver
import app.scanner.databinding.ScannerFragBinding
import app.device.DeviceUtils
import scanner.events.ScannerClickListener
import scanner.events.ScannerStateListener
import app.keyboard.KeyboardStateListener
import keyboard.KeyboardUtils
import keyboard.KeyboardWatcher
import scanner.DroneTrackAdapter
import scanner.ScannerAdapter
import java.lang.ref.WeakReference

/**
 * Holds no view state until showScannerView runs; every view access goes through the nullable
 * binding or weak references, so calls made before then or after the activity is collected do
 * nothing.
 */
open class ScannerClient(
    builder: Builder
) {
    /**
     * Weak references leave the client unable to keep the activity or layout alive;
     * setupSearchInput skips keyboard observation once the activity reference has been cleared.
     */
    private var activityRef: WeakReference<FragmentActivity>? = null
    private var coordinatorLayoutRef: WeakReference<CoordinatorLayout>? = null

    private var binding: ScannerFragBinding? = null
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    private var activeSearch: KeyboardWatcher? = null
    /**
     * While true, the success branch of the results observer returns early, so incoming lists are
     * not shown; it is reset by resetScrollRunnable or directly by source and sort clicks and by
     * the close action.
     */
    private var scrollSuppressed = false
    /**
     * Null means every label from SourceType.getAllLabels() is offered; otherwise the list order
     * sets the order of the toggle buttons.
     */
    private val enabledSourceTypes = builder.sourceTypes
    private val socketUrlOverrides = builder.socketUrlOverrides
    val stateListener: ScannerStateListener? = builder.stateListener
    val clickListener: ScannerClickListener? = builder.clickListener
    private var viewModel: ScannerViewModel? = null

    constructor() : this(Builder())
    private val serialDrivers: List<Driver> = builder.drivers

    /**
     * Mirrors scannerParams.scannerSortType for the data-bound tab index, set through
     * binding.setTabIndex and refreshed by the params observer.
     */
    private val sortType = ObservableField<Int>(1)

    /**
     * Lazy, so itemSpacing from the companion is read on first use; with 10 dp spacing the other
     * two arguments are 5 dp each.
     */
    private val itemDecoration: VerticalSpacingDecoration by lazy {
        VerticalSpacingDecoration(itemSpacing, itemSpacing / 2, itemSpacing / 2)
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * The single reset task shared by the scroll, sheet and touch handlers; each of them cancels
     * it by this same instance before reposting it.
     */
    private val resetScrollRunnable = Runnable {
        scrollSuppressed = false
    }
    /**
     * Dragging or settling cancels any pending reset and suppresses updates; idle posts the reset
     * 500 ms later. For example, a fling that stops at time t lets results through again at t +
     * 500 ms, unless another scroll starts first and cancels it.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_SETTLING, RecyclerView.SCROLL_STATE_DRAGGING -> {
                    handler.removeCallbacks(resetScrollRunnable)
                    scrollSuppressed = true
                }

                // 滚动停止
                RecyclerView.SCROLL_STATE_IDLE -> {
                    handler.postDelayed(resetScrollRunnable, 500)
                }
            }
        }
    }
    /**
     * One shared ConcatAdapter holds both adapters; clearing it means submitting null to each
     * ListAdapter, not removing the adapters.
     */
    private val concatAdapter: ConcatAdapter = ConcatAdapter()
    /**
     * Scanner items carry their own source type, which may be null; drone track items are always
     * reported as TYPE_SERIAL_PORT.
     */
    private val scannerAdapter = ScannerAdapter(listener = { clickEvent, item ->
        onItemClick(clickEvent, item?.sourceType, item)
    })
    private val serialPortAdapter = DroneTrackAdapter(listener = { clickEvent, item ->
        onItemClick(clickEvent, SourceType.TYPE_SERIAL_PORT, dronePoint = item)
    })

    /**
     * Kept separate from handler, so the removeCallbacksAndMessages(null) calls in the source and
     * sort clicks do not cancel a pending sheet collapse.
     */
    private val delayHandler = Handler(Looper.getMainLooper())

    /**
     * Share events write to the last-selected LiveData and return with the sheet left as it is;
     * every other event writes to the selected LiveData, notifies the click listener, hides the
     * keyboard and collapses the sheet 100 ms later.
     */
    private fun onItemClick(
        clickEvent: ScannerClickEvent,
        sourceType: SourceType?,
        baseScannerData: BaseScannerData? = null,
        dronePoint: DroneTrackPoint? = null
    ) {
        // 分享不关闭旧的列表
        if (clickEvent == ScannerClickEvent.TYPE_LIST_SHARE) {
            viewModel?.getLastSelectedItem()?.let { selectedItemLiveData ->
                selectedItemLiveData.value = ScannerItemSelected(
                    sourceType = sourceType,
                ).apply {
                    this.baseScannerData = baseScannerData
                    this.serialPortItem = dronePoint
                }
            }
            clickListener?.onClick(null, clickEvent, viewModel)
            binding?.searchField?.let { input ->
                input.hideKeyboard()
            }
            return
        }
        // 更新外部选中的 evt
        viewModel?.getSelectedItem()?.let { selectedItemLiveData ->
            selectedItemLiveData.value = ScannerItemSelected(
                sourceType = sourceType
            )
                .apply {
                    this.baseScannerData = baseScannerData
                    this.serialPortItem = dronePoint
                }
        }
        clickListener?.onClick(null, clickEvent, viewModel)
        binding?.searchField?.let { input ->
            input.hideKeyboard()
        }
        // Drops any collapse still pending, so several quick clicks produce only one collapse, 100
        // ms after the last click.
        delayHandler.removeCallbacksAndMessages(null)
        delayHandler.postDelayed({
            binding?.rootLayout?.let {
                BottomSheetBehavior.from(
                    it
                ).state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }, 100)
    }

    /**
     * Throws NullPointerException if called before showScannerView has assigned a view model;
     * setupSearchInput and setupToggleGroup depend on that order.
     */
    fun requireViewModel() = viewModel!!

    /**
     * Starts scanning with the drivers from the Builder; showScannerView calls this after the
     * toggle group has set the initial params.
     */
    private fun updateDrivers() {
        // 启动扫描
        viewModel?.onStartScanner(serialDrivers)
    }

    private fun clearScannerState() {
        viewModel?.onStopScanner()
    }

    /**
     * The returned Builder carries over the listeners and drivers but not the source types or
     * socket overrides.
     */
    open fun createBuilder() = Builder(this)

    /**
     * Attaches the callback that links sheet movement to scroll suppression and to the icon
     * margin, then fixes the sheet's initial geometry and state.
     */
    private fun createBottomSheetBehavior(
        binding: ScannerFragBinding,
        viewMarginTop: Float
    ): BottomSheetBehavior<*> {
        val itemIconTopSmall = FormatUtils.dpToPx(20f).toInt()
        val itemIconTopLarge = FormatUtils.dpToPx(150f)
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.rootLayout)
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            @SuppressLint("SwitchIntDef")
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Sheet drags suppress list updates the same way list scrolls do, but a settled
                // sheet clears the flag at once instead of waiting 500 ms.
                when (newState) {
                    BottomSheetBehavior.STATE_SETTLING, BottomSheetBehavior.STATE_DRAGGING -> {
                        handler.removeCallbacks(resetScrollRunnable)
                        scrollSuppressed = true
                    }

                    BottomSheetBehavior.STATE_EXPANDED,
                    BottomSheetBehavior.STATE_COLLAPSED,
                    BottomSheetBehavior.STATE_HIDDEN,
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        // A sheet that becomes hidden leaves the flag and any pending reset as
                        // they were.
                        if (newState != BottomSheetBehavior.STATE_HIDDEN) {
                            handler.removeCallbacks(resetScrollRunnable)
                            scrollSuppressed = false
                        }
                    }

                    else -> {
                        // 其他状态忽略
                    }
                }
            }


            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Only offsets strictly between 0 and 1 are handled, so the end points themselves
                // never set the margin here.
                if (slideOffset < 1F && slideOffset > 0F) {
                    this@ScannerClient.binding?.tipsIcon?.let {
                        // 获取LayoutParams并修改topMargin
                        val layoutParams =
                            it.layoutParams as LinearLayout.LayoutParams
                        // Interpolates linearly between the two margins; for example, if they were
                        // 40 px and 300 px, an offset of 0.25 gives 40 + 65 = 105 px.
                        val marginTop = itemIconTopSmall + ((itemIconTopLarge - itemIconTopSmall) * slideOffset).toInt()
                        layoutParams.topMargin = marginTop
                        // 应用修改后的LayoutParams
                        it.layoutParams = layoutParams
                    }
                }
            }
        }
        bottomSheetBehavior.addBottomSheetCallback(callback)
        sheetCallback = callback
        // Starts the icon at the small margin to match the collapsed state set below.
        binding.tipsIcon.let {
            // 获取LayoutParams并修改topMargin
            val layoutParams = it.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = itemIconTopSmall
            // 应用修改后的LayoutParams
            it.layoutParams = layoutParams
        }
        // The sheet cannot be swiped away; the close action turns isHideable on before hiding it.
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.halfExpandedRatio = 0.6F
        bottomSheetBehavior.isFitToContents = false
        // Collapsed shows 212 dp, half-expanded uses 60 % of the parent because fit-to-contents is
        // off, and expanded stops viewMarginTop pixels from the top.
        bottomSheetBehavior.peekHeight = FormatUtils.dpToPx(212f).toInt()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.isFitToContents = false
        bottomSheetBehavior.expandedOffset = viewMarginTop.toInt()
        return bottomSheetBehavior
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupSearchInput(
        editText: EditText,
        keyboardStateListener: KeyboardStateListener
    ) {
        // If any typed or pasted chunk contains a space or newline, the whole chunk is replaced
        // with an empty string, not only that character; for example, pasting "ab c" inserts
        // nothing, while returning null keeps input that has neither.
        val filters: Array<InputFilter> = arrayOf(InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                val c = source[i]
                // 过滤掉空格和换行符
                if (c == ' ' || c == '\n') {
                    // 空格和换行符被过滤，返回空字符串
                    return@InputFilter ""
                }
            }
            // 保留原始输入
            null
        })
        editText.filters = filters

        // Needs the view model already set, since requireViewModel throws otherwise.
        requireViewModel().setupSearch(editText)
        // 触摸面板时隐藏输入法
        binding?.rootLayout?.setOnTouchListener { _, event ->
            editText.hideKeyboard()
            // Each touch also hides the keyboard before the action is examined.
            when (event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> {
                    // DOWN and MOVE schedule a reset 1000 ms ahead, and UP cancels pending resets
                    // and suppresses updates until a fresh reset 1000 ms later. Returning false
                    // leaves the touch to the sheet behavior.
                    handler.postDelayed(resetScrollRunnable, 1000)
                }

                MotionEvent.ACTION_UP -> {
                    handler.removeCallbacks(resetScrollRunnable)
                    scrollSuppressed = true
                    handler.postDelayed(resetScrollRunnable, 1000)
                }
            }
            false
        }
        // Any earlier keyboard watcher is stopped before a new one is registered, so repeated
        // setup leaves only one watcher.
        activityRef?.get()?.let {
            // 先停止之前监听
            activeSearch?.stop()
            activeSearch = null
            // 重新监听键盘
            activeSearch = KeyboardUtils.instance.observeKeyboard(
                it,
                keyboardStateListener,
            )
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setupToggleGroup(
        binding: ScannerFragBinding,
        // 默认圆角 dp
        cornerRadiusDp: Float = 10f
    ) {
        val context = binding.root.context
        // Works on a copy() of the current params, or on a fresh ScannerParams when none is set.
        val p = requireViewModel().scannerParams.value?.copy() ?: ScannerParams()
        socketUrlOverrides?.let { sockets ->
            val pairs = sockets.entries.associate { (k, v) -> k.name to v }
            p.socketUrlOverrides = HashMap(pairs)
            requireViewModel().scannerParams.value = p
        }

        // 清空已有按钮
        binding.filterToggleGroup.removeAllViews()
        // 设置圆角
        binding.filterToggleGroup.cornerRadiusDp = cornerRadiusDp
        // 设置borderStroke
        val borderStroke = FormatUtils.dpToPx(1f).toInt()

        // 按钮列表
        val enableFilterList = enabledSourceTypes?.map { it.label } ?: SourceType.getAllLabels()
        // Serial port is removed unless DeviceUtils reports a whitelisted device; first() below
        // throws NoSuchElementException if nothing is left.
        val allLabels = enableFilterList.toMutableList()
        if (!DeviceUtils.isWhitelistedDevice()) {
            allLabels.removeIf { item -> item == SourceType.TYPE_SERIAL_PORT.label }
        }
        // Keeps the params' source type if its label is still offered, otherwise falls back to the
        // type of the first offered label.
        val enableSourceType = if (allLabels.contains(p.sourceType.label)) {
            p.sourceType
        } else {
            null
        } ?: SourceType.fromLabel(allLabels.first())
        // 添加按钮
        allLabels.forEach { text ->
            binding.filterToggleGroup.addView(
                MaterialButton(
                    context,
                    null,
                    com.google.android.material.R.attr.materialButtonOutlinedStyle
                ).apply {
                    this.text = text
                    this.strokeWidth = borderStroke
                    this.strokeColor = ContextCompat.getColorStateList(
                        context,
                        R.color.scanner_stroke_selector
                    )
                    this.setTextColor(
                        ContextCompat.getColorStateList(
                            context,
                            R.color.scanner_text_selector
                        )
                    )
                    // Ripple is made transparent and all insets, minimum sizes and padding are
                    // zeroed, so the buttons size only to their text.
                    this.rippleColor = ColorStateList.valueOf(Color.TRANSPARENT) // 去掉点击水波纹
                    this.backgroundTintList = ContextCompat.getColorStateList(
                        context,
                        R.color.scanner_bg_tint_selector
                    )
                    insetTop = 0
                    insetBottom = 0
                    minimumWidth = 0
                    minimumHeight = 0
                    setPadding(0, 0, 0, 0)
                }
            )
        }

        // 监听点击事件
        // 不允许取消选中，最少必须有一个选中项。原理是：记录上一次的 index，然后在选中状态取消时重新check回去
        var lastTagLabel = binding.filterToggleGroup.checkedButtonId
        // Restores the previous selection whenever the last checked button is unchecked, so one
        // source is always chosen; a new check resets the list and search and writes the new
        // source into the params.
        binding.filterToggleGroup.addOnButtonCheckedListener(object :
            MaterialButtonToggleGroup.OnButtonCheckedListener {
            override fun onButtonChecked(
                group: MaterialButtonToggleGroup,
                checkedId: Int,
                isChecked: Boolean
            ) {
                // 取消选中状态
                if (!isChecked) {
                    // 如果没有选中项，则重新选中上一次选中项
                    if (binding.filterToggleGroup.checkedButtonId == View.NO_ID && lastTagLabel != View.NO_ID) {
                        // Detaching first keeps check() from calling this listener again while the
                        // selection is restored.
                        binding.filterToggleGroup.removeOnButtonCheckedListener(this)
                        binding.filterToggleGroup.check(lastTagLabel)
                        binding.filterToggleGroup.addOnButtonCheckedListener(this)
                        // check() above did not pass through the listener, so lastTagLabel is
                        // kept as the restored id and a further uncheck is restored again.
                        lastTagLabel = binding.filterToggleGroup.checkedButtonId
                    }
                    return
                }
                // Remembers the newly checked id for the restore above.
                lastTagLabel = checkedId

                // Finds the button by id and maps its text back to a SourceType through its label.
                val materialButton = group.findViewById<MaterialButton>(checkedId)
                val tagLabel = materialButton.text.toString()
                val sourceType = SourceType.fromLabel(tagLabel)
                // 清理所有消息队列
                handler.removeCallbacksAndMessages(null)
                // 重置状态
                scrollSuppressed = false
                // 移除现有列表
                concatAdapter.adapters.forEach { adapter ->
                    if (adapter is ListAdapter<*, *>) {
                        // Empties both adapters so no rows from the previous source remain while
                        // the new results load.
                        adapter.submitList(null)
                    }
                }
                // 更新提示文字
                SourceType.TYPE_TIPS[sourceType]?.let { (searchHint, tips, distanceTips) ->
                    binding.searchField.hint = searchHint
                    binding.countTips.text =
                        String.format(tips, 0)
                    binding.orderDistanceText.text = distanceTips
                }
                // 清空搜索框状态
                val text = Editable.Factory.getInstance().newEditable("")
                binding.searchField.text = text
                // 更新 VM 参数
                val params = requireViewModel().scannerParams.value?.copy()
                    ?: ScannerParams()
                params.sourceType = sourceType
                // Writing a new params value also fires the params observer, which updates
                // sortType.
                requireViewModel().scannerParams.value = params
                clickListener?.onClick(
                    materialButton,
                    ScannerClickEvent.TYPE_SOURCE,
                    viewModel
                )
            }
        })

        // Checking this button also fires the listener above, so the initial source goes through
        // the same reset and params update as a click.
        val defaultCheckIndex = allLabels.indexOf(enableSourceType.label)
        (binding.filterToggleGroup.getChildAt(defaultCheckIndex) as? MaterialButton)?.isChecked =
            true
        logDebug(TAG, "setupToggleGroup 初始化选中类型 sourceType:$enableSourceType enabledSourceTypes:$enabledSourceTypes")

        // 距离、名称、最近这些的点击事件
        val sortTypes = ScannerSortType.SORT_TYPES
        // Finds the index of the current sort type, which marks one of the three sort views as
        // selected.
        val currentSortType = ScannerSortType.indexOf(
            (requireViewModel().scannerParams.value ?: ScannerParams()).scannerSortType
        )
        val sortViews = listOf(
            binding.orderDistanceText,
            binding.orderNameText,
            binding.orderDateText
        )
        // Views are paired with SORT_TYPES by position, which needs at least three sort types;
        // sortTypes[index] throws otherwise.
        sortViews.forEachIndexed { index, view ->
            view.isClickable = true
            view.isFocusable = true
            view.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.scanner_stroke_selector
                )
            )
            view.isSelected = index == currentSortType
            // A sort click clears pending resets and both lists the same way a source click does,
            // then writes the sort type and moves the selection to this view.
            view.setOnClickListener { target ->
                // 清理所有消息队列
                handler.removeCallbacksAndMessages(null)
                // 重置状态
                scrollSuppressed = false
                // 移除现有列表
                concatAdapter.adapters.forEach { adapter ->
                    if (adapter is ListAdapter<*, *>) {
                        adapter.submitList(null)
                    }
                }

                val params = requireViewModel().scannerParams.value?.copy()
                    ?: ScannerParams()
                params.scannerSortType = sortTypes[index]
                requireViewModel().scannerParams.value = params
                // 更新UI
                sortViews.forEachIndexed { i, v ->
                    v.isSelected = i == index
                }

                clickListener?.onClick(target, ScannerClickEvent.TYPE_SORT, viewModel)
            }
        }
    }

    /**
     * Adds the shared scroll listener, refills the ConcatAdapter with the two adapters in a fixed
     * order and attaches it.
     */
    private fun setupRecyclerView(
        recyclerView: RecyclerView
    ): RecyclerView {
        recyclerView.addOnScrollListener(scrollListener)
        // 先清理现有适配器的列表
        concatAdapter.adapters.toList().forEach { adapter ->
            if (adapter is ListAdapter<*, *>) {
                adapter.submitList(null)
            }
            concatAdapter.removeAdapter(adapter)
        }
        concatAdapter.addAdapter(scannerAdapter)
        concatAdapter.addAdapter(serialPortAdapter)
        recyclerView.adapter = concatAdapter
        // With no item animator, list changes are drawn at once without change animations.
        recyclerView.itemAnimator = null
        // 优化性能
        recyclerView.setHasFixedSize(true)
        // 添加间距
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(itemDecoration)
        }
        return recyclerView
    }

    /**
     * Listeners are notified and the references stored before the early returns, so an open event
     * can be reported even when no view is built.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showScannerView(
        activity: FragmentActivity,
        viewModel: ScannerViewModel,
        coordinatorLayout: CoordinatorLayout,
        // 距离顶部的距离
        viewMarginTop: Float,
    ) {
        this.viewModel = viewModel
        stateListener?.onOpen()
        clickListener?.onClick(null, ScannerClickEvent.TYPE_OPEN, this.viewModel)

        activityRef = WeakReference(activity)
        coordinatorLayoutRef = WeakReference(coordinatorLayout)
        // Returns without building anything when the layout has no view tree lifecycle owner or
        // context.
        val lifecycleOwner = coordinatorLayout.findViewTreeLifecycleOwner() ?: return
        val context = coordinatorLayout.context ?: return
        coordinatorLayout.resources ?: return

        // 填充视图
        coordinatorLayout.visibility = View.VISIBLE
        // Clears any earlier sheet content; the binding is inflated with attachToParent false and
        // added by hand.
        coordinatorLayout.removeAllViews()
        val binding = ScannerFragBinding.inflate(LayoutInflater.from(context), coordinatorLayout, false)
        coordinatorLayout.addView(binding.root)
        setupRecyclerView(binding.itemList)
        binding.setTabIndex(sortType)
        binding.lifecycleOwner = lifecycleOwner
        // 立即执行绑定
        binding.executePendingBindings()
        this.binding = binding

        // 初始化底部弹窗
        val behavior = createBottomSheetBehavior(
            binding = binding,
            viewMarginTop = viewMarginTop
        )

        // 设置输入框效果
        setupSearchInput(
            editText = binding.searchField,
            keyboardStateListener = object : KeyboardStateListener {
                override fun onKeyboardStateChanged(isOpen: Boolean) {
                    if (isOpen) {
                        // An opening keyboard expands the sheet so the search field stays visible;
                        // a closing keyboard leaves the state unchanged.
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        )

        // 设置扫描框类别按钮
        setupToggleGroup(binding = binding)
        // 初始化扫描器
        updateDrivers()

        // 设置各种 observer
        viewModel.scannerParams.observe(lifecycleOwner) {
            logDebug(TAG, "scannerParams:$it")
            // notifyChange forces a data-binding refresh even when set() receives a value equal to
            // the current one.
            sortType.set(it.scannerSortType)
            sortType.notifyChange()
        }
        viewModel.sourceResults.observe(lifecycleOwner) { result ->
            when (result) {
                is ScanResult.LoadingResult -> {
                    logDebug(TAG, "scannerItemsLiveData Loading...")
                    binding.tipsContainer.visibility = View.VISIBLE
                    binding.itemList.visibility = View.GONE
                }

                is ScanResult.SuccessResult -> {
                    // A result dropped here is not replayed later; the list stays as it was until
                    // the LiveData emits a new value.
                    if (scrollSuppressed) return@observe
                    val data = result.data
                    val sourceType = data.sourceType
                    val items = data.items ?: emptyList()
                    val serialPortItems = data.serialPortItems ?: emptyList()
                    // The count comes from whichever list matches the source type, for example
                    // serialPortItems.size for TYPE_SERIAL_PORT even when items is also filled.
                    val count = if (sourceType == SourceType.TYPE_SERIAL_PORT) serialPortItems.size else items.size
                    logDebug(TAG, "scannerItemsLiveData Success... sourceType:$sourceType itemCount:$count")
                    if (sourceType == SourceType.TYPE_SERIAL_PORT) {
                        submitItems(binding.itemList, serialPortAdapter, serialPortItems)
                    } else {
                        submitItems(binding.itemList, scannerAdapter, items)
                    }

                    // An empty result shows the tips container in place of the list.
                    if (count == 0) {
                        binding.tipsContainer.visibility = View.VISIBLE
                        binding.itemList.visibility = View.GONE
                    } else {
                        binding.tipsContainer.visibility = View.GONE
                        binding.itemList.visibility = View.VISIBLE
                    }

                    // 搜索后更新一下标签
                    val tips = SourceType.TYPE_TIPS[sourceType]
                    if (tips != null) {
                        // Reformats the count text with the real count, replacing the 0 set when
                        // the source changed.
                        binding.countTips.text = tips.second.format(count)
                    }
                }

                is ScanResult.ErrorResult -> {
                    // Error and no-network results both hide the list and show their message in
                    // tipsText.
                    logDebug(TAG, "scannerItemsLiveData Error...:${result.throwable.message}")
                    binding.itemList.visibility = View.GONE
                    binding.tipsContainer.visibility = View.VISIBLE

                    binding.tipsText.text = result.throwable.message.toString()
                }

                is ScanResult.NoNetworkResult -> {
                    logDebug(TAG, "scannerItemsLiveData NoNetwork...:${result.message}")
                    binding.itemList.visibility = View.GONE
                    binding.tipsContainer.visibility = View.VISIBLE

                    binding.tipsText.text = result.message.toString()
                }
            }
        }

        // Closing stops scanning and keyboard watching, cancels every pending task on both
        // handlers, detaches the list's scroll listeners, hides the sheet, and only then notifies
        // the listeners.
        binding.tipsIcon.setOnClickListener { clickView ->
            // 清空扫描器状态
            clearScannerState()
            // 停止键盘监听
            activeSearch?.stop()
            activeSearch = null
            // 清除所有 handler 的消息
            delayHandler.removeCallbacksAndMessages(null)
            handler.removeCallbacksAndMessages(null)
            // 重置状态
            scrollSuppressed = false
            // 清除滚动监听
            binding.itemList.clearOnScrollListeners()
            // 隐藏底部弹窗
            behavior.isHideable = true
            // isHideable has to be true first, since createBottomSheetBehavior set it to false and
            // the behavior does not accept STATE_HIDDEN otherwise.
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
            sheetCallback?.let(behavior::removeBottomSheetCallback)
            // 通知外部关闭
            clickListener?.onClick(
                clickView,
                ScannerClickEvent.TYPE_CLOSE,
                this.viewModel
            )
            stateListener?.onClose()
        }
    }

    /**
     * Hides tipsIcon, which is the view whose click runs the close sequence in showScannerView.
     */
    fun hideClearButton() {
        binding?.tipsIcon?.hideView()
    }

    /**
     * Collects construction settings; stateListener can be set directly, while the other fields
     * change only through the setters or the copying constructor.
     */
    class Builder {
        var sourceTypes: List<SourceType>? = null
            private set
        var socketUrlOverrides: Map<SourceType, String>? = null
            private set
        /**
         * Changes only through the copying constructor, so a Builder made from scratch passes an
         * empty driver list to onStartScanner.
         */
        var drivers: List<Driver> = ArrayList()
            private set
        var stateListener: ScannerStateListener? = null
        var clickListener: ScannerClickListener? = null
            private set

        constructor()

        fun build() = ScannerClient(this)

        /**
         * Copies the listeners and drivers from an existing client; source types and socket
         * overrides are left null, so all sources and no overrides apply.
         */
        constructor(client: ScannerClient) : this() {
            stateListener = client.stateListener
            clickListener = client.clickListener
            drivers = client.serialDrivers
        }

        fun setClickListener(
            clickListener: ScannerClickListener
        ) = apply {
            this.clickListener = clickListener
        }

        // 启用扫描列表，设置顺序会影响展示顺序
        fun setSourceTypes(types: List<SourceType>) = apply {
            this.sourceTypes = types
        }

        // 覆盖扫描列表的 socket 地址
        fun setSocketUrlOverrides(overrides: Map<SourceType, String>) = apply {
            this.socketUrlOverrides = overrides
        }
    }

    /**
     * itemSpacing is converted once, when the companion is first used, and shared by every
     * instance.
     */
    companion object {
        private val TAG = "ScannerClient"
        private val itemSpacing: Int = FormatUtils.dpToPx(10F).toInt()
    }

}
