package app.call;

/**
 * The media state a peer sends with its session description: whether its audio and video are on.
 */
public class PeerTrack {
    public Boolean audio;
    public Boolean video;
    public Sdp sdp;

    /**
     * The session description itself: its kind and its SDP text.
     */
    public static class Sdp {
        public SdpType type;
        public String sdp;
    }
}
