/*
 * Gathers the app's runtime permission flows into one singleton. Public entry points build a
 * permission list for the running API level, and the fragment entry points first check that the
 * location service and notifications are enabled. Every request then goes through
 * processPermissions into a PermissionX builder, whose explain, forward-to-settings and result
 * callbacks route into onExplainRequestReason, onForwardToSettings and onRequestResult. When all
 * permissions are granted, a follow-up coroutine on the activity's lifecycleScope decrypts data
 * directories and migrates the database for storage requests, and starts the upload service and
 * queues a tip dialog for location requests, then reports back on the main thread. The shared
 * mutable state is the single permissionJob and the weakly held progress dialog, and starting a
 * new request cancels the previous follow-up job and closes its dialog.
 */
package com.brilator.module.di.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.permission.PermissionUtils2
import com.brilator.app.BaseApplication
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.di.persistence.DatabaseMigrationManager
import com.brilator.module.di.queue.DialogManager
import com.brilator.module.ui.loading.ProgressDialogFragment
import com.brilator.service.LocationService
import com.brilator.utils.AppSettings
import com.brilator.utils.DecryptGuard
import com.brilator.utils.LogUtil2
import com.brilator.utils.UserPrefs
import com.brilator.utils.startActivitySafely
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.permissionx.guolindev.request.PermissionBuilder
import prompt.DialogFactory
import prompt.LocationDialogHelper
import notification.NotificationHelper
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 权限 + 定位 + 存储迁移统一入口（PermissionX 版本）
 * 说明：
 *  1. 所有 UI 操作严格在 Main 线程
 *  2. IO 操作不阻塞 Main，但后续 UI 操作确保在 Main
 */
object PermissionXUtils {
    private val TAG = PermissionXUtils::class.simpleName
    /**
     * Follow-up job of the latest fully granted request. processPermissions cancels it before each
     * new request, so at most one follow-up runs, and a cancelled one never invokes its callback.
     */
    private var permissionJob: Job? = null
    /**
     * Default pool limited to one task at a time, so follow-up work (decryption and migration)
     * from successive requests never runs in parallel and stays off the main thread.
     */
    private val limitedDispatcher: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(1)
    /**
     * Main.immediate runs the block in place when the caller is already on the main thread instead
     * of posting it, so UI steps inside the follow-up job avoid an extra message-loop hop.
     */
    private val mainImmediateDispatcher = Dispatchers.Main.immediate
    /**
     * Weak reference to the progress dialog shown after a successful migration. get() may return
     * null, which is why every dismissal goes through safe calls.
     */
    private var progressDialogRef: WeakReference<ProgressDialogFragment?>? = null
    // ----------------------------- 公共对外 API -----------------------------

    /** 检查定位权限（仅前台权限） */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean {
            // Either fine or coarse location counts as granted. Background location is not checked
            // here, so a true result does not imply the background permission was given.
            return ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
    }
    /** 检查通知权限 */
    @JvmStatic
    fun hasNotificationPermission(context: Context): Boolean {
        // POST_NOTIFICATIONS only exists from API 33. Earlier releases have no runtime
        // notification permission, so the check reports true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }
    /** 检查存储权限 */
    @JvmStatic
    fun hasStoragePermission(context: Context): Boolean {
        // From API 30, storage access means all-files access, which is queried through Environment
        // rather than checkSelfPermission. Below that, both READ and WRITE external storage must
        // be granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }
    /** 申请定位 + 存储 */
    @JvmStatic
    fun requestLocationAndStoragePermissions(
        fragment: Fragment, explainReason: String, requestCallback: PermissionCallback
    ) {
        // Both require* calls throw if the fragment is not attached, so callers must invoke this
        // while the fragment is added.
        val context = fragment.requireContext()
        val activity = fragment.requireActivity()
        // These checks run before any system prompt. If location services are off or notifications
        // are disabled, a settings dialog is shown, the callback gets false synchronously, and no
        // permission request is made.
        if (!isLocationServiceEnabled(context)) {
            showLocationServiceDialog(activity)
            requestCallback.onResult(false)
            return
        }
        if (!NotificationHelper.isEnabled(activity)) {
            showNotificationSettingsDialog(activity)
            requestCallback.onResult(false)
            return
        }
        // Example on API 33: FINE, COARSE and BACKGROUND location, POST_NOTIFICATIONS, then
        // MANAGE_EXTERNAL_STORAGE, five entries. On API 28 the list is FINE, COARSE, WRITE and
        // READ storage.
        val permissions = mutableListOf<String>().apply {
            addAll(getLocationPermissions())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.POST_NOTIFICATIONS)
            }
            addAll(getStoragePermissions())
        }.toTypedArray()

        requestPermissionsForFragment(
            fragment, permissions, explainReason, containsStoragePermission = true, containsLocationPermission = true, requestCallback = requestCallback
        )
    }

    /** 申请定位 */
    @JvmStatic
    fun requestLocationPermissions(fragment: Fragment, explainReason: String, requestCallback: PermissionCallback) {
        val context = fragment.requireContext()
        val activity = fragment.requireActivity()
        if (!isLocationServiceEnabled(context)) {
            showLocationServiceDialog(activity)
            requestCallback.onResult(false)
            return
        }
        if (!NotificationHelper.isEnabled(context)) {
            showNotificationSettingsDialog(activity)
            requestCallback.onResult(false)
            return
        }
        // The storage flag is false, so a full grant only runs the location follow-up (upload
        // service and tip dialog) without decryption or migration.
        val permissions = getLocationPermissions()
        requestPermissionsForFragment(
            fragment, permissions, explainReason, containsStoragePermission = false, containsLocationPermission = true, requestCallback = requestCallback
        )
    }

    /** 申请所有权限（包含 Wi-Fi） */
    @JvmStatic
    fun requestAllPermissions(fragment: Fragment, explainReason: String, requestCallback: PermissionCallback) {
        val context = fragment.requireContext()
        val activity = fragment.requireActivity()
        if (!isLocationServiceEnabled(context)) {
            showLocationServiceDialog(activity)
            requestCallback.onResult(false)
            return
        }
        if (!NotificationHelper.isEnabled(context)) {
            showNotificationSettingsDialog(activity)
            requestCallback.onResult(false)
            return
        }
        // Same list as the location-and-storage request plus the Wi-Fi permissions. On API 33 that
        // gives eight entries; on API 28 six (FINE, COARSE, WRITE, READ, ACCESS_WIFI_STATE,
        // CHANGE_WIFI_STATE).
        val permissions = mutableListOf<String>().apply {
            addAll(getLocationPermissions())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.POST_NOTIFICATIONS)
            }
            addAll(getStoragePermissions())
            addAll(getWifiPermissions())
        }.toTypedArray()
        requestPermissionsForFragment(fragment, permissions, explainReason, containsStoragePermission = true, containsLocationPermission = true, requestCallback = requestCallback)
    }

    /** 申请相机+麦克风+存储 */
    @JvmStatic
    fun requestCameraAndMicPermissions(fragment: Fragment, requestCallback: PermissionCallback) {
        // No location-service or notification gate here. Permissions already held are left out of
        // the list, but the storage follow-up flag is passed as true in every case, so a full
        // grant always runs decryption and migration.
        val context = fragment.requireContext()
        // 检查权限
        val hasCameraAndMic = hasCameraAndMicPermissions(context)
        val hasStoragePermission = hasStoragePermission(context)
        // 收集需要申请的权限
        var explainReason: String
        // 1. 相机和麦克风权限
        val permissions = mutableListOf<String>()
        // Camera and microphone are requested together whenever either one is missing, because the
        // check requires both.
        if (!hasCameraAndMic) {
            permissions.add(Manifest.permission.CAMERA)
            permissions.add(Manifest.permission.RECORD_AUDIO)
            explainReason = "相机、麦克风和存储"
        } else {
            explainReason = "相机、麦克风"
        }
        // 2. 存储权限（如果没有）
        if (!hasStoragePermission) {
            permissions.addAll(getStoragePermissions())
        } else {
            explainReason = "存储"
        }
        // The final reason text is the prefix chosen above followed by a fixed usage sentence. It
        // is shown in the explain dialog before the system prompt.
        explainReason = explainReason + "相关权限使用说明:用于提供拍照或视频录制等场景"
        requestPermissionsForFragment(
            fragment = fragment, permissions = permissions.toTypedArray(), explainReason = explainReason, containsStoragePermission = true, containsLocationPermission = false, requestCallback = requestCallback
        )
    }

    /** 仅存储 */
    @JvmStatic
    fun requestStoragePermissions(fragment: Fragment, explainReason: String, requestCallback: PermissionCallback) {
        // No service or notification gate. On API 30 and later the list is just
        // MANAGE_EXTERNAL_STORAGE.
        requestPermissionsForFragment(
            fragment = fragment, permissions = getStoragePermissions(), explainReason = explainReason, containsStoragePermission = true, containsLocationPermission = false, requestCallback = requestCallback
        )
    }

    // Activity 版本
    @JvmStatic
    fun requestLocationPermissionsForActivity(fragmentActivity: FragmentActivity, requestCallback: PermissionCallback) {
        // Activity variant skips the location-service and notification gates used by the fragment
        // entry points and supplies its own fixed reason text. Notifications are requested
        // alongside location on API 33 and later.
        val permissions = mutableListOf<String>().apply {
            addAll(getLocationPermissions())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }.toTypedArray()
        requestPermissionsForActivity(
            fragmentActivity, permissions, explainReason = "定位相关权限使用说明：用于提供实时精准的定位导航服务", containsStoragePermission = false, containsLocationPermission = true, requestCallback = requestCallback
        )
    }

    /**
     * Storage-only request for an activity. A full grant runs decryption and migration in the
     * follow-up job.
     */
    @JvmStatic
    fun requestStoragePermissionsForActivity(fragmentActivity: FragmentActivity, explainReason: String, requestCallback: PermissionCallback) {
        requestPermissionsForActivity(
            fragmentActivity = fragmentActivity, permissions = getStoragePermissions(), explainReason = explainReason, containsStoragePermission = true, containsLocationPermission = false, requestCallback = requestCallback
        )
    }

    /**
     * Reports the system location switch, not any app permission. The fragment entry points use it
     * as their first gate.
     */
    @JvmStatic
    fun isLocationServiceEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    // ----------------------------- 内部实现 -----------------------------

    private fun hasCameraAndMicPermissions(context: Context): Boolean {
        // Both camera and microphone must be granted; either one alone yields false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            context, Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermissionsForFragment(
        fragment: Fragment, permissions: Array<String>, explainReason: String?, containsStoragePermission: Boolean, containsLocationPermission: Boolean, requestCallback: PermissionCallback
    ) {
        // The builder is bound to this fragment. The host activity is captured so the follow-up
        // job can run on the activity's lifecycleScope.
        val builder = PermissionUtils2.forFragment(fragment).createRequestForPermissions(*permissions)

        val requestActivity = fragment.requireActivity()
        processPermissions(
            builder, explainReason, containsStoragePermission, containsLocationPermission, requestCallback, requestActivity
        )
    }

    private fun requestPermissionsForActivity(
        fragmentActivity: FragmentActivity, permissions: Array<String>, explainReason: String?, containsStoragePermission: Boolean, containsLocationPermission: Boolean, requestCallback: PermissionCallback
    ) {
        // Same path as the fragment variant, except that the activity itself owns both the request
        // and the follow-up job.
        processPermissions(
            PermissionUtils2.forActivity(fragmentActivity).createRequestForPermissions(*permissions), explainReason, containsStoragePermission, containsLocationPermission, requestCallback, fragmentActivity
        )
    }

    private fun processPermissions(
        permissionRequest: PermissionBuilder, explainReason: String?, containsStoragePermission: Boolean, containsLocationPermission: Boolean, requestCallback: PermissionCallback, requestActivity: FragmentActivity
    ) {
        LogUtil2.infoTagged(TAG, "processPermissions explainReason:$explainReason")
        // Cancelling the previous follow-up job means its callback is never delivered. Only the
        // newest request reports back after a full grant.
        permissionJob?.cancel()
        permissionJob = null

        // A dialog left over from the cancelled job is closed here as well, since cancellation is
        // asynchronous and that job's finally block may not have run yet.
        progressDialogRef?.get()?.dismissAllowingStateLoss()
        progressDialogRef = null
        // 权限申请
        permissionRequest
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String>, beforeRequest: Boolean ->
                onExplainRequestReason( explainReason, scope, deniedList, beforeRequest)
            }
            .onForwardToSettings { scope: ForwardScope, deniedList: MutableList<String> ->
                onForwardToSettings(scope, deniedList)
            }
            .request{allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>
                        ->
                onRequestResult( containsStoragePermission, containsLocationPermission, requestCallback, requestActivity, allGranted, grantedList, deniedList)
            };
    }

    private fun onExplainRequestReason( explainReason: String?, scope: ExplainScope, deniedList: List<String>, beforeRequest: Boolean){
        LogUtil2.infoTagged(TAG, "onExplainRequestReason deniedList:$deniedList beforeRequest:$beforeRequest")
        // When background location is the only denied permission, the wording changes. Before the
        // first request the caller's reason is used; afterwards a fixed message asks for the
        // always-allow option. Every other case uses the caller's reason or a default text.
        if (deniedList.size == 1 && deniedList[0] == Manifest.permission.ACCESS_BACKGROUND_LOCATION) {
            val backgroundExplainReason =
                if (beforeRequest) {
                    explainReason ?: "使用该功能需要进行授权"
                } else {
                    "请授权“始终允许”，用于后台持续定位场景"
                }
            scope.showRequestReasonDialog(deniedList, backgroundExplainReason, "授权", "取消")
        } else {
            scope.showRequestReasonDialog(deniedList, explainReason ?: "使用该功能需要进行授权","授权", "取消")
        }
    }

    private fun onForwardToSettings( scope: ForwardScope, deniedList: List<String>){
        LogUtil2.infoTagged(TAG, "onForwardToSettings deniedList:$deniedList")
        // The settings guidance also singles out background location, which the user must set to
        // always allow in system settings. Any other denied list gets a generic message.
        if (deniedList.size == 1 && deniedList[0] == Manifest.permission.ACCESS_BACKGROUND_LOCATION) {
                scope.showForwardToSettingsDialog(deniedList, "请确保位置信息访问权限为‘始终允许’状态", "前往", "取消")
            } else {
                scope.showForwardToSettingsDialog(deniedList, "您需要在“设置”中手动授予必要的权限", "前往", "取消")
            }
    }

    private fun onRequestResult( containsStoragePermission: Boolean, containsLocationPermission: Boolean, requestCallback: PermissionCallback, requestActivity: FragmentActivity, allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>
    ){
        LogUtil2.infoTagged(TAG, "request allGranted:$allGranted grantedList:$grantedList deniedList:$deniedList ")
        // A partial grant reports false with the granted and denied lists. So does a full grant
        // with neither follow-up flag, a case that no entry point in this object produces.
        if (allGranted) {
            if (containsStoragePermission || containsLocationPermission) { // 后续处理
                // The follow-up runs on the single-task Default dispatcher and is tied to the
                // activity's lifecycle. Destroying the activity cancels it, and its callback is
                // then never delivered.
                val allJob = requestActivity.lifecycleScope.launch(limitedDispatcher) {
                    // IO 操作（不阻塞 Main）
                    try {
                        // show becomes true only when decryption and migration finish with
                        // success. It decides whether the progress dialog is held and then closed
                        // below.
                        var show = false
                        if (containsStoragePermission) {

                            // runCatching turns any failure in decryption or migration into false.
                            // Storage errors therefore never reach the outer catch, and the
                            // callback still reports true.
                            show = runCatching {
                                // 解密机场数据
                                DecryptGuard.ensureDecrypted(AppSettings.airportDataDir)
                                DecryptGuard.ensureDecrypted(AppSettings.naipJsonDirPublic)
                                // Migration is keyed by the stored userId preference and awaited
                                // before continuing. The location steps and the callback therefore
                                // always come after it.
                                val success = DatabaseMigrationManager.migrateIfNeeded(
                                    UserPrefs.getPref(
                                        "userId", ""
                                    )
                                ).await()
                                if (success) {
                                    LogUtil2.infoTagged(
                                        "DatabaseMigrationManager",
                                        "数据库加密迁移完成，已重置所有 DB 实例"
                                    )
                                }
                                // 迁移必要的UI操作
                                withContext(mainImmediateDispatcher) {
                                    // The progress dialog appears only after a successful
                                    // migration, on the main thread. It is closed after the 600 ms
                                    // hold below or by the finally block.
                                    if (success) {
                                        showProgressDialog(requestActivity)
                                    }
                                }
                                success
                            }.getOrDefault(false)
                        }

                        // UI 操作（一定在 Main）
                        if (containsLocationPermission) {
                            withContext(mainImmediateDispatcher) {
                                // The upload service is started only when LocationService reports
                                // it is not running, which avoids a second start while it runs.
                                if (!LocationService.running) {
                                    BaseApplication.instance.startUploadService(
                                        requestActivity,
                                        false
                                    )
                                }
                                // When the location tip is not ready, a dialog is queued in
                                // DialogManager and the queue is resumed so it can be displayed.
                                // The queued lambda builds the dialog on the Activity handed to it
                                // by the queue.
                                if (!LocationDialogHelper.isReady(requestActivity)) {
                                    DialogManager.enqueue(300) { act: Activity? ->
                                        DialogFactory.createDialog(act) {
                                            LocationDialogHelper.showTip(act)
                                        }
                                    }
                                    DialogManager.resumeQueue()
                                }
                            }
                            // 离开 withContext → 自动回到原上下文（IO/Default）
                        }
                        // Keeps the progress dialog on screen for 600 ms after a successful
                        // migration, then closes it before reporting.
                        if (show) {
                            delay(600)
                            withContext(mainImmediateDispatcher) {
                                dismissProgressDialog()
                            }
                        }
                        // 迁移完成（如果有）
                        withContext(mainImmediateDispatcher) {
                            // The callback reports true here because every permission was granted,
                            // even when migration returned false.
                            requestCallback.onResult(true, grantedList, deniedList) // 回调结果
                        }
                    } catch (ce: CancellationException) {
                        // 协程被取消，仅记录日志
                        LogUtil2.infoTagged(TAG, "权限后续任务被取消")
                    } catch (th: Exception) {
                        // Other exceptions from the follow-up steps are logged, and the callback
                        // still gets true on the main thread. A cancelled job, by contrast, only
                        // logs and never calls back.
                        LogUtil2.errorTagged(
                            TAG, "权限后续处理异常 e:${th.message}"
                        )
                        // UI 操作（一定在 Main）
                        withContext(mainImmediateDispatcher) {
                            requestCallback.onResult(
                                true, grantedList, deniedList
                            ) // 回调结果
                        }
                    } finally {
                        // 无论成功、失败、异常、取消，都要关闭提示框
                        withContext(NonCancellable) {
                            // NonCancellable lets this switch to the main thread even after
                            // cancellation. Without it, the switch would throw before the dialog
                            // is dismissed.
                            withContext(mainImmediateDispatcher) {
                                dismissProgressDialog()
                            }
                        }
                    }
                }
                // Completion handler logs how the job ended (normal, cancelled or failed) and
                // clears permissionJob.
                allJob.invokeOnCompletion { thCah ->
                    onPermissionJobFinished(thCah)
                }
                // Stored so that the next processPermissions call can cancel it.
                permissionJob = allJob
            } else {
                requestCallback.onResult(false, grantedList, deniedList)
            }
        } else {
            requestCallback.onResult(false, grantedList, deniedList)
        }
    }

    /**
     * Calling it twice is harmless, because the second call finds the reference null. This lets
     * the finally block call it after the 600 ms hold has already closed the dialog.
     */
    private fun dismissProgressDialog() {
        progressDialogRef?.get()?.dismissAllowingStateLoss()
        progressDialogRef = null
    }

    private fun onPermissionJobFinished(th: Throwable?){
        // Cancellation, whether from a newer request or the activity's lifecycle, is logged as
        // normal. Any other throwable is logged as an error, and null means the job completed
        // normally.
        if (th is CancellationException) {
            LogUtil2.infoTagged(TAG, "permissionJob 正常取消")
        } else if (th != null) {
            LogUtil2.errorTagged(
                TAG, "permissionJob 异常终止 th:${th.message}"
            )
        }
        permissionJob = null // 方便统一清理
    }

    // 显示进度对话框
    private fun showProgressDialog(activity: FragmentActivity) {
        // A finishing activity cannot host a new dialog, so nothing is shown.
        if (activity.isFinishing) return

        // Any earlier dialog is closed first, so only one progress dialog is tracked at a time.
        progressDialogRef?.get()?.dismissAllowingStateLoss()
        progressDialogRef = null

        val dialog = ProgressDialogFragment.newInstance(activity.supportFragmentManager, "加载中")
        dialog.showPending()
        progressDialogRef = WeakReference(dialog)
    }

    // 权限列表
    private fun getLocationPermissions(): Array<String> {
        val locationPermissions =
            mutableListOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        // Background location is a separate permission from API 29, so it is added there. Earlier
        // releases request only fine and coarse location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            locationPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        return locationPermissions.toTypedArray()
    }

    private fun getStoragePermissions(): Array<String> {
        val storagePermissions = mutableListOf<String>()
        // From API 30 storage is requested as all-files access through MANAGE_EXTERNAL_STORAGE,
        // matching hasStoragePermission. Earlier releases use the read and write pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            storagePermissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        } else {
            storagePermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            storagePermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        return storagePermissions.toTypedArray()
    }

    private fun getWifiPermissions(): Array<String> {
        val wifiPermissions = mutableListOf(
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE
        )
        // NEARBY_WIFI_DEVICES is added to the Wi-Fi state permissions from API 33 only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            wifiPermissions.add(Manifest.permission.NEARBY_WIFI_DEVICES)
        }
        return wifiPermissions.toTypedArray()
    }

    @JvmStatic
    fun showLocationServiceDialog(fragmentActivity: FragmentActivity) {
        // Assumes CommonUiHelper returns a dialog that is already shown, because
        // AlertDialog.getButton returns null before show.
        val dialog = CommonUiHelper.showAlertDialog(
            fragmentActivity, "位置信息", "打开定位服务来获取周边位置信息"
        )
        val confirmBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // Replacing the positive button's click listener bypasses the dialog's automatic
        // dismissal. That is why the settings helper dismisses the dialog itself.
        confirmBtn.setOnClickListener { v: View ->
            openLocationSettings(fragmentActivity, dialog, v)
        }
    }

    private fun openLocationSettings(fragmentActivity: FragmentActivity, dialog: AlertDialog, v: View?) {
        // Opens the system location settings, then dismisses the dialog that the replaced button
        // listener no longer closes.
        fragmentActivity.startActivitySafely(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        dialog.dismiss()
    }

    private fun showNotificationSettingsDialog(fragmentActivity: FragmentActivity) {
        // Shown by the fragment entry points when notifications are disabled. As with the location
        // dialog, its positive button opens the notification settings and closes the dialog
        // itself.
        val dialog = CommonUiHelper.showAlertDialog(
            fragmentActivity, "通知服务", "为了保证您在后台能正常使用定位,需要打开通知"
        )
        val confirmBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        confirmBtn.setOnClickListener { v: View ->
            openNotificationSettings(fragmentActivity, dialog, v)
        }
    }

    private fun openNotificationSettings(fragmentActivity: FragmentActivity, dialog: AlertDialog, v: View?) {
        NotificationHelper.openSettings(fragmentActivity)
        dialog.dismiss()
    }
}
