/*
 * Groups parsed placemarks by their placemark type and rejects the import with a toast when
 * LineString, Polygon or Point has more than 100 entries. It then closes the document client,
 * switches the fragment's menu to one layer type, and writes the items through KmlImportInstance.
 * The fixed delays place these UI steps before the progress dialog appears.
 */
package com.brilator.module.ui.flight.kml

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.vellerio.kmlparserlibrary.data.CustomDocument
import com.vellerio.kmlparserlibrary.data.CustomDocumentItem
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.common.ProgressHelper
import com.brilator.utils.ToastUtil
import com.brilator.views.fragment.flightmap.FlightFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 按类型分组，校验数量上限后同步数据；已有导入数据时询问是否全部替换
suspend fun runDataSyncItems(
    dataSyncItems: List<CustomDocument.CustomPlacemark>,
    instance: KmlImportInstance,
    documentItem: CustomDocumentItem,
    frag: FlightFragment,
    childFragmentManager: FragmentManager,
    context: Context,
    viewLifecycleOwner: LifecycleOwner
) {
    val plotMap = mutableMapOf<String, MutableList<CustomDocument.CustomPlacemark>>()

    dataSyncItems.forEach {
        plotMap.getOrPut(it.placemarkType) { mutableListOf() }.add(it)
    }

    // Each limit is checked on its own, so 101 lines stop the whole import even when the other
    // types are within range.
    if (plotMap.containsKey("LineString") && (plotMap["LineString"] ?: emptyList()).size > 100) {
        ToastUtil.getDefault().showToast("最多支持导入100条航线")
        return
    }

    if (plotMap.containsKey("Polygon") && (plotMap["Polygon"] ?: emptyList()).size > 100) {
        ToastUtil.getDefault().showToast("最多支持导入100个空域")
        return
    }

    if (plotMap.containsKey("Point") && (plotMap["Point"] ?: emptyList()).size > 100) {
        ToastUtil.getDefault().showToast("最多支持导入100个点")
        return
    }

    // Only one menu is selected: lines win over polygons, and anything else, including an empty
    // list, falls back to Point.
    val layerType =
        when {
            plotMap.containsKey("LineString") -> { "LineString" }
            plotMap.containsKey("Polygon") -> { "Polygon" }
            else -> { "Point" }
        }

    // Both calls are skipped when documentClient is already null.
    instance.documentClient?.updateDocumentItem(documentItem)
    instance.documentClient?.clickCloseButton()
    instance.documentClient = null

    delay(300)

    frag.meltaNo?.selectMenuByType(frag, layerType)
    delay(800)

    ProgressHelper.showProgress(childFragmentManager, "数据同步中...")
    // When showTipsWith reports existing data, the progress dialog is dismissed and nothing is
    // inserted unless the user taps replace, which launches the insert in the view lifecycle
    // scope.
    if (instance.showTipsWith(plotMap)) {
        delay(500)
        ProgressHelper.dismissProgress()

        CommonUiHelper.showConfirmDialog(
            context,
            "标绘数据列表",
            "存在已导入的文件数据，是否全部替换",
            "取消",
            "替换")
        { _, _ ->
            viewLifecycleOwner.lifecycleScope.launch {
                replaceItemsAndSync(childFragmentManager, instance, documentItem, plotMap)
            }
        }
    } else {
        instance.insertAllItems(documentItem, plotMap)
    }
}

// 确认替换后：显示进度并写入，同一 plotId 的旧数据在写入时被替换
private suspend fun replaceItemsAndSync(
    childFragmentManager: FragmentManager,
    instance: KmlImportInstance,
    documentItem: CustomDocumentItem,
    plotMap: Map<String, MutableList<CustomDocument.CustomPlacemark>>
) {
    // Progress is shown again because the confirm path dismissed it before the dialog.
    ProgressHelper.showProgress(childFragmentManager, "数据同步中...")
    instance.insertAllItems(documentItem, plotMap)
}
