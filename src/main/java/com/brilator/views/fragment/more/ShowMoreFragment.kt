/*
 * Builds the "more" page: a grid of module entries derived from the host activity's permission
 * lists, a set of fixed rows, and the user's name, phone and avatar. Each entry or row either
 * pushes a child fragment into R.id.frame_more through showFragment, starts an activity, or first
 * runs a storage permission request whose callback performs the navigation. initView must run
 * after the binding is inflated, because it registers for EventBus, fills menuItems and attaches
 * the adapter. The two sticky EventBus subscribers refresh the update badge and the avatar, and
 * onDestroy unregisters the fragment and drops the binding.
 */
package com.brilator.views.fragment.more

import computer.adapter.ComputerAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.brilator.app.BaseApplication
import com.brilator.beans.ComputerBean
import com.brilator.beans.PermissionTreeBean
import com.brilator.beans.computer.ModuleRegistry
import com.brilator.beans.event.EventNaipUpdate
import com.brilator.entities.AnnexDataBean
import com.brilator.module.common.BaseFragment
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.di.permission.PermissionCallback
import com.brilator.module.di.permission.PermissionXUtils
import com.brilator.utils.AvatarLoader
import com.brilator.utils.LogUtil2
import com.brilator.utils.ToastUtil
import com.brilator.utils.UserPrefs
import com.brilator.utils.setThrottleClickListener
import com.brilator.utils.setVisibleIf
import com.brilator.views.activity.home.HomeActivity
import com.brilator.views.fragment.checksheet.CheckSheetHomeFragment
import com.brilator.views.fragment.more.about.AboutSettingsFragment
import com.brilator.views.fragment.more.datasync.DataSyncSettingsFragment
import com.brilator.views.fragment.more.help.HelpFragment
import com.brilator.views.fragment.more.media.ShowMediaFragment
import com.brilator.views.fragment.more.setting.AllContentSettingsFragment
import com.brilator.views.fragment.more.track.TrackRePlayFragment
import com.brilator.views.fragment.more.userinfo.UserInfoActivity
import com.brilator.views.fragment.special.SpecialFragment
import com.brilator.views.fragment.special.SpecialTreatmentFragment
import com.brilator.views.sanhu.R
import com.example.myeventlibrary.myevent.list.MyEventActivity
import app.databinding2.ShowMoreBinding
import files.FileOpener
import app.flight2.EquipmentReporter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class ShowMoreFragment : BaseFragment(), OnItemClickListener {
    private var binding: ShowMoreBinding? = null
    private var fragmentManager: FragmentManager? = null
    private var loadingDialog: EquipmentReporter? = null
    private var flyLogPermission: PermissionTreeBean? = null
    private var menuAdapter: ComputerAdapter? = null
    /**
     * Number of grid columns; with 7 menu entries the grid shows 3 rows (3 + 3 + 1).
     */
    private var spanCount = 3
    /**
     * Backing list shared with menuAdapter; refreshMenu clears and refills it in place.
     */
    private var menuItems: MutableList<ComputerBean> = ArrayList()

    private fun checkUpdate(fragment: ShowMoreFragment, view: View) {
        fragment.getHomeActivity()?.updateManager?.checkForUpdate()
    }


    private fun openMedia(fragment: ShowMoreFragment, view: View) {
        fragment.showFragment(ShowMediaFragment())
    }

    private fun openSettings(fragment: ShowMoreFragment, view: View) {
        // Navigation happens only inside the grant callback, so a denied permission leaves the
        // user on this page with no message.
        fragment.requestStoragePermission(
            "存储权限使用说明：用于读取配置信息等场景",
        ) { navigateToSettings(fragment) }
    }

    private fun navigateToSettings(fragment: ShowMoreFragment) {
        fragment.showFragment(AllContentSettingsFragment())
    }

    private fun openTrackReplay(fragment: ShowMoreFragment, view: View) {
        fragment.requestStoragePermission(
            "存储权限使用说明：用于轨迹数据回放等场景",
        ) { navigateToTrackReplay(fragment) }
    }

    private fun navigateToTrackReplay(fragment: ShowMoreFragment) {
        fragment.showFragment(TrackRePlayFragment.createFragment())
    }

    /**
     * The logout runs only from the dialog's confirm action; cancelling does nothing.
     */
    private fun confirmLogout(fragment: ShowMoreFragment, view: View) {
        val context = fragment.requireContext()
        CommonUiHelper.showHangarDialog(
            context, 
            "退出账号", 
            "确定退出账号吗？", 
            null, 
            false, 
            "取消",
            "确定",
            0L,
            { logoutUser(fragment) }
        )
    }

    private fun logoutUser(fragment: ShowMoreFragment) {
        BaseApplication.logout(fragment.context)
    }

    private fun openDataSync(fragment: ShowMoreFragment, view: View) {
        fragment.requestStoragePermission(
            "存储权限使用说明：用于情报数据同步等场景",
        ) { navigateToDataSync(fragment) }
    }

    private fun navigateToDataSync(fragment: ShowMoreFragment) {
        fragment.showFragment(DataSyncSettingsFragment())
    }

    private fun openFlyLog(fragment: ShowMoreFragment, view: View) {
        // If flyLogPermission is set and its showType is 2, a toast is shown. run returns Unit,
        // which is non-null, so the elvis branch is skipped. In every other case, including a null
        // permission, storage access is requested before SpecialFragment opens.
        fragment.flyLogPermission?.takeIf { it.showType == 2 }?.run {
            ToastUtil.getDefault().showToast("没有权限")
        } ?: fragment.requestStoragePermission(
            "存储权限使用说明：用于飞行日志资料查看等场景",
        ) { navigateToSpecial(fragment) }
    }

    private fun navigateToSpecial(fragment: ShowMoreFragment) {
        fragment.showFragment(SpecialFragment())
    }

    private fun openCheckSheet(fragment: ShowMoreFragment, view: View) {
        fragment.showFragment(CheckSheetHomeFragment())
    }

    private fun openUserInfo(fragment: ShowMoreFragment, view: View) {
        fragment.startActivity(Intent(fragment.requireContext(), UserInfoActivity::class.java))
    }

    private fun openAbout(fragment: ShowMoreFragment, view: View) {
        fragment.showFragment(AboutSettingsFragment())
    }

    private fun openHelp(fragment: ShowMoreFragment, view: View) {
        fragment.showFragment(HelpFragment.create())
    }

    /**
     * Every child page goes through here, so the status bar style is set from the night-mode
     * preference before each transition.
     */
    private fun showFragment(fragment: Fragment) {
        val mNightMode = UserPrefs.getPref("nightMode", false)
        CommonUiHelper.setFragmentStatusBarStyle(this, !mNightMode)
        parentFragmentManager.beginTransaction().apply {
            // The arguments are enter, exit, popEnter and popExit: new pages slide in from the
            // right, and popping reverses the motion.
            setCustomAnimations(
                R.anim.slide_right_in,
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out
            )
            // Putting the transaction on the back stack lets the back key remove the child page
            // and reveal this one again.
            addToBackStack(null)
            // An instance that is already attached is only shown again; adding it a second time
            // would make the transaction fail.
            if (fragment.isAdded) {
                show(fragment)
            } else {
                add(R.id.frame_more, fragment)
            }
            commit()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // initView runs on every onCreateView, and EventBus rejects a second registration of the
        // same subscriber. Registering here also delivers any pending sticky events at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        fragmentManager = getFragmentManager()
        loadingDialog = EquipmentReporter(activity)

        // The menu is filled before the adapter exists, so the setList and notify calls inside
        // refreshMenu are skipped on first load. The adapter then receives the already filled
        // list.
        refreshMenu()
        val realName = UserPrefs.getPref("realName", "")
        binding?.labelB?.text = "Hi~  " + realName
        binding?.labelD?.text = UserPrefs.getPref("mobile", "")

        AvatarLoader.bindAvatar(
            binding?.avatarView!!,
            binding?.labelC!!
        )

        menuAdapter = ComputerAdapter(requireActivity(), R.layout.recycle_item_more_menus_top, menuItems)
        menuAdapter!!.setOnItemClickListener(this)
        // A vertical GridLayoutManager puts menu items left to right in rows of spanCount.
        val manager: LinearLayoutManager = GridLayoutManager(requireContext(), spanCount)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding?.listView?.layoutManager = manager
        binding?.listView?.adapter = menuAdapter


        // realName is captured once here, so the avatar file name keeps the name read at view
        // creation.
        binding?.avatarView?.setThrottleClickListener {
            saveAvatar(this, realName, it)
        }

    }

    /**
     * Non-null view of binding; valid only between onCreateView and onDestroy.
     */
    private val requiredBinding: ShowMoreBinding get() = binding!!

    private fun getHomeActivity(): HomeActivity? = activity as? HomeActivity


    @SuppressLint("SuspiciousIndentation", "NotifyDataSetChanged")
    private fun refreshMenu() {
        // 从 HomeActivity 读取权限列表，并映射为菜单
        menuItems.clear()

        // If the host is not HomeActivity, the method returns with menuItems already cleared,
        // leaving the grid empty.
        val homeActivity = requireActivity() as? HomeActivity ?: return

        val moreList = (requireActivity() as? HomeActivity)?.morePermissions ?: return
        // Permissions with no alias, or with showType 2, add nothing and change no row visibility.
        moreList.forEach { perm ->
            val alias = perm.alias ?: return@forEach
            if (perm.showType == 2) return@forEach

            val cfg = com.brilator.beans.computer.ModuleRegistry.getConfig(alias)
            when {
                // A registry config takes priority over the alias checks below it. For example, an
                // alias with a config always becomes a grid cell, even if it also matches a fixed
                // row's alias.
                cfg != null -> {
                    menuItems.add(ComputerBean(
                        name = cfg.title,
                        pic = cfg.icon,
                        fragmentClass = cfg.clazz
                    ))
                }
                alias == "my_event" -> {
                    // my_event with showType 0 shows row itemI. Any other showType that gets here,
                    // such as 1, hides it.
                    requiredBinding.itemI.setVisibleIf(perm.showType == 0)
                }
                alias == "数据同步" -> {
                    binding?.itemD?.visibility = View.VISIBLE
                }
                else -> Unit
            }
        }

        // 特情处置（仅当权限允许时添加到首页）
        homeActivity.gettQreeBean()?.let { tq ->
            if (tq.alias == "特情处置" && tq.showType != 2) {
                // This entry is appended after the loop, so it always appears after the
                // registry-mapped modules.
                ModuleRegistry.getConfig("特情处置")?.let {
                    menuItems.add(ComputerBean(it.title, it.icon, it.clazz))
                }
            }
        }

        // 检查单权限：showType==0 或 1 展示入口，否则隐藏入口
        homeActivity.checkPermission?.let { cp ->
            if (cp.alias == "检查单") {
                // Only showType 0 or 1 shows the checklist row; showType 2 or any other value
                // hides it.
                val visible = cp.showType == 1 || cp.showType == 0
                binding?.itemB?.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }

        menuAdapter?.setList(menuItems)
        menuAdapter?.notifyDataSetChanged()
    }

    private fun saveAvatar(fragment: ShowMoreFragment, displayName: String, view: View) {
        val avatarUrl = UserPrefs.getPref("avatar", "")
        // A missing or blank avatar URL gives a toast instead of trying to open a file.
        if (avatarUrl.isNullOrBlank()) {
            ToastUtil.getDefault().showToast("未上传头像")
            return
        }
        // The URL is opened through the app's FileProvider authority under a file name built from
        // the display name.
        FileOpener.openFile(
            fragment.requireActivity(),
            avatarUrl,
            "$displayName 头像.png",
            "com.brilator.views.sanhu.fileprovider"
        )
    }

    /**
     * A sticky event without a thread mode is delivered on the posting thread. Because it is
     * sticky, the last update status is applied as soon as initView registers.
     */
    @Subscribe(sticky = true)
    fun getNaipStatus(eventNaipUpdate: EventNaipUpdate) {
        if (eventNaipUpdate.isUpdate) {
            binding?.nameText?.visibility = View.VISIBLE
        } else {
            binding?.nameText?.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShowMoreBinding.inflate(inflater, container, false)
        initView()
        bindClickListeners()
        // initView and bindClickListeners depend on the binding assigned just above, so the
        // inflation must come first.
        return requiredBinding.root
    }

    private fun bindClickListeners() {
        binding?.run {
            itemA.setThrottleClickListener { openAbout(this@ShowMoreFragment, it) }
            itemF.setThrottleClickListener { openHelp(this@ShowMoreFragment, it) }
            // The my-event row's visibility is set in refreshMenu; the listener is bound either
            // way.
            itemI.setThrottleClickListener { openMyEvent(this@ShowMoreFragment, it) }
            itemC.setThrottleClickListener { checkUpdate(this@ShowMoreFragment, it) }
            itemH.setThrottleClickListener { openMedia(this@ShowMoreFragment, it) }
            itemJ.setThrottleClickListener { openSettings(this@ShowMoreFragment, it) }
            itemK.setThrottleClickListener { openTrackReplay(this@ShowMoreFragment, it) }
            labelA.setThrottleClickListener { confirmLogout(this@ShowMoreFragment, it) }
            itemD.setThrottleClickListener { openDataSync(this@ShowMoreFragment, it) }
            itemE.setThrottleClickListener { openFlyLog(this@ShowMoreFragment, it) }
            itemB.setThrottleClickListener { openCheckSheet(this@ShowMoreFragment, it) }
            contentLayout.setThrottleClickListener { openUserInfo(this@ShowMoreFragment, it) }
        }
    }

    private fun openMyEvent(fragment: ShowMoreFragment, view: View) {
        fragment.startActivity(Intent(fragment.requireActivity(), MyEventActivity::class.java))
    }


    /**
     * Unregistering here stops EventBus from delivering to a fragment whose binding has been
     * cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        binding = null
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AnnexDataBean?) {
        // The sticky event is removed before it is handled, so later registrations do not receive
        // the same avatar update again.
        EventBus.getDefault().removeStickyEvent(event)
        // A null event, or one with a blank downUrl, leaves the avatar as it is.
        if (event != null && event.downUrl.isNotBlank()) {
            AvatarLoader.bindAvatar(
                binding?.avatarView!!,
                binding?.labelC!!
            )
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Items that are not ComputerBean are ignored.
        val bean = adapter.getItem(position) as? ComputerBean ?: return
        val launch: () -> Unit = { launchModule(bean, this) }
        // Only these two module names need storage permission first; every other module opens at
        // once.
        if (bean.name == "飞行计划" || bean.name == "特情处置") {
            requestStoragePermission("存储权限使用说明：用于${bean.name}数据文件查看等场景") {
                launch.invokeListener()
            }
        } else {
            launch()
        }
    }

    private fun launchModule(bean: ComputerBean, fragment: ShowMoreFragment) {
        bean.fragmentClass?.let { clazz ->
            try {
                // The module class must have a public no-argument constructor and be a Fragment.
                // Failing either check shows a toast instead of crashing, and a null fragmentClass
                // does nothing.
                val instance = clazz.getDeclaredConstructor().newInstance() as Fragment
                fragment.showFragment(instance)
            } catch (e: Exception) {
                ToastUtil.getDefault().showToast("无法启动该模块")
            }
        }
    }

    /**
     * Calls the receiver lambda; used so a stored action can be run from inside a callback.
     */
    private fun (() -> Unit).invokeListener() {
        this()
    }

    private fun requestStoragePermission(
        reason: String,
        action: () -> Unit
    ) {
        // The reason text is passed to the permission helper, and PermissionGrantListener runs the
        // action only on a full grant.
        PermissionXUtils.requestStoragePermissions(
            this,
            reason,
            PermissionGrantListener(action)
        )
    }

    fun jumpToDataSync(){
        try {
             // findFragmentById returns the fragment most recently added to frame_more, which is
             // the visible child page.
             val  mRTFragment = parentFragmentManager.findFragmentById(R.id.frame_more)
            if (mRTFragment is DataSyncSettingsFragment){
                return
            }
            // Simulating the row click reuses openDataSync, including its permission request,
            // instead of opening the page directly.
            binding?.itemD?.performClick()
        }catch (mE:Exception){
            mE.printStackTrace()
        }

    }

    /**
     * 三防平板跳转到特情处置
     */
    fun jumpToSpecialTreatment(){
        try {
            val mRTFragment = parentFragmentManager.findFragmentById(R.id.frame_more)
            LogUtil2.error("feifei=jumpToTQCZ=三防平板跳转特情处置${mRTFragment?.javaClass?.name}")

            // Returning early avoids pushing a second copy when this page is already on top.
            if (mRTFragment is SpecialTreatmentFragment){
                return
            }
            val  mSpecialTreatmentFragment = SpecialTreatmentFragment.newInstance()
            showFragment(mSpecialTreatmentFragment)
        }catch (mE:Exception){
            mE.printStackTrace()
        }

    }

    /**
     * Adapts the permission callback to a plain action. A partial or full denial is ignored, and
     * the lists of granted and denied permissions are not used.
     */
    class PermissionGrantListener(
        private val action: () -> Unit
    ) : com.brilator.module.di.permission.PermissionCallback {
        override fun onResult(
            allGranted: Boolean,
            grantedList: List<String>?,
            deniedList: List<String>?
        ) {
            if (allGranted) {
                action()
            }
        }
    }
}
