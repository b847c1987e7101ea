/*
 * Airport detail screen states: loading, a loaded NaipAdHp record, or an error message.
 */
package com.brilator.viewmodel.airport.civiaviation

import com.brilator.entities.NaipAdHp

sealed class AirportDetailState {
    object Loading : AirportDetailState()
    data class Success(val airportData: NaipAdHp) : AirportDetailState()
    data class Error(val message: String) : AirportDetailState()
}
