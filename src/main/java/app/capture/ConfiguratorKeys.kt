package app.capture

import androidx.camera.core.e0_2
import androidx.camera.core.impl.Config

/**
 * Retrieves the [CaptureRequestConfigurator] set on this config.
 *
 * @return configurator, if present.
 */
fun e0_2.retrieveConfigurator(): CaptureRequestConfigurator? =
        config.retrieveOption(configuratorKey, null)

/**
 * Single key used both to store and to read the configurator; reading returns null when nothing
 * was set under it.
 */
private val configuratorKey: Config.Option<CaptureRequestConfigurator> =
        Config.Option.create(
                "camerax.core.appConfig.captureRequestConfigurator",
                CaptureRequestConfigurator::class.java)
