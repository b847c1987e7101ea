/*
 * Presenter behind one list of plotted lines, or of obstacle lines when obstacleLine is set, that
 * handles taps on list rows and bulk actions. Each action reads and writes Line rows through the
 * LineDao, updates the shared adapterLines list, redraws the affected RecyclerView rows and
 * updates the map layers through FlightLayerUtil.postLineEvent. The companion's setActiveState
 * sends activation changes to the remote API. It keeps a process-wide set of restored activations
 * so that each line is restored at most once until it is deactivated. Searching swaps adapterLines
 * for query results and keeps a cached copy of the full list, so clearing the search text puts
 * that list back before reloading it.
 */
package com.brilator.module.ui.meltano.line

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import android.content.DialogInterface
import android.view.View
import com.brilator.app.BaseApplication
import com.brilator.beans.ListenerModel
import com.brilator.beans.PointBean
import com.brilator.beans.common.LineActionBean
import com.brilator.beans.event.EventClearAllActiveLine
import com.brilator.beans.event.EventLineEdit
import com.brilator.beans.event.EventUpdateDb
import com.brilator.entities.Line
import com.brilator.entities.dao.LineDao
import com.brilator.entities.dao.LinePointDao
import com.brilator.entities.daoutil.DBController
import com.brilator.entities.daoutil.DBUtil
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.common.ProgressHelper
import com.brilator.module.di.network.RetrofitClient
import com.brilator.module.di.permission.PermissionCallback
import com.brilator.module.di.permission.PermissionXUtils
import com.brilator.module.di.repository.FlightItemRepository
import com.brilator.module.ui.account.AccountManager
import com.brilator.module.ui.account.PlotDataSyncSwitch
import com.brilator.module.ui.flight.EventBusEventType
import com.brilator.module.ui.flight.FlightEvent
import com.brilator.module.ui.flight.FlightLayerUtil
import com.brilator.module.ui.meltano.FlightItemHolder
import com.brilator.module.ui.meltano.line.bias.BiasFragment
import com.brilator.module.ui.meltano.line.bias.BiasManager
import com.brilator.module.ui.meltano.line.popup.ButtonListPopup
import com.brilator.module.ui.meltano.line.popup.LineButtonState
import com.brilator.module.ui.meltano.point.FlyElement
import com.brilator.module.ui.upload.UploadMapping
import com.brilator.utils.LogUtil2
import com.brilator.utils.NetworkManager
import com.brilator.utils.ToastUtil
import com.brilator.utils.UserPrefs
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.sanhu.R
import com.google.gson.Gson
import com.lxj.xpopup.enums.PopupPosition
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.utils.GeoTools
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import linelist.LineAdapter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import app.airline.AirLine
import appdata.AppDataCleaner
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * fragRef is held weakly, and every action re-reads it and returns early once the fragment is
 * gone. Positions in adapterLines are used directly as adapter positions when rows are redrawn, so
 * the list and the adapter must stay in step.
 */
class FlightItemLinePresenter(
    private val fragRef: WeakReference<FlightFragment>,
    private val jsonType: String,
    private val obstacleLine: Boolean,
    private val adapterLines: CopyOnWriteArrayList<Line>,
) {
    private val tag = FlightItemLinePresenter::class.java.simpleName

    // --- 协程相关成员变量 ---
    private val searchDispatcher = Dispatchers.Default.limitedParallelism(1)
    /**
     * Holds the running search so that a new searchItems call can cancel the previous one before
     * it starts.
     */
    private var searchJob: Job? = null
    /**
     * Main.immediate runs the search body at once, without a re-dispatch, when the caller is
     * already on the main thread.
     */
    private val mainDispatcher = Dispatchers.Main.immediate
    /**
     * Snapshot of adapterLines taken when a search starts. It stays filled while a search is
     * active and is cleared when the search text is emptied.
     */
    private val cachedLines = CopyOnWriteArrayList<Line>()

    companion object {
        // Shared by every presenter instance, this set records the ids of lines whose restore
        // activation has already been sent. A normal deactivation removes the id, so a later
        // restore for that line is sent again.
        private val restoredActiveIds = mutableSetOf<String>()
        // Routes a tap inside the more-actions popup to editLine or openBiasDialog. The popup is
        // dismissed after every click, including clicks on ids that match neither branch.
        private fun onMorePopupItemClick(
            owner: FlightItemLinePresenter,
            recyclerView: RecyclerView,
            lineItem: Line,
            popupView: ButtonListPopup,
            clickView: View,
        ) {
            when (clickView.id) {
                R.id.itemEditTV -> {
                    owner.editLine(recyclerView, lineItem)
                }

                R.id.itemBiasTV -> {
                    owner.openBiasDialog(recyclerView, lineItem)
                }

            }
            popupView.dismiss()
        }

        // Only the dialog's positive button triggers deletion; any other button leaves the lines
        // untouched.
        private fun onDeleteConfirmed(
            owner: FlightItemLinePresenter,
            lines: List<Line>,
            dialog: DialogInterface,
            which: Int,
        ) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                owner.deleteLines(lines)
            }
        }

        // Sends the line and its points as JSON to the activate or inactivate endpoint on
        // Dispatchers.Default, in the fragment's lifecycle scope. Nothing is sent when plot data
        // sync is switched off, and any exception during lookup, serialisation or the call is only
        // printed.
        private fun requestActivation(fragment: Fragment, line: Line, isActivate: Boolean) {
            if (!PlotDataSyncSwitch.isEnabled()) return

            fragment.lifecycleScope.launch(Dispatchers.Default) {
                try {
                    // linePoints is loaded from the database only when missing and is then kept on
                    // the line, so later calls reuse it.
                    if (line.linePoints == null) {
                        line.linePoints =
                            DBUtil.getLinePointsById(line.id)
                    }
                    val bean: FlyElement =
                        FlyElement().swap(line, line.linePoints)
                    val obj = Gson().toJson(bean)
                    val requestBody =
                        obj.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
                    if (isActivate) {
                        LogUtil2.errorTagged("activateAirline", "激活航线${AppDataCleaner.isVip}")
                        // The API result is not read, so a call that completes without throwing
                        // counts as done.
                        RetrofitClient.getApi().activateAirline(
                            UserPrefs.getPreferences("token", "") as String,
                            requestBody,
                        )
                    } else {
                        LogUtil2.errorTagged("activateAirline", "取消激活航线${AppDataCleaner.isVip}")
                        RetrofitClient.getApi().inactivateAirline(
                            UserPrefs.getPreferences("token", "") as String,
                            requestBody,
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // isVip and isRestore are only logged here; both cases send the same activation request.
        private fun handleActivation(
            fragment: Fragment, line: Line, isVip: Boolean, isRestore: Boolean,
        ) {
            LogUtil2.infoTagged(
                "activateOrCancel",
                "handleActivation: isVip=$isVip, isRestoreActivation=$isRestore")
            requestActivation(fragment, line, true)
        }

        // Sends the inactivate request and drops the line id from restoredActiveIds, so the next
        // restore activation for this line is sent instead of skipped.
        private fun handleDeactivation(
            fragment: Fragment,
            line: Line,
            isVip: Boolean,
        ) {
            LogUtil2.infoTagged("activateOrCancel", "handleDeactivation: isVip=$isVip")
            requestActivation(fragment, line, false)
            // 清除该航线的恢复激活标记
            restoredActiveIds.remove(line.id)
            LogUtil2.infoTagged("activateOrCancel", "取消激活: 清除航线ID=${line.id} 的恢复标记")
        }

        // Plain activate or deactivate entry point for Java callers. It never marks the call as a
        // restore, so the duplicate guard does not apply.
        @JvmStatic
        fun activateOrCancel(fragment: Fragment?, line: Line?, isActivate: Boolean) {
            setActiveState(fragment, line, isActivate)
        }

        /**
         * 统一处理激活/取消激活，并对恢复激活做防重复处理
         *
         * @param isRestoreActivation 是否为恢复激活
         */
        @JvmStatic
        fun setActiveState(
            fragment: Fragment?,
            line: Line?,
            activeLine: Boolean,
            isRestoreActivation: Boolean = false,
        ) {
            // Returns silently when either argument is null or the network is down; nothing is
            // queued for a later retry.
            if (fragment == null || line == null) return
            if (!NetworkManager.isNetworkAvailable()) return

            // 处理防重复调用逻辑
            if (activeLine && isRestoreActivation) {
                // Example: restoring line "A" twice in one process sends one request, because the
                // second call finds "A" in the set and returns. The id is added before the request
                // is launched, so a request that fails still blocks later restores until a
                // deactivation clears the id.
                if (restoredActiveIds.contains(line.id)) {
                    LogUtil2.infoTagged(
                        "activateOrCancel", "防重复调用: 航线ID=${line.id} 已恢复激活，跳过")
                    return
                }
                restoredActiveIds.add(line.id)
                LogUtil2.infoTagged(
                    "activateOrCancel", "恢复激活: 航线ID=${line.id} 首次执行")
            }
            // VIP status is read once here and passed to the handlers, which only log it.
            val isVip = AppDataCleaner.isVip
            if (activeLine) {
                handleActivation(fragment, line, isVip, isRestoreActivation)
            } else {
                handleDeactivation(fragment, line, isVip)
            }
        }
    }

    // --- 业务逻辑方法 ---

    private fun refreshByJsonType(fragment: Fragment, jsonType: String) {

        // Shows a progress dialog, syncs remote elements of this jsonType into the database off
        // the main thread, then posts a sticky LINE update event so that subscribers reload. If
        // the sync returns false, the dialog is dismissed and a failure toast is shown instead.
        fragment.lifecycleScope.launch {
            val flightItemRepository = FlightItemRepository(fragRef)
            flightItemRepository.showProgress("正在刷新...")

            val insertResult = withContext(Dispatchers.Default) {
                UploadMapping.instance.syncFlyElements(fragRef.get(), jsonType, true)
            }
            if (!insertResult) {
                flightItemRepository.dismissProgress()
                ToastUtil.getDefault().showToast("刷新失败,请稍后重试")
                return@launch
            }
            // The event is sticky, so a subscriber that registers after this post still receives
            // the latest update.
            EventBus.getDefault().postSticky(EventUpdateDb(EventUpdateDb.DataBaseType.LINE))
            // The fixed delays keep the dialog on screen for 1.5 s and then show the done text for
            // 0.5 s; they are not tied to when the reload finishes.
            delay(1500)
            flightItemRepository.updateProgress(1, "已刷新")
            delay(500)
            flightItemRepository.dismissProgress()
        }
    }

    private fun showMorePopup(
        recyclerView: RecyclerView,
        lineItem: Line,
        more: View,
    ) {
        // Anchors a popup without a shadow background above the more icon. Each button click goes
        // to onMorePopupItemClick with this presenter as owner, along with the row's RecyclerView
        // and line.
        XPopup.Builder(more.context)
            .atView(more)
            .isViewMode(true)
            .hasShadowBg(false)
            .setPopupCallback(PopupCallback())
            .popupPosition(PopupPosition.Top)
            .asCustom(ButtonListPopup(more.context) { popupView, clickView ->
                onMorePopupItemClick(this, recyclerView, lineItem, popupView, clickView)
            })
            .show()
    }


    /**
     * Hands the changed lines to the upload mapper only while the network is up. When offline
     * nothing is sent here, and the lines keep the isUpload = false that the caller stored.
     */
    private suspend fun uploadItems(uploadItems: List<Line>) {
        if (NetworkManager.isNetworkAvailable()) {
            val flightItemRepository = FlightItemRepository(fragRef)
            UploadMapping.instance
                .uploadVisibilityItems(uploadItems as MutableList<Any>, flightItemRepository)
        }
    }

    /**
     * Switches one line between active and inactive in the database, on the map layers and in the
     * list. Before activating, it deactivates the oldest active, non-deleted line in the database
     * (only that first one), which may belong to another list. Returns early when the fragment is
     * gone or no DAO session exists.
     */
    private fun toggleActive(recyclerView: RecyclerView, lineItem: Line) {
        val fragment = fragRef.get() ?: return
        val daoSession =
            DBController.getInstance().efbDaoSession ?: return
        val lineDao = daoSession.lineDao
        // Deactivation path: stores the INACTIVE state, reloads the point beans that the layer
        // events carry, posts ACTIVE and VISIBLE events, and then re-posts VISIBLE using the
        // line's own stored visibility.
        if (lineItem.active == FlightItemLineFragment.ONE) {
            lineItem.active = FlightItemLineFragment.ZERO
            lineItem.buttonState =
                LineButtonState.INACTIVE.value
            lineDao.update(lineItem)
            lineItem.pointBeanList =
                FlightLayerUtil.loadLinePointBeans(lineItem.id)
            FlightLayerUtil.postLineEvent(fragment, lineItem, ListenerModel.ACTIVE, false, true)
            FlightLayerUtil.postLineEvent(fragment, lineItem, ListenerModel.VISIBLE, false, true)
            FlightLayerUtil.postLineEvent(
                fragment,
                lineItem,
                ListenerModel.VISIBLE,
                lineItem.isVisible,
                !lineItem.isVisible,
            )
            // Tells the flight snapshot to stop the line action of the line that was just
            // deactivated.
            fragment.flightSnapshot?.changeLineAction(LineActionBean.STOP)
        } else {
            // Resets this snapshot live data to null before a different line becomes active.
            fragment.flightSnapshot.getMiveNiaListLiveData().value = null
            // Active, non-deleted lines, oldest first. A query failure becomes null and is treated
            // the same as having no active line.
            val activeLines = runCatching {
                lineDao.queryBuilder().where(LineDao.Properties.Delete.notEq("1"))
                    .where(LineDao.Properties.Active.eq(1))
                    .orderAsc(LineDao.Properties.CreateTime).list()
            }.getOrNull()
            // Skipped when there is no active line, or when the oldest active line is the one
            // being activated.
            if (!activeLines.isNullOrEmpty() && activeLines[0].id != lineItem.id) {
                val activeLine = activeLines
                activeLines[0].pointBeanList =
                    FlightLayerUtil.loadLinePointBeans(activeLine[0].id)
                FlightLayerUtil.postLineEvent(
                    fragment,
                    activeLines[0],
                    ListenerModel.ACTIVE,
                    false,
                    true,
                )
                FlightLayerUtil.postLineEvent(
                    fragment,
                    activeLines[0],
                    ListenerModel.VISIBLE,
                    false,
                    true,
                )
                activeLines[0].active = FlightItemLineFragment.ZERO
                activeLines[0].buttonState =
                    LineButtonState.INACTIVE.value
                lineDao.update(activeLines[0])
                // Searches only the top-level rows of adapterLines for the previously active line.
                // Children inside group headers are not scanned, so findItem stays null when that
                // line is grouped.
                var findItem: Line? = null
                run {
                    adapterLines.forEach {
                        if (it.id == activeLines[0].id) {
                            findItem = it
                            // Leaves the run block, which ends the scan at the first match.
                            return@run
                        }
                    }
                }
                findItem.let {
                    // The previous line's row is reset in place only when it was found and has the
                    // same jsonType as the new line. In every other case an
                    // EventClearAllActiveLine is broadcast instead.
                    if (lineItem.jsonType == activeLines[0].jsonType && it != null) {
                        it.active = FlightItemLineFragment.ZERO
                        it.buttonState =
                            LineButtonState.INACTIVE.value
                        notifyLineChanged(recyclerView, it)
                    } else {
                        EventBus.getDefault().post(EventClearAllActiveLine())
                    }
                }
                // Re-posts VISIBLE for the previously active line using its own visibility, now
                // that it is no longer active.
                FlightLayerUtil.postLineEvent(
                    fragment,
                    activeLines[0],
                    ListenerModel.VISIBLE,
                    activeLines[0].isVisible,
                    !activeLines[0].isVisible,
                )
            }
            // Activation path: stops the snapshot's line action, then marks the line active and
            // forces it visible before storing it and posting the layer events.
            fragment.flightSnapshot.changeLineAction(LineActionBean.STOP)
            lineItem.active = FlightItemLineFragment.ONE
            lineItem.buttonState =
                LineButtonState.ACTIVE.value
            // visible and isVisible are always written together in this class, so both must change
            // for the line to count as shown.
            lineItem.visible = FlightItemLineFragment.ONE
            lineItem.isVisible = true
            lineDao.update(lineItem)
            lineItem.pointBeanList =
                FlightLayerUtil.loadLinePointBeans(lineItem.id)
            FlightLayerUtil.postLineEvent(fragment, lineItem, ListenerModel.VISIBLE, false, true)
            FlightLayerUtil.postLineEvent(fragment, lineItem, ListenerModel.ACTIVE, true, false)
            // The snapshot receives the newly active line wrapped in an AirLine whose action is
            // ACTIVE.
            val airLine = AirLine()
            airLine.lineAction = LineActionBean.ACTIVE
            airLine.line = lineItem
            fragment.flightSnapshot?.setActiveLine(airLine)
        }
        // Redraws the tapped row in both branches, after the database write.
        notifyLineChanged(recyclerView, lineItem)
    }

    /**
     * Opens BiasFragment as a dialog for this line's id in the child fragment manager. Nothing
     * happens if the fragment is gone.
     */
    private fun openBiasDialog(recyclerView: RecyclerView, lineItem: Line) {
        val fragment = fragRef.get() ?: return
        BiasFragment.showDialog(fragment.childFragmentManager, lineItem.id)
    }

    /**
     * Refuses to edit an active line and shows a toast instead. Otherwise it passes an
     * EventLineEdit to the fragment, which is skipped if the fragment has been collected.
     */
    private fun editLine(recyclerView: RecyclerView, lineItem: Line) {
        if (lineItem.isActive) {
            ToastUtil.getDefault().showToast("请先取消激活状态,再编辑")
            return
        }
        val fragment = fragRef.get()
        fragment?.eventLineEditMode(EventLineEdit(lineItem))
    }

    /**
     * Toggles the shared flag only when plot data sync is enabled. The new state is stored with
     * isUpload = false and the row is redrawn before the network check. Offline, the change stays
     * local and is marked as not uploaded; online, the line and its points are uploaded at once.
     */
    private fun toggleShared(recyclerView: RecyclerView, lineItem: Line) {
        if (!PlotDataSyncSwitch.isEnabled()) {
            val message =
                BaseApplication.getAppContext().resources.getString(
                    R.string.settings_plot_data_sync_tips
                )
            ToastUtil.getDefault().showToast(message)
            return
        }
        val daoSession =
            DBController.getInstance().efbDaoSession ?: return
        val lineDao = daoSession.lineDao
        val linePointDao = daoSession.linePointDao
        val isNetwork = NetworkManager.isNetworkAvailable()
        val sharedStatus: String
        if (lineItem.isShared) {
            lineItem.setUnShared()
            lineItem.buttonState =
                LineButtonState.UNSHARED.value
            sharedStatus = "已将该航线设置为未共享状态"
        } else {
            lineItem.setShared()
            lineItem.buttonState =
                LineButtonState.SHARED.value
            sharedStatus = "已将该航线设置为已共享状态"
        }
        lineItem.isUpload = false
        lineDao.update(lineItem)
        notifyLineChanged(recyclerView, lineItem)
        if (!isNetwork) {
            ToastUtil.getDefault().showToast("当前网络不可用, 网络连接成功后会自动同步当前共享状态")
            return
        }
        ToastUtil.getDefault().showToast(sharedStatus)
        // Points are queried fresh from LinePointDao instead of using the line's cached
        // linePoints.
        val points = linePointDao.queryBuilder()
            .where(LinePointDao.Properties.LineId.eq(lineItem.id)).list()
        FlightItemHolder.getInstance().uploadLine(lineItem, points)
    }

    /**
     * Shows or hides a line that is not active; an active line only gets a toast. Both branches
     * mark the line as not uploaded, refresh its modify time, store it and post a VISIBLE layer
     * event. Showing also centres the map on the line's points. FlightItemHolder saves the line
     * only when online, after the row has been redrawn.
     */
    private fun toggleVisible(recyclerView: RecyclerView, lineItem: Line) {
        if (lineItem.isActive) {
            ToastUtil.getDefault().showToast("请先取消激活状态")
            return
        }
        val fragment = fragRef.get() ?: return
        val daoSession =
            DBController.getInstance().efbDaoSession ?: return
        val lineDao = daoSession.lineDao
        lineItem.isUpload = false
        lineItem.updateModifyShowTime() // 更新修改时间
        if (lineItem.isVisible) {
            lineItem.visible = FlightItemLineFragment.ZERO
            lineItem.isVisible = false
            lineItem.buttonState =
                LineButtonState.INVISIBLE.value
            lineDao.update(lineItem)
            lineItem.pointBeanList =
                FlightLayerUtil.loadLinePointBeans(lineItem.id)
            FlightLayerUtil.postLineEvent(fragment, lineItem, ListenerModel.VISIBLE, false, true)
        } else {
            lineItem.visible = FlightItemLineFragment.ONE
            lineItem.isVisible = true
            lineItem.buttonState =
                LineButtonState.VISIBLE.value
            lineDao.update(lineItem)
            val pointBeanList: List<PointBean> =
                FlightLayerUtil.loadLinePointBeans(lineItem.id)
            lineItem.pointBeanList = pointBeanList
            FlightLayerUtil.postLineEvent(fragment, lineItem, ListenerModel.VISIBLE, true, false)
            //显示航线时,把航线定位地图中心点
            val geoPoints = pointBeanList.map {
                EfbLatLngPoint(it.latitude, it.longitude)
            }
            val centerPosition = GeoTools.getCenterPosition(geoPoints)
            // A null centre from GeoTools posts nothing, so the map is only moved when a centre
            // was found.
            centerPosition?.let {
                EventBus.getDefault().post(FlightEvent(EventBusEventType.PlotHideList, it))
            }
        }
        notifyLineChanged(recyclerView, lineItem)
        if (!NetworkManager.isNetworkAvailable()) return
        FlightItemHolder.getInstance().saveLine(lineItem, lineDao)
    }

    /**
     * Collects the checked lines: a group header adds its checked children but never itself, and
     * an ungrouped row is added when it is checked. An empty selection shows a toast. Otherwise a
     * confirm dialog, worded for obstacle lines or routes, deletes the lines through
     * onDeleteConfirmed.
     */
    private fun deleteCheckedLines() {
        val checkedItems = mutableListOf<Line>()
        adapterLines.forEach { parent ->
            if (parent.groupHeader) {
                parent.groupItems?.filter { child -> child.checked }
                    ?.let { children -> checkedItems.addAll(children) }
            } else if (parent.checked) {
                checkedItems.add(parent)
            }
        }
        if (checkedItems.isEmpty()) {
            ToastUtil.getDefault().showToast("请先勾选要删除的标绘元素")
            return
        }
        val title = if (obstacleLine) "删除障碍物线" else "删除航线"
        val message =
            if (obstacleLine) "确定删除勾选的障碍物线吗?" else "确定删除勾选的航线吗?"
        val fragment = fragRef.get()
        // No dialog is shown when the fragment or its context is gone.
        fragment?.context?.let {
            CommonUiHelper.showConfirmDialog(it, title, message) { dialog, which ->
                onDeleteConfirmed(this, checkedItems, dialog, which)
            }
        }
    }

    /**
     * Soft-deletes lines. Each one is marked deleted, inactive and hidden, updated in the
     * database, removed from the map layers, and its points are deleted from the line point table.
     * The work runs in the fragment's view lifecycle scope, and the BiasManager view model is told
     * about the deletion first.
     */
    private fun deleteLines(lineItems: List<Line>) {
        val fragment = fragRef.get() ?: return
        val lifecycleOwner = fragment.viewLifecycleOwner
        val daoSession =
            DBController.getInstance().efbDaoSession ?: return
        lifecycleOwner.lifecycleScope.launch {
            BiasManager.obtain().getViewModel()
                .deleteItems(lineItems.toSet())
            withContext(Dispatchers.Default) {
                // runCatching stops at the first line that throws, so the lines after it stay
                // unchanged. The FlightItemHolder hand-off and the update event below still run in
                // that case.
                runCatching {
                    lineItems.forEach { lineItem ->
                        if (lineItem.isActive) {
                            // When an active line is deleted, the snapshot switches to the DELETE
                            // action before the line's flags are cleared.
                            fragment.flightSnapshot?.changeLineAction(LineActionBean.DELETE)
                        }
                        lineItem.active = FlightItemLineFragment.ZERO
                        lineItem.visible = FlightItemLineFragment.ZERO
                        lineItem.isVisible = false
                        // Example: a line with isUploaded = true gets isUpload = false and is
                        // passed on to FlightItemHolder.addLines below. A line never uploaded gets
                        // isUpload = true and is filtered out there.
                        lineItem.isUpload = !lineItem.isUploaded
                        lineItem.delete = "1"
                        // Both the delete string and the isDelete flag are set, so either check
                        // sees the line as deleted; the active-line query in toggleActive filters
                        // on Delete != "1".
                        lineItem.setIsDelete(true)
                        daoSession.lineDao.update(lineItem)
                        lineItem.pointBeanList =
                            FlightLayerUtil.loadLinePointBeans(lineItem.id)
                        FlightLayerUtil.postLineEvent(
                            fragment,
                            lineItem,
                            ListenerModel.ACTIVE, false, true,
                        )
                        FlightLayerUtil.postLineEvent(
                            fragment,
                            lineItem,
                            ListenerModel.VISIBLE, false, true,
                        )
                        // 从数据库中删除这条线上的所有点
                        DBUtil.deleteLinePointsByLineID(daoSession.linePointDao, lineItem.id)
                    }
                }
            }
            FlightItemHolder.getInstance().addLines(lineItems.filterNot { it.isUpload })
            // Posts a sticky LINE update so that subscribers reload lines from the database.
            EventBus.getDefault().postSticky(EventUpdateDb(EventUpdateDb.DataBaseType.LINE))
        }
    }

    /**
     * Builds the display list: one synthetic header Line for each non-empty fileName, holding that
     * file's lines as groupItems, followed by the ungrouped lines newest first. Headers follow the
     * order in which each fileName first appears in lines, and children keep their input order.
     * Expanded and checked state is copied from the header in adapterLines that has the same
     * groupName, so this must run before adapterLines is replaced.
     */
    private fun groupLines(lines: List<Line>, jsonType: String): List<Line> {
        val result = mutableListOf<Line>()

        lines.filter { !it.fileName.isNullOrEmpty() }
            .groupBy { it.fileName }
            .map { (fileName, groupItems) ->
                Line().apply {
                    setJsonType(jsonType)
                    groupHeader = true
                    groupName = fileName
                    this.groupItems = groupItems
                    // New headers start collapsed and unchecked unless a matching old header is
                    // found below.
                    groupExpanded = false
                    checked = false
                    // 关键：保存之前的展开/折叠和勾选状态
                    val oldParent = adapterLines.firstOrNull {
                        it.groupHeader &&
                                it.groupName == fileName
                    }
                    oldParent?.let { old ->
                        this.groupExpanded = old.groupExpanded
                        this.checked = old.checked
                        // 恢复组内元素的勾选状态
                        groupItems.forEach { child ->
                            // 如果父项已勾选，子项也勾选
                            if (checked) {
                                child.checked = true
                            } else {
                                // 否则恢复子项原来的状态
                                old.groupItems?.find { it.id == child.id }
                                    ?.let { oldChild -> child.checked = oldChild.checked }
                            }
                        }
                    }
                }
            }.let { grouped ->
                result.addAll(grouped); result
            }
        // takeIf skips the sort for an empty list, which gives the same result as adding nothing.
        lines.filter { it.fileName.isNullOrEmpty() }.takeIf { it.isNotEmpty() }?.let { ungrouped ->
            ungrouped.sortedWith(CreateTimeComparator())
        }?.let { result.addAll(it) }
        return result
    }

    /**
     * Reloads this list's lines from the database, fills in missing point beans and line points
     * for each one, then replaces adapterLines with the grouped list. An empty result clears the
     * list. Any exception is printed, and adapterLines is left untouched if the exception happens
     * before the replacement.
     */
    private fun loadLines() {
        try {
            val items = DBUtil.loadLineFromDB(jsonType, obstacleLine)
            if (items.isNullOrEmpty()) {
                adapterLines.clear()
            } else {
                items.forEach { lineItem ->
                    if (lineItem.pointBeanList.isNullOrEmpty()) {
                        lineItem.pointBeanList =
                            FlightLayerUtil.loadLinePointBeans(lineItem.id)
                    }
                    if (lineItem.linePoints.isNullOrEmpty()) {
                        lineItem.linePoints =
                            DBUtil.getLinePointsById(lineItem.id)
                    }
                }
                // Grouping runs while adapterLines still holds the old rows, which lets groupLines
                // copy their expanded and checked state.
                val groupedItems = groupLines(items, jsonType)
                adapterLines.clear()
                adapterLines.addAll(groupedItems)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Redraws one line's row. An ungrouped line is found by id among the top-level rows. A grouped
     * line is redrawn through the child adapter inside its group header's view holder, and only
     * when that header's view holder is currently bound. When no header has the line's fileName as
     * its groupName, the line is looked up at top level instead.
     */
    private fun notifyLineChanged(recyclerView: RecyclerView, lineItem: Line) {
        try {
            if (lineItem.fileName.isNullOrEmpty()) {
                val findPosition = adapterLines.indexOfFirst { it.id == lineItem.id }
                recyclerView.adapter?.notifyItemChanged(findPosition)
            } else {
                val parentItemPosition =
                    adapterLines.indexOfFirst { it.groupName == lineItem.fileName }
                if (parentItemPosition == -1) {
                    //group为普通Line的时候position一样
                    val findPosition = adapterLines.indexOfFirst { it.id == lineItem.id }
                    recyclerView.adapter?.notifyItemChanged(findPosition)
                    return
                }
                recyclerView.findViewHolderForAdapterPosition(parentItemPosition)
                    ?.let { parentViewHolder ->
                        parentViewHolder.itemView.findViewById<RecyclerView>(R.id.itemRV)
                            .let { rv ->
                                adapterLines[parentItemPosition].groupItems?.let { groupItems ->
                                    val findPosition =
                                        groupItems.indexOfFirst { it.id == lineItem.id }
                                    // The payload reaches the child adapter's onBindViewHolder
                                    // payload list, so the row can be updated in part.
                                    rv.adapter?.notifyItemChanged(findPosition, "childLeftButton")
                                }
                            }
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Action code "1" deletes the checked lines. Every other code refreshes that jsonType from the
     * server, and only that path needs the network.
     */
    fun handleJsonTypeAction(fragment: Fragment, jsonType: String) {
        if (jsonType == "1") {
            deleteCheckedLines()
        } else {
            if (!NetworkManager.isNetworkAvailable()) {
                ToastUtil.getDefault().showToast("网络异常,请稍后重试")
                return
            }
            refreshByJsonType(fragment, jsonType)
        }
    }

    /**
     * Replaces adapterLines with the database matches for searchTxt. The list is cleared first, so
     * no match, a null result or an exception all leave it empty. The results are not grouped by
     * file.
     */
    fun loadSearchResults(jsonType: String, searchTxt: String) {
        try {
            adapterLines.clear()
            val datas = DBUtil.loadLineFromDB(jsonType, obstacleLine, searchTxt)
            if (datas.isNullOrEmpty()) return
            adapterLines.addAll(datas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cancels any previous search and runs the new one on the main thread in the view lifecycle
     * scope. callback runs after adapterLines has changed, so the caller can redraw the adapter
     * there.
     */
    fun searchItems(jsonType: String, searchTxt: String?, callback: Runnable) {
        val fragment: FlightFragment? = fragRef.get()
        if (fragment == null) {
            LogUtil2.errorTagged(tag, "searchItems: Fragment 已回收，放弃搜索")
            return
        }
        val lifecycleOwner = fragment.viewLifecycleOwner
        searchJob?.cancel()
        searchJob = null
        val cachedLines = cachedLines
        searchJob = lifecycleOwner.lifecycleScope.launch(mainDispatcher) {
            try {
                // Only the first search after a reset fills the cache. Example: searching "a" and
                // then "ab" later restores the list from before the search, not the "a" results.
                if (cachedLines.isEmpty()) {
                    cachedLines.addAll(adapterLines)
                }
                if (!searchTxt.isNullOrEmpty()) {
                    loadSearchResults(jsonType, searchTxt)
                    withContext(Dispatchers.Main) { callback.run() }
                } else {
                    // The cached rows are put back before loadLines so that groupLines can read
                    // their expanded and checked state. The cache is then cleared, so the next
                    // search takes a new snapshot.
                    adapterLines.clear()
                    adapterLines.addAll(cachedLines)
                    loadLines()
                    cachedLines.clear()
                    withContext(Dispatchers.Main) { callback.run() }
                }

            } catch (e: Throwable) {
                // Any failure, including cancellation by a newer search, is only logged.
                LogUtil2.errorTagged(tag, "searchItems onFailure error: " + e.message)
            }
        }
    }

    /**
     * Counts having a company name on the account as being logged in.
     */
    fun isLoggedIn(): Boolean {
        return AccountManager.hasCompanyName()
    }

    /**
     * Shows or hides every non-active line in the list at once. Inside a progress dialog, lines
     * whose visibility differs from the target, including children of group headers, are updated
     * and stored off the main thread. Then the adapter is redrawn, layer events are posted, and
     * the changed lines are uploaded when online.
     */
    fun controlVisibility(adapter: LineAdapter, visibility: Boolean) {
        val fragment = fragRef.get() ?: return
        val lifecycleOwner = fragment.viewLifecycleOwner
        val fragManager = fragment.childFragmentManager
        val daoSession =
            DBController.getInstance().efbDaoSession ?: return
        val lineDao = daoSession.lineDao
        lifecycleOwner.lifecycleScope.launch {
            val status = if (visibility) "显示" else "隐藏"
            ProgressHelper.showProgress(fragManager, "数据加载中...")
            // An empty list only shows a short no-data message and returns.
            if (adapterLines.isEmpty()) {
                delay(500)
                ProgressHelper.updateProgress(1, "当前列表暂无数据")
                delay(500)
                ProgressHelper.dismissProgress()
                return@launch
            }

            // Collects only the lines that actually changed, so a list that is already all hidden
            // reports that and sends nothing.
            val needUploadList = withContext(Dispatchers.Default) {
                val result = mutableListOf<Line>()
                adapterLines.forEach { parent ->
                    if (parent.groupHeader) {
                        // Each child is checked on its own; group headers themselves are never
                        // updated or stored.
                        parent.groupItems?.filter { !it.isActive && it.isVisible != visibility }
                            ?.forEach { child ->
                                child.updateModifyShowTime() // 更新修改时间
                                child.isUpload = false
                                child.visible =
                                    if (visibility) FlightItemLineFragment.ONE else FlightItemLineFragment.ZERO
                                child.isVisible = visibility
                                child.buttonState =
                                    if (visibility) LineButtonState.VISIBLE.value else LineButtonState.INVISIBLE.value
                                result.add(child)
                                lineDao.update(child)
                            }
                    } else if (!parent.isActive && parent.isVisible != visibility) {
                        parent.updateModifyShowTime() // 更新修改时间
                        parent.isUpload = false
                        parent.visible =
                            if (visibility) FlightItemLineFragment.ONE else FlightItemLineFragment.ZERO
                        parent.isVisible = visibility
                        parent.buttonState =
                            if (visibility) LineButtonState.VISIBLE.value else LineButtonState.INVISIBLE.value
                        result.add(parent)
                        lineDao.update(parent)
                    }
                }
                result
            }

            if (needUploadList.isEmpty()) {
                delay(500)
                ProgressHelper.updateProgress(1, "标绘数据已全部${if (visibility) "显示" else "隐藏"}")
                delay(500)
                ProgressHelper.dismissProgress()
                return@launch
            }
            // The whole range is redrawn because changed rows can be anywhere, including inside
            // groups.
            adapter.notifyItemRangeChanged(0, adapterLines.size)
            val typeDesc = if (obstacleLine) "障碍物线" else "航线"
            delay(500)
            ProgressHelper.updateProgress(1, "$typeDesc${"已${status}"}")
            delay(500)
            ProgressHelper.dismissProgress()
            // Showing always reloads the point beans, while hiding reloads them only when they are
            // missing.
            needUploadList.forEach {
                if (visibility) {
                    it.pointBeanList =
                        FlightLayerUtil.loadLinePointBeans(it.id)
                    FlightLayerUtil.postLineEvent(fragment, it, ListenerModel.VISIBLE, false, false)
                } else {
                    if (it.pointBeanList.isNullOrEmpty()) {
                        it.pointBeanList =
                            FlightLayerUtil.loadLinePointBeans(it.id)
                    }
                    FlightLayerUtil.postLineEvent(fragment, it, ListenerModel.VISIBLE, false, true)
                }
            }
            // When offline, uploadItems sends nothing, and the lines stay stored with isUpload =
            // false.
            uploadItems(needUploadList)
        }
    }

    /**
     * Dispatches taps on a row's icons by view id. Activation first requests location permissions
     * and toggles the line only when all are granted; a denied request leaves it unchanged. Ids
     * not listed here are ignored.
     */
    fun onChildClick(groupRecyclerView: RecyclerView, childItem: Line, childView: View) {
        if (childView.id == R.id.itemActiveIV) {
            val fragment = fragRef.get() ?: return
            PermissionXUtils.requestLocationPermissions(
                fragment,
                "定位相关存储权限使用说明：用于提供精准的定位导航服务等场景",
                object : PermissionCallback {
                    override fun onResult(
                        allGranted: Boolean,
                        grantedList: List<String>?,
                        deniedList: List<String>?,
                    ) {
                        if (allGranted) {
                            toggleActive(groupRecyclerView, childItem)
                        }
                    }
                },
            )

        } else if (childView.id == R.id.itemMoreIV) {
            showMorePopup(groupRecyclerView, childItem, childView)
        } else if (childView.id == R.id.itemSharedIV) {
            toggleShared(groupRecyclerView, childItem)
        } else if (childView.id == R.id.itemVisibleIV) {
            toggleVisible(groupRecyclerView, childItem)
        }
    }
}
