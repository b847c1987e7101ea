package com.vellerio.remotescanner.utils

/**
 * Utility class to validate latitude and longitude values
 */
object CoordinateValidator {
    /**
     * Validates if a latitude value is valid
     * @param latitude String representation of latitude
     * @return true if latitude is valid, false otherwise
     */
    fun isValidLatitude(latitude: String?): Boolean {
        if (latitude.isNullOrBlank()) return false
        
        // Non-numeric text returns false; "Infinity" parses but then fails the range check.
        val lat = latitude.toDoubleOrNull() ?: return false
        // "NaN" parses to a Double, so it is rejected explicitly; both bounds are inclusive, so
        // -90 and 90 pass.
        return !lat.isNaN() && lat >= -90.0 && lat <= 90.0
    }
    
    /**
     * Validates if a longitude value is valid
     * @param longitude String representation of longitude
     * @return true if longitude is valid, false otherwise
     */
    fun isValidLongitude(longitude: String?): Boolean {
        if (longitude.isNullOrBlank()) return false
        
        val lon = longitude.toDoubleOrNull() ?: return false
        // Inclusive bounds: -180 and 180 both pass.
        return !lon.isNaN() && lon >= -180.0 && lon <= 180.0
    }
}
