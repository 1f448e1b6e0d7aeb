package app.call;

/**
 * A remote member of a call room, as the signaling announces it.
 */
public class Participant {
    public String userId;
    public String name;
    public String avatarUrl;
    /**
     * The offer this participant sent, kept until the call screen connects it; null when the
     * participant only joined.
     */
    public org.webrtc.SessionDescription remoteDescription;
    public PeerTrack track;
}
