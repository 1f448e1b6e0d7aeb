package app.feed;

/**
 * The URLs of the app's images, videos and audio on the media CDN, built from media models through CdnUrlBuilder.
 */
public final class ImageUrls {

    private ImageUrls() {
    }
}
