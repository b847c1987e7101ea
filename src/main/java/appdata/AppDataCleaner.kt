package appdata

import android.content.Context
import com.brilator.utils.UserPrefs

/**
 * The session's VIP state, read from the "vip" preference that OfflineMapPermissionManager keeps
 * ("1" only when the server grants the offline-map permission). Login reads it in, logout and the
 * start drop it.
 */
object AppDataCleaner {

    @JvmStatic
    var isVip: Boolean = false
        private set

    /** Reads the state in after login. */
    @JvmStatic
    fun init(context: Context) {
        isVip = UserPrefs.getPref("vip", "") == "1"
    }

    /** Reads the stored state in and returns it. */
    @JvmStatic
    fun create(): Boolean {
        isVip = UserPrefs.getPref("vip", "") == "1"
        return isVip
    }

    @JvmStatic
    fun current(): Boolean = isVip

    /** Drops the state before a new login. */
    @JvmStatic
    fun reset() {
        isVip = false
    }

    /** Drops the state at the start; create() reads it in again. */
    @JvmStatic
    fun clean() = reset()

    /** Drops the state at logout. */
    @JvmStatic
    fun clearSession() = reset()

    @JvmStatic
    fun clearCache(context: Context?) = reset()
}
