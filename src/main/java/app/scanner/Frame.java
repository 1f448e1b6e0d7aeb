/*
 * Carries one camera frame's bytes, size and rotation from the frame callback to the decoder's
 * handler thread.
 */
package app.scanner;

public class Frame {
    public byte[] data;
    public int height;
    public int rotation;
    public int width;

    public Frame(byte[] data, int width, int height, int rotation) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}
