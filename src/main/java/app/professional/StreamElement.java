package app.professional;

/**
 * An element of an activity stream as a ResultHandler receives it; StreamItem implements it.
 */
public interface StreamElement {
}
