package util

/** Bounds for the calculators' typed values. */
object MathUtils {
    /** value held within [min, max]. */
    fun clamp(value: Double, min: Double, max: Double): Double = value.coerceIn(min, max)

    /** value, but never below min. */
    fun atLeast(value: Double, min: Double): Double = value.coerceAtLeast(min)
}
