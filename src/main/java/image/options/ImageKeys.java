/*
 * Holds shared typed property keys for an image's destination, whether its replacement text acts
 * as a link, and its size.
 */
package image.options;

import props.PropertyKey;

public abstract class ImageKeys {

    public static final PropertyKey<String> destinationKey = PropertyKey.of("image-destination");

    public static final PropertyKey<Boolean> linkTextIsLinkKey = PropertyKey.of("image-replacement-text-is-link");

    public static final PropertyKey<Object> sizeKey = PropertyKey.of("image-size");
}
