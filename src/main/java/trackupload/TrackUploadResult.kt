/*
 * Holds the outcome of a track upload: the track points, if any, plus flags for success and for
 * failed authentication, both false by default.
 */
package trackupload

import com.brilator.tracks.TrackPoint

data class TrackUploadResult(
    val trackPoints: List<TrackPoint>? = null,
    val successUpload: Boolean = false,
    val authFailed: Boolean = false
)
