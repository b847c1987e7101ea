/*
 * Returns the NaipAirportPinLv rows whose szm equals codeId, from the local DAO table or, on a
 * miss, from a network fetch that refreshes the whole table; all work runs on Dispatchers.IO.
 */
package com.brilator.viewmodel.airport.civiaviation

import com.brilator.entities.NaipAirportPinLv
import com.brilator.entities.dao.NaipAirportPinLvDao
import com.brilator.networks.HttpService
import com.brilator.networks.RetrofitClient
import com.brilator.networks.ServerSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class PinlvRepository(private val pinLvDao: NaipAirportPinLvDao) {

    suspend fun getPinlvData(codeId: String): List<NaipAirportPinLv> = withContext(Dispatchers.IO) {
        // The whole table is loaded and filtered in memory; any matching row means no network call
        // is made.
        var sourceList = pinLvDao.queryBuilder().list()
        val filterResult = sourceList.filter { it.szm == codeId }
        if (filterResult.isNotEmpty()) {
            filterResult
        } else {
            // Each miss builds a fresh OkHttp client and Retrofit service, and execute() blocks
            // this IO thread until the response arrives or a 30-second connect, read or write
            // timeout expires.
            try {
                // 配置OkHttpClient
                val httpClient = OkHttpClient.Builder().apply {
                    val logger = HttpLoggingInterceptor()
                    logger.level = HttpLoggingInterceptor.Level.NONE
                    addInterceptor(logger)
                    connectTimeout(30, TimeUnit.SECONDS)
                    readTimeout(30, TimeUnit.SECONDS)
                    writeTimeout(30, TimeUnit.SECONDS)
                    retryOnConnectionFailure(true)
                }

                // 创建Retrofit实例并获取服务
                val serviceApi = Retrofit.Builder()
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(RetrofitClient.baseUrl)
                    .build()
                    .create(HttpService::class.java)

                // 执行网络请求
                val response = serviceApi.getJcplInfo(ServerSetting.resolve("https://airport-data.example/djnaip/common/jcpl")).execute()

                // 处理响应
                if (response.isSuccessful) {
                    val result = response.body()
                    if (result != null && result.isNotEmpty()) {
                        // A non-empty reply replaces every cached row for all codes, then is
                        // filtered again by codeId; e.g. a reply holding only other codes is
                        // stored but returns an empty list.
                        pinLvDao.deleteAll()
                        pinLvDao.insertOrReplaceInTx(result)
                        return@withContext result.filter { it.szm == codeId }
                    }
                } else {
                    // Non-2xx codes, like any thrown failure, are only printed, and the method
                    // returns an empty list, as it does for a null or empty body.
                    throw Exception("Network error: ${response.code()}")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext emptyList()
        }
    }
}
