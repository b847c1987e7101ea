/*
 * Runs a bottom-sheet editor for one LinePoint. attach inflates the sheet's layout and sets up the
 * sheet; startEditing copies the chosen point into a scratch LinePoint that the layout is bound
 * to; commitEdit copies the scratch values back and hides the sheet. Until commitEdit runs, the
 * original point is left as it was. Every method that reaches the layout goes through getBinding,
 * so attach must run first, and no such method may run after clearReferences. The focus and text
 * handlers normalise the arrival-time field and move focus between coordinate fields as digits are
 * typed.
 */
package com.brilator.module.ui.routeplan.popup

import android.text.Editable
import android.view.View
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brilator.entities.LinePoint
import com.brilator.module.ui.routeplan.RoutePlanFragment
import com.brilator.utils.AppUtils
import com.brilator.utils.ToastUtil
import com.brilator.views.sanhu.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding2.RoutePlanEditBinding
import app.addpoint.DateFormatter
import java.lang.ref.WeakReference
import java.util.Date

/**
 * Controller for the route point editor shown in a bottom sheet.
 */
class RoutePlanEditPopup {

    private var tag: String = "RoutePlanEditInstance"

    /**
     * The fragment and the sheet view are held weakly, so this controller does not keep them
     * alive; each use checks for a cleared reference.
     */
    private var fragmentRef: WeakReference<Fragment>? = null
    private var behaviorViewRef: WeakReference<View>? = null
    private var binding: RoutePlanEditBinding? = null

    /**
     * Eleven action labels offered by showActionDropdown; the picked label is copied as text into
     * editTextFourteen.
     */
    private val actionOptions = mutableListOf(
        "切线转弯", "压点向左", "压点向右", "压点自动", "绕点向左", "绕点向右", "绕点自动", "向点向左", "向点向右", "向点自动", "直飞"
    )
    private var sheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Scratch copy bound to the layout while editing; targetPoint is the point it is written back
     * to.
     */
    private var editPoint: LinePoint? = null
    private var targetPoint: LinePoint? = null
    private var dropdownWindow: ListPopupWindow? = null

    /**
     * Throws if attach was skipped, had a null stub, or clearReferences has run.
     */
    private fun getBinding(): RoutePlanEditBinding = binding!!

    /**
     * Attaches the ViewStub and bottom sheet references.
     */
    fun attach(frag: RoutePlanFragment, behaviorView: View, viewStub: ViewStub?) {
        // A null stub returns before any reference is stored, which leaves binding null so every
        // later getBinding call throws.
        if (viewStub == null) return
        fragmentRef = WeakReference(frag)
        behaviorViewRef = WeakReference(behaviorView)

        // The listener is registered before inflate() because it runs during inflation; it is the
        // only place binding is assigned.
        viewStub.setOnInflateListener { _, inflated ->
            binding = RoutePlanEditBinding.bind(inflated)
        }
        viewStub.inflate()

        behaviorViewRef?.get()?.visibility = View.GONE
        // isFitToContents is false and the sheet starts collapsed with its view GONE; startEditing
        // makes it visible and sets the peek height.
        sheetBehavior = BottomSheetBehavior.from(behaviorView).apply {
            isHideable = true
            isFitToContents = false
            setState(BottomSheetBehavior.STATE_COLLAPSED)
        }

        sheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            // Every state other than STATE_EXPANDED, including dragging, settling and hidden,
            // shows the drag-up icon.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    getBinding().icon.setImageResource(R.mipmap.routeplan_drag_down)
                } else {
                    getBinding().icon.setImageResource(R.mipmap.routeplan_drag_up)
                }
            }
        })

        // The listener returns true for every action, so the IME action is always consumed; only
        // IME_ACTION_SEND commits.
        binding?.editTextEight?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                commitEdit()
            }
            true
        }
    }

    /**
     * Start editing a specific LinePoint item.
     */
    fun startEditing(item: LinePoint) {
        targetPoint = item
        // Thirteen fields are copied one by one. Any field missing here is reset to LinePoint's
        // default in the copy, and commitEdit then writes that default back.
        editPoint = LinePoint().apply {
            name = item.name
            lat = item.lat
            latString = item.latString
            lng = item.lng
            lngString = item.lngString
            settingAdvanceTime = item.settingAdvanceTime
            settingElevation = item.settingElevation
            settingTurningSlope = item.settingTurningSlope
            settingTurningWay = item.settingTurningWay
            settingRealSpeed = item.settingRealSpeed
            settingObstacleHigh = item.settingObstacleHigh
            settingSecurityHeight = item.settingSecurityHeight
            settingAircraftAltitude = item.settingAircraftAltitude
        }

        // Hide keyboard before showing
        fragmentRef?.get()?.let { frag ->
            AppUtils.hideSoftInputFragment(frag)
        }

        behaviorViewRef?.get()?.visibility = View.VISIBLE
        sheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)

        // The 10 ms delay lets the container be measured before its height is read. A height of 0
        // is skipped, which leaves the previous peek height in place.
        getBinding().container.postDelayed({
            if (getBinding().container.height != 0) {
                sheetBehavior?.setPeekHeight(getBinding().container.height)
            }
        }, 10)

        // The layout gets editPoint, not item, so changes made through the binding reach only the
        // copy until commitEdit.
        getBinding().setLinePoint(editPoint)
        getBinding().setPopup(this)
        getBinding().executePendingBindings()
    }

    /**
     * Commit changes back to the target LinePoint item.
     */
    fun commitEdit() {
        // If startEditing never ran, this returns without dismissing. A null target still
        // dismisses, which drops the edits.
        val edited = editPoint ?: return
        val target = targetPoint
        if (target != null) {
            // Field-by-field copy mirroring startEditing; editPoint is not cleared, so a second
            // commit writes the same values again.
            target.name = edited.name
            target.lat = edited.lat
            target.latString = edited.latString
            target.lng = edited.lng
            target.lngString = edited.lngString
            target.settingAdvanceTime = edited.settingAdvanceTime
            target.settingElevation = edited.settingElevation
            target.settingTurningSlope = edited.settingTurningSlope
            target.settingTurningWay = edited.settingTurningWay
            target.settingRealSpeed = edited.settingRealSpeed
            target.settingObstacleHigh = edited.settingObstacleHigh
            target.settingSecurityHeight = edited.settingSecurityHeight
            target.settingAircraftAltitude = edited.settingAircraftAltitude
        }
        dismiss()
    }

    /**
     * Close the editor and hide the sheet.
     */
    fun dismiss() {
        // The sheet is hidden in both cases; the fragment passed for hiding the keyboard may be
        // null once the weak reference is cleared.
        collapseSheet()
        AppUtils.hideSoftInputFragment(fragmentRef?.get())
    }

    /**
     * Hide the sheet view and collapse the sheet.
     */
    fun collapseSheet() {
        behaviorViewRef?.get()?.visibility = View.GONE
        sheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    /**
     * Clear references to avoid memory leaks.
     */
    fun clearReferences() {
        // Only the fragment, view and binding references are dropped; the sheet behavior and the
        // points stay set.
        fragmentRef?.clear()
        fragmentRef = null
        behaviorViewRef?.clear()
        behaviorViewRef = null
        binding = null
    }

    fun showActionDropdown() {
        // If a window is showing, this returns without creating a second one. A window dismissed
        // without a selection keeps its field set but reports not showing, so a fresh one is
        // built.
        if (dropdownWindow?.isShowing == true) return
        val frag = fragmentRef?.get() ?: return
        val context = frag.requireContext() ?: return
        dropdownWindow = ListPopupWindow(context).apply {
            val adapter = ArrayAdapter<String>(context, R.layout.mylists, actionOptions)
            setAdapter(adapter)
            setWidth(ListPopupWindow.WRAP_CONTENT)
            // ListPopupWindow sizes are in pixels, so the list height is fixed at 550 px whatever
            // the screen density.
            setHeight(550)
            setAnchorView(getBinding().editTextFourteen)
            setModal(true)
            // Sets the label as text, moves the caret to its end, then closes and forgets the
            // window so the next call builds a new one.
            setOnItemClickListener { parent, view, position, id ->
                getBinding().editTextFourteen.setText(actionOptions[position])
                getBinding().editTextFourteen.setSelection(getBinding().editTextFourteen.text.length, getBinding().editTextFourteen.text.length)
                dropdownWindow?.dismiss()
                dropdownWindow = null
            }
            show()
        }
    }

    fun onEditTextFocusChanged(editText: View, hasFocus: Boolean) {
        // Focus on any field that uses this handler expands the sheet; the rest of the work
        // happens only when focus is lost.
        if (hasFocus) {
            sheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
        } else {
            when (editText.id) {
                R.id.itemTVSettingTime -> {
                    val edit = editPoint ?: return
                    val editTxt = editText as EditText
                    // Spaces and dots become colons, and a two-part value gets ":00" appended. For
                    // example, "9.5" becomes "9:5:00" and the loop turns it into "09:05:00".
                    var inputStr = editTxt.text.toString().replace(" ", ":").replace(".", ":")
                    if (inputStr.split(":").size == 2) {
                        inputStr += ":00"
                    }
                    var date: Date? = null
                    try {
                        var formatStr = ""
                        inputStr.split(":").forEach { sub ->
                            formatStr = if (sub.startsWith("0") || sub.toInt() >= 10) {
                                if (formatStr.isEmpty()) {
                                    if (sub.length == 1 && sub.toInt() < 10) {
                                        "0$sub"
                                    } else {
                                        sub
                                    }
                                } else {
                                    if (sub.length == 1 && sub.toInt() < 10) {
                                        "$formatStr:0$sub"
                                    } else {
                                        "$formatStr:$sub"
                                    }
                                }
                            } else {
                                if (formatStr.isEmpty()) {
                                    "0$sub"
                                } else {
                                    "$formatStr:0$sub"
                                }
                            }
                        }
                        inputStr = formatStr
                    } catch (e: Exception) {
                    }
                    edit.settingAdvanceTime = inputStr
                    editTxt.setText(Editable.Factory.getInstance().newEditable(edit.settingAdvanceTime))
                    // Empty text returns here with no toast and no change to the background.
                    if (editTxt.text.toString().isEmpty()) {
                        return
                    }
                    val dateFormatter = DateFormatter
                    dateFormatter.parse2("HH:mm:ss", editTxt.text.toString())
                    try {
                        val inputTime = (editText as EditText).text.toString()
                        val parts = inputTime.split(":")
                        // Fewer than three parts throws on indexing and is caught, so "12" leaves
                        // date null. "24:00:00" fails the hour bound of 23 and also leaves it
                        // null.
                        if (parts[0].toInt() <= 23 && parts[1].toInt() <= 59 && parts[2].toInt() <= 59) {
                            date = dateFormatter.parse2("HH:mm:ss", inputTime)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The toast is shown even when the fragment is gone; the background is only
                    // recoloured if the fragment is still alive.
                    if (date == null) {
                        ToastUtil.getDefault().showToast("预达时间格式不准确")
                    }
                    val frag = fragmentRef?.get() ?: return
                    if (date == null) {
                        editTxt.background = ContextCompat.getDrawable(frag.requireContext(), R.drawable.routeplan_edit_error)
                    } else {
                        editTxt.background = ContextCompat.getDrawable(frag.requireContext(), R.drawable.routeplan_autocomplete_bg)
                    }
                }
            }

            // This runs after the time block; the ids do not overlap, so at most one branch of the
            // two when blocks acts. Posting the caret move lets it run after the focus change
            // settles.
            when (editText.id) {
                R.id.et_settingAircraftAltitude -> {
                    val et = editText as EditText
                    et.post { et.setSelection(et.text.length) }
                }
                R.id.et_settingElevation -> {
                    val et = editText as EditText
                    et.post { et.setSelection(et.text.length) }
                }
                R.id.et_settingObstacleHigh -> {
                    val et = editText as EditText
                    et.post { et.setSelection(et.text.length) }
                }
                R.id.et_settingRealSpeed -> {
                    val et = editText as EditText
                    et.post { et.setSelection(et.text.length) }
                }
                R.id.et_settingSecurityHeight -> {
                    val et = editText as EditText
                    et.post { et.setSelection(et.text.length) }
                }
                R.id.et_settingTurningSlope -> {
                    val et = editText as EditText
                    et.post { et.setSelection(et.text.length) }
                }
                R.id.et_settingTurningWay -> {
                    val et = editText as EditText
                    et.post { et.setSelection(et.text.length) }
                }
            }
        }
    }

    /**
     * Called as coordinate text changes. When a degree, minute or second field looks complete,
     * focus and the caret move to the matching next field; text that does not parse is caught and
     * ignored.
     */
    fun validateCoordinateInput(text: Editable, id: Int) {
        val str = text.toString()
        when (id) {
            R.id.et_lat_degree -> {
                // A lone "-" is skipped because it cannot parse yet while the user is still typing
                // a negative value.
                if (str.isNotBlank() && str.trim() != "-") {
                    try {
                        val la = str.toDouble()
                        var lb = 3
                        // The length limit counts the sign: "45" (2 characters) moves on, "-4"
                        // stays and "-45" moves; "9." also moves, because the dot counts toward
                        // the length.
                        if (la >= 0) lb = 2
                        if (str.toString().length >= lb || Math.abs(la) > getMaxLatDegree()) {
                            val be = getBinding().editTextThree
                            be.requestFocus()
                            be.post { be.setSelection(be.text.toString().length) }
                        }
                    } catch (e: NumberFormatException) {
                    }
                }
            }
            R.id.et_lng_degree -> {
                if (str.isNotBlank() && str.trim() != "-") {
                    try {
                        val la = str.toDouble()
                        var lb = 4
                        // Same rule with one more digit: "120" moves on, "-12" stays and "-120"
                        // moves.
                        if (la >= 0) lb = 3
                        if (str.toString().length >= lb || Math.abs(la) > getMaxLngDegree()) {
                            val be = getBinding().editTextSix
                            be.requestFocus()
                            be.post { be.setSelection(be.text.toString().length) }
                        }
                    } catch (e: NumberFormatException) {
                    }
                }
            }
            R.id.et_lat_minute -> {
                if (str.isNotBlank()) {
                    try {
                        val la = str.toDouble()
                        // A value like "12" moves on, but a leading zero holds it: "05" and "055"
                        // stay, and any value of 60 or more moves. A decimal moves once it has two
                        // whole digits, as in "12.3", while "5.5" stays.
                        if ((str.length >= 2 && !str.startsWith("0")) || la >= 60
                            || (str.contains(".") && str.substringBefore(".").length >= 2)) {
                            val be = getBinding().editTextFour
                            be.requestFocus()
                            be.post { be.setSelection(be.text.toString().length) }
                        }
                    } catch (e: NumberFormatException) { }
                }
            }
            R.id.et_lng_minute -> {
                if (str.isNotBlank()) {
                    try {
                        val la = str.toDouble()
                        if ((str.length >= 2 && !str.startsWith("0")) || la >= 60
                            || (str.contains(".") && str.substringBefore(".").length >= 2)) {
                            val be = getBinding().editTextSeven
                            be.requestFocus()
                            be.post { be.setSelection(be.text.toString().length) }
                        }
                    } catch (e: NumberFormatException) { }
                }
            }
            R.id.et_lat_second -> {
                if (str.isNotBlank()) {
                    try {
                        val la = str.toDouble()
                        // Seconds move on only with two whole digits before a dot, as in "45.2",
                        // or at 60 or more; a plain "45" stays so decimals can follow.
                        if ((str.contains(".") && str.substringBefore(".").length >= 2)
                            || la >= 60) {
                            val be = getBinding().editTextFive
                            be.requestFocus()
                            be.post { be.setSelection(be.text.toString().length) }
                        }
                    } catch (e: NumberFormatException) { }
                }
            }
            R.id.et_lng_second -> {
                if (str.isNotBlank()) {
                    try {
                        val la = str.toDouble()
                        if ((str.contains(".") && str.substringBefore(".").length >= 2)
                            || la >= 60) {
                            val be = getBinding().editTextFifteen
                            be.requestFocus()
                            be.post { be.setSelection(be.text.toString().length) }
                        }
                    } catch (e: NumberFormatException) { }
                }
            }
        }
    }

    /**
     * Bound on the absolute degree value, so -91 and 91 are both over it.
     */
    private fun getMaxLatDegree(): Int = 90

    /**
     * Same absolute-value bound for longitude, so -181 and 181 are both over it.
     */
    private fun getMaxLngDegree(): Int = 180
}
