// Stand-in for org.webrtc.EglBase of the WebRTC Android library, which Maven Central does not serve.
package org.webrtc;

/**
 * The EGL context that the call's video views share. This stand-in renders nothing, so the context
 * carries no GL state.
 */
public class EglBase {
    /**
     * The shared context handed to the renderers.
     */
    public static class Context {
    }

    private final Context context = new Context();

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void detachCurrent() {
    }

    public void release() {
    }
}
