/*
 * Shows one category of map items as a searchable list inside a parent FlightFragment. A view
 * model shared through the parent publishes a map of grouped item lists. The observer and the
 * search box's text and search-key callbacks all call updateList, which picks the list keyed
 * "jsonType-layerType" and either submits it unchanged or flattens groups and filters them by
 * name. A soft-keyboard listener, registered in setupView and switched in onHiddenChanged and
 * onDestroyView, expands the parent's control menu while the search box has focus.
 */
package com.brilator.module.ui.meltano.point

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import app.meltano.MapItemAdapter
import app.storage.ViewModelFactory
import com.blankj.utilcode.util.KeyboardUtils
import com.brilator.module.di.persistence.mapping.MapItem
import com.brilator.module.di.repository.FlightItemRepository
import com.brilator.module.di.util.autoClearedValue
import com.brilator.module.ui.account.AccountManager
import com.brilator.module.ui.flight.EventBusEventType
import com.brilator.module.ui.flight.FlightEvent
import com.brilator.module.ui.meltano.FlightItemHolder
import com.brilator.module.ui.meltano.FlightItemViewModel
import com.brilator.utils.AppLog
import app.databinding2.FlightItemPointFragmentBinding
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.sanhu.R
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

class FlightItemPointFragment : Fragment() {
    private val TAG = "FlightItemInstance"
    private var binding: FlightItemPointFragmentBinding by autoClearedValue()
    private var viewModel: FlightItemViewModel by autoClearedValue()

    /**
     * Set only in onCreate from the arguments, so the fragment must be built through create();
     * setupView and updateList read both values.
     */
    private lateinit var jsonType: String
    private lateinit var layerType: String

    private var adapter: MapItemAdapter? = null
    /**
     * Insertion-ordered selection map handed to the adapter as selectedPointIds, so the adapter
     * and this fragment share one instance.
     */
    private val itemMap = linkedMapOf<String, MapItem>()

    companion object Factory {
        @JvmStatic
        fun create(jsonType: String, layerType: String): FlightItemPointFragment {
            return FlightItemPointFragment().apply {
                arguments = Bundle().apply {
                    putString("jsonType", jsonType)
                    putString("layerType", layerType)
                }
            }
        }
    }

    /**
     * Scoped to the parent fragment, so sibling fragments under the same FlightFragment get the
     * same view model; a parent of any other type makes the cast throw ClassCastException.
     */
    private fun createViewModel(): FlightItemViewModel {
        val fragment = requireParentFragment() as FlightFragment
        val weakReferenceContext = WeakReference<FlightFragment>(fragment)
        val repository = FlightItemRepository(weakReferenceContext)
        return ViewModelProvider(requireParentFragment(), ViewModelFactory.createMeltaNoViewModel(repository,fragment))[FlightItemViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 在 onCreate 中获取参数（而不是 onCreateView）
        arguments?.let { bundle ->
            jsonType = bundle.getString("jsonType", "1")
            layerType = bundle.getString("layerType", "1")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FlightItemPointFragmentBinding.inflate(inflater, container, false)
        // Must be assigned before observeItems and setupSearch, which both read viewModel.
        viewModel = createViewModel()

        setupView()
        observeItems()
        setupSearch()

        return binding.root
    }

    private fun setKeyboardListener(activity: Activity?, register: Boolean) {
        if (activity == null || activity.window == null) return
        // Unregistering first means repeated calls, such as setupView followed by
        // onHiddenChanged(false), leave at most one listener in place.
        KeyboardUtils.unregisterSoftInputChangedListener(activity.window)
        if (!register) return

        KeyboardUtils.registerSoftInputChangedListener(activity) { softKeyboardHeight ->
            if (softKeyboardHeight < 100) return@registerSoftInputChangedListener
            try {
                // The callback can outlive the view; any exception from reaching the binding is
                // caught and printed instead of crashing.
                if ((binding.editText).hasFocus()) {
                    val parentFragment = parentFragment
                    if (parentFragment is FlightFragment) {
                        (parentFragment as? FlightFragment)?.meltaNo
                            ?.expandControlMenu()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 初始化视图
    @SuppressLint("ClickableViewAccessibility")
    private fun setupView() {
        // Reads the view model from FlightItemHolder rather than the one from createViewModel. If
        // it is null, the method returns before an adapter exists, so updateList then does
        // nothing.
        val viewModel = FlightItemHolder.getInstance().viewModel ?: run {
            AppLog.errorTagged(TAG, "FlightItemViewModel is null, cannot setup view")
            return
        }

        val adapter = MapItemAdapter(
            layerType = layerType,
            selectedPointIds = itemMap,
            viewModel = viewModel,
            viewLifecycleOwner = viewLifecycleOwner,
            groupCheckedListener = {}
        )
        binding.recyclerView.adapter = adapter
        this.adapter = adapter

        val decor = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val dr: Drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divier_grey)!!
        decor.setDrawable(dr)
        binding.recyclerView.addItemDecoration(decor)
        binding.recyclerView.itemAnimator = null

        binding.run {
            setTitle(jsonType)
            setItem(adapter)
            setViewModel(viewModel)
            setFragment(this@FlightItemPointFragment)
            lifecycleOwner = viewLifecycleOwner
            executePendingBindings()
        }
        val permission = AccountManager.hasCompanyName()
        // Share permission depends only on whether the account has a company name.
        adapter.sharePermission = permission
        // 设置控制接口、地图显示所有，地图隐藏所有
        binding.frameLayout2.setOnClickListener {
            // Passes the current selection to the view model, then flips it, so each tap toggles
            // between showing and hiding all items of this layer.
            val isSelect = binding.imageView.isSelected
            viewModel.controlVisibilityItems(childFragmentManager, adapter, layerType, isSelect)
            binding.imageView.setSelected(!isSelect)
        }

        setKeyboardListener(requireActivity(), true)
    }

    private fun updateList(currentHashMap: LinkedHashMap<String, MutableList<MapItem>>?) {
        val localAdapter = adapter ?: return
        // Key into the grouped map; for example, jsonType "1" and layerType "2" give "1-2".
        val itemList = jsonType + "-" + layerType

        // 如果缓存的gourpedMap没有数据或者没有对应类型数据，置空再返回。如果搜索关键字为空，直接赋值并返回。
        if (currentHashMap.isNullOrEmpty() || !currentHashMap.containsKey(itemList)) {
            localAdapter.submitList(null)
            return
        }
        // 根据searchEdit的关键字对currentHashMap对应分类的表数据进行过滤，再刷新列表
        val searchText = binding.editText.text.toString()
        if (searchText.isEmpty()) {
            localAdapter.submitList(currentHashMap[itemList])
        } else {
            // With a non-empty search, the category's list is rebuilt and filtered rather than
            // submitted as is.
            filterItems(localAdapter, currentHashMap[itemList], searchText)
        }
    }

    /**
     * Group headers that have children are replaced by those children, and all headers are
     * dropped. The remaining items are kept only when their name contains the search text, matched
     * case-sensitively. For example, header H holding A and B plus loose item C, searched with
     * "A", gives a list containing only those whose names contain "A".
     */
    private fun filterItems(localAdapter: MapItemAdapter, mapItems: List<MapItem>?, searchText: String) {
        if (mapItems.isNullOrEmpty()) {
            localAdapter.submitList(null)
            return
        }
        val flattenMapList: List<MapItem> = mapItems
            .filter { it.groupHeader && !it.groupItems.isNullOrEmpty() }
            .map { it.groupItems!! }
            .flatten().toMutableList()
        val newList: MutableList<MapItem> = mapItems.filter { !it.groupHeader }.toMutableList()
        val arrayList: MutableList<MapItem> = arrayListOf<MapItem>().apply {
            addAll(flattenMapList)
            addAll(newList)
        }
        val resultList = arrayList.filter { it.name.contains(searchText) }.toMutableList()
        // Sorting is skipped for zero or one result; otherwise the newest updateTime comes first.
        if (resultList.size > 1) resultList.sortWith(UpdateTimeComparator())
        localAdapter.submitList(resultList)
    }

    // 订阅更新列表
    private fun observeItems() {
        viewModel.groupedItems.observe(viewLifecycleOwner) { currentHashMap ->
            updateList(currentHashMap)
        }
    }

    private fun setupSearch() {
        // Only afterTextChanged does work; each edit re-filters the cached grouped map without
        // asking the view model to reload.
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val currentHashMap = viewModel.groupedItems.value
                updateList(currentHashMap)
            }
        })

        // 监听键盘搜索按钮
        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val currentHashMap = viewModel.groupedItems.value
                updateList(currentHashMap)
            }
            // Returning true consumes every editor action, not only the search action.
            true
        }
    }

    /**
     * 点标绘如列表，菜单列表消失，恢复地图图层
     */
    fun showPlotList() {
        val parentFragment = requireParentFragment()
        if (parentFragment !is FlightFragment) return

        // A layerType of "4" targets the cb_flight_Obstacle checkbox; every other value targets
        // cb_flight_point1.
        val button: CompoundButton? = if (layerType == "4") {
            parentFragment.rootView?.findViewById<CheckBox>(R.id.cb_flight_Obstacle)
        } else {
            parentFragment.rootView?.findViewById<CheckBox>(R.id.cb_flight_point1)
        }
        // If the checkbox is not in the parent's root view, the method stops before switching to
        // map mode or posting the hide-list event.
        if (button == null) return else button.setChecked(true)
        parentFragment.switchToMapMode()
        EventBus.getDefault().post(FlightEvent(EventBusEventType.PlotHideList))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the keyboard listener so it no longer runs after this view is gone.
        setKeyboardListener(requireActivity(), false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding the fragment unregisters the keyboard listener, and showing it again registers it
        // anew.
        setKeyboardListener(requireActivity(), !hidden)
    }

    /**
     * Compares with the arguments reversed, giving descending updateTime order; any element that
     * is not a MapItem makes the cast throw ClassCastException.
     */
    private class UpdateTimeComparator : Comparator<Any> {
        override fun compare(model1: Any, model2: Any): Int {
            return compareValues((model2 as MapItem).updateTime, (model1 as MapItem).updateTime)
        }
    }
}
