/*
 * Draws dashed offset lines beside stored route lines on the flight map, and passes bias item
 * reads and writes through to a DAO. initLineLayer must run before clearLayer or drawBiasLines,
 * because both read the lateinit layer. drawBiasLines takes the bias items, keeps those with a
 * usable side, and loads each item's points from a separate DAO session. It converts those points
 * to map points once and reuses them for a left line with a negated distance and a right line with
 * a positive distance.
 */
package com.brilator.module.di.repository

import com.brilator.app.BaseApplication
import com.brilator.entities.Line
import com.brilator.entities.dao.DaoSession
import com.brilator.entities.dao.LinePointDao
import com.brilator.entities.daoutil.DBController
import com.brilator.module.di.persistence.AppDatabase
import com.brilator.module.di.persistence.bias.BiasItem
import com.brilator.module.di.persistence.bias.BiasItemDao
import com.brilator.views.fragment.flightmap.FlightFragment
import com.garsarel.map.EfbDashedLine
import com.garsarel.map.EfbLatLngPoint
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.map.vtm.VtmEfbVectorLayer
import kotlinx.coroutines.flow.Flow

class BiasLineManager(private val frag: FlightFragment,
                      private val biasItemDao: BiasItemDao)
{
    companion object Factory {
        /**
         * Takes the DAO from the app-wide database instance, so callers only supply the fragment.
         */
        fun create(frag: FlightFragment): BiasLineManager {
            val dao = AppDatabase.getInstance(BaseApplication.getAppContext())
                .biasItemDao()
            return BiasLineManager(frag, dao)
        }
    }


    /**
     * Only initLineLayer sets this. Reading it earlier throws, and inside drawBiasLines that
     * exception is caught and printed.
     */
    private lateinit var lineLayer: VtmEfbVectorLayer

    fun clearLayer() {
        // Removes all drawn bias lines; the update then redraws the layer so the removal shows.
        lineLayer!!.clear()
        lineLayer!!.update()
    }

    suspend fun deleteLines(deleteLineList: Set<Line>) {
        // Bias rows are deleted by the ids of the given lines; an empty set gives an empty id
        // list.
        val ids = deleteLineList.map { it.id }.toList()
        biasItemDao.deleteByIds(ids)
    }

    /**
     * Returns the DAO's stream of all bias items; each emitted list can be passed to drawBiasLines
     * to redraw.
     */
    fun observeBiasItems(): Flow<List<BiasItem>> = biasItemDao.getAll()

    suspend fun saveBiasItem(item: BiasItem) {
        biasItemDao.insertOrUpdate(item)
    }

    fun initLineLayer() {
        // The cast throws if the fragment's map is not a VtmEfbMap. Adding the layer to the map is
        // what makes drawn lines visible.
        lineLayer = VtmEfbVectorLayer(frag.efbMap as VtmEfbMap)
        frag.efbMap.addLayer(lineLayer)
    }

    fun drawBiasLines(biasItems: List<BiasItem>) {
        try {
            // Clearing first makes each call replace the earlier drawing instead of adding to it.
            // An early return below leaves the layer cleared and already updated.
            clearLayer()
            // Keeps an item when at least one side is switched on with a distance that is neither
            // empty nor the string "0".
            val items = biasItems.filter {
                (it.leftSwitch
                        && it.leftBiasDistance.isNotEmpty()
                        && it.leftBiasDistance != "0")
                        || (it.rightSwitch
                        && it.rightBiasDistance.isNotEmpty()
                        && it.rightBiasDistance != "0")
            }.toList()
            if (items.isEmpty()) return

            // If the point database has no session, nothing is drawn, even though the layer was
            // already cleared.
            val efbDaoSession: DaoSession = DBController.getInstance().efbDaoSession ?: return
            val pointDao: LinePointDao = efbDaoSession.linePointDao
            for (item in items) {
                try {
                    // Loads this line's points in ascending SortNo order, so the dashed line
                    // follows the stored point order.
                    val points = pointDao.queryBuilder()
                        .where(LinePointDao.Properties.LineId.eq(item.lineID))
                        .orderAsc(LinePointDao.Properties.SortNo)
                        .list()
                    item.points = points
                    val temp = points.map {
                        EfbLatLngPoint(it.getLat(), it.getLng())
                    }.toList()
                    if (item.leftSwitch && item.leftBiasDistance.isNotEmpty()) {
                        val line = EfbDashedLine().apply {
                            distance = -item.leftBiasDistance.toDouble()
                            lineColor = item.leftBiasColor
                            this.points = temp
                        }
                        lineLayer!!.add(line)
                    }
                    if (item.rightSwitch) {
                        val line = EfbDashedLine().apply {
                            distance = item.rightBiasDistance.toDouble()
                            lineColor = item.rightBiasColor
                            this.points = temp
                        }
                        lineLayer!!.add(line)
                    }
                } catch (e: Exception) {
                    // A failure drops only this item's lines; the loop goes on with the remaining
                    // items.
                    e.printStackTrace()
                }
            }

            // A single update after all items are added redraws the layer once.
            lineLayer!!.update()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
