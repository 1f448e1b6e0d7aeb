package app.camera.feature

import camera.CameraFeature

/**
 * Represents the [CameraFeature] object for image format configuration.
 *
 * The possible values for [format]: 0 (JPEG), 1 (JPEG_R).
 */
class ImageFormatFeature(val format: Int) : CameraFeature() {

    override val type: FeatureType = FeatureType.IMAGE_FORMAT

    override fun toString(): String {
        // Codes other than 0 and 1 are accepted and printed raw, for example UNDEFINED(5).
        val formatName = when (format) {
            0 -> "JPEG"
            1 -> "JPEG_R"
            else -> "UNDEFINED($format)"
        }
        return "ImageFormatFeature(imageCaptureOutputFormat=$formatName)"
    }

    companion object
}
