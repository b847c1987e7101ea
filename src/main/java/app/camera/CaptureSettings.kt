/*
 * On API 34 and above, sets CONTROL_SETTINGS_OVERRIDE to the zoom override value on the given
 * options builder at the caller's priority. On older devices the builder is left untouched.
 */
package app.camera

import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.os.Build
import androidx.camera.core.impl.Config

object CaptureSettings {
    @JvmStatic
    fun applyControlSettingsOverride(options: n.RequestOptions.Builder, priority: Config.OptionPriority) {
        // CONTROL_SETTINGS_OVERRIDE only exists from API 34 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            options.setCaptureRequestOptionWithPriority(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM, priority)
        }
    }
}
