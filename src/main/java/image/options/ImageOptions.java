/*
 * Abstract options type whose create factory returns the package-private DefaultImageOptions.
 */
package image.options;

public abstract class ImageOptions {

    public static ImageOptions create() {
        return new DefaultImageOptions();
    }
}
