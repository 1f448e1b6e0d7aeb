/*
 * Gson-mapped booking record whose public string fields hold the profile, booking and contact
 * details under their JSON key names.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Booking details.
 */
public class BookingDetails {

    @SerializedName("profile")
    public String profile;

    @SerializedName("booking")
    public String booking;

    @SerializedName("first_name")
    public String first_name;

    @SerializedName("last_name")
    public String last_name;

    @SerializedName("email")
    public String email;

    @SerializedName("phone")
    public String phone;

}
