package com.brilator.entities.airport

import androidx.room.Dao
import androidx.room.Query
import com.brilator.beans.airport.ThAirport
import kotlinx.coroutines.flow.Flow

@Dao
interface SceneGraphBeanDao  {
    /**
     * This reads the same ThAirport table as ThAirportDao, and the Flow emits again whenever that
     * table changes.
     */
    @Query("SELECT * FROM ThAirport")
    fun getItems(): Flow<List<ThAirport>>
}
