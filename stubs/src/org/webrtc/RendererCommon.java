// Stand-in for org.webrtc.RendererCommon of the WebRTC Android library, which Maven Central does not serve.
package org.webrtc;

/**
 * Types shared by the video renderers.
 */
public class RendererCommon {
    /**
     * What a renderer reports about the frames it shows.
     */
    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }
}
