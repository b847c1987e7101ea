package media

/**
 * Sizes as the picked files' metadata keeps them.
 */
object SizeUtil {
    /** Whole kilobytes, rounded up: 1 byte gives 1, 2048 bytes give 2. */
    @JvmStatic
    fun toKilobytes(bytes: Long): Int = ((bytes + 1023) / 1024).toInt()
}
