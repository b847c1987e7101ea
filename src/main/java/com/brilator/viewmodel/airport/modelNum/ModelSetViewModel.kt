/*
 * Exposes the repository's flows to the UI as LiveData. Each getter call builds a new flow and a
 * new LiveData, so every call runs its own database query once observed; keeping the returned
 * LiveData avoids repeating the query.
 */
package com.brilator.viewmodel.airport.modelNum

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.brilator.entities.MachineModel
import com.brilator.entities.MachineModelQuick

class ModelSetViewModel(private val repos: ModelSetRepo) : ViewModel() {

    fun getModels(): LiveData<List<MachineModel>> {
        return repos.getModel().asLiveData()
    }

    fun getModelsFromSearch(filter: String): LiveData<List<MachineModel>> {
        return repos.getModelFromSearch(filter).asLiveData()
    }

    fun getNums(): LiveData<List<MachineModelQuick>> {
        return repos.getNum().asLiveData()
    }

    fun getNumsFromSearch(filter: String): LiveData<List<MachineModelQuick>> {
        return repos.getNumFromSearch(filter).asLiveData()
    }

}
