package image.options;

/**
 * Adds nothing, and all behavior comes from ImageOptions.
 */
public class ImageDefaults extends ImageOptions {
}
