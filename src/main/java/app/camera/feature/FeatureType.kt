package app.camera.feature

/**
 * Enum representing different types of camera features.
 */
enum class FeatureType {
    /**
     * Each feature class here returns one of these from its type property.
     */
    DYNAMIC_RANGE,
    FPS_RANGE,
    VIDEO_STABILIZATION,
    IMAGE_FORMAT
}
