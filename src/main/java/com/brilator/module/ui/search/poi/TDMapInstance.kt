/*
 * Runs keyword place searches against the Tianditu HTTP search API and delivers MapSearchPoi items
 * to a callback. searchPoi checks the network, then launches a coroutine in the fragment's view
 * lifecycle scope. That coroutine runs requestPoiSearch on the IO dispatcher and hands the
 * returned JSON to parsePoiItems back on the scope's dispatcher. requestPoiSearch encodes the
 * query as a JSON postStr parameter inside a GET URL sent through the shared Retrofit API.
 * parsePoiItems reads the pois array, skips entries lacking a name or a comma-separated
 * coordinate, and orders the rest by match score, highest first.
 */
package com.brilator.module.ui.search.poi

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.brilator.module.common.CoordType
import com.brilator.module.di.network.RetrofitClient
import com.brilator.utils.IdGenerator
import com.brilator.utils.LogUtil
import com.brilator.utils.NetworkManager
import com.brilator.utils.ToastUtil
import app.mapsearch.MapSearch
import com.google.gson.JsonElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URLEncoder

class TDMapInstance {

    private val tag = "TDMapInstance"

    companion object {
        private val instanceLazy: Lazy<TDMapInstance> =
            lazy {
                createInstance()
            }

        fun getInstance(): TDMapInstance {
            return instanceLazy.value
        }

        private fun createInstance() = TDMapInstance()
    }


    /**
     * Any exception, including a network failure from the Retrofit call, is printed and turned
     * into a null return.
     */
    private suspend fun requestPoiSearch(keyWord: String): JsonElement? {
        try {
            // 构建postStr查询参数
            val poiStr = JSONObject().apply {
                put("keyWord", keyWord)
                put("level", "11")
                put("mapBound", "73.66,3.86,135.05,53.55")
                put("queryType", "1")
                put("count", "50")
                put("start", "0")
                put("show", "1")
            }
            val url = "http://api.tianditu.gov.cn/v2/search?postStr=" +
                URLEncoder.encode(poiStr.toString(), "UTF-8") +
                "&type=query&tk=YOUR_TIANDITU_TK"
            return RetrofitClient.getApi()
                .getTDMapPoiItems(url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Null input or a response without a pois array yields an empty list; entries that throw while
     * converting are skipped and the rest kept.
     */
    private fun parsePoiItems(
        poiItems: JsonElement?,
        searchTxt: String
    ): List<MapSearchPoi> {
        val list: MutableList<MapSearchPoi> = mutableListOf()
        val pois = poiItems?.asJsonObject?.get("pois")
        pois?.asJsonArray?.forEach { postItem ->
            val objectPoi = postItem.asJsonObject
            LogUtil.errorTagged(tag, "item:${objectPoi}")
            if (objectPoi == null) return@forEach
            val name = objectPoi.get("name")?.asString
            val coord = objectPoi.get("lonlat")?.asString
            if (name.isNullOrEmpty() || coord.isNullOrEmpty() || !coord.contains(",")) return@forEach
            val uid = objectPoi.get("hotPointID")?.asString
            try {
                val mapPoi = MapSearchPoi()
                mapPoi.id = uid.takeIf { !it.isNullOrEmpty() } ?: IdGenerator.generateId()
                mapPoi.name = name
                mapPoi.colorSpan = MapSearch.highlightMatches(name, searchTxt)
                mapPoi.searchNameWeight = MapSearch.matchScore(name, searchTxt)
                mapPoi.coordType = CoordType.GPS
                // lonlat holds longitude first: for "120.5,30.25" the split gives lng 120.5 and
                // lat 30.25.
                mapPoi.lat = coord.split(",".toRegex())[1].toDouble()
                mapPoi.lng = coord.split(",".toRegex())[0].toDouble()
                list.add(mapPoi)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Descending weight puts the best-matching names first; sortByDescending is stable, so
        // equal weights keep the provider's order.
        if (list.isNotEmpty() && list.size > 1) {
            list.sortByDescending { it.searchNameWeight }
        }
        return list
    }

    /**
     * Must be called while the fragment has a view, since viewLifecycleOwner is read here; the
     * listener runs on the scope's main-thread dispatcher and is skipped if the view is destroyed
     * first.
     */
    fun searchPoi(fragment: Fragment, keyWord: String,
                  listener: (List<MapSearchPoi>?) -> Unit) {
        if (!NetworkManager.isNetworkAvailable()) {
            ToastUtil.getDefault().showToast("当前搜索类型不支持离线使用") // 当前网络不可用
            listener(null)
            return
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) {
                requestPoiSearch(keyWord)
            }
            // Only an explicit JSON null response maps to null; a failed request returns Kotlin
            // null, which parsePoiItems turns into an empty list.
            if (list?.isJsonNull == true) {
                listener(null)
                return@launch
            }
            listener(parsePoiItems(list, keyWord))
        }

    }
}
