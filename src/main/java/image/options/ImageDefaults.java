package image.options;

/**
 * Adds nothing, and all behavior comes from ImageDefaultsBase.
 */
public class ImageDefaults extends ImageDefaultsBase {
}
