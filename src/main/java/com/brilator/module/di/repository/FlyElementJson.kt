/*
 * Adds one fly element object to the given array and returns that same array. Nothing is added
 * unless the id and show time are non-empty and visible is non-null.
 */
package com.brilator.module.di.repository

import org.json.JSONArray
import org.json.JSONObject

fun appendFlyElement(jsonArray: JSONArray, flyElementId: String?, modifyShowTime: String?, visible: Boolean?): JSONArray {
    if (!flyElementId.isNullOrEmpty() && !modifyShowTime.isNullOrEmpty() && visible != null) {
        jsonArray.put(JSONObject().apply {
            put("id", flyElementId)
            put("modifyShowTime", modifyShowTime)
            // True is written as "1", false as "2".
            put("showMap", if (visible) "1" else "2")
        })
    }
    return jsonArray
}
