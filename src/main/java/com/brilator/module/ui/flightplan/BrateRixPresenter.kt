/*
 * Fetches a month of flight plans from the server into a local Room database and reads them back
 * for a screen. It also turns a single planned airspace into a map line or region, stores it
 * through the greenDAO session and shows it on the flight map. loadItems drives the first path: it
 * shows a progress dialog, runs insertItems on the IO dispatcher (which calls getMonthPlanItems,
 * clears the month and inserts the parsed rows), then reads the month back and hands it to an
 * ItemsListener. onAirspaceEvent drives the second path by rangeType, through loadCircle, loadLine
 * or loadPolygon, which call insertRegion or insertLine and then notify other parts over EventBus
 * and FlightLayerUtil. isSanhuBuild picks between the CzFlightPlan and FlightPlan variants of the
 * request, DAO and JSON layout, and dialogRef is the only mutable state, shared by showProgress
 * and loadItems.
 */
package com.brilator.module.ui.flightplan

import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.brilator.app.BaseApplication
import com.brilator.beans.event.EventFssAirSpace
import com.brilator.beans.event.EventUpdateDb
import com.brilator.entities.Line
import com.brilator.entities.Region
import com.brilator.entities.RegionPoint
import com.brilator.entities.dao.LineDao
import com.brilator.entities.dao.LinePointDao
import com.brilator.entities.dao.RegionDao
import com.brilator.entities.dao.RegionPointDao
import com.brilator.entities.daoutil.DBController
import com.brilator.module.di.network.RetrofitClient
import com.brilator.module.di.persistence.AppDatabase
import com.brilator.module.di.persistence.flight.CzFlightPlan
import com.brilator.module.di.persistence.flight.FlightPlan
import com.brilator.module.di.persistence.flight.FlightPlanAirspace
import com.brilator.module.ui.flight.FlightLayerUtil
import com.brilator.module.ui.meltano.line.FlightItemLineFragment
import com.brilator.module.ui.loading.ProgressDialogFragment
import com.brilator.utils.AppUtils
import com.brilator.utils.DmsCoordUtil
import com.brilator.utils.IdGenerator
import com.brilator.utils.LogUtil2
import com.brilator.utils.NetworkManager
import com.brilator.utils.ToastUtil
import com.brilator.utils.UserPrefs
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.sanhu.R
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.utils.TopoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.lang.ref.WeakReference
import java.util.Date
import org.greenrobot.eventbus.EventBus

/**
 * 飞行计划的点击事件事件
 */

class BrateRixPresenter {
    /**
     * isSanhuBuild is read by the request, insert and query branches below, so they must stay in
     * step: the DAO chosen in insertItems has to match the one read back in loadItems.
     */
    companion object {
        /**
         * 当前的版本是否为:仓州, 就是 app 为沧州的
         */
        @JvmStatic
        fun isSanhuBuild(): Boolean {
            return "sanhu".contains("cangzhou")
        }
    }

    private val tag = "BrateRixPresenter"

    /**
     * The Retrofit service is built on the first use of api, not when the presenter is
     * constructed.
     */
    private val apiLazy = lazy { RetrofitClient.createService(BrateRixApi::class.java) }
    private val api get() = apiLazy.value

    /**
     * Held weakly so the presenter does not keep a dismissed dialog alive; showProgress replaces
     * it and loadItems takes a snapshot of it.
     */
    private var dialogRef: WeakReference<ProgressDialogFragment>? = null

    /**
     * Returns the raw JSON response, or null when there is no network or any step throws,
     * including the token!! when no token is stored; insertItems treats null as keeping the local
     * data.
     */
    private suspend fun getMonthPlanItems(yyyyDate: String, dateMM: String): JsonElement? = try {
        if (NetworkManager.isNetworkAvailable().not()) null
        else {
            // Pads a single-digit month, e.g. "3" becomes "03" so the body carries "2024-03";
            // values from loadItems are already two digits and pass unchanged.
            val mm = if (dateMM.length < 2) "0$dateMM" else dateMM
            val token = UserPrefs.getPreferences("token", "")
            if (isSanhuBuild()) {
                // The Cz endpoint takes the month under "monthData" and the other endpoint under
                // "dayTime"; both get the same yyyy-MM value.
                val paramData = "{\"monthData\": \"$yyyyDate-$mm\"}"
                val bodyData: RequestBody = paramData.toRequestBody("application/json;charset=UTF-8".toMediaType())
                api.getCzMonthPlanItems(
                    token!!,
                    bodyData
                )
            } else {
                val paramData = "{\"dayTime\": \"$yyyyDate-$mm\"}"
                val bodyData: RequestBody = paramData.toRequestBody("application/json;charset=UTF-8".toMediaType())
                api.getMonthPlanItems(
                    token!!,
                    bodyData
                )
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Replaces one month of stored plans with the server's copy; it returns Unit in every case and
     * swallows all errors, so loadItems always goes on to read the database.
     */
    private suspend fun insertItems(yyyyDate: String, dateMM: String) = try {
        val itemJson = getMonthPlanItems(yyyyDate, dateMM)
        // When the fetch returns null, nothing is deleted and the previous rows for the month
        // stay.
        if (itemJson != null) {
            if (isSanhuBuild()) {
                val dao = AppDatabase.getInstance(BaseApplication.getAppContext()).czFlightPlanDao()

                // 删除当前月份的数据
                val dateStart = "$yyyyDate-$dateMM-01"
                // Day 31 is used as the upper bound for every month, e.g. "2024-02-01" to
                // "2024-02-31", so one pair of strings spans the days of any month.
                val dateEnd = "$yyyyDate-$dateMM-31"
                // Here the month is cleared before "data" is parsed, so a response whose "data" is
                // not an array leaves the month empty.
                dao.deleteItemsByDate(dateStart, dateEnd)

                val data = itemJson.asJsonObject.get("data").asJsonArray
                // Cz responses carry "data" as a flat array of plans, which are inserted one by
                // one.
                val list = Gson().fromJson<List<CzFlightPlan>>(data, object : TypeToken<List<CzFlightPlan>>() {}.type)
                list.forEach {
                    dao.insertItem(it)
                }
            } else {
                val dao = AppDatabase.getInstance(BaseApplication.getAppContext()).flightPlanDao()

                // 删除当前月份的数据
                val dateStart = "$yyyyDate-$dateMM-01"
                val dateEnd = "$yyyyDate-$dateMM-31"
                // The non-Cz "data" must be an object and is read before the delete, so if it is
                // not an object the exception skips the delete and the old rows survive.
                val dataJson = itemJson.asJsonObject.get("data").asJsonObject
                dao.deleteItems(dateStart, dateEnd)

                // Each key of the object is copied into timestampString of every plan in its list;
                // e.g. key K with a list of three plans gives three rows tagged K. A failing entry
                // is skipped on its own without stopping the others.
                dataJson.entrySet().forEach {
                    try {
                        val itemList = Gson().fromJson<List<FlightPlan>>(it.value, object : TypeToken<List<FlightPlan>>() {}.type)
                        itemList.forEach { item ->
                            item.timestampString = it.key
                            dao.insertItem(item)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }
        Unit
    } catch (e: Exception) {
        e.printStackTrace()
        Unit
    }

    /**
     * Returns the stored line for the airspace id. It creates the line when it is absent or
     * flagged deleted and revives the existing one otherwise. It returns null when there is no
     * greenDAO session or anything throws.
     */
    private fun insertLine(item: FlightPlanAirspace): Line? {
        try {
            val efbDaoSession = DBController.getInstance().efbDaoSession ?: return null
            val helper = efbDaoSession.lineDao
            val list = helper.queryBuilder()
                .where(LineDao.Properties.Id.eq(item.id))
                .list()
            LogUtil2.errorTagged(tag, "insertLineDb size:" + list?.size)
            // Only the first match decides; a missing or deleted line is rebuilt from scratch, so
            // the old rows and points under this id are removed first.
            if (list.isNullOrEmpty() || list[0].isDelete) {
                helper.deleteInTx(list)

                // 删除
                val pointHelper = efbDaoSession.linePointDao
                val pointList = pointHelper.queryBuilder()
                    .where(LinePointDao.Properties.LineId.eq(item.id)).list()
                if (!pointList.isNullOrEmpty()) {
                    pointHelper.deleteInTx(pointList)
                }

                // 生成line
                val line = Line()
                line.id = item.id
                line.type = 0
                line.length = 0.0
                line.remark = item.note
                line.description = item.note

                val fillColor = UserPrefs.getPreferences("fillColor", -16776961)
                line.color = AppUtils.colorToHex(fillColor as Int)

                val fillWidth = UserPrefs.getPreferences("fillWidth", 0.1f)
                // Stored preferences are fractions scaled by 10000 into integers, e.g. the default
                // fillWidth 0.1 gives 1000 and the default fillAlpha 0 gives 0.
                line.width = (10000f * (fillWidth as Float)).toInt()

                val fillWidthProgress = UserPrefs.getPreferences("fillWidthProgress", 1f)
                line.widthShow = fillWidthProgress as Float

                val fillAlpha = UserPrefs.getPreferences("fillAlpha", 0f)
                line.alpha = (10000.0f * (fillAlpha as Float)).toInt()

                line.isVisible = true
                line.active = FlightItemLineFragment.ONE
                line.visible = FlightItemLineFragment.ONE
                line.isVisible = true
                line.delete = "0"
                line.isDelete = false
                line.isUpload = false
                line.uploaded = false
                line.createTime = Date()
                line.lastTime = Date()
                line.modifyTime = Date()
                line.uploadTime = Date()
                line.name = item.name

                // The line row is inserted before its points, which are built from pointList with
                // line.id and their index; pointList!! throws on a null list, which the outer
                // catch turns into a null result, though loadLine rejects empty lists first.
                helper.insertInTx(line)
                // point
                val pointList2 = item.pointList!!.mapIndexed { index, flightPlanPointList ->
                    flightPlanPointList.swap(line.id, flightPlanPointList, index)
                }.toList()
                pointHelper.insertInTx(pointList2)
                return line
            } else {
                // A live line keeps its geometry, colour and width; only the visibility, delete
                // and upload flags and all four timestamps are reset, createTime included.
                list[0].let {
                    it.isVisible = true
                    it.active = FlightItemLineFragment.ONE
                    it.visible = FlightItemLineFragment.ONE
                    it.isVisible = true
                    it.delete = "0"
                    it.isUpload = false
                    it.uploaded = false
                    it.createTime = Date()
                    it.lastTime = Date()
                    it.modifyTime = Date()
                    it.uploadTime = Date()

                    helper.update(it)
                    return it
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Uses the same find-or-rebuild rule as insertLine, for regions; shape is written to both
     * shape and type, and null is returned when there is no session or anything throws.
     */
    private fun insertRegion(item: FlightPlanAirspace, shape: Int): Region? {
        try {
            val efbDaoSession = DBController.getInstance().efbDaoSession ?: return null
            val helper = efbDaoSession.regionDao
            val list = helper.queryBuilder()
                .where(RegionDao.Properties.Id.eq(item.id))
                .list()
            if (list.isNullOrEmpty() || list[0].isDelete) {
                // 生成region
                val region = Region()
                region.id = item.id
                region.color = UserPrefs.getPreferences("fillColor", -16776961) as Int
                region.alpha = (10000.0f * (UserPrefs.getPreferences("fillAlpha", 0.0f) as Float)).toInt()
                region.lineColor = UserPrefs.getPreferences("fillColor", -16776961) as Int
                region.lineWidth =
                    (10000.0f * (UserPrefs.getPreferences("fillWidth", 0.1f) as Float)).toInt()
                region.widthShow =
                    (UserPrefs.getPreferences("fillWidthProgress", 1.0f) as Float)

                region.shape = shape
                region.type = shape
                region.visible = 1
                region.delete = "0"
                // The radius becomes region.length; when it is null or cannot be converted, the
                // length falls back to 1000.
                try {
                    val length = item.radius
                    region.length =
                        length!!.toFloat()
                } catch (e: Exception) {
                    e.printStackTrace()
                    region.length = 1000.0f
                }
                region.createTime = Date()
                region.name = item.name
                region.areaType = "0"
                region.upload = false
                region.uploaded = false

                // insertOrReplace overwrites any row with this id, so a region flagged deleted is
                // rebuilt in place.
                helper.insertOrReplace(region)

                // delete point
                val pointHelper = efbDaoSession.regionPointDao
                // Old points under the region id are cleared first so the rebuilt geometry does
                // not mix with stale points; a failure here is logged and insertion still goes
                // ahead.
                try {
                    val pointList = pointHelper.queryBuilder()
                        .where(RegionPointDao.Properties.RegionId.eq(region.id))
                        .list()
                    if (pointList.isNotEmpty()) {
                        pointHelper.deleteInTx(pointList)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // region point; shape 2 is a circle: centre plus a point at radius distance
                if (shape == 2) {
                    // Explicit lat and lng win; otherwise circlePointLatlon is split on a space
                    // into a latitude string and a longitude string, each parsed as DMS, and a
                    // missing second part throws into the outer catch.
                    val lat = item.lat
                    val lng = item.lng

                    val efbLatLon =
                        if (lat != null && lng != null) EfbLatLngPoint(lat, lng)
                        else {
                            val circlePointLatlon = item.circlePointLatlon
                            val latStr = circlePointLatlon!!.split(" ")[0]
                            val lngStr = item.circlePointLatlon!!.split(" ")[1]
                            val latd = AppUtils.parseDms(latStr, 2)
                            val lond = AppUtils.parseDms(lngStr, 3)

                            EfbLatLngPoint(latd, lond)
                        }

                    val pointList = mutableListOf<EfbLatLngPoint>()
                    pointList += efbLatLon

                    // The second point lies region.length away from the centre on bearing 0.0, so
                    // a circle is stored as two points: its centre and one point on its edge.
                    val destination = TopoUtils.destinationPoint(efbLatLon, 0.0, region.length)
                    pointList.add(destination!!)

                    // 插入数据库
                    pointList.forEachIndexed { index, efbLatLngPoint ->
                        val regionPoint = RegionPoint()

                        regionPoint.id = IdGenerator.generateId()
                        regionPoint.sortNo = index
                        regionPoint.createTime = Date()
                        regionPoint.regionId = region.id

                        regionPoint.lat = efbLatLngPoint.lat.toFloat()
                        regionPoint.lng = efbLatLngPoint.lng.toFloat()

                        regionPoint.latString = DmsCoordUtil.formatDms(efbLatLngPoint.lat)
                        regionPoint.lngString = DmsCoordUtil.formatDms(efbLatLngPoint.lng)

                        // The centre gets length 0 and the edge point gets the radius, e.g. radius
                        // 500 gives lengths 0 and 500.
                        if (index == 0) {
                            regionPoint.length = 0.0
                        } else {
                            regionPoint.length = region.length.toDouble()
                        }
                        pointHelper.insert(regionPoint)
                    }
                } else {
                    // Other shapes take their vertices from pointList, converted with the airspace
                    // id and index; a null list throws into the outer catch.
                    val pointList = item.pointList!!.mapIndexed { index, flightPlanPointList ->
                        flightPlanPointList.swapRegionPoint(item.id, flightPlanPointList, index)
                    }.toList()
                    pointHelper.insertInTx(pointList)
                }

                return region
            } else {
                // A live region is only made visible and undeleted; its stored geometry and style
                // stay as they are.
                list[0].let {
                    it.visible = 1
                    it.delete = "0"
                    helper.update(it)
                    return it
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Requires circlePointLatlon even when lat and lng are set, stores the airspace as shape 2,
     * posts a REGION update so other views reload, then shows the area.
     */
    private fun loadCircle(fragment: FlightFragment, item: FlightPlanAirspace) {
        try {
            LogUtil2.errorTagged(tag, "loadCircle item:$item")
            if (item.circlePointLatlon.isNullOrEmpty()) {
                ToastUtil.getDefault().showToast("圆心经纬度未设置")
                return
            }
            val region = insertRegion(item, 2)
            if (region == null) {
                ToastUtil.getDefault().showToast("该条数据有问题")
                return
            }
            EventBus.getDefault().post(EventUpdateDb(EventUpdateDb.DataBaseType.REGION))
            FlightLayerUtil.getInstance().showArea(fragment, region)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rejects airspaces with no points, stores the line, activates it on the map and then posts a
     * LINE update with isMove false.
     */
    private fun loadLine(fragment: FlightFragment, item: FlightPlanAirspace) {
        try {
            LogUtil2.errorTagged(tag, "loadLine item:$item")
            if (item.pointList.isNullOrEmpty()) {
                ToastUtil.getDefault().showToast("该条航线数据有问题")
                return
            }

            val line = insertLine(item)
            if (line == null) {
                ToastUtil.getDefault().showToast("该条航线数据有问题")
                return
            }
            FlightLayerUtil.getInstance().activateLineAsync(fragment, line.id)

            val event = EventUpdateDb(EventUpdateDb.DataBaseType.LINE)
            event.isMove = false
            EventBus.getDefault().post(event)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the airspace as shape 0 from its point list and shows it after a REGION update;
     * errors end as a toast or a logged exception.
     */
    private fun loadPolygon(fragment: FlightFragment, item: FlightPlanAirspace) {
        try {
            LogUtil2.errorTagged(tag, "loadPolygon item:$item")
            if (item.pointList.isNullOrEmpty()) {
                ToastUtil.getDefault().showToast("该条数据有问题")
                return
            }

            val region = insertRegion(item, 0)
            if (region == null) {
                ToastUtil.getDefault().showToast("该条数据有问题")
                return
            }

            EventBus.getDefault().post(EventUpdateDb(EventUpdateDb.DataBaseType.REGION))
            FlightLayerUtil.getInstance().showArea(fragment, region)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the map menu panel with the line tab checked for rangeType "1" and the area tab
     * otherwise; it does nothing for fragments that are not a FlightFragment.
     */
    private fun showMenuItem(fragment: Fragment, airSpace: FlightPlanAirspace) {
        try {
            val flightFragment = if (fragment is FlightFragment) fragment else null
            if (flightFragment == null) return
            val menuView = flightFragment.rootView.findViewById<View>(R.id.rl_menu_view)
            menuView.visibility = View.VISIBLE
            if (airSpace.rangeType == "1") {
                flightFragment.rootView.findViewById<RadioButton>(R.id.rb_menu_line).isChecked =
                    true
            } else {
                flightFragment.rootView.findViewById<RadioButton>(R.id.rb_menu_area).isChecked =
                    true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Entry point for a selected airspace; null events, null items and an empty rangeType are
     * ignored.
     */
    fun onAirspaceEvent(
        fragment: FlightFragment,
        eventFssAirSpace: EventFssAirSpace?
    ) {
        if (eventFssAirSpace != null) {
            val item = eventFssAirSpace.planAirspace
            if (item != null) {
                if (item.rangeType.isEmpty()) return
                // rangeType "0" is a circle, "1" a line and "2" a polygon; the menu opens after
                // each load call even when the load has only shown an error toast.
                when (item.rangeType) {
                    "0" -> {
                        loadCircle(fragment, item)
                        showMenuItem(fragment, item)
                    }
                    "1" -> {
                        loadLine(fragment, item)
                        showMenuItem(fragment, item)
                    }
                    "2" -> {
                        loadPolygon(fragment, item)
                        showMenuItem(fragment, item)
                    }
                    else -> {
                        ToastUtil.getDefault().showToast("暂不支持该类型")
                    }
                }
            }
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface  ItemsListener {
        fun onItemsLoaded(items: List<FlightPlan>)
    }

    /**
     * Year 2024 and month 3 become "2024" and "03", and the listener gets the stored rows for
     * 2024-03-01 to 2024-03-31; the coroutine is tied to the fragment's lifecycle and is cancelled
     * when it is destroyed.
     */
    fun loadItems(
        fragment: Fragment,
        currentYear: Int,
        currentMonth: Int,
        listener: ItemsListener
    ) {
        val yyyyDate = currentYear.toString()
        val dateMM = if (currentMonth < 10) "0$currentMonth" else currentMonth.toString()

        showProgress(fragment)
        // The dialog is captured before launching, so this run only updates and dismisses the
        // dialog it opened, even if a later call replaces dialogRef.
        val ownDialogRef = dialogRef
        fragment.lifecycleScope.launch {
            // 插入
            withContext(Dispatchers.IO) {
                // The network call and database writes run on the IO dispatcher, and the read
                // below starts only after the month has been replaced.
                insertItems(yyyyDate, dateMM)
            }

            val dateStart = "$yyyyDate-$dateMM-01"
            val dateEnd = "$yyyyDate-$dateMM-31"
            // first() takes a single snapshot of the DAO flow instead of observing later changes;
            // Cz rows are converted to FlightPlan so the listener always gets one type, and a
            // failed read yields an empty list.
            val items = try {
                if (isSanhuBuild()) {
                    AppDatabase.getInstance(BaseApplication.getAppContext())
                        .czFlightPlanDao()
                        .getItemsByDate(dateStart, dateEnd)
                        .first()
                        .map {
                            it.toFlightPlan()
                        }
                        .toList()

                } else {
                    AppDatabase.getInstance(BaseApplication.getAppContext())
                        .flightPlanDao()
                        .getItemsByTimestamp(dateStart, dateEnd)
                        .first()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mutableListOf()
            }
            LogUtil2.errorTagged(
                tag,
                "subscribeItems dateStart:$dateStart dateEnd:$dateEnd ,items:$items"
            )
            // Runs on the lifecycle scope's main dispatcher, before the dialog closes.
            listener.onItemsLoaded(items)

            val msg = if (items.isEmpty()) "当前月份暂无数据" else "加载成功"
            // The dialog shows state 1 with the result message after 0.5 s and is dismissed 0.8 s
            // later; if the dialog has already been collected, both calls are skipped.
            delay(500)
            ownDialogRef?.get()?.updateState(1, msg)
            delay(800)
            ownDialogRef?.get()?.dismissAllowingStateLoss()
        }
    }

    /**
     * Dismisses any dialog still open from an earlier call before showing a new pending one, so at
     * most one dialog is tracked at a time.
     */
    fun showProgress(fragment: Fragment) {
        dialogRef?.get()?.dismissAllowingStateLoss()
        dialogRef = null
        val dialog = ProgressDialogFragment.newInstance(fragment.childFragmentManager, "加载中")
        dialogRef = WeakReference(dialog)
        dialogRef?.get()?.showPending()
    }
}
