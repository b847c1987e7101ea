package app.capture

import android.hardware.camera2.CaptureRequest

/**
 * Interface that can be used to configure a [CaptureRequest].
 */
interface CaptureRequestConfigurator {

    /**
     * Applies this configurator's settings to the builder of the capture request (a built
     * request can no longer be changed).
     */
    fun configure(builder: CaptureRequest.Builder)
}
