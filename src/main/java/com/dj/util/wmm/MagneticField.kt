package com.dj.util.wmm

/**
 * The earth's magnetic field at one point, as WorldMagneticModel.calculate gives it.
 *
 * @param declination         east declination (magnetic variation), degrees; west is negative
 * @param inclination         dip below the horizontal, degrees
 * @param totalIntensity      total intensity F, nT
 * @param horizontalIntensity horizontal intensity H, nT
 * @param north               north component X, nT
 * @param east                east component Y, nT
 * @param down                downward component Z, nT
 */
data class MagneticField(
    val declination: Double,
    val inclination: Double,
    val totalIntensity: Double,
    val horizontalIntensity: Double,
    val north: Double,
    val east: Double,
    val down: Double,
)
