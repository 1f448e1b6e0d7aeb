// Stand-in for org.webrtc.VideoSource of the WebRTC Android library, which no registry here serves. The WebRTC engine is
// not rebuilt: the source hands what its capturer delivers to the tracks made from it.
package org.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Local video source; a capturer feeds it through its capturer observer.
 */
public class VideoSource {
    private final boolean isScreencast;
    private final CopyOnWriteArrayList<VideoTrack> tracks = new CopyOnWriteArrayList<>();
    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
        }

        @Override
        public void onCapturerStopped() {
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            for (VideoTrack track : tracks) {
                track.deliver(frame);
            }
        }
    };

    VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }

    void addTrack(VideoTrack track) {
        tracks.add(track);
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    public boolean isScreencast() {
        return isScreencast;
    }

    public void dispose() {
        tracks.clear();
    }
}
