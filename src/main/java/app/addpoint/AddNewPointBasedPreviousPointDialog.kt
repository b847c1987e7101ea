/*
 * Shows a bottom sheet inside the flight fragment for creating a new point from an existing
 * reference point plus a bearing and a distance. show() inflates and binds the layout, opens the
 * sheet, registers range checks on the inputs, then fills selectedPoint with the reference point's
 * id and a unique name. While the sheet is open, leaving the bearing or distance field recomputes
 * a preview of coordinates, elevation and security height. save() computes the final position,
 * gives the point a new id and passes it to the listener with an insert index, then dismiss()
 * clears all state.
 */
package app.addpoint

import android.content.Context
import android.content.DialogInterface
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableField
import app.jalrenor.ElevationUtils
import app.databinding2.AddNewPointBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.util.CollectionUtils
import com.brilator.beans.PointBean
import com.brilator.module.common.CommonUiHelper
import com.brilator.utils.AppUtils
import com.brilator.utils.LogUtil2
import com.brilator.utils.ToastUtil
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.sanhu.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.utils.GeoTools

class AddNewPointBasedPreviousPointDialog(private val frag: FlightFragment) {
    // 状态
    private val logTag = "AddNewPointBasedPreviousPointUtils"
    /**
     * Non-null only between show() and dismiss(). Most methods dereference it with !!, so they
     * must not run after dismissal.
     */
    private var binding: AddNewPointBinding? = null
    /**
     * Private copy of the caller's list. Picker indexes, reference lookups and the insert position
     * are all indexes into this copy.
     */
    private val points = mutableListOf<PointBean>()
    /**
     * Point being built; the layout observes it through setPointField. Until save() runs, its id
     * is the id of the reference point, not an id of its own.
     */
    private val selectedPoint = ObservableField<PointBean>()
    private var saveListener: PointSaveListener? = null
    private var sheetRoot: View? = null
    /**
     * Also serves as the "sheet is open" flag that dismiss() checks first.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    interface PointSaveListener {
        /**
         * insertPos is the index just after the reference point in the list the sheet was given.
         */
        fun onPointSaved(pointBean: PointBean, insertPos: Int)
    }

    private fun vibrate(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (vibrator != null && vibrator.hasVibrator()) {
            // Single 100 ms pulse; devices without a vibrator are skipped silently.
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }

    /**
     * Attaches a RangeInputFilter to the field. Rejected input produces a vibration plus the given
     * toast message.
     */
    private fun setupInputValidation(
        editText: EditText,
        minValue: Double,
        maxValue: Double,
        isDecimal: Boolean,
        message: String
    ) {
        val filter = RangeInputFilter(minValue, maxValue, isDecimal).apply {
            setOnInvalidInputListener { _, _, _ ->
                vibrate(editText.context)
                ToastUtil.getDefault().showToast(message)
            }
        }
        // The focus callback is installed on every field, but only the two ids checked here
        // recompute the destination when focus leaves.
        RangeInputFilter.bind(editText, filter) { hasFocus ->
            if (editText.id == R.id.itemEDBearing || editText.id == R.id.itemEDDistance) {
                if (!hasFocus) updateDestinationPoint()
            }
        }
    }

    // -------------------- 生命周期 --------------------

    private fun refreshPoints(points: List<PointBean>, bearingPoint: PointBean) {
        // Replaces the point list and keeps the name the user typed. The name is regenerated only
        // when it is empty or matches an existing point's name; for example, typing "A1" while the
        // list already holds "A1" yields a generated name.
        this.points.clear()
        this.points.addAll(points)

        var name: String = binding!!.editText8.text.toString().trim()
        if (name.isEmpty() || this.points.indexOfFirst {
                it.name == name
            } != -1) {
            // 重复
            name = CollectionUtils.generatePointName(this.points, "")
        }

        // Reuses the existing instance so edits such as the turning way survive a refresh; only
        // the id and name are overwritten.
        val pointBean = selectedPoint.get() ?: PointBean()
        pointBean.id = bearingPoint.id
        pointBean.name = name
        selectedPoint.set(pointBean)
        // ObservableField.set only notifies when the reference changes, so setting back the same
        // instance needs an explicit notifyChange for the layout to rebind.
        selectedPoint.notifyChange()

        // Runs after selectedPoint is set, because the view update looks up the reference by
        // selectedPoint's id and throws if it is missing.
        updateRelativePointView()
    }

    /**
     * Lets the caller push a newer point list. It does nothing while the sheet is closed, and
     * closes the sheet if the reference point is no longer in the list.
     */
    fun updatePoints(points: List<PointBean>) {
        val selected = selectedPoint.get() ?: return
        if (points.isEmpty() || points.none { it.id == selected.id }) {
            dismiss()
            return
        }
        val relativePoint = points.find { it.id == selected.id }
        // Cannot be null here, because the none check above already returned when no id matched.
        refreshPoints(points, relativePoint!!)
    }

    fun setSaveListener(listener: PointSaveListener) {
        saveListener = listener
    }

    fun dismiss() {
        // Returns early when show() never completed, so calling dismiss() repeatedly is harmless.
        if (bottomSheetBehavior == null) return
        AppUtils.hideSoftInputFragment(frag)
        sheetRoot?.visibility = View.GONE
        // Puts the behavior back into half-expanded before the reference is dropped.
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
        sheetRoot = null
        binding?.unbind()
        binding = null
        bottomSheetBehavior = null
        points.clear()
        // With selectedPoint null, updatePoints, save and onTurnWayClick become no-ops until the
        // next show().
        selectedPoint.set(null)
        selectedPoint.notifyChange()
    }

    // -------------------- 设置UI事件 --------------------
    // 初始化BottomSheet
    fun show(points: List<PointBean>, position: Int) {
        // Tears down any previous session first, so show() can be called again while the sheet is
        // already open.
        dismiss()
        val parent: View =
            frag.rootView
        val statusBarHeight: Int = CommonUiHelper.getStatusBarHeight(frag.requireActivity())
        val container: ViewGroup = parent.findViewById<FrameLayout>(R.id.edit_line_point_container)
        // Clears the container so only one inflated copy of the layout exists.
        container.removeAllViews()
        // If the fragment has no context, this returns after the old session was dismissed and the
        // container cleared, leaving binding null.
        val context = frag.context ?: return
        val view: View =
            LayoutInflater.from(context).inflate(
                R.layout.addnewpoint_based_previouspoint_frag,
                container,
                false
            )
        container.addView(view)

        binding = AddNewPointBinding.bind(view)
        binding!!.setPointEditor(this@AddNewPointBasedPreviousPointDialog)
        binding!!.setPointField(selectedPoint)
        binding!!.executePendingBindings()

        sheetRoot = parent.findViewById(R.id.bottomSheetRoot)
        // The sheet root comes from the fragment's view, not from the inflated layout.
        bottomSheetBehavior = createBottomSheet(sheetRoot!!, statusBarHeight)
        sheetRoot!!.visibility = View.VISIBLE

        // 注册所有输入项的验证器
        setupInputValidation(
            binding!!.editText2, 0.0, 360.0, false, "方位角范围0-360°"
        )
        // Bearing accepts whole numbers 0–360; distance accepts decimals 0–500 and is read as
        // kilometres.
        setupInputValidation(
            binding!!.editText3, 0.0, 500.0, true, "有效范围0-500km"
        )
        // On focus loss, non-empty text is rewritten using the watcher's format(). runCatching
        // absorbs any failure, leaving the text as typed.
        val timeInputMonitor = TimeTextWatcher(binding!!.editText1)
        binding!!.editText1.addTextChangedListener(timeInputMonitor)
        binding!!.editText1.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (!hasFocus) {
                    kotlin.runCatching {
                        val time: String = binding!!.editText1.text.toString()
                        if (time.isNotEmpty()) {
                            val timeStr: String? = timeInputMonitor.format(time)
                            binding!!.editText1.setText(timeStr)
                        }
                    }
                }
            }

        // editText4 and editText9 are also the fields that updateDestinationPoint fills with
        // elevation and security height.
        setupInputValidation(
            binding!!.editText4, -1000.0, 18000.0, true,
            "有效范围" + -1000.0 + "~" + 18000.0
        )
        setupInputValidation(
            binding!!.editText9, -800.0, 18200.0, true,
            "有效范围" + -800.0 + "~" + 18200.0
        )
        setupInputValidation(binding!!.editText7, 0.0, 8848.86, true, "有效范围0.0-" + 8848.86)
        setupInputValidation(binding!!.editText5, 0.0, 18000.0, true, "有效范围0.0-18000.0")
        setupInputValidation(binding!!.editText6, 0.0, 1200.0, false, "有效范围0-1200")
        setupInputValidation(binding!!.editText10, 0.0, 60.0, false, "有效范围0-60")
        setupInputValidation(binding!!.editText10, 0.0, 60.0, false, "有效范围0-60")

        // position must be a valid index into points, otherwise this throws before any reference
        // is set.
        refreshPoints(points, points[position])
    }

    // 更新目的地位置
    private fun updateDestinationPoint() {
        // runCatching is inline, so each return below exits updateDestinationPoint itself. An
        // exception, such as a null elevation hitting !!, is swallowed; textView1 then shows the
        // new coordinates while editText4 and editText9 keep their previous text.
        kotlin.runCatching {
            if (binding == null) return
            val bearingStr = binding!!.editText2.text.toString().trim()
            val distanceStr = binding!!.editText3.text.toString().trim()
            // If either input is empty, the existing preview stays untouched. If a value cannot be
            // parsed, or the distance is zero, the preview fields are cleared.
            if ((bearingStr.isEmpty() || distanceStr.isEmpty())) {
                return
            }

            val bearing =
                bearingStr.toFloatOrNull()
            val distance =
                distanceStr.toDoubleOrNull()
            if (bearing == null || distance == null) {
                binding!!.textView1.text = ""
                binding!!.editText4.setText(Editable.Factory.getInstance().newEditable(""))
                binding!!.editText9.setText(Editable.Factory.getInstance().newEditable(""))
                return
            }

            // The reference point is found through selectedPoint's id, which save() has not yet
            // replaced at this stage.
            val index: Int =
                points.indexOfFirst { it.id == selectedPoint.get()?.id }
            if (index == -1) return

            if (distance == 0.0) {
                binding!!.textView1.text = ""
                binding!!.editText4.setText(Editable.Factory.getInstance().newEditable(""))
                binding!!.editText9.setText(Editable.Factory.getInstance().newEditable(""))
                return
            }

            // 公里转米
            val result: EfbLatLngPoint = GeoTools.destinationPoint(
                EfbLatLngPoint(points[index].latitude, points[index].longitude),
                distance * 1000,
                bearing
            )
            // Uses four decimals; for example, latitude 31.23456789 shows as "31.2346". The
            // distance passed above is in metres, so 12.5 km becomes 12500.
            binding!!.textView1.text =
                String.format("%.4f, %.4f", result.lat, result.lng)

            val elevation: Double? = ElevationUtils.getInstance().getElevation(
                EfbLatLngPoint(
                    result.lat,
                    result.lng
                )
            )
            binding!!.editText4.setText(
                Editable.Factory.getInstance().newEditable(
                    AppUtils.truncateToScale(elevation!!, 1)
                )
            )

            val securityHeight: Double =
                ElevationUtils.getInstance().getSecurityHeight(
                    EfbLatLngPoint(
                        result.lat,
                        result.lng
                    )
                )!!
            binding!!.editText9.setText(
                Editable.Factory.getInstance().newEditable(
                    AppUtils.truncateToScale(
                        securityHeight,
                        1
                    )
                )
            )
        }
    }

    // -------------------- 输入事件 --------------------
    private fun selectPreviousPoint(position: Int) {
        // position comes from the picker, whose options follow the order of points. The name rule
        // is the same as in refreshPoints, and the preview is recomputed against the new
        // reference.
        val pointBean = points[position]
        binding!!.textView2.setText(pointBean.name)

        var name: String = binding!!.editText8.text.toString().trim()
        if (name.isEmpty() || points.indexOfFirst { it.name == name } != -1) {
            // 重复
            name = CollectionUtils.generatePointName(points, "")
        }

        // Switching the reference changes only the id and name; other fields already edited on the
        // point are kept.
        val relativePoint = selectedPoint.get() ?: PointBean()
        relativePoint.id = pointBean.id
        relativePoint.name = name
        // 通知界面更新
        selectedPoint.set(relativePoint)
        selectedPoint.notifyChange()

        updateDestinationPoint()
    }

    /**
     * Checks run in this order: name, bearing, distance, reference. A missing name does not stop
     * saving; a name is generated, a toast reports it, and saving continues.
     */
    fun save() {
        val selected = selectedPoint.get() ?: return

        if (binding!!.editText8.text.toString().isEmpty()) {
            val pointName: String = CollectionUtils.generatePointName(points, "")
            selected.name = pointName
            ToastUtil.getDefault().showToast("已为您随机生成航点:$pointName")
        }

        val bearingStr = binding!!.editText2.text.toString()
        val bearingOk = bearingStr.isNotEmpty()
        if (!bearingOk) {
            ToastUtil.getDefault().showToast("请输入相对角度")
            return
        }

        val distanceStr = binding!!.editText3.text.toString().trim()
        val distanceOk = distanceStr.isNotEmpty()
        if (!distanceOk) {
            ToastUtil.getDefault().showToast("请输入相对距离")
            return
        }

        // distanceStr is trimmed before parsing; bearingStr is not.
        val distanceValue =
            distanceStr.toDouble()
        if (distanceValue == 0.0) {
            ToastUtil.getDefault().showToast("相对距离不能为0")
            return
        }

        // Must run before the id is replaced below, because the lookup matches on the reference
        // point's id.
        val index: Int =
            points.indexOfFirst { it.id == selected.id }
        if(index == -1){
            ToastUtil.getDefault().showToast("程序出错，请关闭弹窗重新打开试试")
            return
        }

        // 公里转米
        val result: EfbLatLngPoint = GeoTools.destinationPoint(
            EfbLatLngPoint(points[index].latitude, points[index].longitude),
            distanceValue * 1000,
            bearingStr.toFloat()
        )
        selected.latitude = result.lat
        selected.longitude = result.lng
        // From here on the point carries its own generated id and no longer refers to the
        // reference point.
        selected.id = CollectionUtils.generatePointId(points, "")

        // For example, a reference point at index 2 gives insert position 3. The listener receives
        // this very instance; dismiss() then only clears the field holding it.
        saveListener?.onPointSaved(selected, index + 1)
        LogUtil2.e(
            logTag,
            "savePointBean index:$index bearing:$bearingStr distanceValue:$distanceValue selectedPoint:$selected"
        )
        dismiss()
    }

    /**
     * The EditText is used only for its context. A turning way that is null or not in the list
     * preselects index 0.
     */
    fun onTurnWayClick(itemEDTurnWay: EditText) {
        val selected = selectedPoint.get() ?: return

        val context: Context = itemEDTurnWay.context
        val turnWayOptions: Array<String> = turnWays
        var checkedWayId: Int = turnWayOptions.indexOf(selected.settingTurningWay)
        if (checkedWayId == -1) {
            checkedWayId = 0
        }
        showChoiceDialog(
            context,
            "请选择转弯方式",
            turnWayOptions,
            checkedWayId
        ) { which ->
            selected.settingTurningWay = turnWayOptions[which]
            // Same instance as before, so the explicit notifyChange is what refreshes the bound
            // view.
            selectedPoint.set(selected)
            selectedPoint.notifyChange()
        }
    }

    /**
     * Shows the reference point's name and makes it open the picker when tapped. check throws
     * IllegalStateException if the reference id is no longer in points.
     */
    private fun updateRelativePointView() {
        val current: PointBean = selectedPoint.get() ?: return

        val index: Int = points.indexOfFirst { it.id == current.id }
        check(index != -1) { "相对航点找不到" }

        binding!!.textView2.setText(points[index].name)
        binding!!.textView2.setOnClickListener(null)
        binding!!.textView2.setOnClickListener { v: View ->
            val context = frag.context
            if (context != null) {
                showRelativePointPicker(context)
            }
        }
    }

    private fun showRelativePointPicker(context: Context) {
        val current: PointBean = selectedPoint.get() ?: return
        // The option order matches points, so a picked index can be used directly with points.
        val options: Array<String?> = points.map { it.name }.toTypedArray()
        val checked: Int = points.indexOfFirst { it.id == current.id }
        showChoiceDialog(
            context,
            "请选择相对航点",
            options,
            checked,
            onSelected = { which: Int -> selectPreviousPoint(which) }
        )
    }

    // -------------------- 内部工具 --------------------
    private fun showChoiceDialog(
        context: Context,
        title: String,
        options: Array<out String?>,
        checkedIndex: Int,
        positiveText: String = "确定",
        negativeText: String = "取消",
        onSelected: (which: Int) -> Unit
    ) {
        // The item listener is null, so tapping an option only marks it; the choice is applied
        // solely through the positive button by reading the list's checked position.
        val builder = MaterialAlertDialogBuilder(context)
        builder
            .setTitle(title)
            .setPositiveButton(positiveText) { di: DialogInterface?, i: Int ->
                val dialogInterface = di as AlertDialog
                val checkedPosition = dialogInterface.listView.checkedItemPosition
                // Pressing OK with nothing checked, for example after checkedIndex -1, calls
                // nothing.
                if (checkedPosition != ListView.INVALID_POSITION) {
                    onSelected(checkedPosition)
                }
            }
            .setNegativeButton(negativeText, null)
            .setSingleChoiceItems(
                options,
                checkedIndex,
                null
            )
            .show()
    }

    /**
     * The sheet cannot be hidden. Disabling fitToContents makes the half-expanded state usable.
     * The sheet peeks 50 dp, and when fully expanded it stops just below the status bar.
     */
    private fun createBottomSheet(
        bottomSheetRoot: View,
        statusBarHeight: Int
    ): BottomSheetBehavior<View> {
        val behavior: BottomSheetBehavior<View> =
            BottomSheetBehavior.from(bottomSheetRoot)
        behavior.setHideable(false)
        behavior.setFitToContents(false)
        behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
        behavior.setPeekHeight(CommonUiHelper.dp2px(50f))
        behavior.setExpandedOffset(statusBarHeight)
        return behavior
    }

    companion object {
        private val turnWays: Array<String> = arrayOf(
            "切线转弯",
            "压点向左",
            "压点向右",
            "压点自动",
            "绕点向左",
            "绕点向右",
            "绕点自动",
            "向点向左",
            "向点向右",
            "向点自动",
            "直飞"
        )

        /**
         * Returns the same array instance, not a copy, so a caller that changes it also changes
         * the dialog's options.
         */
        fun getTurnWays(): Array<String> = turnWays
    }
}
