/*
 * Single-method contract through which a camera2 CaptureRequest is handed to custom configuration
 * code.
 */
package camera

import android.hardware.camera2.CaptureRequest

interface CaptureRequestConfigurator {

    fun configure(captureRequest: CaptureRequest)
}
