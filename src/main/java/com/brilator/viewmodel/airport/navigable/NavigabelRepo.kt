/*
 * Provides the airport table as two Flows and writes a new browse timestamp for one airport. One
 * Flow tags each airport with the uppercase first pinyin letter of its name and sorts it with
 * ThAirportComparator. The other passes through the DAO's browse-history query unchanged. All
 * three methods share one lazily created DAO, and if creating it throws, every call falls back to
 * an empty Flow or does nothing. Query errors end a Flow with one empty list instead of an
 * exception.
 */
package com.brilator.viewmodel.airport.navigable

import android.util.Log
import com.brilator.app.BaseApplication
import com.brilator.beans.airport.ThAirport
import com.brilator.entities.airport.ThAirportDao
import com.brilator.module.di.persistence.AppDatabase
import com.brilator.utils.AppLog
import com.brilator.utils.DateUtils
import com.brilator.utils.PinyinUtils
import com.brilator.utils.ThAirportComparator
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Repository for browsable airport data.
 *
 * Database errors are logged and an empty list is emitted instead of throwing.
 */
class NavigabelRepo {

    /**
     * Lazy keeps whatever createDao returns, even null, so a failed creation is never retried for
     * this repository instance.
     */
    private val daoLazy = lazy { createDao() }

    companion object {
        private fun createDao(): ThAirportDao? = try {
            AppDatabase.getInstance(BaseApplication.getAppContext()).thAirportDao()
        } catch (e: Exception) {
            Log.e("NavigabelRepo", "初始化 Dao 失败（可能无存储权限）: ${e.message}")
            null
        }
    }

    /** 按名称拼音首字母设置分组字母，非字母归入 "#" */
    private fun assignLetters(date: MutableList<ThAirport>): MutableList<ThAirport> {
        val list: MutableList<ThAirport> = ArrayList()
        date.forEach { airport ->
            // 取名称拼音的首字母
            val first: String = PinyinUtils.toPinyin(airport.name)?.take(1).orEmpty()
            val uppercaseFirst = first.uppercase(Locale.getDefault())
            if (Pattern.compile("[A-Z]").matcher(uppercaseFirst).matches()) {
                airport.letters = uppercaseFirst.uppercase(Locale.getDefault())
            } else {
                airport.letters = "#"
            }
            // The airports are changed in place, and the returned list holds those same objects.
            list.add(airport)
        }
        return list
    }

    private fun getDao(): ThAirportDao? = daoLazy.value
  
    fun getNavigabelAirport(): Flow<List<ThAirport>> {
        val d = getDao()
        if (d == null) return flowOf(emptyList())
        // Every table emission is tagged and re-sorted from scratch. After an error, catch emits
        // one empty list and the Flow completes.
        return d.getThAirportsFlow()
            .map { assignLetters(it.toMutableList()).also { letters -> Collections.sort(letters, ThAirportComparator()) } }
            .catch { e -> Log.e("NavigabelRepo", "getNavigabelAirport 数据库异常: ${e.message}"); emit(mutableListOf()) }
            .flowOn(Dispatchers.IO)
    }

    /** 浏览记录（按最近浏览时间）Flow */
    fun getNavigabelAirportBrowse(): Flow<MutableList<ThAirport>> {
        val d = getDao() ?: return flowOf(mutableListOf())
        return d.getThAirportsLastTimeFlow()
            .map { it.toMutableList() }
            .catch { e -> AppLog.error("获取浏览记录异常: ${e.message}"); emit(mutableListOf()) }
            .flowOn(Dispatchers.IO)
    }

    suspend fun updateAirportBrowseTime(thAirport: ThAirport?) = withContext(Dispatchers.IO) {
        if (thAirport != null && thAirport.id != null) {
            // Stored as text in the compactDateTimeFormat pattern.
            val now = DateUtils.compactDateTimeFormat.format(Date())
            try {
                // A null DAO makes this a no-op, and database failures are printed and swallowed.
                getDao()?.updateBrowseTimeById(now, thAirport.id!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
