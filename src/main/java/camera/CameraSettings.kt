package camera

/**
 * The settings a camera preview is opened with; the default instance keeps the preview's own
 * defaults.
 */
class CameraSettings
