package app.call;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoSink;

import app.util2.EmptyChecks;
import app.webrtc.DelegatingVideoSink;

/**
 * One tile of the video grid: the local user (pinned, with the call controls) or a remote
 * participant. Video reaches the tile's renderer through videoSink.
 */
public class Member {
    public String userId;
    public String name;
    public String avatarUrl;
    public boolean isMe;
    public boolean pinned;
    public boolean showFirst;
    public boolean videoEnabled = true;
    public boolean audioEnabled = true;
    public PeerTrack audioTrack;
    public DelegatingVideoSink videoSink;
    public SurfaceViewRenderer renderer;

    /**
     * The local user's tile when isMe is true; its sink carries the local camera. That tile's id
     * is "isMe", by which the call screen finds it; name and avatar are the user's own.
     */
    public Member(boolean isMe, String name, String avatarUrl) {
        this.isMe = isMe;
        this.pinned = isMe;
        this.userId = isMe ? "isMe" : name;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.videoSink = new DelegatingVideoSink();
    }

    /**
     * A remote participant; the track's flags, when given, set the shown media state.
     */
    public Member(Participant participant, PeerTrack audioTrack, VideoSink videoSink) {
        this.userId = participant.userId;
        this.name = participant.name;
        this.avatarUrl = participant.avatarUrl;
        this.audioTrack = audioTrack;
        if (audioTrack != null) {
            if (audioTrack.audio != null) audioEnabled = audioTrack.audio;
            if (audioTrack.video != null) videoEnabled = audioTrack.video;
        }
        if (videoSink instanceof DelegatingVideoSink) {
            this.videoSink = (DelegatingVideoSink) videoSink;
        } else {
            this.videoSink = new DelegatingVideoSink();
            this.videoSink.setTarget(videoSink);
        }
    }

    public String getDisplayName(String placeholder) {
        return EmptyChecks.isEmptyString(name) ? placeholder : name;
    }

    /**
     * Detaches the tile's renderer: frames are dropped until the tile is bound again.
     */
    public void reset() {
        if (videoSink != null) {
            videoSink.setTarget(null);
        }
        renderer = null;
    }
}
