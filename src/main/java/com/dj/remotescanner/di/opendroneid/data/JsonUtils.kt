/*
 * Reads the bundled asset uav.json as UTF-8 text and has Gson turn it into a list of UavModelBean;
 * getUavList is the only public entry point.
 */
package com.dj.remotescanner.di.opendroneid.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader

object JsonUtils {
    private fun loadJSONFromAsset(context: Context, fileName: String): String {
        val stringBuilder = StringBuilder()
        val ims = context.assets.open(fileName)
        val br = BufferedReader(InputStreamReader(ims, "UTF-8"))
        var line: String?
        while (br.readLine().also { line = it } != null) {
            stringBuilder.append(line)
        }
        br.close()
        return stringBuilder.toString()
    }

    fun getUavList(context:Context): List<UavModelBean> {
        // The anonymous TypeToken subclass keeps the generic List element type at runtime, which a
        // plain class literal would lose to erasure.
        return Gson().fromJson(loadJSONFromAsset(context, "uav.json"),
            object : TypeToken<List<UavModelBean?>?>() {}.type
        )
    }
}
