/*
 * Picks one restricted area to warn about for a given position and draws it with a flashing
 * highlight on the flight map. findContainingRegion loads the visible areas and their points
 * through queryRegions, measures each against the position, and chooses the nearest area that
 * contains it or, failing that, the nearest one within the configured threshold. drawRegion then
 * replaces whatever was drawn before with that area's shape and name marker, and starts a
 * one-second timer that swaps the colours while the fragment is resumed and visible. The single
 * shared instance keeps the layers, the key maps and the timer between calls, and clearAll or
 * reset empties all of them.
 */
package app.jalrenor

import android.graphics.Color
import android.os.CountDownTimer
import com.brilator.entities.Region
import com.brilator.entities.dao.RegionDao
import com.brilator.entities.dao.RegionPointDao
import com.brilator.entities.daoutil.DBController
import com.brilator.utils.ConfigManager
import com.brilator.utils.LogUtil
import com.brilator.views.fragment.flightmap.FlightFragment
import com.garsarel.map.EfbCircle
import com.garsarel.map.EfbEllipse
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.EfbMarker
import com.garsarel.map.EfbRegion
import com.garsarel.map.EfbVector
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.map.vtm.VtmEfbMarkerLayer
import com.garsarel.map.vtm.VtmEfbVectorLayer
import com.garsarel.utils.TopoUtils
import java.lang.ref.WeakReference

class NoFlyZoneWarning {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so every caller of getInstance shares this one
         * instance and its drawing state.
         */
        private val INSTANCE by lazy {
            NoFlyZoneWarning()
        }

        fun getInstance(): NoFlyZoneWarning {
            return INSTANCE
        }
    }

    private val tag = "JalreNorUtils"

    /**
     * Held weakly so the timer does not keep a closed fragment alive; onTick reads it to decide
     * whether to recolour.
     */
    private var fragmentRef: WeakReference<FlightFragment>? = null

    /**
     * Replaced by a fresh list on each queryRegions call, so getRegions returns the result of the
     * last lookup, or null after reset.
     */
    private var regions: MutableList<Region>? = null

    /**
     * 空域区域
     */
    private var vectorLayer: VtmEfbVectorLayer? = null

    /**
     * 空域描述图标
     */
    private var markerLayer: VtmEfbMarkerLayer? = null

    /**
     * The map the layers above were added to, held weakly.
     */
    private var layerMapRef: WeakReference<Any>? = null


    private var timer: CountDownTimer? = null

    /**
     * Each map holds at most the one shape or marker currently on screen, under the key built in
     * drawRegion; an empty map or a null timer makes drawRegion draw again.
     */
    private var vectorsByKey = hashMapOf<String, EfbVector>()

    private var markersByKey = hashMapOf<String, EfbMarker>()

    /**
     * Empties the key maps and both layers and stops the flashing timer, so nothing stays drawn;
     * it is called whenever no area is chosen and before each new drawing.
     */
    private fun clearAll() {
        vectorsByKey.clear()
        markersByKey.clear()
        vectorLayer?.clear()
        vectorLayer?.update()

        markerLayer?.clear()
        markerLayer?.update()

        timer?.cancel()
        timer = null
    }

    /**
     * Clears the drawing and also forgets the last query result.
     */
    fun reset() {
        clearAll()
        regions?.clear()
        regions = null
    }


    private fun queryRegions(): MutableList<Region> {
        // The field gets a new empty list first, so a missing session, an empty result or an
        // exception all return an empty list.
        regions = mutableListOf()
        try {
            val daoSession = DBController.getInstance().efbDaoSession
            if (daoSession == null) {
                return regions!!
            }
            // 未删除、可见（或未设置）、区域类型为 1，按创建时间排序
            val queryBuilder = daoSession.regionDao.queryBuilder().where(
                RegionDao.Properties.Delete.notEq("1")
            )
            val regions =
                queryBuilder.whereOr(
                    RegionDao.Properties.Visible.isNull(),
                    RegionDao.Properties.Visible.eq(1)
                )
                    .where(
                        RegionDao.Properties.AreaType.eq("1")
                    )
                    .orderAsc(
                        RegionDao.Properties.CreateTime
                    )
                    .build()
                    .forCurrentThread()
                    .list()
            if (regions.isNullOrEmpty()) {
                return this.regions!!
            }
            // Each area's points are loaded with a separate query on its id and turned into
            // latitude and longitude points; an area with no stored points keeps its pointList as
            // it was.
            val regionPointDao = daoSession.regionPointDao
            for (region in regions) {
                val data = regionPointDao.queryBuilder().where(
                    RegionPointDao.Properties.RegionId.eq(region.id)
                ).build().forCurrentThread().list()
                if (!data.isNullOrEmpty()) {
                    val pointList = arrayListOf<EfbLatLngPoint>()
                    for (index in data.indices) {
                        pointList.add(
                            EfbLatLngPoint(
                                data[index].lat.toDouble(),
                                data[index].lng.toDouble()
                            )
                        )
                    }
                    region.pointList = pointList
                }
            }
            // Results are copied into the field only once every area's points are loaded, so an
            // exception partway through leaves the field empty.
            this.regions?.clear()
            this.regions?.addAll(regions)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.errorTagged("NoFlyZoneWarningInstance", "e:${e.message}")
        }
        // This name refers to the field, because the local list of the same name ends with the try
        // block.
        return regions!!
    }


    fun getRegions(): MutableList<Region>? {
        return regions
    }

    /**
     * Sorts areas by their distance field in ascending order, so the area closest to the position
     * comes first.
     */
    class DistanceComparator : Comparator<Region> {
        override fun compare(o1: Region, o2: Region): Int {
            return compareValues(o1.distance, o2.distance)
        }
    }


    /**
     * Returns the chosen area, or null when none qualifies or anything throws; a null result also
     * removes any earlier drawing.
     */
    fun findContainingRegion(
        fragment: FlightFragment,
        latestPos: EfbLatLngPoint,
    ): Region? {
        try {
            fragmentRef = WeakReference(fragment)
            // Runs the database query on each call, so changes to the stored areas show up at the
            // next position update.
            regions = queryRegions()
            if (regions.isNullOrEmpty()) {
                clearAll()
                return null
            }
            val containingPolygons = arrayListOf<Region>()

            for (tmp in regions!!) {
                tmp.let {
                    if (!it.pointList.isNullOrEmpty()) {
                        // Areas with no points are skipped entirely and can never be chosen.
                        var distance = fragment.efbMap.distance(tmp.pointList, true, latestPos)
                        if (it.type != null && it.type?.toInt() == (2)) {
                            // For type 2 the first point is the centre and length the radius, so
                            // containment compares the centre-to-position distance with length,
                            // and the distance is the one to the circle's edge.
                            val centerPoint = it.pointList[0]
                            val radiusDistance =
                                TopoUtils.distance(centerPoint, latestPos)
                            // Example: with length 1000 and a centre-to-position distance of 800,
                            // the area contains the position and its distance becomes 200; at 1300
                            // it does not contain it and its distance is 300.
                            it.isContained = (radiusDistance) <= (it.length)
                            distance = Math.abs(radiusDistance - it.length)
                        } else {
                            it.isContained = fragment.efbMap.contains(it.pointList, latestPos)
                        }
                        it.distance = distance
                        containingPolygons.add(it)
                    }
                }

            }
            if (containingPolygons.isEmpty()) {
                clearAll()
                return null
            }
            if (containingPolygons.size > 1) {
                containingPolygons.sortWith(DistanceComparator())
            }
            var tmp: Region? = null
            // filter keeps the sorted order, so the first containing area is the containing one
            // with the smallest distance.
            val data = containingPolygons.filter {
                it.isContained
            }
            val noFlyZoneThreshold = ConfigManager.loadConfig().noFlyZoneThreshold
            // Example: with a threshold of 100, if area A contains the position with distance 300
            // and area B does not but has distance 50, A is returned; if neither contains it, B is
            // returned because 50 is within 100.
            tmp = if (data.isEmpty()) {
                containingPolygons.firstOrNull {
                    it.distance <= noFlyZoneThreshold
                }
            } else {
                data.first()
            }
            if (tmp == null) {
                clearAll()
                return null
            }

            // Layers are created on the map of the fragment passed in, and reused while that map
            // stays the same. A map that is not a VtmEfbMap throws here and the call returns null.
            if (layerMapRef?.get() !== fragment.efbMap) {
                clearAll()
                // Both layers are set to null so the checks below create new ones on the current
                // map.
                vectorLayer = null
                markerLayer = null
                layerMapRef = WeakReference(fragment.efbMap)
            }
            if (vectorLayer == null) {
                vectorLayer = VtmEfbVectorLayer(fragment.efbMap as VtmEfbMap)
                fragment.efbMap.addLayer(vectorLayer)
            }

            if (markerLayer == null) {
                markerLayer = VtmEfbMarkerLayer(fragment.efbMap as VtmEfbMap)
                fragment.efbMap.addLayer(markerLayer)
            }
            // Drawing happens on each successful call, but drawRegion leaves the display as it is
            // when the same area is already flashing.
            drawRegion(tmp)
            return tmp
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Draws only when the area has points, and only when its key is not being shown or no timer is
     * running, so repeated calls for the same area do not restart the flashing.
     */
    private fun drawRegion(region: Region) {
        if (!region.pointList.isNullOrEmpty()) {
            // The key joins id, description and name, so a change to any of them counts as a new
            // area and is drawn again.
            val key = "${region.id}${region.description}${region.name}"
            //不存在添加，  存在，并且关闭再开启
            if (!vectorsByKey.containsKey(key) || (timer == null)) {
                //开启计时器，每秒改变一次颜色
                var lineWidth = try {
                    // Scales the stored width into a small stroke width: 0 gives 1, 3 gives 3, 7
                    // gives 1.4, 25 gives 2.5, 120 gives 2.4, 500 gives 2.5, 2000 gives 2 and
                    // 50000 gives 5; negative values and values above 200000 give 2.
                    when (region.lineWidth) {
                        in 0..4 -> {
                            if (region.lineWidth == 0) {
                                1f
                            } else {
                                region.lineWidth.toFloat()
                            }
                        }

                        in 5..9 -> {
                            region.lineWidth / 5f
                        }

                        in 10..49 -> {
                            region.lineWidth / 10f
                        }

                        in 50..199 -> {
                            region.lineWidth / 50f
                        }

                        in 200..999 -> {
                            region.lineWidth / 200f
                        }

                        in 1000..4999 -> {
                            region.lineWidth / 1000f
                        }

                        in 5000..200000 -> {
                            region.lineWidth / 10000f
                        }

                        else -> {
                            2f
                        }
                    }
                } catch (E: Exception) {
                    E.printStackTrace()
                    2f
                }
                //透明度
                val alpha = try {
                    // Scales the stored alpha into a fraction by its size: 5000, 500 and 50 each
                    // give 0.5; 0, 1 or a negative value is used unchanged as a float.
                    when (region.alpha) {
                        in 1001..10000 -> {
                            region.alpha / 10000f
                        }

                        in 101..1000 -> {
                            region.alpha / 1000f
                        }

                        in 2..100 -> {
                            region.alpha / 100f
                        }

                        else -> {
                            region.alpha.toFloat()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    0f
                }


                // The marker shows the area name in red with no visible symbol; its point is set
                // inside the shape branch below.
                var marker = EfbMarker().apply {
                    title = region.name
                    textColor = Color.RED
                    symbolColor = Color.TRANSPARENT
                }

                var shape: EfbVector? = try {
                    when (region.type?.toInt()) {
                        1 -> {
                            // 椭圆形
                            EfbEllipse().apply {
                                lineColor = Color.RED
                                fillColor = Color.RED
                                fillAlpha = alpha
                                this.lineWidth = lineWidth
                                points = region.pointList
                                // The ellipse's marker sits on its first point.
                                marker.point = region.pointList[0]
                            }
                        }

                        2 -> {
                            // 园形
                            EfbCircle().apply {
                                title = region.name
                                description = region.description
                                lineColor = Color.RED
                                fillColor = Color.RED
                                fillAlpha = alpha
                                this.lineWidth = lineWidth
                                center = region.pointList[0]
                                // The circle takes its centre from the first point and its radius
                                // from length, the same values used for containment in
                                // findContainingRegion.
                                radius = region.length.toDouble()
                                marker.point = region.pointList[0]
                            }
                        }

                        else -> {
                            // 多边形
                            EfbRegion().apply {
                                fillColor = Color.RED
                                lineColor = Color.RED
                                fillAlpha = alpha
                                this.lineWidth = lineWidth
                                points = region.pointList
                                //计算中心点，
                                val centerLat =
                                    region.pointList.map { it.lat }.sum() / region.pointList.size
                                val centerLng =
                                    region.pointList.map { it.lng }.sum() / region.pointList.size

                                marker.point = EfbLatLngPoint(
                                    centerLat,
                                    centerLng
                                )
                            }
                        }

                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    null
                }
                // Clearing after the shape is built removes the earlier area's drawing and timer;
                // if building failed, the method returns with nothing drawn.
                clearAll()
                if (shape == null) {
                    return
                }
                vectorLayer?.add(shape)
                vectorLayer?.update()
                markerLayer?.add(marker)
                markerLayer?.update()
                // The key is stored only after the layers accept the shape, so the guard at the
                // top sees this area as drawn from then on.
                vectorsByKey[key] = shape!!
                markersByKey[key] = marker
                // A duration of Long.MAX_VALUE with a 1000 ms interval makes onTick run once a
                // second until clearAll cancels the timer.
                timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        LogUtil.errorTagged(
                            tag,
                            "startAnimWithNoFlyZone onTick isResumed:${fragmentRef?.get()?.isResumed} isVisible:${fragmentRef?.get()?.isVisible}"
                        )
                        // Ticks while the fragment is gone, paused or hidden return at once, so
                        // the colours stay as they are until it is shown again.
                        if (fragmentRef?.get()?.isResumed != true || fragmentRef?.get()?.isVisible != true) {
                            return
                        }
                        if (vectorsByKey.containsKey(key)) {
                            val shape = vectorsByKey[key] ?: return
                            val marker = markersByKey[key] ?: return
                            // Both layers are emptied and filled again with the same objects, so
                            // the changed colours are drawn at the next update.
                            vectorLayer?.clear()
                            markerLayer?.clear()
                            when (shape) {
                                is EfbEllipse -> {
                                    // Red switches to the area's own colour, and any other colour
                                    // switches back to red; a null or zero area colour uses a
                                    // fixed default colour parsed from a hex string.
                                    if (shape.lineColor != Color.RED) {
                                        shape.lineColor = Color.RED
                                        shape.fillColor = Color.RED
                                    } else {
                                        val colorTmp =
                                            if (region.color == null || region.color!!.toInt() == 0) {
                                                Color.parseColor("#0056EF")
                                            } else {
                                                region.color
                                            }
                                        shape.lineColor = colorTmp!!.toInt()
                                        shape.fillColor = colorTmp.toInt()
                                    }
                                    // The marker text follows the outline colour, so the name
                                    // flashes together with the shape.
                                    marker.textColor = shape.lineColor
                                }

                                is EfbCircle -> {
                                    if (shape.lineColor != Color.RED) {
                                        shape.lineColor = Color.RED
                                        shape.fillColor = Color.RED
                                    } else {
                                        val colorTmp =
                                            if (region.color == null || region.color!!.toInt() == 0) {
                                                Color.parseColor("#0056EF")
                                            } else {
                                                region.color
                                            }
                                        shape.lineColor = colorTmp!!.toInt()
                                        shape.fillColor = colorTmp.toInt()
                                    }
                                    marker.textColor = shape.lineColor
                                }

                                is EfbRegion -> {
                                    if (shape.lineColor != Color.RED) {
                                        shape.lineColor = Color.RED
                                        shape.fillColor = Color.RED
                                    } else {
                                        val colorTmp =
                                            if (region.color == null || region.color!!.toInt() == 0) {
                                                Color.parseColor("#0056EF")
                                            } else {
                                                region.color
                                            }
                                        shape.lineColor = colorTmp!!.toInt()
                                        shape.fillColor = colorTmp.toInt()
                                    }
                                    marker.textColor = shape.lineColor
                                }
                            }
                            vectorLayer?.add(shape)
                            vectorLayer?.update()
                            markerLayer?.add(marker)
                            markerLayer?.update()
                            // The maps are refilled with just this key so they still describe
                            // exactly what is on screen after the swap.
                            vectorsByKey.clear()
                            vectorsByKey[key] = shape
                            markersByKey.clear()
                            markersByKey[key] = marker
                        }
                    }

                    // Reached only when the timer runs for its full duration, and it empties both
                    // layers.
                    override fun onFinish() {
                        LogUtil.errorTagged(tag, "startAnimWithNoFlyZone onFinish 倒计时结束：")
                        vectorLayer?.clear()
                        vectorLayer?.update()
                        markerLayer?.clear()
                        markerLayer?.update()

                    }
                }
                timer?.start()
            }
        }
    }

}
