/*
 * Shows a searchable, letter-indexed list of civil aviation airports and opens a detail screen
 * when an entry is tapped. onCreateView builds the binding and view model, wires up the list,
 * starts observing the view model's display list, and then checks storage permission before any
 * load. Loading only passes the VIP state to the view model. Each display-list emission dismisses
 * the progress dialog, ends the pull-to-refresh and shows or hides the empty-state layout. That
 * layout also serves as a tap target to retry the permission request. A sticky EventShowNaip event
 * reloads the data while the fragment is added.
 */
package com.brilator.views.fragment.airport.civilAviation

import airport.NavigableAirportAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.FragmentCivilAirportBinding
import com.brilator.beans.event.EventShowNaip
import com.brilator.entities.NaipAdHp
import com.brilator.module.common.BaseFragment
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.di.permission.PermissionCallback
import com.brilator.module.di.permission.PermissionXUtils
import com.brilator.module.ui.loading.ProgressDialogFragment
import com.brilator.utils.NaipAdHpComparator
import com.brilator.utils.ToastUtil
import com.brilator.utils.UserPrefs
import com.brilator.viewmodel.airport.civiaviation.CiviaviationRepo
import com.brilator.viewmodel.airport.civiaviation.CiviavationViewModelFactory
import com.brilator.viewmodel.airport.civiaviation.CiviavationViewModel
import com.brilator.views.activity.airport.civilAviation.CivilAviationAirportDetailActivity
import com.brilator.views.customview.NaipAdHpSectionDecoration
import com.brilator.views.diapopu.zyju_MessageDialog
import com.brilator.views.sanhu.R
import com.wx.android.common.util.StringUtils
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CivilAviationAirportFragment : BaseFragment(), NavigableAirportAdapter.OnItemClickListener2 {

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: FragmentCivilAirportBinding? = null
    private val tag = CivilAviationAirportFragment::class.java.simpleName

    private val repo: CiviaviationRepo by lazy { createRepo() }
    private var adapter: NavigableAirportAdapter? = null
    private var viewModel: CiviavationViewModel? = null

    /**
     * This one list instance is passed to both the adapter and the section decoration, so both
     * read the same backing list.
     */
    private val naips: MutableList<NaipAdHp> = mutableListOf()
    private var helper: NaipAdHpComparator? = null

    private var layoutManager: LinearLayoutManager? = null
    private var itemDecoration: NaipAdHpSectionDecoration? = null
    /**
     * Held weakly so the fragment does not keep the dialog alive; showProgress and dismissProgress
     * both reset it.
     */
    private var progressDialog: WeakReference<ProgressDialogFragment>? = null

    private fun createRepo(): CiviaviationRepo {
        return CiviaviationRepo()
    }

    private fun getBinding(): FragmentCivilAirportBinding {
        return binding!!
    }

    private fun initView() {
        helper = NaipAdHpComparator()
        // The orientation is set through DividerItemDecoration.VERTICAL, used here only as the
        // vertical constant value.
        layoutManager = LinearLayoutManager(requireContext()).apply { orientation = DividerItemDecoration.VERTICAL }
        getBinding().recyclerView.layoutManager = layoutManager
        adapter = NavigableAirportAdapter(requireActivity(), naips).apply {
            setmOnItemlickListener(this@CivilAviationAirportFragment)
        }
        getBinding().recyclerView.adapter = adapter

        itemDecoration = NaipAdHpSectionDecoration(requireContext(), naips)
        getBinding().recyclerView.addItemDecoration(itemDecoration!!)

        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divier_grey_airport)
        dividerItemDecoration.setDrawable(drawable!!)
        getBinding().recyclerView.addItemDecoration(dividerItemDecoration)
    }

    private fun observeData() {
        // Bound to viewLifecycleOwner, so the observer ends with the view and is added again on
        // each onCreateView.
        viewModel?.displayList?.observe(viewLifecycleOwner) { displayList ->
            dismissProgress()
            getBinding().refreshLayout.finishRefresh()
            adapter?.setList(displayList ?: mutableListOf())
            adapter?.notifyDataSetChanged()
            // A null list and an empty list both show the empty layout. Its message depends on the
            // search box: an empty box gives the data-sync hint, and typed text gives the
            // not-found message.
            val shouldShowEmpty = displayList.isNullOrEmpty()
            getBinding().listLayout.visibility = if (shouldShowEmpty) View.VISIBLE else View.GONE
            if (shouldShowEmpty) {
                getBinding().titleText.text = if (getBinding().searchEdit.text.isNullOrEmpty()) {
                    "暂无数据，请前往更多->数据同步更新数据"
                } else {
                    "未搜索到相关机场"
                }
            }
        }
    }

    /**
     * Only the first check passes true. Retries from tapping the empty layout pass false, although
     * getDatas still shows progress while the adapter holds no data.
     */
    private fun requestStoragePermission(loadAfterGranted: Boolean) {
        PermissionXUtils.requestStoragePermissions(
            this,
            "存储权限使用说明：用于读写机场资料及缓存数据，以提供离线查看功能",
            object : com.brilator.module.di.permission.PermissionCallback {
                override fun onResult(allGranted: Boolean, grantedList: List<String>?, deniedList: List<String>?) {
                    if (allGranted) {
                        viewModel?.requestUnlock()
                        // On grant the layout is hidden and its click handler removed, so tapping
                        // it no longer asks for permission again.
                        getBinding().listLayout.visibility = View.GONE
                        getBinding().listLayout.setOnClickListener(null)
                        if (loadAfterGranted) {
                            showProgress(this@CivilAviationAirportFragment)
                        }
                        setupFilter()
                        getDatas()
                    } else {
                        // On denial the layout becomes a tap target that asks again, and any
                        // pending progress dialog is dismissed.
                        getBinding().listLayout.visibility = View.VISIBLE
                        getBinding().titleText.text = "该功能需要存储相关权限，点击授权"
                        getBinding().listLayout.setOnClickListener { requestStoragePermission(false) }
                        ToastUtil.getDefault().showToast("未获得存储权限，部分功能无法使用")
                        dismissProgress()
                    }
                }
            }
        )
    }

    private fun setupFilter() {
        getBinding().sideBar.setOnTouchLetterChangeListener { s ->
            val position = s?.get(0)?.let { char -> adapter?.getPositionForSection(char.code) }
            if (position != -1) {
                position?.let { layoutManager?.scrollToPositionWithOffset(it, 0) }
            }
        }

        // The tag marks a search box whose watcher is already attached. Repeated calls on the same
        // view therefore do not stack watchers or refresh listeners.
        if (getBinding().searchEdit.tag == "listened") return
        getBinding().searchEdit.tag = "listened"
        getBinding().searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Each edit passes the full text to the view model, and the filtered result comes
                // back through displayList.
                viewModel?.setSearchText(s.toString())
            }
        })
        getBinding().refreshLayout.setOnRefreshListener {
            // Clearing the text also triggers the watcher, so the empty search is sent before the
            // reload.
            getBinding().searchEdit.setText("")
            getDatas()
        }
    }

    private fun checkPermissionAndLoad() {
        // With permission granted, this path unlocks, sets up the filter and loads directly,
        // skipping the request dialog.
        if (PermissionXUtils.hasStoragePermission(requireContext())) {
            viewModel?.requestUnlock()
            setupFilter()
            getDatas()
        } else {
            requestStoragePermission(true)
        }
    }

    private fun dismissProgress() {
        // dismissAllowingStateLoss still works after the host has saved its state.
        progressDialog?.get()?.dismissAllowingStateLoss()
        progressDialog = null
    }

    private fun showVipDialog() {
        zyju_MessageDialog()
            .withImageResId(R.drawable.icon_vip)
            .withMessage("非会员只可查看5条数据，请联系客服开通\n010-12345678")
            .withSubmitText("拨打")
            .withSubmitListener {
                try {
                    // Any exception while starting the call is caught, logged and reported with a
                    // toast.
                    CommonUiHelper.callPhoneFragment(
                        requireActivity(),
                        resources.getString(R.string.phone)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.getDefault().showToast("拨打电话失败，请手动拨打客服电话")
                }
            }
            .show(parentFragmentManager, "offline_map_permission_dialog")
    }

    override fun onItemClick(airport: NaipAdHp, position: Int) {
        airport ?: return
        // Entries locked for non-VIP users open the membership dialog instead of the detail
        // screen.
        if (airport.isLockedForNonVip) {
            showVipDialog()
            return
        }
        val intent = Intent(requireContext(), CivilAviationAirportDetailActivity::class.java)
        // The detail activity receives only the airport id, under the key "naipId".
        intent.putExtra("naipId", airport.ad_hp_id)
        detailLauncher.launch(intent)
        // The browse is recorded after the detail screen is launched.
        viewModel?.recordBrowse(airport)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getDatas() {
        // The same guard protects calls from pull-to-refresh and the sticky event when permission
        // is missing.
        if (!PermissionXUtils.hasStoragePermission(requireContext())) {
            return
        }
        // Progress appears only while the list is empty, so refreshing a populated list does not
        // cover it.
        if (adapter?.data.isNullOrEmpty()) {
            showProgress(this)
        }
        // The VIP flag comes from StringUtils.matches on the userId preference against "qb_vip".
        // The 5 passed with it matches the five-entry limit in the membership dialog's text.
        val isVip = StringUtils.matches(UserPrefs.getPref("userId", ""), "qb_vip")
        viewModel?.setVipState(isVip, 5)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCivilAirportBinding.inflate(inflater, container, false)
        // ViewModelProvider scoped to this fragment returns the same instance across view
        // recreation.
        if (viewModel == null) {
            viewModel = ViewModelProvider(this, CiviavationViewModelFactory(repo))
                .get(CiviavationViewModel::class.java)
        }
        initView()
        observeData()
        // The observer is registered before loading starts, so the first emission from the load is
        // received.
        checkPermissionAndLoad()
        // Registration happens on each view creation, and the isRegistered check prevents a double
        // registration. A pending sticky event is delivered at this point.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The dialog is dismissed before the binding is cleared.
        dismissProgress()
        binding = null
    }

    fun showProgress(fragment: Fragment) {
        // Any current dialog is dismissed first, so only one is ever tracked.
        progressDialog?.get()?.dismissAllowingStateLoss()
        progressDialog = null

        progressDialog = WeakReference(
            ProgressDialogFragment.newInstance(fragment.childFragmentManager, "加载中")
        )
        progressDialog?.get()?.showPending()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun showNaip(eventShowNaip: EventShowNaip) {
        // The sticky event is removed immediately so it is not delivered again on the next
        // registration. getDatas runs only while the fragment is added, because it calls
        // requireContext.
        EventBus.getDefault().removeStickyEvent(eventShowNaip)
        if (isAdded) {
            getDatas()
        }
    }

    /**
     * Registered as a property initializer, so registration happens during construction as the
     * Activity Result API requires; the result is ignored.
     */
    private val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // 不处理返回结果
    }
}
