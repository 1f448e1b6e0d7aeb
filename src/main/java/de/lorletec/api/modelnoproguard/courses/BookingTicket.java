/*
 * A ticket with a status string from its base model and an integer seat number; Booking.parse
 * counts the sold and reserved ones.
 */
package de.lorletec.api.modelnoproguard.courses;

import de.lorletec.api.modelnoproguard.base.BaseStatusStrModel;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BookingTicket extends BaseStatusStrModel {

    @SerializedName("seat_number")
    public int seat_number;
}
