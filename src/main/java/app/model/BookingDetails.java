package app.model;

import json.JsonName;

/**
 * Booking details.
 */
public class BookingDetails {

    /**
     * Each field maps to the JSON key named in its JsonName annotation, and every value is a
     * string.
     */
    @JsonName("profile")
    public String profile;

    @JsonName("booking")
    public String booking;

    @JsonName("first_name")
    public String first_name;

    @JsonName("last_name")
    public String last_name;

    @JsonName("email")
    public String email;

    @JsonName("phone")
    public String phone;

}
