/*
 * Runs a route-planning screen. The user fills a list of LinePoint rows, where type 0 is the
 * start, 1 a waypoint and 2 the end, searches for a place in each row, and PathPlanner chains a
 * route through the rows. The list `points` is handed to RoutePlanItemAdapter. Most edits work on
 * a copy and push it back through adapter.setItems, and later code reads `points` again as the
 * current list. RoutePlanMapController draws the line, RoutePlanEditPopup edits a row, and
 * RoutePlanResultPopup shows and saves a computed route. onCreateView must call setupPanels before
 * setupRecyclerViews, and the binding and popup accessors throw once onDestroyView has nulled
 * their fields.
 */
package com.brilator.module.ui.routeplan

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.brilator.beans.event.EventUpdateDb
import com.brilator.entities.LinePoint
import com.brilator.entities.daoutil.DBUtil
import com.brilator.module.common.MarginItemDecoration
import com.brilator.module.common.ProgressHelper
import com.brilator.module.di.permission.PermissionCallback
import com.brilator.module.di.permission.PermissionXUtils
import com.brilator.module.ui.flight.FlightLayerUtil
import com.brilator.module.ui.meltano.FlightItemHolder
import com.brilator.module.ui.routeplan.popup.RoutePlanButtonPopup
import com.brilator.module.ui.routeplan.popup.RoutePlanEditPopup
import com.brilator.module.ui.routeplan.popup.RoutePlanResultPopup
import com.brilator.utils.AppUtils
import com.brilator.utils.IdGenerator
import com.brilator.utils.LogUtil2
import com.brilator.utils.ToastUtil
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.sanhu.R
import com.google.gson.Gson
import com.garsarel.map.EfbLatLngPoint
import app.routeplan.RoutePlanItemAdapter
import app.routeplan.RoutePointAdapter
import app.pathplanning.PathPlanner
import app.databinding2.FragmentRoutePlanBinding
import app.storage.ViewModelFactory
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import drag.DragCallbackBuilder

class RoutePlanFragment : Fragment(), RoutePlanButtonPopup.OnPointActionListener {

    private val tag = "RoutePlanFragment"

    // 最大途径点数：起点 + 终点 + 最多五个途径点
    private val maxPoints: Int = 5

    private val planController by lazy { RoutePlanMapController() }
    /**
     * Set after the missing-permission toast first shows and never cleared, so the warning appears
     * at most once per fragment instance while searches stay blocked.
     */
    private var permissionWarned = false

    private var _binding: FragmentRoutePlanBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var _itemPopup: RoutePlanEditPopup? = null
    private var _resultPopup: RoutePlanResultPopup? = null
    /**
     * Lazily built and scoped to the fragment, not its view, so the same view model is reused when
     * the view is recreated.
     */
    private val viewModel by lazy {
        val factory = ViewModelFactory.createRoutePlanViewModel(
            RoutePlanRepository(), this
        )
        ViewModelProvider(this, factory)[RoutePlanViewModel::class.java]
    }

    // ✅ 统一用这一个列表作为“唯一数据源”
    private val points = mutableListOf<LinePoint>()

    /**
     * The callback fires with a row's search text, item, position and focus state; without storage
     * permission it returns before any search runs.
     */
    private val adapter by lazy {
        // 注意：adapter 内部会持有 points 引用
        RoutePlanItemAdapter(points, this) { searchTxt, item, position, hasFocus ->
            if (!PermissionXUtils.hasStoragePermission(requireActivity())) {
                if (!permissionWarned) {
                    permissionWarned = true
                    ToastUtil.getDefault().showToast("规划功能需要存储相关权限")
                }
                return@RoutePlanItemAdapter
            }
            searchPoints(searchTxt, item, position, hasFocus)
        }
    }

    // 搜索结果 adapter
    private val searchAdapter by lazy {
        RoutePointAdapter { item ->
            handlePointSelected(item)
        }
    }

    /**
     * 当前正在编辑/选中的 point 索引
     */
    private var selectedPosition: Int = 0
    /**
     * Assigned only in createPlanningRouteWithPermissions, so reading it before the first planning
     * run throws.
     */
    private val resultPopup get() = _resultPopup!!
    /**
     * Assigned in setupPanels, so it is usable only between onCreateView and onDestroyView.
     */
    private val itemPopup get() = _itemPopup!!

    /**
     * Wires both lists, data binding, the edit popup and the map controller; it runs on every new
     * view, and so does PathPlanner.initialize.
     */
    private fun setupPanels() {
        PathPlanner.initialize()
        // 列表为空时不恢复列表状态
        adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        binding.rvRoutePoints.adapter = adapter
        // The drag callback is built from the adapter with long-press dragging switched off.
        val dragCallback = DragCallbackBuilder()
            .setLongPressDragEnabled(false)   // 关闭长按拖拽
            .setDragFlags(-1)
            .build(adapter)
        val itemTouchHelper = ItemTouchHelper(dragCallback)
        itemTouchHelper.attachToRecyclerView(binding.rvRoutePoints)
        binding.rvSearchResult.adapter = searchAdapter
        binding.setFragment(this)
        binding.setViewModel(viewModel)
        // Applies the pending bindings at once instead of waiting for the next frame.
        binding.executePendingBindings()
        _itemPopup = RoutePlanEditPopup()
        itemPopup.attach(this, binding.itemBehavior, binding.itemBehaviorStub.viewStub)
        planController.attachFragment(this)
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun setupRecyclerViews() {
        binding.rvRoutePoints.addItemDecoration(
            MarginItemDecoration(
                ProgressHelper.dpToPxInt(3),
                ProgressHelper.dpToPxInt(10),
                ProgressHelper.dpToPxInt(10)
            )
        )
        // Row animations are off on both lists because rows are replaced in bulk by setItems and
        // submitList.
        binding.rvRoutePoints.itemAnimator = null

        adapter.setActionListener(this)

        binding.rvSearchResult.itemAnimator = null
        // Touching the results hides the keyboard but leaves focus in the row, so selectedPosition
        // still points at the row being searched; returning false lets the list keep scrolling.
        binding.rvSearchResult.setOnTouchListener { _, _ ->
            AppUtils.hideSoftInputFragmentKeepFocus(this)
            false
        }

        // 初始化默认两个点：起点(0)和终点(2)
        val defaultPoints = mutableListOf<LinePoint>().apply {
            add(LinePoint().apply { itemType = 0 })
            add(LinePoint().apply { itemType = 2 })
        }
        // Seeds one start row and one end row.
        adapter.setItems(defaultPoints)
        // The cap is maxPoints + 2 = 7 rows: start, end and five waypoints. With the two seeded
        // rows the hint shows 7 - 2 = 5.
        updateRemainingHint(maxPoints + 2 - points.size)
    }

    /**
     * 处理搜索结果中选中的点位
     */
    private fun handlePointSelected(item: LinePoint) {
        // Writes a chosen search hit into the row at selectedPosition and redraws the line. A hit
        // with lat or lng exactly 0.0 counts as having no coordinates and is refused with a toast.
        if (item.lat == 0.0 || item.lng == 0.0) {
            ToastUtil.getDefault().showToast("情报数据暂未提供${item.name}的经纬度")
            return
        }

        // 复制一份列表再修改
        val newList = points.toMutableList()

        // A hit whose type differs from the selected row's type is ignored without any message.
        if (newList[selectedPosition].itemType != item.itemType) return

        // 清除焦点
        binding.rvRoutePoints.post { clearSearchFocus() }

        newList[selectedPosition] = item
        adapter.setItems(newList)

        // 0：起点，2：终点
        if (item.itemType == 0 || item.itemType == 2) {
            // First and last row ids are compared. On a match the line is not redrawn and the
            // selection stays open, although the list already shows the new item.
            if (newList[0].id == newList[newList.size - 1].id) {
                ToastUtil.getDefault().showToast("起点和终点不能相同")
                return
            }
        }

        // ✅ 画线使用“同一份最新列表”
        if (planController.updateLine(newList, item)) {
            // The keyboard, search panel and selection are reset only when the controller reports
            // that the line was updated.
            resetSelection()
        }
    }

    /**
     * Hides the keyboard and the result panel and sets selection back to row 0; addPoint then uses
     * that row as its anchor.
     */
    private fun resetSelection() {
        AppUtils.hideSoftInputFragment(this)
        selectedPosition = 0
        binding.searchResultPanel.visibility = View.GONE
    }

    /**
     * Clears focus from the selected row's search box, and does nothing when the row has no view
     * holder because it is off screen.
     */
    private fun clearSearchFocus() {
        val viewHolder = binding.rvRoutePoints.findViewHolderForAdapterPosition(selectedPosition)
        if (viewHolder != null) {
            val editText = viewHolder.itemView
                .findViewById<EditText>(R.id.itemEDSearch)
            editText.clearFocus()
        }
    }


    /**
     * The span covers index 4 up to 5, which is the first character after the four-character
     * prefix. Example: remaining 5 gives "还可添加5个" with the 5 colored; a two-digit count would
     * color only its first digit.
     */
    private fun updateRemainingHint(remaining: Int) {
        val tipsTxt = "还可添加${remaining}个"
        val spanText = SpannableString(tipsTxt).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#388BFF")),
                4,
                5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvRemainingTips.text = spanText
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the setup calls, because every one of them reads
        // `binding`.
        _binding = FragmentRoutePlanBinding.inflate(inflater, container, false)
        setupPanels()
        setupRecyclerViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both popups are released before the binding is dropped.
        _itemPopup?.clearReferences()
        _itemPopup = null
        _resultPopup?.release()
        _resultPopup = null
        planController.release()
        _binding = null
    }


    /**
     * 根据输入内容搜索点位
     *
     * @param searchTxt
     */
    private fun searchPoints(
        searchTxt: String,
        item: LinePoint,
        position: Int,
        hasFocus: Boolean?
    ) {
        // Only an explicit false skips the search; a null focus state is treated as focused.
        if (hasFocus == false) {
            return
        }
        // Remembers the row that handlePointSelected will write the chosen hit into.
        selectedPosition = position

        // Collapses the edit sheet before results appear.
        itemPopup.collapseSheet()

        // Observes with the view's lifecycle, so the observer stops when the view is destroyed; a
        // null or empty result becomes an empty list.
        viewModel.searchItemsLive(item, searchTxt).observe(viewLifecycleOwner) {
            val list = mutableListOf<LinePoint>()
            it?.takeIf { it.isNotEmpty() }?.let {
                list.addAll(it)
            }
            // Submitting null first clears the old results, so the new list is shown whole and not
            // diffed against the previous search.
            searchAdapter.submitList(null)
            searchAdapter.submitList(list)
            if (list.isEmpty()) {
                ToastUtil.getDefault().showToast("暂无搜索结果")
                binding.searchResultPanel.visibility = View.GONE
            } else {
                binding.searchResultPanel.visibility = View.VISIBLE
            }

            // The delay gives the list time to show the new items before it scrolls to the first
            // hit.
            binding.rvSearchResult.postDelayed({ scrollSearchToTop() }, 100)
        }
    }

    private fun scrollSearchToTop() {
        binding.rvSearchResult.scrollToPosition(0)
    }

    /**
     * 滚动到指定位置并弹出键盘
     */
    private fun focusPointAt(position: Int) {
        // This is reached 50 ms after addPoint. The scroll is requested first so that the target
        // row can get a view holder.
        binding.rvRoutePoints.scrollToPosition(position)
        // If the row is still unbound, the method returns without focusing and without refreshing
        // the hint.
        val vh = binding.rvRoutePoints.findViewHolderForAdapterPosition(position) ?: return
        val editText = vh.itemView.findViewById<EditText>(R.id.itemEDSearch)
        editText.requestFocus()

        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)

        updateRemainingHint(maxPoints + 2 - points.size)
    }

    /**
     * Edit action from the row listener; the point is handed to the edit popup.
     */
    override fun onEdit(item: LinePoint, position: Int) {
        itemPopup.startEditing(item)
    }

    /**
     * 新增途径点
     */
    fun addPoint() {
        // Refuses a new row once 7 rows (start, end and five waypoints) exist.
        if (points.size >= maxPoints + 2) {
            ToastUtil.getDefault().showToast("最多可添加${maxPoints}个途径点")
            return
        }

        // 复制一份列表再修改
        val list = points.toMutableList()

        // Keeps the end row last. Example: with [start, end] and selectedPosition 0 the new row
        // goes to index 1; with selectedPosition 1, the end row, it also goes to index 1, so both
        // give [start, waypoint, end].
        val newPosition = if (selectedPosition == points.size - 1) {
            selectedPosition
        } else {
            selectedPosition + 1
        }

        // 1：途径点
        val lp = LinePoint().apply { itemType = 1 }
        list.add(newPosition, lp)

        adapter.setItems(list)

        // The 50 ms delay lets the RecyclerView bind the new row before focusPointAt looks up its
        // view holder.
        binding.rvRoutePoints.postDelayed({
            focusPointAt(newPosition)
        }, 50)
    }

    fun clearPlanRoute() {
        planController.refreshLine()
    }

    /**
     * A waypoint is removed outright, but a start or end row is replaced by a blank point of the
     * same type, so both endpoints always remain. The hint and the map line are then taken from
     * newList.
     */
    override fun onDelete(item: LinePoint, position: Int) {
        // 复制一份列表再修改
        val newList = points.toMutableList()
        if (item.itemType == 1) {
            newList.removeAt(position)
        } else {
            val newStart = LinePoint().apply { itemType = item.itemType }
            newList[position] = newStart
        }
        adapter.setItems(newList)
        updateRemainingHint(maxPoints + 2 - newList.size)
        resetSelection()

        planController.updateLine(newList, item)
    }

    fun movePoint(fromPosition: Int, toPosition: Int) {
        resetSelection()
        // Unlike the other edits, this swaps inside `points` directly and notifies the adapter by
        // position.
        Collections.swap(points, fromPosition, toPosition)
        adapter.notifyItemMoved(fromPosition, toPosition)

        // 更新类型：0 起点，2 终点，1 途径点
        for ((index, point) in points.withIndex()) {
            // Types follow position after a move. Example: moving the end row from index 2 to 1 in
            // [S, W, E] gives [S, E, W], and the loop retypes the rows to 0, 1, 2.
            when (index) {
                0 -> point.itemType = 0
                points.size - 1 -> point.itemType = 2
                else -> point.itemType = 1
            }
        }
        adapter.notifyItemRangeChanged(0, points.size)
    }

    /**
     * Switches from the results back to the editing panel; the result popup is hidden only if it
     * was ever created.
     */
    fun showPlanPanel() {
        binding.routePlanPanel.visibility = View.VISIBLE
        binding.routePlanResultPanel.visibility = View.GONE
        _resultPopup?.hide()
    }

    /**
     * Planning starts only when every requested permission is granted; a denial does nothing more
     * here.
     */
    fun requestStoragePermission() {
        PermissionXUtils.requestStoragePermissions(this,
            "存储权限使用说明：依赖存储文件信息计算规划航线等场景",
            object : PermissionCallback {
                override fun onResult(allGranted: Boolean, grantedList: List<String>?, deniedList: List<String>?) {
                    if (allGranted) {
                        createPlanningRouteWithPermissions()
                    }
                }
            })
    }

    /**
     * 规划航路
     */
    private fun createPlanningRouteWithPermissions() {
        // 结果面板在首次规划时才创建
        if (_resultPopup == null) {
            _resultPopup = RoutePlanResultPopup()
            resultPopup.attach(this, binding.routePlanResultBehavior, binding.routePlanResultStub.viewStub)
        }

        val currentTimeMillis = System.currentTimeMillis()

        // 用 copy 的 list 做规划，不影响 adapter 内部数据
        val linePointList = points.toMutableList()

        // Checks run in a fixed order, and each failure shows a toast and returns. The order is:
        // start and end names, start and end coordinates, start equal to end by id or by name,
        // then any named row without an id.
        if (linePointList[0].name.isNullOrEmpty()) {
            ToastUtil.getDefault().showToast("请输入起始位置名称")
            return
        }
        if (linePointList[linePointList.size - 1].name.isNullOrEmpty()) {
            ToastUtil.getDefault().showToast("请输入最终位置名称")
            return
        }

        if (linePointList[0].lat == 0.0 || linePointList[0].lng == 0.0) {
            ToastUtil.getDefault().showToast("请选择起点")
            return
        }
        if (linePointList[linePointList.size - 1].lat == 0.0 || linePointList[linePointList.size - 1].lng == 0.0) {
            ToastUtil.getDefault().showToast("请选择结束点")
            return
        }

        if (linePointList[0].id == linePointList[linePointList.size - 1].id
            || linePointList[0].name == linePointList[linePointList.size - 1].name) {
            ToastUtil.getDefault().showToast("起点和终点不能相同")
            return
        }

        // 查找已输入名称但未选中具体点位的位置
        var errorPoint = -1
        // Finds the first row that has a typed name but no chosen hit (empty id). Rows with an
        // empty name are skipped here and dropped before planning.
        for (i in linePointList.indices) {
            val item = linePointList[i]
            if (item.name.isNullOrEmpty()) continue
            if (item.id.isNullOrEmpty()) {
                errorPoint = i
                break
            }
        }

        if (errorPoint != -1) {
            binding.rvRoutePoints.postDelayed({
                // 只聚焦
                binding.rvRoutePoints.scrollToPosition(errorPoint)
                val vh = binding.rvRoutePoints.findViewHolderForAdapterPosition(errorPoint)
                if (vh != null) {
                    val editText = vh.itemView.findViewById<EditText>(R.id.itemEDSearch)
                    editText.requestFocus()
                    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(editText, 0)
                }
            }, 50)

            // The toast uses the row index. Example: a bad row at index 2 out of five rows is
            // reported as waypoint 2, since the first waypoint sits at index 1.
            when (errorPoint) {
                0 -> ToastUtil.getDefault().showToast("请选择起点")
                linePointList.size - 1 -> ToastUtil.getDefault().showToast("请选择结束点")
                else -> ToastUtil.getDefault().showToast("请选择第${errorPoint}个途径点")
            }
            return
        }

        // 准备规划前清除焦点
        resetSelection()

        // Drops any row equal by LinePoint.equals to the row right before it, so picking the same
        // place twice in a row adds no zero-length leg.
        val adapterListNoRepeat = ArrayList<LinePoint>()
        // 去掉相邻的重复点
        for (i in linePointList.indices) {
            if (i > 0) {
                if (linePointList[i] != linePointList[i - 1]) {
                    adapterListNoRepeat.add(linePointList[i])
                }
            } else {
                adapterListNoRepeat.add(linePointList[i])
            }
        }

        // Runs on the view's lifecycle scope, so the work is cancelled if the view is destroyed
        // during planning.
        viewLifecycleOwner.lifecycleScope.launch {
            ProgressHelper.showProgress(childFragmentManager, "正在规划...")
            val shortestPath = withContext(Dispatchers.IO) {
                val planRouteList = ArrayList<LinePoint>()
                // Rows without an id, such as blank waypoints, are left out of the route.
                val points = ArrayList<LinePoint>().apply {
                    adapterListNoRepeat.forEach { item ->
                        if (!item.id.isNullOrEmpty()) add(item)
                    }
                }
                // Each buildRoute call adds one leg to planRouteList. Example: four points give
                // legs 0-1, 1-2 and 2-3; two points give one leg, the same as the loop would.
                if (points.size == 2) {
                    PathPlanner.getInstance().buildRoute(planRouteList, points[0], points[1])
                } else {
                    for (i in points.indices) {
                        if (i == points.size - 1) continue
                        PathPlanner.getInstance().buildRoute(planRouteList, points[i], points[i + 1])
                    }
                }
                planRouteList
            }

            // 去掉 id 相同的相邻点
            val realPoints = ArrayList<LinePoint>()
            // Consecutive legs share the point where they join, so adjacent entries with the same
            // id collapse to one.
            for (i in shortestPath.indices) {
                if (i > 0) {
                    if (shortestPath[i].id != shortestPath[i - 1].id) {
                        realPoints.add(shortestPath[i])
                    }
                } else {
                    realPoints.add(shortestPath[i])
                }
            }

            val endTime = System.currentTimeMillis()
            LogUtil2.error(tag, "总耗时:${(endTime - currentTimeMillis)}")
            // The fixed delays keep the progress dialog and its success or failure text on screen
            // for a moment, however long planning took.
            delay(500)
            ProgressHelper.updateProgress(
                1,
                if (realPoints.isNotEmpty()) "规划成功" else "规划失败"
            )
            delay(500)
            ProgressHelper.dismissProgress()
            delay(200)

            // realPoints is empty exactly when shortestPath is empty, because the first element is
            // always copied, so this check matches the failure text above.
            if (shortestPath.isEmpty()) {
                ToastUtil.getDefault().showToast("规划失败,请重新选择起始点")
                return@launch
            }
            resetSelection()
            binding.routePlanPanel.visibility = View.GONE
            binding.routePlanResultPanel.visibility = View.VISIBLE

            // The line is drawn from the popup's linePoints after showLinePoints, not from
            // realPoints directly.
            resultPopup.showLinePoints(realPoints)

            val linePoints = resultPopup.linePoints
            if (linePoints.isNotEmpty()) {
                planController.updateLine(linePoints, linePoints[linePoints.size - 1])
            }
        }
    }

    /**
     * 保存航路
     *
     * @param linePoints
     */
    fun clickEventSave(linePoints: List<LinePoint>?, lineName: String?) {
        // Null or empty input does nothing and shows no message.
        if (!linePoints.isNullOrEmpty()) {
            val lineId = IdGenerator.generateId()
            // The parent is read before the coroutine starts, so the reload below uses the
            // fragment that hosted this one at click time.
            val parentFrag = parentFragment
            viewLifecycleOwner.lifecycleScope.launch {
                ProgressHelper.showProgress(childFragmentManager, "正在保存...")
                val saved = withContext(Dispatchers.IO) {
                    // Returning false here stops the save; layers, map and event are left untouched.
                    val mLine = resultPopup.createLine(linePoints, lineId!!, lineName) ?: return@withContext false
                    // Upload and reloads run on Dispatchers.IO; after the upload, the line's point
                    // beans and points are read again by its id.
                    FlightItemHolder.getInstance().uploadLine(mLine, linePoints)
                    // 刷新航线
                    mLine.pointBeanList = FlightLayerUtil.loadLinePointBeans(mLine.id)
                    mLine.linePoints = DBUtil.getLinePointsById(mLine.id)
                    true
                }
                if (!saved) {
                    ProgressHelper.dismissProgress()
                    return@launch
                }
                // 清空航路
                planController.clearLayers()
                // Back on the main thread, the planning layers are cleared, the parent's lines
                // reload when it is a FlightFragment, and the map is centred on the last point.
                if (parentFrag is FlightFragment) {
                    FlightLayerUtil.getInstance().reloadLines(parentFrag)
                }
                // 移动到终点
                val lp = linePoints[linePoints.size - 1]
                planController.setMapPosition(EfbLatLngPoint(lp.lat, lp.lng))

                // The line-update event is posted with isMove set.
                EventBus.getDefault().post(EventUpdateDb(EventUpdateDb.DataBaseType.LINE).apply {
                    isMove = true
                })
                delay(500)
                ProgressHelper.updateProgress(1, "保存成功")
                delay(500)
                ProgressHelper.dismissProgress()
                delay(200)
                // The save flow ends by returning to the editing panel.
                showPlanPanel()
            }

        }
    }

    /**
     * 反转航路点顺序，并重新设置起点和终点的类型
     */
    fun resetEndpointTypes() {
        // Reverses the rows. Only the new first and last rows are copied through a Gson round trip
        // before their types become 0 and 2, so the objects that are still in `points` keep their
        // old type. Middle rows are reused as they are.
        val linePointList = points.reversed().toMutableList()

        // 复制后再修改类型，避免改动原对象
        val startJson = Gson().toJson(linePointList[0])
        val start = Gson().fromJson(startJson, LinePoint::class.java)!!
        start.itemType = 0
        linePointList[0] = start

        val endJson = Gson().toJson(linePointList[linePointList.size - 1])
        val end = Gson().fromJson(endJson, LinePoint::class.java)!!
        end.itemType = 2
        linePointList[linePointList.size - 1] = end

        adapter.setItems(linePointList)
    }

    /**
     * 重置主界面
     */
    fun restoreFlightMapTop() {
        // Acts only when the parent is a FlightFragment; otherwise nothing happens.
        val f = parentFragment
        if (f is FlightFragment) {
            f.refreshMapInBackground()
            f.rootView.findViewById<View>(R.id.rl_map_flight_top).visibility = View.VISIBLE
        }
    }
}
