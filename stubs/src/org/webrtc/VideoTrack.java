// Stand-in for org.webrtc.VideoTrack of the WebRTC Android library, which no registry here serves. The WebRTC engine is
// not rebuilt: the track hands the frames its source captures to its sinks while enabled.
package org.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A video track of a call; its sinks are the renderers that show it.
 */
public class VideoTrack extends MediaStreamTrack {
    private final CopyOnWriteArrayList<VideoSink> sinks = new CopyOnWriteArrayList<>();

    public VideoTrack(String id) {
        super(id, VIDEO_TRACK_KIND);
    }

    public void addSink(VideoSink sink) {
        if (sink != null && !sinks.contains(sink)) {
            sinks.add(sink);
        }
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    void deliver(VideoFrame frame) {
        if (!enabled()) {
            return;
        }
        for (VideoSink sink : sinks) {
            sink.onFrame(frame);
        }
    }
}
