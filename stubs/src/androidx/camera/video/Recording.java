// Stand-in for CameraX's Recording (androidx.camera:camera-video), not served by Maven Central:
// the handle of a running recording.
package androidx.camera.video;

public final class Recording implements AutoCloseable {
    private boolean stopped;

    public void stop() {
        stopped = true;
    }

    @Override
    public void close() {
        stop();
    }

    public boolean isClosed() {
        return stopped;
    }
}
