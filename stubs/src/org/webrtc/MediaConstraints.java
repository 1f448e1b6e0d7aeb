// Stand-in for org.webrtc.MediaConstraints of the WebRTC Android library, which no registry here serves. The WebRTC engine is
// not rebuilt: the constraints are only kept as key/value pairs.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Key/value constraints for offers, answers and sources.
 */
public class MediaConstraints {
    public static class KeyValuePair {
        private final String key;
        private final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    public final List<KeyValuePair> mandatory = new ArrayList<>();
    public final List<KeyValuePair> optional = new ArrayList<>();
}
