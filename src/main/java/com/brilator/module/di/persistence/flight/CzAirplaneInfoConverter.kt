/*
 * Converts between a JSON array string and a list of CzAirplaneInfo using Moshi with
 * NullSafeAdapterFactory registered. Both directions catch exceptions, print the stack trace and
 * return null.
 */
package com.brilator.module.di.persistence.flight

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.NullSafeAdapterFactory

class CzAirplaneInfoConverter {

  fun fromJson (value: String?): List<CzAirplaneInfo>? {
    // Null, empty or whitespace-only input yields null rather than an empty list.
    return if(value.isNullOrBlank()) {
      null
    } else try {
      val outListType = Types.newParameterizedType(List::class.java, CzAirplaneInfo::class.java)
      // A new Moshi instance and adapter are built on every call.
      val adapter : JsonAdapter<List<CzAirplaneInfo>> = Moshi.Builder()
          .add(NullSafeAdapterFactory())
          .build()
          .adapter(outListType)
      adapter.fromJson(value)
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }

  fun toJson (value: List<CzAirplaneInfo>?): String? {
    var jsonStr : String? = null
    // An empty list yields null rather than "[]", so fromJson(toJson(emptyList())) returns null.
    if(value != null && !value.isEmpty()) {
      try {
        val outListType = Types.newParameterizedType(List::class.java, CzAirplaneInfo::class.java)
        val adapter : JsonAdapter<List<CzAirplaneInfo>> = Moshi.Builder()
            .add(NullSafeAdapterFactory())
            .build()
            .adapter(outListType)
        jsonStr = adapter.toJson(value)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    return jsonStr
  }
}
