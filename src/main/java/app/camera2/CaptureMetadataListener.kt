/*
 * Receives metadata for one captured frame: exposure, ISO, focus distance, white-balance gains,
 * colour temperature and brightness.
 */
package app.camera2

public interface CaptureMetadataListener {
    fun onFrameMetadata(timestamp: Long, exposureTimeInSeconds: Float, sensitivityIso: Int, focusDistanceDiopters: Float, whiteBalanceRGain: Float, whiteBalanceGGain: Float, colorTemperature: Int, brightnessEV: Float)
}
