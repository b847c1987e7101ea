/*
 * Serializable holder of three nullable, mutable string lists for take-off, landing and alternate
 * airports, each starting empty.
 */
package com.brilator.module.ui.boardingchecklist

import java.io.Serializable

data class AirportBean(
    var takeOffAirportList: MutableList<String>? = arrayListOf<String>(),
    var landingAirportList: MutableList<String>? = arrayListOf<String>(),
    var alternateAirportList: MutableList<String>? = arrayListOf<String>(),

    ) : Serializable
