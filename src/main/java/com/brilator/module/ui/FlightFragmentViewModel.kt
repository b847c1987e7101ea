/*
 * Feeds batches of track points into a state flow; once collection starts, each non-empty batch
 * goes to the repository's upload flow and each result is written back through the repository. A
 * newer batch cancels the upload of the one before it. An auth-failure result ends collection and
 * turns accepting off, after which new batches are dropped. Call collectTrackPoints first, because
 * the state flow keeps only the latest batch.
 */
package com.brilator.module.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import com.brilator.module.di.network.RetrofitApi
import com.brilator.module.di.network.RetrofitClient
import com.brilator.module.ui.flight.FlightFragmentRepos
import app.constants2.createFactory
import com.brilator.tracks.TrackPoint
import com.brilator.utils.LogUtil2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

class FlightFragmentViewModel (private val repos: FlightFragmentRepos): ViewModel(){

    private val logTag = "FlightFragmentViewModel"

    /**
     * Starts empty, so the filter skips this initial value until a real batch arrives.
     */
    private val trackPointsState = MutableStateFlow<List<TrackPoint>>(mutableListOf())
    @Volatile
    private var accepting = true
    private val trackPoints = trackPointsState.asStateFlow()


    /**
     * 监听对上传结构的处理
     */
    fun collectTrackPoints() {
        LogUtil2.errorTagged(logTag,"collectTrackPoints start =================================================")
        viewModelScope.launch {
            trackPointsState
                .filter { it.isNotEmpty() }
                .flatMapLatest { points ->
                    repos.collectTrackPoints(points)
                }
                .takeWhile { result ->
                    // 鉴权失败：结束流，并停止接收新的轨迹
                    val authFail = result?.authFailed ?:  false
                    // The failing result is not passed to collect, so it is never written, and
                    // nothing here sets accepting back to true.
                    if (authFail) {
                        accepting = false
                    }
                    !authFail
                }
                .collect { result ->
                    LogUtil2.errorTagged(logTag,"collectTrackPoints collect:${result?.successUpload} size:${result?.trackPoints?.size}")
                    result?.let { repos.updateTrackPointDao(it) }
                }
        }
    }

    fun isAccepting(): Boolean = accepting

    /**
     * 接收上传的轨迹
     */
    fun setTrackPoints(points: List<TrackPoint>) {
        // A list equal to the current value does not re-emit, since a state flow skips equal
        // values.
        if (!accepting) return
        LogUtil2.errorTagged(logTag,"setTrackPoints points:${points.size}")
        // 设置会触发上面的 flatMapLatest
        trackPointsState.value = points
    }

    companion object{
        @JvmStatic
        fun obtainViewModel(store: ViewModelStore):FlightFragmentViewModel{
            val api: RetrofitApi = RetrofitClient.getApi()
            val repos = FlightFragmentRepos(api)
            return ViewModelProvider(store, FlightFragmentViewModel(repos).createFactory()).get(FlightFragmentViewModel::class.java)
        }
    }
}
