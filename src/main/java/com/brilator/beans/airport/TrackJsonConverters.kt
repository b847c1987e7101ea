/*
 * Converts a TrackJson to and from a JSON string, using a new Gson per call and returning null
 * when Gson throws.
 */
package com.brilator.beans.airport

import com.google.gson.Gson

class TrackJsonConverters {

    fun saveTrackJson(item:TrackJson?):String? = try {
        Gson().toJson(item)
    }catch (ex:Exception){
        null
    }

    fun restoreTrackJson(item:String?):TrackJson? = try{
        Gson().fromJson(item, TrackJson::class.java)
    }catch (ex:Exception){
        null
    }

}
