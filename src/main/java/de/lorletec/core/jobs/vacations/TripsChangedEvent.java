package de.lorletec.core.jobs.vacations;

/**
 * Posted (sticky) when the server reports that the user's trips changed, so screens reload them.
 */
public class TripsChangedEvent {
}
