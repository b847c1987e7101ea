/*
 * Handles the storage-permission result for the approach-map toggle. If anything is denied, it
 * deselects the view and stores false. Only when every permission is granted does it load the
 * overlay through ApproachMapHelper.enableApproachMap.
 */
package com.brilator.module.ui.flight

import android.view.View
import com.brilator.module.di.permission.PermissionCallback
import com.brilator.utils.PreferenceUtils
import com.garsarel.map.EfbMap

/**
 * 进近图存储权限回调
 */
class ApproachPermissionCallback internal constructor(
    private val view: View,
    private val map: EfbMap
) : PermissionCallback {
    override fun onResult(
        allGranted: Boolean,
        grantedList: List<String>?,
        deniedList: List<String>?
    ) {
        if (!allGranted) {
            // 未授权：恢复视图为未选中状态
            view.isSelected = false
            PreferenceUtils.putPref("approach_map_visibility", view.isSelected)
            return
        }
        ApproachMapHelper.enableApproachMap(map, view)
    }
}
