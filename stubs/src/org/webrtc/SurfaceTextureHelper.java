// Stand-in for org.webrtc.SurfaceTextureHelper of the WebRTC Android library, which no registry here serves. The WebRTC engine is
// not rebuilt: no texture or capture thread is made.
package org.webrtc;

/**
 * The texture a camera capturer draws into, on its own thread.
 */
public class SurfaceTextureHelper {
    private SurfaceTextureHelper() {
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper();
    }

    public void dispose() {
    }
}
