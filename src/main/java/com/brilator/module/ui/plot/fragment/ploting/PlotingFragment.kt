package com.brilator.module.ui.plot.fragment.ploting

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.databinding2.PlotingFragmentBinding
import com.brilator.module.ui.meltano.maplayer.SwitchMapLayerFragment
import com.brilator.module.ui.plot.MapFragment
import com.brilator.module.ui.plot.chat.TaskChatActivity
import com.brilator.module.ui.plot.chat.entity.HistoryMessageEntity
import com.brilator.module.ui.plot.directive.DirectiveFragment
import com.brilator.module.ui.plot.fragment.bean.ListMapMessageOrderByUserData
import com.brilator.module.ui.plot.fragment.bean.TaskItem
import com.brilator.module.ui.plot.task.ploting.BiddingManagementDialog
import com.brilator.module.ui.plot.task.ploting.TaskDetailsDialog
import com.brilator.module.ui.plot.task.ploting.TaskFragment
import com.brilator.views.sanhu.R
import com.garsarel.map.vtm.VtmEfbMapView
import java.io.File

/**
 * The map tab's plotting mode: a map with the selected task's plotted elements, and the task
 * list, task details, task chat, bidding (plotted messages) and control directives over it. The
 * binding calls the public methods from its clicks. The task list and the directives open in
 * fragment_container_feifei on the same fragment manager as this fragment, so that the task list
 * finds this fragment by its tag to hand back the selected task.
 */
class PlotingFragment : Fragment() {

    private var binding: PlotingFragmentBinding? = null
    private var viewModel: PlotingViewModel? = null
    private var mapView: VtmEfbMapView? = null
    private var renderer: PlotElementRenderer? = null
    private var task: TaskItem? = null
    private val listMapMessages = ArrayList<ListMapMessageOrderByUserData>()
    private var historyMessages: List<HistoryMessageEntity>? = ArrayList()
    private var historyLive: LiveData<*>? = null
    private var messagesLive: LiveData<*>? = null

    private val chatPermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { granted ->
        // The chat records voice and takes photos and videos, so it opens only with all of them.
        if (granted.values.all { it }) {
            openChat()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = PlotingFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.setFragment(this)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel = ViewModelProvider(this, PlotingModelFactory(PlotingRepo()))
            .get(PlotingViewModel::class.java)
        val map = VtmEfbMapView(requireContext())
        binding.panelLayout.addView(
            map, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // the map over the app's base folder (its map files lie under base/map), as the flight map
        map.setupView(Environment.getExternalStorageDirectory().absolutePath + File.separator + "efb", "")
        mapView = map
        renderer = PlotElementRenderer(this, binding, map.dMap, map.map, map)
        showTask()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        mapView = null
        renderer = null
        binding = null
        super.onDestroyView()
    }

    /** The task list hands back the task tapped in it. */
    fun selectTask(taskItem: TaskItem) {
        task = taskItem
        renderer?.setTask(taskItem)
        showTask()
        loadTaskElements(taskItem)
    }

    fun closeToMap() {
        (parentFragment as? MapFragment)?.showFragment(0)
    }

    fun showTaskFragment() {
        showOver(TaskFragment(), "TaskFragment")
    }

    fun showTaskDetails() {
        val current = task ?: return
        TaskDetailsDialog.getInstance().setTaskItem(current).show(childFragmentManager)
    }

    fun requestPermissionsThenChat() {
        if (task == null) return
        chatPermissions.launch(
            arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        )
    }

    fun showBiddingDialog() {
        val current = task ?: return
        val map = mapView ?: return
        val draw = renderer ?: return
        BiddingManagementDialog()
            .setData(map.dMap, listMapMessages, current, historyMessages, draw)
            .showDialog(childFragmentManager)
    }

    fun onReservedHook() {
    }

    fun showDirectiveFragment() {
        showOver(DirectiveFragment(), "DirectiveFragment")
    }

    fun onSearchHidden() {
        binding?.dialogLayout?.visibility = View.VISIBLE
    }

    fun showMapSearch() {
        binding?.dialogLayout?.visibility = View.GONE
    }

    fun showLayerSwitcher() {
        val map = mapView ?: return
        SwitchMapLayerFragment.newInstance(binding?.topLayout) { layer, _ -> map.map.setMapType(layer.mapType) }
            .show(childFragmentManager, "SwitchMapLayerFragment")
    }

    private fun showOver(fragment: Fragment, tag: String) {
        parentFragmentManager.beginTransaction()
            .add(R.id.fragment_container_feifei, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    private fun openChat() {
        val current = task ?: return
        val intent = Intent(requireContext(), TaskChatActivity::class.java)
        intent.putExtra("TaskItem", current)
        startActivity(intent)
    }

    private fun showTask() {
        val binding = binding ?: return
        binding.longitudeText.text = task?.taskTitle ?: getString(R.string.title_task)
    }

    /**
     * Draws the task's plotted messages: the history first (the renderer reads it for each
     * message), then every message of every member's group.
     */
    private fun loadTaskElements(taskItem: TaskItem) {
        val id = taskItem.id ?: return
        val vm = viewModel ?: return
        historyLive?.removeObservers(viewLifecycleOwner)
        messagesLive?.removeObservers(viewLifecycleOwner)
        val historyData = vm.historyMessages(id)
        historyLive = historyData
        historyData.observe(viewLifecycleOwner) { history ->
            historyMessages = history
            messagesLive?.removeObservers(viewLifecycleOwner)
            val messageData = vm.loadMessageList(id)
            messagesLive = messageData
            messageData.observe(viewLifecycleOwner) { groups ->
                listMapMessages.clear()
                groups?.let { listMapMessages.addAll(it) }
                renderer?.clearAll()
                listMapMessages.forEach { group ->
                    group.message.forEach { renderer?.drawMessage(it, historyMessages) }
                }
            }
        }
    }
}
