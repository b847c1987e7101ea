/*
 * Runs one shared bottom-sheet editor for a single route point on the flight map screen. obtain()
 * hands out one lazily created instance: show() inflates the data-bound layout into the fragment
 * and wires the sheet and buttons, and only after that can setItem() bind a PointBean and the
 * route's point list. Coordinate fields move focus forward as degrees, minutes and seconds fill
 * in. Saving parses the degree, minute and second fields, and updateLatLng stores a fresh copy of
 * the point. syncPointsToFragment then swaps that copy into the list and redraws the line.
 * release() drops the views and the fragment reference.
 */
package app.addpoint

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListPopupWindow

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField

import app.jalrenor.ElevationUtils
import app.databinding2.RoutePointEditBinding

import com.brilator.beans.DrawMode
import com.brilator.beans.PointBean
import com.brilator.module.common.CommonUiHelper
import com.brilator.utils.AppLog
import com.brilator.utils.AppUtils
import com.brilator.utils.DmsCoordUtil
import com.brilator.utils.ToastUtil
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.sanhu.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.garsarel.map.EfbLatLngPoint

import java.lang.ref.WeakReference
import java.util.Date

import kotlin.math.abs

class RoutePointEditor {

    // region Tag & View Binding
    private val tag = "RoutePointEditorInstance"

    /**
     * Null until bindFragment inflates the layout, and again after release(); setItem returns
     * early while it is null, so show() must run first.
     */
    private var binding: RoutePointEditBinding? = null

    /**
     * Throws NullPointerException outside the window between bindFragment and release, so it is
     * used only in code reached after binding.
     */
    private val requireBinding: RoutePointEditBinding
        get() = binding!!

    /**
     * Bottom-sheet root found in the fragment's view; isSheetVisible treats null as hidden.
     */
    private var bottomSheetView: View? = null
    private var sheetBehavior: BottomSheetBehavior<View>? = null

    // Non-null access to the BottomSheetBehavior
    private val bottomSheet: BottomSheetBehavior<View>
        get() = sheetBehavior!!

    // Use WeakReference to store the Fragment
    private var fragmentRef: WeakReference<FlightFragment>? = null

    // endregion

    // region Data Fields
    private val pointBean: ObservableField<PointBean> = ObservableField()
    /**
     * Working copy of the route's points; entries are matched to the edited point by both name and
     * id, never by position.
     */
    private val points: MutableList<PointBean> = mutableListOf()
    /**
     * Used to serialize and deserialize a PointBean, which yields a new instance for the
     * observable field.
     */
    private val gson = Gson()

    /**
     * Set true by show() and during time reformatting, set from the update flag in updateLatLng,
     * and cleared by collapseSheet.
     */
    private var updatingLine: Boolean = false

    /**
     * Position of each point id as recorded by setItem; fillElevation compares against it to skip
     * a repeat elevation lookup.
     */
    private val pointLatLngs = mutableMapOf<String, EfbLatLngPoint>()

    private var popupWindow: ListPopupWindow? = null
    // endregion

    // region Text Watchers

    private fun advanceFocusIfComplete(s: String, value: Double, minLen: Int, max: Int, nextView: EditText?) {
        // Jumps when the text reaches minLen characters or the magnitude exceeds max. For example,
        // latitude "45" has length 2 and jumps, "-4" has length 2 of 3 and stays, and "9" stays.
        if ((s.length >= minLen || abs(value) > max) && nextView != null) {
            nextView.requestFocus()
            // post defers the cursor move to a later UI message, after the focus request has been
            // handled.
            nextView.post { placeCursorAtEnd(nextView) }
        }
    }

    private fun placeCursorAtEnd(editText: EditText) {
        editText.setSelection(editText.text.length)
    }

    private fun advanceFocusFromMinutes(s: String, value: Double, nextView: EditText?, currentHasFocus: Boolean) {
        // Minutes advance when there are two or more digits not led by zero ("12" yes, "05" no),
        // when the value is at least 60, or when there are two or more digits before a decimal
        // point ("05.5" yes).
        val shouldAdvance = if (s.length >= 2 && !s.startsWith("0")) true
            else if (value >= 60) true
            else if (s.contains(".") && s.substringBefore(".").length >= 2) true
            else false

        // Requires the minutes field itself to hold focus, so text set while another field is
        // focused does not pull focus away.
        if (shouldAdvance && nextView != null && currentHasFocus) {
            nextView.requestFocus()
            nextView.post { placeCursorAtEndForMinutes(nextView) }
        }
    }

    private fun placeCursorAtEndForMinutes(editText: EditText) {
        editText.setSelection(editText.text.length)
    }

    private fun placeCursorAtEndForSeconds(editText: EditText) {
        editText.setSelection(editText.text.length)
    }

    private fun placeCursorAtEndForLngSeconds(editText: EditText) {
        editText.setSelection(editText.text.length)
    }

    /**
     * Dispatches on the view id of the changed coordinate field. Blank text and a lone "-" are
     * skipped, and text that will not parse as a double is silently ignored by the catch blocks.
     */
    fun onCoordinateTextChanged(editable: Editable?, id: Int) {
        val s = editable?.toString() ?: ""

        when (id) {
            R.id.et_lat_degree -> {
                if (s.isNotBlank() && s.trim() != "-") {
                    try {
                        val value = s.toDouble()
                        // A negative value allows one extra character for the sign, so "-45"
                        // (length 3) completes latitude degrees.
                        val maxLen = if (value >= 0) 2 else 3
                        advanceFocusIfComplete(s, value, maxLen, 90, binding?.editText2)
                    } catch (e: NumberFormatException) {
                    }
                }
            }

            R.id.et_lat_minute -> {
                if (s.isNotBlank()) {
                    try {
                        val minutes = s.toDouble()
                        advanceFocusFromMinutes(s, minutes, binding?.editText3, binding?.editText2?.hasFocus() ?: false)
                    } catch (e: NumberFormatException) {
                    }
                }
            }

            R.id.et_lat_second -> {
                if (s.isNotBlank()) {
                    try {
                        val seconds = s.toDouble()
                        // Seconds advance only when there are two or more digits before a decimal
                        // point ("30.5") or the value is at least 60. Plain "30" stays, leaving
                        // room for decimals.
                        val needJump = (s.contains(".") && s.substringBefore(".").length >= 2) || seconds >= 60
                        if (needJump && binding?.editText3?.hasFocus() == true) {
                            // editText4 is the field the save handler reads as longitude degrees,
                            // so latitude seconds flows into longitude.
                            binding?.editText4?.let { next ->
                                next.requestFocus()
                                next.post { placeCursorAtEndForSeconds(next) }
                            }
                        }
                    } catch (e: NumberFormatException) {
                    }
                }
            }

            R.id.et_lng_degree -> {
                if (s.isNotBlank() && s.trim() != "-") {
                    try {
                        val value = s.toDouble()
                        // Longitude degrees need three digits, or four with a sign, and a
                        // magnitude limit of 180.
                        val maxLen = if (value >= 0) 3 else 4
                        advanceFocusIfComplete(s, value, maxLen, 180, binding?.editText5)
                    } catch (e: NumberFormatException) {
                    }
                }
            }

            R.id.et_lng_minute -> {
                if (s.isNotBlank()) {
                    try {
                        val minutes = s.toDouble()
                        advanceFocusFromMinutes(s, minutes, binding?.editText6, binding?.editText5?.hasFocus() ?: false)
                    } catch (e: NumberFormatException) {
                    }
                }
            }

            R.id.et_lng_second -> {
                if (s.isNotBlank()) {
                    try {
                        val seconds = s.toDouble()
                        val needJump = (s.contains(".") && s.substringBefore(".").length >= 2) || seconds >= 60
                        if (needJump && binding?.editText6?.hasFocus() == true) {
                            // After longitude seconds, focus moves on to editText15.
                            binding?.editText15?.let { next ->
                                next.requestFocus()
                                next.post { placeCursorAtEndForLngSeconds(next) }
                            }
                        }
                    } catch (e: NumberFormatException) {
                    }
                }
            }
        }
    }

    /**
     * Gaining focus in any wired field collapses the sheet to half height. Losing focus in the
     * time field normalizes and validates its text.
     */
    fun onFocusChanged(editText: View, hasFocus: Boolean) {
        if (hasFocus) {
            collapseSheet()
            return
        }
        if (editText.id == R.id.itemTVSettingTime) {
            val item = pointBean.get() ?: return
            val mEtArriveTime = editText as EditText
            val strArrive = mEtArriveTime.text.toString()
            updatingLine = true
            // Spaces and dots are accepted as separators, and a missing seconds part is added: "8
            // 5" becomes "8:5" and then "8:5:00".
            var format = strArrive.replace(" ", ":").replace(".", ":")
            if (format.split(":").size == 2) {
                format = "$format:00"
            }
            // Pads each part to two digits. "8:5:00" gives "08", then ":05", then ":00", so
            // "08:05:00". A part that is not an integer throws, and the unpadded format is kept.
            format = try {
                var finalTime = ""
                for (string in format.split(":")) {
                    if (!string.startsWith("0") && string.toInt() < 10) {
                        if (finalTime.isEmpty()) {
                            finalTime = "0$string"
                        } else {
                            finalTime += ":0$string"
                        }
                        continue
                    } else if (finalTime.isEmpty()) {
                        finalTime = if (string.length == 1 && string.toInt() < 10) {
                            "0$string"
                        } else {
                            string
                        }
                        continue
                    }
                    finalTime = if (string.length == 1 && string.toInt() < 10) {
                        "$finalTime:0$string"
                    } else {
                        "$finalTime:$string"
                    }
                }
                finalTime
            } catch (e: Exception) {
                format
            }
            // Stored on the bean and then written back from the bean, so the field shows exactly
            // the stored value.
            item.setSettingAdvanceTime(format)
            mEtArriveTime.setText(
                Editable.Factory.getInstance().newEditable(
                    item.getSettingAdvanceTime()
                )
            )
            updatingLine = false
            // An empty time skips validation and leaves the background unchanged.
            if (mEtArriveTime.getText().toString().isEmpty()) {
                return
            }
            val dateFormat = DateFormatter
            var distanceTime: Date? = dateFormat.parse2("HH:mm:ss", mEtArriveTime.getText().toString())
            try {
                val finalText = (editText as EditText).getText().toString()
                val split = finalText.split(":")
                // Hours must be at most 23 and minutes and seconds at most 59. For example,
                // "25:00:00" sets null, which shows the toast and the error background. Fewer than
                // three parts throws here, and the first parse result is kept.
                if (split[0].toInt() <= 23 && split[1].toInt() <= 59 && split[2].toInt() <= 59) {
                    distanceTime = dateFormat.parse2("HH:mm:ss", finalText)
                } else {
                    distanceTime = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (distanceTime == null) {
                ToastUtil.getDefault().showToast("预达时间格式不准确")
            }

            // 安全获取 Fragment 和 Context
            val fragment = fragmentRef?.get()
            val context = fragment?.context

            // The background is changed only while the fragment is still alive and attached to a
            // context.
            if (context != null) {
                if (distanceTime == null) {
                    mEtArriveTime.background = ContextCompat.getDrawable(context, R.drawable.routepointeditor_time)
                } else {
                    mEtArriveTime.background =
                        ColorDrawable(ContextCompat.getColor(context, R.color.colorSettingsEditext))
                }
            }

        }
    }

    // endregion

    // region Keyboard Handling
    private fun hideKeyboard(context: Context, view: View) {
        // Clears focus from whichever descendant holds it before the keyboard is dismissed through
        // the view's window token.
        view.findFocus()?.clearFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
    // endregion

    // region Popup Logic
    private fun setupTimePresetPopup(context: Context) {
        // Modal list popup of AddNewPointBasedPreviousPointDialog.getTurnWays() entries, anchored
        // under editText14, with a fixed height of 400 pixels.
        popupWindow = ListPopupWindow(context).apply {
            setAdapter(
                ArrayAdapter(
                    context, R.layout.mylists,
                    AddNewPointBasedPreviousPointDialog.getTurnWays()
                )
            )
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = 400
            anchorView = requireBinding.editText14
            isModal = true

            // Picking an entry writes it into editText14, puts the cursor at the end and closes
            // the popup.
            setOnItemClickListener { _, _, position, _ ->
                requireBinding.editText14.setText(AddNewPointBasedPreviousPointDialog.getTurnWays()[position])
                requireBinding.editText14.setSelection(
                    requireBinding.editText14.text.length,
                    requireBinding.editText14.text.length
                )
                popupWindow?.dismiss()
            }
        }

        // Tapping frameLayout opens the popup; it is rebuilt on every bindFragment call.
        requireBinding.frameLayout.setOnClickListener { view ->
            popupWindow?.show()
        }
    }
    // endregion


    // region Logic & Integration
    /**
     * 同步更新 points 列表并刷新地图显示。
     */
    private fun syncPointsToFragment() {
        // Does nothing without a current point, or when no list entry has the same name and id.
        val updatedPoint = pointBean.get() ?: return

        // 替换 points 列表中的旧对象
        val index = points.indexOfFirst {
            it.name == updatedPoint.name && it.id == updatedPoint.id
        }

        if (index == -1) return

        points[index] = updatedPoint

        AppLog.errorTagged(tag, "itemButtonSave pointBean:" + updatedPoint)

        // Stops if the fragment has been garbage-collected, since both redraw paths go through it.
        fragmentRef?.get() ?: return

        AppLog.errorTagged(tag, "updateLine drawMode:" + fragmentRef?.get()?.getDrawMode())

        // 调用 updateLine
        if (fragmentRef?.get()?.getDrawMode() == DrawMode.EDIT_LINE) {
            fragmentRef?.get()?.getToolsController()?.onPointsChanged(points)
        } else {
            fragmentRef?.get()?.getFlightPlanController()?.refreshLinePoints(points)
        }
    }

    /**
     * 如果 PointBean 的位置有变化或没有海拔高度，则通过 ElevationUtils 重新获取。
     */
    private fun fillElevation(pointBean: PointBean) {
        val id = pointBean.id
        // The lookup is skipped only when the id was recorded, the stored lat/lng equal the bean's
        // exactly, and an elevation is already present. Any moved point is re-queried.
        if (!id.isNullOrEmpty() && pointLatLngs.containsKey(id)) {
            val point = pointLatLngs[id]
            if (point != null && point.lat == pointBean.latitude && point.lng == pointBean.longitude &&
                !pointBean.settingElevation.isNullOrEmpty()
            ) {
                return
            }
        }
        // The non-null assertion throws if ElevationUtils returns null for this position.
        val elevation = ElevationUtils.getInstance().getElevation(
            EfbLatLngPoint(
                pointBean.latitude,
                pointBean.longitude
            )
        )!!
        pointBean.settingElevation = AppUtils.truncateToScale(elevation, 1)
    }

    /**
     * Fills the elevation on the given bean and publishes a Gson copy of it. Only with update true
     * does it push the list to the map. Returns the original bean's id.
     */
    private fun updatePoint(pointBean: PointBean, update: Boolean):String? {
        fillElevation(pointBean)

        val jsonString = gson.toJson(pointBean)
        val pointBeanNew = gson.fromJson(jsonString, PointBean::class.java)

        // ObservableField.set notifies only when the value is a different object, so the fresh
        // copy guarantees the binding refreshes.
        this.pointBean.set(pointBeanNew)

        AppLog.errorTagged(tag, "updatePoint fromJson:" + pointBeanNew)

        if (update) {
            syncPointsToFragment()
        }
        return pointBean.id
    }
    // endregion

    // region Instance Lifecycle (Show/Hide)
    fun release() {
        // Drops views and the fragment reference, but the singleton keeps its points, current
        // point and position map for the next show().
        bottomSheetView = null
        sheetBehavior = null
        binding = null
        fragmentRef?.clear()
        fragmentRef = null

    }

    companion object {
        /**
         * Single lazily created instance shared by every caller, so state carries over between
         * shows.
         */
        private val instance: RoutePointEditor by lazy { RoutePointEditor() }
        @JvmStatic
        fun obtain(): RoutePointEditor = instance
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindFragment(fragment: FlightFragment) {
        // Replaces any earlier fragment reference. If the fragment has no context, the method
        // stops here and the previous binding stays in place.
        fragmentRef?.clear()
        fragmentRef = null
        fragmentRef = WeakReference(fragment)

        val ctx = fragment.context ?: return
        val root = fragment.rootView
        val act = fragment.requireActivity()
        val statusBarHeight = CommonUiHelper.getStatusBarHeight(act)

        // 动态注入编辑布局（数据绑定）
        val container = root.findViewById<FrameLayout>(R.id.edit_line_point_container)
        // Clearing the container first keeps repeated show() calls from stacking copies of the
        // layout.
        container.removeAllViews()
        val likeView = LayoutInflater.from(ctx).inflate(R.layout.routepointedit_frag, container, false)
        container.addView(likeView)
        binding = RoutePointEditBinding.bind(likeView)

        // 绑定底部条逻辑
        bottomSheetView = root.findViewById(R.id.bottomSheetRoot)
        sheetBehavior = BottomSheetBehavior.from(bottomSheetView!!)
        bottomSheet.apply {
            // Not hideable and not fit-to-contents, so a half-expanded state exists. Peek is 50dp,
            // and full expansion stops below the status bar.
            isHideable = false
            isFitToContents = false
            setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
            setPeekHeight(CommonUiHelper.dp2px(50F))
            expandedOffset = statusBarHeight
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                // The handle arrow points down only when fully expanded, and up in every other
                // state.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        binding?.imageView?.setImageResource(R.mipmap.routeplan_drag_down)
                    } else {
                        binding?.imageView?.setImageResource(R.mipmap.routeplan_drag_up)
                    }
                }
            })
        }
        bottomSheetView?.visibility = View.VISIBLE

        // Returning false lets the touch continue after the keyboard is hidden.
        requireBinding.linearLayout1.setOnTouchListener { v, _ ->
            hideKeyboard(ctx, v)
            false
        }

        setupTimePresetPopup(ctx)

        // button1 closes the sheet without saving anything.
        requireBinding.button1.setOnClickListener { v ->
            bottomSheetView?.visibility = View.GONE
            bottomSheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
            hideKeyboard(ctx, v)
        }

        // button2 saves. A leading "-" on degrees is copied onto minutes and seconds, so "-30",
        // "15", "0" is parsed as "-30", "-15", "-0".
        requireBinding.button2.setOnClickListener { v ->
            bottomSheetView?.visibility = View.GONE
            bottomSheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
            hideKeyboard(ctx, v)
            val latDegreeStr = binding?.editText1?.text?.toString()
            val latMinuteStr = binding?.editText2?.text?.toString()
            val latSecondStr = binding?.editText3?.text?.toString()
            val lngDegreeStr = binding?.editText4?.text?.toString()
            val lngMinuteStr = binding?.editText5?.text?.toString()
            val lngSecondStr = binding?.editText6?.text?.toString()
            val dmsLat = DmsCoordUtil.parseDms(
                latDegreeStr,
                if (latDegreeStr?.startsWith("-") == true) "-${latMinuteStr}" else latMinuteStr.toString(),
                if (latDegreeStr?.startsWith("-") == true) "-${latSecondStr}" else latSecondStr.toString()
            )
            val dmsLng = DmsCoordUtil.parseDms(
                lngDegreeStr,
                if (lngDegreeStr?.startsWith("-") == true) "-${lngMinuteStr}" else lngMinuteStr.toString(),
                if (lngDegreeStr?.startsWith("-") == true) "-${lngSecondStr}" else lngSecondStr.toString()
            )
            // Passes update false so updatePoint does not sync; the explicit syncPointsToFragment
            // call below does it once.
            updateLatLng(
                EfbLatLngPoint(dmsLat, dmsLng),
                fragment,
                false
            )
            syncPointsToFragment()
        }
    }

    /**
     * Requires a prior show(). Fills a missing elevation and security height, records the point's
     * position by id, binds the point and this editor to the layout, and copies the given list.
     */
    fun setItem(
        fragment: FlightFragment,
        pointBean: PointBean,
        points: List<PointBean>
    ) {
        AppLog.errorTagged(tag, "setItem _binding:" + binding + " pointBean:" + pointBean)
        if (binding == null) {
            return
        }
        if (pointBean.settingElevation.isNullOrEmpty()) {
            val elevation = ElevationUtils.getInstance().getElevation(EfbLatLngPoint(pointBean.latitude, pointBean.longitude))!!
            pointBean.settingElevation = AppUtils.truncateToScale(elevation, 1)
        }
        if (pointBean.settingSecurityHeight.isNullOrEmpty()) {
            val minSafeAltitude =
                ElevationUtils.getInstance().getSecurityHeight(EfbLatLngPoint(pointBean.latitude, pointBean.longitude))!!
            pointBean.settingSecurityHeight = AppUtils.truncateToScale(minSafeAltitude, 1)
        }
        if (!pointBean.id.isNullOrEmpty()) {
            pointLatLngs.put(pointBean.id, EfbLatLngPoint(pointBean.latitude, pointBean.longitude))
        }
        this.pointBean.set(pointBean)
        requireBinding.setPointField(this.pointBean)
        requireBinding.setPointEditor(this)
        // A lifecycle owner lets the binding observe the ObservableField for the fragment view's
        // lifetime.
        requireBinding.setLifecycleOwner(fragment.viewLifecycleOwner)
        this.points.clear()
        this.points.addAll(points)
    }

    /**
     * Rebinds on every call. After layout, the peek height is set so the sheet's header row stays
     * visible when collapsed.
     */
    fun show(fragment: FlightFragment, visibility: Int) {
        updatingLine = true
        bindFragment(fragment)

        val root = bottomSheetView ?: return
        root.visibility = visibility

        val viewHeight: Int = CommonUiHelper.dp2px(50F)
        binding?.linearLayout2?.let { header ->
            header.post {
                try {
                    val locationY = IntArray(2)
                    header.getLocationInWindow(locationY)
                    val headerBottom = locationY[1] + header.height

                    // 计算 root 距离顶部距离
                    val rootLocation = IntArray(2)
                    root.getLocationInWindow(rootLocation)
                    val rootTop = rootLocation[1]

                    // Header bottom minus sheet top. For example, 900 − 800 gives a 100-pixel
                    // peek; a non-positive result falls back to 50dp.
                    var peekHeight = headerBottom - rootTop
                    if (peekHeight <= 0) peekHeight = viewHeight
                    bottomSheet.setPeekHeight(peekHeight)
                    bottomSheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                } catch (e: Throwable) {
                    bottomSheet.setPeekHeight(viewHeight)
                    bottomSheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                }
            }
        }
    }

    /**
     * Takes a new fragment reference when one is given, and returns null when no point is being
     * edited. Otherwise the new lat/lng strings go through updatePoint.
     */
    fun updateLatLng(latLngPoint: EfbLatLngPoint, fragment: FlightFragment?, update: Boolean):String? {
        updatingLine = update
        fragment?.let {
            fragmentRef?.clear()
            fragmentRef = null
            fragmentRef = WeakReference(it)
        }
        val bean = this.pointBean.get() ?: return null
        bean.latString = latLngPoint.lat.toString()
        bean.lngString = latLngPoint.lng.toString()
        return updatePoint(bean, update)
    }

    /**
     * Ignored while the sheet is hidden. An empty list, or a list without the current point, hides
     * the sheet through show(GONE). Otherwise the matching entry becomes the edited point without
     * a map sync.
     */
    fun replacePoints(pointsDb: List<PointBean>?) {
        if (!isSheetVisible()) {
            return
        }
        points.clear()
        if (pointsDb.isNullOrEmpty()) {
            fragmentRef?.get()?.let { show(it, View.GONE) }
            return
        }
        // Missing elevation and security height are filled in place on the caller's beans before
        // they are added to the list.
        pointsDb.forEach { pointBean ->
            if (pointBean.settingElevation.isNullOrEmpty()) {
                val elevation = ElevationUtils.getInstance().getElevation(EfbLatLngPoint(pointBean.latitude, pointBean.longitude))!!
                pointBean.settingElevation = AppUtils.truncateToScale(elevation, 1)
            }
            if (pointBean.settingSecurityHeight.isNullOrEmpty()) {
                val minSafeAltitude =
                    ElevationUtils.getInstance().getSecurityHeight(EfbLatLngPoint(pointBean.latitude, pointBean.longitude))!!
                pointBean.settingSecurityHeight = AppUtils.truncateToScale(minSafeAltitude, 1)
            }
        }
        points.addAll(pointsDb)

        val current = this.pointBean.get() ?: return
        var index = -1
        for (i in this@RoutePointEditor.points.indices) {
            if (this@RoutePointEditor.points[i].name == current.name && this@RoutePointEditor.points[i].id
                == current.id
            ) {
                index = i
                break
            }
        }
        if (index == -1) {
            fragmentRef?.get()?.let { show(it, View.GONE) }
            return
        }
        updatePoint(this.points[index], false)
    }

    /**
     * Resets the sheet to half-expanded so the next show() starts from the same state, and hides
     * the keyboard for the fragment.
     */
    fun hide() {
        bottomSheetView?.visibility = View.GONE
        bottomSheet.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
        AppUtils.hideSoftInputFragment(fragmentRef?.get())
    }

    /**
     * Visible only when the root view is VISIBLE and the behavior is not in STATE_HIDDEN.
     */
    fun isSheetVisible(): Boolean {
        val root = bottomSheetView ?: return false
        return root.visibility == View.VISIBLE && bottomSheet.state != BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Only a visible sheet is collapsed, so focus changes while it is hidden leave its state
     * alone.
     */
    private fun collapseSheet() {
        if (!isSheetVisible()) return
        sheetBehavior?.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
        updatingLine = false
    }
    // endregion
}
