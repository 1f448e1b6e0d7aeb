/*
 * Gson model whose references field maps to the venue's check-in introduction media.
 */
package app.booking;

import com.google.gson.annotations.SerializedName;

public class VenueDetails {

    @SerializedName("references")
    public CheckinIntroductions references;
}
