/*
 * Pairs the image and video kinds with lowercase names, and makes IMAGE the default kind.
 */
package app.media3;

public enum MediaType {

    IMAGE("image"),
    VIDEO("video");

    public static final MediaType DEFAULT_TYPE = IMAGE;

    public String mediaType;

    MediaType(String mediaType) {
        this.mediaType = mediaType;
    }
}
