/*
 * A Gson type token that keeps the List<LineupAircraft> element type, so JSON can be read into a
 * typed list.
 */
package com.brilator.module.ui.flight.lineupboard

import com.google.gson.reflect.TypeToken

class LineupAircraftListToken : TypeToken<List<LineupAircraft>>()
