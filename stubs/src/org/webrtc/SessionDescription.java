// Stand-in for org.webrtc.SessionDescription of the WebRTC Android library, which no registry here serves. The WebRTC engine is
// not rebuilt: a description is its type and its SDP text.
package org.webrtc;

import java.util.Locale;

/**
 * An offer or answer of a peer connection.
 */
public class SessionDescription {
    public enum Type {
        OFFER, PRANSWER, ANSWER;

        public String canonicalForm() {
            return name().toLowerCase(Locale.US);
        }
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
