package app.call;

/**
 * The media state a peer sends with its session description: whether its audio and video are on.
 */
public class PeerTrack {
    public Boolean audio;
    public Boolean video;
    public String sdp;
}
