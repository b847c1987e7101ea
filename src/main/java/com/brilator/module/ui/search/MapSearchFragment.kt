/*
 * A dialog for finding a map point, either by keyword or by typing a coordinate in one of three
 * formats: decimal degrees, degree-minute, or degree-minute-second. The chosen point is handed to
 * MapLayerManager. Keyword search either queries MapSearch on a background thread or calls one of
 * three online POI engines, picked by a saved preference. The companion keeps a weak reference to
 * the shown instance, so showDialog can dismiss the previous instance before showing another. The
 * checked radio index lives in checkedType, which the binding receives and each result is tagged
 * with. handleTextChanged takes each edited field, auto-advances focus and clamps values.
 * syncCoordinateFields then rewrites the other two formats, with isUpdatingText blocking re-entry
 * while it does.
 */
package com.brilator.module.ui.search

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableInt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration

import app.databinding2.MapSearchFragBinding
import dimen.DimenUtil
import inputfilter.RangeInputFilter
import app.mapsearch.MapSearch
import app.mapsearch.MapSearchAdapter
import app.mapsearch.MapLayerManager

import com.blankj.utilcode.util.ScreenUtils
import com.brilator.app.BaseApplication
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.common.CoordType
import com.brilator.module.di.permission.PermissionCallback
import com.brilator.module.di.permission.PermissionXUtils
import com.brilator.module.ui.AppExecutors2
import com.brilator.module.ui.search.poi.MapSearchPoi
import com.brilator.module.ui.search.poi.GaodeMapInstance
import com.brilator.module.ui.search.poi.BaiduSearchInstance
import com.brilator.module.ui.search.poi.TDMapInstance
import com.brilator.utils.AppUtils
import com.brilator.utils.CoordinateTransform
import com.brilator.utils.DensityUtils
import com.brilator.utils.DmsCoordUtil
import com.brilator.utils.LogUtil2
import com.brilator.utils.ToastUtil
import com.brilator.utils.UserPrefs
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.sanhu.R

import java.lang.ref.WeakReference
import kotlin.math.abs

class MapSearchFragment : DialogFragment() {
    private val tag = "MapSearchFragment"
    private lateinit var binding: MapSearchFragBinding
    /**
     * True only while handleTextChanged is running, including while syncCoordinateFields and the
     * clamp helpers write into fields. Any re-entrant call in that window returns at once, so one
     * edit never cascades into further syncing.
     */
    private var isUpdatingText = false

    /**
     * Created on first getSearchHelper call, which initViews makes when it attaches the adapter.
     * The adapter receives this fragment.
     */
    private val SearchHelper: Lazy<MapSearchAdapter> = lazy {
        createSearchHelper(this)
    }
    private fun createSearchHelper(fragment: MapSearchFragment): MapSearchAdapter {
        return MapSearchAdapter(fragment)
    }
    /**
     * Holds the checked button's position inside its RadioGroup, not its view id. searchByName
     * runs MapSearch.searchPois for 0 and the online engines for 2. onSearchTypeChecked focuses
     * the latitude degree field for any other value and the name field for 0 or 2.
     */
    private val checkedType = ObservableInt(0)
    /**
     * Pattern passed to the DmsCoordUtil formatters; it yields four decimals.
     */
    private val coordFormat = "%.4f"

    //记录当前选中的搜索类型(权限被拒绝时恢复)
    private var selectedType = R.id.rb_searchLatLng

    companion object {
        /**
         * Weak so the static holder does not keep a destroyed fragment alive. The listener is
         * static too, shared by whichever instance is dismissed next.
         */
        private var instanceRef: WeakReference<MapSearchFragment>? = null
        private var dismissListener: DialogInterface.OnDismissListener? = null

        @JvmStatic
        fun dismissExisting() {
            // Only a dialog that is currently showing is dismissed. The reference is dropped in
            // every case.
            val fragment = instanceRef?.get()
            if (fragment != null) {
                val dialog = fragment.dialog
                if (dialog != null && dialog.isShowing) {
                    // Uses dismissAllowingStateLoss, so this can run even after the host has saved
                    // its state.
                    instanceRef?.get()?.dismissAllowingStateLoss()
                    instanceRef?.clear()
                }
            }
            instanceRef = null
        }

        //静态方法对外暴露
        @JvmStatic
        fun showDialog(
            fragmentManager: FragmentManager,
            checked: Boolean,
            listener: DialogInterface.OnDismissListener
        ) {
            // The listener is replaced before the old instance is dismissed, so the old instance's
            // onDismiss forwards to this new listener.
            dismissListener = listener
            dismissExisting()
            // Passing checked = false only closes any existing dialog, and no new one is shown.
            if (!checked) {
                return
            }
            val fragment = MapSearchFragment()
            fragment.show(fragmentManager, null)
            // The reference is set after show(). A later onDismiss from the previous instance sees
            // a different live instance and keeps the listener.
            instanceRef = WeakReference(fragment)
        }
    }

    override fun onStart() {
        super.onStart()
        // Sizing runs on every start, once the dialog and its window exist, so it overrides the
        // theme's default layout.
        setupWindow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or it has no
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.mapsearch_dialog_style)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // FLAG_NOT_TOUCH_MODAL passes touches outside the window to the map behind it. Disabling
        // cancel-on-outside keeps those touches from closing the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        return dialog
    }

    /*
    *  解析xml文件，生成view视图结构
    * */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is assigned before initViews, which reads it. updateSearchResult checks
        // isInitialized for calls that arrive before this point.
        binding = MapSearchFragBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Layers are cleared before the framework dismissal and the listener callback.
        MapLayerManager.getInstance().clearLayers()
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
        val current = instanceRef?.get()
        // The shared listener is dropped only when no other live instance has taken over. If
        // showDialog already created a newer one, the listener stays for it.
        if (current == null || current === this) {
            dismissListener = null
        }
    }

    private fun setupWindow() {
        try {
            val window = dialog?.window ?: return
            // Phones get the full screen width. Tablets get 85% of the width plus 30dp; for
            // example, a 2000px screen at density 2 gives 1700 + 60 = 1760px.
            if (!AppUtils.isTablet(requireContext())) {
                window.setLayout(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                window.setLayout(
                    (ScreenUtils.getScreenWidth() * 0.85f + DimenUtil.dpToPx(requireContext(), 30f)).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            val parent = parentFragment
            // Vertical placement is set only when hosted by FlightFragment. An offset of 0 puts
            // the top at 200dp, otherwise at offset + 10dp; Gravity.TOP makes y count from the top
            // edge.
            if (parent != null && parent is FlightFragment) {
                val offset = parent.getSearchDialogOffset()
                val attributes = window.attributes
                attributes.y = if (offset == 0) {
                    DensityUtils.dp2px(BaseApplication.getAppContext(), 200f).toInt()
                } else {
                    offset + DensityUtils.dp2px(BaseApplication.getAppContext(), 10f).toInt()
                }
                attributes.gravity = Gravity.TOP
                window.attributes = attributes
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initViews() {
        // Both SDKs are initialised here so they are ready before any online name search calls
        // them.
        GaodeMapInstance.getInstance().initPrivacy(requireContext())
        BaiduSearchInstance.getInstance().initSdk(requireContext())
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be loaded.
        divider.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divier_grey)!!)
        binding.rvMapSearchPoiList.adapter = getSearchHelper()
        binding.rvMapSearchPoiList.addItemDecoration(divider)
        binding.setSelectedIndex(checkedType)
        binding.setFragment(this)
        binding.lifecycleOwner = viewLifecycleOwner
        // Applies checkedType and the fragment reference to the layout immediately instead of on
        // the next frame.
        binding.executePendingBindings()
        // parentFragment may be null here; MapLayerManager receives it as is.
        MapLayerManager.getInstance().bindFragment(parentFragment)
        // All twelve coordinate fields across the three formats trigger searchByCoordinate from
        // the keyboard's search key.
        binding.etMapSearchDegreeLat.setSearchAction()
        binding.etMapSearchMinuteLat.setSearchAction()
        binding.etMapSearchSecondLat.setSearchAction()
        binding.etMapSearchDegreeLng.setSearchAction()
        binding.etMapSearchMinuteLng.setSearchAction()
        binding.etMapSearchSecondLng.setSearchAction()
        binding.editTextDLat.setSearchAction()
        binding.editTextDLng.setSearchAction()
        binding.editTextDFDLat.setSearchAction()
        binding.editTextDFFLat.setSearchAction()
        binding.editTextDFDLng.setSearchAction()
        binding.editTextDFFLng.setSearchAction()
        // Returns true for every action, so non-search keyboard actions are also consumed and do
        // nothing.
        binding.etMapSearchName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchByName(true)
            }
            true
        }
        binding.rbSearchLayer.setIndicator(R.drawable.mapsearch_indicator)
        // Only the degree fields of the degree-minute and DMS formats and the two DMS minute
        // fields get range filters. The DMS minute fields are limited to 0..59. Assigning filters
        // replaces any filters set in the layout.
        binding.editTextDFDLat.setRangeFilter(minLatitude(), maxLatitude(), "\u8bf7\u8f93\u5165\u6709\u6548\u7684\u7eac\u5ea6\u8303\u56f4")
        binding.etMapSearchDegreeLat.setRangeFilter(minLatitude(), maxLatitude(), "\u8bf7\u8f93\u5165\u6709\u6548\u7684\u7eac\u5ea6\u8303\u56f4")
        binding.editTextDFDLng.setRangeFilter(minLongitude(), maxLongitude(), "\u8bf7\u8f93\u5165\u6709\u6548\u7684\u7ecf\u5ea6\u8303\u56f4")
        binding.etMapSearchDegreeLng.setRangeFilter(minLongitude(), maxLongitude(), "\u8bf7\u8f93\u5165\u6709\u6548\u7684\u7ecf\u5ea6\u8303\u56f4")
        binding.etMapSearchMinuteLng.setRangeFilter(0, maxMinute() - 1, "\u8bf7\u8f93\u5165\u6709\u6548\u8303\u56f4")
        binding.etMapSearchMinuteLat.setRangeFilter(0, maxMinute() - 1, "\u8bf7\u8f93\u5165\u6709\u6548\u8303\u56f4")
    }

    private fun getSearchHelper(): MapSearchAdapter {
        return SearchHelper.value
    }

    private fun maxLatitude(): Int {
        return 90
    }

    private fun maxLongitude(): Int {
        return 180
    }

    private fun minLatitude(): Int {
        return -90
    }

    private fun minLongitude(): Int {
        return -180
    }

    private fun maxMinute(): Int {
        return 60
    }

    private fun formatDouble(num: Double, scale: Int): String {
        return AppUtils.formatDouble(num, scale)
    }

    private fun EditText.setSearchAction() {
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchByCoordinate(true)
            }
            true
        }
    }

    private fun RadioButton.setIndicator(drawRes: Int) {
        val drawable = ContextCompat.getDrawable(requireContext(), drawRes) ?: return
        // Bounds from -3dp to 0 make the indicator a 3dp-tall strip as wide as the drawable, drawn
        // under the button text.
        drawable.setBounds(0, -CommonUiHelper.dp2px(3), drawable.intrinsicWidth, 0)
        setCompoundDrawables(null, null, null, drawable)
    }

    private fun EditText.setRangeFilter(min: Int, max: Int, tips: String) {
        filters = arrayOf<InputFilter>(RangeInputFilter(min, max, tips))
    }

    /**
     * Every selection goes through the permission check, and onSearchTypeChecked runs only once
     * that check lets it through.
     */
    fun onCheckedChanged(radioGroup: RadioGroup, id: Int) {
        checkLayerPermission(radioGroup, id) { onSearchTypeChecked(radioGroup, id) }
    }

    // 图层搜索需要存储权限，拒绝时恢复之前的选项
    private fun checkLayerPermission(group: RadioGroup, checkedId: Int, onGranted: () -> Unit) {
        // Any button other than the layer one is accepted at once and remembered as the fallback
        // choice.
        if (checkedId != R.id.rb_searchLayer) {
            selectedType = checkedId
            onGranted()
            return
        }
        // The layer choice is applied only if storage permission is granted, now or through the
        // request.
        if (!PermissionXUtils.hasStoragePermission(requireContext())) {
            PermissionXUtils.requestStoragePermissions(
                this,
                "\u5b58\u50a8\u6743\u9650\u4f7f\u7528\u8bf4\u660e\uff1a\u7528\u4e8e\u79bb\u7ebf\u5b58\u50a8\u6570\u636e\u641c\u7d22\u67e5\u8be2\u7b49\u573a\u666f",
                object : PermissionCallback {
                    override fun onResult(allGranted: Boolean, grantedList: List<String>?, deniedList: List<String>?) {
                        if (allGranted) {
                            selectedType = checkedId
                            onGranted()
                        } else {
                            // On denial the group is rechecked to the last accepted button,
                            // undoing the layer selection.
                            group.check(selectedType)
                        }
                    }
                })
            return
        }
        onGranted()
    }

    private fun onSearchTypeChecked(group: RadioGroup, checkedId: Int) {
        // Works with the button's position, not its id. checkedType therefore depends on the order
        // of children in the group.
        val indexOfChild = group.indexOfChild(group.findViewById<RadioButton>(checkedId))
        checkedType.set(indexOfChild)
        // Every RadioButton child gets the default indicator except the checked one, which gets
        // the highlighted indicator.
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is RadioButton) {
                if (i != indexOfChild) {
                    child.setIndicator(R.drawable.mapsearch_indicator_default)
                } else {
                    child.setIndicator(R.drawable.mapsearch_indicator)
                }
            }
        }
        // Focus is cleared first and the new request is posted, so it runs after the current
        // change has been laid out.
        dialog?.currentFocus?.clearFocus()
        if (checkedType.get() != 0 && checkedType.get() != 2) {
            binding.etMapSearchDegreeLat.post { binding.etMapSearchDegreeLat.requestFocus() }
        } else {
            binding.etMapSearchName.text = Editable.Factory.getInstance().newEditable("")
            binding.etMapSearchName.post { binding.etMapSearchName.requestFocus() }
        }
        // Switching tabs always empties the result list.
        updateSearchResult(null)
    }

    private fun updateSearchResult(searchItems: List<MapSearchPoi>?) {
        // Callers such as tab changes or async search callbacks may arrive before onCreateView has
        // assigned binding.
        if (!::binding.isInitialized) {
            return
        }
        // Each result is tagged with the tab that is active when the list is shown.
        searchItems?.forEach { it.tabType = checkedType.get() }
        // The callback runs after the adapter has committed the new list. Non-empty results scroll
        // to the top now, and again 50 ms later in case layout finished after the first scroll.
        getSearchHelper().submitList(searchItems) {
            if (!searchItems.isNullOrEmpty()) {
                binding.rvMapSearchPoiList.post { binding.rvMapSearchPoiList.scrollToPosition(0) }
                binding.rvMapSearchPoiList.postDelayed({ binding.rvMapSearchPoiList.scrollToPosition(0) }, 50L)
                binding.pbMapSearchLoading.visibility = View.GONE
            } else {
                // A null or empty list hides the whole result area, not only the spinner.
                binding.layoutMapSearchResult.visibility = View.GONE
                binding.pbMapSearchLoading.visibility = View.GONE
            }
        }
    }

    fun onCloseRequested() {
        close()
    }

    /**
     * Reruns the current keyword search without any toast messages.
     */
    fun refreshSearch() {
        searchByName(false)
    }

    private fun close() {
        val activity = activity
        // Nothing happens while the host activity is finishing.
        if (activity != null && activity.isFinishing) {
            return
        }
        // A stored preference decides whether a confirmation dialog comes first. Both paths then
        // run the same close sequence: hide keyboard, clear layers, empty list, dismiss.
        if (UserPrefs.get("UnifiedCancellationType", false)) {
            CommonUiHelper.showConfirmDialog(
                requireContext(),
                "\u5173\u95ed\u641c\u7d22",
                "\u662f\u5426\u6e05\u7a7a\u5f53\u524d\u641c\u7d22\u5185\u5bb9\uff1f",
                null,
                false,
                "\u53d6\u6d88",
                0L
            ) {
                AppUtils.hideKeyboard(dialog)
                MapLayerManager.getInstance().clearLayers()
                updateSearchResult(null)
                dismissAllowingStateLoss()
            }
        } else {
            AppUtils.hideKeyboard(dialog)
            MapLayerManager.getInstance().clearLayers()
            updateSearchResult(null)
            dismissAllowingStateLoss()
        }
    }

    private fun searchByName(needTips: Boolean) {
        val keyword = binding.etMapSearchName.text.toString()
        // An empty keyword clears the results. A hint toast appears only for explicit searches.
        if (keyword.isEmpty()) {
            updateSearchResult(null)
            if (needTips) {
                ToastUtil.getInstance().showToast("\u8bf7\u8f93\u5165\u641c\u7d22\u5173\u952e\u5b57")
            }
            return
        }
        binding.layoutMapSearchResult.visibility = View.VISIBLE
        binding.pbMapSearchLoading.visibility = View.VISIBLE
        LogUtil2.e("devuser", "searchByName: $keyword")
        LogUtil2.e("devuser", "checkedType.get(): " + checkedType.get())
        // searchPois runs on the disk executor and the result is applied on the main thread,
        // because updateSearchResult touches views. This branch applies results even if the
        // keyword has since changed.
        if (checkedType.get() == 0) {
            // 图层数据在后台线程查询，主线程刷新列表
            AppExecutors2.getInstance().diskIO.execute {
                val list = MapSearch.getInstance().searchPois(keyword)
                AppExecutors2.getInstance().mainThread.execute {
                    updateSearchResult(list)
                    if (needTips && list.isNullOrEmpty()) {
                        ToastUtil.getInstance().showToast("\u6682\u65e0\u641c\u7d22\u6570\u636e,\u8bf7\u60a8\u6362\u4e2a\u5173\u952e\u5b57\u8bd5\u8bd5")
                    }
                }
            }
        } else if (checkedType.get() == 2) {
            // The preference defaults to 1. Value 1 uses GaodeMapInstance and 2 uses
            // BaiduSearchInstance; any other value uses TDMapInstance, which receives the fragment
            // instead of a context. Each callback drops results whose keyword no longer matches
            // the field, so a slow reply cannot overwrite newer results.
            when (UserPrefs.get("MapSearchEngine", 1)) {
                1 -> GaodeMapInstance.getInstance().searchPoi(requireContext(), keyword) { list -> if (keyword == binding.etMapSearchName.text.toString()) updateSearchResult(list) }
                2 -> BaiduSearchInstance.getInstance().searchPoi(requireContext(), keyword) { list -> if (keyword == binding.etMapSearchName.text.toString()) updateSearchResult(list) }
                else -> TDMapInstance.getInstance().searchPoi(this, keyword) { list -> if (keyword == binding.etMapSearchName.text.toString()) updateSearchResult(list) }
            }
        }
    }

    private fun searchByCoordinate(needTips: Boolean) {
        // All twelve fields of the three formats must be filled, although only the six DMS values
        // are read below. Normally syncCoordinateFields fills them together.
        if (binding.etMapSearchDegreeLat.text.toString().isEmpty()
            || binding.etMapSearchMinuteLat.text.toString().isEmpty()
            || binding.etMapSearchSecondLat.text.toString().isEmpty()
            || binding.etMapSearchDegreeLng.text.toString().isEmpty()
            || binding.etMapSearchMinuteLng.text.toString().isEmpty()
            || binding.etMapSearchSecondLng.text.toString().isEmpty()
            || binding.editTextDLat.text.toString().isEmpty()
            || binding.editTextDLng.text.toString().isEmpty()
            || binding.editTextDFDLat.text.toString().isEmpty()
            || binding.editTextDFFLat.text.toString().isEmpty()
            || binding.editTextDFDLng.text.toString().isEmpty()
            || binding.editTextDFFLng.text.toString().isEmpty()
        ) {
            if (needTips) {
                ToastUtil.getInstance().showToast("\u8bf7\u8f93\u5165\u5b8c\u6574\u7ecf\u7eac\u5ea6")
            }
            return
        }
        val degreeLat = binding.etMapSearchDegreeLat.text.toString()
        val minuteLat = binding.etMapSearchMinuteLat.text.toString()
        val secondLat = binding.etMapSearchSecondLat.text.toString()
        val degreeLng = binding.etMapSearchDegreeLng.text.toString()
        val minuteLng = binding.etMapSearchMinuteLng.text.toString()
        val secondLng = binding.etMapSearchSecondLng.text.toString()
        val poiItem = MapSearchPoi()
        // The label puts longitude first and keeps the sign in the digits. Degree "-73", minute
        // "59", second "8.5" gives "W-73°59′8.5″", and latitude "40" gives an "N40°…" suffix.
        poiItem.name = (if (degreeLng.startsWith("-")) "W" else "E") + degreeLng + "\u00b0" + minuteLng + "\u2032" + secondLng + "\u2033" +
                (if (degreeLat.startsWith("-")) "S" else "N") + degreeLat + "\u00b0" + minuteLat + "\u2032" + secondLat + "\u2033"
        poiItem.lat = DmsCoordUtil.dmsToDecimal(degreeLat, minuteLat, secondLat)
        poiItem.lng = DmsCoordUtil.dmsToDecimal(degreeLng, minuteLng, secondLng)
        // The typed coordinate goes through the same conversion and display path as a tapped
        // result.
        onItemClick(poiItem)
    }

    fun onItemClick(poiItem: MapSearchPoi) {
        // Clearing the name field prevents the old keyword from lingering after a point is chosen.
        binding.etMapSearchName.text = Editable.Factory.getInstance().newEditable("")
        poiItem.tabType = checkedType.get()
        LogUtil2.e(tag, "onItemClick poiItem:$poiItem")
        // 高德/百度坐标转换为WGS84
        if (poiItem.coordType == CoordType.GAODE && CoordinateTransform.isInChina(poiItem.lat, poiItem.lng)) {
            val ds = CoordinateTransform.gcj02ToWgs84(poiItem.lng, poiItem.lat)
            LogUtil2.e(
                tag,
                "\u7ecf\u7eac\u5ea6\u8f6c\u6362 \u8f6c\u6362\u524d:[" + poiItem.lat + "," + poiItem.lng +
                        "] ,\u8f6c\u6362\u540e:[" + ds[1] + "," + ds[0] + "]"
            )
            poiItem.lng = ds[0]
            poiItem.lat = ds[1]
        } else if (poiItem.coordType == CoordType.BAIDU) {
            val ds = CoordinateTransform.bd09ToWgs84(poiItem.lng, poiItem.lat)
            LogUtil2.e(
                tag,
                "\u7ecf\u7eac\u5ea6\u8f6c\u6362 \u8f6c\u6362\u524d:[" + poiItem.lat + "," + poiItem.lng +
                        "] ,\u8f6c\u6362\u540e:[" + ds[1] + "," + ds[0] + "]"
            )
            poiItem.lng = ds[0]
            poiItem.lat = ds[1]
        }
        // The layer is shown with the converted WGS84 coordinates written back into the same item.
        MapLayerManager.getInstance().showLayer(poiItem)
        binding.layoutMapSearchResult.visibility = View.GONE
        binding.pbMapSearchLoading.visibility = View.GONE
        AppUtils.hideKeyboard(dialog)
    }

    fun handleTextChanged(text: Editable, id: Int) {
        LogUtil2.d("afterTextChanged: $text, id: $id")
        // 防止同步输入框时递归触发
        if (isUpdatingText) {
            return
        }
        isUpdatingText = true
        val s = text.toString()
        when (id) {
            R.id.editTextDFDLat -> {
                // A blank or lone "-" is an unfinished entry and skips the jump logic. A positive
                // latitude needs two characters ("35") and a negative one three ("-35") before
                // focus moves to the minute field.
                if (!s.isBlank() && s.trim() != "-") {
                    try {
                        val parseDouble = s.toDouble()
                        val requiredLength = if (parseDouble >= 0.0) 2 else 3
                        jumpToNextIfDegreeComplete(s, parseDouble, requiredLength, maxLatitude(), binding.editTextDFFLat, binding.editTextDFDLat.hasFocus())
                    } catch (e: NumberFormatException) {
                        // 输入未完成，忽略
                    }
                }
            }
            R.id.editTextDFDLng -> {
                if (!s.isBlank() && s.trim() != "-") {
                    try {
                        val parseDouble = s.toDouble()
                        // Longitude allows three digits, so "120" or "-120" completes the degree
                        // entry.
                        val requiredLength = if (parseDouble >= 0.0) 3 else 4
                        jumpToNextIfDegreeComplete(s, parseDouble, requiredLength, maxLongitude(), binding.editTextDFFLng, binding.editTextDFDLng.hasFocus())
                    } catch (e: NumberFormatException) {
                        // 输入未完成，忽略
                    }
                }
            }
            R.id.editTextDFFLat -> {
                // The latitude minute field is only clamped here and has no auto-advance.
                binding.editTextDFFLat.limitMinute(s)
            }
            R.id.editTextDFFLng -> {
                binding.editTextDFFLng.limitMinute(s)
                if (!s.isBlank()) {
                    try {
                        val parseDouble = s.toDouble()
                        // && binds tighter than ||, so four or more decimals, or a value of 60 or
                        // more, triggers the jump, but only while focused. For example, "12.3456"
                        // moves focus on to the latitude degree field.
                        if ((s.contains(".") && s.substringAfter(".").length >= 4 || parseDouble >= maxMinute())
                            && binding.editTextDFFLng.hasFocus()
                        ) {
                            val next = binding.editTextDFDLat
                            next.requestFocus()
                            next.post { next.setSelection(next.text.length) }
                        }
                    } catch (e: NumberFormatException) {
                        // 输入未完成，忽略
                    }
                }
            }
            R.id.editTextDLat -> {
                // The boolean only chooses which range toast to show.
                binding.editTextDLat.limitDecimalDegree(s, maxLatitude(), true)
            }
            R.id.editTextDLng -> {
                binding.editTextDLng.limitDecimalDegree(s, maxLongitude(), false)
            }
            R.id.et_map_search_degree_lat -> {
                if (!s.isBlank() && s.trim() != "-") {
                    try {
                        val parseDouble = s.toDouble()
                        val requiredLength = if (parseDouble >= 0.0) 2 else 3
                        jumpToNextIfDegreeComplete(s, parseDouble, requiredLength, maxLatitude(), binding.etMapSearchMinuteLat, binding.etMapSearchDegreeLat.hasFocus())
                    } catch (e: NumberFormatException) {
                        // 输入未完成，忽略
                    }
                }
            }
            R.id.et_map_search_degree_lng -> {
                if (!s.isBlank() && s.trim() != "-") {
                    try {
                        val parseDouble = s.toDouble()
                        val requiredLength = if (parseDouble >= 0.0) 3 else 4
                        jumpToNextIfDegreeComplete(s, parseDouble, requiredLength, maxLongitude(), binding.etMapSearchMinuteLng, binding.etMapSearchDegreeLng.hasFocus())
                    } catch (e: NumberFormatException) {
                        // 输入未完成，忽略
                    }
                }
            }
            R.id.et_map_search_minute_lat -> {
                if (!s.isBlank()) {
                    try {
                        val parseDouble = s.toDouble()
                        jumpToNextIfMinuteComplete(s, parseDouble, binding.etMapSearchSecondLat, binding.etMapSearchMinuteLat.hasFocus())
                    } catch (e: NumberFormatException) {
                        // 输入未完成，忽略
                    }
                }
            }
            R.id.et_map_search_minute_lng -> {
                if (!s.isBlank()) {
                    try {
                        val parseDouble = s.toDouble()
                        jumpToNextIfMinuteComplete(s, parseDouble, binding.etMapSearchSecondLng, binding.etMapSearchMinuteLng.hasFocus())
                    } catch (e: NumberFormatException) {
                        // 输入未完成，忽略
                    }
                }
            }
            // The name field searches live on every change, without toasts.
            R.id.et_map_search_name -> {
                searchByName(false)
            }
            R.id.et_map_search_second_lat -> {
                if (!s.isBlank()) {
                    try {
                        val parseDouble = s.toDouble()
                        // Two decimals, or 60 or more, completes the seconds while focused.
                        // Latitude seconds move to longitude degrees, and longitude seconds wrap
                        // back to latitude degrees.
                        if ((s.contains(".") && s.substringAfter(".").length >= 2 || parseDouble >= 60.0)
                            && binding.etMapSearchSecondLat.hasFocus()
                        ) {
                            val next = binding.etMapSearchDegreeLng
                            next.requestFocus()
                            next.post { next.setSelection(next.text.length) }
                        }
                    } catch (e: NumberFormatException) {
                        // 输入未完成，忽略
                    }
                }
            }
            R.id.et_map_search_second_lng -> {
                if (!s.isBlank()) {
                    try {
                        val parseDouble = s.toDouble()
                        if ((s.contains(".") && s.substringAfter(".").length >= 2 || parseDouble >= 60.0)
                            && binding.etMapSearchSecondLng.hasFocus()
                        ) {
                            val next = binding.etMapSearchDegreeLat
                            next.requestFocus()
                            next.post { next.setSelection(next.text.length) }
                        }
                    } catch (e: NumberFormatException) {
                        // 输入未完成，忽略
                    }
                }
            }
        }
        // Sync still runs when the branch above hit a parse error. It happens while the guard is
        // still set, so the fields it rewrites do not call back into this method.
        syncCoordinateFields(id)
        isUpdatingText = false
    }

    // 度数输入满位数或超出范围时跳到下一个输入框
    private fun jumpToNextIfDegreeComplete(
        text: String,
        value: Double,
        requiredLength: Int,
        maxValue: Int,
        nextEditText: EditText,
        hasFocus: Boolean
    ) {
        // Grouping is (full length && focused) || out of range, so a value beyond maxValue jumps
        // even without focus. For example, "95" for latitude moves on because 95 > 90.
        if (text.length >= requiredLength && hasFocus || abs(value) > maxValue) {
            nextEditText.requestFocus()
            nextEditText.post { nextEditText.setSelection(nextEditText.text.length) }
        }
    }

    // 分值输入完成时跳到秒输入框
    private fun jumpToNextIfMinuteComplete(text: String, value: Double, nextEditText: EditText, hasFocus: Boolean) {
        // Every condition requires focus. "15" jumps, "05" and "5" do not because of the
        // leading-zero and length rules, and "05.25" jumps because of its two decimals.
        if ((text.length >= 2 && !text.startsWith("0") || value >= 60.0
                    || text.contains(".") && text.substringAfter(".").length >= 2) && hasFocus
        ) {
            nextEditText.requestFocus()
            nextEditText.post { nextEditText.setSelection(nextEditText.text.length) }
        }
    }

    // 十进制度数：限制范围并保留六位小数
    private fun EditText.limitDecimalDegree(text: String, maxNum: Int, latDegree: Boolean) {
        try {
            // A leading or trailing dot counts as still being typed and is left alone.
            if (text.contains(".")) {
                if (!text.startsWith(".") && !text.endsWith(".")) {
                    val parseDouble = text.toDouble()
                    // Out-of-range values are replaced by the nearest bound, so latitude "95.5"
                    // becomes "90" and "-95.5" becomes "-90". The toast appears only while
                    // focused.
                    if (abs(parseDouble) > maxNum) {
                        if (parseDouble < -maxNum) {
                            setText(Editable.Factory.getInstance().newEditable((0 - maxNum).toString()))
                        } else {
                            setText(Editable.Factory.getInstance().newEditable(maxNum.toString()))
                        }
                        post { setSelection(this.text.length) }
                        if (hasFocus()) {
                            if (latDegree) {
                                ToastUtil.getInstance().showToast("\u8bf7\u8f93\u5165\u6709\u6548\u7684\u7eac\u5ea6\u8303\u56f4\uff01")
                            } else {
                                ToastUtil.getInstance().showToast("\u8bf7\u8f93\u5165\u6709\u6548\u7684\u7ecf\u5ea6\u8303\u56f4\uff01")
                            }
                        }
                        return
                    }
                    // Six or fewer decimals are kept as typed. "12.1234567" has seven, so it is
                    // rewritten through formatDouble with scale 6.
                    if (text.split(".")[1].length <= 6) {
                        return
                    }
                    val s = formatDouble(parseDouble, 6)
                    setText(Editable.Factory.getInstance().newEditable(s))
                    post { setSelection(this.text.length) }
                    if (hasFocus()) {
                        ToastUtil.getInstance().showToast("\u5c0f\u6570\u70b9\u540e\u4fdd\u7559\u516d\u4f4d")
                    }
                }
                return
            }
            // Integer input is clamped the same way, for example longitude "-200" becomes "-180".
            // In this branch the toast is shown whether or not the field has focus.
            if (!text.isBlank() && abs(text.toDouble()) > maxNum) {
                if (text.toDouble() < -maxNum) {
                    setText(Editable.Factory.getInstance().newEditable((0 - maxNum).toString()))
                } else {
                    setText(Editable.Factory.getInstance().newEditable(maxNum.toString()))
                }
                post { setSelection(this.text.length) }
                if (latDegree) {
                    ToastUtil.getInstance().showToast("\u8bf7\u8f93\u5165\u6709\u6548\u7684\u7eac\u5ea6\u8303\u56f4\uff01")
                } else {
                    ToastUtil.getInstance().showToast("\u8bf7\u8f93\u5165\u6709\u6548\u7684\u7ecf\u5ea6\u8303\u56f4\uff01")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 分值：限制在±60以内并保留四位小数
    private fun EditText.limitMinute(text: String) {
        try {
            // The accepted range is -60..60 inclusive; only values strictly beyond it are clamped.
            if (text.contains(".")) {
                if (!text.startsWith(".") && !text.endsWith(".")) {
                    val parseDouble = text.toDouble()
                    if (parseDouble > maxMinute()) {
                        setText(Editable.Factory.getInstance().newEditable("" + maxMinute()))
                        post { setSelection(this.text.length) }
                        if (hasFocus()) {
                            ToastUtil.getInstance().showToast(
                                "\u5ea6\u5206\u79d2\u683c\u5f0f\u4e2d\uff0c\u5206\u503c\u4e0d\u5e94\u8d85\u8fc7" + maxMinute() + "\uff01"
                            )
                        }
                        return
                    }
                    if (parseDouble < -maxMinute()) {
                        setText(Editable.Factory.getInstance().newEditable("-" + maxMinute()))
                        post { setSelection(this.text.length) }
                        if (hasFocus()) {
                            ToastUtil.getInstance().showToast(
                                "\u5ea6\u5206\u79d2\u683c\u5f0f\u4e2d\uff0c\u5206\u503c\u4e0d\u5e94\u8d85\u8fc7-" + maxMinute() + "\uff01"
                            )
                        }
                        return
                    }
                    // Up to four decimals are kept. "12.34567" is rewritten to four places through
                    // formatDouble.
                    if (text.split(".")[1].length <= 4) {
                        return
                    }
                    val s = formatDouble(parseDouble, 4)
                    setText(Editable.Factory.getInstance().newEditable(s))
                    post { setSelection(this.text.length) }
                    if (hasFocus()) {
                        ToastUtil.getInstance().showToast("\u5c0f\u6570\u70b9\u540e\u4fdd\u7559\u56db\u4f4d")
                    }
                }
                return
            }
            // Without a dot the text is parsed as an integer. Empty text or a lone "-" throws here
            // and is caught below.
            if (text.toInt() > maxMinute()) {
                setText(Editable.Factory.getInstance().newEditable("" + maxMinute()))
                post { setSelection(this.text.length) }
                ToastUtil.getInstance().showToast(
                    "\u5ea6\u5206\u79d2\u683c\u5f0f\u4e2d\uff0c\u5206\u503c\u4e0d\u5e94\u8d85\u8fc7" + maxMinute() + "\uff01"
                )
            }
            if (text.toInt() < -maxMinute()) {
                setText(Editable.Factory.getInstance().newEditable("-" + maxMinute()))
                post { setSelection(this.text.length) }
                ToastUtil.getInstance().showToast(
                    "\u5ea6\u5206\u79d2\u683c\u5f0f\u4e2d\uff0c\u5206\u503c\u4e0d\u5e94\u8d85\u8fc7-" + maxMinute() + "\uff01"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each branch rewrites the two formats other than the one being edited, so the field being
     * typed in is never overwritten. Empty inputs count as "0".
     */
    private fun syncCoordinateFields(id: Int) {
        when (id) {
            R.id.editTextDFDLat, R.id.editTextDFFLat -> {
                try {
                    // 度分 -> 十进制度，同步到十进制和度分秒输入框
                    val degreeText = binding.editTextDFDLat.text.toString()
                    val minuteText = binding.editTextDFFLat.text.toString()
                    // Degree "30" with empty minute is treated as 30 degrees 0 minutes.
                    val degree = if (degreeText.isEmpty()) "0" else degreeText
                    val minute = if (minuteText.isNotEmpty()) minuteText else "0"
                    val dfm = DmsCoordUtil.toDms(degree.toDouble(), minute.toDouble())
                    val dDF = DmsCoordUtil.toDecimalDegrees(dfm[0], dfm[1], dfm[2])
                    binding.editTextDLat.text = Editable.Factory.getInstance().newEditable(formatDouble(dDF, 6))
                    val dmsLat = DmsCoordUtil.splitDmsRounded(dDF, coordFormat)
                    binding.etMapSearchDegreeLat.text = Editable.Factory.getInstance().newEditable(dmsLat[0])//度
                    // Minus signs are stripped from the minute and second text, so the sign is
                    // carried only by the degree field.
                    binding.etMapSearchMinuteLat.text = Editable.Factory.getInstance().newEditable(dmsLat[1].replace("-", ""))//分
                    binding.etMapSearchSecondLat.text = Editable.Factory.getInstance().newEditable(dmsLat[2].replace("-", ""))//秒
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.editTextDFDLng, R.id.editTextDFFLng -> {
                try {
                    // 度分 -> 十进制度，同步到十进制和度分秒输入框
                    val degreeText = binding.editTextDFDLng.text.toString()
                    val minuteText = binding.editTextDFFLng.text.toString()
                    val degree = if (degreeText.isEmpty()) "0" else degreeText
                    val minute = if (minuteText.isNotEmpty()) minuteText else "0"
                    val dfm = DmsCoordUtil.toDms(degree.toDouble(), minute.toDouble())
                    val dDF = DmsCoordUtil.toDecimalDegrees(dfm[0], dfm[1], dfm[2])
                    binding.editTextDLng.text = Editable.Factory.getInstance().newEditable(formatDouble(dDF, 6))
                    val dmsLon = DmsCoordUtil.splitDmsRounded(dDF, coordFormat)
                    binding.etMapSearchDegreeLng.text = Editable.Factory.getInstance().newEditable(dmsLon[0])//度
                    binding.etMapSearchMinuteLng.text = Editable.Factory.getInstance().newEditable(dmsLon[1].replace("-", ""))//分
                    binding.etMapSearchSecondLng.text = Editable.Factory.getInstance().newEditable(dmsLon[2].replace("-", ""))//秒
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.editTextDLat -> {
                try {
                    // 十进制度 -> 度分、度分秒
                    var dLat = "0"
                    val input = binding.editTextDLat.text.toString()
                    if (input.isNotEmpty()) {
                        dLat = input
                    }
                    // Throws if the formatter returns null; the catch below swallows it. The
                    // result is split on the degree and minute marks. For example, "-30°30.0000′"
                    // yields degree "-30" and minute "30.0000" once the minus is removed.
                    val degMin = DmsCoordUtil.formatDegMinWithPattern(dLat.toDouble(), coordFormat)!!
                    val degree = degMin.split("\u00b0")[0]
                    val minute = degMin.split("\u00b0")[1].replace("\u2032", "")
                    binding.editTextDFDLat.text = Editable.Factory.getInstance().newEditable(degree)
                    binding.editTextDFFLat.text = Editable.Factory.getInstance()
                        .newEditable(formatDouble(minute.replace("-", "").toDouble(), 4))
                    // The DMS fields are rebuilt from the typed decimal value, not from the
                    // rounded degree-minute text.
                    val dmsLat = DmsCoordUtil.splitDmsRounded(dLat.toDouble(), coordFormat)
                    binding.etMapSearchDegreeLat.text = Editable.Factory.getInstance().newEditable(dmsLat[0])//度
                    binding.etMapSearchMinuteLat.text = Editable.Factory.getInstance().newEditable(dmsLat[1].replace("-", ""))//分
                    binding.etMapSearchSecondLat.text = Editable.Factory.getInstance().newEditable(dmsLat[2].replace("-", ""))//秒
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.editTextDLng -> {
                try {
                    // 十进制度 -> 度分、度分秒
                    var dLng = "0"
                    val input = binding.editTextDLng.text.toString()
                    if (input.isNotEmpty()) {
                        dLng = input
                    }
                    val degMin = DmsCoordUtil.formatDegMinWithPattern(dLng.toDouble(), coordFormat)!!
                    val degree = degMin.split("\u00b0")[0]
                    val minute = degMin.split("\u00b0")[1].replace("\u2032", "")
                    binding.editTextDFDLng.text = Editable.Factory.getInstance().newEditable(degree)
                    binding.editTextDFFLng.text = Editable.Factory.getInstance()
                        .newEditable(formatDouble(minute.replace("-", "").toDouble(), 4))
                    val dmsLng = DmsCoordUtil.splitDmsRounded(dLng.toDouble(), coordFormat)
                    binding.etMapSearchDegreeLng.text = Editable.Factory.getInstance().newEditable(dmsLng[0])//度
                    binding.etMapSearchMinuteLng.text = Editable.Factory.getInstance().newEditable(dmsLng[1].replace("-", ""))//分
                    binding.etMapSearchSecondLng.text = Editable.Factory.getInstance().newEditable(dmsLng[2].replace("-", ""))//秒
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.et_map_search_degree_lat, R.id.et_map_search_minute_lat, R.id.et_map_search_second_lat -> {
                try {
                    // 度分秒 -> 十进制度、度分
                    val degree = binding.etMapSearchDegreeLat.text.toString()
                    val minute = binding.etMapSearchMinuteLat.text.toString()
                    val second = binding.etMapSearchSecondLat.text.toString()
                    // Empty DMS parts count as "0". The final flag is true for latitude; the
                    // longitude branch passes false.
                    val decimal = DmsCoordUtil.parseDmsFields(
                        if (degree.isEmpty()) "0" else degree,
                        if (minute.isEmpty()) "0" else minute,
                        if (second.isNotEmpty()) second else "0",
                        true
                    )
                    binding.editTextDLat.text = Editable.Factory.getInstance().newEditable(formatDouble(decimal, 6))
                    val degMin = DmsCoordUtil.formatDegMinWithPattern(decimal, coordFormat)!!
                    val dfDegree = degMin.split("\u00b0")[0]
                    val dfMinute = degMin.split("\u00b0")[1].replace("\u2032", "").replace("-", "")
                    binding.editTextDFDLat.text = Editable.Factory.getInstance().newEditable(dfDegree)
                    binding.editTextDFFLat.text = Editable.Factory.getInstance().newEditable(dfMinute)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.et_map_search_degree_lng, R.id.et_map_search_minute_lng, R.id.et_map_search_second_lng -> {
                try {
                    // 度分秒 -> 十进制度、度分
                    val degree = binding.etMapSearchDegreeLng.text.toString()
                    val minute = binding.etMapSearchMinuteLng.text.toString()
                    val second = binding.etMapSearchSecondLng.text.toString()
                    val decimal = DmsCoordUtil.parseDmsFields(
                        if (degree.isEmpty()) "0" else degree,
                        if (minute.isEmpty()) "0" else minute,
                        if (second.isNotEmpty()) second else "0",
                        false
                    )
                    // The decimal longitude is written with six decimals, matching the limit
                    // enforced by limitDecimalDegree.
                    binding.editTextDLng.text = Editable.Factory.getInstance().newEditable(formatDouble(decimal, 6))
                    val degMin = DmsCoordUtil.formatDegMinWithPattern(decimal, coordFormat)!!
                    val dfDegree = degMin.split("\u00b0")[0]
                    val dfMinute = degMin.split("\u00b0")[1].replace("\u2032", "")
                    binding.editTextDFDLng.text = Editable.Factory.getInstance().newEditable(dfDegree)
                    // Unlike the latitude branch, the longitude minute is reparsed and formatted
                    // to four decimals before it is written.
                    binding.editTextDFFLng.text = Editable.Factory.getInstance()
                        .newEditable(formatDouble(dfMinute.replace("-", "").toDouble(), 4))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
