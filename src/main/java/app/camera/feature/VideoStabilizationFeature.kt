package app.camera.feature

import camera.CameraFeature
import kotlin.jvm.JvmField

/**
 * Represents the video stabilization mode and its current state.
 *
 * @property mode Represents the video stabilization mode.
 */
class VideoStabilizationFeature constructor (
    val mode: Mode
) : CameraFeature() {

    override val type: FeatureType = FeatureType.VIDEO_STABILIZATION

    override fun toString(): String {
        // Prints the enum constant name, for example VideoStabilizationFeature(mode=PREVIEW).
        return "VideoStabilizationFeature(mode=${mode.name})"
    }

    /**
     * Stabilization Mode
     *
     * Possible values include OFF, ON, and PREVIEW.
     */
    enum class Mode {
        OFF,
        ON,
        PREVIEW
    }

    companion object {
        /** Default mode is [VideoStabilizationFeature.Mode.OFF]  */
        @JvmField
        val defaultMode: Mode = Mode.OFF
    }
}
