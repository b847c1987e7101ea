/*
 * Builds the airport list shown on screen and passes the repository's runway, chart and navaid
 * queries through as LiveData. The unlock flag, the refresh timestamp and the search text
 * (debounced by 300 ms) are combined. Each change rebuilds the list on the Default dispatcher and
 * emits it through displayList. Until requestUnlock is called, every rebuild yields an empty list.
 * setVipState and recordBrowse bump the timestamp, so the list is rebuilt with the current VIP
 * limits and browse history.
 */
package com.brilator.viewmodel.airport.civiaviation

import airport.NavaidAdapter
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brilator.entities.NaipAdHp
import com.brilator.entities.NaipRwy
import com.brilator.entities.NaipRwyChart
import com.brilator.utils.AppUtils
import com.brilator.utils.DmsCoordUtil
import com.brilator.utils.PinyinUtils
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CiviavationViewModel(private val repo: CiviaviationRepo) : ViewModel() {

    // 状态流
    private val searchText = MutableStateFlow("")
    /**
     * Its value is never read, only its change matters. StateFlow skips an assignment equal to the
     * current value, so two bumps in the same millisecond cause only one rebuild.
     */
    private val refreshTrigger = MutableStateFlow(System.currentTimeMillis())
    private val unlockRequest = MutableStateFlow(false)

    /**
     * isVip and maxFree are read during each rebuild. By default, the first five entries of the
     * main list stay unlocked.
     */
    private var isVip: Boolean = false
    private var maxFree: Int = 5

    // 核心展示列表 (LiveData)
    val displayList: LiveData<List<NaipAdHp>> = combine(
        combine(unlockRequest, refreshTrigger) { unlocked, _ -> unlocked },
        searchText.debounce(300)
    ) { unlocked, search ->
        buildDisplayList(unlocked, search)
    }.flowOn(Dispatchers.Default)
        .asLiveData()

    private val pendingList = MutableLiveData<List<NaipAdHp>>()

    /**
     * 核心建列逻辑
     */
    private suspend fun buildDisplayList(unlocked: Boolean, search: String): List<NaipAdHp> {
        // While locked, the repository is not queried at all.
        if (!unlocked) {
            Log.e("CiviaviationVM", "No permission, flow blocked.")
            return emptyList()
        }

        val airportsFlow = repo.getAirports()
        val browsedFlow = repo.getBrowsedAirports()

        val result = mutableListOf<NaipAdHp>()
        // first() takes a single snapshot of each repository flow. A null snapshot is treated as
        // an empty list.
        val allAirports = airportsFlow.first() ?: emptyList()
        val browsed = browsedFlow.first() ?: emptyList()

        // 1. 常用机场注入
        if (search.isEmpty() && browsed.isNotEmpty()) {
            // Adds a header row marked "#", followed by the browsed airports marked "$". This
            // section is only added when no search is active, and its entries are never locked.
            result.add(NaipAdHp().apply { letters = "#" })
            browsed.forEach {
                val vo = prepareAirport(it)
                vo.letters = "$"
                vo.isLockedForNonVip = false
                result.add(vo)
            }
        }

        // 2. 搜索过滤
        val targetList = if (search.isNotEmpty()) {
            filterAirports(search, allAirports)
        } else {
            allAirports
        }

        // 3. 装配所有机场
        targetList.forEachIndexed { index, airport ->
            val vo = prepareAirport(airport)
            // The index counts within the main or filtered list only, not the browsed rows. With
            // maxFree 5 and no VIP, indexes 0 to 4 stay open and index 5 onward is locked.
            vo.isLockedForNonVip = !isVip && index >= maxFree
            result.add(vo)
        }

        return result
    }

    /**
     * Works on a copy, so setting letters and lock flags leaves the repository's objects
     * unchanged.
     */
    private suspend fun prepareAirport(item: NaipAdHp): NaipAdHp {
        return copyAirport(item).apply {
            formattedLatLng = formatLatLng(item)
        }
    }

    private fun filterAirports(search: String, list: List<NaipAdHp>): List<NaipAdHp> {
        // For example, " PEK " becomes "pek". It matches a name containing it, pinyin initials
        // starting with it, or an ICAO code containing it.
        val filterStr = search.lowercase().trim()
        return list.filter { data ->
            val cleanName = data.txt_name?.replace("（", "")?.replace("）", "") ?: ""
            val icao = data.code_id?.lowercase()

            // 依次匹配名称、拼音首字母、ICAO 代码
            cleanName.lowercase().contains(filterStr)||
                    PinyinUtils.getFirstSpell(cleanName).lowercase().startsWith(filterStr) ||
                    (icao != null && icao.contains(filterStr))
        }
    }

    private fun formatLatLng(item: NaipAdHp): String {
        // Any parsing or formatting exception produces "经纬度:无" instead of failing the rebuild.
        return try {
            val lon = AppUtils.parseDms(item.geo_long, 3)
            val lat = AppUtils.parseDms(item.geo_lat, 2)
            "经纬度:${DmsCoordUtil.formatDms(lon)}/${DmsCoordUtil.formatDms(lat)}"
        } catch (e: Exception) {
            "经纬度:无"
        }
    }

    /**
     * 拷贝辅助方法
     */
    fun copyAirport(source: NaipAdHp): NaipAdHp {
        return NaipAdHp(
            source.id,
            source.version,
            source.dir,
            source.update_time,
            source.ad_hp_id,
            source.code_fir,
            source.val_long_rwy,
            source.uom_long_rwy,
            source.code_id,
            source.txt_name,
            source.code_iata,
            source.code_type_mil_ops,
            source.geo_lat,
            source.geo_long,
            source.val_elev,
            source.uom_dist_ver,
            source.val_mag_var,
            source.val_mag_year,
            source.val_mag_change_rate,
            source.val_transition_alt,
            source.uom_transition_alt,
            source.is_transition_height,
            source.val_transition_level,
            source.uom_transition_level,
            source.bureau_name,
            source.flight_rule,
            source.private_use,
            source.is_international,
            source.is_modified,
            source.txt_rmk,
            source.last_browse_time,
            source.searchCount,
            source.letters
        ).apply {
            // These three values are not constructor arguments, so they are copied after
            // construction.
            formattedLatLng = source.formattedLatLng
            preprocessedPicUrl = source.preprocessedPicUrl
            isLockedForNonVip = source.isLockedForNonVip
        }
    }

    fun getRwyChartMap(naipRwyChartLists: ArrayList<ArrayList<NaipRwyChart>>): LiveData<ConcurrentHashMap<String, String>> {
        return repo.getChartUrls( naipRwyChartLists).asLiveData()
    }
    // --- 功能 API ---

    fun getRelatedList(naipId: String): LiveData<List<NavaidAdapter.NavaidItem>> =
        repo.getNavigationConsole(naipId).asLiveData()

    fun getDetailMap(naipId: String): LiveData<HashMap<String, Any>> =
        repo.getNavigationData(naipId).asLiveData()

    fun getRunways(naipId: String): LiveData<List<NaipRwy>> = repo.getRunways(naipId).asLiveData()

    /**
     * Nothing in this class sets the flag back to false.
     */
    fun requestUnlock() { unlockRequest.value = true }

    /**
     * The new limits take effect at the next rebuild, which the timestamp bump forces.
     */
    fun setVipState(isVip: Boolean, maxFree: Int) {
        this.isVip = isVip
        this.maxFree = maxFree
        refreshTrigger.value = System.currentTimeMillis() // 触发 displayList 重新计算
    }

    fun recordBrowse(airport: NaipAdHp) {
        viewModelScope.launch {
            // The rebuild is requested only after the update call returns, so the browsed section
            // reads the new browse time.
            repo.updateBrowseTime(airport.ad_hp_id)
            withContext(Dispatchers.Main){
                refreshTrigger.value = System.currentTimeMillis()
            }
        }
    }

    fun setSearchText(text: String) {
        // A rebuild follows only after 300 ms without a further change.
        searchText.value = text
    }
}
