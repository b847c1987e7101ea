/*
 * Hosts the app's main screen, where a bottom radio group picks which fragment a TabNavigator
 * shows in fl_fragment, and a permission tree from getPermission decides which tabs are visible or
 * clickable. onCreate builds the binding and the navigator, restores the user, wires the views,
 * then handles privacy consent, EventBus registration, the dialog queue, delayed background tasks,
 * tab permissions and the location-provider receiver; onDestroy undoes these registrations.
 * Location, permission and battery-optimisation dialogs go through DialogManager with priorities
 * 200, 201 and 300. EventBus subscribers and key handling switch tabs by checking radio buttons,
 * and a lock image is kept aligned over a view that fragments register.
 */
package com.brilator.views.activity.home

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RelativeLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.GsonUtils
import com.brilator.app.BaseActivity
import com.brilator.app.BaseApplication
import com.brilator.beans.NaipAdHpBean
import com.brilator.beans.PermissionTreeBean
import com.brilator.beans.event.EventBackCheckSheet
import com.brilator.beans.event.EventBackReplayFragment
import com.brilator.beans.event.EventF1F2
import com.brilator.beans.event.EventLock
import com.brilator.beans.event.EventNaipUpdate
import com.brilator.beans.event.EventPlay
import com.brilator.entities.User
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.di.permission.PermissionCallback
import com.brilator.module.di.permission.PermissionXUtils
import com.brilator.module.di.queue.DialogManager
import com.brilator.module.offlinemap.OfflineMapPermissionResponse
import com.brilator.module.ui.AppExecutors2
import com.brilator.module.ui.airportdetails.AirportAdapter
import com.brilator.module.ui.appupdate.AppUpdateManager
import com.brilator.module.ui.location.LocationProviderChangedReceiver
import com.brilator.module.ui.plot.MapFragment
import com.brilator.module.ui.search.poi.BaiduSearchInstance
import com.brilator.module.ui.search.poi.GaodeMapInstance
import com.brilator.module.ui.task.TaskItemKey
import com.brilator.module.ui.task.TaskType
import com.brilator.networks.AdsbCnClient
import com.brilator.networks.HttpService
import com.brilator.networks.ObjectResponse
import com.brilator.networks.RetrofitClient
import com.brilator.utils.AppUtils
import com.brilator.utils.CoordinateUtils
import com.brilator.utils.CrashHandler
import com.brilator.utils.DateUtils
import com.brilator.utils.DensityUtils
import com.brilator.utils.LogUtil2
import com.brilator.utils.NetworkManager
import com.brilator.utils.ToastUtil
import com.brilator.utils.UserPrefs
import com.brilator.viewmodel.updateversion.canInstallPackages
import com.brilator.viewmodel.updateversion.VersionRepository
import com.brilator.viewmodel.updateversion.VersionViewModel
import com.brilator.viewmodel.updateversion.VersionViewModelFactory
import com.brilator.views.fragment.airport.AirprotFragment
import com.brilator.views.fragment.checksheet.CheckSheetHomeFragment
import com.brilator.views.fragment.compute.ComputeFragment
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.fragment.more.MoreFragment
import com.brilator.views.fragment.special.SpecialFragment
import com.brilator.views.fragment.special.SpecialTreatmentFragment
import com.brilator.views.sanhu.R
import com.brilator.views.weather.NewWeatherTobFragment
import com.example.documentmanagerlib.fragment.main.DocumentMainFragment
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.hjq.toast.style.BlackToastStyle
import com.hjq.toast.style.WhiteToastStyle
import com.tencent.bugly.crashreport.CrashReport

import app.flight2.EquipmentReporter
import app.databinding2.ActivityHomeBinding
import ui.tabs.TabNavigator
import ui.tabs.BottomBarEvent
import app.ui.config.HomeTabConfig
import app.ui.config.PermissionMapping
import app.storage.AppDirs
import app.init.AppInitializer
import app.jalrenor.ItemBlinker
import offlinemap.OfflineMapPermissionManager
import app.paging.Callback2
import appdata.AppDataCleaner
import battery.BatteryOptimizer
import battery.BatteryDialogHelper
import backpress.BackPressedHelper
import scheduler.TaskScheduler as TaskManager
import com.wx.android.common.util.StringUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Every tab switch goes through checkTab or a user tap: both check a RadioButton, whose group
 * listener calls navigator.selectTab.
 */
class HomeActivity : BaseActivity() {
    /**
     * Set only in requestHomePermissions, together with the persisted home_request_permission
     * flag, just before the location permission request is queued.
     */
    private var permissionRequested = false
    /**
     * The one global layout listener currently attached for the lock overlay, or null; kept so
     * removeLockLayoutListener can detach exactly this instance.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Registered for location provider changes at the end of onCreate and unregistered in
     * onDestroy.
     */
    private val locationReceiver = LocationProviderChangedReceiver()
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun controlBottomNavigation(bottomNavigation: BottomBarEvent) {
        // Returns quietly when binding has already been cleared by onDestroy, so a late event does
        // nothing.
        val radioGroup = binding?.radioGroup ?: return
        // Skips the write when the bar already has the requested visibility.
        if (bottomNavigation.visibility == radioGroup.visibility) return
        radioGroup.visibility = bottomNavigation.visibility
    }



    /**
     * Main-thread delivery, because checking a radio button touches views and starts a fragment
     * switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBackCheckSheet(eventLock: EventBackCheckSheet?) {
        checkTab(R.id.rb_map)
    }

    /**
     * POSTING mode delivers on the thread that posts the event, synchronously with the post call.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun eventBackReplayFragment(eventBackReplayFragment: EventBackReplayFragment?) {
        checkTab(R.id.rb_setting)
    }

    /**
     * Returns to the map tab, also on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun eventReplay(eventPlay: EventPlay?) {
        checkTab(R.id.rb_map)
    }


    @JvmField
    val airportDataPermissions = ArrayList<PermissionTreeBean>()
    /**
     * Filled the same way from the map tab's module children.
     */
    @JvmField
    val mapPermissions = ArrayList<PermissionTreeBean>()

    /**
     * Non-null from the start of onCreate until the last line of onDestroy; event handlers use
     * safe calls so events that arrive after destroy are no-ops.
     */
    private var binding: ActivityHomeBinding? = null
    /**
     * Created in onCreate; onKeyDown, setStatusBarColor and the event handlers check isInitialized
     * because they can run before that.
     */
    private lateinit var navigator: TabNavigator
    /**
     * Nine tabs, each tying a radio id to its top icon, the fragment class the navigator creates
     * and the tag it is stored under; setupViews reads resId and drawRes, the navigator switches
     * by the checked id.
     */
    private val tabItems: List<HomeTabConfig> = listOf(
        HomeTabConfig(
            resId = R.id.rb_map,
            drawRes = R.drawable.selector_rb_map,
            fragmentClass = MapFragment::class.java,
            tag = "TAG_MAP"
        ),
        HomeTabConfig(
            resId = R.id.rb_AirportInfo,
            drawRes = R.drawable.selector_rb_airport,
            fragmentClass = AirprotFragment::class.java,
            tag = "TAG_AIRPORT"
        ),
        HomeTabConfig(
            resId = R.id.rb_check_sheet,
            drawRes = R.drawable.selector_rb_check_sheet,
            fragmentClass = CheckSheetHomeFragment::class.java,
            tag = "TAG_CHECK"
        ),
        HomeTabConfig(
            resId = R.id.rb_emergencu_manual,
            drawRes = R.drawable.selector_rb_emergency_manual,
            fragmentClass = SpecialTreatmentFragment::class.java,
            tag = "TAG_EMERGENCY"
        ),
        HomeTabConfig(
            resId = R.id.rb_databank,
            drawRes = R.drawable.selector_rb_data,
            fragmentClass = DocumentMainFragment::class.java,
            tag = "TAG_DATA"
        ),
        HomeTabConfig(
            resId = R.id.rb_special,
            drawRes = R.drawable.selector_rb_checklist,
            fragmentClass = SpecialFragment::class.java,
            tag = "TAG_LOG"
        ),
        HomeTabConfig(
            resId = R.id.rb_compute,
            drawRes = R.drawable.selector_rb_calculate,
            fragmentClass = ComputeFragment::class.java,
            tag = "TAG_COMPUTE"
        ),
        HomeTabConfig(
            resId = R.id.rb_weather,
            drawRes = R.drawable.selector_rb_weather,
            fragmentClass = NewWeatherTobFragment::class.java,
            tag = "TAG_WEATHER"
        ),
        HomeTabConfig(
            resId = R.id.rb_setting,
            drawRes = R.drawable.selector_rb_more,
            fragmentClass = MoreFragment::class.java,
            tag = "TAG_MORE"
        )
    )

    /**
     * Set through the check sheet mapping's beanSetter; stays null when the permission tree has no
     * module with that alias.
     */
    var checkPermission:PermissionTreeBean? = null
    /**
     * Stored by the emergency mapping's beanSetter and read only through gettQreeBean.
     */
    private var emergencyPermission:PermissionTreeBean? = null
    /**
     * Set through the flight log mapping's beanSetter; null until such a module exists.
     */
    var flyLogPermission:PermissionTreeBean? = null
    /**
     * Replaced with the compute module's children in setupTabPermissions.
     */
    val computePermissions = ArrayList<PermissionTreeBean>()
    @JvmField
    val morePermissions = ArrayList<PermissionTreeBean>()

    // 从安装权限设置页返回后，若已允许安装则继续安装更新
    val installLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (canInstallPackages()) {
            // The result code is ignored; only whether installing packages is now allowed decides
            // whether the stored APK is installed.
            updateManager.installPendingApk()
        }
    }


    /**
     * Assigned in initUserInfo, before initBackgroundTasks schedules checkForUpdate and before
     * this launcher can be launched.
     */
    lateinit var updateManager: AppUpdateManager
    /**
     * Built on first access, which is the AppUpdateManager construction in initUserInfo;
     * ViewModelProvider returns the same instance for this activity's store afterwards.
     */
    val versionViewModel: VersionViewModel by lazy {
        // The repository gets the Retrofit HttpService and this activity.
        val repo = VersionRepository(
            RetrofitClient.getInstance().create(
                HttpService::class.java
            ), this
        )
        ViewModelProvider(
            this,
            VersionViewModelFactory(repo)
        )[VersionViewModel::class.java]
    }

    /**
     * Order matters: the binding must exist before getBinding is used; setupViews installs the
     * group listener that calls navigator.selectTab, so the navigator must exist before it and
     * before initListener checks the first tab; initUserInfo creates updateManager before
     * initBackgroundTasks schedules the update check.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null means super does not receive any saved fragment state to restore;
        // onSaveInstanceState also removes the fragment key.
        super.onCreate(null)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(getBinding().root)
        // Fragments for every tab are placed in fl_fragment.
        navigator = TabNavigator(supportFragmentManager, R.id.fl_fragment, tabItems)
        initUserInfo()
        setupViews()
        initListener()
        // A crash log written by the previous run is read and deleted in one call, so each log is
        // reported once, as a caught exception with a FileCrashLog prefix.
        val previousCrashLog = CrashHandler.readAndDeleteCrashLog(this)
        if (previousCrashLog != null) {
            val crashMessage = "FileCrashLog:\n$previousCrashLog"
            CrashReport.postCatchedException(Exception(crashMessage))
        }

        // Until the privacy dialog has been accepted once, SDK init waits for consent; accepting
        // stores isFirstStart, declining finishes the activity.
        if (!UserPrefs.getPref("isFirstStart", false)) {
            CommonUiHelper.showPrivacyDialog(this) { firstStart ->
                if (firstStart) {
                    UserPrefs.putPref("isFirstStart", true)
                    // Map and search SDK privacy init runs on the disk IO executor, off the main
                    // thread.
                    AppExecutors2.getInstance()
                        .getDiskIO()
                        .execute {
                            //高德、百度初始化
                            val gaodeMapInstance: GaodeMapInstance = GaodeMapInstance.getInstance()
                            gaodeMapInstance.initPrivacy(getApplicationContext())
                            val baiduSearchInstance: BaiduSearchInstance = BaiduSearchInstance.getInstance()
                            baiduSearchInstance.initSdk(getApplicationContext())
                        }
                    // Crash and TBS init run on both branches, after consent on first start and
                    // directly on later starts.
                    BaseApplication.getInstance().initCrash()
                    BaseApplication.getInstance().initTbsSDK()
                } else {
                    finish()
                }
            }
        } else {
            BaseApplication.getInstance().initCrash()
            BaseApplication.getInstance().initTbsSDK()
        }



        // EventBus throws when the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // 启动弹窗队列处理
        DialogManager.attachActivity(this)

        // Runs after initUserInfo, because the version task calls updateManager.
        initBackgroundTasks()
        setupTabPermissions()
        // Queued now; requestHomePermissions dismisses it once location services are on.
        showLocationDialog()
        // Listens for location provider changes while the activity exists.
        registerReceiver(locationReceiver, IntentFilter("android.location.PROVIDERS_CHANGED"))
    }

    //检查离线地图权限
    private fun checkOfflineMapPermission() {
        // The result is only logged; a null response takes the skip branch.
        OfflineMapPermissionManager.requestPermission(this, object : Callback2<OfflineMapPermissionResponse?> {
            override fun accept(response: OfflineMapPermissionResponse?) {
                if (response != null) {
                    com.brilator.utils.LogUtil2.debugTagged("HomeActivity",
                        "离线地图权限检查完成: hasPermission=" + response.hasPermission + ", message=" + response.statusDesc)
                } else {
                    com.brilator.utils.LogUtil2.debugTagged(
                        "HomeActivity",
                        "离线地图权限检查跳过（用户信息为空或响应为空）"
                    )
                }
            }
        })
    }

    /**
     * Nothing is queued when location services are already on; otherwise a priority-200 dialog is
     * queued whose positive button opens location settings and leaves the dialog showing, so
     * onResume's requestHomePermissions can dismiss it once the user has turned location on.
     */
    private fun showLocationDialog() {
        if (CoordinateUtils.isLocationEnabled()) return
        DialogManager.enqueue(200) { activity ->
            CommonUiHelper.showInfoDialog(
                this@HomeActivity,
                "位置信息",
                "打开定位服务来获取周边位置信息"
            ).also { dialog ->
                locationDialog = dialog
                // A listener set directly on the dialog's button replaces the default handler, so
                // the dialog is not dismissed automatically.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setOnClickListener { 
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setOnClickListener { 
                        // Clearing the reference stops requestHomePermissions from dismissing a
                        // dialog that is already closed.
                        dialog.dismiss()
                        locationDialog = null
                    }
            }
        }
    }

    /**
     * Copies the target view's window position and size onto imageView as margins, so the lock
     * image sits exactly over it; e.g. a 40x40 view at (120, 48) yields 40x40 params with
     * leftMargin 120 and topMargin 48.
     */
    private fun alignLocationView(locationView: View) {
        try {
            val location = IntArray(2)
            locationView.getLocationInWindow(location)
            val x = location[0]
            val y = location[1]
            // A (0,0) position leaves the overlay's current params unchanged until a later layout
            // pass reports another position.
            if (x == 0 && y == 0) return
            val params = RelativeLayout.LayoutParams(
                locationView.layoutParams.width,
                locationView.layoutParams.height
            )
            params.leftMargin = x
            params.topMargin = y
            getBinding().imageView.layoutParams = params
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throws if called after onDestroy has cleared binding.
     */
    private fun getBinding(): ActivityHomeBinding = binding!!

    /**
     * Set when the location dialog is built; cleared by its negative button or by
     * requestHomePermissions.
     */
    private var locationDialog: AlertDialog? = null

    /**
     * The version check and log upload are delayed TaskManager tasks keyed by TaskItemKey, and
     * onDestroy drops any still pending through clearTasks.
     */
    private fun initBackgroundTasks() {
        EquipmentReporter(this).reportIfVersionChanged(this)

        // 版本更新检测（1s执行）
        TaskManager.getInstance().addTask(
            TaskItemKey.CheckVersion, TaskType.Add, 1000L
        ) { updateManager.checkForUpdate() }

        // 上传本地异常日志（15s执行）
        TaskManager.getInstance().addTask(
            TaskItemKey.UploadEx, TaskType.Add, 15 * 1000L
        ) { uploadLogFiles() }

        refreshVipStatusIfNeeded()
    }


    /**
     * Throttled to one attempt per 6 hours, 6*60*60*1000 = 21,600,000 ms; the default time 0 makes
     * the first run pass. The time is stored only when a response carries data, so a failed
     * refresh is tried again on the next launch.
     */
    @SuppressLint("CheckResult")
    private fun refreshVipStatusIfNeeded() {
        val lastRefreshTime = UserPrefs.getPref("vip_last_refresh_time", 0L)
        // 距上次刷新不足6小时则跳过
        if (System.currentTimeMillis() - lastRefreshTime!! < 6 * 60 * 60 * 1000L) return
        val userId = UserPrefs.getPref("userId", "")
        val token = UserPrefs.getPref("token", "")
        // A blank user id or token skips the refresh entirely.
        if (!userId.isNullOrBlank() && !token.isNullOrBlank()) {
            // The JSON body and the client are built on an IO thread; the subscription is not
            // kept, and IGNORE_ERROR drops any error.
            Schedulers.io().scheduleDirect {
                try {
                    val params = JSONObject()
                    params.put("version", 0)
                    // companyId defaults to "0" when never stored.
                    params.put("companyId", UserPrefs.getPref("companyId", "0"))
                    params.put("userId", userId)
                    params.put("time", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"))
                    AdsbCnClient.getInstance().create(HttpService::class.java)
                        .updateNaipVersion(params.toString(), token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(VipRefreshConsumer(userId), IgnoreErrorConsumer.IGNORE_ERROR)
                } catch (e: Exception) {
                    com.brilator.utils.LogUtil2.errorTagged(
                        "HomeActivity",
                        "refreshVipStatusIfNeeded error: " + e.message
                    )
                }
            }
        }
    }

    /**
     * Creating AppUpdateManager is the first access to the lazy versionViewModel.
     */
    private fun initUserInfo() {
        updateManager = AppUpdateManager(this, this, installLauncher, versionViewModel)
        AppInitializer.setVip(AppDataCleaner.create())
        //刚启动页面时用户信息
        if (AppUtils.currentUser.id == null) {
            val userStr = UserPrefs.getPref("UserInfo", "")
            if (!userStr.isNullOrBlank()) {
                AppUtils.currentUser = GsonUtils.fromJson(userStr, User::class.java)
            }
        }
        // Runs after the user may have been restored from preferences.
        checkOfflineMapPermission()
    }

    /**
     * With no permission modules, five tabs are shown (map, airport, flight data, compute, more)
     * and the rest keep their layout state. Otherwise each module is matched by alias; modules
     * with a null or unknown alias are ignored, and a duplicate alias overwrites the earlier
     * match's data and visibility.
     */
    private fun setupTabPermissions() {

        val permissionModules = getPermission()

        // Covers both a null and an empty module list.
        if (permissionModules.isNullOrEmpty()) {
            listOf(
                getBinding().radioOption6,
                getBinding().radioOption1,
                getBinding().radioOption4,
                getBinding().radioOption3,
                getBinding().radioOption7
            ).forEach { it.visibility = View.VISIBLE }
            return
        }

        // 初始化标签配置列表
        val tabConfigs = listOf(
            PermissionMapping("地图", getBinding().radioOption6, dataContainer = mapPermissions),
            PermissionMapping("机场资料", getBinding().radioOption1, dataContainer = airportDataPermissions),
            PermissionMapping("检查单", getBinding().radioOption2, beanSetter = { checkPermission = it }),
            PermissionMapping("特情处置", getBinding().radioOption5, beanSetter = { emergencyPermission = it }),
            PermissionMapping("飞行资料", getBinding().radioOption4),
            PermissionMapping("飞行日志", getBinding().radioOption8, beanSetter = { flyLogPermission = it }),
            PermissionMapping("飞行计算", getBinding().radioOption3, dataContainer = computePermissions),
            PermissionMapping("气象", getBinding().radioOption9),
            PermissionMapping("更多", getBinding().radioOption7, dataContainer = morePermissions)
        )

        // 遍历权限模块数据填充配置并应用权限控制
        permissionModules.forEach { module ->
            module.alias?.let { alias ->
                val config = tabConfigs.firstOrNull { it.alias == alias } ?: return@let
                // Clear then addAll, so running this again replaces the children rather than
                // appending to them.
                config.dataContainer?.run {
                    clear()
                    addAll(module.children ?: emptyList())
                }
                // Bean tabs receive the whole module, not only its children.
                config.beanSetter?.invoke(module)

                // Those three tabs get showType 2, so they are GONE whatever the module says, yet
                // their beans are still stored above.
                when (alias) {
                    // 这三个标签始终隐藏
                    "特情处置", "检查单", "飞行日志" -> {
                        setTabVisibility(2, config.view)
                    }

                    // 按权限配置的显示类型处理
                    else -> setTabVisibility(module.showType, config.view)
                }
            }
        }
    }

    // 0：可见可点击，1：可见不可点击，其他：隐藏
    private fun setTabVisibility(showType: Int, view: RadioButton) {
        // e.g. showType 1 gives a visible but unclickable tab; 2 or any other value hides it and
        // leaves it clickable.
        when (showType) {
            0 -> {
                view.isClickable = true
                view.visibility = View.VISIBLE
            }

            1 -> {
                view.isClickable = false
                view.visibility = View.VISIBLE
            }

            else -> {
                view.visibility = View.GONE
                view.isClickable = true
            }
        }
    }

    /**
     * Checking the button fires the group listener, which calls navigator.selectTab; checking a
     * button that is already checked fires nothing, and an unknown id does nothing.
     */
    private fun checkTab(@IdRes viewId: Int) {
        findViewById<RadioButton>(viewId)?.isChecked = true
    }

    /**
     * Weak, so the overlay does not keep a fragment's view alive after it is gone.
     */
    private var lockLocationView: WeakReference<View>? = null

    /**
     * Removes any earlier listener first, so at most one is attached; each global layout pass
     * realigns the overlay with the registered view.
     */
    private fun addLockLayoutListener() {
        removeLockLayoutListener()
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            lockLocationView?.get()?.let { alignLocationView(it) }
        }
        binding?.root?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Clears the field before detaching, so repeated calls are harmless; a ViewTreeObserver that
     * is no longer alive throws on removal, hence the isAlive check.
     */
    fun removeLockLayoutListener() {
        val listener = layoutListener ?: return
        layoutListener = null
        val viewTreeObserver = binding?.root?.viewTreeObserver
        if (viewTreeObserver != null && viewTreeObserver.isAlive) {
            binding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        }
    }

    /**
     * Sets each tab's top icon, wires the tab listener, chooses the toast style and raises the
     * divider.
     */
    private fun setupViews() {
        // Binding variable set before the rest of the setup.
        getBinding().setEditable(false)
        getBinding().titleText.text = this.packageName + " - DEBUG"
        // Icons are 29dp tall with a 5dp inset, converted to pixels.
        val drawableWidthSize = DensityUtils.dp2px(this, 29f).toInt()
        val drawablePad = DensityUtils.dp2px(this, 5f).toInt()

        // Tabs whose button or drawable cannot be found are skipped.
        tabItems.forEach { config ->
            val radioButton = getBinding().radioGroup.findViewById<RadioButton>(config.resId) ?: return@forEach
            val drawable = ContextCompat.getDrawable(radioButton.context, config.drawRes) ?: return@forEach
            // Width keeps the icon's aspect ratio, minus the pad; e.g. at 2x density size 58 and
            // pad 10, a 48x48 icon gets bounds (0, 10, 48, 58), 48 by 48 pixels.
            drawable.setBounds(
                0,
                drawablePad,
                drawableWidthSize * drawable.intrinsicWidth / drawable.intrinsicHeight - drawablePad,
                drawableWidthSize
            )
            radioButton.setCompoundDrawables(null, drawable, null, null)
        }

        // The single path from a checked radio button to a fragment switch.
        getBinding().radioGroup.setOnCheckedChangeListener { group, checkedId ->
            navigator.selectTab(checkedId)
        }
        // Toast style follows the nightMode preference that F1 toggles.
        if (UserPrefs.getPref("nightMode", false)) {
            Toaster.setStyle(WhiteToastStyle())
        } else {
            Toaster.setStyle(BlackToastStyle())
        }

        // Brings the divider above its siblings and reapplies its params so the change is laid
        // out, then registers it as the blinking view.
        getBinding().rightPanel.bringChildToFront(getBinding().divider)
        getBinding().rightPanel.updateViewLayout(getBinding().divider, getBinding().divider.layoutParams)
        ItemBlinker.getInstance().setBlinkingView(getBinding().divider)
    }

    /**
     * Also picks the first tab: isIntent 1, stored by the F1 handler before recreate, reopens the
     * More tab once and resets the flag to 0; any other value opens the map.
     */
    private fun initListener() {
        // Tapping the lock image hides the left panel, stops realignment and posts an unlock
        // event.
        getBinding().imageView.setOnClickListener {
            getBinding().leftPanel.visibility = View.GONE
            removeLockLayoutListener()
            EventBus.getDefault().post(EventLock(false))
        }
        // 设置底部导航选中Tab恢复功能Tab
        if (UserPrefs.getPref("isIntent", 0) is Int) {
            val isIntent = UserPrefs.getPref("isIntent", 0) as Int?
            if (isIntent == 1) {
                checkTab(R.id.rb_setting)
                UserPrefs.putPref("isIntent",0)
            } else {
                checkTab(R.id.rb_map)
            }
        }else{
            checkTab(R.id.rb_map)
        }
    }

    /**
     * Runs from the 15-second task. Each non-blank line goes to the server as its own request, one
     * at a time; a failed line is noted and skipped so the rest are still sent. The file is
     * deleted only if no line failed, so e.g. with three lines and the second failing, lines one
     * and three are sent, the file stays, and the next run sends all three again.
     */
    private fun uploadLogFiles() {
        // Without a network the file is left for a later run.
        if(!NetworkManager.isNetworkAvailable()) return

        val logFile = File(AppDirs.ERROR_LOG_DIR, "log.txt")
        if (!logFile.exists() || logFile.length() == 0L) return

        val token = UserPrefs.getPref("token", "")
        val httpService = RetrofitClient.getInstance().create(HttpService::class.java)

        // A read error yields an empty list, which deletes the file below.
        val logLines =  try {
            logFile.readLines().filter { it.isNotBlank() }
        } catch (e: Exception) {
            emptyList<String>()
        }
        if (logLines.isEmpty()) {
            logFile.delete()
            return
        }


        // Atomic because it is set on an IO thread and read in doOnComplete.
        val uploadFailed = AtomicBoolean(false)
        Observable.fromIterable(logLines)
            .concatMap(object : Function<String, ObservableSource<ObjectResponse<String>>> {
                override fun apply(line: String): ObservableSource<ObjectResponse<String>> {
                    return httpService.abnormalUpload(line, "user/app/exception/record", token)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(
                            object : Function<Throwable, ObservableSource<ObjectResponse<String>>> {
                                override fun apply(e: Throwable): ObservableSource<ObjectResponse<String>> {
                                    uploadFailed.set(true)
                                    return Observable.empty()
                                }

                            }
                        )
                }
            })
            .doOnComplete { if (!uploadFailed.get()) deleteLogFile(logFile) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ObjectResponse<String>> {
                // The disposable is not kept, so the upload is not cancelled when the activity
                // goes away.
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(response: ObjectResponse<String>) {
                    com.brilator.utils.LogUtil2.debugTagged("UploadEx", "单行日志上传成功")
                }

                override fun onError(e: Throwable) {
                    com.brilator.utils.LogUtil2.errorTagged("UploadEx", "上传过程出现异常: " + e.message)
                }

                override fun onComplete() {
                    com.brilator.utils.LogUtil2.debugTagged("UploadEx", "所有日志处理完毕")
                }
            })
    }

    /**
     * Deletes only when the file still exists.
     */
    private fun deleteLogFile(file: File) {
        if (file.exists()) file.delete()
    }


    /**
     * Undoes what onCreate and initBackgroundTasks set up: listener, dialog queue, receiver,
     * upload service, pending tasks and EventBus; binding is cleared last so events arriving later
     * are ignored.
     */
    protected override fun onDestroy() {
        super.onDestroy()
        try {
            removeLockLayoutListener()
            DialogManager.reset()
            unregisterReceiver(locationReceiver)

            BaseApplication.getInstance().stopUploadService()
            // Drops pending tasks such as the version check and log upload.
            TaskManager.getInstance().clearTasks()

            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            unregisterReceiver(locationReceiver)
        }
        binding = null
    }


    /**
     * Back is first offered to a FlightFragment's controller, either the current tab or nested
     * inside MapFragment. F1 and F2 become events and are consumed. Home or Back then goes to
     * BackPressedHelper; if nothing handles it, the map tab is checked and false is returned.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && ::navigator.isInitialized) {
            val currentFragment = navigator.currentFragment
            if (currentFragment is FlightFragment) {
                val controller = currentFragment.flightController2
                if (controller != null && controller.handleBackPressed()) {
                    return true
                }
            }
            if (currentFragment is MapFragment) {
                val nestedFragment = currentFragment.getCurrentFragment()
                if (nestedFragment is FlightFragment) {
                    val controller = nestedFragment.flightController2
                    if (controller != null && controller.handleBackPressed()) {
                        return true
                    }
                }
            }
        }
        // Handled through the EventBus subscriber messageF1F2, which runs synchronously here
        // because it uses POSTING.
        if (keyCode == KeyEvent.KEYCODE_F1) {
            EventBus.getDefault().post(EventF1F2(EventF1F2.Type.F1))
            return true
        } else if (keyCode == KeyEvent.KEYCODE_F2) {
            EventBus.getDefault().post(EventF1F2(EventF1F2.Type.F2))
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            if (BackPressedHelper.handle(this)) {
                return true
            }
            checkTab(R.id.rb_map)
            return false
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Only request code 1 is checked; the first denied result shows a toast and stops the loop.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.getDefault().showToast("获取权限失败，即将退出！")
                    return
                }
            }
        }
    }


    /**
     * The screen stays on while the activity is in front, and the permission flow is checked again
     * on every resume.
     */
    protected override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestHomePermissions()
    }


    /**
     * Drops the saved fragment-manager state under that key, matching the null passed to
     * super.onCreate.
     */
    protected override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.remove("android:support:fragments")
    }

    /**
     * Once the persisted flag is set, each resume only starts the upload service when location
     * permission is held. Before that, nothing happens while location services are off. Once they
     * are on, the location dialog is dismissed and the permission request is queued.
     */
    private fun requestHomePermissions() {
        // 检查是否已经请求过权限
        if (UserPrefs.getPref("home_request_permission", false)) {
            // 如果已经请求过，检查权限并根据结果启动上传服务
            if (PermissionXUtils.hasLocationPermission(this)) {
                BaseApplication.getInstance().startUploadService(this, false)
            }
            return
        }

        // 检查系统定位服务是否开启
        if (!CoordinateUtils.isLocationEnabled()) {
            return
        }

        // 如果定位服务已开启，关闭之前显示的位置信息填充框
        locationDialog?.dismiss()
        locationDialog = null

        val activity = this@HomeActivity

        if (permissionRequested) {
            // 用户已经授予或拒绝过权限，直接检查权限并启动上传服务
            if (PermissionXUtils.hasLocationPermission(this)) {
                BaseApplication.getInstance().startUploadService(this, false)
                // 如果已获得定位权限，则请求电池优化白名单
                val ignoring =
                    BatteryOptimizer.isIgnoringBatteryOptimizations(activity)
                com.brilator.utils.LogUtil2.errorTagged(
                    "BatteryOptimizationManager",
                    "hasRequestLocationPermissions ignoringBatteryOptimizations:$ignoring"
                )
                // The battery whitelist prompt is queued at priority 300 only when the app is not
                // already ignoring battery optimisations.
                if (!ignoring) {
                    DialogManager.enqueue(300) {
                        BatteryDialogHelper.showBatteryDialog(it) {
                            BatteryOptimizer.requestIgnoreBatteryOptimizations(it)
                        }
                    }
                }
            }
            return
        }
        // Both flags are set before the request is queued, so the request is queued at most once
        // while the preference persists.
        permissionRequested = true
        UserPrefs.putPref("home_request_permission", true)

        // Priority 201; LocationPermissionCallback removes any such task still queued once
        // everything is granted.
        DialogManager.enqueue(201) {
            PermissionXUtils.requestLocationPermissionsForActivity(activity, LocationPermissionCallback(activity))
            null
        }
    }

    /**
     * Map and flight screens get light status-bar icons through ImmersionBar; if the navigator has
     * no current fragment, the fragment in fl_fragment is checked instead. All other screens use
     * the base colour.
     */
    override fun setStatusBarColor() {
        LogUtil2.info("onHiddenChanged  3")
        if (::navigator.isInitialized) {
            val currentFragment = navigator.currentFragment
                ?: supportFragmentManager.findFragmentById(R.id.fl_fragment)
            if (currentFragment is FlightFragment || currentFragment is MapFragment) {
                ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.2f)
                    .init()
                return
            }
        }
        super.setStatusBarColor()
    }


    /**
     * Returns the emergency module stored by setupTabPermissions, or null.
     */
    fun gettQreeBean(): PermissionTreeBean? {
        return emergencyPermission
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }


    /**
     * Sticky, so registering in onCreate delivers the last posted update event straight away and
     * the subtitle reflects a status posted before this activity existed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun getStatusNaip(eventNaipUpdate: EventNaipUpdate) {
        if (binding?.subtitleText == null) return
        binding?.subtitleText?.visibility = if (eventNaipUpdate.isUpdate()) View.VISIBLE else View.GONE
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    fun lockEvent(eventLock: EventLock) {
        // Only lock events show the left panel; tapping the lock image hides it.
        if (!eventLock.isLocked) return
        binding?.leftPanel?.visibility = View.VISIBLE
    }


    /**
     * Checks the More tab, then tells the More fragment it is shown if the navigator reports it as
     * current after the switch; exceptions are printed and swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showDataSyncSettingsFragment(item: AirportAdapter.AirportItem2?) {

        try {
            checkTab(R.id.rb_setting)
            if (::navigator.isInitialized) {
                val currentFragment = navigator.currentFragment
                if (currentFragment is MoreFragment) {
                    currentFragment.notifyMoreShown()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * F2 opens the More tab and calls notifyMoreHidden. F1 toggles night mode, saves it, sets
     * isIntent to 1 so initListener reopens the More tab, then recreates the activity.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun messageF1F2(eventF1F2: EventF1F2) {
        if (eventF1F2.getType() === EventF1F2.Type.F2) {
            LogUtil2.debug("zhangsan=三防平板跳转特情处置")
            try {

                checkTab(R.id.rb_setting)
                if (::navigator.isInitialized) {
                    val currentFragment = navigator.currentFragment
                    LogUtil2.debug("zhangsan=三防平板跳转特情处置${currentFragment?.javaClass?.name}")
                    if (currentFragment is MoreFragment) {
                        currentFragment.notifyMoreHidden()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (eventF1F2.getType() === EventF1F2.Type.F1) {
            if (UserPrefs.getPref("nightMode", false)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO) //非夜间模式
                UserPrefs.putPref("nightMode", false)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES) //夜间模式
                UserPrefs.putPref("nightMode", true)
            }
            // Read by initListener in the recreated activity.
            UserPrefs.putPref("isIntent", 1)
            recreate() //重建Activity
        }
    }

    /**
     * BackPressedHelper goes first, then any enabled dispatcher callbacks; if neither applies,
     * back goes to the map tab.
     */
    override fun onBackPressed() {
        val handled = BackPressedHelper.handle(this)
        if (handled) {
            return
        }
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            onBackPressedDispatcher.onBackPressed()
        } else {
            checkTab(R.id.rb_map)
        }
    }

    /**
     * Public entry for other code to switch tabs by radio id, through the same checked-button
     * path.
     */
    fun showFragmentWithCheckId(checkId: Int) {
        checkTab(checkId)
    }

    /**
     * Stores the target weakly, keeps realigning on layout changes and aligns once immediately.
     */
    fun updateLock(view: View) {
        lockLocationView = WeakReference(view)
        addLockLayoutListener()
        alignLocationView(view)
    }

    /**
     * Casts the response to ObjectResponse of NaipAdHpBean; a response without data changes
     * nothing, otherwise the VIP flag is saved under the user id and the refresh time is recorded.
     */
    private class VipRefreshConsumer(private val userId: String) : Consumer<Any> {
        override fun accept(response: Any) {
            saveVipStatus(response as ObjectResponse<NaipAdHpBean>)
        }

        private fun saveVipStatus(naipAdHpBean: ObjectResponse<NaipAdHpBean>) {
            val data = naipAdHpBean.getData() ?: return
            StringUtils.saveBoolean(userId, "qb_vip", data.isVipUser())
            UserPrefs.putPref("vip_last_refresh_time", System.currentTimeMillis())
            com.brilator.utils.LogUtil2.errorTagged(
                "HomeActivity",
                "静默刷新VIP状态: " + data.isVipUser()
            )
        }
    }

    /**
     * One shared instance that discards errors; without an error consumer, RxJava would pass them
     * to its global error handler instead.
     */
    private class IgnoreErrorConsumer : Consumer<Any> {
        override fun accept(error: Any) {
            ignoreError(error as Throwable)
        }

        private fun ignoreError(throwable: Throwable) {
        }

        companion object {
            val IGNORE_ERROR: Consumer<Any> = IgnoreErrorConsumer()
        }
    }

    /**
     * Acts only when every requested permission is granted: the pending priority-201 request is
     * removed from the queue, the upload service starts, and the battery prompt is queued at
     * priority 300 when needed. Any denial does nothing here.
     */
    class LocationPermissionCallback(private val activity: HomeActivity) : PermissionCallback {
        override fun onResult(allGranted: Boolean, grantedList: List<String>?, deniedList: List<String>?) {
            if (allGranted) {
                DialogManager.removeTasksIf { task ->
                    task.priority == 201
                }

                // 权限通过后启动上传服务
                if (PermissionXUtils.hasLocationPermission(activity)) {
                    BaseApplication.getInstance().startUploadService(activity, false)
                }
                // 权限通过后进行电池优化白名单请求
                val ignoring = BatteryOptimizer.isIgnoringBatteryOptimizations(activity)
                com.brilator.utils.LogUtil2.errorTagged("BatteryOptimizationManager", "ignoringBatteryOptimizations:$ignoring")
                if (!ignoring) {
                    DialogManager.enqueue(300) {
                        BatteryDialogHelper.showBatteryDialog(
                            it
                        ) { BatteryOptimizer.requestIgnoreBatteryOptimizations(it) }
                    }
                    // Called only after the battery prompt has been queued.
                    DialogManager.resumeQueue()
                }
            }
        }
    }

}
