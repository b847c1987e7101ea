/*
 * Sorts requested permissions into normal and special sets before handing them to
 * PermissionBuilder. Background location and notification permissions start in the special set and
 * move to the normal set when the device API level and the app's targetSdkVersion allow it. The
 * builder is bound to either an activity or a fragment, whichever constructor was used.
 */
package app.permission

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.request.PermissionBuilder
import com.permissionx.guolindev.dialog.allSpecialPermissions

class PermissionRequestBuilder {
    private var activity: FragmentActivity? = null
    private var fragment: Fragment? = null

    constructor(activity: FragmentActivity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    /**
     * 构建权限请求
     * @param permissions 需要请求的权限列表
     * @return PermissionBuilder 权限请求对象
     */
    fun createRequest(permissions: List<String>): PermissionBuilder {
        // 特殊权限列表
        val specialNeedRequestPermissionList = mutableSetOf<String>()
        // 需要请求的普通权限列表
        val needRequestPermissionList = mutableSetOf<String>()

        // 当前系统的API Level
        val apiLevel = Build.VERSION.SDK_INT
        // 当前应用的targetSdkVersion
        val targetSdkVersion = if (activity != null) {
            // Only one of activity and fragment is ever set, so exactly one of these branches
            // applies.
            activity!!.applicationInfo.targetSdkVersion
        } else {
            // requireContext throws if the fragment is not attached, so a fragment-based request
            // must be created while the fragment is attached.
            fragment!!.requireContext().applicationInfo.targetSdkVersion
        }

        // 遍历传入的权限列表，区分普通权限和特殊权限
        for (item in permissions) {
            // Both lists are sets, so a duplicated permission is requested only once.
            if (allSpecialPermissions.contains(item)) {
                specialNeedRequestPermissionList.add(item)
            } else {
                needRequestPermissionList.add(item)
            }
        }

        // 如果包含背景定位权限
        if (specialNeedRequestPermissionList.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            // 适配Android 10或Android 11设备并且targetSdkVersion低于30的处理方式
            if (apiLevel == 29 || (apiLevel == 30 && targetSdkVersion < 30)) {
                // Example: on API 30 with targetSdkVersion 29, background location is requested as
                // a normal permission. With targetSdkVersion 30 on the same device, it stays
                // special.
                specialNeedRequestPermissionList.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                needRequestPermissionList.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }

        // 如果包含通知权限
        if (specialNeedRequestPermissionList.contains(Manifest.permission.POST_NOTIFICATIONS)) {
            // Android 13及以上并且targetSdkVersion不低于33时，通知权限视作普通权限
            if (apiLevel >= 33 && targetSdkVersion >= 33) {
                // Example: API 33 with targetSdkVersion 32 keeps notifications in the special set,
                // while API 34 with targetSdkVersion 33 moves them to the normal set.
                specialNeedRequestPermissionList.remove(Manifest.permission.POST_NOTIFICATIONS)
                needRequestPermissionList.add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // 构建权限请求
        return PermissionBuilder(activity, fragment, needRequestPermissionList, specialNeedRequestPermissionList)
    }

    /**
     * Convenience overload that copies the varargs into a list and applies the same sorting rules.
     */
    fun createRequestForPermissions(vararg permissions: String): PermissionBuilder {
        return createRequest(listOf(*permissions))
    }
}
