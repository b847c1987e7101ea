/*
 * Plans an airway route between two user-chosen points and appends the result to a caller-supplied
 * list of LinePoint entries. One shared PathPlanner instance loads route, segment, waypoint,
 * navaid and aerodrome tables the first time buildRoute needs them, and keeps them in its lists.
 * buildRoute turns every route segment into a weighted, directed edge of a RouteGraph whose vertex
 * numbers are positions in a list of distinct point ids. It then moves the user's start and end
 * onto route nodes, asks the graph for the shortest vertex sequence, and maps that sequence back
 * to oriented segment records built by createSegmentNode. The cached tables last until
 * clearInstance or initialize replaces the instance.
 */
package app.pathplanning

import com.dj.util.wmm.GeomagneticHelper
import com.brilator.app.BaseApplication
import com.brilator.beans.airport.ThAirport
import com.brilator.entities.LinePoint
import com.brilator.entities.NaipAdHp
import com.brilator.entities.NaipDesignatedPoint
import com.brilator.entities.NaipEnRouteRte
import com.brilator.entities.NaipNDB
import com.brilator.entities.NaipRteSeg
import com.brilator.entities.NaipVOR
import com.brilator.entities.daoutil.DBController
import com.brilator.module.di.persistence.AppDatabase
import com.brilator.module.ui.meltano.naip.NaipShapeFactory
import com.brilator.module.ui.shortestpath.PathPlanningKey
import com.brilator.utils.AppLog
import com.brilator.utils.AppUtils
import com.brilator.utils.CoordinateUtils
import com.brilator.utils.ToastUtil
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.utils.TopoUtils
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the loaded tables between calls, so only the first buildRoute on an instance reads the
 * database; later calls reuse the same lists.
 */
class PathPlanner {
    private val tag = "PathPlanningInstance"

    /**
     * These lists start empty and are filled by buildRoute only while they are still empty, so
     * they are loaded at most once per instance unless a load returns nothing.
     */
    private val routes = ArrayList<NaipEnRouteRte>()
    private val segments = ArrayList<NaipRteSeg>()
    private val designatedPoints = ArrayList<NaipDesignatedPoint>()
    private val adHps = ArrayList<NaipAdHp>()
    private val airports = ArrayList<ThAirport>()
    private val vors = ArrayList<NaipVOR>()
    private val ndbs = ArrayList<NaipNDB>()

    /**
     * Scans every node linearly and compares the distance from each node's start coordinate to
     * currentPoint. A strict greater-than test means that on equal distances the node met first
     * during iteration is kept. An empty map gives null, and a single-entry map returns that entry
     * without computing any distance.
     */
    private fun nearestNode(
        currentPoint: EfbLatLngPoint,
        nameMaps: ConcurrentHashMap<String, PathPlanningSegment>
    ): PathPlanningSegment? {
        val items = nameMaps.values.iterator()
        if (items.hasNext()) {
            var iNearestNode = items.next()
            if (items.hasNext()) {
                var oldPoint = EfbLatLngPoint(iNearestNode.latStart, iNearestNode.longStart)
                var minDist = TopoUtils.distance(oldPoint, currentPoint)
                do {
                    val item = items.next()
                    oldPoint = EfbLatLngPoint(item.latStart, item.longStart)
                    val distCurrentPoint = TopoUtils.distance(oldPoint, currentPoint)
                    if (minDist.compareTo(distCurrentPoint) > 0) {
                        minDist = distCurrentPoint
                        iNearestNode = item
                    }
                } while (items.hasNext())
            }
            return iNearestNode
        }
        return null
    }

    /**
     * An exact id match wins. Otherwise the user's point is moved onto the geographically closest
     * node, so a point that is not on any route still gets a node whenever the map has one.
     */
    private fun findNode(
        item: LinePoint,
        nameMaps: ConcurrentHashMap<String, PathPlanningSegment>
    ): PathPlanningSegment? {
        if (nameMaps.containsKey(item.id)) {
            return nameMaps[item.id]
        } else {
            val currentPoint = EfbLatLngPoint(item.lat, item.lng)
            return nearestNode(currentPoint, nameMaps)
        }
    }

    /**
     * Resolves a display name by point type. For HLP, VOR and NDB it returns the txt_name of the
     * first row with the same significant_point_id, or null when no row matches, not defaultName.
     * Every other type, including a null type, returns defaultName unchanged.
     */
    private fun lookupPointName(
        id: String,
        type: String?,
        defaultName: String?,
        designatedPoints: List<NaipDesignatedPoint>,
        vorItems: ArrayList<NaipVOR>,
        ndbItems: ArrayList<NaipNDB>
    ): String? {
        return when (type) {
            PathPlanningKey.HLP.value -> designatedPoints.firstOrNull { it.significant_point_id == id }?.txt_name
            PathPlanningKey.VOR.value -> vorItems.firstOrNull { it.significant_point_id == id }?.txt_name
            PathPlanningKey.NDB.value -> ndbItems.firstOrNull { it.significant_point_id == id }?.txt_name
            else -> defaultName
        }
    }

    /**
     * Keeps only segments whose four endpoint coordinates are all non-null and non-blank, because
     * buildRoute parses each of them with parseDms.
     */
    private fun loadRouteSegments(): List<NaipRteSeg> {
        val result = ArrayList<NaipRteSeg>()
        result.addAll(DBController.getDaoSession().naipRteSegDao.loadAll())

        return result.filter { item ->
            val geoLatStart = item.geo_lat_start
            val geoLongStart = item.geo_long_start
            val geoLatEnd = item.geo_lat_end
            val geoLongEnd = item.geo_long_end
            if (geoLatStart == null || geoLatStart.isBlank() || geoLongStart == null || geoLongStart.isBlank() || geoLatEnd == null || geoLatEnd.isBlank() || geoLongEnd == null || geoLongEnd.isBlank()) {
                return@filter false
            }
            true
        }.toList()
    }

    /**
     * Drops routes with a null or blank id. Segments are grouped by this id, so such a route could
     * never match a segment.
     */
    private fun loadEnRouteRoutes(): List<NaipEnRouteRte> {
        val result = ArrayList<NaipEnRouteRte>()
        result.addAll(DBController.getDaoSession().naipEnRouteRteDao.loadAll())
        return result.filter {
            if (it.en_route_rte_id.isNullOrBlank()) {
                return@filter false
            }
            true
        }.toList()
    }

    /**
     * NaipShapeFactory fills the list passed to it; the result is whatever it appended.
     */
    private fun loadAdHps(): ArrayList<NaipAdHp> {
        val result = ArrayList<NaipAdHp>()
        NaipShapeFactory.loadAdHps(result)
        return result
    }

    private fun loadAirports(): List<ThAirport> {
        return AppDatabase.getInstance(BaseApplication.getAppContext()).thAirportDao().getThAirports()
    }

    private fun loadNdbs(): ArrayList<NaipNDB> {
        val result = ArrayList<NaipNDB>()
        result.addAll(DBController.getDaoSession().naipNDBDao.loadAll())
        return result
    }

    /**
     * Drops waypoints without both coordinates. lookupPointName searches only the rows kept here,
     * so a dropped waypoint's name falls back to null.
     */
    private fun loadDesignatedPoints(): List<NaipDesignatedPoint> {
        val result = ArrayList<NaipDesignatedPoint>()
        result.addAll(DBController.getDaoSession().naipDesignatedPointDao.loadAll())
        return result.filter {
            val geoLat = it.geo_lat
            val geoLong = it.geo_long
            if (geoLat == null || geoLat.isBlank() || geoLong == null || geoLong.isBlank()) {
                return@filter false
            }
            true
        }.toList()
    }

    private fun loadVors(): ArrayList<NaipVOR> {
        val result = ArrayList<NaipVOR>()
        result.addAll(DBController.getDaoSession().naipVORDao.loadAll())
        return result
    }

    /**
     * Orders the segments of one route by val_sort. Kotlin's compareValues puts a null val_sort
     * before any non-null value.
     */
    private class RouteSegmentComparator : Comparator<NaipRteSeg> {
        override fun compare(o1: NaipRteSeg, o2: NaipRteSeg): Int {
            return compareValues(o1.val_sort, o2.val_sort)
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: PathPlanner? = null

        /**
         * Double-checked locking: the volatile read avoids taking the lock once the instance
         * exists, and the second read inside the lock stops two threads that both saw null from
         * each building a planner.
         */
        fun getInstance(): PathPlanner {
            var inst = INSTANCE
            if (inst == null) {
                synchronized(this) {
                    inst = INSTANCE
                    if (inst == null) {
                        inst = PathPlanner()
                        INSTANCE = inst
                    }
                }
            }
            return inst!!
        }

        // 清除单例的方法
        fun clearInstance() {
            // Only drops the reference. The next getInstance builds a planner with empty caches,
            // while a caller still holding the old instance keeps its loaded tables.
            INSTANCE = null
        }

        /**
         * Starts the route planning screen on a fresh planner, so tables loaded for an earlier
         * plan (before a NAIP update, say) are read again on the first buildRoute.
         */
        fun initialize() {
            clearInstance()
            getInstance()
        }
    }

    /**
     * Builds a graph-node record that fills only the start-side fields, with the coordinates in
     * both numeric form and formatDms text form. findNode and nearestNode read only these start
     * fields.
     */
    private fun createNode(
        pointId: String,
        pointType: String,
        pointCode: String?,
        latStart: Double,
        longStart: Double
    ): PathPlanningSegment {
        val latStartObj = CoordinateUtils.formatDms(latStart)
        val longStartObj = CoordinateUtils.formatDms(longStart)

        return PathPlanningSegment().apply {
            this.pointStartId = pointId
            this.codeTypeStart = pointType
            this.codePointStart = pointCode
            this.latStart = latStart
            this.longStart = longStart
            this.latStartString = latStartObj
            this.longStartString = longStartObj
        }
    }

    /**
     * Builds the displayed record for one traversal direction of a segment. With isACurrentDir
     * true, the stored start and end fields are copied as they are. With false, every start and
     * end pair is swapped: type, id, code, coordinates, frequency and unit. The true and magnetic
     * tracks are also exchanged with their reverse values, so a segment walked from its end
     * reports the reverse track as its track. Length, unit and designator are the same in both
     * directions.
     */
    private fun createSegmentNode(
        naipRteSeg: NaipRteSeg,
        pointCodeStart: String?,
        pointCodeEnd: String?,
        isACurrentDir: Boolean
    ): PathPlanningSegment {
        val latStart = AppUtils.parseDms(naipRteSeg.geo_lat_start, 2)
        val longStart = AppUtils.parseDms(naipRteSeg.geo_long_start, 3)
        val latEnd = AppUtils.parseDms(naipRteSeg.geo_lat_end, 2)
        val longEnd = AppUtils.parseDms(naipRteSeg.geo_long_end, 3)

        val latStartString = CoordinateUtils.formatDms(if (isACurrentDir) latStart else latEnd)
        val longStartString = CoordinateUtils.formatDms(if (isACurrentDir) longStart else longEnd)
        val latEndString = CoordinateUtils.formatDms(if (isACurrentDir) latEnd else latStart)
        val longEndString = CoordinateUtils.formatDms(if (isACurrentDir) longEnd else longStart)

        return PathPlanningSegment().apply {
            this.enRouteRteId = naipRteSeg.en_route_rte_id
            this.txtDesig = naipRteSeg.txt_desig
            this.valLen = naipRteSeg.val_len
            this.uomDist = naipRteSeg.uom_dist

            this.codeTypeStart = if (isACurrentDir) {
                naipRteSeg.code_type_start
            } else {
                naipRteSeg.code_type_end
            }
            this.codeTypeEnd = if (isACurrentDir) {
                naipRteSeg.code_type_end
            } else {
                naipRteSeg.code_type_start
            }
            this.pointStartId = if (isACurrentDir) {
                naipRteSeg.point_start_id
            } else {
                naipRteSeg.point_end_id
            }
            this.pointEndId = if (isACurrentDir) {
                naipRteSeg.point_end_id
            } else {
                naipRteSeg.point_start_id
            }
            this.codePointStart = if (isACurrentDir) {
                pointCodeStart
            } else {
                pointCodeEnd
            }
            this.codePointEnd = if (isACurrentDir) {
                pointCodeEnd
            } else {
                pointCodeStart
            }

            this.latStart = if (isACurrentDir) latStart else latEnd
            this.latStartString = latStartString
            this.longStart = if (isACurrentDir) longStart else longEnd
            this.longStartString = longStartString

            this.latEnd = if (isACurrentDir) latEnd else latStart
            this.latEndString = latEndString
            this.longEnd = if (isACurrentDir) longEnd else longStart
            this.longEndString = longEndString

            this.valTrueTrack =
                if (isACurrentDir) naipRteSeg.val_true_track else naipRteSeg.val_revers_true_track
            this.valReversTrueTrack =
                if (isACurrentDir) naipRteSeg.val_revers_true_track else naipRteSeg.val_true_track
            this.valMagTrack =
                if (isACurrentDir) naipRteSeg.val_mag_track else naipRteSeg.val_revers_mag_track
            this.valReversMagTrack =
                if (isACurrentDir) naipRteSeg.val_revers_mag_track else naipRteSeg.val_mag_track

            this.valFreqStart =
                if (isACurrentDir) naipRteSeg.val_freq_start else naipRteSeg.val_freq_end
            this.valFreqEnd =
                if (isACurrentDir) naipRteSeg.val_freq_end else naipRteSeg.val_freq_start
            this.uomFreqStart =
                if (isACurrentDir) naipRteSeg.uom_freq_start else naipRteSeg.uom_freq_end
            this.uomFreqEnd =
                if (isACurrentDir) naipRteSeg.uom_freq_end else naipRteSeg.uom_freq_start
        }
    }


    /**
     * Appends the planned route to linePoints. It may also write leg data onto startPoint and onto
     * the last route point. Every failure path returns early, and many of them only show a toast
     * and log, so the caller has to treat an unchanged list as "no route".
     */
    fun buildRoute(
        linePoints: MutableList<LinePoint>, startPoint: LinePoint, endPoint: LinePoint,
    ) {
        try {
            val startName = startPoint.name
            if (startName.isNullOrEmpty()) return

            val endName = endPoint.name
            if (endName.isNullOrEmpty()) return

            // A coordinate exactly equal to 0.0 is treated as not set, and the call ends before
            // any data is loaded.
            if (startPoint.lat == 0.0 || startPoint.lng == 0.0 || endPoint.lat == 0.0 || endPoint.lng == 0.0) {
                return
            }

            //加载数据
            if (routes.isEmpty()) {
                routes.addAll(loadEnRouteRoutes())
            }
            // Each table is checked right after its load attempt. An empty result shows a toast
            // and stops planning, and the next call tries the load again because the list is still
            // empty.
            if (routes.isEmpty()) {
                val msgTip = "航线数据为空"
                ToastUtil.getDefault().showToast(msgTip)
                AppLog.errorTagged(tag, msgTip)
                return
            }

            if (segments.isEmpty()) {
                segments.addAll(loadRouteSegments())
            }
            if (segments.isEmpty()) {
                val msgTip = "航线点数据为空"
                ToastUtil.getDefault().showToast(msgTip)
                AppLog.errorTagged(tag, msgTip)
                return
            }
            if (designatedPoints.isEmpty()) {
                designatedPoints.addAll(loadDesignatedPoints())
            }
            if (designatedPoints.isEmpty()) {
                val msgTip = "航路点数据为空"
                ToastUtil.getDefault().showToast(msgTip)
                AppLog.errorTagged(tag, msgTip)
                return
            }
            if (adHps.isEmpty()) {
                adHps.addAll(loadAdHps())
            }
            if (adHps.isEmpty()) {
                val msgTip = "民航数据为空"
                ToastUtil.getDefault().showToast(msgTip)
                AppLog.errorTagged(tag, msgTip)
                return
            }
            if (airports.isEmpty()) {
                airports.addAll(loadAirports())
            }
            if (airports.isEmpty()) {
                val msgTip = "通航数据为空"
                ToastUtil.getDefault().showToast(msgTip)
                AppLog.errorTagged(tag, msgTip)
                return
            }
            if (vors.isEmpty()) {
                vors.addAll(loadVors())
            }
            if (vors.isEmpty()) {
                val msgTip = "VOR数据为空"
                ToastUtil.getDefault().showToast(msgTip)
                AppLog.errorTagged(tag, msgTip)
                return
            }
            if (ndbs.isEmpty()) {
                ndbs.addAll(loadNdbs())
            }
            if (ndbs.isEmpty()) {
                val msgTip = "NDB数据为空"
                ToastUtil.getDefault().showToast(msgTip)
                AppLog.errorTagged(tag, msgTip)
                return
            }

            //航路节点和连线Start
            // 所有点
            val allIds = ArrayList<String>().apply {
                // Vertex numbers come from this list. distinct keeps the first occurrence order,
                // start ids before end ids, so allIds.indexOf(id) is the graph vertex of that
                // point and allIds.size is the vertex count.
                val idsStart = segments.map { it.point_start_id }.toList()
                val idsEnd = segments.map { it.point_end_id }.toList()
                val tempIds = ArrayList<String>().apply {
                    addAll(idsStart)
                    addAll(idsEnd)
                }
                addAll(tempIds.distinct())
            }

            // Keyed by point id; when a point belongs to several segments, the node created last
            // overwrites earlier ones, so its coordinates come from the last segment processed.
            val graph = RouteGraph(allIds.size)
            //最终节点
            val allSegmentPointItems = ConcurrentHashMap<String, PathPlanningSegment>()
            //最终连线
            val allSegmentItems = ConcurrentHashMap<String, PathPlanningSegment>()

            //航路分段
            val groupedItems = HashMap<NaipEnRouteRte, List<NaipRteSeg>>()
            // Each route's segments are sorted by val_sort before edges are added. The per-route
            // lists are kept in groupedItems only for the count logged afterwards.
            routes.forEach {
                val items =
                    segments.filter { f -> f.en_route_rte_id == it.en_route_rte_id }
                        .sortedWith(RouteSegmentComparator()).toList()
                groupedItems[it] = items

                //航路段构造Start
                items.forEachIndexed { _, rs ->
                    //航路段的图添加Start
                    //航路顺序计算 记录点位数据 获得长度用于计算
                    //起始节点
                    val fromIndex = allIds.indexOf(rs.point_start_id)
                    //结束节点
                    val toIndex = allIds.indexOf(rs.point_end_id)
                    // A segment whose endpoint id is not in allIds is logged and skipped, so it
                    // adds neither an edge nor a node.
                    if (fromIndex == -1 || toIndex == -1) {
                        AppLog.errorTagged(
                            tag,
                            "forEachIndexed fromIndex:$fromIndex point_start_id:${rs.point_start_id} toIndex:$toIndex point_end_id:${rs.point_end_id}"
                        )
                        return@forEachIndexed
                    }

                    val startLat = AppUtils.parseDms(rs.geo_lat_start, 2)
                    val startLong = AppUtils.parseDms(rs.geo_long_start, 3)
                    val endLat = AppUtils.parseDms(rs.geo_lat_end, 2)
                    val endLong = AppUtils.parseDms(rs.geo_long_end, 3)

                    //航段长度：有数据长度时优先使用(KM换算为米)，否则按起止坐标计算
                    val segDbLen = try {
                        // Edge weight: a stored val_len is used when both it and uom_dist are
                        // present and val_len parses as a number. The unit is compared after
                        // upper-casing, so "km" also counts, and KM values are multiplied by 1000.
                        // For example "12.5" km becomes 12500.0, while "12.5" in any other unit
                        // stays 12.5. A missing unit, a blank or non-numeric length, or an
                        // exception all fall back to the distance between the parsed endpoints.
                        rs.uom_dist?.uppercase(Locale.ROOT)?.let { uomDist ->
                            rs.val_len?.takeUnless { len -> len.isBlank() }?.toDoubleOrNull()?.let { valLen ->
                                if (uomDist == "KM") valLen * 1000 else valLen
                            }
                        } ?: TopoUtils.distance(EfbLatLngPoint(startLat, startLong), EfbLatLngPoint(endLat, endLong))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        TopoUtils.distance(EfbLatLngPoint(startLat, startLong), EfbLatLngPoint(endLat, endLong))
                    }

                    val startCode = lookupPointName(
                        rs.point_start_id,
                        rs.code_type_start,
                        rs.code_point_start,
                        designatedPoints,
                        vors,
                        ndbs
                    )
                    val pathNodeStart =
                        createNode(rs.point_start_id, rs.code_type_start, startCode, startLat, startLong)
                    allSegmentPointItems[rs.point_start_id] = pathNodeStart
                    val endCode = lookupPointName(
                        rs.point_end_id,
                        rs.code_type_end,
                        rs.code_point_end,
                        designatedPoints,
                        vors,
                        ndbs
                    )
                    val pathNodeEnd =
                        createNode(rs.point_end_id, rs.code_type_end, endCode, endLat, endLong)
                    allSegmentPointItems[rs.point_end_id] = pathNodeEnd

                    // code_dir decides the edges. Null, empty or unknown values add only start to
                    // end. "B" adds only end to start and stores the reversed record. "X" adds
                    // both directions and stores both records. Segment records are keyed
                    // "fromId##&&toId", the same form the path conversion below builds to find the
                    // record for each hop.
                    if (rs.code_dir.isNullOrEmpty()) {
                        graph.addEdge(fromIndex, toIndex, segDbLen)
                        val keyStart = rs.point_start_id + "##&&" + rs.point_end_id
                        allSegmentItems[keyStart] =
                            createSegmentNode(rs, startCode, endCode, true)
                    } else {
                        when (rs.code_dir) {
                            "B" -> {
                                graph.addEdge(toIndex, fromIndex, segDbLen)
                                val keyEnd = rs.point_end_id + "##&&" + rs.point_start_id
                                allSegmentItems[keyEnd] =
                                    createSegmentNode(rs, startCode, endCode, false)
                            }

                            "X" -> {
                                graph.addEdge(fromIndex, toIndex, segDbLen)
                                graph.addEdge(toIndex, fromIndex, segDbLen)
                                val key = rs.point_start_id + "##&&" + rs.point_end_id
                                allSegmentItems[key] = createSegmentNode(rs, startCode, endCode, true)
                                val keyTo = rs.point_end_id + "##&&" + rs.point_start_id
                                allSegmentItems[keyTo] =
                                    createSegmentNode(rs, startCode, endCode, false)
                            }

                            else -> {
                                graph.addEdge(fromIndex, toIndex, segDbLen)
                                val key = rs.point_start_id + "##&&" + rs.point_end_id
                                allSegmentItems[key] = createSegmentNode(rs, startCode, endCode, true)
                            }
                        }
                    }
                    //航路段的图添加End
                }
                //航路段构造End
            }
            //航路节点和连线End

            AppLog.errorTagged(
                tag,
                "航线总数 size:${groupedItems.entries.size} allIds:${allIds.size} allSegmentPointItems:${allSegmentPointItems.keys.size}"
            )

            //dijkstra算法Start
            val startRanNode = findNode(startPoint, allSegmentPointItems)
            if (startRanNode == null) {
                val msgTip = "未找到当前起始点数据"
                ToastUtil.getDefault().showToast(msgTip)
                AppLog.errorTagged(tag, "$msgTip startPoint:$startPoint")
                return
            }

            val endRanNode = findNode(endPoint, allSegmentPointItems)
            if (endRanNode == null) {
                val msgTip = "未找到当前结束点数据"
                ToastUtil.getDefault().showToast(msgTip)
                AppLog.errorTagged(tag, "$msgTip endPoint:$endPoint")
                return
            }

            // Graph vertices are looked up again by the chosen node's id, because the graph works
            // with positions in allIds and not with node records.
            val fromIndex = allIds.indexOf(startRanNode.pointStartId)
            val toIndex = allIds.indexOf(endRanNode.pointStartId)

            if (fromIndex == -1 || toIndex == -1) {
                AppLog.errorTagged(tag, "dijkstra fromIndex:$fromIndex toIndex:$toIndex")
                return
            }

            // path is a sequence of allIds positions. Each element is turned back into a point id
            // and then into its node record below.
            val path = graph.shortestPath(fromIndex, toIndex)

            //从path转为点路径下来的
            path.forEachIndexed { index, item ->
                val tempNode = allSegmentPointItems[allIds[item]] ?: return
                val temPoint = tempNode.toLinePoint() ?: return
                // When the user's start is not itself the first route node, a leg from the start
                // to that node is computed and stored on startPoint. The length is in km,
                // truncated to 2 decimals, and the track is truncated to 1 decimal. Magnetic track
                // is true track minus the east-positive declination at the route node, for example
                // 90.0 - (-5.3) = 95.3.
                if (index == 0 && temPoint.id != startPoint.id) {
                    val point1 = EfbLatLngPoint(
                        startPoint.lat,
                        startPoint.lng
                    )
                    val point2 = EfbLatLngPoint(
                        temPoint.lat,
                        temPoint.lng
                    )

                    val valLen = TopoUtils.distance(point1, point2) / 1000
                    startPoint.val_len = AppUtils.truncateToScale(valLen, 2)
                    startPoint.uom_dist = "km"
                    val valTrueTrack = TopoUtils.angleOfNorth(point1, point2)
                    startPoint.val_true_track = AppUtils.truncateToScale(valTrueTrack, 1)
                    val field = GeomagneticHelper.magneticField(point2.lat, point2.lng)
                    val magneticDeclination = field.declination
                    val valMagTrack = valTrueTrack - magneticDeclination
                    startPoint.val_mag_track = AppUtils.truncateToScale(valMagTrack, 1)

                    linePoints.add(startPoint)

                    // With only one node in the path, nothing is added here; the last-index branch
                    // below adds that node and, if needed, endPoint.
                    if (path.size > 1) {
                        //节点间的最近 进行拼接
                        val pointKey = temPoint.id + "##&&" + allSegmentPointItems[allIds[path[1]]]!!.pointStartId
                        // When no record exists for this hop, the bare node is added instead, so
                        // the list keeps one entry per hop even without segment details.
                        if (allSegmentItems.containsKey(pointKey)) {
                            val lastTempNode = allSegmentItems[pointKey]!!
                            val lastTempPoint = lastTempNode.toLinePoint()
                            linePoints.add(lastTempPoint)
                        } else {
                            linePoints.add(temPoint)
                        }
                    }
                }
                // The final node also gets a closing leg when it is not the user's end. The leg
                // uses the same length and track rules as the opening leg. The declination is
                // taken at endPoint, the far end of this leg, while the opening leg uses the
                // declination at the route node.
                if (index == (path.size - 1)) {
                    if (temPoint.id != endPoint.id) {
                        val point1 = EfbLatLngPoint(
                            temPoint.lat,
                            temPoint.lng
                        )
                        val point2 = EfbLatLngPoint(
                            endPoint.lat,
                            endPoint.lng
                        )

                        val valLen = TopoUtils.distance(point1, point2) / 1000
                        temPoint.val_len = AppUtils.truncateToScale(valLen, 2)
                        temPoint.uom_dist = "km"
                        val valTrueTrack = TopoUtils.angleOfNorth(point1, point2)
                        temPoint.val_true_track = AppUtils.truncateToScale(valTrueTrack, 1)
                        val field = GeomagneticHelper.magneticField(point2.lat, point2.lng)
                        val magneticDeclination = field.declination
                        val valMagTrack = valTrueTrack - magneticDeclination
                        temPoint.val_mag_track = AppUtils.truncateToScale(valMagTrack, 1)

                        linePoints.add(temPoint)
                        linePoints.add(endPoint)
                    } else {
                        linePoints.add(temPoint)
                    }
                } else if (index != 0 || temPoint.id == startPoint.id) {
                    //节点间的最近 进行拼接
                    val pointKey = temPoint.id + "##&&" + allSegmentPointItems[allIds[path[index + 1]]]!!.pointStartId
                    if (allSegmentItems.containsKey(pointKey)) {
                        val lastTempNode = allSegmentItems[pointKey]!!
                        val lastTempPoint = lastTempNode.toLinePoint()
                        linePoints.add(lastTempPoint)
                    } else {
                        linePoints.add(temPoint)
                    }
                }
            }

            linePoints.forEachIndexed { _, item ->
                val itemName = item.name
                val total = linePoints.size
            }

            // 计算从点1到点2的最短距离
            val series = graph.shortestDistance(fromIndex, toIndex)
            //dijkstra算法End
        } catch (e: Exception) {
            // Any exception in parsing, loading or graph search is only printed. linePoints keeps
            // whatever was appended before the failure.
            e.printStackTrace()
        }
    }
}
