package glvalue

/**
 * GL handles and enums are plain ints; of passes one on unchanged.
 */
object GlValue {
    fun of(value: Int): Int = value
}
