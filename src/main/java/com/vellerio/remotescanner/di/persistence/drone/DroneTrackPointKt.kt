/*
 * Builds drone track points from JSON text and adds where the receiving phone stood relative to
 * the drone and its operator. swapSerialPort turns one JSON object into a new point with model,
 * operator and timestamp fields, leaving deviceInfo null and uploadedServer false.
 * setDroneTrackPointLocation then writes the phone's coordinates, name, id and distances into that
 * point's deviceInfo, mutating the point in place. Distances use the coordinates already on the
 * point, so they must be set first.
 */
package com.vellerio.remotescanner.di.persistence.drone

import android.location.Location
import android.location.LocationManager
import android.os.Build
import com.vellerio.remotescanner.utils.CoordinateValidator
import com.vellerio.remotescanner.utils.TimeCache
import com.vellerio.remotescanner.utils.formatTimestamp
import com.blankj.utilcode.util.DeviceUtils
import com.google.gson.JsonParser

/**
 * Avoids repeating the brand when the model already equals it, ignoring case: brand "ABC" with
 * model "abc" gives "abc", while "ABC" with "X1" gives "ABC X1".
 */
fun getDeviceName(): String {
    val manufacturer = Build.BRAND ?: "Unknown"
    val model = Build.MODEL ?: "Unknown"
    return if (model.equals(manufacturer, ignoreCase = true)) model else "$manufacturer $model"
}

/**
 * Returns the same instance, unchanged when no location is given, so it can be chained after
 * swapSerialPort.
 */
fun DroneTrackPoint.setDroneTrackPointLocation(lastKnowLocation: Location? = null): DroneTrackPoint {
    if (lastKnowLocation == null) return this
    val (latitude, longitude, timestamp) = lastKnowLocation.run { Triple(this.latitude, this.longitude, this.time) }
    // An existing deviceInfo is reused and its fields overwritten; a new DeviceInfo is created
    // only when none is set.
    val _deviceInfo = (this.deviceInfo ?: DeviceInfo()).apply {
        deviceLat = latitude.toString()
        deviceLng = longitude.toString()
        deviceName = getDeviceName()
        deviceId = DeviceUtils.getUniqueDeviceId()
        val validator = CoordinateValidator
        // The drone distance is computed only when both point coordinates pass
        // CoordinateValidator; otherwise distanceWithDrone is left as it was.
        if (validator.isValidLatitude(this@setDroneTrackPointLocation.lat) && validator.isValidLongitude(this@setDroneTrackPointLocation.lng)) {
            val dLocation = Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = this@setDroneTrackPointLocation.lat!!.toDouble()
                this.longitude = this@setDroneTrackPointLocation.lng!!.toDouble()
            }
            // distanceTo gives the distance in metres between the phone's fix and the drone.
            distanceWithDrone = lastKnowLocation.distanceTo(dLocation)
        }
        if (validator.isValidLatitude(this@setDroneTrackPointLocation.operatorInfo?.operatorLatitude) && validator.isValidLongitude(
                this@setDroneTrackPointLocation.operatorInfo?.operatorLongitude
            )
        ) {
            val dLocation = Location(LocationManager.GPS_PROVIDER).apply {
                // Same conversion as for the drone, using the operator position read from
                // remoteLat and remoteLng.
                this.latitude = this@setDroneTrackPointLocation.operatorInfo?.operatorLatitude!!.toDouble()
                this.longitude = this@setDroneTrackPointLocation.operatorInfo?.operatorLongitude!!.toDouble()
            }
            distanceWithOperator = lastKnowLocation.distanceTo(dLocation)
        }
        // This is the fix time of the phone's location, not the scan time of the point.
        deviceLocationTimestamp = timestamp
    }
    this.deviceInfo = _deviceInfo
    return this
}

/**
 * Returns null instead of throwing: text that is not a JSON object, a missing uavNum or a missing
 * timestamp all end in the catch block.
 */
fun swapSerialPort(jsonData: String): DroneTrackPoint? {
    return try {
        val infoObj = JsonParser.parseString(jsonData).asJsonObject
        // uavNum is read without a null check, so a record without it fails here and yields no
        // point.
        val uavNum = infoObj.get("uavNum").asString
        val lng = infoObj.get("lng")?.asString
        val lat = infoObj.get("lat")?.asString
        val leg = infoObj.get("pressureHeight")?.asString
        val height = infoObj.get("height")?.asString
        val geoHeight = infoObj.get("geoHeight")?.asString
        val speed = infoObj.get("speed")?.asString
        val direction = infoObj.get("direction")?.asString
        val uaIdType = infoObj.get("idType")?.asString
        val uaIdTypeDes = infoObj.get("idTypeDes")?.asString
        val uaType = infoObj.get("uaType")?.asString
        val uaTypeDes = infoObj.get("uaTypeDes")?.asString
        val remoteLat = infoObj.get("remoteLat")?.asString
        val remoteLng = infoObj.get("remoteLng")?.asString
        val operationalStatus = infoObj.get("operationalStatus")?.asInt
        val droneTrackPoint = DroneTrackPoint(uavNum = uavNum!!).apply {
            this.lng = lng
            this.lat = lat
            this.pressureHeight = leg
            this.height = height
            this.geoHeight = geoHeight
            this.speed = speed
            this.direction = direction
            this.droneModelInfo = DroneModelInfo().apply {
                this.uaIdType = uaIdType
                this.uaIdTypeDes = uaIdTypeDes
                this.uaType = uaType
                this.uaTypeDes = uaTypeDes
            }
            // An OperatorInfo is attached even when both operator keys are absent, leaving its
            // coordinates null.
            this.operatorInfo = OperatorInfo().apply {
                this.operatorLatitude = remoteLat
                this.operatorLongitude = remoteLng
            }
            // Left null here; setDroneTrackPointLocation fills it later with the phone's position.
            this.deviceInfo = null
            this.extensions = Extensions()
            // A missing timestamp throws here and rejects the record. Example: 1700000000 has 10
            // digits and becomes 1700000000000; a 13-digit value passes unchanged.
            val timestamp = infoObj.get("timestamp")?.asLong!!
            // A 10-digit timestamp is in seconds; convert it to milliseconds
            this.scanTimeStamp = if (timestamp.toString().length == 10) timestamp * 1000 else timestamp
            val time = infoObj.get("time")?.asString
            this.scanDate = time
            // Creation time comes from TimeCache's cached clock, not from the scan, so it can
            // differ from scanTimeStamp.
            this.createTimeStamp = TimeCache.getInstance().cachedTimeMillis
            this.createDate = createTimeStamp?.formatTimestamp("yyyy-MM-dd HH:mm:ss")
            this.uploadedServer = false
        }
        droneTrackPoint
    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    }
}
