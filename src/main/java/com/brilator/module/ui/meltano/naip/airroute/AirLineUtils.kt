/*
 * Loads every en-route route and every route segment from the database, then draws each segment
 * that has all four coordinates as a straight line with a rotated label at its midpoint. showLine
 * starts the work in the fragment's view lifecycle scope, runs the loading and building on the IO
 * dispatcher, and passes the finished MarkerBundle to the optional callback on the scope's main
 * dispatcher. createMarkers groups segments by route id and sorts them, then gathers lines and
 * labels into two lists shared by all routes. startTime is object-level state that each showLine
 * call logs and then overwrites.
 */
package com.brilator.module.ui.meltano.naip.airroute

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import app.flight2.FlightMapPresenter
import app.map.layer.MarkerBundle
import com.brilator.entities.NaipEnRouteRte
import com.brilator.entities.NaipRteSeg
import com.brilator.entities.daoutil.DBController
import com.brilator.utils.AppLog
import com.brilator.utils.AppUtils
import com.brilator.views.fragment.flightmap.FlightFragment
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.EfbMarker
import com.garsarel.map.EfbVector
import com.garsarel.utils.TopoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AirLineUtils {
    private val TAG: String = "AirwayMarkerSymbolPresenter"
    /**
     * Holds the time of the previous showLine call, zero before the first one; it is only logged,
     * never compared.
     */
    private var startTime: Long = 0

    private fun createMarkers(
        routeList: ArrayList<NaipEnRouteRte>,
        segmentList: ArrayList<NaipRteSeg>
    ): MarkerBundle {
        var markers = mutableListOf<EfbMarker>()
        var vectors: ArrayList<EfbVector> = ArrayList()
        // Each route scans the whole segment list, so cost grows with routes times segments; a
        // route with no matching segments adds nothing.
        for (innerLoop2 in routeList) {
            // The try covers one route, so a failure drops that route's remaining segments, keeps
            // what it already added and moves on to the next route.
            try {
                var filterList: MutableList<NaipRteSeg> = ArrayList()
                segmentList.forEach { dptBearing ->
                    if (dptBearing.en_route_rte_id == innerLoop2.en_route_rte_id) {
                        filterList.add(dptBearing)
                    }
                }

                filterList = filterList.toMutableList()

                if (filterList.isNotEmpty()) {
                    // segments of the route in descending val_sort order
                    if (filterList.size > 1) {
                        filterList.sortWith(compareByDescending { it.val_sort })
                    }

                    for (innerLoop in filterList) {
                        val lat1 = (innerLoop.geo_lat_start)
                        val lng1 = (innerLoop.geo_long_start)
                        val lat2 = (innerLoop.geo_lat_end)
                        val lng2 = (innerLoop.geo_long_end)
                        // A segment missing any of the four coordinate strings gets neither a line
                        // nor a label.
                        if (!(lat1.isNullOrEmpty()) && !(lng1.isNullOrEmpty()) && !(lat2.isNullOrEmpty()) && !(lng2.isNullOrEmpty())) {
                            val startLat = AppUtils.parseCoordinate(lat1, 2)
                            val startLon = AppUtils.parseCoordinate(lng1, 3)
                            val endLat = AppUtils.parseCoordinate(lat2, 2)
                            val endLon = AppUtils.parseCoordinate(lng2, 3)

                            // Lines from every route are appended to the one vectors list that
                            // goes into the returned bundle.
                            FlightMapPresenter.addStraightLine(
                                startLat,
                                startLon,
                                endLat,
                                endLon,
                                Color.parseColor("#244975"),
                                vectors
                            )

                            val tmpObjectMarker = EfbMarker()
                            tmpObjectMarker.title = innerLoop.val_len
                            tmpObjectMarker.description = innerLoop.txt_desig
                            tmpObjectMarker.type = 9999
                            tmpObjectMarker.textColor = Color.parseColor("#244975")
                            tmpObjectMarker.symbolColor = Color.parseColor("#244975")
                            // The bearing is taken from the segment's end point back to its start
                            // point, hence the swapped names.
                            val startPos = EfbLatLngPoint(endLat, endLon)
                            val endPos = EfbLatLngPoint(startLat, startLon)
                            val rotateAngle = TopoUtils.angleOfNorth(startPos, endPos)

                            // Folds the bearing into a text rotation: a bearing of 45 gives -45,
                            // and the opposite bearing 225 gives 225 - 270 = -45 as well, so both
                            // directions of a segment get the same label rotation.
                            if (rotateAngle > 180.0) tmpObjectMarker.rotate =
                                (rotateAngle - 270).toFloat()
                            else tmpObjectMarker.rotate = (rotateAngle - 90).toFloat()

                            // label sits at the middle of the segment
                            tmpObjectMarker.point =
                                EfbLatLngPoint((startLat + endLat) / 2, (endLon + startLon) / 2)
                            markers.add(tmpObjectMarker)
                        }
                    }
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
        return MarkerBundle(vectors, markers)
    }

    fun showLine(
        fragment: FlightFragment,
        responseListener: AirRouteLayer.AirRouteCallback?
    ) {
        AppLog.e(TAG, "showLine startTime:$startTime")
        startTime = System.currentTimeMillis()
        // The coroutine is tied to the fragment's view, so the callback is not reached if the view
        // is destroyed first.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val routeList = ArrayList<NaipEnRouteRte>()
            val segmentList = ArrayList<NaipRteSeg>()

            // Both table loads and the marker building run off the main thread, and the result
            // comes back to the scope's dispatcher.
            var result: MarkerBundle = withContext(Dispatchers.IO) {
                routeList.addAll(
                    DBController.getDaoSession()
                        .naipEnRouteRteDao.loadAll()
                )
                segmentList.addAll(
                    DBController.getDaoSession()
                        .naipRteSegDao.loadAll()
                )

                createMarkers(routeList, segmentList)
            }
            // With a null listener the work still runs and the bundle is dropped.
            responseListener?.onResult(result)
        }
    }
}
