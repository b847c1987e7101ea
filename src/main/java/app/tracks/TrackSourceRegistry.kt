/*
 * Keeps a set of registered TrackSource values in insertion order and derives state from it:
 * whether activeLine is present, whether any source exists, and a numeric mode. Callers add and
 * remove sources from anywhere, through a lazily created singleton.
 */
package app.tracks

import com.brilator.module.ui.track.TrackSource

import java.util.LinkedHashMap

// ============================================================
// TrackSourceRegistry
//    追踪所有 TrackSource 的注册表
//    任意处调用 registry.add(source) / registry.remove(source)
// ============================================================
class TrackSourceRegistry {

    // key = source本身，value = source（LinkedHashMap 保持插入顺序）
    private val sources = LinkedHashMap<TrackSource, TrackSource>()

    /**
     * Same double-checked singleton; after clearInstance, the next getInstance returns a new,
     * empty registry.
     */
    companion object {
        @Volatile
        private var instance: TrackSourceRegistry? = null

        @JvmStatic
        fun getInstance(): TrackSourceRegistry {
            return instance ?: synchronized(this) {
                instance ?: TrackSourceRegistry().also {
                    instance = it
                }
            }
        }

        @JvmStatic
        fun clearInstance() {
            instance = null
        }
    }

    // ─── add / remove ────────────────────────────────────

    /** 注册一个 source */
    fun add(source: TrackSource) {
        // Keyed by the source itself, so adding it again keeps a single entry in its original
        // position.
        sources[source] = source
    }

    /** 注销一个 source */
    fun remove(source: TrackSource) {
        sources.remove(source)
    }

    // ─── 状态读取 ─────────────────────────────────────────

    /**
     * 当前是否有 TrackSource.activeLine 在注册。
     */
    @get:JvmName("hasActiveLine")
    val hasActiveLine: Boolean
        get() = sources.containsKey(TrackSource.activeLine)


    /**
     * True as long as at least one source has been added and not removed.
     */
    val hasSources: Boolean
        get() = sources.isNotEmpty()

    /**
     * - 已注册 [TrackSource.takeOff] → 1
     * - 其余情况 → 3
     */
    val mode: Int
        get() = when {
            // takeOff anywhere in the registry gives 1; an empty registry, or one without takeOff,
            // gives 3.
            TrackSource.takeOff in sources.values -> 1
            else -> 3
        }
}
