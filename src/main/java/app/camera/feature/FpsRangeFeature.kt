/*
 * Describes an FPS range camera feature tagged FPS_RANGE, holding per-instance minFps and maxFps;
 * the shared static fpsRange is fixed at 30 to 30, separately from them.
 */
package app.camera.feature

import android.util.Range
import camera.CameraFeature
import kotlin.jvm.JvmField

/**
 * Represents a Frames Per Second (FPS) range camera feature.
 */
class FpsRangeFeature(val minFps: Int, val maxFps: Int) : CameraFeature() {

    override val type: FeatureType = FeatureType.FPS_RANGE

    override fun toString(): String {
        return "FpsRangeFeature(minFps=$minFps, maxFps=$maxFps)"
    }

    companion object {
        @JvmField
        val fpsRange: Range<Int> = Range(30, 30)
    }
}
