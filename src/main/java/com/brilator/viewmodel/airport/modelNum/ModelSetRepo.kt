/*
 * Reads aircraft model rows and number rows from the database session held by DBController. Each
 * result reaches callers as a cold flow that emits one list. Each public getter wraps a private
 * suspend helper, which runs its query on Dispatchers.IO so a collector on the main thread is not
 * blocked. Because the flows are cold, the query runs again on every collection and nothing is
 * cached. The search helpers return the whole table for an empty filter and otherwise match a
 * substring.
 */
package com.brilator.viewmodel.airport.modelNum

import android.text.TextUtils
import com.brilator.entities.MachineModel
import com.brilator.entities.MachineModelQuick
import com.brilator.entities.dao.MachineModelDao
import com.brilator.entities.dao.MachineModelQuickDao
import com.brilator.entities.daoutil.DBController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class ModelSetRepo {

    fun getModel() = flow {
        emit(loadModelsFromDb())
    }

    fun getModelFromSearch(filter: String) = flow {
        emit(searchModelsFromDb(filter))
    }

    fun getNum() = flow {
        emit(loadNumsFromDb())
    }

    fun getNumFromSearch(filter: String) = flow {
        emit(searchNumsFromDb(filter))
    }

    /**
     * The filter is wrapped as %filter%, so "A3" matches any Aircraft value containing A3
     * anywhere; a % or _ inside the filter also acts as a LIKE wildcard.
     */
    private suspend fun searchModelsFromDb(filter: String): List<MachineModel> = withContext(Dispatchers.IO) {
        var mList: MutableList<MachineModel> = ArrayList()
        if (TextUtils.isEmpty(filter)) {
            mList = DBController.getDaoSession().machineModelDao.queryBuilder().list()
        } else {
            mList.clear()
            mList = DBController.getDaoSession().machineModelDao.queryBuilder()
                            .where(MachineModelDao.Properties.Aircraft.like("%${filter}%"))
                            .list()
        }
        return@withContext mList
    }

    private suspend fun loadModelsFromDb(): List<MachineModel> = withContext(Dispatchers.IO) {
        var mList: MutableList<MachineModel> = ArrayList()
        mList = DBController.getDaoSession().machineModelDao.queryBuilder().list()
        return@withContext mList
    }

    /**
     * Same rule as the model search, applied to the Num column instead of Aircraft.
     */
    private suspend fun searchNumsFromDb(filter: String): List<MachineModelQuick> = withContext(Dispatchers.IO) {
        var mList: MutableList<MachineModelQuick> = ArrayList()
        if (TextUtils.isEmpty(filter)) {
            mList = DBController.getDaoSession().machineModelQuickDao.queryBuilder().list()
        } else {
            mList.clear()
            mList = DBController.getDaoSession().machineModelQuickDao.queryBuilder()
                    .where(MachineModelQuickDao.Properties.Num.like("%${filter}%"))
                    .list()
        }
        return@withContext mList
    }

    private suspend fun loadNumsFromDb(): List<MachineModelQuick> = withContext(Dispatchers.IO) {
        var mList: MutableList<MachineModelQuick> = ArrayList()
        mList = DBController.getDaoSession().machineModelQuickDao.queryBuilder().list()
        return@withContext mList
    }

}
