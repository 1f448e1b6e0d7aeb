package app.callback;

/**
 * The member's stored answers to "is this studio selected", by poi id.
 */
public interface PoiSelection {

    /** The stored flag for the poi; null when none is stored. */
    Boolean isPoiSelected(String poi);
}
