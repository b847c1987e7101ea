package document.config

/**
 * Keys of the values that the app hands to its document modules at start-up (stored through
 * com.wx.android.common.util.StringUtils).
 */
object ConfigKeys {
    /** The FileProvider authority of the app. */
    @JvmStatic
    fun fileProviderKey(): String = "fileProviderKey"

    /** Whether the user is a VIP user. */
    @JvmStatic
    fun vipKey(): String = "vipKey"
}
