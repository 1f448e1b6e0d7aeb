// Stand-in for org.webrtc.SdpObserver of the WebRTC Android library, which no registry here serves. The WebRTC engine is
// not rebuilt: the stand-in PeerConnection answers these callbacks on the caller's thread.
package org.webrtc;

/**
 * Result callbacks of creating and setting session descriptions.
 */
public interface SdpObserver {
    void onCreateSuccess(SessionDescription sessionDescription);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
