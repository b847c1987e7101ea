/*
 * Reads the uav.json asset as UTF-8 text and parses it with Gson into UavModelBean objects, using
 * UavModelListType for the element type. Any exception while opening, reading or parsing is
 * printed and returned as null.
 */
package com.vellerio.remotescanner.data.drone

import android.content.Context

import com.google.gson.Gson

import java.io.BufferedReader
import java.io.InputStreamReader

object UavModelLoader {
    fun loadUavModels(context: Context): List<UavModelBean>? {
        try {
            val json = context.readAssetText("uav.json")
            val type = UavModelListType().type
            return Gson().fromJson<List<UavModelBean>>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    private fun Context.readAssetText(fileName: String): String {
        val builder = StringBuilder()
        val inputStream = assets.open(fileName)
        val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
        var line: String?
        while (reader.readLine().also { line = it } != null) {
            builder.append(line)
        }
        reader.close()
        return builder.toString()
    }
}
