package com.brilator.module.di.persistence.flight

import kotlinx.coroutines.flow.Flow

interface CzFlightPlanDao {
    fun getItemsByDate(dateStart: String, dateEnd: String): Flow<List<CzFlightPlan>>

    suspend fun insertItem(item: CzFlightPlan): Long

    suspend fun updateItem(vararg items: CzFlightPlan): Int

    // Updates the stored plan with the same planId, or inserts a new one and stores its row id.
    suspend fun insertOrUpdate(item: CzFlightPlan): CzFlightPlan {
        val plan = getItemByPlanId(item.planId)
        if (plan != null) {
            // Reusing the stored row id makes updateItem overwrite that row instead of adding a
            // duplicate.
            item._id = plan._id
            updateItem(item)
        } else {
            // The returned item carries the generated row id.
            item._id = insertItem(item)
        }
        return item
    }

    suspend fun getItemByPlanId(planId: String?): CzFlightPlan?

    suspend fun deleteItemsByDate(dateStart: String, dateEnd: String)
}
