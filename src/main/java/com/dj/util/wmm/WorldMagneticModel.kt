/*
 * Computes the geomagnetic field from spherical-harmonic coefficients in COF text. fromCof parses
 * degree/order lines and stores g and h together in one square array. It then applies Schmidt
 * normalization factors and precomputes recursion constants. calculate moves the point to
 * geocentric coordinates, advances the coefficients to the current date, evaluates Legendre
 * functions and their derivatives by recursion, sums the series and rotates the result into the
 * geodetic frame. Every call rewrites the shared work arrays and private fields, so calls on one
 * instance must not overlap.
 */
package com.dj.util.wmm

import com.garsarel.utils.LogUtil
import java.io.BufferedReader
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 世界磁场模型（WMM）实现。
 * 经度单位：度（内部转弧度）；纬度单位：度；高度：米。
 */
class WorldMagneticModel(
    private val epochYear: Double,
    private val maxN: Int,
    private val sp: DoubleArray,
    private val cp: DoubleArray,
    private val snorm: DoubleArray,
    private val c: Array<DoubleArray>,
    private val cd: Array<DoubleArray>,
    private val tc: Array<DoubleArray>,
    private val dp: Array<DoubleArray>,
    private val fn: DoubleArray,
    private val fm: DoubleArray,
    private val pp: DoubleArray,
    private val k: Array<DoubleArray>
) {
    /**
     * Per-call geometry (geocentric radius in km and the geodetic-to-geocentric rotation). It is
     * overwritten at the start of each calculate before use.
     */
    private var radius = 0.0
    private var horizontalDistance = 0.0
    private var cosCorrection = 0.0
    private var sinCorrection = 0.0
    private var sinGeocentricLat = 0.0
    private var cosGeocentricLat = 0.0

    /** 纬度(度), 经度(度), 高度(米)；返回偏角、倾角及磁场各分量 */
    fun calculate(
        latitude: Double,
        longitude: Double,
        altitudeMeters: Double,
    ): MagneticField {
        val longitudeRad = Math.toRadians(longitude)
        val latitudeRad = Math.toRadians(latitude)
        // A NaN altitude is treated as 0 km.
        val altitudeKm = if (altitudeMeters.isNaN()) 0.0 else altitudeMeters / 1000.0
        val yearFraction = YearFractionUtil.currentYearFraction()
        // Years since the model epoch, used to advance each coefficient linearly. Example: 2026.5
        // minus epoch 2025.0 gives 1.5.
        val date = yearFraction - epochYear
        LogUtil.e( "WorldMagneticModel", "calculate date:$date yearFraction:$yearFraction epochYear:$epochYear")

        val sinLng = sin(longitudeRad)
        val sinLat = sin(latitudeRad)
        val cosLng = cos(longitudeRad)
        val cosLat = cos(latitudeRad)
        val sinLat2 = sinLat * sinLat
        val cosLat2 = cosLat * cosLat

        // These seed the multiple-angle recurrence below; index 0 (sin 0, cos 1) is set once in
        // fromCof.
        sp[1] = sinLng
        cp[1] = cosLng

        // WGS84 椭球参数（km）：a² = 4.068063159076899E07，b² = 4.040829998408706E07，
        // a² - b² = 272331.6066819355，a⁴ = 1.6549137866238722E15，a⁴ - b⁴ = 2.208307901990225E13
        val sqrt = sqrt(
            4.068063159076899E07 - 272331.6066819355 * sinLat2
        )
        val altitudeScaled = altitudeKm * sqrt
        val ratio = (altitudeScaled + 4.068063159076899E07) /
                (altitudeScaled + 4.040829998408706E07)
        // At the equator this is 0. At a pole cosLat2 is 0, so this becomes ±1 and
        // cosGeocentricLat becomes 0, which selects the pole branch inside the sum loop.
        sinGeocentricLat = sinLat / sqrt(ratio * ratio * cosLat2 + sinLat2)
        cosGeocentricLat = sqrt(1 - sinGeocentricLat * sinGeocentricLat)
        radius = sqrt(
            altitudeKm * altitudeKm + 2 * altitudeScaled +
                    (1.6549137866238722E15 - 2.208307901990225E13 * sinLat2) /
                    (sqrt * sqrt)
        )
        horizontalDistance = sqrt(
            4.068063159076899E07 * cosLat2 +
                    4.040829998408706E07 * sinLat2
        )
        // These rotate the geocentric north and radial sums into geodetic X and Z at the end. At
        // the equator sinLat is 0, so sinCorrection is 0.
        cosCorrection = (altitudeKm + horizontalDistance) / radius
        sinCorrection = 272331.6066819355 * cosLat * sinLat / (radius * horizontalDistance)

        // Angle addition: sin(nλ) = sin λ cos((n-1)λ) + cos λ sin((n-1)λ), and likewise for cos.
        for (n in 2..maxN) {
            sp[n] = sp[1] * cp[n - 1] + cp[1] * sp[n - 1]
            cp[n] = cp[1] * cp[n - 1] - sp[1] * sp[n - 1]
        }

        val radiusEarthKm = 6371.2
        val ratio2 = radiusEarthKm / radius
        // radiusPower is multiplied once per degree before use, so degree n uses (6371.2/r)^(n+2).
        // Example: n=1 uses the cube.
        var radiusPower = ratio2 * ratio2

        var sumDp = 0.0
        var sumFm = 0.0
        var sumFn = 0.0
        var sumPp = 0.0

        for (n in 1..maxN) {
            radiusPower *= ratio2
            for (m in 0..n) {
                // Exactly one recursion applies per (m, n): the diagonal m==n builds from (m-1,
                // n-1); n=1, m=0 builds from (0, 0); all other terms use the three-term recurrence
                // weighted by k. Index m*13+n addresses order m, degree n in snorm.
                if (n == m) {
                    snorm[m * 13 + n] = cosGeocentricLat * snorm[(m - 1) * 13 + n - 1]
                    dp[m][n] =
                        cosGeocentricLat * dp[m - 1][n - 1] +
                                sinGeocentricLat * snorm[(m - 1) * 13 + n - 1]
                }
                if (n == 1 && m == 0) {
                    snorm[m * 13 + n] = sinGeocentricLat * snorm[m * 13 + n - 1]
                    dp[m][n] =
                        sinGeocentricLat * dp[m][n - 1] -
                                cosGeocentricLat * snorm[m * 13 + n - 1]
                }
                if (n > 1 && n != m) {
                    // When m equals n-1, the n-2 term is outside the valid range m <= n-2, so it
                    // is zeroed before the recurrence reads it.
                    if (m > n - 2) snorm[m * 13 + n - 2] = 0.0
                    if (m > n - 2) dp[m][n - 2] = 0.0
                    snorm[m * 13 + n] = sinGeocentricLat * snorm[m * 13 + n - 1] -
                            k[m][n] * snorm[m * 13 + n - 2]
                    dp[m][n] =
                        sinGeocentricLat * dp[m][n - 1] -
                                cosGeocentricLat * snorm[m * 13 + n - 1] -
                                k[m][n] * dp[m][n - 2]
                }
                // g is stored at [m][n] and h transposed at [n][m-1]; both get the same linear
                // time update, coefficient + rate * date.
                tc[m][n] =
                    c[m][n] + cd[m][n] * date
                if (m != 0) {
                    tc[n][m - 1] =
                        c[n][m - 1] + date * cd[n][m - 1]
                }
                val scaledSnorm = snorm[m * 13 + n] * radiusPower
                // bx and by combine g and h with cos(mλ) and sin(mλ); for m=0 there is no h term.
                val bx = if (m == 0) {
                    tc[m][n] * cp[m]
                } else {
                    tc[m][n] * cp[m] + tc[n][m - 1] * sp[m]
                }
                val by = if (m == 0) {
                    tc[m][n] * sp[m]
                } else {
                    tc[m][n] * sp[m] - tc[n][m - 1] * cp[m]
                }
                // sumDp feeds the north component through the latitude derivative, sumFn the
                // radial one weighted by n+1, and sumFm the east one weighted by m.
                sumDp -= radiusPower * bx * dp[m][n]
                sumFm += fm[m] * by * scaledSnorm
                sumFn += fn[n] * bx * scaledSnorm
                // At a pole the east sum below would divide by zero, so the m==1 terms are summed
                // instead through the pp recurrence, which starts from pp[0]=1.
                if (cosGeocentricLat == 0.0 && m == 1) {
                    if (n == 1) {
                        pp[n] = pp[n - 1]
                    } else {
                        pp[n] = sinGeocentricLat * pp[n - 1] - k[m][n] * pp[n - 2]
                    }
                    val component = pp[n] * radiusPower
                    sumPp += fm[m] * by * component
                }
            }
        }

        if (cosGeocentricLat != 0.0) {
            sumPp = sumFm / cosGeocentricLat
        }
        // X north, Y east and Z down, rotated from geocentric into the geodetic frame.
        val xNorth = -sumDp * cosCorrection - sumFn * sinCorrection
        val yEast = sumPp
        val zDown = sumDp * sinCorrection - sumFn * cosCorrection
        val horizontalHyp = sqrt(xNorth * xNorth + yEast * yEast)
        val magnitudeF = sqrt(horizontalHyp * horizontalHyp + zDown * zDown)
        // Declination is positive east of north; inclination is positive when the field points
        // downward.
        val eastDeclinationDeg = Math.toDegrees(atan2(yEast, xNorth))
        val inclinationDeg = Math.toDegrees(atan2(zDown, horizontalHyp))

        val bundle = MagneticField(
            eastDeclinationDeg,
            inclinationDeg,
            magnitudeF,
            horizontalHyp,
            xNorth,
            yEast,
            zDown
        )
        return bundle
    }

    companion object {
        fun fromCof(reader: BufferedReader): WorldMagneticModel {
            // useLines closes the reader. Blank lines and lines of ten or more 9s are dropped. An
            // input with no remaining lines makes first() throw.
            val lines = reader.useLines { sequence ->
                sequence
                    .filter { it.isNotBlank() }
                    .filterNot { Regex("9{10,}").matches(it.trim()) }
                    .toList()
            }
            val first = lines.first()
            // The epoch is the first token of the header line; fixed fallbacks apply when it or
            // the degree list cannot be parsed.
            val epochYear = first.trim().split(Regex("\\s+")).getOrNull(0)?.toDoubleOrNull() ?: 2025.0
            // maxN is the largest first-column integer among the data lines, which sizes every
            // array.
            val sections = lines.drop(1).mapNotNull { line -> line.trim().split(Regex("\\s+")).getOrNull(0)?.toIntOrNull() }
            val maxN = sections.maxOrNull() ?: 55

            val gArray = Array(maxN + 1) { DoubleArray(maxN + 1) { 0.0 } }
            val gDotArray = Array(maxN + 1) { DoubleArray(maxN + 1) { 0.0 } }
            val tcArray = Array(maxN + 1) { DoubleArray(maxN + 1) { 0.0 } }
            val dpArray = Array(maxN + 1) { DoubleArray(maxN + 1) { 0.0 } }
            val schmidtArray = DoubleArray((maxN + 1) * (maxN + 1)) { 0.0 }
            val sinArray = DoubleArray(maxN + 1) { 0.0 }
            val cosArray = DoubleArray(maxN + 1) { 0.0 }
            val fnArray = DoubleArray(maxN + 1) { 0.0 }
            val fmArray = DoubleArray(maxN + 1) { 0.0 }
            val ppArray = DoubleArray(maxN + 1) { 0.0 }
            val kArray = Array(maxN + 1) { DoubleArray(maxN + 1) { 0.0 } }

            sinArray[0] = 0.0
            ppArray[0] = 1.0
            schmidtArray[0] = 1.0
            cosArray[0] = 1.0
            dpArray[0][0] = 0.0
            gArray[0][0] = 0.0
            gDotArray[0][0] = 0.0

            // Each data line must hold at least six tokens (n m g h gdot hdot), or indexing or
            // parsing throws. Lines with m > n are skipped.
            for (rawLine in lines.drop(1)) {
                val tokens = rawLine.trim { it <= ' ' }.split(Regex("\\s+")).dropLastWhile { it.isEmpty() }.toTypedArray()
                val n = tokens[0].toInt()
                val m = tokens[1].toInt()
                val gnm = tokens[2].toDouble()
                val hnm = tokens[3].toDouble()
                val dgnm = tokens[4].toDouble()
                val dhnm = tokens[5].toDouble()
                if (m <= n) {
                    gArray[m][n] = gnm
                    gDotArray[m][n] = dgnm
                    if (m != 0) {
                        gArray[n][m - 1] = hnm
                        gDotArray[n][m - 1] = dhnm
                    }
                }
            }

            // Schmidt factors: order 0 multiplies by (2n-1)/n; each higher order multiplies by
            // sqrt((n-m+1)j/(n+m)), with j=2 only at m=1. Example n=2: 1.5, then
            // 1.5*sqrt(4/3)≈1.732, then 1.732*sqrt(1/4)≈0.866.
            schmidtArray[0] = 1.0
            for (n in 1..maxN) {
                schmidtArray[n] = schmidtArray[n - 1] * (2 * n - 1).toDouble() / n
                var j = 2
                for (m in 0..n) {
                    // Example n=2, m=0: (1-0)/(3*1) = 1/3. For n=1, m=1 the formula gives 1, which
                    // is reset to 0 after the loop.
                    kArray[m][n] = ((n - 1) * (n - 1) - m * m).toDouble() /
                            ((2 * n - 1) * (2 * n - 3))
                    if (m > 0) {
                        val flnmj = ((n - m + 1) * j).toDouble() / (n + m)
                        schmidtArray[m * 13 + n] = schmidtArray[(m - 1) * 13 + n] * sqrt(flnmj)
                        j = 1
                        // The coefficients and their rates are scaled in place once at load, so
                        // calculate uses them without further normalization.
                        gArray[n][m - 1] *= schmidtArray[m * 13 + n]
                        gDotArray[n][m - 1] *= schmidtArray[m * 13 + n]
                    }
                    gArray[m][n] *= schmidtArray[m * 13 + n]
                    gDotArray[m][n] *= schmidtArray[m * 13 + n]
                }
                // fn holds n+1 for the radial term and fm holds the order value m for the east
                // term; fm[0] is zeroed below.
                fnArray[n] = (n + 1).toDouble()
                fmArray[n] = n.toDouble()
            }
            kArray[1][1] = 0.0
            fmArray[0] = 0.0

            return WorldMagneticModel(
                epochYear = epochYear,
                maxN = maxN,
                sp = sinArray,
                cp = cosArray,
                snorm = schmidtArray,
                c = gArray,
                cd = gDotArray,
                tc = tcArray,
                dp = dpArray,
                fn = fnArray,
                fm = fmArray,
                pp = ppArray,
                k = kArray
            )
        }
    }
}
