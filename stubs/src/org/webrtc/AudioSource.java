// Stand-in for org.webrtc.AudioSource of the WebRTC Android library, which no registry here serves. The WebRTC engine is
// not rebuilt: no microphone is opened.
package org.webrtc;

/**
 * Local audio source.
 */
public class AudioSource {
    AudioSource() {
    }

    public void dispose() {
    }
}
