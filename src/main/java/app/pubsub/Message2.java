/*
 * Wraps a decoded field map and reads its channel, data and event entries as strings; a missing
 * key gives null, and a non-string value throws ClassCastException.
 */
package app.pubsub;

import java.util.Map;

public class Message2 {
    private Map<String, Object> fields;

    public Message2(Map<String, Object> fields) {
        this.fields = fields;
    }

    public String getChannel() {
        return (String) this.fields.get("channel");
    }

    public String getData() {
        return (String) this.fields.get("data");
    }

    public String getEvent() {
        return (String) this.fields.get("event");
    }

    @Override
    public String toString() {
        return this.fields.toString();
    }
}
