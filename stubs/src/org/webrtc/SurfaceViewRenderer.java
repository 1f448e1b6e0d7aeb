// Stand-in for org.webrtc.SurfaceViewRenderer of the WebRTC Android library, which Maven Central does not
// serve. A renderer is not rebuilt here: the view takes frames, reports the first one to its events and
// draws nothing.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Video view of a call track.
 */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private RendererCommon.RendererEvents events;
    private boolean firstFrameRendered;
    private boolean mirror;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events) {
        this.events = events;
        firstFrameRendered = false;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void release() {
        events = null;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        if (!firstFrameRendered && events != null) {
            firstFrameRendered = true;
            events.onFirstFrameRendered();
        }
    }
}
