/*
 * Runs a bottom-sheet panel that shows a planned route's points, their total length and a
 * suggested name, and turns those points into a stored line record. attach must run first: it
 * inflates the ViewStub, captures the binding, configures the BottomSheetBehavior and wires the
 * list, group field and focus listeners. showLinePoints then replaces linePoints and the list
 * contents, and confirmSave checks the name before passing linePoints back to the fragment.
 * createLine writes the points and a Line through the DAO session, reading the group name and
 * checkbox from the binding. The fragment and sheet view are held weakly, and release drops them
 * along with the binding, after which getBinding throws.
 */
package com.brilator.module.ui.routeplan.popup

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.text.Editable
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.RecyclerView
import app.jalrenor.ElevationUtils
import app.databinding2.RoutePlanResultFragBinding
import app.routeplan.GroupNameAdapter
import app.routeplan.RoutePlanPointAdapter
import app.mapsearch.MapSearch.iconIndexString
import com.brilator.entities.Line
import com.brilator.entities.LinePoint
import com.brilator.entities.daoutil.DBController
import com.brilator.entities.daoutil.DBUtil
import com.brilator.module.common.ProgressHelper
import com.brilator.module.ui.routeplan.RoutePlanFragment
import com.brilator.module.ui.shortestpath.PathPlanningKey
import com.brilator.utils.AppSettings
import com.brilator.utils.EntityLoader
import com.brilator.utils.IdGenerator
import com.brilator.utils.PreferenceUtils
import com.brilator.utils.ToastUtil
import com.brilator.views.sanhu.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.utils.TopoUtils
import java.lang.ref.WeakReference
import java.util.Date

class RoutePlanResultPopup() {
    private var instanceName = "RoutePlanResultInstance"
    /**
     * Held weakly so the popup does not keep the fragment alive; most uses go through get() and
     * skip their work once it is cleared.
     */
    private var fragmentRef: WeakReference<RoutePlanFragment>? =
        null
    private var behaviorViewRef: WeakReference<View>? = null

    private var binding: RoutePlanResultFragBinding? = null

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Created on first access, which is normally in attach when it becomes the list's adapter.
     */
    private val adapter:RoutePlanPointAdapter by lazy { createAdapter() }

    private fun  createAdapter(): RoutePlanPointAdapter {
        return RoutePlanPointAdapter()
    }


    /**
     * Stays the same list object for the popup's life; showLinePoints refills it in place and
     * confirmSave hands it to the fragment.
     */
    val linePoints = mutableListOf<LinePoint>()

    /**
     * Throws if attach never inflated the stub or release has already run.
     */
    private fun getBinding(): RoutePlanResultFragBinding {
        return binding!!
    }

    fun attach(
        frag: RoutePlanFragment,
        behaviorView: View,
        viewStub: ViewStub?
    ): Unit {

        // With no stub nothing is stored, so the popup stays unattached and later calls that reach
        // getBinding will throw.
        if (viewStub == null)
            return

        this.fragmentRef = WeakReference(frag)
        this.behaviorViewRef = WeakReference(behaviorView)

        // The listener must be set before inflate, because inflate calls it with the inflated view
        // and that is the only place binding is assigned.
        viewStub.setOnInflateListener { _, v ->
            binding = RoutePlanResultFragBinding.inflate(v)
        }
        viewStub.inflate()
        // The sheet stays hidden until showLinePoints makes it visible.
        behaviorViewRef?.get()?.visibility = View.GONE
        bottomSheetBehavior = BottomSheetBehavior.from(behaviorView)

        bottomSheetBehavior?.apply {
            isDraggable = true
            isHideable = false
            skipCollapsed = false
            // Fit-to-contents is off so the half-expanded state at 0.5 of the parent height is
            // available; collapsed height is 128dp.
            isFitToContents = false
            halfExpandedRatio = 0.5f
            isDraggable = true
            peekHeight = ProgressHelper.dpToPxInt(128)
        }

        bottomSheetBehavior?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Collapsed and half-expanded turn fit-to-contents off; any other state turns it
                // on, so a sheet dragged to EXPANDED is sized by its content.
                bottomSheetBehavior?.apply { setFitToContents(!(newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED)) }
            }
        })

        // Everything below needs the binding, so a failed inflate leaves the sheet configured but
        // the list and fields unwired.
        if (binding == null) return
        binding?.routeList?.addItemDecoration(SpacingItemDecoration())

        // Runs after fragmentRef is set, since it needs the fragment's context for the adapter.
        updateGroupDropdown()

        // Hands this popup to the layout's binding expressions, and executePendingBindings applies
        // them at once rather than on the next frame.
        getBinding().setViewModel(this)

        binding?.routeList?.adapter = adapter

        binding?.executePendingBindings()

        // Focusing either text field fully expands the sheet.
        getBinding().routeEdit.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        getBinding().routeInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }


    @SuppressLint("WrongConstant")
    private fun updateGroupDropdown() {
        // Returns before touching the binding if the fragment is gone.
        var fragment = fragmentRef?.get() ?: return
        val grounList = DBUtil.getExcludingObstacleLineGroupNames()
        // With no groups the field becomes plain text entry, with no drop-down icon and a
        // zero-height list.
        if (grounList.isNullOrEmpty()) {
            getBinding().routeInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
            getBinding().routeInput.hint = "请输入分组名称"
            getBinding().routeInput.dropDownHeight = 0
            return
        }
        val groupAdapter = GroupNameAdapter(
            fragment.requireContext(),
            R.layout.routeplan_item_group,
            R.id.itemTVGroup,
            grounList.toTypedArray().toList()
        )
        getBinding().routeInput.setAdapter(groupAdapter)
        getBinding().routeInputLayout.endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU
        getBinding().routeInput.hint = "新建或选择分组"
        getBinding().routeInput.dropDownVerticalOffset = ProgressHelper.dpToPx(11f)
        // The list gets 35dp per group plus one spare row while there are fewer than 5 groups,
        // e.g. 3 groups give 140dp; from 5 groups on it is fixed at 245dp.
        getBinding().routeInput.dropDownHeight =
            ProgressHelper.dpToPx(
                if (grounList.count() < 5) (grounList.count() + 1) * 35f
                else 245f
            )
    }

    
    @SuppressLint("SetTextI18n")
    fun showLinePoints(items: MutableList<LinePoint>) {
        behaviorViewRef?.get()?.visibility = View.VISIBLE
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
        // linePoints is always the same list object. Submitting null first, while it still holds
        // the shown points, removes exactly those, and the next call never passes the same list
        // as the previous submission.
        adapter.submitList(null)
        linePoints.clear()
        linePoints.addAll(items)
        var distance = 0.0
        // Adds the distance of each consecutive pair, so 3 points give two legs; the last point
        // has no successor.
        for ((index, point) in linePoints.withIndex()) {
            if (index != linePoints.size - 1) {
                var dist = TopoUtils.distance(
                    EfbLatLngPoint(point.lat, point.lng), EfbLatLngPoint(
                        linePoints[index + 1].lat, linePoints[index + 1].lng
                    )
                )
                distance += dist
            }
        }
        adapter.submitList(linePoints)
        // The sum is divided by 1000 for the km label and passed to truncateToScale with scale 1.
        getBinding().routeTitle.text =
            "总距离：${EntityLoader.truncateToScale(distance / 1000, 1)}km"
        // An empty list still shows the 0 distance but leaves the name field as it was.
        if (linePoints.isEmpty()) return
        var firstName = linePoints[0].name
        var secondName = linePoints[linePoints.size - 1].name
        // The suggested name joins the first and last point names, e.g. A, B, C gives "A-C"; a
        // single point A gives "A-A".
        var routeName = firstName + "-" + secondName
        getBinding().routeEdit.setText(Editable.Factory.getInstance().newEditable(routeName))
    }


    fun confirmSave() {
        // A null or empty name stops with a toast, and so does a name already used by a stored
        // line; only then is the fragment asked to save.
        val routeName = binding?.routeEdit?.text?.toString()
        if (routeName.isNullOrEmpty()) {
            ToastUtil.getDefault().showToast("请输入航线名称")
            return
        }
        var line = DBUtil.existLineName(routeName)
        if (line != null) {
            ToastUtil.getDefault().showToast("已存在命名为(" + routeName + ")的航线,请重新命名!")
            return
        }
        this.fragmentRef?.get()?.clickEventSave(linePoints, routeName)
    }

    fun hide() {
        // The state is reset to half-expanded while the sheet is hidden, and the soft keyboard is
        // dismissed.
        behaviorViewRef?.get()?.visibility = View.GONE
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
        EntityLoader.hideSoftInputFragment(fragmentRef?.get())
    }


    /**
     * Adds 15dp above the first item and 30dp below the last; a single item gets both.
     */
    class SpacingItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: androidx.recyclerview.widget.RecyclerView,
            state: androidx.recyclerview.widget.RecyclerView.State
        ) {
            outRect.top =
                if (parent.getChildAdapterPosition(view) == 0) ProgressHelper
                    .dpToPx(15f) else 0
            outRect.bottom =
                if (parent.getChildAdapterPosition(view) == state.itemCount - 1) ProgressHelper
                    .dpToPx(30f) else 0
        }
    }


    fun release(): Unit {
        // Clears the references and the binding only; bottomSheetBehavior and the adapter remain
        // held.
        fragmentRef?.clear()
        fragmentRef = null

        behaviorViewRef?.clear()
        behaviorViewRef = null

        binding = null
    }


    /**
     * Returns null only when there is no DAO session; otherwise it mutates each given point,
     * writes it, then inserts a new Line. linePoints must not be null.
     */
    fun createLine(
        linePoints: List<LinePoint>?,
        lineId: String,
        lineName: String?
    ): Line? {
        val session = DBController.getInstance().efbDaoSession ?: return null
        var lineDao = session.lineDao
        var linePointDao = session.linePointDao
        for ((index, point) in linePoints!!.withIndex()) {
            // sortNo keeps the list order in the stored points.
            point.sortNo = index
            // point id combines a generated id with the original point id
            point.id = IdGenerator.generateId() + "##&&" + point.pointId
            point.lineId = lineId
            // Only missing values are filled from ElevationUtils; the !! throws if it returns
            // null.
            if (point.settingElevation.isNullOrEmpty()) {
                var elevation = ElevationUtils.getInstance()
                    .getElevation(
                        EfbLatLngPoint(
                            point.lat, point.lng
                        )
                    )
                point.settingElevation = EntityLoader.truncateToScale(elevation!!, 1)
            }

            if (point.settingSecurityHeight.isNullOrEmpty()) {
                var elevation = ElevationUtils.getInstance()
                    .getSecurityHeight(
                        EfbLatLngPoint(
                            point.lat, point.lng
                        )
                    )
                point.settingSecurityHeight = EntityLoader.truncateToScale(elevation!!, 1)
            }
            // Maps the point's planning key to an icon index string built from the matching
            // resource; any other key becomes "0".
            point.type = when (point.planningKeyValue) {
                PathPlanningKey.VOR.value -> {
                    //vor
                    iconIndexString(R.mipmap.vor4, AppSettings.iconIndices)
                }

                PathPlanningKey.NDB.value -> {
                    //ndb
                    iconIndexString(R.mipmap.ndb, AppSettings.iconIndices)
                }

                PathPlanningKey.HLP.value -> {
                    //hlp
                    iconIndexString(R.mipmap.hangludian4, AppSettings.iconIndices)
                }

                PathPlanningKey.TH.value -> {
                    iconIndexString(R.drawable.airport_navigation, AppSettings.iconIndices)
                }

                PathPlanningKey.MH.value -> {
                    iconIndexString(R.drawable.airport_civil, AppSettings.iconIndices)
                }

                else -> {
                    "0"
                }
            }


            // Because each id was just generated, every call writes new rows rather than replacing
            // earlier ones.
            linePointDao.insertOrReplace(point)
        }
        val line = Line()
        line.id = lineId
        line.type = 0
        line.lastTime = Date()
        line.modifyTime = Date()
        line.uploadTime = Date()
        line.length = 0.0
        line.remark = ""
        // Colour is stored as hex; width and alpha are scaled by 10000 to integers, e.g. the
        // default width 0.1 gives 1000 and the default alpha gives 0.
        var color: Int = PreferenceUtils.getPreferences("fillColor", Color.BLUE)
        line.color = EntityLoader.colorToHex(color)
        var strokeWidth: Float = PreferenceUtils.getPreferences("fillWidth", 0.1F)!!
        line.width = (strokeWidth * 10000).toInt()
        line.widthShow = PreferenceUtils.getPreferences("fillWidthProgress", 1f)!!
        var fillAlpha: Float = PreferenceUtils.getPreferences("fillAlpha", 0.0f)!!
        line.alpha = (fillAlpha * 10000).toInt()
        line.createUserIdText = AppSettings.logTag
        line.createBy = AppSettings.logTag
        line.description = ""
        line.isVisible = true
        line.active = 0
        line.visible = 1
        line.delete = "0"
        line.isDelete = false
        line.isUpload = false
        line.setUploaded(false)
        line.createTime = Date()
        // The fallback name reads the first and last points, so it needs at least one point.
        line.name = if (lineName.isNullOrEmpty()) {
            linePoints[0].name + "-" + linePoints[linePoints.size - 1].name
        } else lineName
        // The group comes straight from the group field's text, even when empty; the checkbox
        // picks serverStatus 2 when checked and 3 otherwise.
        var groupName: String = getBinding().routeInput.text.toString()
        line.fileName = groupName
        line.serverStatus = if (getBinding().routeCheckBox.isChecked) 2 else 3
        lineDao.insert(line)
        return line
    }

}
