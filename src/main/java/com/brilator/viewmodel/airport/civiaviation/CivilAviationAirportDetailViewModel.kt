/*
 * Loads one airport record by id through AirportRepository and publishes the progress as
 * AirportDetailState on a read-only LiveData.
 */
package com.brilator.viewmodel.airport.civiaviation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilator.entities.NaipAdHp
import kotlinx.coroutines.launch

class CivilAviationAirportDetailViewModel(private val repository: AirportRepository) : ViewModel() {

    private val mutableState = MutableLiveData<AirportDetailState>()
    val state: LiveData<AirportDetailState> = mutableState

    /**
     * 加载机场数据
     */
    fun startLoadingAirportData(naipId: String?) {
       // A null or empty id sets Error at once, even replacing an earlier Success.
       if(naipId.isNullOrEmpty()){
           mutableState.value = AirportDetailState.Error("机场数据为空")
           return
       }

        // Only the initial null state or an Error starts a load, so repeat calls while loading or
        // after Success do nothing, and a failed load can be retried.
        if(mutableState.value !is AirportDetailState.Loading && mutableState.value !is AirportDetailState.Success){
            mutableState.value = AirportDetailState.Loading
            viewModelScope.launch {
                val naipFacility: NaipAdHp? = repository.loadAirportData(naipId)
                if (naipFacility != null) {
                    mutableState.value = AirportDetailState.Success(naipFacility)
                }else{
                    mutableState.value = AirportDetailState.Error("未查询到机场数据")
                }
            }
        }
    }
}
