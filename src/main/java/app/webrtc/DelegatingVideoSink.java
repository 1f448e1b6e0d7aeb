/*
 * Forwards each frame to a replaceable target and drops frames while the target is null. Both
 * methods lock this object, so once setTarget returns, no later frame reaches the old target.
 */
package app.webrtc;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class DelegatingVideoSink implements VideoSink {
    private VideoSink target;

    public synchronized void setTarget(VideoSink target) {
        this.target = target;
    }

    @Override
    public synchronized void onFrame(VideoFrame frame) {
        if (this.target == null) {
            return;
        }
        this.target.onFrame(frame);
    }
}
