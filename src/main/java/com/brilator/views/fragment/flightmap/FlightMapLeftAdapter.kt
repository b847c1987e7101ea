/*
 * Builds and drives the flight map's left-panel checkbox list from a permission tree. updateItems
 * resets FlightMapLeftMenu.items to its defaults. buildLeftItems then prunes those items and syncs
 * them against the children of the "地图" node, and only items with isShow are handed to the
 * adapter. Each bind records its binding by name and by alias, so setCheckedByName,
 * updateZoomLabel and findCheckBoxByAlias can reach a checkbox directly, while lastCheckBox
 * follows the most recently toggled box across all rows.
 */
package com.brilator.views.fragment.flightmap

import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import callback.ICell
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.beans.PermissionTreeBean
import com.brilator.module.di.permission.PermissionCallback
import com.brilator.module.di.permission.PermissionXUtils
import com.brilator.utils.setStartDrawable
import com.brilator.views.diapopu.flytoolsmanager.BindingQuickAdapter
import com.brilator.views.sanhu.R
import app.databinding2.CheckBoxBinding

class FlightMapLeftAdapter(private val flightFragment: FlightFragment) : BindingQuickAdapter<FlightMapLeftItem, CheckBoxBinding>(R.layout.item_flight_part_map_left) {
    /**
     * Checkbox whose state changed most recently; when another box is checked, it is the one
     * handed to cellCallback.
     */
    private var lastCheckBox: CheckBox? = null
    private var cellCallback: ICell<CheckBox>? = null
    private var itemCheckListener: ICell.ICell2<CompoundButton, Int, Boolean, FlightMapLeftItem>? = null
    private var permissionList: List<PermissionTreeBean> = ArrayList()
    /**
     * Both maps hold the binding most recently bound for each item name or alias, filled in
     * onBindingConvert.
     */
    private var bindingsByName = HashMap<String, CheckBoxBinding>()
    private var bindingsByAlias = HashMap<String, CheckBoxBinding>()
    /**
     * Check states requested by setCheckedByName for rows that had no binding yet, keyed by item
     * name and consumed on the next bind.
     */
    private val savePreCheck = HashMap<String, Boolean>()
    val bindingsName:HashMap<String,CheckBoxBinding>
    get() = bindingsByName

    /**
     * 从权限中构建左侧面板显示内容
     */
    private fun buildLeftItems() {
        // 初始化默认的左侧菜单项
        FlightMapLeftMenu.loadItems()

        // 查找权限树中是否有"地图"权限项，如果有，则后续根据子项构建左侧面板显示内容
        val mPermission = permissionList.firstOrNull { it.alias == FLIGHISCHEEMAPVIEW }
        // 取出"地图"下showType不为2的子项，不在当前列表中但在默认列表中的，加入当前列表
        val mapChildrenT1 = mPermission?.children?.filter { it.showType != 2 } ?: emptyList()

        val itemListT = FlightMapLeftMenu.items.map { it.alias }
        val itemListT1 = FlightMapLeftMenu.defaultItems.map { it.alias }

        // Adds permitted children whose alias is a default item but is absent from items,
        // preferring the default's display name over the permission name.
        mapChildrenT1.forEach { n ->
            if (!itemListT.contains(n.alias) && itemListT1.contains(n.alias)) {
                val name = FlightMapLeftMenu.defaultItems.firstOrNull{it.alias == n.alias}?.name ?: n.name
                FlightMapLeftMenu.items.add(FlightMapLeftItem(n.alias, FlightMapLeftMenu.getIconRes(n.alias, false), name, n.isShow, 0, n.showType))
            }
        }
        // Children of the MEUN node are checked one level down; any other child removes its own
        // item when its showType is 2.
        mPermission?.children?.forEach { c ->
            if (c.alias == MEUN) {
                c.children.forEach { m ->
                    FlightMapLeftMenu.items.removeIf { item -> item.alias == m.alias && m.showType == 2 }
                }
            } else {
                FlightMapLeftMenu.items.removeIf { item -> item.alias == c.alias && c.showType == 2 }
            }
        }

        // Collects every alias matched against the permission tree; any item left out of it is
        // dropped at the end.
        val hashSet = ArrayList<String>()
        mPermission?.children?.forEach { c ->
            if (c.showType == 2) {
                FlightMapLeftMenu.items.removeIf { item -> item.alias == c.alias }
            }

            // return@n only moves on to the next item, so a direct alias match skips the MEUN
            // lookup for that item.
            FlightMapLeftMenu.items.forEach n@{ n ->
                if (c.alias == n.alias) {
                    syncItem(c, n)
                    hashSet.add(c.alias)
                    return@n
                }
                if (c.alias == MEUN) {
                    c.children.forEach { m ->
                        if (m.alias == n.alias) {
                            syncItem(m, n)
                            hashSet.add(m.alias)
                        }
                    }
                }

            }
        }
        // With no "地图" node, hashSet stays empty and every item is removed, so the panel shows
        // nothing.
        FlightMapLeftMenu.items.removeIf { !hashSet.contains(it.alias) }
    }

    /**
     * @param clouditem   来自后台权限的结构
     * @param locflightMapLeftItem 当前页的结构
     * 使用信息同步
     */
    private fun syncItem(clouditem: PermissionTreeBean, locflightMapLeftItem: FlightMapLeftItem) {
        clouditem.name
        // Stores the local icon resource on the permission node and copies the node's id and
        // showType into the local item.
        clouditem.locResId = FlightMapLeftMenu.getIconRes(locflightMapLeftItem.alias, false)
        locflightMapLeftItem.id = clouditem.id
        locflightMapLeftItem.showType = clouditem.showType
    }
    // 左侧面板 收到左侧原始权限树的回调
    fun updateItems(data: List<PermissionTreeBean>) {
        permissionList = data
        // 刷新默认列表，使其为出初始状态，方便后续更新
        FlightMapLeftMenu.items = FlightMapLeftMenu.defaultItems.toMutableList()
        buildLeftItems()
        // Only items with isShow true are displayed; hidden items stay in FlightMapLeftMenu.items.
        setNewInstance(FlightMapLeftMenu.items.filter { it.isShow } as MutableList<FlightMapLeftItem>)
    }

    fun getLastCheckBox(): CheckBox? {
        return lastCheckBox
    }

    fun setCellCallback(icell: ICell<CheckBox>) {
        cellCallback = icell
    }
    fun updateZoomLabel(zoomLevel: Int) {
        // Looks the row up by alias, then writes the zoom level to the item name and, if that row
        // has been bound, to its checkbox text.
        val zoomIdx = data.indexOfFirst { it.alias == "地图切换" }
        if (zoomIdx >= 0) {
            data[zoomIdx].name = zoomLevel.toString()
            bindingsByAlias["地图切换"]?.checkBox?.text = zoomLevel.toString()
        }
    }

    fun findCheckBoxByAlias(alias: String): CompoundButton? {
        return bindingsByAlias[alias]?.checkBox
    }

    override fun onBindingConvert(
        binding: CheckBoxBinding,
        item: FlightMapLeftItem,
        holder: BaseViewHolder
    ) {

        bindingsByName[item.name] = binding
        bindingsByAlias[item.alias] = binding
        binding.root.setBackgroundColor(context.getColor(R.color.bg_toum))

        binding.checkBox.text = item.name
        setStartDrawable(binding.checkBox, item.icon)
        // When a different box becomes checked while lastCheckBox is still checked, the previous
        // box goes to cellCallback, unless either box shows one of the four titles below, in which
        // case no callback is made.
        binding.checkBox.setOnCheckedChangeListener { buttonView, b ->
            if (lastCheckBox != null && lastCheckBox != binding.checkBox && b) {
                if (lastCheckBox!!.isChecked) {
                    val bsTitle = "编队"
                    val jpTitle = "罗盘"
                    val rzhuTitle = "距离环"
                    val measureTitle = "测距"
                    if (lastCheckBox!!.text != bsTitle && binding.checkBox.text != bsTitle && lastCheckBox!!.text != jpTitle && binding.checkBox.text != jpTitle && lastCheckBox!!.text != rzhuTitle && binding.checkBox.text != rzhuTitle && lastCheckBox!!.text != measureTitle && binding.checkBox.text != measureTitle) {
                        //恢复模式
                        cellCallback?.call(lastCheckBox!!)
                    }
                }
            }
            // Only changes made while the view is pressed reach itemCheckListener, so setChecked
            // calls from setCheckedByName or the pending-check step are not forwarded, though they
            // still update lastCheckBox and can trigger cellCallback.
            if (buttonView.isPressed()) {
                itemCheckListener?.call(buttonView,holder.layoutPosition, b,item)
            }
            lastCheckBox = binding.checkBox
        }

        // A pending check is applied when the item is next bound. The stored value is used and
        // only this name's entry is removed, so other pending names are kept.
        if (savePreCheck.containsKey(item.name)) {
            binding.checkBox.setChecked(savePreCheck[item.name] == true)
            savePreCheck.remove(item.name)
        }
    }

    fun setItemCheckListener(iCell2: ICell.ICell2<CompoundButton, Int, Boolean, FlightMapLeftItem>) {
        itemCheckListener = iCell2
    }

    fun setCheckedByName(name: String, checked: Boolean) {
        // A bound row is changed directly; otherwise the value is parked in savePreCheck and the
        // row is rebound so onBindingConvert applies it. A name not present in data is ignored.
        if (bindingsByName.containsKey(name)) {
            bindingsByName[name]?.checkBox?.isChecked = checked
        } else {
            val index = data.indexOfFirst { it.name == name }
            if (index == -1) return
            runCatching {
                savePreCheck[name] = checked
                notifyItemChanged(index)
            }
        }
    }

    companion object {
        private const val FLIGHISCHEEMAPVIEW = "地图"
        private const val MEUN = "菜单"

        @JvmStatic
        fun checkPermission(fragment: Fragment, alias: String, callback: PermissionCallback) {
            // Only the three listed aliases request storage permission; every other alias reports
            // success to the callback at once without asking.
            when (alias) {
                "航点", "航线", "direct_flight" -> {
                    val explain = "存储权限使用说明：用于标绘相关数据读写等场景"
                    PermissionXUtils.requestStoragePermissions(fragment, explain, callback)
                }

                else -> {
                    callback.onResult(true)
                }
            }
        }

    }

}
