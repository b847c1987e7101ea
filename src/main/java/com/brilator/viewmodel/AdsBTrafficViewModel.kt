/*
 * Receives GDL90 traffic reports over Wi-Fi, turns each one into a TrafficItem and draws it on the
 * flight map as a rotated marker coloured by emergency code, with a tap-to-select info panel. The
 * fragment calls bind to supply itself and its root view, then onSwitchToggled to start or stop
 * reception; starting checks permissions and the connected SSID, then builds a GDL90_Wifi receiver
 * whose callbacks feed onDataReceived and the connection, timeout and error handlers. Two
 * concurrent maps keyed by the marker id (the address as decimal text) are shared by the receiver
 * callbacks, a Default-dispatcher coroutine, a one-second Timer that expires stale targets, and
 * the UI thread. selectedId links the blue highlighted marker to the panel, and onCleared stops
 * the timer and the receiver.
 */
package com.brilator.viewmodel

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.wifi.WifiManager
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SPUtils
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.di.permission.PermissionCallback
import com.brilator.module.di.permission.PermissionXUtils
import com.brilator.module.ui.flight.wanfeng.rotateBitmap
import com.brilator.module.ui.flight.wanfeng.toBitmap
import com.brilator.utils.LogUtil2
import com.brilator.utils.ToastUtil
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.sanhu.R
import com.hjq.toast.Toaster
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.EfbMarker
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.map.vtm.VtmEfbMarkerLayer
import com.garsarel.org.oscim.drag.DragListener
import com.garsarel.org.oscim.drag.Marker
import com.elvodor.simple.gdl90_wifi.DescriptionTables
import com.elvodor.simple.gdl90_wifi.GDL90Data
import com.elvodor.simple.gdl90_wifi.GDL90_Wifi
import com.elvodor.simple.gdl90_wifi.TrafficItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.location.LocationManager2
import org.oscim.event.MotionEvent
import java.net.InetAddress
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap

class AdsBTrafficViewModel : ViewModel() {

    /**
     * Set only by bind; context, resources and map access all go through it, so most methods do
     * nothing while it is null.
     */
    private var fragment: FlightFragment?= null
    /**
     * Root that the lazy view getters search; bind replaces it and resets their caches.
     */
    private var rootView: View? = null
    /**
     * At most one Timer is kept, because startTimer cancels the old one before it creates a new
     * one.
     */
    private var timer: Timer? = null
    /**
     * Non-null only between a successful start in startCommunication and the next stop.
     */
    private var wifi: GDL90_Wifi? = null
    /**
     * Created by initMarkerLayer and set to null by clearMarkers and onCleared;
     * updateTrafficMarkers creates it again when it is null.
     */
    private var markerLayer: VtmEfbMarkerLayer? = null

    // 交通目标
    var trafficInfos: MutableMap<String, TrafficItem> = ConcurrentHashMap() // 存储交通目标信息，以maker的id为key
        /**
         * Callers can read the map but not replace it; the timer scans it for entries whose
         * lastUpdate is older than 10 seconds.
         */
        private set
    /**
     * Holds the same keys and items as trafficInfos; the tap handler uses it to find the tapped
     * and the previously selected item, and both maps are written and emptied together.
     */
    private val markerInfo: MutableMap<String, TrafficItem> = ConcurrentHashMap()
    // UI 组件缓存
    private var layout: ConstraintLayout? = null
    /**
     * These panel views are looked up lazily by the getters below and reset to null in bind, so a
     * new root view is searched again.
     */
    private var huhaoView: TextView? = null
    private var locationView: TextView? = null
    private var heightView: TextView? = null
    private var speedView: TextView? = null
    private var headingView: TextView? = null
    private var typeView: TextView? = null
    private var levelView: TextView? = null
    private var lastTimeView: TextView? = null

    // 状态标识
    private var selectedId: String = ""
    /**
     * Tap debounce: a tap within 500 ms of the last handled tap is ignored, and because this
     * starts at creation time, taps in the first 500 ms are ignored too.
     */
    var lastTouchTime: Long =System.currentTimeMillis()
    /**
     * Time of the last onSwitchToggled call, used for its 1000 ms debounce.
     */
    private var lastToggleTime: Long =0L// 上次切换时间
    /**
     * Kept from the last toggle so the disconnect and timeout handlers can turn the switch off.
     */
    private var switchButton: CompoundButton? = null
    /**
     * SharedPreferences file that holds the "show_wifi_warning" flag.
     */
    private val settingsName = "adsb_settings"


    /**
     * Posts clearMarkers to the UI thread so map and panel changes run there whichever thread
     * calls stopCommunication; nothing runs when the fragment or its activity is null.
     */
    private fun clearMarkersAsync() {
        fragment?.activity?.runOnUiThread {
            clearMarkers()
        }
    }

    /**
     * Hides the panel, empties and detaches the layer, empties both maps and drops the layer
     * reference, so the next traffic update builds a fresh layer; any exception is only logged.
     */
    private fun clearMarkers() {
        try {
            clearSelection()//清空选中
            markerLayer?.let { layer ->
                layer.clear()
                layer.update()

                fragment?.getEfbMap()?.removeLayer(layer)
            }
            markerInfo.clear()
            trafficInfos.clear()
            markerLayer = null
            Log.d("TrafficDisplay", "清除所有交通标记")
        } catch (e: Exception) {
            Log.e("TrafficDisplay", "清除交通标记失败", e)
        }
    }
    /**
     * Returns the SSID of the current Wi-Fi connection, switching Wi-Fi on first if it is off;
     * onSwitchToggled checks the result for a fixed prefix.
     */
    private fun getWifiSsid(): String  {
        val wm = fragment?.requireContext()?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (!wm.isWifiEnabled) {
            wm.isWifiEnabled = true
            }
        val wifiInfo = wm.connectionInfo
        var ssid = wifiInfo.ssid
            // 如果SSID是带引号的格式（如"MyWifi"），去除引号
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length - 1)
            }

        return ssid
    }
    private fun getLayout(): ConstraintLayout? {
        if (layout == null){
            layout = rootView?.findViewById(R.id.layout_adsb_parent)
        }
        return layout
    }
    /**
     * 根据交通类型设置图标颜色
     */
    private fun selectIconDrawable(
        trafficInfo: TrafficItem,
        defaultDrawable: Drawable?,
        flightFragment: FlightFragment
    ): Drawable? {
        // Colour by emergency code: 0 keeps the default the caller passes (green from every caller
        // here), 1 gives yellow, 2 to 6 give red, and any other value gives green; for example
        // code 3 gives the red icon.
        return when (trafficInfo.emergencyCode) {
            0 -> defaultDrawable
            1 -> ContextCompat.getDrawable(flightFragment.requireContext(), R.drawable.icon_adsb_wifi_yellow) // 紧急-黄
            2, 3, 4, 5, 6 -> ContextCompat.getDrawable(flightFragment.requireContext(), R.drawable.icon_adsb_wifi_red) // 危险-红
            else -> ContextCompat.getDrawable(flightFragment.requireContext(), R.drawable.icon_adsb_wifi_green) // 默认-绿
        }
    }

    /**
     * Each of these getters runs findViewById once and then returns the cached view until bind
     * clears it; the result is null while rootView is null or lacks the id.
     */
    private fun getHeadingView(): TextView? {
        if (headingView == null) {
            headingView = rootView?.findViewById<TextView?>(R.id.tv_adsb_hang_xiang)
        }
        return headingView
    }

    private fun getHeightView(): TextView? {
        if (heightView == null) {
            heightView = rootView?.findViewById<TextView?>(R.id.tv_adsb_height)
        }
        return heightView
    }

    private fun getHuhaoView(): TextView? {
        if (huhaoView == null) {
            huhaoView = rootView?.findViewById<TextView?>(R.id.tv_adsb_huhao)
        }
        return huhaoView
    }

    private fun getLastTimeView(): TextView? {
        if (lastTimeView == null) {
            lastTimeView = rootView?.findViewById<TextView?>(R.id.tv_adsb_lasttime)
        }
        return lastTimeView
    }

    private fun getLevelView(): TextView? {
        if (levelView == null) {
            levelView = rootView?.findViewById<TextView?>(R.id.tv_adsb_level)
        }
        return levelView
    }

    private fun getLocationView(): TextView? {
        if (locationView == null) {
            locationView = rootView?.findViewById<TextView?>(R.id.tv_adsb_location)
        }
        return locationView
    }

    private fun getSpeedView(): TextView? {
        if (speedView == null) {
            speedView = rootView?.findViewById<TextView?>(R.id.tv_adsb_speed)
        }
        return speedView
    }

    private fun getTypeView(): TextView? {
        if (typeView == null) {
            typeView = rootView?.findViewById<TextView?>(R.id.tv_adsb_type)
        }
        return typeView
    }

    /**
     * 打开WiFi设置界面
     */
    private fun openWifiSettings() {
        // startActivity throws when no activity handles the intent, and that exception is what
        // moves control to the general settings fallback.
        try {
            // 优先尝试直接跳转到WiFi设置界面
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            fragment?.startActivity(intent)
        } catch (e: Exception) {
            // 备用方案：跳转到通用设置界面
            try {
                val intent = Intent(Settings.ACTION_SETTINGS)
                fragment?.startActivity(intent)
            } catch (ex: Exception) {
                ToastUtil.getDefault().showToast("无法跳转到设置界面")
            }
        }
    }

    //设备通讯==============================================================
    private fun onDataReceived(data: GDL90Data, address: InetAddress) {
        // Called from the receiver's message callback; non-traffic messages convert to null and
        // are dropped, and exceptions are logged so they do not reach the receiver.
        try {
            val trafficInfo = toTrafficInfo(data) ?: return

                  Log.w("CommunicationActivity",trafficInfo.callSign)
            // 更新地图标记
            updateTrafficMarkers(trafficInfo)

        } catch (e: Exception) {
            Log.e("CommunicationActivity", "解析交通数据失败", e)
        }
    }
    /**
     * An empty selectedId means nothing is selected; the tap handler and updateTrafficMarkers both
     * rely on that.
     */
    private fun clearSelection() {
        getLayout()?.visibility = View.GONE
        selectedId = ""
    }

    /**
     * Builds a new marker layer over the map, adds it to the map and installs the marker listener,
     * of which only actionTap does real work; it is called when reception starts and again from
     * updateTrafficMarkers whenever markerLayer is null.
     */
    private fun initMarkerLayer() {
        try {
            fragment?.let { fragment ->
                markerLayer =
                    VtmEfbMarkerLayer(fragment.getEfbMap() as VtmEfbMap)
                fragment.getEfbMap()?.addLayer(markerLayer)
                fragment.getEfbMap().getDJMap().setOnMarkerListener(object : DragListener {
                    override fun actionDown(
                        e: MotionEvent?,
                        marker: Marker?,
                        point: EfbLatLngPoint?
                    ) {
                       LogUtil2.infoTagged("TrafficDisplay", "actionDown")
                    }

                    override fun actionDrag(
                        e: MotionEvent?,
                        marker: Marker?,
                        point: EfbLatLngPoint?
                    ) {
                       LogUtil2.infoTagged("TrafficDisplay", "actionDrag")
                    }

                    override fun actionTap(
                        e: MotionEvent?,
                        marker: Marker?,
                        point: EfbLatLngPoint?
                    ) {
                        // A handled tap restores the old selection's colour icon, records the
                        // tapped target as selected, paints it blue and fills the panel.
                        if (System.currentTimeMillis() - lastTouchTime > 500) {
                            // Marker ids equal markerInfo keys, since updateTrafficMarkers uses
                            // the address text for both.
                            val tappedTrafficInfo: TrafficItem = markerInfo[marker?.id]!!

                            val selectMarker =
                                markerLayer?.itemList?.firstOrNull { it.id == selectedId }
                            // With nothing selected, selectedId is empty, so both lookups give
                            // null and the restore step below has no marker to change.
                            val selectTrafficInfo: TrafficItem? = markerInfo[selectedId]
                            // 恢复上一个选中标记
                            val trafficIconGreen = ContextCompat.getDrawable(
                                fragment.requireContext(), R.drawable.icon_adsb_wifi_green

                            )
                            // The previous target's own emergency colour is restored; only when
                            // nothing was selected does the tapped item's colour get chosen, and
                            // then there is no marker to apply it to.
                            val iconSelectedRed = selectIconDrawable(
                                selectTrafficInfo ?: tappedTrafficInfo, trafficIconGreen, fragment
                            )

                            // The restored icon is rotated by the previous target's heading, or 0
                            // when there was none.
                            selectMarker?.icon = iconSelectedRed?.toBitmap()?.rotateBitmap(
                                selectTrafficInfo?.trackHeading ?: 0f
                            )?.let {
                                BitmapDrawable(
                                    fragment.resources, it
                                )
                            } ?: null
                            markerLayer?.update(selectMarker)
                            // 选中新标记
                            showSelected(tappedTrafficInfo)

                            // showSelected has just set selectedId to the tapped address, so this
                            // finds the tapped marker.
                            val selected = markerLayer?.itemList?.firstOrNull { it.id == selectedId }
                            // The blue icon marks the selection; updateTrafficMarkers uses the
                            // same icon for the selected id, so the highlight survives position
                            // updates.
                            val anim = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.icon_adsb_wifi_blue)

                            selected?.icon = anim?.toBitmap()?.rotateBitmap(tappedTrafficInfo.trackHeading)?.let {
                                BitmapDrawable(fragment.resources, it)
                            } ?: null
                            updateInfoViews(tappedTrafficInfo)
                            markerLayer?.update(selected)
                            // The debounce clock moves only after a handled tap.
                            lastTouchTime = System.currentTimeMillis()
                        }
                    }

                    override fun actionUp(
                        e: MotionEvent?,
                        marker: Marker?,
                        point: EfbLatLngPoint?
                    ) {
                        LogUtil2.infoTagged("TrafficDisplay", "actionUp")
                    }
                })

            }
        } catch (e: Exception) {
            Log.e("TrafficDisplay", "初始化交通标记图层失败", e)
        }

    }
    //转成item
    private fun toTrafficInfo(data: GDL90Data): TrafficItem? {
        // Only Traffic messages are converted; lastUpdate is the local receive time, which the
        // timer compares against its 10 000 ms limit.
        if (data is GDL90Data.Traffic) {

            return TrafficItem(
                data.address,
                data.addressType,
                data.callSign,
                data.latitude,
                data.longitude,
                data.altitudeFeet,
                data.altitudeMeters,
                data.horizontalVelocity,
                data.verticalVelocity,
                data.trackHeading,
                data.nic,
                data.nacp,
                data.emitterCategory,
                data.emergencyCode,
                System.currentTimeMillis()
            )
        }
        return null
    }
    /**
     * 刷新地图标记
     */
    private fun refreshMarkers() {
        // Called on every timer tick; a redraw is posted to the UI thread only when the layer has
        // markers.
        markerLayer?.let { layer ->
                // 确保在主线程中更新地图
                    if (!layer.markerList.isNullOrEmpty()) {
                        fragment?.activity?.runOnUiThread {
                           refreshMarkersNow()
                        }
                    }
            }
    }

    private fun refreshMarkersNow() {
        try {
            markerLayer?.update()
        } catch (e: Exception) {
            Log.e("TrafficDisplay", "刷新地图标记失败", e)
        }
    }

    /**
     * 选中目标，展示面板并记录 marker
     */
    private fun showSelected(trafficInfo: TrafficItem) {
        getLayout()?.visibility = View.VISIBLE
        // Stored as the address text so it matches marker ids and map keys.
        selectedId = trafficInfo.address.toString()
    }

    /**
     * Shows a dialog pointing to Wi-Fi settings; reception is not started from here, so the switch
     * is turned off however the dialog closes.
     */
    private fun showWifiWarning(switchCompat: CompoundButton?) {
        val context = fragment?.requireContext()
        if (context == null) return
        // 获取保存设置的SharedPreferences
        val settings = SPUtils.getInstance(settingsName,0)

        // 创建对话框视图
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_wifi_warning, null)
         // “不再显示”勾选框
        val checkboxDontShowAgain = dialogView.findViewById<CheckBox>(R.id.checkbox_dont_show_again)
        // 创建并显示对话框
        val alertDialog = AlertDialogBuilder(context, R.style.MaterialAlertDialog_Result)
            .setView(dialogView)
            .show().also {
                // Both buttons dismiss the dialog, so this unchecks the switch after cancel and
                // after going to settings alike.
                it.setOnDismissListener { dialog ->
                    switchCompat?.isChecked = false
                }

            }

           dialogView.findViewById<TextView>(R.id.bt_cancel).setOnClickListener { view ->
                alertDialog.dismiss()
            }
        dialogView.findViewById<TextView>(R.id.bt_go_setting).setOnClickListener { view ->
            // 保存是否继续显示提示
            settings.put("show_wifi_warning", !checkboxDontShowAgain.isChecked)
            openWifiSettings()
            alertDialog.dismiss()
        }
             // 设置对话框宽度
        alertDialog.window?.attributes?.let { params ->
                val layoutParams = WindowManager.LayoutParams().apply {
                    // copyFrom keeps the dialog window's other attributes and changes only the
                    // width.
                    copyFrom(params)
                    // Example: on a 1080 px wide screen the dialog is 864 px wide.
                    width = (ScreenUtils.getScreenWidth() * 0.8f).toInt()
                }
                alertDialog.window?.attributes = layoutParams
            }
    }

    /**
     * Stops any earlier receiver, prepares the marker layer and starts a new receiver; when start
     * fails, wifi is reset to null and a toast is shown.
     */
    private fun startCommunication() {
        Log.d("CommunicationActivity", "开始启动通讯")
        wifi?.stop()
        wifi = null
        try {
            Thread.sleep(100)
        } catch (e: InterruptedException) {
            // 忽略中断
        }
        val fragment = fragment
        if (fragment != null) {
            // The layer and its tap listener exist before any traffic can arrive.
            initMarkerLayer()
            // 启动GDL90接收
            val gdl90Wifi = GDL90_Wifi.Builder()
                .setContext(fragment.requireContext())
                .setMessageCallback { data, address ->
                    LogUtil2.infoTagged("MessageCallback", "收到数据 - ：$data")
                    onDataReceived(data, address)
                }
                .setConnectionCallback { isConnected: Boolean ->
                    this@AdsBTrafficViewModel.fragment?.requireActivity()?.runOnUiThread {

                        // Only the connection callback is moved to the UI thread; the message,
                        // reconnecting and error callbacks run on whatever thread the receiver
                        // calls them from.
                        onConnectionChanged(isConnected)
                    }
                }
                .setReconnectingCallback { isTimeout:Boolean ->  onNoDataTimeout(isTimeout)}
                .setErrorCallback { message, e ->
                    onDeviceError(message, e)
                }
                .setEnabled(false)
                .build()
            wifi = gdl90Wifi
            // Both a false result and a null result count as failure.
            if (gdl90Wifi?.start() != true) {
                ToastUtil.getDefault().showToast("启动失败！无法获取当前WiFi IP地址或端口 可能已被占用，请重启软件")
                wifi = null
                return
            }
            ToastUtil.getDefault().showToast("ADS-B设备通讯已启动\n正在监听端口")
        } else {
            ToastUtil.getDefault().showToast("请先初始化")
        }
    }

    /**
     * 设备状态变化
     */
    private fun onConnectionChanged(isConnected: Boolean) {
        // A connection starts the expiry timer; a disconnect cancels it, unchecks the switch and
        // runs the full stop, which also clears the markers.
        if (isConnected) {
            Log.d("CommunicationActivity", "ADS-B设备连接成功")
            startTimer()
            ToastUtil.getDefault().showToast("ADS-B设备连接成功")
        } else {
            Log.d("CommunicationActivity", "ADS-B设备连接断开")
            cancelTimer()// 停止定时任务
            switchButton?.isChecked = false
            stopCommunication()
            ToastUtil.getDefault().showToast("ADS-B设备连接断开")
        }
    }

    /**
     * 超时断开
     */
    private fun onNoDataTimeout(isConnected: Boolean) {
        // Only a false argument acts, doing the same stop as a disconnect plus a dialog; true does
        // nothing.
        if (!isConnected) {
            cancelTimer()// 停止定时任务
            switchButton?.isChecked = false
            stopCommunication()
            CommonUiHelper.showResultDialogOnMainThread(
                fragment?.requireContext()!!, "提示", "长时间未收到数据，请检查设备是否正常",
                null, true, "确定", "", 0L, null, null
            )
        }
    }

    /**
     * 设备错误
     */
    private fun onDeviceError(errorMessage: String, e: Exception?) {
        // An error cancels only the timer and leaves the receiver running, so stale markers are
        // not expired until startTimer runs again.
        Log.e("CommunicationActivity", "ADS-B设备错误：$errorMessage", e)
        ToastUtil.getDefault().showToast("ADS-B设备错误：$errorMessage")
        cancelTimer()// 停止定时任务
    }

    /**
     * Replaces any timer with one that fires at once and then every 1000 ms on the Timer's own
     * thread; bind also calls this, so expiry runs before any connection.
     */
    private fun startTimer() {
        cancelTimer()
        Timer().also { timer = it }.schedule(object : TimerTask() {
            override fun run() {
                try {
                    // Example: a target last updated at t=0 survives the tick at t=10 000 (not
                    // more than 10 000 ms) and is removed at t=11 000.
                    markerLayer?.let { markLayer ->
                        val timeOutMarkers = trafficInfos
                            .filter { (System.currentTimeMillis() - it.value.lastUpdate) > 10000 } // 只找出超时的 traffic object

                        if (timeOutMarkers.isNotEmpty()) {
                            val expiredMarkers = ArrayList<EfbMarker>()
                            val expiredIds = ArrayList<String>()
                            timeOutMarkers.forEach { marker ->
                                markLayer.getEfbMarker(marker.key)?.let { marks ->
                                    expiredMarkers.add(marks)
                                    expiredIds.add(marker.key)
                                }
                            }

                            if (expiredMarkers.isNotEmpty()) {
                                LogUtils.d("删除过期标记", expiredMarkers)
                                // Markers leave the layer on the timer thread; the map entries and
                                // the selection are handled on the UI thread below.
                                markLayer.removeAll(expiredMarkers)

                                fragment?.activity?.runOnUiThread {
                                    expiredIds.forEach { id ->
                                        trafficInfos.remove(id)
                                        markerInfo.remove(id)
                                        // 清除选中状态（如果是当前选中的飞机）
                                        if (selectedId == id) {
                                            clearSelection()
                                            // Redraw after the selected marker is gone and the
                                            // panel is hidden.
                                            markLayer.update()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Runs on every tick, whether or not anything expired.
                    refreshMarkers()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, 0, 1000) // 每秒执行一次
    }
    /**
     * 停止通讯
     */
    private fun stopCommunication() {
        // The receiver is stopped first so no new data arrives, then markers are cleared on the UI
        // thread and the timer is cancelled.
        wifi?.stop()
        wifi = null
        clearMarkersAsync()
        cancelTimer()
        Toaster.show("ADS-B设备通讯已停止")
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }
    /**
     * 更新信息面板
     */
    private fun updateInfoViews(info: TrafficItem?) {
        // A null item changes nothing; otherwise each panel field is formatted from the item.
        info?.let {
            getHuhaoView()?.setText(it.callSign?: it.address.toString())
            // Signs become hemisphere letters: latitude -33.5 shows as 33.5°S and longitude 151.2
            // as 151.2°E.
            getLocationView()?.setText(
                "${Math.abs(it.latitude)}°${if (it.latitude >= 0) "N" else "S"}\n" +
                        "${Math.abs(it.longitude)}°${if (it.longitude >= 0) "E" else "W"}"
            )
            getHeightView()?.setText("${it.altitudeMeters} m (${it.altitude}ft)")
            // Knots to km/h by 1.852, truncated: 120 knots gives 222.24, shown as 222 km/h.
            getSpeedView()?.setText("${it.horizontalVelocity}节(${(it.horizontalVelocity*1.852).toInt()}km/h)\n" +
                    "${it.verticalVelocity} FPM")
            getHeadingView()?.setText("${it.trackHeading} °")
            // Only the first space-separated word of the category description is shown.
            getTypeView()?.setText(DescriptionTables.describeCategory(it.emitterCategory).split(" ")[0])
            getLevelView()?.setText(DescriptionTables.describeEmergency(it.emergencyCode))
            getLastTimeView()?.setText(formatTimeAgo(it.lastUpdate))
        }
    }
    /**
     * 更新交通标记（后台计算，在 UI 线程刷新）
     */
    private fun updateTrafficMarkers(trafficInfo: TrafficItem) {
        // The marker is built on Dispatchers.Default, and the panel refresh and layer redraw run
        // on Main; any exception is logged and drops only this update.
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                try {
                    val fragment = fragment ?: return@withContext
                    // 确保标记图层已初始化
                    if (markerLayer == null) {
                        initMarkerLayer()
                    }
                     // The decimal address text is the shared id for markers, both maps and
                     // selectedId.
                     val selectMarkerId = trafficInfo.address.toString() // 使用 address 作为标记ID
                    val layer = markerLayer ?: return@withContext

                    val iconGreen = ContextCompat.getDrawable(
                        fragment.requireContext(), R.drawable.icon_adsb_wifi_green
                    )

                    //获取当前item
                    var item = layer.itemList?.firstOrNull { it.id == selectMarkerId }
                    val point = EfbLatLngPoint(trafficInfo.latitude, trafficInfo.longitude)
                    // A target seen for the first time gets a new green marker.
                    item = item ?: EfbMarker().apply {
                        id = selectMarkerId
                        type = 1714
                        icon = iconGreen
                    }
                    // A blank call sign is replaced by the address as six hex digits: address 4660
                    // gives "[001234] 900m  140节".
                    item.title = "${trafficInfo.callSign.ifBlank {
                        "[${String.format("%06X", trafficInfo.address)}]"
                    }} ${trafficInfo.altitudeMeters}m  ${trafficInfo.horizontalVelocity}节"

                    try {
                        val trafficIcon = selectIconDrawable(
                            trafficInfo, iconGreen, fragment
                        )
                        // The colour icon is rotated to the track heading; if selectIconDrawable
                        // returns null, the unrotated green icon is used.
                        val iconNet =
                            if (trafficIcon != null) BitmapDrawable(
                                fragment.resources, trafficIcon.toBitmap()
                                    .rotateBitmap(trafficInfo.trackHeading)
                            ) else iconGreen
                        LogUtil2.infoTagged(
                            "收到数据 - ：Traffics  selectMarkerId ", "callSign: ${trafficInfo.callSign}"
                        )
                        // The selected target keeps the blue icon, rotated to its new heading.
                        if (selectedId.isNotEmpty() && selectedId == item.id) {
                            val anim = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.icon_adsb_wifi_blue)
                            item.icon = anim?.toBitmap()?.rotateBitmap(trafficInfo.trackHeading)?.let {
                                BitmapDrawable(fragment.resources, it)
                            } ?: null
                        } else {
                            item.icon = iconNet
                        }
                    } catch (e: Exception) {
                        // Any failure while building icons falls back to the plain green icon.
                        item.icon = iconGreen

                    }
                    item.point = point
                    // Both maps are written before the Main step, so a tap or timer tick already
                    // sees the new data.
                    markerInfo[selectMarkerId] = trafficInfo
                    // The marker is added to the layer only on the first report; later reports
                    // change it in place.
                    if (!layer.itemList.contains(item)) {
                        layer.add(item)
                    }
                    trafficInfos[item.id] = trafficInfo
                    withContext(Dispatchers.Main) {
                        // 如果已有选中，并且被更新的是当前选中，刷新信息面板
                        if ( getLayout()?.visibility == View.VISIBLE  && this@AdsBTrafficViewModel.selectedId == item.id) {
                            updateInfoViews(trafficInfo)
                        }

                        layer.update(item)
                    }
                } catch (e: Exception) {
                    Log.e("TrafficDisplay", "更新交通标记失败", e)
                }
            }
        }
    }

    /**
     * 供Fragment调用绑定上下文
     */
    fun bind(fragmentd: FlightFragment, rootview: View) {
        // Stores the new fragment and root and clears every cached view so the getters search the
        // new root, then restarts the expiry timer.
        this.fragment = fragmentd
        rootView = rootview
        layout = null
        huhaoView = null
        locationView = null
        heightView = null
        speedView = null
        headingView = null
        typeView = null
        levelView = null
        lastTimeView = null
        startTimer()
    }
    /**供Fragment调用，处理switch点击
     * 处理ADS-B开关状态改变
     */
    fun onSwitchToggled(switchCompat: CompoundButton?, isChecked: Boolean) {
        // The switch is remembered even for ignored toggles, so later handlers uncheck the most
        // recent one.
        switchButton = switchCompat
        LogUtil2.infoTagged("CommunicationActivity", "点击开关按钮，切换ADSB显示状态${switchCompat?.isChecked}")
        // 防止快速连续点击
        if (System.currentTimeMillis() - lastToggleTime > 1000) {
            // Toggles more than 1000 ms after the previous call are handled; turning on asks for
            // permissions, checks the SSID prefix, centres the map on the last known location if
            // any, and starts reception.
            if (isChecked) {
                val fragment = fragment ?: return
                // 开启ADS-B
                PermissionXUtils.requestAllPermissions(fragment, "位置、存储和WiFi权限使用说明：用于ADS-B功能", object : PermissionCallback {
                    override fun onResult(allGranted: Boolean, grantedList: List<String>?, deniedList: List<String>?) {
                        if (allGranted) { // 获取权限成功
                                val ssid = getWifiSsid()
                                if (ssid.startsWith("EXD15")) {
                                    LocationManager2.getInstance().getLastLocation()?.let { location ->
                                        val efbMap = this@AdsBTrafficViewModel.fragment?.getEfbMap()
                                        val deviceMap = efbMap?.map
                                        deviceMap?.setMapPosition(location.latitude, location.longitude, 512.0)
                                    }
                                    startCommunication()
                                }else{
                                    val settings = SPUtils.getInstance(settingsName,0)
                                    // The flag defaults to true, so the first failed SSID check
                                    // shows the dialog.
                                    if (settings?.getBoolean("show_wifi_warning", true) ?: true) {
                                        // 显示提示对话框
                                        showWifiWarning(switchCompat)
                                    } else {
                                        // The switch goes off because reception is not started on
                                        // this path.
                                        switchCompat?.isChecked=false
                                        // 直接跳转到WiFi设置界面
                                        openWifiSettings()
                                    }
                                }

                        } else {
                            switchCompat?.isChecked=false
                            ToastUtil.getDefault().showToast("权限获取失败，无法启动ADSB")
                        }
                    }
                })


            } else {

                // Turning the switch off stops reception and clears the markers.
                stopCommunication()
            }
        }else { // 快速点击时恢复状态
            // A toggle within 1000 ms is undone by setting the switch back to its earlier state.
            switchCompat?.isChecked = !isChecked
        }

        // Set on every call, even ignored ones: toggles at 0, 600 and 1200 ms are all undone after
        // the first, because each gap from the previous call is 600 ms.
        lastToggleTime = System.currentTimeMillis()

    }
    /**
     * Stops the timer and the receiver and drops markerInfo and the layer reference when the
     * ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        cancelTimer()// 停止定时任务
        // 停止GDL90接收
        wifi?.stop()
        wifi = null
        markerInfo.clear()
        markerLayer = null

    }
}
