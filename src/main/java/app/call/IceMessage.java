package app.call;

import org.webrtc.IceCandidate;

/**
 * One ICE candidate exchanged over the signaling: either one to add (candidate) or one to remove
 * (removeCandidate).
 */
public class IceMessage {
    public Candidate candidate;
    public Candidate removeCandidate;

    /**
     * A candidate in the form it travels in (its three SDP fields).
     */
    public static class Candidate {
        public String sdpMid;
        public int sdpMLineIndex;
        public String candidate;

        public Candidate() {
        }

        public Candidate(IceCandidate iceCandidate) {
            this.sdpMid = iceCandidate.sdpMid;
            this.sdpMLineIndex = iceCandidate.sdpMLineIndex;
            this.candidate = iceCandidate.sdp;
        }
    }

    public IceMessage() {
    }

    public IceMessage(IceCandidate candidate, IceCandidate removeCandidate) {
        this.candidate = candidate == null ? null : new Candidate(candidate);
        this.removeCandidate = removeCandidate == null ? null : new Candidate(removeCandidate);
    }
}
