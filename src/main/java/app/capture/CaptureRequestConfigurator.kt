package app.capture

import android.hardware.camera2.CaptureRequest

/**
 * Interface that can be used to configure a [CaptureRequest].
 */
interface CaptureRequestConfigurator {

    /**
     * Applies this configurator's settings to the given capture request.
     */
    fun configure(captureRequest: CaptureRequest)
}
