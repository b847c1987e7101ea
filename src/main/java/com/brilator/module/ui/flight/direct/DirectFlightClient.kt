/*
 * Builds a bottom-sheet point picker inside a CoordinatorLayout placed over a VTM map, and draws
 * the chosen point as a marker. showDialog inflates the panel and sets up the sheet's behaviour.
 * It turns edits to the search field into a debounced flow that queries MapSearch, or the Room
 * history when the field is empty. Results are sorted with civil and navigation airports first,
 * then by distance, and handed to DirectPointAdapter. Picking an item places a marker, centres the
 * map and updates the stored history; closing cancels the jobs and removes the marker layer.
 * markerLayer and textSearchJob are fields, so they carry over between showDialog calls, while the
 * other jobs are local to one call.
 */
package com.brilator.module.ui.flight.direct

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brilator.app.BaseApplication
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.common.ProgressHelper
import com.brilator.module.di.persistence.AppDatabase
import com.brilator.module.di.persistence.direct.DirectPointPoi
import com.brilator.views.sanhu.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.EfbMap
import com.garsarel.map.EfbMarker
import com.garsarel.map.EfbMarkerLayer
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.map.vtm.VtmEfbMarkerLayer
import com.garsarel.utils.MapUtils
import app.databinding2.DirectFlightBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import app.location.LocationManager2
import app.mapsearch.MapSearch
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.map

/**
 * Title and close listener are fixed when the client is built; markerLayer and textSearchJob
 * persist across showDialog calls and are reset by the close button.
 */
open class DirectFlightClient(builder: Builder) {
    private val dialogTitle: String = builder.getDialogTitle()
    private val closeListener: View.OnClickListener? = builder.getCloseListener()
    /**
     * Created lazily in showDialog and set back to null on close, so the next showDialog creates
     * and adds a fresh layer.
     */
    private var markerLayer: EfbMarkerLayer? = null
    /**
     * Kept as a field so a repeated showDialog can cancel the previous panel's text collector
     * before it inflates a new binding.
     */
    private var textSearchJob: Job? = null

    class Builder {
        private var dialogTitle: String = "直飞"
        private var closeListener: View.OnClickListener? = null

        fun setDialogTitle(dialogTitle: String) = apply { this.dialogTitle = dialogTitle }
        fun getDialogTitle() = dialogTitle

        fun getCloseListener() = closeListener
        fun setCloseListener(listener: View.OnClickListener?) = apply { closeListener = listener }

        /**
         * Same effect as setCloseListener but returns Unit, so it cannot be chained.
         */
        internal fun setOnCloseListener(listener: View.OnClickListener?) {
            closeListener = listener
        }

        fun build(): DirectFlightClient {
            return DirectFlightClient(this)
        }
    }

    /**
     * efbMap must be a VtmEfbMap whenever markerLayer is null, otherwise the cast throws
     * ClassCastException; on later calls with an existing layer the cast is skipped.
     */
    open fun showDialog(childFragmentManager: FragmentManager, viewLifecycleOwner: LifecycleOwner, efbMap: EfbMap, content: CoordinatorLayout, listener: DirectPointCallback) {
        if (markerLayer == null) {
            val vtmEfbMap = (efbMap as VtmEfbMap)
            val efbMarkerLayer = VtmEfbMarkerLayer(vtmEfbMap).also { markerLayer = it }
            vtmEfbMap.addLayer(efbMarkerLayer)
        }
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        // The old collector still watches the previous EditText, which removeAllViews below
        // discards, so it is cancelled first.
        textSearchJob?.cancel()
        textSearchJob = null
        val ctx = content.context
        content.removeAllViews()
        val inflater = LayoutInflater.from(ctx)
        val binding = DirectFlightBinding.inflate(inflater, content, false)
        val dialog = binding.root
        content.addView(dialog)
        val dp18 = CommonUiHelper.dp2px(18f)
        val dp150 = CommonUiHelper.dp2px(150f)
        val bottomSheet = binding.card
        // The 18dp margin matches the onSlide formula at slideOffset 0, so the icon does not jump
        // when dragging starts.
        val lp = binding.tipsIcon.layoutParams as LinearLayout.LayoutParams
        lp.topMargin = dp18
        binding.tipsIcon.layoutParams = lp
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.setHideable(false)
        // Collapsed height is 260dp; the ratio 0.7 only takes effect when fitToContents is false,
        // as half-expanded is skipped otherwise.
        behavior.setPeekHeight(CommonUiHelper.dp2px(260f))
        behavior.setHalfExpandedRatio(0.7f)
        behavior.setFitToContents(true)
        // 创建 BottomSheet 回调
        val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            @SuppressLint("SwitchIntDef")
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Dropping focus here matters because the keyboard collector below re-expands
                    // the sheet whenever the keyboard shows while the input has focus.
                    BottomSheetBehavior.STATE_HALF_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED -> {
                        if (binding.searchInput.hasFocus()) {
                            binding.searchInput.clearFocus()
                            hideSoftKeyboard(binding.searchInput)
                        }
                        updateCardCorners(binding.card, true)
                    }

                    BottomSheetBehavior.STATE_DRAGGING -> {
                        if (binding.searchInput.hasFocus()) {
                            binding.searchInput.clearFocus()
                            hideSoftKeyboard(binding.searchInput)
                        }
                    }

                    BottomSheetBehavior.STATE_EXPANDED -> updateCardCorners(binding.card, false)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Only strictly intermediate offsets are handled here; the end states get their
                // corners from onStateChanged via updateCardCorners. Example at density 1 and
                // offset 0.5: radius = 15 × 0.5 = 7.5, topMargin = 18 + (150 − 18) × 0.5 = 84.
                if (slideOffset < 1f && slideOffset > 0f) {
                    val radius = CommonUiHelper.dp2px(15f) * (1 - slideOffset) // 从15dp过渡到0dp
                    val cornerModel = ShapeAppearanceModel.builder().setTopLeftCornerSize(radius).setTopRightCornerSize(radius).setBottomLeftCornerSize(0f)
                        .setBottomRightCornerSize(0f)
                        .build()
                    binding.card.shapeAppearanceModel = cornerModel
                    val lp = binding.tipsIcon.layoutParams as LinearLayout.LayoutParams
                    lp.topMargin = dp18 + ((dp150 - dp18) * slideOffset).toInt()
                    binding.tipsIcon.layoutParams = lp
                }
            }
        }
        // 添加 BottomSheet 回调
        behavior.addBottomSheetCallback(bottomSheetCallback)
        // 4 is BottomSheetBehavior.STATE_COLLAPSED, the same peek state a selection returns to.
        behavior.setState(4)
        // 设置卡片的初始圆角
        updateCardCorners(binding.card, true)
        binding.titleText.text = dialogTitle
        binding.historyContainer.visibility = View.GONE
        // A tap on the location icon confirms: it runs the close handler, reports the point, then
        // clears the text. Any other tap puts the name into the field, which starts a new search
        // after the debounce.
        val onItemClick: (View, DirectPointPoi) -> Unit = { v, item ->
            binding.titleText.text = item.name
            behavior.setState(4)
            showPoiMarker(efbMap, item)
            lifecycleScope.updateSearchHistory(item)
            if (v.id == R.id.itemIVLocation) {
                binding.closeIcon.performClick()
                listener.onPointSelected(item)
                binding.searchInput.text = Editable.Factory.getInstance().newEditable("")
            } else {
                binding.searchInput.text = Editable.Factory.getInstance().newEditable(item.name)
            }
        }
        val adapter = DirectPointAdapter(onItemClick)
        binding.historyList.adapter = adapter
        // Without an item animator, swapped result lists redraw at once instead of animating every
        // change.
        binding.historyList.itemAnimator = null
        // These locals are captured by the close handler and the collectors, so each showDialog
        // call has its own pair.
        var searchJob: Job? = null
        var keyboardJob: Job? = null
        binding.closeIcon.setOnClickListener {
            // 隐藏键盘 取消监听任务 移除图层 关闭面板
            hideSoftKeyboard(binding.searchInput)
            keyboardJob?.cancel()
            keyboardJob = null
            searchJob?.cancel()
            searchJob = null
            textSearchJob?.cancel()
            textSearchJob = null
            markerLayer?.clear()
            markerLayer?.update()
            markerLayer?.run { efbMap.removeLayer(this) }
            markerLayer = null
            behavior.setHideable(true)
            behavior.setState(5)
            behavior.removeBottomSheetCallback(bottomSheetCallback)
            closeListener?.onClick(dialog)
        }
        // After deleting every stored item, the text is reset to empty. That pushes "" through the
        // text flow, so the search coroutine reloads the list and dismisses the progress dialog
        // shown here.
        binding.historyDelete.setOnClickListener {
            lifecycleScope.launch {
                ProgressHelper.instance.showProgress(childFragmentManager, "操作中...")
                withContext(Dispatchers.IO) {
                    val itemDao = AppDatabase.getInstance(BaseApplication.getAppContext()).directItemDao()
                    itemDao.deleteItems()
                }
                // 强制更新提示
                binding.searchInput.text = Editable.Factory.getInstance().newEditable("")
            }
        }
        // The inner launches are started on lifecycleScope itself, not as children of this
        // coroutine, so they are cancelled through their own Job fields.
        lifecycleScope.launch {
            // 观察键盘状态
            keyboardJob = lifecycleScope.launch {
                // collectLatest only reacts to changes, since the flow is distinctUntilChanged; a
                // visible keyboard with a focused input expands the sheet (3 is STATE_EXPANDED) so
                // the list stays above it.
                keyboardVisibilityChanges(binding.searchInput).collectLatest { isKeyboardVisible ->
                    if (isKeyboardVisible && binding.searchInput.hasFocus()) {
                        behavior.setState(3)
                    }
                }
            }
            // 输入框的变化 debounce 防抖
            textSearchJob = lifecycleScope.launch {
                // Shown once when collection starts; each finished search dismisses it after a
                // short delay.
                ProgressHelper.instance.showProgress(childFragmentManager, "操作中...")
                // debounce(300) passes on a value only after 300 ms without new text, so typing
                // "abc" quickly yields one emission, "abc". collectLatest alone would not stop an
                // old search because the block returns right after launching, so the previous
                // searchJob is cancelled explicitly.
                binding.searchInput.textChangedCallBack().debounce(300).collectLatest { searchTxt ->
                    searchJob?.cancel()
                    searchJob = null
                    searchJob = lifecycleScope.launch(Dispatchers.Main) {
                        val item = withContext(Dispatchers.IO) {
                            val data =
                                if (searchTxt.isNotEmpty()) {
                                    DirectSearchResult(MapSearch.getInstance().searchDirectByText(searchTxt), null)
                                } else {
                                    val itemDao = AppDatabase.getInstance(BaseApplication.getAppContext()).directItemDao()
                                    val historyItems = itemDao.getSearchHistoryItems().toMutableList()
                                    // 首屏优先展示搜索历史
                                    if (historyItems.isNotEmpty()) {
                                        // Both fields point to the same list, so the two
                                        // sortByDistance calls below sort it twice and the adapter
                                        // shows the history.
                                        DirectSearchResult(historyItems, historyItems)
                                    } else {
                                        DirectSearchResult(MapSearch.getInstance().searchDirectByText(""), null)
                                    }
                                }
                            // 民用/导航机场排在前面，其余按距离排序，近的排在前面
                            val lastLocation = LocationManager2.getInstance().getLastLocation()
                            // Without a last known location, no distances are set and results keep
                            // the order the search or DAO returned.
                            if (lastLocation != null) {
                                val types = hashSetOf(MapSearch.findIconIndex(R.drawable.airport_civil), MapSearch.findIconIndex(R.drawable.airport_navigation))
                                val civilNavCompare = Comparator<DirectPointPoi> { o1, o2 ->
                                    val marker1IsCN = !types.contains(o1.iconType)
                                    val marker2IsCN = !types.contains(o2.iconType)
                                    compareValues(marker1IsCN, marker2IsCN)
                                }
                                val jointComparator = Comparator<DirectPointPoi> { o1, o2 ->
                                    val comparison = civilNavCompare.compare(o1, o2)
                                    if (comparison == 0) {
                                        compareValues(o1.distanceMeters, o2.distanceMeters)
                                    } else comparison
                                }

                                // Mutates in place, writing distanceMeters on every item before
                                // sorting, and returns null for a null list.
                                fun sortByDistance(jointComparator: Comparator<DirectPointPoi>, lastLocation: Location, searchItems: MutableList<DirectPointPoi>?): MutableList<DirectPointPoi>? {
                                    searchItems?.forEach { poi ->
                                        poi.distanceMeters = poi.location.distanceTo(lastLocation)
                                    }
                                    searchItems?.sortWith(jointComparator)
                                    return searchItems
                                }

                                sortByDistance(jointComparator, lastLocation, data.searchItems)
                                sortByDistance(jointComparator, lastLocation, data.historyItems)
                            }
                            data
                        }
                        // Emptiness is judged from searchItems only; the tips view replaces the
                        // list when there is nothing to show.
                        val empty = item.searchItems.isNullOrEmpty()
                        val hasItems = !empty
                        // Scrolling waits for the commit callback, so the diff is applied first,
                        // and is posted so layout has run; otherwise the old scroll position would
                        // stick.
                        adapter.submitList(item.searchItems) {
                            if (hasItems) {
                                binding.historyList.post {
                                    binding.historyList.layoutManager?.scrollToPosition(0)
                                }
                            }
                        }
                        binding.tipsLayout.visibility = if (empty) View.VISIBLE else View.GONE
                        // historyItems is non-null only in the empty-text branch with stored
                        // history, so the header appears only then, showing the count out of 10.
                        val visibleHistory = item.historyItems?.size ?: 0
                        binding.historyContainer.visibility = if (visibleHistory <= 0) View.GONE else View.VISIBLE
                        if (visibleHistory > 0) {
                            binding.historyText.text = "历史搜索 $visibleHistory/10"
                        }
                        // The short delay keeps the progress dialog from flashing when a search
                        // returns at once.
                        delay(200)
                        ProgressHelper.instance.dismissProgress()
                    }
                }
            }
        }
        // An empty string sends the first search down the history or default branch, which fills
        // the list when the panel opens.
        binding.searchInput.text = Editable.Factory.getInstance().newEditable("")
    }

    /**
     * The rounded form matches onSlide at offset 0 (15dp top corners, square bottom); the square
     * form matches the fully expanded state.
     */
    private fun updateCardCorners(card: MaterialCardView, isRound: Boolean) {
        val cornerModel = if (isRound) {
            ShapeAppearanceModel.builder().setTopLeftCornerSize(CommonUiHelper.dp2px(15f).toFloat())
                .setTopRightCornerSize(CommonUiHelper.dp2px(15f).toFloat())
                .setBottomLeftCornerSize(0f)
                .setBottomRightCornerSize(0f)
                .build()
        } else {
            ShapeAppearanceModel.builder().setAllCornerSizes(0f) // 所有角均为直角
                .build()
        }
        card.shapeAppearanceModel = cornerModel
    }

    /**
     * Returns the same map so calls can be chained.
     */
    private fun centerMap(efbMap: EfbMap, locationPoint: EfbLatLngPoint): EfbMap {
        efbMap.setPosition(locationPoint)
        return efbMap
    }

    /**
     * Clearing first keeps at most one marker on the layer. If markerLayer is null, the marker
     * calls do nothing but the map is still centred.
     */
    private fun showPoiMarker(efbMap: EfbMap, selectedItem: DirectPointPoi) {
        val locationPoint = EfbLatLngPoint(selectedItem.lat, selectedItem.lng)
        val drawableIcon = MapSearch.iconByIndex(selectedItem.iconType)
        markerLayer?.clear()
        val marker = EfbMarker().apply {
            id = MapUtils.UUIDGenerator()
            title = selectedItem.name
            point = locationPoint
            iconType = selectedItem.iconType
            icon = ContextCompat.getDrawable(BaseApplication.getAppContext(), drawableIcon)
        }
        markerLayer?.add(marker)
        markerLayer?.update()
        centerMap(efbMap, locationPoint)
    }

    // 扩展函数：把EditText的文本变化转成Flow
    private fun EditText.textChangedCallBack(): Flow<String> = callbackFlow {
        // 注册一个监听器，监听文本变化
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // 不需要处理的内容
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 不需要处理的内容
            }

            override fun afterTextChanged(editable: Editable) {
                // 获取文本框当前最新的文字
                val text = editable.toString()
                // 把最新文字发送到Flow中
                trySend(text)
            }
        }
        // 把监听器设置到文本框
        addTextChangedListener(textWatcher)
        // 当协程取消时，移除监听器
        awaitClose {
            removeTextChangedListener(textWatcher)
        }
    }

    /**
     * Looks up the stored row by pointId. If one exists, the copy keeps its directID and gets the
     * stored weight plus one (3 becomes 4). Otherwise the copy gets its own weight plus one. Both
     * paths write through insert off the main thread.
     */
    private fun LifecycleCoroutineScope.updateSearchHistory(poi: DirectPointPoi) {
        launch(Dispatchers.IO) {
            val itemDao = AppDatabase.getInstance(BaseApplication.getAppContext()).directItemDao()
            val item = itemDao.getItem(poi.pointId)
            if (item != null) {
                // 已有记录：沿用原记录的ID，搜索权重加一
                val newItem = poi.copy()
                newItem.directID = item.directID
                newItem.searchWeight = item.searchWeight + 1
                itemDao.insert(newItem)
            } else {
                val newItem = poi.copy()
                newItem.searchWeight = newItem.searchWeight + 1
                itemDao.insert(newItem)
            }
        }
    }
}

/**
 * The safe cast means a missing InputMethodManager leaves the keyboard untouched instead of
 * throwing.
 */
fun hideSoftKeyboard(editText: EditText) {
    val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(editText.windowToken, 0)
}

// 将 KeyboardVisibilityLayoutObserver 转换为 Flow
fun keyboardVisibilityChanges(view: View): Flow<Boolean> = callbackFlow {
    val observer = KeyboardVisibilityLayoutObserver(view)
    observer.setObserver { isVisible, _ ->
        trySend(isVisible).isSuccess
    }
    awaitClose {
        observer.removeObserver()
    }
}.distinctUntilChanged()

// Uses WindowInsetsCompat to tell whether the soft keyboard (IME) is visible
public val View.isKeyboardShown: Boolean
    get() = ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false

/**
 * Unlike the top-level hideSoftKeyboard, this one uses a hard cast, so it throws if the service is
 * not an InputMethodManager.
 */
public fun View.hideSoftKeyboard() {
    val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Both this extension and the top-level keyboardVisibilityChanges(View) would compile to the same
 * static JVM signature in this file's class, so the JvmName keeps them apart. It samples insets on
 * every pre-draw and emits only changes.
 */
@JvmName("keyboardVisibilityChangesOn")
public fun View.keyboardVisibilityChanges(): Flow<Boolean> =
    onPreDrawFlow().map { isKeyboardShown == true }.distinctUntilChanged()

/**
 * Emits Unit before each draw pass until collection is cancelled; the listener returns true so
 * drawing always proceeds.
 */
public fun View.onPreDrawFlow(): Flow<Unit> = channelFlow {
    val listener = ViewTreeObserver.OnPreDrawListener {
        trySendBlocking(Unit)
        true
    }
    viewTreeObserver.addOnPreDrawListener(listener)

    awaitClose {
        viewTreeObserver.removeOnPreDrawListener(listener)
    }
}
