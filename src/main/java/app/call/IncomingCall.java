package app.call;

/**
 * A peer's media state change, as the signaling delivers it: who sent it and whether its video
 * and audio are on (null when not told).
 */
public class IncomingCall {
    public String from;
    public Boolean video;
    public Boolean audio;
}
