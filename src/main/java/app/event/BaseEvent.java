package app.event;

/**
 * Base of the events that jobs post on the event bus; eventId names the request an event answers.
 */
public class BaseEvent {
    public String eventId;
}
