/*
 * Runs the landing-report repository calls for a flight plan on the IO dispatcher and hands each
 * result to a caller-supplied callback back on the main thread. It also mirrors an observed plan
 * flow into a single LiveData. The LiveData stays empty until subscribeBrateRix is called. All
 * work is launched in viewModelScope, so a pending callback is dropped once the view model is
 * cleared.
 */
package com.brilator.module.ui.flightplan.landingreport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilator.module.di.persistence.flight.FlightPlan
import com.brilator.module.di.persistence.flight.BrateRixReport
import com.brilator.module.di.persistence.flight.BrateRixReportAircraft
import com.brilator.module.di.persistence.flight.ReportAdded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LandingReportViewModel(private val repos: LandingReportRepos) : ViewModel() {

    /**
     * Only written by the collector started in subscribeBrateRix.
     */
    private val brateRixLiveData  = MutableLiveData<FlightPlan>()

    /**
     * The result of queryItems is discarded; the listener only signals that the IO call has
     * finished.
     */
    fun queryReportItems(planId: String, listener: ()-> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repos.queryItems(planId)
            }
            listener.invoke()
        }
    }

    fun addReportItem(reportItem: ReportAdded, listener: (Boolean)-> Unit) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                repos.addReportItem(reportItem)
            }
            listener.invoke(response)
        }
    }

    fun deleteReportItem(brateRixReport: BrateRixReport, listener: (Boolean)-> Unit){
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                repos.deleteItem(brateRixReport)
            }
            listener.invoke(response)
        }
    }

    fun getAircraftItems(brateRixId: String, listener: (List<BrateRixReportAircraft>) -> Unit){
        viewModelScope.launch {
            val aircraftItems = withContext(Dispatchers.IO) {
                repos.getAircraftItems(brateRixId)
            }
            listener.invoke(aircraftItems)
        }
    }

    /**
     * The listener receives whatever the repository returns, including null.
     */
    fun uploadMultipleFile(reportItem: ReportAdded, listener: (ReportAdded?)-> Unit) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                repos.uploadMultipleFile(reportItem)
            }
            listener.invoke(response)
        }
    }

    /**
     * Returns the mutable instance itself, so callers can also set values on it.
     */
    fun getBrateRixLiveData() = brateRixLiveData

    /**
     * The LiveData is returned at once, before the flow has emitted anything.
     */
    fun subscribeBrateRix(planId: String): LiveData<FlightPlan>{
        viewModelScope.launch {
            // Share the plan flow in the view model scope and mirror each update into the LiveData
            repos.observeItem(planId).distinctUntilChanged().stateIn(viewModelScope).collectLatest {
                // Assigning value directly works because viewModelScope runs on the main thread.
                brateRixLiveData.value = it
            }
        }
        return getBrateRixLiveData()
    }
}
