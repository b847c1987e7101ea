/*
 * Resolves a UAS ID string to a UavModelBean. getUavModel checks an in-memory cache, then on the
 * IO dispatcher loads the model list once through UavModelLoader and passes it to resolveModel.
 * resolveModel first tries fixed ID rules against the loaded models' startName values. If none
 * match, it uses the first manufacturer prefix the ID starts with, plus a three-character code
 * looked up in a name table. Only results from this prefix fallback are cached.
 */
package com.vellerio.remotescanner.data.drone

import android.app.Application
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DroneModelProvider(
    private val application: Application,
    private val dispatcherIO: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Keyed by the full uasId and filled only at the end of the prefix fallback, so rule matches
     * and failed lookups are recomputed on every call.
     */
    private val uavModelCache = ConcurrentHashMap<String, UavModelBean>()
    /**
     * Written only inside loadModels' synchronized block; callers get a copy made with toList.
     */
    private val models = mutableListOf<UavModelBean>()
    /**
     * Volatile so the unlocked first check in loadModels sees a true written by another thread.
     * Once set it never resets, even when loading returned nothing.
     */
    @Volatile
    private var loaded = false

    /**
     * Searched with firstOrNull in declaration order, which mapOf keeps. Where one key is a prefix
     * of another, the earlier entry wins. Example: an ID starting with 16365 matches "16365"
     * before the shorter "1636" entry is reached.
     */
    private val manufacturerByPrefix = (mapOf(
            "1581F" to "DJI",
            "1581E" to "DJI",
            "1234A" to "Parrot",
            "5678B" to "Autel",
            "1748F" to "Autel",
            "1748C" to "Autel",
            "1596" to "Dronetag",
            "2106" to "TopView Pollicino",
            "6CDC" to "DJI",
            "16365" to "Autel",
            "1636" to "Parrot",
            "1695" to "Yuneec",
            "16AD" to "Wingtra",
            "16AE" to "Wing",
            "16C1" to "Intel",
            "16F8" to "Flyability",
            "1700" to "senseFly",
            "1731" to "Amazon",
            "1746" to "ModalAI",
            "1751" to "Skydio",
            "1757" to "Holybro",
            "175E" to "Altitude Angel",
            "176A" to "FLARM",
            "17A0" to "AirMap",
            "17A4" to "Hensel",
            "17A7" to "Involi",
            "17B8" to "Avionix",
            "17E6" to "Matternet",
            "17F9" to "Microdrones",
            "1811" to "Aerobits",
            "1817" to "AirAvionics",
            "1818" to "Aeromap",
            "181B" to "DroneRescue",
            "181E" to "DroneUp",
            "182A" to "ANRA",
            "182F" to "Airbus",
            "1833" to "Alog",
            "183A" to "Honeywell",
            "183B" to "Google",
            "1848" to "Everdrone",
            "184A" to "DroneID",
            "184D" to "Uber",
            "185E" to "H3",
            "1874" to "Zipline",
            "1875" to "Speedbird",
            "1876" to "Watts",
            "1877" to "AURA",
            "187D" to "Skyward",
            "187F" to "Volansi",
            "1880" to "AirShare",
            "1883" to "Elbit",
            "1884" to "Kittyhawk",
            "1885" to "Sagetech",
            "1887" to "Textron",
            "1888" to "Ubibot",
            "1889" to "Ehang",
            "188A" to "AgEagle",
            "188B" to "Auterion",
            "188C" to "Delair",
            "188D" to "Lockheed Martin",
            "188E" to "Kespry",
            "188F" to "Insitu",
            "1890" to "Boeing",
            "1891" to "Harris",
            "1892" to "Unifly",
            "1893" to "PrecisionHawk",
            "1894" to "FoxAt",
            "2137" to "Antigravity"
        ))

    /**
     * Keyed by the uppercase three-character code that follows the manufacturer prefix. A code
     * that is not in the table gives an empty model name.
     */
    private val modelNameByCode = mapOf(
            "1ZP" to "Mavic 2 Pro",
            "163" to "Mavic 2 Pro",
            "1KP" to "Mavic 2 Zoom",
            "0ZP" to "Mavic Air 2",
            "0M6" to "Mavic 2 Zoom",
            "1WN" to "Mavic Air 2",
            "3ZP" to "Phantom 4 Pro V2.0",
            "2ZP" to "Phantom 4 Advanced",
            "3N3" to "Mavic Air 2",
            "5ZP" to "Inspire 2",
            "446" to "Agras T30",
            "4GC" to "Mavic 2E",
            "4ZP" to "Mavic Mini",
            "3YT" to "Air 2S",
            "7ZP" to "Air 2S",
            "8ZP" to "Mini 2",
            "JD2" to "Dragonfish Lite",
            "JD3" to "Dragonfish Pro",
            "JD1" to "Dragonfish Std",
            "EV2" to "EVO II V3",
            "EV3" to "EVO Max",
            "V4A" to "Autel Alpha",
            "A34" to "Beacon",
            "7V2" to "DJI Flip",
            "8DB" to "DJI Matrice 400",
            "8LQ" to "DJI Mavic 4 Pro",
            "8U2" to "DJI Mavic 3T",
            "8ZX" to "T70 系列农业无人飞机",
            "9HY" to "DJI Matrice 4E BD",
            "K9U" to "DJI Mini 2 SE",
            "KBP" to "Unknown Model (KBP)",
            "KCN" to "Unknown Model (KCN)",
            "KCS" to "Unknown Model (KCS)",
            "L26" to "Unknown Model (L26)",
            "45T" to "DJI Mavic 3",
            "4BN" to "经纬 M30",
            "4QW" to "DJI Avata",
            "4QZ" to "DJI Mavic 3 Cine",
            "4XF" to "DJI Mini 3 Pro",
            "4Z4" to "DJI Inspire 3",
            "574" to "T40（飞机）(航电模块外壳)",
            "5BK" to "经纬 M30T",
            "5BL" to "经纬 M30机场版",
            "5BM" to "经纬 M30T机场版",
            "5FH" to "DJI Mavic 3E",
            "5FJ" to "DJI Mavic 3T",
            "5FK" to "DJI Mavic 3M",
            "5YH" to "DJI Mini 3",
            "67P" to "DJI Mavic 3 Classic",
            "67Q" to "DJI Mavic 3 Pro",
            "6BU" to "航电板模块 (Agras T50)",
            "6CD" to "DJI Mini 2 SE",
            "6GK" to "Matrice 350 RTK",
            "6L5" to "DJI Mini 3 Pro",
            "6MK" to "DJI Mavic 3 Pro Cine",
            "6N8" to "DJI Air 3",
            "6Q8" to "DJI Matrice 3TD",
            "6QA" to "DJI Matrice 3D",
            "6W8" to "DJI Avata 2",
            "6Z9" to "DJI Mini 4 Pro",
            "7C6" to "DJI FlyCart 30(航电板模块)",
            "7EZ" to "航电射频板模块 (Agras T25)",
            "7K3" to "Matrice 4T",
            "836" to "航电射频板模块 (Agras T60/T100)",
            "87L" to "DJI Neo",
            "895" to "Air 3S",
            "8PJ" to "DJI Mini 4K",
            "7FV" to "DJI Matrice 4E",
            "8HG" to "DJI Matrice 4TD",
            "8HH" to "DJI Matrice 4D",
            "986" to "DJI Mavic 4 Pro 512GB",
            "9DE" to "DJI Mini 5 Pro",
            "EV3HMA" to "EVO Max系列",
            "EV3HMB" to "EVO Max系列",
            "EV3HME" to "EVO Max系列",
            "EV3HMF" to "EVO Max系列",
            "EV3HMK" to "EVO Max系列",
            "EV3LTC" to "EVO Lite+",
            "EV4ALP" to "Autel Alpha",
            "EV5LC" to "EVO Lite 行业系列",
            "FEV5LTE" to "EVO Lite 行业系列",
            "EV6TAN" to "Autel Titan",
            "FDE1" to "Antigravity A1",
            "AN4" to "FlyCart 100",
            "8ZL" to "Agras T100",
            "AE3" to "未知"
    )

    // 根据UAS ID规则匹配
    private fun matchUasIdRule(
        uavModelList: List<UavModelBean>?,
        uasId: String?
    ): UavModelBean? {
        if (uavModelList.isNullOrEmpty() || uasId.isNullOrBlank()) return null
        // Each rule gives an ID prefix, a minimum ID length and a half-open [start, end) slice.
        // Example: an ID of "1581F" followed by "XYZ12" is sliced from 5 to 8, which gives "XYZ".
        val rules = listOf(
            UasIdRule("1581F", 8, 5, 8),
            UasIdRule("6CDC", 7, 4, 7),
            UasIdRule("1748F", 10, 5, 10)
        )
        // Rules are tried in list order, then models in list order. The first model whose
        // startName occurs inside the slice is returned.
        for (rule in rules) {
            if (uasId.startsWith(rule.prefix) && uasId.length >= rule.minLength) {
                val sub = try {
                    uasId.substring(rule.substringStart, rule.substringEnd)
                } catch (e: IndexOutOfBoundsException) {
                    // A slice that falls outside the ID skips only this rule.
                    continue
                }
                for (uavModel in uavModelList) {
                    // Models with a null or blank startName are skipped.
                    val startName = uavModel.startName?.takeIf { it.isNotBlank() } ?: continue
                    if (sub.contains(startName)) {
                        return uavModel
                    }
                }
            }
        }
        return null
    }

    /**
     * Double-checked locking: the volatile flag lets later calls skip the lock, and the second
     * check stops two racing threads from both loading.
     */
    private fun loadModels(): List<UavModelBean> {
        if (!loaded) {
            synchronized(this) {
                if (!loaded) {
                    val loadedModels = UavModelLoader.loadUavModels(application)
                    // A null or empty load leaves the list empty, so every lookup then falls
                    // through to prefix matching.
                    if (loadedModels != null && loadedModels.isNotEmpty()) {
                        models.clear()
                        models.addAll(loadedModels)
                    }
                    // Set after the list is filled, so a thread that reads true also sees the
                    // models. It is set even when nothing loaded, so loading is never retried.
                    loaded = true
                }
            }
        }
        return models.toList()
    }

    /**
     * 同步解析：规则匹配 → 前缀匹配
     */
    private fun resolveModel(
        uavModels: List<UavModelBean>,
        uasId: String?
    ): UavModelBean? {
        if (uasId.isNullOrEmpty()) return null
        matchUasIdRule(uavModels, uasId)?.let { return it }
        // IDs shorter than seven characters are rejected even when a shorter prefix would match.
        if (uasId.length < 7) return null
        val matchedEntry = manufacturerByPrefix.entries.firstOrNull { uasId.startsWith(it.key) }
            ?: return null
        val prefix = matchedEntry.key
        val manufacturer = matchedEntry.value
        // Takes up to three characters after the prefix, uppercased with Locale.ROOT so the code
        // does not depend on the device locale. Example: "1695xyz123" matches "1695" and gives
        // "XYZ", which is not in the table, so the name is empty.
        val modelCode = uasId.drop(prefix.length).take(3).uppercase(Locale.ROOT)
        val modelName = modelNameByCode[modelCode] ?: ""
        // Built from the matched prefix, the name (possibly empty) and the manufacturer, then
        // cached under the full ID.
        return UavModelBean(prefix, modelName, manufacturer).also {
            uavModelCache[uasId] = it
        }
    }

    /**
     * 对外唯一入口。内部缓存 → 规则匹配 → 前缀匹配。
     */
    suspend fun getUavModel(uasId: String?): UavModelBean? {
        if (uasId.isNullOrEmpty()) return null
        // A cache hit returns without switching dispatcher or loading models.
        uavModelCache[uasId]?.let { return it }

        // The first call does the one-time model load here, off the caller's thread.
        return withContext(dispatcherIO) {
            val uavModels = loadModels()
            resolveModel(uavModels, uasId)
        }
    }
}
