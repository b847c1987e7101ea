/*
 * Runs keyword place searches through the AMap POI search service and returns MapSearchPoi items
 * through a callback. searchPoi checks the network and builds a query for one page of up to 50
 * results with full detail. It then starts an asynchronous search whose onPoiSearched callback
 * reports null on a non-success code or passes the POIs through convertPoiItems. convertPoiItems
 * scores and highlights each title against the keyword, tags coordinates as AMap type and keeps
 * the service's order. initApiKey and initPrivacy set the key and privacy consent apart from
 * searching.
 */
package com.brilator.module.ui.search.poi

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps2d.MapsInitializer
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.brilator.module.common.CoordType
import com.brilator.utils.IdGenerator
import com.brilator.utils.LogUtil
import com.brilator.utils.NetworkManager
import com.brilator.utils.ToastUtil
import app.mapsearch.MapSearch

class GaodeMapInstance {
    private val tag = "GDMapInstance"

    companion object {
        private val instanceLazy: Lazy<GaodeMapInstance> =
            lazy {
                createInstance()
            }

        @JvmStatic
        fun getInstance(): GaodeMapInstance {
            return instanceLazy.value
        }

        private fun createInstance() = GaodeMapInstance()
    }

    /**
     * A null or empty POI list yields an empty list after a toast; an item whose conversion
     * throws, such as one with no location point, is skipped through mapNotNull.
     */
    private fun convertPoiItems(
        poiItems: MutableList<PoiItem>?,
        searchTxt: String,
    ): MutableList<MapSearchPoi> {
        if (poiItems.isNullOrEmpty()) {
            ToastUtil.getDefault().showToast("暂无搜索数据,请您换个关键字试试")
            return arrayListOf()
        }
        return poiItems.mapNotNull { item ->
            try {
                val mapPoi = MapSearchPoi()
                mapPoi.id = item.poiId.takeIf { !it.isNullOrEmpty() } ?: IdGenerator.generateId()
                mapPoi.name = item.title
                mapPoi.colorSpan = MapSearch.highlightMatches(item.title, searchTxt)
                mapPoi.searchNameWeight = MapSearch.matchScore(item.title, searchTxt)
                mapPoi.coordType = CoordType.GAODE
                mapPoi.lat = item.latLonPoint.latitude
                mapPoi.lng = item.latLonPoint.longitude
                mapPoi
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }.toMutableList()
    }

    /**
     * The listener gets null when offline, when building or starting the search throws, or on a
     * non-success result code; otherwise it gets the converted list, which may be empty.
     */
    fun searchPoi(context: Context, keyWord: String,
                  listener: (MutableList<MapSearchPoi>?) -> Unit) {
        // Exceptions, including from constructing PoiSearch, are logged, and the listener is
        // called with null.
        try {
            if (!NetworkManager.isNetworkAvailable()) {
                ToastUtil.getDefault().showToast("当前搜索类型不支持离线使用") // 当前网络不可用
                listener(null)
                return
            }
            val envQuery = PoiSearch.Query(keyWord, "")
            // Only page 0 with at most 50 POIs is requested; this flow never asks for later pages.
            envQuery.pageSize = 50
            envQuery.pageNum = 0
            envQuery.extensions = "all"  // all:返回基本信息+详细信息  base:返回基本信息
            val search = PoiSearch(context, envQuery)
            search.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {

                override fun onPoiSearched(poiResult: PoiResult?, code: Int) {
                    LogUtil.errorTagged(tag, "onPoiSearched code:$code poiResult:$poiResult")
                    if (code != AMapException.CODE_AMAP_SUCCESS) {
                        ToastUtil.getDefault().showToast("错误码:${code},请您联系我们")
                        listener(null)
                        return
                    }
                    // The keyword of this call is captured by the callback, so highlighting and
                    // scores use the term that was sent even if another search starts later.
                    listener(convertPoiItems(poiResult?.pois, keyWord))
                }

                // Single-item results are only logged and never reach the listener.
                override fun onPoiItemSearched(poiItem: PoiItem, code: Int) {
                    LogUtil.errorTagged(tag, "onPoiItemSearched code:$code poiItem:$poiItem")
                }

            })
            search.searchPOIAsyn()
        } catch (e: Exception) {
            e.printStackTrace()
            listener(null)
        }
    }

    /**
     * The same key is applied to the map, service and location SDK classes.
     */
    fun initApiKey(apiKey: String) {
        MapsInitializer.setApiKey(apiKey)
        ServiceSettings.getInstance().setApiKey(apiKey)
        AMapLocationClient.setApiKey(apiKey)
    }

    /**
     * Marks the privacy notice as both shown and accepted, with the shown flag set first.
     */
    fun initPrivacy(context: Context) {
        ServiceSettings.updatePrivacyShow(context, true, true)
        ServiceSettings.updatePrivacyAgree(context, true)
    }
}
