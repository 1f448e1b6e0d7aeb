package app.model3;

/**
 * Presence status
 */
public enum PresenceStatus {
    /**
     * Annotation strings equal the constant names; keep each pair matched when renaming.
     */
    @jf.c_2("online")
    online,
    @jf.c_2("offline")
    offline,
    @jf.c_2("away")
    away,
    @jf.c_2("dnd")
    dnd,
    @jf.c_2("invisible")
    invisible
}
