package app.booking;

import app.json.JsonName;

/**
 * Wrapper for the "references" JSON object holding the check-in introductions.
 */
public class VenueDetails {

    @JsonName("references")
    public CheckinIntroductions references;
}
