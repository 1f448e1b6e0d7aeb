/*
 * Enumerates three availability states: available now, available later, not available.
 */
package app.availability;

public enum Availability {
    available,
    willBeAvailable,
    notAvailable
}
