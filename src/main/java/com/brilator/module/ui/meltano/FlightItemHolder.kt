/*
 * Process-wide singleton that holds a FlightItemViewModel scoped to a FlightFragment and forwards
 * map edits to it. init must run first: until then viewModel is null, and every forwarding method
 * silently does nothing. The exception is attachToFragment, which throws on viewModel!!.
 * attachToFragment subscribes layer types "1" and "4" and hands the view model to
 * MapLayerInstance. reset drops the singleton and releases MapLayerInstance.
 */
package com.brilator.module.ui.meltano

import androidx.lifecycle.ViewModelProvider
import com.brilator.beans.event.PointEditBean
import com.brilator.entities.Line
import com.brilator.entities.LinePoint
import com.brilator.entities.Region
import com.brilator.entities.dao.LineDao
import com.brilator.entities.dao.RegionDao
import com.brilator.module.di.persistence.mapping.MapItem
import com.brilator.module.di.repository.FlightItemRepository
import com.brilator.utils.LogUtil2
import com.brilator.views.fragment.flightmap.FlightFragment
import app.storage.ViewModelFactory
import java.lang.ref.WeakReference

class FlightItemHolder {

    private val tag = "FlightItemInstance"

    var viewModel: FlightItemViewModel? = null
        private set

    /**
     * Non-empty lists are passed to the view model's deleteLines; null or empty input is ignored.
     */
    fun addLines(lines: List<Line>?) {
        if (!lines.isNullOrEmpty()) {
            viewModel?.deleteLines(lines)
        }
    }

    fun addRegions(regions:List<Region>?){
        if (!regions.isNullOrEmpty()){
            // The list is copied into a new mutable list before it is handed over, so the caller's
            // list is not the one passed on.
            viewModel?.deleteRegions(regions.toMutableList())
        }
    }


    /**
     * Point items come from layer four and region items from layer one. Each getter returns an
     * empty list when the view model or its current LiveData value is missing.
     */
    fun getPointItems(): List<MapItem> = viewModel?.layerFourItems?.value?: mutableListOf()
    fun getRegionItems(): List<MapItem> = viewModel?.layerOneItems?.value?: mutableListOf()

    fun addPoint(pointEditBean: PointEditBean?) {
        // Logging happens before the null check, so null inputs are logged too.
        LogUtil2.errorTagged(tag,"addPoint pointEditBean:" + pointEditBean)
        pointEditBean ?: return
        viewModel?.insertPoint(pointEditBean)
    }
    fun init(frag: FlightFragment){
        val factory = ViewModelFactory.createMeltaNoViewModel(FlightItemRepository(WeakReference(frag)),frag)
        // The provider is keyed by the fragment, so calling init again with the same fragment
        // returns the existing view model instead of a new one.
        viewModel = ViewModelProvider(frag,factory).get(FlightItemViewModel::class.java)

    }
    fun attachToFragment(frag: FlightFragment) {
        viewModel?.subscribeLayerTypeItems("1")
        viewModel?.subscribeLayerTypeItems("4")
        val mapInstance = MapLayerInstance.getOrCreate(frag)
        // Throws if init has not set the view model.
        mapInstance.subscribeItems(viewModel!!)
    }


    fun uploadLine(line: Line, uploadPoints: List<LinePoint>) {
        viewModel?.uploadLine(line,uploadPoints)
    }

    fun saveLine(line: Line, lineDao: LineDao) {
        viewModel?.uploadLineVisible(line,lineDao)
    }

    fun saveRegion(region: Region) {
        viewModel?.uploadRegion(region)
    }
    fun saveRegionWithDao(region: Region,regionDao: RegionDao) {
        viewModel?.uploadRegionVisible(region,regionDao)
    }

    companion object{
        @Volatile
        private var instance:FlightItemHolder? = null

        @JvmStatic
        fun getInstance():FlightItemHolder{
            // Double-checked locking: the @Volatile read skips the lock once an instance exists,
            // and the second check inside synchronized stops two threads from both creating one.
            return instance ?: synchronized(this){
               instance?: FlightItemHolder().also {
                   instance = it
               }
            }
        }

        fun reset() {
            // After reset, the next getInstance builds a fresh holder with no view model, so init
            // must be called again.
            instance = null
            MapLayerInstance.release()
        }
    }
}
