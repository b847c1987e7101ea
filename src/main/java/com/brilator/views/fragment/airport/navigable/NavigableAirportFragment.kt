/*
 * Lists navigable airports with letter sections, a side letter bar, text search, pull-to-refresh
 * and filters, and opens a detail screen on tap. Data flows one way: actions here call
 * NavigableViewModel (clearFilters, setQuery, setFilter, resetFilters, triggerRefresh), and the
 * single observer on its airports LiveData fills the adapter, hides the loading dialog and toggles
 * the empty-state layout. Loading starts only once storage permission is held, either at view
 * creation or after a grant. progressDialog is shared by showLoading3 and dismissProgress, so at
 * most one loading dialog is tracked at a time.
 */
package com.brilator.views.fragment.airport.navigable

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
import androidx.recyclerview.widget.RecyclerView
import airportlist.AirportAdapter
import app.databinding2.FragmentNavigableAirportBinding
import com.brilator.beans.airport.ThAirport
import com.brilator.beans.event.EventShowNaip
import com.brilator.module.common.BaseFragment
import com.brilator.module.di.permission.PermissionCallback
import com.brilator.module.di.permission.PermissionXUtils
import com.brilator.module.ui.loading.ProgressDialogFragment
import com.brilator.utils.ThAirportComparator
import com.brilator.utils.ToastUtil
import com.brilator.viewmodel.airport.navigable.NavigabelRepo
import com.brilator.viewmodel.airport.navigable.NavigableViewModel
import com.brilator.viewmodel.airport.navigable.NavigableViewModelFactory
import com.brilator.views.activity.airport.navigable.NavigableAirportDetailActivity
import com.brilator.views.customview.ThAirportSectionDecoration
import com.brilator.views.sanhu.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

class NavigableAirportFragment : BaseFragment(), AirportAdapter.OnItemClickListener2 {

    /**
     * Held weakly, so this field alone does not keep the dialog reachable; reset to null whenever
     * the dialog is dismissed.
     */
    private var progressDialog: WeakReference<ProgressDialogFragment?>? = null
    private var _binding: FragmentNavigableAirportBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var helper: ThAirportComparator? = null
    private var adapter: AirportAdapter? = null
    /**
     * This same list object is passed to both the adapter and the section decoration in initView.
     */
    private var airports: MutableList<ThAirport> = mutableListOf()
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var itemDecoration: ThAirportSectionDecoration? = null
    private lateinit var navigableViewModel: NavigableViewModel

    private val repo by lazy { NavigabelRepo() }

    /**
     * Registered as a field initializer so it exists before the fragment is created; the returned
     * result is not used.
     */
    private val detailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun loadAirports() {
        // Shows loading only while the list is empty or the adapter is not built, so a reload over
        // existing rows does not cover them.
        if ((adapter?.itemCount ?: 0) <= 0) showLoading3(this)
        // The dialog shown above is dismissed by the observer in observeAirports when a list
        // arrives.
        navigableViewModel.clearFilters()
    }

    private fun initView() {

        helper = ThAirportComparator()
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.airportList.layoutManager = linearLayoutManager
        adapter = AirportAdapter(requireActivity(), airports)
        adapter?.setmOnItemlickListener(this)
        binding.airportList.adapter = adapter
        itemDecoration = ThAirportSectionDecoration(requireContext(), airports)
        binding.airportList.addItemDecoration(itemDecoration!!)
        val dividerItemDecoration = DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.divier_grey_airport)!!
        )
        binding.airportList.addItemDecoration(dividerItemDecoration)
    }

    private fun observeAirports() {
        // Tied to viewLifecycleOwner, so each new view gets its own observer and the old one stops
        // with the old view.
        navigableViewModel.airports.observe(viewLifecycleOwner) { list ->
            dismissProgress()
            binding.refreshLayout.finishRefresh()
            // A null list is shown as empty. The empty-state message then depends on the search
            // box: no text means no synced data, while some text means no match.
            adapter?.setList(list ?: mutableListOf<ThAirport>())
            adapter?.notifyDataSetChanged()
            if (list.isNullOrEmpty()) {
                binding.leftLayout.visibility = View.VISIBLE
                binding.titleText.setText(if (binding.searchEdit.text.isNullOrEmpty()) "暂无数据，请前往更多->数据同步更新数据" else "未搜索到相关机场")
            } else {
                binding.leftLayout.visibility = View.GONE
            }
        }
    }

    /**
     * showLoading is true on first setup and false for the retry tap, which requests again without
     * a loading dialog.
     */
    private fun requestStoragePermission(showLoading: Boolean) {
        PermissionXUtils.requestStoragePermissions(
            this,
            "存储权限使用说明：用于读写机场资料及缓存数据，以提供离线查看功能",
            object : com.brilator.module.di.permission.PermissionCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: List<String>?,
                    deniedList: List<String>?
                ) {
                    if (allGranted) {
                        navigableViewModel.triggerRefresh()
                        binding.leftLayout.visibility = View.GONE
                        // Once permission is granted, the empty-state layout stops acting as a
                        // permission retry button.
                        binding.leftLayout.setOnClickListener(null)
                        if (showLoading) showLoading3(this@NavigableAirportFragment)
                        setupListeners()
                        getDatas()
                    } else {
                        binding.leftLayout.visibility = View.VISIBLE
                        binding.titleText.setText("该功能需要存储相关权限，点击授权")
                        // On denial, the empty-state layout becomes a retry button.
                        binding.leftLayout.setOnClickListener { requestStoragePermission(false) }
                        ToastUtil.getDefault().showToast("未获得存储权限，部分功能无法使用")
                        dismissProgress()
                    }
                }

            })
    }


    private fun setupListeners() {
        binding.sideBar.setOnTouchLetterChangeListener { s ->
            val letterPosition = s?.let { adapter?.findPositionByLetter(it[0].code) }
            if (letterPosition != null && letterPosition != -1) {
                val i = letterPosition
                linearLayoutManager.scrollToPositionWithOffset(i, 0)
            }
        }
        // The letter listener is simply replaced on every call. The text watcher and refresh
        // listener, however, are added only once, guarded by the "listened" tag, because this
        // method runs both at setup and after a permission grant.
        val tag = binding.searchEdit.tag
        if ("listened" == tag) return
        binding.searchEdit.tag = "listened"

        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit sends the full current text as the query.
                navigableViewModel.setQuery(s.toString())
            }
        })

        binding.refreshLayout.setOnRefreshListener {
            // Clearing the text fires afterTextChanged, so setQuery("") runs before resetFilters.
            binding.searchEdit.setText("")
            navigableViewModel.resetFilters()
            // The spinner closes after 2000 ms whatever the result; finishRefresh goes through
            // _binding because the view may be gone by then.
            binding.refreshLayout.postDelayed({ finishRefresh(this@NavigableAirportFragment) }, 2000)
        }
    }

    private fun dismissProgress() {
        progressDialog?.get()?.dismissAllowingStateLoss()
        progressDialog = null
    }

    private fun initPermissionAndData() {
        if (PermissionXUtils.hasStoragePermission(requireContext())) {
            navigableViewModel.triggerRefresh()
            setupListeners()
            getDatas()
        } else {
            requestStoragePermission(true)
        }
    }

    /**
     * Uses the same "thAirport" key as the detail fragment's arguments; the browse time is
     * recorded after the launch.
     */
    override fun onItemClick(airport: ThAirport, position: Int) {
        val intent = Intent(requireContext(), NavigableAirportDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("thAirport", airport)
        intent.putExtras(bundle)
        detailLauncher.launch(intent)
        navigableViewModel.updateBrowseTime(airport)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getDatas() {
        // Guards against calls from the sticky event before permission is granted.
        if (!PermissionXUtils.hasStoragePermission(requireContext())) return
        loadAirports()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filterAirports(
        area: Int,
        level: Int,
        type: Int,
        rule: Int
    ) {
        // Unlike loadAirports, this always shows loading, even when rows are already listed.
        showLoading3(this)
        navigableViewModel.setFilter(area, level, type, rule)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNavigableAirportBinding.inflate(inflater, container, false)
        navigableViewModel = ViewModelProvider(
            this,
            NavigableViewModelFactory(repo)
        )[NavigableViewModel::class.java]
        initView()
        observeAirports()
        initPermissionAndData()
        // Registering last matters because a pending sticky event is delivered during register, so
        // showNavigableAirport may run here and needs the binding and ViewModel already set.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered together with the view, so events do not arrive while there is no binding.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    dismissProgress()
        _binding = null
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun showNavigableAirport(eventShowNaip: EventShowNaip?) {
        // Removing the sticky event means it is handled once and not replayed on the next
        // registration.
        EventBus.getDefault().removeStickyEvent(eventShowNaip)
        if (binding != null && ::navigableViewModel.isInitialized) {
            getDatas()
        }
    }

    companion object {

        // 视图可能已在延时期间销毁
        private fun finishRefresh(fragment: NavigableAirportFragment) {
            fragment._binding?.refreshLayout?.finishRefresh()
        }
    }
    fun showLoading3(fragment: Fragment) {
        // Dismisses any earlier dialog first; the new one lives in the given fragment's child
        // fragment manager.
        progressDialog?.get()?.dismissAllowingStateLoss()
        progressDialog = null
        progressDialog =
            WeakReference(ProgressDialogFragment.newInstance(fragment.childFragmentManager, "加载中"))
        progressDialog?.get()?.showPending()
    }
}
