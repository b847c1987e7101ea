/*
 * Converts JSON array text to and from lists of Horizontal using Moshi with its reflective Kotlin
 * adapter. Both methods build a fresh Moshi per call, print any exception and return null rather
 * than throwing, so null means blank input, empty input or a failure.
 */
package com.brilator.beans.airport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class HorizontalConverter {
    fun fromJsonAirspace(value: String?): List<Horizontal>? {
        try {
            if (value.isNullOrBlank()) {
                return null
            }
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
            // List-of-Horizontal type, so Moshi builds an element-aware adapter instead of a raw
            // one.
            val type = Types.newParameterizedType(MutableList::class.java, Horizontal::class.java)
            val adapter: JsonAdapter<List<Horizontal>> = moshi.adapter(type)
            return adapter.fromJson(value)
        }
        catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }

    fun toJsonAirspace(value: List<Horizontal>?): String? {
        try {
            // An empty list gives null rather than "[]", so it reads back as null.
            if (value.isNullOrEmpty()) {
                return null
            }
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
            val type = Types.newParameterizedType(MutableList::class.java, Horizontal::class.java)
            val adapter: JsonAdapter<List<Horizontal>> = moshi.adapter(type)
            return adapter.toJson(value)
        }
        catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }
}
