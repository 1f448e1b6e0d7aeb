package app.socket;

/**
 * SocketMessage Event
 */
public class SocketMessage {

    private final String name;
    private SocketEvent event;

    /**
     * Final only fixes the reference; the referenced object can still change.
     */
    public final Object value;
    public String label;
    public String detail;

    public boolean isDeferred;
    public boolean isFlagged;

    /**
     * creates new instance.
     *
     * @param name   Event Name
     * @param label  label text
     * @param value  message value
     * @param detail detail text
     */
    public SocketMessage(final String name, final String label, final Object value, final String detail) {
        this.name = name;
        this.label = label;
        this.value = value;
        this.detail = detail;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Null for messages built with the label constructor.
     */
    public SocketEvent getEvent() {
        return event;
    }

    public SocketMessage(final String name, final SocketEvent event, final Object value, final boolean isDeferred) {
        this.name = name;
        this.event = event;
        this.value = value;
        this.isDeferred = isDeferred;
    }

}
