/*
 * Supplies the editable list of card items from a DAO that is fetched again from the app database
 * on each access. saveItems writes rows through. updateItems turns each emission of the stored
 * rows into a complete list. It refreshes labels from MiveNiaItemKey, drops unknown keys, appends
 * missing keys, and adds the current distance unit to three labels. getInstance makes a new
 * repository on every call.
 */
package com.brilator.module.di.repository

import com.brilator.app.BaseApplication
import com.brilator.module.di.persistence.AppDatabase
import com.brilator.module.di.persistence.mivenia.CardEditItem
import com.brilator.module.di.persistence.mivenia.CardEditItemDao
import com.brilator.module.ui.mivenia.MiveNiaItemKey
import com.brilator.utils.AppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform

class MiveNiaEditRepository {
    private val TAG = "MiveNiaEditRepository"

    /**
     * The getter runs on each access and asks AppDatabase.getInstance for the DAO rather than
     * holding one.
     */
    private val dao: CardEditItemDao
        get() = AppDatabase.getInstance(BaseApplication.getAppContext()).cardEditItemDao()

    private fun getItemsFlow(): Flow<List<CardEditItem>> = dao.getItems()

    /**
     * Returns the DAO's insert result for the given list.
     */
    suspend fun saveItems(items: List<CardEditItem>): Array<Long> = dao.insertItems(items)

    /**
     * An empty table yields one default row per MiveNiaItemKey. Otherwise stored rows keep their
     * order and get their label from the enum, and missing keys are appended.
     */
    fun updateItems(): Flow<List<CardEditItem>> = flow { emitAll(getItemsFlow()) }.transform {
        if (it.isEmpty()) {
            // On an empty table only these two keys get "1" as the second constructor argument;
            // every other key gets "0".
            val defaultItem = arrayListOf("zgzawbg", "aqgd")
            MiveNiaItemKey.values().map {
                CardEditItem(null,
                    if (defaultItem.contains(it.name)) "1" else "0",
                    it.name,
                    MiveNiaItemKey.valueOf(it.name).value,
                    0)
            }.toList().let {
                // Three keys get a label with the current distance unit in brackets; for example,
                // a unit of km makes the label end in "(km)".
                it.forEach { it1 ->
                    if (it1.itemKey == "phjl") {
                        it1.itemValue = "偏航距离(${AppUtils.getDistanceUnit()})"
                    }
                    if (it1.itemKey == "hdsyjl") {
                        it1.itemValue = "剩余距离(${AppUtils.getDistanceUnit()})"
                    }
                    if (it1.itemKey == "hdjl") {
                        it1.itemValue = "航段距离(${AppUtils.getDistanceUnit()})"
                    }
                }
                emit(it)
            }

        } else {
            val temp = ArrayList<CardEditItem>()
            // Stored rows whose key is no longer a MiveNiaItemKey name are dropped from the
            // result.
            MiveNiaItemKey.values().map { it.name }.toSet().let { allKeys ->
                it.forEach { item ->
                    if (allKeys.contains(item.itemKey)) {
                        // The label is always re-read from the enum, so a stored label never
                        // survives. itemKey is non-null here because it matched a name in allKeys.
                        item.itemValue = MiveNiaItemKey.valueOf(item.itemKey!!).value
                        temp.add(item)
                    }
                }
            }

            // Keys with no stored row are appended after the stored rows, each with "1". For
            // example, stored rows A and B out of keys A, B and C give A, B, then a new C.
            MiveNiaItemKey.values().filter { key ->
                it.firstOrNull { item -> item.itemKey == key.name } == null
            }.let { missed ->
                val tempItems = missed.map {
                    CardEditItem(null, "1", it.name, MiveNiaItemKey.valueOf(it.name).value, 0)
                }.toList()
                if (tempItems.isNotEmpty()) {
                    temp.addAll(tempItems)
                }
            }

            // This runs after the enum labels are applied, so it overrides them for these three
            // keys.
            temp.forEach {
                if (it.itemKey == "phjl") {
                    it.itemValue = "偏航距离(${AppUtils.getDistanceUnit()})"
                }
                if (it.itemKey == "hdsyjl") {
                    it.itemValue = "剩余距离(${AppUtils.getDistanceUnit()})"
                }
                if (it.itemKey == "hdjl") {
                    it.itemValue = "航段距离(${AppUtils.getDistanceUnit()})"
                }
            }
            // One list is emitted per upstream emission, so every change to the table yields a
            // fresh list.
            emit(temp)
        }

    }



    companion object {
        /**
         * Each call returns a new repository; no shared instance is kept.
         */
        @JvmStatic
        fun getInstance() = MiveNiaEditRepository()
    }
}
