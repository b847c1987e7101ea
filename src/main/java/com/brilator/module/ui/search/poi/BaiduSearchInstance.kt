/*
 * Runs keyword place searches through the Baidu suggestion service and hands the caller
 * MapSearchPoi items through a callback. searchPoi stores the keyword and checks the network.
 * requestSuggestion then snapshots that keyword and sends one request. Its result callback either
 * reports null after an error toast or passes the suggestions through swapPoiItems. swapPoiItems
 * scores and highlights each name against the snapshot keyword, tags coordinates as Baidu type and
 * keeps the service's order. setApiKey and initSdk configure the SDK apart from searching.
 */
package com.brilator.module.ui.search.poi

import android.content.Context
import com.baidu.location.LocationClient
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.brilator.module.common.CoordType
import com.brilator.utils.IdGenerator
import com.brilator.utils.LogUtil
import com.brilator.utils.NetworkManager
import com.brilator.utils.ToastUtil
import app.mapsearch.MapSearch

class BaiduSearchInstance {

    private val tag = "BDSearchInstance"

    /**
     * Kotlin lazy defaults to synchronized initialization, so concurrent first calls to
     * getInstance still share one instance.
     */
    companion object {
        private val instanceLazy: Lazy<BaiduSearchInstance> =
            lazy {
                createInstance()
            }

        @JvmStatic
        fun getInstance(): BaiduSearchInstance {
            return instanceLazy.value
        }

        private fun createInstance() = BaiduSearchInstance()
    }

    /**
     * One SuggestionSearch is created on first use.
     */
    private val suggestionSearchLazy: Lazy<SuggestionSearch> =
        lazy {
            createSuggestionSearch()
        }

    private fun getSuggestionSearch(): SuggestionSearch {
        return suggestionSearchLazy.value
    }

    private fun createSuggestionSearch(): SuggestionSearch {
        return SuggestionSearch.newInstance()
    }

    /**
     * City sent with each suggestion request; when it is null or empty the request falls back to
     * the fixed city given at the call.
     */
    private var locationCity: String? = null
    /**
     * Kept in a field. Each request copies it, so a newer search does not change the keyword
     * used for an older result.
     */
    private var keyWord: String = ""

    /**
     * The listener gets null when offline or when anything here throws; a list, possibly empty,
     * comes only from the suggestion callback.
     */
    fun searchPoi(context: Context, keyWord: String,
                  listener: (MutableList<MapSearchPoi>?) -> Unit) {
        // An exception here is logged, and the listener is called with null.
        try {
            this.keyWord = keyWord
            LogUtil.errorTagged(tag, "getPoiSearch keyWord:$keyWord")
            if (!NetworkManager.isNetworkAvailable()) {
                ToastUtil.getDefault().showToast("当前搜索类型不支持离线使用") // 当前网络不可用
                listener(null)
                return
            }
            requestSuggestion(listener)
        } catch (e: Exception) {
            e.printStackTrace()
            listener(null)
        }
    }

    /**
     * Reads the keyword last stored by searchPoi, so calling this directly repeats that most
     * recent search.
     */
    fun requestSuggestion(listener: (MutableList<MapSearchPoi>?) -> Unit) {
        val requestKeyWord = keyWord
        LogUtil.errorTagged(tag, "requestSuggestion locationCity:$locationCity " +
            "keyWord:$requestKeyWord")
        // Each request uses its own SuggestionSearch, so every result goes to the listener of
        // its own request.
        val suggestionSearch = createSuggestionSearch()
        suggestionSearch.setOnGetSuggestionResultListener { result ->
            LogUtil.errorTagged(tag, "setOnGetSuggestionResultListener keyWord:$requestKeyWord " +
                "result.allSuggestions:${result.allSuggestions}")
            // Any error other than NO_ERROR shows the status and error name in a toast and reports
            // null instead of a list.
            if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtil.getDefault().showToast("错误码:${result.status}-${result.error.name},请您联系我们")
                listener(null)
                return@setOnGetSuggestionResultListener
            }
            listener(swapPoiItems(result.allSuggestions, requestKeyWord))
        }
        // 无定位城市时默认按北京市检索
        suggestionSearch.requestSuggestion(
            SuggestionSearchOption().city(locationCity.takeIf { !it.isNullOrEmpty() } ?: "北京市")
                .keyword(requestKeyWord)
        )
    }

    /**
     * Returns an empty list after a toast when the service gives no suggestions; otherwise each
     * kept suggestion becomes one MapSearchPoi in the service's order.
     */
    private fun swapPoiItems(
        poiItems: List<SuggestionResult.SuggestionInfo>?,
        searchTxt: String
    ): MutableList<MapSearchPoi> {
        var list: MutableList<MapSearchPoi> = mutableListOf()
        if (poiItems.isNullOrEmpty()) {
            ToastUtil.getDefault().showToast("暂无搜索数据,请您换个关键字试试")
            return list
        }
        LogUtil.errorTagged(tag, "swapPoiItems searchTxt:$searchTxt")
        // Suggestions without a point are dropped before mapping, and an item whose conversion
        // throws is skipped through mapNotNull rather than failing the whole list.
        list = poiItems.filter { it.pt != null }
            .mapNotNull { item ->
                try {
                    val mapPoi = MapSearchPoi()
                    // A missing or empty uid is replaced by a generated id, so every result still
                    // carries an id.
                    mapPoi.id = item.uid.takeIf { !it.isNullOrEmpty() } ?: IdGenerator.generateId()
                    mapPoi.name = item.key
                    mapPoi.colorSpan = MapSearch.highlightMatches(item.key, searchTxt)
                    mapPoi.searchNameWeight = MapSearch.matchScore(item.key, searchTxt)
                    mapPoi.coordType = CoordType.BAIDU
                    mapPoi.lat = item.pt.latitude
                    mapPoi.lng = item.pt.longitude
                    mapPoi
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }.toMutableList()
        return list
    }

    fun setApiKey(context: Context, apiKey: String) {
        try {
            SDKInitializer.setApiKey(apiKey)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Privacy consent is recorded before initialize is called, then location consent is set; any
     * exception is printed and not rethrown.
     */
    fun initSdk(context: Context) {
        try {
            SDKInitializer.setAgreePrivacy(context, true)
            SDKInitializer.initialize(context)
            LocationClient.setAgreePrivacy(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
