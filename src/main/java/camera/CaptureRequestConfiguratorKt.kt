/*
 * Looks up a CaptureRequestConfigurator in a ConfigHolder's CameraX config under one fixed option
 * key, returning null when none is stored.
 */
package camera

import androidx.camera.core.impl.Config
import camera.config.ConfigHolder

private val configuratorKey: Config.Option<CaptureRequestConfigurator> =
    Config.Option.create("camerax.core.appConfig.captureRequestConfigurator", CaptureRequestConfigurator::class.java)

fun ConfigHolder.findConfigurator(): CaptureRequestConfigurator? {
    return config.retrieveOption(configuratorKey, null)
}
