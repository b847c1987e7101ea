package com.vellerio.kmlparserlibrary.export

import android.graphics.Bitmap
import android.view.Choreographer
import com.garsarel.map.vtm.VtmEfbMapView
import com.vellerio.kmlparserlibrary.utils.LogUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import org.oscim.core.BoundingBox
import org.oscim.core.MapPosition

/**
 * Takes a picture of the map for the export dialog: the map is moved so that all exported
 * elements fit, then, once the rendered frame stops changing (or after a few frames), the GL
 * surface is read back into a bitmap. Must be called on the main thread; gives null when the view
 * has no size or the read fails.
 */
object MapSnapshotHelper {
    private const val TAG = "MapSnapshotHelper"
    private const val MAX_FRAMES = 10

    suspend fun captureWithFitBounds(mapView: VtmEfbMapView, elements: List<ExportableElement>): Bitmap? {
        val glView = mapView.mapView
        val width = glView.width
        val height = glView.height
        if (width <= 0 || height <= 0) return null
        val points = elements.flatMap { it.points }
        if (points.isNotEmpty()) {
            val minLat = points.minOf { it.latitude }
            val maxLat = points.maxOf { it.latitude }
            val minLng = points.minOf { it.longitude }
            val maxLng = points.maxOf { it.longitude }
            // A single point gives an empty box, which is widened a little so a zoom can be found.
            val pad = if (maxLat - minLat < 1e-6 && maxLng - minLng < 1e-6) 0.01 else 0.0
            val position = MapPosition()
            position.setByBoundingBox(BoundingBox(minLat - pad, minLng - pad, maxLat + pad, maxLng + pad), width, height)
            glView.map().setMapPosition(position)
            glView.map().updateMap(true)
        }
        // Waits until two frames in a row give the same sample checksum.
        var last = Long.MIN_VALUE
        for (i in 0 until MAX_FRAMES) {
            suspendCancellableCoroutine<Unit> { cont ->
                Choreographer.getInstance().postFrameCallback(FrameResumer(cont))
            }
            val checksum = suspendCancellableCoroutine<Long> { cont ->
                glView.queueEvent(PixelChecksum(glView, cont))
            }
            if (checksum == last) break
            last = checksum
        }
        return try {
            suspendCancellableCoroutine { cont ->
                glView.queueEvent(PixelReader(width, height, cont))
            }
        } catch (e: Exception) {
            LogUtils.logError(TAG, "capture failed: ${e.message}")
            null
        }
    }
}
