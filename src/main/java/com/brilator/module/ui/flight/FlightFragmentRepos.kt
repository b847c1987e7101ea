/*
 * Saves a batch of track points under a per-day track record and posts them as JSON to the server,
 * reporting the outcome as a TrackUploadResult. collectTrackPoints wraps one batch in a
 * single-value flow that runs uploadTrackPointsSequentially on ioDispatcher. That call first
 * attaches the points to today's track, then uploads them only if the network is available.
 * updateTrackPointDao takes such a result and stores its points with isUpload set from
 * successUpload, so points that were not uploaded are still kept locally.
 */
package com.brilator.module.ui.flight

import com.brilator.entities.dao.TrackDao
import com.brilator.entities.daoutil.DBController
import com.brilator.entities.daoutil.awaitTrackDS
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.di.network.RetrofitApi
import com.brilator.tracks.Track
import com.brilator.tracks.TrackPoint
import com.brilator.utils.AppLog
import com.brilator.utils.DateUtils
import com.brilator.utils.NetworkManager
import com.brilator.utils.PreferenceUtils
import com.brilator.utils.TrackCollectUtils
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import trackupload.TrackUploadResult

/**
 * ioDispatcher defaults to Dispatchers.IO and can be replaced, for example by a test dispatcher,
 * because all database and network work here is switched onto it.
 */
class FlightFragmentRepos(
    private val api: RetrofitApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    private val tag = "FlightFragmentViewModel"

    // Convert in background
    private fun serializeTrackPoints(trackPoints: List<TrackPoint>): String {
        // Each point is mapped to its collect form, and the list is written as a JSON array.
        return Gson().toJson(trackPoints.map { TrackCollectUtils.toTrackCollect(it) }.toMutableList())
    }
    /**
     * Finds the track named with today's compact date and refreshes its update time and flags, or
     * inserts a new one, then sets each point's parent_id to that track's id. The list is changed
     * in place and returned; if the data source or its trackDao is null, the points come back with
     * parent_id untouched.
     */
    private suspend fun updateTrackDao(trackPoints: List<TrackPoint>):List<TrackPoint>{
        DBController.getInstance().awaitTrackDS()?.let {
            it.trackDao?.let { dao ->
                val list = dao.queryBuilder().where(TrackDao.Properties.Name.eq(DateUtils.getCurrentDateCompact())).build().forCurrentThread().list()
                // When several tracks share today's name, only the first one becomes the parent.
                val track = if(!list.isNullOrEmpty()){
                    list[0].apply {
                        time_updated = DateUtils.getCurrentDateTime()
                        is_delete = 0
                        is_choose = 0
                        // Writes back every row the query returned in one transaction.
                        dao.updateInTx(list)
                    }
                }else{
                    val newTrack = Track().apply {
                        time_created = DateUtils.getCurrentDateTime()
                        name = DateUtils.getCurrentDateCompact()
                        is_delete = 0
                        is_choose = 0
                    }
                    dao.insertInTx(newTrack)
                    newTrack
                }
                trackPoints.forEach { it.parent_id = track.id }
            }

        }
        return trackPoints
    }
    /**
     * Returns null for an empty list without touching the database or network.
     */
    private suspend fun uploadTrackPointsSequentially(points: List<TrackPoint>): TrackUploadResult? {
        return if (points.isNotEmpty()) {
            withContext(ioDispatcher) {
                try {
                    val savingPoints = updateTrackDao(points)
                    // Offline, the points are still linked to today's track and returned with
                    // successUpload false, so they can be stored for a later upload.
                    if (NetworkManager.isNetworkAvailable()) {
                        val trackBody = serializeTrackPoints(points)
                            .toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
                        val response = api.userTrackPoint(
                            PreferenceUtils.getPreferences("token", "") as String,
                            trackBody
                        )
                        AppLog.errorTagged(
                            tag,
                            "uploadTrackPointsSequentially response:${response.code}"
                        )
                        // The boolean from handleErrorCode is read as an expired token: true gives
                        // authFailed and not uploaded, false marks the batch uploaded.
                        val isTokenExpired =
                            CommonUiHelper.handleErrorCode(response.code)
                        TrackUploadResult(
                            trackPoints = savingPoints,
                            successUpload = isTokenExpired.not(),
                            authFailed = isTokenExpired
                        )
                    } else {
                        TrackUploadResult(
                            trackPoints = savingPoints,
                            successUpload = false
                        )
                    }
                } catch (e: IllegalStateException) {
                    // This clause must stay before the general Exception clause, which would
                    // otherwise catch it; this result carries no points.
                    e.printStackTrace()
                    TrackUploadResult(authFailed = true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Other failures return the points so they can be stored as not uploaded.
                    TrackUploadResult(
                        trackPoints = points,
                        successUpload = false
                    )
                }
            }
        } else null
    }

    /**
     * Emits exactly one value: the result for the whole list, or null when the list is empty.
     */
    fun collectTrackPoints(trackPoints: List<TrackPoint>): Flow<TrackUploadResult?> {
        return flow { emit(trackPoints) }
            .transform {
                emit(uploadTrackPointsSequentially(it))
            }
            // The upstream [flow] and [transform] here
            // are executed in the [ioDispatcher] (background thread).
            .flowOn(ioDispatcher)
    }

    /**
     * Does nothing when trackPoints is null or empty. Otherwise it sets isUpload on every point
     * from successUpload and inserts or replaces them all in one transaction; a failure is logged
     * and not rethrown.
     */
    suspend fun updateTrackPointDao(result: TrackUploadResult) {
        result.trackPoints?.let { trackPoints ->
            if(trackPoints.isNotEmpty()){
                withContext(ioDispatcher) {
                    kotlin.runCatching {
                        trackPoints.forEach {
                            it.isUpload = result.successUpload
                        }
                        DBController.getInstance().awaitTrackDS()?.trackPointDao?.insertOrReplaceInTx(
                            trackPoints
                        )
                    }.onFailure {
                        AppLog.errorTagged(
                            tag,
                            "updateTrackPointDao e:${it.message}"
                        )
                    }
                }
            }
        }

    }
}
