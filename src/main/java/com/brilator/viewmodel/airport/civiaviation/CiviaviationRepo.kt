/*
 * Reads airport, runway, navaid and chart records from the DAO session that DBController provides,
 * and hands them to callers as cold Flows plus one suspend write. Each public Flow function wraps
 * a private loader that moves to Dispatchers.IO itself; getAirports and getBrowsedAirports use
 * flowOn instead. getNavigationData builds a map whose "naipRwyChartLists" entry has the same
 * shape getChartUrls takes, so chart URLs can be built once navigation data is loaded.
 * updateBrowseTime writes the LAST_BROWSE_TIME column that getBrowsedAirports filters and orders
 * by. The class keeps no state of its own beyond what the database singleton holds.
 */
package com.brilator.viewmodel.airport.civiaviation

import android.annotation.SuppressLint
import android.util.Log
import airport.NavaidAdapter.NavaidItem
import com.brilator.entities.NaipAdHp
import com.brilator.entities.NaipNDB
import com.brilator.entities.NaipRwy
import com.brilator.entities.NaipRwyChart
import com.brilator.entities.NaipVOR
import com.brilator.entities.dao.NaipAdHpDao
import com.brilator.entities.dao.NaipNDBDao
import com.brilator.entities.dao.NaipRwyChartDao
import com.brilator.entities.dao.NaipRwyDao
import com.brilator.entities.dao.NaipVORDao
import com.brilator.entities.daoutil.DBController
import com.brilator.networks.AdsbCnClient
import com.brilator.utils.DateUtils
import com.brilator.utils.NaipAdHpComparator
import com.brilator.utils.PinyinUtils
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class CiviaviationRepo {

    companion object {
        private const val TAG = "CiviaviationRepo"
    }

    /**
     * Emits a single sorted list of every airport, each one a copy carrying a computed letter
     * index. A null session gives an empty list, and any exception, such as a database that cannot
     * be opened, is logged and also emits an empty list.
     */
    fun getAirports(): Flow<List<NaipAdHp>> = flow {
        try {
            val daoSession = DBController.getInstance().getEFBDaoSession()
            val airports: MutableList<NaipAdHp> = if (daoSession != null) {
                // detachAll empties the DAO's identity scope, so the query below builds entities
                // from current rows instead of returning cached instances.
                daoSession.naipAdHpDao?.detachAll()
                // If list() returned null the !! would throw, and the catch below would turn that
                // into an empty emission.
                val dbAirports = daoSession.naipAdHpDao.queryBuilder().list()!!
                // Letters are written onto the copies, not onto the entities the query returned.
                copyAirportsWithLetters(dbAirports)
            } else {
                ArrayList()
            }
            Collections.sort(airports, NaipAdHpComparator())
            emit(airports)
        } catch (e: Exception) {
            Log.e(TAG, "数据库访问失败（可能无权限）: ${e.message}")
            emit(ArrayList())
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits at most three airports that have a browse time, newest first. The time is stored as
     * formatted text by updateBrowseTime, so the descending order follows that text.
     */
    fun getBrowsedAirports(): Flow<List<NaipAdHp>> = flow {
        try {
            val daoSession = DBController.getDaoSession()
            val browsedAirports: List<NaipAdHp> = if (daoSession != null) {
                daoSession.naipAdHpDao.detachAll()
                daoSession.naipAdHpDao.queryBuilder()
                    .where(NaipAdHpDao.Properties.Last_browse_time.isNotNull())
                    .orderDesc(NaipAdHpDao.Properties.Last_browse_time)
                    .limit(3)
                    .list()
                ?: ArrayList()
            } else {
                emptyList()
            }
            emit(browsedAirports)
        } catch (e: Exception) {
            Log.e(TAG, "数据库访问失败（可能无权限）: ${e.message}")
            emit(emptyList())
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The input has the shape that getNavigationData stores under "naipRwyChartLists": one inner
     * list per chart type.
     */
    fun getChartUrls(naipRwyChartLists: ArrayList<ArrayList<NaipRwyChart>>): Flow<ConcurrentHashMap<String, String>> = flow {
        emit(buildChartUrlMap(naipRwyChartLists))
    }

    fun getNavigationConsole(naipId: String): Flow<List<NavaidItem>> = flow {
        emit(loadNavigationConsoleFromDb(naipId))
    }

    fun getNavigationData(naipId: String): Flow<HashMap<String, Any>> = flow {
        emit(loadNavigationDataFromDb(naipId))
    }

    fun getRunways(naipId: String): Flow<List<NaipRwy>> = flow {
        emit(loadRunwaysFromDb(naipId))
    }

    /**
     * Sets the browse time on every row whose AD_HP_ID equals naipId, using a raw UPDATE so no
     * entity is loaded. No matching row changes nothing, and any failure is only printed, so the
     * caller is never told.
     */
    suspend fun updateBrowseTime(naipId: String) {
        withContext(Dispatchers.IO) {
            try {
                val daoSession = DBController.getDaoSession()
                val naipAdHpDao = daoSession.naipAdHpDao
                // The table name comes from the DAO, so the statement follows that DAO's table.
                val sql = "UPDATE " + naipAdHpDao.tablename + " SET LAST_BROWSE_TIME = ? WHERE AD_HP_ID = ?"
                naipAdHpDao.database.execSQL(sql, arrayOf(
                    DateUtils.compactDateTimeFormat.format(Date()),
                    naipId
                ))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds a new NaipAdHp from every field of each row, then sets letters to the uppercased
     * first pinyin character of txt_name. For example, a name whose pinyin starts with "b" gets
     * "B", and one whose pinyin starts with a digit gets "#".
     */
    private fun copyAirportsWithLetters(airports: List<NaipAdHp>): MutableList<NaipAdHp> {
        val result = ArrayList<NaipAdHp>()
        for (naipAd in airports) {
            val newNaip = NaipAdHp(
                naipAd.id, naipAd.version, naipAd.dir, naipAd.update_time,
                naipAd.ad_hp_id, naipAd.code_fir, naipAd.val_long_rwy, naipAd.uom_long_rwy,
                naipAd.code_id, naipAd.txt_name, naipAd.code_iata, naipAd.code_type_mil_ops,
                naipAd.geo_lat, naipAd.geo_long, naipAd.val_elev, naipAd.uom_dist_ver,
                naipAd.val_mag_var, naipAd.val_mag_year, naipAd.val_mag_change_rate,
                naipAd.val_transition_alt, naipAd.uom_transition_alt, naipAd.is_transition_height,
                naipAd.val_transition_level, naipAd.uom_transition_level, naipAd.bureau_name,
                naipAd.flight_rule, naipAd.private_use, naipAd.is_international,
                naipAd.is_modified, naipAd.txt_rmk, naipAd.last_browse_time,
                naipAd.searchCount, naipAd.letters
            )
            // A null or empty pinyin gives an empty initial, which files the airport under "#".
            var pinyin = PinyinUtils.toPinyin(newNaip.txt_name)?.take(1).orEmpty()
            pinyin = pinyin.uppercase(Locale.getDefault())
            // The pattern must match the whole string, which is one character at most, so only a
            // single A–Z letter is kept; anything else becomes "#".
            val pattern = Pattern.compile("[A-Z]")
            val matcher = pattern.matcher(pinyin)
            if (matcher.matches()) {
                newNaip.letters = pinyin.uppercase(Locale.getDefault())
            } else {
                newNaip.letters = "#"
            }
            result.add(newNaip)
        }
        return result
    }

    @SuppressLint("SuspiciousIndentation")
    private suspend fun loadNavigationConsoleFromDb(naipId: String): List<NavaidItem> = withContext(Dispatchers.IO) {
        val result = ArrayList<NavaidItem>()
        val daoSession = DBController.getDaoSession()

        val naipVorDao = daoSession.naipVORDao
        val naipNDBDao = daoSession.naipNDBDao

        val vorQueryBuilder = naipVorDao.queryBuilder()
        // The field can hold several airport codes joined by "/". These four conditions match an
        // exact value, or the code followed by "/" or preceded by "/". For example, naipId "ZBAA"
        // matches "ZBAA", "ZBAA/ZBTJ", "ZSPD/ZBAA/ZBTJ" and "ZSPD/ZBAA".
        val vorExact = NaipVORDao.Properties.Serviced_airport.`in`(naipId)
        val vorAtStart = NaipVORDao.Properties.Serviced_airport.like("%$naipId/%")
        val vorInMiddle = NaipVORDao.Properties.Serviced_airport.like("%/$naipId/%")
        val vorAtEnd = NaipVORDao.Properties.Serviced_airport.like("%/$naipId%")
        val naipVorList = vorQueryBuilder.whereOr(vorExact, vorAtStart, vorInMiddle, vorAtEnd).list()

        if (naipVorList.isNotEmpty()) {
            for (i in naipVorList.indices) {
                val naipVor = naipVorList[i] as NaipVOR
                val navaidItem = NavaidItem()
                navaidItem.name = naipVor.txt_name
                navaidItem.type = "VOR"
                navaidItem.frequency = naipVor.val_freq
                navaidItem.unit = naipVor.uom_freq
                result.add(navaidItem)
            }
        }

        // NDBs are matched with the same four conditions as the VORs above.
        val ndbQueryBuilder = naipNDBDao.queryBuilder()
        val ndbExact = NaipNDBDao.Properties.Serviced_airport.`in`(naipId)
        val ndbAtStart = NaipNDBDao.Properties.Serviced_airport.like("%$naipId/%")
        val ndbInMiddle = NaipNDBDao.Properties.Serviced_airport.like("%/$naipId/%")
        val ndbAtEnd = NaipNDBDao.Properties.Serviced_airport.like("%/$naipId%")
        val naipNdbList = ndbQueryBuilder.whereOr(ndbExact, ndbAtStart, ndbInMiddle, ndbAtEnd).list()

        if (naipNdbList.isNotEmpty()) {
            for (i in naipNdbList.indices) {
                val naipNDB = naipNdbList[i] as NaipNDB
                val navaidItem = NavaidItem()
                navaidItem.name = naipNDB.txt_name
                navaidItem.type = "NDB"
                navaidItem.frequency = naipNDB.val_freq
                navaidItem.unit = naipNDB.uom_freq
                result.add(navaidItem)
            }
        }
        result
    }

    @SuppressLint("SuspiciousIndentation")
    private suspend fun loadNavigationDataFromDb(naipId: String): HashMap<String, Any> = withContext(Dispatchers.IO) {
        var naipAdHps = emptyList<NaipAdHp>()
        val naipRwys = ArrayList<NaipAdHp>()
        val titleList = ArrayList<String>()
        val naipRwyChartLists = ArrayList<ArrayList<NaipRwyChart>>()
        val result = HashMap<String, Any>()
        val daoSession = DBController.getDaoSession()

        // Charts are only read when the version table holds at least one row
        var hasVersion = false
        if (daoSession != null) {
            // An error while reading the version table counts as having no version, so the chart
            // lookup is skipped.
            try {
                val naipVersionDao = daoSession.naipVersionDao
                val naipVersionList = naipVersionDao?.queryBuilder()?.list()
                hasVersion = naipVersionList != null && !naipVersionList.isEmpty()
            } catch (e: Exception) {
                hasVersion = false
            }
        }

        if (daoSession != null && hasVersion) {
            val naipAdHpDao = daoSession.naipAdHpDao
            val naipRwyChartDao = daoSession.naipRwyChartDao
            try {
                val queryBuilder = naipAdHpDao.queryBuilder()
                // naipId may be either the row Id or the Ad_hp_id; any row matching either
                // condition is returned.
                val byId = NaipAdHpDao.Properties.Id.`in`(naipId)
                val byAdHpId = NaipAdHpDao.Properties.Ad_hp_id.`in`(naipId)
                naipAdHps = queryBuilder.whereOr(byId, byAdHpId).list()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (naipAdHps.isNotEmpty()) {
                // Only the first match is used if the two conditions hit different rows.
                val naipAdHp = naipAdHps[0]
                naipRwys.clear()
                titleList.clear()
                naipRwyChartLists.clear()

                val chartQueryBuilder = naipRwyChartDao.queryBuilder()
                val chartQuery = chartQueryBuilder.where(NaipRwyChartDao.Properties.Ad_hp_id.`in`(naipAdHp.ad_hp_id))
                val naipRwyCharts = chartQuery.list()

                for (i in naipRwyCharts.indices) {
                    val chartTypeExCh = naipRwyCharts[i].chart_type_ex_ch
                    titleList.add(chartTypeExCh)
                }

                // distinctStrings returns titleList itself, so titles and titleList are the same
                // list.
                val titles = distinctStrings(titleList)
                titles.sort()
                result["titleList"] = titles

                // Example: charts with types [B, A, B] give titles [A, B] and lists [[the A
                // chart], [both B charts]]. This pairs naipRwyChartLists[j] with titles[j].
                for (j in titles.indices) {
                    val naipCharts = ArrayList<NaipRwyChart>()
                    for (i in naipRwyCharts.indices) {
                        if (naipRwyCharts[i].chart_type_ex_ch == titles[j]) {
                            naipCharts.add(naipRwyCharts[i])
                        }
                    }
                    naipRwyChartLists.add(naipCharts)
                }
                result["naipRwyChartLists"] = naipRwyChartLists
            }
            result
        } else {
            result["titleList"] = titleList
            result["naipRwyChartLists"] = naipRwyChartLists
            result
        }
    }

    /**
     * Maps a relative PDF path to a download URL for each chart, where the URL is the base address
     * plus chart_id. Charts without a chart_id are skipped, and empty input gives an empty map.
     */
    private suspend fun buildChartUrlMap(naipRwyChartLists: ArrayList<ArrayList<NaipRwyChart>>): ConcurrentHashMap<String, String> = withContext(Dispatchers.IO) {
        val chartUrlMap = ConcurrentHashMap<String, String>()
        val urlList = ArrayList<UrlPathPair>()

        val baseUrl = AdsbCnClient.baseUrl + "djnaip-server/admin-api/common/file/naipCharts/getEncryptionFile?id="

        if (naipRwyChartLists.isEmpty()) {
            chartUrlMap
        } else {
            for (naipRwyCharts in naipRwyChartLists) {
                for (naipRwyChart in naipRwyCharts) {
                    val chartId = naipRwyChart.chart_id
                    if (chartId != null) {
                        val url = baseUrl + chartId
                        val pageNumber = naipRwyChart.page_number ?: ""
                        // A "/" in the chart name would add a directory level to the path, so it
                        // is replaced with "-".
                        val chartName = naipRwyChart.chart_name.replace("/", "-")

                        // Example: icao "ZBAA", chart_name "ILS/DME 01", page "1/2" gives
                        // "ZBAA/ILS-DME 01-12.pdf". An empty or null page gives "ZBAA/ILS-DME
                        // 01.pdf".
                        val path = when {
                            pageNumber.isEmpty() -> "${naipRwyChart.airport_icao}/$chartName.pdf"
                            pageNumber.contains("/") -> {
                                val pageNum = pageNumber.replace("/", "")
                                "${naipRwyChart.airport_icao}/$chartName-$pageNum.pdf"
                            }
                            else -> "${naipRwyChart.airport_icao}/$chartName-$pageNumber.pdf"
                        }

                        urlList.add(UrlPathPair(url, path))
                    }
                }
            }

            // Only the first pair for each URL is kept, so a chart id that appears twice adds only
            // its first path. Two different URLs with the same path overwrite each other in the
            // map, and the later URL stays.
            val addedUrls = HashSet<String>()
            val uniqueUrlList = ArrayList<UrlPathPair>()
            for (pair in urlList) {
                if (addedUrls.add(pair.url)) {
                    uniqueUrlList.add(pair)
                }
            }

            for (pair in uniqueUrlList) {
                chartUrlMap[pair.path] = pair.url
            }
            chartUrlMap
        }
    }

    /**
     * Returns the runways of the first airport whose Id or Ad_hp_id equals naipId, or an empty
     * list when no airport matches.
     */
    private suspend fun loadRunwaysFromDb(naipId: String): List<NaipRwy> = withContext(Dispatchers.IO) {
        val naipRwyList = ArrayList<NaipRwy>()
        val daoSession = DBController.getDaoSession()
        val naipAdHpDao = daoSession.naipAdHpDao
        val naipRwyDao = daoSession.naipRwyDao

        val queryBuilder = naipAdHpDao.queryBuilder()
        val byId = NaipAdHpDao.Properties.Id.`in`(naipId)
        val byAdHpId = NaipAdHpDao.Properties.Ad_hp_id.`in`(naipId)
        val naipAdHpList = queryBuilder.whereOr(byId, byAdHpId).list()

        if (naipAdHpList.isEmpty()) {
            naipRwyList
        } else {
            val naipAdHp = naipAdHpList[0]
            naipRwyDao.queryBuilder().where(
                NaipRwyDao.Properties.Ad_hp_id.`in`(naipAdHp.ad_hp_id)
            ).list()
        }
    }

    // Removes duplicates in place, keeping the first occurrence order
    private fun distinctStrings(list: ArrayList<String>): ArrayList<String> {
        val set = HashSet<String>()
        val resultList = ArrayList<String>()
        for (item in list) {
            if (set.add(item)) {
                resultList.add(item)
            }
        }
        list.clear()
        list.addAll(resultList)
        return list
    }
}
