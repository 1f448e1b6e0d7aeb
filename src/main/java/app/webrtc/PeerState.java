/*
 * Plain mutable record of one peer's id, audio and video flags, screencast flag and retry count.
 */
package app.webrtc;

public class PeerState {
    public boolean audioEnabled;
    public String peerId;
    public int retryCount;
    public boolean screencast;
    public boolean videoEnabled;
}
