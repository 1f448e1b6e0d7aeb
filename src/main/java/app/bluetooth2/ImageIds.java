package app.bluetooth2;

/**
 * Android resource identifiers.
 */
public final class ImageIds {

    /**
     * This is an inlined compile-time constant, so classes that use it need rebuilding after a
     * change.
     */
    public static final int imageId = 0x7f08008d;
}
