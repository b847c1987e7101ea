package app.fenvadex

import android.util.Rational
import androidx.camera.core.u1_2
import kotlin.math.roundToInt

/**
 * Converts an encode rate to a capture rate by scaling it with the capture-to-encode ratio.
 */
fun adjustEncodeRate(encodeRate: Int, captureToEncodeRatio: Rational?): Int {
    // A null ratio means no scaling.
    if (captureToEncodeRatio == null) {
        return encodeRate
    }
    // Zero, NaN or infinite ratios would give a zero or non-finite result, so the input rate
    // passes through unchanged.
    if (isInvalidRatio(captureToEncodeRatio)) {
        u1_2.l("CaptureEncodeRates", "Invalid capture-to-encode ratio: $captureToEncodeRatio")
        return encodeRate
    }
    // Example: encode rate 30 with ratio 1/2 gives round(15.0) = 15.
    return (encodeRate * captureToEncodeRatio.toFloat()).roundToInt()
}

/**
 * Converts a capture rate to an encode rate by dividing it by the capture-to-encode ratio.
 */
fun adjustCaptureRate(captureRate: Int, captureToEncodeRatio: Rational?): Int {
    if (captureToEncodeRatio == null) {
        return captureRate
    }
    if (isInvalidRatio(captureToEncodeRatio)) {
        u1_2.l("CaptureEncodeRates", "Invalid capture-to-encode ratio: $captureToEncodeRatio")
        return captureRate
    }
    // Example: capture rate 30 with ratio 1/2 gives round(60.0) = 60.
    return (captureRate.toFloat() / captureToEncodeRatio.toFloat()).roundToInt()
}

private fun isInvalidRatio(ratio: Rational): Boolean =
        ratio == Rational.NaN
                || ratio == Rational.ZERO
                || ratio == Rational.NEGATIVE_INFINITY
                || ratio == Rational.POSITIVE_INFINITY
