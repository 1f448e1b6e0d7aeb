package app.rendering;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

/**
 * Prepares a video view for the call: shared EGL context, mirroring (the local camera), events.
 */
public final class RendererBinder {
    private RendererBinder() {
    }

    public static void initRenderer(SurfaceViewRenderer renderer, EglBase.Context eglContext, boolean mirror, RendererCommon.RendererEvents events) {
        renderer.init(eglContext, events);
        renderer.setMirror(mirror);
    }
}
