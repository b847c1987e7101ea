/*
 * Wraps the repository search as LiveData; each call makes a new flow, which asLiveData collects
 * while the LiveData is observed.
 */
package com.brilator.module.ui.routeplan

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.brilator.entities.LinePoint

class RoutePlanViewModel(private val repos: RoutePlanRepository) : ViewModel() {

    private val TAG = "RoutePlanViewModel"

    fun searchItemsLive(item: LinePoint, text: String): LiveData<List<LinePoint>> = repos.searchItems(item, text).asLiveData()

}
