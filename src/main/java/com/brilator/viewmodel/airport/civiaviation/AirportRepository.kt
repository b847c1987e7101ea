/*
 * Looks up an airport record by its Ad_hp_id on the IO dispatcher and returns the first match.
 * Returns null when the id is null or empty, when no row matches, or when the query throws.
 * Failures are logged with the exception message.
 */
package com.brilator.viewmodel.airport.civiaviation

import com.brilator.entities.NaipAdHp
import com.brilator.entities.dao.NaipAdHpDao
import com.brilator.entities.daoutil.DBController
import com.brilator.utils.LogUtil2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 机场数据仓库
 */
class AirportRepository {

    suspend fun loadAirportData(naipId: String?): NaipAdHp? {
        return withContext(Dispatchers.IO) {
            if (!naipId.isNullOrEmpty()) {
                try {
                    val list = DBController.getDaoSession().naipAdHpDao
                        .queryBuilder()
                        .where(NaipAdHpDao.Properties.Ad_hp_id.eq(naipId))
                        .list()
                    // When several rows share the id, only the first in query order is returned.
                    list?.firstOrNull()
                } catch (e: Exception) {
                    LogUtil2.errorTagged("jordan AirportRepository", "加载机场数据失败: ${e.message}")
                    null
                }
            } else null
        }
    }
}
